// Stand-in for the GPU image-filter library's contrast filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageFilter {
    public final int mContrastLocation = location();
    public float mContrast;

    public GPUImageContrastFilter(float contrast) {
        setContrast(contrast);
    }

    public void setContrast(float contrast) {
        mContrast = contrast;
        setFloat(mContrastLocation, contrast);
    }
}
