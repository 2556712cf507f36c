package seton.foster.engagementinvitationcardmaker.textsticker;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen facts that the stickers share.
 */
public class Seton_StickerCommon {
    /**
     * An Activity is needed for its window manager.
     */
    Activity activity;

    public Seton_StickerCommon(Activity activity) {
        this.activity = activity;
    }

    /** The screen's width and height in pixels. */
    public int[] getScreenSizeInPixels() {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width first, height second, e.g. 720 and 1280.
        return new int[] { dm.widthPixels, dm.heightPixels };
    }
}
