// Stand-in for the GPU image-filter library's grayscale filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

/**
 * Keeps the base pass-through shaders; the library's class brings its own fragment shader.
 */
public class GPUImageGrayscaleFilter extends GPUImageFilter {
}
