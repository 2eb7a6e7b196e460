// Stand-in for the support library's alert dialog and its builder (short names a.a.k.k, k.a_2), written for this project.
package a.a.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class k extends AlertDialog {

    k(Context context) {
        super(context);
    }

    public static class a_2 {

        public final AlertController.b_2 a_5 = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public Context b() {
            return context;
        }

        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            a_5.i = text;
            a_5.k = listener;
            return this;
        }

        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            a_5.l = text;
            a_5.n = listener;
            return this;
        }

        public k a() {
            AlertController.b_2 p = a_5;
            k dialog = new k(context);
            if (p.c != 0) {
                dialog.setIcon(p.c);
            }
            if (p.f != null) {
                dialog.setTitle(p.f);
            }
            if (p.h != null) {
                dialog.setMessage(p.h);
            }
            if (p.i != null) {
                dialog.setButton(BUTTON_POSITIVE, p.i, p.k);
            }
            if (p.l != null) {
                dialog.setButton(BUTTON_NEGATIVE, p.l, p.n);
            }
            if (p.w != null) {
                dialog.setView(p.w);
            }
            dialog.setCancelable(p.r);
            return dialog;
        }
    }
}
