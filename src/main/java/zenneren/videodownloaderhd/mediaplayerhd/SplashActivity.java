package zenneren.videodownloaderhd.mediaplayerhd;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;
import b.u.u;

import c.d.b.b.a.e_2;
import c.d.b.b.a.j;
import c.d.b.b.a.o;
import c.d.b.b.a.w.c_2;
import c.d.b.b.e.a.di2;
import c.d.b.b.e.a.gj2;
import c.d.b.b.e.a.i;
import c.d.b.b.e.a.ll2;
import c.d.b.b.e.a.ok2;
import c.d.b.b.e.a.pa;
import c.d.b.b.e.a.pk2;
import c.d.b.b.e.a.qk2;
import c.d.b.b.e.a.rk2;
import c.d.b.b.e.a.s;
import c.d.b.b.e.a.ua;
import c.d.b.b.e.a.xm;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.ads.AudienceNetworkAds;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_splash);
        AudienceNetworkAds.initialize(this);


        c_2 listener = new c_2() {};
        pk2 settingManager = pk2.c();
        // Mobile ads SDK initialization, done only once per process
        synchronized (settingManager.a) {
            // The check and the set of c_4 happen under the same lock. c_4 becomes true only after
            // the two calls above it return; a RemoteException there leaves it false, so a later
            // onCreate retries.
            if (!settingManager.c_4) {
                try {
                    // Creates the shared instance in a static field on first use only.
                    if (pa.b_4 == null) {
                        pa.b_4 = new pa();
                    }
                    pa.b_4.b(this, null);
                    settingManager.b(this);
                    settingManager.c_4 = true;
                    settingManager.b_4.E1(settingManager.new a_2(listener, null));
                    settingManager.b_4.O1(new ua());
                    settingManager.b_4.initialize();
                    gj2 adsManager = settingManager.b_4;
                    ok2 initTask = new ok2(settingManager, this);
                    adsManager.U6(null, new c.d.b.b.c.b_2<>(initTask));
                    // Pushed only when at least one of the two fields differs from -1.
                    if (settingManager.e.a != -1 || settingManager.e.b != -1) {
                        o requestConfiguration = settingManager.e;
                        try {
                            settingManager.b_4.C6(new ll2(requestConfiguration));
                        } catch (RemoteException e) {
                            u.H2("Unable to set request configuration parcel.", e);
                        }
                    }
                    s.a(this);
                    i<Boolean> initFlag = s.v2;
                    // Falls back to the posted task only when the flag is off and
                    // settingManager.a() does not end with "0".
                    if (!di2.j.f.a(initFlag).booleanValue() && !settingManager.a().endsWith("0")) {
                        u.a3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.f = new qk2(settingManager);
                        xm.b.post(new rk2(settingManager, listener));
                    }
                } catch (RemoteException e) {
                    u.L2("MobileAdsSettingManager initialization failed", e);
                }
            }
        }

        // Navigation out of the splash happens only through openDashboard, called from callbacks b
        // and c, or from onResume after a failure in the background.
        interstitialAd = new j(this);
        interstitialAd.d(getResources().getString(R.string.interstitial_id));
        interstitialAd.b(new e_2.a_2().a());
        interstitialAd.c(new c.d.b.b.a.c_2() {
            @Override
            public void b() {
                openDashboard();
            }

            @Override
            public void c(int i) {
                adFailed = true;
                if (!isFinishing()) {
                    // Skipped while finishing or while the lifecycle state is below STARTED, so
                    // nothing is opened from the background.
                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                        openDashboard();
                    }
                }
            }

            @Override
            public void g() {
                if (!isFinishing()) {
                    if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                        interstitialAd.f();
                    }

                }
            }


        });


    }

    public j interstitialAd;
    public boolean adFailed;

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Together with the STARTED checks in g() and c(), this gives f(), or the dashboard
            // after a failed load, another chance once the splash is in front again.
            if (!isFinishing() && interstitialAd.a()) {
                interstitialAd.f();
            } else if (!isFinishing() && adFailed) {
                openDashboard();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * finish() removes the splash, so Back from the dashboard does not return here.
     */
    public void openDashboard() {
        Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
        startActivity(intent);
        finish();
    }


}
