/*
 * Draws a vertical wheel picker in which every string is drawn in its own typeface. The item at
 * selectedIndex is drawn at the centre at full size and opacity, and items above and below shrink
 * and fade as they move away from it. A drag shifts scrollOffset, and when the shift passes half
 * an item step the parallel items and typefaces lists are rotated as a ring, so selectedIndex
 * always points at the middle of the lists. On release a Timer task sends a message every 10 ms to
 * the handler, which eases the offset back to zero and then reports the centred item to the
 * listener. setData must run before any selection or drawing.
 */
package com.cyrifen.logodesign.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View {


    /**
     * Placeholder sizes; onMeasure replaces both of them from the view height.
     */
    private float maxTextSize = 80;
    private float minTextSize = 40;
    private float maxAlpha = 255;
    private float minAlpha = 120;

    private int viewWidth, viewHeight;

    /**
     * The alpha byte here is zero, but drawing calls setAlpha after setColor, which gives the text
     * its opacity.
     */
    private int textColor = 0xffffff;

    private float lastTouchY;

    /**
     * The vertical shift in pixels of all items away from their resting places, positive when
     * dragged down. onTouchMove keeps it within half an item step.
     */
    private float scrollOffset = 0;

    private Timer timer;
    /**
     * This is the index of the centred item in the current, rotated lists, not in the lists given
     * to setData.
     */
    public int selectedIndex;
    private Paint paint;
    private List<String> items;
    private ArrayList<Typeface> typefaces;
    private OnSelectListener selectListener;
    private SmoothScrollTask scrollTask;

    private boolean measured = false;
    // 响应吸附动作，划到某个位置，让它自动挪到中心位置
    Handler handler = new Handler() {
        // Each message moves the offset 2 px toward zero. For example, 7 becomes 5, then 3, then
        // 1, then snaps to 0. The task is then cancelled and the listener is notified once;
        // further queued messages find scrollTask null and only redraw.
        @Override
        public void handleMessage(Message msg) {
            if (Math.abs(scrollOffset) < 2) {
                scrollOffset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                scrollOffset -= scrollOffset / Math.abs(scrollOffset) * 2;
            }
            invalidate();
        }
    };

    public interface OnSelectListener {
        void onSelect(String text, int index);
    }

    public PickerView(Context context) {
        super(context);
        initPaint();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    // 设置数据：文字与各自的字体一一对应，选中中间那个
    public void setData(List<String> items, List<Typeface> typefaces) {
        // Both lists are copied because the rotations change them. typefaces must be at least as
        // long as items, since it is indexed at the same positions.
        this.items = new ArrayList<>(items);
        this.typefaces = new ArrayList<>(typefaces);
        // For example, five items select index 2. An empty list gives 0, and onDraw then draws
        // nothing.
        selectedIndex = items.size() / 2;
        invalidate();
    }


    /**
     * The reported index is the position in the rotated lists, so after setSelected it equals
     * items.size() / 2.
     */
    private void notifySelected() {
        if (selectListener != null) {
            String text = items.get(selectedIndex);
            selectListener.onSelect(text, selectedIndex);
        }
    }

    // 选中指定位置，并把列表轮转到让它处于中间
    public void setSelected(int selected) {
        selectedIndex = selected;
        // Worked example: with [a,b,c,d,e], setSelected(4) gives moveStep 2 - 4 = -2. Two forward
        // rotations give [c,d,e,a,b], and selectedIndex goes from 4 to 2, which now holds e.
        int moveStep = items.size() / 2 - selectedIndex;
        if (moveStep < 0) {
            moveStep = -moveStep;
            for (int i = 0; i < moveStep; i++) {
                rotateForward();
                selectedIndex--;
            }
        } else if (moveStep > 0) {
            for (int i = 0; i < moveStep; i++) {
                rotateBackward();
                selectedIndex++;
            }
        }
        invalidate();
    }

    /**
     * Only the first equal item is selected; if there is no match, nothing changes.
     */
    public void setSelected(String selectedItem) {
        for (int index = 0; index < items.size(); index++) {
            if (items.get(index).equals(selectedItem)) {
                setSelected(index);
                break;
            }
        }
    }

    // 正向滚动，首尾相连
    private void rotateForward() {
        // Both lists rotate in step so that each string keeps its own typeface.
        String tmpItem = items.get(0);
        items.remove(0);
        items.add(tmpItem);
        Typeface tmpTypeface = typefaces.get(0);
        typefaces.remove(0);
        typefaces.add(tmpTypeface);
    }

    // 逆向滚动，首尾相连
    private void rotateBackward() {
        String tmpItem = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, tmpItem);
        Typeface tmpTypeface = typefaces.get(typefaces.size() - 1);
        typefaces.remove(typefaces.size() - 1);
        typefaces.add(0, tmpTypeface);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // 按照View的高度计算字体大小
        maxTextSize = viewHeight / 4.0f;
        minTextSize = maxTextSize / 2f;
        measured = true;
        invalidate();
    }

    private void initPaint() {
        timer = new Timer();
        items = new ArrayList<>();
        typefaces = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setData has given the lists their items.
        if (measured && !items.isEmpty()) {
            drawItems(canvas);
        }
    }

    private void drawItems(Canvas canvas) {
        // 中间被选中的那个，需要计算大小和透明度，所以单独绘制
        float scale = parabola(viewHeight / 4.0f, scrollOffset);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        paint.setTextSize(size);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
        // text居中绘制，注意baseline的计算才能真正居中绘制
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracting the midpoint of top and bottom from y centres the glyph box on y, instead of
        // putting the baseline there.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        paint.setTypeface(typefaces.get(selectedIndex));
        // 绘制中间被选中的Item
        canvas.drawText(items.get(selectedIndex), x, baseline, paint);

        // 绘制上方data
        for (int i = 1; selectedIndex - i >= 0; i++) {
            // The loop draws every item above, down to index 0, each one step further out; items
            // that fall beyond the view are clipped.
            drawItem(canvas, i, -1);
        }

        // 绘制下方data
        for (int i = 1; selectedIndex + i < items.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    /**
     * @param canvas
     * @param rawOffset 偏移的个数
     * @param type -1 代表在上方，1 代表在下方
     */
    private void drawItem(Canvas canvas, int rawOffset, int type) {
        // For example, with a 140 px step and a drag of 30 px downward, the first item above sits
        // at 140 - 30 = 110 px from the centre and the first item below at 170 px.
        float offset = 2.8f * minTextSize * rawOffset + type * scrollOffset;
        float scale = parabola(viewHeight / 4.0f, offset);
        // 大小和透明度只根据偏移量来决定
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        paint.setTextSize(size);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
        // 计算坐标
        float y = (float) (viewHeight / 2.0 + type * offset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        paint.setTypeface(typefaces.get(selectedIndex + type * rawOffset));
        canvas.drawText(items.get(selectedIndex + type * rawOffset),
                (float) (viewWidth / 2.0), baseline, paint);
    }

    /**
     * @param zero  函数值降为0的X坐标
     * @param x 坐标点
     * @return 抛物线 1-(x/zero)^2，x为0时最大，小于0时取0 (范围0-1）
     */
    private float parabola(float zero, float x) {
        // For example, with zero = 100 and x = 50, the result is 1 - 0.25 = 0.75. Any |x| of 100
        // or more is clamped to 0.
        float f = (float) (1 - Math.pow(x / zero, 2));
        return f < 0 ? 0 : f;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN :
                onTouchDown(event);
                break;

            case MotionEvent.ACTION_MOVE :
                onTouchMove(event);
                break;

            case MotionEvent.ACTION_UP :
            case MotionEvent.ACTION_CANCEL :
                onTouchUp(event);
                break;
        }
        // Returning true keeps the following move and up events coming to this view.
        return true;
    }

    private void onTouchDown(MotionEvent event) {
        // Stops any snap still running, so the drag continues from the current offset.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void onTouchMove(MotionEvent event) {
        float dis = event.getY() - lastTouchY;
        scrollOffset += dis;

        // 判断边界，上下溢出时，滚动恢复的效果
        if (scrollOffset > 2.8f*minTextSize/2) { // 上边溢出
            rotateBackward();
            scrollOffset -= 2.8f*minTextSize;
        } else if (scrollOffset < -2.8f*minTextSize/2) { // 下边溢出
            rotateForward();
            scrollOffset += 2.8f*minTextSize;
        }
        lastTouchY = event.getY();
        invalidate();
    }


    private void onTouchUp(MotionEvent event) {
        // A release with no shift starts no snap and so sends no selection to the listener.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
        } else {
            if (scrollTask != null) {
                scrollTask.cancel();
                scrollTask = null;
            }
            scrollTask = new SmoothScrollTask(handler);
            // The timer thread only posts messages; handleMessage then changes the offset and the
            // lists on the handler's thread.
            timer.schedule(scrollTask, 0, 10);
        }
    }

    class SmoothScrollTask extends TimerTask {
        Handler handler;

        public SmoothScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }
}
