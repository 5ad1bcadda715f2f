/*
 * An EditText that keeps the caret pinned to the end of its text and consumes a second touch-down
 * arriving within 500 ms of the previous one. The rest of the gesture still reaches the base
 * class. The two overrides work independently, and lastTime is their only state.
 */
package com.teldevo.kuaitao.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyEditText extends AppCompatEditText {
    /**
     * lastTime starts at 0, so the first touch-down always passes through.
     */
    private long lastTime=0L;
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Any selection, including a dragged range, is collapsed to the end after the base
        // handling runs.
        super.onSelectionChanged(selStart, selEnd);
        //保证光标始终位于文字的最后。
        setSelection(getText().length());
    }

    /*
      快速双击时，第二次 ActionDown 在 500 毫秒内到达，此时直接消费该事件，
      不交给父类处理。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {//当手指按下时
            long currentTime = System.currentTimeMillis();//获取当前时间
            // lastTime is refreshed even when the event is consumed. With taps at 0, 300 and 900
            // ms, the second is consumed and the third passes, because 600 is at least 500.
            if (currentTime - lastTime < 500) {//当两次点击事件之间小于500毫秒时
                lastTime = currentTime;//别忘了更新lastTime
                return true;//在双击时拦截此事件
            }
            lastTime = currentTime;//别忘了更新lastTime
        }
        // Move and up events are never filtered, even after a consumed down.
        return super.onTouchEvent(event);
    }
}
