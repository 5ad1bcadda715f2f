/*
 * Lets the user pick an authentication role, supply a license image from the gallery or the
 * camera, upload it through the presenter and, once the server returns an upload id, move on to
 * the service description screen. A tap on the add area opens an album dialog, and its OnItemClick
 * choice leads to getPhoto or useCamera. Each of those requests permissions before starting the
 * picker or camera with a request code that onActivityResult matches. Both result paths decode the
 * image into mBitmap and hand a file to mPresenter.uploadFile. onUploadFileSuccess stores the
 * response and only then shows the bitmap and enables the next button, whose handler reads that
 * stored response.
 */
package com.teldevo.kuaitao.module.companyright.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.resp.UploadFileResp;
import com.teldevo.kuaitao.constants.GlobalConstant;
import com.teldevo.kuaitao.dialog.DialogOnClickListener;
import com.teldevo.kuaitao.dialog.UserAlbumDialog;
import com.teldevo.kuaitao.module.companyright.presenter.ManagerAuthIdenPresenter;
import com.teldevo.kuaitao.module.companyright.view.ManagerAuthIdenView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.utils.ActPhotoUtils;
import com.teldevo.kuaitao.utils.ImageFactory;
import com.teldevo.kuaitao.utils.ImgUtils;
import com.teldevo.kuaitao.utils.MiPictureHelper;
import com.teldevo.kuaitao.utils.TextUtil;
import com.teldevo.kuaitao.utils.permission.PermissionHelper;
import com.teldevo.kuaitao.widget.dialog.ShowAnimationDialogUtil;

import java.io.File;

/**
 * 类 名：经营者身份认证页面
 */
public class ManagerAuthIdenActivity extends MvpActivity<ManagerAuthIdenView, ManagerAuthIdenPresenter>
        implements ManagerAuthIdenView, DialogOnClickListener {

    /**
     * Distinct request codes that let the result callbacks tell which launch or permission request
     * they are answering.
     */
    private final static int RESULT_LOAD_IMAGE = 100;
    private final static int CODE_GALLERY_REQUEST = 0xa0;
    private final static int RESULT_LOAD_CAMERA_IMAGE = 300;
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 3;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 4;

    /**
     * Assigned by the binding class when ButterKnife.bind runs in onCreate, and set back to null
     * by its unbind.
     */
    ImageView mIvIdentifyLicense;
    TextView mTvIdentifyNote;
    ImageView mIvIdentifyAdd;
    LinearLayout mLlyIdentifyLicense;
    TextView mTvIdentifyLicenseNone;
    TextView mTvIdentifyNext;
    RadioButton rbtSale;
    RadioButton rbtEnterprise;
    RadioGroup rgAuthType;
    TextView tvIdenLabel;
    TextView tvIdenLabel2;
    TextView btnSeeTemple;
    private UserAlbumDialog albumDialog;
    /**
     * onCreate overwrites this from the intent extra and falls back to 1 when the extra is absent.
     */
    private int usingType = GlobalConstant.using_type_trial;
    /**
     * Set from the radio group only when next is tapped, then forwarded to
     * AuthServiceDescActivity.
     */
    private int auth_type = GlobalConstant.auth_sale;

    /**
     * Decoded image kept from the pick or capture result until the upload success callback
     * displays it.
     */
    private Bitmap mBitmap = null;
    /**
     * Created anew on each tap of the add area; the camera writes into it, and the camera result
     * re-reads it and compresses it in place before upload.
     */
    private File fileUri;
    // fileUri的路径
    private Uri imageUri;
    /**
     * Set only by an upload whose response has a non-empty upload_id; that id is passed on when
     * next is tapped.
     */
    private UploadFileResp mUploadFileResp;

    /**
     * usingType travels as the "usingType" extra that onCreate reads back.
     */
    public static void start(Context context, int usingType) {
        Intent intent = new Intent(context, ManagerAuthIdenActivity.class);
        intent.putExtra("usingType", usingType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_manager_auth_iden, "经营者认证");
        // Binding must come before initView, which uses rgAuthType and the two label views.
        ButterKnife.bind(this);
        usingType = getIntent().getIntExtra("usingType", 1);
        if (usingType == GlobalConstant.using_type_trial) {
            showToast("你选择了体验期使用，请继续进行认证。");
        } else {
            showToast("你选择了付费认证使用，请继续进行认证。");
        }
        initView();
        initData();
    }

    private void initView() {
        // Keeps both labels in step with the selection: the sale button gives one role word and
        // any other button gives the other.
        rgAuthType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rgAuthType.getCheckedRadioButtonId() == R.id.rbt_sale) {
                    resetAuthTypeLabel("销售者");
                } else {
                    resetAuthTypeLabel("经营者");
                }
            }
        });
        // The labels are also set directly below, so they are filled whether or not check fires
        // the listener.
        rgAuthType.check(R.id.rbt_sale);
        resetAuthTypeLabel("销售者");
    }

    private void resetAuthTypeLabel(String labelType) {
        // Both strings are resource templates into which the role word is formatted.
        tvIdenLabel.setText(TextUtil.formatString(this, R.string.auth_type_label_1, labelType));
        tvIdenLabel2.setText(TextUtil.formatString(this, R.string.auth_type_label_2, labelType));
    }

    private void initData() {
        // Next starts disabled; only showLicense enables it, and only after a successful upload.
        setIdentifyStatus(false);
    }

    /**
     * Enabled, clickable and selected state change together, so the button's look matches whether
     * it reacts.
     */
    private void setIdentifyStatus(boolean enabled) {

        mTvIdentifyNext.setEnabled(enabled);
        mTvIdentifyNext.setClickable(enabled);
        mTvIdentifyNext.setSelected(enabled);
    }

    public void getViewClick(View view) {
        switch (view.getId()) {
            case R.id.lly_identify_license: //上传相关文件
            case R.id.iv_identify_add:
                // The file is created before the dialog opens so the camera path has a
                // destination; the gallery path does not use it.
                fileUri = ImgUtils.createImageFile();
                selectedAlbum();
                break;
            case R.id.tv_identify_next:
                // The radio choice is read at submit time, so a change made after the upload still
                // counts.
                if (rgAuthType.getCheckedRadioButtonId() == R.id.rbt_sale) {
                    auth_type = GlobalConstant.auth_sale;
                } else {
                    auth_type = GlobalConstant.auth_enterprise;
                }
                // mUploadFileResp is non-null here because this button is only enabled after
                // onUploadFileSuccess has stored it.
                AuthServiceDescActivity.start(this, usingType, auth_type, mUploadFileResp.data.upload_id, "");
                finish();
                break;
            case R.id.btn_see_temple:
                ShowAnimationDialogUtil.createManagerAuthIdenExamplesDialog(ManagerAuthIdenActivity.this).show();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case CAMERA_PERMISSIONS_REQUEST_CODE: {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 获取文件file的uri
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(getApplicationContext(), "com.teldevo.kuaitao.fileProvider", fileUri);
                } else {
                    imageUri = Uri.fromFile(fileUri);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, RESULT_LOAD_CAMERA_IMAGE);
            }
            break;
            case STORAGE_PERMISSIONS_REQUEST_CODE: {
                // The gallery opens only if the first permission result is granted; otherwise a
                // one-button dialog is shown.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ActPhotoUtils.openPic(ManagerAuthIdenActivity.this, CODE_GALLERY_REQUEST);
                } else {
                    showDialogOneButton("请允许打操作SDCard");
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String picturePath;
        // data must be present because the picked image's URI comes from it.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
            // The path is compressed into a separate file only to build the preview bitmap; the
            // upload still sends the original file at picturePath.
            picturePath = MiPictureHelper.getPath(this, data.getData());
            Bitmap xBitmap = ImageFactory.getCompressBtimap(picturePath);
            String compressPath = ImageFactory.getCompressPath(xBitmap, new File(picturePath));
            mBitmap = BitmapFactory.decodeFile(compressPath);
            File file = new File(picturePath);
            mPresenter.uploadFile(file, 0);
        } else if (requestCode == RESULT_LOAD_CAMERA_IMAGE && resultCode == RESULT_OK) {
                // The captured image is read back through the FileProvider URI, compressed into
                // the same file and uploaded; any exception is only printed.
                Uri outputuri = FileProvider.getUriForFile(this, "com.teldevo.kuaitao.fileProvider", fileUri);
                try {
                    mBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(outputuri));
                    ImgUtils.compressBitmapToFile(mBitmap, fileUri);
                    mPresenter.uploadFile(fileUri, 0);
                }catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
    private void showLicense(Bitmap bitmap){
        // A null bitmap leaves the placeholder visible and the next button disabled.
        if(bitmap != null){
            mIvIdentifyLicense.setImageBitmap(bitmap);
            mIvIdentifyLicense.setVisibility(View.VISIBLE);
            mIvIdentifyAdd.setVisibility(View.GONE);
            mTvIdentifyNote.setVisibility(View.GONE);
            setIdentifyStatus(true);
        }
    }

    private void selectedAlbum() {
        // The activity is passed as the dialog's listener, so the chosen item comes back through
        // OnItemClick.
        ShowAnimationDialogUtil.createUserAlbumDialog(ManagerAuthIdenActivity.this,
                ManagerAuthIdenActivity.this).show();
    }

    private void useCamera() {

        // Capture starts only after the helper reports success; on failure nothing happens.
        PermissionHelper.reqCameraAndSDcard(this, new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 获取文件file的uri
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(getApplicationContext(), "com.teldevo.kuaitao.fileProvider", fileUri);
                } else {
                    imageUri = Uri.fromFile(fileUri);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, RESULT_LOAD_CAMERA_IMAGE);
            }

            @Override
            public void onFailure() {

            }
        });

    }

    private void getPhoto() {

        // Picking from the gallery goes through the same camera-and-storage permission request.
        PermissionHelper.reqCameraAndSDcard(this, new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {

                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, RESULT_LOAD_IMAGE);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    protected ManagerAuthIdenPresenter createPresenter() {
        return new ManagerAuthIdenPresenter();
    }

    @Override
    public void showLoading(String msg) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }


    /**
     * 方法：上传图片成功
     */
    @Override
    public void onUploadFileSuccess(UploadFileResp resp, int photoType) {
        // Only a response with a non-empty upload_id counts as success; otherwise an error dialog
        // appears and any earlier response stays stored.
        if (resp != null && resp.data != null && !JudgeStringUtil.isEmpty(resp.data.upload_id)) {
            Log.d(TAG, "onUploadFileSuccess: " + resp.data.upload_id);
            mUploadFileResp = resp;
            showLicense(mBitmap);
        } else {
            showDialogOneButton("上传文件出现异常");
        }
    }

    @Override
    public void onUploadFileFailure(int code, String msg) {
        // The failure is only logged; the preview and button state stay as they were.
        Log.d(TAG, "onUploadFileFailure:" + "code:" + code + ",msg:" + msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (albumDialog != null) {
            albumDialog.dismiss();
            albumDialog = null;
        }
    }

    @Override
    public void OnItemClick(int position) {
        // Position 1 is the album item; every other position takes the camera path.
        if (position == 1) {//相册
            getPhoto();
        } else {//拍照
            useCamera();
        }
    }
}
