// Stand-in for the GPU image-filter library's tone curve filter (m composite, n red, o green, p blue curves), written for this project.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GPUImageToneCurveFilter extends GPUImageFilter {
    public PointF[] m;
    public PointF[] n;
    public PointF[] o;
    public PointF[] p;

    public short a(InputStream in) throws IOException {
        return new DataInputStream(in).readShort();
    }
}
