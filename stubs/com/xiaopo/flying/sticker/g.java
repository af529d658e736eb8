/*
 * Stand-in for the sticker library's Sticker (com.xiaopo.flying.sticker, a customised fork under
 * minified names; not served): a layer placed on the canvas by its own matrix.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

public abstract class g {

    /** The layer may not be recoloured (a photo). */
    public boolean a;
    /** The layer is a shape from the material library. */
    public boolean b;

    private final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the layer. */
    public abstract void a(Canvas canvas);

    public abstract Drawable e();

    /** Sets the alpha, 0 to 255. */
    public abstract g a(int alpha);

    /** The alpha, 0 to 255. */
    public abstract int f();

    /** Whether the layer is a shape. */
    public boolean j() {
        return b;
    }

    /** Whether the layer may not be recoloured. */
    public boolean k() {
        return a;
    }

    /** The width before scaling. */
    public int g() {
        return getWidth();
    }

    /** The matrix that places the layer; changes to it move the layer. */
    public Matrix n() {
        return matrix;
    }

    /** A copy of the matrix's nine values. */
    public float[] u() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    /** The centre, in the layer's own coordinates. */
    public PointF o() {
        return new PointF(getWidth() / 2f, getHeight() / 2f);
    }

    /** The centre on the canvas. */
    public PointF p() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** The scale the matrix gives. */
    public float q() {
        float[] values = u();
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** The width on the canvas. */
    public float s() {
        return getWidth() * q();
    }

    /** The height on the canvas. */
    public float r() {
        return getHeight() * q();
    }

    /** Lets go of what the layer holds; a layer holds nothing that the collector does not free. */
    public void i() {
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
