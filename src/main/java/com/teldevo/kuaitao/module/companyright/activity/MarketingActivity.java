/*
 * Lets a member edit marketing settings: up to five banner images, each with a click link, plus
 * one or two shop names and shop links, and saves them to the server as three JSON strings through
 * the presenter. Startup is a chain: onCreate asks the presenter for auth status, and that
 * callback reads the VIP level, sends non-members to the membership page, or requests the saved
 * data and shows the sections the level allows. Level 0 hides the banners, level 1 shows three
 * banner pages and one shop pair, and level 2 shows five pages and two pairs. A banner image goes
 * through camera or gallery, a 3:1 crop, scaling and a direct upload, and lands on the pager page
 * that is showing when the upload returns. Each banner ImageView's tag holds the server upload id,
 * which both the restore code and the save handler use as the image's identity.
 */
package com.teldevo.kuaitao.module.companyright.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.bean.GetMarketingDataReturnBean;
import com.teldevo.kuaitao.bean.UploadPicBean;
import com.teldevo.kuaitao.bean.resp.CommonResp;
import com.teldevo.kuaitao.bean.resp.UploadFileResp;
import com.teldevo.kuaitao.module.companyright.adapter.MyViewAdapter;
import com.teldevo.kuaitao.module.companyright.presenter.MarketingPresenter;
import com.teldevo.kuaitao.module.companyright.view.MarketingView;
import com.teldevo.kuaitao.module.vip.activity.MemberActivity;
import com.teldevo.kuaitao.mybean.MarketingImgBean;
import com.teldevo.kuaitao.mybean.MarketingShopNameBean;
import com.teldevo.kuaitao.mybean.MarketingShopUrlBean;
import com.teldevo.kuaitao.mydialog.SelectImageDialog;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.RegexManager;
import com.teldevo.kuaitao.myutil.SelectImageUtil;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.myview.WrapContentHeightViewPager;
import com.teldevo.kuaitao.preference.UserController;
import com.soundcloud.android.crop.Crop;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 营销转化设置页面
 */
public class MarketingActivity extends MvpActivity<MarketingView, MarketingPresenter> implements MarketingView {
    /**
     * Index of the pager page now shown, set by MyOnPageChangeListener and read by upLoadFile to
     * choose which banner slot gets an uploaded image; starts at 0 to match setCurrentItem(0).
     */
    private int currIndex = 0;//当前页码
    /**
     * Container of the whole banner section, hidden for level 0 and shown for levels 1 and 2.
     */
    @BindView(R.id.banner_layout)
    public LinearLayout banner_layout;
    /**
     * Hint text set from the VIP level, telling the user whether three or five banner images are
     * allowed.
     */
    @BindView(R.id.tv_count_tips)
    public TextView tv_count_tips;
    //ViewPager相关
    @BindView(R.id.vp_viewPager)
    public WrapContentHeightViewPager vp_viewPager;//会随着子布局的高度，动态改变本身的高度
    /**
     * Pages handed to MyViewAdapter; built in initViewpager with three entries for level 1 and
     * five for level 2.
     */
    private ArrayList<View> viewList;//ViewPager的数组
    //ViewPager中布局的控件
    private ImageView iv_banner_01;
    /**
     * Each numbered group of four controls (banner image, placeholder logo, upload button, link
     * field) is filled by the matching mapViewN from one inflated page; all stay null until
     * initViewpager runs, which happens only for levels 1 and 2.
     */
    private ImageView iv_marketing_top_banner_default_logo_01;
    private TextView tv_upload_banner_01;
    private EditText et_url_banner_01;
    private ImageView iv_banner_02;
    private ImageView iv_marketing_top_banner_default_logo_02;
    private TextView tv_upload_banner_02;
    private EditText et_url_banner_02;
    private ImageView iv_banner_03;
    private ImageView iv_marketing_top_banner_default_logo_03;
    private TextView tv_upload_banner_03;
    private EditText et_url_banner_03;
    private ImageView iv_banner_04;
    private ImageView iv_marketing_top_banner_default_logo_04;
    private TextView tv_upload_banner_04;
    private EditText et_url_banner_04;
    private ImageView iv_banner_05;
    private ImageView iv_marketing_top_banner_default_logo_05;
    private TextView tv_upload_banner_05;
    private EditText et_url_banner_05;

    /**
     * First shop name and link row, shown for every level that reaches the layout step.
     */
    @BindView(R.id.layout_et_data_01)
    public LinearLayout layout_et_data_01;
    @BindView(R.id.et_name_01)
    public EditText et_name_01;
    @BindView(R.id.et_url_01)
    public EditText et_url_01;

    /**
     * Second shop name and link row, made visible only for level 2, though its fields are still
     * read on save at every level.
     */
    @BindView(R.id.layout_et_data_02)
    public LinearLayout layout_et_data_02;
    @BindView(R.id.et_name_02)
    public EditText et_name_02;
    @BindView(R.id.et_url_02)
    public EditText et_url_02;

    /**
     * Save button; its handler in onCreate validates the form and posts the data.
     */
    @BindView(R.id.tv_marketing_save)
    public TextView tv_marketing_save;

    /**
     * Launches this screen from any Context with no extras; everything the screen needs is fetched
     * after it opens.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MarketingActivity.class);
        context.startActivity(starter);
    }

    /**
     * VIP level from the auth status call; -1 means not yet known or not a member and leads to the
     * membership prompt, while 0, 1 and 2 choose which sections show and whether pages 4 and 5
     * join the pager.
     */
    private int openVipType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());//退出重复的界面
        setContentView(R.layout.activity_marketing);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        titleText("营销转化设置");
        // Binding has to follow setContentView so the @BindView fields resolve, and has to precede
        // the save listener below, which uses tv_marketing_save.
        ButterKnife.bind(this);

        tv_marketing_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);

                // Three lists, one per JSON field sent to the server, filled only with entries
                // that hold data.
                List<MarketingImgBean> bannerList = new ArrayList<>();
                List<MarketingShopNameBean> shopNameList = new ArrayList<>();
                List<MarketingShopUrlBean> shopUrlList = new ArrayList<>();

                //未初始化广告位时（openVipType为0）这些控件为空
                String imageId_01 = iv_banner_01 == null ? null : ViewUtils.getTag(iv_banner_01);
                String imageId_02 = iv_banner_02 == null ? null : ViewUtils.getTag(iv_banner_02);
                String imageId_03 = iv_banner_03 == null ? null : ViewUtils.getTag(iv_banner_03);
                String imageId_04 = iv_banner_04 == null ? null : ViewUtils.getTag(iv_banner_04);
                String imageId_05 = iv_banner_05 == null ? null : ViewUtils.getTag(iv_banner_05);

                // A missing link field reads as an empty string, so the isHasData checks below
                // skip that slot instead of failing.
                String url_01 = et_url_banner_01 == null ? "" : et_url_banner_01.getText().toString();
                String url_02 = et_url_banner_02 == null ? "" : et_url_banner_02.getText().toString();
                String url_03 = et_url_banner_03 == null ? "" : et_url_banner_03.getText().toString();
                String url_04 = et_url_banner_04 == null ? "" : et_url_banner_04.getText().toString();
                String url_05 = et_url_banner_05 == null ? "" : et_url_banner_05.getText().toString();

                // Shop fields are bound by ButterKnife and exist at every level, so they are read
                // without null checks, even when their row is hidden.
                String name_01 = et_name_01.getText().toString();
                String shop_01 = et_url_01.getText().toString();

                String name_02 = et_name_02.getText().toString();
                String shop_02 = et_url_02.getText().toString();

                // Only the first shop name and link are required; the second pair may stay empty
                // even when it is shown.
                if (JudgeStringUtil.isEmpty(name_01)) {
                    showDialogOneButton("请先输入旗舰店名称");
                    return;
                }
                if (JudgeStringUtil.isEmpty(shop_01)) {
                    showDialogOneButton("请先输入旗舰店链接地址");
                    return;
                }

                // Empty banner links are allowed, but any non-empty link must pass
                // RegexManager.isURL; the first failure stops the save with one shared message,
                // e.g. url_01 empty and url_02 "abc" shows the dialog and sends nothing.
                if (JudgeStringUtil.isHasData(url_01)) {
                    if (!RegexManager.isURL(url_01)) {
                        showDialogOneButton("请输入正确的链接地址");
                        return;
                    }
                }
                if (JudgeStringUtil.isHasData(url_02)) {
                    if (!RegexManager.isURL(url_02)) {
                        showDialogOneButton("请输入正确的链接地址");
                        return;
                    }
                }
                if (JudgeStringUtil.isHasData(url_03)) {
                    if (!RegexManager.isURL(url_03)) {
                        showDialogOneButton("请输入正确的链接地址");
                        return;
                    }
                }
                if (JudgeStringUtil.isHasData(url_04)) {
                    if (!RegexManager.isURL(url_04)) {
                        showDialogOneButton("请输入正确的链接地址");
                        return;
                    }
                }
                if (JudgeStringUtil.isHasData(url_05)) {
                    if (!RegexManager.isURL(url_05)) {
                        showDialogOneButton("请输入正确的链接地址");
                        return;
                    }
                }
                // shop_01 is already known to be non-empty here, so this branch always runs the
                // URL check on it.
                if (JudgeStringUtil.isHasData(shop_01)) {
                    if (!RegexManager.isURL(shop_01)) {
                        showDialogOneButton("请输入正确的链接地址");
                        return;
                    }
                }
                if (JudgeStringUtil.isHasData(shop_02)) {
                    if (!RegexManager.isURL(shop_02)) {
                        showDialogOneButton("请输入正确的链接地址");
                        return;
                    }
                }

                // Each bean keeps only the values that hold data; a slot never uploaded keeps a
                // null imageId.
                MarketingImgBean marketingImgBean_01 = createBannerBean(imageId_01, url_01);
                MarketingImgBean marketingImgBean_02 = createBannerBean(imageId_02, url_02);
                MarketingImgBean marketingImgBean_03 = createBannerBean(imageId_03, url_03);
                MarketingImgBean marketingImgBean_04 = createBannerBean(imageId_04, url_04);
                MarketingImgBean marketingImgBean_05 = createBannerBean(imageId_05, url_05);
                // A banner is kept only when it has both an uploaded image id and a link; in slot
                // order, so gaps close up, e.g. slots 1 and 3 filled give a two-item list that a
                // later reload places into slots 1 and 2.
                if (JudgeStringUtil.isHasData(marketingImgBean_01.imageId) && JudgeStringUtil.isHasData(marketingImgBean_01.link)) {
                    bannerList.add(marketingImgBean_01);
                }
                if (JudgeStringUtil.isHasData(marketingImgBean_02.imageId) && JudgeStringUtil.isHasData(marketingImgBean_02.link)) {
                    bannerList.add(marketingImgBean_02);
                }
                if (JudgeStringUtil.isHasData(marketingImgBean_03.imageId) && JudgeStringUtil.isHasData(marketingImgBean_03.link)) {
                    bannerList.add(marketingImgBean_03);
                }
                if (JudgeStringUtil.isHasData(marketingImgBean_04.imageId) && JudgeStringUtil.isHasData(marketingImgBean_04.link)) {
                    bannerList.add(marketingImgBean_04);
                }
                if (JudgeStringUtil.isHasData(marketingImgBean_05.imageId) && JudgeStringUtil.isHasData(marketingImgBean_05.link)) {
                    bannerList.add(marketingImgBean_05);
                }

                // name_01 passed validation, so the name list has at least one entry; the second
                // name joins only if its field holds text, which includes text restored from the
                // server while its row is hidden.
                MarketingShopNameBean marketingShopNameBean_01 = createShopNameBean(name_01);
                if (JudgeStringUtil.isHasData(marketingShopNameBean_01.name)) {
                    shopNameList.add(marketingShopNameBean_01);
                }
                MarketingShopNameBean marketingShopNameBean_02 = createShopNameBean(name_02);
                if (JudgeStringUtil.isHasData(marketingShopNameBean_02.name)) {
                    shopNameList.add(marketingShopNameBean_02);
                }

                // Same pattern for shop links: the first is required and valid, the second is
                // added only when present.
                MarketingShopUrlBean marketingShopUrlBean_01 = createShopUrlBean(shop_01);
                if (JudgeStringUtil.isHasData(marketingShopUrlBean_01.url)) {
                    shopUrlList.add(marketingShopUrlBean_01);
                }
                MarketingShopUrlBean marketingShopUrlBean_02 = createShopUrlBean(shop_02);
                if (JudgeStringUtil.isHasData(marketingShopUrlBean_02.url)) {
                    shopUrlList.add(marketingShopUrlBean_02);
                }

                // Each list is serialized on its own; a list with no entries becomes an empty JSON
                // array rather than being left out.
                String marketing_img = new Gson().toJson(bannerList);
                String shop_name = new Gson().toJson(shopNameList);
                String shop_url = new Gson().toJson(shopUrlList);
                // The outcome comes back through onSaveMarketingDataSuccess or
                // onSaveMarketingDataFailure.
                mPresenter.saveMarketingData(marketing_img, shop_name, shop_url);
            }
        });

        // Starts the load chain; the auth callback decides the layout and then asks for the saved
        // data.
        mPresenter.getAuthStatus();
    }

    /**
     * Builds one banner entry, leaving imageId or link unset when the given value has no data, so
     * the caller's isHasData checks see them as missing.
     */
    private MarketingImgBean createBannerBean(String imageId, String link) {
        MarketingImgBean marketingImgBean = new MarketingImgBean();
        if (JudgeStringUtil.isHasData(imageId)) {
            marketingImgBean.imageId = imageId;
        }
        if (JudgeStringUtil.isHasData(link)) {
            marketingImgBean.link = link;
        }
        return marketingImgBean;
    }

    /**
     * Builds one shop name entry, leaving name unset when the input is empty.
     */
    private MarketingShopNameBean createShopNameBean(String name) {
        MarketingShopNameBean marketingShopNameBean = new MarketingShopNameBean();
        if (JudgeStringUtil.isHasData(name)) {
            marketingShopNameBean.name = name;
        }
        return marketingShopNameBean;
    }

    /**
     * Builds one shop link entry, leaving url unset when the input is empty.
     */
    private MarketingShopUrlBean createShopUrlBean(String url) {
        MarketingShopUrlBean marketingShopUrlBean = new MarketingShopUrlBean();
        if (JudgeStringUtil.isHasData(url)) {
            marketingShopUrlBean.url = url;
        }
        return marketingShopUrlBean;
    }

    /**
     * 初始化ViewPager
     */
    private void initViewpager() {
        // All five pages are always inflated and mapped, so the group 4 and 5 fields are non-null
        // at level 1 too; those pages are just not added, and their empty tag and link keep them
        // out of the save.
        viewList = new ArrayList<>();// 将要分页显示的View装入数组中
        View view_1 = View.inflate(this, R.layout.marketing_top_banner_input_layout, null);
        View view_2 = View.inflate(this, R.layout.marketing_top_banner_input_layout, null);
        View view_3 = View.inflate(this, R.layout.marketing_top_banner_input_layout, null);
        View view_4 = View.inflate(this, R.layout.marketing_top_banner_input_layout, null);
        View view_5 = View.inflate(this, R.layout.marketing_top_banner_input_layout, null);

        // Each page is handed to the wrap-content pager before being added so the pager can
        // measure it.
        setWrapContentHeightViewPager(view_1);
        setWrapContentHeightViewPager(view_2);
        setWrapContentHeightViewPager(view_3);
        setWrapContentHeightViewPager(view_4);
        setWrapContentHeightViewPager(view_5);

        mapView1(view_1);
        mapView2(view_2);
        mapView3(view_3);
        mapView4(view_4);
        mapView5(view_5);

        viewList.add(view_1);// 将布局页面添加到数组中
        viewList.add(view_2);// 将布局页面添加到数组中
        viewList.add(view_3);// 将布局页面添加到数组中
        // Only level 2 gets the fourth and fifth pages; at level 1 the pager holds three.
        if (openVipType == 2) {
            viewList.add(view_4);// 将布局页面添加到数组中
            viewList.add(view_5);// 将布局页面添加到数组中
        }

        vp_viewPager.setAdapter(new MyViewAdapter(viewList));// 为ViewPager适配数组
        vp_viewPager.setCurrentItem(0);
        // A limit of size minus one keeps every page alive (3 pages give 2, 5 give 4), so link
        // text and images on pages not in view stay in place and are still readable at save time.
        vp_viewPager.setOffscreenPageLimit(viewList.size() - 1); // 保存所有实例
        vp_viewPager.setOnPageChangeListener(new MyOnPageChangeListener());//为ViewPager添加滚动监听事件
        vp_viewPager.resetHeight(0);
    }

    /**
     * 把子视图交给ViewPager，用于计算其高度
     *
     * @param child ViewPager中的子视图
     */
    public void setWrapContentHeightViewPager(View child) {
        vp_viewPager.setViewForPosition(child, 0);
    }

    /**
     * Looks up one page's controls from the page view itself, because every page uses the same
     * layout and the same ids; the upload button only opens the picker, and the slot that gets the
     * image is chosen later from currIndex, not from which button was tapped.
     */
    private void mapView1(View view) {
        iv_banner_01 = view.findViewById(R.id.iv_banner);
        iv_marketing_top_banner_default_logo_01 = view.findViewById(R.id.iv_marketing_top_banner_default_logo);
        tv_upload_banner_01 = view.findViewById(R.id.tv_upload_banner);
        et_url_banner_01 = view.findViewById(R.id.et_url_banner);
        tv_upload_banner_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                selectedAlbum();
            }
        });
    }

    /**
     * Same as mapView1, for the second page's controls.
     */
    private void mapView2(View view) {
        iv_banner_02 = view.findViewById(R.id.iv_banner);
        iv_marketing_top_banner_default_logo_02 = view.findViewById(R.id.iv_marketing_top_banner_default_logo);
        tv_upload_banner_02 = view.findViewById(R.id.tv_upload_banner);
        et_url_banner_02 = view.findViewById(R.id.et_url_banner);
        tv_upload_banner_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                selectedAlbum();
            }
        });
    }

    /**
     * Same as mapView1, for the third page's controls.
     */
    private void mapView3(View view) {
        iv_banner_03 = view.findViewById(R.id.iv_banner);
        iv_marketing_top_banner_default_logo_03 = view.findViewById(R.id.iv_marketing_top_banner_default_logo);
        tv_upload_banner_03 = view.findViewById(R.id.tv_upload_banner);
        et_url_banner_03 = view.findViewById(R.id.et_url_banner);
        tv_upload_banner_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                selectedAlbum();
            }
        });
    }

    /**
     * Same as mapView1, for the fourth page, which is shown only at level 2.
     */
    private void mapView4(View view) {
        iv_banner_04 = view.findViewById(R.id.iv_banner);
        iv_marketing_top_banner_default_logo_04 = view.findViewById(R.id.iv_marketing_top_banner_default_logo);
        tv_upload_banner_04 = view.findViewById(R.id.tv_upload_banner);
        et_url_banner_04 = view.findViewById(R.id.et_url_banner);
        tv_upload_banner_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                selectedAlbum();
            }
        });
    }

    /**
     * Same as mapView1, for the fifth page, which is shown only at level 2.
     */
    private void mapView5(View view) {
        iv_banner_05 = view.findViewById(R.id.iv_banner);
        iv_marketing_top_banner_default_logo_05 = view.findViewById(R.id.iv_marketing_top_banner_default_logo);
        tv_upload_banner_05 = view.findViewById(R.id.tv_upload_banner);
        et_url_banner_05 = view.findViewById(R.id.et_url_banner);
        tv_upload_banner_05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                selectedAlbum();
            }
        });
    }

    /**
     * ViewPager页面切换监听器
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Keeps currIndex in step with the visible page; the scroll callbacks are not needed and
         * stay empty.
         */
        @Override
        public void onPageSelected(int i) {
            currIndex = i;
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    /**
     * 选择相册
     */
    private void selectedAlbum() {
        // Camera uses request code 20 and gallery uses 10, matched in onActivityResult; the camera
        // writes its photo to SelectImageUtil.fileCameraUri, which onActivityResult reads back, so
        // both must refer to the same Uri.
        SelectImageDialog selectImageDialog = new SelectImageDialog(this, new SelectImageDialog.SelectInterface() {
            @Override
            public void useCameraClick() {
                //相机
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, SelectImageUtil.fileCameraUri);
                startActivityForResult(intent, 20);
            }

            @Override
            public void selectGalleryClick() {
                //相册
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 10);
            }
        });
        selectImageDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result chain: camera or gallery result goes to a 3:1 crop saved at getCropSaveUri, and
        // the crop result is scaled and uploaded; any result other than RESULT_OK is ignored.
        if (resultCode == RESULT_OK && requestCode == 20) {
            //来自相机
            Crop.of(SelectImageUtil.fileCameraUri, SelectImageUtil.getCropSaveUri()).withAspect(3, 1).start(MarketingActivity.this);
        } else if (resultCode == RESULT_OK && requestCode == 10) {
            //来自相册
            if (intent != null) {
                // The gallery returns the picked image as the intent's data Uri; a null intent is
                // skipped without feedback.
                Uri data = intent.getData();
                Crop.of(data, SelectImageUtil.getCropSaveUri()).withAspect(3, 1).start(MarketingActivity.this);
            }
        } else if (resultCode == RESULT_OK && requestCode == Crop.REQUEST_CROP) {
            //裁剪完成
            Uri output = Crop.getOutput(intent);
            File file = SelectImageUtil.scaleBitmapAndBitmapToFile(output, 1080, 1080);//压缩文件，不能用原图，太大了
            // A null file from scaling means no image could be read, so the user is told and
            // nothing is uploaded.
            if (file != null) {
                upLoadFile(file);
            } else {
                showToast("没有获取到相关图片哦");
            }
        }
    }

    /**
     * Posts the scaled image as a multipart form with the user's OAuth token pair from
     * UserController, the file sent under part name "0"; on success the returned upload id becomes
     * the tag of the current page's banner image, the placeholder logo is hidden and the local
     * file is displayed.
     */
    private void upLoadFile(final File tempFile) {
        final PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(UrlConstant.BASE_API + File.separator + "api.php?mod=Public&act=uploadFile")
                .addParams("oauth_token", UserController.getOauthToken())
                .addParams("oauth_token_secret", UserController.getOauthTokenSecret())
                .addParams("api_type", "")
                .addParams("api_version", "4.5.0")
                .addParams("upload_source", "1")
                .addFile("0", "image0.jpg", tempFile);
        // The loading dialog opens before the request, and both the error and response callbacks
        // dismiss it.
        showLoadDialog();
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Log.d(TAG, "onError: " + e);
                showToast("上传失败");
                dismissDialog();
            }

            @Override
            public void onResponse(Call call, String response) {
                dismissDialog();
                String uploadErrorMsg = "上传出现异常";
                UploadPicBean uploadPicBean = MyFunc.jsonParce(response, UploadPicBean.class);
                if (uploadPicBean != null) {
                    // Status 0 marks a failed upload; the server's message is shown when present,
                    // otherwise the fallback text.
                    if (uploadPicBean.getStatus() == 0) {
                        String error = JudgeStringUtil.isHasData(uploadPicBean.getMsg()) ? uploadPicBean.getMsg() : uploadErrorMsg;
                        showToast(error);
                    } else {
                        String uploadId = uploadPicBean.getData().getUploadId();
                        // An empty upload id is treated as a failure so no slot gets a blank tag
                        // that the save would drop.
                        if (JudgeStringUtil.isEmpty(uploadId)) {
                            showToast("上传出现异常");
                            return;
                        }
                        // The slot is chosen from currIndex at the moment the response arrives;
                        // values 0 to 4 map to banners 1 to 5.
                        if (currIndex == 0) {
                            iv_banner_01.setTag(uploadId);
                            iv_marketing_top_banner_default_logo_01.setVisibility(View.GONE);
                            MyFunc.displayImage(tempFile, iv_banner_01, R.drawable.default_null_rectangle_img_1100);
                        } else if (currIndex == 1) {
                            iv_banner_02.setTag(uploadId);
                            iv_marketing_top_banner_default_logo_02.setVisibility(View.GONE);
                            MyFunc.displayImage(tempFile, iv_banner_02, R.drawable.default_null_rectangle_img_1100);
                        } else if (currIndex == 2) {
                            iv_banner_03.setTag(uploadId);
                            iv_marketing_top_banner_default_logo_03.setVisibility(View.GONE);
                            MyFunc.displayImage(tempFile, iv_banner_03, R.drawable.default_null_rectangle_img_1100);
                        } else if (currIndex == 3) {
                            iv_banner_04.setTag(uploadId);
                            iv_marketing_top_banner_default_logo_04.setVisibility(View.GONE);
                            MyFunc.displayImage(tempFile, iv_banner_04, R.drawable.default_null_rectangle_img_1100);
                        } else if (currIndex == 4) {
                            iv_banner_05.setTag(uploadId);
                            iv_marketing_top_banner_default_logo_05.setVisibility(View.GONE);
                            MyFunc.displayImage(tempFile, iv_banner_05, R.drawable.default_null_rectangle_img_1100);
                        }
                    }
                } else {
                    showToast("上传出现异常");
                }
            }
        });
    }

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter();
    }

    @Override
    public void onGetAuthStatusSuccess(GetAuthStatusReturnBean baseResp) {
        // A null response or null data leaves openVipType at -1, which is handled the same as
        // having no membership.
        if (baseResp != null) {
            if (baseResp.getmData() != null) {
                openVipType = baseResp.getmData().getStatusvip();
            }
        }
        if (openVipType == -1) {
            // Both buttons close this screen; OK first opens MemberActivity so the user can take
            // out a membership.
            showDialog("你还没有开通会员，请先开通", new OnDialogClickListener() {
                @Override
                public void cancelClick(DialogInterface dialogInterface) {
                    finish();
                }

                @Override
                public void okClick(DialogInterface dialogInterface) {
                    startActivity(MemberActivity.class);
                    finish();
                }
            });
            return;
        }

        // Saved data is requested before initViewpager runs below; onGetMarketingDataSuccess
        // checks the pager's child count before touching each banner slot.
        mPresenter.getMarketingData();

        // Level 0 shows only the first shop row; the banner fields stay null, which the save
        // handler's null checks cover.
        if (openVipType == 0) {
            banner_layout.setVisibility(View.GONE);
            layout_et_data_01.setVisibility(View.VISIBLE);
            layout_et_data_02.setVisibility(View.GONE);
        } else if (openVipType == 1) {
            banner_layout.setVisibility(View.VISIBLE);
            layout_et_data_01.setVisibility(View.VISIBLE);
            layout_et_data_02.setVisibility(View.GONE);
            initViewpager();
            tv_count_tips.setText("最多可以上传3张广告图片，左右滑动切换");
        } else if (openVipType == 2) {
            banner_layout.setVisibility(View.VISIBLE);
            layout_et_data_01.setVisibility(View.VISIBLE);
            layout_et_data_02.setVisibility(View.VISIBLE);
            initViewpager();
            tv_count_tips.setText("最多可以上传5张广告图片，左右滑动切换");
        }
    }

    @Override
    public void onGetAuthStatusFailure(int code, String msg, String source) {
        showDialogOneButton(msg, true);
    }

    @Override
    public void onSaveMarketingDataSuccess(CommonResp commonResp) {
        // The save result text comes from getMessage when it holds data and from getMsg otherwise.
        showDialogOneButton((JudgeStringUtil.isHasData(commonResp.getMessage()) ? commonResp.getMessage() : commonResp.getMsg()), true);
    }

    @Override
    public void onSaveMarketingDataFailure(int code, String msg) {
        showDialogOneButton(msg);
    }

    @Override
    public void onGetMarketingDataSuccess(GetMarketingDataReturnBean baseResp) {
        // Restores each banner slot only when the server list has that many entries and the pager
        // has that many child views, e.g. five saved images at level 1 with three pages restore
        // only the first three; the tag takes the server imageId so untouched slots are sent again
        // on save without a new upload.
        if (baseResp != null && baseResp.getData() != null) {
            List<MarketingImgBean> marketing_img = baseResp.getData().marketing_img;
            List<MarketingShopNameBean> shop_name = baseResp.getData().shop_name;
            List<MarketingShopUrlBean> shop_url = baseResp.getData().shop_url;
            if (JudgeArrayUtil.isHasData(marketing_img)) {
                if (marketing_img.size() >= 1 && vp_viewPager.getChildCount() >= 1) {
                    iv_banner_01.setTag(marketing_img.get(0).imageId);
                    // With an empty path the placeholder logo stays visible, yet the tag and link
                    // are still set, so the slot is still saved if both hold data.
                    if (JudgeStringUtil.isHasData(marketing_img.get(0).path)) {
                        MyFunc.displayImage(marketing_img.get(0).path,
                                iv_banner_01,
                                R.drawable.default_loading_rectangle_img_1100,
                                R.drawable.default_null_rectangle_img_1100);
                        iv_marketing_top_banner_default_logo_01.setVisibility(View.GONE);
                    }
                    et_url_banner_01.setText(marketing_img.get(0).link);
                }
                if (marketing_img.size() >= 2 && vp_viewPager.getChildCount() >= 2) {
                    iv_banner_02.setTag(marketing_img.get(1).imageId);
                    if (JudgeStringUtil.isHasData(marketing_img.get(1).path)) {
                        MyFunc.displayImage(marketing_img.get(1).path,
                                iv_banner_02,
                                R.drawable.default_loading_rectangle_img_1100,
                                R.drawable.default_null_rectangle_img_1100);
                        iv_marketing_top_banner_default_logo_02.setVisibility(View.GONE);
                    }
                    et_url_banner_02.setText(marketing_img.get(1).link);
                }
                if (marketing_img.size() >= 3 && vp_viewPager.getChildCount() >= 3) {
                    iv_banner_03.setTag(marketing_img.get(2).imageId);
                    if (JudgeStringUtil.isHasData(marketing_img.get(2).path)) {
                        MyFunc.displayImage(marketing_img.get(2).path,
                                iv_banner_03,
                                R.drawable.default_loading_rectangle_img_1100,
                                R.drawable.default_null_rectangle_img_1100);
                        iv_marketing_top_banner_default_logo_03.setVisibility(View.GONE);
                    }
                    et_url_banner_03.setText(marketing_img.get(2).link);
                }
                if (marketing_img.size() >= 4 && vp_viewPager.getChildCount() >= 4) {
                    iv_banner_04.setTag(marketing_img.get(3).imageId);
                    if (JudgeStringUtil.isHasData(marketing_img.get(3).path)) {
                        MyFunc.displayImage(marketing_img.get(3).path,
                                iv_banner_04,
                                R.drawable.default_loading_rectangle_img_1100,
                                R.drawable.default_null_rectangle_img_1100);
                        iv_marketing_top_banner_default_logo_04.setVisibility(View.GONE);
                    }
                    et_url_banner_04.setText(marketing_img.get(3).link);
                }
                if (marketing_img.size() >= 5 && vp_viewPager.getChildCount() >= 5) {
                    iv_banner_05.setTag(marketing_img.get(4).imageId);
                    if (JudgeStringUtil.isHasData(marketing_img.get(4).path)) {
                        MyFunc.displayImage(marketing_img.get(4).path,
                                iv_banner_05,
                                R.drawable.default_loading_rectangle_img_1100,
                                R.drawable.default_null_rectangle_img_1100);
                        iv_marketing_top_banner_default_logo_05.setVisibility(View.GONE);
                    }
                    et_url_banner_05.setText(marketing_img.get(4).link);
                }
            }
            // Names and links fill the two shop pairs in order; the second pair is filled even at
            // levels where its row is hidden.
            if (JudgeArrayUtil.isHasData(shop_name)) {
                if (shop_name.size() >= 1) {
                    et_name_01.setText(shop_name.get(0).name);
                }
                if (shop_name.size() >= 2) {
                    et_name_02.setText(shop_name.get(1).name);
                }
            }
            if (JudgeArrayUtil.isHasData(shop_url)) {
                if (shop_url.size() >= 1) {
                    et_url_01.setText(shop_url.get(0).url);
                }
                if (shop_url.size() >= 2) {
                    et_url_02.setText(shop_url.get(1).url);
                }
            }
            return;
        }
        // A null response or null data shows the refresh message instead of leaving the form blank
        // without notice.
        showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui), true);
    }

    @Override
    public void onGetMarketingDataFailure(int code, String msg) {
        showDialogOneButton(msg, true);
    }

    /**
     * Loading for this screen is shown with showLoadDialog in upLoadFile, so these view callbacks
     * do nothing.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Uploads are sent directly from upLoadFile rather than through the presenter, so these upload
     * callbacks are left empty.
     */
    @Override
    public void onUploadFileSuccess(UploadFileResp resp, int from_type) {

    }

    @Override
    public void onUploadFileFailure(int code, String msg) {

    }
}
