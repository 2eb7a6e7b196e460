/*
 * Builds a GPUImage filter that raises colour to the power 0.85 (0.5 becomes about 0.55), shifts
 * red down and blue up, and dims the corners to 70%.
 */
package app.photo.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Amaro: brighter mids, a faint cyan lift and soft dark corners. */
public class Filter2 extends GPUImageFilter {
    public Filter2(Context context) {
        super(NO_FILTER_VERTEX_SHADER, LookShader.fragment(
                "    c = pow(c, vec3(0.85));\n"
                + "    c *= vec3(0.94, 1.0, 1.04);\n"
                + "    c *= vignette(0.3);\n"));
    }
}
