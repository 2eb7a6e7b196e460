/*
 * Builds a GPUImage filter that scales colour by 0.85 over a pinkish offset and then reweights
 * channels, so black becomes about (0.126, 0.048, 0.092).
 */
package app.photo.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Nashville: a warm pink tint, lifted shadows and lower contrast. */
public class Filter10 extends GPUImageFilter {
    public Filter10(Context context) {
        super(NO_FILTER_VERTEX_SHADER, LookShader.fragment(
                "    c = c * 0.85 + vec3(0.12, 0.05, 0.1);\n"
                + "    c *= vec3(1.05, 0.95, 0.92);\n"));
    }
}
