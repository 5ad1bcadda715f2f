/*
 * Bottom sheet that offers several actions for one bonus code: sharing a web page to a WeChat chat
 * or timeline, opening the feedback or contacts screens, showing a code-share dialog, and
 * generating a copyable password. onCreate wires every button to onClick and at once calls
 * getData, which loads the bonus detail asynchronously into mBonusDetailBean; the see-code action
 * needs that load to have finished. Sharing runs getShareData, then downloadImg, then toShare,
 * each step passing along the share type and the parsed ShareBean. toShare caches the bonus code,
 * a platform label and randrice in ACache, where TipShareRedPackageSuccessDialog later reads
 * randrice.
 */
package com.teldevo.kuaitao.mydialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.teldevo.kuaitao.LianwoApplication;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.bean.BonusDetailBean;
import com.teldevo.kuaitao.bean.KouLinEncodeBean;
import com.teldevo.kuaitao.bean.ShareBean;
import com.teldevo.kuaitao.bean.resp.BaseRespStr;
import com.teldevo.kuaitao.constants.ACache;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.settting.activity.ActAFeedBack;
import com.teldevo.kuaitao.myactivity.ContactsActivity;
import com.teldevo.kuaitao.myutil.BitmapUtils;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyConstant;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.ResultUtils;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.Toasts;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class ShareDialog extends MyBaseDialog implements View.OnClickListener {

    public interface TipInterface {
        void cancelClick();
    }

    private Context context;
    private String bonus_code;
    private TipInterface mInterface;
    /**
     * Bonus detail, set only by getData on a non-null response; it stays null until that async
     * request returns, so onClick checks it before reading the sender's avatar and name.
     */
    private BonusDetailBean mBonusDetailBean;

    /**
     * The bonus code is sent with every request this dialog makes and is cached by toShare.
     */
    public ShareDialog(Context _context, String _bonus_code, TipInterface _tipInterface) {
        super(_context, R.style.MyDialogStyle);
        this.context = _context;
        this.bonus_code = _bonus_code;
        this.mInterface = _tipInterface;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_red_package);
        setFullScreenAndLayoutBottom();

        findViewById(R.id.DialogPay_CloseIv).setOnClickListener(this);

        findViewById(R.id.ll_share_wx).setOnClickListener(this);
        findViewById(R.id.ll_share_wx_friends).setOnClickListener(this);
        findViewById(R.id.ll_share_complaint).setOnClickListener(this);
        findViewById(R.id.ll_share_contact).setOnClickListener(this);
        findViewById(R.id.ll_share_see_code).setOnClickListener(this);
        findViewById(R.id.ll_share_password_copy).setOnClickListener(this);

        // Starts the detail request as soon as the views exist; its failure path shows a tip whose
        // OK closes this dialog.
        getData();
    }

    @Override
    public void onClick(View view) {
        // Blocks rapid repeated taps before any branch runs, since each branch other than close
        // starts a request or opens a screen or dialog.
        ViewUtils.forbidDoubleClick(view);
        int id = view.getId();
        switch (id) {
            case R.id.DialogPay_CloseIv:
                dismiss();
                break;
            case R.id.ll_share_wx:
                // Share type 0 ends in toShare as a chat-session share; the 1 passed below becomes
                // a timeline share.
                getShareData(0);
                break;
            case R.id.ll_share_wx_friends:
                getShareData(1);
                break;
            case R.id.ll_share_complaint:
                ActAFeedBack.start(context, 1200);
                break;
            case R.id.ll_share_contact:
                ContactsActivity.start(context);
                break;
            case R.id.ll_share_see_code:
                // The detail may not have arrived yet or may have come back without data; in that
                // case only a toast is shown.
                if (mBonusDetailBean == null || mBonusDetailBean.getData() == null) {
                    ResultUtils.showToast(R.string.request_data_is_null_need_refresh_ui);
                    return;
                }
                // The link is the API base joined with a fixed literal segment and the raw bonus
                // code, with no separator before the code.
                String shareUrl = UrlConstant.BASE_API + "__lianwoUser://bonus" + bonus_code;
                new RedEnvelopeCodeShareDialog(context, mBonusDetailBean.getData().getFromUserInfo().getAvatar(), mBonusDetailBean.getData().getFromUserInfo().getUser_name(), shareUrl).show();
                break;
            case R.id.ll_share_password_copy:
                createKouLinData();
                break;
        }
    }


    private void getData() {
        // Requests the bonus detail with the stored OAuth token and secret plus bonus_code; the
        // observer below receives the outcome.
        getNetData(RetrofitManager.get().create(ApiService.class).getBonusDetailData(UserController.getOauthToken(), UserController.getOauthTokenSecret(), bonus_code), new ApiObserver<BonusDetailBean>() {
            @Override
            public void onSuccess(BonusDetailBean response) {
                // A null body is handled like a failure: a tip dialog with only an OK button
                // appears.
                if (response != null) {
                    mBonusDetailBean = response;
                } else {
                    TipDialog tipDialog = new TipDialog(context, new TipDialog.TipInterface() {
                        @Override
                        public void okClick() {
                            // dismiss here resolves to this ShareDialog, not the tip, because
                            // TipInterface is not a dialog; TipDialog closes itself after calling
                            // okClick, so both windows go away.
                            dismiss();
                        }

                        @Override
                        public void cancelClick() {

                        }
                    });
                    tipDialog.setTip("数据异常，请稍后重试。").hideCancelBtn().show();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                TipDialog tipDialog = new TipDialog(context, new TipDialog.TipInterface() {
                    @Override
                    public void okClick() {
                        dismiss();
                    }

                    @Override
                    public void cancelClick() {

                    }
                });
                // Shows the server's error text; if errorMsg is empty, TipDialog hides its tip
                // view and only the OK button remains.
                tipDialog.setTip(errorMsg).hideCancelBtn().show();
            }
        });
    }


    /**
     * 口令生成
     */
    private void createKouLinData() {
        getNetData(RetrofitManager.get().create(ApiService.class).geneRatePassWord(UserController.getOauthToken(), UserController.getOauthTokenSecret(), bonus_code), new ApiObserver<BaseRespStr>() {
            @Override
            public void onSuccess(BaseRespStr response) {
                // The payload is untyped, so it is serialized back to JSON and re-parsed into
                // KouLinEncodeBean; a null result or an empty SimplePassWord falls to the error
                // branch.
                final KouLinEncodeBean mKouLinEncodeBean = MyFunc.jsonParce(JSON.toJSONString(response.getData()), KouLinEncodeBean.class);
                if (mKouLinEncodeBean != null && JudgeStringUtil.isHasData(mKouLinEncodeBean.SimplePassWord)) {
                    TipDialog tipDialog = new TipDialog(context, new TipDialog.TipInterface() {
                        @Override
                        public void okClick() {
                            // Copies the password only when a clipboard manager is available; the
                            // tip then dismisses itself, leaving this ShareDialog open.
                            if (Tools.getClipboardManager() != null) {
                                Tools.getClipboardManager().setText(mKouLinEncodeBean.SimplePassWord);
                                Toasts.s("口令复制成功");
                            } else {
                                Toasts.s("复制出现异常");
                            }
                        }

                        @Override
                        public void cancelClick() {

                        }
                    });
                    // The password is shown as the tip text and OK is relabelled for copying; the
                    // cancel button stays visible and only closes the tip.
                    tipDialog.setTip(mKouLinEncodeBean.SimplePassWord).setBtnOkTxt("复制").show();
                } else {
                    TipDialog tipDialog = new TipDialog(context, new TipDialog.TipInterface() {
                        @Override
                        public void okClick() {
                            dismiss();
                        }

                        @Override
                        public void cancelClick() {

                        }
                    });
                    tipDialog.setTip("数据异常，请稍后重试。").hideCancelBtn().show();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                TipDialog tipDialog = new TipDialog(context, new TipDialog.TipInterface() {
                    @Override
                    public void okClick() {
                        dismiss();
                    }

                    @Override
                    public void cancelClick() {

                    }
                });
                tipDialog.setTip(errorMsg).hideCancelBtn().show();
            }
        });
    }


    /**
     * Every path except a null bean ends in toShare: an empty avatar URL, a download error, a
     * missing file or an undecodable image all share with a null thumbnail.
     */
    private void downloadImg(final int _shareType, final ShareBean _mShareBean) {
        if (_mShareBean == null) {
            showToast(R.string.request_data_is_null_need_refresh_ui);
            return;
        }
        if (JudgeStringUtil.isEmpty(_mShareBean.share_avatar)) {
            toShare(_shareType, _mShareBean, null);
            return;
        }
        OkHttpUtils//
                .get()//
                .url(_mShareBean.share_avatar)//
                .build()//
                .execute(new FileCallBack(MyConstant.IMAGE_DIR, "lianwo_img_share_thumb.jpg") {
                    @Override
                    public void inProgress(float progress, long total) {
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        toShare(_shareType, _mShareBean, null);
                    }

                    @Override
                    public void onResponse(Call call, File response) {
                        if (!response.exists()) {
                            toShare(_shareType, _mShareBean, null);
                            return;
                        }
                        // A null result from compressBmpFromFile means the downloaded file could
                        // not be used as an image.
                        Bitmap bitmap = BitmapUtils.compressBmpFromFile(response.getAbsolutePath());
                        if (bitmap == null) {
                            toShare(_shareType, _mShareBean, null);
                            return;
                        }
                        toShare(_shareType, _mShareBean, bitmap);
                    }
                });
    }


    /**
     * 分享前数据
     */
    private void getShareData(final int _shareType) {
        // Sends the user id and bonus code with a fixed argument "2"; the response supplies the
        // link, title, content, avatar and randrice that the later steps use.
        getNetData(RetrofitManager.get().create(ApiService.class).getShareBefore(UserController.getOauthToken(), UserController.getOauthTokenSecret(), UserController.getUserId(), bonus_code, "2"), new ApiObserver<BaseRespStr>() {
            @Override
            public void onSuccess(BaseRespStr response) {
                // Re-parsed the same way as in createKouLinData; a null ShareBean shows a refresh
                // hint instead of sharing.
                final ShareBean mShareBean = MyFunc.jsonParce(JSON.toJSONString(response.getData()), ShareBean.class);
                if (mShareBean != null) {
                    downloadImg(_shareType, mShareBean);
                } else {
                    // This TipDialog has no callback, so its OK only closes the tip and leaves the
                    // share sheet open.
                    new TipDialog(context).setTip(context.getString(R.string.request_data_is_null_need_refresh_ui)).hideCancelBtn().show();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                new TipDialog(context).setTip(errorMsg).hideCancelBtn().show();
            }
        });
    }


    /**
     * 微信分享
     */
    private void toShare(int _shareType, ShareBean _mShareBean, Bitmap _bitmap) {
        // Builds a web-page message from the ShareBean; _mShareBean must be non-null here, which
        // downloadImg checks before any call.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = _mShareBean.share_link;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = _mShareBean.share_title;
        msg.description = _mShareBean.share_content;
        // Without a bitmap the message is sent with no thumbnail.
        if (_bitmap != null)
            msg.thumbData = BitmapUtils.bmpToByteArray(_bitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the current time in milliseconds, giving each request a time-based
        // identifier.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Both branches cache the same bonus code and randrice; they differ only in the platform
        // label and the target scene, chat session for 0 and timeline for any other value.
        if (_shareType == 0) {
            ACache.get(context).put("share_platform", "微信");
            ACache.get(context).put("share_bonus_code", bonus_code);
            ACache.get(context).put("randrice", "" + _mShareBean.randrice);
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            ACache.get(context).put("share_platform", "朋友圈");
            ACache.get(context).put("share_bonus_code", bonus_code);
            ACache.get(context).put("randrice", "" + _mShareBean.randrice);
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // The request goes through the application-wide WX API instance; the dialog closes right
        // after sending, without waiting for the share result.
        LianwoApplication.mWxApi.sendReq(req);
        dismiss();
    }

}
