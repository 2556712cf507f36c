/*
 * Shows the quotes stored under the Funny category as a plain text list and hands the tapped quote
 * back to the calling activity as a result, then closes. onCreate loads an interstitial and a
 * banner ad, reads the matching rows through the database helper into the titles array, and binds
 * that array to the list. Leaving by the on-screen back button or system back finishes the
 * activity and shows the interstitial if it has loaded.
 */
package seton.foster.engagementinvitationcardmaker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import seton.foster.engagementinvitationcardmaker.utils.Seton_Database;

public class Seton_QoutesActivity extends Activity {

	ImageButton back;
	SQLiteDatabase database;
	
	InterstitialAd entryInterstitialAd;
	ListView listView;
	String []titles;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seton_qoute_layout);

		entryInterstitialAd = new InterstitialAd(Seton_QoutesActivity.this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		entryInterstitialAd.loadAd(adRequest);
		AdView banAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		banAdView.loadAd(adRequest1);
		
		dbHelp = new Seton_Database(this);
		database = dbHelp.getWritableDatabase();
		String cat = "Funny";
		Cursor cursor = dbHelp.getByCat(cat.trim());
		// The array is sized from the row count and filled by cursor position, so row 0 lands in
		// titles[0], row 1 in titles[1], and so on; an empty result gives a zero-length array and
		// an empty list.
		titles=new String[cursor.getCount()];
		if (cursor != null && cursor.moveToFirst()) {
			do {
				titles[cursor.getPosition()] = cursor.getString(cursor.getColumnIndex("quote"));
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		
		
		back = (ImageButton) findViewById(R.id.back);
		listView=(ListView)findViewById(R.id.quotesList);
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, android.R.id.text1,titles);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent=new Intent();
				// position indexes titles directly because the adapter was built on this same
				// array, so list row n is titles[n].
				intent.putExtra("Text", titles[position]);
				// The caller reads the chosen quote from the "Text" extra.
				setResult(RESULT_OK,intent);
				finish();
			}
		});
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
	Seton_Database dbHelp;
	@Override
	public void onBackPressed() {
		finish();
		// The interstitial is shown only once its load has completed; otherwise the activity
		// simply closes.
		if (entryInterstitialAd.isLoaded()) {
			entryInterstitialAd.show();
		}
	}

}
