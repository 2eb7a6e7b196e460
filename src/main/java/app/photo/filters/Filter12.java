/*
 * Builds a GPUImage filter that keeps 75% of each pixel's saturation, maps black to (0.12, 0.1,
 * 0.08), and dims the corners to 75% brightness.
 */
package app.photo.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Sierra: a soft, faded, slightly warm look with a light vignette. */
public class Filter12 extends GPUImageFilter {
    public Filter12(Context context) {
        super(NO_FILTER_VERTEX_SHADER, LookShader.fragment(
                "    c = mix(vec3(luma(c)), c, 0.75);\n"
                + "    c = c * 0.8 + vec3(0.12, 0.1, 0.08);\n"
                + "    c *= vignette(0.25);\n"));
    }
}
