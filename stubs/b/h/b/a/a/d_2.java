// Stand-in for the ads library's ad request (short name b.h.b.a.a.d_2), written for this project.
package b.h.b.a.a;

import com.google.android.gms.ads.AdRequest;

public class d_2 extends AdRequest {

    private d_2() {
    }

    public static class a_2 {

        public d_2 a() {
            return new d_2();
        }
    }
}
