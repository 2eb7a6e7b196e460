/*
 * Builds a GPUImage filter that keeps 60% saturation, lowers green and blue, darkens midtones with
 * power 1.2 (0.5 becomes about 0.44), and dims the corners to 30%.
 */
package app.photo.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** Sutro: dark, muted purple-brown tones and deep corners. */
public class Filter13 extends GPUImageFilter {
    public Filter13(Context context) {
        super(NO_FILTER_VERTEX_SHADER, LookShader.fragment(
                "    c = mix(vec3(luma(c)), c, 0.6);\n"
                + "    c = pow(c * vec3(1.0, 0.88, 0.95), vec3(1.2));\n"
                + "    c *= vignette(0.7);\n"));
    }
}
