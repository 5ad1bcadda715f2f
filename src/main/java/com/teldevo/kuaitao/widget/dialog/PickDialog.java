package com.teldevo.kuaitao.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.teldevo.kuaitao.R;

/**
 * 从底部滑出的选择框，内容是传入的布局，用getView()找到其中的控件
 */
public class PickDialog extends Dialog {

    private final View mView;

    public PickDialog(Context context, int layoutRes) {
        super(context, R.style.ShowAnimationDialog);
        // Inflated with no parent, so layout params on the root of layoutRes are dropped.
        mView = View.inflate(context, layoutRes, null);
        // Window attributes follow setContentView: width MATCH_PARENT spans the screen, height
        // wraps the inflated layout.
        setContentView(mView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    public View getView() {
        return mView;
    }
}
