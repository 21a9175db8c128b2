// Stand-in for AndroidX ActivityCompat (minified name b.i.d.a): hands on to Activity.requestPermissions.
package b.i.d;

import android.app.Activity;

public class a_2 {
    /** OnRequestPermissionsResultCallback. */
    public interface b_2 {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static void k(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
