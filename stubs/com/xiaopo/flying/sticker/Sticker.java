/*
 * Stand-in for the sticker library's Sticker (com.xiaopo.flying.sticker, a customised fork; not
 * served): a layer placed on the canvas by its own matrix.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

public abstract class Sticker {

    /** The layer may not be recoloured (a photo). */
    public boolean notEditable;
    /** The layer is a shape from the material library. */
    public boolean shape;

    private final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    public abstract Drawable getDrawable();

    /** Sets the alpha, 0 to 255. */
    public abstract Sticker setAlpha(int alpha);

    /** The alpha, 0 to 255. */
    public abstract int getAlpha();

    public boolean isShape() {
        return shape;
    }

    public boolean isNotEditable() {
        return notEditable;
    }

    /** The matrix that places the layer; changes to it move the layer. */
    public Matrix getMatrix() {
        return matrix;
    }

    /** A copy of the matrix's nine values. */
    public float[] getMatrixValues() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    /** The centre, in the layer's own coordinates. */
    public PointF getCenterPoint() {
        return new PointF(getWidth() / 2f, getHeight() / 2f);
    }

    /** The centre on the canvas. */
    public PointF getMappedCenterPoint() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** The scale the matrix gives. */
    public float getCurrentScale() {
        float[] values = getMatrixValues();
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** The width on the canvas. */
    public float getCurrentWidth() {
        return getWidth() * getCurrentScale();
    }

    /** The height on the canvas. */
    public float getCurrentHeight() {
        return getHeight() * getCurrentScale();
    }

    /** Lets go of what the layer holds; a layer holds nothing that the collector does not free. */
    public void release() {
    }

    /** The four corners on the canvas: left top, right top, left bottom, right bottom. */
    float[] corners() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    /** Whether a point of the canvas lies on the layer. */
    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }
}
