/*
 * Screen to create or edit a rule with four text fields, saved through NewRulesPresenter. start
 * passes the rule's id, texts and defaults as extras. onCreate reads them and shows the "new"
 * title only when every extra is empty, otherwise the "edit" title. It then binds the fields and
 * pre-fills them when id is non-empty. Save requires non-empty rules text; success closes the
 * screen and failure shows the message in a dialog.
 */
package com.teldevo.kuaitao.module.bonusbuttom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.module.bonusbuttom.presenter.NewRulesPresenter;
import com.teldevo.kuaitao.module.bonusbuttom.view.NewRulesView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.utils.StringUtils;

public class NewRulesActivity extends MvpActivity<NewRulesView, NewRulesPresenter> implements NewRulesView{
    EditText mEtUseRules;
    EditText mEtuseExplain;
    EditText mEtUseMode;
    EditText mEtIntroduction;
    String id;
    String rule_text;
    String explain;
    String usage;
    String introduction;
    String defaults;
    /**
     * All six values go into one Bundle under the same keys that onCreate reads back.
     */
    public static void start(Context context, String id, String rule_text, String explain, String usage, String introduction, String defaults) {
        Intent intent = new Intent(context, NewRulesActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("id", id);
        bundle.putString("rule_text", rule_text);
        bundle.putString("explain", explain);
        bundle.putString("usage", usage);
        bundle.putString("introduction", introduction);
        bundle.putString("defaults", defaults);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        Bundle bundle_get = getIntent().getExtras();
        if(null!=bundle_get){
            //修改页参数
            id = bundle_get.getString("id");
            rule_text =bundle_get.getString("rule_text");
            explain =bundle_get.getString("explain");
            usage =bundle_get.getString("usage");
            introduction =bundle_get.getString("introduction");
            defaults =bundle_get.getString("defaults");
        }

        setContentView(R.layout.activity_new_rules);

        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick(view);
            }
        });
        if(id.isEmpty()&&rule_text.isEmpty()&&explain.isEmpty()&&usage.isEmpty()&&introduction.isEmpty()&&defaults.isEmpty()){
            titleText("新建规则");
        }else {
            titleText("编辑规则");
        }

        setRightText01("保存").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                String s_rules=   mEtUseRules.getText().toString().trim();
                String s_explain=  mEtuseExplain.getText().toString().trim();
                String s_mode= mEtUseMode.getText().toString().trim();
                String s_ntroduction= mEtIntroduction.getText().toString().trim();
                // Only the rules text is required; explain, mode and introduction may be empty,
                // and all four are trimmed.
                if(StringUtils.isEmpty(s_rules)){
                    showDialogOneButton("使用规则不能为空");
                }else{
                    // The original id and defaults are passed through unchanged; this screen has
                    // no field for defaults.
                    mPresenter.saverule(id ,s_rules,s_explain,s_mode  ,s_ntroduction,  defaults);
                }

            }
        });

        // Binding must follow setContentView so the EditText fields can be found. The fields are
        // used only in the click handler and in the pre-fill below.
        ButterKnife.bind(this);
        if (!StringUtils.isEmpty(id)) {
            mEtUseRules.setText(rule_text);
            mEtuseExplain.setText(explain);
            mEtUseMode.setText(usage);
            mEtIntroduction.setText(introduction);
        }
    }

    @Override
    protected NewRulesPresenter createPresenter() {
        // Reuses an existing presenter rather than building a second one.
        if (null == mPresenter) {
            mPresenter = new NewRulesPresenter();
        }
        return mPresenter;
    }

    /**
     * This screen shows no loading indicator of its own.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void onNewRulesSuccess(BaseResp baseResp) {
        // Closes the screen without passing a result back.
        finish();
    }

    @Override
    public void onNewRulesFailure(int i, String msg) {
        showDialogOneButton(msg);
    }
}
