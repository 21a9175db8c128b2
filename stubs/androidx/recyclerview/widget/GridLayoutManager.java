// Stand-in for AndroidX GridLayoutManager: tells the RecyclerView stand-in to lay rows out in spanCount columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        span = spanCount;
    }
}
