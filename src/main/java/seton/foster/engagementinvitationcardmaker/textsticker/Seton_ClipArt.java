/*
 * A self-contained image sticker view that inflates an image, delete, rotate, scale and flip
 * buttons and a ring, then loads its picture through Universal Image Loader. Dragging the image
 * moves the view by changing its own layout margins, the rotate button sets its rotation, and the
 * scale button resizes it. These three gestures share the basex/basey fields, so each one needs
 * its ACTION_DOWN before its moves. The freeze flag stops every touch and click handler. setImage
 * caches the first bitmap and a grey shadow of it, then reapplies opacity, shadow and tint on each
 * call, and many changes end with performLongClick so outside listeners can react.
 */
package seton.foster.engagementinvitationcardmaker.textsticker;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import seton.foster.engagementinvitationcardmaker.R;

public class Seton_ClipArt extends RelativeLayout {
    DisplayImageOptions options;
    /**
     * Only size[0] is read: it sets the starting side length and the bounds for scaling.
     */
    int[] size;
    /**
     * basex/basey mean different things per gesture: the finger offset when dragging, the start
     * vector when rotating, and the start point when scaling; margl, margt, basew and baseh are
     * snapshots taken when scaling starts.
     */
    int basex, basey, pivx, pivy, width, height, margl, margt, basew, baseh;
    RelativeLayout layBg, layGroup;
    ImageView image;
    Button btndel, btnrot, btnscl, btnflp, imgring;
    Activity cntx;
    float startDegree, opacity;
    Bitmap originalBitmap, shadowBitmap;
    /**
     * When freeze is true, the touch handlers return true and so consume the event without acting,
     * and the click handlers return at once.
     */
    boolean isShadow, freeze;
    public LayoutInflater mInflater;
    String imageUri;
    DoubleTapListener doubleTaplistener;

    public interface DoubleTapListener {
        void onDoubleTap();
    }

    public Seton_ClipArt(Activity context, DisplayImageOptions options, String imageUri) {
        super(context);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        freeze = false;
        opacity = 1f;
        cntx = context;
        size = new Seton_StickerCommon(cntx).getScreenSizeInPixels();
        layGroup = this;
        this.options = options;
        basex = 0;
        basey = 0;
        pivx = 0;
        pivy = 0;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.seton_clipart, this, true);

        // Starts as a square of side size[0] / 2, so with size[0] = 1080 the sticker is 540 by
        // 540.
        layGroup.setLayoutParams(new RelativeLayout.LayoutParams(size[0] / 2, size[0] / 2));
        image = (ImageView) findViewById(R.id.stikerimage);
        // The tag carries the tint color; it starts at white, which leaves the image as it is, and
        // setImage later casts it back to int.
        image.setTag(Color.WHITE);
        btndel = (Button) findViewById(R.id.close);
        btnrot = (Button) findViewById(R.id.rotate);
        btnscl = (Button) findViewById(R.id.zoom);
        btnflp = (Button) findViewById(R.id.flip);
        imgring = (Button) findViewById(R.id.outring);
        ImageLoader.getInstance().displayImage(imageUri, image, options);
        image.setOnTouchListener(new ImageTouch());
        btnscl.setOnTouchListener(new ImageScale());
        btnrot.setOnTouchListener(new ImageRotate());
        btndel.setOnClickListener(new ImageDelete());
        btnflp.setOnClickListener(new ImageFlip());

        // Runs before layout and before the view has a parent, so image width and height are still
        // 0 and layBg is null here; the handlers fetch the parent again before they use it.
        setLocation();
    }

    public void setLocation() {
        layBg = (RelativeLayout) getParent();

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();
        // With the image still 0 by 0, both margins come out to width / 2, for example 540 on a
        // 1080-pixel-wide display.
        lp.topMargin = width / 2 - image.getHeight() / 2;
        lp.leftMargin = width / 2 - image.getWidth() / 2;

        layGroup.setLayoutParams(lp);
    }

    public void setImageId() {
        // The image id is derived from the group's id, so this must be called after the group has
        // been given an id.
        image.setId(layGroup.getId() + 10000);
    }

    class ImageTouch implements OnTouchListener {
        final GestureDetector gestureDetector = new GestureDetector(cntx, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }
        });

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes the touch, so views underneath do not react while the
            // sticker is frozen.
            if (freeze) return freeze;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Lets any click listener on the sticker react when it is touched, before the
                    // handles are shown again.
                    layGroup.performClick();
                    btndel.setVisibility(View.VISIBLE);
                    btnrot.setVisibility(View.VISIBLE);
                    btnscl.setVisibility(View.VISIBLE);
                    btnflp.setVisibility(View.VISIBLE);
                    imgring.setVisibility(View.VISIBLE);
                    // Stores the finger's offset from the current margins, so the sticker keeps
                    // the same point under the finger while it moves: with raw X 300 and
                    // leftMargin 200, basex is 100, and a move to 350 sets the margin to 250.
                    basex = (int) (event.getRawX() - lp.leftMargin);
                    basey = (int) (event.getRawY() - lp.topMargin);

                    break;

                case MotionEvent.ACTION_MOVE:

                    int x_cord = (int) event.getRawX();
                    int y_cord = (int) event.getRawY();

                    layBg = (RelativeLayout) getParent();
                    // Each axis is only updated while the sticker's centre stays inside the
                    // parent. For a 540-wide sticker in a 1080-wide parent, leftMargin must stay
                    // between -270 and 810, both exclusive. If it falls outside, only that axis
                    // stops and the other can still move.
                    if (x_cord - basex > -(layGroup.getWidth() / 2) && x_cord - basex < layBg.getWidth() - layGroup.getWidth() / 2) {
                        lp.leftMargin = x_cord - basex;
                    }
                    if (y_cord - basey > -(layGroup.getHeight() / 2) && y_cord - basey < layBg.getHeight() - layGroup.getHeight() / 2) {
                        lp.topMargin = y_cord - basey;
                    }
                    // Large negative right and bottom margins let the view keep its set width and
                    // height when the left or top margin pushes it past the parent's far edge.
                    lp.rightMargin = -1000;
                    lp.bottomMargin = -1000;
                    layGroup.setLayoutParams(lp);

                    break;
            }
            layGroup.invalidate();
            gestureDetector.onTouchEvent(event);
            return true;
        }

    }

    class ImageRotate implements OnTouchListener {
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public boolean onTouch(View v, MotionEvent event) {
            if (freeze) return freeze;
            int currX = 0;
            int currY = 0;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();
            layBg = (RelativeLayout) getParent();
            int[] location = new int[2];
            layBg.getLocationOnScreen(location);
            // Converts to the parent's coordinates so the touch point can be compared with the
            // pivot, which is built from margins.
            int x_cord = (int) event.getRawX() - location[0];
            int y_cord = (int) event.getRawY() - location[1];
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN: {

                    startDegree = layGroup.getRotation();

                    // The pivot is the sticker's centre in parent coordinates. The y values are
                    // flipped to pivy - y so that atan2 works with y pointing up.
                    pivx = lp.leftMargin + getWidth() / 2;
                    pivy = lp.topMargin + getHeight() / 2;
                    basex = x_cord - pivx;
                    basey = (pivy - y_cord);

                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    currX = x_cord - pivx;
                    currY = (pivy - y_cord);
                    // The start angle minus the current angle is positive for a clockwise drag,
                    // which matches a positive setRotation. Example: starting at (100, 0) is 0°,
                    // and moving below the centre to (0, -100) is -90°, so ang is 90 and the
                    // sticker turns 90° clockwise.
                    int ang = (int) (Math.toDegrees(Math.atan2(basey, basex)) -
                            Math.toDegrees(Math.atan2(currY, currX)));
                    // Shifts negative differences into 0..359. The int cast has already dropped
                    // any fraction of a degree.
                    if (ang < 0) {
                        ang = ang + 360;
                    }

                    layGroup.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    // Rotation is always the angle at touch-down plus the gesture's offset, taken
                    // modulo 360, so the angle does not drift over many moves.
                    layGroup.setRotation((startDegree + ang) % 360);
                    break;
                }

            }
            layGroup.invalidate();
            return true;
        }

    }

    class ImageScale implements OnTouchListener {

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onTouch(View v, MotionEvent event) {
            if (freeze) return freeze;
            int currx = (int) event.getRawX();
            int curry = (int) event.getRawY();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layGroup.getLayoutParams();

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    // Every move is computed from this snapshot rather than step by step, so
                    // rounding errors do not add up during one drag.
                    basex = currx;
                    basey = curry;
                    basew = layGroup.getWidth();
                    baseh = layGroup.getHeight();
                    int[] location = new int[2];
                    layGroup.getLocationOnScreen(location);
                    margl = layoutParams.leftMargin;
                    margt = layoutParams.topMargin;

                    break;

                // Up, cancel and pointer-up all fall through to one performLongClick, which
                // signals the end of a resize.
                case MotionEvent.ACTION_UP:

                case MotionEvent.ACTION_CANCEL:

                case MotionEvent.ACTION_POINTER_UP:
                    layGroup.performLongClick();
                    break;

                case MotionEvent.ACTION_MOVE:
                    // The direction of the drag in screen degrees, shifted into 0..360.
                    float ang = (float) Math.toDegrees(Math.atan2(curry - basey, currx - basex));
                    if (ang < 0) {
                        ang = ang + 360;
                    }
                    int changesW = currx - basex;
                    int changesH = curry - basey;
                    // Project the drag onto the sticker's rotated axes
                    double diffRadius = Math.sqrt(changesW * changesW + changesH * changesH);
                    // Subtracting the sticker's rotation turns the drag into components along the
                    // sticker's own axes. At rotation 0, a drag of (30, 40) stays (30, 40). At
                    // rotation 90, a drag of (30, 0) becomes (0, -30), so the height shrinks
                    // instead of the width.
                    changesW = (int) (diffRadius * Math.cos(Math.toRadians(ang - layGroup.getRotation())));
                    changesH = (int) (diffRadius * Math.sin(Math.toRadians(ang - layGroup.getRotation())));

                    // The change is doubled because the margin moves back by the same amount, so
                    // the sticker grows on both sides around its centre. For example, basew 540
                    // and changesW 30 give a width of 600 and move the margin to margl - 30.
                    int w1 = basew + changesW * 2;
                    int h1 = baseh + changesH * 2;
                    // Each side must stay strictly between size[0] / 6 and three quarters of
                    // size[0], which is 180 to 810 when size[0] is 1080. An axis outside that
                    // range keeps its last accepted size and margin.
                    if (w1 > size[0] / 6 && w1 < (size[0] / 2 + size[0] / 4)) {
                        layoutParams.width = w1;
                        layoutParams.leftMargin = margl - changesW;
                    }
                    if (h1 > size[0] / 6 && h1 < (size[0] / 2 + size[0] / 4)) {
                        layoutParams.height = h1;
                        layoutParams.topMargin = margt - changesH;
                    }
                    layGroup.setLayoutParams(layoutParams);
                    break;

            }
            layGroup.invalidate();
            return true;
        }
    }

    class ImageDelete implements OnClickListener {

        public void onClick(View view) {
            if (freeze) return;
            layBg = (RelativeLayout) getParent();
            // The parent's click handler runs synchronously, while the sticker is still attached,
            // and only then is the sticker removed.
            layBg.performClick();
            layBg.removeView(layGroup);
        }
    }

    class ImageFlip implements OnClickListener {

        /**
         * Each sticker has its own counter: odd taps mirror the image horizontally and even taps
         * restore it and reset the counter to 0. Only the image flips, not the buttons.
         */
        public int counter = 0;

        public void onClick(View view) {
            // Taps while frozen are ignored and leave the counter as it is.
            if (freeze) return;
            counter++;
            layBg = (RelativeLayout) getParent();
            layBg.performClick();


            if (counter == 1) image.setScaleX(-1);

            if (counter == 2) {
                image.setScaleX(1);
                counter = 0;
            }

        }
    }


    /**
     * Hides the handles and the ring but leaves freeze unchanged, so the sticker can still be
     * dragged.
     */
    public void disableAll() {
        btndel.setVisibility(View.INVISIBLE);
        btnrot.setVisibility(View.INVISIBLE);
        btnscl.setVisibility(View.INVISIBLE);
        btnflp.setVisibility(View.INVISIBLE);
        imgring.setVisibility(View.INVISIBLE);
    }

    public void setColor(int color) {

        image.getDrawable().setColorFilter(null);
        // LightingColorFilter multiplies each RGB channel by the color and adds nothing, so white
        // leaves the image unchanged and darker colors darken it.
        LightingColorFilter lightingColorFilter = new LightingColorFilter(color, 0x000000);
        image.getDrawable().setColorFilter(lightingColorFilter);
        // The color is stored in the tag so that setImage can apply it again to each new drawable.
        image.setTag(color);
        layGroup.performLongClick();
    }


    /**
     * Only the first bitmap after construction or resetImage is cached, together with its shadow.
     * Later calls ignore bm, so call resetImage before passing a different bitmap.
     */
    public void setImage(Bitmap bm) {
        if (originalBitmap == null) {
            originalBitmap = bm;
            shadowBitmap = shadowImage(originalBitmap);
        }

        // With the shadow on, the grey silhouette is shown in place of the original bitmap.
        if (isShadow) {
            image.setImageBitmap(shadowBitmap);
        } else {
            image.setImageBitmap(originalBitmap);
            image.setBackgroundResource(0);
        }
        // setImageBitmap installs a new drawable, so opacity and the tint saved in the tag are
        // applied again on every call.
        image.setAlpha(opacity);
        setColor((int) image.getTag());
        layGroup.performLongClick();
    }

    public void setFreeze(boolean isFreeze) {
        freeze = isFreeze;
    }

    public void showShadow(boolean isShow) {
        isShadow = isShow;
        setImage(originalBitmap);
        layGroup.performLongClick();
    }

    /**
     * extractAlpha keeps only the bitmap's alpha. Painting it with an opaque grey color gives a
     * silhouette that is the same size as the source and placed at the returned offset.
     */
    public Bitmap shadowImage(Bitmap actualBitmap) {
        Bitmap bmOut = Bitmap.createBitmap(actualBitmap.getWidth(), actualBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmOut);
        int[] offsetXY = new int[2];
        Paint ptBlur = new Paint();
        Bitmap bmAlpha = actualBitmap.extractAlpha(ptBlur, offsetXY);

        Paint ptAlphaColor = new Paint();
        ptAlphaColor.setColor(0xff555555);
        canvas.drawBitmap(Bitmap.createScaledBitmap(bmAlpha, bmAlpha.getWidth(), bmAlpha.getHeight(), false),
                offsetXY[0], offsetXY[1], ptAlphaColor);
        bmAlpha.recycle();
        return bmOut;
    }

    /**
     * Expects a value for ImageView alpha, from 0 to 1. It needs a bitmap already cached by
     * setImage, because it re-runs setImage with that cached original.
     */
    public void adjustOpacity(float value) {
        opacity = value;
        setImage(originalBitmap);
    }

    /**
     * Clears the cache so the next setImage adopts its argument and builds a new shadow from it.
     */
    public void resetImage() {
        originalBitmap = null;
        layGroup.performLongClick();
    }

    /**
     * Loads a new image into the view without touching the cached originalBitmap or its shadow.
     */
    public void changeImageView(String imageUri) {
        ImageLoader.getInstance().displayImage(imageUri, image, options);
    }

    public void setOnDoubleTapListener(DoubleTapListener listener) {
        doubleTaplistener = listener;
    }

    /**
     * Reads the alpha from the image view rather than from the opacity field; the two match after
     * any setImage call.
     */
    public float getOpacity() {
        return image.getAlpha();
    }
}
