/*
 * Builds a GPUImage filter that lowers contrast by 10% around mid grey and then warms and lifts
 * the channels, so black ends near (0.094, 0.09, 0.084).
 */
package app.photo.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Valencia: a gently faded, warm yellow look. */
public class Filter15 extends GPUImageFilter {
    public Filter15(Context context) {
        super(NO_FILTER_VERTEX_SHADER, LookShader.fragment(
                "    c = (c - 0.5) * 0.9 + 0.5;\n"
                + "    c = c * vec3(1.08, 1.0, 0.88) + 0.04;\n"));
    }
}
