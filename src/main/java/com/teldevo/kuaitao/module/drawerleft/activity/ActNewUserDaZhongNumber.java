package com.teldevo.kuaitao.module.drawerleft.activity;

import android.os.Bundle;
import android.view.View;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.drawerleft.presenter.ActNewUserDaZhongNumberPresenter;
import com.teldevo.kuaitao.module.drawerleft.view.ActNewUserDaZhongNumberView;
import com.teldevo.kuaitao.module.personcenter.activity.ActPersonCenter;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.preference.UserController;

/**
 * 新用户第一次进入个人主页前的介绍页；确认后记下已开通（type 2），再进入个人主页
 */
public class ActNewUserDaZhongNumber extends MvpActivity<ActNewUserDaZhongNumberView, ActNewUserDaZhongNumberPresenter>
        implements ActNewUserDaZhongNumberView {

    /**
     * Read from the ActPersonCenter.USERID extra and handed back unchanged when opening the
     * personal page.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_newuser_dazhong_number);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        titleText("个人主页");
        userId = getIntent().getStringExtra(ActPersonCenter.USERID);

        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                // Type "2" is sent directly here rather than through UpdateUserAttributePresenter.
                getNetData(RetrofitManager.get().create(ApiService.class).updateUserAttribute(UserController.getOauthToken(),
                        UserController.getOauthTokenSecret(), "2"), new ApiObserver<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp resp) {
                        // Success and failure take the same path, so a failed request never keeps
                        // the user on this page.
                        toPersonCenter();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        toPersonCenter();
                    }
                });
            }
        });
    }

    /**
     * 成功或失败都记为已开通并进入个人主页，与其他新用户引导页一致
     */
    private void toPersonCenter() {
        // The local flag is set to "1" whatever the server answered.
        UserController.setKeyOauthIsPublic("1");
        ActPersonCenter.start(this, userId);
        finish();
    }

    @Override
    protected ActNewUserDaZhongNumberPresenter createPresenter() {
        return new ActNewUserDaZhongNumberPresenter();
    }

    /**
     * No loading indicator is shown while the request runs.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
