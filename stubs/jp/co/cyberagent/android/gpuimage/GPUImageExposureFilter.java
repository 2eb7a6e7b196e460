// Stand-in for the GPU image-filter library's exposure filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageExposureFilter extends ValueFilter {
    public GPUImageExposureFilter(float value) {
        super(value);
    }
}
