// Stand-in for the colour picker library's layout ids (short name b.g.a.h), aliases of the app's R, written for this project.
package b.g.a;

import com.calbevel.flower.photoeditor.photoframes.R;

public final class h {
    public static final int picker_edit = R.layout.picker_edit;
    public static final int color_preview = R.layout.color_preview;
    public static final int color_selector = R.layout.color_selector;
}
