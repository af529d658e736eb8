/*
 * Stand-in for the sticker library's StickerView (com.xiaopo.flying.sticker, a customised fork; not
 * served): a frame that draws its layers over its children. A touch selects the top layer under it;
 * a drag moves it, two fingers scale and turn it, the corner icons delete, zoom or mirror it, and
 * the OnStickerOperationListener hears of each operation. createBitmap() draws it all into a bitmap.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    /** Hears what happens to the layers. */
    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);

        /** Never called here. */
        void i(@NonNull Sticker sticker);
    }

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final int ICON = 3;
    private static final long DOUBLE_TAP_MILLIS = 300;

    /** Whether the selected layer shows its border. */
    public boolean showBorder = true;
    /** Whether the selected layer shows its icons. */
    public boolean showIcons = true;

    private final List<Sticker> stickers = new ArrayList<Sticker>();
    /**
     * Starts empty, so no icons show or take touches until setIcons is called; the library's
     * StickerView sets up default delete, zoom and flip icons in its constructor.
     */
    private List<BitmapStickerIcon> icons = new ArrayList<BitmapStickerIcon>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int iconRadius;
    private final int touchSlop;
    private final Matrix downMatrix = new Matrix();
    private OnStickerOperationListener listener;
    private Sticker handling;
    private BitmapStickerIcon touchedIcon;
    private boolean locked;
    private boolean capturing;
    private int mode = NONE;
    private float downX;
    private float downY;
    private PointF midPoint = new PointF();
    private float oldDistance;
    private float oldRotation;
    private long lastUpTime = -2 * DOUBLE_TAP_MILLIS;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        iconRadius = (int) (12 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setShadowLayer(density, 0, 0, Color.DKGRAY);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons = new ArrayList<BitmapStickerIcon>(icons);
        invalidate();
    }

    /** Locked layers take no touches. */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public Sticker getCurrentSticker() {
        return handling;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * Adds a layer, centred, or at the bottom in the middle; an image is fitted into half of the
     * canvas. Before the canvas has a size the layer waits for it.
     */
    public void addSticker(final Sticker sticker, final boolean center) {
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker, center);
            add(sticker);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    place(sticker, center);
                    add(sticker);
                }
            });
        }
    }

    /** Adds a layer where its matrix values put it. */
    public void addSticker(Sticker sticker, float[] matrixValues) {
        sticker.getMatrix().setValues(matrixValues);
        add(sticker);
    }

    /** Puts a layer in the selected layer's place. */
    public void replace(Sticker sticker) {
        if (handling == null) {
            return;
        }
        sticker.getMatrix().set(handling.getMatrix());
        stickers.set(stickers.indexOf(handling), sticker);
        handling = sticker;
        invalidate();
    }

    /** The canvas, its children and its layers, without selection marks. */
    public Bitmap createBitmap() {
        // The library's createBitmap clears the selection before drawing, so getCurrentSticker()
        // gives null afterwards; here the selected layer stays selected and only its border and
        // icons are left out of the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        capturing = true;
        draw(new Canvas(bitmap));
        capturing = false;
        return bitmap;
    }

    private void place(Sticker sticker, boolean center) {
        float width = sticker.getWidth();
        float height = sticker.getHeight();
        float pivotY = center ? getHeight() / 2f : getHeight();
        sticker.getMatrix().postTranslate((getWidth() - width) / 2f, center ? (getHeight() - height) / 2f : getHeight() - height);
        if (!(sticker instanceof TextSticker)) {
            float scale = Math.min(getWidth() / width, getHeight() / height) / 2;
            sticker.getMatrix().postScale(scale, scale, getWidth() / 2f, pivotY);
        }
    }

    private void add(Sticker sticker) {
        stickers.add(sticker);
        handling = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    void removeCurrentSticker() {
        Sticker removed = handling;
        if (removed == null) {
            return;
        }
        stickers.remove(removed);
        handling = null;
        if (listener != null) {
            listener.onStickerDeleted(removed);
        }
        invalidate();
    }

    void flipCurrentSticker() {
        if (handling == null) {
            return;
        }
        handling.getMatrix().preScale(-1, 1, handling.getWidth() / 2f, handling.getHeight() / 2f);
        if (listener != null) {
            listener.onStickerFlipped(handling);
        }
        invalidate();
    }

    /** Scales and turns the selected layer about its centre as the touch moves from where it went down. */
    void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (handling != null) {
            scaleAndTurn(distance(midPoint.x, midPoint.y, event.getX(), event.getY()),
                    rotation(midPoint.x, midPoint.y, event.getX(), event.getY()));
        }
    }

    /** From the matrix at the touch down: scaled by distance / oldDistance, turned by the rotation's change. */
    private void scaleAndTurn(float distance, float rotation) {
        handling.getMatrix().set(downMatrix);
        handling.getMatrix().postScale(distance / oldDistance, distance / oldDistance, midPoint.x, midPoint.y);
        handling.getMatrix().postRotate(rotation - oldRotation, midPoint.x, midPoint.y);
        invalidate();
    }

    void zoomFinished() {
        if (handling != null && listener != null) {
            listener.onStickerZoomFinished(handling);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handling == null || capturing || !stickers.contains(handling)) {
            return;
        }
        float[] corners = handling.corners();
        if (showBorder) {
            canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
            canvas.drawLine(corners[0], corners[1], corners[4], corners[5], borderPaint);
            canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
            canvas.drawLine(corners[4], corners[5], corners[6], corners[7], borderPaint);
        }
        if (showIcons) {
            for (BitmapStickerIcon icon : icons) {
                int corner = icon.gravity() * 2;
                icon.draw(canvas, corners[corner], corners[corner + 1], iconRadius);
            }
        }
    }

    private BitmapStickerIcon iconAt(float x, float y) {
        if (handling == null || !showIcons) {
            return null;
        }
        float[] corners = handling.corners();
        for (BitmapStickerIcon icon : icons) {
            int corner = icon.gravity() * 2;
            if (Math.hypot(x - corners[corner], y - corners[corner + 1]) <= iconRadius) {
                return icon;
            }
        }
        return null;
    }

    private Sticker stickerAt(float x, float y) {
        for (int n = stickers.size() - 1; n >= 0; n--) {
            if (stickers.get(n).contains(x, y)) {
                return stickers.get(n);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!locked && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return iconAt(event.getX(), event.getY()) != null || stickerAt(event.getX(), event.getY()) != null;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return touchDown(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                if (handling != null && event.getPointerCount() == 2) {
                    midPoint = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    oldDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    oldRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    downMatrix.set(handling.getMatrix());
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                touchMove(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == ZOOM) {
                    zoomFinished();
                }
                mode = NONE;
                break;
            case MotionEvent.ACTION_UP:
                touchUp(event);
                break;
        }
        return true;
    }

    private boolean touchDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        touchedIcon = iconAt(downX, downY);
        if (touchedIcon != null) {
            mode = ICON;
            midPoint = handling.getMappedCenterPoint();
            oldDistance = distance(midPoint.x, midPoint.y, downX, downY);
            oldRotation = rotation(midPoint.x, midPoint.y, downX, downY);
            downMatrix.set(handling.getMatrix());
            touchedIcon.event().onActionDown(this, event);
            return true;
        }
        handling = stickerAt(downX, downY);
        if (handling == null) {
            mode = NONE;
            return false;
        }
        mode = DRAG;
        downMatrix.set(handling.getMatrix());
        if (listener != null) {
            listener.onStickerTouchedDown(handling);
        }
        invalidate();
        return true;
    }

    private void touchMove(MotionEvent event) {
        if (mode == DRAG && handling != null) {
            handling.getMatrix().set(downMatrix);
            handling.getMatrix().postTranslate(event.getX() - downX, event.getY() - downY);
            invalidate();
        } else if (mode == ZOOM && handling != null && event.getPointerCount() >= 2) {
            scaleAndTurn(distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)),
                    rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1)));
        } else if (mode == ICON) {
            touchedIcon.event().onActionMove(this, event);
        }
    }

    private void touchUp(MotionEvent event) {
        long now = event.getEventTime();
        if (mode == ICON) {
            touchedIcon.event().onActionUp(this, event);
        } else if (mode == DRAG && handling != null) {
            boolean tap = Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop;
            if (tap && listener != null) {
                listener.onStickerClicked(handling);
                if (now - lastUpTime < DOUBLE_TAP_MILLIS) {
                    listener.onStickerDoubleTapped(handling);
                }
            }
            if (listener != null) {
                listener.onStickerDragFinished(handling);
            }
        }
        mode = NONE;
        lastUpTime = now;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
