package com.teldevo.kuaitao.module.bonusbuttom.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.RuleList;
import com.teldevo.kuaitao.module.bonusbuttom.adapter.SetRulesAdapter;
import com.teldevo.kuaitao.module.bonusbuttom.presenter.SetRulesPresenter;
import com.teldevo.kuaitao.module.bonusbuttom.view.SetRulesView;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.ViewUtils;

import java.util.ArrayList;

/**
 * 设置规则：列出商家的优惠券使用规则，可新建、编辑、设为默认和删除
 */
public class SetRulesActivity extends MvpActivity<SetRulesView, SetRulesPresenter> implements SetRulesView {

    private RecyclerView mRecyclerView;
    private TextView mTvEmpty;
    private SetRulesAdapter mAdapter;

    /**
     * Opens the screen without extra data; the rules list is loaded in onResume.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SetRulesActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_set_rules);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        titleText("设置规则");
        setRightText01("新建").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                // Same argument order as the edit call below: id, rule text, explain, usage,
                // introduction and default flag. Here every slot is empty.
                NewRulesActivity.start(SetRulesActivity.this, "", "", "", "", "", "");
            }
        });
        mRecyclerView = findViewById(R.id.rv_rules);
        mTvEmpty = findViewById(R.id.tv_rules_empty);
        // Starts as an empty mutable list. onResume fills it through listrule.
        mAdapter = new SetRulesAdapter(new ArrayList<RuleList.DataBean>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Final so the delete dialog callback acts on the rule that was tapped.
                final RuleList.DataBean bean = (RuleList.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_rule_set_default:
                        // A rule whose flag is exactly "1" is sent "0". Any other value, null
                        // included, is sent "1". This matches the label SetRulesAdapter shows.
                        mPresenter.updaterule(bean.getId(), "1".equals(bean.getDefaultX()) ? "0" : "1");
                        break;
                    case R.id.tv_rule_edit:
                        // valueOf turns null fields into "" before they are passed on.
                        NewRulesActivity.start(SetRulesActivity.this, bean.getId(), valueOf(bean.getRule_text()),
                                valueOf(bean.getExplain()), valueOf(bean.getUsage()), valueOf(bean.getIntroduction()),
                                valueOf(bean.getDefaultX()));
                        break;
                    case R.id.tv_rule_delete:
                        // The delete request goes out only on confirm. Cancel leaves the rule in
                        // place.
                        showDialog("确定删除该规则？", new OnDialogClickListener() {
                            @Override
                            public void okClick(DialogInterface dialog) {
                                mPresenter.deleterule(bean.getId());
                            }

                            @Override
                            public void cancelClick(DialogInterface dialog) {
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * NewRulesActivity 要求传入的值都不为 null
     */
    private static String valueOf(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. This covers the first load and the return from NewRulesActivity
        // after a create or edit.
        mPresenter.listrule();
    }

    @Override
    protected SetRulesPresenter createPresenter() {
        return new SetRulesPresenter();
    }

    @Override
    public void onSetRulesSuccess(RuleList data) {
        // A null response, or a list isHasData rejects, shows the empty text and also clears the
        // adapter. Rows from before a delete therefore do not linger.
        if (data != null && JudgeArrayUtil.isHasData(data.getData())) {
            mTvEmpty.setVisibility(View.GONE);
            mAdapter.setNewData(data.getData());
        } else {
            mTvEmpty.setVisibility(View.VISIBLE);
            mAdapter.setNewData(new ArrayList<RuleList.DataBean>());
        }
    }

    @Override
    public void onSetRulesFailure(int type, String message) {
        showDialogOneButton(message);
    }

    @Override
    public void onDeleteruleSuccess(String message) {
        showToast(message);
        // The list is not patched locally. It is reloaded after a delete.
        mPresenter.listrule();
    }

    @Override
    public void onDeleteruleFailure(int type, String message) {
        showDialogOneButton(message);
    }

    @Override
    public void onUpdateruleSuccess(String message) {
        showToast(message);
        // Reloads so the default tag and button label reflect the server's state.
        mPresenter.listrule();
    }

    @Override
    public void onUpdateruleFailure(int type, String message) {
        showDialogOneButton(message);
    }

    @Override
    public void showLoading(String msg) {
        // msg is ignored; the dialog text does not change.
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
