/*
 * Shows a grid of card templates and returns the user's pick to the caller. onCreate fills
 * frameList with the bundled thumbnails from the Magazine_thumb asset folder first. It then adds a
 * thumb.jpg path for each entry in the app's private magazine directory and binds the grid through
 * an adapter that uses the shared ImageLoader. itemClickOnGrid depends on that order: positions
 * below the asset count return fromAsset and the position, and later positions return the entry's
 * directory.
 */
package seton.foster.engagementinvitationcardmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import seton.foster.engagementinvitationcardmaker.adapter.Seton_HNYImageAdapter;
import seton.foster.engagementinvitationcardmaker.model.Seton_FrameModel;

public class Seton_CardListActivity extends Activity {
	GridView cardGrid;
	Seton_HNYImageAdapter adapter;
	ArrayList<Seton_FrameModel> frameList = new ArrayList<Seton_FrameModel>();
	ImageLoader imgLoader;
	String[] magazineAssetData;
	InterstitialAd entryInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seton_tab_activity_1);

		entryInterstitialAd = new InterstitialAd(this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		entryInterstitialAd.loadAd(adRequest);

		AdView banAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		banAdView.loadAd(adRequest1);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		findById();
		// asset thumbnails first, so positions below magazineAssetData.length are assets
		getAssetPhotoArtName();
		// Created if missing, so listFiles can return the entries; each entry gets a thumb path
		// beneath it.
		File root = new File(getFilesDir() + "/magazine");

		if (!root.exists()) {
			root.mkdirs();
		}

		File[] localList = root.listFiles();
		if (localList != null) {
			for (File path : localList) {
				frameList.add(new Seton_FrameModel("file://" + path.getAbsolutePath()
						+ "/thumb.jpg", true));
			}
		}

		initImageLoader();
		adapter = new Seton_HNYImageAdapter(this, frameList, imgLoader);
		cardGrid.setAdapter(adapter);

	}

	void getAssetPhotoArtName() {

		try {
			magazineAssetData = getAssets().list("Magazine_thumb");
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 0; i < magazineAssetData.length; i++) {
			magazineAssetData[i] = "Magazine_thumb/" + magazineAssetData[i];
			frameList
					.add(new Seton_FrameModel("assets://" + magazineAssetData[i],
							true));
		}

	}

	/**
	 * Sets up the ImageLoader singleton with memory and disc caching, a weak-reference memory
	 * cache, RGB_565 bitmaps at two bytes per pixel and a 400 ms fade-in.
	 */
	private void initImageLoader() {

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
	}

	/**
	 * Rounds to the nearest pixel; for example, 8 dp at density 2.0 gives 16 px and at 1.5 gives
	 * 12 px.
	 */
	public int dpToPx(int dp) {
		float density = getApplicationContext().getResources()
				.getDisplayMetrics().density;
		return Math.round(dp * density);
	}

	/**
	 * Finds the grid and wires the back and close buttons. Back goes through onBackPressed, which
	 * can also show the ad, while close only finishes.
	 */
	void findById() {

		cardGrid = (GridView) findViewById(R.id.Grid);

		TextView view = (TextView) findViewById(R.id.txt_frame_title);

		ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				onBackPressed();

			}
		});

		Button closepopup = (Button) findViewById(R.id.btnClose);
		closepopup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				finish();

			}
		});

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	public void onBackPressed() {
		finish();

		System.gc();
		if (entryInterstitialAd.isLoaded()) {
			entryInterstitialAd.show();
		}
	}

	@Override
	protected void onStop() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onStop();

	}

	@Override
	protected void onDestroy() {
		System.gc();
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		if (imgLoader != null) {
			// Clears both caches of the singleton loader, which the other screens also initialise.
			imgLoader.clearDiscCache();
			imgLoader.clearMemoryCache();
		}
		super.onDestroy();
	}

	/**
	 * Items with IsAvailable false are ignored. For an asset entry only the index is returned; for
	 * a file entry the folder holding thumb.jpg is returned, so ".../magazine/3/thumb.jpg" yields
	 * ".../magazine/3".
	 */
	public void itemClickOnGrid(final int position) {
		Seton_FrameModel item = frameList.get(position);
		File f = new File(item.FramePath.replace("file://", ""));
		if (item.IsAvailable) {
			Intent it = new Intent();
			if (position < magazineAssetData.length) {
				it.putExtra("fromAsset", true);
				it.putExtra("position", position);
			} else {
				it.putExtra("dirPath", f.getParentFile().getAbsolutePath());
				it.putExtra("position", position);
			}
			setResult(RESULT_OK, it);
			finish();
		}
	}
}
