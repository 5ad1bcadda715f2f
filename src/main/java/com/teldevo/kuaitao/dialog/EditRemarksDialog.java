/*
 * Shows a dialog for editing a remark: the text passed to the constructor is prefilled, cancel
 * closes the dialog, and confirm hands non-empty text to the registered OnChangeRemarks before
 * closing. The content is stretched to full screen over a semi-transparent background, with
 * padding for the navigation bar.
 */
package com.teldevo.kuaitao.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.myutil.StatusBarUtil;
import com.teldevo.kuaitao.utils.AppUtil;

/**
 * 编辑备注弹窗
 * */
public class EditRemarksDialog extends BaseDialog implements View.OnClickListener {

	private LinearLayout llt_content;
	private View tv_cancel;
	private View v_sure;
	private String remarks;

	private EditText et_remarks;

	public EditRemarksDialog(String content) {
		this.remarks=content;
	}

	@Override
	public View getContentViewCus(Activity context) {
		View view = View.inflate(context, R.layout.dialog_edit_remarks, null);
		initView(view);
		initData();
		initListener();
		return view;
	}

	OnChangeRemarks onChangeRemarks;
	public interface OnChangeRemarks{
		void changeRemarks(final String remarks);
	}
	public void setListener(OnChangeRemarks onChangeRemarks){
		this.onChangeRemarks=onChangeRemarks;
	}

	private void initView(View view) {
		llt_content= (LinearLayout) view.findViewById(R.id.llt_content);
		tv_cancel =  view.findViewById(R.id.tv_cancel);
		v_sure = view.findViewById(R.id.v_sure);

		et_remarks = (EditText) view.findViewById(R.id.et_remarks);
        et_remarks.setText(remarks);
	}

	private void initData() {
		// Bottom padding equal to the navigation bar height keeps the content above that bar in
		// the full-screen layout.
		llt_content.setPadding(0, 0, 0, AppUtil.getNavigationBarHeight(mContext));
		llt_content.setLayoutParams(new LinearLayout.LayoutParams(
				AppUtil.getScreenWidth(), StatusBarUtil.getFullScreenHeight()));//全屏
		llt_content.setBackgroundColor(mContext.getResources().getColor(R.color.half_transparent));
        // With alpha 120 of 255, the overlay is about 47 percent opaque.
        llt_content.getBackground().setAlpha(120);//0~255透明度值

	}

	private void initListener() {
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
				// Empty text leaves the dialog open without a message; setListener must have been
				// called before a non-empty confirm, because the listener is called directly.
				if (!remarks.isEmpty()) {
					onChangeRemarks.changeRemarks(remarks);
					dismiss();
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
