/*
 * Stand-in for the sticker library's TextSticker (com.xiaopo.flying.sticker, a customised fork under
 * minified names; not served): a text layer, as large as its text at the set size, over its
 * background drawable, remembering the name or path of its typeface.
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

public class j extends g {

    private static final float MIN_TEXT_SIZE_SP = 6;
    private static final float DEFAULT_TEXT_SIZE_SP = 20;

    /** The background drawable; transparent until one is set. */
    protected Drawable g = new ColorDrawable(Color.TRANSPARENT);
    private final float scaledDensity;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int color = Color.BLACK;
    private int alpha = 255;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private float maxTextSize;
    private String typefaceName;
    private StaticLayout layout;

    public j(Context context) {
        scaledDensity = (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics().scaledDensity;
        maxTextSize = DEFAULT_TEXT_SIZE_SP * scaledDensity;
    }

    public j a(Drawable background) {
        g = background == null ? null : background.mutate();
        return this;
    }

    public j a(String text) {
        this.text = text;
        return this;
    }

    public String d() {
        return text;
    }

    /** Sets the text colour. */
    public j b(int color) {
        this.color = color;
        return this;
    }

    /** The text colour. */
    public int b() {
        return color;
    }

    /** Sets the text size, in sp. */
    public j a(float sizeSp) {
        maxTextSize = sizeSp * scaledDensity;
        return this;
    }

    /** The text size, in pixels. */
    public float x() {
        return maxTextSize;
    }

    /** The smallest text size, in pixels. */
    public float w() {
        return MIN_TEXT_SIZE_SP * scaledDensity;
    }

    public j a(Typeface typeface) {
        paint.setTypeface(typeface);
        return this;
    }

    /** Sets the name of the asset font, or the path of the font file. */
    public j b(String typefaceName) {
        this.typefaceName = typefaceName;
        return this;
    }

    public String y() {
        return typefaceName;
    }

    public j a(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public Layout.Alignment c() {
        return alignment;
    }

    public TextPaint a() {
        return paint;
    }

    /** Lays the text out again after a change, and sizes the layer to it. */
    public j v() {
        paint.setTextSize(Math.max(maxTextSize, w()));
        int width = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        layout = new StaticLayout(text, paint, Math.max(width, 1), alignment, 1f, 0f, false);
        return this;
    }

    private StaticLayout layout() {
        if (layout == null) {
            v();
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
    public void a(Canvas canvas) {
        canvas.save();
        canvas.concat(n());
        if (g != null) {
            g.setBounds(0, 0, getWidth(), getHeight());
            g.setAlpha(alpha);
            g.draw(canvas);
        }
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        layout().draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable e() {
        return g;
    }

    @Override
    public j a(int alpha) {
        this.alpha = alpha;
        return this;
    }

    @Override
    public int f() {
        return alpha;
    }
}
