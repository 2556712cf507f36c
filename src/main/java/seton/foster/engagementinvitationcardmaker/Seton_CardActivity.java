/*
 * Builds an invitation card on screen and saves it as a JPEG. onCreate loads the selected card's
 * layout models through getDimen and styles five hidden TextViews (date, time, two names,
 * address). SetView then draws each TextView into a bitmap and wraps it in a sticker placed at the
 * model position, scaled from a 720x1280 reference to the screen. Other screens return text,
 * quotes, stickers or a new card through onActivityResult, and tapping a sticker lets the user
 * edit its text or color. getDimen must run before any sticker is built, because the add methods
 * read the models it sets. The Next button takes every sticker out of edit mode, snapshots
 * flEditor into a file and opens the preview screen.
 */
package seton.foster.engagementinvitationcardmaker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import seton.foster.engagementinvitationcardmaker.colorpicker.Seton_ColorPicker;
import seton.foster.engagementinvitationcardmaker.colorpicker.Seton_OpacityBar;
import seton.foster.engagementinvitationcardmaker.colorpicker.Seton_SVBar;
import seton.foster.engagementinvitationcardmaker.dimention.Seton_AddDimensions;
import seton.foster.engagementinvitationcardmaker.dimention.Seton_BNameDimensions;
import seton.foster.engagementinvitationcardmaker.dimention.Seton_DateDimensions;
import seton.foster.engagementinvitationcardmaker.dimention.Seton_GNameDimensions;
import seton.foster.engagementinvitationcardmaker.dimention.Seton_TimeDimensions;
import seton.foster.engagementinvitationcardmaker.model.Seton_AddModel;
import seton.foster.engagementinvitationcardmaker.model.Seton_DateModel;
import seton.foster.engagementinvitationcardmaker.model.Seton_NameModelB;
import seton.foster.engagementinvitationcardmaker.model.Seton_NameModelG;
import seton.foster.engagementinvitationcardmaker.model.Seton_TimeModel;
import seton.foster.engagementinvitationcardmaker.namsticker.Seton_Sticker_Bname;
import seton.foster.engagementinvitationcardmaker.namsticker.Seton_Sticker_Date;
import seton.foster.engagementinvitationcardmaker.namsticker.Seton_Sticker_Gname;
import seton.foster.engagementinvitationcardmaker.namsticker.Seton_Sticker_add;
import seton.foster.engagementinvitationcardmaker.namsticker.Seton_Sticker_baby;
import seton.foster.engagementinvitationcardmaker.namsticker.Seton_Sticker_time;
import seton.foster.engagementinvitationcardmaker.textsticker.Seton_ClipArt;
import seton.foster.engagementinvitationcardmaker.textsticker.Seton_TextArt;

/**
 * Several fields are static and so outlive any one instance: textList and selectedPos feed
 * SendText, color holds the last picked color, tvs and selectview point at text-art views, and
 * hour and min seed the time picker.
 */
@SuppressWarnings("deprecation") 
@SuppressLint({ "InflateParams", "SimpleDateFormat" })
public class Seton_CardActivity extends Activity {
	static final int DRAG = 1;
	static final int NONE = 0;
	static final int ZOOM = 2;
	public static final int STOEDIT = 10;
	int temp;
	// Index into textList that SendText reads; it must be inside textList's bounds when SendText
	// is called.
	public static int selectedPos = 0;
	FrameLayout.LayoutParams params;
	// Request codes given to startActivityForResult and matched in onActivityResult; each value
	// must stay distinct or two results would reach the same case.
	public static final int RESULT_FROM_TXT = 1;
	public static final int RESULT_FROM_QOUTE = 2;
	public static final int RESULT_FROM_STICKER = 4;
	public static final int RESULT_FROM_VIEW = 18;
	public static final int RESULT_FROM_BACK_GRID = 7;
	public static final int RESULT_FROM_CAMERA = 11;
	public static final int RESULT_FROM_GALLARY = 16;
	// Shared list of quote strings; SendText picks the entry at selectedPos.
	public static ArrayList<String> textList = new ArrayList<String>();
	// savedPath holds the file path of the last JPEG that saveImage wrote, and the Next button
	// passes it to the preview screen.
	String text, st, savedPath, applicationName;
	Bitmap croppedImage, tvImage;
	// bmp_date, bmp_time, bmp_name, bmp_nameb and bmp_add hold the latest render of each hidden
	// TextView; the color OK handler recolors from these bitmaps, so each one must be refreshed
	// whenever its text changes.
	Bitmap bs, bmp_date, bmp_time, bmp_name, bmp_nameb, bmp_add;
	Uri mImageUri;
	// Folder returned by createFolders; saveImage writes each JPEG here and fails when it is null
	// or missing.
	private File mGalleryFolder;
	private int selectedView;
	private Context mContext;
	boolean isFromAsset;
	// Stacking list of the stickers added to flEditor; onTop handlers move a sticker to the end,
	// and delete handlers remove it.
	private ArrayList<View> mViews;
	// Free sticker (from the text or sticker screens) that is currently in edit mode; hideView and
	// the Next button clear it.
	private Seton_Sticker_baby mCurrent;
	DisplayMetrics om;
	// Full display size in pixels from onCreate; used as the bound for bitmapResize, as the layout
	// size of every sticker, and as the scale for model positions.
	int h, w;
	RelativeLayout rstiker;
	public static Seton_TextArt tvs;
	Uri selectedImageUri;
	public static Bitmap selectedImage;
	// Asset file names under "Magazine"; the entry at selected is the card background, and the
	// array stays null if listing fails.
	private String[] cardFiles;
	RelativeLayout rl;
	ImageView ivPhotoImages, back;
	FrameLayout flEditor;
	ImageButton btncard, quotes, stickers, next, addtxt, galary;
	// Index of the chosen card; the same index picks the background in cardFiles and the entry in
	// each dimension model list, so both must be in the same order.
	int selected = 0;
	boolean isImageEffectable = false;
	static Seton_TextArt selectview = null;
	RelativeLayout sticker_main;
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	PointF start = new PointF();
	PointF mid = new PointF();
	float oldDist = 1.0f;
	int mode = NONE;
	int count = 20;
	boolean isReached = true;
	// Running id for text-art views; AddTextArtView increments it before use.
	private int counter;
	// stickerDate and stickerTime are the date and time stickers that are in edit mode;
	// setCurrentEdit points them at stickerViewD and stickerViewT when those are built.
	private Seton_Sticker_Date stickerDate;
	private Seton_Sticker_time stickerTime;
	Seton_Sticker_add stickerViewA;
	// Last color reported by the picker; it is applied only when the OK button of the color panel
	// is pressed.
	public static int color = Color.BLACK;
	ImageView donebtn;
	EditText edtior;
	Calendar c;
	// Current hour and minute captured in onCreate; the time picker always opens at these values,
	// not at the last picked time.
	static int hour, min;
	EditText edtime;
	Bitmap bmp;
	// stickerViewD, stickerViewT, stickerViewA, stickerViewNB and stickerViewNG are the most
	// recently built fixed stickers; CheckView removes these views from flEditor.
	Seton_Sticker_Date stickerViewD;
	Seton_Sticker_time stickerViewT;
	private Seton_Sticker_add stickerAdd;
	private Seton_Sticker_Bname stickerNameB;
	Seton_Sticker_Bname stickerViewNB;
	private Seton_Sticker_Gname stickerNameG;
	Seton_Sticker_Gname stickerViewNG;
	boolean isFrame = false;
	// Current date from onCreate used as the date picker's start; month is zero-based as
	// Calendar.MONTH returns it.
	int day, year, month;
	SimpleDateFormat format;
	Time timeValue;
	File file;
	TextView txt, txt_date, txt_time, txt_name, txt_nameb, txt_add, tv, tex;
	InterstitialAd entryInterstitialAd;
	RelativeLayout color_bg;
	ImageView color_cancle, color_ok;
	Seton_ColorPicker picker;
	Seton_SVBar svBar;
	public static int seek_progress;
	Seton_OpacityBar opacityBar;
	RelativeLayout text_popbg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seton_edit_layout);

		// Creates an interstitial ad with the unit id from resources and starts loading it as the
		// screen opens.
		entryInterstitialAd = new InterstitialAd(this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		entryInterstitialAd.loadAd(adRequest);

		Window window = this.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// w and h come from the full display metrics, so scaling and sticker sizes follow the
		// screen, not the editor frame.
		om = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(om);

		h = om.heightPixels;
		w = om.widthPixels;

		// applicationName must be set before createFolders runs, since the folder is named after
		// it.
		applicationName = getResources().getString(R.string.app_name);

		sticker_main = (RelativeLayout) findViewById(R.id.sticker_main);

		mGalleryFolder = createFolders();
		mContext = getApplicationContext();
		mViews = new ArrayList<View>();

		edtime = (EditText) findViewById(R.id.time);
		back = (ImageView) findViewById(R.id.back);
		ivPhotoImages = (ImageView) findViewById(R.id.ivPhotoImage);
		btncard = (ImageButton) findViewById(R.id.btn_card);
		stickers = (ImageButton) findViewById(R.id.btn_stick);
		quotes = (ImageButton) findViewById(R.id.btn_qts);
		next = (ImageButton) findViewById(R.id.btn_preview);
		addtxt = (ImageButton) findViewById(R.id.btn_addtxt);
		txt = (TextView) findViewById(R.id.text);
		txt_date = (TextView) findViewById(R.id.txt_date);
		txt_time = (TextView) findViewById(R.id.txt_time);
		txt_name = (TextView) findViewById(R.id.txt_name);
		txt_nameb = (TextView) findViewById(R.id.txt_nameb);
		txt_add = (TextView) findViewById(R.id.txt_addr);

		rl = (RelativeLayout) findViewById(R.id.r1);
		flEditor = (FrameLayout) findViewById(R.id.flEditor);
		edtior = (EditText) findViewById(R.id.edit1);
		donebtn = (ImageView) findViewById(R.id.done);
		text_popbg = (RelativeLayout) findViewById(R.id.text_popbg);

		color_bg = (RelativeLayout) findViewById(R.id.pop_color);
		color_cancle = (ImageView) findViewById(R.id.color_cancle);
		color_ok = (ImageView) findViewById(R.id.color_ok);
		picker = (Seton_ColorPicker) findViewById(R.id.picker);
		svBar = (Seton_SVBar) findViewById(R.id.svbar);
		opacityBar = (Seton_OpacityBar) findViewById(R.id.opacitybar);
		// Links svBar and opacityBar to the picker and starts all three at black, matching the
		// initial value of color.
		picker.addSVBar(svBar);
		picker.addOpacityBar(opacityBar);
		picker.setColor(Color.BLACK);
		picker.setOldCenterColor(Color.BLACK);

		svBar.setColor(picker.getColor());
		opacityBar.setColor(picker.getColor());
		// Each change only updates the static color; no sticker is recolored until OK is pressed.
		picker.setOnColorChangedListener(new Seton_ColorPicker.OnColorChangedListener() {

			@Override
			public void onColorChanged(int newColor) {
				color = newColor;

			}
		});

		// Hides the panel and recolors the sticker named by mcolor, which each sticker's
		// onpressClick sets ("NB", "NG", "A", "D" or "T"). With mcolor still empty, no branch
		// matches and nothing changes.
		color_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				color_bg.setVisibility(View.GONE);
				if (mcolor.equalsIgnoreCase("NB")) {
					stickerViewNB.changeImageColor(bmp_nameb, color);
				} else if (mcolor.equalsIgnoreCase("NG")) {
					stickerViewNG.changeImageColor(bmp_name, color);
				} else if (mcolor.equalsIgnoreCase("A")) {
					stickerViewA.changeImageColor(bmp_add, color);
				} else if (mcolor.equalsIgnoreCase("D")) {
					stickerViewD.changeImageColor(bmp_date, color);
				} else if (mcolor.equalsIgnoreCase("T")) {
					stickerViewT.changeImageColor(bmp_time, color);
				}
			}
		});
		// Only hides the panel; color keeps the picked value, so a later OK applies whatever the
		// picker last reported.
		color_cancle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				color_bg.setVisibility(View.GONE);
			}
		});

		// Sends non-empty text to Seton_AddTextActivity; its result comes back as RESULT_FROM_TXT
		// and becomes a free sticker through addSticker. The text is not trimmed, so text made
		// only of spaces is sent. The popup closes in both cases.
		donebtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final String Quote = edtior.getText().toString();

				if (Quote.equalsIgnoreCase("")) {
					Toast.makeText(Seton_CardActivity.this, "Please Enter Text",
							Toast.LENGTH_SHORT).show();
					text_popbg.setVisibility(View.GONE);
				} else {
					Intent i = new Intent(Seton_CardActivity.this,
							Seton_AddTextActivity.class);
					i.putExtra("Text", Quote);
					startActivityForResult(i, RESULT_FROM_TXT);
					text_popbg.setVisibility(View.GONE);
				}
			}
		});

		// Loads the models for card 0 and styles the hidden TextViews; this must come before
		// SetView, whose delayed code reads these models.
		getDimen();

		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				hideView();
				onBackPressed();
			}
		});

		// Tapping empty space in the editor takes every sticker and text art out of edit mode.
		flEditor.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				hideView();
			}
		});

		// Seeds the initial values for the time and date pickers with the current moment.
		c = Calendar.getInstance();
		hour = c.get(Calendar.HOUR_OF_DAY);
		min = c.get(Calendar.MINUTE);
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

		tv = (TextView) findViewById(R.id.txt_demo);

		// The card list answers with RESULT_FROM_BACK_GRID and an int extra "position", which
		// replaces selected.
		btncard.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				hideView();
				Intent in = new Intent(getApplicationContext(),
						Seton_CardListActivity.class);
				startActivityForResult(in, RESULT_FROM_BACK_GRID);
			}
		});
		quotes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				hideView();

				Intent in = new Intent(getApplicationContext(),
						Seton_QoutesActivity.class);
				startActivityForResult(in, RESULT_FROM_QOUTE);
			}
		});
		stickers.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				hideView();

				Intent i = new Intent(Seton_CardActivity.this,
						Seton_Sticker_Activity.class);
				startActivityForResult(i, RESULT_FROM_STICKER);
			}
		});

		// Takes the stickers out of edit mode before saveImage captures flEditor, so the capture
		// shows them as they look outside edit mode.
		next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				DisableAll();
				if (stickerDate != null) {
					stickerDate.setInEdit(false);
				}
				if (mCurrent != null) {
					mCurrent.setInEdit(false);
				}
				if (stickerTime != null) {
					stickerTime.setInEdit(false);
				}

				if (saveImage()) {
					Toast.makeText(getApplicationContext(),
							"Image Saved in " + applicationName,
							Toast.LENGTH_SHORT).show();
					Intent newIntent3 = new Intent(Seton_CardActivity.this,
							Seton_PreviewActivity.class);
					newIntent3.putExtra("ImagePath", "" + savedPath);
					newIntent3.putExtra("go", "main");
					startActivity(newIntent3);

				} else
					Toast.makeText(getApplicationContext(), "Error in Image Saved " , Toast.LENGTH_SHORT).show();
			}
		});

		// Opens the text-entry popup; its done button continues the flow.
		addtxt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				hideView();
				text_popbg.setVisibility(View.VISIBLE);
			}
		});
		// A tap on the popup background closes it without sending text.
		text_popbg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				text_popbg.setVisibility(View.GONE);
			}
		});
		// If listing fails, cardFiles stays null and loadCardImage has no file name to use.
		try {
			cardFiles = getApplicationContext().getAssets().list("Magazine");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// Runs last, because it needs cardFiles, the models from getDimen and every view found
		// above.
		SetView();
	}

	// Resets the five hidden TextViews to placeholder text and removes any old fixed stickers.
	// After 500 ms it renders each TextView into a bitmap and builds its sticker, while the card
	// image starts loading at once.
	protected void SetView() {
		// Old fixed stickers are removed first so that rebuilding does not leave duplicates in
		// flEditor.
		CheckView();

		txt_date.setText("Date");
		txt_time.setText("Time");
		txt_name.setText("Name");
		txt_nameb.setText("Name");
		txt_add.setText("Address");

		Handler mHandler = new Handler();
		// The delay lets the TextViews lay out with their new text and typeface before their
		// drawing caches are read.
		mHandler.postDelayed(new Runnable() {

			public void run() {

				// For each field: enable the cache, take a bitmap from it, build the sticker, then
				// disable the cache again.
				txt_date.setDrawingCacheEnabled(true);
				bmp_date = Bitmap.createBitmap((txt_date.getDrawingCache()));
				addStickerDate(bmp_date);
				txt_date.setDrawingCacheEnabled(false);

				txt_time.setDrawingCacheEnabled(true);
				bmp_time = Bitmap.createBitmap((txt_time.getDrawingCache()));
				addStickerTime(bmp_time);
				txt_time.setDrawingCacheEnabled(false);

				txt_name.setDrawingCacheEnabled(true);
				bmp_name = Bitmap.createBitmap((txt_name.getDrawingCache()));
				addStickerNameG(bmp_name);
				txt_name.setDrawingCacheEnabled(false);

				txt_nameb.setDrawingCacheEnabled(true);
				bmp_nameb = Bitmap.createBitmap((txt_nameb.getDrawingCache()));
				addStickerNameB(bmp_nameb);
				txt_nameb.setDrawingCacheEnabled(false);

				txt_add.setDrawingCacheEnabled(true);
				bmp_add = Bitmap.createBitmap((txt_add.getDrawingCache()));
				addStickeradd(bmp_add);
				txt_add.setDrawingCacheEnabled(false);

				// Each add method leaves its sticker in edit mode through setCurrentEdit, so this
				// final call clears all five.
				hideView();
			}
		}, 500);

		loadCardImage();
	}

	// Clears edit mode everywhere: DisableAll handles the text arts in sticker_main, and each
	// tracked sticker is checked for null because it stays null until its first creation.
	public void hideView() {

		DisableAll();
		if (stickerDate != null) {
			stickerDate.setInEdit(false);
		}
		if (mCurrent != null) {
			mCurrent.setInEdit(false);
		}
		if (stickerTime != null) {
			stickerTime.setInEdit(false);
		}

		if (stickerAdd != null) {
			stickerAdd.setInEdit(false);
		}
		if (stickerNameG != null) {
			stickerNameG.setInEdit(false);
		}
		if (stickerNameB != null) {
			stickerNameB.setInEdit(false);
		}

	}

	// Scales photo to the largest size that fits inside w by h while keeping its aspect ratio,
	// using integer math. The parameters hide the fields of the same names. Example: 800x1000 into
	// 720x1280 takes the portrait branch, giving height 1280 and width 1024; 1024 exceeds 720, so
	// height becomes 1280*720/1024 = 900 and width becomes 720.
	public Bitmap bitmapResize(Bitmap photo, int w, int h) {
		int layoutwidth = w;
		int layoutheight = h;
		int imagewidth = photo.getWidth();
		int imageheight = photo.getHeight();

		int newwidth;
		int newheight;

		// Wide or square images first fill the width. Example: 1000x500 into 720x1280 gives
		// 720x360, which already fits.
		if (imagewidth >= imageheight) {

			newwidth = layoutwidth;
			newheight = (newwidth * imageheight) / imagewidth;
			if (newheight > layoutheight) {
				newwidth = (layoutheight * newwidth) / newheight;
				newheight = layoutheight;
			}

		} else {

			newheight = layoutheight;
			newwidth = (newheight * imagewidth) / imageheight;
			if (newwidth > layoutwidth) {
				newheight = (newheight * layoutwidth) / newwidth;
				newwidth = layoutwidth;
			}
		}
		Bitmap resized = Bitmap.createScaledBitmap(photo, newwidth, newheight,
				true);
		return resized;
	}

	// Decodes the selected card asset off the UI thread behind a progress dialog that cannot be
	// cancelled, fits it to the screen, then shows it on the UI thread.
	private void loadCardImage() {

		new AsyncTask<Void, Void, Void>() {
			ProgressDialog pd;
			Bitmap bmp = null;

			@Override
			protected void onPreExecute() {
				pd = new ProgressDialog(Seton_CardActivity.this);
				pd.setMessage("Loading...");
				pd.setCanceledOnTouchOutside(false);
				pd.setCancelable(false);
				pd.show();
			}

			@Override
			protected Void doInBackground(Void... params) {
				try {
					bmp = BitmapFactory
							.decodeStream(getApplicationContext().getAssets()
									.open("Magazine/" + cardFiles[selected]));
					// Fits the card inside the screen size so that the editor frame never exceeds
					// the display.
					bmp = bitmapResize(bmp, w, h);
				} catch (IOException e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				ivPhotoImages.setScaleType(ScaleType.FIT_XY);
				ivPhotoImages.setImageBitmap(bmp);

				// flEditor takes the exact size of the fitted bitmap and is centered, so stickers
				// and the saved snapshot cover the card and nothing else.
				RelativeLayout.LayoutParams layparams = new RelativeLayout.LayoutParams(
						bmp.getWidth(), bmp.getHeight());
				layparams.addRule(RelativeLayout.CENTER_IN_PARENT);
				flEditor.setLayoutParams(layparams);

				// The demo text is hidden once the card is shown, and the dialog is dismissed
				// last.
				tv.setVisibility(View.INVISIBLE);
				pd.dismiss();
			}
		}.execute();
	}

	// Wraps a bitmap from the text or sticker screens in a free sticker, adds it to flEditor and
	// mViews, and makes it mCurrent.
	private void addSticker(Bitmap b) {
		final Seton_Sticker_baby stickerView = new Seton_Sticker_baby(this);

		stickerView.SetImageBitmap(b);

		stickerView
				.setOperationListener(new Seton_Sticker_baby.OperationListener() {

					@Override
					public void onDeleteClick() {

						mViews.remove(stickerView);
						flEditor.removeView(stickerView);
					}

					@Override
					public void onEdit(Seton_Sticker_baby stickerView) {
						// hideView clears edit mode on all stickers first, then the tapped sticker
						// becomes mCurrent and goes into edit mode.
						hideView();
						mCurrent.setInEdit(false);
						mCurrent = stickerView;
						mCurrent.setInEdit(true);
					}

					@Override
					public void onTop(Seton_Sticker_baby stickerView) {
						// onTop reorders only the mViews list; a sticker already at the end is
						// left alone, and the child order in flEditor is not changed here.
						int position = mViews.indexOf(stickerView);
						if (position == mViews.size() - 1) {
							return;
						}

						Seton_Sticker_baby stickerTemp = (Seton_Sticker_baby) mViews
								.remove(position);

						mViews.add(mViews.size(), stickerTemp);
					}
				});

		// Every sticker gets a layout of full screen size, so its own drawing decides where the
		// bitmap appears.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);

		flEditor.addView(stickerView, lp);
		mViews.add(stickerView);
		setCurrentEdite(stickerView);
	}

	// Only records the sticker as mCurrent after clearing the previous one; unlike the
	// setCurrentEdit overloads, it does not put the new sticker into edit mode.
	private void setCurrentEdite(Seton_Sticker_baby stickerView) {
		if (mCurrent != null) {
			mCurrent.setInEdit(false);
		}
		mCurrent = stickerView;
	}

	// Removes the five fixed stickers before a rebuild. It checks the tracked field but removes
	// the last-built view; after setCurrentEdit these are the same object, and both are null
	// before the first build.
	public void CheckView() {
		if (stickerDate != null) {
			flEditor.removeView(stickerViewD);
		}
		if (stickerTime != null) {
			flEditor.removeView(stickerViewT);
		}
		if (stickerAdd != null) {
			flEditor.removeView(stickerViewA);
		}
		if (stickerNameG != null) {
			flEditor.removeView(stickerViewNG);
		}
		if (stickerNameB != null) {
			flEditor.removeView(stickerViewNB);
		}
	}

	// Builds the time sticker at the scaled position from time_model; time_model must already be
	// set by getDimen. Tapping the sticker opens a time picker, a long press opens the color
	// panel, and a picked time re-renders txt_time into the sticker.
	private void addStickerTime(Bitmap b) {
		stickerViewT = new Seton_Sticker_time(this);

		setTimeDimention(time_model.time_x, time_model.time_y);
		stickerViewT.SetImageBitmap(b, timeX, timeY);
		// The TextView is only a source for the bitmap, so it is hidden once the sticker shows its
		// image.
		txt_time.setVisibility(View.INVISIBLE);
		stickerViewT
				.setOperationListener(new Seton_Sticker_time.OperationListener() {

					@Override
					public void onDeleteClick() {
						mViews.remove(stickerViewT);
						flEditor.removeView(stickerViewT);
					}

					@Override
					public void onEdit(Seton_Sticker_time stickerView) {
						hideView();
						stickerTime.setInEdit(false);
						stickerTime = stickerView;
						stickerTime.setInEdit(true);
					}

					@Override
					public void onTop(Seton_Sticker_time stickerView) {
						int position = mViews.indexOf(stickerView);
						if (position == mViews.size() - 1) {
							return;
						}
						Seton_Sticker_time stickerTemp = (Seton_Sticker_time) mViews
								.remove(position);
						mViews.add(mViews.size(), stickerTemp);
					}

					@Override
					public void onpressClick() {
						// Opens the color panel and marks this sticker as the target, so the
						// panel's OK button recolors the time.
						color_bg.setVisibility(View.VISIBLE);
						mcolor = "T";
					}

					@Override
					public void onClick() {
						TimePickerDialog td = new TimePickerDialog(
								Seton_CardActivity.this,
								new TimePickerDialog.OnTimeSetListener() {
									public void onTimeSet(TimePicker view,
											int hourOfDay, int minute) {
										try {
											// Formats the picked time as "h:m" on the 12-hour clock
											// and parses it with HH:mm, so java.sql.Time prints it
											// zero-padded with seconds. Example: 9 and 5 become
											// "09:05:00 AM", and 14:30 shows as "02:30:00 PM".
											String dtStart = String
													.valueOf(hourOfDay % 12 == 0 ? 12 : hourOfDay % 12)
													+ ":"
													+ String.valueOf(minute);
											format = new SimpleDateFormat(
													"HH:mm");
											timeValue = new Time(format.parse(
													dtStart).getTime());

											String time = String
													.valueOf(timeValue);

											// AM or PM follows hourOfDay, not the parsed value.
											// Example: hour 0 and minute 15 format as "12:15",
											// which prints as "12:15:00", and the text becomes
											// "12:15:00 AM".
											if (hourOfDay >= 12) {
												time += " PM";
											} else {
												time += " AM";
											}
											txt_time.setText(null);
											txt_time.setText(time);
											// After 100 ms, so that txt_time has redrawn the new
											// text, the sticker's image is replaced. It is placed
											// at the static fx and fy of Seton_Sticker_time, not
											// at the model position. A parse failure is caught and
											// leaves the old text.
											Handler hnd = new Handler();
											hnd.postDelayed(new Runnable() {

												@Override
												public void run() {
													txt_time.setDrawingCacheEnabled(true);
													bmp_time = Bitmap
															.createBitmap((txt_time
																	.getDrawingCache()));
													txt_time.setDrawingCacheEnabled(false);
													stickerViewT
															.SetImageBitmap(
																	bmp_time,
																	Seton_Sticker_time.fx,
																	Seton_Sticker_time.fy);
												}
											}, 100);
										} catch (Exception e) {
										}
									}
								}, hour, min,
								DateFormat.is24HourFormat(Seton_CardActivity.this));
						td.show();

					}

				});

		// The sticker is added with a full-screen layout, listed in mViews, and set as stickerTime
		// in edit mode.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
		flEditor.addView(stickerViewT, lp);
		mViews.add(stickerViewT);

		setCurrentEdit(stickerViewT);
	}

	// timeX and timeY hold the scaled position computed by setTimeDimention just before the time
	// sticker is built.
	public float timeX;
	Seton_TimeModel time_model;
	public float timeY;
	// Names which sticker the color panel recolors; it is empty until a sticker's long press sets
	// it.
	String mcolor = "";

	// Model positions are given on a 720x1280 reference and scaled to the screen in float.
	// Example: on 1080x1920, a model point of (360, 640) becomes (540, 960).
	private void setTimeDimention(float time_x, float time_y) {
		timeX = ((w * time_x) / 720);
		timeY = ((h * time_y) / 1280);
	}

	// Builds the address sticker the same way as the time sticker. Tapping it opens a text dialog
	// instead of a picker, and a long press targets it for recoloring with "A".
	private void addStickeradd(Bitmap b) {

		stickerViewA = new Seton_Sticker_add(this);

		setAddDimention(add_model.add_x, add_model.add_y);
		stickerViewA.SetImageBitmap(b, addX, addY);
		txt_add.setVisibility(View.INVISIBLE);
		stickerViewA
				.setOperationListener(new Seton_Sticker_add.OperationListener() {

					@Override
					public void onDeleteClick() {
						mViews.remove(stickerViewA);
						flEditor.removeView(stickerViewA);
					}

					@Override
					public void onEdit(Seton_Sticker_add stickeradd) {
						hideView();
						stickerAdd.setInEdit(false);
						stickerAdd = stickeradd;
						stickerAdd.setInEdit(true);
					}

					@Override
					public void onTop(Seton_Sticker_add stickerView) {
						int position = mViews.indexOf(stickerView);
						if (position == mViews.size() - 1) {
							return;
						}
						Seton_Sticker_add stickerTemp = (Seton_Sticker_add) mViews
								.remove(position);
						mViews.add(mViews.size(), stickerTemp);

					}

					@Override
					public void onpressClick() {
						color_bg.setVisibility(View.VISIBLE);
						mcolor = "A";
					}

					@Override
					public void onClick() {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								Seton_CardActivity.this);
						LinearLayout layout = new LinearLayout(
								Seton_CardActivity.this);
						LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						layout.setOrientation(LinearLayout.VERTICAL);
						layout.setLayoutParams(parms);
						layout.setGravity(Gravity.CLIP_VERTICAL);
						layout.setPadding(2, 2, 2, 2);

						TextView tv = new TextView(Seton_CardActivity.this);
						tv.setText("Enter Address");
						tv.setPadding(40, 40, 40, 40);
						tv.setGravity(Gravity.CENTER);
						tv.setTextSize(20);

						// The hint shows the current text, so the field starts empty and the old
						// value stays visible for reference.
						final EditText et = new EditText(
								Seton_CardActivity.this);
						et.setHint(txt_add.getText().toString().trim());

						LinearLayout.LayoutParams tv1Params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						tv1Params.bottomMargin = 5;
						layout.addView(et, tv1Params);
						et.setSingleLine();
						et.setTextSize(20);

						alertDialogBuilder.setView(layout);
						alertDialogBuilder.setTitle("Enter Address");
						// The custom title view replaces the plain title set on the line before.
						alertDialogBuilder.setCustomTitle(tv);
						alertDialogBuilder.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int whichButton) {
										dialog.cancel();
									}
								});
						alertDialogBuilder.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// Blank or whitespace-only input keeps the old address,
										// but the sticker is still rendered again below.
										if (et.getText().toString().trim()
												.length() == 0) {

										} else {
											txt_add.setText(et.getText()
													.toString());
										}

										// Waits 100 ms so that txt_add has drawn its new text
										// before the cache is read; the sticker is then placed at
										// the static fx and fy of Seton_Sticker_add.
										Handler hnd = new Handler();
										hnd.postDelayed(new Runnable() {

											@Override
											public void run() {
												txt_add.setDrawingCacheEnabled(true);
												bmp_add = Bitmap
														.createBitmap((txt_add
																.getDrawingCache()));

												stickerViewA
														.SetImageBitmap(
																bmp_add,
																Seton_Sticker_add.fx,
																Seton_Sticker_add.fy);
											}
										}, 100);

									}
								});

						AlertDialog alertDialog = alertDialogBuilder.create();

						// A failure to show the dialog is logged and the sticker stays as it was.
						try {

							alertDialog.show();

						} catch (Exception e) {
							e.printStackTrace();
						}

					}

				});

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
		flEditor.addView(stickerViewA, lp);
		mViews.add(stickerViewA);

		setCurrentEdit(stickerViewA);
	}

	public float addX;
	Seton_AddModel add_model;

	public float addY;

	// Same 720x1280 scaling as setTimeDimention, for the address position.
	private void setAddDimention(float add_x, float add_y) {
		addX = ((w * add_x) / 720);
		addY = ((h * add_y) / 1280);
	}

	// Same 720x1280 scaling, for the date position; dateX and dateY are read right after by
	// addStickerDate.
	private void setDateDimention(float date_x, float date_y) {
		dateX = ((w * date_x) / 720);
		dateY = ((h * date_y) / 1280);
	}

	// Builds the first name sticker from txt_name at the position in name_model. Tapping opens a
	// name dialog, and a long press targets it for recoloring with "NG".
	private void addStickerNameG(Bitmap b) {

		stickerViewNG = new Seton_Sticker_Gname(this);

		setNameDimentionG(name_model.name_x, name_model.name_y);
		stickerViewNG.SetImageBitmap(b, nameGX, nameGY);
		txt_name.setVisibility(View.INVISIBLE);
		stickerViewNG
				.setOperationListener(new Seton_Sticker_Gname.OperationListener() {

					@Override
					public void onDeleteClick() {

						mViews.remove(stickerViewNG);
						flEditor.removeView(stickerViewNG);
					}

					@Override
					public void onEdit(Seton_Sticker_Gname stickername) {
						hideView();
						stickerNameG.setInEdit(false);
						stickerNameG = stickername;
						stickerNameG.setInEdit(true);
					}

					@Override
					public void onTop(Seton_Sticker_Gname stickerView) {
						int position = mViews.indexOf(stickerView);
						if (position == mViews.size() - 1) {
							return;
						}
						Seton_Sticker_Gname stickerTemp = (Seton_Sticker_Gname) mViews
								.remove(position);
						mViews.add(mViews.size(), stickerTemp);
					}

					@Override
					public void onpressClick() {
						color_bg.setVisibility(View.VISIBLE);
						mcolor = "NG";
					}

					@Override
					public void onClick() {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								Seton_CardActivity.this);
						LinearLayout layout = new LinearLayout(
								Seton_CardActivity.this);
						LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						layout.setOrientation(LinearLayout.VERTICAL);
						layout.setLayoutParams(parms);
						layout.setGravity(Gravity.CLIP_VERTICAL);
						layout.setPadding(2, 2, 2, 2);

						TextView tv = new TextView(Seton_CardActivity.this);
						tv.setText("Enter Name");
						tv.setPadding(40, 40, 40, 40);
						tv.setGravity(Gravity.CENTER);
						tv.setTextSize(20);

						final EditText et = new EditText(
								Seton_CardActivity.this);
						et.setHint(txt_name.getText().toString().trim());
						et.setSingleLine();
						et.setTextSize(20);

						LinearLayout.LayoutParams tv1Params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						tv1Params.bottomMargin = 5;
						layout.addView(et, tv1Params);

						alertDialogBuilder.setView(layout);
						alertDialogBuilder.setTitle("Enter Name");
						alertDialogBuilder.setCustomTitle(tv);
						alertDialogBuilder.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int whichButton) {
										dialog.cancel();
									}
								});
						alertDialogBuilder.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// Blank input keeps the old name, and the sticker is
										// rendered again after 100 ms at the static fx and fy of
										// Seton_Sticker_Gname.
										if (et.getText().toString().trim()
												.length() == 0) {

										} else {
											txt_name.setText(et.getText()
													.toString());
										}

										Handler hnd = new Handler();
										hnd.postDelayed(new Runnable() {

											@Override
											public void run() {
												txt_name.setDrawingCacheEnabled(true);
												bmp_name = Bitmap
														.createBitmap(txt_name
																.getDrawingCache());

												stickerViewNG
														.SetImageBitmap(
																bmp_name,
																Seton_Sticker_Gname.fx,
																Seton_Sticker_Gname.fy);

											}
										}, 100);

									}
								});

						AlertDialog alertDialog = alertDialogBuilder.create();

						try {

							alertDialog.show();

						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				});

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
		flEditor.addView(stickerViewNG, lp);
		mViews.add(stickerViewNG);

		setCurrentEdit(stickerViewNG);
	}

	// Builds the second name sticker from txt_nameb at the position in name_modelb. Tapping opens
	// the same name dialog, and a long press targets it for recoloring with "NB".
	private void addStickerNameB(Bitmap b) {

		stickerViewNB = new Seton_Sticker_Bname(this);

		setNameDimentionB(name_modelb.name_x, name_modelb.name_y);
		stickerViewNB.SetImageBitmap(b, nameBX, nameBY);
		txt_nameb.setVisibility(View.INVISIBLE);
		stickerViewNB
				.setOperationListener(new Seton_Sticker_Bname.OperationListener() {

					@Override
					public void onDeleteClick() {

						mViews.remove(stickerViewNB);
						flEditor.removeView(stickerViewNB);
					}

					@Override
					public void onEdit(Seton_Sticker_Bname stickername) {
						hideView();
						stickerNameB.setInEdit(false);
						stickerNameB = stickername;
						stickerNameB.setInEdit(true);
					}

					@Override
					public void onTop(Seton_Sticker_Bname stickerView) {
						int position = mViews.indexOf(stickerView);
						if (position == mViews.size() - 1) {
							return;
						}
						Seton_Sticker_Bname stickerTemp = (Seton_Sticker_Bname) mViews
								.remove(position);
						mViews.add(mViews.size(), stickerTemp);
					}

					@Override
					public void onpressClick() {
						color_bg.setVisibility(View.VISIBLE);
						mcolor = "NB";
					}

					@Override
					public void onClick() {
						AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
								Seton_CardActivity.this);
						LinearLayout layout = new LinearLayout(
								Seton_CardActivity.this);
						LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						layout.setOrientation(LinearLayout.VERTICAL);
						layout.setLayoutParams(parms);
						layout.setGravity(Gravity.CLIP_VERTICAL);
						layout.setPadding(2, 2, 2, 2);

						TextView tv = new TextView(Seton_CardActivity.this);
						tv.setText("Enter Name");
						tv.setPadding(40, 40, 40, 40);
						tv.setGravity(Gravity.CENTER);
						tv.setTextSize(20);

						final EditText et = new EditText(
								Seton_CardActivity.this);
						et.setHint(txt_nameb.getText().toString().trim());
						et.setSingleLine();
						et.setTextSize(20);

						LinearLayout.LayoutParams tv1Params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						tv1Params.bottomMargin = 5;
						layout.addView(et, tv1Params);

						alertDialogBuilder.setView(layout);
						alertDialogBuilder.setTitle("Enter Name");
						alertDialogBuilder.setCustomTitle(tv);

						alertDialogBuilder.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int whichButton) {
										dialog.cancel();
									}
								});
						alertDialogBuilder.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// Blank input keeps the old name; the re-render after 100
										// ms uses the static fx and fy of Seton_Sticker_Bname.
										if (et.getText().toString().trim()
												.length() == 0) {

										} else {
											txt_nameb.setText(et.getText()
													.toString());
										}
										Handler hnd = new Handler();
										hnd.postDelayed(new Runnable() {

											@Override
											public void run() {
												txt_nameb.setDrawingCacheEnabled(true);
												bmp_nameb = Bitmap
														.createBitmap(txt_nameb
																.getDrawingCache());

												stickerViewNB
														.SetImageBitmap(
																bmp_nameb,
																Seton_Sticker_Bname.fx,
																Seton_Sticker_Bname.fy);

											}
										}, 100);

									}
								});

						AlertDialog alertDialog = alertDialogBuilder.create();

						try {

							alertDialog.show();

						} catch (Exception e) {
							e.printStackTrace();
						}

					}

				});

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
		flEditor.addView(stickerViewNB, lp);
		mViews.add(stickerViewNB);

		// Uses setCurrentEditB, which makes it stickerNameB in edit mode like the other
		// setCurrentEdit overloads do.
		setCurrentEditB(stickerViewNB);
	}

	public float nameGX;
	Seton_NameModelG name_model;

	public float nameGY;

	// Scales the first name position from the 720x1280 reference to the screen.
	private void setNameDimentionG(float name_x, float name_y) {
		nameGX = ((w * name_x) / 720);
		nameGY = ((h * name_y) / 1280);

	}

	Seton_NameModelB name_modelb;

	public float nameBY;
	public float nameBX;

	// Scales the second name position from the 720x1280 reference to the screen.
	private void setNameDimentionB(float name_x, float name_y) {
		nameBX = ((w * name_x) / 720);
		nameBY = ((h * name_y) / 1280);

	}

	// Each setCurrentEdit overload clears edit mode on the sticker it tracked before, stores the
	// new one, then puts the new one into edit mode.
	private void setCurrentEdit(Seton_Sticker_time stickerView) {
		if (stickerTime != null) {
			stickerTime.setInEdit(false);
		}
		stickerTime = stickerView;
		stickerView.setInEdit(true);
	}

	private void setCurrentEditB(Seton_Sticker_Bname stickerView) {
		if (stickerNameB != null) {
			stickerNameB.setInEdit(false);
		}
		stickerNameB = stickerView;
		stickerView.setInEdit(true);
	}

	private void setCurrentEdit(Seton_Sticker_add stickerView) {
		if (stickerAdd != null) {
			stickerAdd.setInEdit(false);
		}
		stickerAdd = stickerView;
		stickerView.setInEdit(true);
	}

	private void setCurrentEdit(Seton_Sticker_Gname stickerView) {
		if (stickerNameG != null) {
			stickerNameG.setInEdit(false);
		}
		stickerNameG = stickerView;
		stickerView.setInEdit(true);
	}

	public float dateX;
	public float dateY;
	Seton_DateModel date_model;

	// Builds the date sticker at the scaled position from date_model. Tapping opens a date picker
	// that starts at the date from onCreate, and a long press targets it for recoloring with "D".
	private void addStickerDate(Bitmap b) {
		stickerViewD = new Seton_Sticker_Date(this);

		setDateDimention(date_model.date_x, date_model.date_y);
		stickerViewD.SetImageBitmap(b, dateX, dateY);
		txt_date.setVisibility(View.INVISIBLE);
		stickerViewD
				.setOperationListener(new Seton_Sticker_Date.OperationListener() {

					@Override
					public void onDeleteClick() {
						mViews.remove(stickerViewD);
						flEditor.removeView(stickerViewD);
					}

					@Override
					public void onEdit(Seton_Sticker_Date stickerView) {
						hideView();
						stickerDate.setInEdit(false);
						stickerDate = stickerView;
						stickerDate.setInEdit(true);
					}

					@Override
					public void onTop(Seton_Sticker_Date stickerView) {
						int position = mViews.indexOf(stickerView);
						if (position == mViews.size() - 1) {
							return;
						}
						Seton_Sticker_Date stickerTemp = (Seton_Sticker_Date) mViews
								.remove(position);
						mViews.add(mViews.size(), stickerTemp);
					}

					@Override
					public void onpressClick() {
						color_bg.setVisibility(View.VISIBLE);
						mcolor = "D";
					}

					@Override
					public void onClick() {
						DatePickerDialog dd = new DatePickerDialog(
								Seton_CardActivity.this,
								new DatePickerDialog.OnDateSetListener() {

									@Override
									public void onDateSet(DatePicker view,
											int year, int monthOfYear,
											int dayOfMonth) {
										try {
											// Joins the picked values as day/month/year, with
											// monthOfYear raised by one because the picker counts
											// months from zero, then parses and formats again with
											// dd/MM/yyyy to pad both fields. Example: day 5 and
											// monthOfYear 2 display as "05/03/" followed by the
											// year.
											SimpleDateFormat formatter = new SimpleDateFormat(
													"dd/MM/yyyy");
											String dateInString = dayOfMonth
													+ "/"
													+ (monthOfYear + 1)
													+ "/" + year;
											Date date = formatter
													.parse(dateInString);
											txt_date.setText(formatter.format(
													date));

											// Re-renders after 100 ms so that txt_date shows the
											// new text, and places the image at the static fx and
											// fy of Seton_Sticker_Date.
											Handler hnd = new Handler();
											hnd.postDelayed(new Runnable() {

												@Override
												public void run() {
													txt_date.setDrawingCacheEnabled(true);
													bmp_date = Bitmap
															.createBitmap(txt_date
																	.getDrawingCache());

													stickerViewD
															.SetImageBitmap(
																	bmp_date,
																	Seton_Sticker_Date.fx,
																	Seton_Sticker_Date.fy);

												}
											}, 100);
										} catch (Exception ex) {

										}
									}
								}, year, month, day);

						dd.show();
					}
				});

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h);
		flEditor.addView(stickerViewD, lp);
		mViews.add(stickerViewD);

		setCurrentEdit(stickerViewD);

	}

	private void setCurrentEdit(Seton_Sticker_Date stickerView) {
		if (stickerDate != null) {
			stickerDate.setInEdit(false);
		}
		stickerDate = stickerView;
		stickerView.setInEdit(true);
	}

	// Writes the current editor contents to a new JPEG in the gallery folder and records its path
	// in savedPath for the preview screen. Returns false on any failure, including a missing
	// folder.
	private boolean saveImage() {
		boolean success = true;
		File file = null;
		if (mGalleryFolder != null && mGalleryFolder.exists()) {
			file = new File(mGalleryFolder, "cameff_"
					+ System.currentTimeMillis() + ".jpg");
		}
		try {
			// Clears edit mode again so that no sticker is captured in edit mode.
			hideView();
			Bitmap selectedImage = getFrameBitmap();
			// Fits the snapshot inside the screen while keeping its aspect ratio; a snapshot that
			// already fills one bound, such as 720x360 on a 720-pixel-wide screen, keeps its size.
			selectedImage = bitmapResize(selectedImage, w, h);

			mImageUri = Uri.parse("file://" + file.getPath());
			savedPath = file.getPath();
			isImageEffectable = false;
			FileOutputStream fos = new FileOutputStream(file);
			// Writes the JPEG at quality 70. The millisecond timestamp in the name gives each save
			// its own file.
			selectedImage.compress(CompressFormat.JPEG, 70, fos);
			fos.flush();
			fos.close();

			// Asks the media scanner to index the new file so that gallery apps can list it.
			MediaScannerConnection.scanFile(Seton_CardActivity.this,
					new String[] { file.getAbsolutePath() },
					new String[] { "image/jpeg" }, null);
		} catch (Exception ex) {
			success = false;
			ex.printStackTrace();
		}

		return success;
	}

	// Captures flEditor and every child drawn inside it, meaning the card, the stickers and
	// sticker_main, from its drawing cache, and destroys the cache after the bitmap is made.
	public Bitmap getFrameBitmap() {
		flEditor.postInvalidate();
		flEditor.setDrawingCacheEnabled(true);
		flEditor.buildDrawingCache();
		Bitmap bm = Bitmap.createBitmap(flEditor.getDrawingCache());
		flEditor.destroyDrawingCache();
		return bm;
	}

	// Returns a folder named applicationName under external storage, creating it if needed. If
	// there is no base directory or the folder cannot be created, it returns the storage root
	// instead.
	private File createFolders() {
		File baseDir;
		if (android.os.Build.VERSION.SDK_INT < 8) {
			baseDir = Environment.getExternalStorageDirectory();
		} else {
			baseDir = Environment.getExternalStorageDirectory();
		}

		File appFolder;
		if (baseDir == null) {
			appFolder = Environment.getExternalStorageDirectory();
		} else {
			appFolder = new File(baseDir, applicationName);

			if (appFolder.exists() == false) {
				if (appFolder.mkdirs() == false) {
					appFolder = Environment.getExternalStorageDirectory();
				}
			}
		}

		return appFolder;
	}

	// Opens the text screen for textList at selectedPos and sends the result back with request
	// code RESULT_FROM_TXT. mContext must be an Activity.
	public static void SendText(Context mContext) {
		final String Quote = textList.get(selectedPos);

		Intent i = new Intent(mContext, Seton_AddTextActivity.class);
		i.putExtra("Text", Quote);
		((Activity) mContext).startActivityForResult(i, RESULT_FROM_TXT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are ignored, whatever the request code.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {

			case RESULT_FROM_TXT:
				// The text screen hands back its bitmap through the static
				// Seton_AddTextActivity.bmp, not through the intent.
				addSticker(Seton_AddTextActivity.bmp);
				break;

			case RESULT_FROM_QOUTE:
				text = data.getStringExtra("Text");
				AddTextArtView();
				break;

			case RESULT_FROM_STICKER:
				// The sticker screen likewise hands back its bitmap through the static
				// Seton_Sticker_Activity.bmp1.
				addSticker(Seton_Sticker_Activity.bmp1);
				break;

			case RESULT_FROM_VIEW:
				loadCardImage();
				break;

			case RESULT_FROM_BACK_GRID:

				if (data != null) {
					// A missing extra falls back to card 0.
					selected = data.getIntExtra("position", 0);

					// Loads the new card's models before the delayed rebuild, so positions and
					// styles come from the new card. Unlike SetView, the text already typed into
					// the TextViews is kept.
					getDimen();

					CheckView();
					Handler mHandler = new Handler();
					mHandler.postDelayed(new Runnable() {

						public void run() {

							txt_date.setDrawingCacheEnabled(true);
							bmp_date = Bitmap.createBitmap(txt_date
									.getDrawingCache());
							addStickerDate(bmp_date);

							txt_time.setDrawingCacheEnabled(true);
							bmp_time = Bitmap.createBitmap(txt_time
									.getDrawingCache());
							addStickerTime(bmp_time);
							txt_time.setDrawingCacheEnabled(false);

							txt_name.setDrawingCacheEnabled(true);
							bmp_name = Bitmap.createBitmap(txt_name
									.getDrawingCache());
							addStickerNameG(bmp_name);
							txt_name.setDrawingCacheEnabled(false);

							txt_nameb.setDrawingCacheEnabled(true);
							bmp_nameb = Bitmap.createBitmap(txt_nameb
									.getDrawingCache());
							addStickerNameB(bmp_nameb);
							txt_nameb.setDrawingCacheEnabled(false);

							txt_add.setDrawingCacheEnabled(true);
							bmp_add = Bitmap.createBitmap((txt_add
									.getDrawingCache()));
							addStickeradd(bmp_add);
							txt_add.setDrawingCacheEnabled(false);

							hideView();
						}
					}, 500);

					loadCardImage();
				}
				break;

			}
		}
	}

	Seton_GNameDimensions name_dimen;
	Seton_AddDimensions add_dimen;
	Seton_TimeDimensions time_dimen;
	Seton_DateDimensions date_dimen;
	Seton_BNameDimensions name_dimenb;

	// Creates each dimension object, then takes the entry at selected from every static model
	// list; each list must have an entry for every card index. It then applies each model's color
	// string, font asset path and text size to the matching hidden TextView.
	private void getDimen() {

		name_dimen = new Seton_GNameDimensions(getApplicationContext());
		name_dimenb = new Seton_BNameDimensions(getApplicationContext());
		add_dimen = new Seton_AddDimensions(getApplicationContext());
		time_dimen = new Seton_TimeDimensions(getApplicationContext());
		date_dimen = new Seton_DateDimensions(getApplicationContext());

		name_model = Seton_GNameDimensions.nameModels.get(selected);
		name_modelb = Seton_BNameDimensions.nameModelsb.get(selected);

		Log.e("dimen1", "" + name_model.name_x + name_model.name_y);
		Log.e("dimen2", "" + name_modelb.name_x + name_modelb.name_y);

		add_model = Seton_AddDimensions.addModels.get(selected);
		time_model = Seton_TimeDimensions.timeModels.get(selected);
		date_model = Seton_DateDimensions.dateModels.get(selected);

		// Color.parseColor throws IllegalArgumentException on a string it cannot read, such as one
		// without a leading "#".
		txt_date.setTextColor(Color.parseColor(date_model.color));
		txt_date.setTypeface(Typeface.createFromAsset(getAssets(),
				date_model.font));
		txt_date.setTextSize(date_model.size);

		txt_time.setTextColor(Color.parseColor(time_model.color));
		txt_time.setTypeface(Typeface.createFromAsset(getAssets(),
				time_model.font));
		txt_time.setTextSize(time_model.size);

		txt_name.setTextColor(Color.parseColor(name_model.color));
		txt_name.setTypeface(Typeface.createFromAsset(getAssets(),
				name_model.font));
		txt_name.setTextSize(name_model.size);

		txt_nameb.setTextColor(Color.parseColor(name_modelb.color));
		txt_nameb.setTypeface(Typeface.createFromAsset(getAssets(),
				name_modelb.font));
		txt_nameb.setTextSize(name_modelb.size);

		txt_add.setTextColor(Color.parseColor(add_model.color));
		txt_add.setTypeface(Typeface.createFromAsset(getAssets(),
				add_model.font));
		txt_add.setTextSize(add_model.size);
	}

	// Crops bmp to the box around every pixel whose value is not exactly 0x00000000, scanning from
	// each of the four edges and stopping at the first hit. Example: on a 10x10 bitmap whose only
	// non-zero pixels are (2,3) and (5,7), it finds left 2, right 5, top 3 and bottom 7, and
	// returns the 4x5 region starting at (2,3).
	public static Bitmap TrimBitmap(Bitmap bmp) {

		int imgHeight = bmp.getHeight();

		int imgWidth = bmp.getWidth();
		// LOOP THROUGH THE IMAGE AND COMPARE EVERY PIXEL WITH THE COLOR VALUE
		int smallX = -1, endWidth = -1, endHeight = -1;

		// -1 means "not found yet", so a bound at column 0 or row 0 is found like any other.
		for (int x = 0; x < imgWidth; x++) {
			if (smallX != -1)
				break; // breaks the loops, as result is found
			for (int y = 0; y < imgHeight; y++) {
				if (bmp.getPixel(x, y) != 0x00000000) {
					smallX = x;
					break;
				}
			}
		}

		for (int x = imgWidth - 1; x >= 0; x--) // x from right side
		{
			if (endWidth != -1)
				break; // breaks the loops, as result is found
			for (int y = 0; y < imgHeight; y++) {
				if (bmp.getPixel(x, y) != 0x00000000) {
					endWidth = x;
					break;
				}
			}
		}

		// onceY is the first row from the top that holds a non-zero pixel.
		int onceY = -1;
		for (int y = 0; y < imgHeight; y++) {
			if (onceY != -1)
				break; // breaks the loops, as result is found
			for (int x = 0; x < imgWidth; x++) {
				if (bmp.getPixel(x, y) != 0x00000000) {
					onceY = y;
					break;
				}
			}
		}

		for (int y = imgHeight - 1; y >= 0; y--) {
			if (endHeight != -1)
				break; // breaks the loops, as result is found
			for (int x = 0; x < imgWidth; x++) {
				if (bmp.getPixel(x, y) != 0x00000000) {
					endHeight = y;
					break;
				}
			}
		}

		// The last non-empty column and row are inside the crop. An all-transparent bitmap finds no
		// bound, and Bitmap.createBitmap rejects the -1 start that it gives.
		return Bitmap.createBitmap(bmp, smallX, onceY, // trimed X, trimed Y
				endWidth - smallX + 1, (endHeight - onceY + 1)); // trimed Width, trimed
														// Height
	}

	// Returns the default display size; mContext is set in onCreate, so this must not run before
	// then.
	@SuppressLint("NewApi")
	private Point getScreenSize() {

		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);

		Display display = wm.getDefaultDisplay();

		Point size = new Point();
		display.getSize(size);
		return size;
	}

	// Looks up the platform dimension "status_bar_height" and returns 0 when the resource is not
	// found.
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
	public void onBackPressed() {

		super.onBackPressed();

	}

	// Adds a quote as a text-art view in sticker_main, which lies inside flEditor, so it is part of
	// the bitmap from getFrameBitmap. Its view id is the running counter, starting at 1.
	private void AddTextArtView() {
		DisableAll();

		counter++;
		tvs = new Seton_TextArt(this);

		final Seton_TextArt textArt = tvs;

		tvs.setId(counter);

		tvs.setText(text);

		sticker_main.addView(tvs);

		selectedView = counter;
		selectview = tvs;

		// A tap raises this text art above its siblings in sticker_main, clears edit mode
		// elsewhere, and records it as the selected view.
		tvs.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				textArt.bringToFront();

				check1 = true;

				hideView();
				selectedView = textArt.getId();
				selectview = textArt;

			}
		});
		tvs.setOnCloseListner(new Seton_TextArt.OnCloseListener() {

			@Override
			public void close() {
			}

		});

	}

	boolean check, check1;

	// Walks sticker_main from the last child down and switches each clip-art or text-art child out
	// of edit mode. Each child is found again through findViewById with its own id, so that id
	// must resolve to the same view. The keyboard is hidden once for each text art.
	public void DisableAll() {
		for (int i = sticker_main.getChildCount() - 1; i >= 0; i--) {
			if (sticker_main.getChildAt(i) instanceof Seton_ClipArt) {
				((Seton_ClipArt) findViewById(sticker_main.getChildAt(i)
						.getId())).disableAll();
			} else if (sticker_main.getChildAt(i) instanceof Seton_TextArt) {
				Seton_TextArt lay = (Seton_TextArt) findViewById(sticker_main
						.getChildAt(i).getId());
				lay.disableAll();

				// The loop runs from the last child down, so removing this one skips none.
				if (lay.textViewArt.getText().toString().isEmpty())
					sticker_main.removeView(lay);

				hideKeyboard(Seton_CardActivity.this);
			}
		}
	}

	// Hides the soft keyboard for the focused view; with no focused view, the call throws and the
	// catch turns it into a no-op.
	public static void hideKeyboard(Activity activity) {
		try {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
		}

	}
}
