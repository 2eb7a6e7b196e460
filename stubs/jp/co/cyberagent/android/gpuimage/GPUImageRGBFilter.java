// Stand-in for the GPU image-filter library's RGB channel filter (l red, n green, p blue), written for this project.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageRGBFilter extends ValueFilter {
    public final int m = location();
    public float n;
    public final int o = location();
    public float p;
    public boolean q;

    public GPUImageRGBFilter(float red, float green, float blue) {
        super(red);
        n = green;
        setFloat(m, green);
        p = blue;
        setFloat(o, blue);
        q = true;
    }
}
