/*
 * Stand-in for the sticker library's StickerView (com.xiaopo.flying.sticker, a customised fork with
 * minified members; not served): a frame that draws its layers over its children. A touch selects
 * the top layer under it; a drag moves it, two fingers scale and turn it, the corner icons delete,
 * zoom or mirror it, and the listener (a_2) hears of each operation. f() draws it all into a bitmap.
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
    public interface a_2 {
        /** Added. */
        void a(@NonNull g sticker);

        /** Tapped. */
        void b(@NonNull g sticker);

        /** Deleted. */
        void c(@NonNull g sticker);

        /** A drag ended. */
        void d(@NonNull g sticker);

        /** Touched down. */
        void e(@NonNull g sticker);

        /** A zoom ended. */
        void f(@NonNull g sticker);

        /** Mirrored. */
        void g(@NonNull g sticker);

        /** Tapped twice. */
        void h(@NonNull g sticker);

        void i(@NonNull g sticker);
    }

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final int ICON = 3;
    private static final long DOUBLE_TAP_MILLIS = 300;

    /** Whether the selected layer shows its border. */
    public boolean a = true;
    /** Whether the selected layer shows its icons. */
    public boolean b = true;

    private final List<g> stickers = new ArrayList<g>();
    private List<b_2> icons = new ArrayList<b_2>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int iconRadius;
    private final int touchSlop;
    private final Matrix downMatrix = new Matrix();
    private a_2 listener;
    private g handling;
    private b_2 touchedIcon;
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

    public void setIcons(List<b_2> icons) {
        this.icons = new ArrayList<b_2>(icons);
        invalidate();
    }

    /** Locked layers take no touches. */
    public void a(boolean locked) {
        this.locked = locked;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public List<g> getStickers() {
        return stickers;
    }

    public g getCurrentSticker() {
        return handling;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * Adds a layer, centred, or at the bottom in the middle; an image is fitted into half of the
     * canvas. Before the canvas has a size the layer waits for it.
     */
    public void b(final g sticker, final boolean center) {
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
    public void a(g sticker, float[] matrixValues) {
        sticker.n().setValues(matrixValues);
        add(sticker);
    }

    /** Puts a layer in the selected layer's place. */
    public void c(g sticker) {
        if (handling == null) {
            return;
        }
        sticker.n().set(handling.n());
        stickers.set(stickers.indexOf(handling), sticker);
        handling = sticker;
        invalidate();
    }

    /** The canvas, its children and its layers, without selection marks. */
    public Bitmap f() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        capturing = true;
        draw(new Canvas(bitmap));
        capturing = false;
        return bitmap;
    }

    private void place(g sticker, boolean center) {
        float width = sticker.getWidth();
        float height = sticker.getHeight();
        float pivotY = center ? getHeight() / 2f : getHeight();
        sticker.n().postTranslate((getWidth() - width) / 2f, center ? (getHeight() - height) / 2f : getHeight() - height);
        if (!(sticker instanceof j)) {
            float scale = Math.min(getWidth() / width, getHeight() / height) / 2;
            sticker.n().postScale(scale, scale, getWidth() / 2f, pivotY);
        }
    }

    private void add(g sticker) {
        stickers.add(sticker);
        handling = sticker;
        if (listener != null) {
            listener.a(sticker);
        }
        invalidate();
    }

    void removeCurrentSticker() {
        g removed = handling;
        if (removed == null) {
            return;
        }
        stickers.remove(removed);
        handling = null;
        if (listener != null) {
            listener.c(removed);
        }
        invalidate();
    }

    void flipCurrentSticker() {
        if (handling == null) {
            return;
        }
        handling.n().preScale(-1, 1, handling.getWidth() / 2f, handling.getHeight() / 2f);
        if (listener != null) {
            listener.g(handling);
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
        handling.n().set(downMatrix);
        handling.n().postScale(distance / oldDistance, distance / oldDistance, midPoint.x, midPoint.y);
        handling.n().postRotate(rotation - oldRotation, midPoint.x, midPoint.y);
        invalidate();
    }

    void zoomFinished() {
        if (handling != null && listener != null) {
            listener.f(handling);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (g sticker : stickers) {
            sticker.a(canvas);
        }
        if (handling == null || capturing || !stickers.contains(handling)) {
            return;
        }
        float[] corners = handling.corners();
        if (a) {
            canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
            canvas.drawLine(corners[0], corners[1], corners[4], corners[5], borderPaint);
            canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
            canvas.drawLine(corners[4], corners[5], corners[6], corners[7], borderPaint);
        }
        if (b) {
            for (b_2 icon : icons) {
                int corner = icon.gravity() * 2;
                icon.draw(canvas, corners[corner], corners[corner + 1], iconRadius);
            }
        }
    }

    private b_2 iconAt(float x, float y) {
        if (handling == null || !b) {
            return null;
        }
        float[] corners = handling.corners();
        for (b_2 icon : icons) {
            int corner = icon.gravity() * 2;
            if (Math.hypot(x - corners[corner], y - corners[corner + 1]) <= iconRadius) {
                return icon;
            }
        }
        return null;
    }

    private g stickerAt(float x, float y) {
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
                    downMatrix.set(handling.n());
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
            midPoint = handling.p();
            oldDistance = distance(midPoint.x, midPoint.y, downX, downY);
            oldRotation = rotation(midPoint.x, midPoint.y, downX, downY);
            downMatrix.set(handling.n());
            touchedIcon.event().onActionDown(this, event);
            return true;
        }
        handling = stickerAt(downX, downY);
        if (handling == null) {
            mode = NONE;
            return false;
        }
        mode = DRAG;
        downMatrix.set(handling.n());
        if (listener != null) {
            listener.e(handling);
        }
        invalidate();
        return true;
    }

    private void touchMove(MotionEvent event) {
        if (mode == DRAG && handling != null) {
            handling.n().set(downMatrix);
            handling.n().postTranslate(event.getX() - downX, event.getY() - downY);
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
                listener.b(handling);
                if (now - lastUpTime < DOUBLE_TAP_MILLIS) {
                    listener.h(handling);
                }
            }
            if (listener != null) {
                listener.d(handling);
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
