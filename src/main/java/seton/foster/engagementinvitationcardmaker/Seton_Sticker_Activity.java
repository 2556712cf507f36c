/*
 * Shows a grid of sticker images and hands the tapped one back to the caller. The grid lists the
 * images bundled under the cap_stickers assets folder, then any files in a matching directory
 * under the app's internal files folder. onCreate builds list1 from both sources, sets up the
 * image loader and attaches FlowerCrownAdapter, which reads list1 directly. A tap decodes the
 * chosen image into the static bmp1, sets an OK result and finishes, so the image reaches the
 * caller through bmp1 rather than an intent extra. Back finishes the activity and shows the
 * interstitial if it has loaded.
 */
package seton.foster.engagementinvitationcardmaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import seton.foster.engagementinvitationcardmaker.model.Seton_FrameCrown;

@SuppressLint("InflateParams")
public class Seton_Sticker_Activity extends Activity implements AdapterView.OnItemClickListener {

	ArrayList<Seton_FrameCrown> list1 = new ArrayList<Seton_FrameCrown>();
	String[] names;
	String[] folders;
	String folderName;
	int pos = 0;
	GridView gv;
	public final int RESULT_FROM_ONLINE_CROWN = 101;
	private ImageLoader imageLoader;
	DisplayImageOptions optsFull;
	DisplayImageOptions optsThumb;
	/**
	 * Static, so the decoded sticker stays readable after this activity has finished.
	 */
	public static Bitmap bmp1;
	InterstitialAd entryInterstitialAd;
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seton_sticker_grid);
		entryInterstitialAd = new InterstitialAd(Seton_Sticker_Activity.this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		entryInterstitialAd.loadAd(adRequest);
		AdView banAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		banAdView.loadAd(adRequest1);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		om = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(om);
		w = om.widthPixels;
		h = om.heightPixels;

		
		try {
			folders = getAssets().list("cap_stickers");
		} catch (IOException e) {
		}

		back = (ImageView) findViewById(R.id.btnBack);
		list1.clear();

		for (int i = 0; i < folders.length; i++) {
			folders[i] = "cap_stickers" + "/" + folders[i];
			list1.add(new Seton_FrameCrown("assets://" + folders[i], true));
		}

		// The directory is created if it is absent so that listFiles has a directory to read. Its
		// files are appended after the asset entries, which gives them positions at or past
		// folders.length.
		File root = new File(getFilesDir() + "/cap_stickers" + "/" + folderName);

		if (!root.exists()) {
			root.mkdirs();
		}

		File[] localList = root.listFiles();

		for (File path : localList) {
			list1.add(new Seton_FrameCrown("file://" + path.getAbsolutePath(), true));
		}

		initImageLoader();
		imageLoader = ImageLoader.getInstance();
		gv = (GridView) findViewById(R.id.gridView1);
		adapter = new FlowerCrownAdapter(Seton_Sticker_Activity.this);
		gv.setAdapter(adapter);
		gv.setOnItemClickListener(this);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
	FlowerCrownAdapter adapter;

	private String[] getNames(String folderName) {
		String[] list = null;
		try {
			list = getAssets().list(folderName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		for (int i = 0; i < list.length; i++) {
			list[i] = folderName + "/" + list[i];
		}
		return list;
	}

	private void initImageLoader() {
		// optsFull loads images at full size with no scaling, while optsThumb scales them to the
		// target view exactly and becomes the loader's default; both use ARGB_4444 at two bytes
		// per pixel and cache on disk.
		optsFull = new DisplayImageOptions.Builder().cacheOnDisk(true).imageScaleType(ImageScaleType.NONE).showImageOnLoading(0)
				.bitmapConfig(Bitmap.Config.ARGB_4444).build();
		optsThumb = new DisplayImageOptions.Builder().cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.ARGB_4444).build();
		// With a WeakMemoryCache, cached bitmaps can be reclaimed by the garbage collector.
		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(optsThumb).memoryCache(new WeakMemoryCache());
		ImageLoaderConfiguration config = builder.build();
		ImageLoader.getInstance().init(config);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Seton_FrameCrown modelobj = list1.get(position);

		pos = position;
		adapter.notifyDataSetChanged();
		if (modelobj.IsAvailable) {
			try {
				InputStream in = getAssets().open(folders[position]);
				bmp1 = BitmapFactory.decodeStream(in);
				in.close();
			} catch (Exception e) {
				bmp1 = BitmapFactory.decodeFile(modelobj.FramePath.replace("file://", ""));
			}
		
			Intent intent=new Intent();
			// This extra is always false here; the chosen image is carried by bmp1.
			intent.putExtra("imagName", false);
			setResult(RESULT_OK,intent);
			finish();
		}
	}

	DisplayMetrics om;
	int w;
	int h;
	int width;
	ImageView back;
	@SuppressLint("InflateParams")
	private class FlowerCrownAdapter extends BaseAdapter {

		private LayoutInflater inflater = null;
		public Activity activity;
		int width;

		public FlowerCrownAdapter(Activity hostActivity) {
			this.activity = hostActivity;
			inflater = LayoutInflater.from(activity);
			inflater = activity.getLayoutInflater();
			DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
			int screen_width = metrics.widthPixels;
			// Cells are square at one third of the screen width; for example, a screen 1080 pixels
			// wide gives 360 by 360 cells.
			width = screen_width / 3;
		}

		public int getCount() {
			return list1.size();
		}

		public Object getItem(int position) {
			return list1.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public class ViewHolder {
			ImageView iv;
			LinearLayout ll_border;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// A new cell is inflated only when no recycled view is offered; a recycled cell reuses
			// the holder stored in its tag.
			if (convertView == null) {

				holder = new ViewHolder();

				convertView = inflater.inflate(R.layout.seton_grid_single, null);

				convertView.setLayoutParams(new AbsListView.LayoutParams(width, width));

				holder.ll_border = (LinearLayout) convertView.findViewById(R.id.ll_border);
				holder.iv = (ImageView) convertView.findViewById(R.id.ivpip_tiny);

				holder.iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			
				convertView.setTag(holder);
			} else {

				holder = (ViewHolder) convertView.getTag();
			}

			Seton_FrameCrown obj = list1.get(position);
			// Every entry added in onCreate is built with true, so for those entries this branch
			// picks the full-size options; optsThumb applies only to entries with the flag off.
			if (obj.IsAvailable) {
				imageLoader.displayImage(obj.FramePath, holder.iv, optsFull);
			} else {
				imageLoader.displayImage(obj.FramePath, holder.iv, optsThumb);
			}

			return convertView;
		}

	}

	@Override
	public void onBackPressed() {
		finish();
		// The interstitial is shown only if its load has completed; otherwise the activity simply
		// closes.
		if (entryInterstitialAd.isLoaded()) {
			entryInterstitialAd.show();
		}
	}
}
