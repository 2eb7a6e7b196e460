// Stand-in for the colour picker library's view ids (short name b.g.a.g), aliases of the app's R, written for this project.
package b.g.a;

import com.calbevel.flower.photoeditor.photoframes.R;

public final class g {
    public static final int image_preview = R.id.image_preview;
}
