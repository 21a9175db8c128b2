// Stand-in for AndroidX PopupMenu: wraps android.widget.PopupMenu.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * No show(), getMenu() or setOnMenuItemClickListener() here, unlike AndroidX; callers use the
 * fields directly.
 */
public class PopupMenu {
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    public final Context mContext;
    public final Menu mMenu;
    public final MenuPopupHelper mPopup = new MenuPopupHelper();
    public OnMenuItemClickListener mMenuItemClickListener;
    private final View anchor;
    private final android.widget.PopupMenu popup;

    public PopupMenu(Context context, View anchor) {
        mContext = context;
        this.anchor = anchor;
        popup = new android.widget.PopupMenu(context, anchor);
        mMenu = popup.getMenu();
        popup.setOnMenuItemClickListener(item -> mMenuItemClickListener != null && mMenuItemClickListener.onMenuItemClick(item));
    }

    public class MenuPopupHelper {
        /** Shows the popup; false when it has no anchor to show at. */
        public boolean tryShow() {
            if (anchor == null) {
                return false;
            }
            popup.show();
            return true;
        }
    }
}
