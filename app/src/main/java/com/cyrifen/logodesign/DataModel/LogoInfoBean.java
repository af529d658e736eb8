/*
 * Plain bean for one logo template: a type name plus separate arrays of text strings, font names,
 * font colors, font sizes, style flags, background colors and two sets of image ids. Each getter
 * returns the stored array reference itself, so a caller that edits a returned array edits the
 * bean's state too. Nothing checks that the arrays are non-null or share a length, and a fresh
 * bean has every field null.
 */
package com.cyrifen.logodesign.DataModel;

public class LogoInfoBean {
    private String logoTypeName;
    private String[] textStr;
    private String[] fontname;
    private String[] fontcolor;
    /**
     * imageList and newiamge are separate int arrays with identical handling; nothing here links
     * their contents or lengths.
     */
    private int[] imageList;
    private int[] newiamge;
    private String[] bgColor;
    private int[] fontnumber;
    private boolean[] fontStyle;


    public String getLogoTypeName() {
        return logoTypeName;
    }

    public void setLogoTypeName(String logoTypeName) {
        this.logoTypeName = logoTypeName;
    }

    public int[] getImageList() {
        return imageList;
    }

    public void setImageList(int[] imageList) {
        this.imageList = imageList;
    }

    public String[] getTextStr() {
        return textStr;
    }

    public void setTextStr(String[] textStr) {
        this.textStr = textStr;
    }

    public String[] getFontname() {
        return fontname;
    }

    public void setFontname(String[] fontname) {
        this.fontname = fontname;
    }

    public String[] getFontcolor() {
        return fontcolor;
    }

    public void setFontcolor(String[] fontcolor) {
        this.fontcolor = fontcolor;
    }

    public String[] getBgColor() {
        return bgColor;
    }

    public void setBgColor(String[] bgColor) {
        this.bgColor = bgColor;
    }

    public int[] getFontnumber() {
        return fontnumber;
    }

    public void setFontnumber(int[] fontnumber) {
        this.fontnumber = fontnumber;
    }

    public boolean[] getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(boolean[] fontStyle) {
        this.fontStyle = fontStyle;
    }

    public int[] getNewiamge() {
        return newiamge;
    }

    public void setNewiamge(int[] newiamge) {
        this.newiamge = newiamge;
    }
}
