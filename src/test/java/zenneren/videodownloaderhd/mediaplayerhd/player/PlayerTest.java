/*
 * Robolectric tests of the library screens: the all-media and all-folders tabs, a folder's
 * selection mode, theme and view settings, the storage permission request, the back dialog and
 * VideoItem's parcel form. The fixture calls AppStart.host() and grants storage read. Through
 * video, it then writes three zero-filled files and inserts their MediaStore rows, with a and b
 * under Movies and c under Clips. Screens come from AppStart.show, and the static helpers idle the
 * main looper before reading texts, rows or dialogs, so posted UI work has landed.
 */
package zenneren.videodownloaderhd.mediaplayerhd.player;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.gallery.model.VideoItem;
import app.gallery.type.MediaType;
import app.ui.gallery.VideoListFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import host.media.MediaStoreProvider;
import zenneren.videodownloaderhd.mediaplayerhd.AppStart;
import zenneren.videodownloaderhd.mediaplayerhd.R;
import zenneren.videodownloaderhd.mediaplayerhd.player.FrontViews.activity.DrawerActivity;
import zenneren.videodownloaderhd.mediaplayerhd.player.FrontViews.activity.MainPagerActivity;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    final Application app = RuntimeEnvironment.getApplication();
    String a, b, c;

    @Before
    public void fixture() throws Exception {
        AppStart.host();
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        // The durations give the shown times: 65000 ms is "01:05", 3725000 ms is 1 h 2 min 5 s or
        // "1:02:05", and 5000 ms is "00:05"; sizes 2048 and 3072 add up to Movies' 5120 bytes.
        a = video("Movies/a.mp4", 65000, 2048, 1);
        b = video("Movies/b.mp4", 3725000, 3072, 2);
        c = video("Clips/c.mp4", 5000, 1024, 3);
    }

    String video(String name, long ms, int size, int added) throws Exception {
        // mkdirs first makes Movies or Clips under the cache; the file then gets size real bytes,
        // so the file on disk matches the row's _size.
        File f = new File(app.getCacheDir(), name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[size]);
        ContentValues v = new ContentValues();
        v.put("_data", f.getPath());
        v.put("duration", ms);
        v.put("_size", size);
        v.put("date_added", added);
        app.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
        return f.getPath();
    }

    DrawerActivity drawer() throws Exception {
        return (DrawerActivity) AppStart.show(new Intent(app, DrawerActivity.class));
    }

    Activity folder(String name) throws Exception {
        return AppStart.show(new Intent(app, MainPagerActivity.class).putExtra("bucketname", name));
    }

    static List<String> texts(Activity s) {
        // Idles first so rebinds and posted text changes show up, then AppStart.texts gathers the
        // window's texts into a fresh list.
        ShadowLooper.idleMainLooper();
        return AppStart.texts(s.getWindow().getDecorView(), new ArrayList<>());
    }

    // The RecyclerView's rows (stand-in: RecyclerView > ScrollView > LinearLayout of rows).
    static ViewGroup rows(Activity s) {
        ShadowLooper.idleMainLooper();
        return (ViewGroup) ((ViewGroup) ((ViewGroup) s.findViewById(R.id.rc)).getChildAt(0)).getChildAt(0);
    }

    static void click(int button) {
        // Clicks a button of the newest alert dialog, e.g. BUTTON_POSITIVE, and idles so the work
        // its listener posts runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void pick(Activity s, int menuId, int row) {
        // The menu item opens a list dialog and clickOnItem takes a zero-based row, so pick(d,
        // R.id.player_theme, 1) picks the second choice.
        shadowOf(s).clickMenuItem(menuId);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
        ShadowLooper.idleMainLooper();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    // Native graphics: the host decodes the thumbnail that the MediaStore stand-in serves.
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void allMediaListsEveryVideoAndPlaysItWithAllAsPlaylist() throws Exception {
        // Only a's path has a frame at time 0, 16 by 9 px; b has none, so its thumbnail stays a
        // ColorDrawable.
        ShadowMediaMetadataRetriever.addFrame(a, 0, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        DrawerActivity d = drawer();
        assertTrue(texts(d).containsAll(List.of("All Media", "All Folders", "a.mp4", "01:05", "b.mp4", "1:02:05", "c.mp4", "00:05")));
        ImageView[] thumbnails = {rows(d).getChildAt(0).findViewById(R.id.img), rows(d).getChildAt(1).findViewById(R.id.img)};
        // Decoding may finish off the main thread, so the test polls up to 500 times at 10 ms
        // each, about 5 s, idling each time so a delivered bitmap gets set.
        for (int n = 0; n < 500 && !(thumbnails[0].getDrawable() instanceof BitmapDrawable); n++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(16, ((BitmapDrawable) thumbnails[0].getDrawable()).getBitmap().getWidth());
        assertTrue(thumbnails[1].getDrawable() instanceof ColorDrawable);
        // Tapping the second row starts FullscreenActivity at b, with all three paths in list
        // order as the playlist.
        rows(d).getChildAt(1).performClick();
        Intent i = shadowOf(d).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(b, i.getStringExtra("path"));
        assertEquals(List.of(a, b, c), i.getSerializableExtra("list"));
    }

    // The MediaStore stand-in, keeping the cursors of the queries that have a selection (the folders').
    public static class Kept extends MediaStoreProvider {
        /**
         * Static, so it outlives a test and is cleared at the test's start; Vector locks each add,
         * since queries may come off the main thread.
         */
        static final List<Cursor> cursors = new Vector<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            Cursor cursor = super.query(uri, projection, selection, args, order);
            if (selection != null) cursors.add(cursor);
            return cursor;
        }
    }

    @Test
    public void allFoldersCountsVideosAndOpensOne() throws Exception {
        Kept.cursors.clear();
        // Registers Kept for the media authority, so from here on the screens' MediaStore queries
        // reach it and get recorded.
        Robolectric.setupContentProvider(Kept.class, "media");
        DrawerActivity d = drawer();
        ((ViewGroup) d.findViewById(R.id.tabs)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        ListView list = d.findViewById(R.id.list_folder);
        for (int n = 0; n < 500 && list.getChildCount() == 0; n++) {
            Thread.sleep(10);
            // This overload also advances the clock by 20 ms, letting delayed work run while the
            // list stays empty.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(texts(d).containsAll(List.of("Clips", "1 videos", "Movies", "2 videos")));
        // There are three selection queries in all, and the screen must already have closed each
        // of their cursors.
        assertEquals(3, Kept.cursors.size());
        for (Cursor cursor : Kept.cursors) assertTrue(cursor.isClosed());
        // Row 1 is Movies, after Clips; the click opens that folder's screen with its bucketname.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity m = AppStart.next(d);
        assertEquals("Movies", m.getIntent().getStringExtra("bucketname"));
        // The fragment's paths hold only the two Movies videos, a then b.
        assertEquals(List.of(a, b), ((VideoListFragment) m.getFragmentManager().findFragmentByTag("FRAGVIEWFILES")).paths);
        assertTrue(texts(m).containsAll(List.of("a.mp4", "b.mp4")));
        assertFalse(texts(m).contains("c.mp4"));
    }

    @Test
    public void folderSelectionCountsShowsInfoAndDeletes() throws Exception {
        Activity m = folder("Movies");
        VideoListFragment f = (VideoListFragment) m.getFragmentManager().findFragmentByTag("FRAGVIEWFILES");
        ViewGroup rows = rows(m);
        // A long click starts selection mode; the action mode's title then counts the selected
        // rows.
        rows.getChildAt(0).performLongClick();
        assertEquals("1", f.actionMode.getTitle());
        rows.getChildAt(1).performClick();
        assertEquals("2", f.actionMode.getTitle());
        f.actionMode.getMenu().performIdentifierAction(R.id.action_info, 0);
        String props = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // Info for both rows shows the count and the summed size, 2048 + 3072 = 5120 bytes.
        assertTrue(props, props.contains("2videos") && props.contains("5120 (bytes)"));
        rows.getChildAt(1).performClick();
        assertEquals("1", f.actionMode.getTitle());
        f.actionMode.getMenu().performIdentifierAction(R.id.action_info, 0);
        Dialog info = ShadowDialog.getLatestDialog();
        // For one video: name, path, 65000 ms as 00:01:05 and 2048 bytes as 2KB.
        assertEquals(List.of("a.mp4", a, "00:01:05", "2KB"), List.of(text(info, R.id.textView),
                text(info, R.id.textView2), text(info, R.id.textView4), text(info, R.id.textView10)));
        // Deselecting the last one ends the selection; that tap plays nothing.
        rows.getChildAt(0).performClick();
        assertNull(f.actionMode);
        // Both the mode object and its flag are reset.
        assertFalse(f.actionModeActive);
        assertNull(shadowOf(m).getNextStartedActivity());

        rows.getChildAt(0).performLongClick();
        // Delete asks first; BUTTON_POSITIVE confirms, and both the file and its MediaStore row
        // must then be gone.
        f.actionMode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        click(BUTTON_POSITIVE);
        assertFalse(new File(a).exists());
        try (Cursor row = app.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, "_data=?", new String[]{a}, null)) {
            assertEquals(0, row.getCount());
        }
        assertEquals("Successfully Deleted", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // Closing the success dialog leaves one row, b, whose file is untouched and whose info now
        // shows its path.
        click(BUTTON_POSITIVE);
        assertEquals(1, rows.getChildCount());
        assertTrue(new File(b).exists());
        rows.getChildAt(0).performLongClick();
        f.actionMode.getMenu().performIdentifierAction(R.id.action_info, 0);
        assertEquals(b, text(ShadowDialog.getLatestDialog(), R.id.textView2));
    }

    @Test
    public void themeColourAppliesNowAndAtNextStart() throws Exception {
        DrawerActivity d = drawer();
        // Row 1 of the theme list stores "Red" under the key color in the theme preferences.
        pick(d, R.id.player_theme, 1);
        assertEquals("Red", app.getSharedPreferences("theme", 0).getString("color", null));
        // Checks the open drawer and a newly started one, so the colour applies at once and is
        // also read back at start.
        for (DrawerActivity s : new DrawerActivity[]{d, drawer()}) {
            assertEquals(app.getColor(R.color.colorPrimaryRed), ((ColorDrawable) s.toolbar.getBackground()).getColor());
            assertEquals(app.getColor(R.color.colorPrimaryDarkRed), s.getWindow().getStatusBarColor());
        }
    }

    @Test
    public void viewAsGridOrListRebuildsTheTabs() throws Exception {
        DrawerActivity d = drawer();
        String[] modes = {"grid", "list"};
        // Row 0 of the view menu is grid and row 1 is list; grid gives the row container 1 child
        // with vertical items, and list gives 3 children with horizontal items.
        int[] rowCount = {1, 3};
        int[] orientation = {LinearLayout.VERTICAL, LinearLayout.HORIZONTAL};
        for (int i = 0; i < 2; i++) {
            pick(d, R.id.player_view, i);
            assertEquals(modes[i], app.getSharedPreferences("prefsortby", 0).getString("viewby", null));
            assertEquals(rowCount[i], rows(d).getChildCount());
            ViewGroup item = d.findViewById(R.id.itemrootlayout);
            assertEquals(orientation[i], ((LinearLayout) item.getChildAt(0)).getOrientation());
        }
    }

    @Test
    public void storagePermissionIsAskedAndTabsFollowTheAnswer() throws Exception {
        shadowOf(app).denyPermissions(READ_EXTERNAL_STORAGE);
        DrawerActivity d = drawer();
        ViewGroup tabs = d.findViewById(R.id.tabs);
        // Without the permission no tabs are built; the first dialog explains, and its positive
        // button sends request 1233.
        assertEquals(0, tabs.getChildCount());
        click(BUTTON_POSITIVE);
        PermissionsRequest r = shadowOf(d).getLastRequestedPermission();
        assertEquals(1233, r.requestCode);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE}, r.requestedPermissions);
        // -1 is PackageManager.PERMISSION_DENIED and 0 is PERMISSION_GRANTED; a denial leaves the
        // tabs empty, while a grant builds both tabs and fills the media list.
        d.onRequestPermissionsResult(1233, r.requestedPermissions, new int[]{-1});
        assertEquals(0, tabs.getChildCount());
        // Granted in the shadow too, so any later permission check agrees with the result passed
        // in.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        d.onRequestPermissionsResult(1233, r.requestedPermissions, new int[]{0});
        assertEquals(2, tabs.getChildCount());
        assertTrue(texts(d).contains("a.mp4"));
    }

    @Test
    public void backOnPlayerScreensAsksRateOrExit() throws Exception {
        // The same rate-or-exit dialog is checked on the drawer and on a folder screen.
        for (Activity s : new Activity[]{drawer(), folder("Clips")}) {
            s.onBackPressed();
            // The positive button opens the app's market page and keeps the screen open; the
            // negative one finishes it.
            click(BUTTON_POSITIVE);
            Intent i = shadowOf(s).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, i.getAction());
            assertEquals("market://details?id=" + app.getPackageName(), i.getDataString());
            assertFalse(s.isFinishing());
            s.onBackPressed();
            click(BUTTON_NEGATIVE);
            assertTrue(s.isFinishing());
        }
        // With checkActivities(true) the market intent resolves to nothing, so the rate menu item
        // falls back to a toast.
        shadowOf(app).checkActivities(true);
        DrawerActivity d = drawer();
        shadowOf(d).clickMenuItem(R.id.player_rate);
        assertEquals("No app store found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoItemSurvivesAParcel() {
        VideoItem v = new VideoItem(7, b, MediaType.VIDEO, 3725000);
        v.size = 3072;
        Parcel p = Parcel.obtain();
        v.writeToParcel(p, 0);
        // Rewinds to position 0 so that CREATOR reads from the start of what was written.
        p.setDataPosition(0);
        VideoItem r = VideoItem.CREATOR.createFromParcel(p);
        // The boxed types must match: duration and size compare as Long, so 3725000L and 3072L,
        // and id compares as Integer.
        assertEquals(List.of(7, b, 3725000L, 3072L), List.of(r.id, r.path, r.duration, r.size));
    }
}
