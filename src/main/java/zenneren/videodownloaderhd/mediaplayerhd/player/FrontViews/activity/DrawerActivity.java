/*
 * Sets up the player's home screen: a toolbar and status bar coloured from the saved theme, above
 * a tab strip bound to a view pager of media pages. onCreate reads the "theme" preferences file to
 * pick the colours. It builds the pager straight away only when storage permission is already
 * held; otherwise the pager is built once the permission result comes back. The options menu opens
 * theme and view-mode pickers, whose choices are handled by listeners given this activity. Back
 * shows the inherited rate-or-exit dialog, but with drawer-specific listeners.
 */
package zenneren.videodownloaderhd.mediaplayerhd.player.FrontViews.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

import app.gallery.GalleryHelper;
import app.gallery.adapter.MediaPagerAdapter;
import app.ui.gallery.DrawerActionListener;
import app.ui.gallery.DrawerExitListener;
import app.ui.gallery.ThemeColorListener;
import app.ui.gallery.ViewModeListener;

import zenneren.videodownloaderhd.mediaplayerhd.R;

/**
 * The player's home: tabs "All Media" and "All Folders" under a toolbar in the chosen colour.
 */
public class DrawerActivity extends MenuActivity {
    /**
     * Static, so it holds the adapter from the most recent buildPager call across instances; each
     * call replaces it.
     */
    public static MediaPagerAdapter pagerAdapter;
    /**
     * Opened in onCreate on the "theme" file, so it is null before onCreate runs.
     */
    public SharedPreferences.Editor themeEditor;
    /**
     * Opened in onCreate on the "prefsortby" file.
     */
    public SharedPreferences.Editor sortEditor;
    /**
     * Holds whichever options dialog was shown last; each menu pick overwrites it.
     */
    public Dialog dialog;
    public Toolbar toolbar;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    /**
     * Position is the link between a saved name and its colour pair: index i here selects row i of
     * COLOR_IDS. The same order is the order of items in the theme dialog.
     */
    private static final String[] COLORS = {"Default", "Red", "Green", "Brown"};
    // Toolbar and status bar colours for each name in COLORS, as ThemeColorListener sets them.
    private static final int[][] COLOR_IDS = {
            {R.color.colorPrimary, R.color.colorPrimaryDark},
            {R.color.colorPrimaryRed, R.color.colorPrimaryDarkRed},
            {R.color.colorPrimaryGreen, R.color.colorPrimaryDarkGreen},
            {R.color.colorPrimary3, R.color.colorPrimaryDark3}};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        setActionBar(toolbar);
        SharedPreferences themePrefs = getSharedPreferences("theme", MODE_PRIVATE);
        themeEditor = themePrefs.edit();
        sortEditor = getSharedPreferences("prefsortby", MODE_PRIVATE).edit();
        // The saved name is looked up by position and defaults to "Default". For example, "Green"
        // is at index 2, which picks colorPrimaryGreen for the toolbar and colorPrimaryDarkGreen
        // for the status bar.
        int[] colors = COLOR_IDS[Arrays.asList(COLORS).indexOf(themePrefs.getString("color", "Default"))];
        toolbar.setBackgroundColor(getColor(colors[0]));
        // Without this window flag, the status bar colour set next would not be drawn.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getColor(colors[1]));
        // Without permission the tabs stay empty here; onRequestPermissionsResult builds them
        // after a grant.
        if (GalleryHelper.checkStoragePermission(this)) {
            buildPager();
        }
    }

    /**
     * Builds a fresh adapter on the support fragment manager and links the tabs to the pager. The
     * tab titles come from the adapter.
     */
    private void buildPager() {
        pagerAdapter = new MediaPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    // Request 1233 is the storage permission asked by StoragePermissionListener.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A result array can be empty when the request is interrupted, so the length is checked
        // before reading the first entry; denials and other request codes leave the pager unbuilt.
        if (requestCode == 1233 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            buildPager();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.player_drawer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each of the three handled items returns true below; any other item is passed to the
        // superclass.
        if (id == R.id.player_theme) {
            dialog = new AlertDialog.Builder(this).setTitle("Theme colour")
                    .setItems(COLORS, new ThemeColorListener(this)).show();
        } else if (id == R.id.player_view) {
            dialog = new AlertDialog.Builder(this).setTitle("View as")
                    .setItems(new String[]{"Grid", "List"}, new ViewModeListener(this)).show();
        } else if (id == R.id.player_rate) {
            openMarket(this);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Replaces MenuActivity's listeners with drawer ones; the dialog text and buttons stay the
        // same.
        showExitDialog(new DrawerActionListener(this), new DrawerExitListener(this));
    }
}
