// Stand-in for the pager library's page view (short name a.s.a.b_2), written for this project.
package a.s.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class b_2 extends FrameLayout {

    public interface j {
        void a(int position, float offset, int offsetPx);

        void b(int position);

        void a(int state);
    }

    private final List<j> listeners = new ArrayList<>();
    private final List<Object> pages = new ArrayList<>();
    private a_2 adapter;
    private int current;

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(j listener) {
        listeners.add(listener);
    }

    public void setAdapter(a_2 adapter) {
        for (int i = 0; i < pages.size(); i++) {
            this.adapter.a(this, i, pages.get(i));
        }
        pages.clear();
        this.adapter = adapter;
        current = 0;
        for (int i = 0; i < pageCount(); i++) {
            pages.add(adapter.a(this, i));
        }
        showCurrent();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (pageCount() == 0) {
            return;
        }
        int target = Math.max(0, Math.min(item, pageCount() - 1));
        if (target == current) {
            return;
        }
        current = target;
        showCurrent();
        for (j listener : new ArrayList<>(listeners)) {
            listener.b(target);
        }
    }

    protected int pageCount() {
        return adapter == null ? 0 : adapter.a();
    }

    private void showCurrent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean shown = current < pages.size() && adapter.a(child, pages.get(current));
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
