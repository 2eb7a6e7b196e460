// Stand-in for the GPU image-filter library's tone curve filter (its composite, red, green and blue control points), written for this project.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GPUImageToneCurveFilter extends GPUImageFilter {
    public PointF[] mRgbCompositeControlPoints;
    public PointF[] mRedControlPoints;
    public PointF[] mGreenControlPoints;
    public PointF[] mBlueControlPoints;

    public short readShort(InputStream in) throws IOException {
        return new DataInputStream(in).readShort();
    }
}
