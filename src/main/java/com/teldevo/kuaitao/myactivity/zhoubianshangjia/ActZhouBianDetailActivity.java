package com.teldevo.kuaitao.myactivity.zhoubianshangjia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.bean.resp.BaseRespStr;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.preference.UserController;

/**
 * 周边商家的图文详情（cid 对应的图片与文字）
 */
public class ActZhouBianDetailActivity extends BaseActivity {

    /**
     * Intent extra key shared by start and onCreate.
     */
    private static final String CID = "cid";

    private ImageView iv_photo;
    private TextView tv_text;

    /**
     * Entry point for this screen. The cid is passed on unchanged, so a null cid reaches the
     * request as null.
     */
    public static void start(Context context, String cid) {
        Intent intent = new Intent(context, ActZhouBianDetailActivity.class);
        intent.putExtra(CID, cid);
        context.startActivity(intent);
    }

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
        titleText("图文详情");
        iv_photo = findViewById(R.id.iv_photo);
        tv_text = findViewById(R.id.tv_text);

        showLoadDialog();
        // getStringExtra gives null when the screen was started without start().
        getNetData(RetrofitManager.get().create(ApiService.class).getZhouBianDetail(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(), getIntent().getStringExtra(CID)), new ApiObserver<BaseRespStr>() {
            @Override
            public void onSuccess(BaseRespStr resp) {
                dismissDialog();
                ZhouBianDetailBean bean = null;
                if (resp != null && resp.getData() != null) {
                    // A fastjson round trip turns the generic data into a ZhouBianDetailBean.
                    bean = MyFunc.jsonParce(((JSONObject) JSON.toJSON(resp.getData())).toJSONString(), ZhouBianDetailBean.class);
                }
                // Empty only when both photo and text are blank. Either one alone is still
                // displayed.
                if (bean == null || (JudgeStringUtil.isEmpty(bean.photo) && JudgeStringUtil.isEmpty(bean.text))) {
                    tv_text.setText("暂时没有相关数据");
                    iv_photo.setVisibility(View.GONE);
                    return;
                }
                // The image view is shown only when there is a photo, so no blank placeholder sits
                // above the text.
                if (JudgeStringUtil.isHasData(bean.photo)) {
                    iv_photo.setVisibility(View.VISIBLE);
                    MyFunc.displayImage(bean.photo, iv_photo, R.drawable.default_loading_rectangle_img, R.drawable.default_null_rectangle_img);
                } else {
                    iv_photo.setVisibility(View.GONE);
                }
                tv_text.setText(bean.text);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                showDialogOneButton(msg, true);
            }
        });
    }
}
