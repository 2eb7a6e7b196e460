/*
 * Assembles GLSL fragment shader source for the filter classes: a fixed header with the texture
 * inputs and two helper functions, the caller's body pasted into main, and a closing line that
 * clamps c to 0..1 and keeps the source alpha.
 */
package app.photo.filters;

/**
 * Wraps a few lines of colour math into a whole fragment shader. The body reads and changes
 * {@code vec3 c}, the pixel's colour; it may call {@code luma(c)} and {@code vignette(strength)},
 * which is 1 at the centre and 1 - strength in the corners.
 */
final class LookShader {
    private LookShader() {
    }

    /**
     * The body is inserted verbatim, so each statement must be valid GLSL ending in a newline; in
     * vignette, a corner has d = (0.5, 0.5), so dot(d, d) is 0.5, and an edge midpoint gives 1 -
     * strength / 2.
     */
    static String fragment(String body) {
        return "precision mediump float;\n"
                + "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "float luma(vec3 c) { return dot(c, vec3(0.299, 0.587, 0.114)); }\n"
                + "float vignette(float strength) {\n"
                + "    vec2 d = textureCoordinate - 0.5;\n"
                + "    return 1.0 - strength * 2.0 * dot(d, d);\n"
                + "}\n"
                + "void main() {\n"
                + "    vec4 source = texture2D(inputImageTexture, textureCoordinate);\n"
                + "    vec3 c = source.rgb;\n"
                + body
                + "    gl_FragColor = vec4(clamp(c, 0.0, 1.0), source.a);\n"
                + "}\n";
    }
}
