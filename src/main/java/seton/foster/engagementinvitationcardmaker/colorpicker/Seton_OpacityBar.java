package seton.foster.engagementinvitationcardmaker.colorpicker;

import android.content.Context;
import android.util.AttributeSet;

import com.larswerkman.holocolorpicker.OpacityBar;

/**
 * A bar of the colour panel: HoloColorPicker's OpacityBar under the project's name.
 */
public class Seton_OpacityBar extends OpacityBar {

    /**
     * The constructors that layout inflation calls; both pass straight to the library.
     */
    public Seton_OpacityBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Seton_OpacityBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
