// Stand-in for AndroidX AlertDialog (minified name b.b.k.g): its Builder a_2 hands on to android.app.AlertDialog.Builder.
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class g_2 {
    /** AlertController.AlertParams: f title, h message, i/j positive text/listener, k/l negative text/listener. */
    public static class Params {
        public CharSequence f, h, i, k;
        public DialogInterface.OnClickListener j, l;
    }

    /** AlertDialog.Builder. */
    public static class a_2 {
        public final Params a = new Params();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** Sets the negative button. */
        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            a.k = text;
            a.l = listener;
            return this;
        }

        /** Builds and shows the dialog. */
        public AlertDialog c() {
            AlertDialog dialog = new AlertDialog.Builder(context).setTitle(a.f).setMessage(a.h)
                    .setPositiveButton(a.i, a.j).setNegativeButton(a.k, a.l).create();
            dialog.show();
            return dialog;
        }
    }
}
