// Stand-in for the GPU image-filter library's 3x3 convolution filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImage3x3ConvolutionFilter extends GPUImageFilter {
    public float[] mConvolutionKernel = {0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f};
    public final int mUniformConvolutionMatrix = location();

    public GPUImage3x3ConvolutionFilter() {
        runOnDraw(new KernelUniformTask(this, mUniformConvolutionMatrix, mConvolutionKernel));
    }
}
