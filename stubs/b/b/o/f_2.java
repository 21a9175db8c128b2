// Stand-in for AndroidX SupportMenuInflater (minified name b.b.o.f): the platform android.view.MenuInflater.
package b.b.o;

import android.content.Context;
import android.view.MenuInflater;

public class f_2 extends MenuInflater {
    public f_2(Context context) {
        super(context);
    }
}
