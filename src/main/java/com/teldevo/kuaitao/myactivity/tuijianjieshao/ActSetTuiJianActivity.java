package com.teldevo.kuaitao.myactivity.tuijianjieshao;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.bean.resp.BaseRespStr;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.myactivity.zhoubianshangjia.ZhouBianDetailBean;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.preference.UserController;

/**
 * 商家推荐：本店铺在周边商家里展示的图文推荐介绍（先取本店 cid，再取 cid 的图文详情）
 */
public class ActSetTuiJianActivity extends BaseActivity {

    private ImageView iv_photo;
    private TextView tv_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_zhoubian_detail);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        titleText("商家推荐");
        iv_photo = findViewById(R.id.iv_photo);
        tv_text = findViewById(R.id.tv_text);

        // One loading dialog spans both requests. It is dismissed on every ending path: no cid, a
        // failure here, or getDetail's callbacks.
        showLoadDialog();
        getNetData(RetrofitManager.get().create(ApiService.class).getCshop(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(), "0", UserController.getUserId()), new ApiObserver<SourceOfWealthDetailsBean>() {
            @Override
            public void onSuccess(SourceOfWealthDetailsBean bean) {
                // Without a cid there is nothing to look up. The empty text is shown and no second
                // request is made.
                if (bean == null || bean.getData() == null || JudgeStringUtil.isEmpty(bean.getData().getCid())) {
                    dismissDialog();
                    showEmpty();
                    return;
                }
                // The loading dialog stays up here; getDetail dismisses it.
                getDetail(bean.getData().getCid());
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                showDialogOneButton(msg, true);
            }
        });
    }

    private void getDetail(String cid) {
        getNetData(RetrofitManager.get().create(ApiService.class).getZhouBianDetail(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(), cid), new ApiObserver<BaseRespStr>() {
            @Override
            public void onSuccess(BaseRespStr resp) {
                dismissDialog();
                ZhouBianDetailBean bean = null;
                if (resp != null && resp.getData() != null) {
                    // The data goes through a fastjson round trip (object to JSON text, then
                    // parsed) to turn whatever getData holds into a ZhouBianDetailBean.
                    bean = MyFunc.jsonParce(((JSONObject) JSON.toJSON(resp.getData())).toJSONString(), ZhouBianDetailBean.class);
                }
                // The screen counts as empty only when both photo and text are blank. A photo
                // alone or a text alone is still shown.
                if (bean == null || (JudgeStringUtil.isEmpty(bean.photo) && JudgeStringUtil.isEmpty(bean.text))) {
                    showEmpty();
                    return;
                }
                if (JudgeStringUtil.isHasData(bean.photo)) {
                    iv_photo.setVisibility(View.VISIBLE);
                    MyFunc.displayImage(bean.photo, iv_photo, R.drawable.default_loading_rectangle_img, R.drawable.default_null_rectangle_img);
                } else {
                    iv_photo.setVisibility(View.GONE);
                }
                // Set even when blank, so a photo-only introduction shows no text.
                tv_text.setText(bean.text);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                showDialogOneButton(msg);
            }
        });
    }

    /**
     * Also hides the photo, so an image never sits beside the empty text.
     */
    private void showEmpty() {
        iv_photo.setVisibility(View.GONE);
        tv_text.setText("暂无推荐介绍");
    }
}
