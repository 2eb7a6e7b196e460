/*
 * Builds a GPUImage filter that scales red up and blue down over a small warm offset, so mid grey
 * 0.5 becomes (0.65, 0.52, 0.325).
 */
package app.photo.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** LordKelvin: a strong orange cast with weakened blues. */
public class Filter9 extends GPUImageFilter {
    public Filter9(Context context) {
        super(NO_FILTER_VERTEX_SHADER, LookShader.fragment(
                "    c = c * vec3(1.2, 1.0, 0.65) + vec3(0.05, 0.02, 0.0);\n"));
    }
}
