package seton.foster.engagementinvitationcardmaker.namsticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

/**
 * A free image sticker: an own text or an image from the sticker grid.
 */
public class Seton_Sticker_baby extends Seton_StickerView<Seton_Sticker_baby> {

    public interface OperationListener extends Listener<Seton_Sticker_baby> {
    }

    /**
     * The card's centre is unknown until the parent is laid out, so the placing waits for
     * onLayout.
     */
    private boolean placeOnLayout;

    public Seton_Sticker_baby(Context context) {
        super(context);
    }

    /** Shows b in the middle of the card, once the sticker is laid out on it. */
    public void SetImageBitmap(Bitmap b) {
        bitmap = b;
        placeOnLayout = true;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (placeOnLayout) {
            placeOnLayout = false;
            // The parent is the card. The bitmap is centred once, and later layouts leave it where
            // the user moved it.
            View card = (View) getParent();
            SetImageBitmap(bitmap, card.getWidth() / 2f, card.getHeight() / 2f);
        }
    }

    /**
     * Free stickers keep no stored place.
     */
    @Override
    void placed(float x, float y) {
    }
}
