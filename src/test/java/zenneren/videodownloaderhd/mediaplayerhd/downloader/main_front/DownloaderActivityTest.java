/*
 * Robolectric tests of the downloader screen: the search bar, the quick links, ad-filter updates
 * and host matching, page downloads, and the Downloads, History, WhatsApp and settings views. Most
 * tests open the activity through start, which can stamp the ad-filter update date as today first
 * so that no update dialog appears. Ad-filter lists and downloads are served by a local
 * HttpServer, which stop closes after every test. Helpers find the page WebView as the first child
 * of main_content and locate tabs and rows by their visible text. Each step that queues work is
 * followed by idle so that posted UI changes land before the next assertion.
 */
package zenneren.videodownloaderhd.mediaplayerhd.downloader.main_front;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.os.Environment.DIRECTORY_DOWNLOADS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.core.common.ui.browser.AdBlocker;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import zenneren.videodownloaderhd.mediaplayerhd.AppStart;
import zenneren.videodownloaderhd.mediaplayerhd.R;
import zenneren.videodownloaderhd.mediaplayerhd.downloader.download_manager.DownloadManager;
import zenneren.videodownloaderhd.mediaplayerhd.downloader.whatsapp_module.WhatsappStatusView;
import zenneren.videodownloaderhd.mediaplayerhd.player.FullscreenActivity;

@RunWith(RobolectricTestRunner.class)
public class DownloaderActivityTest {
    /**
     * Same day pattern as the stored "adFiltersLastUpdated" value, so storing DAY marks the
     * filters as updated today.
     */
    static final String DAY = new SimpleDateFormat("dd MM yyyy", Locale.getDefault()).format(new Date());
    /**
     * Covers each line form the parser must handle: a comment line, a blank line, two IP-prefixed
     * hosts (one mixed-case with a trailing comment) and a bare host with surrounding spaces. The
     * expected result is three lowercase hosts.
     */
    static final String LIST = "# ad hosts\n\n0.0.0.0 ads.example\n127.0.0.1 Track.example # x\n  plain.example  \n";
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Preferences file shared with the activity; tests write the filter URL and update date into
     * it before starting.
     */
    SharedPreferences prefs = app.getSharedPreferences("settings", 0);
    HttpServer server;
    ActivityController<DownloaderActivity> run;

    @After
    public void stop() {
        // Runs after each test; tests that stop the server themselves null the field so it is not
        // stopped twice.
        if (server != null) server.stop(0);
    }

    String serve(String body) throws Exception {
        // Port 0 lets the OS pick a free port, which is read back when building the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            // Every path gets the same 200 reply; body.length() equals the byte count only because
            // the bodies used are ASCII.
            x.sendResponseHeaders(200, body.length());
            x.getResponseBody().write(body.getBytes());
            x.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    DownloaderActivity start(String day) {
        // A null day leaves the stored date as it is, so a missing or old date can trigger the
        // startup filter update.
        if (day != null) prefs.edit().putString("adFiltersLastUpdated", day).commit();
        run = Robolectric.buildActivity(DownloaderActivity.class).setup();
        DownloaderActivity a = run.get();
        idle();
        return a;
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    static WebView web(DownloaderActivity a) {
        // The WebView is expected to be the first child of main_content; other views may be added
        // after it.
        return (WebView) ((ViewGroup) a.findViewById(R.id.main_content)).getChildAt(0);
    }

    static String url(DownloaderActivity a) {
        return shadowOf(web(a)).getLastLoadedUrl();
    }

    static View find(View v, String text) {
        // Depth-first search that returns the first view whose text equals the given text exactly,
        // or null if none matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static void tap(DownloaderActivity a, int root, String text) {
        find(a.findViewById(root), text).performClick();
        idle();
    }

    static List<String> shown(DownloaderActivity a) {
        return AppStart.texts(a.findViewById(R.id.list), new ArrayList<>());
    }

    static Intent tapRow(DownloaderActivity a, int row) {
        ListView list = a.findViewById(R.id.list);
        // The row index serves as both position and id, which is enough for a plain list adapter.
        list.performItemClick(list.getChildAt(row), row, row);
        idle();
        // Returns the intent the row started, or null if tapping it only changed the page.
        return shadowOf(a).getNextStartedActivity();
    }

    static void waitGone(AlertDialog d) throws InterruptedException {
        // Polls up to 250 × 20 ms = 5 s, idling each time so the background update's dismissal can
        // reach the main thread.
        for (int i = 0; i < 250 && d.isShowing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertFalse(d.isShowing());
    }

    static void assertBlocks(DownloaderActivity a) {
        WebView w = web(a);
        WebViewClient c = shadowOf(w).getWebViewClient();
        // A non-null response means the client served the request itself instead of letting it
        // load. cdn.ads.example shows that subdomains of a listed host are caught as well.
        assertNotNull(c.shouldInterceptRequest(w, request("http://ads.example/a.js")));
        assertNotNull(c.shouldInterceptRequest(w, request("https://cdn.ads.example/b")));
        assertNull(c.shouldInterceptRequest(w, request("https://example.org/")));
    }

    static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, args) -> Uri.parse(url));
    }

    @Test
    public void searchBarLoadsAddressOrSearchAndCancelShowsWithText() {
        DownloaderActivity a = start(DAY);
        EditText bar = a.findViewById(R.id.et_search_bar);
        View cancel = a.findViewById(R.id.btn_search_cancel);
        assertEquals(View.GONE, cancel.getVisibility());
        bar.setText("example.com");
        assertEquals(View.VISIBLE, cancel.getVisibility());
        a.findViewById(R.id.btn_search).performClick();
        assertEquals("http://example.com", url(a));
        bar.setText("cats and dogs");
        // Action code 2 is EditorInfo.IME_ACTION_GO, which must load the same way as the search
        // button.
        bar.onEditorAction(2);
        // Text with spaces becomes a search: the spaces are encoded as %20.
        assertEquals("https://google.com/search?q=cats%20and%20dogs", url(a));
        cancel.performClick();
        assertEquals("", bar.getText().toString());
        assertEquals(View.GONE, cancel.getVisibility());
        // Searching while the Downloads tab is open must close the list, show the page again and
        // select Home.
        tap(a, R.id.nav_view, "Downloads");
        bar.setText("example.org");
        a.findViewById(R.id.btn_search).performClick();
        idle();
        assertEquals("http://example.org", url(a));
        assertNull(a.findViewById(R.id.list));
        assertEquals(View.VISIBLE, web(a).getVisibility());
        assertTrue(find(a.findViewById(R.id.nav_view), "Home").isSelected());
    }

    @Test
    public void addressRuleKeepsHttpAddsItOrSearchesOnBothEntries() {
        DownloaderActivity a = start(DAY);
        EditText bar = a.findViewById(R.id.et_search_bar);
        String[][] cases = {{"http://example.com/a", "http://example.com/a"}, {"https://vimeo.com", "https://vimeo.com"},
                {"m.example.org/v", "http://m.example.org/v"}, {"a&b c", "https://google.com/search?q=a%26b%20c"}};
        for (String[] c : cases) {
            bar.setText(c[0]);
            a.findViewById(R.id.btn_search).performClick();
            assertEquals(c[1], url(a));
            // Resetting to about:blank makes the editor-action load observable even when it
            // produces the same URL as the button.
            web(a).loadUrl("about:blank");
            bar.onEditorAction(2);
            assertEquals(c[1], url(a));
        }
        web(a).loadUrl("about:blank");
        // Action code 6 is EditorInfo.IME_ACTION_DONE, which must not trigger a load.
        bar.onEditorAction(6);
        assertEquals("about:blank", url(a));
    }

    @Test
    public void quickLinkLoadsSiteAndLaunchLinkOrPageStaysOnReturn() {
        DownloaderActivity a = start(DAY);
        // The first page after launch is expected to be Dailymotion.
        assertEquals("https://www.dailymotion.com", url(a));
        tap(a, R.id.rvVideoSitesList, "Vimeo");
        assertEquals("https://vimeo.com", url(a));
        // A full stop-and-return cycle must not reload the start page over the chosen site.
        run.pause().stop().restart().start().resume();
        assertEquals("https://vimeo.com", url(a));
        // A VIEW intent's data URI is opened in place of the default start page.
        run = Robolectric.buildActivity(DownloaderActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/v"))).setup();
        assertEquals("https://example.org/v", url(run.get()));
        web(run.get()).loadUrl("https://example.org/w");
        // On return, the page the user moved to must stay; the launch URI is not loaded again.
        run.pause().stop().restart().start().resume();
        assertEquals("https://example.org/w", url(run.get()));
    }

    @Test
    public void adFiltersUpdateOnDaysFirstStartAndKeepOldOnFailure() throws Exception {
        // Points the filter download at the local server that serves LIST.
        prefs.edit().putString("adFiltersUrl", serve(LIST)).commit();
        DownloaderActivity a = start(null);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The update dialog must not be cancelable, and it shows the fixed waiting message.
        assertFalse(shadowOf(d).isCancelable());
        assertEquals("Updating. Please wait...", shadowOf(d).getMessage().toString());
        waitGone(d);
        assertEquals(DAY, prefs.getString("adFiltersLastUpdated", null));
        assertBlocks(a);
        int dialogs = ShadowDialog.getShownDialogs().size();
        start(null);
        // A second start on the same day must show no new dialog, because the stored date already
        // matches DAY.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // With the server gone and the date cleared, the next update must fail without stamping a
        // date while the earlier hosts still block.
        server.stop(0);
        server = null;
        prefs.edit().remove("adFiltersLastUpdated").commit();
        DownloaderActivity c = start(null);
        waitGone(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(prefs.getString("adFiltersLastUpdated", null));
        assertBlocks(c);
    }

    @Test
    public void filterListParsingAndHostMatching() throws Exception {
        AdBlocker b = new AdBlocker(app);
        b.update(AdBlocker.parse(new ByteArrayInputStream(LIST.getBytes())));
        // Parsing lowercases hosts and drops comments, blank lines and the leading IP addresses.
        assertEquals(Set.of("ads.example", "track.example", "plain.example"), b.hosts);
        // A fresh blocker still matches, so the hosts set by update must outlast the instance.
        b = new AdBlocker(app);
        for (String ad : new String[]{"http://ads.example/", "https://x.y.ads.example/a", "HTTP://TRACK.example", "http://plain.example"})
            assertTrue(ad, b.isAd(ad));
        // Matching is by whole domain labels: "badads.example" and "ads.example.org" share text
        // with a listed host but are not subdomains of one, and text that is not a URL never
        // matches.
        for (String ok : new String[]{"http://badads.example/", "http://ads.example.org/", "http://example/", "no url"})
            assertFalse(ok, b.isAd(ok));
    }

    @Test
    public void pageDownloadLandsInDownloadFolder() throws Exception {
        String base = serve("video bytes");
        DownloaderActivity a = start(DAY);
        // The 11 passed as content length is the byte size of "video bytes"; the file name is
        // taken from the URL path.
        shadowOf(web(a)).getDownloadListener().onDownloadStart(base + "clip.mp4", "ua", null, "video/mp4", 11);
        Intent i = shadowOf(app).getNextStartedService();
        assertEquals(DownloadManager.class.getName(), i.getComponent().getClassName());
        DownloadManager s = Robolectric.buildService(DownloadManager.class, i).create().startCommand(0, 1).get();
        // Shutting the executor down and then waiting lets the queued download finish before the
        // file is read.
        s.executor.shutdown();
        assertTrue(s.executor.awaitTermination(10, TimeUnit.SECONDS));
        File f = new File(app.getExternalFilesDir(DIRECTORY_DOWNLOADS), "clip.mp4");
        assertEquals("video bytes", new String(Files.readAllBytes(f.toPath())));
    }

    @Test
    public void downloadsTabListsFilesAndPlaysOne() throws Exception {
        File f = new File(app.getExternalFilesDir(DIRECTORY_DOWNLOADS), "clip.mp4");
        // Five zero bytes are enough for the file to be listed.
        Files.write(f.toPath(), new byte[5]);
        DownloaderActivity a = start(DAY);
        tap(a, R.id.nav_view, "Downloads");
        assertEquals("clip.mp4", shown(a).get(0));
        Intent i = tapRow(a, 0);
        assertEquals(FullscreenActivity.class.getName(), i.getComponent().getClassName());
        // The player receives the file's absolute path in the "path" extra.
        assertEquals(f.getPath(), i.getStringExtra("path"));
        // Back from the player leaves the tab open.
        run.pause().stop().restart().start().resume();
        idle();
        assertEquals("clip.mp4", shown(a).get(0));
    }

    @Test
    public void historyListsNewestFirstAndReopensPage() {
        DownloaderActivity a = start(DAY);
        WebView w = web(a);
        // Each finished page is recorded in history.
        shadowOf(w).getWebViewClient().onPageFinished(w, "https://a.example/");
        shadowOf(w).getWebViewClient().onPageFinished(w, "https://b.example/");
        tap(a, R.id.nav_view, "History");
        List<String> s = shown(a);
        // The newer page must appear above the older one.
        assertTrue(s.indexOf("https://b.example/") >= 0 && s.indexOf("https://b.example/") < s.indexOf("https://a.example/"));
        // Row 1 is the older entry, and tapping it reloads that page and leaves the history list.
        tapRow(a, 1);
        assertEquals("https://a.example/", url(a));
        assertNull(a.findViewById(R.id.list));
        assertEquals(View.VISIBLE, w.getVisibility());
        assertTrue(find(a.findViewById(R.id.nav_view), "Home").isSelected());
    }

    @Test
    public void whatsappAsksPermissionThenListsStatusesAndPlaysOne() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        dir.mkdirs();
        File status = new File(dir, "s1.mp4");
        Files.write(status.toPath(), new byte[5]);
        // The .nomedia marker sits in the same folder and must be left out of the list.
        new File(dir, ".nomedia").createNewFile();
        DownloaderActivity a = start(DAY);
        tap(a, R.id.nav_view, "WhatsApp");
        PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE}, r.requestedPermissions);
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        // 0 is PackageManager.PERMISSION_GRANTED; the result is passed in by hand because
        // Robolectric does not answer permission requests.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{0});
        idle();
        assertEquals(List.of("s1.mp4"), shown(a).subList(0, 1));
        assertFalse(shown(a).contains(".nomedia"));
        Intent i = tapRow(a, 0);
        assertEquals(status.getPath(), i.getStringExtra("path"));
        // The "format" extra carries the file extension, dot included.
        assertEquals(".mp4", i.getStringExtra("format"));
        ShadowVideoView v = shadowOf((android.widget.VideoView) AppStart.show(i).findViewById(R.id.vv_video));
        assertEquals(status.getPath(), v.getVideoPath());
        // The player must load the status file and start playing it at once.
        assertEquals(ShadowVideoView.START, v.getCurrentVideoState());
    }

    @Test
    public void settingsShowsDateHidesBarAndUpdates() throws Exception {
        DownloaderActivity a = start(DAY);
        // Written after start so the startup check saw today's date and no update ran; only the
        // settings button then triggers one.
        prefs.edit().putString("adFiltersLastUpdated", "01 01 2000").putString("adFiltersUrl", serve(LIST)).commit();
        a.findViewById(R.id.btn_settings).performClick();
        idle();
        // Settings hides the bottom navigation while it is open.
        assertEquals(View.GONE, a.findViewById(R.id.nav_view).getVisibility());
        TextView date = a.findViewById(R.id.tv_filters_updated);
        assertTrue(date.getText().toString().contains("01 01 2000"));
        a.findViewById(R.id.btn_update_filters).performClick();
        waitGone(ShadowAlertDialog.getLatestAlertDialog());
        // A successful update replaces the shown date with today's.
        assertTrue(date.getText().toString().contains(DAY));
        assertBlocks(a);
    }

    @Test
    public void backClosesOverlaysThenGoesBackAPageThenFinishes() {
        DownloaderActivity a = start(DAY);
        View nav = a.findViewById(R.id.nav_view);
        tap(a, R.id.nav_view, "Downloads");
        a.onBackPressed();
        idle();
        // The first Back only closes the open tab and returns to the page with Home selected.
        assertNull(a.findViewById(R.id.list));
        assertTrue(find(nav, "Home").isSelected());
        assertEquals(View.VISIBLE, web(a).getVisibility());
        // Runs once over the plain page and once over the History tab: one Back from settings must
        // close settings and any tab beneath it.
        for (boolean overTab : new boolean[]{false, true}) {
            if (overTab) tap(a, R.id.nav_view, "History");
            a.findViewById(R.id.btn_settings).performClick();
            idle();
            a.onBackPressed();
            idle();
            assertNull(a.findViewById(R.id.tv_filters_updated));
            assertNull(a.findViewById(R.id.list));
            assertEquals(View.VISIBLE, nav.getVisibility());
            assertEquals(View.VISIBLE, web(a).getVisibility());
        }
        shadowOf(web(a)).pushEntryToHistory("https://www.dailymotion.com");
        shadowOf(web(a)).pushEntryToHistory("https://vimeo.com");
        a.onBackPressed();
        // With page history present, Back goes back one page instead of finishing.
        assertEquals(1, shadowOf(web(a)).getGoBackInvocations());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        // With one entry left there is nothing to go back to, so the next Back finishes the
        // activity.
        assertTrue(a.isFinishing());
    }
}
