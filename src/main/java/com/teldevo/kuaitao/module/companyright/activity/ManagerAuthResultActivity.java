/*
 * Shows a certification status and the next action it allows. Each time the screen resumes it asks
 * MainPresenter for the status; the answer comes back through onGetAuthStatusSuccess, which hands
 * it to resetViews to fill the title, subject details, reason text and the two buttons. The view
 * fields must be bound in onCreate before any result arrives, since resetViews writes to them
 * directly. Depending on auditStatus and the trial flag, the secondary button opens the
 * certification form, opens the payment screen or shows a dialog.
 */
package com.teldevo.kuaitao.module.companyright.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.bean.resp.BaseRespStr;
import com.teldevo.kuaitao.constants.GlobalConstant;
import com.teldevo.kuaitao.module.main.presenter.MainPresenter;
import com.teldevo.kuaitao.module.main.view.MainView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.ViewUtils;

public class ManagerAuthResultActivity extends MvpActivity<MainView, MainPresenter> implements MainView {

    /**
     * Starts the screen without extras, because everything it shows is fetched after it opens.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ManagerAuthResultActivity.class));
    }

    // Views are bound by ManagerAuthResultActivity_ViewBinding
    TextView tv_pay_title;
    ImageView ivAuthStatus;
    TextView tvAuthStatusValue;
    TextView tvSubjectNameLabel;
    TextView tvSubjectName;
    TextView tvAuthStatusDesc;
    TextView tvAuthStatusReason;
    TextView btnDeal;
    TextView btnAuthdeal;

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, not only on first open, so coming back from the form or the
        // payment screen shows the current status.
        mPresenter.getAuthStatus();
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_pay_identify);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick(view);
            }
        });
        titleText("认证状态");
        // Binding has to follow setContentView, because the lookups search the window's decor view
        // that the layout has just filled; run earlier, every required view would be missing.
        ButterKnife.bind(this);
        initListener();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void showLoading(String paramString) {
    }

    @Override
    public void hideLoading() {
    }

    private void initListener() {
    }

    private void resetViews(GetAuthStatusReturnBean authStatusBean) {
        // A null bean or missing data shows a load-error state and removes the secondary button,
        // then returns before any field of the data is read.
        if (authStatusBean == null || authStatusBean.getmData() == null) {
            ivAuthStatus.setImageResource(R.mipmap.icon_auth_v);
            tvAuthStatusValue.setText("数据加载异常，请稍后重试。");
            btnDeal.setText("暂无相关状态");
            btnDeal.setBackgroundResource(R.drawable.btn_bg_gray_30_radius);
            btnAuthdeal.setVisibility(View.GONE);
            btnAuthdeal.setText("");
            btnAuthdeal.setOnClickListener(null);
            return;
        }

        int status = authStatusBean.getmData().auditStatus;
        // The trial flag is compared as the string "1"; a null or empty flag falls through to the
        // other title.
        if (JudgeStringUtil.isHasData(authStatusBean.getmData().getIsExp()) && authStatusBean.getmData().getIsExp().equals("1")) {
            tv_pay_title.setText("免费体验期");
        } else {
            tv_pay_title.setText("联我认证");
        }

        // The label line is hidden only when certName is null, so an empty name still shows the
        // label with just its prefix.
        if (authStatusBean.getmData().certName != null) {
            tvSubjectNameLabel.setVisibility(View.VISIBLE);
            tvSubjectNameLabel.setText("主体类型：" + authStatusBean.getmData().getCertName());
        } else {
            tvSubjectNameLabel.setVisibility(View.GONE);
        }

        if (authStatusBean.getmData().getCompany() != null) {
            tvSubjectName.setVisibility(View.VISIBLE);
            tvSubjectName.setText(authStatusBean.getmData().getCompany());
        } else {
            tvSubjectName.setVisibility(View.GONE);
        }

        // Unlike the name fields, the reason is hidden for empty as well as null content, and its
        // text is cleared so an earlier reason cannot linger.
        if (JudgeStringUtil.isHasData(authStatusBean.getmData().getContent())) {
            tvAuthStatusReason.setVisibility(View.VISIBLE);
            tvAuthStatusReason.setText(authStatusBean.getmData().getContent());
        } else {
            tvAuthStatusReason.setVisibility(View.GONE);
            tvAuthStatusReason.setText("");
        }


        // Each known status sets the icon, status text and both buttons, and either installs or
        // removes the secondary button's listener, because the same views are reused on every
        // refresh and an old handler would otherwise stay live. A status outside 0 to 3 changes
        // none of these, so they keep whatever the last refresh set.
        if (status == 0) {
            //未通过
            ivAuthStatus.setImageResource(R.mipmap.icon_auth_v);
            tvAuthStatusValue.setText("审核失败");
            btnDeal.setText("审核失败");
            btnDeal.setBackgroundResource(R.drawable.btn_bg_gray_30_radius);
            btnAuthdeal.setVisibility(View.VISIBLE);
            btnAuthdeal.setText("重新认证");
            btnAuthdeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.forbidDoubleClick(v);
                    // The listener reads the trial flag from the bean captured when it was
                    // installed: "1" opens the form in trial mode, anything else, including null,
                    // in paid mode.
                    if (JudgeStringUtil.isHasData(authStatusBean.getmData().getIsExp()) && authStatusBean.getmData().getIsExp().equals("1")) {
                        //进入体验期
                        ManagerAuthIdenActivity.start(ManagerAuthResultActivity.this, GlobalConstant.using_type_trial);
                    } else {
                        //非体验期
                        ManagerAuthIdenActivity.start(ManagerAuthResultActivity.this, GlobalConstant.using_type_pay);
                    }
                    // This screen closes behind the form instead of staying in the back stack.
                    finish();
                }
            });
        } else if (status == 1) {
            //未支付
            ivAuthStatus.setImageResource(R.mipmap.icon_auth_v);
            tvAuthStatusValue.setText("尚未进行支付，请先进行支付。");
            btnDeal.setText("未支付");
            btnDeal.setBackgroundResource(R.drawable.btn_bg_gray_30_radius);
            btnAuthdeal.setVisibility(View.VISIBLE);
            btnAuthdeal.setText("去支付");
            btnAuthdeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Payment opens only when the flag is exactly "2"; for example "1", "0" or
                    // null all show the no-payment dialog instead.
                    if ("2".equals(authStatusBean.getmData().getIsExp())) {
                        //进入支付界面
                        PayingActivity.start(ManagerAuthResultActivity.this, authStatusBean.mData.amount);
                    } else {
                        showDialogOneButton("体验期使用，不需要付费。");
                    }
                }
            });
        } else if (status == 2) {
            //审核中
            ivAuthStatus.setImageResource(R.mipmap.icon_auth_v);
            tvAuthStatusValue.setText("请耐心等待验证");
            btnDeal.setText("正在审核中...");
            btnDeal.setBackgroundResource(R.drawable.btn_bg_theme_30_radius);

            // While under review, only a trial user (flag "1") gets a button that goes straight to
            // payment with the amount from the data.
            if (JudgeStringUtil.isHasData(authStatusBean.getmData().getIsExp()) && authStatusBean.getmData().getIsExp().equals("1")) {
                btnAuthdeal.setVisibility(View.VISIBLE);
                btnAuthdeal.setText("直接认证，去付款");
                btnAuthdeal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //进入支付界面
                        PayingActivity.start(ManagerAuthResultActivity.this, authStatusBean.mData.amount);
                    }
                });
            } else {
                btnAuthdeal.setVisibility(View.GONE);
                btnAuthdeal.setText("");
                btnAuthdeal.setOnClickListener(null);
            }
        } else if (status == 3) {
            //审核通过
            ivAuthStatus.setImageResource(R.mipmap.icon_auth_v_hint);
            tvAuthStatusValue.setText("已通过认证");
            btnDeal.setText("已通过");
            btnDeal.setBackgroundResource(R.drawable.btn_bg_theme_30_radius);
            btnAuthdeal.setVisibility(View.GONE);
            btnAuthdeal.setText("");
            btnAuthdeal.setOnClickListener(null);
        }
    }

    @Override
    public void onGetAuthStatusSuccess(GetAuthStatusReturnBean resultBean) {
        // Every response goes to resetViews, so a null result shows the load-error state.
        resetViews(resultBean);
    }

    @Override
    public void onGetAuthStatusFailure(int Flag, String result, String extraInfo) {
        // Only flag 0 shows the message; any other flag fails silently and leaves the views from
        // the last refresh in place.
        if (Flag == 0) {
            showDialogOneButton(result, true);
        }
    }

    @Override
    public void onCloseDrawers() {

    }

    @Override
    public void onGetKouLinSuccess(BaseRespStr resultStr) {

    }

    @Override
    public void onGetKouLinFailure(String result) {

    }


}
