/*
 * Collects the manager certification form for sale or enterprise authentication, uploads each
 * required photo, checks the SMS codes and hands the assembled request to CommitAuthInfoActivity.
 * An upload tap records mUploadType and a new target file. The album dialog then routes to the
 * gallery or the camera, onActivityResult decodes and uploads the image through the presenter, and
 * onUploadFileSuccess stores the server response under the echoed type and shows the preview.
 * Submitting runs hasNotEdit, which copies the form into the String fields; for enterprise
 * authentication the legal person's code is verified before the manager's, and only the final
 * verification success calls submitApply. The preview uses whatever mUploadType and mBitmap hold
 * when a response arrives, so one pick and upload is expected to finish before the next starts.
 */
package com.teldevo.kuaitao.module.companyright.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.example.x5.BrowserActivity;
import com.teldevo.kuaitao.LianwoApplication;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.IndustryResp;
import com.teldevo.kuaitao.bean.VerifyCodeBean;
import com.teldevo.kuaitao.bean.resp.GetSMSCodeBean;
import com.teldevo.kuaitao.bean.resp.SubmitCertificationInformationInfo;
import com.teldevo.kuaitao.bean.resp.UploadFileResp;
import com.teldevo.kuaitao.constants.GlobalConstant;
import com.teldevo.kuaitao.dialog.DialogOnClickListener;
import com.teldevo.kuaitao.dialog.SelectCityDialog;
import com.teldevo.kuaitao.dialog.UserAlbumDialog;
import com.teldevo.kuaitao.manager.CodeTimeCountManager;
import com.teldevo.kuaitao.module.companyright.presenter.ManagerIdenEditPresenter;
import com.teldevo.kuaitao.module.companyright.view.ManagerIdenEditView;
import com.teldevo.kuaitao.mydialog.TipImgDialog;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.BitmapUtils;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyConstant;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.utils.ActPhotoUtils;
import com.teldevo.kuaitao.utils.ImageFactory;
import com.teldevo.kuaitao.utils.ImgUtils;
import com.teldevo.kuaitao.utils.MiPictureHelper;
import com.teldevo.kuaitao.utils.StringUtils;
import com.teldevo.kuaitao.utils.TimeUtils;
import com.teldevo.kuaitao.utils.permission.PermissionHelper;
import com.teldevo.kuaitao.widget.dialog.ShowAnimationDialogUtil;
import com.teldevo.kuaitao.widget.picker.ConvertUtils;
import com.teldevo.kuaitao.widget.picker.DatePicker;
import com.teldevo.kuaitao.widget.picker.OptionPicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 管理人认证编辑
 */
public class ManagerIdenEditActivity extends MvpActivity<ManagerIdenEditView, ManagerIdenEditPresenter>
        implements ManagerIdenEditView, SelectCityDialog.SelectedAreaInterface, DialogOnClickListener {
    @BindView(R.id.ll_choice_city)
    LinearLayout llChoiceCity;
    @BindView(R.id.tv_choice_city)
    TextView tvChoiceCity;
    @BindView(R.id.ll_choice_industry)
    LinearLayout llChoiceIndustry;
    @BindView(R.id.tv_choice_industry)
    TextView tvChoiceIndustry;
    @BindView(R.id.edt_company_name)
    EditText edtCompanyName;
    @BindView(R.id.edt_credit_code)
    EditText edtCreditCode;
    /**
     * Bound to a TextView despite the edt prefix: only the date picker in choiseDateTime fills it,
     * and hasNotEdit reads it back as the licence validity date.
     */
    @BindView(R.id.tv_valid_until)
    TextView edtValidUntil;
    @BindView(R.id.edt_legal_name)
    EditText edtLegalName;
    @BindView(R.id.edt_legal_phone)
    EditText edtLegalPhone;
    @BindView(R.id.iv_add_authorization)
    ImageView ivAddAuthorization;
    @BindView(R.id.iv_add_commitment_letter)
    ImageView ivAddCommitmentLetter;
    @BindView(R.id.ll_custom_name)
    LinearLayout llCustomName;
    @BindView(R.id.ll_brand_name)
    LinearLayout llBrandName;
    @BindView(R.id.iv_add_brand)
    ImageView ivAddBrand;
    @BindView(R.id.edt_certification_name)
    EditText edtCertificationName;
    @BindView(R.id.edt_certification_message)
    EditText edtCertificationMessage;
    @BindView(R.id.btn_see_temple)
    TextView btnSeeTemple;
    @BindView(R.id.edt_real_name)
    EditText edtRealName;
    @BindView(R.id.edt_identify_number)
    EditText edtIdentifyNumber;
    @BindView(R.id.rly_front_upload)
    RelativeLayout rlyFrontUpload;
    @BindView(R.id.rly_back_upload)
    RelativeLayout rlyBackUpload;
    @BindView(R.id.rly_hold_card)
    RelativeLayout rlyHoldCard;
    @BindView(R.id.iv_add_missive)
    ImageView ivAddMissive;
    @BindView(R.id.btn_download)
    TextView btnDownload;
    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.edt_verify_number)
    EditText edtVerifyNumber;
    @BindView(R.id.tv_verify_number_getting)
    TextView tvVerifyNumberGetting;
    /**
     * Must be checked before tv_submit_apply does anything else; an unchecked box stops at a
     * one-button dialog.
     */
    @BindView(R.id.cb_agreement)
    CheckBox cb_agreement;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.tv_submit_apply)
    TextView tvSubmitApply;
    @BindView(R.id.iv_custom)
    ImageView ivCustom;
    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    ImageView ivFrontUpload;
    ImageView ivBackUpload;
    @BindView(R.id.edt_legal_phone_code)
    EditText edtLegalPhoneCode;
    @BindView(R.id.tv_legal_getCode)
    TextView tvLegalGetCode;
    @BindView(R.id.tv_auth_type_missive)
    TextView tvAuthTypeMissive;
    @BindView(R.id.tv_authorization_title)
    TextView tvAuthorizationTitle;
    @BindView(R.id.tv_authorization_tip)
    TextView tvAuthorizationTip;
    @BindView(R.id.ll_manager_iden_info)
    LinearLayout mLlManagerIdenInfo;
    @BindView(R.id.ll_company_information_module)
    LinearLayout mLlCompanyInformationModule;
    @BindView(R.id.tv_missive_tip)
    TextView tvMissiveTip;
    /**
     * Made visible only for non-sale authentication in initView.
     */
    @BindView(R.id.rly_add_brand)
    RelativeLayout llAddBrand;
    @BindView(R.id.iv_hold_card)
    ImageView ivHoldCard;
    @BindView(R.id.tv_front_upload)
    TextView tvFrontUpload;
    @BindView(R.id.tv_back_upload)
    TextView tvBackUpload;
    @BindView(R.id.tv_hold_card)
    TextView tvHoldCard;

    /**
     * Request code for the ACTION_PICK gallery intent started by getPhoto; onActivityResult
     * matches it to resolve the chosen image's path.
     */
    private static final int RESULT_LOAD_IMAGE = 110;//相册的标志
    /**
     * Request code handed to ActPhotoUtils.openPic when the storage permission result is a grant.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    /**
     * Request code for the ACTION_IMAGE_CAPTURE intent; the camera writes into the File chosen for
     * mUploadType, and onActivityResult reads that file back rather than the returned intent.
     */
    private static final int RESULT_LOAD_CAMERA_IMAGE = 300;//拍照的标志
    /**
     * Taken from LianwoApplication, so the countdown it drives belongs to the application instance
     * rather than to this screen; activationTimeCount starts it and binds its ticks to a button.
     */
    private CodeTimeCountManager codeTimeCountManager;
    /**
     * Most recently decoded image, set in onActivityResult and shown by showLicensePic only after
     * the matching upload succeeds.
     */
    private Bitmap mBitmap = null;

    /**
     * Codes 101 to 107 travel with each file to the presenter and come back in
     * onUploadFileSuccess, which uses them to choose the response field, so they must stay
     * distinct.
     */
    public static final int UPLOAD_TYPE_FRONT = 101;//上传类型：身份证正面照片
    public static final int UPLOAD_TYPE_BACK = 102;//上传类型：身份证反面照片
    public static final int UPLOAD_TYPE_HAND = 103;//上传类型：手持身份证照片
    public static final int UPLOAD_TYPE_AUTH_MISSIVE = 104;//上传类型：认证公函
    public static final int UPLOAD_TYPE_AUTHORIZATION = 105;//上传类型：授权书
    public static final int UPLOAD_TYPE_UNDERTAKING = 106;//上传类型：承诺书
    public static final int UPLOAD_TYPE_BRAND = 107;//上传类型：商标证书
    /**
     * Set by each upload tap in onClick before the picker opens; the camera, result and preview
     * code all branch on it, so it must still hold the tapped type when the result returns.
     */
    private int mUploadType = UPLOAD_TYPE_FRONT;//上传类型

    //权限请求码
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    /**
     * Matched in onRequestPermissionsResult, where a grant opens the gallery picker.
     */
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;

    /**
     * URIs handed to the camera as EXTRA_OUTPUT, one per upload type: FileProvider content URIs on
     * Android N and later, file URIs before that.
     */
    private Uri imageUriFront;
    private Uri imageUriBack;
    private Uri imageUriHand;
    private Uri imageUriMissive;
    private Uri imageUriAuthorization;
    private Uri imageUriUnderTaking;
    private Uri imageUriBrand;
    /**
     * Target files made by ImgUtils.createImageFile on every upload tap, so each new capture goes
     * to a new file; camera results are read from and recompressed into these.
     */
    private File fileUriFront;
    private File fileUriBack;
    private File fileUriHand;
    private File fileUriAuthMissive;
    private File fileUriAuthorization;
    private File fileUriUndertaking;
    private File fileUriBrand;

    /**
     * Last industry list from the presenter; its data order matches mIndustryNameList, which lets
     * a picker index map back to an industry id.
     */
    private IndustryResp mIndustryResp;//行业类别数据
    /**
     * False means custom mode; true means brand-owner mode, which unlocks iv_add_brand and makes
     * the trademark certificate required in hasNotEdit for enterprise authentication.
     */
    private boolean isBrand = false; //是否选中品牌商

    private UserAlbumDialog albumDialog;
    /**
     * Read from the "param" extra in onCreate; auth type, usage type, identity type and licence id
     * all come from it, and most methods read it without a null check.
     */
    private AuthIntentParam mParam;//认证参数
    private SelectCityDialog selectCityDialog;
    /**
     * Each response stays null until onUploadFileSuccess receives one with a non-empty upload_id;
     * hasNotEdit checks them and submitApply reads their ids.
     */
    private UploadFileResp mUploadFileRespAuthMissive;//上传认证公函返回数据
    private UploadFileResp mUploadFileRespFront;//上传身份证正面返回数据
    private UploadFileResp mUploadFileRespBack;//上传身份证反面返回数据
    private UploadFileResp mUploadFileRespHand;//上传手持证返回数据
    private UploadFileResp mUploadFileRespAuthorization;//上传授权书返回数据
    private UploadFileResp mUploadFileRespUndertaking;//上传承诺书返回数据
    private UploadFileResp mUploadFileRespBrand;//上传商标证书返回数据

    /**
     * Names shown by the industry picker; empty until onIndustrySuccess replaces it with a new
     * list.
     */
    private List<String> mIndustryNameList = new ArrayList<>();


    /**
     * @param context 上下文
     * @param param   传递参数
     */
    public static void start(Context context, AuthIntentParam param) {
        // The "param" key must match the one read in onCreate; the AuthIntentParam travels as a
        // Serializable extra.
        Intent starter = new Intent(context, ManagerIdenEditActivity.class);
        starter.putExtra("param", param);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //finish其他重复的Activity
        ActivityUtil.finishRepeatActivityForOld(getClass());
        // Uses the base-class overload that also sets the screen title.
        setContentView(R.layout.activity_manager_iden_edit, "填写认证信息");
        ButterKnife.bind(this);
        // Fetched before any SMS request can succeed, since activationTimeCount relies on it.
        codeTimeCountManager = LianwoApplication.getInstance().getTimeCountManager();
        // mParam must be present before initView runs, because initView reads its auth type first.
        mParam = (AuthIntentParam) getIntent().getSerializableExtra("param");

        // Views are configured first, then the industry request starts, then the agreement link is
        // wired.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // Sale authentication hides the manager info block and the company module; every other
        // auth type shows them along with the brand upload and brand name rows.
        if (mParam.getAuthType() == GlobalConstant.auth_sale) {
            tvAuthTypeMissive.setText("销售认证公函");
            mLlManagerIdenInfo.setVisibility(View.GONE);
            mLlCompanyInformationModule.setVisibility(View.GONE);
        } else {
            tvAuthTypeMissive.setText("企业认证公函");
            llAddBrand.setVisibility(View.VISIBLE);
            llBrandName.setVisibility(View.VISIBLE);
            mLlManagerIdenInfo.setVisibility(View.VISIBLE);
            mLlCompanyInformationModule.setVisibility(View.VISIBLE);
        }
        //默认设为自定义模式
        isBrand = false;
        // Starts in custom mode, so ivCustom is selected and the trademark upload is refused until
        // the user chooses the brand option.
        selectBrand();
    }

    private void initData() {
        // Asynchronous; the result arrives in onIndustrySuccess or onIndustryFailure, and only
        // success fills the picker list.
        mPresenter.getIndustryCateList();
    }

    private void initListener() {
        // Only the agreement link gets a listener in code here; taps on the other views are
        // dispatched through onClick.
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the seller agreement page in the in-app browser with a loading title.
                BrowserActivity.launche(ManagerIdenEditActivity.this, "正在加载", UrlConstant.SELLER_AGREEMENT);
            }
        });
    }

    @Override
    protected ManagerIdenEditPresenter createPresenter() {
        return new ManagerIdenEditPresenter();
    }

    @Override
    public void showLoading(String title) {
        // The title argument is not used; the base class's loading dialog is shown as is.
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * 激活倒计时
     */
    private void activationTimeCount(final TextView tvView) {
        // 重新验证
        if (codeTimeCountManager.getTimeDiff() > 0L && null != tvView) {
            // When a countdown is still running from an earlier request, the button shows the
            // remaining time and is disabled at once instead of waiting for the next tick.
            tvView.setTextColor(getResources().getColor(R.color.gray_d7d7d7));
            tvView.setText(codeTimeCountManager.getTimeDiff2());
            tvView.setEnabled(false);
        }
        // Starts the shared countdown, then binds its ticks to this TextView: each tick shows the
        // remaining time in grey with the button disabled, and the timeout re-enables it in the
        // theme red with the original label.
        codeTimeCountManager.activationTimeCount();
        codeTimeCountManager.setOnTimeCount(new CodeTimeCountManager.TimeCountCallback() {
            @Override
            public void timeCountDown(String timeDiff) {
                if (null != tvView) {
                    tvView.setTextColor(getResources().getColor(R.color.gray_d7d7d7));
                    tvView.setText(timeDiff);
                    tvView.setEnabled(false);
                }
            }

            @Override
            public void timeOunt() {
                if (null != tvView) {
                    tvView.setTextColor(getResources().getColor(R.color.red_theme));
                    tvView.setEnabled(true);
                    tvView.setText("获取验证码");
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode(String phone, int type) {
        // Type 1 requests a code for the legal person and 2 for the manager; the same type comes
        // back in onGetSmsCodeSuccess to choose which button counts down.
        mPresenter.getSMSCode(phone, type);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The camera case builds the same capture intent as useCamera, while the storage case
        // opens the gallery only when the first result is a grant.
        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE:
                Intent iCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); //打开相机
                // Only the file chosen for the current mUploadType becomes EXTRA_OUTPUT, so the
                // upload tap in onClick must already have created it.
                if (mUploadType == UPLOAD_TYPE_FRONT) {
                    // From Android N onward, exposing a file URI to another app throws
                    // FileUriExposedException, so a FileProvider content URI is used; the
                    // authority string must match the provider declared in the manifest.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUriFront = FileProvider.getUriForFile(getApplicationContext(), "com.teldevo.kuaitao.fileProvider", fileUriFront);
                    } else {
                        imageUriFront = Uri.fromFile(fileUriFront);
                    }
                    iCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFront); //指定输出的地方
                } else if (mUploadType == UPLOAD_TYPE_BACK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUriBack = FileProvider.getUriForFile(getApplicationContext(), "com.teldevo.kuaitao.fileProvider", fileUriBack);
                    } else {
                        imageUriBack = Uri.fromFile(fileUriBack);
                    }
                    iCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUriBack); //指定输出的地方
                } else if (mUploadType == UPLOAD_TYPE_HAND) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUriHand = FileProvider.getUriForFile(getApplicationContext(), "com.teldevo.kuaitao.fileProvider", fileUriHand);
                    } else {
                        imageUriHand = Uri.fromFile(fileUriHand);
                    }
                    iCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUriHand); //指定输出的地方
                } else if (mUploadType == UPLOAD_TYPE_AUTH_MISSIVE) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUriMissive = FileProvider.getUriForFile(getApplicationContext(), "com.teldevo.kuaitao.fileProvider", fileUriAuthMissive);
                    } else {
                        imageUriMissive = Uri.fromFile(fileUriAuthMissive);
                    }
                    iCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUriMissive); //指定输出的地方
                } else if (mUploadType == UPLOAD_TYPE_AUTHORIZATION) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUriAuthorization = FileProvider.getUriForFile(getApplicationContext(), "com.teldevo.kuaitao.fileProvider", fileUriAuthorization);
                    } else {
                        imageUriAuthorization = Uri.fromFile(fileUriAuthorization);
                    }
                    iCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUriAuthorization); //指定输出的地方
                } else if (mUploadType == UPLOAD_TYPE_UNDERTAKING) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUriUnderTaking = FileProvider.getUriForFile(getApplicationContext(), "com.teldevo.kuaitao.fileProvider", fileUriUndertaking);
                    } else {
                        imageUriUnderTaking = Uri.fromFile(fileUriUndertaking);
                    }
                    iCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUriUnderTaking); //指定输出的地方
                } else if (mUploadType == UPLOAD_TYPE_BRAND) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUriBrand = FileProvider.getUriForFile(getApplicationContext(), "com.teldevo.kuaitao.fileProvider", fileUriBrand);
                    } else {
                        imageUriBrand = Uri.fromFile(fileUriBrand);
                    }
                    iCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUriBrand); //指定输出的地方
                }
                // The result comes back under RESULT_LOAD_CAMERA_IMAGE, with the photo written to
                // the chosen file rather than returned in the intent.
                startActivityForResult(iCamera, RESULT_LOAD_CAMERA_IMAGE);
                break;
            case STORAGE_PERMISSIONS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ActPhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    // On denial a one-button dialog appears and no picker is opened.
                    showDialogOneButton("请允许打操作SDCard");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery and camera request codes are handled; a cancelled pick or capture, with
        // a resultCode other than RESULT_OK, leaves the previous upload and preview unchanged.
        switch (requestCode) {
            case RESULT_LOAD_IMAGE: //通过相册回来
                if (resultCode == RESULT_OK) {
                    if (null != data) {
                        // Resolves the returned content URI to a file path; the file at that path
                        // is what gets uploaded.
                        String path = MiPictureHelper.getPath(this, data.getData());
                        // Decodes a compressed copy only for the preview; the upload below sends
                        // the original file at path.
                        mBitmap = BitmapFactory.decodeFile(ImageFactory.getCompressPath
                                (ImageFactory.getCompressBtimap(path), new File(path)));
                        //创建上传照片的File对象
                        File imageFile = new File(path);
                        //上传照片到服务器
                        mPresenter.uploadFile(imageFile, mUploadType);
                    }
                }
                break;
            case RESULT_LOAD_CAMERA_IMAGE: //通过相机回来
                if (resultCode == RESULT_OK) {
                    try {
                        // Each branch reads the file the camera wrote through a FileProvider URI,
                        // recompresses the bitmap into that same file and uploads it under the
                        // current type.
                        if (mUploadType == UPLOAD_TYPE_FRONT) { //身份证正面
                            Uri uri = FileProvider.getUriForFile(ManagerIdenEditActivity.this, "com.teldevo.kuaitao.fileProvider", fileUriFront);
                            mBitmap = BitmapFactory.decodeStream(getContentResolver()
                                    .openInputStream(uri));
                            // Overwrites the captured file with the compressed bitmap before
                            // upload, so the server receives the compressed version.
                            ImgUtils.compressBitmapToFile(mBitmap, fileUriFront);
                            //上传照片到服务器
                            mPresenter.uploadFile(fileUriFront, mUploadType);
                        } else if (mUploadType == UPLOAD_TYPE_BACK) { //身份证反面
                            Uri uri = FileProvider.getUriForFile(ManagerIdenEditActivity.this, "com.teldevo.kuaitao.fileProvider", fileUriBack);
                            mBitmap = BitmapFactory.decodeStream(getContentResolver()
                                    .openInputStream(uri));
                            ImgUtils.compressBitmapToFile(mBitmap, fileUriBack);
                            //上传照片到服务器
                            mPresenter.uploadFile(fileUriBack, mUploadType);
                        } else if (mUploadType == UPLOAD_TYPE_HAND) { //手持身份证
                            Uri uri = FileProvider.getUriForFile(ManagerIdenEditActivity.this, "com.teldevo.kuaitao.fileProvider", fileUriHand);
                            mBitmap = BitmapFactory.decodeStream(getContentResolver()
                                    .openInputStream(uri));
                            ImgUtils.compressBitmapToFile(mBitmap, fileUriHand);
                            //上传照片到服务器
                            mPresenter.uploadFile(fileUriHand, mUploadType);
                        } else if (mUploadType == UPLOAD_TYPE_AUTH_MISSIVE) { //认证公函
                            Uri uri = FileProvider.getUriForFile(ManagerIdenEditActivity.this, "com.teldevo.kuaitao.fileProvider", fileUriAuthMissive);
                            mBitmap = BitmapFactory.decodeStream(getContentResolver()
                                    .openInputStream(uri));
                            ImgUtils.compressBitmapToFile(mBitmap, fileUriAuthMissive);
                            //上传照片到服务器
                            mPresenter.uploadFile(fileUriAuthMissive, mUploadType);
                        } else if (mUploadType == UPLOAD_TYPE_AUTHORIZATION) { //授权书
                            Uri uri = FileProvider.getUriForFile(ManagerIdenEditActivity.this, "com.teldevo.kuaitao.fileProvider", fileUriAuthorization);
                            mBitmap = BitmapFactory.decodeStream(getContentResolver()
                                    .openInputStream(uri));
                            ImgUtils.compressBitmapToFile(mBitmap, fileUriAuthorization);
                            //上传照片到服务器
                            mPresenter.uploadFile(fileUriAuthorization, mUploadType);
                        } else if (mUploadType == UPLOAD_TYPE_UNDERTAKING) { //承诺书
                            Uri uri = FileProvider.getUriForFile(ManagerIdenEditActivity.this, "com.teldevo.kuaitao.fileProvider", fileUriUndertaking);
                            mBitmap = BitmapFactory.decodeStream(getContentResolver()
                                    .openInputStream(uri));
                            ImgUtils.compressBitmapToFile(mBitmap, fileUriUndertaking);
                            //上传照片到服务器
                            mPresenter.uploadFile(fileUriUndertaking, mUploadType);
                        } else if (mUploadType == UPLOAD_TYPE_BRAND) { //商标证书
                            Uri uri = FileProvider.getUriForFile(ManagerIdenEditActivity.this, "com.teldevo.kuaitao.fileProvider", fileUriBrand);
                            mBitmap = BitmapFactory.decodeStream(getContentResolver()
                                    .openInputStream(uri));
                            ImgUtils.compressBitmapToFile(mBitmap, fileUriBrand);
                            //上传照片到服务器
                            mPresenter.uploadFile(fileUriBrand, mUploadType);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * 选择相册
     */
    private void selectedAlbum() {
        // The dialog reports the chosen option to OnItemClick, because this activity is passed as
        // its listener.
        ShowAnimationDialogUtil.createUserAlbumDialog(this, this).show();
    }

    /**
     * 使用相机
     */
    private void useCamera() {
        // Both camera and storage permission are requested; onFailure is empty, so a denial leaves
        // the tap with no visible effect.
        PermissionHelper.reqCameraAndSDcard(ManagerIdenEditActivity.this, new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                Intent iCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); //打开相机
                // Same per-type output selection as the permission-result path; when adding an
                // upload type, keep the two in step.
                if (mUploadType == UPLOAD_TYPE_FRONT) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUriFront = FileProvider.getUriForFile(getApplicationContext(), "com.teldevo.kuaitao.fileProvider", fileUriFront);
                    } else {
                        imageUriFront = Uri.fromFile(fileUriFront);
                    }
                    iCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFront); //指定输出的地方
                } else if (mUploadType == UPLOAD_TYPE_BACK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUriBack = FileProvider.getUriForFile(getApplicationContext(), "com.teldevo.kuaitao.fileProvider", fileUriBack);
                    } else {
                        imageUriBack = Uri.fromFile(fileUriBack);
                    }
                    iCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUriBack); //指定输出的地方
                } else if (mUploadType == UPLOAD_TYPE_HAND) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUriHand = FileProvider.getUriForFile(getApplicationContext(), "com.teldevo.kuaitao.fileProvider", fileUriHand);
                    } else {
                        imageUriHand = Uri.fromFile(fileUriHand);
                    }
                    iCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUriHand); //指定输出的地方
                } else if (mUploadType == UPLOAD_TYPE_AUTH_MISSIVE) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUriMissive = FileProvider.getUriForFile(getApplicationContext(), "com.teldevo.kuaitao.fileProvider", fileUriAuthMissive);
                    } else {
                        imageUriMissive = Uri.fromFile(fileUriAuthMissive);
                    }
                    iCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUriMissive); //指定输出的地方
                } else if (mUploadType == UPLOAD_TYPE_AUTHORIZATION) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUriAuthorization = FileProvider.getUriForFile(getApplicationContext(), "com.teldevo.kuaitao.fileProvider", fileUriAuthorization);
                    } else {
                        imageUriAuthorization = Uri.fromFile(fileUriAuthorization);
                    }
                    iCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUriAuthorization); //指定输出的地方
                } else if (mUploadType == UPLOAD_TYPE_UNDERTAKING) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUriUnderTaking = FileProvider.getUriForFile(getApplicationContext(), "com.teldevo.kuaitao.fileProvider", fileUriUndertaking);
                    } else {
                        imageUriUnderTaking = Uri.fromFile(fileUriUndertaking);
                    }
                    iCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUriUnderTaking); //指定输出的地方
                } else if (mUploadType == UPLOAD_TYPE_BRAND) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUriBrand = FileProvider.getUriForFile(getApplicationContext(), "com.teldevo.kuaitao.fileProvider", fileUriBrand);
                    } else {
                        imageUriBrand = Uri.fromFile(fileUriBrand);
                    }
                    iCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUriBrand); //指定输出的地方
                }
                startActivityForResult(iCamera, RESULT_LOAD_CAMERA_IMAGE);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 获取照片
     */
    private void getPhoto() {
        // The gallery path also asks for camera and storage permission, because it goes through
        // the same reqCameraAndSDcard call.
        PermissionHelper.reqCameraAndSDcard(ManagerIdenEditActivity.this, new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                // ACTION_PICK on the external images table returns a content URI in data, which
                // onActivityResult resolves with MiPictureHelper.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, RESULT_LOAD_IMAGE);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Shows the bitmap in the preview view for the current mUploadType; a null bitmap, as after a
     * failed decode, leaves every preview unchanged.
     */
    private void showLicensePic(Bitmap photo) {
        if (null != photo) {
            if (mUploadType == UPLOAD_TYPE_FRONT) {
                ivFrontUpload.setImageBitmap(photo);
            } else if (mUploadType == UPLOAD_TYPE_BACK) {
                ivBackUpload.setImageBitmap(photo);
            } else if (mUploadType == UPLOAD_TYPE_HAND) {
                ivHoldCard.setImageBitmap(photo);
            } else if (mUploadType == UPLOAD_TYPE_AUTH_MISSIVE) {
                ivAddMissive.setImageBitmap(photo);
            } else if (mUploadType == UPLOAD_TYPE_AUTHORIZATION) {
                ivAddAuthorization.setImageBitmap(photo);
            } else if (mUploadType == UPLOAD_TYPE_UNDERTAKING) {
                ivAddCommitmentLetter.setImageBitmap(photo);
            } else if (mUploadType == UPLOAD_TYPE_BRAND) {
                ivAddBrand.setImageBitmap(photo);
            }
        }
    }

    /**
     * 切换图片选中状态
     */
    private void selectBrand() {
        // Exactly one of the two option icons is selected at a time, mirroring isBrand.
        if (isBrand) {
            ivCustom.setSelected(false);
            ivBrand.setSelected(true);
        } else {
            ivCustom.setSelected(true);
            ivBrand.setSelected(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the SMS event handler, then dismisses the album dialog if one is held and
        // drops the reference.
        super.onDestroy();
        SMSSDK.unregisterEventHandler(eventHandler);
        if (null != albumDialog) {
            albumDialog.dismiss();
            albumDialog = null;
        }
    }

    // 短信SDK事件回调，在主线程中处理，未完成时打印异常
    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // The event, result and data are packed into a Message and handled by a Handler on the
            // main Looper, so the checks below run on the main thread.
            Message msg = new Message();
            msg.arg1 = event;
            msg.arg2 = result;
            msg.obj = data;
            new Handler(Looper.getMainLooper(), new Handler.Callback() {

                @Override
                public boolean handleMessage(Message msg) {
                    int event = msg.arg1;
                    int result = msg.arg2;
                    Object data = msg.obj;
                    // For events 2 and 3, any result other than -1 treats data as a Throwable and
                    // prints it; other events and results are ignored, and returning false marks
                    // the message as not consumed by the callback.
                    if (event == 2) {
                        if (result != -1) {
                            ((Throwable) data).printStackTrace();
                        }
                    } else if (event == 3 && result != -1) {
                        ((Throwable) data).printStackTrace();
                    }
                    return false;
                }
            }).sendMessage(msg);
        }
    };

    /**
     * Snapshot of the form for submitApply: cityId is set by selectedValue, industryId by the
     * industry picker, and the rest by hasNotEdit; outside enterprise authentication the company
     * fields keep their initial empty strings.
     */
    String cityId = "";
    String industryId = "";
    String companyName = "";
    String creditCode = "";
    String validUntil = "";
    String legalName = "";
    String legalPhone = "";
    String legalPhoneCode = "";
    String certificationName = "";
    String certificationMessage = "";
    String realName = "";
    String identifyNumber = "";
    String phoneNumber = "";
    String verifyNumber = "";

    /**
     * 选择城市
     */
    private void choiseCity() {
        // The dialog is built and wired to this activity only on the first call; later calls show
        // the same instance again.
        if (selectCityDialog == null) {
            selectCityDialog = new SelectCityDialog(2);
            selectCityDialog.initPayDialog(ManagerIdenEditActivity.this);
            selectCityDialog.onInitInterface(this);
        }
        selectCityDialog.show();
    }

    @Override
    public void selectedValue(String province, String city, String area) {
        // cityId receives the city text passed by the dialog, while province and area are
        // discarded.
        tvChoiceCity.setText(city);
        cityId = city;
    }

    @Override
    public void selectedValue(String value) {

    }

    /**
     * 选择行业
     */
    private void choiseIndustry() {
        // If the industry list has not arrived yet, the picker gets the empty initial list.
        OptionPicker picker = new OptionPicker(this, mIndustryNameList);
        picker.setCanceledOnTouchOutside(true);
        picker.setDividerRatio(0.0F);
        picker.setShadowColor(0, 1);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(18);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tvChoiceIndustry.setText(item);
                // The index is valid for mIndustryResp.data because mIndustryNameList was built
                // from it in the same order; for example, picking the third name stores
                // data.get(2).id.
                industryId = mIndustryResp.data.get(index).id;

            }
        });
        picker.show();
    }

    /**
     * 选择时间
     */
    private void choiseDateTime() {
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        // The selectable range runs from 1900-01-01 to 2099-12-31, and the wheels start on today's
        // date.
        picker.setRangeStart(1900, 1, 1);
        picker.setRangeEnd(2099, 12, 31);
        picker.setSelectedItem(TimeUtils.getCurrenYear(), TimeUtils.getCurrenMonth(), TimeUtils.getCurrenDay());
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Stored as year, month and day joined by hyphens exactly as the picker supplies
                // them, and read back by hasNotEdit as validUntil.
                edtValidUntil.setText(String.format("%s-%s-%s", year, month, day));
            }
        });
        // Keeps the title showing the date under the wheels while scrolling; the hour and minute
        // callbacks are empty for this date-only picker.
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

    public void onClick(View view) {
        // Guards against a quick second tap on the same view before the id dispatch.
        ViewUtils.forbidDoubleClick(view);
        switch (view.getId()) {
            case R.id.btn_download:
                String fileName;
                // Sale authentication uses the seller template and every other type uses the
                // company template; the same name serves as the asset name and the target file
                // name.
                if (mParam.getAuthType() == GlobalConstant.auth_sale) {
                    fileName = "lianwo_template_seller.png";
                } else {
                    fileName = "lianwo_template_company.png";
                }
                // Copied into an effectively final local so the anonymous listener below can
                // capture it.
                String finalFileName = fileName;
                showDialog("\n是否下载到本地目录？\n\n路径：SDCard/" + MyConstant.DOWNLOAD_DIR_NAME + fileName + "\n", new OnDialogClickListener() {
                    @Override
                    public void okClick(DialogInterface dialog) {
                        showToast("下载成功");
                        // DOWNLOAD_DIR and the file name are joined with no separator added here,
                        // so DOWNLOAD_DIR must end with one.
                        String targetPath = MyConstant.DOWNLOAD_DIR + finalFileName;
                        //从assets拷贝模板文件到下载目录
                        Tools.copyAssetsToSDCard(ManagerIdenEditActivity.this, finalFileName, targetPath);
                        //更新文件使其在相册、图库可见（ACTION_MEDIA_SCANNER_SCAN_FILE）
                        //ACTION_MEDIA_SCANNER_SCAN_FILE是描述扫描单个文件的意图，需要指定file的URI（file://开头的URI）。
                        Intent refreshIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        // The scan intent takes a file URI, which makes the copied template appear
                        // in the gallery.
                        refreshIntent.setData(Uri.fromFile(new File(targetPath)));
                        sendBroadcast(refreshIntent);
                    }

                    @Override
                    public void cancelClick(DialogInterface dialog) {

                    }
                });
                break;
            case R.id.btn_see_temple:
                Bitmap bitmap;
                // Shows the sample letter matching the auth type in an image dialog with only the
                // OK button.
                if (mParam.getAuthType() == GlobalConstant.auth_sale) {
                    //获取drawable文件夹下的示例图
                    bitmap = BitmapUtils.drawableToBitmap(getDrawable(R.drawable.lianwo_template_seller_example));
                } else {
                    //获取drawable文件夹下的示例图
                    bitmap = BitmapUtils.drawableToBitmap(getDrawable(R.drawable.lianwo_template_company_example));
                }
                final TipImgDialog tipImgDialog = new TipImgDialog(this, new TipImgDialog.TipInterface() {
                    @Override
                    public void okClick() {

                    }

                    @Override
                    public void cancelClick() {

                    }
                });
                tipImgDialog.setImgBitmap(bitmap)
                        .setTip("请上传清晰的认证申请公函\n(如上图显示)")
                        .hideCancelBtn()
                        .show();
                break;
            case R.id.tv_submit_apply: //提交申请
                if (!cb_agreement.isChecked()) { //没有勾选同意
                    showDialogOneButton("请先同意销售认证协议");
                    return;
                }
                // hasNotEdit shows a toast for the first missing item and returns true, so only a
                // complete form reaches verification.
                if (!hasNotEdit()) {//填写信息完整
                    // Enterprise authentication starts the two-step verification with the legal
                    // person's phone and code; sale authentication has no legal person and starts
                    // at the manager's step. The submit itself happens only inside
                    // onVerifyCodeSuccess.
                    if (mParam.getAuthType() == GlobalConstant.auth_enterprise) {
                        verifyCode(legalPhone, legalPhoneCode, 1);//校验验证码
                    } else {
                        verifyCode(phoneNumber, verifyNumber, 2);
                    }
                }
                break;
            case R.id.ll_choice_city: //选择城市
                choiseCity();
                break;
            case R.id.ll_choice_industry: //选择行业
                choiseIndustry();
                break;
            case R.id.tv_verify_number_getting: //获取验证码
                // Re-enabled on every tap, so a field locked by an earlier matching-phone tap
                // becomes editable again.
                edtVerifyNumber.setEnabled(true);
                // These locals shadow the fields of the same names; the fields are filled only
                // later by hasNotEdit.
                String legalPhone = edtLegalPhone.getText().toString().trim();
                String perhonePhone = edtPhoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(perhonePhone)) {
                    showToast("请输入您的手机号码");
                } else {
                    // When the manager's phone equals the legal person's phone, no second SMS is
                    // sent: the legal person's code is copied into the manager's code field and
                    // the field is locked, so both verification steps submit the same code.
                    if (legalPhone.equals(perhonePhone)) {
                        edtVerifyNumber.setEnabled(false);
                        String code = edtLegalPhoneCode.getText().toString().trim();
                        edtVerifyNumber.setText(code);
                    } else {
                        getVerifyCode(perhonePhone, 2);
                    }
                }
                break;
            case R.id.tv_legal_getCode: //法人获取验证码
                // This local shadows the phoneNumber field, which stays unchanged until hasNotEdit
                // runs.
                String phoneNumber = edtLegalPhone.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("请输入法人的手机号码");
                } else {
                    getVerifyCode(phoneNumber, 1);
                }
                break;
            case R.id.ll_custom_name: //自定义模式
                isBrand = false;
                selectBrand();
                break;
            case R.id.ll_brand_name: //品牌商
                isBrand = true;
                selectBrand();
                break;
            case R.id.tv_valid_until: //选择日期
                choiseDateTime();
                break;
            case R.id.rly_front_upload:
                // Every upload tap follows the same order: record the type, create a new target
                // file, then open the source dialog, because the camera paths need both the type
                // and its file.
                mUploadType = UPLOAD_TYPE_FRONT;
                fileUriFront = ImgUtils.createImageFile();
                selectedAlbum();
                break;
            case R.id.rly_back_upload:
                mUploadType = UPLOAD_TYPE_BACK;
                fileUriBack = ImgUtils.createImageFile();
                selectedAlbum();
                break;
            case R.id.rly_hold_card:
                mUploadType = UPLOAD_TYPE_HAND;
                fileUriHand = ImgUtils.createImageFile();
                selectedAlbum();
                break;
            case R.id.iv_add_missive: //点击添加认证公函
                mUploadType = UPLOAD_TYPE_AUTH_MISSIVE;
                fileUriAuthMissive = ImgUtils.createImageFile();
                selectedAlbum();
                break;
            case R.id.iv_add_authorization: //点击添加授权书
                mUploadType = UPLOAD_TYPE_AUTHORIZATION;
                fileUriAuthorization = ImgUtils.createImageFile();
                selectedAlbum();
                break;
            case R.id.iv_add_commitment_letter: //点击添加承诺书
                mUploadType = UPLOAD_TYPE_UNDERTAKING;
                fileUriUndertaking = ImgUtils.createImageFile();
                selectedAlbum();
                break;
            case R.id.iv_add_brand: //点击添加商标
                // The trademark certificate can be added only in brand mode; in custom mode the
                // tap shows a hint and changes no upload state.
                if (!isBrand) {
                    showToast("请在下方选择商标名称");
                    return;
                }
                mUploadType = UPLOAD_TYPE_BRAND;
                fileUriBrand = ImgUtils.createImageFile();
                selectedAlbum();
                break;
        }
    }

    /**
     * 填写信息是否完整
     *
     * @return 信息不完整时返回true
     */
    private boolean hasNotEdit() {
        // Checks run in a fixed order and stop at the first gap, each with a single toast; for
        // example, with a city chosen but no industry the user sees only the industry prompt.
        if (TextUtils.isEmpty(cityId)) {
            showToast("请选择城市");
            return true;
        }
        if (TextUtils.isEmpty(industryId)) {
            showToast("请选择行业");
            return true;
        }
        // Company name, credit code, validity date, legal name, legal phone and its code, the
        // authorization letter, the undertaking letter and, in brand mode, the trademark
        // certificate are required only for enterprise authentication.
        if (mParam.getAuthType() == GlobalConstant.auth_enterprise) { //企业认证
            // Each value passes through StringUtils.isEmptyValue before the emptiness test, and
            // that result is what gets stored for submission.
            companyName = StringUtils.isEmptyValue(edtCompanyName.getText().toString().trim());
            if (TextUtils.isEmpty(companyName)) {
                showToast("请输入公司名称");
                return true;
            }
            creditCode = StringUtils.isEmptyValue(edtCreditCode.getText().toString().trim());
            if (TextUtils.isEmpty(creditCode)) {
                showToast("请输入统一社会信用代码");
                return true;
            }
            validUntil = StringUtils.isEmptyValue(edtValidUntil.getText().toString().trim());
            if (TextUtils.isEmpty(validUntil)) {
                showToast("请选择营业执照有效日期");
                return true;
            }
            legalName = StringUtils.isEmptyValue(edtLegalName.getText().toString().trim());
            if (TextUtils.isEmpty(legalName)) {
                showToast("请输入法人名称");
                return true;
            }
            legalPhone = StringUtils.isEmptyValue(edtLegalPhone.getText().toString().trim());
            if (TextUtils.isEmpty(legalPhone)) {
                showToast("请输入手机号码");
                return true;
            }
            legalPhoneCode = StringUtils.isEmptyValue(edtLegalPhoneCode.getText().toString().trim());
            if (TextUtils.isEmpty(legalPhoneCode)) {
                showToast("请获取并输入验证码");
                return true;
            }
            if (null == mUploadFileRespAuthorization) {
                showToast("请上传授权书");
                return true;
            }
            if (null == mUploadFileRespUndertaking) {
                showToast("请上传承诺书");
                return true;
            }
            if (isBrand) { //品牌商
                if (null == mUploadFileRespBrand) {
                    showToast("请上传商标证书");
                    return true;
                }
            }
        }
        // From here on the checks apply to every auth type: trademark name, certification text,
        // real name, ID number, manager phone and code, then the four required uploads.
        certificationName = edtCertificationName.getText().toString().trim();
        if (TextUtils.isEmpty(certificationName)) {
            showToast("填写商标名称，保持与商标一致");
            return true;
        }
        certificationMessage = edtCertificationMessage.getText().toString().trim();
        if (TextUtils.isEmpty(certificationMessage)) {
            showToast("填写15个字以内的认证信息");
            return true;
        }
        realName = edtRealName.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            showToast("请输入您的真实姓名");
            return true;
        }
        identifyNumber = edtIdentifyNumber.getText().toString().trim();
        if (TextUtils.isEmpty(identifyNumber)) {
            showToast("请输入您的身份证号码");
            return true;
        }
        phoneNumber = edtPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("请输入您的手机号码");
            return true;
        }
        verifyNumber = edtVerifyNumber.getText().toString().trim();
        if (TextUtils.isEmpty(verifyNumber)) {
            showToast("请输入验证码");
            return true;
        }
        // 认证公函、身份证正面、身份证反面、手持身份证
        if (null == mUploadFileRespAuthMissive) {
            showToast("请上传认证公函");
            return true;
        }
        if (null == mUploadFileRespFront) {
            showToast("请上传您的身份证的正面图片");
            return true;
        }
        if (null == mUploadFileRespBack) {
            showToast("请上传您的身份证的背面图片");
            return true;
        }
        if (null == mUploadFileRespHand) {
            showToast("请上传您的手持身份证图片");
            return true;
        }
        // Every required value is present and copied into the String fields that submitApply reads
        // next.
        return false;
    }

    /**
     * 校验验证码
     *
     * @param verifyPhone 手机号
     * @param verifyCode  验证码
     * @param type        1法人，2管理人
     */
    private void verifyCode(String verifyPhone, String verifyCode, int type) {
        // The result arrives in onVerifyCodeSuccess or onVerifyCodeFailure carrying the same type.
        mPresenter.verifyCode(verifyPhone, verifyCode, type);
    }

    @Override
    public void onVerifyCodeSuccess(VerifyCodeBean verifyCodeBean, int type) {
        // The legal person's step has passed, so the manager's code is checked next with the
        // values saved by hasNotEdit; only a type 2 success submits, and any other type is
        // ignored.
        if (type == 1) { //法人校验验证码
            verifyCode(phoneNumber, verifyNumber, 2);
        } else if (type == 2) { //管理人校验验证码
            //提交申请
            submitApply();
        }
    }

    @Override
    public void onVerifyCodeFailure(int code, String msg) {
        // A failed step ends the chain with the server message; tapping submit again restarts from
        // the first step.
        showDialogOneButton(msg);
    }

    /**
     * 提交申请
     */
    private void submitApply() {
        // Builds a comma list of the optional document ids in a fixed order: authorization,
        // undertaking, trademark. With ids 11 and 12 and no trademark it gives 11,12; with only
        // the undertaking it gives ,12; with none it is an empty string.
        StringBuffer sb = new StringBuffer();
        //授权书id
        if (null != mUploadFileRespAuthorization) {
            sb.append(mUploadFileRespAuthorization.data.upload_id);
        }
        //承诺书id
        if (null != mUploadFileRespUndertaking) {
            sb.append(",").append(mUploadFileRespUndertaking.data.upload_id);
        }
        //商标id
        if (null != mUploadFileRespBrand) {
            sb.append(",").append(mUploadFileRespBrand.data.upload_id);
        }

        SubmitCertificationInformationInfo submitCertificationInformationInfo = new SubmitCertificationInformationInfo();
        // Usage type, certification category and property type come from mParam as numbers and are
        // sent as strings.
        submitCertificationInformationInfo.setIs_exp(String.valueOf(mParam.getUsingType()));
        submitCertificationInformationInfo.setCert_cate_id(String.valueOf(mParam.getAuthType()));
        submitCertificationInformationInfo.setCert_property_type(String.valueOf(mParam.getIdenType()));
        // hasNotEdit has already required this response and the three ID-card responses, so their
        // data is read here without null checks.
        submitCertificationInformationInfo.setOffical_letter(mUploadFileRespAuthMissive.data.upload_id);//认证公函

        /* 企业信息 */
        submitCertificationInformationInfo.setCity_id(cityId);
        // For sale authentication the company fields below hold their initial empty strings.
        submitCertificationInformationInfo.setIndustry_id(industryId);
        submitCertificationInformationInfo.setCompany(companyName);
        submitCertificationInformationInfo.setCredit_code_number(creditCode);
        submitCertificationInformationInfo.setValid_date(validUntil);
        submitCertificationInformationInfo.setLegal_person_name(legalName);
        submitCertificationInformationInfo.setLegal_person_phone(legalPhone);
        submitCertificationInformationInfo.setTrademark(sb.toString());

        /* 管理人信息 */
        submitCertificationInformationInfo.setCert_name(certificationName);
        submitCertificationInformationInfo.setCert_info(certificationMessage);
        submitCertificationInformationInfo.setOp_name(realName);
        submitCertificationInformationInfo.setOp_phone(phoneNumber);
        submitCertificationInformationInfo.setOp_cardno(identifyNumber);
        submitCertificationInformationInfo.setOp_card_front(mUploadFileRespFront.data.upload_id);
        submitCertificationInformationInfo.setOp_card_back(mUploadFileRespBack.data.upload_id);
        submitCertificationInformationInfo.setOp_card_hold(mUploadFileRespHand.data.upload_id);
        // The licence image id comes from mParam, filled before this screen opened, not from an
        // upload made here.
        submitCertificationInformationInfo.setBusiness_license_img(mParam.getLicenseId());

        startToActivity(submitCertificationInformationInfo);
    }

    /**
     * 跳转相应的界面
     *
     * @param submitCertificationInformationInfo 提交的认证信息
     */
    public void startToActivity(SubmitCertificationInformationInfo submitCertificationInformationInfo) {
        // Passes the collected info and the usage type to the next screen, then finishes this one
        // so the form leaves the back stack.
        CommitAuthInfoActivity.start(this, submitCertificationInformationInfo, mParam.getUsingType());
        finish();
    }

    @Override
    public void onUploadFileSuccess(UploadFileResp uploadFileResp, int uploadType) {
        // A response counts only when it has data with a non-empty upload_id; otherwise the type's
        // previous response is kept and an error dialog appears.
        if (uploadFileResp != null && uploadFileResp.data != null
                && !JudgeStringUtil.isEmpty(uploadFileResp.data.upload_id)) {
            // uploadType is the value echoed from the request, so the response lands in the
            // matching field, while the preview below uses mUploadType.
            if (uploadType == UPLOAD_TYPE_FRONT) { //上传身份证正面照片
                mUploadFileRespFront = uploadFileResp;
            } else if (uploadType == UPLOAD_TYPE_BACK) {
                mUploadFileRespBack = uploadFileResp;
            } else if (uploadType == UPLOAD_TYPE_HAND) {
                mUploadFileRespHand = uploadFileResp;
            } else if (uploadType == UPLOAD_TYPE_AUTH_MISSIVE) { //上传认证公函
                mUploadFileRespAuthMissive = uploadFileResp;
            } else if (uploadType == UPLOAD_TYPE_AUTHORIZATION) { //上传授权书
                mUploadFileRespAuthorization = uploadFileResp;
            } else if (uploadType == UPLOAD_TYPE_UNDERTAKING) { //上传承诺书
                mUploadFileRespUndertaking = uploadFileResp;
            } else if (uploadType == UPLOAD_TYPE_BRAND) { //上传商标书
                mUploadFileRespBrand = uploadFileResp;
            }
            //展示图片
            showLicensePic(mBitmap);
        } else {
            showDialogOneButton("上传文件出现异常");
        }
    }

    @Override
    public void onUploadFileFailure(int code, String msg) {
        showDialogOneButton(msg);
    }

    @Override
    public void onIndustrySuccess(IndustryResp industryResp) {
        // A null response or null data leaves an empty name list, so the industry picker offers
        // nothing to choose.
        mIndustryResp = industryResp;
        mIndustryNameList = new ArrayList<>();
        if (null != mIndustryResp && null != mIndustryResp.data) {
            for (IndustryResp.IndustryItemBean industryItemBean : mIndustryResp.data) {
                mIndustryNameList.add(industryItemBean.name);
            }
        }
    }

    /**
     * A failed industry request is ignored; the picker keeps its current list.
     */
    @Override
    public void onIndustryFailure(int code, String msg) {

    }

    @Override
    public void onGetSmsCodeSuccess(GetSMSCodeBean getSMSCodeBean, int type) {
        // Shows the server message, then starts the countdown on the button for the requesting
        // party: type 1 uses the legal person's button, any other type the manager's.
        showToast(getSMSCodeBean.getMessage());
        activationTimeCount(type == 1 ? tvLegalGetCode : tvVerifyNumberGetting);
    }

    @Override
    public void onGetSmsCodeFailure(String errMessage, int type) {
        // No countdown starts on failure, so the button stays enabled for a retry.
        showToast(errMessage);
    }

    @Override
    public void OnItemClick(int index) {
        // Index 1 from the album dialog opens the gallery; every other index opens the camera.
        switch (index) {
            case 1:
                getPhoto();
                break;
            default:
                useCamera();
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first back-key press is intercepted; it asks for confirmation and consumes the
        // event, and finish runs only on OK. Repeats, key releases and other keys go to the
        // default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            showDialog("数据将不会保存，确认退出？", new OnDialogClickListener() {
                @Override
                public void okClick(DialogInterface dialog) {
                    finish();
                }

                @Override
                public void cancelClick(DialogInterface dialog) {

                }
            });
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
