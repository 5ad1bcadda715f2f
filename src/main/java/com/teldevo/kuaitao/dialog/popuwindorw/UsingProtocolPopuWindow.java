/*
 * Shows the agreement page from UrlConstant.USER_AGREEMENT_H5 in a WebView inside a full-screen
 * popup built by the base class, with confirm, cancel and close controls. The int type given to
 * the constructor is not interpreted here; it is handed unchanged to the OnBottonListener together
 * with MANAGERAUTHIDEN on confirm or PROMOTIONGUIDE on cancel. The listener is optional and is set
 * after construction, since init runs in the constructor.
 */
package com.teldevo.kuaitao.dialog.popuwindorw;

import android.app.Activity;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.module.bonusbuttom.fragment.OnBottonListener;
import com.teldevo.kuaitao.module.main.activity.MainActivity;

import java.lang.ref.WeakReference;

public class UsingProtocolPopuWindow extends AbsHMatchPopuWindow implements View.OnClickListener {
    LinearLayout mLltSendBonusContent;
    TextView mTbnCancel;
    TextView mBtnSure;
    LinearLayout layout_close;
    private WeakReference<Activity> activityWeakReference;
    private WebView mWvUsingProtocol;
    private OnBottonListener mOnBottonListener;
    private int type;
    private Activity activity;


    /**
     * Fields are assigned before init, which reads the weak reference to inflate the layout, so
     * the whole popup is ready when the constructor returns.
     */
    public UsingProtocolPopuWindow(Activity activity, int type) {
        this.activityWeakReference = new WeakReference<>(activity);
        this.type = type;
        this.activity = activity;
        init();
    }

    @Override
    public void init() {
        View holderView = activityWeakReference.get().getLayoutInflater().inflate(R.layout.fragment_using_protocol, null);
        mLltSendBonusContent = (LinearLayout) holderView.findViewById(R.id.llt_send_bonus_content);
        layout_close = (LinearLayout) holderView.findViewById(R.id.layout_close);
        mTbnCancel = (TextView) holderView.findViewById(R.id.tbn_cancel);
        mBtnSure = (TextView) holderView.findViewById(R.id.btn_sure);
        mWvUsingProtocol = (WebView) holderView.findViewById(R.id.wv_using_protocol);
        mTbnCancel.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
        layout_close.setOnClickListener(this);
        // Builds the popup before the WebView is configured; getPopupWindow returns null until
        // this line runs.
        initAbsPopuWindow(holderView);

        // The load is requested before the settings below are applied.
        mWvUsingProtocol.loadUrl(UrlConstant.USER_AGREEMENT_H5);
        // Pages bypass the cache and are requested with a fixed desktop-browser user agent string.
        WebSettings settings = mWvUsingProtocol.getSettings();
        //缓存控制
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置UA
        settings.setUserAgentString("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/43.0.2357.134 Safari/537.36");
        //自适应
        settings.setUseWideViewPort(true);
        // With the wide viewport, the page is laid out at its own width and then zoomed out to fit
        // the view.
        settings.setLoadWithOverviewMode(true);

        //获取触摸焦点
        mWvUsingProtocol.requestFocusFromTouch();
        //打开服务端页面时跳转到webview中打开而不是打开浏览器
        mWvUsingProtocol.setWebViewClient(new MyWeb());
    }


    @Override
    public boolean isClickEmptyPlaceClose() {
        return false;
    }

    @Override
    public boolean isOpenSadTheme() {
        return false;
    }

    @Override
    public WeakReference<Activity> getActivityWeakReference() {
        return activityWeakReference;
    }

    @Override
    public void OnPopuWindowDissListener() {

    }

    public void setOnBottonListener(OnBottonListener onBottonListener) {
        mOnBottonListener = onBottonListener;
    }

    @Override
    public void onClick(View view) {
        // Both buttons notify the listener, when one is set, before dismissing; close only
        // dismisses, without notifying.
        switch (view.getId()) {
            case R.id.btn_sure:
                if (mOnBottonListener != null) {
                    mOnBottonListener.onNext(MainActivity.MANAGERAUTHIDEN, type);
                }
                getPopupWindow().dismiss();
                break;
            case R.id.tbn_cancel://取消
                if (mOnBottonListener != null) {
                    mOnBottonListener.onNext(MainActivity.PROMOTIONGUIDE, type);
                }
                getPopupWindow().dismiss();
                break;
            case R.id.layout_close://关闭
                getPopupWindow().dismiss();
                break;
            default:
                break;
        }
    }

    private class MyWeb extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }
}
