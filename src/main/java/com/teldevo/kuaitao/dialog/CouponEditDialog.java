/*
 * Lets the user enter a number of 财源币 to exchange for a coupon and shows a live preview of the
 * coupon amount at the given rate. The preview text updates on each edit and the input is capped
 * at five characters. Confirming a positive number hands it to the registered OnChangeRemarks and
 * closes the dialog.
 */
package com.teldevo.kuaitao.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.myutil.StatusBarUtil;
import com.teldevo.kuaitao.utils.AppUtil;
import com.teldevo.kuaitao.utils.ToastUtils;

/**
 * 优惠券兑换弹窗
 * */
public class CouponEditDialog extends BaseDialog implements View.OnClickListener {

	private LinearLayout llt_content;//背景
	private TextView tv_money_coupon;
	private View tv_cancel;//取消
	private View v_sure;//保存
	/**
	 * Sets the initial amount shown in the field; only values above zero are prefilled.
	 */
	private int value;
	/**
	 * Multiplier from 财源币 to coupon yuan.
	 */
	private int rate;//比率
	private EditText et_remarks;//输入金额

	public CouponEditDialog(int value,int rate) {
		this.value=value;
		this.rate=rate;
	}

	@Override
	public View getContentViewCus(Activity context) {
		View view = View.inflate(context, R.layout.dialog_edit_coupon, null);
		initView(view);
		initData();
		initListener();
		return view;
	}

	CouponEditDialog.OnChangeRemarks onChangeRemarks;
	public interface OnChangeRemarks{
		void changeRemarks(final int remarks);
	}
	public void setListener(CouponEditDialog.OnChangeRemarks onChangeRemarks){
		this.onChangeRemarks=onChangeRemarks;
	}

	private void initView(View view) {

		llt_content= (LinearLayout) view.findViewById(R.id.llt_content);
		tv_cancel =  view.findViewById(R.id.tv_cancel);
		v_sure = view.findViewById(R.id.v_sure);
		tv_money_coupon=(TextView) view.findViewById(R.id.tv_coupon_change_okay);
		et_remarks = (EditText) view.findViewById(R.id.et_remarks);
		// Prefills the field and the preview: for example, value 10 and rate 2 put 10 in the field
		// with the cursor at the end and show 10财源币兑换20元优惠券.
		if (value>0){
			et_remarks.setText(""+value);
			et_remarks.setSelection((""+value).length());
			tv_money_coupon.setText(value+"财源币兑换"+value*rate+"元优惠券");
		}
	}

	private void initData() {
		llt_content.setPadding(0, 0, 0, AppUtil.getNavigationBarHeight(mContext));
		llt_content.setLayoutParams(new LinearLayout.LayoutParams(
				AppUtil.getScreenWidth(), StatusBarUtil.getFullScreenHeight()));//全屏
		llt_content.setBackgroundColor(mContext.getResources().getColor(R.color.half_transparent));
		llt_content.getBackground().setAlpha(120);//0~255透明度值

	}

	private void initListener() {
		et_remarks.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String money=et_remarks.getText().toString();
				if (!TextUtils.isEmpty(money)){
					// Up to five characters are previewed; a parsed value of zero shows the zero
					// preview text.
					if (money.length()<=5) {
						int total = Integer.valueOf(money);
						if (total > 0) {
							tv_money_coupon.setText(total + "财源币兑换" + (total * rate) + "元优惠券");
						} else {
							tv_money_coupon.setText("0.00财源币兑换0.00元优惠券");
						}
					}else {
						// Cutting the text back to five characters, for example from 123456 to
						// 12345, fires this watcher again, which then takes the preview branch.
						s.delete(5, money.length());
						et_remarks.setSelection(5);
						ToastUtils.showShort(mContext,"财源币数不超过10万....");
					}
				}else {
					tv_money_coupon.setText("0.00财源币兑换0.00元优惠券");
				}
			}
		});
		tv_cancel.setOnClickListener(this);
		v_sure.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_cancel:
				dismiss();
				break;
			case R.id.v_sure:
				String remarks = et_remarks.getText().toString();
				// Empty input is ignored without a message; zero shows a toast and keeps the
				// dialog open.
				if (!remarks.isEmpty()) {
					int rks= Integer.parseInt(remarks);
					if (rks>0) {
						// setListener must have been called beforehand, because the listener is
						// called directly here.
						onChangeRemarks.changeRemarks(rks);
						dismiss();
					}else {
						ToastUtils.showShort(mContext,"请输入财源币数");
					}
				}
				break;
		}
	}

	@Override
	public void onShowListener() {

	}

	@Override
	public void onDismissListener() {

	}
}
