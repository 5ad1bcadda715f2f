/*
 * Edits an account string in a dialog prefilled with an earlier value, and hands a checked,
 * trimmed value back through TipInterface.okClick. On confirm, the text must pass
 * JudgeStringUtil.isEmpty, be 6 to 20 characters after trimming, and not be matched by
 * RegexManager.isNum. A failed check shows a toast and leaves the dialog open. Both buttons hide
 * the soft keyboard before dismissing, and cancel reports nothing to the caller.
 */
package com.teldevo.kuaitao.mydialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.RegexManager;
import com.teldevo.kuaitao.myutil.ResultUtils;
import com.teldevo.kuaitao.myutil.ViewUtils;

public class SetZhiLianWoAccountDialog extends MyBaseDialog {
    private TextView tv_cancel,tv_ok;
    private EditText et_info;
    private String oldData;

    /**
     * Called only after every check in the confirm handler passes, with the trimmed text; cancel
     * never calls it.
     */
    public interface TipInterface {
        void okClick(String editedData);
    }

    private Context context;
    private TipInterface mInterface;
    public SetZhiLianWoAccountDialog(Context context, String oldData, TipInterface mInterface) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.oldData = oldData;
        this.mInterface = mInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_lianwo_account_layout);
        setScreenSize(0.9f);
        et_info = (EditText)findViewById(R.id.et_info);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_cancel = (TextView)findViewById(R.id.tv_cancel);
        et_info.setText(oldData);
        // Puts the cursor after the prefilled text, so typing appends to it.
        et_info.setSelection(et_info.getText().toString().length());

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hiding the keyboard needs the window token of an attached view; without one the
                // call is skipped.
                if (imm != null && et_info.getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(et_info.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                SetZhiLianWoAccountDialog.this.dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                if(JudgeStringUtil.isEmpty(et_info)){
                    ResultUtils.showToast(et_info);
                    return;
                }
                String lianwoAccount = et_info.getText().toString().trim();
                // Length is measured on the trimmed text, so "  ab12cd  " counts as 6 characters
                // and passes, while "ab12c" with 5 fails.
                if(lianwoAccount.length() < 6 || lianwoAccount.length() > 20){
                    ResultUtils.showToast("联我号长度6-20位");
                    return;
                }
                if(RegexManager.isNum(lianwoAccount)){
                    ResultUtils.showToast("联我号不能全部是数字");
                    return;
                }
                // With a null mInterface the dialog still closes but nothing is reported; the
                // callback runs while the dialog is still showing.
                if (mInterface != null) {
                    mInterface.okClick(et_info.getText().toString().trim());
                }
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && et_info.getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(et_info.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                SetZhiLianWoAccountDialog.this.dismiss();
            }
        });
    }
}
