// Stand-in for AndroidX PopupMenu (minified name b.b.p.p0): wraps android.widget.PopupMenu.
package b.b.p;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

public class p0 {
    /** OnMenuItemClickListener. */
    public interface b_2 {
        boolean onMenuItemClick(MenuItem item);
    }

    public final Context a;
    public final Menu b_4;
    public final a_2 d = new a_2();
    public b_2 e;
    private final View anchor;
    private final PopupMenu popup;

    public p0(Context context, View anchor) {
        a = context;
        this.anchor = anchor;
        popup = new PopupMenu(context, anchor);
        b_4 = popup.getMenu();
        popup.setOnMenuItemClickListener(item -> e != null && e.onMenuItemClick(item));
    }

    /** MenuPopupHelper. */
    public class a_2 {
        /** Shows the popup; false when it has no anchor to show at. */
        public boolean f() {
            if (anchor == null) {
                return false;
            }
            popup.show();
            return true;
        }
    }
}
