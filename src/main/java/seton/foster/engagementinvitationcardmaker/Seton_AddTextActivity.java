/*
 * Lets the user enter a piece of text, style it with one of the app's bundled fonts and a colour
 * from a picker, and hand it back to the calling screen. onCreate wires the buttons: a dialog
 * replaces the preview text, a colour panel held in the layout is shown and hidden, and a popup
 * list of fonts applies a typeface through onItemClick. The picked colour lives in the static
 * field color. The picker listener updates it on every change, but it reaches the preview only
 * when the confirm button is pressed. On done, the text is appended to Seton_CardActivity.textList
 * and the rendered preview is copied into the static bmp before the activity finishes with
 * RESULT_OK.
 */
package seton.foster.engagementinvitationcardmaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

import seton.foster.engagementinvitationcardmaker.adapter.Seton_ListDataBinder;
import seton.foster.engagementinvitationcardmaker.colorpicker.Seton_ColorPicker;
import seton.foster.engagementinvitationcardmaker.colorpicker.Seton_ColorPicker.OnColorChangedListener;
import seton.foster.engagementinvitationcardmaker.colorpicker.Seton_OpacityBar;
import seton.foster.engagementinvitationcardmaker.colorpicker.Seton_SVBar;

@SuppressLint("InflateParams")
public class Seton_AddTextActivity extends Activity implements
		OnItemClickListener {

	ImageButton btn_back, btn_add, btn_color, btn_done, font;
	/**
	 * Static and shared between the picker listener and the confirm handler; it starts as black to
	 * match the picker's starting colour set in onCreate.
	 */
	public static int color = Color.BLACK;
	PopupWindow pwindo;
	LayoutInflater inflater;

	private Context mContext;
	private boolean isFinalized;

	private Typeface typeFace;
	String[] fontFiles, fontTitles;
	ListView list;
	String Text;
	TextView txt;
	RelativeLayout rl;

	RelativeLayout color_bg;
	ImageView color_cancle, color_ok;
	Seton_ColorPicker picker;
	Seton_SVBar svBar;
	Seton_OpacityBar opacityBar;

	Button share1;

	/**
	 * Static so the caller can read the rendered text image after this activity finishes; each
	 * done press overwrites it.
	 */
	public static Bitmap bmp;
	View.OnTouchListener listener;

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	InterstitialAd entryInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seton_addtxt_layout);

		entryInterstitialAd = new InterstitialAd(this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		entryInterstitialAd.loadAd(adRequest);

		mContext = getApplicationContext();

		AssetManager assetManager = getAssets();
		try {
			// The same folder is listed twice so each name array is its own copy; the loop below
			// edits fontTitles without touching the file names in fontFiles.
			fontFiles = assetManager.list("fonts");
			fontTitles = assetManager.list("fonts");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// fontFiles keeps the file names, fontTitles the display names without extension
		for (int i = 0; i < fontFiles.length; i++) {
			// Strips the extension for display, so "Roboto.ttf" is listed as "Roboto" while
			// fontFiles still holds "Roboto.ttf".
			fontTitles[i] = fontTitles[i].replaceAll(".ttf", "");
		}

		Text = getIntent().getStringExtra("Text");

		txt = (TextView) findViewById(R.id.txt);
		txt.setText(Text);
		rl = (RelativeLayout) findViewById(R.id.r1);

		btn_color = (ImageButton) findViewById(R.id.btn_color);
		btn_done = (ImageButton) findViewById(R.id.btn_done);
		font = (ImageButton) findViewById(R.id.font);
		btn_back = (ImageButton) findViewById(R.id.btnBack);
		btn_add = (ImageButton) findViewById(R.id.btn_add);

		color_bg = (RelativeLayout) findViewById(R.id.pop_color);
		color_cancle = (ImageView) findViewById(R.id.color_cancle);
		color_ok = (ImageView) findViewById(R.id.color_ok);
		picker = (Seton_ColorPicker) findViewById(R.id.picker);
		svBar = (Seton_SVBar) findViewById(R.id.svbar);
		opacityBar = (Seton_OpacityBar) findViewById(R.id.opacitybar);
		// The bars are attached first and then given the picker's colour directly, so all three
		// start on black.
		picker.addSVBar(svBar);
		picker.addOpacityBar(opacityBar);
		picker.setColor(Color.BLACK);
		picker.setOldCenterColor(Color.BLACK);
		svBar.setColor(picker.getColor());
		opacityBar.setColor(picker.getColor());

		btn_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();

			}
		});

		btn_add.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showTextDialog();
			}
		});

		btn_color.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The colour panel is part of the activity layout and is only made visible here;
				// no window is created for it.
				color_bg.setVisibility(View.VISIBLE);
			}
		});

		picker.setOnColorChangedListener(new OnColorChangedListener() {
			@Override
			public void onColorChanged(int newColor) {
				// Tracks every change without touching the preview, so cancel only has to hide the
				// panel; color still keeps the last value after cancel, and the next confirm
				// applies that value.
				color = newColor;
			}
		});

		color_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				color_bg.setVisibility(View.GONE);
				// Only here does the chosen colour reach the preview text.
				txt.setTextColor(color);

			}
		});

		color_cancle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				color_bg.setVisibility(View.GONE);
			}
		});

		btn_done.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Appends to a static list owned by Seton_CardActivity, so each done press adds
				// one entry, even when the same text was added before.
				Seton_CardActivity.textList.add(txt.getText().toString());
				// hand the rendered text back to the caller as a bitmap
				txt.setDrawingCacheEnabled(true);
				// Copies the view's cached image into bmp, which the caller reads after the
				// RESULT_OK below.
				bmp = Bitmap.createBitmap(txt.getDrawingCache());
				setResult(RESULT_OK);
				finish();
				// Shown after finish, and only if loading has completed since onCreate; otherwise
				// no ad appears.
				if (entryInterstitialAd.isLoaded()) {
					entryInterstitialAd.show();
				}
			}
		});
		font.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showFontPopup();

			}
		});

	}

	/**
	 * Shows a dialog with one text field. Done replaces the preview text, while an empty entry
	 * keeps the old text and shows a toast instead; a string of spaces is not empty, so it is
	 * accepted.
	 */
	public void showTextDialog() {

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

		final LayoutInflater inflater = getLayoutInflater();

		final View dialogView = inflater.inflate(R.layout.seton_custom_dialog,
				null);

		dialogBuilder.setView(dialogView);

		final EditText edt = (EditText) dialogView.findViewById(R.id.edit1);

		dialogBuilder.setMessage("Enter text below");

		dialogBuilder.setPositiveButton("Done",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						String Quote = edt.getText().toString();
						if (Quote.equalsIgnoreCase("")) {
							Toast.makeText(Seton_AddTextActivity.this,
									"Please Wtite Text!", Toast.LENGTH_LONG)
									.show();
						} else {
							txt.setText(Quote);
						}
					}
				});

		AlertDialog b = dialogBuilder.create();
		b.show();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (isFinalized)
			menu.getItem(1).setVisible(false);
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// position indexes fontFiles directly, which works because the popup adapter is built from
		// the same array in the same order.
		String item = fontFiles[position];
		// Loads the font by its file name, not the title shown in the list; for example, position
		// 0 reads "fonts/" + fontFiles[0].
		typeFace = Typeface.createFromAsset(getAssets(), "fonts/" + item);
		txt.setTypeface(typeFace);

		// pwindo is the popup made by the latest showFontPopup call, and picking a font closes it.
		pwindo.dismiss();

	}

	@SuppressLint("NewApi")
	private Point getScreenSize() {
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		return size;
	}

	/**
	 * Looks up the platform's status_bar_height dimension by name and returns 0 when no such
	 * resource id is found.
	 */
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * Builds a new full-screen popup on each call and replaces pwindo with it. The list inside
	 * uses this activity as its click listener, so a pick lands in onItemClick.
	 */
	protected void showFontPopup() {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View viewPip = layoutInflater
				.inflate(R.layout.seton_list_popup, null);
		Animation anim = AnimationUtils
				.loadAnimation(this, R.anim.downright_corner_animation);
		viewPip.setAnimation(anim);
		// The last argument makes the popup focusable, so it takes touch and key focus from the
		// activity.
		pwindo = new PopupWindow(viewPip, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);

		pwindo.setContentView(viewPip);
		// A background is set together with outside-touchable, so touches outside the content can
		// dismiss the popup.
		pwindo.setBackgroundDrawable(new ColorDrawable(
				Color.TRANSPARENT));
		pwindo.setOutsideTouchable(true);
		pwindo.showAtLocation(rl, Gravity.CENTER, 0, 0);
		list = (ListView) viewPip.findViewById(R.id.list);
		// The adapter gets both arrays in the same order, which onItemClick relies on when it
		// indexes fontFiles.
		list.setAdapter(new Seton_ListDataBinder(this, fontFiles, fontTitles));
		list.setOnItemClickListener(this);

		ColorDrawable sage = new ColorDrawable(this.getResources().getColor(
				R.color.sage));
		list.setDivider(sage);
		// The divider height is given in pixels.
		list.setDividerHeight(20);

	}

}
