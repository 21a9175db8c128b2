/*
 * Dialog button listener that asks for READ_EXTERNAL_STORAGE whichever button was pressed. It uses
 * request code 1233, which the Activity's permission result callback receives.
 */
package app.gallery.type;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public final class StoragePermissionListener implements DialogInterface.OnClickListener {
    public final Context context;

    public StoragePermissionListener(Context context) {
        this.context = context;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(DialogInterface dialog, int which) {
            // context must be an Activity, or this cast throws ClassCastException.
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1233);
    }
}
