/*
 * Confirmation screen shown while an authentication request is under review. onCreate sets the
 * layout, binds the views and then writes the waiting text into the status label. The finish
 * button, wired through the generated binding, closes the screen.
 */
package com.teldevo.kuaitao.module.companyright.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.module.companyright.presenter.IdentifyNotificationPresenter;
import com.teldevo.kuaitao.module.companyright.view.IdentifyNotificationView;
import com.teldevo.kuaitao.myutil.ActivityUtil;

public class IdentifyNotificationActivity extends MvpActivity<IdentifyNotificationView, IdentifyNotificationPresenter> implements IdentifyNotificationView {


    TextView mTvIdentifyNotificationStatus;
    TextView mTvIdentifyNotificationFinished;

    public static void start(Context context) {
        context.startActivity(new Intent(context, IdentifyNotificationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout and binding, in the same order as the other screens in this
        // module.
        ActivityUtil.finishRepeatActivityForOld(getClass());
        //加载布局
        setContentView(R.layout.activity_identify_notification,"认证通知");
        // initView reads a bound field, so binding must come first or the setText call would hit
        // null.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // The status text is fixed here and does not depend on any review result.
        mTvIdentifyNotificationStatus.setText("请等待，认证审核中");
    }

    public void getViewClick(View view) {
        // Only the finish button is routed here by the binding; any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_identify_notification_finished:
                finish();
                break;
        }
    }

    @Override
    protected IdentifyNotificationPresenter createPresenter() {
        return new IdentifyNotificationPresenter();
    }

    private void initData() {

    }

    private void initListener() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading(String s) {
    }
}
