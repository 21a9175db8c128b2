/*
 * Robolectric tests of the app's entry screens: the splash, the dashboard tiles and share button,
 * the exit screen, a native-ad view, and two layout helpers. Most tests first register the content
 * providers through AppStart.host and build a screen through setup. They then click a view and
 * read the next started intent through started, which drains the main looper first so that posted
 * work has run. A few tests change process-wide state, such as the lifecycle counters or the
 * security manager, and restore it in a finally block.
 */
package zenneren.videodownloaderhd.mediaplayerhd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;
import com.google.android.material.appbar.AppBarLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import zenneren.videodownloaderhd.mediaplayerhd.downloader.main_front.DownloaderActivity;
import zenneren.videodownloaderhd.mediaplayerhd.downloader.utils.CustomText;
import zenneren.videodownloaderhd.mediaplayerhd.downloader.utils.FixScrollingFooterBehaviour;
import zenneren.videodownloaderhd.mediaplayerhd.player.FrontViews.activity.DrawerActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Idling first lets delayed or posted navigation run. getNextStartedActivity also consumes the
     * intent, so a second call sees only later starts.
     */
    static Intent started(Activity a) {
        ShadowLooper.idleMainLooper();
        return shadowOf(a).getNextStartedActivity();
    }

    static String name(Intent i) {
        // Returns null both when nothing was started and when the intent carries no explicit
        // component, so assertEquals fails instead of throwing.
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    static Activity dashboard() {
        AppStart.host();
        // setup runs create, start, postCreate, resume and visible, so the tile click listeners
        // are attached before any click.
        return Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return started(a);
    }

    @Test
    public void splashOpensDashboardWhenTheAdFails() {
        AppStart.host();
        Activity s = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash is expected to move to the dashboard and also finish itself, so it is not
        // left on the back stack.
        assertEquals(DashboardActivity.class.getName(), name(started(s)));
        assertTrue(s.isFinishing());
    }

    @Test
    public void splashInBackgroundOpensNothingUntilItIsInFront() throws Exception {
        AppStart.host();
        // These private fields are ProcessLifecycleOwner's counts of started and resumed
        // activities; they are read by reflection so they can be zeroed and restored.
        Field f = ProcessLifecycleOwner.class.getDeclaredField("started"), g = ProcessLifecycleOwner.class.getDeclaredField("resumed");
        f.setAccessible(true);
        g.setAccessible(true);
        int a = f.getInt(ProcessLifecycleOwner.get()), b = g.getInt(ProcessLifecycleOwner.get());
        ProcessLifecycleOwner.get().update(-a, -b); // other tests' activities may still count as started; the splash is created, not started
        try {
            ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).create();
            // With the counts zeroed the process counts as backgrounded, so a splash that is only
            // created must neither start the dashboard nor finish.
            assertNull(started(c.get()));
            assertFalse(c.get().isFinishing());
            c.start().resume();
            assertEquals(DashboardActivity.class.getName(), name(started(c.get())));
            // Pausing and stopping balance the counts that start and resume added, so the restore
            // in finally puts back the original values.
            c.pause().stop();
        } finally {
            // Runs even when an assertion fails, so later tests see the original counts.
            ProcessLifecycleOwner.get().update(a, b);
        }
    }

    @Test
    public void downloaderTileOpensDownloader() {
        Activity d = dashboard();
        assertEquals(DownloaderActivity.class.getName(), name(click(d, R.id.rlvd)));
    }

    @Test
    public void playerTileOpensDrawer() {
        Activity d = dashboard();
        assertEquals(DrawerActivity.class.getName(), name(click(d, R.id.rlvideoplayer)));
    }

    @Test
    public void shareSendsStoreLink() {
        Activity d = dashboard();
        Intent i = click(d, R.id.ivshare);
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("text/plain", i.getType());
        assertEquals("https://play.google.com/store/apps/details?id=" + d.getPackageName(), i.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backOpensExitWhoseRateOpensStoreOrToasts() throws Exception {
        Activity d = dashboard();
        d.onBackPressed();
        Intent i = started(d);
        assertEquals(ExitActivity.class.getName(), name(i));
        ExitActivity e = (ExitActivity) AppStart.show(i);
        i = click(e, R.id.btnrate);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://details?id=" + e.getPackageName(), i.getDataString());
        // Makes Robolectric throw ActivityNotFoundException for intents that no activity resolves,
        // so the second Rate click starts nothing and the toast path runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(click(e, R.id.btnrate));
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitButtonClosesTheApp() throws Exception {
        Activity e = AppStart.show(new Intent(RuntimeEnvironment.getApplication(), ExitActivity.class));
        SecurityManager old = System.getSecurityManager();
        // Starts at -1 so the assertion can tell a missing exit call apart from exit status 0.
        int[] code = {-1};
        System.setSecurityManager(new SecurityManager() {
            // An empty check lets every other permission pass, including the later restore of the
            // old manager.
            @Override public void checkPermission(java.security.Permission p) {}
            // Records the status and throws, so System.exit never stops the test JVM.
            @Override public void checkExit(int status) { code[0] = status; throw new SecurityException(); }
        });
        try {
            e.findViewById(R.id.btnexit).performClick();
        } finally {
            System.setSecurityManager(old);
        }
        assertEquals(0, code[0]);
        assertTrue(e.isFinishing());
    }

    @Test
    public void nativeAdFillsOnlyItsAssets() throws Exception {
        ExitActivity e = (ExitActivity) AppStart.show(new Intent(RuntimeEnvironment.getApplication(), ExitActivity.class));
        UnifiedNativeAdView v = (UnifiedNativeAdView) e.getLayoutInflater().inflate(R.layout.nativeadview, null);
        // Only headline and body are filled in, so every other asset should come out hidden.
        UnifiedNativeAdImpl ad = new UnifiedNativeAdImpl();
        ad.engine.headline = "Head";
        ad.body = "Body";
        e.populateNativeAd(ad, v);
        assertEquals("Head", ((TextView) v.findViewById(R.id.ad_headline)).getText().toString());
        TextView body = v.findViewById(R.id.ad_body);
        assertEquals("Body", body.getText().toString());
        assertEquals(View.VISIBLE, body.getVisibility());
        // Each asset left unset in the ad must be GONE rather than blank and visible.
        for (int id : new int[]{R.id.ad_price, R.id.ad_store, R.id.ad_call_to_action, R.id.ad_app_icon, R.id.ad_stars, R.id.ad_advertiser})
            assertEquals(View.GONE, v.findViewById(id).getVisibility());
    }

    @Test
    public void footerPaddedByUnscrolledRangeAndFontFromAsset() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        AppBarLayout bar = new AppBarLayout(c, null) {
            // A fixed range of 200 makes the expected padding computable: with the bar's top at
            // -50, 200 - 50 = 150 px is still unscrolled.
            @Override public int getTotalScrollRange() { return 200; }
        };
        bar.setTop(-50);
        View child = new View(c);
        FixScrollingFooterBehaviour b = new FixScrollingFooterBehaviour();
        CoordinatorLayout p = new CoordinatorLayout(c, null);
        assertTrue(b.onDependentViewChanged(p, child, bar));
        assertEquals(150, child.getPaddingBottom());
        // A second call with the same bar position is expected to return false, meaning the
        // padding did not change.
        assertFalse(b.onDependentViewChanged(p, child, bar));
        Typeface t = new CustomText(c, null).getTypeface();
        // The font is expected to come from the asset file, which the shadow typeface reports as
        // its family name.
        assertEquals("fonts/bree_serif.ttf", shadowOf(t).getFontDescription().getFamilyName());
    }
}
