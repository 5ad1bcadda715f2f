/*
 * Shows one screen for writing either feedback or a complaint, chosen by the int extra that
 * start() puts in the intent, and sends the text through FeedBackPresenter. onCreate reads the
 * type, sets the title, binds the views and then installs a watcher that enables the send button
 * only while the field has text and shows how many of 500 characters remain. A tap on send passes
 * the text to the presenter, which answers through the FeedBackView callbacks: loading shows or
 * hides a dialog, success swaps the input panel for a result panel, and failure shows the message
 * in a one-button dialog.
 */
package com.teldevo.kuaitao.module.settting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.module.settting.presenter.FeedBackPresenter;
import com.teldevo.kuaitao.module.settting.view.FeedBackView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;

/**
 * @description: 意见反馈 / 投诉
 */
public class ActAFeedBack extends MvpActivity<FeedBackView, FeedBackPresenter> implements FeedBackView {
    /**
     * Extra key shared by start() and onCreate(); the type only arrives if both use it.
     */
    private static final String TYPE_FEED_BACK = "feedBack";

    /**
     * 同意
     */
    public static final int TYPE_FEED_BACK_AGREE = 1100;

    /**
     * 不同意
     */
    public static final int TYPE_FEED_BACK_DISAGREE = 1200;

    /**
     * Set by the generated view binding during ButterKnife.bind; null before that call and after
     * unbind.
     */
    EditText feedBackEdit;
    TextView textCountTv;
    View feedbackEditView;
    View feedbackSuccessView;
    TextView tvSend;
    TextView mTvFeedbackTitle;
    TextView mTvFeedbackContent;

    /**
     * 类型，对应 {@link #TYPE_FEED_BACK_AGREE}，{@link #TYPE_FEED_BACK_DISAGREE}
     */
    private int mType;


    /**
     * Used only to compute the remaining-count label; nothing here limits what the field accepts.
     */
    private static final int MAX_COUNT = 500;

    /**
     * @param ctx  上下文
     * @param type 类型,对应{@link #TYPE_FEED_BACK_AGREE}，{@link #TYPE_FEED_BACK_DISAGREE}
     */
    public static void start(Context ctx, int type) {
        Intent intent = new Intent(ctx, ActAFeedBack.class);
        intent.putExtra(TYPE_FEED_BACK, type);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        // Gives -1 when the extra is missing. Any value other than TYPE_FEED_BACK_AGREE, including
        // -1, takes the complaint title, hint and success text.
        mType = getIntent().getIntExtra(TYPE_FEED_BACK, -1);
        setContentView(R.layout.activity_feedback);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        if (mType == TYPE_FEED_BACK_AGREE) {
            titleText("意见反馈");
        } else {
            titleText("投诉");
        }
        // Must run after setContentView so the views exist, and before initViews, which
        // dereferences feedBackEdit and the other bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    protected void initViews() {
        feedBackEdit.setHint(mType == TYPE_FEED_BACK_AGREE ? R.string.input_here_agree : R.string.input_here_disagree);
        feedBackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignored
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the send button tracks the field: disabled with the plain
                // background when empty, enabled with the selector background otherwise.
                if (JudgeStringUtil.isEmpty(feedBackEdit)) {
                    tvSend.setEnabled(false);
                    tvSend.setBackgroundResource(R.drawable.activity_register_next);
                } else {
                    tvSend.setEnabled(true);
                    tvSend.setBackgroundResource(R.drawable.selector_activity_register_next);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: 120 characters typed gives 500 - 120 = 380, shown as 剩余字数：380.
                int l = MAX_COUNT - s.length();
                textCountTv.setText("剩余字数：" + l);
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // Repeats the emptiness check, so a tap that reaches here with no text shows a
                // prompt instead of calling the presenter.
                if (JudgeStringUtil.isEmpty(feedBackEdit)) {
                    showDialogOneButton("请先输入内容");
                    return;
                }
                // The outcome comes back through onSendFeeedbackSuccess or onSendFeeedbackFailure,
                // not as a return value.
                mPresenter.sendFeeedback(feedBackEdit.getText().toString());

                break;
        }
    }


    @Override
    public void showLoading(String msg) {
        // The message argument is ignored; the base class loading dialog is shown as is.
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }


    @Override
    public void onSendFeeedbackSuccess(BaseResp baseResp) {
        // Hides the input panel and reveals the result panel; nothing in this class switches back,
        // so the screen stays in the result state.
        feedbackEditView.setVisibility(View.GONE);
        feedbackSuccessView.setVisibility(View.VISIBLE);

        mTvFeedbackTitle.setText((mType == TYPE_FEED_BACK_AGREE) ? "反馈成功" : "投诉成功");
        mTvFeedbackContent.setText(getString((mType == TYPE_FEED_BACK_AGREE) ? R.string.feedback_agree_content : R.string.feedback_disagree_content));
    }

    @Override
    public void onSendFeeedbackFailure(String text) {
        showDialogOneButton(text);
    }


}
