// Stand-in for the GPU image-filter library's 3x3 convolution filter (q kernel, r its uniform location), written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImage3x3ConvolutionFilter extends GPUImageFilter {
    public float[] q = {0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f};
    public final int r = location();

    public GPUImage3x3ConvolutionFilter() {
        a(new KernelUniformTask(this, r, q));
    }
}
