// Stand-in for the GPU image-filter library's emboss filter (s intensity), a convolution kernel built from the intensity, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageEmbossFilter extends GPUImage3x3ConvolutionFilter {
    public float s;

    public GPUImageEmbossFilter() {
        b(1.0f);
    }

    public void b(float intensity) {
        s = intensity;
        q = new float[]{-2.0f * intensity, -intensity, 0.0f, -intensity, 1.0f, intensity, 0.0f, intensity, 2.0f * intensity};
        a(new KernelUniformTask(this, r, q));
    }
}
