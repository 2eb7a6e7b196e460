// Stand-in for the ads library's ad listener (short name b.h.b.a.a.b_2), written for this project.
package b.h.b.a.a;

import com.google.android.gms.ads.AdListener;

public abstract class b_2 extends AdListener {

    public abstract void d();

    public abstract void a(int errorCode);

    @Override
    public final void onAdLoaded() {
        d();
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        a(errorCode);
    }
}
