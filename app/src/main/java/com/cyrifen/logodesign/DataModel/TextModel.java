/*
 * Serializable record of one text element: its string, font name, font and background colors as
 * strings, and a float size. All fields are public, and the no-argument constructor leaves the
 * strings null.
 */
package com.cyrifen.logodesign.DataModel;

import java.io.Serializable;

public class TextModel implements Serializable {

    public String textStr;
    public String fontname;
    public String fontColor;
    public String bgColor;
    public float fontNumber;
    public int imageid;//图标id
    public boolean textStyle;//字体样式

    public TextModel() {
    }
}
