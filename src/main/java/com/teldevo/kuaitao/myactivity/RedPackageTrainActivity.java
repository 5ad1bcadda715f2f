package com.teldevo.kuaitao.myactivity;

import android.os.Bundle;
import android.view.View;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.myutil.ActivityUtil;

/**
 * 推广红包教程：从推广引导弹窗的标题打开，说明商家怎样用红包做推广
 */
public class RedPackageTrainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_red_package_train);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        titleText("推广红包教程");
    }
}
