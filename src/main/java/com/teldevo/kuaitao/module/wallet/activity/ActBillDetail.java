/*
 * Shows one bill or coupon record. onCreate reads the serial number, access and id from the intent
 * extras, picks the title from billType, and asks BillDetailPresenter for the record.
 * onRefreshFinished fills the header, adds one label/value row per detail entry and one tappable
 * row per category. A category tap either calls the presenter's getCshop, offers to dial a number,
 * or opens feedback. onCouponInfoSuccess opens the wealth-details screen with the header image
 * kept in data, so it depends on an earlier successful refresh.
 */
package com.teldevo.kuaitao.module.wallet.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.bean.resp.BillDetailsBean;
import com.teldevo.kuaitao.module.settting.activity.ActAFeedBack;
import com.teldevo.kuaitao.module.settting.activity.ActSourceOfWealthDetails;
import com.teldevo.kuaitao.module.wallet.presenter.BillDetailPresenter;
import com.teldevo.kuaitao.module.wallet.view.BillDetailView;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.utils.StringUtils;

public class ActBillDetail extends MvpActivity<BillDetailView, BillDetailPresenter> implements BillDetailView {
    /**
     * These five views are assigned by ActBillDetail_ViewBinding, which finds them in the layout
     * by id; they are package-private so it can set them.
     */
    ImageView walletAvatarIV;
    TextView userNameTV;
    TextView mTvBillDetailPrice;
    LinearLayout mLlBillDetailContent;
    LinearLayout mLlBillDetailBusiness;
           private String serial_number;
           private String to_uid;
           private String access;
           private String id;
           private String billType;
           /**
            * Kept from the latest refresh so onCouponInfoSuccess can pass its image on; it is null
            * until onRefreshFinished runs.
            */
           private BillDetailsBean.DataBean data;//商品标题图和名字使用这里面的

           @Override
           protected void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
               ActivityUtil.finishRepeatActivityForOld(getClass());

                   // With no extras every field stays null, so billType is null, the coupon title
                   // is chosen and the request still goes out with null arguments.
                   Bundle extras = getIntent().getExtras();
                   if (extras != null) {
                           serial_number = extras.getString("serial_number");
                                   to_uid = extras.getString("TO_UID");
                                           access = extras.getString("ACCESS");
                                                               id = extras.getString("ID");
                                                                                   // Unlike the other keys this one falls back to ""
                                                                                   // when absent, so a missing billType also selects
                                                                                   // the coupon title.
                                                                                   billType = extras.getString("billType", "");
                       }
                   setContentView(R.layout.activity_bill_detail);
                           getLeftBackView().setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View v) {
                                       onBackClick(v);
                                               }
                               });
                                // Only the exact string "1" gives the bill title; calling equals
                                // on the literal makes a null billType simply false.
                                if ("1".equals(billType)) {
                                        titleText("账单详情");
                           } else {
                                        titleText("优惠券详情");
                           }
                               // Despite its name this reads nothing; it starts the load with the
                               // fields set above.
                               getIntentExtra();
    }

    @Override
    protected BillDetailPresenter createPresenter() {
               return new BillDetailPresenter();
    }

    private void getIntentExtra() {
        loadData(serial_number, access, id);
    }

    private void loadData(String serial_number, String access, String id) {
           // This activity is the BillDetailView, so replies are expected through
           // onRefreshFinished or onRefreshFailure.
           mPresenter.getBillDetailData(serial_number,access,id);
    }

    @Override
    public void onRefreshFinished(BillDetailsBean billDetailsBean) {
        data = billDetailsBean.getData();
                MyFunc.displayImage(data.getImg(), walletAvatarIV);
                        userNameTV.setText(StringUtils.isEmptyValue(data.getTitle()));
                mTvBillDetailPrice.setText(StringUtils.isEmptyValue(data.getMoney()));
                // Rows are appended to whatever the container already holds; an empty detail list
                // adds none.
                if (billDetailsBean.getDetail().size() > 0) {
                //查看账单明细
                        for (int i = 0; i < billDetailsBean.getDetail().size(); i++) {
                        BillDetailsBean.DetailBean detailBean = billDetailsBean.getDetail().get(i);

                                // Passing the container gives the row its layout params, while
                                // false leaves attaching to the explicit addView below; attaching
                                // in both places would add the same view twice.
                                View inflate = LayoutInflater.from(ActBillDetail.this).inflate(R.layout.item_bill_detail, mLlBillDetailContent, false);
                                        TextView leftTextTv = inflate.findViewById(R.id.tv_left_text);
                                                TextView rightTextTv = inflate.findViewById(R.id.tv_right_text);
                                                        // Formatting with "%s" yields the same text as the
                                                        // value itself.
                                                        leftTextTv.setText(String.format("%s", StringUtils.isEmptyValue(detailBean.getTitle())));
                                                                rightTextTv.setText(StringUtils.isEmptyValue(detailBean.getContent()));
                                                                        mLlBillDetailContent.addView(inflate);
                    }
            }
        // Each category gets its own row and its own click listener; an empty category list simply
        // adds nothing.
        for (int i = 0; i < billDetailsBean.getCategory().size(); i++) {
                View inflate1 = LayoutInflater.from(this).inflate(R.layout.item_bill_detail_category, mLlBillDetailBusiness, false);
                        // Declared final so the anonymous click listener can capture it.
                        final BillDetailsBean.CategoryBean categoryBean = billDetailsBean.getCategory().get(i);
                        TextView textView1 = inflate1.findViewById(R.id.tv_bill_detail_merchant_details);
                                textView1.setText(categoryBean.getTitle());
                                        textView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                            public void onClick(View v) {
                        // type wins over detail_type when it is non-null. If both are null,
                        // detailType is null and the tap does nothing.
                        String detailType = (categoryBean != null && categoryBean.getType() != null) ? categoryBean.getType() : categoryBean.getDetail_type();
                        if (detailType == null) {
                            return;
                        }
                                //                content：
                                //                    1：联我内部url
                                //              2：电话号码
                                //              3：反馈
                        switch (detailType) {
                                // Type "1": with empty content only a notice is shown; otherwise
                                // the content is sent to the presenter's getCshop together with
                                // "1".
                                case "1":
                                if (JudgeStringUtil.isEmpty(categoryBean.getContent())) {
                                        showDialogOneButton("暂无相关数据");
                                } else {
                                        mPresenter.getCshop("1",categoryBean.getContent());
                                }
                                break;
                                case "2":
                                if (JudgeStringUtil.isEmpty(categoryBean.getContent())) {
                                        showDialogOneButton("暂无相关数据");
                                } else {
                                        // The content serves both as the dialog message and as the
                                        // number dialled on OK; the button labels are set on the
                                        // object that showDialog returns.
                                        showDialog(categoryBean.getContent(), new OnDialogClickListener() {
                                @Override
                                    public void okClick(android.content.DialogInterface mP) {
                                Tools.phoneCall(ActBillDetail.this, categoryBean.getContent());
                            }

                                @Override
                                public void cancelClick(android.content.DialogInterface dialog) {

                            }
                        }).setBtnOkTxt("呼叫").setBtnCancelTxt("取消");
                                }
                                break;
                                // Type "3" opens feedback with request code 1100 and ignores
                                // content; any other type value does nothing.
                                case "3":
                                ActAFeedBack.start(ActBillDetail.this,1100);
                                break;
                            }
                    }
                });
                        mLlBillDetailBusiness.addView(inflate1);
            }
    }

    @Override
    public void onRefreshFailure(String msg) {
               showDialogOneButton(msg);
    }

    @Override
    public void onCouponInfoSuccess(SourceOfWealthDetailsBean sourceOfWealthDetailsBean) {
        // Takes the image from data stored by the last refresh, so onRefreshFinished must have run
        // first.
        ActSourceOfWealthDetails.start(ActBillDetail.this,sourceOfWealthDetailsBean,data.getImg());
    }

    @Override
    public void onCouponInfoFailure(int resultCode, String msg) {

                      }

    @Override
    public void showLoading(String msg) {
               // The msg argument is not shown; only the generic loading dialog appears.
               showLoadDialog();
    }

    @Override
    public void hideLoading() {
               dismissDialog();
    }
}
