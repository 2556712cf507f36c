package seton.foster.engagementinvitationcardmaker.namsticker;

import android.content.Context;

/**
 * The time sticker of the card; fx, fy hold its centre, so a new text keeps its place.
 */
public class Seton_Sticker_time extends Seton_StickerView<Seton_Sticker_time> {
    /**
     * Static, so shared by every instance; the last one placed sets them.
     */
    public static float fx, fy;

    public interface OperationListener extends TextListener<Seton_Sticker_time> {
    }

    public Seton_Sticker_time(Context context) {
        super(context);
    }

    @Override
    void placed(float x, float y) {
        fx = x;
        fy = y;
    }
}
