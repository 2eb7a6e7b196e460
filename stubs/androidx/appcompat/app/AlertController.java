// Stand-in for the support library's alert dialog controller and its parameters (b_2), written for this project.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    public static class b_2 {
        public int c;
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        public boolean r = true;
        public View w;
    }
}
