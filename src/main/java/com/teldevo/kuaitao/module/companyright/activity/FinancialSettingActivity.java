/*
 * Merchant-services menu screen: five rows each lead to a feature. Clicks arrive from the
 * generated binding in getViewClick. Four rows open a screen directly. The payout-settings row
 * first asks the presenter for the authentication status, and the matching callback decides
 * whether to open the settings or show a dialog.
 */
package com.teldevo.kuaitao.module.companyright.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.module.companyright.presenter.FinancialSettingPresenter;
import com.teldevo.kuaitao.module.companyright.view.FinancialSettingView;
import com.teldevo.kuaitao.module.settting.activity.ActSourceOfWealthDetailsSetting;
import com.teldevo.kuaitao.myactivity.dianpuguangbo.DianpuGuangboListActivity;
import com.teldevo.kuaitao.myactivity.tuijianjieshao.ActSetTuiJianActivity;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.ViewUtils;

/**
 * 商家服务
 */
public class FinancialSettingActivity extends MvpActivity<FinancialSettingView, FinancialSettingPresenter> implements FinancialSettingView {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FinancialSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        //加载布局
        setContentView(R.layout.activity_financial_setting);
        // The back arrow is wired by hand because it belongs to the base layout and not to this
        // screen's bound views.
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        titleText("商家服务");
        // Binding runs after setContentView and the title, so the rows already exist when
        // listeners attach.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    public void getViewClick(View view) {
        // Called on every row click, on top of the binding's own debouncing.
        ViewUtils.forbidDoubleClick(view);
        // Clicks from ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.rly_financial_setting:
                //到账设置
                mPresenter.getAuthStatus();
                break;
            case R.id.rly_financial_identify_service:
                //认证服务
                ManagerAuthResultActivity.start(this);
                break;
            case R.id.rly_financial_marketing:
                //营销服务
                startActivity(MarketingActivity.class);
                break;
            case R.id.rly_dianpu_guangbo:
                //商家广播
                startActivity(DianpuGuangboListActivity.class);
                break;
            case R.id.rly_tuijian_jieshao:
                //商家推荐
                startActivity(ActSetTuiJianActivity.class);
                break;
        }
    }

    @Override
    protected FinancialSettingPresenter createPresenter() {
        return new FinancialSettingPresenter();
    }

    @Override
    public void onGetAuthStatusSuccess(GetAuthStatusReturnBean mGetAuthStatusReturnBean) {
        //判断是否认证成功
        if (mGetAuthStatusReturnBean.mData.mAuthPass == 1) {
            ActSourceOfWealthDetailsSetting.start(this);
        } else {
            showDialogOneButton("请先申请认证服务");
        }
    }

    @Override
    public void onGetAuthStatusFailure(int ret, String msg, String simpleName) {
        showDialogOneButton(msg, true);
    }



    /**
     * The initView, initData and initListener hooks are called from onCreate but do nothing yet.
     */
    private void initView() {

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
