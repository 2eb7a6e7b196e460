// Stand-in for the support library's fragment manager (short name a.j.a.j), written for this project.
package a.j.a;

import android.app.FragmentManager;

public class j {

    private final FragmentManager manager;

    public j(FragmentManager manager) {
        this.manager = manager;
    }

    public r a() {
        return new r(manager.beginTransaction());
    }
}
