package seton.foster.engagementinvitationcardmaker.namsticker;

import android.content.Context;

/**
 * The second name sticker of the card; fx, fy hold its centre, so a new text keeps its place.
 */
public class Seton_Sticker_Bname extends Seton_StickerView<Seton_Sticker_Bname> {
    /**
     * Static, so shared by every instance: the last one placed sets them, and they outlive the
     * activity.
     */
    public static float fx, fy;

    public interface OperationListener extends TextListener<Seton_Sticker_Bname> {
    }

    public Seton_Sticker_Bname(Context context) {
        super(context);
    }

    @Override
    void placed(float x, float y) {
        fx = x;
        fy = y;
    }
}
