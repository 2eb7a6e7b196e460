/*
 * Builds a GPUImage filter that stretches contrast 1.25 times, pushes colour 30% further from its
 * luma (a mix factor above 1 extrapolates), warms it, and dims the corners to 65%.
 */
package app.photo.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Hefe: punchy contrast, richer warm colour and a vignette. */
public class Filter5 extends GPUImageFilter {
    public Filter5(Context context) {
        super(NO_FILTER_VERTEX_SHADER, LookShader.fragment(
                "    c = (c - 0.5) * 1.25 + 0.5;\n"
                + "    c = mix(vec3(luma(c)), c, 1.3);\n"
                + "    c *= vec3(1.08, 1.0, 0.85);\n"
                + "    c *= vignette(0.35);\n"));
    }
}
