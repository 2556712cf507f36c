package seton.foster.engagementinvitationcardmaker.colorpicker;

import android.content.Context;
import android.util.AttributeSet;

import com.larswerkman.holocolorpicker.SVBar;

/**
 * A bar of the colour panel: HoloColorPicker's SVBar under the project's name.
 */
public class Seton_SVBar extends SVBar {

    /**
     * The constructors that layout inflation calls; both pass straight through.
     */
    public Seton_SVBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Seton_SVBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
