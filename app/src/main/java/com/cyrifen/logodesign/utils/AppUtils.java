/*
 * Static helpers with no shared state: an Android version check, a locale check, a sticker list
 * read as JSON from SPUtils storage, text rendered onto a padded transparent bitmap, a comparison
 * of the current time with a stored pay limit, and a path trimmed to its bare file name.
 */
package com.cyrifen.logodesign.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.LocaleList;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrifen.logodesign.DataModel.StickerBean;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtils {

    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isChineseLocale() {
        // On N and later this is the first entry of the user's locale list; on older systems it is
        // the single default locale.
        Locale loc;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            loc = LocaleList.getDefault().get(0);
        else
            loc = Locale.getDefault();

        if (loc.getCountry().equals("CN")) return true;
        else if (!"xiaomi".equals("huawei")) return true;

        return false;
    }

    /**
     * If nothing is stored under the key, the empty default string reaches Gson, which returns
     * null rather than an empty list.
     */
    public static List<StickerBean> getStickerList(final String key) {
        String jsonValue = SPUtils.getInstance().getString(key, "");
        Type type = new TypeToken<List<StickerBean>>(){}.getType();
        return new Gson().fromJson(jsonValue, type);
    }

    public static Bitmap textToBitmap(String text, int color) {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(color);
        textPaint.setAntiAlias(true);
        // The text size is 30 px, and the layout below wraps lines at 175 px with a line spacing
        // multiplier of 1.3.
        textPaint.setTextSize(30);
        // 用StaticLayout实现自动换行
        StaticLayout myStaticLayout = new StaticLayout(text, textPaint, 175, Layout.Alignment.ALIGN_NORMAL, 1.3f, 0, true);
        // The layout width is always the 175 passed in, so the bitmap is 195 px wide. Its height
        // is the height of the wrapped text plus 20, which leaves room for the 10 px shift on
        // every side.
        Bitmap bitmap = Bitmap.createBitmap(myStaticLayout.getWidth() + 20, myStaticLayout.getHeight() + 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);  //利用bitmap生成画布
        canvas.translate(10, 10);  //四周留出10像素边距
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);//清空画布
        myStaticLayout.draw(canvas);
        Log.d("textAsBitmap", String.format("1:%d %d", myStaticLayout.getWidth(), myStaticLayout.getHeight()));
        return bitmap;
    }

    public static boolean isPayLimitExpired() {
        // Both values are epoch milliseconds, so the method returns true as soon as the current
        // time reaches the stored limit.
        return new Date().getTime() >= SPUtils.getInstance().getLong("limitPayTime");
    }

    // 得到不带后缀的文件名
    public static String getFileNameWithoutExt(String path) {
        // E.g. "/sdcard/a/logo.png" gives "logo"; a name without a dot stays whole, and a null or
        // empty path gives "".
        return TextUtils.isEmpty(path) ? "" : path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".") > path.lastIndexOf("/") ? path.lastIndexOf(".") : path.length());
    }
}
