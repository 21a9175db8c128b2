// Stand-in for Material AppBarLayout: a vertical LinearLayout; its ScrollingViewBehavior keeps a CoordinatorLayout child under it.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Children's scroll flags are not supported, so no child scrolls off: the range is 0. */
    public int getTotalScrollRange() {
        return 0;
    }

    public static class ScrollingViewBehavior extends CoordinatorLayout.Behavior {
        public ScrollingViewBehavior() {
        }

        public ScrollingViewBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /** Places the child right under the app bar; true when it moved. */
        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
            int offset = dependency.getBottom() - child.getTop();
            child.offsetTopAndBottom(offset);
            return offset != 0;
        }
    }
}
