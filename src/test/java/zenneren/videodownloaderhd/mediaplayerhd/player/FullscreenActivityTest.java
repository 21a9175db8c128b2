/*
 * Robolectric tests of FullscreenActivity as a playlist player. Before each test, three paths a, b
 * and c.mp4 under the cache's Movies folder are registered with ShadowMediaPlayer as 1000 ms media
 * with no preparation delay, and those paths form the playlist. Each test opens the activity at
 * one index with the whole list. It then drives the activity by clicking views and moving the main
 * looper's clock, so posted and delayed work runs before each assertion.
 */
package zenneren.videodownloaderhd.mediaplayerhd.player;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import zenneren.videodownloaderhd.mediaplayerhd.R;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {
    final Application app = RuntimeEnvironment.getApplication();
    final ArrayList<String> list = new ArrayList<>();
    ActivityController<FullscreenActivity> controller;
    FullscreenActivity f;

    @Before
    public void media() {
        // The files are never written; only their media info exists, keyed by each file's Uri, so
        // it applies when the player is handed that Uri.
        for (String n : new String[]{"a", "b", "c"}) {
            File file = new File(app.getCacheDir(), "Movies/" + n + ".mp4");
            list.add(file.getPath());
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(file)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    /**
     * setup() runs create, start and resume and makes the activity visible; the idle afterwards
     * lets posted preparation and start of playback finish, so shows can expect "Pause" at once.
     */
    void open(int i) {
        controller = Robolectric.buildActivity(FullscreenActivity.class, new Intent(app, FullscreenActivity.class)
                .putExtra("path", list.get(i)).putExtra("list", list)).setup();
        f = controller.get();
        ShadowLooper.idleMainLooper();
    }

    void click(int id) {
        f.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Moves the main looper's clock forward by ms and runs what falls due, e.g. run(1500) passes a
     * 1000 ms video's end.
     */
    void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Title, "recent", and the play button's label.
    void shows(int i, String button) {
        // One joined string lets one assertEquals report all three: shows(1, "Pause") expects
        // "b.mp4|<cache>/Movies/b.mp4|Pause".
        assertEquals(new File(list.get(i)).getName() + "|" + list.get(i) + "|" + button,
                f.videoPlayer.getToolbar().getTitle() + "|"
                        + PreferenceManager.getDefaultSharedPreferences(app).getString("recent", null) + "|"
                        + ((TextView) f.findViewById(R.id.playPause)).getText());
    }

    // The device follows the requested orientation; the same activity goes on playing.
    void turn(int orientation) {
        Configuration c = new Configuration(f.getResources().getConfiguration());
        if (c.orientation != orientation) {
            int width = c.screenWidthDp;
            c.screenWidthDp = c.screenHeightDp;
            c.screenHeightDp = width;
            c.orientation = orientation;
        }
        controller.configurationChange(c);
        // ActivityController recreates the activity for a change the manifest doesn't declare as
        // handled, so the same instance shows the activity handles rotation itself.
        assertSame(f, controller.get());
        shows(0, "Pause");
    }

    int controls() {
        return f.videoPlayer.controlsFrame.getVisibility();
    }

    @Test
    public void playsAndMovesThroughThePlaylistWithinItsEnds() {
        open(0);
        shows(0, "Pause");
        // imageButton2 steps back and imageButton3 forward; at the ends the index holds: back at 0
        // stays 0, and from 1 two steps forward stop at 2.
        click(R.id.imageButton2);
        shows(0, "Pause");
        click(R.id.imageButton3);
        shows(1, "Pause");
        click(R.id.imageButton3);
        click(R.id.imageButton3);
        shows(2, "Pause");
        click(R.id.imageButton2);
        shows(1, "Pause");
        f.onBackPressed();
        assertTrue(f.isFinishing());
    }

    @Test
    public void endOfVideoIsPassedOverOnceThenGoesOnAndClosesAtTheLast() {
        open(1);
        // Trace: b ends at 1000 ms and waits with "Play"; the tap plays it again, its second end
        // moves on to c, which has run 500 ms by the next check; 1000 ms more passes the end of c,
        // the last item, and the activity closes.
        run(1500);
        shows(1, "Play");
        click(R.id.playPause);
        run(1500);
        shows(2, "Pause");
        assertFalse(f.isFinishing());
        run(1000);
        assertTrue(f.isFinishing());
    }

    @Test
    public void lockRotateAndPopupMenu() {
        open(0);
        click(R.id.textureView);
        assertEquals(View.VISIBLE, controls());
        // imageButton4 locks: the controls hide, and taps on the video no longer show them until
        // imageButton5 unlocks.
        click(R.id.imageButton4);
        assertEquals(View.INVISIBLE, controls());
        click(R.id.textureView);
        click(R.id.textureView);
        assertEquals(View.INVISIBLE, controls());
        click(R.id.imageButton5);
        assertEquals(View.VISIBLE, controls());

        // fgh flips the requested orientation each time; turn then makes the device follow, as a
        // real rotation would.
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, f.getRequestedOrientation());
        turn(Configuration.ORIENTATION_LANDSCAPE);
        click(R.id.fgh);
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, f.getRequestedOrientation());
        turn(Configuration.ORIENTATION_PORTRAIT);
        click(R.id.fgh);
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, f.getRequestedOrientation());

        for (boolean fileManager : new boolean[]{true, false}) {
            // checkActivities(true) makes startActivity fail for intents nothing resolves, so the
            // second pass has no file manager to pick.
            shadowOf(app).checkActivities(!fileManager);
            click(R.id.ghj);
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.menu_main_setting));
            Intent chooser = shadowOf(f).getNextStartedActivity();
            if (fileManager) {
                assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
                assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
            } else {
                assertNull(chooser);
                assertEquals("Please install a File Manager.", ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
