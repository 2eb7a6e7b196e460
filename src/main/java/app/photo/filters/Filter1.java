/*
 * Builds a GPUImage filter that blends every pixel 12% toward a pink tone and then compresses it,
 * so black ends at 0.08 and white at 0.96.
 */
package app.photo.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** 1977: a faded rosy wash with lifted blacks. */
public class Filter1 extends GPUImageFilter {
    public Filter1(Context context) {
        super(NO_FILTER_VERTEX_SHADER, LookShader.fragment(
                "    c = mix(c, vec3(0.95, 0.6, 0.7), 0.12);\n"
                + "    c = c * 0.88 + 0.08;\n"));
    }
}
