/*
 * Shows one user's profile page: a header filled from a user-info request and, below it, a paged
 * list of that user's bonus items with pull-to-refresh and load-more. The activity is the view of
 * a PersonCenterPresenter; it hands refresh, load-more, user-info, follow and unfollow requests to
 * the presenter, which answers through the callback methods here. The userId read from the launch
 * intent and the last received UserBean data are shared by all of these paths. When the page
 * belongs to the signed-in user, tapping the cover runs a camera or gallery pick, a 2:1 crop, a
 * scale to 1080 and an upload, after which user info is fetched again.
 */
package com.teldevo.kuaitao.module.personcenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.IndexBonusDataListBean;
import com.teldevo.kuaitao.bean.UploadPicBean;
import com.teldevo.kuaitao.bean.UserBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.dialog.FollowOnClickListener;
import com.teldevo.kuaitao.dialog.FollowOnlyWhiteDialog;
import com.teldevo.kuaitao.dialog.OpenBonusDialog;
import com.teldevo.kuaitao.module.drawerleft.activity.ActNewUserDaZhongNumber;
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.module.main.adapter.HotBonusAdapter;
import com.teldevo.kuaitao.module.personcenter.presenter.PersonCenterPresenter;
import com.teldevo.kuaitao.module.personcenter.view.PersonCenterView;
import com.teldevo.kuaitao.module.wallet.activity.ActBonusDetail;
import com.teldevo.kuaitao.mydialog.SelectImageDialog;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.SelectImageUtil;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.view.CancelSlideRecycleViewLayoutManager;
import com.teldevo.kuaitao.widget.CusLoadMoreView;
import com.teldevo.kuaitao.widget.RecyclerViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.soundcloud.android.crop.Crop;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ActPersonCenter extends MvpActivity<PersonCenterView, PersonCenterPresenter>
        implements
        PersonCenterView, OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        FollowOnClickListener {
    /**
     * 用户ID参数
     */
    public static String USERID = "userId";


    @BindView(R.id.leftIV)
    ImageView leftIV;
    @BindView(R.id.rightIV)
    ImageView rightIV;
    @BindView(R.id.editIV)
    ImageView editIV;
    @BindView(R.id.walletAvatarIV)
    ImageView walletAvatarIV;
    @BindView(R.id.mTvFansNum)
    TextView mTvFansNum;
    @BindView(R.id.iv_userCover)
    ImageView iv_userCover;
    @BindView(R.id.userNameTV)
    TextView userNameTV;
    @BindView(R.id.sexFlagIV)
    ImageView sexFlagIV;
    @BindView(R.id.bonusDetail_FocusCb)
    TextView bonusDetail_FocusCb;
    @BindView(R.id.signInfoTV)
    TextView signInfoTV;
    @BindView(R.id.mIvAuthenticationIcon)
    ImageView mIvAuthenticationIcon;
    @BindView(R.id.mTvAuthenticationText)
    TextView mTvAuthenticationText;
    @BindView(R.id.mLlAuthentication)
    LinearLayout mLlAuthentication;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.nsv_person_center)
    NestedScrollView nsvPersonCenter;
    @BindView(R.id.rlt_content)
    RelativeLayout rlt_content;

    private HotBonusAdapter mHotAdapter;
    private SkeletonScreen skeletonScreen;
    private FollowOnlyWhiteDialog mFollowDialog;
    OpenBonusDialog mOpenBonusDialog;

    /**
     * Last user data from onUserInfoSucess; null until the first success, so the follow dialog
     * cannot open before then.
     */
    UserBean.DataBean data;
    /**
     * Follow state handed to the follow dialog: set to 1 or 0 from the user info and changed again
     * after each follow or unfollow call succeeds.
     */
    int follow_type = 0;

    /**
     * Profile owner's id from the launch intent; it may be null or empty, and every presenter
     * request is sent with it as is.
     */
    String userId;//ID

    /**
     * Offers camera or gallery; request code 20 marks a camera shot and 10 a gallery pick, and
     * onActivityResult tells them apart by these numbers.
     */
    private void selectedAlbum() {
        SelectImageDialog mSelectImageDialog = new SelectImageDialog(this, new SelectImageDialog.SelectInterface() {
            @Override
            public void useCameraClick() { //调用系统相机
                //激活相机
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 指定调用相机拍照后照片的储存路径
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, SelectImageUtil.fileCameraUri);
                startActivityForResult(cameraIntent, 20);
            }

            @Override
            public void selectGalleryClick() {//去系统相册
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 10);
            }
        });
        mSelectImageDialog.show();
    }

    /**
     * Inflated once in initView and reused as the adapter's empty view whenever a refresh brings
     * back no items.
     */
    private LinearLayout nullDataView;


    /**
     * @param activity
     * @param userId   用户Id
     */
    public static void start(Context activity, String userId) {
        // Users for whom this preference value has data get the profile page; others are sent to
        // ActNewUserDaZhongNumber with the same user id extra. The cast on the transition line
        // needs the context to be an Activity, or it throws ClassCastException.
        if (JudgeStringUtil.isHasData(UserController.getKeyOauthIsPublic())) {
            Intent mIntent = new Intent(activity, ActPersonCenter.class);
            mIntent.putExtra(USERID, userId);
            activity.startActivity(mIntent);
            ((Activity) activity).overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
        } else {
            Intent mIntent = new Intent(activity, ActNewUserDaZhongNumber.class);
            mIntent.putExtra(USERID, userId);
            activity.startActivity(mIntent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_person_center);
        // Views must be bound before initView touches them, and initView must build the adapter
        // before loadData, since onRefresh calls mHotAdapter at once.
        ButterKnife.bind(this);
        initView();
        loadData();
        fullScreenStatusBarTransparent(false);
    }

    @NonNull
    @Override
    protected PersonCenterPresenter createPresenter() {
        return new PersonCenterPresenter();
    }

    protected void initView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent so the adapter can later attach it as its empty view.
        nullDataView = (LinearLayout) inflater.inflate(R.layout.activity_null_data, null);

        mHotAdapter = new HotBonusAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Eight units of spacing above and below each list item, read by the decoration through
        // these keys.
        HashMap<String, Integer> offsetMap = new HashMap<>();
        offsetMap.put("top_decoration", 8);
        offsetMap.put("bottom_decoration", 8);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(offsetMap));

        // Six frozen placeholder rows stand in for the list until the first refresh result calls
        // skeletonScreen.hide().
        skeletonScreen = Skeleton.bind(mRecyclerView)
                .adapter(mHotAdapter)
                .frozen(true)
                .shimmer(false)
                .count(6)
                .load(R.layout.def_item_bonus)
                .show();
        // The refresh layout's own load-more is off; paging is driven by the adapter's load-more
        // listener instead.
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnRefreshListener(this);

        mHotAdapter.setLoadMoreView(new CusLoadMoreView());
        mHotAdapter.setEnableLoadMore(true);

        // This manager replaces the LinearLayoutManager set above and is the one in effect, with
        // its scrolling turned off through setScrollEnabled(false).
        CancelSlideRecycleViewLayoutManager cancelSlideLayoutManager = new CancelSlideRecycleViewLayoutManager(this, LinearLayoutManager.VERTICAL);
        cancelSlideLayoutManager.setScrollEnabled(false);
        mRecyclerView.setLayoutManager(cancelSlideLayoutManager);

        mHotAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mHotAdapter.setOnItemClickListener(this);
        mHotAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both pick paths end in a 2:1 crop saved to the crop uri; the crop result then returns
        // here with Crop.REQUEST_CROP, so the three branches run as one chain across calls.
        if (resultCode == RESULT_OK && requestCode == 20) {
            Crop.of(SelectImageUtil.fileCameraUri, SelectImageUtil.getCropSaveUri()).withAspect(2, 1).start(this);
        } else if (resultCode == RESULT_OK && requestCode == 10) {
            // A gallery pick with no data intent is dropped without any message.
            if (data != null) {
                Crop.of(data.getData(), SelectImageUtil.getCropSaveUri()).withAspect(2, 1).start(this);
            }
        } else if (resultCode == RESULT_OK && requestCode == Crop.REQUEST_CROP) {
            //读取裁剪后的图片
            Uri croppedUri = Crop.getOutput(data);
            //缩放后保存为文件
            File file = SelectImageUtil.scaleBitmapAndBitmapToFile(croppedUri, 1080, 1080);
            if (file != null) {
                upDataImage(file);
            } else {
                showToast("没有获取到相关图片哦");
            }
        }
    }

    /**
     * Posts the image file as multipart form field "0" together with the stored oauth token and
     * secret, showing the load dialog until either callback dismisses it.
     */
    private void upDataImage(File file) {
        showLoadDialog();
        String url = UrlConstant.BASE_API + File.separator + "api.php?mod=User&act=uploadUserCover";
        OkHttpUtils.post()
                .url(url)
                .addParams("oauth_token", UserController.getOauthToken())
                .addParams("oauth_token_secret", UserController.getOauthTokenSecret())
                .addParams("api_type", "")
                .addParams("api_version", "4.5.0")
                .addParams("name", "11")
                .addFile("0", "image0.jpg", file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Log.d(TAG, "onError: " + e.getMessage());
                        dismissDialog();
                        showToast("上传失败");
                    }

                    @Override
                    public void onResponse(Call call, String response) {
                        dismissDialog();
                        // A response that does not parse, or parses with an empty image address,
                        // counts as a failed upload and shows a toast.
                        UploadPicBean uploadPicBean = MyFunc.jsonParce(response, UploadPicBean.class);
                        if (uploadPicBean != null) {
                            String mDataStr = uploadPicBean.getImage();
                            if (JudgeStringUtil.isEmpty(mDataStr)) {
                                showToast("上传出现异常");
                                return;
                            }
                            MyFunc.displayImage(mDataStr, iv_userCover, R.drawable.icon_business_card_seat, R.drawable.icon_business_card_seat);
                            // Shows the returned cover at once, then fetches user info again so
                            // the header matches the server.
                            mPresenter.getUserInfo(userId);
                        } else {
                            showToast("上传出现异常");
                        }
                    }
                });
    }


    @OnClick({R.id.leftIV, R.id.rightIV, R.id.editIV, R.id.bonusDetail_FocusCb, R.id.iv_userCover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.leftIV:
                finish();
                break;
            // Opens the main screen and closes this page, so back does not return here.
            case R.id.rightIV:
                //回到首页
                Intent mIntent = new Intent(this, MainActivity.class);
                startActivity(mIntent);
                finish();
                break;
            case R.id.editIV:
                //进入个人编辑页
                Intent mActEditUserInfo = new Intent(this, ActEditUserInfo.class);
                startActivity(mActEditUserInfo);
                break;
            case R.id.bonusDetail_FocusCb:
                // The follow dialog is built from the last user data, and any open one is
                // dismissed first so only one is shown.
                if (data != null) {
                    if (mFollowDialog != null) {
                        mFollowDialog.dismiss();
                    }
                    mFollowDialog = new FollowOnlyWhiteDialog(data.getUname(), data.getAvatar(), data.getIntro(), follow_type);
                    mFollowDialog.setOnListener(this);
                    mFollowDialog.initDialog(this);
                    mFollowDialog.show();
                }
                break;
            case R.id.iv_userCover:
                // The cover can only be changed on the signed-in user's own page.
                if (userId != null && !userId.isEmpty() && userId.equals(UserController.getUserId())) {
                    selectedAlbum();
                }
                break;
        }
    }

    private void loadData() {
        userId = getIntent().getStringExtra(USERID);
        // The first list load runs the same path as a pull-to-refresh.
        onRefresh(mSmartRefresh);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to the page, so changes made on the edit page
        // show up in the header.
        mPresenter.getUserInfo(userId);

    }

    @Override
    public void onRefreshFinished(IndexBonusDataListBean indexBonusDataListBean, int requestCurrentPage, boolean hasNextPage) {
        // The skeleton is hidden before the data check, so an empty page shows nullDataView rather
        // than placeholders.
        skeletonScreen.hide();
        List<IndexBonusDataListBean.DataBean> data = indexBonusDataListBean.getData();
        if (data != null && !data.isEmpty() && data.size() > 0) {
            mSmartRefresh.finishRefresh(false);
            mHotAdapter.setNewData(data);
            // Load-more stays off when the server reports no next page.
            mHotAdapter.setEnableLoadMore(hasNextPage);
        } else {
            mHotAdapter.setEmptyView(nullDataView);
        }
    }

    @Override
    public void onRefreshFailure(String errMsg) {
        mSmartRefresh.finishRefresh(false);
    }

    @Override
    public void onLoadMoreFinished(IndexBonusDataListBean indexBonusDataListBean, boolean hasNextPage) {
        List<IndexBonusDataListBean.DataBean> data = indexBonusDataListBean.getData();
        // A null page here adds nothing, like the refresh path, which tests for null and empty.
        if (data != null) {
            mHotAdapter.addData(data);
        }
        mHotAdapter.notifyDataSetChanged();
        // Re-enables paging after the page is applied; loadMoreComplete ends the spinner, and
        // loadMoreEnd then marks the list finished when there is no next page.
        mSmartRefresh.setEnabled(true);
        mHotAdapter.setEnableLoadMore(true);
        mHotAdapter.loadMoreComplete();
        if (!hasNextPage) {
            mHotAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onLoadMoreFailure(String errorMsg) {
        mSmartRefresh.setEnabled(true);
        mHotAdapter.setEnableLoadMore(true);
        // Paging stays enabled and the footer shows a failure state.
        mHotAdapter.loadMoreFail();
    }

    @Override
    public void onUserInfoSucess(UserBean userBean) {
        data = userBean.getData();
        MyFunc.displayImage(data.getAvatar(), walletAvatarIV);//用户头像
        mTvFansNum.setText(data.getFollower_count());
        MyFunc.displayImage(data.getCover(), iv_userCover, R.drawable.icon_business_card_seat, R.drawable.icon_business_card_seat);
        userNameTV.setText(data.getUname());

        if ("男".equals(data.getSex())) {
            sexFlagIV.setBackgroundResource(R.drawable.icon_man);
        } else {
            sexFlagIV.setBackgroundResource(R.drawable.icon_woman);
        }
        signInfoTV.setText("签名：" + data.getIntro());

        // A follow status of "1" sets follow_type to 1 and the button to the followed label; any
        // other value sets 0.
        if (data.getFollow_status().equals("1")) {//已关注为 1
            follow_type = 1;
            bonusDetail_FocusCb.setText("已关注");
        } else {
            follow_type = 0;
            bonusDetail_FocusCb.setText("关注");
        }

        // The follow button is hidden on the signed-in user's own page or when no user id was
        // given.
        if (userId == null || userId.isEmpty() || userId.equals(UserController.getUserId())) {
            bonusDetail_FocusCb.setVisibility(View.INVISIBLE);
        }

        if (data != null) {
            // With no certification status the method returns here, so the authentication row
            // keeps its layout state and the scroll reset below is skipped.
            if (data.getCertified_status() == null) {
                return;
            }
            if (data.getCertified_status().equals("1")) { //已认证
                // A personal account and an enterprise account get different certification icons.
                if (userBean.getData().isPersonal()) {
                    //个人
                    mIvAuthenticationIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_authentication));
                } else {
                    //企业
                    mIvAuthenticationIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_authentication_enterprise));
                }
                if (userBean.getData().getCertified() != null) {
                    mTvAuthenticationText.setText(userBean.getData().getCertified());
                } else {
                    mTvAuthenticationText.setText("");
                }
                mLlAuthentication.setVisibility(View.VISIBLE);
            } else {
                mLlAuthentication.setVisibility(View.GONE);
            }
        }
        // Brings the header back into view after the user info is redrawn.
        nsvPersonCenter.scrollTo(0, 0);
    }

    @Override
    public void onUserInfoError(String message) {
        showDialogOneButton(message, true);
    }

    @Override
    public void showLoading(String msg) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The pull header is closed on the next pass of the UI loop rather than waiting for the
        // network result.
        mSmartRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSmartRefresh.finishRefresh(true);
            }
        });
        // Load-more is off while the first page reloads; onRefreshFinished turns it back on only
        // if a next page exists.
        mHotAdapter.setEnableLoadMore(false);
        mPresenter.refresh(userId);
    }

    @Override
    public void onLoadMoreRequested() {
        mSmartRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSmartRefresh.finishRefresh(true);
            }
        });
        // Load-more is switched off until the page result arrives, so the adapter cannot fire a
        // second request for the same page; onLoadMoreFinished and onLoadMoreFailure turn it
        // back on.
        mHotAdapter.setEnableLoadMore(false);
        mPresenter.loadMore(userId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        IndexBonusDataListBean.DataBean dataBean = (IndexBonusDataListBean.DataBean) adapter.getData().get(position);
        // The bonus code is joined onto an empty string so that it is passed on as a String.
        ActBonusDetail.start(this, "" + dataBean.getBonus_code(), dataBean.getMoney_type());
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_top_in, R.anim.anim_top_out);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the bonus image open a dialog; the item is looked up by its adapter
        // position.
        IndexBonusDataListBean.DataBean dataBean = (IndexBonusDataListBean.DataBean) adapter.getData().get(position);

        if (view.getId() == R.id.iv_bonus) {
            // Any dialog still open from an earlier tap is dismissed and dropped before a new one
            // is built.
            if (mOpenBonusDialog != null) {
                mOpenBonusDialog.dismiss();
                mOpenBonusDialog = null;
            }
            mOpenBonusDialog = new OpenBonusDialog(dataBean.getUser_get(),
                    dataBean.getBonus_type(),
                    dataBean.getMoney_type(),
                    dataBean.getBonus_username(),
                    dataBean.getBonus_avatar(),
                    dataBean.getBonus_msg(),
                    dataBean.getBonus_code(),
                    dataBean.getUid(),
                    dataBean.getUser_get(),
                    new OpenBonusDialog.OnIsSnatchedRedEnvelop() {
                        @Override
                        public void isSnatched(boolean isSnatchedRedEnvelop) {
                            ((IndexBonusDataListBean.DataBean) adapter.getData().get(position)).setUser_get(isSnatchedRedEnvelop ? 1 : 0);
                            adapter.notifyDataSetChanged();
                        }
                    });
            mOpenBonusDialog.initDialog(this);
            mOpenBonusDialog.show();
        }
    }

    @Override
    public void OnFollowClick(int type) {
        // A type of 0 from the dialog sends an unfollow request; any other type sends a follow
        // request.
        if (type == 0) {//已经关注
            mPresenter.unFollow(userId);
        } else {//未关注
            mPresenter.follow(userId);
        }
    }

    @Override
    public void onFollowSuccess(BaseResp baseResp) {
        // A null response is shown as a failed action and leaves follow_type and the button
        // unchanged.
        if (baseResp == null) {
            showToast("操作失败");
            return;
        }
        showToast(baseResp.getMsg());
        bonusDetail_FocusCb.setText("取消关注");
        follow_type = 1;
        if (mFollowDialog != null) {
            // The open dialog is told about the change so it can update its own state.
            mFollowDialog.isFollowed();
        }
    }


    @Override
    public void onUnFollowSuccess(BaseResp baseResp) {
        // As with follow, a null response leaves follow_type and the button unchanged.
        if (baseResp == null) {
            showToast("操作失败");
            return;
        }
        showToast(baseResp.getMsg());
        bonusDetail_FocusCb.setText("关注");
        follow_type = 0;
        if (mFollowDialog != null) {
            mFollowDialog.isFollowed();
        }
    }
}
