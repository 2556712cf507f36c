package seton.foster.engagementinvitationcardmaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

/**
 * Shows one saved card (extra ImagePath) fitted to the screen. Back returns to the start screen
 * when the extra go is "main", and to the screen before otherwise.
 */
public class Seton_PreviewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seton_preview);

		ImageView image = (ImageView) findViewById(R.id.ivPhotoImage);
		// decodeFile gives null for a missing or unreadable file, and the image then stays empty.
		image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("ImagePath")));

		findViewById(R.id.back).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed() {
		finish();
		// A missing extra is null, and "main".equals(null) is false, so that case only finishes;
		// CLEAR_TOP drops the screens above an existing start screen.
		if ("main".equals(getIntent().getStringExtra("go"))) {
			Intent newIntent = new Intent(this, Seton_MainActivity.class);
			newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(newIntent);
		}
	}
}
