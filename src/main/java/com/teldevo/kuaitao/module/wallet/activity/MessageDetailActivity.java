/*
 * Shows one finance notice: start launches the screen with a notice_id, initView passes it to the
 * presenter, and onRefreshFinished fills the header with avatar, title and amount and lists the
 * notice's detail rows. The amount sits under a fixed "¥" unit after FormatUtil.replaceRMBUnit and
 * a two-decimal format. A load failure shows its message in a one-button dialog.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.MsgFinanceReturnBean;
import com.teldevo.kuaitao.module.wallet.adapter.MessageDetailAdapter;
import com.teldevo.kuaitao.module.wallet.presenter.MessageDetailPresenter;
import com.teldevo.kuaitao.module.wallet.view.MessageDetailView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.FormatUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.utils.DecimalFormatUtil;
import com.teldevo.kuaitao.view.CancelSlideRecycleViewLayoutManager;

public class MessageDetailActivity extends MvpActivity<MessageDetailView, MessageDetailPresenter> implements MessageDetailView {

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.rcv_message_detail)
    RecyclerView rcv_message_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_message_detail);
        // Back handling and title are set here by hand; the other wallet screens pass a title to
        // setContentView instead.
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick(view);
            }
        });
        titleText("通知详情");
        initView();
    }

    /**
     * Entry point for callers; the notice_id extra is the only input initView reads.
     */
    public static void start(Context context,String notice_id) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("notice_id",notice_id);
        context.startActivity(intent);
    }
    public void initView() {
        // A missing extra gives null, which is passed to the presenter as it is.
        String notice_id = getIntent().getStringExtra("notice_id");
        mPresenter.getBillDetailData(notice_id);
    }

    @Override
    protected MessageDetailPresenter createPresenter() {
        return new MessageDetailPresenter();
    }

    @Override
    public void onRefreshFinished(MsgFinanceReturnBean msgFinanceReturnBean) {
        MyFunc.displayImage(msgFinanceReturnBean.mData.head_portrait, iv_head);
        tv_nickname.setText(msgFinanceReturnBean.mData.title);
        tv_unit.setText("¥");
        String money = FormatUtil.replaceRMBUnit(msgFinanceReturnBean.mData.money);
        tv_money.setText(DecimalFormatUtil.keep2Decimal(money));

        // A new adapter and layout manager are built on each refresh; setScrollEnabled(false)
        // stops the list from scrolling by itself.
        MessageDetailAdapter adapter = new MessageDetailAdapter(msgFinanceReturnBean.detail);
        CancelSlideRecycleViewLayoutManager rvLayoutManager = new CancelSlideRecycleViewLayoutManager(this, RecyclerView.VERTICAL);
        rvLayoutManager.setScrollEnabled(false);
        rcv_message_detail.setLayoutManager(rvLayoutManager);
        rcv_message_detail.setAdapter(adapter);


    }

    @Override
    public void onRefreshFailure(String msg) {
        showDialogOneButton(msg, true);
    }

    @Override
    public void showLoading(String tip) {

    }

    @Override
    public void hideLoading() {

    }
}
