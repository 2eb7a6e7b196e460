/*
 * Builds a GPUImage filter that blends 40% toward a warm tint of the pixel's luma, compresses to
 * 85% over a warm offset, and dims the corners to 60%.
 */
package app.photo.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Earlybird: a half-sepia warm fade with darkened corners. */
public class Filter4 extends GPUImageFilter {
    public Filter4(Context context) {
        super(NO_FILTER_VERTEX_SHADER, LookShader.fragment(
                "    c = mix(c, luma(c) * vec3(1.1, 0.95, 0.7), 0.4);\n"
                + "    c = c * 0.85 + vec3(0.1, 0.06, 0.02);\n"
                + "    c *= vignette(0.4);\n"));
    }
}
