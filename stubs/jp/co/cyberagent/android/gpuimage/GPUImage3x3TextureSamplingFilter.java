// Stand-in for the GPU image-filter library's 3x3 texture-sampling filter (setLineSize records the line size; lineSizeLocation is the stand-in's own), written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImage3x3TextureSamplingFilter extends GPUImageFilter {
    public final int lineSizeLocation = location();
    public float mLineSize;

    public GPUImage3x3TextureSamplingFilter() {
        setLineSize(1.0f);
    }

    public void setLineSize(float size) {
        mLineSize = size;
        setFloat(lineSizeLocation, size);
    }
}
