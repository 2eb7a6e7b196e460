// Stand-in for the GPU image-filter library's opacity filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageOpacityFilter extends ValueFilter {
    public GPUImageOpacityFilter(float value) {
        super(value);
    }
}
