// Stand-in for the connectivity monitor's builder base (short name b.l.a.r), written for this project.
package b.l.a;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

public abstract class r {

    public d0<d_2> b_4;
    public c_2 a;
    // Job settings the job end accepts; none are needed, so they stay null.
    public Object c, d;
    public IntentFilter e = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    public Handler f = new Handler(Looper.getMainLooper());
}
