// Stand-in for the GPU image-filter library's contrast filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends ValueFilter {
    public GPUImageContrastFilter(float value) {
        super(value);
    }
}
