/*
 * Plain holder of one drawing state: a path, bitmap and paint with colour, size, scale factors and
 * a label, all public and unchecked.
 */
package cn.edu.vellelor.utils.b;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;

public class PaintState {
    public Path path; // 路径
    public Bitmap bitmap; // 位图
    public Paint paint; // 画笔
    public int color; // 颜色
    public int width;
    public int height;
    public float scaleX;
    public float scaleY;
    public String label;
}
