/*
 * Lays out a scrolling view below an AppBarLayout and sets its bottom padding to how far the bar
 * can still collapse. That padding grows and shrinks as the bar moves, so the view's bottom
 * content stays reachable.
 */
package zenneren.videodownloaderhd.mediaplayerhd.downloader.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class FixScrollingFooterBehaviour extends AppBarLayout.ScrollingViewBehavior {
    public AppBarLayout appBarLayout;

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The first dependency is cached and used on every later call.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout)dependency;
        }
        super.onDependentViewChanged(parent, child, dependency);
        // With a scroll range of 150 px, a fully expanded bar (top 0) gives 150, a half-collapsed
        // bar (top -75) gives 75, and a fully collapsed bar (top -150) gives 0.
        int newPadding = appBarLayout.getTotalScrollRange() + appBarLayout.getTop();
        boolean paddingChanged = newPadding != child.getPaddingBottom();
        if (paddingChanged) {
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop()
,child.getPaddingRight(),newPadding);
            child.requestLayout();
        }
        // Returns true only when the padding changed, which tells CoordinatorLayout the child was
        // updated.
        return paddingChanged;
    }

    public FixScrollingFooterBehaviour(){}


    public FixScrollingFooterBehaviour(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }


}
