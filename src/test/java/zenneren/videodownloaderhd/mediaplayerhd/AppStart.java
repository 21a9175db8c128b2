package zenneren.videodownloaderhd.mediaplayerhd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import host.media.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as its host would and prints each screen it reaches until the dashboard shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        // Follows one started activity per step. A step that starts none ends the walk with a
        // failure.
        while (!(screen instanceof DashboardActivity)) {
            screen = next(screen);
            if (screen == null) {
                throw new AssertionError("the app stopped before the dashboard");
            }
        }
    }

    /** Registers the content providers as the host would. */
    public static void host() {
        // "media" is the MediaStore authority, so media queries from the app reach this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() throws Exception {
        host();
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        return show(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Runs the main looper, then starts the activity that the screen asked for, if any. */
    public static Activity next(Activity screen) throws Exception {
        // Queued main-thread work runs first, since a screen may start the next one from a posted
        // task.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent == null ? null : show(intent);
    }

    public static Activity show(Intent intent) throws Exception {
        // The intent must name a component, and that class must be an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume, so its window is visible
        // before its texts are read.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("== " + type.getSimpleName() + " " + texts(activity.getWindow().getDecorView(), new ArrayList<>()));
        return activity;
    }

    /** The visible texts of a view tree, and the descriptions of visible images that have no text. */
    public static List<String> texts(View view, List<String> out) {
        // A hidden view's whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // An empty TextView falls back to its content description.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view.getContentDescription() != null) {
            out.add("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
