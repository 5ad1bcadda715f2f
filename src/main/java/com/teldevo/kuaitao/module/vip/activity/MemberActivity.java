/*
 * Shows the advertising membership screen and hands the chosen purchase to a payment dialog.
 * onCreate binds views, registers the radio-group listener, covers the content with a skeleton and
 * asks the presenter for the personal VIP detail, and either callback hides the skeleton. A
 * success labels the three category buttons from the first three vip entries and checks the first.
 * That runs onCheckedChanged, which picks the vip and userData entries at the same index, redraws
 * the header and builds or refreshes both lists. Service-type clicks mark one item as opening, and
 * the pay button reads that item plus the checked button's tag.
 */
package com.teldevo.kuaitao.module.vip.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ethanhua.skeleton.SkeletonScreen;
import com.example.x5.BrowserActivity;
import com.jaychan.library.view.RoundTextView;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.PersonalVipDetail;
import com.teldevo.kuaitao.dialog.MemberPayVipDialog;
import com.teldevo.kuaitao.module.vip.adapter.MenBerTypeAdapter;
import com.teldevo.kuaitao.module.vip.adapter.MenBerTypePrivilegeAdapter;
import com.teldevo.kuaitao.module.vip.presoncenter.MemberPresenter;
import com.teldevo.kuaitao.module.vip.view.MemberView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.skeleton.Skeleton;
import com.teldevo.kuaitao.utils.StringUtils;
import com.teldevo.kuaitao.view.CancelSlideRecycleViewLayoutManager;

//广告会员
public class MemberActivity extends MvpActivity<MemberView, MemberPresenter> implements MemberView,
        View.OnClickListener, RadioGroup.OnCheckedChangeListener, MenBerTypeAdapter.OnMenBerTypeListener {

    @BindView(R.id.rb_member_marketing)
    RadioButton mRbMemberMarketing;//市场营销类
    @BindView(R.id.rb_member_service)
    RadioButton mRbMemberService;//服务类
    @BindView(R.id.rb_member_brand)
    RadioButton mRbMemberBrand;//品牌类
    @BindView(R.id.rg_member)
    RadioGroup mRgMember;
    @BindView(R.id.rv_member_service_select)
    RecyclerView mRvMemberServiceSelect;
    @BindView(R.id.tv_fragment_code)
    TextView mTvFragmentCode;//广告会员代码
    @BindView(R.id.rv_member_advertising_privilege)
    RecyclerView mRvMemberAdvertisingPrivilege;
    @BindView(R.id.tv_member_goto_pay)
    TextView mTvMemberGotoPay;//去支付按钮
    @BindView(R.id.rbtn_member)
    RadioButton mRbtnMember;//会员协议选择按钮
    @BindView(R.id.ll_vip_menber_top_01)
    LinearLayout mLlVipMenberTop_01;//未开通前头部区域
    @BindView(R.id.iv_vip_menber_top_01)
    ImageView mIvVipMenberTop_01;//未开通前的背景图片
    @BindView(R.id.iv_menber_head_portrait_01)
    ImageView mIvMenberHeadPortrait_01;//头像
    @BindView(R.id.iv_menber_tips_icon_01)
    ImageView mIvMenberTipsIcon_01;//会员等级图片
    @BindView(R.id.tv_menber_tips_01)
    TextView mTvMenberTips_01;//开通面谈大文本
    @BindView(R.id.tv_menber_shop_name_01)
    TextView mTvMenberShopName_01;//显示店铺名称
    @BindView(R.id.tv_menber_describe_01)
    TextView mTvMenberDescribe_01;//显示开通描述
    @BindView(R.id.tv_menber_date_time_01)
    TextView mTvMemberDateTime_01;//显示开通时间
    @BindView(R.id.ll_vip_menber_top_02)
    LinearLayout mLlVipMenberTop_02;//已开通后头部区域
    @BindView(R.id.iv_menber_title_day_tips_close_02)
    ImageView mIvMenberHeadPortrait_02;//头像
    @BindView(R.id.iv_vip_menber_top_02)
    ImageView mIvVipMenberTop_02;//开通后的背景图
    @BindView(R.id.iv_menber_tips_icon_02)
    ImageView mIvMenberTipsIcon_02;//会员等级图片
    @BindView(R.id.tv_menber_level_02)
    TextView tv_menber_level_02;//会员等级
    @BindView(R.id.tv_menber_shop_name_02)
    TextView mTvMenberShopName_02;//显示店铺名称
    @BindView(R.id.tv_menber_describe_02)
    TextView mTvMenberDescribe_02;//显示开通描述
    @BindView(R.id.tv_menber_date_time_02)
    TextView mTvMemberDateTime_02;//显示开通时间
    @BindView(R.id.layout_member_top_02)
    FrameLayout layout_member_top_02;//会员信息布局
    @BindView(R.id.layout_member_top_01)
    FrameLayout layout_member_top_01;//头部区域
    @BindView(R.id.tv_menber_title_big_02)
    TextView tv_menber_title_big_02;//钻石会员样式
    @BindView(R.id.tv_menber_title_time_tips_02)
    TextView tv_menber_title_time_tips_02;//时效提示
    @BindView(R.id.tv_menber_title_day_tips_02)
    RoundTextView tv_menber_title_day_tips_02;//天数
    @BindView(R.id.tv_ad_title_name)
    TextView tv_ad_title_name;//特权的名字

    /**
     * Placeholder over the content area, shown in onCreate before the request and hidden first
     * thing in both the success and failure callbacks.
     */
    private SkeletonScreen skeletonScreen;
    /**
     * Last response payload; it stays null until onSuccessed receives non-null data, and
     * onCheckedChanged and the pay button stop early while it is null.
     */
    private PersonalVipDetail.DataBean dataBean;
    /**
     * Vip entry for the checked category, at index 0, 1 or 2 of dataBean.getVip(); its type list
     * feeds the service list and its rule list feeds the privilege list.
     */
    private PersonalVipDetail.DataBean.VipBean vipBean;
    /**
     * The userData entry at the same index as vipBean, used by setUserInfo to fill and colour the
     * header.
     */
    private PersonalVipDetail.DataBean.UserDataBean userDataBean;
    /**
     * Created on the first category check and reused afterwards, so later switches only replace
     * their data.
     */
    private MenBerTypeAdapter menBerTypeAdapter;
    private MenBerTypePrivilegeAdapter menBerTypePrivilegeAdapter;
    public static final int REQUEST_CODE_OPEN_VIP=1020;

    //激活 activity 方法
    public static void start(Context context, int code) {
        // The context must be an Activity because it is cast for startActivityForResult; the code
        // goes both into the "REQUEST_CODE" extra and in as the request code, so the caller's
        // onActivityResult sees the same value.
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra("REQUEST_CODE", code);
        ((Activity) context).startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_member);

        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MemberActivity.this.onBackClick(view);
            }
        });
        titleText("广告服务");

        // Binding needs the content view set above, and intView needs the bound radio group. The
        // listener must be attached before intData because the response redraws the page only
        // through the check change it triggers. The skeleton goes up before the request so that
        // either callback can hide it.
        ButterKnife.bind(this);

        //组件初始化
        intView();
        //骨架屏显示
        skeletonScreen= Skeleton.bind((View) findViewById(R.id.llt_content))
                .load(R.layout.def_member)
                .duration(2000)
                .shimmer(false)
                .color(R.color.shimmer_color)
                .angle(0)//shimmer_angle
                .show();
        //网络数据初始化
        intData();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected MemberPresenter createPresenter() {
        // Reuses an existing presenter rather than creating a second one, so repeated calls return
        // the same instance.
        if(mPresenter==null)
            mPresenter=new MemberPresenter();
        return mPresenter;
    }
    //此方法绑定数据之前，必须先绑定监听器，否则不触发监听器
    private void intView() {
        mRgMember.setOnCheckedChangeListener(this);
    }

    private void intData() {
        // The result comes back through onSuccessed or onFailureed.
        mPresenter.getPersonalVipDetail();
    }
    //开通与未开通后的头部不同布局绘制
    private void setUserInfo() {
        // Both header variants are filled from userDataBean and dataBean, but the first layout is
        // hidden and only the second is shown. userDataBean must already be set, which
        // onCheckedChanged does before calling this.
        layout_member_top_01.setVisibility(View.GONE);
        MyFunc.displayImage(userDataBean.getVipBackground(),mIvVipMenberTop_01,R.drawable.bg_merben_top,R.drawable.bg_merben_top);
        MyFunc.displayImage(userDataBean.getHeadPortrait(),mIvMenberHeadPortrait_01);
        mTvMenberTips_01.setText(StringUtils.isEmptyValue(userDataBean.getTitle()));
        mTvMenberShopName_01.setText(StringUtils.isEmptyValue(userDataBean.getName()));
        mTvMenberDescribe_01.setText(StringUtils.isEmptyValue(userDataBean.getSubsetTitle()));
        mTvMemberDateTime_01.setText(StringUtils.isEmptyValue(userDataBean.getStatusX()));
        MyFunc.displayImage(dataBean.getMembershiplevel(),mIvMenberTipsIcon_01,R.drawable.default_loading_square_img_120,R.drawable.default_null_square_img_120);
        // Colours arrive as hex digits without the leading '#', so "FF6600" becomes "#FF6600"; a
        // value parseColor cannot read makes it throw IllegalArgumentException.
        mTvMenberTips_01.setTextColor(Color.parseColor("#"+userDataBean.getColor()));
        mTvMenberShopName_01.setTextColor(Color.parseColor("#"+userDataBean.getColor()));
        mTvMenberDescribe_01.setTextColor(Color.parseColor("#"+userDataBean.getColor()));
        mTvMemberDateTime_01.setTextColor(Color.parseColor("#"+userDataBean.getColor()));

        layout_member_top_02.setVisibility(View.VISIBLE);
        MyFunc.displayImage(userDataBean.getVipBackground(),mIvVipMenberTop_02,R.drawable.bg_merben_top,R.drawable.bg_merben_top);
        MyFunc.displayImage(userDataBean.getHeadPortrait(),mIvMenberHeadPortrait_02);
        mTvMenberShopName_02.setText(StringUtils.isEmptyValue(userDataBean.getName()));
        mTvMenberDescribe_02.setText(StringUtils.isEmptyValue(userDataBean.getSubsetTitle()));
        mTvMemberDateTime_02.setText(StringUtils.isEmptyValue(userDataBean.getStatusX()));
        MyFunc.displayImage(dataBean.getMembershiplevel(),mIvMenberTipsIcon_02,R.drawable.default_loading_square_img_120,R.drawable.default_null_square_img_120);
        tv_menber_level_02.setText(StringUtils.isEmptyValue(userDataBean.getLevel()));
        mTvMenberShopName_02.setTextColor(Color.parseColor("#"+userDataBean.getColor()));
        mTvMenberDescribe_02.setTextColor(Color.parseColor("#"+userDataBean.getColor()));
        mTvMemberDateTime_02.setTextColor(Color.parseColor("#"+userDataBean.getColor()));
        tv_menber_level_02.setTextColor(Color.parseColor("#"+userDataBean.getColor()));

        // The validity label is shown only when isHasData reports an experience name; otherwise it
        // is removed from the layout.
        if(JudgeStringUtil.isHasData(userDataBean.getExperience_name())){
            tv_menber_title_time_tips_02.setVisibility(View.VISIBLE);
            tv_menber_title_time_tips_02.setText(StringUtils.isEmptyValue(userDataBean.getExperience_name()));
        }else {
            tv_menber_title_time_tips_02.setVisibility(View.GONE);
        }

        // The day badge uses the main colour as its background and font_color for its text; for
        // example, colour "333333" with font_color "FFFFFF" gives white text on dark grey.
        if(JudgeStringUtil.isHasData(userDataBean.getExperience())){
            tv_menber_title_day_tips_02.setBackgroungColor(Color.parseColor("#"+userDataBean.getColor()));
            tv_menber_title_day_tips_02.setTextColor(Color.parseColor("#"+userDataBean.getFont_color()));
            tv_menber_title_day_tips_02.setVisibility(View.VISIBLE);
            tv_menber_title_day_tips_02.setText(StringUtils.isEmptyValue(userDataBean.getExperience()));
        }else {
            tv_menber_title_day_tips_02.setVisibility(View.GONE);
        }

        // This runs after the visibility branch, so the label gets the theme colour whether or not
        // it is shown.
        tv_menber_title_time_tips_02.setTextColor(Color.parseColor("#"+userDataBean.getColor()));
        tv_menber_title_big_02.setText(StringUtils.isEmptyValue(userDataBean.getTitle()));
        tv_menber_title_big_02.setTextColor(Color.parseColor("#"+userDataBean.getColor()));

    }
    //设置服务类型数据
    private void setServiceSelectRecycleView() {
        // Horizontal strip of service types for the checked category, called only while no adapter
        // exists yet.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvMemberServiceSelect.setLayoutManager(linearLayoutManager);
        menBerTypeAdapter = new MenBerTypeAdapter(vipBean.getVipType());
        mRvMemberServiceSelect.setAdapter(menBerTypeAdapter);
        // Clicks on a type come back to OnMenberTypeClick.
        menBerTypeAdapter.setOnMenBerTypeListener(this);
    }
    private void refreshServiceSelectRecycleView(PersonalVipDetail.DataBean.VipBean vipBean) {
        // A null category or an empty type list shows a refresh prompt and leaves the adapter's
        // previous items on screen.
        if (vipBean == null || JudgeArrayUtil.isEmpty(vipBean.getVipType())) {
            showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
            return;
        }
        this.vipBean=vipBean;
        menBerTypeAdapter.setNewData(vipBean.getVipType());
        menBerTypeAdapter.notifyDataSetChanged();
    }
    //设置广告特权
    private void setAdvertisingPrivilegeRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMemberAdvertisingPrivilege.setLayoutManager(linearLayoutManager);
        menBerTypePrivilegeAdapter = new MenBerTypePrivilegeAdapter(vipBean.getVipRule());
        // This replaces the linear manager set just above, so the manager that takes effect is
        // this one, with scrolling turned off for the privilege list.
        CancelSlideRecycleViewLayoutManager cancelSlideRecycleViewLayoutManager=
                new CancelSlideRecycleViewLayoutManager(this,LinearLayoutManager.VERTICAL);
        cancelSlideRecycleViewLayoutManager.setScrollEnabled(false);
        mRvMemberAdvertisingPrivilege.setLayoutManager(cancelSlideRecycleViewLayoutManager);
        mRvMemberAdvertisingPrivilege.setAdapter(menBerTypePrivilegeAdapter);
    }
    private void refreshAdvertisingPrivilegeRecycleView(PersonalVipDetail.DataBean.VipBean vipBean) {
        // Same guard as the service list but on the rule list; on failure the old privileges stay
        // visible.
        if (vipBean == null || JudgeArrayUtil.isEmpty(vipBean.getVipRule())) {
            showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
            return;
        }
        this.vipBean=vipBean;
        menBerTypePrivilegeAdapter.setNewData(vipBean.getVipRule());
        menBerTypePrivilegeAdapter.notifyDataSetChanged();
    }

    //网络数据处理层
    @Override
    public void onSuccessed(PersonalVipDetail personalVipDetail) {
        // Hidden before any null check, so the placeholder clears even when the payload is
        // missing.
        skeletonScreen.hide();
        if (personalVipDetail == null) { return; }
        PersonalVipDetail.DataBean data = personalVipDetail.getData();

        if (data == null) { return; }
        dataBean = data;
        // With fewer than three vip entries the buttons stay unlabeled and nothing is checked.
        // onCheckedChanged needs exactly three entries, so four or more label the buttons but draw
        // nothing else.
        if (data.getVip().size() >= 3) {
            // Each button's tag stores its card code, which the pay button reads back with
            // ViewUtils.getTag; the button text is the card name.
            mRbMemberMarketing.setTag(StringUtils.isEmptyValue(data.getVip().get(0).getCardCode()));
            mRbMemberMarketing.setText(StringUtils.isEmptyValue(data.getVip().get(0).getCardName()));
            mRbMemberService.setTag(StringUtils.isEmptyValue(data.getVip().get(1).getCardCode()));
            mRbMemberService.setText(StringUtils.isEmptyValue(data.getVip().get(1).getCardName()));
            mRbMemberBrand.setTag(StringUtils.isEmptyValue(data.getVip().get(2).getCardCode()));
            mRbMemberBrand.setText(StringUtils.isEmptyValue(data.getVip().get(2).getCardName()));
            // The code of the first type in the first category is shown as the starting value.
            mTvFragmentCode.setText(StringUtils.isEmptyValue(data.getVip().get(0).getVipType().get(0).getCode()));
            // This fires onCheckedChanged through the listener set in intView, which draws the
            // header and both lists. If the button is already checked, no change is reported and
            // nothing is redrawn.
            mRbMemberMarketing.setChecked(true);
        }


    }

    @Override
    public void onFailureed(int code,String msg) {
        // Shows the message in a one-button dialog; whatever was drawn earlier stays on screen.
        skeletonScreen.hide();
        showDialogOneButton(msg);
    }

    //用于广告主切换形式的数据绑定
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Requires exactly three vip entries and exactly three userData entries, because the three
        // buttons map to indexes 0, 1 and 2 of both lists.
        if(dataBean==null||dataBean.getVip()==null
                ||dataBean.getVip().size()!=3
                ||dataBean.getUserData()==null
                ||dataBean.getUserData().size()!=3)
            return;

        // The button text plus "特权" becomes the privilege title, so text "A" gives "A特权". An id
        // outside the three cases leaves vipBean and userDataBean unchanged.
        switch (checkedId) {
            case R.id.rb_member_marketing:
                vipBean=dataBean.getVip().get(0);
                userDataBean=dataBean.getUserData().get(0);
                tv_ad_title_name.setText(mRbMemberMarketing.getText().toString()+"特权");
                break;
            case R.id.rb_member_service:
                vipBean=dataBean.getVip().get(1);
                userDataBean=dataBean.getUserData().get(1);
                tv_ad_title_name.setText(mRbMemberService.getText().toString()+"特权");
                break;
            case R.id.rb_member_brand:
                vipBean=dataBean.getVip().get(2);
                userDataBean=dataBean.getUserData().get(2);
                tv_ad_title_name.setText(mRbMemberBrand.getText().toString()+"特权");
                break;
        }
        if(vipBean==null)
            return;
        //头部数据刷新
        setUserInfo();
        //服务类型刷新
        if (menBerTypeAdapter == null) {
            // The first check builds the adapters, and later checks refresh them with the new
            // category's lists.
            setServiceSelectRecycleView();
        }else {
            refreshServiceSelectRecycleView(vipBean);
        }
        //广告特权刷新
        if (menBerTypePrivilegeAdapter == null) {
            setAdvertisingPrivilegeRecycleView();
        }else {
            refreshAdvertisingPrivilegeRecycleView(vipBean);
        }
    }

    @Override
    public void OnMenberTypeClick(PersonalVipDetail.DataBean.VipBean.VipTypeBean vipTypeBean) {
        // The code label shows the clicked type. Every item in the current list is cleared before
        // the clicked one is marked, which leaves it as the only item carrying the opening flag.
        mTvFragmentCode.setText(vipTypeBean.getCode());
        for(PersonalVipDetail.DataBean.VipBean.VipTypeBean bean:menBerTypeAdapter.getData()){
            bean.setOpening(false);
        }
        vipTypeBean.setOpening(true);
        menBerTypeAdapter.notifyDataSetChanged();
    }


    /*                      dialog展示                  */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.tv_member_goto_pay, R.id.tv_member_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_member_goto_pay:
                // The agreement box must be ticked before any other check runs.
                if (!mRbtnMember.isChecked()) {
                    showDialogOneButton("请先勾选同意协议");
                    return;
                }
                // Loaded data and a non-empty type list are needed before anything can be bought.
                if (dataBean == null || menBerTypeAdapter == null || JudgeArrayUtil.isEmpty(menBerTypeAdapter.getData())) {
                    showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
                    return;
                }
                PersonalVipDetail.DataBean.VipBean.VipTypeBean vipTypeBean = null;
                // Takes the first item flagged as opening; that flag is set in OnMenberTypeClick.
                for (PersonalVipDetail.DataBean.VipBean.VipTypeBean vipTypeBeanLoop : menBerTypeAdapter.getData()) {
                    if (vipTypeBeanLoop.isOpening()) {
                        vipTypeBean = vipTypeBeanLoop;
                        break;
                    }
                }
                if (vipTypeBean == null) {
                    showDialogOneButton("请先进行选择服务类型");
                    return;
                }
                // The card code is the tag of whichever category button is checked; if none is
                // checked it stays empty.
                String cardCode = "";
                if (mRbMemberMarketing.isChecked()) {
                    cardCode = ViewUtils.getTag(mRbMemberMarketing);
                } else if (mRbMemberService.isChecked()) {
                    cardCode = ViewUtils.getTag(mRbMemberService);
                } else if (mRbMemberBrand.isChecked()) {
                    cardCode = ViewUtils.getTag(mRbMemberBrand);
                }
                // Passes the price, card code, discount id, opening time and an open type. The
                // open type is "2" when the first entry's status equals "会员服务：未开通" and "1" for any
                // other status.
                MemberPayVipDialog memberPayVipDialog = new MemberPayVipDialog(
                        vipTypeBean.getPrice(),
                        cardCode,vipTypeBean.getDiscountId()+"",
                        //开通类型按第一项会员状态是否为“未开通”区分
                        !dataBean.getUserData().get(0).getStatusX().equals("会员服务：未开通")?"1":"2",
                        vipTypeBean.getOpeningTime()+"");
                memberPayVipDialog.initDialog(this);
                memberPayVipDialog.show();
                break;
            case R.id.tv_member_user_agreement:
                // Opens the agreement page in the in-app browser with a loading title.
                BrowserActivity.launche(this,"正在加载",UrlConstant.RED_PACKAGE_AGREEMENT);
                break;
        }
    }

}
