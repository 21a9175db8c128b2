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
import b.u.u;

import c.d.b.b.a.c_2;
import c.d.b.b.a.d_2;
import c.d.b.b.a.e_2;
import c.d.b.b.a.q;
import c.d.b.b.a.r;
import c.d.b.b.a.t.j;
import c.d.b.b.e.a.bh2;
import c.d.b.b.e.a.di2;
import c.d.b.b.e.a.e2;
import c.d.b.b.e.a.o4;
import c.d.b.b.e.a.oi2;
import c.d.b.b.e.a.ua;
import c.d.b.b.e.a.uh2;
import c.d.b.b.e.a.xh2;
import c.d.b.b.e.a.z4;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Shown on Back from the dashboard: a native ad plus exit and rate buttons.
 */
public class ExitActivity extends AppCompatActivity
{
    public j currentNativeAd;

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
        setContentView(R.layout.activity_exit);
        String AdUnitId=getResources().getString(R.string.native_id);

        u.k(this, "context cannot be null");
        uh2 clientApi = di2.j.b;
        ua adapterCreator = new ua();
        d_2 adLoader = null;
        // The listener, the options and the ad listener are each added in their own try. A
        // RemoteException in one step is logged, and the other steps still apply.
        oi2 adLoaderBuilder = (oi2) new xh2(clientApi, this, AdUnitId, adapterCreator).b(this, false);

        j.a_2 adLoadedListener = new j.a_2() {
            @Override
            public void t0(j ad) {
                // Holds the most recently delivered ad.
                currentNativeAd = ad;
                // Inflated with no parent, so layout parameters on the root of nativeadview are
                // not applied.
                View adView = getLayoutInflater()
                        .inflate(R.layout.nativeadview, null);
                populateNativeAd(ad, (UnifiedNativeAdView) adView);
                // Shown in place of the previous ad.
                FrameLayout adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }
        };
        try {
            adLoaderBuilder.Y1(new z4(adLoadedListener));
        } catch (RemoteException e) {
            u.L2("Failed to add google native ad listener", e);
        }

        // Native ads start with their video muted
        r.a_2 videoOptionsBuilder = new r.a_2();
        videoOptionsBuilder.a = true;
        r videoOptions = new r(videoOptionsBuilder, null);
        c.d.b.b.a.t.c_2.a_2 nativeOptionsBuilder = new c.d.b.b.a.t.c_2.a_2();
        nativeOptionsBuilder.e = videoOptions;
        c.d.b.b.a.t.c_2 nativeAdOptions = nativeOptionsBuilder.a();
        try {
            adLoaderBuilder.r3(new e2(nativeAdOptions));
        } catch (RemoteException e) {
            u.L2("Failed to specify native ad options", e);
        }

        // The failure code is ignored; the screen stays usable without an ad.
        c_2 adListener = new c_2() {
            @Override
            public void c(int errorCode) {
            }
        };
        try {
            adLoaderBuilder.W5(new bh2(adListener));
        } catch (RemoteException e) {
            u.L2("Failed to set AdListener.", e);
        }

        try {
            adLoader = new d_2(this, adLoaderBuilder.L1());
        } catch (RemoteException e) {
            u.H2("Failed to build AdLoader.", e);
        }

        if (adLoader != null) {
            adLoader.a(new e_2.a_2().a());
        }

        Button btnexit=(Button)findViewById(R.id.btnexit);
        btnexit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                try
                {
                    // finishAffinity closes the activities of this task, then System.exit ends the
                    // process. Any exception is only printed.
                    finishAffinity();
                    System.exit(0);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });


        Button btnrate=(Button)findViewById(R.id.btnrate);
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
        // The market: scheme needs an installed store app. Without one, ActivityNotFoundException
        // is caught and a toast is shown instead.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());

        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Every asset view is registered first, then filled. A null asset sets its view to GONE and a
     * present one sets it to VISIBLE, so only the assets the ad supplies are shown.
     */
    public final void populateNativeAd(j nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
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
            // On RemoteException the headline stays null, and the headline view is then left with
            // empty text.
            headline = ((o4) nativeAd).a.c();
        } catch (RemoteException e) {
            u.H2("", e);
        }
        headlineView.setText(headline);
        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }
        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }

        o4 nativeAdImpl = (o4) nativeAd;
        if (nativeAdImpl.c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c_4.b_4);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.d() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.d());
        }
        if (nativeAd.f() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.f());
        }
        if (nativeAd.e() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.e().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }


        // Called only after all asset views are registered and filled.
        adView.setNativeAd(nativeAd);
        q videoController = nativeAd.g();

        // Registers video callbacks only when the ad has video content.
        boolean hasVideoContent;
        // The field is read under the lock held by videoController.a.
        synchronized (videoController.a) {
            hasVideoContent = videoController.b_4 != null;
        }
        if (hasVideoContent) {
            // The registered callback has an empty body.
            videoController.a(new q.a_2() {
                @Override
                public void a() {
                }
            });
        }
    }

}
