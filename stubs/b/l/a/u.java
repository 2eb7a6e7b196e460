// Stand-in for the connectivity monitor's receiving end (short name b.l.a.u), written for this project.
package b.l.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

public class u extends BroadcastReceiver {

    private final Context context;
    private final c_2 dispatcher;
    private final IntentFilter filter;
    private final Handler handler;
    private boolean bound;

    public u(Context context, c_2 dispatcher, IntentFilter filter, Handler handler) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.filter = filter;
        this.handler = handler;
    }

    public void a() {
        if (!bound) {
            context.registerReceiver(this, filter, null, handler);
            bound = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            dispatcher.a();
        }
    }
}
