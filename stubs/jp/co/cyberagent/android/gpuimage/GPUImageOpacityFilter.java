// Stand-in for the GPU image-filter library's opacity filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageOpacityFilter extends GPUImageFilter {
    public final int mOpacityLocation = location();
    public float mOpacity;

    public GPUImageOpacityFilter(float opacity) {
        setOpacity(opacity);
    }

    public void setOpacity(float opacity) {
        mOpacity = opacity;
        setFloat(mOpacityLocation, opacity);
    }
}
