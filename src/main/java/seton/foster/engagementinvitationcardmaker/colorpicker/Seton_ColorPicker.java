package seton.foster.engagementinvitationcardmaker.colorpicker;

import android.content.Context;
import android.util.AttributeSet;

import com.larswerkman.holocolorpicker.ColorPicker;

/**
 * The colour wheel of the colour panel: HoloColorPicker's ColorPicker under the project's name.
 */
public class Seton_ColorPicker extends ColorPicker {

    /**
     * Lets callers name the library's listener type under the project's name; it adds no methods.
     */
    public interface OnColorChangedListener extends ColorPicker.OnColorChangedListener {
    }

    /**
     * The constructors that layout inflation calls.
     */
    public Seton_ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Seton_ColorPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
