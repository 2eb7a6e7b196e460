/*
 * Builds a GPUImage filter that boosts red, cuts blue and adds a warm offset, so mid grey 0.5
 * becomes (0.655, 0.495, 0.4); corners fall to half brightness.
 */
package app.photo.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Toaster: a burnt orange-red warmth fading to dark corners. */
public class Filter14 extends GPUImageFilter {
    public Filter14(Context context) {
        super(NO_FILTER_VERTEX_SHADER, LookShader.fragment(
                "    c = c * vec3(1.15, 0.95, 0.8) + vec3(0.08, 0.02, 0.0);\n"
                + "    c *= vignette(0.5);\n"));
    }
}
