// Stand-in for the GPU image-filter library's monochrome filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

/**
 * This stub lacks the library's setColor, so the colour is fixed at construction.
 */
public class GPUImageMonochromeFilter extends GPUImageFilter {
    public final int mIntensityLocation = location();
    public float mIntensity;
    public final int mFilterColorLocation = location();
    public float[] mColor;

    public GPUImageMonochromeFilter(float intensity, float[] color) {
        setIntensity(intensity);
        mColor = color;
        setFloatArray(mFilterColorLocation, color);
    }

    public void setIntensity(float intensity) {
        mIntensity = intensity;
        setFloat(mIntensityLocation, intensity);
    }
}
