/*
 * Replacement written for this project for CountdownView (cn.iwgang.countdownview), which no registry
 * serves: a text view that, once started, counts down and shows the time left as HH:mm:ss, once a second,
 * until 00:00:00. It stops when it leaves the window.
 */
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {

    private long mEndTime;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long remain = Math.max(0, mEndTime - SystemClock.elapsedRealtime());
            showTime(remain);
            if (remain > 0) {
                postDelayed(this, Math.min(1000, remain % 1000 == 0 ? 1000 : remain % 1000));
            }
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(long millisecond) {
        removeCallbacks(mTick);
        if (millisecond <= 0) {
            showTime(0);
            return;
        }
        mEndTime = SystemClock.elapsedRealtime() + millisecond;
        mTick.run();
    }

    private void showTime(long remain) {
        long seconds = (remain + 999) / 1000;
        // This stub always shows HH:mm:ss. The library's layout attributes for showing days or
        // milliseconds are ignored here.
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mTick);
    }
}
