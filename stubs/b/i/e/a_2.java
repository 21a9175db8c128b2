// Stand-in for AndroidX ContextCompat (minified name b.i.e.a): hands on to Context.getColor.
package b.i.e;

import android.content.Context;

public class a_2 {
    public static int b(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
