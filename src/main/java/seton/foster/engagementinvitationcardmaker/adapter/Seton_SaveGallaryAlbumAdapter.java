/*
 * Backs a grid of saved cards from a list of image file paths that the caller owns and the adapter
 * reads in place. Each cell is inflated once, sized to a square, and reused by the grid. On every
 * bind the cell gets its picture from the shared ImageLoader and a click listener for its current
 * position.
 */
package seton.foster.engagementinvitationcardmaker.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import seton.foster.engagementinvitationcardmaker.R;
import seton.foster.engagementinvitationcardmaker.Seton_PreviewActivity;

/**
 * Grid adapter for the saved cards: square cells a third of the screen wide; a tap opens the
 * card's preview.
 */
@SuppressLint("InflateParams")
public class Seton_SaveGallaryAlbumAdapter extends BaseAdapter {

	ArrayList<String> imgList;
	private LayoutInflater mInflater;
	private Context mContext;
	ImageLoader imgLoader;
	int width;

	public Seton_SaveGallaryAlbumAdapter(Context context, ArrayList<String> paths, ImageLoader imageLoader) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		imgList = paths;
		imgLoader = imageLoader;
		// Integer division drops any remainder: a 720 px wide screen gives 240 px cells.
		width = context.getResources().getDisplayMetrics().widthPixels / 3;
	}

	public int getCount() {
		return imgList.size();
	}

	public Object getItem(int position) {
		return imgList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// Only fresh cells are inflated and sized; a recycled cell keeps the square layout params
		// it was given here.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.seton_grid_single, null);
			convertView.setLayoutParams(new AbsListView.LayoutParams(width, width));
		}
		ImageView icon = (ImageView) convertView.findViewById(R.id.ivpip_tiny);
		// The stored paths are plain absolute paths, so the file scheme is added to make a URI the
		// loader can resolve.
		imgLoader.displayImage("file://" + imgList.get(position), icon);
		// The listener is replaced on every bind, so a recycled cell opens the card at its current
		// position and not the one it was first built for.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, Seton_PreviewActivity.class);
				intent.putExtra("ImagePath", imgList.get(position));
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}
}
