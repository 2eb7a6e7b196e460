// Stand-in for the image-loading library's request builder (short name b.d.a.j), written for this project.
package b.d.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class j<T> extends RequestBuilder<T> {
    j(Context context) {
        super(context);
    }

    public j<T> a(b.d.a.s.f options) {
        return this;
    }

    public j<T> a(DrawableTransitionOptions options) {
        transition(options);
        return this;
    }

    public void a(ImageView view) {
        into(view);
    }
}
