// Stand-in for the GPU image-filter library's tone curve filter (m composite, n red, o green, p blue curves) (short name b.f.a.c1), written for this project.
package b.f.a;

import android.graphics.PointF;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class c1 extends u {
    public PointF[] m;
    public PointF[] n;
    public PointF[] o;
    public PointF[] p;

    public short a(InputStream in) throws IOException {
        return new DataInputStream(in).readShort();
    }
}
