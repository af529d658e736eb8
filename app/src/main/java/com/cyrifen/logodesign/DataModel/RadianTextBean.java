/*
 * Serializable bean of three int drawable measurements (drawableW, drawableH, drawableR) and two
 * float angles for start and sweep. Each getter returns exactly what its setter stored, with no
 * range checks, so units and valid ranges are the callers' concern. Unset fields read as zero. All
 * fields are primitives, so the bean serializes with no further requirements.
 */
package com.cyrifen.logodesign.DataModel;

import java.io.Serializable;

public class RadianTextBean implements Serializable {
    private int drawableW;
    private int drawableH;
    private int drawableR;
    private float startAngle;
    private float sweepAngle;

    public int getDrawableW() {
        return drawableW;
    }

    public void setDrawableW(int drawableW) {
        this.drawableW = drawableW;
    }

    public int getDrawableH() {
        return drawableH;
    }

    public void setDrawableH(int drawableH) {
        this.drawableH = drawableH;
    }

    public int getDrawableR() {
        return drawableR;
    }

    public void setDrawableR(int drawableR) {
        this.drawableR = drawableR;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }
}
