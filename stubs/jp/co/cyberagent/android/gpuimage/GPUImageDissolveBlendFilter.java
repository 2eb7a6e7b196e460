// Stand-in for the GPU image-filter library's dissolve blend filter (q mix, p its uniform location), written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageDissolveBlendFilter extends GPUImageTwoInputFilter {
    public final int p = location();
    public float q = 0.5f;

    public GPUImageDissolveBlendFilter() {
        setFloat(p, q);
    }
}
