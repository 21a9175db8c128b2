// Stand-in for the minified helper b.u.u (Play services Preconditions checkNotNull and ads logging).
package b.u;

import android.util.Log;

public class u {
    private static final String TAG = "Ads";

    public static <T> T k(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }

    public static void H2(String message, Throwable t) {
        Log.e(TAG, message, t);
    }

    public static void L2(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void a3(String message) {
        Log.w(TAG, message);
    }
}
