// Stand-in for the GPU image-filter library's exposure filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageExposureFilter extends GPUImageFilter {
    public final int mExposureLocation = location();
    public float mExposure;

    public GPUImageExposureFilter(float exposure) {
        setExposure(exposure);
    }

    public void setExposure(float exposure) {
        mExposure = exposure;
        setFloat(mExposureLocation, exposure);
    }
}
