package com.teldevo.kuaitao.myactivity;

import android.os.Bundle;
import android.view.View;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.PrefereUtil;

/**
 * 首次进入首页时的使用引导，看过后不再显示
 */
public class FirstMainWelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_first_main_welcome);
        fullScreenStatusBarTransparent(false);
        findViewById(R.id.tv_main_welcome_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefereUtil.putMainFirstWelcomeFlag();
                finish();
            }
        });
    }
}
