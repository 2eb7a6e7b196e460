// Stand-in for the support library's fragment transaction (short name a.j.a.r), written for this project.
package a.j.a;

import android.app.Fragment;
import android.app.FragmentTransaction;

public class r {

    private final FragmentTransaction transaction;

    r(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public r a(Fragment fragment, String tag) {
        transaction.add(fragment, tag);
        return this;
    }

    public int a() {
        return transaction.commit();
    }
}
