/*
 * Builds a GPUImage filter that mixes 15% of a pale yellow into every pixel and adds 0.05, so
 * black becomes about (0.2, 0.19, 0.14).
 */
package app.photo.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Walden: a bright, pale yellow wash. */
public class Filter16 extends GPUImageFilter {
    public Filter16(Context context) {
        super(NO_FILTER_VERTEX_SHADER, LookShader.fragment(
                "    c = mix(c, vec3(1.0, 0.95, 0.6), 0.15) + 0.05;\n"));
    }
}
