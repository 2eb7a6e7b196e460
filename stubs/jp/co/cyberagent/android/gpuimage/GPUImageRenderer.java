// Stand-in for the GPU image-filter library's renderer: keeps the image, draws nothing, written for this project.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GPUImageRenderer implements GLSurfaceView.Renderer {
    public Bitmap image;

    public void setImageBitmap(Bitmap bitmap, boolean recycle) {
        // With recycle set, keeps a copy before recycling; the library uploads the bitmap to a
        // texture instead.
        image = bitmap != null && recycle ? bitmap.copy(bitmap.getConfig(), false) : bitmap;
        if (bitmap != null && recycle) {
            bitmap.recycle();
        }
    }

    public void deleteImage() {
        image = null;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
