// Stand-in for the GPU image-filter library's white balance filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageWhiteBalanceFilter extends GPUImageFilter {
    public final int mTemperatureLocation = location();
    public float mTemperature;
    public final int mTintLocation = location();
    public float mTint;

    public GPUImageWhiteBalanceFilter(float temperature, float tint) {
        setTemperature(temperature);
        mTint = tint;
        setFloat(mTintLocation, tint);
    }

    public void setTemperature(float temperature) {
        mTemperature = temperature;
        // The library sets a value derived from this, not the raw temperature.
        setFloat(mTemperatureLocation, temperature);
    }
}
