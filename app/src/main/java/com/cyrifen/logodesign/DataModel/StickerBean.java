/*
 * Serializable snapshot of one sticker. It holds the text, minimum and maximum text sizes in
 * pixels, background and text colors as ints, a typeface name or path, an alpha value, raw bytes
 * for a drawable and a background image, and a float array of matrix values. The byte arrays and
 * the matrix array are stored and returned by reference, so editing an array after setting it
 * changes the bean. Every field is a primitive, a String or an array, so Java serialization covers
 * the whole bean without extra work.
 */
package com.cyrifen.logodesign.DataModel;

import java.io.Serializable;

public class StickerBean implements Serializable {

    private String text;
    /**
     * The minimum and maximum sizes are independent fields; nothing here keeps min at or below
     * max, so callers must keep the order.
     */
    private float minTextSizePixels;
    private float maxTextSizePixels;
    private int bgColor;
    private int textColor;
    private String typefaceNameOrPath;
    /**
     * Stored exactly as given, with no clamping to any range.
     */
    private int alpha;
    private byte[] drawableByte;
    private byte[] imageBgByte;
    /**
     * A plain float array with no length check. A consumer that rebuilds a transform from it must
     * verify the length itself.
     */
    private float[] matrixValues;

    public float[] getMatrixValues() {
        return matrixValues;
    }

    public void setMatrixValues(float[] matrixValues) {
        this.matrixValues = matrixValues;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public byte[] getDrawableByte() {
        return drawableByte;
    }

    public void setDrawableByte(byte[] drawableByte) {
        this.drawableByte = drawableByte;
    }

    public byte[] getImageBgByte() {
        return imageBgByte;
    }

    public void setImageBgByte(byte[] imageBgByte) {
        this.imageBgByte = imageBgByte;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getMaxTextSizePixels() {
        return maxTextSizePixels;
    }

    public void setMaxTextSizePixels(float maxTextSizePixels) {
        this.maxTextSizePixels = maxTextSizePixels;
    }

    public float getMinTextSizePixels() {
        return minTextSizePixels;
    }

    public void setMinTextSizePixels(float minTextSizePixels) {
        this.minTextSizePixels = minTextSizePixels;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public String getTypefaceNameOrPath() {
        return typefaceNameOrPath;
    }

    public void setTypefaceNameOrPath(String typefaceNameOrPath) {
        this.typefaceNameOrPath = typefaceNameOrPath;
    }
}
