package app.core.common.ui.browser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import java.io.ByteArrayInputStream;

import app.core.common.ui.history.HistoryFragment;
import zenneren.videodownloaderhd.mediaplayerhd.Ns_App;
import zenneren.videodownloaderhd.mediaplayerhd.R;

/**
 * Headless fragment (tag "BM") that puts one WebView into the activity's main_content.
 */
public class BrowserFragment extends Fragment {

    public AdBlocker adBlocker;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One blocker per fragment; adblock.txt is read here, on the main thread.
        adBlocker = new AdBlocker(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here rather than in onCreateView: this fragment has no view of its own and adds
        // the WebView to the activity's layout.
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Called off the main thread for every resource; a listed host gets an empty text
                // response instead of a network load.
                if (adBlocker.isAd(request.getUrl().toString())) {
                    return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
                }
                // null lets the WebView load the resource normally.
                return null;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Every finished load is recorded, reloads included; addPage moves a repeated URL
                // to the top.
                HistoryFragment.addPage(view.getContext(), url, view.getTitle());
            }
        });
        // The DownloadManager reads the URL from the data, the name hints from the extras.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, length) ->
                getActivity().startService(new Intent(Ns_App.instance.downloadIntent).setData(Uri.parse(url))
                        .putExtra("contentDisposition", contentDisposition).putExtra("mimeType", mimeType)));
        ((ViewGroup) getActivity().findViewById(R.id.main_content)).addView(webView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Sets Back to page navigation as soon as the browser exists.
        showBrowser();
    }

    // A page asked for on the screen in front is shown: an open tab or Settings closes first, as
    // Back closes it. onStart's and onResume's loads run before this fragment resumes, so they don't.
    public void loadUrl(String url) {
        if (isResumed() && webView.getVisibility() != View.VISIBLE) {
            getActivity().onBackPressed();
        }
        webView.loadUrl(url);
    }

    public void hideBrowser() {
        // loadUrl treats the browser as covered while it is not VISIBLE.
        webView.setVisibility(View.GONE);
    }

    // Back goes back a page, or closes the activity on the first page.
    public void showBrowser() {
        webView.setVisibility(View.VISIBLE);
        // Undoes pauseBrowser.
        webView.onResume();
        // Replaces the Back action an overlay set with closeOnBack.
        Ns_App.instance.onBackListener = () -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                getActivity().finish();
            }
        };
    }

    public void pauseBrowser() {
        webView.onPause();
    }
}
