// Stand-in for Merlin's service binder (com.novoda.merlin.MerlinServiceBinder), written for this project.
package com.novoda.merlin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

public class MerlinServiceBinder extends BroadcastReceiver {

    private final Context context;
    private final ConnectCallbackManager dispatcher;
    private final IntentFilter filter;
    private final Handler handler;
    private boolean bound;

    public MerlinServiceBinder(Context context, ConnectCallbackManager dispatcher, IntentFilter filter, Handler handler) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.filter = filter;
        this.handler = handler;
    }

    // Registers this connectivity receiver directly instead of binding Merlin's service.
    public void bindService() {
        if (!bound) {
            context.registerReceiver(this, filter, null, handler);
            bound = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // Only a connected active network is reported, and losing the connection calls nothing;
        // the library also tells its disconnect listeners.
        if (network != null && network.isConnected()) {
            dispatcher.onConnect();
        }
    }
}
