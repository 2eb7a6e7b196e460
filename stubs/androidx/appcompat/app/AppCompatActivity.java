// Stand-in for the support library's compatibility activity, written for this project.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public a.j.a.j l() {
        return new a.j.a.j(getFragmentManager());
    }
}
