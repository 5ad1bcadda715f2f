/*
 * Success popup that shows the randrice value cached by ShareDialog.toShare in ACache, animates
 * the OK image, and reports OK taps through its own TipInterface.
 */
package com.teldevo.kuaitao.mydialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.constants.ACache;
import com.teldevo.kuaitao.myutil.ViewUtils;

public class TipShareRedPackageSuccessDialog extends MyBaseDialog {
    private TextView tv_randrice;
    private Context context;
    private TipInterface mInterface;
    private ImageView iv_ok;
    private ImageView iv_close;

    /**
     * The callback may be null; OK taps are then ignored.
     */
    public TipShareRedPackageSuccessDialog(Context context, TipInterface _tipInterface) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.mInterface = _tipInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_redpackage_success_tip);
        setScreenSize(0.9f);

        iv_ok = (ImageView) findViewById(R.id.iv_ok);
        // OK only notifies the callback and leaves the dialog open, so closing is left to the
        // close image or to the callback.
        iv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.forbidDoubleClick(view);
                if (mInterface != null) {
                    mInterface.okClick();
                }
            }
        });
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.forbidDoubleClick(view);
                dismiss();
            }
        });

        // Reads the value stored under "randrice" at share time, so whatever the most recent share
        // cached is shown.
        String randrice = ACache.get(context).getAsString("randrice");
        tv_randrice = (TextView) findViewById(R.id.tv_randrice);
        tv_randrice.setText(randrice);
        // Loads the scale animation from resources, attaches it to the OK image and starts it once
        // when the dialog is created.
        Animation mAnimation = AnimationUtils.loadAnimation(context, R.anim.balloonscale);
        iv_ok.setAnimation(mAnimation);
        mAnimation.start();

    }


    public interface TipInterface {
        void okClick();
    }

}
