// Stand-in for the pager library's page adapter (short name a.s.a.a_2), written for this project.
package a.s.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {

    public abstract int a();

    public abstract boolean a(View view, Object object);

    public abstract Object a(ViewGroup container, int position);

    public abstract void a(ViewGroup container, int position, Object object);
}
