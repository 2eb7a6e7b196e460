// Stand-in for the GPU image-filter library's gamma filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGammaFilter extends ValueFilter {
    public GPUImageGammaFilter(float value) {
        super(value);
    }
}
