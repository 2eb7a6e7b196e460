// Stand-in for the GPU image-filter library's hue filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHueFilter extends GPUImageFilter {
    public final int mHueLocation = location();
    public float mHue;

    public GPUImageHueFilter(float hue) {
        setHue(hue);
    }

    public void setHue(float hue) {
        mHue = hue;
        // The library sets this uniform in radians, not the degrees given.
        setFloat(mHueLocation, hue);
    }
}
