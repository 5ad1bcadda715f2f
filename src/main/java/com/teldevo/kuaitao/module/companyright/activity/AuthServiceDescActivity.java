/*
 * Shows the auth service description screen. The user picks individual-business or enterprise
 * identity, reads the fee and agreement, and moves on to the manager identity step. Launch values
 * arrive through start as Intent extras and are read once in initView. After that, the radio group
 * drives idenType, the fee text and which banner set the presenter loads. Banner results come back
 * through the CompanyRightView callbacks and are bound into the image cycle view. The next step is
 * gated on the agreement toggle, whose state lives both in isSelected and in the enabled state of
 * btnFinish.
 */
package com.teldevo.kuaitao.module.companyright.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.x5.BrowserActivity;
import com.teldevo.kuaitao.LianwoApplication;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.BannerList;
import com.teldevo.kuaitao.bean.IndexAdsBean;
import com.teldevo.kuaitao.constants.GlobalConstant;
import com.teldevo.kuaitao.module.companyright.presenter.CompanyRightPresenter;
import com.teldevo.kuaitao.module.companyright.view.CompanyRightView;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.MyConstant;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.myview.OutlineProviderCircleView;
import com.teldevo.kuaitao.myview.banner.BannerInfo;
import com.teldevo.kuaitao.myview.banner.ImageCycleView;
import com.teldevo.kuaitao.utils.ScreenUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人与企业业务说明查看说明界面
 */
public class AuthServiceDescActivity extends MvpActivity<CompanyRightView, CompanyRightPresenter> implements CompanyRightView, RadioGroup.OnCheckedChangeListener {

    /**
     * These views are non-private because the binding class in this package assigns them directly.
     * They stay null until ButterKnife.bind runs in onCreate.
     */
    FrameLayout banner_root_layout;
    ImageCycleView mImageCycleView;
    RadioButton rbtHouseholds; //个体户
    RadioButton rbtEnterprise; //企业
    RadioGroup rgIdenAuth; //认证类型
    TextView tvAuthMissive; //认证公函
    TextView tvLoadTemp; //下载模板
    RelativeLayout rlDown;
    TextView tvAuditService; //审核服务费标题
    TextView tvAuditServiceMoney; //审核服务费金额
    RelativeLayout rlAuditService; //审核服务费布局
    TextView tvCompanyTip;
    TextView tvAfterCertification;
    RelativeLayout rlAfterCertification;
    TextView tvBlueV;
    TextView tvMarchentMessage;
    LinearLayout llExpediency;
    ImageView cbtCheck; //选中协议
    TextView tvToAgreement; //查看协议
    LinearLayout llProtocol; //选中协议布局
    Button btnFinish; //下一步

    /**
     * 认证使用类型
     */
    private int usingType;
    /**
     * 认证类型
     */
    private int authType;
    /**
     * 认证身份类型
     */
    private int idenType;
    /**
     * 证件ID
     */
    private String licenseId;
    /**
     * 订单编号号
     */
    private String order_no;

    private boolean isSelected = false; //是否选中协议

    /**
     * idenType is not passed in, because the screen starts on individual business and the user's
     * radio choice sets it. Missing int extras later default to 1 in initView.
     */
    public static void start(Context context, int usingType, int authType, String licenseId, String order_no) {
        Intent intent = new Intent(context, AuthServiceDescActivity.class);
        intent.putExtra("usingType", usingType);
        intent.putExtra("authType", authType);
        intent.putExtra("licenseId", licenseId);
        intent.putExtra("order_no", order_no);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_company_right);

        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick(view);
            }
        });
        titleText("认证服务");
        // Binding must follow setContentView, because it looks the views up in the inflated
        // layout. It must also come before initView, which uses those views.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        Intent intent = getIntent();
        usingType = intent.getIntExtra("usingType",1);
        authType = intent.getIntExtra("authType", 1);
        licenseId = intent.getStringExtra("licenseId");
        order_no = intent.getStringExtra("order_no");

        // The default is checked before the listener is attached, so onCheckedChanged does not
        // fire here. resetAuthIden is called directly instead to set the matching texts.
        rgIdenAuth.check(R.id.rbt_households);//默认为个体户认证
        resetAuthIden(usingType == GlobalConstant.using_type_pay, GlobalConstant.identifyStatus_households_auth);
        rgIdenAuth.setOnCheckedChangeListener(this);

        // isSelected, the checkmark's selected state and btnFinish's enabled state are flipped
        // together so they never disagree.
        cbtCheck.setOnClickListener(new View.OnClickListener() { //设置选中监听事件
            @Override
            public void onClick(View v) {
                isSelected = !isSelected;
                cbtCheck.setSelected(isSelected);
                btnFinish.setEnabled(isSelected);
            }
        });
    }

    private void initData() {
        // Requests the banner set for the default individual-business choice. onCheckedChanged
        // uses the same code for that choice and 7 for enterprise.
        mPresenter.getBannerList("8");
    }

    @Override
    protected CompanyRightPresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls return the same instance.
        if (mPresenter == null) {
            mPresenter = new CompanyRightPresenter();
        }
        return mPresenter;
    }

    /**
     * 重新设置认证身份
     */

    @Override
    public void onCheckedChanged(RadioGroup integer, int identifyStatus) {
        // The second argument is the ID of the checked button, compared against the two radio
        // button IDs; any other ID leaves state unchanged. Each switch resets the labels and
        // reloads the banner for that identity.
        boolean isPayUsing = usingType == GlobalConstant.using_type_pay; //是否是付费使用身份

        if (identifyStatus == R.id.rbt_households) {
            resetAuthIden(isPayUsing, GlobalConstant.identifyStatus_households_auth); //个体户认证的类型
            mPresenter.getBannerList("8");
        } else if (identifyStatus == R.id.rbt_enterprise) {
            resetAuthIden(isPayUsing, GlobalConstant.identifyStatus_enterprise_auth); //企业认证的类型
            mPresenter.getBannerList("7");
        }
    }

    /**
     * 重新设置认证身份及审核服务费显示
     *
     * @param isPayUsing
     * @param idenType
     */

    private void resetAuthIden(boolean isPayUsing, int idenType) {
        // Stores the chosen identity for the AuthIntentParam built in onClick, then sets the label
        // and fee texts. Enterprise with authType equal to auth_enterprise shows 600元/次, while
        // enterprise with any other authType shows 300元/次. Individual business always shows
        // 300元/次. When isPayUsing is false, the fee text is then overwritten with the free-trial
        // text in every case.
        this.idenType = idenType;
        if (idenType == GlobalConstant.identifyStatus_households_auth) { //重设个体户显示
            tvAuthMissive.setText("个体户认证公函");
            tvAuditService.setText("个体户审核服务费");
            tvAuditServiceMoney.setText("300元/次");
        } else { //重设企业显示
            tvAuthMissive.setText("企业认证公函");
            tvAuditService.setText("企业审核服务费");
            tvAuditServiceMoney.setText("300元/次");
            if (authType == GlobalConstant.auth_enterprise) { //企业认证
                { //重设企业认证审核服务费金额
                    tvAuditServiceMoney.setText("600元/次");
                }
            }
        }
        if (!isPayUsing) {//免费体验服务，没有审核服务费
            tvAuditServiceMoney.setText("30天免费体验");
        }

    }

    //绑定banner图片列表
    private void bindBanner(List<IndexAdsBean.DataListBean> list) {
        // A list without data leaves the banner container untouched, so it keeps whatever
        // visibility it already had.
        if (JudgeArrayUtil.isHasData(list)) {
            List<BannerInfo> infos = new ArrayList<>();
            // Copies the title, image URL and click URL of each entry into a BannerInfo, keeping
            // list order.
            for (int i = 0; i < list.size(); i++) {
                BannerInfo bannerInfo = new BannerInfo();
                String title = list.get(i).getTitle();
                String img_url = list.get(i).getBannerpic();
                String click_url = list.get(i).getBannerurl();
                bannerInfo.title = title;
                bannerInfo.imgUrl = img_url;
                bannerInfo.clickUrl = click_url;

                infos.add(bannerInfo);
            }
            banner_root_layout.setVisibility(View.VISIBLE);
            mImageCycleView.setImageResources(infos, new ImageCycleView.ImageCycleViewListener() {

                @Override
                public void displayImage(String imageURL, ImageView imageView) {
                    MyFunc.displayImage(imageURL, imageView, R.drawable.default_loading_rectangle_img_1100, R.drawable.default_null_rectangle_img_1100);
                }

                @Override
                public void onImageClick(BannerInfo info, int postion, View imageView) {
                    // Tapping a banner opens its click URL in the in-app browser, titled with the
                    // banner title.
                    BrowserActivity.launche(AuthServiceDescActivity.this, info.title, info.clickUrl);
                }
            });

            //设置图片圆角角度
            banner_root_layout.setOutlineProvider(new OutlineProviderCircleView(ScreenUtil.dipToPx(LianwoApplication.instance, 8)));
            // Clipping to the outline applies the 8dp rounded corners from the provider to the
            // banner content.
            banner_root_layout.setClipToOutline(true);
        }

    }

    //控件点击事件
    public void onClick(View view) {
        // Guards against repeated taps before any branch runs.
        ViewUtils.forbidDoubleClick(view);
        switch (view.getId()) {
            case R.id.btn_finish: //进入下一步操作
                // Without the agreement selected, the tap does nothing. With it, the current
                // identity and launch values are passed on, and this screen is finished so back
                // does not return here.
                if (isSelected) { //下一步
                    ManagerIdenEditActivity.start(this, new AuthIntentParam(usingType, authType, idenType, licenseId, order_no));
                    finish();

                }
                break;

            case R.id.tv_load_temp: //下载模板
                // Assigned exactly once in each branch, so the dialog's anonymous listener can
                // capture it as effectively final.
                String fileName;
                // Sale auth downloads the seller template; every other auth type gets the company
                // template.
                if (authType == GlobalConstant.auth_sale) {
                    fileName = "lianwo_template_seller.png";
                } else {
                    fileName = "lianwo_template_company.png";
                }
                showDialog("\n是否下载到本地目录？\n\n路径：SDCard/" + MyConstant.DOWNLOAD_DIR_NAME + fileName + "\n", new OnDialogClickListener() {
                    @Override
                    public void okClick(DialogInterface dialog) {
                        AuthServiceDescActivity.this.showToast("下载成功");
                        // Copies the bundled asset into the download directory, then broadcasts a
                        // media scan request for the new file's URI.
                        String destPath = MyConstant.DOWNLOAD_DIR + fileName;
                        Tools.copyAssetsToSDCard(AuthServiceDescActivity.this, fileName, destPath);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(destPath));
                        intent.setData(uri);
                        AuthServiceDescActivity.this.sendBroadcast(intent);
                    }

                    @Override
                    public void cancelClick(DialogInterface dialog) {

                    }
                });

                break;

            case R.id.tv_to_agreement: //查看协议

                // The agreement URL follows the radio button currently checked. If neither is
                // checked, nothing opens.
                if (rbtHouseholds.isChecked()) { //个体户
                    BrowserActivity.launche(AuthServiceDescActivity.this, "正在加载", UrlConstant.PAY_AUTH_AGREEMENT);
                } else if (rbtEnterprise.isChecked()) { //企业
                    BrowserActivity.launche(AuthServiceDescActivity.this, "正在加载", UrlConstant.COMPANY_AGREEMENT);
                }

                break;
        }
    }


    @Override
    public void onLoadBannerListSuccess(BannerList data) {
        // Null data or an empty list skips binding and leaves the current banner in place.
        if (data != null && !JudgeArrayUtil.isEmpty(data.getDataList())) {
            bindBanner(data.getDataList());
        }
    }

    @Override
    public void onLoadBannerListFailure(int code, String message) {
        // Load failures are shown to the user in a one-button dialog carrying the reported
        // message.
        showDialogOneButton(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // pushImageCycle is called only if the banner view is still bound.
        if (mImageCycleView != null) {
            mImageCycleView.pushImageCycle();
        }
    }

    /**
     * Left empty, so this screen shows no loading indicator while banners load.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
