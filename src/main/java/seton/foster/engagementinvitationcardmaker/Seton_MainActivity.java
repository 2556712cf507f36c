/*
 * Start screen with two buttons: one opens Seton_CardActivity and the other
 * Seton_MyCreationActivity. Each press also shows the interstitial loaded in onCreate if it is
 * ready. Back sends the user to the home screen instead of finishing this activity.
 */
package seton.foster.engagementinvitationcardmaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Seton_MainActivity extends Activity {

	ImageView start,card;
	InterstitialAd entryInterstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seton_activity_main);

		entryInterstitialAd = new InterstitialAd(this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		entryInterstitialAd.loadAd(adRequest);
		
		card=(ImageView)findViewById(R.id.btn_card);
		start = (ImageView) findViewById(R.id.btn_start);
		
		start.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent i = new Intent(Seton_MainActivity.this,
						Seton_CardActivity.class);
				startActivity(i);

				// The ad is shown over the newly started screen; if loading has not completed,
				// nothing happens.
				if (entryInterstitialAd.isLoaded()) {
					entryInterstitialAd.show();
				}

			}
		});
		
		card.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(Seton_MainActivity.this,
						Seton_MyCreationActivity.class);
				startActivity(i);
				if (entryInterstitialAd.isLoaded()) {
					entryInterstitialAd.show();
				}

			}
		});
	
	}

	@Override
	public void onBackPressed() {
		// Starting the launcher in a new task leaves this activity in place in the back stack
		// rather than destroying it.
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);

	}

}
