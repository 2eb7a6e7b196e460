// Stand-in for the colour picker library's dimension ids (short name b.g.a.f), aliases of the app's R, written for this project.
package b.g.a;

import com.calbevel.flower.photoeditor.photoframes.R;

public final class f {
    public static final int default_slider_height = R.dimen.default_slider_height;
}
