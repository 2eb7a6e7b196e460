// Stand-in for the GPU image-filter library's sharpness filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSharpenFilter extends ValueFilter {
    public GPUImageSharpenFilter() {
        super(0.0f);
    }
}
