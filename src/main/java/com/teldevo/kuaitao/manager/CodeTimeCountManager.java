package com.teldevo.kuaitao.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 验证码倒计时（60 秒）。整个应用共用一个（LianwoApplication.getTimeCountManager()），
 * 页面重新打开时仍可读到剩余时间；每秒把剩余时间交给回调，结束时回调 timeOunt。
 */
public class CodeTimeCountManager {

    private static final long TOTAL_TIME = 60 * 1000L;
    private static final long INTERVAL = 1000L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mEndTime = 0;
    private TimeCountCallback mCallback;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long diff = getTimeDiff();
            if (diff > 0) {
                if (mCallback != null) {
                    mCallback.timeCountDown(format(diff));
                }
                mHandler.postDelayed(this, Math.min(INTERVAL, diff));
            } else {
                mEndTime = 0;
                if (mCallback != null) {
                    mCallback.timeOunt();
                }
            }
        }
    };

    /**
     * 开始倒计时；正在倒计时时继续原来的倒计时
     */
    public void activationTimeCount() {
        if (getTimeDiff() > 0) {
            return;
        }
        mEndTime = SystemClock.elapsedRealtime() + TOTAL_TIME;
        mHandler.removeCallbacks(mTick);
        mHandler.post(mTick);
    }

    public void setOnTimeCount(TimeCountCallback callback) {
        this.mCallback = callback;
    }

    /**
     * 剩余毫秒数，没有倒计时时为 0
     */
    public long getTimeDiff() {
        if (mEndTime == 0) {
            return 0;
        }
        long diff = mEndTime - SystemClock.elapsedRealtime();
        return diff > 0 ? diff : 0;
    }

    /**
     * 剩余时间的显示文字
     */
    public String getTimeDiff2() {
        return format(getTimeDiff());
    }

    /**
     * 取消倒计时
     */
    public void timeCancel() {
        mHandler.removeCallbacks(mTick);
        mEndTime = 0;
    }

    private static String format(long diff) {
        return ((diff + 999) / 1000) + "s后重新获取";
    }

    public interface TimeCountCallback {
        void timeCountDown(String timeCountDown);

        void timeOunt();
    }
}
