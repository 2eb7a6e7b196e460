/*
 * Builds a GPUImage filter that cuts contrast by 15% around a raised midpoint, mapping 0 to 0.125
 * and 1 to 0.975, and then warms the channels.
 */
package app.photo.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Rise: a warm glow with soft contrast. */
public class Filter11 extends GPUImageFilter {
    public Filter11(Context context) {
        super(NO_FILTER_VERTEX_SHADER, LookShader.fragment(
                "    c = (c - 0.5) * 0.85 + 0.55;\n"
                + "    c *= vec3(1.08, 1.02, 0.92);\n"));
    }
}
