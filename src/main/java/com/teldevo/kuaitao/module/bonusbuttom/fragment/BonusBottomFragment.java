/*
 * Runs the bottom panel where a user fills in and pays for a coupon or red-envelope send. Pickers
 * and fields write their choices into fields such as mBonusType, is_qrcode, mExpireTime, the
 * address and the coordinates; the send button checks them, opens a PayDialog and passes
 * everything to the presenter with the hashed payment password. The presenter answers through the
 * BonusBottomView callbacks. On success the fragment puts the payment details in mCache, starts a
 * payment or result screen chosen by delivery and payment type, and hides itself through
 * OnBottonListener. Past messages are kept in preferences as chips that fill the message box on
 * tap and are deleted by dragging them onto the delete area, while auth status fetched on each
 * resume drives red dots and gates the rules screen.
 */
package com.teldevo.kuaitao.module.bonusbuttom.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.stetho.common.LogUtil;
import com.google.gson.Gson;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.fragment.MvpShowFragment;
import com.teldevo.kuaitao.bean.BonusHistoryDesBean;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.bean.WeChatBean;
import com.teldevo.kuaitao.dialog.PayDialog;
import com.teldevo.kuaitao.module.bonusbuttom.activity.ActGetMyLocation;
import com.teldevo.kuaitao.module.bonusbuttom.activity.RedEnvelopesSendSuccessNormberActivity;
import com.teldevo.kuaitao.module.bonusbuttom.activity.RedEnvelopesSendsuccessActivity;
import com.teldevo.kuaitao.module.bonusbuttom.activity.SetRulesActivity;
import com.teldevo.kuaitao.module.bonusbuttom.presenter.BonusBottomPresenter;
import com.teldevo.kuaitao.module.bonusbuttom.view.BonusBottomView;
import com.teldevo.kuaitao.module.login.activity.RegisterActivity;
import com.teldevo.kuaitao.module.login.activity.SetPayPswActivity;
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.module.main.activity.OppenRedEnvelopeCoverActivity;
import com.teldevo.kuaitao.module.main.activity.RedEnvelopeCoverActivity;
import com.teldevo.kuaitao.module.vip.activity.MemberActivity;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.FormatUtil;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.PrefereUtil;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.AppUtil;
import com.teldevo.kuaitao.utils.ScreenUtil;
import com.teldevo.kuaitao.utils.TextUtil;
import com.teldevo.kuaitao.utils.TimeUtils;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;
import com.teldevo.kuaitao.utils.pay.IPay;
import com.teldevo.kuaitao.utils.pay.PayUtil;
import com.teldevo.kuaitao.utils.pay.PayUtils;
import com.teldevo.kuaitao.widget.picker.ConvertUtils;
import com.teldevo.kuaitao.widget.picker.DatePicker;
import com.teldevo.kuaitao.widget.picker.OptionPicker;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * <p>
 * 底部红包的页面
 */
public class BonusBottomFragment extends MvpShowFragment<BonusBottomView, BonusBottomPresenter> implements BonusBottomView, View.OnDragListener {
    /**
     * Request code for the location picker; onActivityResult checks for the same value, 0.
     */
    private static final int GET_LOCATION = 0x0;
    @BindView(R.id.bonusBottom_BonusTypeTv)
    TextView mBonusTypeTv;
    @BindView(R.id.bonusBottom_TimeTv)
    TextView mTimeTv;
    @BindView(R.id.bonusBottom_MsgEt)
    EditText mMsgEt;
    @BindView(R.id.bonusBottom_AmountEt)
    EditText mAmountEt;
    @BindView(R.id.bonusBottom_NumEt)
    EditText mNumEt;
    @BindView(R.id.bonusBottom_SingleTotalTv)
    TextView mSingleTotalTv;
    @BindView(R.id.bonusBottom_AddressTv)
    TextView mAddressTv;
    @BindView(R.id.bonusBottom_RedTv)
    TextView mRedTv;
    @BindView(R.id.bonusBottom_FocusCb)
    CheckBox mFocusCb;

    /**
     * Receives onHide from the close button and after a successful send; it must be set through
     * setOnBottonListener before either happens, since both calls use it without a null check.
     */
    private OnBottonListener mOnBottonListener;
    @BindView(R.id.llt_content)
    LinearLayout llt_content;//白色背景的部分
    @BindView(R.id.llt_history_des)
    LinearLayout llt_history_des;
    @BindView(R.id.tv_set_rules)
    TextView mTvSetRules;
    @BindView(R.id.tv_set_envelopes_cover)
    TextView mTvSetEnvelopesCover;

    /**
     * Address and coordinates come from preferences in initData or from the location picker; 0.0
     * for either coordinate means no location, and both are sent to the server as strings.
     */
    private String mAddress;//选择的地址
    private double latitude;//纬度
    private double longitude;//经度

    private String mExpireTime;//优惠劵的截止日期
    private String mBonusMsg;//红包留言
    private double mAmount;//优惠金额
    private int mNums;//优惠个数
    /**
     * Address text actually sent with the coupon; it is the cached address or the picker's
     * shopAddress extra, and stays null until one of them supplies it.
     */
    private String shopAddress;

    private PayDialog mPayDialog;

    /**
     * Both grade group ids are sent as "0"; nothing in this class assigns them after this.
     */
    private String mGradeGroupId = "0";
    private String mGradeGroupSubId = "0";
    private String mBonusType = "1";// 1:普通优惠券 2:福气红包
    /**
     * Money type used by three of the four pay callbacks; with its initial "3", showPayDialog also
     * requires an expiry date.
     */
    private String mMoneyType = "3";
    private String is_qrcode = "0";// 0:优惠券 1:二维码
    private String mIsFocus = "0";//是否关注。0为不关注，1为关注

    @BindView(R.id.tv_focus)//关注
    TextView tv_focus;
    @BindView(R.id.v_del)
    RelativeLayout v_del;//删除显示的view
    private MainActivity mActivity = (MainActivity) getActivity();

    /**
     * Chip being dragged: stored on long press and read again at ACTION_DRAG_ENDED, so only one
     * drag is tracked at a time.
     */
    View temporaryView;//中转View

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads its
     * arguments.
     */
    public static BonusBottomFragment newInstance() {
        Bundle bundle = new Bundle();
        BonusBottomFragment fragment = new BonusBottomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * initView attaches listeners to bound views and fetches the host activity, so it runs after
     * the layout is set.
     */
    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_bonus_bottom);
        initView();
    }


    /**
     * Restores the cached location, requests the balance, then builds the message-history chips
     * from preferences.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        refreshHistoryDesData();
    }

    /**
     * The cached address is shown only when it is non-null and neither coordinate is 0.0;
     * otherwise the label keeps its layout text and shopAddress stays null.
     */
    private void initData() {
        mAddress = PrefereUtil.getString(PrefereUtil.ADDRESS);
        latitude = PrefereUtil.getDouble(PrefereUtil.LATITUDE, 0.0);
        longitude = PrefereUtil.getDouble(PrefereUtil.LONGITUDE, 0.0);

        //获取缓存的地址数据
        if (mAddress != null && latitude != 0.0 && longitude != 0.0) {
            mAddressTv.setText(mAddress);
            shopAddress = mAddress;
        }
        mPresenter.getAccountBalanceInfo();
    }

    private void initView() {
        // The host is read here as MainActivity; the cover button and onGetAuthStatusSuccess
        // depend on it being set.
        mActivity = (MainActivity) getActivity();
        mFocusCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps mIsFocus in step with the checkbox, sent as "1" or "0" with every send.
                mIsFocus = isChecked ? "1" : "0";

            }
        });
        // Opens the cover screen when the host reports the cover feature as "1", otherwise the
        // screen that turns it on; a null or empty value counts as not open.
        mTvSetEnvelopesCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                String isOpenRedCover = mActivity.getIsOpenRedCover();
                if (JudgeStringUtil.isHasData(isOpenRedCover) && isOpenRedCover.equals("1")) {
                    RedEnvelopeCoverActivity.start(mActivity);
                } else {
                    OppenRedEnvelopeCoverActivity.start(mActivity);
                }
            }
        });


        // Only explains the follow requirement in a dialog; the checkbox is what changes mIsFocus.
        tv_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                showDialogOneButton("开启此功能后，用户需关注你后才可以打开红包。");
            }
        });
    }

    /**
     * Auth status is requested on every resume, so the red dots and the rules gate reflect changes
     * made in screens opened from this panel.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getAuthStatus();
    }

    /**
     * Hidden while the pay dialog is open and shown again from onPayDialogDismiss.
     */
    public void showContentBg() {
        llt_content.setVisibility(View.VISIBLE);
    }

    public void hideContentBg() {
        llt_content.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_bonus_botton_close,
            R.id.bonusBottom_SendBtn,
            R.id.bonusBottom_BonusTypeTv,
            R.id.bonusBottom_RedTv,
            R.id.bonusBottom_AddressTv,
            R.id.bonusBottom_TimeTv,
            R.id.tv_set_rules
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bonus_botton_close:
                mOnBottonListener.onHide();
                break;
            case R.id.bonusBottom_SendBtn:
                showPayDialog();
                break;
            case R.id.bonusBottom_RedTv:
                showRedMoneyChosePop();
                break;
            case R.id.bonusBottom_BonusTypeTv:
                typeChange();
                break;
            case R.id.bonusBottom_AddressTv:
                // The chosen address comes back through onActivityResult with request code
                // GET_LOCATION.
                startActivityForResult(new Intent(getContext(), ActGetMyLocation.class), GET_LOCATION);
                break;
            case R.id.bonusBottom_TimeTv:
                showEndTimePop();
                break;
            case R.id.tv_set_rules://设置规则
                // Needs an auth result first. An audit status of 3 or the authenticated flag
                // passes; then a VIP status of -1 offers the membership screen with request code
                // 1020, and any other value opens the rules screen. After a failed fetch with
                // errCode 0 the audit status is forced to -1, so only the authenticated flag can
                // pass.
                if (getauthstatusreturnbean != null && getauthstatusreturnbean.getmData() != null) {
                    if (getauthstatusreturnbean.getmData().getAuditStatus() == 3 || getauthstatusreturnbean.getmData().isIs_authentication()) {
                        if (getauthstatusreturnbean.getmData().getStatusvip() == -1) {
                            showDialog("你还没有开通会员，请先开通", new OnDialogClickListener() {
                                @Override
                                public void okClick(DialogInterface dialog) {
                                    MemberActivity.start(mContext, 1020);
                                }

                                @Override
                                public void cancelClick(DialogInterface dialog) {
                                }
                            });
                        } else {
                            SetRulesActivity.start(mContext);
                        }
                    } else {
                        showDialogOneButton("你还没有认证，请先进行认证");
                    }
                } else {
                    showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
                }


            default:
                break;

        }
    }

    /**
     * Toggles between the two kinds by comparing the label with the fortune string. If it showed
     * fortune, it becomes general, the subtitle becomes single and mBonusType becomes "1"; any
     * other label becomes fortune, with subtitle total and mBonusType "2".
     */
    private void typeChange() {
        //改变领取方式
        final String s = mBonusTypeTv.getText().toString();
        final String auspiciousRedEnvelope = getResources().getString(R.string.fortune);
        final String generalCoupon = getResources().getString(R.string.general);
        final String single = getResources().getString(R.string.single);
        final String total = getResources().getString(R.string.total);
        mBonusTypeTv.setText(s.equals(auspiciousRedEnvelope) ? generalCoupon : auspiciousRedEnvelope);
        mSingleTotalTv.setText(!s.equals(auspiciousRedEnvelope) ? total : single);
        mBonusType = s.equals(auspiciousRedEnvelope) ? "1" : "2";
    }

    /**
     * Lets the user choose coupon delivery or QR code delivery; the choice lands in is_qrcode and
     * the label.
     */
    private void showRedMoneyChosePop() {
        OptionPicker picker = new OptionPicker(getActivity(), new String[]{"优惠券", "二维码"
        });
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0);
        picker.setShadowColor(0, 1);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(18);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                mRedTv.setText(item);

                // Index 0 sets is_qrcode to "0" and index 1 to "1"; both indexes leave the
                // deadline label visible.
                if (index == 0) {
                    is_qrcode = "0";
                } else if (index == 1) {
                    is_qrcode = "1";
                }

                if (index == 0) {
                    mTimeTv.setVisibility(View.VISIBLE);
                } else if (1 == index) {
                    mTimeTv.setVisibility(View.VISIBLE);
                }
            }
        });
        picker.show();
    }

    /**
     * Date picker whose range runs from tomorrow to the last day of 2036, with tomorrow
     * preselected.
     */
    private void showEndTimePop() {
        final DatePicker picker = new DatePicker(getActivity());
        picker.setHeight(ScreenUtil.getScreenHeight(getContext()) / 3);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(getActivity(), 5));
        picker.setRangeEnd(2036, 12, 31);

        // Tomorrow is worked out by hand from today's 1-based month. On the 31st of a 31-day month
        // the day becomes 32 and rolls to the 1st of the next month, and in December the year also
        // advances. On the 30th of a 30-day month the day rolls at 31.
        int year = TimeUtils.getCurrenYear();
        int month = TimeUtils.getCurrenMonth();
        int day = TimeUtils.getCurrenDay() + 1;

        if (month == 1 || month == 3 || month == 5 || month == 7
                || month == 8 || month == 10 || month == 12) {
            if (day == 32) {
                day = 1;
                if (month == 12) {
                    month = 1;
                    year = year + 1;
                } else {
                    month = month + 1;
                }
            }
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            if (day == 31) {
                day = 1;
                month = month + 1;
            }
        } else if (month == 2) {
            // Gregorian leap-year rule: a year divisible by 400, or by 4 but not by 100, has 29
            // February, so the day rolls to 1 March at 30; in other years it rolls at 29.
            if (year % 400 == 0 || (year % 4 == 0 && year % 100 != 0)) {
                if (day == 30) {
                    day = 1;
                    month = month + 1;
                }
            } else {
                if (day == 29) {
                    day = 1;
                    month = month + 1;
                }
            }
        }

        picker.setRangeStart(year, month, day);
        picker.setSelectedItem(year, month, day);
        picker.setResetWhileWheel(false);
        // The label shows the picked date, and mExpireTime holds it as year-month-day 23:59:59, so
        // the coupon lasts through the whole picked day.
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                mTimeTv.setText("截止时间：" + year + "-" + month + "-" + day);
                mExpireTime = String.format("%s-%s-%s 23:59:59", year, month, day);
            }
        });
        // While the wheels turn, the title shows the in-progress date using the moved wheel's
        // value and the others' current selections.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());

            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());

            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }

            @Override
            public void onHourWheeled(int index, String hour) {

            }

            @Override
            public void onMinuteWheeled(int index, String minute) {

            }
        });
        picker.show();
    }

    /**
     * <p>
     * 发送红包
     */
    private void showPayDialog() {
        // Checks run in this order, and each failure shows one dialog and stops: amount, count,
        // expiry date when mMoneyType is "3", address, payment password, and finally a count of 0.
        if (TextUtil.isEmpty(mAmountEt.getText().toString().trim())) {
            if (mTimeTv.getVisibility() == View.VISIBLE) {
                showDialogOneButton("请输入优惠券金额");
            } else {
                showDialogOneButton("请输入优惠券金额");
            }
            return;
        }
        if (TextUtil.isEmpty(mNumEt.getText().toString().trim())) {
            if (mTimeTv.getVisibility() == View.VISIBLE) {
                showDialogOneButton("请输入优惠券个数");
            } else {
                showDialogOneButton("请输入优惠券个数");
            }

            return;
        }

        //需要输入截止的日期
        if ("3".equals(mMoneyType) && TextUtil.isEmpty(mExpireTime)) {
            showDialogOneButton("请输入优惠券的截止日期");
            return;
        }

        BonusHistoryDesBean bonusHistoryDesBean = new BonusHistoryDesBean();

        // The label still showing the placeholder text, or being empty, both count as no address
        // chosen.
        if ("选择地址".equals(mAddressTv.getText().toString()) || JudgeStringUtil.isEmpty(mAddressTv.getText().toString())) {
            showDialogOneButton("请选择地址");
        } else {
            // Without a payment password set, the dialog's OK button opens the screen that sets
            // one, and the send stops.
            if (!UserController.ppasswd()) {
                showDialogOneButton("您还没有设置支付密码，请先设置支付密码。", new OnDialogClickListener() {
                    @Override
                    public void okClick(DialogInterface dialog) {
                        SetPayPswActivity.start(mContext);
                    }

                    @Override
                    public void cancelClick(DialogInterface dialog) {
                    }
                })
                        .setBtnOkTxt("前往设置");
                return;
            }

            // A blank message gets the default greeting. The message is written to history with a
            // timestamp id before the count is parsed, so it stays in history even if the
            // zero-count check below stops the send.
            mBonusMsg = mMsgEt.getText().toString();
            if (TextUtil.isEmpty(mBonusMsg)) {
                mBonusMsg = "恭喜发财，万事如意";
            }
            //添加历史留言数据到缓存
            bonusHistoryDesBean.setHistory_id(FormatUtil.getStringDateYmdHms(System.currentTimeMillis()));
            bonusHistoryDesBean.setBonusHistoryDes(mBonusMsg);
            PrefereUtil.updateBonusDesHistoryDate(bonusHistoryDesBean);

            // A count of 0 is refused here because every pay callback divides the paid amount by
            // mNums.
            mNums = Integer.valueOf(mNumEt.getText().toString().trim());
            if (mNums == 0) {
                showDialogOneButton("请输入优惠券个数");
                return;
            }
            // mAmount only feeds notifyDataWithBonus; the amount actually sent comes back from the
            // dialog callbacks as a string.
            mAmount = Double.valueOf(mAmountEt.getText().toString().trim());
            // The white panel is hidden while the dialog shows; onPayDialogDismiss brings it back.
            hideContentBg();
            mPayDialog = new PayDialog();
            mPayDialog.initPayDialog(getActivity());
            // Uses the latest value from getCoupon, "0.00" if none has arrived; later values reach
            // the dialog through getCoupon.
            mPayDialog.setCoupon(coupon);
            mPayDialog.show();
            // Each pay callback stores the chosen amount and key in payment_amount and payType for
            // the success handler, then sends the same request with the password hashed by
            // MD5Utils.getMd5ByThree. Only onPayDialogByWl takes the money type from is_qrcode,
            // "3" for coupons and "4" for QR codes, instead of mMoneyType.
            mPayDialog.setOnActionClickListener(new PayDialog.OnActionClickListener() {
                @Override
                public void onPayDialogByWl(String password, String is_key, String amount) {
                    payment_amount = amount;
                    payType = is_key;
                    if (mPresenter != null) {
                        // The per-coupon amount is the paid total divided by the count in float,
                        // e.g. "10" over 3 gives "3.3333333". With an empty amount,
                        // Float.parseFloat throws. mNums is above zero only if the input was; a
                        // count of 0 is turned away before the dialog opens.
                        mPresenter.sendCashCouponByWl(mBonusType, "" + mNums, ""
                                        + Float.parseFloat(payment_amount) / mNums,
                                is_qrcode.equals("0") ? "3" : "4", mExpireTime,
                                mGradeGroupId, mGradeGroupSubId, mBonusMsg, shopAddress,
                                payType, MD5Utils.getMd5ByThree(password),
                                is_qrcode, "" + latitude,
                                "" + longitude, mIsFocus);
                    }
                }

                // Same request as the callback above, but with mMoneyType as the money type.
                @Override
                public void onPayDialogByMonRes(String password, String is_key, String amount) {
                    payment_amount = amount;
                    payType = is_key;
                    if (mPresenter != null) {
                        mPresenter.sendCashCouponByWl(mBonusType, "" + mNums, ""
                                        + Float.parseFloat(payment_amount)
                                        / mNums,
                                mMoneyType, mExpireTime,
                                mGradeGroupId, mGradeGroupSubId, mBonusMsg, shopAddress,
                                payType, MD5Utils.getMd5ByThree(password),
                                is_qrcode, "" + latitude,
                                "" + longitude, mIsFocus);
                    }
                }

                @Override
                public void onPayDialogByWx(String password, String is_key, String amount) {
                    payment_amount = amount;
                    payType = is_key;

                    if (mPresenter != null) {
                        mPresenter.sendCashCouponByWl(mBonusType, "" + mNums, ""
                                        + Float.parseFloat(payment_amount)
                                        / mNums,
                                mMoneyType, mExpireTime,
                                mGradeGroupId, mGradeGroupSubId, mBonusMsg, shopAddress, payType,
                                MD5Utils.getMd5ByThree(password),
                                is_qrcode, "" + latitude,
                                "" + longitude, mIsFocus);
                    }
                }

                @Override
                public void onPayDialogByAli(String password, String is_key, String amount) {
                    payment_amount = amount;
                    payType = is_key;

                    if (mPresenter != null) {
                        mPresenter.sendCashCouponByWl(mBonusType, "" + mNums, ""
                                        + Float.parseFloat(payment_amount)
                                        / mNums,
                                mMoneyType, mExpireTime,
                                mGradeGroupId, mGradeGroupSubId, mBonusMsg, shopAddress, payType,
                                MD5Utils.getMd5ByThree(password),
                                is_qrcode, "" + latitude,
                                "" + longitude, mIsFocus);
                    }
                }

                @Override
                public void onPayDialogDismiss() {
                    LogUtil.d(TAG, "onPayDialogDismiss");
                    showContentBg();
                }
            });
            // Hands the parsed amount, count and the current type choices to the dialog after its
            // listener is in place.
            mPayDialog.notifyDataWithBonus(mAmount,

                    mMoneyType, is_qrcode, mBonusType, mNums, true);
        }
    }

    /**
     * Releases the dialog kept from the last send; when no send reached the dialog, nothing is
     * done.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPayDialog != null) {
            mPayDialog.toNull();
        }
    }

    /**
     * Handles only an OK result for request code 0. The label changes only for a non-empty
     * shopAddress, but the coordinates are always replaced and fall back to 0.0 when the extras
     * are absent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            mAddress = data.getStringExtra("address");
            shopAddress = data.getStringExtra("shopAddress");
            if (!TextUtils.isEmpty(shopAddress)) mAddressTv.setText(shopAddress);
            latitude = data.getDoubleExtra("latitude", 0.0);
            longitude = data.getDoubleExtra("longitude", 0.0);
        }
    }

    @Override
    protected BonusBottomPresenter createPresenter() {
        return new BonusBottomPresenter();
    }


    /**
     * The message is ignored; the base class's loading dialog is shown.
     */
    @Override
    public void showLoading(String msg) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * Latest auth status, null until the first answer; while it is null or has no data, the rules
     * click shows a refresh prompt. It is replaced on success while the host is alive, and on
     * failure only for errCode 0 with data.
     */
    private GetAuthStatusReturnBean getauthstatusreturnbean;

    //刷新历史数据
    public void refreshHistoryDesData() {
        // Rebuilds the chip row from preferences; all current chips are removed first, so repeated
        // calls after a delete do not duplicate entries.
        final List<BonusHistoryDesBean> mList = PrefereUtil.getBonusDesHistoryDate();
        llt_history_des.removeAllViewsInLayout();
        if (JudgeArrayUtil.isHasData(mList)) {
            for (final BonusHistoryDesBean dt : mList) {
                // Inflated without a parent, so layout params and the 5dp right margin are set by
                // hand.
                final TextView v = (TextView) getLayoutInflater().inflate(R.layout.history_des_view, null);

                int dt10 = getResources().getDimensionPixelOffset(R.dimen.dp_10);
                int dt5 = getResources().getDimensionPixelOffset(R.dimen.dp_5);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.rightMargin = dt5;
                layoutParams.gravity = Gravity.CENTER;
                v.setLayoutParams(layoutParams);


                v.setText(dt.getBonusHistoryDes());
                // The tag holds the history id; the click lookup and the delete in onDrag both
                // read it.
                v.setTag(dt.getHistory_id());

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finds the entry whose id is the same object as this chip's tag and
                        // copies its text into the message box.
                        for (BonusHistoryDesBean bhdb : mList) {
                            if (bhdb.getHistory_id() == v.getTag()) {
                                mMsgEt.setText(bhdb.getBonusHistoryDes());
                            }
                        }
                    }
                });
                // A long press starts a drag with the chip itself as local state, hides the
                // original, vibrates even if haptics are off globally, and slides in the delete
                // area; onDrag later deletes the chip or shows it again. Returning true consumes
                // the press, so no click follows.
                v.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        temporaryView = view;
                        temporaryView.setVisibility(View.INVISIBLE);
                        temporaryView.startDragAndDrop(
                                null,
                                new View.DragShadowBuilder(temporaryView),
                                temporaryView,
                                0);
                        temporaryView.performHapticFeedback(0, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                        delViewShow();

                        return true;
                    }

                });
                llt_history_des.setPadding(0, dt10, 0, 0);
                llt_history_des.addView(v);
                // The delete area listens for the drag; it is attached only when at least one chip
                // exists.
                v_del.setOnDragListener(this);
            }
        }
    }

    /**
     * Set by the pay dialog callbacks just before the send request, and read by the success
     * handler to choose the payment path and fill the result screens.
     */
    private String payment_amount;
    private String payType;


    @Override
    public void onSendCashCouponByWlSuccess(WeChatBean weChatBean) {
        if (weChatBean != null) {

            // The same values also go into mCache, and most branches below read them back from
            // there rather than from the fields.
            mCache.put("PAY_TYPE", "bonusBottom");
            mCache.put("NOW_TIME", TimeUtils.getNowString());
            mCache.put("PAYMENT_AMOUNT", payment_amount);
            mCache.put("PAYTYPE", payType);
            mCache.put("MNUMS", String.valueOf(mNums));
            mCache.put("IS_QRCODE", String.valueOf(is_qrcode));

            // Coupon delivery branches on payType; QR code delivery always goes straight to the
            // success screen with the trade number.
            if (is_qrcode.equals("0")) {
                //检测支付方式。
                switch (payType) {
                    // "0" pays through PayUtil.payAli with the returned URL; the success screen
                    // opens only from its onSuccess callback, and cancel or error show a dialog.
                    case "0":
                        PayUtil.payAli(getActivity(), weChatBean.data.getUrl(), new IPay.Callback() {
                            @Override
                            public void onSuccess() {
                                String time = mCache.getAsString("NOW_TIME");
                                String paymentAmount = mCache.getAsString("PAYMENT_AMOUNT");
                                String paymentType = mCache.getAsString("PAYTYPE");
                                String mnums = mCache.getAsString("MNUMS");
                                RedEnvelopesSendsuccessActivity.start(getContext(), time, paymentAmount, paymentType, mnums, is_qrcode, null);
                            }

                            @Override
                            public void onCancel() {
                                showDialogOneButton("支付取消");
                            }

                            @Override
                            public void onError(int errcode, String errmsg) {
                                showDialogOneButton(errmsg);
                            }
                        });
                        break;
                    case "1":
                        // "1" turns the returned URL's query string into JSON with getJson and
                        // hands it to PayUtils with "27".
                        PayUtils.getInstance().toPay(getActivity(), "27", getJson(weChatBean.data.getUrl()));
                        break;
                    // "3" and "4" need no payment step here: "4" opens the success screen using
                    // the payment_amount field, and "3" opens the number screen with the trade
                    // number and 0.
                    case "3":
                    case "4":
                        String time = mCache.getAsString("NOW_TIME");
                        if (payType.equals("4")) {
                            String paymentType = mCache.getAsString("PAYTYPE");
                            String mnums = mCache.getAsString("MNUMS");
                            RedEnvelopesSendsuccessActivity.start(getContext(), time, payment_amount, paymentType, mnums, is_qrcode, null);
                        } else {
                            String paymentAmount = mCache.getAsString("PAYMENT_AMOUNT");
                            RedEnvelopesSendSuccessNormberActivity.start(mContext, time, paymentAmount, weChatBean.data.getOut_trade_no(), 0);

                        }
                        break;
                }
            } else {
                String time = mCache.getAsString("NOW_TIME");
                String paymentAmount = mCache.getAsString("PAYMENT_AMOUNT");
                String paymentType = mCache.getAsString("PAYTYPE");
                String mnums = mCache.getAsString("MNUMS");
                RedEnvelopesSendsuccessActivity.start(getContext(), time, paymentAmount, paymentType, mnums, is_qrcode, weChatBean.data.getOut_trade_no());
            }
            // Runs for every non-null response, including a payType with no matching case: the
            // panel hides and the pay dialog closes.
            mOnBottonListener.onHide();
            if (mPayDialog != null) {
                mPayDialog.dismiss();
            }
        }
    }

    @Override
    public void onSendCashCouponByWlFailure(int errCode, String msg) {
        // Error code 4 is a wrong password: the typed digits are cleared, OK lets the user retry
        // in the same dialog, and cancel opens the register screen in forgot-payment-password
        // mode. Other codes show the server message.
        if (errCode == 4) {
            if (mPayDialog != null) {
                mPayDialog.deletePwdContentAll();
            }
            showDialog("密码不正确",
                    new OnDialogClickListener() {
                        @Override
                        public void cancelClick(DialogInterface dialog) {
                            RegisterActivity.start(mContext, "forgot_pay_password");
                        }

                        @Override
                        public void okClick(DialogInterface dialog) {
                        }
                    }).setBtnOkTxt("请重试").setBtnCancelTxt("忘记密码");
        } else {
            showDialogOneButton(msg);
        }
    }

    @Override
    public void onGetAuthStatusSuccess(GetAuthStatusReturnBean getAuthStatusReturnBean) {
        // The result is ignored when the host is missing or finishing.
        if (mActivity != null && !mActivity.isFinishing()) {

            this.getauthstatusreturnbean = getAuthStatusReturnBean;

            if (getAuthStatusReturnBean != null && getAuthStatusReturnBean.getmData() != null && JudgeStringUtil.isHasData(getAuthStatusReturnBean.getmData().getRule_id())) {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to a
                // 10dp square first; with no bounds the dot would have no size.
                Drawable drawable = getResources().getDrawable(R.drawable.icon_common_red_point);
                drawable.setBounds(0, 0, ScreenUtil.dipToPx(mActivity, 10), ScreenUtil.dipToPx(mActivity, 10));
                mTvSetRules.setCompoundDrawables(null, null, drawable, null);
            } else {
                mTvSetRules.setCompoundDrawables(null, null, null, null);
            }

            // Same red dot on the cover button when the status reports a cover.
            if (getAuthStatusReturnBean != null && getAuthStatusReturnBean.getmData() != null && getAuthStatusReturnBean.getmData().isCover()) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_common_red_point);
                drawable.setBounds(0, 0, ScreenUtil.dipToPx(mActivity, 10), ScreenUtil.dipToPx(mActivity, 10));
                mTvSetEnvelopesCover.setCompoundDrawables(null, null, drawable, null);
            } else {
                mTvSetEnvelopesCover.setCompoundDrawables(null, null, null, null);
            }

        }

    }

    @Override
    public void onGetAuthStatusFailure(int errCode, String msg, String data) {
        // Failure always clears both dots. Only errCode 0 with data replaces the stored status,
        // parsing it with audit status forced to -1 and filling an empty content with the error
        // message.
        mTvSetRules.setCompoundDrawables(null, null, null, null);
        mTvSetEnvelopesCover.setCompoundDrawables(null, null, null, null);
        if (errCode == 0) {
            if (JudgeStringUtil.isHasData(data)) {
                getauthstatusreturnbean = new Gson().fromJson(data, GetAuthStatusReturnBean.class);
                if (getauthstatusreturnbean.getmData() != null) {
                    getauthstatusreturnbean.getmData().setAuditStatus(-1);
                    if (JudgeStringUtil.isEmpty(getauthstatusreturnbean.getmData().getContent())) {
                        getauthstatusreturnbean.getmData().setContent(msg);
                    }
                }
            }
        }
    }

    /**
     * Coupon value shown in the pay dialog; "0.00" until getCoupon supplies one.
     */
    private String coupon = "0.00";

    @Override
    public void getCoupon(String coupon) {

        // Also pushed into an open dialog, so a value that arrives after the dialog is shown still
        // appears.
        this.coupon = coupon;
        if (mPayDialog != null) {
            mPayDialog.setCoupon(this.coupon);
        }

    }

    /**
     * Last Y from ACTION_DRAG_LOCATION, read at drag end; 0 means no location was seen, which
     * counts as not deleting.
     */
    float y = 0f;

    @Override
    public boolean onDrag(View v, DragEvent event) {
        Log.w("BLUE", "view name:" + v.getClass().getSimpleName());
        // Returns true for every event; returning true on ACTION_DRAG_STARTED is what keeps v_del
        // receiving the rest of the drag.
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                Log.i("BLUE", "开始拖拽");
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                Log.i("BLUE", "拖拽的view进入监听的view时");
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                y = event.getY();
                Log.i("BLUE", "滑动的时候 Y=" + event.getY());
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                Log.i("BLUE", "拖拽的view离开监听的view时");
                break;

            case DragEvent.ACTION_DROP:
                Log.i("BLUE", "释放的时候 Y=" + y);
                break;

            case DragEvent.ACTION_DRAG_ENDED:
                // The delete threshold is the real screen height minus 64dp and the navigation
                // bar. If the screen is 2340px, 64dp is 168px and the bar is 126px, delY is 2046:
                // a last Y of 2100 deletes the chip, 1500 restores it.
                float delY = AppUtil.getScreenRealHeight() - getResources().getDimensionPixelOffset((R.dimen.dp_64)) - AppUtil.getNavigationBarHeight(getActivity());
                // y holds the last ACTION_DRAG_LOCATION value, and only drags over v_del (the view
                // this listener is set on) report one. y is reset when a drag ends, so a later
                // drag does not see the Y from an earlier one.
                if (!(y < delY)) {
                    // Rebuilds a bean from the chip's tag and text, removes the matching entry
                    // from preferences and rebuilds the chips, so the hidden chip is discarded
                    // instead of shown again.
                    String tag = ViewUtils.getTag(temporaryView);
                    String hint = ((TextView) temporaryView).getText().toString();
                    BonusHistoryDesBean bonusHistoryDesBean = new BonusHistoryDesBean();
                    bonusHistoryDesBean.setHistory_id(tag);
                    bonusHistoryDesBean.setBonusHistoryDes(hint);
                    PrefereUtil.delBonusDesHistoryDate(bonusHistoryDesBean);
                    refreshHistoryDesData();
                    delViewHide();
                } else {
                    // Otherwise the hidden chip becomes visible in its old place.
                    temporaryView.setVisibility(View.VISIBLE);
                    delViewHide();
                }
                temporaryView.destroyDrawingCache();
                y = 0f;
                Log.i("BLUE", "结束拖拽");
                break;
        }
        return true;
    }

    /**
     * Slides the delete area up from the bottom edge in 100 ms and makes it VISIBLE only when the
     * animation ends.
     */
    private void delViewShow() {
        Animation showAction = new TranslateAnimation(0, 0, AppUtil.getScreenRealHeight(), 0);
        showAction.setDuration(100);
        showAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v_del.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v_del.startAnimation(showAction);
    }

    /**
     * Slides the delete area down off the screen in 500 ms, with a 1px sideways shift, and sets it
     * GONE when the animation ends.
     */
    private void delViewHide() {
        Animation hiddenAction = new TranslateAnimation(0, 1, 0, AppUtil.getScreenRealHeight());
        hiddenAction.setDuration(500);
        hiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v_del.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v_del.startAnimation(hiddenAction);
    }


    /**
     * Must be called before the close button or a successful send uses the listener.
     */
    public void setOnBottonListener(OnBottonListener onBottonListener) {
        mOnBottonListener = onBottonListener;
    }

    /**
     * Turns a query string into a flat JSON object with every value as a string; "a=1&b=2" becomes
     * {"a":"1", "b":"2"}.
     */
    public String getJson(String url) {

        String[] s = url.split("&");
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < s.length; i++) {
            // Only the first two parts of each pair are used, so in "k=v=w" the "=w" is dropped.
            String[] s1 = s[i].split("=");

            // Each pair is first written with commas as placeholders, then char 44 (comma) becomes
            // char 34 (double quote), giving "a":"1". Commas in a key or value would also turn
            // into quotes.
            String s2 = String.format(",%s,:,%s,", s1[0], s1[1]);
            s2 = s2.replace((char) 44, (char) 34);
            list.add(s2);
        }
        // List.toString joins the pairs as [p1, p2]; its comma separators survive because the
        // quote swap ran on each pair before joining.
        String jsonString = list.toString();
        // Char 91 and 93, the square brackets, become 123 and 125, the curly braces that close the
        // JSON object.
        jsonString = jsonString.replace((char) 91, (char) 123);
        jsonString = jsonString.replace((char) 93, (char) 125);


        Log.d(TAG, "getJson:  = " + jsonString);
        return jsonString;
    }

}
