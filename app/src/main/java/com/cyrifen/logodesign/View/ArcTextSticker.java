/*
 * Draws a sticker's text along a circular arc. The arc's size and placement come from the
 * RadianTextBean given at construction, and the arc grows longer as the text gets longer.
 */
package com.cyrifen.logodesign.View;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.cyrifen.logodesign.DataModel.RadianTextBean;
import com.xiaopo.flying.sticker.TextSticker;

public class ArcTextSticker extends TextSticker {

    private RadianTextBean textBean;
    private Path path;
    private int textLength;
    private float startAngle,sweepAngle;

    @Override
    public void draw(@NonNull Canvas canvas) {
        path =new Path();
        getTextPaint().setColor(Color.RED);
        getTextPaint().setStyle(Paint.Style.STROKE);
        // The bounding square is centred on (getDrawableW, getDrawableH) and each side reaches
        // getDrawableR from that centre, so the bean's values act as the circle's centre and
        // radius.
        RectF rectF =new RectF(textBean.getDrawableW()-textBean.getDrawableR(), textBean.getDrawableH()-textBean.getDrawableR(), textBean.getDrawableW()+textBean.getDrawableR(), textBean.getDrawableH()+textBean.getDrawableR());
        canvas.drawRect(rectF,getTextPaint());
        textLength =getText().length();
        // Each character adds 5 degrees, and the start angle centres the sweep on 270 degrees, the
        // top of the circle in Canvas angles. For example, 6 characters give a 30 degree sweep
        // starting at (180-30)/2+180 = 255 and ending at 285.
        sweepAngle = textLength *5;
        startAngle =(180- sweepAngle)/2+180;
       path.addArc(rectF, startAngle, sweepAngle);
       canvas.drawPath(path,getTextPaint());
        canvas.drawTextOnPath(getText(),path,0,0,getTextPaint());
    }

    protected ArcTextSticker(RadianTextBean textBean) {
        super(null);
        this.textBean = textBean;
    }
}
