// Stand-in for Merlin's builder (com.novoda.merlin.MerlinBuilder), written for this project.
package com.novoda.merlin;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Offers no build method, unlike the library's builder, whose build(Context) creates the Merlin.
 */
public abstract class MerlinBuilder {

    public Register<Connectable> connectables;
    public ConnectCallbackManager merlinConnector;
    // The disconnect and bind registers the Registrar accepts; none are needed, so they stay null.
    public Object disconnectables, bindables;
    // What the receiver here listens for, and the thread it runs on (no counterpart in the library).
    public IntentFilter connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    public Handler receiverHandler = new Handler(Looper.getMainLooper());
}
