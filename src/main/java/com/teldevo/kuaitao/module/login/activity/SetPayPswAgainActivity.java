/*
 * Second step of setting a payment password: the user re-enters a 6-digit password on the custom
 * PayKeyBoard, and the entry is compared with the first password received in the "firstTime_psw"
 * intent extra. On a match, SetPswPresenter.configMyppwd is called with the entry passed through
 * MD5Utils.getMd5ByThree. The presenter answers through the SetPswView callbacks, which either go
 * to MainActivity or show the error. Confirmation can come from the keyboard's confirm key or from
 * the sure button, and the button is enabled only while the entry has exactly 6 characters.
 */
package com.teldevo.kuaitao.module.login.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.module.login.presenter.SetPswPresenter;
import com.teldevo.kuaitao.module.login.view.SetPswView;
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.module.wallet.view.KeyBoardListener;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;
import com.teldevo.kuaitao.view.PayKeyBoard;
import com.teldevo.kuaitao.widget.PayShowEditView;

public class SetPayPswAgainActivity extends MvpActivity<SetPswView, SetPswPresenter> implements SetPswView, KeyBoardListener, PayShowEditView.OnPayEditListener {

    /**
     * Assigned by SetPayPswAgainActivity_ViewBinding during ButterKnife.bind and set back to null
     * by its unbind, so these views are null before bind runs.
     */
    PayShowEditView DialogPayGdPass;
    Button btnSure;
    TextView tvResetPsw;
    TextView tvResetPswLabel;
    PayKeyBoard pkbPlay;

    /**
     * 新建设置支付密码
     *
     * @param context
     * @param psw     第一次输入的密码
     */
    public static void start(Context context, final String psw) {
        Intent intent = new Intent(context, SetPayPswAgainActivity.class);
        intent.putExtra("firstTime_psw", psw);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_set_psw);
        //左侧关闭点击
        getLeftBackView().setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                showDialog("是否退出设置支付密码", new OnDialogClickListener() {
                    @Override
                    public void okClick(DialogInterface dialog) {
                        // Leaving goes to MainActivity and finishes every other activity, so the
                        // first-entry screen does not stay on the back stack.
                        MainActivity.start(SetPayPswAgainActivity.this);
                        ActivityUtil.finishAllActivityExecpt(MainActivity.class);
                    }

                    @Override
                    public void cancelClick(DialogInterface dialog) {

                    }
                });
            }
        });
        titleText("确认支付密码");
        // Must run after setContentView and before the lines below, because pkbPlay, the TextViews
        // and DialogPayGdPass stay null until the binding assigns them.
        ButterKnife.bind(this);
        pkbPlay.setOnPayKeyBoard(this);
        tvResetPsw.setVisibility(View.VISIBLE);
        tvResetPswLabel.setVisibility(View.VISIBLE);
        pkbPlay.setOnPayKeyBoard(this);
        //支付监听
        DialogPayGdPass.setOnPayEditListener(this);
    }


    protected void initViews() {

    }

    protected void loadData() {

    }

    @Override
    protected SetPswPresenter createPresenter() {
        return new SetPswPresenter();
    }

    @Override
    public void showLoading(String msg) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onConfigMyppwdSuccess(BaseResp baseResp) {
        MainActivity.start(this);
        ActivityUtil.finishAllActivityExecpt(MainActivity.class);
        UserController.setPayPasswordSuccess();
    }

    @Override
    public void onConfigMyppwdFailure(String error) {
        showDialogOneButton(error);
    }




    @Override
    public void onKeyBoardClick(int value) {
        if (value == 10) {
            //确认支付
            String firstTime_psw = DialogPayGdPass.getPassword();
            // Entries shorter or longer than 6 stop here, for example "12345" shows the dialog and
            // nothing is sent.
            if (firstTime_psw.isEmpty() || firstTime_psw.length() != 6) {
                showDialogOneButton("支付密码不可为空");
                return;
            }
            // sec_psw is the password from the intent extra, and firstTime_psw holds the digits
            // typed on this screen.
            String sec_psw = getIntent().getStringExtra("firstTime_psw");
            // sec_psw is the receiver, so a start without the "firstTime_psw" extra leaves it null
            // and this call throws.
            if (sec_psw.equals(firstTime_psw)) {
                //两次结果相符
                mPresenter.configMyppwd(MD5Utils.getMd5ByThree(firstTime_psw));

            } else {
                showDialogOneButton("支付密码核对失败");
            }

        } else if (value == 12) {
            DialogPayGdPass.delShowEdit();
        } else {
            DialogPayGdPass.addShowEdit(value);
        }
    }

    /**
     * Called through the binding's click listeners for btn_sure and tv_reset_psw. Unlike the
     * keyboard path there is no length check here; the button is only enabled while onSure has
     * seen exactly 6 characters.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_sure:
                String password = DialogPayGdPass.getPassword();
                if (password.equals(getIntent().getStringExtra("firstTime_psw"))) {
                    mPresenter.configMyppwd(MD5Utils.getMd5ByThree(password));
                } else {
                    showDialogOneButton("支付密码核对失败");
                }
                break;
            case R.id.tv_reset_psw:
                // Only this screen is finished, and the first password in its intent goes with it.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press, whatever its code, opens the same exit prompt as the title-bar back view.
        // Returning false leaves the event unconsumed by this method.
        showDialog("是否退出设置支付密码", new OnDialogClickListener() {
            @Override
            public void okClick(DialogInterface dialog) {
                MainActivity.start(SetPayPswAgainActivity.this);
                ActivityUtil.finishAllActivityExecpt(MainActivity.class);
            }

            @Override
            public void cancelClick(DialogInterface dialog) {

            }
        });
        return false;
    }

    /**
     * 是否确定按钮是否可点击
     *
     * @param behindPsw
     */
    @Override
    public void onSure(String behindPsw) {
        // Called by PayShowEditView with the current entry: "123456" enables the button with the
        // selector background, and anything else disables it and uses the plain background.
        if (behindPsw.isEmpty() || behindPsw.length() != 6) {
            btnSure.setEnabled(false);
            btnSure.setBackgroundResource(R.drawable.activity_register_next);
        } else {
            btnSure.setEnabled(true);
            btnSure.setBackgroundResource(R.drawable.selector_activity_register_next);
        }
    }

}
