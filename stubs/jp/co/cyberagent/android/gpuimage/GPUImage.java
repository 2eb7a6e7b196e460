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
    private final Context mContext;
    public GLSurfaceView mGlSurfaceView;
    public final GPUImageRenderer mRenderer = new GPUImageRenderer();
    public GPUImageFilter mFilter = new GPUImageFilter();
    public Bitmap mCurrentBitmap;

    public GPUImage(Context context) {
        mContext = context;
    }

    public void setFilter(GPUImageFilter filter) {
        // Keeps the base pass-through shaders; the library's class brings its own fragment shader.
        mFilter = filter;
        requestRender();
    }

    public void setImage(Bitmap bitmap) {
        mCurrentBitmap = bitmap;
        mRenderer.setImageBitmap(bitmap, false);
        requestRender();
    }

    public void requestRender() {
        if (mGlSurfaceView != null) {
            mGlSurfaceView.requestRender();
        }
    }

    /**
     * Ignores mFilter and returns an editable copy; the library renders the bitmap through the
     * current filter offscreen and returns that result.
     */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap.Config config = bitmap.getConfig();
        return bitmap.copy(config != null ? config : Bitmap.Config.ARGB_8888, true);
    }

    public void setImage(File file) {
        setImage(BitmapFactory.decodeFile(file.getAbsolutePath()));
    }

    public void setImage(Uri uri) {
        try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
            setImage(BitmapFactory.decodeStream(in));
        } catch (IOException | SecurityException e) {
            Log.w("GPUImage", "cannot read " + uri, e);
        }
    }
}
