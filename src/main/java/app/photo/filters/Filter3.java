/*
 * Builds a GPUImage filter that keeps 70% saturation, stretches contrast 1.3 times around mid grey
 * (0.2 becomes 0.11 and 0.8 becomes 0.89), and then cuts blue.
 */
package app.photo.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Brannan: hard contrast, muted colour and a brassy yellow cast. */
public class Filter3 extends GPUImageFilter {
    public Filter3(Context context) {
        super(NO_FILTER_VERTEX_SHADER, LookShader.fragment(
                "    c = mix(vec3(luma(c)), c, 0.7);\n"
                + "    c = (c - 0.5) * 1.3 + 0.5;\n"
                + "    c *= vec3(1.05, 1.02, 0.85);\n"));
    }
}
