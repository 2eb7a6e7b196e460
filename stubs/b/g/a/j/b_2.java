// Stand-in for the colour picker dialog's OK-button click handler (short name b.g.a.j.b_2), written for this project.
package b.g.a.j;

import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {
    private final c_2 picker;
    private final a_2 listener;

    public b_2(c_2 picker, a_2 listener) {
        this.picker = picker;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.a(dialog, picker.c.getSelectedColor());
    }
}
