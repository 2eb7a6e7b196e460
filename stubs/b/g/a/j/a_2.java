// Stand-in for the colour picker library's OK-button listener (short name b.g.a.j.a_2), written for this project.
package b.g.a.j;

import android.content.DialogInterface;

public interface a_2 {
    default void a(DialogInterface dialog, int color) {
    }
}
