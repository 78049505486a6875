/*
 * Pages through the built-in frame drawables in Global.big1frame and records the selected index in
 * Global.frame_pos. Tapping apply opens ActivityEdit, directly or, when an interstitial is loaded,
 * from that ad's close listener. A help overlay is toggled through the shared Global.a state, and
 * a banner ad follows the activity's pause, resume and destroy.
 */
package com.norvefen.cpf106;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ActivityViewPager extends AppCompatActivity {

	JazzyViewPager mJazzy;
	Button bhelp;
	LinearLayout ivback, bapply, bviewhelp;

	private AdView mAdView;
	private InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);

		// This must run before the page-change listener at the end of onCreate, since it assigns
		// mJazzy.
		setupJazziness(JazzyViewPager.TransitionEffect.Standard);
		bapply = findViewById(R.id.bapply);
		bhelp = findViewById(R.id.bhelp);
		bviewhelp = findViewById(R.id.bviewhelp);
		ivback = findViewById(R.id.ivback);

		//----------------------ANDROID ADS-----------------------//
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
               // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
               // Code to be executed when an ad opens an overlay that
               // covers the screen.
               super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
               // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
               // Code to be executed when when the user is about to return
               // to the app after tapping on an ad.
            }
        });

		mAdView.loadAd(adRequest);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		mInterstitialAd.loadAd(new AdRequest.Builder().build());

		//--------------------END ANDROID ADS---------------------//
		try
		{
			if (Global.a == 0){
				bhelp.setVisibility(View.VISIBLE); //helpstatus help icon
			} else {
				bhelp.setVisibility(View.VISIBLE);
			}
		}
		catch (NullPointerException e)
		{
			Log.e("Error", "NullPointerException");
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			Log.e("Error", "ArrayIndexOutOfBoundsException");
		}
		catch (ActivityNotFoundException e)
		{
			Log.e("Error", "ActivityNotFoundException");
		}
		catch (ClassCastException e)
		{
			Log.e("Error", "ClassCastException");
		}
		catch (RuntimeException e)
		{
			Log.e("Error", "RuntimeException");
		}
		catch (OutOfMemoryError e)
		{
			Log.e("Error", "OutOfMemoryError");
		}

		ivback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent back = new Intent(ActivityViewPager.this, ActivityMain.class);
				startActivity(back);
			}
		});

		bapply.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					try {
						Intent i = new Intent(getApplicationContext(), ActivityEdit.class);
						// With CLEAR_TOP and finish, this picker is not left in the task under the
						// editor.
						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
						finish();
					} catch (NoClassDefFoundError e) {
						Log.e("Error", "NoClassDefFoundError");
					}
				}
			}
		});

		mInterstitialAd.setAdListener(new AdListener() {
			// ActivityEdit is opened here after the user dismisses the interstitial.
			@Override
			public void onAdClosed() {
				try {
					// Code to be executed when the interstitial ad is closed.
					Intent i = new Intent(getApplicationContext(), ActivityEdit.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
					finish();
				} catch (NoClassDefFoundError e) {
					Log.e("Error", "NoClassDefFoundError");
				}
			}
		});
		
		bhelp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Hiding the overlay resets Global.a to 0, so the next bviewhelp tap shows it
				// again.
				bhelp.setVisibility(View.GONE);
				Global.a =0;
			}
		});

		bviewhelp.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				// Toggles between states: 0 shows the overlay and sets 1, and 1 hides it and sets
				// 0; bviewhelp stays visible either way, and any other value does nothing.
				if (Global.a == 0){
					bhelp.setVisibility(View.VISIBLE);
					bviewhelp.setVisibility(View.VISIBLE);
					Global.a =1;
				}else if (Global.a == 1){
		
					bhelp.setVisibility(View.GONE);
					bviewhelp.setVisibility(View.VISIBLE);
					Global.a =0;
		
				}
			}
		});

		mJazzy.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Only changes are reported, so the first page leaves Global.frame_pos at its
				// current value.
				Global.frame_pos = position;
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	private void setupJazziness(JazzyViewPager.TransitionEffect effect) {
		mJazzy = findViewById(R.id.View_Pager);
		mJazzy.setTransitionEffect(effect);
		mJazzy.setAdapter(new MainAdapter());
		mJazzy.setPageMargin(30);
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(), ActivityMain.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		finish();
		startActivity(intent);
	}

	@Override
	public void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		if (mAdView != null) {
			mAdView.resume();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}

	private class MainAdapter extends PagerAdapter {

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ImageView frame = new ImageView(ActivityViewPager.this);
			// The drawable is set as the background, so it stretches to fill the page; position
			// indexes big1frame directly, within the range getCount gives.
			frame.setBackgroundResource(Global.big1frame[position]);
			container.addView(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			mJazzy.setObjectForPosition(frame, position);
			return frame;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object obj) {
			container.removeView(mJazzy.findViewFromObject(position));
		}

		@Override
		public int getCount() {
			// 18 frames, so 18 pages, in array order.
			return Global.big1frame.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			if (view instanceof OutlineContainer) {
				return ((OutlineContainer) view).getChildAt(0) == obj;
			} else {
				return view == obj;
			}
		}
	}
}
