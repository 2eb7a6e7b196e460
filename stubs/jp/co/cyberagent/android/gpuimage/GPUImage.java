// Stand-in for the GPU image-filter library's main class, GPUImage: the image comes back unshaded, written for this project.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class GPUImage {
    private final Context context;
    public GLSurfaceView c;
    public final GPUImageRenderer b_4 = new GPUImageRenderer();
    public GPUImageFilter filter = new GPUImageFilter();
    public Bitmap e_3;

    public GPUImage(Context context) {
        this.context = context;
    }

    public void a(GPUImageFilter filter) {
        this.filter = filter;
        c();
    }

    public void b(Bitmap bitmap) {
        e_3 = bitmap;
        b_4.a(bitmap, false);
        c();
    }

    public void c() {
        if (c != null) {
            c.requestRender();
        }
    }

    public Bitmap a(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap.Config config = bitmap.getConfig();
        return bitmap.copy(config != null ? config : Bitmap.Config.ARGB_8888, true);
    }

    public void a(File file) {
        b(BitmapFactory.decodeFile(file.getAbsolutePath()));
    }

    public void a(Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            b(BitmapFactory.decodeStream(in));
        } catch (IOException | SecurityException e) {
            Log.w("GPUImage", "cannot read " + uri, e);
        }
    }
}
