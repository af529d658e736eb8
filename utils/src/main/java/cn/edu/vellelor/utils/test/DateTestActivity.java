/*
 * Demo screen that registers itself with ActivityStack and writes several DateUtils results into a
 * red TextView inside an AlignmentLayout. It then replaces that text with an HTML string resource
 * and at once opens PhotoTestActivity.
 */
package cn.edu.vellelor.utils.test;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import cn.edu.vellelor.utils.ActivityStack;
import cn.edu.vellelor.utils.AlignmentLayout;
import cn.edu.vellelor.utils.CommonUtils;
import cn.edu.vellelor.utils.DateUtils;
import cn.edu.vellelor.utils.R;

import java.util.Date;

/**
 * 测试DateUtils中的方法，在AlignmentLayout中加入一个文本视图显示结果
 *
 */
public class DateTestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //ActivityStack管理这个类
        ActivityStack.addActivity(this);
        //布局类
        AlignmentLayout layout = new AlignmentLayout(this);
        //显示结果的视图
        TextView showText = new TextView(this);
        layout.addChild(showText);
        // Placeholder text; it is overwritten twice below.
        showText.setText("测试");
        showText.setTextColor(Color.RED);
        StringBuffer sb = new StringBuffer();
        // The last value compares now with a moment exactly one day later, since 86400000 ms is 24
        // h.
        sb.append("当期时间毫秒数:" + DateUtils.currentTimeMillis()).append("\n")
                .append("当期时间开始毫秒数:" + DateUtils.getTodayMillis()).append("\n")
                .append("当前时间字符串:" + DateUtils.formatNow("yyyy-MM-dd kk:mm:ss SSS")).append("\n")
                .append("当前星期:" + DateUtils.getDayOfWeek()).append("\n")
                .append("时间相差数" + DateUtils.daysBetween(new Date(), new Date(new Date().getTime() + 86400000L)));

        // This text is replaced by the HTML resource right after setContentView, so only the HTML
        // stays visible.
        showText.setText(sb.toString());
        // The layout object is not a View itself; getLayout supplies the root view to show.
        setContentView(layout.getLayout());
        //也可以从字符串资源或者字符串中获取Html字符串。
        showText.setText(Html.fromHtml(getString(R.string.color_html)));

        //跳转到下一个展示页面
        CommonUtils.startActivity(this, PhotoTestActivity.class);
    }
}
