/*
 * Shows the about screen: the version label, links to the privacy and user-agreement pages, an
 * update check, feedback, a store-rating link, copying the customer-service contact, and account
 * cancellation. onCreate inflates the layout and binds views before setVersion and the contact-row
 * toggle touch them. The binding routes every click to onViewClicked, which picks the action by
 * view id. Account cancellation runs only after the user confirms, through SplashPresenter. The
 * result comes back through onCancelLationUserSuccess or onCancelLationUserFailure, and success
 * signs the account out.
 */
package com.teldevo.kuaitao.module.settting.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.x5.BrowserActivity;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.resp.CommonResp;
import com.teldevo.kuaitao.module.login.presenter.SplashPresenter;
import com.teldevo.kuaitao.module.login.view.SplashView;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.ApkUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.myutil.UmengOnlineUtil;
import com.teldevo.kuaitao.utils.ToastUtils;
import com.teldevo.kuaitao.utils.Toasts;

/**
 * 关于联我
 */
public class AboutLianwoActivity extends MvpActivity<SplashView, SplashPresenter> implements SplashView {
    /**
     * Starts the screen from any context with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutLianwoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Assigned by the view binding in ButterKnife.bind. It stays null before bind and after
     * unbind, like the other view fields below.
     */
    TextView tv_version;

    LinearLayout rlt_to_score;


    LinearLayout rlt_introduce;

    LinearLayout rlt_feedback;

    LinearLayout rlt_contact_us;

    LinearLayout rlt_Check_for_updates;

    LinearLayout v_back;
    TextView mTvAgree;
    TextView mTvPrivate;
    LinearLayout mRltCancelLationUser;


    /**
     * Supplies mPresenter, which the cancellation dialog calls.
     */
    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_about_lianwo);
        // Must come after setContentView, because the binding looks views up in the inflated
        // content. setVersion and the rlt_contact_us toggle would hit null fields if this ran
        // earlier.
        ButterKnife.bind(this);
        setVersion();
        // The contact row is reachable only when the customer-service value has data. That same
        // value is the dialog text and the copied text.
        if (JudgeStringUtil.isHasData(UmengOnlineUtil.getCustomerService())) {
            rlt_contact_us.setVisibility(View.VISIBLE);
        } else {
            rlt_contact_us.setVisibility(View.GONE);
        }
    }

    private void setVersion() {
        // For example, a show-version name of 2.3.1 gives the label "Version 2.3.1".
        tv_version.setText("Version " + ApkUtil.getAppShowVersionName());
    }

    public boolean

    toMarket(String sAppId, String sPackageName)
    {
        Uri uri = Uri.parse("market://details?id=" + sAppId);
        Intent localIntent = new Intent(Intent.ACTION_VIEW, uri);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (sPackageName != null) {
            localIntent.setPackage(sPackageName);
        }
        try {
            startActivity(localIntent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Dispatches on the clicked view's id. The ids must match those the binding attaches listeners
     * to, and an unmatched id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlt_cancel_lation_user:
                // The presenter is called only from the OK button. Cancel just closes the dialog.
                showDialog("确定注销账号？请谨慎操作。", new OnDialogClickListener() {
                    @Override
                    public void okClick(DialogInterface dialog) {
                        mPresenter.cancelLationUser();
                    }

                    @Override
                    public void cancelClick(DialogInterface dialog) {
                    }
                });
                break;
            case R.id.tv_private:
                BrowserActivity.launche(AboutLianwoActivity.this, "联我隐私保护指引", UrlConstant.PRIVACY_H5);
                break;
            case R.id.tv_agree:
                BrowserActivity.launche(AboutLianwoActivity.this, "联我软件许可及服务协议议", UrlConstant.USER_AGREEMENT_H5);

                break;
            case R.id.v_back:
                finish();
                break;
            case R.id.rlt_Check_for_updates:
                ApkUtil.checkPlatformUpdate(this, true);
                break;
            case R.id.rlt_contact_us:
                //复制客服联系方式
                showDialog(UmengOnlineUtil.getCustomerService(), new OnDialogClickListener() {
                    @Override
                    public void okClick(DialogInterface dialog) {
                        // If the clipboard manager is unavailable, the user gets an error toast
                        // instead of a copy.
                        if (Tools.getClipboardManager() != null) {
                            Tools.getClipboardManager().setText(UmengOnlineUtil.getCustomerService()
                            );
                            Toasts.s("复制联系方式成功");
                        } else {
                            Toasts.s("复制出现异常");
                        }

                    }

                    @Override
                    public void cancelClick(DialogInterface dialog) {

                    }
                }).setBtnOkTxt("复制联系方式").setBtnCancelTxt("取消");

                break;
            case R.id.rlt_feedback:
                //反馈
                ActAFeedBack.start(this, 1200);
                break;
            case R.id.rlt_introduce:
                //暂无相关数据
                showDialogOneButton("暂无相关数据");
                break;
            case R.id.rlt_to_score:
                // Passes this app's own package name as the market id. The null package lets any
                // market app resolve the intent.
                toMarket(getPackageName(), null);
                break;
        }
    }

    /**
     * Both loading callbacks are empty, so no progress indicator appears while cancellation runs.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void onCancelLationUserSuccess(CommonResp resp) {
        // On success the app shows a toast and then calls AccountExit with false.
        ToastUtils.showLong(this,"注销账号成功");
        ActivityUtil.AccountExit(this,false);

    }

    @Override
    public void onCancelLationUserFailure(int code, String msg) {
        // Shows the server message in a dialog. The code argument is not used.
        showDialogOneButton(msg);
    }
}
