// Stand-in for the GPU image-filter library's dissolve blend filter, written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageDissolveBlendFilter extends GPUImageTwoInputFilter {
    public final int mMixLocation = location();
    public float mMix = 0.5f;

    public GPUImageDissolveBlendFilter() {
        setFloat(mMixLocation, mMix);
    }
}
