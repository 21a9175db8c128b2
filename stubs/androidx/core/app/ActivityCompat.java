// Stand-in for AndroidX ActivityCompat: hands on to Activity.requestPermissions.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public interface OnRequestPermissionsResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Skips AndroidX's rejection of null or empty permission names.
        activity.requestPermissions(permissions, requestCode);
    }
}
