/*
 * Shows a full-screen splash for three seconds, then opens StartActivity and closes itself. On
 * creation it sets up the Android Networking client, request queue and image loader, and builds a
 * Merlin connectivity monitor by hand. It also asks for storage permissions on Android 6.0 and
 * later, and either starts a FrameSyncTask or shows a no-internet dialog. If storage access is
 * granted while offline, onRequestPermissionsResult adds a listener to Merlin's register so the
 * sync runs when a connection appears. onResume binds Merlin each time the screen comes back to
 * the foreground.
 */
package com.calbevel.flower.photoeditor.photoframes;

import androidx.appcompat.app.AppCompatActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.WindowManager;

import app.sync.FrameSyncTask;
import app.storage.ImageUtils;

import com.androidnetworking.internal.ANImageLoader;
import com.androidnetworking.internal.ANRequestQueue;
import com.androidnetworking.internal.InternalNetworking;
import com.novoda.merlin.ConnectCallbackManager;
import com.novoda.merlin.Connectable;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinMissingRegisterablesException;
import com.novoda.merlin.MerlinServiceBinder;
import com.novoda.merlin.Register;
import com.novoda.merlin.Registrar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class SplashScreen extends AppCompatActivity {

    /**
     * Built in onCreate; onResume binds it and onRequestPermissionsResult reads its registrar, so
     * both depend on onCreate having run first.
     */
    public Merlin merlin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        InternalNetworking.setClientWithCache(getApplicationContext().getApplicationContext());
        ANRequestQueue.initialize();
        ANImageLoader.initialize();
        // The same Register instance goes into builder.connectables and into the
        // ConnectCallbackManager handed to the MerlinServiceBinder, so the MerlinServiceBinder and
        // Registrar of merlin share one listener register.
        MerlinBuilder builder = new Merlin.Builder();
        Register listenerRegister = new Register();
        builder.connectables = listenerRegister;
        builder.merlinConnector = new ConnectCallbackManager(listenerRegister);

        MerlinServiceBinder serviceBinder = new MerlinServiceBinder(this,
                builder.merlinConnector, builder.connectivityFilter, builder.receiverHandler);

        Registrar registrar = new Registrar(builder.connectables, builder.disconnectables,
                builder.bindables);
        merlin = new Merlin(serviceBinder, registrar);
        // The answer reaches onRequestPermissionsResult (code 1), which registers the offline retry.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
        // The network check runs at once and does not wait for the permission answer. When
        // offline, the user sees the no-internet dialog here and may see it again from
        // onRequestPermissionsResult.
        if (ImageUtils.isNetworkAvailable(this)) {
            new FrameSyncTask(this).execute();
        } else {
            showNoInternetDialog();
        }

        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        new AdRequest.Builder()
                .build();

        // The three-second timer starts whatever the permission and network branches did. When it
        // fires, finish removes the splash from the back stack, so Back from StartActivity does
        // not return here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity
                Intent i = new Intent(SplashScreen.this, StartActivity.class);
                startActivity(i);
                // close this activity
                finish();
            }
        }, 3000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Starts true, so an empty grantResults array, as from an interrupted request,
                // counts as granted and goes to the network branch. A single denied entry among
                // the two permissions clears it.
                boolean granted_flag = true;
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        // Permission is denied, show a dialog to ask user to enable it from settings.
                        granted_flag = false;
                    }
                }
                if (!granted_flag) {
                    // Go to settings opens this app's system details page, addressed by a package
                    // URI built from getPackageName; Cancel only closes the dialog.
                    new AlertDialog.Builder(this)
                            .setMessage("You need to enable permissions to use this feature")
                            .setPositiveButton("Go to settings", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                } else {
                    // Permissions granted but offline: the dialog informs the user, and the
                    // listener below starts the sync later instead.
                    if (!ImageUtils.isNetworkAvailable(this)) {
                        showNoInternetDialog();
                        // Runs the sync once a connection becomes available.
                        Connectable syncOnConnect = new Connectable() {
                            public void onConnect() {
                                new FrameSyncTask(SplashScreen.this).execute();
                            }
                        };
                        // A null register throws the exception built by
                        // MerlinMissingRegisterablesException.missing instead of silently dropping
                        // the listener.
                        Register<Connectable> listeners = merlin.registrar.connectables;
                        if (listeners == null) {
                            throw MerlinMissingRegisterablesException.missing(Connectable.class);
                        } else if (!listeners.registerables.contains(syncOnConnect)) {
                            listeners.registerables.add(syncOnConnect);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Binding runs again on every resume. Any exception it throws is printed and the
            // splash carries on.
            this.merlin.bind();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not cancelable, so Back or a tap outside leaves it open and only OK closes it. Closing it
     * triggers nothing else; the splash timer still decides when the screen changes.
     */
    public final void showNoInternetDialog() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("No Internet Connection");
        alert.setMessage("You need to have Mobile Data or wifi to access this.");
        alert.setCancelable(false);

        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        alert.create().show();
    }
}
