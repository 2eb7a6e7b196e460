// Stand-in for the GPU image-filter library's two-input filter base (a(Bitmap) gives the second image) (short name b.f.a.d1), written for this project.
package b.f.a;

import android.graphics.Bitmap;

public class d1 extends u {
    public Bitmap secondImage;

    public void a(Bitmap bitmap) {
        secondImage = bitmap;
    }
}
