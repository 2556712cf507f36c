/*
 * Drives the editor as a user would. Each test opens it with openEditor and sends touches to the
 * card view flEditor rather than to a sticker, so the layout hands each touch to the topmost
 * sticker that accepts it. The sticker classes' static fx and fy give the points to touch, and are
 * checked again after drags and dialogs. What the card shows is checked in pixels with render and
 * count. Dialogs are taken from ShadowDialog.getLatestDialog once a tap has opened them.
 */
package seton.foster.engagementinvitationcardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import seton.foster.engagementinvitationcardmaker.namsticker.Seton_Sticker_Bname;
import seton.foster.engagementinvitationcardmaker.namsticker.Seton_Sticker_Date;
import seton.foster.engagementinvitationcardmaker.namsticker.Seton_Sticker_Gname;
import seton.foster.engagementinvitationcardmaker.namsticker.Seton_Sticker_add;
import seton.foster.engagementinvitationcardmaker.namsticker.Seton_Sticker_time;

/** The editor's jobs: the card, its five text stickers, and what a tap, a drag and a long press do. */
public class EditorTest extends AppTest {

    /**
     * The orange of the edit frame and handles; finding it shows that a sticker is in edit mode.
     */
    private static final int HANDLE = 0xffff6d00;

    @Test
    public void opensWithCardOneAndItsFiveStickersInPlace() throws Exception {
        Seton_CardActivity editor = openEditor();
        // The card bitmap fills the 360x640 dp screen, which is 720x1280 px at density 2.
        Bitmap card = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.ivPhotoImage))
                .getDrawable()).getBitmap();
        assertEquals(720, card.getWidth());
        assertEquals(1280, card.getHeight());

        TextView date = editor.findViewById(R.id.txt_date);
        assertEquals(Color.WHITE, date.getCurrentTextColor());
        // 25 sp at density 2 gives 50 px.
        assertEquals(25 * 2f, date.getTextSize(), 0.1);
        // The TextView itself stays hidden; the white text seen on the card comes from the
        // sticker, checked in pixels below.
        assertEquals(View.INVISIBLE, date.getVisibility());
        assertEquals(editor.getResources().getInteger(R.integer.card1_date_x), Seton_Sticker_Date.fx, 0.5);
        assertEquals(editor.getResources().getInteger(R.integer.card1_date_y), Seton_Sticker_Date.fy, 0.5);

        Bitmap shown = render(editor.findViewById(R.id.flEditor));
        assertTrue(count(shown, Color.WHITE, Seton_Sticker_Date.fx, Seton_Sticker_Date.fy, 40) > 50);
        assertTrue(count(shown, Color.WHITE, Seton_Sticker_Gname.fx, Seton_Sticker_Gname.fy, 40) > 50);
        // The card has no white at this spot, so the two checks above cannot be met by the card
        // alone.
        assertEquals(0, count(shown, Color.WHITE, 360, 150, 40));
    }

    @Test
    public void aCardChosenInTheGridRestylesTheStickers() throws Exception {
        Seton_CardActivity editor = openEditor();
        // Kept so the wait below can tell that a new Date sticker replaced the old one.
        Seton_Sticker_Date before = sticker(editor, Seton_Sticker_Date.class);
        editor.findViewById(R.id.btn_card).performClick();
        Seton_CardListActivity grid = next(editor, Seton_CardListActivity.class);
        GridView cards = grid.findViewById(R.id.Grid);
        assertEquals(15, cards.getCount());
        // Positions count from 0, so cell 7 is the eighth card, whose file is card08.jpg.
        cards.getChildAt(7).performClick();
        assertEquals(7, shadowOf(grid).getResultIntent().getIntExtra("position", -1));
        // Passes the grid's result into the editor, as finishing the grid would.
        deliver(editor, grid);
        int paper = BitmapFactory.decodeStream(editor.getAssets().open("Magazine/card08.jpg")).getPixel(360, 100);
        ImageView photo = editor.findViewById(R.id.ivPhotoImage);
        // The new card and stickers load in the background, so the test waits for a pixel of
        // card08 and for a fresh Date sticker.
        waitFor(() -> sticker(editor, Seton_Sticker_Date.class) != null
                && sticker(editor, Seton_Sticker_Date.class) != before
                && ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(360, 100) == paper);

        TextView name = editor.findViewById(R.id.txt_name);
        assertEquals(Color.BLACK, name.getCurrentTextColor());
        // 30 sp at density 2 gives 60 px.
        assertEquals(30 * 2f, name.getTextSize(), 0.1);
        assertEquals(editor.getResources().getInteger(R.integer.card8_date_y), Seton_Sticker_Date.fy, 0.5);
    }

    @Test
    public void aNameDialogRedrawsTheStickerInPlaceAndKeepsTheOldNameWhenEmpty() throws Exception {
        Seton_CardActivity editor = openEditor();
        View card = editor.findViewById(R.id.flEditor);
        float x = Seton_Sticker_Gname.fx, y = Seton_Sticker_Gname.fy;
        TextView name = editor.findViewById(R.id.txt_name);

        // The second pass types nothing; the name must stay "Anna Maria" and the sticker must not
        // move.
        for (String typed : new String[] { "Anna Maria", "" }) {
            tap(card, x, y);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            find(dialog.getWindow().getDecorView(), EditText.class).setText(typed);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(150);
            assertEquals("Anna Maria", name.getText().toString());
            // The sticker's bitmap is as wide as the text view, so it was redrawn from the new
            // text.
            assertEquals(name.getWidth(), editor.bmp_name.getWidth());
            assertEquals(x, Seton_Sticker_Gname.fx, 0);
            assertEquals(y, Seton_Sticker_Gname.fy, 0);
        }
    }

    @Test
    public void aDraggedDateStickerShowsThePickedDateWhereItWasLeft() throws Exception {
        Seton_CardActivity editor = openEditor();
        View card = editor.findViewById(R.id.flEditor);
        float x = Seton_Sticker_Date.fx, y = Seton_Sticker_Date.fy;
        // The first step of about 36 px is beyond the touch slop, so both steps move the sticker,
        // 60 and 40 px in all.
        touch(card, MotionEvent.ACTION_DOWN, x, y);
        touch(card, MotionEvent.ACTION_MOVE, x + 30, y + 20);
        touch(card, MotionEvent.ACTION_MOVE, x + 60, y + 40);
        touch(card, MotionEvent.ACTION_UP, x + 60, y + 40);
        assertEquals(x + 60, Seton_Sticker_Date.fx, 0);
        assertEquals(y + 40, Seton_Sticker_Date.fy, 0);

        // A touch with no movement and no long press reaches the sticker's onClick, which opens
        // the date picker.
        tap(card, x + 60, y + 40);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 2 is March, shown day first as 05/03/2024.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(150);
        assertEquals("05/03/2024", ((TextView) editor.findViewById(R.id.txt_date)).getText().toString());
        assertEquals(x + 60, Seton_Sticker_Date.fx, 0);
    }

    @Test
    public void theTimePickerShowsTwelveHourTimeWithAmOrPm() throws Exception {
        Seton_CardActivity editor = openEditor();
        TextView time = editor.findViewById(R.id.txt_time);
        // 9:05 is shown as 09:05:00 AM and 14:30 as 02:30:00 PM, with the seconds always 00.
        int[][] picks = { { 9, 5 }, { 14, 30 } };
        String[] shown = { "09:05:00 AM", "02:30:00 PM" };
        for (int i = 0; i < picks.length; i++) {
            tap(editor.findViewById(R.id.flEditor), Seton_Sticker_time.fx, Seton_Sticker_time.fy);
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateTime(picks[i][0], picks[i][1]);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals(shown[i], time.getText().toString());
        }
    }

    @Test
    public void aLongPressRecoloursTheStickerOnOkAndCancelLeavesIt() throws Exception {
        Seton_CardActivity editor = openEditor();
        View card = editor.findViewById(R.id.flEditor);
        View panel = editor.findViewById(R.id.pop_color);
        float x = Seton_Sticker_add.fx, y = Seton_Sticker_add.fy;

        // Holding past the long-press timeout fires the sticker's long-press callback, which opens
        // the colour panel.
        longPress(card, x, y);
        assertEquals(View.VISIBLE, panel.getVisibility());
        pickRed(editor.findViewById(R.id.picker));
        editor.findViewById(R.id.color_cancle).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // After cancel there is no red in the 120x120 box around the sticker.
        assertEquals(0, count(render(card), Color.RED, x, y, 60));

        longPress(card, x, y);
        pickRed(editor.findViewById(R.id.picker));
        editor.findViewById(R.id.color_ok).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        Bitmap shown = render(card);
        assertTrue(count(shown, Color.RED, x, y, 60) > 50);
        // The tint replaces the text's colour wherever it is drawn, so no white remains around the
        // sticker.
        assertEquals(0, count(shown, Color.WHITE, x, y, 60));
    }

    @Test
    public void handlesScaleAndDeleteAStickerAndATapOnTheBareCardHidesThem() throws Exception {
        Seton_CardActivity editor = openEditor();
        View card = editor.findViewById(R.id.flEditor);
        float x = Seton_Sticker_add.fx, y = Seton_Sticker_add.fy;
        float halfW = editor.bmp_add.getWidth() / 2f, halfH = editor.bmp_add.getHeight() / 2f;
        assertEquals(0, count(render(card), HANDLE, x, y, 200));

        tap(card, x, y);
        assertTrue(count(render(card), HANDLE, x, y, 200) > 0);
        // (100, 150) lies on no sticker, so the touch reaches the card, which ends edit mode.
        tap(card, 100, 150);
        assertEquals(0, count(render(card), HANDLE, x, y, 200));

        tap(card, x, y);
        View address = sticker(editor, Seton_Sticker_add.class);
        // At scale 1 the point 1.8 half-widths right of the centre lies off the bitmap, so the
        // sticker refuses the touch.
        assertFalse(touch(address, MotionEvent.ACTION_DOWN, x + halfW * 1.8f, y));
        // The bottom-right corner is the scale handle. Moving from (halfW, halfH) to twice that
        // offset doubles the distance from the centre in the same direction, giving a scale of 2
        // with no turn.
        touch(card, MotionEvent.ACTION_DOWN, x + halfW, y + halfH);
        touch(card, MotionEvent.ACTION_MOVE, x + halfW * 2, y + halfH * 2);
        touch(card, MotionEvent.ACTION_UP, x + halfW * 2, y + halfH * 2);
        // At scale 2 the bitmap reaches 2 half-widths out, so the same point now lies on it.
        assertTrue(touch(address, MotionEvent.ACTION_DOWN, x + halfW * 1.8f, y));
        // Cancel ends the gesture and drops the pending long press.
        touch(address, MotionEvent.ACTION_CANCEL, x + halfW * 1.8f, y);

        // After doubling, the top-left corner and its delete handle sit at (x - 2·halfW, y -
        // 2·halfH).
        tap(card, x - halfW * 2, y - halfH * 2);
        assertNull(sticker(editor, Seton_Sticker_add.class));
    }

    @Test
    public void bringingEachStickerToTheTopThrowsNothing() throws Exception {
        Seton_CardActivity editor = openEditor();
        View card = editor.findViewById(R.id.flEditor);
        float[][] places = { { Seton_Sticker_Gname.fx, Seton_Sticker_Gname.fy },
                { Seton_Sticker_Bname.fx, Seton_Sticker_Bname.fy },
                { Seton_Sticker_add.fx, Seton_Sticker_add.fy },
                { Seton_Sticker_Date.fx, Seton_Sticker_Date.fy } };
        for (float[] at : places) {
            // Each DOWN brings that sticker to the front; the cancel ends the gesture without a
            // click, so no dialog opens.
            touch(card, MotionEvent.ACTION_DOWN, at[0], at[1]);
            touch(card, MotionEvent.ACTION_CANCEL, at[0], at[1]);
        }
        ViewGroup stickers = (ViewGroup) card;
        // The Date sticker was touched last, so it is the last child, drawn on top.
        assertTrue(stickers.getChildAt(stickers.getChildCount() - 1) instanceof Seton_Sticker_Date);
    }
}
