// Stand-in for the GPU image-filter library's brightness filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBrightnessFilter extends GPUImageFilter {
    public final int mBrightnessLocation = location();
    public float mBrightness;

    public GPUImageBrightnessFilter(float brightness) {
        setBrightness(brightness);
    }

    public void setBrightness(float brightness) {
        mBrightness = brightness;
        setFloat(mBrightnessLocation, brightness);
    }
}
