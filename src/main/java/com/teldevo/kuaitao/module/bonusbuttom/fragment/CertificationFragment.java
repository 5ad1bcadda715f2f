/*
 * Shows the merchant's certification status and offers the next action for it. On every onResume
 * the presenter requests the status. Success reaches resetViews, which sets the title, reason
 * text, status icon and the two buttons from auditStatus and isExp; failure shows the server
 * message in a one-button dialog. The view fields are assigned by
 * CertificationFragment_ViewBinding from the layout set in onCreateView. Button taps go to the
 * OnBottonListener given through setOnBottonListener, which is read without a null check, so it
 * must be set before the user can tap.
 */
package com.teldevo.kuaitao.module.bonusbuttom.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.fragment.MvpShowFragment;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.constants.GlobalConstant;
import com.teldevo.kuaitao.dialog.ManagerPayDialog;
import com.teldevo.kuaitao.module.bonusbuttom.presenter.CertificationPresenter;
import com.teldevo.kuaitao.module.bonusbuttom.view.CertificationView;
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.ViewUtils;

public class CertificationFragment extends MvpShowFragment<CertificationView, CertificationPresenter>
        implements CertificationView {


    /**
     * Assigned by CertificationFragment_ViewBinding and set back to null by its unbind, so these
     * are usable only while the views are bound.
     */
    TextView tv_pay_title;
    ImageView ivAuthStatus;
    TextView tvAuthStatusValue;
    TextView tvAuthStatusReason;
    TextView btnDeal;
    TextView btnAuthdeal;
    /**
     * Host callback for navigation and closing; it stays null until setOnBottonListener is called.
     */
    private OnBottonListener mOnBottonListener;

    /**
     * Creates the fragment with an empty argument bundle; nothing is read from it.
     */
    public static CertificationFragment newInstance() {
        Bundle args = new Bundle();
        CertificationFragment fragment = new CertificationFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void onCreateView(Bundle saveInstanceState) {
        super.onCreateView(saveInstanceState);
        // This layout supplies the ids that CertificationFragment_ViewBinding looks up.
        setContentView(R.layout.fragment_certification_results);


    }

    @Override
    public void onResume() {
        super.onResume();

        // Requests the status on each resume, so the screen is rebuilt whenever the fragment comes
        // back to the foreground.
        mPresenter.getAuthStatus();
    }

    public void setOnBottonListener(OnBottonListener onBottonListener) {
        mOnBottonListener = onBottonListener;
    }

    /**
     * Left empty, so the presenter's loading calls around the request show nothing on this screen.
     */
    @Override
    public void showLoading(String loadTip) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected CertificationPresenter createPresenter() {
        return new CertificationPresenter();
    }

    @Override
    public void onGetAuthStatusSuccess(final GetAuthStatusReturnBean bean) {
        resetViews(bean);
    }

    @Override
    public void onGetAuthStatusFailure(int code, String msg, String isExp) {
        // Only the message is shown; the code and isExp are not used here.
        showDialogOneButton(msg);
    }

    /**
     * 按认证状态刷新界面
     */
    private void resetViews(final GetAuthStatusReturnBean bean) {
        // Handles only auditStatus 0 to 3. Any other value updates the title and reason but leaves
        // the icon, status text and buttons as they were. Each click listener captures this bean,
        // so a tap acts on the data from the refresh that installed its listener.
        int authStatus;
        if (bean != null && bean.getmData() != null) {
            authStatus = bean.getmData().auditStatus;
            // An isExp of "1" selects the free-trial title; null, empty or any other value selects
            // the certification title.
            if (JudgeStringUtil.isHasData(bean.getmData().getIsExp())
                    && bean.getmData().getIsExp().equals("1")) {
                tv_pay_title.setText("免费体验期");
            } else {
                tv_pay_title.setText("联我认证");
            }

            // When content is missing, the reason line is hidden and emptied so that a reason from
            // an earlier refresh does not linger.
            if (JudgeStringUtil.isHasData(bean.getmData().getContent())) {
                tvAuthStatusReason.setVisibility(View.VISIBLE);
                tvAuthStatusReason.setText(bean.getmData().getContent());
            } else {
                tvAuthStatusReason.setVisibility(View.GONE);
                tvAuthStatusReason.setText("");
            }
            // Status 0: the retry button opens the usage protocol step, passing the trial type
            // when isExp is "1" and the paid type otherwise.
            if (authStatus == 0) {// 审核失败
                ivAuthStatus.setImageResource(R.mipmap.icon_auth_v);
                tvAuthStatusValue.setText("审核失败");
                btnDeal.setText("审核失败");
                btnDeal.setBackgroundResource(R.drawable.btn_bg_gray_30_radius);
                btnAuthdeal.setVisibility(View.VISIBLE);
                btnAuthdeal.setText("重新认证");
                btnAuthdeal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewUtils.forbidDoubleClick(v);
                        if (JudgeStringUtil.isHasData(bean.getmData().getIsExp())
                                && bean.getmData().getIsExp().equals("1")) {
                            mOnBottonListener.onNext(MainActivity.USINGPROTOCOL,
                                    GlobalConstant.using_type_trial);
                        } else {
                            mOnBottonListener.onNext(MainActivity.USINGPROTOCOL,
                                    GlobalConstant.using_type_pay);
                        }
                    }
                });
            } else if (authStatus == 1) {// 未支付
                // Status 1: the pay button opens the payment dialog only when isExp is "2". For
                // example, an isExp of "1" shows the no-payment-needed message instead and keeps
                // this fragment open.
                ivAuthStatus.setImageResource(R.mipmap.icon_auth_v);
                tvAuthStatusValue.setText("尚未进行支付，请先进行支付。");
                btnDeal.setText("未支付");
                btnDeal.setBackgroundResource(R.drawable.btn_bg_gray_30_radius);
                btnAuthdeal.setVisibility(View.VISIBLE);
                btnAuthdeal.setText("去支付");
                btnAuthdeal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("2".equals(bean.getmData().getIsExp())) {
                            ManagerPayDialog mManagerPayDialog =
                                    new ManagerPayDialog(mContext,
                                            bean.getmData().getCert_property_type()
                                            , bean.getmData().getAmount());
                            mManagerPayDialog.initDialog(mContext);
                            mManagerPayDialog.show();
                            // Asks the host to close right after the payment dialog is shown.
                            mOnBottonListener.onClose();
                        } else {
                            showDialogOneButton("体验期使用，不需要付费。");
                        }

                    }
                });
            } else if (authStatus == 2) {// 状态等待
                // Status 2: while the review is pending, an extra direct-pay button appears only
                // when isExp is "1"; otherwise it is hidden.
                ivAuthStatus.setImageResource(R.mipmap.icon_auth_v);
                tvAuthStatusValue.setText("请耐心等待验证");
                btnDeal.setText("正在审核中...");
                btnDeal.setBackgroundResource(R.drawable.btn_bg_theme_30_radius);

                if (JudgeStringUtil.isHasData(bean.getmData().getIsExp())
                        && bean.getmData().getIsExp().equals("1")) {
                    btnAuthdeal.setVisibility(View.VISIBLE);
                    btnAuthdeal.setText("直接认证，去付款");
                    btnAuthdeal.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ManagerPayDialog mManagerPayDialog =
                                    new ManagerPayDialog(mContext,
                                            bean.getmData().getCert_property_type()
                                            , bean.getmData().getAmount());
                            mManagerPayDialog.initDialog(mContext);
                            mManagerPayDialog.show();
                            mOnBottonListener.onClose();
                        }
                    });
                } else {
                    // Clearing the listener as well as hiding the button stops a handler installed
                    // for an earlier status from firing.
                    btnAuthdeal.setVisibility(View.GONE);
                    btnAuthdeal.setText("");
                    btnAuthdeal.setOnClickListener(null);
                }
            } else if (authStatus == 3) {// 认证通过
                // Status 3 uses the hint icon, an image no other state uses.
                ivAuthStatus.setImageResource(R.mipmap.icon_auth_v_hint);
                tvAuthStatusValue.setText("已通过认证");
                btnDeal.setText("已通过");
                btnDeal.setBackgroundResource(R.drawable.btn_bg_theme_30_radius);
                btnAuthdeal.setVisibility(View.GONE);
                btnAuthdeal.setText("");
                btnAuthdeal.setOnClickListener(null);
            }
        } else {
            // A null bean or null data lands here; the title and reason keep whatever the previous
            // refresh set.
            ivAuthStatus.setImageResource(R.mipmap.icon_auth_v);
            tvAuthStatusValue.setText("暂无相关数据，请稍后重试。");
            btnDeal.setText("暂无相关状态");
            btnDeal.setBackgroundResource(R.drawable.btn_bg_gray_30_radius);
            btnAuthdeal.setVisibility(View.GONE);
            btnAuthdeal.setText("");
            btnAuthdeal.setOnClickListener(null);
        }


    }


    /**
     * Receives taps from the two debounced listeners set up by CertificationFragment_ViewBinding.
     * A tap on llt_content does nothing, and the close icon asks the host to close.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llt_content:
                break;
            case R.id.iv_bonus_botton_close:
                mOnBottonListener.onClose();
                break;
            default:
                break;
        }
    }
}
