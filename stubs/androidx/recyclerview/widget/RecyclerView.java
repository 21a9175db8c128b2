// Stand-in for AndroidX RecyclerView: a scrolling list (vertical, a grid of N columns, or a horizontal row) of the adapter's holders, without recycling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AndroidX, which creates and binds holders only for the rows on screen and recycles them,
 * this stub keeps one holder per adapter item, binds every row at once and lays them all out in a
 * LinearLayout inside a ScrollView or HorizontalScrollView. Setting the layout manager or the
 * adapter rebuilds that whole tree, and notifyChanged rebinds every row.
 */
public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private LayoutManager layoutManager;
    private Adapter adapter;
    private LinearLayout list;
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A size hint for the real widget; every row is laid out here anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        build();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.mObservable.view = this;
        holders.clear();
        build();
    }

    private void build() {
        removeAllViews();
        if (layoutManager == null || adapter == null) {
            return;
        }
        boolean horizontal = layoutManager.orientation == HORIZONTAL;
        ViewGroup scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        list = new LinearLayout(getContext());
        list.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        scroller.addView(list);
        addView(scroller, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        showAll();
    }

    /** Makes one holder per adapter row, binds all, and lays them out. */
    private void showAll() {
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
        }
        while (holders.size() < count) {
            holders.add(adapter.onCreateViewHolder(this, 0));
        }
        list.removeAllViews();
        int span = layoutManager.span;
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            View item = holders.get(i).itemView;
            if (item.getParent() != null) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            bind(i);
            if (span > 1) {
                if (i % span == 0) {
                    row = new LinearLayout(getContext());
                    row.setWeightSum(span);
                    list.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                }
                row.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            } else {
                list.addView(item);
            }
        }
    }

    private void bind(int position) {
        ViewHolder holder = holders.get(position);
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
    }

    public static abstract class LayoutManager {
        int orientation = VERTICAL;
        int span = 1;
    }

    public static abstract class Adapter {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    /** The adapter's observable: tells its RecyclerView of changes. */
    public static class AdapterDataObservable {
        RecyclerView view;

        /** All rows changed (rows may have been added or removed). */
        public void notifyChanged() {
            if (view != null && view.list != null) {
                view.showAll();
            }
        }

        /** count rows from position on changed. */
        public void notifyItemRangeChanged(int position, int count) {
            if (view != null && view.list != null) {
                for (int i = position; i < position + count; i++) {
                    view.bind(i);
                }
            }
        }
    }

    public static abstract class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The adapter position this holder shows. */
        public final int getAdapterPosition() {
            return position;
        }
    }
}
