package com.cyrifen.logodesign.View;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.cyrifen.logodesign.DataModel.RadianTextBean;
import com.xiaopo.flying.sticker.j;

public class ArcTextSticker extends j {

    private RadianTextBean textBean;
    private Path path;
    private int textLength;
    private float startAngle,sweepAngle;

    @Override
    public void a(@NonNull Canvas canvas) {
        path =new Path();
        g = e();
        a().setColor(Color.RED);
        a().setStyle(Paint.Style.STROKE);
        // Square bounds of side 2·R centred on (DrawableW, DrawableH) from textBean; the arc lies
        // on the circle inscribed in it.
        RectF rectF =new RectF(textBean.getDrawableW()-textBean.getDrawableR(), textBean.getDrawableH()-textBean.getDrawableR(), textBean.getDrawableW()+textBean.getDrawableR(), textBean.getDrawableH()+textBean.getDrawableR());
        canvas.drawRect(rectF,a());
        textLength =d().length();
        // Five degrees per character, centred on 270°, the top of the circle. For example, 8
        // characters give sweep 40 and start (180-40)/2+180 = 250, spanning 250° to 290°.
        sweepAngle = textLength *5;
        startAngle =(180- sweepAngle)/2+180;
       path.addArc(rectF, startAngle, sweepAngle);
       canvas.drawPath(path,a());
        canvas.drawTextOnPath(d(),path,0,0,a());
    }

    protected ArcTextSticker(RadianTextBean textBean) {
        super(null);
        this.textBean = textBean;
    }
}
