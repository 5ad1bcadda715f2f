/*
 * Shows the certification details the user has filled in and submits them. A caller uses start to
 * pack a SubmitCertificationInformationInfo and a usage type into the Intent, and onCreate reads
 * both back before filling the labels. The generated binding wires the confirm button to onClick,
 * which passes every field plus the current user id to the presenter's saveAuthInfo. The presenter
 * reports through the view callbacks: success opens ManagerAuthResultActivity and closes this
 * screen, and failure shows the server message as a toast.
 */
package com.teldevo.kuaitao.module.companyright.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.resp.SaveCertBean;
import com.teldevo.kuaitao.bean.resp.SubmitCertificationInformationInfo;
import com.teldevo.kuaitao.module.companyright.presenter.CommitAuthInfoPresenter;
import com.teldevo.kuaitao.module.companyright.view.CommitAuthInfoView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.preference.UserController;

/**
 * 描述  提交认证信息
 */
public class CommitAuthInfoActivity extends MvpActivity<CommitAuthInfoView, CommitAuthInfoPresenter> implements CommitAuthInfoView {

    //认证主体名称
    TextView tvSubjectNameLabel;
    //认证主体名称值
    TextView tvSubjectName;
    //认证主体类型
    TextView tvSubjectType;
    //说明文字
    TextView tvDesc;
    //确认提交按钮
    TextView btnSureSubmit;
    //填写的认证信息
    SubmitCertificationInformationInfo data;
    //当前用户使用类型
    int usingType;


    /**
     * 提供给外部启动的 启动方法
     *
     * @param context
     * @param mSubmitCertificationInformationInfo 提交认证信息
     * @param usingType                           当前用户使用类型
     */
    public static void start(Context context, SubmitCertificationInformationInfo mSubmitCertificationInformationInfo, int usingType) {
        // The extra keys used here must match the ones onCreate reads, or the screen receives a
        // null data object and the default usage type.
        Intent starter = new Intent(context, CommitAuthInfoActivity.class);
        starter.putExtra("mSubmitCertificationInformationInfo", mSubmitCertificationInformationInfo);
        starter.putExtra("usingType", usingType);
        context.startActivity(starter);
    }

    public CommitAuthInfoActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base class is handed this class before the layout is set, so it runs ahead of the
        // view binding.
        ActivityUtil.finishRepeatActivityForOld(getClass());
        //加载布局
        setContentView(R.layout.activity_commit_authinfo, "提交认证");
        // Binding has to follow setContentView, because the generated binding looks the views up
        // in the window's decor view.
        ButterKnife.bind(this);
        data = (SubmitCertificationInformationInfo) getIntent().getSerializableExtra("mSubmitCertificationInformationInfo");
        // If the caller supplied no usage type, it falls back to 1.
        usingType = getIntent().getIntExtra("usingType", 1);
        intView();
    }

    @Override
    protected CommitAuthInfoPresenter createPresenter() {
        return new CommitAuthInfoPresenter();
    }

    /**
     * Called by the generated binding when the confirm button is clicked, so a null data object
     * ends in a one-button error dialog and not in a submit.
     */
    public void onClick() {
        if (data != null) {
            // The argument order has to match the presenter's saveAuthInfo signature; the user id
            // comes from UserController and not from the filled-in form.
            mPresenter.saveAuthInfo(data.getIs_exp(), data.getCert_cate_id(), data.getCert_property_type(),
                    UserController.getUserId(), data.getOffical_letter(), data.getCity_id(), data.getIndustry_id(), data.getCompany(),
                    data.getCredit_code_number(), data.getValid_date(), data.getLegal_person_name(), data.getLegal_person_phone(),
                    data.getTrademark(), data.getCert_name(), data.getCert_info(),
                    data.getOp_name(), data.getOp_phone(), data.getOp_cardno(), data.getOp_card_front(),
                    data.getOp_card_back(), data.getOp_card_hold(), data.getBusiness_license_img());
        } else {
            showDialogOneButton("您所输入的信息有误，请重新输入");
        }
    }

    @Override
    public void onSaveAuthInfoSuccess(SaveCertBean mSaveCertBean) {
        //提交认证成功
        ManagerAuthResultActivity.start(this);
        // Finishing after the result screen starts keeps the back button from returning to an
        // already submitted form.
        finish();
    }

    @Override
    public void onSaveAuthInfoFailure(int ret, String msg) {
        //提交认证失败
        showToast(msg);
    }

    public void intView() {
        // A null or empty company name falls back to the certification name, so a personal sales
        // applicant with company "" shows its cert_name.
        tvSubjectName.setText(data.getCompany() != null && !data.getCompany().equals("") ? data.getCompany() : data.getCert_name());
        // Any value other than "1" (auth_sale), including "0", shows the enterprise label; a null
        // cert_cate_id throws here.
        if (data.getCert_cate_id().equals("1")) {
            tvSubjectType.setText("主体类型：销售");
        } else {
            tvSubjectType.setText("主体类型：企业");
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading(String s) {
    }
}
