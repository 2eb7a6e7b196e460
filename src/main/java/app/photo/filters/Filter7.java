/*
 * Builds a GPUImage filter that sets all three channels to the luma, stretched 1.15 times around
 * 0.5, so a luma of 0.2 becomes 0.155.
 */
package app.photo.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Inkwell: luminance grey with a touch more contrast. */
public class Filter7 extends GPUImageFilter {
    public Filter7(Context context) {
        super(NO_FILTER_VERTEX_SHADER, LookShader.fragment(
                "    c = vec3((luma(c) - 0.5) * 1.15 + 0.5);\n"));
    }
}
