/*
 * Drives the app's screens under Robolectric with helpers it inherits, clicking the buttons a user
 * would and following each started activity and its result back into the editor. It covers the
 * start screen's navigation, own text with its empty-input guards, font and colour, and placing a
 * quote and an image sticker on the card. It also covers saving into the app-named folder on
 * external storage and the gallery of saved JPGs with its preview. Placed stickers are checked by
 * how many pixels of an expected colour the count helper finds near a point, and the save and
 * gallery tests share the folder from folder.
 */
package seton.foster.engagementinvitationcardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import seton.foster.engagementinvitationcardmaker.namsticker.Seton_Sticker_baby;
import seton.foster.engagementinvitationcardmaker.textsticker.Seton_TextArt;
import seton.foster.engagementinvitationcardmaker.utils.Seton_Database;

/** The start screen, the editor's own text, quotes, image stickers, saving and the gallery. */
public class ScreensTest extends AppTest {

    /**
     * The save folder is a directory named by the app_name string at the root of external storage,
     * where saved cards and the gallery's images are looked for.
     */
    static File folder(Activity activity) {
        return new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
    }

    @Test
    public void theStartScreenOpensTheEditorAndTheGalleryAndBackGoesHome() {
        Seton_MainActivity main = Robolectric.buildActivity(Seton_MainActivity.class).setup().get();
        main.findViewById(R.id.btn_start).performClick();
        assertEquals(Seton_CardActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btn_card).performClick();
        assertEquals(Seton_MyCreationActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Back on the start screen leaves for the home screen, seen as a started intent with
        // CATEGORY_HOME.
        main.onBackPressed();
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void ownTextIsWordedStyledAndPutOnTheCard() throws Exception {
        Seton_CardActivity editor = openEditor();
        View popup = editor.findViewById(R.id.text_popbg);
        editor.findViewById(R.id.btn_addtxt).performClick();
        assertEquals(View.VISIBLE, popup.getVisibility());
        // Done with an empty field shows a toast and starts nothing.
        editor.findViewById(R.id.done).performClick();
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        editor.findViewById(R.id.btn_addtxt).performClick();
        ((EditText) editor.findViewById(R.id.edit1)).setText("Hello");
        editor.findViewById(R.id.done).performClick();
        // Done with text hides the popup as GONE and opens the styling screen carrying that text.
        assertEquals(View.GONE, popup.getVisibility());
        Seton_AddTextActivity styling = next(editor, Seton_AddTextActivity.class);
        TextView text = styling.findViewById(R.id.txt);
        assertEquals("Hello", text.getText().toString());

        // The second pass submits an empty string. The text keeps "Dear guests" and a toast is
        // shown instead, so both passes assert the same text.
        for (String typed : new String[] { "Dear guests", "" }) {
            styling.findViewById(R.id.btn_add).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edit1)).setText(typed);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(10);
            assertEquals("Dear guests", text.getText().toString());
        }
        assertEquals("Please Wtite Text!", ShadowToast.getTextOfLatestToast());

        Typeface before = text.getTypeface();
        styling.findViewById(R.id.font).performClick();
        // pwindo is read directly because the font list lives in a popup window, not in the
        // activity's layout. It lists 15 fonts, and picking index 2 changes the typeface.
        PopupWindow fonts = styling.pwindo;
        assertTrue(fonts.isShowing());
        ListView list = fonts.getContentView().findViewById(R.id.list);
        assertEquals(15, list.getCount());
        list.performItemClick(null, 2, 0);
        assertNotEquals(before, text.getTypeface());

        styling.findViewById(R.id.btn_color).performClick();
        idle(10);
        pickRed(styling.findViewById(R.id.picker));
        // Confirming a red pick sets the text colour to full red with no green.
        styling.findViewById(R.id.color_ok).performClick();
        assertEquals(255, Color.red(text.getCurrentTextColor()));
        assertEquals(0, Color.green(text.getCurrentTextColor()));

        styling.findViewById(R.id.btn_done).performClick();
        // The styling screen's result goes back to the editor, where a Seton_Sticker_baby then
        // exists. More than 50 red pixels within 150 of the card centre show the styled text is
        // drawn there.
        deliver(editor, styling);
        idle(10);
        View card = editor.findViewById(R.id.flEditor);
        assertNotNull(sticker(editor, Seton_Sticker_baby.class));
        assertTrue(count(render(card), Color.RED, card.getWidth() / 2f, card.getHeight() / 2f, 150) > 50);
    }

    @Test
    public void aQuoteGoesOnTheCardMovesAndIsDeleted() throws Exception {
        Seton_CardActivity editor = openEditor();
        editor.findViewById(R.id.btn_qts).performClick();
        Seton_QoutesActivity quotes = next(editor, Seton_QoutesActivity.class);
        ListView list = quotes.findViewById(R.id.quotesList);
        // The quote list shows the Funny category, so its length matches that cursor's count.
        assertEquals(new Seton_Database(quotes).getByCat("Funny").getCount(), list.getCount());
        list.performItemClick(list.getChildAt(1), 1, 1);
        deliver(editor, quotes);

        ViewGroup stickers = editor.findViewById(R.id.sticker_main);
        Seton_TextArt quote = (Seton_TextArt) stickers.getChildAt(0);
        // The chosen quote becomes the first child of sticker_main, a Seton_TextArt with the same
        // text.
        assertEquals(list.getItemAtPosition(1), quote.textViewArt.getText().toString());
        int left = ((ViewGroup.MarginLayoutParams) quote.getLayoutParams()).leftMargin;
        // Dragging from (10,10) to (60,40) moves the sticker through its left margin: 60 minus 10
        // adds 50 to leftMargin.
        touch(quote.textViewArt, MotionEvent.ACTION_DOWN, 10, 10);
        touch(quote.textViewArt, MotionEvent.ACTION_MOVE, 60, 40);
        assertEquals(left + 50, ((ViewGroup.MarginLayoutParams) quote.getLayoutParams()).leftMargin);
        // The quote's own Button deletes it, leaving sticker_main empty.
        find(quote, Button.class).performClick();
        assertEquals(0, stickers.getChildCount());
    }

    @Test
    public void anImageStickerGoesOnTheCard() throws Exception {
        Seton_CardActivity editor = openEditor();
        editor.findViewById(R.id.btn_stick).performClick();
        Seton_Sticker_Activity grid = next(editor, Seton_Sticker_Activity.class);
        AbsListView cells = grid.findViewById(R.id.gridView1);
        // The sticker grid offers 4 cells. The first one's image, once delivered, gives more than
        // 1000 pixels of rgb(229, 57, 53) within 20 of the card centre.
        assertEquals(4, cells.getCount());
        cells.performItemClick(cells.getChildAt(0), 0, 0);
        deliver(editor, grid);
        idle(10);
        View card = editor.findViewById(R.id.flEditor);
        assertNotNull(sticker(editor, Seton_Sticker_baby.class));
        assertTrue(count(render(card), Color.rgb(229, 57, 53), card.getWidth() / 2f, card.getHeight() / 2f, 20) > 1000);
    }

    @Test
    public void saveWritesTheCardWithItsQuoteAndOpensThePreview() throws Exception {
        Seton_CardActivity editor = openEditor();
        editor.findViewById(R.id.btn_qts).performClick();
        Seton_QoutesActivity quotes = next(editor, Seton_QoutesActivity.class);
        ((ListView) quotes.findViewById(R.id.quotesList)).performItemClick(null, 0, 0);
        deliver(editor, quotes);
        idle(10);
        View quote = ((ViewGroup) editor.findViewById(R.id.sticker_main)).getChildAt(0);
        // Preview saves first: a toast names the folder, and the started intent carries the file's
        // path in "ImagePath".
        editor.findViewById(R.id.btn_preview).performClick();

        assertEquals("Image Saved in " + editor.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        Intent preview = shadowOf(editor).getNextStartedActivity();
        String path = preview.getStringExtra("ImagePath");
        // The file is named cameff_ followed by digits and .jpg, and sits directly in the
        // app-named folder.
        assertTrue(new File(path).getName().matches("cameff_\\d+\\.jpg"));
        assertEquals(folder(editor), new File(path).getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(path);
        // More than 20 white pixels near the quote's centre show the quote is drawn into the saved
        // image and not only on screen.
        assertTrue(count(saved, Color.WHITE, quote.getLeft() + quote.getWidth() / 2f,
                quote.getTop() + quote.getHeight() / 2f, 40) > 20);

        Seton_PreviewActivity shown = Robolectric.buildActivity(Seton_PreviewActivity.class, preview).setup().get();
        shown.findViewById(R.id.back).performClick();
        Intent back = shadowOf(shown).getNextStartedActivity();
        assertEquals(Seton_MainActivity.class.getName(), back.getComponent().getClassName());
        // Back from a preview built with that intent returns to the start screen with
        // FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void saveWithoutTheFolderShowsAnError() throws Exception {
        Seton_CardActivity editor = openEditor();
        // File.delete succeeds on a directory only if it exists and is empty, so the folder must
        // be there, empty, once the editor is open. Removing it makes the save fail.
        assertTrue(folder(editor).delete());
        editor.findViewById(R.id.btn_preview).performClick();
        // trim drops any whitespace around the toast text before comparing.
        assertEquals("Error in Image Saved", ShadowToast.getTextOfLatestToast().trim());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void theGalleryListsSavedJpgsNewestFirstAndOpensTheirPreview() throws Exception {
        Seton_MainActivity main = Robolectric.buildActivity(Seton_MainActivity.class).setup().get();
        File folder = folder(main);
        assertTrue(folder.mkdirs());
        // notes.txt holds JPEG bytes too, so leaving it out of the count of 2 shows the gallery
        // picks files by name, not content.
        for (String name : new String[] { "cameff_100.jpg", "cameff_200.jpg", "notes.txt" }) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 70, out);
            }
        }
        main.findViewById(R.id.btn_card).performClick();
        Seton_MyCreationActivity gallery = next(main, Seton_MyCreationActivity.class);
        AbsListView cells = gallery.findViewById(R.id.lvImageList);
        // The gallery's adapter is set only some time after the screen starts, so the test waits
        // for it before counting.
        waitFor(() -> cells.getAdapter() != null);
        idle(10);
        assertEquals(2, cells.getCount());
        // cameff_200 comes before cameff_100, putting the larger number first.
        assertTrue(((String) cells.getItemAtPosition(0)).endsWith("cameff_200.jpg"));

        cells.getChildAt(0).performClick();
        Seton_PreviewActivity preview = next(gallery, Seton_PreviewActivity.class);
        assertEquals(cells.getItemAtPosition(0), preview.getIntent().getStringExtra("ImagePath"));
        // Back from a preview opened in the gallery only finishes it and starts nothing, unlike
        // the preview opened after saving.
        preview.findViewById(R.id.back).performClick();
        assertTrue(preview.isFinishing());
        assertNull(shadowOf(preview).getNextStartedActivity());

        gallery.findViewById(R.id.btnBack).performClick();
        // The gallery's back button starts the start screen.
        Intent back = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Seton_MainActivity.class.getName(), back.getComponent().getClassName());
    }
}
