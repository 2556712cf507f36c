/*
 * Lists the JPEG cards saved in an app-named folder on external storage in a grid. onCreate sets
 * up the shared ImageLoader and chooses a temp photo location. It then starts loadCursordata,
 * which shows a progress dialog, scans the folder off the main thread into imgList, and on
 * completion binds imgList to the grid through the album adapter. The back button and hardware
 * back both finish this screen and restart Seton_MainActivity with CLEAR_TOP, but only hardware
 * back also shows the interstitial.
 */
package seton.foster.engagementinvitationcardmaker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import seton.foster.engagementinvitationcardmaker.adapter.Seton_SaveGallaryAlbumAdapter;

public class Seton_MyCreationActivity extends Activity {
	GridView lvImageList;
	/**
	 * Static, so it is reachable without this instance; it points to external storage when that is
	 * mounted and to the app's private files directory otherwise.
	 */
	public static File mFileTemp;
	Uri selectedImageUri;
	ArrayList<String> imgList;
	Bitmap OrientationImage;
	Context ctx;
	ImageView btnBack;
	ImageLoader imgLoader;
	InterstitialAd entryInterstitialAd;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seton_my_creation);

		entryInterstitialAd = new InterstitialAd(this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		entryInterstitialAd.loadAd(adRequest);

		AdView banAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		banAdView.loadAd(adRequest1);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		initImageLoader();

		final String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED.equals(state)) {
			mFileTemp = new File(Environment.getExternalStorageDirectory(),
					"temp_photo.jpg");
		} else {
			mFileTemp = new File(getFilesDir(), "temp_photo.jpg");
		}

		ctx = this;
		lvImageList = (GridView) findViewById(R.id.lvImageList);

		new loadCursordata().execute();

		btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
				Intent newIntent = new Intent(Seton_MyCreationActivity.this,
						Seton_MainActivity.class);
				newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(newIntent);
			}
		});

	}

	private void initImageLoader() {
		Log.d("test", "init image loader");
        DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory()
				.cacheOnDisc()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(400))
				.build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .memoryCache(
                        new WeakMemoryCache())
                .defaultDisplayImageOptions(options)
                .build();

		imgLoader = ImageLoader.getInstance();
		imgLoader.init(config);
		Log.d("test", "init image loader 1");
	}

	/**
	 * Returns true when the package manager finds the named package and false on any exception,
	 * such as the package not being installed.
	 */
	private boolean checkPackageExist(String packagename) {
		PackageManager pm = getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_META_DATA);
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	@Override
	public void onBackPressed() {
		finish();

		Intent newIntent = new Intent(Seton_MyCreationActivity.this,
				Seton_MainActivity.class);
		newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(newIntent);

		if (entryInterstitialAd.isLoaded()) {
			entryInterstitialAd.show();
		}

	}

	/**
	 * Runs one folder scan. imgList is filled in doInBackground and read only in onPostExecute,
	 * after the scan has finished.
	 */
	class loadCursordata extends AsyncTask<Void, Void, Boolean> {

		Cursor ecursor = null;
		Seton_SaveGallaryAlbumAdapter imageadapter;
		ProgressDialog pd=null;

		@Override
		protected void onPreExecute() {
			// Skips the dialog when the activity is already finishing; pd then stays null, which
			// onPostExecute checks for.
			if(!isFinishing()){
				pd = new ProgressDialog(ctx);
				pd.setMessage("Loading...");
				pd.setCancelable(false);
				// The back key cannot cancel the dialog, but a touch outside it can.
				pd.setCanceledOnTouchOutside(true);
				pd.show();
			}
		}

		@Override
		protected Boolean doInBackground(Void... arg0) {

			// saved cards live in a folder named after the app on external storage
			String path = Environment.getExternalStorageDirectory().getPath() + "/"
					+ getResources().getString(R.string.app_name);
			
			
			
			// A fresh list on each run; if the folder does not exist, it stays empty and the grid
			// shows nothing.
			imgList = new ArrayList<String>();
			File f = new File(
					path);

			if (f.exists()) {

				String[] allFiles = f.list();
				for (String st : allFiles) {

					File ft = new File(f.getPath() + "/" + st);

					// Matches names ending in "jpg", so "card.jpg" is listed and "card.jpeg" is
					// not.
					if (ft.getName().endsWith("jpg")) {
						imgList.add(ft.getPath());
					}
				}
				// Sorts the full paths in reverse string order, so "card_9.jpg" comes before
				// "card_10.jpg" because '9' sorts above '1'.
				Collections.sort(imgList, Collections.reverseOrder());
				
				Log.d("test", "image Adapter");

			}

			return true;
		}

		

		@Override
		protected void onPostExecute(Boolean result) {

			// The null check covers the case where onPreExecute skipped the dialog.
			if (pd!=null && pd.isShowing()) {
				pd.dismiss();
			}
			// Built on the main thread after the scan, so the adapter gets the complete list.
			imageadapter = new Seton_SaveGallaryAlbumAdapter(
					Seton_MyCreationActivity.this, imgList, imgLoader);
			lvImageList.setAdapter(imageadapter);
		
		}
	}
}
