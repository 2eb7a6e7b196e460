// Stand-in for the GPU image-filter library's base filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

import java.util.HashMap;
import java.util.Map;

public class GPUImageFilter {
    public static final String NO_FILTER_VERTEX_SHADER =
            "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}\n";
    public static final String NO_FILTER_FRAGMENT_SHADER =
            "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}\n";

    public final String vertexShader;
    public final String fragmentShader;
    public final Map<Integer, Object> uniforms = new HashMap<>();
    private int lastLocation;

    public GPUImageFilter() {
        this(NO_FILTER_VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    public GPUImageFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    int location() {
        return ++lastLocation;
    }

    public void setFloat(int location, float value) {
        uniforms.put(location, value);
    }

    void setFloatArray(int location, float[] values) {
        uniforms.put(location, values.clone());
    }

    /**
     * Runs the task at once on the calling thread; the library queues it and runs it before the
     * next draw on the GL thread.
     */
    public void runOnDraw(Runnable task) {
        task.run();
    }
}
