// Stand-in for the GPU image-filter library's saturation blend filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

/**
 * Keeps the base pass-through shaders; the library's class brings its own fragment shader.
 */
public class GPUImageSaturationBlendFilter extends GPUImageTwoInputFilter {
}
