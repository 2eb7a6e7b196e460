// Stand-in for the GPU image-filter library's vignette filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

/**
 * This stub has no setters, unlike the library, which can change centre, colour, start and end
 * later.
 */
public class GPUImageVignetteFilter extends GPUImageFilter {
    public final int mVignetteCenterLocation = location();
    public PointF mVignetteCenter;
    public final int mVignetteColorLocation = location();
    public float[] mVignetteColor;
    public final int mVignetteStartLocation = location();
    public float mVignetteStart;
    public final int mVignetteEndLocation = location();
    public float mVignetteEnd;

    public GPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
        mVignetteCenter = center;
        mVignetteColor = color;
        mVignetteStart = start;
        mVignetteEnd = end;
        setFloatArray(mVignetteCenterLocation, new float[]{center.x, center.y});
        setFloatArray(mVignetteColorLocation, color);
        setFloat(mVignetteStartLocation, start);
        setFloat(mVignetteEndLocation, end);
    }
}
