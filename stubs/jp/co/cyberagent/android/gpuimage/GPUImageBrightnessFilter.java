// Stand-in for the GPU image-filter library's brightness filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBrightnessFilter extends ValueFilter {
    public GPUImageBrightnessFilter(float value) {
        super(value);
    }
}
