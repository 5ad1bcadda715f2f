package com.teldevo.kuaitao.mydialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.constants.ACache;
import com.teldevo.kuaitao.myutil.ViewUtils;

/**
 * Shown after the rice for a shared red package was claimed; it displays the randrice value that
 * ShareDialog cached, and closes on either button.
 */
public class TipShareRedPackageGetRiceSuccessDialog extends MyBaseDialog {

    private Context context;

    public TipShareRedPackageGetRiceSuccessDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_redpackage_get_rice_success_tip);
        setScreenSize(0.8f);

        TextView tv_randrice = (TextView) findViewById(R.id.tv_randrice);
        // The key "randrice" must match the one ShareDialog writes to ACache.
        tv_randrice.setText(ACache.get(context).getAsString("randrice"));

        // One shared listener: both the OK text and the close icon only dismiss the dialog.
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.forbidDoubleClick(view);
                dismiss();
            }
        };
        findViewById(R.id.tv_ok).setOnClickListener(closeListener);
        findViewById(R.id.iv_close).setOnClickListener(closeListener);
    }
}
