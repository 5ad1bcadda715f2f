/*
 * First screen shown at launch, which chooses the next screen from a preference flag. If the flag
 * is set, SplashActivity follows after 1000 ms. If the flag is empty, a TipWelcomeDialog asks the
 * user to accept before GuidePageActivity is shown.
 */
package com.teldevo.kuaitao.module.login.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.mydialog.TipWelcomeDialog;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.PrefereUtil;

public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.act_welcome);
        initView();
        fullScreenStatusBarTransparent(true);
    }

    private void initView() {
        String flagString = PrefereUtil.getAppFirstWelcomeFlag();

        // TextUtils.isEmpty treats null and "" alike, so a missing flag takes the dialog branch.
        if (!TextUtils.isEmpty(flagString)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SplashActivity.start(WelcomeActivity.this);
                    finish();
                }
            }, 1000);
        } else {

            TipWelcomeDialog tipWelcomeDialog = new TipWelcomeDialog(this, new TipWelcomeDialog.TipInterface() {
                @Override
                public void cancelClick() {
                    // Declining only finishes this screen, and no other screen is started.
                    finish();
                }

                @Override
                public void okClick() {
                    GuidePageActivity.start(WelcomeActivity.this);
                    finish();
                }
            });
            tipWelcomeDialog.show();
        }

    }


}
