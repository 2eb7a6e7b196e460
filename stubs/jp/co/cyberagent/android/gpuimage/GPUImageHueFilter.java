// Stand-in for the GPU image-filter library's hue filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHueFilter extends ValueFilter {
    public GPUImageHueFilter(float value) {
        super(value);
    }
}
