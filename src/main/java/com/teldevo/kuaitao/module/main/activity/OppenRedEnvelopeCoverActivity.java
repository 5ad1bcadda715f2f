package com.teldevo.kuaitao.module.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.module.main.presenter.OppenRedEnvelopeCoverPresenter;
import com.teldevo.kuaitao.module.main.view.OppenRedEnvelopeCoverView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.utils.ToastUtils;

/**
 * 开通红包封面功能，开通后进入红包封面设置
 */
public class OppenRedEnvelopeCoverActivity extends MvpActivity<OppenRedEnvelopeCoverView, OppenRedEnvelopeCoverPresenter> implements OppenRedEnvelopeCoverView {

    public static void start(Context context) {
        Intent intent = new Intent(context, OppenRedEnvelopeCoverActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_oppen_red_envelope_cover);
        titleText("红包封面");
        findViewById(R.id.tv_open_red_envelope_cover).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                mPresenter.envelopeCoverOpen();
            }
        });
    }

    @Override
    protected OppenRedEnvelopeCoverPresenter createPresenter() {
        return new OppenRedEnvelopeCoverPresenter();
    }

    @Override
    public void onRedEnvelopeCoverSuccess(BaseResp bean) {
        ToastUtils.showSuccessToast(this, "开通成功");
        // Start the cover settings screen before finishing, so Back from settings does not return
        // to this open page.
        RedEnvelopeCoverActivity.start(this);
        finish();
    }

    @Override
    public void onRedEnvelopeCoverFailure(int code, String msg) {
        // On failure the page stays open so the user can tap again; the error code is not used.
        showDialogOneButton(msg);
    }

    @Override
    public void showLoading(String msg) {
        // The msg argument is ignored; the shared loading dialog is shown instead.
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
