/*
 * Renders a preview of one layer, stretched to the view's full bounds. If a drawable is set it
 * draws that; otherwise it draws textVal converted to a bitmap in paintColor. Callers fill in the
 * drawable or the text and colour through the setters before the view draws.
 */
package com.cyrifen.logodesign.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.cyrifen.logodesign.utils.AppUtils;

public class DrawLayerView extends View {

    private Drawable drawable;
    private String textVal;
    private int paintColor;

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public String getTextVal() {
        return textVal;
    }

    public void setTextVal(String textVal) {
        this.textVal = textVal;
    }

    public int getPaintColor() {
        return paintColor;
    }

    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
    }

    public DrawLayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawable!=null){
            // The cast requires the drawable to be a BitmapDrawable. The whole bitmap is scaled
            // into 0,0 to width,height without keeping its aspect ratio.
            canvas.drawBitmap(((BitmapDrawable)drawable).getBitmap(),null,new Rect(0,0,getWidth(),getHeight()),null);
        }else{
             // With no drawable, a bitmap is fetched from AppUtils.textToBitmap for textVal and
             // paintColor on every draw, so both must be set first.
             canvas.drawBitmap(AppUtils.textToBitmap(textVal,getPaintColor()),null,new Rect(0,0,getWidth(),getHeight()),null);
        }

    }
}
