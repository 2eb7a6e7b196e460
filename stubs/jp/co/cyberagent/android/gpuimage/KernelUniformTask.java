// Stand-in for the GPU image-filter library's task that sets a convolution filter's kernel uniform (the library's own is an unnamed Runnable made in GPUImageFilter.setUniformMatrix3f), written for this project.
package jp.co.cyberagent.android.gpuimage;

public class KernelUniformTask implements Runnable {
    private final GPUImage3x3ConvolutionFilter filter;
    private final int location;
    private final float[] kernel;

    public KernelUniformTask(GPUImage3x3ConvolutionFilter filter, int location, float[] kernel) {
        this.filter = filter;
        this.location = location;
        this.kernel = kernel;
    }

    @Override
    public void run() {
        filter.setFloatArray(location, kernel);
    }
}
