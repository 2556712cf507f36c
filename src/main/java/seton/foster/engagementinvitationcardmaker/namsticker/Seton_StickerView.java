package seton.foster.engagementinvitationcardmaker.namsticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The drawing and touch handling that every sticker of the card shares. The sticker view covers
 * the card and draws one bitmap around its centre (cx, cy), scaled and turned; in edit mode a
 * frame, a delete handle (top left) and a scale/rotate handle (bottom right) are drawn too. A
 * touch outside the bitmap and the handles returns false, so it reaches what lies beneath.
 */
@SuppressWarnings("unchecked")
public abstract class Seton_StickerView<S extends Seton_StickerView<S>> extends View {

    public interface Listener<S> {
        void onDeleteClick();

        void onEdit(S sticker);

        void onTop(S sticker);
    }

    /** The text stickers' listener: a tap and a long press on the bitmap are reported too. */
    public interface TextListener<S> extends Listener<S> {
        void onpressClick();

        void onClick();
    }

    /**
     * NONE: no gesture; DRAG: the bitmap follows the finger; SCALE: the bottom-right handle scales
     * and turns it.
     */
    private static final int NONE = 0, DRAG = 1, SCALE = 2;

    Bitmap bitmap;
    float cx, cy;
    private float scale = 1f, degrees;
    private boolean inEdit, moved, longPressed;
    private int mode = NONE;
    private float lastX, lastY, startDistance, startAngle, startScale, startDegrees;
    private final float handleRadius, touchSlop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Listener<S> listener;

    /**
     * Runs after the long-press timeout unless a drag or the end of the gesture removes it first;
     * longPressed then stops ACTION_UP from also reporting a tap.
     */
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            longPressed = true;
            if (listener instanceof TextListener) {
                ((TextListener<S>) listener).onpressClick();
            }
        }
    };

    public Seton_StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // At density 2 the handle is 28 px across its radius, and a touch counts within 42 px of
        // its centre.
        handleRadius = 14 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * density);
        paint.setStrokeWidth(2 * density);
    }

    /** Keeps the sticker's place, as the text stickers' static fx, fy do. */
    abstract void placed(float x, float y);

    public void setOperationListener(Listener<S> listener) {
        this.listener = listener;
    }

    /** Shows b with its centre at (x, y); the size and turn the user gave the sticker stay. */
    public void SetImageBitmap(Bitmap b, float x, float y) {
        // placed keeps the subclass's stored centre in step with every move; scale and degrees are
        // left as they are.
        bitmap = b;
        cx = x;
        cy = y;
        placed(x, y);
        invalidate();
    }

    /** Shows b with its visible pixels in color, their alpha kept, at the same place. */
    public void changeImageColor(Bitmap b, int color) {
        // SRC_IN keeps the tint only where b has alpha, so the outline and any soft edges survive.
        // b itself is not changed. Needs cx, cy set, since the result is shown there.
        Bitmap colored = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
        Paint tint = new Paint();
        tint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(colored).drawBitmap(b, 0, 0, tint);
        SetImageBitmap(colored, cx, cy);
    }

    public void setInEdit(boolean isInEdit) {
        inEdit = isInEdit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before a bitmap is set nothing is drawn, and ACTION_DOWN declines the touch.
        if (bitmap == null) {
            return;
        }
        float halfW = bitmap.getWidth() / 2f, halfH = bitmap.getHeight() / 2f;
        // Translate, then rotate, then scale: the bitmap's centre lands on (cx, cy) and it turns
        // about that centre. Another order would turn it about the view's origin.
        canvas.save();
        canvas.translate(cx, cy);
        canvas.rotate(degrees);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, -halfW, -halfH, null);
        canvas.restore();
        // The frame and handles are drawn after restore, in view coordinates, so they keep their
        // size however large the sticker gets.
        if (!inEdit) {
            return;
        }
        paint.setColor(0xffff6d00);
        paint.setStyle(Paint.Style.STROKE);
        float[] tl = corner(-1, -1), tr = corner(1, -1), br = corner(1, 1), bl = corner(-1, 1);
        // drawLines takes one start and one end point per segment: four edges, 16 floats.
        canvas.drawLines(new float[] { tl[0], tl[1], tr[0], tr[1], tr[0], tr[1], br[0], br[1],
                br[0], br[1], bl[0], bl[1], bl[0], bl[1], tl[0], tl[1] }, paint);
        drawHandle(canvas, tl, "×");
        drawHandle(canvas, br, "↔");
    }

    private void drawHandle(Canvas canvas, float[] at, String sign) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xffff6d00);
        canvas.drawCircle(at[0], at[1], handleRadius, paint);
        paint.setColor(Color.WHITE);
        // Text is drawn on its baseline; a third of the text size lower roughly centres the sign
        // on the circle.
        canvas.drawText(sign, at[0], at[1] + paint.getTextSize() / 3, paint);
    }

    /** A corner of the sticker on the view: sx, sy are -1 or 1 for left/right and top/bottom. */
    private float[] corner(int sx, int sy) {
        // The same turn canvas.rotate applies. Example at 90°: the top-right offset (w/2·s,
        // -h/2·s) lands at (cx + h/2·s, cy + w/2·s).
        double a = Math.toRadians(degrees);
        float x = sx * bitmap.getWidth() / 2f * scale, y = sy * bitmap.getHeight() / 2f * scale;
        return new float[] { cx + (float) (x * Math.cos(a) - y * Math.sin(a)),
                cy + (float) (x * Math.sin(a) + y * Math.cos(a)) };
    }

    private boolean near(float[] at, float x, float y) {
        return Math.hypot(x - at[0], y - at[1]) <= handleRadius * 1.5;
    }

    /** Whether (x, y) lies on the bitmap, turned and scaled as it is drawn. */
    private boolean onBitmap(float x, float y) {
        // Undoes the draw transform: turns the point back by degrees, then divides by the scale.
        double a = Math.toRadians(-degrees);
        double dx = x - cx, dy = y - cy;
        double lx = (dx * Math.cos(a) - dy * Math.sin(a)) / scale;
        double ly = (dx * Math.sin(a) + dy * Math.cos(a)) / scale;
        return Math.abs(lx) <= bitmap.getWidth() / 2f && Math.abs(ly) <= bitmap.getHeight() / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (bitmap == null) {
                    return false;
                }
                // The handles are checked before the bitmap, so a press on a handle wins where the
                // two overlap; the handles count only in edit mode.
                if (inEdit && near(corner(-1, -1), x, y)) {
                    if (listener != null) {
                        listener.onDeleteClick();
                    }
                    // Delete fires on the press; this view does not remove itself, so the listener
                    // does that.
                    return true;
                }
                if (inEdit && near(corner(1, 1), x, y)) {
                    mode = SCALE;
                    // The later scale and turn are ratios and differences against these values, so
                    // the handle stays under the finger.
                    startDistance = (float) Math.hypot(x - cx, y - cy);
                    startAngle = angle(x, y);
                    startScale = scale;
                    startDegrees = degrees;
                    return true;
                }
                // Returning false lets the touch reach the views beneath.
                if (!onBitmap(x, y)) {
                    return false;
                }
                mode = DRAG;
                lastX = x;
                lastY = y;
                moved = false;
                longPressed = false;
                // The view moves to the end of its parent, so it draws last and is the first to
                // get later touches.
                bringToFront();
                if (listener != null) {
                    listener.onTop((S) this);
                    // onEdit is reported only for a sticker not yet in edit mode.
                    if (!inEdit) {
                        listener.onEdit((S) this);
                    }
                }
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag starts once the finger has gone past the touch slop from the press; after
                // that every move follows. A shaky tap still counts as a tap.
                if (mode == DRAG && (moved || Math.hypot(x - lastX, y - lastY) > touchSlop)) {
                    moved = true;
                    removeCallbacks(longPress);
                    // Goes through SetImageBitmap so the stored centre follows the drag.
                    SetImageBitmap(bitmap, cx + x - lastX, cy + y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == SCALE && startDistance > 0) {
                    // startDistance 0 (handle pressed on the centre) would divide by zero.
                    // Example: a press 100 px from the centre at scale 1, moved to 150 px, gives
                    // scale 1.5.
                    scale = startScale * (float) Math.hypot(x - cx, y - cy) / startDistance;
                    // Where atan2 wraps at ±180° the angle jumps by 360, which draws the same
                    // turn.
                    degrees = startDegrees + angle(x, y) - startAngle;
                    invalidate();
                }
                // Moves after a declined or ended gesture return false.
                return mode != NONE;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                // A tap means a press on the bitmap, no move past the slop, and no long press.
                if (mode == DRAG && !moved && !longPressed && listener instanceof TextListener) {
                    ((TextListener<S>) listener).onClick();
                }
                mode = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                mode = NONE;
                return true;
        }
        // Other actions, such as a second finger, are kept only while a gesture is running.
        return mode != NONE;
    }

    private float angle(float x, float y) {
        // Screen y points down, so angles grow clockwise, as canvas.rotate turns.
        return (float) Math.toDegrees(Math.atan2(y - cy, x - cx));
    }
}
