/*
 * Shows the files of an app folder on external storage as swipeable full-screen pages and lets the
 * user delete or share the page in view. onCreate reads the folder listing into two parallel path
 * and name arrays, then builds the pager, whose adapter decodes each path into a bitmap as pages
 * are created. The pager's page-change listener writes the current index into
 * Global.my_gallary_pos, which the delete and share handlers read back. Share first shows the
 * interstitial when one is loaded, and the ad's close listener then starts the same share; a
 * banner ad follows the activity's pause, resume and destroy.
 */
package com.norvefen.cpf106;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class ActivityGallary extends AppCompatActivity {

	JazzyViewPager fullimage;
	ImageView noimageavalible;
	RelativeLayout bottumbar;
	LinearLayout ivback, deleteimage, shareimage;


	int imagepostion;
	private AdView mAdView;
	private InterstitialAd mInterstitialAd;

	/**
	 * These start as empty arrays, not null, so when storage is not mounted and the listing is
	 * skipped, the length check below and the adapter's getCount see 0 instead of throwing.
	 */
	private String[] FilePathStrings = {};
	private String[] FileNameStrings = {};
	private File[] listFile = {};
	/**
	 * Stays null when storage is not mounted, which the directory check below relies on.
	 */
	File file;

	GridViewAdapter adapter;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallary);

		noimageavalible = findViewById(R.id.noimageavalible);
		bottumbar = findViewById(R.id.rightshare);
		shareimage = findViewById(R.id.btnshare);
		deleteimage = findViewById(R.id.btndelete);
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
			if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				Toast.makeText(ActivityGallary.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
			}
			else
			{
				// The folder is named from Global.app_name under the storage root; mkdirs creates
				// it on first visit so the listing finds an existing folder, and its result is
				// ignored.
				file = new File("/sdcard/" + Global.app_name);
				file.mkdirs();
			}
			// The null test covers the unmounted case, where no folder was set.
			if (file != null && file.isDirectory())
			{
				listFile = file.listFiles();
				// null where the folder can't be read: then it lists nothing.
				if (listFile == null) listFile = new File[0];
				// Both arrays share one index, so entry i of each names the same file; the order
				// is whatever listFiles returns, which is not sorted.
				FilePathStrings = new String[listFile.length];
				FileNameStrings = new String[listFile.length];
				
				for (int i = 0; i < listFile.length; i++)
				{
					FilePathStrings[i] = listFile[i].getAbsolutePath();
					FileNameStrings[i] = listFile[i].getName();
				}
			}
			// Runs after the arrays are filled, because the adapter reads FilePathStrings for its
			// page count and bitmaps; it also assigns fullimage, which the page-change listener at
			// the end of onCreate uses.
			setupJazziness(JazzyViewPager.TransitionEffect.Tablet);


				if (listFile.length == 0) {
					// there is no image to show
					noimageavalible.setVisibility(View.VISIBLE);
					// With no files the bottom bar is hidden, so delete and share cannot be tapped
					// with no page in view.
					bottumbar.setVisibility(View.GONE);
				} else {
					// there are some images to show

					Global.my_gallary_pos = 0;

					// The index is reset to 0 above because the pager opens on its first page and
					// onPageSelected does not report that initial page.
					noimageavalible.setVisibility(View.GONE);
					bottumbar.setVisibility(View.VISIBLE);
				}

			// Builds the grid adapter behind a progress dialog.
			new Mywork().execute();
		}
		catch (NullPointerException e)
		{
			// Each handler only logs the exception type; the click listeners below are still set.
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
		catch (NoClassDefFoundError e)
		{
			Log.e("Error", "NoClassDefFoundError");
		}
		catch (Exception e)
		{
			Log.e("Error", "Exception");
		}

		ivback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Starts a new ActivityMain without finishing this one, unlike onBackPressed.
				Intent back = new Intent(ActivityGallary.this, ActivityMain.class);
				startActivity(back);
			}
		});

		deleteimage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final Dialog dia = new Dialog(ActivityGallary.this, R.style.Theme_AppCompat_NoActionBar);
				dia.setCancelable(true);
				dia.setContentView(R.layout.delete_mywork_dialog);

				Button byes = dia.findViewById(R.id.byes);
				Button bno = dia.findViewById(R.id.bno);
				
				byes.setOnClickListener(new android.view.View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						Intent i = new Intent(getApplicationContext(), ActivityGallary.class);
						// Deletes the file at the current pager index, e.g. on page 2 of three it
						// deletes FilePathStrings[1]; a fresh instance of this activity is started
						// so the folder is read again, and this one finishes.
						File file = new File(FilePathStrings[Global.my_gallary_pos]);
						file.delete();
						startActivity(i);
						
						// The scan broadcast for the deleted path tells the media store to drop
						// its entry for that file.
						Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						mediaScanIntent.setData(Uri.fromFile(file));
						getApplicationContext().sendBroadcast(mediaScanIntent);
						dia.dismiss();
						finish();
					}
				});
				bno.setOnClickListener(new android.view.View.OnClickListener() {
					
					@Override
					public void onClick(View view) {
						dia.dismiss();
					}
				});
				dia.show();
			}
		});

		shareimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// When the interstitial is shown, sharing waits for its onAdClosed listener below.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_SEND);
					// The stream URI is the content Uri of the page in view's file.
					Uri screenshotUri = FileProvider.getUriForFile(ActivityGallary.this, getPackageName() + ".fileprovider", new File(FilePathStrings[Global.my_gallary_pos]));

					intent.setType("image/*");
					// The shared text is Global.share_string, a line break, then
					// Global.package_name.
					intent.putExtra(Intent.EXTRA_TEXT, Global.share_string + "\n" + Global.package_name);
					intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
					// Lets the receiving app read the content URI; the authority must match a
					// FileProvider declared for this package.
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					Intent openInChooser = Intent.createChooser(intent, "Share image using");
					startActivity(openInChooser);

				}
			}

		});

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				// The page index is read when the ad closes, so it is the page in view at that
				// moment.
				Uri screenshotUri = FileProvider.getUriForFile(ActivityGallary.this, getPackageName() + ".fileprovider", new File(FilePathStrings[Global.my_gallary_pos]));

				intent.setType("image/*");
				intent.putExtra(Intent.EXTRA_TEXT, Global.share_string + "\n" + Global.package_name);
				intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				Intent openInChooser = Intent.createChooser(intent, "Share image using");
				startActivity(openInChooser);
			}
		});

		fullimage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				Global.my_gallary_pos = position;
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	/**
	 * onPreExecute shows an indeterminate progress dialog on the UI thread, doInBackground builds
	 * the adapter field off it, and onPostExecute dismisses the dialog.
	 */
	private class Mywork extends AsyncTask<Void, Void, Void> {

		private ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(ActivityGallary.this, "Loding Image", "Please wait...", true);
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {			
			try
			{
				// Any failure here is only logged, leaving the adapter field unset.
				adapter = new GridViewAdapter(ActivityGallary.this, FilePathStrings, FileNameStrings);
			}
			catch (IllegalStateException e)
			{
				Log.e("Error", "IllegalStateException");
			}
			catch (NumberFormatException e)
			{
				Log.e("Error", "NumberFormatException");
			}
			catch (NullPointerException e)
			{
				Log.e("Error", "NullPointerException");
			}
			catch (Exception e)
			{
				Log.e("Error", "Exception");
			}
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			progressDialog.dismiss();
			try
			{
				Log.e("Error", "Empty Try Block");
			}
			catch (IllegalStateException e)
			{
				Log.e("Error", "IllegalStateException");
			}
			catch (NumberFormatException e)
			{
				Log.e("Error", "NumberFormatException");
			}
			catch (NullPointerException e)
			{
				Log.e("Error", "NullPointerException");
			}
			catch (Exception e)
			{
				Log.e("Error", "Exception");
			}
			super.onPostExecute(result);
		}
	}
	/**
	 * One page per entry in FilePathStrings; each page is an ImageView registered with the pager
	 * by position.
	 */
	private class MainAdapter extends PagerAdapter {

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ImageView frame = new ImageView(ActivityGallary.this);
			// Decodes the whole file at full size each time a page is created; a file that is not
			// an image decodes to null and leaves the page blank.
			Bitmap bmp = BitmapFactory.decodeFile(FilePathStrings[position]);
			frame.setImageBitmap(bmp);
			container.addView(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// Registering the view by position lets destroyItem find it again from the position
			// alone.
			fullimage.setObjectForPosition(frame, position);
			return frame;
		}
	
		@Override
		public void destroyItem(ViewGroup container, int position, Object obj) {
			// Looks the view up by position rather than using the passed object.
			container.removeView(fullimage.findViewFromObject(position));
		}
	
		@Override
		public int getCount() {
			return FilePathStrings.length;
		}
	
		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// The pager can wrap a page in an OutlineContainer, so the page view is then its first
			// child.
			if (view instanceof OutlineContainer) {
				return ((OutlineContainer) view).getChildAt(0) == obj;
			} else {
				return view == obj;
			}
		}
	}
	
	private void setupJazziness(JazzyViewPager.TransitionEffect effect) {
		fullimage = findViewById(R.id.mygallery_pager);
		fullimage.setTransitionEffect(effect);
		fullimage.setAdapter(new MainAdapter());
		// setPageMargin takes pixels, so the gap is 30 px whatever the screen density.
		fullimage.setPageMargin(30);
	}

	@Override
	public void onDestroy() {
		// The banner is paused, resumed and destroyed along with the activity.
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

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(), ActivityMain.class);
		// CLEAR_TOP brings an existing ActivityMain in the task to the front and clears the
		// activities above it.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		finish();
		startActivity(intent);
	}
}
