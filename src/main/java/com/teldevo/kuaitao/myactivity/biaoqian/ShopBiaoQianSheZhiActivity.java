package com.teldevo.kuaitao.myactivity.biaoqian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.bean.LabelBean;
import com.teldevo.kuaitao.bean.resp.BaseRespStr;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.myview.AutoWrapLinearLayout;
import com.teldevo.kuaitao.preference.UserController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 店铺标签设置：最多3个灰色标签，可手动输入或从默认标签中选择，点已选标签删除，"使用"后把列表返回给调用方
 */
public class ShopBiaoQianSheZhiActivity extends BaseActivity {

    public static final int REQUEST_LABEL_CODE = 1000;
    private static final int MAX_LABEL = 3;

    private LinearLayout label_layout;
    private TextView tv_null_label;
    private EditText et_label_input;
    private AutoWrapLinearLayout data_layout;

    public List<LabelBean> mLabelBeanList = new ArrayList<>();

    /**
     * context must be an Activity; the result comes back under REQUEST_LABEL_CODE with the list in
     * "mLabelBeanList".
     */
    public static void start(Context context, List<LabelBean> mLabelBeanList) {
        Intent intent = new Intent(context, ShopBiaoQianSheZhiActivity.class);
        intent.putExtra("mLabelBeanList", (Serializable) mLabelBeanList);
        ((Activity) context).startActivityForResult(intent, REQUEST_LABEL_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_shop_biaoqian_shezhi);

        List<LabelBean> labels = (List<LabelBean>) getIntent().getSerializableExtra("mLabelBeanList");
        if (labels != null) {
            mLabelBeanList.addAll(labels);
        }

        label_layout = findViewById(R.id.label_layout);
        tv_null_label = findViewById(R.id.tv_null_label);
        et_label_input = findViewById(R.id.et_label_input);
        data_layout = findViewById(R.id.data_layout);

        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        titleText("设置标签");
        setRightText02("使用").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.forbidDoubleClick(view);
                Intent intent = new Intent();
                intent.putExtra("mLabelBeanList", (Serializable) mLabelBeanList);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                if (JudgeStringUtil.isEmpty(et_label_input)) {
                    showDialogOneButton("请输入标签");
                    return;
                }
                if (addLabel(et_label_input.getText().toString().trim())) {
                    et_label_input.setText("");
                }
            }
        });

        initLabel();
        loadDefaultLabel();
    }

    private boolean addLabel(String text) {
        if (mLabelBeanList.size() >= MAX_LABEL) {
            showDialogOneButton("每个商户最多设置3个标签");
            return false;
        }
        LabelBean labelBean = new LabelBean();
        labelBean.ordinary_label = text;
        mLabelBeanList.add(labelBean);
        initLabel();
        return true;
    }

    /**
     * 重建已选标签，点一个标签即删除
     */
    private void initLabel() {
        label_layout.removeAllViews();
        if (JudgeArrayUtil.isEmpty(mLabelBeanList)) {
            tv_null_label.setVisibility(View.VISIBLE);
            return;
        }
        tv_null_label.setVisibility(View.GONE);
        for (int i = 0; i < mLabelBeanList.size(); i++) {
            final int pos = i;
            View view = createLabelView(mLabelBeanList.get(i).getOrdinary_label());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.forbidDoubleClick(v);
                    mLabelBeanList.remove(pos);
                    initLabel();
                }
            });
            label_layout.addView(view);
        }
    }

    private View createLabelView(String text) {
        View view = View.inflate(this, R.layout.item_default_biaoqian_list_item_tab, null);
        LinearLayout tabLayout = view.findViewById(R.id.tabLayout);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(text);
        tv_title.setTextColor(getResources().getColor(R.color.grey_777));
        tv_title.setBackgroundColor(Color.parseColor("#dddddd"));
        tabLayout.setBackgroundColor(Color.parseColor("#dddddd"));
        return view;
    }

    private void loadDefaultLabel() {
        getNetData(RetrofitManager.get().create(ApiService.class).getLabelDefaultList(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(), "0"), new ApiObserver<BaseRespStr>() {
            @Override
            public void onSuccess(BaseRespStr baseRespStr) {
                BiaoQianDefaultListBean bean = null;
                if (baseRespStr != null && baseRespStr.getData() != null) {
                    bean = MyFunc.jsonParce(baseRespStr.getData().toString(), BiaoQianDefaultListBean.class);
                }
                if (bean == null || JudgeArrayUtil.isEmpty(bean.shoplabel)) {
                    data_layout.setVisibility(View.GONE);
                    return;
                }
                data_layout.setVisibility(View.VISIBLE);
                data_layout.removeAllViews();
                for (final LabelBean label : bean.shoplabel) {
                    View view = createLabelView(label.getOrdinary_label());
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ViewUtils.forbidDoubleClick(v);
                            addLabel(label.getOrdinary_label());
                        }
                    });
                    data_layout.addView(view);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                data_layout.setVisibility(View.GONE);
            }
        });
    }
}
