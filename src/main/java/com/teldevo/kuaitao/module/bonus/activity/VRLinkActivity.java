/*
 * Shows the media attached to a scanned bonus and then offers the bonus in a dialog. initData
 * reads the "scanResult" extra and asks the presenter for the bonus, which answers through
 * onGetBonusDetailSuccess or onGetBonusDetailFailure. On success the bean is stored and vrlink
 * picks the path: a video opens the dialog when playback completes, an image opens it after a
 * fixed delay, and no link opens it at once. The Back key asks for confirmation until a video has
 * finished. Closing the dialog finishes the screen, and onDestroy cancels the pending delay and
 * stops playback.
 */
package com.teldevo.kuaitao.module.bonus.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.CreateQRCodeBean;
import com.teldevo.kuaitao.dialog.OpenBonusDialog;
import com.teldevo.kuaitao.module.drawerleft.presenter.VRLinkPresenter;
import com.teldevo.kuaitao.module.drawerleft.view.VRLinkView;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.myview.CustomVideoView;
import com.pili.pldroid.player.PLOnCompletionListener;

public class VRLinkActivity extends MvpActivity<VRLinkView, VRLinkPresenter> implements VRLinkView, OpenBonusDialog.OnDismissDialogListener {

    private CustomVideoView bjs_bonus_video;
    private String scanResult;
    /**
     * Set to true only by video completion; while false, Back shows a confirm dialog instead of
     * leaving.
     */
    private boolean isisCompleted = false;
    private ImageView mIvVrLink;
    private CreateQRCodeBean bean;
    /**
     * Runs the delayed dialog on the image path; onDestroy clears its pending callbacks.
     */
    private Handler handler = new Handler();

    public VRLinkActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_vrlink);
        fullScreenStatusBarTransparent(true);
        // Views and the completion listener are set up before the request, so the success callback
        // can find them.
        initView();
        initData();
    }

    @Override
    protected VRLinkPresenter createPresenter() {
        return new VRLinkPresenter();
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    private void initData() {
        scanResult = getIntent().getStringExtra("scanResult");
        // A missing or empty extra sends no request, leaving the screen with no media and no
        // dialog.
        if (scanResult != null && !scanResult.equals("")) {
            mPresenter.getBonusCode(scanResult);
        }
    }

    private void initView() {

        bjs_bonus_video = (CustomVideoView) findViewById(R.id.bjs_bonus_video);
        mIvVrLink = (ImageView) findViewById(R.id.iv_vr_link);
        bjs_bonus_video.setOnCompletionListener(new PLOnCompletionListener() {
            @Override
            public void onCompletion() {
                isCompleted();
            }
        });
    }

    /**
     * Reads the stored bean, which onGetBonusDetailSuccess sets before playback starts, so this
     * listener relies on the data having loaded.
     */
    public void isCompleted() {
        isisCompleted = true;
        String uname = bean.getData().getUser().getUname();
        String avatar = bean.getData().getUser().getAvatar();
        String bonus_msg = bean.getData().getBonus_msg();
        String bonus_code = bean.getData().getBonus_code();
        String uid = bean.getData().getUid();
        String money_type = bean.getData().getMoney_type();
        // money_type and uid arrive as strings and are parsed to ints, e.g. "2" and "15" become 2
        // and 15; a non-numeric value throws NumberFormatException.
        OpenBonusDialog openBonusDialog = new OpenBonusDialog(Integer.parseInt(money_type), uname, avatar, bonus_msg, bonus_code, Integer.parseInt(uid));
        openBonusDialog.initDialog(this);
        // The activity is the dismiss listener, so closing the dialog reaches OnClickClose.
        openBonusDialog.setOnDismissDialogListener(this);
        openBonusDialog.show();
    }

    @Override
    public void OnClickClose() {
        finish();
    }

    @Override
    public void onGetBonusDetailSuccess(CreateQRCodeBean bean) {
        // A null bean shows a message and returns before any media or dialog is set up.
        if (bean == null) {
            showDialogOneButton("暂无相关数据", true);
            return;
        }
        // Stored before branching so isCompleted can read it when the video ends.
        this.bean = bean;
        String vrlink = bean.getData().getVrlink();
        if (JudgeStringUtil.isHasData(vrlink)) {
            // Tools.isMp4File chooses video playback; any other link is loaded as an image.
            if (Tools.isMp4File(vrlink)) {
                bjs_bonus_video.setVisibility(View.VISIBLE);
                mIvVrLink.setVisibility(View.GONE);
                Tools.startPlayVideoQiniu(bjs_bonus_video, vrlink, false);
            } else {
                bjs_bonus_video.setVisibility(View.GONE);
                mIvVrLink.setVisibility(View.VISIBLE);
                MyFunc.displayImage(vrlink, mIvVrLink, com.teldevo.kuaitao.R.drawable.default_loading_vertical_img_1080, com.teldevo.kuaitao.R.drawable.default_null_vertical_img_1080);
                // An image has no completion event, so the dialog opens after a fixed 2000 ms
                // delay, dropped if the screen is destroyed first; isisCompleted stays false on
                // this path.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        showRedEnvelopeDialog(bean);
                    }
                }, 2000);
            }
        } else {
            // With no link the dialog opens at once, and isisCompleted stays false, so Back still
            // asks to confirm.
            showRedEnvelopeDialog(bean);
        }
    }

    private void showRedEnvelopeDialog(CreateQRCodeBean bean) {
        String uname = bean.getData().getUser().getUname();
        String avatar = bean.getData().getUser().getAvatar();
        String bonus_msg = bean.getData().getBonus_msg();
        String bonus_code = bean.getData().getBonus_code();
        String uid = bean.getData().getUid();
        String money_type = bean.getData().getMoney_type();
        // Same int parsing as isCompleted, with the same NumberFormatException on non-numeric
        // fields.
        OpenBonusDialog openBonusDialog = new OpenBonusDialog(Integer.parseInt(money_type), uname, avatar, bonus_msg, bonus_code, Integer.parseInt(uid));
        openBonusDialog.initDialog(this);
        openBonusDialog.setOnDismissDialogListener(this);
        openBonusDialog.show();
    }

    @Override
    public void onGetBonusDetailFailure(String msg) {
        showToast(msg);
        // On failure the message is shown and the screen closes.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only a completed video lets Back through unchanged; any other state returns true
            // after showing the dialog, which consumes the key. Cancel leaves the screen open.
            if (isisCompleted) {
                return super.onKeyDown(keyCode, event);
            }
            showDialog("是否确认退出？", new OnDialogClickListener() {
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
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending delayed dialog so it cannot run after the activity is gone; the null
        // check covers a video view that was never found.
        handler.removeCallbacksAndMessages(null);
        if (bjs_bonus_video != null) {
            bjs_bonus_video.stopPlayback();
        }
    }
}
