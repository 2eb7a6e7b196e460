// Stand-in for the GPU image-filter library's gamma filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGammaFilter extends GPUImageFilter {
    public final int mGammaLocation = location();
    public float mGamma;

    public GPUImageGammaFilter(float gamma) {
        setGamma(gamma);
    }

    public void setGamma(float gamma) {
        mGamma = gamma;
        setFloat(mGammaLocation, gamma);
    }
}
