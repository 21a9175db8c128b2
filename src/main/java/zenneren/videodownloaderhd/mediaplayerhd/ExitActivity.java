/*
 * Exit screen that loads one native ad into a placeholder and offers exit and rate buttons.
 * onCreate configures the ad SDK's internal loader builder with three parts: a load listener that
 * inflates the ad layout and fills it through populateNativeAd, muted-video options, and a failure
 * listener that does nothing. It then requests an ad, but only if the loader could be built. Each
 * setup step that can throw RemoteException only logs the error, so the screen keeps working
 * without an ad. The exit button closes the task's activities and ends the process, and the rate
 * button opens the store page.
 */
package zenneren.videodownloaderhd.mediaplayerhd;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderBuilderFactory;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.ClientApi;
import com.google.android.gms.internal.ads.ClientRegistry;
import com.google.android.gms.internal.ads.IAdLoaderBuilder;
import com.google.android.gms.internal.ads.NativeAdOptionsParcel;
import com.google.android.gms.internal.ads.UnifiedNativeAdImpl;
import com.google.android.gms.internal.ads.UnifiedNativeAdListenerWrapper;

public class ExitActivity extends AppCompatActivity
{
    /**
     * The most recently loaded native ad, set by the load callback.
     */
    public UnifiedNativeAd currentNativeAd;

    @Override
    public void onBackPressed()
    {
        // The back dispatcher has no callbacks, so Back closes this screen as the platform's Back does.
        getOnBackPressedDispatcher().onBackPressed();
          }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        String adUnitId=getResources().getString(R.string.native_id);

        // With this activity as the argument, the check always passes.
        Preconditions.checkNotNull(this, "context cannot be null");
        ClientApi clientApi = ClientRegistry.instance.clientApi;
        AdapterCreator adapterCreator = new AdapterCreator();
        // Stays null if build() throws; the check before loadAd relies on that.
        AdLoader adLoader = null;
        // Each setter on this raw builder can throw RemoteException, so each call below gets its
        // own try block and setup continues with the next step after a failure.
        IAdLoaderBuilder adLoaderBuilder = (IAdLoaderBuilder) new AdLoaderBuilderFactory(clientApi, this, adUnitId, adapterCreator).create(this, false);

        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                currentNativeAd = ad;
                View adView = getLayoutInflater()
                        .inflate(R.layout.nativeadview, null);
                populateNativeAd(ad, (UnifiedNativeAdView) adView);
                // Shown in place of the previous ad.
                FrameLayout adContainer = findViewById(R.id.fl_adplaceholder);
                // Keeps at most one ad view in the container if the loader delivers more than
                // once.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }
        };
        try {
            adLoaderBuilder.setUnifiedNativeAdLoadedListener(new UnifiedNativeAdListenerWrapper(adLoadedListener));
        } catch (RemoteException e) {
            AdsLog.warning("Failed to add google native ad listener", e);
        }

        // Native ads start with their video muted
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.startMuted = true;
        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder, null);
        NativeAdOptions.Builder nativeOptionsBuilder = new NativeAdOptions.Builder();
        nativeOptionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeAdOptions = nativeOptionsBuilder.build();
        try {
            adLoaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(nativeAdOptions));
        } catch (RemoteException e) {
            AdsLog.warning("Failed to specify native ad options", e);
        }

        // Load failures are ignored, and no ad view is added.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        };
        try {
            adLoaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdsLog.warning("Failed to set AdListener.", e);
        }

        try {
            adLoader = new AdLoader(this, adLoaderBuilder.build());
        } catch (RemoteException e) {
            AdsLog.error("Failed to build AdLoader.", e);
        }

        // Null when build() failed; then no request is made and no ad is shown.
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        Button btnexit=findViewById(R.id.btnexit);
        btnexit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    // finishAffinity finishes this activity and those below it in the task with
                    // the same affinity, including the dashboard that its Back handler left open.
                    // System.exit(0) then ends the process.
                    finishAffinity();
                    System.exit(0);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });


        Button btnrate=findViewById(R.id.btnrate);
        btnrate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                rateApp();
            }
        });


    }


    public void rateApp() {
        // A market: URI, which needs an installed store app to handle it; the catch below covers a
        // device without one.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());

        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Registers each child of the inflated layout as an asset view, then fills the views from the
     * ad. Body, call to action, icon, price, store, star rating and advertiser are each set to
     * GONE when the asset is null and made visible otherwise. The casts assume the layout gives
     * each id the matching widget type. If an id is absent, findViewById returns null and the
     * first call on that view throws a NullPointerException.
     */
    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        TextView headlineView = (TextView) adView.getHeadlineView();
        String headline = null;
        try {
            // The headline is read from the implementation's engine, which can throw
            // RemoteException. In that case headline stays null and setText below receives null.
            headline = ((UnifiedNativeAdImpl) nativeAd).engine.getHeadline();
        } catch (RemoteException e) {
            AdsLog.error("", e);
        }
        headlineView.setText(headline);
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // The icon is read from the implementation class's field, cast the same way as for the
        // headline.
        UnifiedNativeAdImpl nativeAdImpl = (UnifiedNativeAdImpl) nativeAd;
        if (nativeAdImpl.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        // getStarRating returns a Double, and floatValue converts it to the float that RatingBar
        // expects.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // All asset views are registered and filled before the ad is attached.
        adView.setNativeAd(nativeAd);
        VideoController videoController = nativeAd.getVideoController();

        // Registers video callbacks only when the ad has video content.
        boolean hasVideoContent;
        // The field is read under the video controller's lock.
        synchronized (videoController.lock) {
            hasVideoContent = videoController.videoControllerDelegate != null;
        }
        if (hasVideoContent) {
            // The callback body is empty, so the end of the video triggers no action.
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                }
            });
        }
    }

}
