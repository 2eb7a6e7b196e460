// Stand-in for the GPU image-filter library's 3x3 texture-sampling filter (a(float) sets the line size), written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImage3x3TextureSamplingFilter extends ValueFilter {
    public GPUImage3x3TextureSamplingFilter() {
        super(1.0f);
    }
}
