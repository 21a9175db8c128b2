// Stand-in for AndroidX CoordinatorLayout: a FrameLayout whose children may name a Behavior (app:layout_behavior), told of the AppBarLayout after each layout.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;

import zenneren.videodownloaderhd.mediaplayerhd.R;

/**
 * Extends FrameLayout, unlike AndroidX's CoordinatorLayout, which is a plain ViewGroup; only an
 * AppBarLayout child is ever treated as a dependency.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class Behavior {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        /** The dependency (the app bar) was laid out; true when the child changed. */
        public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
            return false;
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public Behavior behavior;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.layout_behavior});
            String name = a.getString(0);
            a.recycle();
            if (name != null) {
                if (name.startsWith(".")) {
                    name = context.getPackageName() + name;
                }
                try {
                    behavior = (Behavior) Class.forName(name, true, context.getClassLoader())
                            .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Could not inflate Behavior subclass " + name, e);
                }
            }
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    private AppBarLayout appBar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AppBarLayout) {
                return (AppBarLayout) getChildAt(i);
            }
        }
        return null;
    }

    private Behavior behavior(View child) {
        return child.getLayoutParams() instanceof LayoutParams ? ((LayoutParams) child.getLayoutParams()).behavior : null;
    }

    /** A full-height child with a behavior gets the height under the app bar. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppBarLayout bar = appBar();
        for (int i = 0; bar != null && i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (behavior(child) != null && child.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                // The height under the app bar is worked out here, not by the Behavior's
                // onMeasureChild as in AndroidX.
                int height = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - bar.getMeasuredHeight());
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        AppBarLayout bar = appBar();
        for (int i = 0; bar != null && i < getChildCount(); i++) {
            Behavior behavior = behavior(getChildAt(i));
            if (behavior != null) {
                // Called for every behavior after each layout, with none of the layoutDependsOn
                // check that AndroidX makes first.
                behavior.onDependentViewChanged(this, getChildAt(i), bar);
            }
        }
    }
}
