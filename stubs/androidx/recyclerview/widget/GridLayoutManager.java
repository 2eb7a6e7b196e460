// Stand-in for the list library's grid layout manager (androidx GridLayoutManager), written for this project.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        // Always vertical, never reversed.
        super(true, spanCount, false);
    }
}
