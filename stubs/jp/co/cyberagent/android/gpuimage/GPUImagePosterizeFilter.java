// Stand-in for the GPU image-filter library's posterize filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImagePosterizeFilter extends GPUImageFilter {
    public final int mGLUniformColorLevels = location();
    public int mColorLevels = 10;

    public GPUImagePosterizeFilter() {
        // The library sets this uniform as an int, not a float.
        setFloat(mGLUniformColorLevels, mColorLevels);
    }
}
