/*
 * Builds a GPUImage filter with one curve per channel: red clips below 0.05 and above 0.95, green
 * gets an S-curve raised 5%, blue is mapped into 0.1 to 0.9, and corners fall to 55%.
 */
package app.photo.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/** XproII: cross-processed: steep red and green curves, lifted blues and a vignette. */
public class Filter17 extends GPUImageFilter {
    public Filter17(Context context) {
        super(NO_FILTER_VERTEX_SHADER, LookShader.fragment(
                "    c = vec3(smoothstep(0.05, 0.95, c.r), smoothstep(0.0, 1.0, c.g) * 1.05, c.b * 0.8 + 0.1);\n"
                + "    c *= vignette(0.45);\n"));
    }
}
