// Stand-in for the GPU image-filter library's emboss filter, a convolution kernel built from its intensity, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageEmbossFilter extends GPUImage3x3ConvolutionFilter {
    public float mIntensity;

    public GPUImageEmbossFilter() {
        setIntensity(1.0f);
    }

    public void setIntensity(float intensity) {
        mIntensity = intensity;
        mConvolutionKernel = new float[]{-2.0f * intensity, -intensity, 0.0f, -intensity, 1.0f, intensity, 0.0f, intensity, 2.0f * intensity};
        runOnDraw(new KernelUniformTask(this, mUniformConvolutionMatrix, mConvolutionKernel));
    }
}
