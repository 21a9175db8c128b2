/*
 * Home screen with a banner ad and two tiles. One tile opens the downloader, after a one-second
 * loading dialog and an interstitial ad when one is ready, and the other opens the player screen
 * directly. A share icon sends the app's store link. A fresh interstitial is requested on every
 * resume. Its close callback reads lastAction, which onClick sets just before the ad can be shown,
 * to decide where to go next. Back opens the exit screen instead of closing this activity.
 */
package zenneren.videodownloaderhd.mediaplayerhd;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import zenneren.videodownloaderhd.mediaplayerhd.downloader.main_front.DownloaderActivity;
import zenneren.videodownloaderhd.mediaplayerhd.player.FrontViews.activity.DrawerActivity;

public class DashboardActivity extends AppCompatActivity implements OnClickListener
{

	public AdView adView;
	public ImageView shareImage;

	@Override
	public void onBackPressed() {
		// super is not called, so this activity is not finished and stays on the back stack
		// beneath the exit screen.
		startActivity(new Intent(DashboardActivity.this, ExitActivity.class));

	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard);

		// --------------------------- Banner ---------------------------

		adView = findViewById(R.id.adview);
		AdRequest adRequest = new AdRequest.Builder().build();
		// The banner is requested once per creation, not on each resume.
		adView.loadAd(adRequest);



		RelativeLayout rlDownloader=findViewById(R.id.rlvd);
		// Both tiles share onClick, which tells them apart by view id.
		rlDownloader.setOnClickListener(this);


		RelativeLayout rlVideoPlayer=findViewById(R.id.rlvideoplayer);
		rlVideoPlayer.setOnClickListener(this);


		shareImage=findViewById(R.id.ivshare);
		shareImage.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				shareApp();
			}
		});
	}
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		try{
			// loadAD replaces interstitialAd on every resume, so the field then holds a new ad
			// that has not loaded yet. Any exception from ad setup is logged and ignored, so the
			// screen still resumes.
			loadAD();
		}catch (Exception e)
		{
			// String.valueOf turns a null message into the text "null", so trim never throws here.
			Log.i("Ads",String.valueOf(e.getMessage()).trim());
		}

	}


	public final void loadAD() {

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_id));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		// The listener is attached after loadAd is called. onAdClosed maps lastAction to a
		// destination: "vp" opens DownloaderActivity, "vd" opens DrawerActivity and "sharelink"
		// opens the share sheet. An empty or other value does nothing.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {

				if (lastAction != null && lastAction.equals("vp")) {
					Intent intent = new Intent(DashboardActivity.this, DownloaderActivity.class);
					startActivity(intent);
				}
				if (lastAction != null && lastAction.equals("vd")) {
					Intent intent = new Intent(DashboardActivity.this, DrawerActivity.class);
					startActivity(intent);
				}
				if (lastAction != null && lastAction.equals("sharelink")) {
					shareApp();
				}

			}

			@Override
			public void onAdLoaded() {
			}
		});
	}
	/**
	 * A plain ACTION_SEND with no chooser, so the system decides which app receives the text.
	 */
	public void shareApp() {
		Intent share = new Intent();
		share.setAction(Intent.ACTION_SEND);
		share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
		share.setType("text/plain");
		startActivity(share);
	}

	/**
	 * Assigned in loadAD on each resume; onClick reads it without a null check.
	 */
	public InterstitialAd interstitialAd;
	/**
	 * Starts empty, so if the ad closes before any tile has been tapped, it navigates nowhere.
	 */
	public String lastAction = "";
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rlvd: {
				lastAction = "vp";
				// If this check is false the downloader opens at once. Otherwise navigation is
				// left to the callback after interstitialAd.show().
				if (interstitialAd.isLoaded()) {

					final Dialog dialog = new Dialog(this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.custom_dialog_progress);
					TextView progressText = dialog.findViewById(R.id.progress_tv);
					progressText.setText(getResources().getString(R.string.loading));
					progressText.setTextColor(ContextCompat.getColor(DashboardActivity.this, R.color.white));
					progressText.setTextSize(16);
					dialog.setCancelable(false);
					dialog.show();
					// Handler() binds to the main thread's looper here. The 1000 ms delay keeps
					// the non-cancelable dialog on screen for one second before the ad appears.
					Handler dialogHandler = new Handler();
					// After a short loading pause, close the dialog and show the interstitial
					dialogHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							dialog.dismiss();
							interstitialAd.show();
						}
					}, 1000);
				} else {
					Intent intent = new Intent(DashboardActivity.this, DownloaderActivity.class);
					startActivity(intent);
				}
			}
			break;
			case R.id.rlvideoplayer:
			{
				// The player tile opens its screen at once, with no ad step.
				lastAction = "vd";
				Intent intent=new Intent(DashboardActivity.this, DrawerActivity.class);
				startActivity(intent);

			}
			break;


		}
	}


}
