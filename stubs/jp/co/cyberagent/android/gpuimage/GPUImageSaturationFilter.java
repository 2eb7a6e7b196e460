// Stand-in for the GPU image-filter library's saturation filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSaturationFilter extends ValueFilter {
    public GPUImageSaturationFilter(float value) {
        super(value);
    }
}
