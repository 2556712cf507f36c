package seton.foster.engagementinvitationcardmaker.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import seton.foster.engagementinvitationcardmaker.R;

/**
 * List adapter that shows each font name as text styled in that font; fontFile and fontTitle are
 * used in parallel by index.
 */
@SuppressLint("InflateParams")
public class Seton_ListDataBinder extends BaseAdapter {
	private String fontFiles[];
	/**
	 * Must have at least as many entries as fontFiles, since getCount uses fontFiles's length but
	 * getView also reads this array.
	 */
	private String fontTitles[];

	ViewHolder holder;
	LayoutInflater inflater;
	private Context mContext;

	public Seton_ListDataBinder(Context c, String[] fontFile, String[] fontTitle) {
		inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		fontFiles = fontFile;
		fontTitles = fontTitle;
		mContext = c;
	}

	public int getCount() {
		// Item and id lookups below are unused by callers of this adapter, so they return null and
		// 0.
		return fontFiles.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		View vi = convertView;

		if (convertView == null) {

			vi = inflater.inflate(R.layout.seton_list_row, null);

			holder = new ViewHolder();
			holder.tv = (TextView) vi.findViewById(R.id.tvCategory);
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		// The typeface is loaded from assets on every bind; the file must exist under fonts/ or
		// createFromAsset fails.
		Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + fontFiles[position]);
		holder.tv.setTypeface(typeface);
		// Concatenating with "" turns a null entry into the text "null" rather than throwing.
		holder.tv.setText("" + fontTitles[position]);
		return vi;
	}

	static class ViewHolder {
		TextView tv;
	}
}
