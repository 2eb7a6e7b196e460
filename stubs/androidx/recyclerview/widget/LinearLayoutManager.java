// Stand-in for the list library's line layout manager (androidx LinearLayoutManager), written for this project.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
        this(VERTICAL, false);
    }

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        // Any value but VERTICAL means horizontal; the library throws on unknown values.
        super(orientation == VERTICAL, 1, reverseLayout);
    }
}
