/*
 * Runs the settings screen. onCreate fills the version and cache-size labels and asks the
 * presenter once for user info. onResume reads avatar, name and account number from UserController
 * on each visit. Clicks from the bound views arrive in onViewClicked, which opens other screens,
 * deletes cache folders, copies the account number or asks to confirm logout. Presenter callbacks
 * show or hide the certification and 彩圆明细 rows, and both logout outcomes end in
 * ActivityUtil.AccountExit.
 */
package com.teldevo.kuaitao.module.settting.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.UserInfoBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.module.companyright.activity.FinancialSettingActivity;
import com.teldevo.kuaitao.module.personcenter.activity.ActEditUserInfo;
import com.teldevo.kuaitao.module.settting.presenter.SettingPresenter;
import com.teldevo.kuaitao.module.settting.view.SettingView;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.ApkUtil;
import com.teldevo.kuaitao.myutil.MyConstant;
import com.teldevo.kuaitao.myutil.MyDataCleanManager;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.ClipboardUtil;
import com.teldevo.kuaitao.utils.ToastUtils;

import java.io.File;

public class SettingActivity extends MvpActivity<SettingView, SettingPresenter>
        implements
        SettingView
{

    /**
     * Filled by SettingActivity_ViewBinding. mLlMyCaiyuanDetails also receives clicks there, while
     * the authentication views are only shown, hidden or updated.
     */
    TextView          versionTv;
    TextView          cacheSizeTv;
    ImageView         mainUserIconIv;
    TextView          tvLianwoNumber;
    TextView          tvUname;
    TextView          registerTvPhone;
    LinearLayout      mLlMyCaiyuanDetails;
    LinearLayout      mLlAuthentication;
    ImageView         mIvAuthenticationIcon;
    TextView          mTvAuthenticationText;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_setting);

        initViews();

        intData();
    }

    /**
     * Makes one user-info request per onCreate. The result arrives in onGetUserSuccess or
     * onGetUserFailure and decides the two certification-dependent rows.
     */
    private void intData()
    {
        mPresenter.getUserInfoData();
    }

    protected void initViews()
    {
        registerTvPhone.getPaint().setFakeBoldText(true);
        versionTv.setText(ApkUtil.getAppShowVersionName());
        // If computing the size throws, the trace is printed and the label keeps its layout text.
        try
        {
            cacheSizeTv.setText(MyDataCleanManager.getTotalCacheSizeStr());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }


    /**
     * Receives every debounced click wired by SettingActivity_ViewBinding. version_view is wired
     * too but has no case here, so it reaches default.
     */
    public void onViewClicked(View v)
    {
        switch (v.getId())
        {
            // Both llt_back and DialogPay_CloseIv simply finish the screen.
            case R.id.llt_back:
                finish();
                break;
            case R.id.rlt_user_info:
                startActivity(new Intent(this, ActEditUserInfo.class));
                break;
            case R.id.account_management_view:
                AccountManageActivity.start(this);
                break;
            // Five folders are deleted, then Tools.initAllFolder runs. The label is set to a fixed
            // value rather than measured again.
            case R.id.wipe_cache_view:
                //清除缓存
                Tools.RecursionDeleteFile(new File(MyConstant.TEMP_DIR));
                Tools.RecursionDeleteFile(new File(MyConstant.IMAGE_DIR));
                Tools.RecursionDeleteFile(new File(MyConstant.VIDEO_DIR));
                Tools.RecursionDeleteFile(new File(MyConstant.APK_DIR));
                Tools.RecursionDeleteFile(new File(MyConstant.ErrorLog_DIR));
                Tools.initAllFolder();
                cacheSizeTv.setText("0.0Byte");
                showDialogOneButton("清除缓存成功");
                break;
            case R.id.feedback_view:
                ActAFeedBack.start(this, 1100);
                break;
            case R.id.aboutus_view:
                AboutLianwoActivity.start(this);
                break;
            case R.id.layout_exit:

                // Logout is requested only from okClick. cancelClick does nothing here.
                showDialog("是否确认退出登录", new OnDialogClickListener()
                {

                    @Override
                    public void okClick(DialogInterface dialog)
                    {
                        mPresenter.logout();
                    }

                    @Override
                    public void cancelClick(DialogInterface dialog)
                    {

                    }
                });

                break;
            case R.id.DialogPay_CloseIv:
                finish();
                break;
            case R.id.my_address:
                MyAddressListActivity.start(this);
                break;
            case R.id.my_caiyuan_details:
                //彩圆明细
                FinancialSettingActivity.start(this);
                break;
            // Copies the trimmed text currently shown, which onResume filled from UserController.
            case R.id.ll_setting_account_number_copy:
                /**
                 * 复制账号
                 */
                ClipboardUtil.copyText(tvLianwoNumber.getText().toString().trim());
                ToastUtils.show(getApplicationContext(), "联我号复制成功", Toast.LENGTH_SHORT);
                break;

            default:
                break;

        }
    }

    protected void loadData()
    {

    }


    @Override
    protected void onResume()
    {
        super.onResume();
        Log.e("onResume", "onResume");
        // Read again on each resume, so the current values held by UserController appear whenever
        // the user returns from another screen.
        MyFunc.displayImage(UserController.getAvatar(), mainUserIconIv);
        String uname = UserController.getUname();
        String lianwonumber = UserController.getLianwonumber();
        tvLianwoNumber.setText(lianwonumber);
        tvUname.setText(uname);
    }

    @Override
    protected SettingPresenter createPresenter()
    {
        return new SettingPresenter();
    }

    @Override
    public void showLoading(String msg)
    {
        showLoadDialog();
    }

    /**
     * Success and failure both end in the same AccountExit call. Only the toast differs: here it
     * shows the server message, and below it shows the failure message.
     */
    @Override
    public void onLogoutSuccess(BaseResp entity)
    {
        showToast(entity.getMsg());
        ActivityUtil.AccountExit(this, false);
    }

    @Override
    public void onLogoutFailure(String msg)
    {
        showToast(msg);
        ActivityUtil.AccountExit(this, false);
    }

    @Override
    public void onGetUserSuccess(UserInfoBean entity)
    {
        // Both rows show only when data is non-null and certified_status is exactly "1". For
        // example, "0" hides them, while "1" with isPersonal() false shows the enterprise icon.
        if (entity.getData() != null)
        {
            if ("1".equals(entity.getData().getCertified_status()))//已通过认证
            {
                if (entity.getData().isPersonal())
                {
                    mIvAuthenticationIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_authentication));
                }
                else
                {
                    mIvAuthenticationIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_authentication_enterprise));
                }
                // A null certified value is shown as empty text.
                if (entity.getData().getCertified() != null)
                {
                    mTvAuthenticationText.setText(entity.getData().getCertified());
                }
                else
                {
                    mTvAuthenticationText.setText("");
                }
                mLlAuthentication.setVisibility(View.VISIBLE);
                mLlMyCaiyuanDetails.setVisibility(View.VISIBLE);
            }
            else
            {
                mLlAuthentication.setVisibility(View.GONE);
                mLlMyCaiyuanDetails.setVisibility(View.GONE);
            }
        }
        else
        {
            mLlAuthentication.setVisibility(View.GONE);
            mLlMyCaiyuanDetails.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetUserFailure(String msg)
    {
        // Failure hides both rows, the same as the uncertified case, and shows the message in a
        // one-button dialog.
        mLlAuthentication.setVisibility(View.GONE);
        mLlMyCaiyuanDetails.setVisibility(View.GONE);
        showDialogOneButton(msg);
    }

    @Override
    public void hideLoading()
    {
        dismissDialog();
    }
}
