/*
 * Shows a plain themed dialog with a fixed example layout that closes when its cancel text is
 * tapped.
 */
package com.teldevo.kuaitao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.TextView;

import com.teldevo.kuaitao.R;

public class ManagerAuthIdenExamplesDialog extends Dialog implements View.OnClickListener {

    private TextView tv_cancel;

    private Context context;

    public ManagerAuthIdenExamplesDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    /**
     * The layout is inflated with the constructor's context and set as the content before the
     * cancel view is looked up and wired, since findViewById runs on that inflated view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_manager_auth_iden_examples, null);
        setContentView(view);
        initView(view);
        initListener();
    }

    private void initListener() {
        tv_cancel.setOnClickListener(this);
    }

    private void initView(View view) {
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
    }

    public interface OnSureCancelListener{
        void sure();
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view has a handler, and it simply dismisses the dialog.
        switch (v.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
