/*
 * Full-screen splash that initializes the Audience Network and Google Mobile Ads SDKs, then loads
 * an interstitial and moves to the dashboard once the ad closes or fails to load. The Mobile Ads
 * SDK is set up through its internal setting manager, under that manager's lock and initialized
 * flag. The load callbacks show the ad or navigate only while the process is at least STARTED.
 * onResume retries both, using the ad's loaded state and the adFailed flag. openDashboard finishes
 * the splash, so the splash is not left on the back stack.
 */
package zenneren.videodownloaderhd.mediaplayerhd;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.ClientRegistry;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.IMobileAdsSettingManager;
import com.google.android.gms.internal.ads.InitializationCompleteTask;
import com.google.android.gms.internal.ads.InitializationStatusTask;
import com.google.android.gms.internal.ads.InitializationTask;
import com.google.android.gms.internal.ads.MainHandler;
import com.google.android.gms.internal.ads.MediationInitializer;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;
import com.google.android.gms.internal.ads.RequestConfigurationParcel;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        AudienceNetworkAds.initialize(this);


        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {};
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // Mobile ads SDK initialization, done only once per process
        synchronized (settingManager.lock) {
            // The check and the set of initialized happen under the same lock. It becomes true only
            // after the two calls above it return; a RemoteException there leaves it false, so a
            // later onCreate retries.
            if (!settingManager.initialized) {
                try {
                    // Creates the shared mediation initializer the first time it is needed.
                    if (MediationInitializer.instance == null) {
                        MediationInitializer.instance = new MediationInitializer();
                    }
                    MediationInitializer.instance.initialize(this, null);
                    settingManager.connect(this);
                    settingManager.initialized = true;
                    settingManager.manager.setInitializationListener(settingManager.new InitializationListener(listener, null));
                    settingManager.manager.setAdapterCreator(new AdapterCreator());
                    settingManager.manager.initialize();
                    IMobileAdsSettingManager adsManager = settingManager.manager;
                    InitializationTask initTask = new InitializationTask(settingManager, this);
                    adsManager.runAfterInitialization(null, new ObjectWrapper<>(initTask));
                    // -1 for both tags means neither was set, so the configuration is pushed only
                    // when at least one of them was set.
                    if (settingManager.requestConfiguration.tagForChildDirectedTreatment != -1 || settingManager.requestConfiguration.tagForUnderAgeOfConsent != -1) {
                        RequestConfiguration requestConfiguration = settingManager.requestConfiguration;
                        try {
                            settingManager.manager.setRequestConfiguration(new RequestConfigurationParcel(requestConfiguration));
                        } catch (RemoteException e) {
                            AdsLog.error("Unable to set request configuration parcel.", e);
                        }
                    }
                    // Flags are loaded here, before the flag read below.
                    Flags.initialize(this);
                    Flag<Boolean> initFlag = Flags.initializationEnabled;
                    // Falls back to the posted task only when the flag is off and the SDK's
                    // version string does not end with "0".
                    if (!ClientRegistry.instance.flags.get(initFlag).booleanValue() && !settingManager.getVersionString().endsWith("0")) {
                        AdsLog.warning("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.initializationStatusTask = new InitializationStatusTask(settingManager);
                        // Posts the completion task to the main thread, so the listener is still
                        // notified when initialization is unavailable.
                        MainHandler.instance.post(new InitializationCompleteTask(settingManager, listener));
                    }
                } catch (RemoteException e) {
                    AdsLog.warning("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // Navigation out of the splash happens only through openDashboard, called from
        // onAdClosed and onAdFailedToLoad, or from onResume after a failure in the background.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                openDashboard();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Set before the state check, so onResume can still navigate if the failure
                // arrived while the app was in the background.
                adFailed = true;
                if (!isFinishing()) {
                    // Lifecycle.State is ordered DESTROYED < INITIALIZED < CREATED < STARTED <
                    // RESUMED, so a result >= 0 means STARTED or RESUMED, that is, the process has
                    // a visible activity.
                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                        openDashboard();
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                // If the process is in the background here, the loaded ad waits, and onResume
                // shows it through isLoaded().
                if (!isFinishing()) {
                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                        interstitialAd.show();
                    }

                }
            }


        });


    }

    public InterstitialAd interstitialAd;
    /**
     * False until a load fails; nothing resets it.
     */
    public boolean adFailed;

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Together with the STARTED checks in onAdLoaded and onAdFailedToLoad, this gives
            // show(), or the dashboard after a failed load, another chance once the splash is in
            // front again.
            if (!isFinishing() && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else if (!isFinishing() && adFailed) {
                openDashboard();
            }

        } catch (Exception e) {
            // Exceptions are printed and swallowed, which leaves the splash on screen.
            e.printStackTrace();
        }
    }


    public void openDashboard() {
        Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
        startActivity(intent);
        // Removes the splash from the back stack after starting the dashboard.
        finish();
    }


}
