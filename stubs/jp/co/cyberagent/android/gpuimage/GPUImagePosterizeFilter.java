// Stand-in for the GPU image-filter library's posterize filter (l colour levels), written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImagePosterizeFilter extends GPUImageFilter {
    public final int k = location();
    public int l = 10;

    public GPUImagePosterizeFilter() {
        setFloat(k, l);
    }
}
