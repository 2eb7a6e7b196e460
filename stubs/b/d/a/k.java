// Stand-in for the image-loading library's request manager (short name b.d.a.k), written for this project.
package b.d.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class k {
    private final Context context;

    public k(Context context) {
        this.context = context;
    }

    public j<Bitmap> c() {
        return new j<>(context);
    }

    public j<Drawable> a(Bitmap bitmap) {
        return request(bitmap);
    }

    public j<Drawable> a(String model) {
        return request(model);
    }

    public j<Drawable> load(Bitmap bitmap) {
        return request(bitmap);
    }

    public j<Drawable> load(String model) {
        return request(model);
    }

    private j<Drawable> request(Object model) {
        j<Drawable> request = new j<>(context);
        request.G = model;
        request.M = true;
        return request;
    }
}
