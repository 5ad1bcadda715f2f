/*
 * Shows a red packet identified by bonus_code: its sender, status and counts, either the current
 * user's share or the sender's remainder, and the list of people who received it. start passes the
 * code and money_type in the intent. onCreate reads them, sets the layout and hooks the adapter to
 * the shared hasGetBonusListBeanList, and onResume asks BonusDetailPresenter for data each time
 * the screen returns. onRefreshFinished stores the sender in mFromUserInfo, which the follow
 * button, the open dialog and OnFollowClick all read. Follow and unfollow go through the
 * presenter, and their success callbacks set the button text that later taps read back.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.BonusDetailBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.dialog.FollowOnClickListener;
import com.teldevo.kuaitao.dialog.OpenBonusDialog;
import com.teldevo.kuaitao.module.bonus.activity.ActQRCodeBonus;
import com.teldevo.kuaitao.module.wallet.adapter.BonusDetailAdapter;
import com.teldevo.kuaitao.module.wallet.presenter.BonusDetailPresenter;
import com.teldevo.kuaitao.module.wallet.view.BonusDetailView;
import com.teldevo.kuaitao.mydialog.ShareDialog;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.MoneyUtil;
import com.teldevo.kuaitao.view.CancelSlideRecycleViewLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:收/发红包明细
 */
public class ActBonusDetail extends MvpActivity<BonusDetailView, BonusDetailPresenter> implements BonusDetailView,
	FollowOnClickListener {
	ImageView v_back;
	ImageView mUserIconIv;
	TextView mUserNameTv;
	TextView mBonusNumGoTv;
	TextView mBonusNumRemainTv;
	TextView mMsgTv;
	TextView tv_get_it_money;
	TextView tv_get_it_money_desc;
	TextView bonusDetail_FocusCb;
	RelativeLayout mRemainBonusRl;
	RelativeLayout rlt_get_it;
	RelativeLayout rlt_im_is_master;
	TextView mRemainBonusTv;
	TextView bonusDetail_BonusAmountTv;
	TextView bonusDetail_BonusNumTv;
	TextView textview;
	ImageView iv_chai;
	TextView mSnatchTagTv;
	RecyclerView mRecyclerView;
	LinearLayout v_return_main;
	LinearLayout v_return_share;
	private BonusDetailAdapter bonusDetailAdapter;
	private String bonus_code;
	private String type;
	BonusDetailBean.DataBean.FromUserInfoBean mFromUserInfo;
	/**
	 * Holds at most one open-packet dialog; a previous one is dismissed before a new one is made.
	 */
	OpenBonusDialog mOpenBonusDialog;

	FrameLayout toolbarContentView;
	TextView title_TvTitle;
	//是否是二维码红包
	View v_is_qrcode;
	View bous_detail_view;

	/**
	 * The adapter keeps this same list, so it is refilled in place and never replaced.
	 */
	List<BonusDetailBean.DataBean.HasGetBonusListBean> hasGetBonusListBeanList = new ArrayList<>();

	/**
	 * Read from the intent; 1 selects the wallet wording for a received amount, anything else the
	 * coupon wording.
	 */
	int money_type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityUtil.finishRepeatActivityForOld(this.getClass());
		// Must come first: it sets the layout and title, and initFinanaceAdapter then uses
		// mRecyclerView from that layout.
		getIntentExtra();
		initFinanaceAdapter();
	}
	public static void start(Context from, String type, int money_type) {
		Intent intent = new Intent(from, ActBonusDetail.class);
		// The argument named type is stored under bonus_code and read back as the packet code; no
		// type extra is written here, so type reads as "" and the red-packet title is used.
		intent.putExtra("bonus_code", type);
		intent.putExtra("money_type", money_type);
		// from must be an Activity for the cast below; the bottom-in animation pairs with the top
		// animations used in finish.
		from.startActivity(intent);
		((Activity) from).overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
	}

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish so the exit animation applies to this closing.
		overridePendingTransition(R.anim.anim_top_in, R.anim.anim_top_out);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on the first resume too, so this is the initial load, and it repeats on every
		// return to the screen.
		loadData();
	}

	private void getIntentExtra() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			bonus_code = extras.getString("bonus_code", "");
			type = extras.getString("type", "");
			// getInt gives 0 when the key is absent, which selects the coupon wording.
			money_type=extras.getInt("money_type");
		}
		// Both branches set the same layout; only "2" gets the financial title and remainder
		// label, any other value a bold red-packet title.
		if("2".equals(type)){
			setContentView(R.layout.activity_bonus_detail);
			title_TvTitle.setText(getString(R.string.lianwo_finacial));
			textview.setText(getString(R.string.Surplus_financial));
		}else{
			setContentView(R.layout.activity_bonus_detail);
			title_TvTitle.setText(getString(R.string.lianwo_Red_envelopes));
			title_TvTitle.getPaint().setFakeBoldText(true);
			textview.setText(getString(R.string.remain_bonus));
		}
	}
 	private void initFinanaceAdapter() {
		// The adapter is built over the field list, and the layout manager is told to disable
		// scrolling.
		bonusDetailAdapter = new BonusDetailAdapter(hasGetBonusListBeanList);
		CancelSlideRecycleViewLayoutManager myLinearLayoutManager = new CancelSlideRecycleViewLayoutManager(this,LinearLayoutManager.VERTICAL);
		myLinearLayoutManager.setScrollEnabled(false);
		mRecyclerView.setLayoutManager(myLinearLayoutManager);
		mRecyclerView.setAdapter(bonusDetailAdapter);
	}

	/**
	 * One handler for four ids, dispatched on the clicked view's id.
	 */
	@OnClick({R.id.bonusDetail_FocusCb,R.id.v_back,R.id.v_return_main, R.id.v_return_share})
	public void onViewClicked(View v) {
		switch (v.getId()) {
			//分享点击事件
			case R.id.v_return_share:
				//有关数据
				if(JudgeStringUtil.isEmpty(bonus_code)){
					showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
					return;
				}
				//分享
				new ShareDialog(this, bonus_code,null).show();

				break;
			//关闭界面
			case R.id.v_return_main:
				this.finish();
				break;
			case R.id.v_back:
				this.finish();
				break;
			case R.id.bonusDetail_FocusCb:
				if(mFromUserInfo == null){
					showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
					return;
				}
				//关注
				String followTvString= bonusDetail_FocusCb.getText().toString().trim();
				// The follow state is read back from the button text, which refreshes and the
				// follow callbacks set to 已关注 or 关注.
				if(followTvString.equals("已关注")){
					//已经关注就点击取关
					mPresenter.unFollow(mFromUserInfo.getUid());
				}else{
					//没有关注就去关注
					mPresenter.follow(mFromUserInfo.getUid());
				}

				break;

		}
	}

	@Override
	protected BonusDetailPresenter createPresenter() {
		return new BonusDetailPresenter();
	}

	protected void loadData() {
		mPresenter.getFinancesData(bonus_code);
	}
	@Override
	public void showLoading(String msg) {
		showLoadDialog();
	}

	@Override
	public void hideLoading() {
		dismissDialog();
	}

	@Override
	public void onRefreshFinished(BonusDetailBean response) {
		// A null response or null data shows a notice with a second argument of true instead of
		// touching any view.
		if (null != response && null != response.getData()) {
			mFromUserInfo = response.getData().getFromUserInfo();
			MyFunc.displayImage(mFromUserInfo.getAvatar(), mUserIconIv);
			String user_name = mFromUserInfo.getUser_name();
			String uid=mFromUserInfo.getUid();
			mUserNameTv.setText(user_name);
			//显示或者隐藏红包的领取数量和领取详情
			showOrDismissRedTotal(uid);
			//设置关注关注不
			boolean isFollow = response.getData().isIs_followed();
			if(isFollow){
				bonusDetail_FocusCb.setText("已关注");
				bonusDetail_FocusCb.setBackgroundResource(R.drawable.bg_shape_bg_gray);
			}else{
				bonusDetail_FocusCb.setText("关注");
				bonusDetail_FocusCb.setBackgroundResource(R.drawable.bg_shape_bg_red);
			}

			//是否是二维码发红包
			String isQrcode=response.getData().getIs_qrcode();
			// Only "1" makes the QR entry visible and nothing here hides it again; its click
			// listener is set in either case and opens ActQRCodeBonus with bonus_code as
			// out_trade_no.
			if(isQrcode.equals("1")){
				//领取二维码金额详情
				v_is_qrcode.setVisibility(View.VISIBLE);
			}
			v_is_qrcode.setOnClickListener(new View.OnClickListener() {
					   @Override
					   public void onClick(View v) {
						Intent intent=new Intent(getApplicationContext(), ActQRCodeBonus.class);
						intent.putExtra("out_trade_no",bonus_code);
						startActivity(intent);
					   }
			   });



			String msg = "";
			//红包拆状态 0 已抢完 1 红包进行中 2 已过期
			switch (response.getData().getBonus_status()){
				case 0:
					mSnatchTagTv.setTextColor(getResources().getColor(R.color.red_theme));
					msg="已抢完";
					break;
				case 1:
					mSnatchTagTv.setTextColor(getResources().getColor(R.color.red_theme));
					msg="红包进行中";
					break;
				case 2:
					mSnatchTagTv.setTextColor(getResources().getColor(R.color.red_theme));
					msg="已过期";
					break;
			}
			// Any status other than 0, 1 or 2 leaves msg empty, so the tag shows no text; all
			// three known cases use the same colour.
			mSnatchTagTv.setText(msg);
			mBonusNumGoTv.setText("已领取："+response.getData().getHas_get()+"个");
			// A negative count is shown as zero, e.g. -2 gives "剩余：0个".
			int reaminNub = response.getData().getNot_get();
			if (reaminNub < 0) {
				reaminNub = 0;
			}
			mBonusNumRemainTv.setText("  剩余：" + reaminNub + "个");
			mMsgTv.setText(mFromUserInfo.getBonus_msg());

			//当前用户是否已领取红包 1已领取 0 未领取
			int isGetBonut=response.getData().getIsGetBonut();
			// Matching the sender uid against the signed-in user picks the sender view (totals and
			// remainder shown, follow button hidden) over the receiver view; uid must be non-null
			// here.
			if(uid.equals(UserController.getUserId())){

				//我自己是发送者

				// 红包金额详情
				bonusDetail_BonusAmountTv.setText("剩余优惠券："+response.getData().getFromUserInfo().getTotal_amount()+getString(R.string.yuan));
				//红包个数详情
				bonusDetail_BonusNumTv.setText("个数："+response.getData().getFromUserInfo().getBonus_many()+"个");

				mRemainBonusRl.setVisibility(View.GONE);
				rlt_im_is_master.setVisibility(View.VISIBLE);
				// Commas are stripped before formatting, e.g. "1,250.5" becomes "1250.5".
				String remainBonus = response.getData().getSurplus_money().replaceAll(",", "");
				mRemainBonusTv.setText(MoneyUtil.formatTwoMoney(remainBonus));
				bonusDetail_FocusCb.setVisibility(View.GONE);
			}else{
				//不是我自己是领取者

				if(isGetBonut==1){

					List<BonusDetailBean.DataBean.HasGetBonusListBean> hasGetBonusList=response.getData().getHasGetBonusList();
					// Scans the list for the signed-in user's entry; if none matches, the amount
					// text is left as it was, and if several match, the last one wins.
					for (BonusDetailBean.DataBean.HasGetBonusListBean hasGetBonusListBean:hasGetBonusList){
						String id=String.valueOf(hasGetBonusListBean.getUid());
						String myId=UserController.getUserId();
						if(id.equals(myId)){
							String money=hasGetBonusListBean.getBonus_money().replaceAll(",", "");
							tv_get_it_money.setText(MoneyUtil.formatTwoMoney(money));
						}
					}
					String textmsg = "";
					if(money_type == 1){
						textmsg = "已存入钱包，可用于提现或消费";
					}else{
						textmsg = "已存入优惠券，到店打卡折扣";
					}
					tv_get_it_money_desc.setText(textmsg);

					rlt_get_it.setVisibility(View.VISIBLE);
					rlt_im_is_master.setVisibility(View.GONE);
					mRemainBonusRl.setVisibility(View.GONE);

					//咱们自己是别人的红包领取者

				}else if(response.getData().getBonus_status()==0||response.getData().getBonus_status()==2){
					//红包状态是已抢完或者过期
					//我是领取者 我自己没领过
					iv_chai.setImageResource(R.mipmap.icon_chai);
				}else{
					// Both not-yet-received branches set the same image.
					iv_chai.setImageResource(R.mipmap.icon_chai);
				}
			}
			// The listener captures this response and isGetBonut, so it acts on this refresh:
			// status 0 or 2 only shows a notice, and the dialog opens only when the user has not
			// received and the tag reads 红包进行中, which status 1 set.
			iv_chai.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(response.getData().getBonus_status()==0){
						//领取完了
						showDialogOneButton("该红包已被抢完");
					}else if(response.getData().getBonus_status()==2){
						//过期了
						showDialogOneButton("该红包已过期");
					}else{
						if(isGetBonut != 1){
							if(mSnatchTagTv.getText().toString().equals("红包进行中")){
								if (null != mOpenBonusDialog ) {
									mOpenBonusDialog.dismiss();
									mOpenBonusDialog = null;
								}
								// The sender uid is parsed as an int, so it must be numeric.
								mOpenBonusDialog = new OpenBonusDialog(0, mFromUserInfo.getUser_name(), mFromUserInfo.getAvatar(),
									mFromUserInfo.getBonus_msg(), bonus_code, Integer.parseInt(mFromUserInfo.getUid()));
								// This activity is registered as the dialog's
								// FollowOnClickListener, so follow taps in the dialog reach
								// OnFollowClick.
								mOpenBonusDialog.setOnListener(ActBonusDetail.this);
								mOpenBonusDialog.initDialog(ActBonusDetail.this);
								mOpenBonusDialog.show();
							}
						}
					}
				}
			});
			//红包列表 为null 或者没有数据
			List<BonusDetailBean.DataBean.HasGetBonusListBean> tempRlist = new ArrayList<>();
			// Copying into a temporary list treats a null list like an empty one; when it is empty
			// the view is hidden and the shared list keeps its old entries.
			if (null != response.getData().getHasGetBonusList()) {
				tempRlist.addAll(response.getData().getHasGetBonusList());
			}
			if (tempRlist.size() > 0) {//显示红包列表
				mRecyclerView.setVisibility(View.VISIBLE);
				// Cleared and refilled in place so the adapter, which holds this list, shows the
				// new rows after notifyDataSetChanged.
				hasGetBonusListBeanList.clear();
				hasGetBonusListBeanList.addAll(tempRlist);
				bonusDetailAdapter.notifyDataSetChanged();
			} else {//隐藏红包列表
				mRecyclerView.setVisibility(View.GONE);
			}
		} else {
			showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui), true);
		}
	}
	//是否显示红包歌术量的那里
	private void showOrDismissRedTotal(String uid) {
		// Same uid test as in onRefreshFinished: the totals show only for the sender.
		if(uid.equals(UserController.getUserId())) {
			bonusDetail_BonusAmountTv.setVisibility(View.VISIBLE);
			bonusDetail_BonusNumTv.setVisibility(View.VISIBLE);
		}else {
			bonusDetail_BonusAmountTv.setVisibility(View.GONE);
			bonusDetail_BonusNumTv.setVisibility(View.GONE);
		}
	}
	@Override
	public void onRefreshFailure(String msg) {
		// Uses the same true flag as the empty-data case.
		showDialogOneButton(msg, true);
	}

	protected void initViews() {
	}

	/**
	 * 点击关注按钮
	 *
	 * @param status 关注状态 0 已关注， 1 未关注
	 */
	@Override
	public void OnFollowClick(int status) {
		// Per the javadoc, 0 unfollows and any other value follows; mFromUserInfo must already be
		// set by a refresh.
		if (status == 0) {
			//已经关注就点击取关
			mPresenter.unFollow(mFromUserInfo.getUid());
		} else {
			//没有关注就去关注
			mPresenter.follow(mFromUserInfo.getUid());
		}
	}

	@Override
	public void onFollowSuccess(BaseResp response) {
		if (response != null) {
			// Prefers getMessage when JudgeStringUtil reports it has data, otherwise getMsg.
			showToast(JudgeStringUtil.isHasData(response.getMessage())?response.getMessage():response.getMsg());
		}
		bonusDetail_FocusCb.setText("已关注");
		bonusDetail_FocusCb.setBackgroundResource(R.drawable.bg_shape_bg_gray);
		// A follow reloads the whole packet, which also re-reads is_followed; an unfollow only
		// updates the button.
		loadData();
	}

	@Override
	public void onUnFollowSuccess(BaseResp response) {
		if (response != null) {
			showToast(JudgeStringUtil.isHasData(response.getMessage())?response.getMessage():response.getMsg());
		}

		bonusDetail_FocusCb.setText("关注");
		bonusDetail_FocusCb.setBackgroundResource(R.drawable.bg_shape_bg_red);
	}
}
