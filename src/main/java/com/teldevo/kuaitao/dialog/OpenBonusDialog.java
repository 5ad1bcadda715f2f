/*
 * Shows a full-screen red-envelope dialog. getContentViewCus builds it: it binds the views,
 * requests the envelope's cover image or video, fills in the sender's name, avatar and message,
 * and wires the click handlers. Tapping the open button starts an endless flip animation; after a
 * delay the dialog either claims the envelope over the network (user_get 0) or jumps to the detail
 * screen (user_get 1). A successful claim stops the flip, shows the amount, runs a combined
 * shrink-and-fade transition to the result panel and loads banner ads; a code 2 failure shows a
 * follow prompt, and a successful follow runs the open flow again. When status is 1 the result
 * panel shows at once and the user's own amount is read from the envelope details.
 */
package com.teldevo.kuaitao.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.x5.BrowserActivity;
import com.teldevo.kuaitao.LianwoApplication;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.bean.AdvertiseRedEnveBean;
import com.teldevo.kuaitao.bean.BonusDetailBean;
import com.teldevo.kuaitao.bean.BonusRedEnvelopCoverBean;
import com.teldevo.kuaitao.bean.CashBonusBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.main.activity.RedEnvelopeCoverActivity;
import com.teldevo.kuaitao.module.moneyres.activity.FinancialDetailsActivity;
import com.teldevo.kuaitao.module.settting.activity.ActAFeedBack;
import com.teldevo.kuaitao.module.wallet.activity.ActBonusDetail;
import com.teldevo.kuaitao.module.wallet.view.BonusDetailView;
import com.teldevo.kuaitao.mydialog.ShareDialog;
import com.teldevo.kuaitao.mydialog.TipDialog;
import com.teldevo.kuaitao.myutil.FormatUtil;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.StatusBarUtil;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.myview.CustomVideoView;
import com.teldevo.kuaitao.myview.OutlineProviderCircleView;
import com.teldevo.kuaitao.myview.banner.BannerInfo;
import com.teldevo.kuaitao.myview.banner.ImageCycleView;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.socket.RefreshBusinessFragmentReturnBean;
import com.teldevo.kuaitao.utils.AppUtil;
import com.teldevo.kuaitao.utils.MoneyUtil;
import com.teldevo.kuaitao.utils.ScreenUtil;
import com.teldevo.kuaitao.utils.Toasts;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills in BaseDialog's content, show and dismiss hooks; mContext, TAG, getNetData and dismiss are
 * inherited. It is also the shared click listener for the close, follow, open, backdrop and
 * voucher views, which initListener registers.
 */
public class OpenBonusDialog extends BaseDialog implements View.OnClickListener {

    private static final int mAnimatorDurationTime = 1000;
    /**
     * Closed-envelope layer. initView shows it when status is not 1 and hides it when status is 1,
     * always the opposite of rlt_openBonus_complete.
     */
    FrameLayout mFlOpenDialogRed;
    /**
     * Close button on the result panel. onClick handles it exactly like DialogPay_CloseIv: dismiss
     * first, then notify.
     */
    ImageView mIbtnOpenBonusCompleteCancel;
    /**
     * Banner section title, set from the type of the first advertisement returned by
     * initAdvertisement.
     */
    TextView tvRedEnvelopesAdverstiseTitle;
    /**
     * 关闭按钮
     */
    private ImageView mIvClose;
    /**
     * 用户头像
     */
    private ImageView mIvUserIcon;
    /**
     * Sender avatar on the cover. Both branches of the cover reply load it, but only the image
     * branch animates it.
     */
    private ImageView mIvOpenHead;
    /**
     * 用户名Tv
     */
    private TextView mTvUserName;
    /**
     * Avatar on the follow prompt, loaded only when a claim fails with code 2.
     */
    private ImageView iv_follow_to_user;
    private TextView tv_follow;
    /**
     * 祝福语Tv
     */
    private TextView mTvMsg;
    /**
     * Sender name on the follow prompt, filled at the same point as iv_follow_to_user.
     */
    private TextView tv_follow_to_user;
    /**
     * Hint under the amount; its text depends on money_type in the claim reply.
     */
    private TextView tvHint;
    /**
     * Amount on the result panel. When status is 1 it comes from the envelope details; otherwise
     * it comes from the claim reply.
     */
    private TextView tv_money;
    /**
     * Follow prompt. It becomes visible only on claim failure code 2 and is hidden again after a
     * successful follow.
     */
    private View v_follow;
    /**
     * Extra close area; onClick treats it like the close buttons.
     */
    private View v_close;
    /**
     * 拆红包
     */
    private FrameLayout mLayoutOpen;
    /**
     * 功能包括提现和完成按钮
     */
    private RelativeLayout rlt_openBonus_complete;
    /**
     * Advertisement area. It is set INVISIBLE rather than GONE when there are no ads, so it keeps
     * its place in the layout.
     */
    private LinearLayout v_openBonus_complete_bottom;
    /**
     * 底部横幅广告模块
     */
    private FrameLayout banner_root_layout;
    /**
     * Banner carousel filled by initBanner. setOnClickCloseDialog calls pushImageCycle on it
     * whenever the dialog closes.
     */
    private ImageCycleView mImageCycleView;
    /**
     * Root container, which initData stretches to full screen.
     */
    private RelativeLayout rlt_content;
    /**
     * Lower part of the envelope. initAnimator moves it down and fades it out, and its width
     * follows the top part's width each frame.
     */
    private View v_openBonus_bottom;
    /**
     * Upper part of the envelope, clipped to 15dp rounded corners. The cover reply sizes it first,
     * then initAnimator animates it.
     */
    private FrameLayout rlt_openBonus_top;

    /**
     * Advertisement entries. Each successful initAdvertisement reply appends to this list, and
     * initBanner rebuilds the carousel from the whole list.
     */
    private ArrayList<AdvertiseRedEnveBean.DataBean> mImageList = new ArrayList<>();

    /**
     * Runs on dismiss: stops the cover video and cancels the flip animator, whose repeat count is
     * infinite.
     */
    @Override
    public void onDismissListener() {
        if (bjs_bonus_video != null) {
            bjs_bonus_video.stopPlayback();
        }
        if (mObjectAnimator0 != null) {
            mObjectAnimator0.cancel();
        }
    }

    ;

    /**
     * Stores the callback that setOnClickCloseDialog invokes after each close path in this class.
     */
    public void setOnDismissDialogListener(OnDismissDialogListener onDismissDialogListener) {
        this.onDismissDialogListener = onDismissDialogListener;
    }

    private OnDismissDialogListener onDismissDialogListener;
    /**
     * 是否已经抢过红包的接口
     */
    private OnIsSnatchedRedEnvelop onIsSnatchedRedEnvelop;
    /**
     * 动画
     */
    private ObjectAnimator mObjectAnimator0 = null;

    /**
     * Avatar on the result panel; it uses the same URL as the cover avatar.
     */
    private ImageView iv_user_icon_complete;
    /**
     * 提现完成的 昵称
     */
    private TextView tv_nickname;
    /**
     * 提现完成的 描述
     */
    private TextView tv_desc;
    /**
     * Type icon chosen in initData. bonusType 1 and 2 each set their own image; any other value
     * leaves the icon unset.
     */
    private ImageView iv_red_envelope_type;
    /**
     * Opens FinancialDetailsActivity with the bonus code and 0.
     */
    private LinearLayout mLlJumpVoucher;
    /**
     * Share button; opens a ShareDialog for the bonus code.
     */
    private ImageView iv_dialog_open_share;
    /**
     * Tip flag; initView attaches the balloonscale animation to it and starts it.
     */
    private ImageView iv_redpackage_detail_share_tip_flag;
    private TextView tv_red_cover;
    private TextView tv_toushu;
    private String mUserName;
    private String mBonusAvatar;
    private String mBonusMsg;
    private String mBonusCode;
    /**
     * Sender's id. It is compared as a string with the current user's id to block claiming one's
     * own envelope, and it is also sent with the follow and cover requests.
     */
    private int herUserId;
    /**
     * Passed to ActBonusDetail. It is separate from bonusType, which only picks the type icon.
     */
    private int bonus_type;
    /**
     * Receives onFollowSuccess(null) after both a successful claim and a successful follow.
     */
    private BonusDetailView view;
    /**
     * Sender info block. It is shown when there is no usable cover or the cover request fails, and
     * hidden when a cover URL exists.
     */
    private LinearLayout llt_personal_information;

    /**
     * Callback for a claim; this class only ever calls it with true, after a successful claim.
     */
    public interface OnIsSnatchedRedEnvelop {
        void isSnatched(boolean isSnatched);
    }

    /**
     * 1 shows the result panel immediately and loads details; 0 is the only value for which a
     * cover-request failure shows a tip.
     */
    private int status;
    private int bonusType;
    /**
     * 0 makes the open tap claim the envelope and 1 makes it go to the detail screen; any other
     * value starts only the flip.
     */
    private int user_get;

    public OpenBonusDialog(int status, int bonusType, int bonus_type, String userName, String bonusAvatar,
                           String bonusMsg, String bonusCode, int herUserId, int user_get,
                           OnIsSnatchedRedEnvelop onIsSnatchedRedEnvelop) {
        this.mUserName = userName;
        this.mBonusAvatar = bonusAvatar;
        this.mBonusMsg = bonusMsg;
        this.mBonusCode = bonusCode;
        this.herUserId = herUserId;
        this.bonus_type = bonus_type;
        this.bonusType = bonusType;
        this.user_get = user_get;
        this.status = status;
        this.onIsSnatchedRedEnvelop = onIsSnatchedRedEnvelop;
    }

    /**
     * Leaves status, bonusType and user_get at 0 and the snatch callback null. The dialog
     * therefore starts closed, sets no type icon, and the open tap claims the envelope.
     */
    public OpenBonusDialog(int bonus_type, String userName, String bonusAvatar, String bonusMsg, String bonusCode,
                           int herUserId) {
        this.mUserName = userName;
        this.mBonusAvatar = bonusAvatar;
        this.mBonusMsg = bonusMsg;
        this.mBonusCode = bonusCode;
        this.herUserId = herUserId;
        this.bonus_type = bonus_type;
    }

    /**
     * Sets the view that is notified through onFollowSuccess after a claim or a follow.
     */
    public void setOnListener(BonusDetailView view) {
        this.view = view;
    }

    /**
     * initView must run first, because the cover reply, initData and initListener all use the
     * fields it binds. The cover request is started before texts and listeners are set.
     */
    @Override
    public View getContentViewCus(final Activity context) {
        // Inflated without a parent; BaseDialog takes the returned view.
        View contentView = View.inflate(context, R.layout.dialog_open_dialog, null);
        initView(contentView);
        getRedEnvelopCover(herUserId + "", this.mBonusCode);
        initData();
        initListener();
        return contentView;
    }

    private LinearLayout mLlBonusVideo;
    private ImageView mIvBonusRedEnvelopCover;
    private CustomVideoView bjs_bonus_video;

    /**
     * Binds every view field, starts the tip-flag animation, hides the video until the cover reply
     * decides otherwise, and picks the initial layer from status.
     */
    private void initView(View contentView) {
        this.rlt_content = (RelativeLayout) contentView.findViewById(R.id.rlt_content);

        this.mIvClose = (ImageView) contentView.findViewById(R.id.DialogPay_CloseIv);
        this.mIvUserIcon = (ImageView) contentView.findViewById(R.id.iv_user_icon);
        this.mTvUserName = (TextView) contentView.findViewById(R.id.tv_user_name);
        this.mLayoutOpen = (FrameLayout) contentView.findViewById(R.id.layout_open_red);
        this.mIvOpenHead = (ImageView) contentView.findViewById(R.id.iv_open_red_head);
        this.mTvMsg = (TextView) contentView.findViewById(R.id.msg_tv);
        this.bjs_bonus_video = (CustomVideoView) contentView.findViewById(R.id.bjs_bonus_video);
        this.mLlBonusVideo = (LinearLayout) contentView.findViewById(R.id.ll_bonus_video);
        this.rlt_openBonus_top = (FrameLayout) contentView.findViewById(R.id.llt_openBonus_top);
        this.rlt_openBonus_complete = (RelativeLayout) contentView.findViewById(R.id.llt_openBonus_complete);
        this.v_openBonus_bottom = (View) contentView.findViewById(R.id.v_openBonus_bottom);
        this.v_follow = contentView.findViewById(R.id.v_follow);
        this.v_close = contentView.findViewById(R.id.v_close);

        this.iv_user_icon_complete = (ImageView) contentView.findViewById(R.id.iv_user_icon_complete);
        this.tv_nickname = (TextView) contentView.findViewById(R.id.tv_nickname);
        this.tv_desc = (TextView) contentView.findViewById(R.id.tv_desc);
        this.tvHint = (TextView) contentView.findViewById(R.id.tv_hint);
        this.tv_money = (TextView) contentView.findViewById(R.id.tv_money);
        this.iv_follow_to_user = (ImageView) contentView.findViewById(R.id.iv_follow_to_user);
        this.tv_follow_to_user = (TextView) contentView.findViewById(R.id.tv_follow_to_user);
        this.tv_follow = (TextView) contentView.findViewById(R.id.tv_follow);
        this.tvRedEnvelopesAdverstiseTitle = (TextView) contentView.findViewById(R.id.tv_red_envelopes_adverstise_title);
        this.v_openBonus_complete_bottom = (LinearLayout) contentView.findViewById(R.id.v_openBonus_complete_bottom);
        this.banner_root_layout = (FrameLayout) contentView.findViewById(R.id.banner_root_layout);
        this.mImageCycleView = (ImageCycleView) contentView.findViewById(R.id.mImageCycleView);
        this.iv_red_envelope_type = (ImageView) contentView.findViewById(R.id.iv_red_envelope_type);
        this.mLlJumpVoucher = (LinearLayout) contentView.findViewById(R.id.ll_open_dialog_jump_voucher);
        this.iv_dialog_open_share = (ImageView) contentView.findViewById(R.id.iv_dialog_open_share);
        this.iv_redpackage_detail_share_tip_flag = (ImageView) contentView.findViewById(R.id.iv_redpackage_detail_share_tip_flag);
        this.tv_red_cover = (TextView) contentView.findViewById(R.id.tv_red_cover);
        this.tv_toushu = (TextView) contentView.findViewById(R.id.tv_toushu);
        // The animation is attached with setAnimation and then started explicitly, so the flag
        // animates as soon as it is drawn.
        final Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.balloonscale);
        iv_redpackage_detail_share_tip_flag.setAnimation(animation);
        animation.start();
        this.mIbtnOpenBonusCompleteCancel = (ImageView) contentView.findViewById(R.id.ibtn_openBonus_complete_cancel);
        this.mIvBonusRedEnvelopCover = (ImageView) contentView.findViewById(R.id.iv_bonus_red_envelop_cover);
        this.llt_personal_information = (LinearLayout) contentView.findViewById(R.id.llt_personal_information);
        this.mFlOpenDialogRed = (FrameLayout) contentView.findViewById(R.id.fl_open_dialog_red);
        bjs_bonus_video.setVisibility(View.GONE);


        // A status of 1 skips the envelope entirely: the result panel shows, ads load, and the
        // amount is fetched from the envelope details.
        if (status == 1) {
            mFlOpenDialogRed.setVisibility(View.GONE);
            rlt_openBonus_complete.setVisibility(View.VISIBLE);
            initAdvertisement();
            getNetData(RetrofitManager.get().create(ApiService.class).getBonusDetailData(UserController
                    .getOauthToken(), UserController.getOauthTokenSecret(), this.mBonusCode), new ApiObserver<BonusDetailBean>() {
                @Override
                public void onSuccess(BonusDetailBean bean) {
                    // Scans all recipients and matches them by uid, converted to a string, against
                    // the current user's id. If several match, the last one wins; if none match,
                    // tv_money is left unchanged.
                    List<BonusDetailBean.DataBean.HasGetBonusListBean> hasGetBonusList = bean.getData()
                            .getHasGetBonusList();
                    for (BonusDetailBean.DataBean.HasGetBonusListBean hasGetBonusListBean : hasGetBonusList) {
                        if (String.valueOf(hasGetBonusListBean.getUid()).equals(UserController.getUserId())) {
                            String bonus_money = hasGetBonusListBean.getBonus_money();
                            // Thousands separators are removed before formatting; for example,
                            // "1,234.5" becomes "1234.5" and then goes through formatTwoMoney.
                            bonus_money = bonus_money.replaceAll(",", "");
                            tv_money.setText(MoneyUtil.formatTwoMoney(bonus_money));
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    // The tip has no cancel button, so OK is the only way out; it dismisses the
                    // dialog and notifies the listener.
                    new TipDialog(mContext, new TipDialog.TipInterface() {
                        @Override
                        public void okClick() {
                            dismiss();
                            setOnClickCloseDialog();
                        }

                        @Override
                        public void cancelClick() {

                        }
                    }).setTip(msg).hideCancelBtn().show();
                }
            });
        } else {
            mFlOpenDialogRed.setVisibility(View.VISIBLE);
            rlt_openBonus_complete.setVisibility(View.GONE);
        }
        // Rounds the top part's corners with a 15dp radius; setClipToOutline makes its children
        // clip to that shape too.
        rlt_openBonus_top.setOutlineProvider(new OutlineProviderCircleView(ScreenUtil.dipToPx(LianwoApplication.instance, 15f)));
        rlt_openBonus_top.setClipToOutline(true);
    }

    private void initData() {
        // Removes padding, sizes the root to the screen width and full-screen height, and clears
        // its background, so the dialog covers the whole screen transparently.
        rlt_content.setPadding(0, 0, 0, 0);
        rlt_content.setLayoutParams(new LinearLayout.LayoutParams(AppUtil.getScreenWidth(), StatusBarUtil
                .getFullScreenHeight()));
        rlt_content.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));

        // The cover and the result panel show the same avatar, name and message.
        MyFunc.displayImage(this.mBonusAvatar, mIvUserIcon);
        this.mTvUserName.setText(mUserName);
        this.mTvMsg.setText(mBonusMsg);
        MyFunc.displayImage(this.mBonusAvatar, iv_user_icon_complete);
        this.tv_nickname.setText(mUserName);
        this.tv_desc.setText(mBonusMsg);
        if (this.bonusType == 1) {
            //普通红包
            this.iv_red_envelope_type.setBackgroundResource(R.mipmap.icon_red_envelop_normber);
        } else if (this.bonusType == 2) {
            this.iv_red_envelope_type.setBackgroundResource(R.mipmap.icon_red_envelop_spell);
        }
    }

    /**
     * The class itself handles the follow, close, open, backdrop, top-part, result-cancel and
     * voucher views. Share, cover and complaint use inline listeners that call forbidDoubleClick
     * first.
     */
    private void initListener() {
        this.tv_follow.setOnClickListener(OpenBonusDialog.this);
        this.mIvClose.setOnClickListener(this);
        mLayoutOpen.setOnClickListener(this);
        this.v_close.setOnClickListener(OpenBonusDialog.this);
        iv_dialog_open_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                new ShareDialog(mContext, mBonusCode, null).show();

            }
        });
        tv_red_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ViewUtils.forbidDoubleClick(v);
                RedEnvelopeCoverActivity.start(mContext);
            }
        });
        tv_toushu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                ActAFeedBack.start(mContext, 1200);
            }
        });
        rlt_openBonus_top.setOnClickListener(this);
        mIbtnOpenBonusCompleteCancel.setOnClickListener(this);
        mLlJumpVoucher.setOnClickListener(this);
    }

    /**
     * Converts each ad into a BannerInfo, mapping its title to title, bannerpic to the image and
     * bannerurl to the click target, then hands the list to the carousel. An empty list leaves the
     * banner untouched.
     */
    private void initBanner() {
        if (JudgeArrayUtil.isHasData(mImageList)) {
            List<BannerInfo> listRollADImg = new ArrayList<>();
            for (int i = 0; i < mImageList.size(); i++) {
                BannerInfo infos = new BannerInfo();
                String title = mImageList.get(i).getTitle();
                String bannerpic = mImageList.get(i).getBannerpic();
                String bannerurl = mImageList.get(i).getBannerurl();
                infos.title = title;
                infos.imgUrl = bannerpic;
                infos.clickUrl = bannerurl;
                listRollADImg.add(infos);
            }
            mImageCycleView.setImageResources(listRollADImg, new ImageCycleView.ImageCycleViewListener() {
                @Override
                public void displayImage(String url, ImageView imageView) {
                    MyFunc.displayImage(url, imageView, R.drawable.default_loading_rectangle_img_1100, R
                            .drawable.default_null_rectangle_img_1100);
                }

                @Override
                public void onImageClick(BannerInfo imageInfo, int position, View imageView) {
                    // A banner tap opens the in-app browser with the ad's title and click URL.
                    BrowserActivity.launche(mContext, imageInfo.title, imageInfo.clickUrl);
                }
            });
            // Clips the banner to 8dp rounded corners.
            banner_root_layout.setOutlineProvider(new OutlineProviderCircleView(ScreenUtil.dipToPx(LianwoApplication
                    .instance, 8f)));
            banner_root_layout.setClipToOutline(true);
        }
    }

    /**
     * Runs seven animators together for 500ms. The top and bottom widths grow to the screen width,
     * and the top height grows to half the real screen height. The top moves up 160dp and the
     * bottom moves down 160dp, both fading out while the result panel fades in. Example: a real
     * height of 2345 gives 2345/10 = 234, times 5 = 1170 px.
     */
    private void initAnimator(boolean showResultView) {
        //mode的长宽 伪 居中
        ValueAnimator mAnimatorWidth = ValueAnimator.ofInt(rlt_openBonus_top.getLayoutParams().width, AppUtil
                .getScreenWidth());
        // Each frame writes the same width to both the top and bottom parts and requests a layout,
        // so the two stay aligned.
        mAnimatorWidth.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = ((Integer) animation.getAnimatedValue());
                rlt_openBonus_top.getLayoutParams().width = currentValue;
                rlt_openBonus_top.requestLayout();
                v_openBonus_bottom.getLayoutParams().width = currentValue;
                v_openBonus_bottom.requestLayout();
            }
        });
        // height
        ValueAnimator mAnimatorHeight = ValueAnimator.ofInt(rlt_openBonus_top.getLayoutParams().height, AppUtil
                .getScreenRealHeight() / 10 * 5);
        // Only the top part's height changes; the bottom keeps its height while it slides away.
        mAnimatorHeight.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = ((Integer) animation.getAnimatedValue());
                rlt_openBonus_top.getLayoutParams().height = currentValue;
                rlt_openBonus_top.requestLayout();
            }
        });
        //mode上移
        ObjectAnimator animatorUp = ObjectAnimator.ofFloat(rlt_openBonus_top, "translationY", 0f, -ScreenUtil
                .dipToPx(LianwoApplication.instance, 160));
        // Logs the top part's translation value on each frame.
        animatorUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取view动画的属性值
                Log.d("currentValue", animation.getAnimatedValue().toString());
            }
        });
        //底部下移
        ObjectAnimator animatorDown = ObjectAnimator.ofFloat(v_openBonus_bottom, "translationY", 0f, ScreenUtil
                .dipToPx(LianwoApplication.instance, 160));
        animatorUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取view动画的属性值
                Log.d("currentValue", animation.getAnimatedValue().toString());
            }
        });
        // The close button is hidden as soon as the transition starts.
        mIvClose.setVisibility(View.GONE);
        // When true, the result panel is made visible before it fades in and the open button is
        // removed. When false, as on the detail-screen path, the panel keeps its state.
        if (showResultView) {
            rlt_openBonus_complete.setVisibility(View.VISIBLE);
            mLayoutOpen.setVisibility(View.GONE);
        }
        ObjectAnimator animationAlpha = ObjectAnimator.ofFloat(rlt_openBonus_top, "alpha", 1f, 0f);
        ObjectAnimator animationAlpha1 = ObjectAnimator.ofFloat(v_openBonus_bottom, "alpha", 1f, 0f);
        ObjectAnimator animationAlpha2 = ObjectAnimator.ofFloat(rlt_openBonus_complete, "alpha", 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorUp).with(animatorDown).with(animationAlpha2).with(animationAlpha).with
                (animationAlpha1)
                .with(mAnimatorWidth).with(mAnimatorHeight);//所有动画同时开始
        // setDuration on the set overrides each child's duration, so all seven animators run for
        // 500ms.
        animatorSet.setDuration(500);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
    }

    @Override
    public void onShowListener() {

    }

    /**
     * Dispatches by view id; ids with no case fall through to default and only log.
     */
    @Override
    public void onClick(View v) {
        Log.d(TAG, "onClick: " + v.getId());
        switch (v.getId()) {
            // Both the result-panel X and the cover close button dismiss first and then notify
            // through setOnClickCloseDialog.
            case R.id.ibtn_openBonus_complete_cancel://X 按钮
            case R.id.DialogPay_CloseIv:
                Log.d(TAG, "onClick: 点击了完成按钮");
                dismiss();
                setOnClickCloseDialog();
                break;

            case R.id.tv_follow:
                follow(herUserId + "");
                break;

            case R.id.layout_open_red://小动画按钮

                // Sender and current user are compared as strings. On a match a tip is shown and
                // the method returns before the button is disabled, so it stays tappable.
                if ((herUserId + "").equals(UserController.getUserId())) {
                    new TipDialog(mContext).setTip("自己不能抢自己的优惠券").hideCancelBtn().show();
                    return;
                }
                // Disabling the button keeps later taps from starting a second flip and request. A
                // follow success calls openBonus directly, without going through this tap.
                mLayoutOpen.setClickable(false);
                openBonus();

                break;
            case R.id.v_close:
                dismiss();
                setOnClickCloseDialog();
                break;
            case R.id.ll_open_dialog_jump_voucher://有优惠券的话跳转领取优惠券界面
                // Opens the voucher detail screen for this envelope with 0 as the third argument.
                FinancialDetailsActivity.start(mContext, this.mBonusCode, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Counts flip repeats; its parity picks the button face.
     */
    private int reverse_index;

    /**
     * 开始打开红包动画
     */
    private void openBonus() {
        openAnimator0();
        openBunising();
    }

    /**
     * 红包打开动画，不断进行x轴反转，来一个类似盖开关的动画
     */
    private void openAnimator0() {
        // Resetting the counter and the face means a rerun after following starts again from
        // welcome_icon_0.
        reverse_index = 0;
        mLayoutOpen.setBackgroundResource(R.drawable.welcome_icon_0);
        mObjectAnimator0 = ObjectAnimator.ofFloat(mLayoutOpen, "rotationX", 0f, ScreenUtil.dipToPx
                (LianwoApplication.instance, 60));
        mObjectAnimator0.setDuration(500);
        mObjectAnimator0.setInterpolator(new LinearInterpolator());
        mObjectAnimator0.reverse();
        // The repeat count is infinite, so the flip keeps running until the network reply arrives.
        // On success it is cancelled before the result animation is built.
        mObjectAnimator0.setRepeatCount(ValueAnimator.INFINITE);
        mObjectAnimator0.start();
        mObjectAnimator0.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);

                //翻转时更换背景，形成上下翻转的效果
                reverse_index++;
                // Example: the first repeat makes the index 1, which is odd, so welcome_icon_2
                // shows; the second makes it 2, so welcome_icon_0 returns.
                if (reverse_index % 2 == 0) {
                    mLayoutOpen.setBackgroundResource(R.drawable.welcome_icon_0);
                } else {
                    mLayoutOpen.setBackgroundResource(R.drawable.welcome_icon_2);
                }
            }
        });
    }

    /**
     * 打开按钮动画结束后，调用抢红包状况
     */
    private void openBunising() {
        if (user_get == 0) {
            mLayoutOpen.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getNetData(RetrofitManager.get().create(ApiService.class).getCashBonus(UserController
                            .getOauthToken(), UserController.getOauthTokenSecret(), mBonusCode + ""), new
                            ApiObserver<CashBonusBean>() {
                                @Override
                                public void onSuccess(CashBonusBean bean) {
                                    // This cancels the button's ViewPropertyAnimator, not the
                                    // flip; the flip ObjectAnimator is cancelled separately below.
                                    mLayoutOpen.animate().cancel();
                                    if (onIsSnatchedRedEnvelop != null) {
                                        onIsSnatchedRedEnvelop.isSnatched(true);
                                    }
                                    String value = "";
                                    String hint = "";
                                    // money_type "1" gets the wallet hint and every other value
                                    // gets the voucher hint. The amount is taken from bonus_money
                                    // in both cases.
                                    if (bean.getData().getMoney_type().equals("1")) {

                                        value = bean.getData().getBonus_money() + "";
                                        hint = "已存入钱包，可用于提现和消费";
                                    } else {
                                        hint = "已存入优惠券，可在本商户消费使用";
                                        value = bean.getData().getBonus_money() + "";
                                    }
                                    tv_money.setText(FormatUtil.retainTwoPlaces(value));
                                    tvHint.setText(hint);
                                    // The flip is stopped before initAnimator builds the
                                    // transition, so the rotation and the result animation do not
                                    // overlap.
                                    if (mObjectAnimator0 != null) {
                                        mObjectAnimator0.cancel();
                                    }
                                    initAnimator(true);
                                    initAdvertisement();
                                    // Posts a RefreshBusinessFragmentReturnBean with "101" on the
                                    // default EventBus so that subscribers can refresh.
                                    EventBus.getDefault().post(new RefreshBusinessFragmentReturnBean
                                            ("101"));
                                    if (view != null) {
                                        view.onFollowSuccess(null);
                                    }
                                    // The cover video is stopped once the result is showing.
                                    if (bjs_bonus_video != null) {
                                        bjs_bonus_video.stopPlayback();
                                    }
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    Log.d(TAG, "getCashBonus，onFailure：" + code);
                                    // Every failure stops the flip and hides the open button,
                                    // whatever the code.
                                    if (mObjectAnimator0 != null) {
                                        mObjectAnimator0.cancel();
                                    }
                                    mLayoutOpen.animate().cancel();
                                    mLayoutOpen.setVisibility(View.GONE);
                                    // Code 2 shows the follow prompt. Its tv_follow button calls
                                    // follow, and a successful follow runs openBonus again.
                                    if (code == 2) {
                                        //未关注，显示关注提示
                                        tv_follow_to_user.setText(mUserName);
                                        MyFunc.displayImage(mBonusAvatar, iv_follow_to_user);
                                        v_follow.setVisibility(View.VISIBLE);
                                    } else {
                                        // Any other code shows the server message with only an OK
                                        // button, which dismisses the dialog and notifies the
                                        // listener.
                                        new TipDialog(mContext, new TipDialog.TipInterface() {
                                            @Override
                                            public void okClick() {
                                                dismiss();
                                                setOnClickCloseDialog();
                                            }

                                            @Override
                                            public void cancelClick() {

                                            }
                                        }).setTip(msg).hideCancelBtn().show();
                                    }

                                }
                            });
                }
            }, 1000);
        } else if (user_get == 1) {//直接打开动画。进入红包详情界面。
            // At 500ms the button is hidden and the transition starts without the result panel. At
            // 700ms the dialog is dismissed, ActBonusDetail opens with the code and bonus_type,
            // and the listener is notified. That is 200ms into the 500ms transition.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLayoutOpen.setVisibility(View.GONE);
                    initAnimator(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                            ActBonusDetail.start(mContext, mBonusCode, bonus_type);
                            setOnClickCloseDialog();
                        }
                    }, 200);
                }
            }, 500);

        }

    }

    /**
     * Runs after every dismiss path in this class: it notifies the close listener, then calls
     * pushImageCycle on the banner if one was bound.
     */
    private void setOnClickCloseDialog() {
        if (onDismissDialogListener != null) {
            onDismissDialogListener.OnClickClose();
        }
        if (mImageCycleView != null) {
            mImageCycleView.pushImageCycle();
        }

    }

    public interface OnDismissDialogListener {
        public void OnClickClose();
    }

    /**
     * 加载红包广告
     */
    private void initAdvertisement() {
        getNetData(RetrofitManager.get().create(ApiService.class).getRedEnvelopesAdvertisement
                        (UserController.getOauthToken(), UserController.getOauthTokenSecret(), "2")
                , new ApiObserver<AdvertiseRedEnveBean>() {
                    @Override
                    public void onSuccess(AdvertiseRedEnveBean bean) {
                        // bean is checked for null before its data size is read.
                        if (bean == null || bean.getData().size() == 0) {
                            v_openBonus_complete_bottom.setVisibility(View.INVISIBLE);
                            return;
                        }
                        v_openBonus_complete_bottom.setVisibility(View.VISIBLE);
                        tvRedEnvelopesAdverstiseTitle.setText(bean.getData().get(0).getType());
                        mImageList.addAll(bean.getData());
                        initBanner();

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        v_openBonus_complete_bottom.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * 关注
     *
     * @param userId
     */
    public void follow(String userId) {
        getNetData(RetrofitManager.get().create(ApiService.class).follow(UserController
                        .getOauthToken(), UserController.getOauthTokenSecret(), userId),
                new ApiObserver<BaseResp>() {
                    @Override
                    public void onSuccess(BaseResp baseResp) {
                        v_follow.setVisibility(View.GONE);
                        if (view != null) {
                            view.onFollowSuccess(null);
                        }
                        //调用开红包
                        openBonus();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Toasts.s(msg);
                    }
                });
    }

    /**
     * Requests the cover for the sender and bonus code with the argument 3. An empty list, a null
     * URL, "false" or an empty string falls back to the bg_follow background and the sender info.
     * Otherwise an mp4 URL takes the video branch and anything else takes the image branch.
     */
    private void getRedEnvelopCover(String userId, String bonusCode) {
        getNetData(RetrofitManager.get().create(ApiService.class).getRedEnvelopCover(UserController
                .getOauthToken
                        (), UserController
                .getOauthTokenSecret(), userId, bonusCode, 3), new ApiObserver<BonusRedEnvelopCoverBean>() {

            @Override
            public void onSuccess(BonusRedEnvelopCoverBean bonusRedEnvelopCoverBean) {
                // The size check comes first, so get(0) is never reached on an empty list.
                if (bonusRedEnvelopCoverBean.getData().size() == 0 || bonusRedEnvelopCoverBean.getData()
                        .get(0).getBannerpic() == null || bonusRedEnvelopCoverBean.getData().get(0).getBannerpic()
                        .equals("false") || bonusRedEnvelopCoverBean.getData().size() == 0 ||
                        bonusRedEnvelopCoverBean
                        .getData().get(0).getBannerpic().equals("")) {
                    mLlBonusVideo.setVisibility(View.GONE);
                    mIvBonusRedEnvelopCover.setVisibility(View.VISIBLE);
                    v_openBonus_bottom.setVisibility(View.VISIBLE);
                    mIvBonusRedEnvelopCover.setBackgroundResource(R.drawable.bg_follow);
                    llt_personal_information.setVisibility(View.VISIBLE);
                } else {
                    llt_personal_information.setVisibility(View.GONE);
                    String imageUrl = bonusRedEnvelopCoverBean.getData().get(0).getBannerpic();
                    boolean isVideo = Tools.isMp4File(imageUrl);
                    if (isVideo) {
                        // The top part becomes three quarters of the screen width. Example: with
                        // 1080 px, 1080/4 = 270, times 3 = 810; the video height is then 810 × 1.7
                        // = 1377.
                        int screenWidth = (ScreenUtil.getScreenWidth(mContext) / 4) * 3;
                        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) rlt_openBonus_top
                                .getLayoutParams();
                        topParams.width = screenWidth;
                        topParams.height = (int) (screenWidth * 1.7);
                        rlt_openBonus_top.setLayoutParams(topParams);
                        mLlBonusVideo.setVisibility(View.VISIBLE);
                        mIvBonusRedEnvelopCover.setVisibility(View.GONE);
                        v_openBonus_bottom.setVisibility(View.GONE);
                        MyFunc.displayImage(mBonusAvatar, mIvOpenHead);
                        bjs_bonus_video.setVisibility(View.VISIBLE);
                        Tools.startPlayVideoQiniu(bjs_bonus_video, imageUrl, true);

                        // In the video branch the open button slides from 160dp above to 50dp
                        // below its place over 1000ms, and shrinks to half size over 700ms.
                        ObjectAnimator.ofFloat(mLayoutOpen, "translationY", -ScreenUtil.dipToPx(LianwoApplication
                                .instance, 160), ScreenUtil.dipToPx(LianwoApplication.instance, 50)).setDuration
                                (1000).start();
                        ObjectAnimator.ofFloat(mLayoutOpen, "scaleX", 0.5f).setDuration(700).start();
                        ObjectAnimator.ofFloat(mLayoutOpen, "scaleY", 0.5f).setDuration(700).start();

                    } else {

                        // Same width rule as the video branch, but the height is 1.5 times the
                        // width; for example, 810 px wide gives 1215 px.
                        int screenWidth = (ScreenUtil.getScreenWidth(mContext) / 4) * 3;
                        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) rlt_openBonus_top
                                .getLayoutParams();
                        topParams.width = screenWidth;
                        topParams.height = (int) (screenWidth * 1.5);
                        rlt_openBonus_top.setLayoutParams(topParams);
                        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams)
                                v_openBonus_bottom
                                        .getLayoutParams();
                        // Only the image branch matches the bottom part's width to the top; the
                        // video branch hides the bottom part instead.
                        bottomParams.width = screenWidth;
                        v_openBonus_bottom.setLayoutParams(bottomParams);
                        mLlBonusVideo.setVisibility(View.GONE);
                        mIvBonusRedEnvelopCover.setVisibility(View.VISIBLE);
                        v_openBonus_bottom.setVisibility(View.VISIBLE);
                        MyFunc.displayImage(mBonusAvatar, mIvOpenHead);
                        // bg_follow serves as both the loading and the error image for the cover.
                        MyFunc.displayImage(bonusRedEnvelopCoverBean.getData().get(0).getBannerpic(),
                                mIvBonusRedEnvelopCover,
                                R.drawable.bg_follow,
                                R.drawable.bg_follow);
                        // The avatar drops from 160dp above to its place and scales to full size,
                        // both over 700ms.
                        ObjectAnimator.ofFloat(mIvOpenHead, "translationY", -ScreenUtil.dipToPx(LianwoApplication
                                .instance, 160), 0).setDuration
                                (700).start();
                        ObjectAnimator.ofFloat(mIvOpenHead, "scaleX", 1f).setDuration(700).start();
                        ObjectAnimator.ofFloat(mIvOpenHead, "scaleY", 1f).setDuration(700).start();
                    }
                }
            }

            // On failure the sender info is shown in every case. The tip appears only when status
            // is 0, so a dialog opened on the result panel fails silently here.
            @Override
            public void onFailure(int code, String msg) {
                llt_personal_information.setVisibility(View.VISIBLE);
                if (status == 0) {
                    new TipDialog(mContext, new TipDialog.TipInterface() {
                        @Override
                        public void okClick() {
                            dismiss();
                            setOnClickCloseDialog();
                        }

                        @Override
                        public void cancelClick() {

                        }
                    }).setTip(msg).hideCancelBtn().show();
                }
            }
        });
    }
}
