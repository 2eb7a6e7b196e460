// Stand-in for the colour picker library's dialog builder (short name b.g.a.j.c_2), written for this project.
package b.g.a.j;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class c_2 {
    public androidx.appcompat.app.AlertDialog.Builder a;
    public LinearLayout b_4;
    public b.g.a.c_2 c;
    public b.g.a.l.c_2 d;
    public b.g.a.l.b_2 e;
    public EditText f_2;
    public LinearLayout g;
    public boolean h = true;
    public boolean i = true;
    public boolean j = false;
    public boolean k = false;
    public int l = 5;
    public Integer[] n = new Integer[5];

    public c_2(Context context) {
        a = new androidx.appcompat.app.AlertDialog.Builder(context);
        int padding = a(context, b.g.a.f.default_slider_height) / 2;
        b_4 = new LinearLayout(context);
        b_4.setOrientation(LinearLayout.VERTICAL);
        b_4.setPadding(padding, padding, padding, padding);
        c = new b.g.a.c_2(context);
        LinearLayout.LayoutParams wheelParams = new LinearLayout.LayoutParams(-1, 0, 1f);
        wheelParams.gravity = Gravity.CENTER_HORIZONTAL;
        b_4.addView(c, wheelParams);
        a.P.mView = b_4;
    }

    public Integer b(Integer[] colors) {
        for (int index = colors.length - 1; index >= 0; index--) {
            if (colors[index] != null) {
                return index;
            }
        }
        return 0;
    }

    public int a(Integer[] colors) {
        if (colors.length == 0) {
            return 0xFFFFFFFF;
        }
        Integer color = colors[b(colors)];
        return color == null ? 0xFFFFFFFF : color;
    }

    public static int a(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }
}
