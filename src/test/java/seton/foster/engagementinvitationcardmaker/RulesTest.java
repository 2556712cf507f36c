/*
 * Checks the editor's pure helpers and the screens' public entry points, building each activity
 * with Robolectric and asserting on what comes back. Bitmap sizing and trimming are checked by
 * exact dimensions and moved pixels. The quote store is checked by row count, order and exact
 * category match, and the card grid by the result intent it sets. Clip art and SendText are
 * checked by the views and intents they change, and the last test writes the static textList and
 * selectedPos of Seton_CardActivity before calling SendText.
 */
package seton.foster.engagementinvitationcardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import seton.foster.engagementinvitationcardmaker.adapter.Seton_HNYImageAdapter;
import seton.foster.engagementinvitationcardmaker.model.Seton_FrameModel;
import seton.foster.engagementinvitationcardmaker.textsticker.Seton_ClipArt;
import seton.foster.engagementinvitationcardmaker.utils.Seton_Database;

/** The rules that the jobs rest on, and the parts that the app offers to callers. */
public class RulesTest extends AppTest {

    /**
     * Joins width and height as "WxH" so one assertEquals checks both dimensions and shows both on
     * failure.
     */
    private static String size(Bitmap b) {
        return b.getWidth() + "x" + b.getHeight();
    }

    @Test
    public void bitmapResizeFitsWideAndTallImagesInsideTheBox() {
        Seton_CardActivity editor = Robolectric.buildActivity(Seton_CardActivity.class).get();
        Bitmap wide = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888);
        Bitmap tall = Bitmap.createBitmap(500, 1000, Bitmap.Config.ARGB_8888);
        // The result must fit the box and keep the 2:1 ratio. Into 720x1280 the width limits it,
        // giving 720x360; into 720x320 the height limits it, and 320 times 2 gives 640x320. The
        // tall image mirrors this: 400 high gives 200 wide, and 300 wide gives 600 high.
        assertEquals("720x360", size(editor.bitmapResize(wide, 720, 1280)));
        assertEquals("640x320", size(editor.bitmapResize(wide, 720, 320)));
        assertEquals("200x400", size(editor.bitmapResize(tall, 720, 400)));
        assertEquals("300x600", size(editor.bitmapResize(tall, 300, 1280)));
    }

    @Test
    public void trimBitmapCropsToTheBoxOfItsVisiblePixelsEdgesIncluded() {
        Bitmap b = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
        // Only two pixels are visible, so the box runs from x 0 to 6 and y 2 to 5 with both ends
        // included, which is 7 by 4. The red pixel then lands at (0,0) and the blue one at (6,3).
        b.setPixel(0, 2, Color.RED);
        b.setPixel(6, 5, Color.BLUE);
        Bitmap trimmed = Seton_CardActivity.TrimBitmap(b);
        assertEquals("7x4", size(trimmed));
        assertEquals(Color.RED, trimmed.getPixel(0, 0));
        assertEquals(Color.BLUE, trimmed.getPixel(6, 3));
    }

    @Test
    public void getByCatGivesEveryFunnyQuoteInInsertionOrderAndNoneForAnotherCategory() {
        Seton_Database db = new Seton_Database(RuntimeEnvironment.getApplication());
        Cursor funny = db.getByCat("Funny");
        // The Funny category holds 50 rows, read back in the order they were inserted.
        assertEquals(50, funny.getCount());
        funny.moveToFirst();
        assertEquals("We request the pleasure of your company at our engagement party.", funny.getString(0));
        funny.moveToNext();
        assertTrue(funny.getString(0).startsWith("Mr. and Mrs. request the pleasure"));
        funny.moveToLast();
        assertTrue(funny.getString(0).startsWith("All applications from your lips are soft"));
        // Category matching is case-sensitive: lower-case "funny" finds nothing, and an unknown
        // category gives an empty cursor rather than an error.
        assertEquals(0, db.getByCat("funny").getCount());
        assertEquals(0, db.getByCat("Sad").getCount());
    }

    @Test
    public void theCardGridAnswersForAnAssetAndAFolderEntryAndLeavesOnBackAndClose() {
        // Making this folder before the screen starts gives the grid the folder entry that the
        // click at position 15, the last of 16 cells, answers with.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "magazine/extra").mkdirs());
        Seton_CardListActivity grid = Robolectric.buildActivity(Seton_CardListActivity.class).setup().get();
        GridView cards = grid.findViewById(R.id.Grid);
        assertEquals(16, cards.getCount());
        grid.itemClickOnGrid(15);
        Intent folder = shadowOf(grid).getResultIntent();
        assertEquals(15, folder.getIntExtra("position", -1));
        assertEquals(new File(grid.getFilesDir(), "magazine/extra").getAbsolutePath(), folder.getStringExtra("dirPath"));
        assertFalse(folder.hasExtra("fromAsset"));

        // A fresh activity is built for each click, so each result intent is read from a screen
        // that has set no other result.
        grid = Robolectric.buildActivity(Seton_CardListActivity.class).setup().get();
        grid.itemClickOnGrid(2);
        Intent asset = shadowOf(grid).getResultIntent();
        assertTrue(asset.getBooleanExtra("fromAsset", false));
        assertEquals(2, asset.getIntExtra("position", -1));

        grid = Robolectric.buildActivity(Seton_CardListActivity.class).setup().get();
        // Back and close each finish the grid.
        grid.findViewById(R.id.btnBack).performClick();
        assertTrue(grid.isFinishing());
        grid = Robolectric.buildActivity(Seton_CardListActivity.class).setup().get();
        grid.findViewById(R.id.btnClose).performClick();
        assertTrue(grid.isFinishing());

        Seton_HNYImageAdapter adapter = (Seton_HNYImageAdapter) ((GridView) grid.findViewById(R.id.Grid)).getAdapter();
        ArrayList<Seton_FrameModel> two = new ArrayList<>();
        two.add(new Seton_FrameModel("assets://Magazine_thumb/card01.jpg", true));
        two.add(new Seton_FrameModel("assets://Magazine_thumb/card02.jpg", true));
        // notifyData swaps in the given list, so the count follows it to 2.
        adapter.notifyData(two);
        assertEquals(2, adapter.getCount());
    }

    @Test
    public void partsOfferedToCallersClipArtAndSendText() {
        Seton_CardActivity editor = Robolectric.buildActivity(Seton_CardActivity.class).setup().get();
        // The clip art is built with ImageLoader display options and an asset URI, so the shared
        // loader is initialised first.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(editor));
        Seton_ClipArt clip = new Seton_ClipArt(editor, new DisplayImageOptions.Builder().build(),
                "assets://cap_stickers/sticker1.png");
        clip.setId(500);
        ViewGroup stickers = editor.findViewById(R.id.sticker_main);
        stickers.addView(clip);
        View delete = clip.findViewById(R.id.close);
        // After DisableAll this sticker's delete control is INVISIBLE rather than GONE.
        editor.DisableAll();
        assertEquals(View.INVISIBLE, delete.getVisibility());
        // A flip mirrors the image by setting scaleX to -1.
        clip.findViewById(R.id.flip).performClick();
        ImageView image = clip.findViewById(R.id.stikerimage);
        assertEquals(-1f, image.getScaleX(), 0);
        clip.setFreeze(true);
        clip.findViewById(R.id.flip).performClick();
        clip.findViewById(R.id.flip).performClick();
        clip.setFreeze(false);
        clip.findViewById(R.id.flip).performClick();
        assertEquals(1f, image.getScaleX(), 0);
        Bitmap red = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        clip.setImage(red);
        Bitmap shown = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        image.getDrawable().setBounds(0, 0, 20, 20);
        image.getDrawable().draw(new Canvas(shown));
        assertEquals(Color.RED, shown.getPixel(10, 10));
        // While frozen, delete leaves the sticker in place; once unfrozen, the same click removes
        // it.
        clip.setFreeze(true);
        delete.performClick();
        assertEquals(1, stickers.getChildCount());
        clip.setFreeze(false);
        delete.performClick();
        assertEquals(0, stickers.getChildCount());

        // textList and selectedPos are static, so they are set directly. Selecting the last index
        // makes SendText pass that entry as the "Text" extra to Seton_AddTextActivity.
        Seton_CardActivity.textList.add("Our day");
        Seton_CardActivity.selectedPos = Seton_CardActivity.textList.size() - 1;
        Seton_CardActivity.SendText(editor);
        Intent text = shadowOf(editor).getNextStartedActivity();
        assertEquals(Seton_AddTextActivity.class.getName(), text.getComponent().getClassName());
        assertEquals("Our day", text.getStringExtra("Text"));
    }
}
