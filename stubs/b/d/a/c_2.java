// Stand-in for the image-loading library's entry point (short name b.d.a.c_2), written for this project.
package b.d.a;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

public class c_2 extends Glide {
    public static k a(Activity activity) {
        return with(activity);
    }

    public static k a(View view) {
        return new k(view.getContext());
    }

    public static k d(Context context) {
        return new k(context);
    }

    public static Managers c(Context context) {
        return new Managers();
    }

    public static final class Managers {
        public k a(Activity activity) {
            return c_2.a(activity);
        }
    }
}
