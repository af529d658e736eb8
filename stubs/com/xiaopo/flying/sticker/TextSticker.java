/*
 * Stand-in for the sticker library's TextSticker (com.xiaopo.flying.sticker, a customised fork; not
 * served): a text layer, as large as its text at the set size, over its background drawable,
 * remembering the name or path of its typeface.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {

    private static final float MIN_TEXT_SIZE_SP = 6;
    private static final float DEFAULT_TEXT_SIZE_SP = 20;

    /** The background drawable; transparent until one is set. */
    protected Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
    private final float scaledDensity;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int color = Color.BLACK;
    private int alpha = 255;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private float maxTextSize;
    private String typefaceName;
    private StaticLayout layout;

    public TextSticker(Context context) {
        scaledDensity = (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics().scaledDensity;
        maxTextSize = DEFAULT_TEXT_SIZE_SP * scaledDensity;
    }

    public TextSticker setDrawable(Drawable background) {
        drawable = background == null ? null : background.mutate();
        return this;
    }

    public TextSticker setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    /** Sets the text colour. */
    public TextSticker setTextColor(int color) {
        this.color = color;
        return this;
    }

    /** The text colour. */
    public int getTextColor() {
        return color;
    }

    /** Sets the text size, in sp. */
    public TextSticker setMaxTextSize(float sizeSp) {
        maxTextSize = sizeSp * scaledDensity;
        return this;
    }

    /** The text size, in pixels. */
    public float getMaxTextSizePixels() {
        return maxTextSize;
    }

    /** The smallest text size, in pixels. */
    public float getMinTextSizePixels() {
        return MIN_TEXT_SIZE_SP * scaledDensity;
    }

    public TextSticker setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        return this;
    }

    /** Sets the name of the asset font, or the path of the font file. */
    public TextSticker setTypefaceNameOrPath(String typefaceName) {
        this.typefaceName = typefaceName;
        return this;
    }

    public String getTypefaceNameOrPath() {
        return typefaceName;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public Layout.Alignment getTextAlign() {
        return alignment;
    }

    public TextPaint getTextPaint() {
        return paint;
    }

    /** Lays the text out again after a change, and sizes the layer to it. */
    public TextSticker resizeText() {
        paint.setTextSize(Math.max(maxTextSize, getMinTextSizePixels()));
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        layout = new StaticLayout(text, paint, Math.max(width, 1), alignment, 1f, 0f, false);
        return this;
    }

    private StaticLayout layout() {
        if (layout == null) {
            resizeText();
        }
        return layout;
    }

    @Override
    public int getWidth() {
        return layout().getWidth();
    }

    @Override
    public int getHeight() {
        return layout().getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.setAlpha(alpha);
            drawable.draw(canvas);
        }
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        layout().draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }
}
