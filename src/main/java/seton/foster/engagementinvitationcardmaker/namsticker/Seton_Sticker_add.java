package seton.foster.engagementinvitationcardmaker.namsticker;

import android.content.Context;

/**
 * The address sticker of the card; fx, fy hold its centre, so a new text keeps its place.
 */
public class Seton_Sticker_add extends Seton_StickerView<Seton_Sticker_add> {
    /**
     * Static, so shared by every instance; the last one placed sets them.
     */
    public static float fx, fy;

    public interface OperationListener extends TextListener<Seton_Sticker_add> {
    }

    public Seton_Sticker_add(Context context) {
        super(context);
    }

    @Override
    void placed(float x, float y) {
        fx = x;
        fy = y;
    }
}
