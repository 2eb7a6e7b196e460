// Stand-in for the GPU image-filter library's sharpness filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSharpenFilter extends GPUImageFilter {
    public final int mSharpnessLocation = location();
    public float mSharpness;

    public GPUImageSharpenFilter() {
        setSharpness(0.0f);
    }

    public void setSharpness(float sharpness) {
        mSharpness = sharpness;
        setFloat(mSharpnessLocation, sharpness);
    }
}
