package seton.foster.engagementinvitationcardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import seton.foster.engagementinvitationcardmaker.namsticker.Seton_Sticker_add;

/** What the tests share: a 720x1280 screen, real pixels, and a user's way through the screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    static void idle(long ms) {
        // Advances the main looper's clock, running posted and delayed tasks that fall due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until done holds, giving background tasks time to finish. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 20 ms on the looper plus 20 ms real sleep, so background threads
        // can progress. The assertion fails if done still does not hold.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle(20);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The activity that from started last, checked for its type and built from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the intent off the queue; if nothing was started it is null and getComponent
        // throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Tests must build the started activity themselves, from the same intent.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(10);
        return activity;
    }

    /** Hands what child set as its result to parent, as the system does when child finishes. */
    static void deliver(Activity parent, Activity child) {
        // Results are handed over only once child has called finish.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    /** The editor as Start on the start screen opens it, with its card and stickers in place. */
    static Seton_CardActivity openEditor() throws InterruptedException {
        Seton_MainActivity main = Robolectric.buildActivity(Seton_MainActivity.class).setup().get();
        main.findViewById(R.id.btn_start).performClick();
        Seton_CardActivity editor = next(main, Seton_CardActivity.class);
        // Ready once the card image is shown and the address sticker is on the card.
        waitFor(() -> ((ImageView) editor.findViewById(R.id.ivPhotoImage)).getDrawable() != null
                && sticker(editor, Seton_Sticker_add.class) != null);
        return editor;
    }

    /**
     * Looks only at the card's direct children and returns the first match, or null.
     */
    static <T extends View> T sticker(Activity editor, Class<T> type) {
        ViewGroup card = editor.findViewById(R.id.flEditor);
        for (int i = 0; i < card.getChildCount(); i++) {
            if (type.isInstance(card.getChildAt(i))) {
                return type.cast(card.getChildAt(i));
            }
        }
        return null;
    }

    static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single pointer with no meta state; the down time equals the event time.
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static void longPress(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // Waits past the long-press timeout, so the posted runnable fires before the UP.
        idle(ViewConfiguration.getLongPressTimeout() + 50);
        touch(view, MotionEvent.ACTION_UP, x, y);
        idle(10);
    }

    /** Picks red on the colour wheel, as a finger on the ring's right edge does. */
    static void pickRed(View wheel) {
        float cx = wheel.getWidth() / 2f, cy = wheel.getHeight() / 2f;
        // Example: a 600 px wheel at density 2 gives x = 300 + (300 - 52) = 548.
        float ring = cx - 26 * wheel.getResources().getDisplayMetrics().density;
        touch(wheel, MotionEvent.ACTION_DOWN, cx + ring, cy);
        touch(wheel, MotionEvent.ACTION_MOVE, cx + ring, cy + 1);
        touch(wheel, MotionEvent.ACTION_UP, cx + ring, cy + 1);
    }

    static Bitmap render(View view) {
        // ARGB_8888 keeps full colour for getPixel.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    /** How many pixels of the box around (x, y) lie within 40 of color in each channel. */
    static int count(Bitmap bitmap, int color, float x, float y, int half) {
        int n = 0;
        // The box is clipped to the bitmap: half 40 covers at most 80 × 80 = 6400 pixels. Alpha is
        // not compared.
        for (int i = Math.max(0, (int) x - half); i < Math.min(bitmap.getWidth(), x + half); i++) {
            for (int j = Math.max(0, (int) y - half); j < Math.min(bitmap.getHeight(), y + half); j++) {
                int p = bitmap.getPixel(i, j);
                if (Math.abs(Color.red(p) - Color.red(color)) < 40
                        && Math.abs(Color.green(p) - Color.green(color)) < 40
                        && Math.abs(Color.blue(p) - Color.blue(color)) < 40) {
                    n++;
                }
            }
        }
        return n;
    }

    /** The first view of that type in root, looking through its whole tree. */
    static <T extends View> T find(View root, Class<T> type) {
        // Depth first: the root, then each child's subtree in order.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(View view, float x, float y) {
        // Down and up at the same point with no move, so a sticker reports a tap.
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        idle(10);
    }
}
