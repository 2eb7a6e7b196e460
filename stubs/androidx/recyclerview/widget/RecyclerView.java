// Stand-in for the list library's list view (androidx RecyclerView), written for this project.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {

    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private LayoutManager layout;
    private Adapter adapter;
    private LinearLayout content;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts with a vertical LinearLayoutManager, while the library's view has no layout
        // manager until one is set.
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setLayoutManager(LayoutManager manager) {
        layout = manager;
        removeAllViews();
        FrameLayout scroller = manager.vertical ? new ScrollView(getContext()) : new HorizontalScrollView(getContext());
        content = new LinearLayout(getContext());
        content.setOrientation(manager.vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        scroller.addView(content);
        addView(scroller, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        fill();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.views.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.mObservable.views.add(this);
        }
        fill();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        fill();
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return -1;
    }

    /**
     * Inflates and binds a holder for every item on each call, with no recycling or on-demand
     * scrolling, unlike the library, which creates only the visible holders and reuses them.
     */
    private void fill() {
        content.removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        LinearLayout row = content;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            holder.position = i;
            holders.add(holder);
            adapter.onBindViewHolder(holder, i);
            if (layout.span > 1 && i % layout.span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(layout.span);
                content.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            row.addView(holder.itemView, layout.reverse ? 0 : row.getChildCount(), itemParams(holder.itemView));
        }
    }

    private LinearLayout.LayoutParams itemParams(View item) {
        ViewGroup.LayoutParams source = item.getLayoutParams();
        LinearLayout.LayoutParams params = source == null
                ? new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                : source instanceof MarginLayoutParams
                ? new LinearLayout.LayoutParams((MarginLayoutParams) source)
                : new LinearLayout.LayoutParams(source);
        if (layout.span > 1) {
            params.width = 0;
            params.weight = 1;
        }
        Rect offsets = new Rect();
        for (ItemDecoration decoration : decorations) {
            offsets.setEmpty();
            decoration.getItemOffsets(offsets, item, this, state);
            params.leftMargin += offsets.left;
            params.topMargin += offsets.top;
            params.rightMargin += offsets.right;
            params.bottomMargin += offsets.bottom;
        }
        return params;
    }

    private void rebind(int position) {
        if (position >= 0 && position < holders.size()) {
            adapter.onBindViewHolder(holders.get(position), position);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView view : new ArrayList<>(mObservable.views)) {
                view.rebind(position);
            }
        }
    }

    /** The views an adapter is shown in; {@code notifyChanged()} tells them the whole data set changed. */
    public static final class AdapterDataObservable {

        final List<RecyclerView> views = new ArrayList<>();

        public void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.fill();
            }
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        /**
         * Position is fixed when the item is built; the library's getAdapterPosition can return
         * NO_POSITION while updates are pending.
         */
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class ItemDecoration {

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.setEmpty();
        }
    }

    public static class State {
    }

    /**
     * Carries only orientation, span and reversal; the stub's RecyclerView lays items out itself
     * with nested LinearLayouts inside a scroll view.
     */
    public abstract static class LayoutManager {

        final boolean vertical;
        final int span;
        final boolean reverse;

        LayoutManager(boolean vertical, int span, boolean reverse) {
            this.vertical = vertical;
            this.span = span;
            this.reverse = reverse;
        }
    }
}
