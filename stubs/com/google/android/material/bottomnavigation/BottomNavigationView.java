// Stand-in for Material BottomNavigationView: a row of the items of the menu named by app:menu; a tap selects one.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import zenneren.videodownloaderhd.mediaplayerhd.R;

/**
 * Tabs are TextViews with the item icon above the title, and unselected tabs are faded to 60%
 * alpha rather than drawn in the themed colors of the public widget.
 */
public class BottomNavigationView extends LinearLayout {
    /** true marks the item selected. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.menu});
        int menuId = a.getResourceId(0, 0);
        a.recycle();
        // A platform Menu to inflate into.
        menu = new PopupMenu(context, this).getMenu();
        if (menuId != 0) {
            new MenuInflater(context).inflate(menuId, menu);
        }
        // Any number of items gets a tab here, while the public widget throws when the menu has
        // more than five.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            TextView tab = new TextView(context);
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            tab.setOnClickListener(v -> select(item));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (menu.size() > 0) {
            mark(menu.getItem(0));
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItemIconTintList(ColorStateList tint) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setCompoundDrawableTintList(tint);
        }
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            select(item);
        }
    }

    private void select(MenuItem item) {
        if (listener == null || listener.onNavigationItemSelected(item)) {
            mark(item);
        }
    }

    private void mark(MenuItem selected) {
        for (int i = 0; i < menu.size(); i++) {
            boolean on = menu.getItem(i) == selected;
            menu.getItem(i).setChecked(on);
            getChildAt(i).setSelected(on);
            getChildAt(i).setAlpha(on ? 1f : 0.6f);
        }
    }
}
