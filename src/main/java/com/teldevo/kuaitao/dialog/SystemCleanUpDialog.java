/*
 * Shows a full-screen message dialog with the text given to the constructor, then dismisses itself
 * 2000 ms after the content view is built. Nothing in it reacts to taps.
 */
package com.teldevo.kuaitao.dialog;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.myutil.StatusBarUtil;
import com.teldevo.kuaitao.utils.AppUtil;

public class SystemCleanUpDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Not private, so SystemCleanUpDialog_ViewBinding can assign it.
     */
    LinearLayout mLltContent;

    private TextView tv_toast_msg;

    /**
     * Created along with the object, so it posts to the looper of the thread that constructs the
     * dialog.
     */
    private Handler handler = new Handler();

    private String toastMsg;

    public SystemCleanUpDialog(String toastMsg) {
        this.toastMsg = toastMsg;
    }

    @Override
    public View getContentViewCus(Activity activity) {
        View view = View.inflate(activity, R.layout.dialog_system_clean, null);
        initView(view);
        initData();
        initListener();
        return view;
    }

    private void initView(View view) {
        mLltContent = view.findViewById(R.id.llt_content);
        tv_toast_msg = view.findViewById(R.id.tv_toast_msg);
        tv_toast_msg.setText(toastMsg);
    }

    private void initData() {
        mLltContent.setLayoutParams(new LinearLayout.LayoutParams(AppUtil.getScreenWidth(),
                StatusBarUtil.getFullScreenHeight()));
    }

    private void initListener() {
        // The 2000 ms count starts when getContentViewCus builds the view.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onShowListener() {

    }

    @Override
    public void onDismissListener() {

    }
}
