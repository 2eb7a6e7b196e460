/*
 * Builds a GPUImage filter that tints toward blue and then scales by 0.9 and adds 0.08, so white
 * becomes (0.89, 0.98, 1.0 after clamping).
 */
package app.photo.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Hudson: a cool, icy blue tint with slightly lifted shadows. */
public class Filter6 extends GPUImageFilter {
    public Filter6(Context context) {
        super(NO_FILTER_VERTEX_SHADER, LookShader.fragment(
                "    c *= vec3(0.9, 1.0, 1.15);\n"
                + "    c = c * 0.9 + 0.08;\n"));
    }
}
