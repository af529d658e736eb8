/*
 * Drawing surface over an image. Each stroke is a Path with its own Paint, copied from the pen
 * settings when the finger goes down, so later color, size or mode changes never alter existing
 * strokes. Undo and redo move strokes between two lists, and a new stroke empties the redo list.
 * Shapes are rebuilt from the touch-down anchor on every move, and a polyline keeps its last end
 * so the next touch continues from there.
 */
package com.cyrifen.logodesign.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 涂鸦画布：在图片上用画笔或橡皮作画，形状有直线、折线、矩形、六边形、椭圆和手绘，可撤销和恢复
 */
public class DrawView extends ImageView {

    public static final int SHAPE_LINE = 0;
    public static final int SHAPE_POLYLINE = 1;
    public static final int SHAPE_RECT = 2;
    public static final int SHAPE_HEXAGON = 3;
    public static final int SHAPE_ELLIPSE = 4;
    public static final int SHAPE_FREEHAND = 5;

    /** 一笔：路径和它的画笔 */
    private static class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    /**
     * Committed strokes, oldest first. onDraw paints them in this order, so later strokes cover
     * earlier ones.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * Redo stack: the last element is the most recently undone stroke and is the first one redo
     * brings back.
     */
    private final List<Stroke> undone = new ArrayList<>();
    /**
     * Pending choice from setShape; it only takes effect when applyShape copies it into shape.
     */
    private int selectedShape = SHAPE_FREEHAND;
    private int shape = SHAPE_FREEHAND;
    private int paintMode;
    private int penSize = 5;
    private int color = Color.BLACK;
    private Stroke current;
    /**
     * Anchor of the shape being drawn: the touch-down point, or the previous polyline end.
     */
    private float startX, startY;
    /** 折线上一段的终点，没有正在画的折线时为空 */
    private float[] polylineEnd;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShape(int shape) {
        selectedShape = shape;
    }

    /** 之后的笔画使用setShape选定的形状，正在画的折线到此结束 */
    public void applyShape() {
        shape = selectedShape;
        polylineEnd = null;
    }

    /** 0为画笔，1为橡皮 */
    public int getPaintMode() {
        return paintMode;
    }

    public void setPaintMode(int paintMode) {
        this.paintMode = paintMode;
    }

    public void setPenSize(int penSize) {
        this.penSize = penSize;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void clear() {
        strokes.clear();
        undone.clear();
        polylineEnd = null;
        invalidate();
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            // Forgetting the polyline end makes the next polyline touch start a fresh chain
            // instead of joining a stroke that is no longer shown.
            polylineEnd = null;
            invalidate();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    /** 把图片和笔画保存为文件，format 为 Bitmap.CompressFormat 的序号（1为PNG） */
    public boolean saveTo(String path, int format) {
        // Width and height are at least 1 because Bitmap.createBitmap rejects zero sizes, which a
        // view that has not been laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // format indexes CompressFormat.values(), so a value outside that array throws instead
            // of returning false.
            return bitmap.compress(Bitmap.CompressFormat.values()[format], 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 笔画画在单独的图层上，橡皮只擦掉笔画，不擦掉图片
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        if (current != null) {
            canvas.drawPath(current.path, current.paint);
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(newPaint());
                // Example: after a polyline segment ending at (50, 60), a touch down at (80, 0)
                // starts the next segment at (50, 60), so the chain stays connected.
                if (shape == SHAPE_POLYLINE && polylineEnd != null) {
                    startX = polylineEnd[0];
                    startY = polylineEnd[1];
                } else {
                    startX = x;
                    startY = y;
                }
                current.path.moveTo(startX, startY);
                break;
            case MotionEvent.ACTION_MOVE:
                trace(x, y);
                break;
            case MotionEvent.ACTION_UP:
                trace(x, y);
                strokes.add(current);
                undone.clear();
                current = null;
                // Only a polyline remembers where it ended; other shapes start each touch at the
                // finger.
                polylineEnd = shape == SHAPE_POLYLINE ? new float[]{x, y} : null;
                break;
        }
        invalidate();
        // Returning true keeps the move and up events of the gesture coming to this view.
        return true;
    }

    /** 按当前形状把笔画画到 (x, y) */
    private void trace(float x, float y) {
        Path path = current.path;
        if (shape == SHAPE_FREEHAND) {
            path.lineTo(x, y);
            return;
        }
        // Every shape except freehand is rebuilt from scratch on each move, so only the latest
        // drag extent stays in the path.
        path.reset();
        // Sorting the corners lets a drag in any direction, such as up and to the left, still give
        // a valid box.
        RectF box = new RectF(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
        switch (shape) {
            case SHAPE_RECT:
                path.addRect(box, Path.Direction.CW);
                break;
            case SHAPE_ELLIPSE:
                path.addOval(box, Path.Direction.CW);
                break;
            case SHAPE_HEXAGON:
                for (int n = 0; n < 6; n++) {
                    // Vertices sit every 60 degrees on the ellipse inscribed in the box. For a box
                    // from (0, 0) to (100, 100), the first vertex is (100, 50) and the second
                    // about (75, 93.3).
                    double angle = Math.PI / 3 * n;
                    float px = box.centerX() + (float) Math.cos(angle) * box.width() / 2;
                    float py = box.centerY() + (float) Math.sin(angle) * box.height() / 2;
                    if (n == 0) {
                        path.moveTo(px, py);
                    } else {
                        path.lineTo(px, py);
                    }
                }
                path.close();
                break;
            default:
                path.moveTo(startX, startY);
                path.lineTo(x, y);
                break;
        }
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // A pen size of 0 or less still draws 1 px wide.
        paint.setStrokeWidth(Math.max(penSize, 1));
        paint.setColor(color);
        if (paintMode == 1) {
            // In eraser mode, CLEAR wipes the layer's pixels under the stroke instead of painting
            // a color.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        return paint;
    }
}
