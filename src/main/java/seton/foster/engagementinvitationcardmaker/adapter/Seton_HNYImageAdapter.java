package seton.foster.engagementinvitationcardmaker.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

import seton.foster.engagementinvitationcardmaker.R;
import seton.foster.engagementinvitationcardmaker.Seton_CardListActivity;
import seton.foster.engagementinvitationcardmaker.model.Seton_FrameModel;

/**
 * Grid adapter for card frames; keeps its own copy of the list so later changes to the caller's
 * list do not show until notifyData is called.
 */
@SuppressLint("InflateParams")
public class Seton_HNYImageAdapter extends BaseAdapter {

	ArrayList<Seton_FrameModel> photoartList = new ArrayList<Seton_FrameModel>();
	private LayoutInflater mInflater;
	private Context mContext;
	int width, height;

	ImageLoader imgLoader;

	/**
	 * The context must be a Seton_CardListActivity, since clicks cast it to one.
	 */
	public Seton_HNYImageAdapter(Context context, ArrayList<Seton_FrameModel> frames, ImageLoader imageLoader) {

		// Cache the LayoutInflate to avoid asking for a new one each time.
		mInflater = LayoutInflater.from(context);
		photoartList.addAll(frames);
		mContext = context;

		DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
		int screen_width = metrics.widthPixels;
		width = screen_width / 3;
		// Cells are taller than wide by 90 px, e.g. a 1080 px screen gives 360 x 450 cells.
		height = width + 90;
		imgLoader = imageLoader;
	}

	/**
	 * The number of items is the number of frames in the list.
	 * 
	 * @see android.widget.ListAdapter#getCount()
	 */
	public int getCount() {
		return photoartList.size();
	}

	/**
	 * Returns the frame model at the given position.
	 * 
	 * @see android.widget.ListAdapter#getItem(int)
	 */
	public Object getItem(int position) {
		return photoartList.get(position);
	}

	/**
	 * Use the array index as a unique id.
	 * 
	 * @see android.widget.ListAdapter#getItemId(int)
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Make a view to hold each row.
	 * 
	 * @see android.widget.ListAdapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A ViewHolder keeps references to children views to avoid unneccessary
		// calls
		// to findViewById() on each row.
		ViewHolder holder;

		// When convertView is not null, we can reuse it directly, there is no
		// need
		// to reinflate it. We only inflate a new View when the convertView
		// supplied
		// by ListView is null.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.seton_img_grid_raw, null);
			convertView.setLayoutParams(new AbsListView.LayoutParams(width, height));
			// Creates a ViewHolder and store references to the two children
			// views
			// we want to bind data to.
			holder = new ViewHolder();
			holder.frm = (FrameLayout) convertView.findViewById(R.id.frm);
			holder.icon = (ImageView) convertView.findViewById(R.id.ivpip_tiny);
			holder.icon.setAdjustViewBounds(true);
			holder.icon.setPadding(2, 2, 2, 2);
			holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);

			convertView.setTag(holder);
		} else {
			// Get the ViewHolder back to get fast access to the FrameLayout
			// and the ImageView.
			holder = (ViewHolder) convertView.getTag();
		}

		// The options are rebuilt on every bind; bg1 stands in for empty or failed paths, and
		// resetting before load stops a recycled cell showing the previous frame while the new one
		// fades in over 1000 ms.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.bg1).showImageOnFail(R.drawable.bg1)
				.resetViewBeforeLoading(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).displayer(new FadeInBitmapDisplayer(1000, true, true, false)).build();
			imgLoader.displayImage(photoartList.get(position).FramePath, holder.icon, options);
		// A fresh listener is set on every bind so a recycled view reports its current position,
		// not the one it was first inflated for.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((Seton_CardListActivity) mContext).itemClickOnGrid(position);
			}
		});
		return convertView;
	}

	/**
	 * Replaces the list contents and notifies the attached observers that the
	 * underlying data has been changed.
	 */

	public void notifyData(ArrayList<Seton_FrameModel> eff) {
		photoartList.clear();
		photoartList.addAll(eff);
		notifyDataSetChanged();
	}

	class ViewHolder {

		ImageView icon;

		FrameLayout frm;

	}
}
