// Stand-in for the GPU image-filter library's RGB channel filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

/**
 * This stub has only setRed; the library's class also has setGreen and setBlue.
 */
public class GPUImageRGBFilter extends GPUImageFilter {
    public final int mRedLocation = location();
    public float mRed;
    public final int mGreenLocation = location();
    public float mGreen;
    public final int mBlueLocation = location();
    public float mBlue;
    public boolean mIsInitialized;

    public GPUImageRGBFilter(float red, float green, float blue) {
        setRed(red);
        mGreen = green;
        setFloat(mGreenLocation, green);
        mBlue = blue;
        setFloat(mBlueLocation, blue);
        mIsInitialized = true;
    }

    public void setRed(float red) {
        mRed = red;
        setFloat(mRedLocation, red);
    }
}
