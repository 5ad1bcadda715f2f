/*
 * Full-screen guide popup that asks the user to choose between paid authentication and a free
 * trial, built by the base class from the fragment_promotion_guide layout. The choice is reported
 * through an optional OnBottonListener as MainActivity.USINGPROTOCOL with a pay or trial type,
 * after which the popup closes. Because init runs inside the constructor, the layout and popup are
 * ready once construction ends, and the listener can only be attached afterwards.
 */
package com.teldevo.kuaitao.dialog.popuwindorw;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.constants.GlobalConstant;
import com.teldevo.kuaitao.module.bonusbuttom.fragment.OnBottonListener;
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.myactivity.RedPackageTrainActivity;

import java.lang.ref.WeakReference;

public class PromotionGuidePopuWindow extends AbsHMatchPopuWindow implements View.OnClickListener {
    LinearLayout mLltSendBonusContent;
    TextView mTvGuideDesc;
    TextView mTvExpTrial;
    TextView mTvGoAuthUsing;
    LinearLayout llt_title;
    LinearLayout layout_close;
    private WeakReference<Activity> activityWeakReference;
    private Activity activity;
    private OnBottonListener mOnBottonListener;


    /**
     * The weak reference serves inflation and getActivityWeakReference, and the strong one starts
     * the training activity on click; both are set before init because init reads the weak
     * reference.
     */
    public PromotionGuidePopuWindow(Activity activity) {
        this.activityWeakReference = new WeakReference<>(activity);
        this.activity = activity;
        init();
    }

    /**
     * Both flags are false, so neither touch-to-close nor the gray layer is applied to this popup.
     */
    @Override
    public boolean isClickEmptyPlaceClose() {
        return false;
    }

    @Override
    public boolean isOpenSadTheme() {
        return false;
    }

    @Override
    public WeakReference<Activity> getActivityWeakReference() {
        return activityWeakReference;
    }

    @Override
    public void OnPopuWindowDissListener() {

    }

    @Override
    public void init() {
        View holderView = activityWeakReference.get().getLayoutInflater().inflate(R.layout.fragment_promotion_guide, null);
        mTvGuideDesc = (TextView) holderView.findViewById(R.id.tv_guide_desc);
        mLltSendBonusContent = (LinearLayout) holderView.findViewById(R.id.llt_send_bonus_content);
        llt_title = (LinearLayout) holderView.findViewById(R.id.llt_title);
        mTvGoAuthUsing = (TextView) holderView.findViewById(R.id.btn_go_auth_using);
        mTvExpTrial = (TextView) holderView.findViewById(R.id.tbn_exp_trial);
        layout_close = (LinearLayout) holderView.findViewById(R.id.layout_close);

        llt_title.setOnClickListener(this);
        mTvGoAuthUsing.setOnClickListener(this);
        mTvExpTrial.setOnClickListener(this);
        layout_close.setOnClickListener(this);

        // Html.fromHtml renders the font tag as a colored span over the closing sentence.
        String guideDesc = "<body>以上功能需要认证后才能使用，新商家运营者上传身份证和营业执照后，审核通过即可开通，直接缴费认证使用，<font color=\"#E43636\">体验期免费认证使用30天。</font></body>";
        mTvGuideDesc.setText(Html.fromHtml(guideDesc));
        // Wraps the finished holder view in the popup; until this runs, getPopupWindow returns
        // null and the cases that dismiss would throw.
        initAbsPopuWindow(holderView);
    }

    public void setOnBottonListener(OnBottonListener onBottonListener) {
        mOnBottonListener = onBottonListener;
    }

    @Override
    public void onClick(View view) {
        // The two action buttons report USINGPROTOCOL with a pay or trial type and then dismiss,
        // or only dismiss when no listener is set. The title opens the training activity and
        // leaves the popup showing.
        switch (view.getId()) {
            case R.id.btn_go_auth_using://直接缴费认证使用
                if (mOnBottonListener != null) {
                    mOnBottonListener.onNext(MainActivity.USINGPROTOCOL, GlobalConstant.using_type_pay);
                }
                getPopupWindow().dismiss();
                break;
            case R.id.tbn_exp_trial:
                if (mOnBottonListener != null) {
                    mOnBottonListener.onNext(MainActivity.USINGPROTOCOL, GlobalConstant.using_type_trial);
                }
                getPopupWindow().dismiss();
                break;
            case R.id.layout_close://关闭
                getPopupWindow().dismiss();
                break;
            case R.id.llt_title:
                Intent intent = new Intent(activity, RedPackageTrainActivity.class);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
