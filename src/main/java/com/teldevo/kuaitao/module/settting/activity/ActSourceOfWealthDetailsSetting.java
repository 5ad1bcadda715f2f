/*
 * Shows and edits a merchant's shop profile on Android, using the MVP pattern: the presenter loads
 * the shop record, and onRefreshFinished copies it into the form; saveCshop sends the edited form
 * back. Around that flow the screen collects several inputs: an avatar or storefront photo (camera
 * or gallery, then crop, scale and multipart upload), business hours from a separate screen, an
 * area from a city dialog, an industry from a picker, and shop or color labels that are saved
 * straight away through ApiService. State is shared through fields rather than parameters. isHead
 * decides which image slot the whole capture, crop and upload chain fills, and mbean must be
 * loaded before the label and industry actions work. The business-hours text is both written and
 * parsed back in the same "start-end start-end" format.
 */
package com.teldevo.kuaitao.module.settting.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.LabelBean;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.bean.resp.BaseRespStr;
import com.teldevo.kuaitao.dialog.SelectCityDialog;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.settting.presenter.SourceOfWealthDetailsSettingPresenter;
import com.teldevo.kuaitao.module.settting.view.SourceOfWealthDetailsSettingView;
import com.teldevo.kuaitao.myactivity.biaoqian.ColorBiaoQianSheZhiActivity;
import com.teldevo.kuaitao.myactivity.biaoqian.ShopBiaoQianSheZhiActivity;
import com.teldevo.kuaitao.mydialog.SelectImageDialog;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.SelectImageUtil;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.TextUtil;
import com.teldevo.kuaitao.widget.picker.OptionPicker;
import com.soundcloud.android.crop.Crop;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * Acts as the view for SourceOfWealthDetailsSettingPresenter and receives area picks from
 * SelectCityDialog through selectedValue.
 */
public class ActSourceOfWealthDetailsSetting extends MvpActivity<SourceOfWealthDetailsSettingView, SourceOfWealthDetailsSettingPresenter>
        implements SourceOfWealthDetailsSettingView, SelectCityDialog.SelectedAreaInterface {


    /**
     * Form fields bound by ButterKnife; they are filled from the loaded record in
     * onRefreshFinished and read back in checkEditIsNull and the save branch.
     */
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.iv_head_portrait)
    ImageView mIvHeadPortrait;

    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * Besides the visible industry name, the view's tag holds the selected industry id. The tag is
     * set by choiseIndustry and onRefreshFinished and read with ViewUtils.getTag when saving.
     */
    @BindView(R.id.tv_industry)
    TextView tv_industry;

    @BindView(R.id.btn_save)
    TextView btn_save;
    @BindView(R.id.color_label_layout)
    LinearLayout color_label_layout;

    @BindView(R.id.iv_select_image)
    ImageView iv_select_image;

    /**
     * Tapping this clears the storefront photo and its attach_id.
     */
    @BindView(R.id.iv_image_click)
    ImageView iv_image_click;

    /**
     * Container for the storefront preview; it is made visible only after a storefront image is
     * loaded or uploaded.
     */
    @BindView(R.id.rlt_image_show)
    RelativeLayout rlt_image_show;

    @BindView(R.id.rlt_select_time)
    RelativeLayout rlt_select_time;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.rlt_selected_area)
    RelativeLayout rlt_selected_area;
    @BindView(R.id.tv_area)
    TextView tv_area;

    @BindView(R.id.et_address)
    EditText et_address;

    @BindView(R.id.iv_select_shop_label)
    ImageView iv_select_shop_label;
    @BindView(R.id.tv_null_shop_label)
    TextView tv_null_shop_label;
    @BindView(R.id.shop_label_layout)
    LinearLayout shop_label_layout;

    @BindView(R.id.iv_select_color_label)
    ImageView iv_select_color_label;
    @BindView(R.id.tv_null_color_label)
    TextView tv_null_color_label;

    /**
     * Created on the first area tap and then reused, so the dialog's listener is registered only
     * once.
     */
    private SelectCityDialog selectCityDialog;

    /**
     * Industry names in the same order as mbean.getData().getIndustry(). choiseIndustry relies on
     * that order to map a picked index back to an industry id.
     */
    private List<String> mIndustryNameList = new ArrayList<>();

    /**
     * Convenience launcher with no extras; all data is fetched after the screen opens.
     */
    public static void start(Context content) {
        Intent intent = new Intent(content, ActSourceOfWealthDetailsSetting.class);
        content.startActivity(intent);
    }

    /**
     * Request code for the business-hours screen started from the time row; its result is handled
     * in onActivityResult.
     */
    private static final int RESULT_TIME_CODE = 500;
    /**
     * Selects the target image slot: true for the avatar, false for the storefront photo. It is
     * set just before selectedAlbum and read again in onActivityResult and in the upload callback,
     * so all three steps act on the slot tapped last.
     */
    private boolean isHead = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_setting_source_of_wealth_details_setting);

        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });

        // Sets the screen title.
        titleText("商家设置");

        initListener();

        // Starts the profile request; the result arrives asynchronously in onRefreshFinished or
        // onRefreshFailure.
        loadData();
    }

    private void loadData() {
        // The "0" argument is passed through unchanged to the presenter along with the current
        // user id.
        mPresenter.getCshop("0", UserController.getUserId());
    }


    /**
     * Offers camera or gallery. The camera uses request code 20 and the gallery uses request code
     * 10, and both results go on to cropping in onActivityResult.
     */
    private void selectedAlbum() {
        SelectImageDialog selectImageDialog = new SelectImageDialog(this,
                new SelectImageDialog.SelectInterface() {
                    @Override
                    public void useCameraClick() {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Because the photo is written to fileCameraUri, the camera result branch
                        // crops from that uri instead of reading the returned intent.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, SelectImageUtil.fileCameraUri);
                        startActivityForResult(intent, 20);
                    }

                    @Override
                    public void selectGalleryClick() {
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                "image/*");
                        startActivityForResult(intent, 10);
                    }
                });

        selectImageDialog.show();
    }


    /**
     * Handles each result by request code: camera, gallery, crop, business hours, shop labels
     * (1000) and color labels (2000). Every branch needs RESULT_OK, so a cancelled screen changes
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 20) {

            // Avatars are cropped square (1:1) and storefront photos wide (2:1). The crop result
            // comes back as Crop.REQUEST_CROP.
            if (isHead) {
                Crop.of(SelectImageUtil.fileCameraUri, SelectImageUtil.getCropSaveUri()).withAspect(1, 1).start(this);
            } else {
                Crop.of(SelectImageUtil.fileCameraUri, SelectImageUtil.getCropSaveUri()).withAspect(2, 1).start(this);
            }


        } else if (resultCode == Activity.RESULT_OK && requestCode == 10) {

            // A gallery result without data is ignored, and no crop is started.
            if (data != null) {

                Uri uri = data.getData();

                if (isHead) {
                    Crop.of(uri, SelectImageUtil.getCropSaveUri()).withAspect(1, 1).start(this);
                } else {
                    Crop.of(uri, SelectImageUtil.getCropSaveUri()).withAspect(2, 1).start(this);
                }
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == Crop.REQUEST_CROP) {

            // The crop output is scaled to at most 500x500 for the avatar or 1080x1080 for the
            // storefront. A null file means scaling failed and produces a toast instead of an
            // upload.
            Uri cropUri = Crop.getOutput(data);

            File file = null;

            if (isHead) {
                file = SelectImageUtil.scaleBitmapAndBitmapToFile(cropUri, 500, 500);
            } else {
                file = SelectImageUtil.scaleBitmapAndBitmapToFile(cropUri, 1080, 1080);
            }
            if (file != null) {
                upDataImage(file);
            } else {
                showToast("没有获取到相关图片哦");
            }

        } else if (requestCode == RESULT_TIME_CODE && resultCode == Activity.RESULT_OK) {
            // Type "1" shows the 24-hour label. Any other type builds the hours text from the
            // returned start and end extras.
            stopType = data.getStringExtra("type");
            morningStartTime = data.getStringExtra("morningStartTime");
            morningEndTime = data.getStringExtra("morningEndTime");
            afternoonStartTime = data.getStringExtra("afternoonStartTime");
            afternoonEndTime = data.getStringExtra("afternoonEndTime");

            if (stopType.equals("1")) {
                tv_time.setText("24小时营业");
            } else {

                String time = "";

                // Builds "09:00-12:00 14:00-18:00" when both periods are present and "09:00-12:00"
                // when only the first is. If the first period is missing, the text becomes empty
                // and checkEditIsNull will then block saving. The save branch parses this exact
                // format, so the two places must change together.
                if (morningStartTime != null && morningEndTime != null) {
                    if (afternoonStartTime != null && afternoonEndTime != null) {
                        time = morningStartTime + "-" + morningEndTime + " " + afternoonStartTime + "-" + afternoonEndTime;
                    } else {
                        time = morningStartTime + "-" + morningEndTime;
                    }
                }

                tv_time.setText(time);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            // The label list lives inside mbean, so without loaded data there is nowhere to store
            // it.
            if (mbean == null || mbean.getData() == null) {
                showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
                return;
            }

            // The edited list comes back as a Serializable extra under "mLabelBeanList" and is
            // cast unchecked to a LabelBean list.
            List<LabelBean> mLabelBeanList = (List<LabelBean>) data.getSerializableExtra("mLabelBeanList");

            // The local model is updated before the request is sent. Reopening the editor
            // therefore shows the new list whatever the server answers, but the label rows are
            // redrawn only when status is 1.
            mbean.getData().setShoplabel(mLabelBeanList);

            Gson gson = new Gson();
            String json = gson.toJson(mLabelBeanList);
            // Sends the whole list as a Gson JSON array, with "1" as the label kind for shop
            // labels.
            getNetData(RetrofitManager.get().create(ApiService.class).saveLabel(UserController.getOauthToken(), UserController.getOauthTokenSecret(), "0", "1", json), new ApiObserver<BaseRespStr>() {
                @Override
                public void onSuccess(BaseRespStr resp) {
                    if (resp != null) {
                        if (resp.getStatus() == 1) {
                            initShopLabel();
                        }
                    }
                    // Shows the server's message field if it has text, otherwise its msg field.
                    showDialogOneButton(JudgeStringUtil.isHasData(resp.getMessage())?resp.getMessage():resp.getMsg());
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    showDialogOneButton(message);
                }
            });


        } else if (resultCode == Activity.RESULT_OK && requestCode == 2000) {
            // Color-label counterpart of the branch above: it stores into setColor_shoplabel,
            // sends "2" as the label kind and redraws with initColorLabel.
            if (mbean == null || mbean.getData() == null) {
                showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
                return;
            }

            List<LabelBean> mLabelBeanList = (List<LabelBean>) data.getSerializableExtra("mLabelBeanList");

            mbean.getData().setColor_shoplabel(mLabelBeanList);

            Gson gson = new Gson();
            String json = gson.toJson(mLabelBeanList);
            getNetData(RetrofitManager.get().create(ApiService.class).saveLabel(UserController.getOauthToken(), UserController.getOauthTokenSecret(), "0", "2", json), new ApiObserver<BaseRespStr>() {
                @Override
                public void onSuccess(BaseRespStr resp) {
                    if (resp != null) {
                        if (resp.getStatus() == 1) {
                            initColorLabel();
                        }
                    }
                    showDialogOneButton(JudgeStringUtil.isHasData(resp.getMessage())?resp.getMessage():resp.getMsg());
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    showDialogOneButton(message);
                }
            });


        }
    }


    /**
     * Uploads the scaled file as multipart part "0" with the user's OAuth token pair. The
     * attach_id from the JSON reply is stored in head_id or attach_id depending on isHead, and the
     * preview is decoded from the local file rather than downloaded.
     */
    private void upDataImage(File mFile) {

        showLoadDialog();

        // File.separator is "/" on Android, so this joins BASE_API and the script path with a
        // slash.
        String url = UrlConstant.BASE_API + File.separator + "api.php?mod=Bonus&act=cybUseInfoUploadImg";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("oauth_token", UserController.getOauthToken())
                .addParams("oauth_token_secret", UserController.getOauthTokenSecret())
                .addFile("0", "image0.jpg", mFile)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Log.d(TAG, "onError: " + e.getMessage());
                        dismissDialog();
                        showToast("上传失败");
                    }

                    @Override
                    public void onResponse(Call call, String body) {
                        // The loading dialog is dismissed before parsing, so it closes on every
                        // outcome, including a reply that is not JSON.
                        dismissDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(body);

                            if (isHead) {
                                head_id = jsonObject.getString("attach_id");

                                if (JudgeStringUtil.isEmpty(head_id)) {
                                    showToast("上传出现异常");
                                    return;
                                }

                                mIvHeadPortrait.setImageBitmap(BitmapFactory.decodeFile(mFile.getAbsolutePath()));

                            } else {
                                // attach_id is the storefront image id that checkEditIsNull
                                // requires and saveCshop sends.
                                attach_id = jsonObject.getString("attach_id");

                                if (JudgeStringUtil.isEmpty(attach_id)) {
                                    showToast("上传出现异常");
                                    return;
                                }

                                iv_select_image.setImageBitmap(BitmapFactory.decodeFile(mFile.getAbsolutePath()));
                                rlt_image_show.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("上传出现异常");
                        }

                    }
                });
    }

    /**
     * Shop record id from the loaded data, passed back as the first argument of saveCshop.
     */
    String cid;
    String picUploadPath;

    /**
     * Working copies of the form values. onRefreshFinished fills them from the server and
     * checkEditIsNull overwrites them from the views.
     */
    private String upload_name = "";
    private String upload_phone = "";
    private String upload_industryId;
    private String upload_time = "";
    private String upload_area = "";
    private String upload_address = "";
    /**
     * Business-hour pieces sent to saveCshop; they are all cleared for 24-hour shops.
     */
    private String morningStartTime = "";
    private String morningEndTime = "";
    private String afternoonStartTime = "";
    private String afternoonEndTime = "";
    private String attach_id;
    private String stopType;
    /**
     * Assigned only by a successful avatar upload, so it is null when saving without uploading a
     * new avatar in this session.
     */
    private String head_id;


    /**
     * One ButterKnife handler for every tappable control, dispatched by view id.
     */
    @OnClick({R.id.btn_save, R.id.rlt_selected_area, R.id.iv_select_image, R.id.iv_head_portrait,
            R.id.iv_image_click,
            R.id.rlt_select_time, R.id.tv_industry,
            R.id.tv_null_shop_label, R.id.shop_label_layout, R.id.iv_select_shop_label,
            R.id.tv_null_color_label, R.id.color_label_layout, R.id.iv_select_color_label,})
    public void onViewClicked(View view) {
        Intent intent = null;

        switch (view.getId()) {
            case R.id.iv_image_click:
                rlt_image_show.setVisibility(View.GONE);
                iv_select_image.setImageResource(R.drawable.upload_def_img);
                // An empty attach_id makes checkEditIsNull reject saving until a new storefront
                // photo is uploaded.
                attach_id = "";
                break;
            case R.id.btn_save:
                // Validation shows its own dialog and stops the save on the first empty field.
                if (!checkEditIsNull()) {
                    return;
                }

                String name = et_name.getText().toString();
                String phone = et_phone.getText().toString();
                String tag = ViewUtils.getTag(tv_industry);
                String time = tv_time.getText().toString();

                String area = tv_area.getText().toString();

                String address = et_address.getText().toString();

                // For 24-hour shops all four times are blanked. Otherwise they are parsed back out
                // of the displayed hours text, so any hand-set text is turned back into fields.
                if (stopType.equals("1")) {
                    morningStartTime = "";
                    morningEndTime = "";
                    afternoonStartTime = "";
                    afternoonEndTime = "";
                } else {

                    // countStr adds to the shared counter field, so the counter must be reset
                    // before every count.
                    counter = 0;
                    int startEndCount = countStr(time, "-");

                    switch (startEndCount) {
                        // One dash, e.g. "09:00-18:00", gives start "09:00" and end "18:00".
                        case 1:
                            morningStartTime = time.substring(0, time.indexOf("-"));
                            morningEndTime = time.substring(time.indexOf("-") + 1);
                            break;
                        // Two dashes, e.g. "09:00-12:00 14:00-18:00". The morning end is the text
                        // between the first dash and the first space ("12:00"). The rest has its
                        // spaces removed ("14:00-18:00") and is split on its dash. Any other count
                        // leaves the time fields as they were.
                        case 2:
                            morningStartTime = time.substring(0, time.indexOf("-"));
                            morningEndTime = time.substring(time.indexOf("-") + 1, time.indexOf(" "));

                            String afternoonTime = time.substring(time.indexOf(" "));
                            afternoonTime=afternoonTime.replaceAll(" ","");

                            afternoonStartTime = afternoonTime.substring(0, afternoonTime.indexOf("-"));
                            afternoonEndTime = afternoonTime.substring(afternoonTime.indexOf("-") + 1);
                            break;
                    }

                }

                // Sends the form; the outcome arrives in onSaveFinished or onSaveFailure.
                mPresenter.saveCshop(cid, phone, area, address, name, attach_id, stopType, morningStartTime,
                        morningEndTime, afternoonStartTime, afternoonEndTime, "", head_id, tag);

                break;
            case R.id.iv_head_portrait:
                isHead = true;

                selectedAlbum();

                break;

            case R.id.iv_select_image:
                isHead = false;

                selectedAlbum();

                break;
            case R.id.rlt_select_time:
                // With no loaded record, the time screen starts as 24-hour. The current times go
                // as extras, and the answer returns under RESULT_TIME_CODE.
                if (mbean == null) {
                    stopType = "1";
                    upload_time = "24小时营业";
                }
                intent = new Intent(this, ActCommodityInformation.class);
                intent.putExtra("type", stopType);
                intent.putExtra("morningStartTime", morningStartTime);
                intent.putExtra("morningEndTime", morningEndTime);
                intent.putExtra("afternoonStartTime", afternoonStartTime);
                intent.putExtra("afternoonEndTime", afternoonEndTime);
                startActivityForResult(intent, RESULT_TIME_CODE);

                break;

            // The chosen area comes back through selectedValue(String).
            case R.id.rlt_selected_area:
                if (selectCityDialog == null) {
                    selectCityDialog = new SelectCityDialog();

                    selectCityDialog.initPayDialog(this);

                    selectCityDialog.onInitInterface(this);
                }
                selectCityDialog.show();

                break;
            case R.id.tv_industry:
                // The picker needs both the name list and the industry list in mbean, because
                // names are shown from one and ids are read from the other by index.
                if (JudgeArrayUtil.isEmpty(mIndustryNameList)) {
                    showDialogOneButton("没有获取到商家分类");
                    return;
                }

                if (mbean == null || mbean.getData() == null || JudgeArrayUtil.isEmpty(mbean.getData().getIndustry())) {
                    showDialogOneButton("没有获取到商家分类");
                    return;
                }
                choiseIndustry();

                break;
            // Each of the three shop-label controls opens the label screen with the current list.
            case R.id.shop_label_layout:
            case R.id.tv_null_shop_label:
            case R.id.iv_select_shop_label:
                if (mbean == null || mbean.getData() == null) {
                    showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
                    return;
                }

                ShopBiaoQianSheZhiActivity.start(this, mbean.getData().getShoplabel());
                break;
            case R.id.color_label_layout:
            case R.id.tv_null_color_label:
            case R.id.iv_select_color_label:
                if (mbean == null || mbean.getData() == null) {
                    showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
                    return;
                }

                ColorBiaoQianSheZhiActivity.start(this, mbean.getData().getColor_shoplabel());
                break;
        }
    }

    /**
     * Shows mIndustryNameList starting at index 0. The picked index is used to read industry_id
     * from mbean's industry list, which works only while both lists keep the same order.
     */
    private void choiseIndustry() {
        OptionPicker picker = new OptionPicker(this, mIndustryNameList);

        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0);
        picker.setShadowColor(0, 1);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(18);

        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tv_industry.setText(item);
                tv_industry.setTag(mbean.getData().getIndustry().get(index).industry_id);
            }
        });

        picker.show();
    }

    /**
     * Running total for countStr; the save branch resets it to 0 before each use.
     */
    int counter = 0;

    /**
     * Counts the occurrences of key by recursing on the text after each match and adding one to
     * counter per level, then returns the total. For "09:00-12:00 14:00-18:00" and "-", two levels
     * match, so it returns 2. Text without the key returns 0.
     */
    public int countStr(String text, String key) {
        boolean flag = text.contains(key);
        if (!flag) {
            return 0;
        } else {
            if (text.contains(key)) {
                counter++;
                countStr(text.substring(text.indexOf(key) + key.length()), key);
                return counter;
            }
            return 0;
        }
    }

    /**
     * Checks in order: name, phone, business hours, storefront image id, area, then address. It
     * stops at the first empty one with a prompt and copies the accepted values into the upload_
     * fields.
     */
    private Boolean checkEditIsNull() {
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        ViewUtils.getTag(tv_industry);
        String time = tv_time.getText().toString();
        // Empty hours and area are normalized to "" before the checks.
        if (JudgeStringUtil.isEmpty(time)) {
            time = "";
        }
        String area = tv_area.getText().toString();
        if (JudgeStringUtil.isEmpty(area)) {
            area = "";
        }
        String address = et_address.getText().toString();

        upload_name = name;
        if (TextUtil.isEmpty(upload_name)) {
            showDialogOneButton("请输入店铺名称");
            return false;
        }

        upload_phone = phone;
        if (TextUtil.isEmpty(upload_phone)) {
            showDialogOneButton("请输入店铺电话号码");
            return false;
        }

        upload_time = time;
        if (TextUtil.isEmpty(upload_time)) {
            showDialogOneButton("请选择营业时间");
            return false;
        }

        if (TextUtils.isEmpty(attach_id)) {
            showDialogOneButton("请上传您的门店照片");
            return false;
        }

        upload_area = area;
        if (TextUtil.isEmpty(upload_area)) {
            showDialogOneButton("请选择所在地区");
            return false;
        }

        upload_address = address;
        if (TextUtil.isEmpty(upload_address)) {
            showDialogOneButton("请输入详细地址");
            return false;
        }

        return true;
    }


    /**
     * Called by MvpActivity to create the presenter this view is attached to.
     */
    @Override
    protected SourceOfWealthDetailsSettingPresenter createPresenter() {
        return new SourceOfWealthDetailsSettingPresenter();
    }

    /**
     * The loaded shop record. It is null until onRefreshFinished runs, and the label, industry and
     * time actions check it first.
     */
    SourceOfWealthDetailsBean mbean;

    /**
     * Shows the chosen area and switches the text to the normal content color.
     */
    @Override
    public void selectedValue(String value) {
        tv_area.setTextColor(getResources().getColor(R.color.content_black));
        tv_area.setText(value);
    }

    @Override
    public void selectedValue(String province, String city, String area) {

    }

    /**
     * Rebuilds the industry names, settles the shop type and hours text, copies the record into
     * fields, draws both label rows and the images, then fills the form views. A missing record or
     * data object shows an error dialog instead.
     */
    @Override
    public void onRefreshFinished(SourceOfWealthDetailsBean resp) {
        mbean = resp;

        if (mbean != null && mbean.getData() != null) {

            // Cleared first so a repeated load does not append duplicate names.
            mIndustryNameList.clear();
            if (JudgeArrayUtil.isHasData(mbean.getData().getIndustry())) {
                for (int i = 0; i < mbean.getData().getIndustry().size(); i++) {
                    mIndustryNameList.add(mbean.getData().getIndustry().get(i).industry_name);
                }
            }

            // A missing shop type falls back to 24-hour.
            if (JudgeStringUtil.isHasData(mbean.getData().getShoptype())) {
                stopType = mbean.getData().getShoptype();

                if (stopType.equals("1")) {
                    upload_time = "24小时营业";
                } else {
                    morningStartTime = mbean.getData().getStarttime();
                    morningEndTime = mbean.getData().getEndtime();
                    afternoonStartTime = mbean.getData().getStarttime_two();
                    afternoonEndTime = mbean.getData().getEndtime_two();

                    // Builds the same hours format that onActivityResult writes and the save
                    // branch parses.
                    if (morningStartTime != null && morningEndTime != null) {

                        if (afternoonStartTime == null || afternoonEndTime == null) {
                            upload_time = morningStartTime + "-" + morningEndTime;
                        } else {
                            upload_time = morningStartTime + "-" + morningEndTime + " " + afternoonStartTime + "-" + afternoonEndTime;
                        }
                    }
                }
            } else {
                stopType = "1";
                upload_time = "24小时营业";
            }

            cid = mbean.getData().getCid();

            upload_name = mbean.getData().getName();
            upload_phone = mbean.getData().getPhone();
            upload_industryId = mbean.getData().getIndustry_id();
            upload_area = mbean.getData().getLocation();
            upload_address = mbean.getData().getAddress();
            picUploadPath = mbean.getData().getImg();
            // Taking the existing image id lets a shop that already has a photo pass validation
            // without uploading again.
            attach_id = mbean.getData().getImgId();
            MyFunc.displayImage(mbean.getData().getBusiness_avatr(), mIvHeadPortrait);

            initShopLabel();

            initColorLabel();

            if (JudgeStringUtil.isHasData(picUploadPath)) {
                MyFunc.displayImage(picUploadPath, iv_select_image, R.drawable.upload_def_img, R.drawable.upload_def_img);
                rlt_image_show.setVisibility(View.VISIBLE);
            }

            // Each field is written only when the record has a value, so null fields keep what the
            // view already shows.
            if (upload_name != null) {
                et_name.setText(upload_name);
            }

            if (upload_phone != null) {
                et_phone.setText(upload_phone);
            }

            if (upload_industryId != null) {
                // The id goes into the tag even when no industry entry matches it. Then the list
                // is scanned for a matching id to show its name, and if several match, the last
                // one wins.
                tv_industry.setTag(upload_industryId);

                if (JudgeArrayUtil.isHasData(mbean.getData().getIndustry())) {

                    for (int i = 0; i < mbean.getData().getIndustry().size(); i++) {
                        if (upload_industryId.equals(mbean.getData().getIndustry().get(i).industry_id)) {
                            tv_industry.setText(mbean.getData().getIndustry().get(i).industry_name);
                        }
                    }

                }
            }

            if (upload_area != null) {
                tv_area.setText(upload_area);
            }

            if (upload_address != null) {
                et_address.setText(upload_address);
            }

            if (upload_time != null) {
                tv_time.setText(upload_time);
            }

        } else {
            showDialogOneButton("数据加载失败，请稍后重试。", true);
        }
    }

    /**
     * Redraws the shop labels as grey tags. removeAllViews first lets the method run again after a
     * save without duplicating rows. An empty or missing list shows the placeholder text instead.
     */
    public void initShopLabel() {
        if (mbean != null && mbean.getData() != null && JudgeArrayUtil.isHasData(mbean.getData().getShoplabel())) {
            shop_label_layout.setVisibility(View.VISIBLE);
            tv_null_shop_label.setVisibility(View.GONE);

            shop_label_layout.removeAllViews();

            for (int i = 0; i < mbean.getData().getShoplabel().size(); i++) {
                View view = View.inflate(ActSourceOfWealthDetailsSetting.this, R.layout.item_shangjia_shezhi_list_item_tab, null);
                LinearLayout tabLayout = view.findViewById(R.id.tabLayout);
                TextView tv_title = view.findViewById(R.id.tv_title);

                tv_title.setText(mbean.getData().getShoplabel().get(i).getOrdinary_label());

                tv_title.setTextColor(getResources().getColor(R.color.grey_777));
                tv_title.setBackgroundColor(Color.parseColor("#dddddd"));
                tabLayout.setBackgroundColor(Color.parseColor("#dddddd"));

                shop_label_layout.addView(view);
            }
        } else {
            shop_label_layout.setVisibility(View.GONE);
            tv_null_shop_label.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws the color labels. A label with is_fill "1" gets a solid background in its color with
     * white text; any other gets its color as text and border on white. The color is stored
     * without "#", e.g. "ff6600" is parsed as "#ff6600".
     */
    public void initColorLabel() {
        if (mbean != null && mbean.getData() != null && JudgeArrayUtil.isHasData(mbean.getData().getColor_shoplabel())) {
            color_label_layout.setVisibility(View.VISIBLE);
            tv_null_color_label.setVisibility(View.GONE);

            color_label_layout.removeAllViews();

            for (int i = 0; i < mbean.getData().getColor_shoplabel().size(); i++) {
                View view = View.inflate(ActSourceOfWealthDetailsSetting.this, R.layout.item_shangjia_shezhi_list_item_tab, null);
                LinearLayout tabLayout = view.findViewById(R.id.tabLayout);
                TextView tv_title = view.findViewById(R.id.tv_title);

                tv_title.setText(mbean.getData().getColor_shoplabel().get(i).getOrdinary_label());

                if (JudgeStringUtil.isHasData(mbean.getData().getColor_shoplabel().get(i).getIs_fill()) && mbean.getData().getColor_shoplabel().get(i).getIs_fill().equals("1")) {
                    tv_title.setTextColor(getResources().getColor(R.color.white));
                    tv_title.setBackgroundColor(Color.parseColor("#" + mbean.getData().getColor_shoplabel().get(i).getColor()));
                    tabLayout.setBackgroundColor(Color.parseColor("#" + mbean.getData().getColor_shoplabel().get(i).getColor()));
                } else {
                    tv_title.setTextColor(Color.parseColor("#" + mbean.getData().getColor_shoplabel().get(i).getColor()));
                    tv_title.setBackgroundColor(getResources().getColor(R.color.white));
                    tabLayout.setBackgroundColor(Color.parseColor("#" + mbean.getData().getColor_shoplabel().get(i).getColor()));
                }

                color_label_layout.addView(view);
            }
        } else {
            color_label_layout.setVisibility(View.GONE);
            tv_null_color_label.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the presenter's load error using the same dialog variant as the missing-data case.
     */
    @Override
    public void onRefreshFailure(String error) {
        showDialogOneButton(error, true);
    }

    /**
     * The response body is not read; reaching this callback is treated as a successful save.
     */
    @Override
    public void onSaveFinished(BaseResp resp) {
        showDialogOneButton("保存成功", true);
    }

    /**
     * Shows the presenter's save error in a one-button dialog.
     */
    @Override
    public void onSaveFailure(String error) {
        showDialogOneButton(error);
    }


    private void initListener() {

    }


    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

}
