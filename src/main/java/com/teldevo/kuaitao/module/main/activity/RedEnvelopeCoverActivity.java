/*
 * Lets the user pick, preview, replace, delete and apply a red-envelope cover image. On creation
 * it sizes the cover preview from the screen width and asks the presenter for the cover list, and
 * every resume fetches the user's authentication status again, which gates uploads. List taps,
 * presenter replies and results from other activities all write the same selection fields
 * (default_id, default_photo, default_photo_id, statusCanDelete, sort) and then redraw the
 * preview. A picked gallery image is cropped and scaled, and a picked MP4 video is checked for
 * length and size. Either file is posted with the user's tokens, and the returned upload id goes
 * to the presenter with the current default_id and sort; the presenter's reply then updates the
 * matching list row.
 */
package com.teldevo.kuaitao.module.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.CustomredCover;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.bean.RedEnvelopeCoverList;
import com.teldevo.kuaitao.bean.UploadPicBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.module.main.adapter.RedEnvelopeCoverAdapter;
import com.teldevo.kuaitao.module.main.presenter.RedEnvelopeCoverPresenter;
import com.teldevo.kuaitao.module.main.view.RedEnvelopeCoverView;
import com.teldevo.kuaitao.module.vip.activity.MemberActivity;
import com.teldevo.kuaitao.mydialog.PreviewRedEnvelopeDialog;
import com.teldevo.kuaitao.mydialog.SelectRedEnvelopeAlbumDialog;
import com.teldevo.kuaitao.mydialog.ShareCoverDialog;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.FileSizeUtil;
import com.teldevo.kuaitao.myutil.FormatUtil;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.SelectImageUtil;
import com.teldevo.kuaitao.myutil.SystemMediaUtil;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.ScreenUtil;
import com.teldevo.kuaitao.utils.ToastUtils;
import com.soundcloud.android.crop.Crop;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Serves as its own MVP view and as the item-click listener of the cover adapter, so presenter
 * callbacks and list taps all land in this one object and share its fields.
 */
public class RedEnvelopeCoverActivity extends MvpActivity<RedEnvelopeCoverView, RedEnvelopeCoverPresenter> implements RedEnvelopeCoverView, BaseQuickAdapter.OnItemClickListener {

    RecyclerView mRcRedEnvelopeCover;
    ImageView mIvRedEnvelopeCover;
    ImageView mIvRedEnvelopeCoverBottom;
    FrameLayout layout_red_envelope_cover_head_portrait;
    ImageView iv_red_envelope_cover_head_portrait;
    TextView mFlvRedEnvelopeCoverSet;
    RedEnvelopeCoverAdapter redEnvelopeCoverAdapter;
    /**
     * Backing list shared with the adapter. Each successful load replaces it, so isCheckPosition
     * always refers to the current instance.
     */
    List<RedEnvelopeCoverList.DataBean.DataListBean> dataBeanList = new ArrayList<>();
    /**
     * Index of the row whose judgeCheck flag this screen found or set. -1 means no row is checked,
     * for example after a cover arrives under request code 2001.
     */
    private int isCheckPosition = -1;
    /**
     * Member flag from the cover list response. A value of 0 makes the gallery and video options
     * show the membership prompt instead of opening a picker.
     */
    private int isVip = 0;

    /**
     * Selection state written by every path that changes the cover, and read when applying,
     * previewing, deleting and uploading. statusCanDelete and sort hold numbers converted to
     * strings.
     */
    public String default_id,default_photo,default_photo_id,statusCanDelete,sort;

    /**
     * Authentication result from the presenter. While it is null, the cover-setting button shows a
     * refresh prompt and fetches it again instead of opening the options dialog.
     */
    private GetAuthStatusReturnBean getauthstatusreturnbean=null;

    /**
     * Plain launcher with no extras, because the screen loads all of its data itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RedEnvelopeCoverActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so the authentication gate reflects changes
        // made while other screens such as the membership or library pages were in front.
        mPresenter.getAuthStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_red_envelope_cover);
        // Binding must follow setContentView, because the views it resolves exist only after the
        // layout is inflated. intView then uses those views, so these calls must stay in this
        // order.
        ButterKnife.bind(this);

        intView();
        intData();
    }

    @Override
    protected RedEnvelopeCoverPresenter createPresenter() {
        // Created lazily and reused, so repeated calls return the same presenter.
        if (mPresenter == null) {
            mPresenter = new RedEnvelopeCoverPresenter();
        }
        return mPresenter;
    }

    private void intView() {
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        titleText("红包封面");

        setRightBtnImg01(R.drawable.arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                // dataBeanList is read when the button is clicked, so the dialog gets the list
                // from the latest load.
                ShareCoverDialog shareCoverDialog = new ShareCoverDialog(RedEnvelopeCoverActivity.this, dataBeanList, null);
                shareCoverDialog.show();
            }
        });

        setRightText02("使用").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                // Both ids are required. After a delete, the cover keeps its default_id but has an
                // empty default_photo_id, so it is stopped here.
                if (JudgeStringUtil.isEmpty(default_id) || JudgeStringUtil.isEmpty(default_photo_id)) {
                    showDialogOneButton("请选择封面");
                    return;
                }
                // A successful reply arrives in onCheckDefaultCoverSuccess, which shows the
                // message and closes this screen.
                mPresenter.checkDefaultCover(default_id, default_photo_id, statusCanDelete);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcRedEnvelopeCover.setLayoutManager(layoutManager);
        redEnvelopeCoverAdapter = new RedEnvelopeCoverAdapter(this, dataBeanList);
        redEnvelopeCoverAdapter.setOnItemClickListener(this);
        mRcRedEnvelopeCover.setAdapter(redEnvelopeCoverAdapter);

        //红包封面图片的大小
        //宽度为屏幕宽度的7/10
        int widthCover = ScreenUtil.getScreenWidth(this) / 10 * 7;
        //高度为宽度的1.5倍
        double heightCoverDouble = widthCover * 1.5;
        // Worked example for a 1080-pixel-wide screen: 1080 / 10 = 108, times 7 = 756 wide, and
        // 756 * 1.5 = 1134 high. The int division runs first, so a remainder is dropped: 1079
        // gives 107 * 7 = 749. This 2:3 shape matches the crop aspect used for uploaded images.
        mIvRedEnvelopeCover.setLayoutParams(new FrameLayout.LayoutParams(widthCover, (int) heightCoverDouble));

        //底部图片的高度
        int heightBottom = FormatUtil.doubleToIntHalfUp((double) widthCover / 1.7578);
        // The bottom image keeps the cover width. For a width of 756 its height is 756 / 1.7578,
        // about 430 pixels after FormatUtil rounding.
        mIvRedEnvelopeCoverBottom.setLayoutParams(new FrameLayout.LayoutParams(widthCover, heightBottom));

        String avatar = UserController.getAvatar();
        MyFunc.displayImage(avatar, iv_red_envelope_cover_head_portrait, R.drawable.icon_head_default, R.drawable.icon_head_default);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout_red_envelope_cover_head_portrait.getLayoutParams();
        // The avatar's top margin is a fixed fraction of the bottom image height, so it scales
        // with the screen: 430 * 0.0438 = 18.8, about 19 pixels.
        layoutParams.topMargin = FormatUtil.doubleToIntHalfUp(heightBottom * 0.0438);
        layout_red_envelope_cover_head_portrait.setLayoutParams(layoutParams);

        mFlvRedEnvelopeCoverSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                // Opens the cover options dialog, which depends on camera permission and on the
                // loaded authentication status.
                selectedAlbum();
            }
        });
    }

    private void intData() {
        // Also called after returning from the membership screen, so the list and the isVip flag
        // are loaded again.
        mPresenter.getRedEnvElopeCoverList();
    }

    @Override
    public void onRedEnvelopeCoverSuccess(RedEnvelopeCoverList redEnvelopeCoverList) {
        // A null response or missing data leaves the current list and selection untouched.
        if (redEnvelopeCoverList != null && redEnvelopeCoverList.getData() != null) {
            isVip = redEnvelopeCoverList.getData().getIsVip();
            // The first row flagged judgeCheck becomes the selection and the loop stops, so any
            // later flagged rows are ignored.
            for (int i = 0; i < redEnvelopeCoverList.getData().getData_list().size(); i++) {
                RedEnvelopeCoverList.DataBean.DataListBean dataBean = redEnvelopeCoverList.getData().getData_list().get(i);
                boolean judgeCheck = dataBean.isJudgeCheck();
                if (judgeCheck) {
                    default_id = dataBean.getDefault_id();
                    default_photo = dataBean.getDefault_photo();
                    default_photo_id = dataBean.getDefault_photo_id();
                    // Stored as strings; for example, status 1 becomes "1".
                    statusCanDelete = dataBean.getStatus() + "";
                    sort = String.valueOf(dataBean.getSort());
                    isCheckPosition = i;
                    showImgOrVideoImg(default_photo);
                    break;
                }
            }
            // Only when no row was flagged does the first currentlySelected entry become the
            // selection. That entry is not tied to a list position, so isCheckPosition stays -1.
            if (isCheckPosition == -1) {
                if (JudgeArrayUtil.isHasData(redEnvelopeCoverList.getData().getCurrentlySelected())) {
                    default_id = redEnvelopeCoverList.getData().getCurrentlySelected().get(0).getDefault_id();
                    default_photo = redEnvelopeCoverList.getData().getCurrentlySelected().get(0).getDefault_photo();
                    default_photo_id = redEnvelopeCoverList.getData().getCurrentlySelected().get(0).getDefault_photo_id();
                    statusCanDelete = redEnvelopeCoverList.getData().getCurrentlySelected().get(0).getStatus() + "";
                    sort = redEnvelopeCoverList.getData().getCurrentlySelected().get(0).getSort() + "";
                    showImgOrVideoImg(default_photo);
                }
            }
            // The selection is taken before the list is swapped in. The adapter gets the same list
            // object, so its rows and dataBeanList stay in step for later index lookups.
            dataBeanList = redEnvelopeCoverList.getData().getData_list();
            redEnvelopeCoverAdapter.setNewData(dataBeanList);
            redEnvelopeCoverAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onRedEnvelopeCoverFailure(int code, String message) {
        ToastUtils.showSuccessToast(this, message);
    }

    @Override
    public void onCheckDefaultCoverSuccess(BaseResp baseResp) {
        ToastUtils.showSuccessToast(this,baseResp.getMessage());
        // Applying the cover ends this screen.
        finish();
    }

    @Override
    public void onCheckDefaultCoverFailure(int code, String message) {
        ToastUtils.showSuccessToast(this,message);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCustomredCoverSuccess(CustomredCover customredCoverbean) {
        // The server's reply to the uploaded file becomes the new selection, replacing what the
        // preview showed.
        default_id = customredCoverbean.getData().getDefaultId();
        default_photo = customredCoverbean.getData().getDefaultPhoto();
        default_photo_id = customredCoverbean.getData().getDefaultPhotoId();
        statusCanDelete = customredCoverbean.getData().getStatusX() + "";
        sort = customredCoverbean.getData().getSort() + "";
        showImgOrVideoImg(default_photo);

        //添加显示
        for (int i = 0; i < dataBeanList.size(); i++) {
            // Rows with the same default_id take the new photo and status 1, the value the delete
            // path later resets to 0.
            if (default_id.equals(dataBeanList.get(i).getDefault_id())) {
                dataBeanList.get(i).setDefaultPhoto(customredCoverbean.getData().getDefaultPhoto());
                dataBeanList.get(i).setDefault_photo_id(customredCoverbean.getData().getDefaultPhotoId());
                dataBeanList.get(i).setStatus(1);
            }
        }
        redEnvelopeCoverAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCustomredCoverFailure(int code, String message) {
        showDialogOneButton(message);
    }

    @Override
    public void onDeleteRedEnvelopeCoverSuccess(BaseResp baseResp, String default_id) {
        default_photo = "";
        default_photo_id = "";
        // "0" mirrors the row status 0 set below, so the next options dialog receives the cleared
        // state.
        statusCanDelete = "0";
        // The preview is redrawn with an empty URL, dropping the deleted image from view.
        showImgOrVideoImg(default_photo);

        for (int i = 0; i < dataBeanList.size(); i++) {
            if (dataBeanList.get(i).getDefault_id().equals(default_id)) {
                dataBeanList.get(i).setDefaultPhoto("");
                dataBeanList.get(i).setDefault_photo_id("");
                dataBeanList.get(i).setStatus(0);
            }
        }
        redEnvelopeCoverAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteRedEnvelopeCoverFailure(int code, String message) {
        showDialogOneButton(message);
    }

    //----个人认证----Start

    @Override
    public void onGetAuthStatusSuccess(GetAuthStatusReturnBean getauthstatusreturnbean) {
        // Stored for selectedAlbum, which reads it each time the cover button is tapped.
        this.getauthstatusreturnbean=getauthstatusreturnbean;
    }

    @Override
    public void onGetAuthStatusFailure(int code, String message, String data) {

        // A failure with code 0 can still carry a JSON payload. It is parsed into the same bean so
        // the screen has an auth state to gate on.
        if(code==0 && JudgeStringUtil.isHasData(data))
        {
            getauthstatusreturnbean=new Gson().fromJson(data,GetAuthStatusReturnBean.class);
            if(getauthstatusreturnbean.getmData()!=null)
            {
                // Audit status is forced to -1, which sends gallery and video picks to the "not
                // certified" prompt unless isIs_authentication is true. The failure message fills
                // the content text if it is empty.
                getauthstatusreturnbean.getmData().setAuditStatus(-1);
                if(JudgeStringUtil.isEmpty(getauthstatusreturnbean.getmData().getContent()))
                {
                    getauthstatusreturnbean.getmData().setContent(message);
                }
            }
        }
    }


    //----个人认证----end

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clears the previous row's flag so only one row is checked. For example, tapping row 2
        // after row 0 leaves only row 2 flagged.
        if (isCheckPosition != -1) {
            dataBeanList.get(isCheckPosition).setJudgeCheck(false);
        }
        isCheckPosition = position;
        dataBeanList.get(position).setJudgeCheck(true);
        redEnvelopeCoverAdapter.notifyDataSetChanged();
        // The tapped row's fields replace the selection, including any cover that came back from
        // the library screen.
        default_id = dataBeanList.get(isCheckPosition).getDefault_id();
        default_photo = dataBeanList.get(isCheckPosition).getDefault_photo();
        default_photo_id = dataBeanList.get(isCheckPosition).getDefault_photo_id();
        statusCanDelete = dataBeanList.get(isCheckPosition).getStatus() + "";
        sort = dataBeanList.get(isCheckPosition).getSort() + "";
        showImgOrVideoImg(default_photo);
    }

    /**
     * 打开相册
     */
    private void selectedAlbum() {
        // 做一个6.0权限适配-执行拍照功能
        int cameraPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        // Without camera permission the method stops with a toast and does not request the
        // permission, so the dialog stays closed until the permission is granted.
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            showToast("你没有授予照相机权限，请求失败！");
            return;
        }

        SelectRedEnvelopeAlbumDialog dialog = null;

        // The auth bean must be loaded. Otherwise a prompt is shown and a new fetch starts, so a
        // later tap can succeed.
        if(getauthstatusreturnbean!=null && getauthstatusreturnbean.getmData()!=null)
        {
            // auditStatus is captured once, when the dialog is built. isIs_authentication, used in
            // the callbacks, is read from the field at click time instead.
            final int auditStatus= getauthstatusreturnbean.getmData().getAuditStatus();
            boolean is_coverKu= getauthstatusreturnbean.getmData().isIs_coverku();

            // statusCanDelete, auditStatus, isVip and is_coverKu are passed as values, so the
            // dialog sees the state at the moment it opens.
            dialog = new SelectRedEnvelopeAlbumDialog(this,statusCanDelete,auditStatus,isVip,is_coverKu, new SelectRedEnvelopeAlbumDialog.SelectInterface() {
                @Override
                public void previewClick() {
                    // Preview needs a chosen cover and shows default_photo, which is empty after a
                    // delete.
                    if(JudgeStringUtil.isEmpty(default_id))
                    {
                        showToast("请先选择封面");
                        return;
                    }
                    PreviewRedEnvelopeDialog dialog = new PreviewRedEnvelopeDialog(RedEnvelopeCoverActivity.this, default_photo);
                    dialog.show();
                }

                @Override
                public void selectGalleryClick() {
                    // Audit status 3 or the authentication flag lets the user through. Members
                    // then get the image picker, answered under request code 10. Non-members are
                    // offered the membership screen under request code 1020.
                    if(auditStatus==3 || getauthstatusreturnbean.getmData().isIs_authentication()) {
                        if(isVip==0)
                        {
                            RedEnvelopeCoverActivity.this.showDialog("你还没有开通会员，请先开通", new OnDialogClickListener() {
                                @Override
                                public void okClick(DialogInterface dialog) {
                                    MemberActivity.start(RedEnvelopeCoverActivity.this,1020);
                                }

                                @Override
                                public void cancelClick(DialogInterface dialog) {

                                }
                            });
                        }
                        else
                        {
                            Intent galleryIntent = new Intent(Intent.ACTION_PICK, null);
                            galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(galleryIntent, 10);
                        }

                    }
                    else if(auditStatus==-1)
                    {
                        // Both remaining branches show the same prompt, and confirming it closes
                        // this screen.
                        RedEnvelopeCoverActivity.this.showDialog("你还没有认证，请先进行认证", new OnDialogClickListener() {
                            @Override
                            public void okClick(DialogInterface dialog) {
                                RedEnvelopeCoverActivity.this.finish();
                            }

                            @Override
                            public void cancelClick(DialogInterface dialog) {

                            }
                        });
                    }
                    else
                    {
                        RedEnvelopeCoverActivity.this.showDialog("你还没有认证，请先进行认证", new OnDialogClickListener() {
                            @Override
                            public void okClick(DialogInterface dialog) {
                                RedEnvelopeCoverActivity.this.finish();
                            }

                            @Override
                            public void cancelClick(DialogInterface dialog) {

                            }
                        });
                    }

                }

                @Override
                public void selectVideoClick() {
                    // Same gate as the gallery option. Members get a video picker whose result
                    // comes back under request code 30.
                    if(auditStatus==3 || getauthstatusreturnbean.getmData().isIs_authentication()) {
                        if(isVip==0)
                        {
                            RedEnvelopeCoverActivity.this.showDialog("你还没有开通会员，请先开通", new OnDialogClickListener() {
                                @Override
                                public void okClick(DialogInterface dialog) {
                                    MemberActivity.start(RedEnvelopeCoverActivity.this,1020);
                                }

                                @Override
                                public void cancelClick(DialogInterface dialog) {

                                }
                            });
                        }
                        else
                        {
                            Intent intent = new Intent();
                            intent.setType("video/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(intent, 30);
                        }

                    }
                    else if(auditStatus==-1)
                    {
                        RedEnvelopeCoverActivity.this.showDialog("你还没有认证，请先进行认证", new OnDialogClickListener() {
                            @Override
                            public void okClick(DialogInterface dialog) {
                                RedEnvelopeCoverActivity.this.finish();
                            }

                            @Override
                            public void cancelClick(DialogInterface dialog) {

                            }
                        });
                    }
                    else
                    {
                        RedEnvelopeCoverActivity.this.showDialog("你还没有认证，请先进行认证", new OnDialogClickListener() {
                            @Override
                            public void okClick(DialogInterface dialog) {
                                RedEnvelopeCoverActivity.this.finish();
                            }

                            @Override
                            public void cancelClick(DialogInterface dialog) {

                            }
                        });
                    }
                }

                @Override
                public void libClick() {
                    RedEnvelopeLibActivity.start(RedEnvelopeCoverActivity.this);
                }

                @Override
                public void deleteClick() {
                    // Deletion is keyed on sort and default_id. The success callback receives a
                    // default_id that selects the list rows to reset.
                    mPresenter.deleteRedEnvElopeCove(sort, default_id);
                }
            });
            dialog.show();
        }
        else
        {
            showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
            mPresenter.getAuthStatus();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs before the RESULT_OK check, so the list and isVip are reloaded after the membership
        // screen however it was left.
        if(requestCode==1020)
        {
            intData();
        }
        // Every other request is ignored unless its result is RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10:
                if (data != null) {
                    // The gallery image goes to the cropper at a 2:3 aspect, matching the cover
                    // view. Its result comes back as Crop.REQUEST_CROP.
                    Crop.of(data.getData(), SelectImageUtil.getCropSaveUri()).withAspect(2, 3).start(this);

                }
                break;
            case 20:
                // Request code 20 crops the file at SelectImageUtil.fileCameraUri in the same way
                // and at the same aspect.
                Crop.of(SelectImageUtil.fileCameraUri, SelectImageUtil.getCropSaveUri()).withAspect(2, 3).start(this);
                break;
            case 30:
                if (!isFinishing()) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // The content URI is turned into a file path first, because the duration,
                        // size and type checks all work on paths.
                        String filePath = SystemMediaUtil.getPathFromContentUri(this,uri);
                        if(JudgeStringUtil.isEmpty(filePath))
                        {
                            showDialogOneButton("没有获取到视频文件路径");
                            return;
                        }

                        long videoDuration = Tools.getVideoDuration(filePath);
                        // The limit is 30 * 1000, matching the 30-second message, so the duration
                        // is compared in milliseconds: 30000 passes and 30001 is rejected.
                        if (videoDuration > 30 * 1000) {
                            showDialogOneButton("视频长度超过30秒，请重新选择");
                            return;
                        }
                        // The size is compared against 50, the figure the message gives in MB.
                        double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(filePath, 3);
                        if (fileOrFilesSize > 50) {
                            showDialogOneButton("视频大小超过50M，请重新选择");
                            return;
                        }
                        // Only MP4 files are uploaded. upLoadFile checks the name again to choose
                        // the part's file name.
                        boolean mp4File = Tools.isMp4File(filePath);
                        if (mp4File) {
                            File file = new File(filePath);
                            upLoadFile(file);
                        } else {
                            showDialogOneButton("请选择MP4格式的视频");
                        }

                    }
                }
                break;
            case Crop.REQUEST_CROP:
                Uri outputUri = Crop.getOutput(data);
                // The cropped image is scaled with limits of 1080 by 1080 and written to a file
                // before upload. If no file comes back, a toast is shown and nothing is sent.
                File tempFile = SelectImageUtil.scaleBitmapAndBitmapToFile(outputUri, 1080, 1080);
                if (tempFile != null) {
                    upLoadFile(tempFile);
                } else {
                    //没有获取到文件
                    showToast("没有获取到相关图片哦");
                }
                break;
            case 2001:
                if (data != null) {
                    String default_id_ = data.getStringExtra("default_id");
                    String default_photo_ = data.getStringExtra("default_photo");
                    String default_photo_id_ = data.getStringExtra("default_photo_id");
                    String statusCanDelete_ = data.getStringExtra("status");
                    String sort_ = data.getStringExtra("sort");
                    // A returned cover is applied only when both id and photo are present. It is
                    // not a list row, so every row is unchecked and isCheckPosition is reset to
                    // -1.
                    if (JudgeStringUtil.isHasData(default_id_) && JudgeStringUtil.isHasData(default_photo_)) {
                        default_id = default_id_;
                        default_photo = default_photo_;
                        default_photo_id = default_photo_id_;
                        statusCanDelete = statusCanDelete_;
                        sort = sort_;
                        isCheckPosition = -1;
                        showImgOrVideoImg(default_photo_);
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            dataBeanList.get(i).setJudgeCheck(false);
                        }
                        redEnvelopeCoverAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }


    //上传文件
    private void upLoadFile(File file) {
        PostFormBuilder postFormBuilder = null;
        // The part's file name depends only on this name check: an MP4 name is sent as video0.mp4,
        // and anything else, including cropped images, as image0.jpg. Both requests otherwise
        // carry the same fields.
        if (Tools.isMp4File(file.getName())) {
            postFormBuilder = OkHttpUtils.post().url(UrlConstant.BASE_API + File.separator + "api.php?mod=Public&act=uploadFile")
                    .addParams("oauth_token", UserController.getOauthToken())
                    .addParams("oauth_token_secret", UserController.getOauthTokenSecret())
                    .addParams("api_type", "")
                    .addParams("api_version", "4.5.0")
                    .addParams("upload_source", "1")
                    .addFile("0", "video0.mp4", file);
        } else {
            postFormBuilder = OkHttpUtils.post().url(UrlConstant.BASE_API + File.separator + "api.php?mod=Public&act=uploadFile")
                    .addParams("oauth_token", UserController.getOauthToken())
                    .addParams("oauth_token_secret", UserController.getOauthTokenSecret())
                    .addParams("api_type", "")
                    .addParams("api_version", "4.5.0")
                    .addParams("upload_source", "1")
                    .addFile("0", "image0.jpg", file);
        }
        // The loading dialog is shown before execute and dismissed in both callbacks.
        showLoadDialog();
        PostFormBuilder finalPostFormBuilder = postFormBuilder;
        finalPostFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Log.d(TAG, "onError: " + e);

                showToast("上传失败");
                dismissDialog();
            }

            @Override
            public void onResponse(Call call, String response) {
                dismissDialog();

                // If the response cannot be parsed, message is null and the generic error toast is
                // shown.
                UploadPicBean message = MyFunc.jsonParce(response, UploadPicBean.class);

                if (message != null) {
                    // Only a non-empty upload id goes on to the presenter, together with the
                    // current default_id and sort; onCustomredCoverSuccess then writes the reply
                    // into the selection and the list. Otherwise the server's message is shown.
                    if (message.getData() != null && JudgeStringUtil.isHasData(message.getData().getUploadId())) {
                        showToast("上传成功");

                        //上传独家红包封面
                        mPresenter.customredcover(message.getData().getUploadId(),default_id,sort);
                    } else {
                        showDialogOneButton(message.getMessage());
                    }
                } else {
                    showToast("上传出现异常");
                }

            }
        });
    }

    private void showImgOrVideoImg(String url) {
        // Every selection change goes through here, with bg_follow given for both placeholder
        // arguments.
        MyFunc.displayImage(url, mIvRedEnvelopeCover, R.drawable.bg_follow, R.drawable.bg_follow);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
