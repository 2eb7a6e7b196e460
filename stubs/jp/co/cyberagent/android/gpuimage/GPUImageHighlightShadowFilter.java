// Stand-in for the GPU image-filter library's highlight/shadow filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

/**
 * This stub lacks the library's setHighlights, so highlights are fixed at construction.
 */
public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    public final int mShadowsLocation = location();
    public float mShadows;
    public final int mHighlightsLocation = location();
    public float mHighlights;

    public GPUImageHighlightShadowFilter(float shadows, float highlights) {
        setShadows(shadows);
        mHighlights = highlights;
        setFloat(mHighlightsLocation, highlights);
    }

    public void setShadows(float shadows) {
        mShadows = shadows;
        setFloat(mShadowsLocation, shadows);
    }
}
