/*
 * Base for full-screen popups: a subclass inflates its view in init and hands it to
 * initAbsPopuWindow, which wraps it in a PopupWindow and applies the options the subclass reports
 * through the flag methods. Every dismissal is forwarded to OnPopuWindowDissListener. The
 * activity, read from the subclass's weak reference, must still be alive when the popup is built
 * and when it is shown.
 */
package com.teldevo.kuaitao.dialog.popuwindorw;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.teldevo.kuaitao.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public abstract class AbsHMatchPopuWindow {
    protected PopupWindow popupWindow;

    //    抽象因子
//    是否支持点击空白区域关闭popuWindow
    public abstract boolean isClickEmptyPlaceClose();

    //    是否支持阴影灰色主题
    public abstract boolean isOpenSadTheme();

    public abstract WeakReference<Activity> getActivityWeakReference();

    //    popuWindow 消失时回调
    public abstract void OnPopuWindowDissListener();

    abstract public void init();


    /**
     * 初始化父类
     *
     * @param holderView 包含popuwindow的holderview
     */
    public void initAbsPopuWindow(View holderView) {
        // Fills the parent both ways; the trailing true makes the window focusable.
        this.popupWindow = new PopupWindow(holderView
                , LinearLayout.LayoutParams.FILL_PARENT
                , LinearLayout.LayoutParams.FILL_PARENT
                , true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                OnPopuWindowDissListener();
            }
        });
        // 点击处理事件，popuwindows消失
        if (isClickEmptyPlaceClose()) {
            // Returns false so the touch is not consumed; any touch that reaches the holder view
            // itself while it is shown dismisses the window.
            holderView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (holderView != null && holderView.isShown()) {
                        popupWindow.dismiss();
                    }
                    return false;
                }
            });
        }
        // 阴影变灰色主题
        if (isOpenSadTheme()) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 turns the filter into grayscale, and the hardware layer draws the whole
            // holder view through it.
            cm.setSaturation(0);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(f);
            holderView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }

        // A cleared activity reference throws a NullPointerException here.
        popupWindow.setBackgroundDrawable(getActivityWeakReference().get().getResources().getDrawable(R.drawable.dra_gray_2000000));
        // If the private field is absent or inaccessible, the stack trace is printed and the
        // window stays usable without it.
        try {
//            通过反射设置 mLayoutInScreen
            Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
            mLayoutInScreen.setAccessible(true);
            mLayoutInScreen.set(popupWindow, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void showPowuWindow() {
        // Skips the call before initAbsPopuWindow has run or while the window is already showing;
        // otherwise anchors it to the bottom of the decor view with no offset.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(getActivityWeakReference().get().getWindow().getDecorView(), Gravity.BOTTOM,
                    0, 0);
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
}
