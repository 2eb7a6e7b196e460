/*
 * Builds a GPUImage filter that pushes colour 40% beyond its luma, applies a smoothstep S-curve
 * (0.25 becomes about 0.156), and dims the corners to 20%.
 */
package app.photo.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Lomo: oversaturated colour, an S-shaped contrast curve and heavy dark corners. */
public class Filter8 extends GPUImageFilter {
    public Filter8(Context context) {
        super(NO_FILTER_VERTEX_SHADER, LookShader.fragment(
                "    c = mix(vec3(luma(c)), c, 1.4);\n"
                + "    c = smoothstep(0.0, 1.0, c);\n"
                + "    c *= vignette(0.8);\n"));
    }
}
