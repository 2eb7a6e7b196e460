// Stand-in for the ads library's full-screen ad (short name b.h.b.a.a.h), written for this project.
package b.h.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class h extends InterstitialAd {

    public h(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }
}
