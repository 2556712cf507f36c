/*
 * Builds a movable quote: a shadowed TextView with a square delete button over its top-left
 * corner, placed inside a parent RelativeLayout by its own margins. Dragging the text rewrites
 * those margins, and setLayoutParams triggers the new layout. The delete button removes the whole
 * quote from its parent and then tells the close listener. The context must be an Activity and the
 * parent a RelativeLayout, since both are cast.
 */
package seton.foster.engagementinvitationcardmaker.textsticker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A quote on the card, moved by its layout margins within its parent as Seton_ClipArt is; a
 * touch shows its delete control and disableAll hides it.
 */
public class Seton_TextArt extends RelativeLayout {
    public TextView textViewArt;
    Button btndel;
    int basex, basey;
    OnCloseListener closeListener;

    public interface OnCloseListener {
        void close();
    }

    public Seton_TextArt(Context context) {
        super(context);
        // The screen width sets both the text's maximum width and the starting place.
        int[] size = new Seton_StickerCommon((Activity) context).getScreenSizeInPixels();
        // The handle is 40 dp, so 80 px at a density of 2.
        int handle = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());

        // White text with a dark shadow reads on the light and the dark cards alike.
        textViewArt = new TextView(context);
        textViewArt.setTextColor(Color.WHITE);
        textViewArt.setShadowLayer(4, 2, 2, Color.BLACK);
        textViewArt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        // On a 720 px screen with an 80 px handle, the text wraps at 648 - 80 = 568 px.
        textViewArt.setMaxWidth(size[0] * 9 / 10 - handle);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Offsetting the text by half a handle puts the button's centre, at (handle/2, handle/2),
        // on the text's top-left corner.
        textParams.setMargins(handle / 2, handle / 2, handle / 2, handle / 2);
        addView(textViewArt, textParams);

        btndel = new Button(context);
        btndel.setText("×");
        btndel.setTextColor(Color.WHITE);
        btndel.setBackgroundColor(0xffff6d00);
        btndel.setPadding(0, 0, 0, 0);
        // Added after the text, so the button is drawn over it.
        addView(btndel, new LayoutParams(handle, handle));

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // On a 720 px screen the quote starts 36 px from the left and 180 px from the top.
        lp.leftMargin = size[0] / 20;
        lp.topMargin = size[0] / 4;
        setLayoutParams(lp);

        textViewArt.setOnTouchListener(new TextTouch());
        btndel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RelativeLayout) getParent()).removeView(Seton_TextArt.this);
                if (closeListener != null) {
                    closeListener.close();
                }
            }
        });
    }

    public void setText(String text) {
        textViewArt.setText(text);
    }

    public void setOnCloseListner(OnCloseListener listener) {
        closeListener = listener;
    }

    /**
     * INVISIBLE keeps the button's space, so hiding it does not shift the text.
     */
    public void disableAll() {
        btndel.setVisibility(View.INVISIBLE);
    }

    class TextTouch implements OnTouchListener {
        public boolean onTouch(View v, MotionEvent event) {
            LayoutParams lp = (LayoutParams) getLayoutParams();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    performClick();
                    btndel.setVisibility(View.VISIBLE);
                    // Raw screen coordinates are used because the view moves under the finger.
                    // basex and basey keep the finger's offset from the margins, so the quote does
                    // not jump on the first move.
                    basex = (int) (event.getRawX() - lp.leftMargin);
                    basey = (int) (event.getRawY() - lp.topMargin);
                    break;

                case MotionEvent.ACTION_MOVE:
                    int x_cord = (int) event.getRawX() - basex;
                    int y_cord = (int) event.getRawY() - basey;
                    View parent = (View) getParent();
                    // As in Seton_ClipArt: each axis moves while half of the quote stays inside.
                    if (x_cord > -getWidth() / 2 && x_cord < parent.getWidth() - getWidth() / 2) {
                        // With a 720 px parent and a 200 px wide quote, the left margin is taken
                        // only between -100 and 620.
                        lp.leftMargin = x_cord;
                    }
                    if (y_cord > -getHeight() / 2 && y_cord < parent.getHeight() - getHeight() / 2) {
                        lp.topMargin = y_cord;
                    }
                    // Large negative far margins stop the parent from narrowing the quote's box as
                    // its left or top margin grows toward the edge.
                    lp.rightMargin = -1000;
                    lp.bottomMargin = -1000;
                    setLayoutParams(lp);
                    break;
            }
            // Consuming every event keeps the rest of the gesture coming to this listener.
            return true;
        }
    }
}
