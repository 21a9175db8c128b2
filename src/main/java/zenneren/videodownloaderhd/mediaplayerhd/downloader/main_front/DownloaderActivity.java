/*
 * Hosts the app's main screen: a browser fragment kept under the tag "BM", plus Downloads,
 * History, Whatsapp and Settings fragments that are added to R.id.main_content by tag and later
 * found and removed by that same tag. The bottom navigation, the settings button and the back key
 * switch between these screens. Each show path removes the other tagged fragments, then hides and
 * pauses the browser, while going home removes them and shows the browser again. Search bar text,
 * submitted by button or by the keyboard's Go action, becomes a link or a web search that the
 * browser loads. onCreate must run first, because every handler uses the fragmentManager and
 * browserFragment it sets; onStart loads a launch link and refreshes ad filters when the stored
 * update day differs from today.
 */
package zenneren.videodownloaderhd.mediaplayerhd.downloader.main_front;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.ui.browser.AdBlocker;
import app.core.common.ui.browser.AdFilterUpdater;
import app.core.common.ui.browser.BrowserFragment;
import app.core.common.ui.downloads.list.DownloadsFragment;
import app.core.common.ui.history.HistoryFragment;
import app.core.common.ui.home.SearchTextWatcher;
import app.core.common.ui.home.SettingsFragment;
import app.core.common.ui.home.VideoSitesAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import zenneren.videodownloaderhd.mediaplayerhd.Ns_App;
import zenneren.videodownloaderhd.mediaplayerhd.R;
import zenneren.videodownloaderhd.mediaplayerhd.downloader.whatsapp_module.WhatsappFragment;

public class DownloaderActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Home removes all three tagged content fragments and shows the browser. The other items defer
     * to the static show methods, which remove the other two fragments themselves. Returning true
     * makes the tapped item display as selected.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    hideDownloads();
                    hideHistory();
                    hideWhatsapp();
                    browserFragment.showBrowser();
                    break;
                case R.id.navigation_downloads:
                    showDownloads(DownloaderActivity.this);
                    break;
                case R.id.navigation_history:
                    showHistory(DownloaderActivity.this);
                    break;
                case R.id.navigation_whatsapp:
                    showWhatsapp(DownloaderActivity.this);
                    break;
            }
            return true;
        }
    };

    /**
     * Callback held on Ns_App.instance. onBackPressed calls it so the current screen can handle
     * the back key, and finishes the activity only on the browser path when none is set.
     */
    public interface OnBackListener{
        void onBack();
    }
    public ImageView adsButton,searchCancelButton, searchButton;
    public BottomNavigationView bottomNav;
    public RelativeLayout  toolbar;
    /**
     * Receives every permission result forwarded by onRequestPermissionsResult, which uses it
     * without a check, so it has to be assigned before any result arrives.
     */
    public ActivityCompat.OnRequestPermissionsResultCallback permissionHelper;
    /**
     * Data URI of the launching intent, read in onCreate. When it is non-null, onStart loads it
     * and onResume skips the start page.
     */
    public Uri launchUri;
    public EditText searchBar;
    public FragmentManager fragmentManager;
    /**
     * The "BM" fragment, either found after re-creation or added in onCreate; this class only
     * hides, pauses and shows it and never removes it.
     */
    public BrowserFragment browserFragment;

    //显示下载页面
    public static void showDownloads(DownloaderActivity downloaderActivity) {
        // Removing History and Whatsapp first keeps at most one of the three tagged fragments in
        // main_content. If a Downloads fragment already exists, nothing more happens, so a
        // repeated tap adds no duplicate and leaves the browser untouched.
        downloaderActivity.hideHistory();
        downloaderActivity.hideWhatsapp();
        if (downloaderActivity.fragmentManager.findFragmentByTag("Downloads") == null) {
            downloaderActivity.browserFragment.hideBrowser();
            downloaderActivity.browserFragment.pauseBrowser();
            FragmentManagerImpl fragmentManagerImpl = (FragmentManagerImpl) downloaderActivity.fragmentManager;
            if (fragmentManagerImpl == null) {
                throw null;
            }
            // The transaction is committed without addToBackStack, so the back key does not undo
            // it; onBackPressed clears it by selecting the home item instead.
            FragmentTransaction transaction = new BackStackRecord(fragmentManagerImpl);
            transaction.doAddOp(R.id.main_content, new DownloadsFragment(), "Downloads", FragmentTransaction.OP_ADD);
            transaction.commit();
        }
    }

    //显示历史记录
    public static void showHistory(DownloaderActivity downloaderActivity) {
        // Same pattern as showDownloads for the "History" tag, with Downloads and Whatsapp removed
        // first.
        downloaderActivity.hideDownloads();
        downloaderActivity.hideWhatsapp();
        if (downloaderActivity.fragmentManager.findFragmentByTag("History") == null) {
            downloaderActivity.browserFragment.hideBrowser();
            downloaderActivity.browserFragment.pauseBrowser();
            FragmentManagerImpl fragmentManagerImpl = (FragmentManagerImpl) downloaderActivity.fragmentManager;
            if (fragmentManagerImpl == null) {
                throw null;
            }
            FragmentTransaction transaction = new BackStackRecord(fragmentManagerImpl);
            transaction.doAddOp(R.id.main_content, new HistoryFragment(), "History", FragmentTransaction.OP_ADD);
            transaction.commit();
        }
    }

    /**
     * Same pattern as showDownloads for the "Whatsapp" tag: the other two tagged fragments are
     * removed, and WhatsappFragment is added only when it is absent.
     */
    public static void showWhatsapp(DownloaderActivity downloaderActivity) {
        downloaderActivity.hideDownloads();
        downloaderActivity.hideHistory();
        if (downloaderActivity.fragmentManager.findFragmentByTag("Whatsapp") == null) {
            downloaderActivity.browserFragment.hideBrowser();
            downloaderActivity.browserFragment.pauseBrowser();
            FragmentManagerImpl fragmentManagerImpl = (FragmentManagerImpl) downloaderActivity.fragmentManager;
            if (fragmentManagerImpl == null) {
                throw null;
            }
            FragmentTransaction transaction = new BackStackRecord(fragmentManagerImpl);
            transaction.doAddOp(R.id.main_content, new WhatsappFragment(), "Whatsapp", FragmentTransaction.OP_ADD);
            transaction.commit();
        }
    }

    //点击返回键时间
    @Override
    public void onBackPressed() {
        // The tag lookups decide which screen is on top. With none of the three content fragments
        // present, an open Settings fragment is left through onBack, and the bottom bar that the
        // settings button hid becomes visible again.
        if (this.fragmentManager.findFragmentByTag("Downloads") == null && this.fragmentManager.findFragmentByTag("History") == null && this.fragmentManager.findFragmentByTag("Whatsapp") == null) {
            if (this.fragmentManager.findFragmentByTag("Settings") != null) {
                Ns_App.instance.onBackListener.onBack();
                this.browserFragment.showBrowser();
                this.bottomNav.setVisibility(View.VISIBLE);
                return;
            }
            // On the plain browser, the registered listener takes the key; with no listener set,
            // the activity finishes.
            OnBackListener listener = Ns_App.instance.onBackListener;
            if (listener != null) {
                listener.onBack();
            } else {
                finish();
            }
        } else {
            // A content fragment is open here. Selecting the home item behaves like tapping it, so
            // navigationListener's home case removes all three tagged fragments. Both this path
            // and the Settings path call onBackListener without a null check, so it has to be set
            // while those screens are open.
            Ns_App.instance.onBackListener.onBack();
            this.browserFragment.showBrowser();
            this.bottomNav.setSelectedItemId(R.id.navigation_home);
            this.bottomNav.setVisibility(View.VISIBLE);
        }
    }

    //在这里相应的按钮事件
    @Override
    public void onClick(View view) {
        StringBuilder sb;
        switch(view.getId()) {
            case R.id.btn_search:
                String url = this.searchBar.getText().toString();
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    if (!url.startsWith("http")) {
                        sb = new StringBuilder();
                        sb.append("http://");
                        sb.append(url);
                        url = sb.toString();
                    }
                } else {
                    sb = new StringBuilder();
                    sb.append("https://google.com/search?q=");
                    sb.append(Uri.encode(url));
                    url = sb.toString();
                }
                this.browserFragment.loadUrl(url);
                return;
            case R.id.btn_search_cancel:
                // Only the text is emptied; the loaded page stays.
                this.searchBar.getText().clear();
                return;
            case R.id.btn_settings:
                // Only one Settings fragment is ever added. While it is open, the bottom bar stays
                // GONE until onBackPressed makes it visible again.
                if (this.fragmentManager.findFragmentByTag("Settings") == null) {
                    this.browserFragment.hideBrowser();
                    this.browserFragment.pauseBrowser();
                    this.bottomNav.setVisibility(View.GONE);
                    FragmentManagerImpl fragmentManagerImpl = (FragmentManagerImpl) this.fragmentManager;
                    if (fragmentManagerImpl == null) {
                        throw null;
                    }
                    FragmentTransaction transaction = new BackStackRecord(fragmentManagerImpl);
                    transaction.doAddOp(R.id.main_content, new SettingsFragment(), "Settings", FragmentTransaction.OP_ADD);
                    transaction.commit();
                    return;
                }
                return;
            default:
                return;
        }
    }

    //在这个地方初始化
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both window settings come before setContentView, because requestWindowFeature cannot be
        // applied once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        this.launchUri = getIntent().getData();
        this.fragmentManager = getSupportFragmentManager();
        // Looking up the "BM" tag first reuses the fragment the system restored after re-creation,
        // so a second browser is not added.
        this.browserFragment = (BrowserFragment) getSupportFragmentManager().findFragmentByTag("BM");
        if (this.browserFragment == null) {
            FragmentManagerImpl fragmentManagerImpl = (FragmentManagerImpl) this.fragmentManager;
            if (fragmentManagerImpl == null) {
                throw null;
            }
            FragmentTransaction transaction = new BackStackRecord(fragmentManagerImpl);
            this.browserFragment = new BrowserFragment();
            // Container id 0 adds the fragment without putting its view into any container of this
            // layout.
            transaction.doAddOp(0, this.browserFragment, "BM", FragmentTransaction.OP_ADD);
            transaction.commit();
        }

        BottomNavigationView bottomNav= findViewById(R.id.nav_view);
        bottomNav.setOnNavigationItemSelectedListener(navigationListener);

        // A null tint list makes the bar show each icon's own colors instead of a uniform tint.
        bottomNav.setItemIconTintList(null);
        this.bottomNav = bottomNav;

        this.toolbar = findViewById(R.id.toolbar);

        adsButton = findViewById(R.id.btn_ads);
        adsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        searchCancelButton =  findViewById(R.id.btn_search_cancel);
        searchCancelButton.setOnClickListener(this);

        this.searchButton =  findViewById(R.id.btn_search);

        this.searchBar =  findViewById(R.id.et_search_bar);
        SearchTextWatcher searchBarWatcher = new SearchTextWatcher(this);
        this.searchBar.addTextChangedListener(searchBarWatcher);
        this.searchBar.setOnEditorActionListener(this);

        this.searchButton.setOnClickListener(this);

        findViewById(R.id.btn_settings).setOnClickListener(this);

        //加载视频网站列表
        RecyclerView videoSitesListView = findViewById(R.id.rvVideoSitesList);

        // The video site shortcuts scroll sideways in a single row.
        videoSitesListView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        videoSitesListView.setAdapter(new VideoSitesAdapter(this));

    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        StringBuilder sb;
        // Reacts only to the IME action Go, using the same URL-or-search rule as the search
        // button; returning false lets default handling go on.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            String url = this.searchBar.getText().toString();
            if (Patterns.WEB_URL.matcher(url).matches()) {
                if (!url.startsWith("http")) {
                    sb = new StringBuilder();
                    sb.append("http://");
                    sb.append(url);
                    url = sb.toString();
                }
            } else {
                sb = new StringBuilder();
                sb.append("https://google.com/search?q=");
                sb.append(Uri.encode(url));
                url = sb.toString();
            }
            this.browserFragment.loadUrl(url);
        }
        return false;
    }

    //进入界面后走的开始方法
    @Override
    public void onResume() {
        super.onResume();
        // The start page, only when neither a launch URI nor an earlier page is in the browser.
        if (this.launchUri == null && this.browserFragment.webView.getUrl() == null) {
            this.browserFragment.loadUrl("https://www.dailymotion.com");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Uri uri = this.launchUri;
        // Loaded once; a later start keeps the page the user had open.
        if (uri != null && this.browserFragment.webView.getUrl() == null) {
            this.browserFragment.loadUrl(uri.toString());
        }
        BrowserFragment browser = this.browserFragment;
        AdBlocker adBlocker = browser.adBlocker;
        Context context = browser.getActivity();
        adBlocker.getClass();
        //广告过滤规则当天未更新时才更新
        SharedPreferences sharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // The key holds only the day, as two-digit day, two-digit month and four-digit year
        // separated by spaces in the default locale, so a second start on the same day skips the
        // update.
        String format = new SimpleDateFormat("dd MM yyyy", Locale.getDefault()).format(new Date());
        if (!format.equals(sharedPreferences.getString(context.getString(R.string.adFiltersLastUpdated), ""))) {
            // The user cannot dismiss this dialog. It is handed, together with the preferences and
            // today's string, to the AdFilterUpdater that is started next.
            AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.setMessage("Updating. Please wait...");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            new AdFilterUpdater(adBlocker, dialog, context, sharedPreferences, format).start();
        }
    }

    /**
     * Removes the fragment only if it is present, so calling this while Downloads is not shown
     * does nothing. The removal runs later, because commit is asynchronous.
     */
    public final void hideDownloads() {
        Fragment fragment = this.fragmentManager.findFragmentByTag("Downloads");
        if (fragment != null) {
            FragmentManagerImpl fragmentManagerImpl = (FragmentManagerImpl) this.fragmentManager;
            if (fragmentManagerImpl == null) {
                throw null;
            }
            FragmentTransaction transaction = new BackStackRecord(fragmentManagerImpl);
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    /**
     * Same remove-if-present step for the "History" tag.
     */
    public final void hideHistory() {
        Fragment fragment = this.fragmentManager.findFragmentByTag("History");
        if (fragment != null) {
            FragmentManagerImpl fragmentManagerImpl = (FragmentManagerImpl) this.fragmentManager;
            if (fragmentManagerImpl == null) {
                throw null;
            }
            FragmentTransaction transaction = new BackStackRecord(fragmentManagerImpl);
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    /**
     * Same remove-if-present step for the "Whatsapp" tag.
     */
    public final void hideWhatsapp() {
        Fragment fragment = this.fragmentManager.findFragmentByTag("Whatsapp");
        if (fragment != null) {
            FragmentManagerImpl fragmentManagerImpl = (FragmentManagerImpl) this.fragmentManager;
            if (fragmentManagerImpl == null) {
                throw null;
            }
            FragmentTransaction transaction = new BackStackRecord(fragmentManagerImpl);
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
