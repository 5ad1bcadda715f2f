/*
 * Handles the first step of setting a six-digit pay password. Keys come from the custom
 * PayKeyBoard, which calls onKeyBoardClick, and are fed into PayShowEditView. That view reports
 * its content through onSure, which enables the confirm button only at exactly six characters.
 * Either the keyboard's done key or the confirm button hands the password to
 * SetPayPswAgainActivity for a second entry. Leaving asks for confirmation first and, if accepted,
 * starts MainActivity and finishes the other activities through ActivityUtil.
 */
package com.teldevo.kuaitao.module.login.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.module.login.presenter.SetPswPresenter;
import com.teldevo.kuaitao.module.login.view.SetPswView;
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.module.wallet.view.KeyBoardListener;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.view.PayKeyBoard;
import com.teldevo.kuaitao.widget.PayShowEditView;

public class SetPayPswActivity extends MvpActivity<SetPswView, SetPswPresenter> implements SetPswView,KeyBoardListener,PayShowEditView.OnPayEditListener {

    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.DialogPay_GdPass)
    PayShowEditView DialogPayGdPass;
    @BindView(R.id.pkb_play)
    PayKeyBoard pkbPlay;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SetPayPswActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_set_psw);
        // The title back view does not simply finish the screen. Confirming the dialog starts
        // MainActivity and calls finishAllActivityExecpt with MainActivity; cancelling leaves the
        // screen as it is.
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("是否退出设置支付密码", new OnDialogClickListener() {
                    @Override
                    public void okClick(DialogInterface dialog) {
                        MainActivity.start(SetPayPswActivity.this);
                        ActivityUtil.finishAllActivityExecpt(MainActivity.class);
                    }

                    @Override
                    public void cancelClick(DialogInterface dialog) {

                    }
                });
            }
        });
        titleText("设置支付密码");
        // Binding must come after setContentView, and the two listener registrations below need
        // the bound keyboard and entry view.
        ButterKnife.bind(this);
        pkbPlay.setOnPayKeyBoard(this);
        DialogPayGdPass.setOnPayEditListener(this);
    }

    @Override
    protected SetPswPresenter createPresenter() {
        return new SetPswPresenter();
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onConfigMyppwdSuccess(BaseResp commonResp) {

    }

    @Override
    public void onConfigMyppwdFailure(String message) {

    }

    @Override
    public void onKeyBoardClick(int keyCode) {
        // Key code 10 is handled as done and 12 as delete; every other code is passed on to
        // addShowEdit.
        if (keyCode == 10) {//完成
            String password = DialogPayGdPass.getPassword();
            // Only a non-null entry of exactly six characters proceeds. Example: after five keys,
            // pressing done shows the one-button dialog instead.
            if (password != null && password.length() == 6) {
                //出现第二个输入框
                SetPayPswAgainActivity.start(this, password);
            } else {
                showDialogOneButton("支付密码不可为空");
            }
        } else if (keyCode == 12) {//删除
            DialogPayGdPass.delShowEdit();
        } else {
            DialogPayGdPass.addShowEdit(keyCode);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the entry whenever the screen stops, so returning from the second step starts
        // with an empty field.
        DialogPayGdPass.clearEdit();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any hardware key, not only back, shows the exit confirmation. Returning false reports
        // the key as unhandled, and the superclass handler is not called.
        showDialog("是否退出设置支付密码", new OnDialogClickListener() {
            @Override
            public void okClick(DialogInterface dialog) {
                MainActivity.start(SetPayPswActivity.this);
                ActivityUtil.finishAllActivityExecpt(MainActivity.class);
            }
            @Override
            public void cancelClick(DialogInterface dialog) {
            }
        });
        return false;
    }
    /**
     * onSure enables this button only at six characters, so this path does not check the length
     * again.
     */
    @OnClick(R.id.btn_sure)
    public void onClick() {
        //出现第二个输入框
        SetPayPswAgainActivity.start(this, DialogPayGdPass.getPassword());
    }

    @Override
    public void onSure(String content) {
        // Example: after six keys the content length is 6, so the button is enabled with the
        // active background; deleting one key disables it again.
        if (!content.isEmpty() && content.length() == 6) {
            btnSure.setEnabled(true);
            btnSure.setBackgroundResource(R.drawable.selector_activity_register_next);
        } else {
            btnSure.setEnabled(false);
            btnSure.setBackgroundResource(R.drawable.activity_register_next);
        }
    }
}
