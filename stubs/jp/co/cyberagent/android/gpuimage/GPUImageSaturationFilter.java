// Stand-in for the GPU image-filter library's saturation filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSaturationFilter extends GPUImageFilter {
    public final int mSaturationLocation = location();
    public float mSaturation;

    public GPUImageSaturationFilter(float saturation) {
        setSaturation(saturation);
    }

    public void setSaturation(float saturation) {
        mSaturation = saturation;
        setFloat(mSaturationLocation, saturation);
    }
}
