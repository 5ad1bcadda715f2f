package com.example.x5;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.preference.UserController;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

/**
 * 基于腾讯X5内核的浏览页面
 */
public class BrowserActivity extends BaseActivity {

    private static final String TAG = BrowserActivity.class.getSimpleName();

    private RelativeLayout layout_head;
    private ImageView iv_close;
    private ImageView iv_pull_enter_default_bg;
    private ImageView ib_back;
    private TextView tv_title;
    private X5WebView mWebView;

    private String titleTextStr;
    private String webUrlStr;

    private String webContent;
    private boolean isFullScreen;
    private boolean isFromPull;
    private boolean isAlreadyInstall = false;
    private ProgressBar mPageLoadingProgressBar;
    private ValueCallback<Uri> uploadFile;
    private ValueCallback<Uri[]> uploadFiles;

    public static void launche(Context context, String titleTextStr, String webUrlStr) {
        Intent intent = new Intent();
        intent.setClass(context, BrowserActivity.class);
        intent.putExtra("titleTextStr", titleTextStr);
        intent.putExtra("webUrlStr", webUrlStr);
        context.startActivity(intent);
    }

    public static void launche(Context context, String titleTextStr, String webUrlStr, boolean isFullScreen, boolean isFromPull) {
        Intent intent = new Intent();
        intent.setClass(context, BrowserActivity.class);
        intent.putExtra("titleTextStr", titleTextStr);
        intent.putExtra("webUrlStr", webUrlStr);
        intent.putExtra("isFullScreen", isFullScreen);
        intent.putExtra("isFromPull", isFromPull);
        context.startActivity(intent);
        // The cast requires the caller's context to be an Activity whenever isFromPull is true.
        if (isFromPull) {
            ((Activity) context).overridePendingTransition(R.anim.activity_top_in, 0);
        }
    }

    /**
     * @param webContent 文本格式的富文本内容
     */
    public static void launche(Context context, String titleTextStr, boolean isFullScreen, String webContent) {
        // This variant loads webContent as HTML instead of a URL.
        Intent intent = new Intent();
        intent.setClass(context, BrowserActivity.class);
        intent.putExtra("titleTextStr", titleTextStr);
        intent.putExtra("webContent", webContent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFullScreen = getIntent().getBooleanExtra("isFullScreen", false);
        isFromPull = getIntent().getBooleanExtra("isFromPull", false);
        setContentView(R.layout.activity_browser);
        ActivityUtil.finishRepeatActivityForOld(getClass());

        mTitleBar.setVisibility(View.GONE);
        if (isFullScreen) {
            fullScreenStatusBarTransparent(false);
        }

        layout_head = findViewById(R.id.layout_head);
        iv_close = findViewById(R.id.iv_close);
        iv_pull_enter_default_bg = findViewById(R.id.iv_pull_enter_default_bg);
        ib_back = findViewById(R.id.ib_back);
        tv_title = findViewById(cn.smssdk.gui.R.id.tv_title);
        mWebView = findViewById(R.id.mWebView);
        mPageLoadingProgressBar = findViewById(R.id.progressBar1);

        titleTextStr = getIntent().getStringExtra("titleTextStr");
        webUrlStr = getIntent().getStringExtra("webUrlStr");
        webContent = getIntent().getStringExtra("webContent");

        if (isFullScreen) {
            layout_head.setVisibility(View.GONE);
            // On pull entry the WebView stays hidden behind the placeholder until
            // onProgressChanged reaches 100.
            if (isFromPull) {
                mWebView.setVisibility(View.GONE);
                iv_pull_enter_default_bg.setVisibility(View.VISIBLE);
            }
            iv_close.setVisibility(View.VISIBLE);
        } else {
            layout_head.setVisibility(View.VISIBLE);
            iv_pull_enter_default_bg.setVisibility(View.GONE);
            iv_close.setVisibility(View.GONE);
        }

        // With neither a URL nor content, this returns before initWeb, so no clients or listeners
        // are attached and nothing loads.
        if (JudgeStringUtil.isEmpty(webUrlStr) && JudgeStringUtil.isEmpty(webContent)) {
            showDialogOneButton("暂无相关数据哦", true);
            return;
        }

        if (JudgeStringUtil.isHasData(webUrlStr)) {
            if (!webUrlStr.startsWith("http") && !webUrlStr.startsWith("file")) {
                webUrlStr = "http://" + webUrlStr;
            }
        }

        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back steps through WebView history first and only closes the screen when no
                // history is left.
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (JudgeStringUtil.isHasData(titleTextStr)) {
            tv_title.setText(titleTextStr);
        } else {
            tv_title.setText("浏览页面");
        }

        initWeb();
    }

    private void initWeb() {
        mPageLoadingProgressBar.setVisibility(View.VISIBLE);
        WebSettings webSetting = mWebView.getSettings();
        //设置基础参数
        Tools.commonWebSetting(webSetting);

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                Log.d(TAG, "shouldOverrideUrlLoading：" + url);
                // Returning true keeps the WebView from trying to load these schemes itself. If
                // openUriByUrl throws, the dialog offers the download page instead.
                if (url.startsWith("weixin://")) {
                    try {
                        Tools.openUriByUrl(BrowserActivity.this, url);
                        // A successful hand-off to an outside app makes the next download open
                        // directly, without the confirm dialog.
                        isAlreadyInstall = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        showDialogOneButton("未检测到微信客户端，请安装后重试。", new OnDialogClickListener() {
                            @Override
                            public void okClick(DialogInterface dialog) {
                                Tools.openUriByUrl(BrowserActivity.this, "https://weixin.qq.com");
                            }
                            @Override
                            public void cancelClick(DialogInterface dialog) {
                            }
                        });
                    }
                    return true;
                } else if (url.startsWith("alipay")) {
                    try {
                        Tools.openUriByUrl(BrowserActivity.this, url);
                        isAlreadyInstall = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        showDialog("未检测到支付宝客户端，请安装后重试。", new OnDialogClickListener() {
                            @Override
                            public void okClick(DialogInterface dialog) {
                                Tools.openUriByUrl(BrowserActivity.this, "https://d.alipay.com");
                            }
                            @Override
                            public void cancelClick(DialogInterface dialog) {
                            }
                        });
                    }
                    return true;
                } else {
                    try {
                        // The "http" prefix also covers https. Any other scheme goes to the
                        // system, and if that throws, the code falls through to false so the
                        // WebView handles it.
                        if (!url.startsWith("http")) {
                            Tools.openUriByUrl(BrowserActivity.this, url);
                            isAlreadyInstall = true;
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                super.onReceivedSslError(webView, handler, sslError);
                // Pages with certificate errors are not loaded.
                handler.cancel();
            }
        };
        mWebView.setWebViewClient(webViewClient);

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(com.tencent.smtt.sdk.WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (JudgeStringUtil.isHasData(title)) {
                    tv_title.setText(title);
                }
            }
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView view, int progress) {
                super.onProgressChanged(view, progress);
                if (progress == 100) {
                    mPageLoadingProgressBar.setVisibility(View.GONE);
                    // The 200 ms delay keeps the pull-entry background showing briefly after the
                    // load completes, before the WebView replaces it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mWebView.setVisibility(View.VISIBLE);
                            iv_pull_enter_default_bg.setVisibility(View.GONE);
                        }
                    }, 200);
                    // Login data goes to the page only when logged in and the current URL passes
                    // isTrustedPage. This runs every time progress reaches 100, so a page can
                    // receive it more than once.
                    if (UserController.isLogin() && isTrustedPage(view.getUrl())) {
                        UserInfoBean userInfoBean = new UserInfoBean();
                        userInfoBean.oauth_token = UserController.getOauthToken();
                        userInfoBean.oauth_token_secret = UserController.getOauthTokenSecret();
                        // Email stands in for the phone when no phone is stored, the same fallback
                        // used for the request headers.
                        String phone = JudgeStringUtil.isEmpty(UserController.getPhone()) ? UserController.getEmail() : UserController.getPhone();
                        userInfoBean.phone = phone;
                        userInfoBean.uid = UserController.getUserId();
                        String appInfoJsonStr = new Gson().toJson(userInfoBean);
                        JsAppToH5Util.sendToH5(mWebView, "getAppInfo", appInfoJsonStr);
                    }
                } else {
                    // Progress below 100 after an earlier finish means a new navigation has
                    // started, so the hidden bar is shown again.
                    if (mPageLoadingProgressBar.getVisibility() == View.GONE) {
                        mPageLoadingProgressBar.setVisibility(View.VISIBLE);
                    }
                    mPageLoadingProgressBar.setProgress(progress);
                }
            }

            // The older single-file callbacks are kept in uploadFile, separate from the multi-file
            // uploadFiles.
            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                Log.d(TAG, "openFileChooser 3");
                uploadFile = valueCallback;
                openFileChooseProcess();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                Log.d(TAG, "openFileChooser 2");
                uploadFile = valueCallback;
                openFileChooseProcess();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                Log.d(TAG, "openFileChooser 1");
                uploadFile = valueCallback;
                openFileChooseProcess();
            }

            // Returning true means this activity now owns filePathCallback and must answer it
            // exactly once in onActivityResult.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                Log.d(TAG, "openFileChooser 4:" + filePathCallback.toString());
                uploadFiles = filePathCallback;
                openFileChooseProcess();
                return true;
            }
        };
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Log.d(TAG, "url: " + url);
                // The flag covers only one download and is cleared whether or not the open
                // succeeded.
                if (isAlreadyInstall) {
                    try {
                        Tools.openUriByUrl(BrowserActivity.this, url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isAlreadyInstall = false;
                } else {
                    showDialog("确认下载该文件？", new OnDialogClickListener() {
                        @Override
                        public void cancelClick(DialogInterface dialog) {
                            Log.d(TAG, "用户点击了取消，已取消下载");
                        }
                        @Override
                        public void okClick(DialogInterface dialog) {
                            Log.d(TAG, "用户点击了确定，需要下载");
                            Tools.openUriByUrl(BrowserActivity.this, url);
                        }
                    });
                }
            }
        });

        long l = System.currentTimeMillis();
        // Inline content takes precedence over the URL. The headers from getHeadersMap are sent
        // only with a URL load.
        if (JudgeStringUtil.isEmpty(webContent)) {
            Map<String, String> headersMap = JsAppToH5Util.getHeadersMap();
            mWebView.loadUrl(webUrlStr, headersMap);
        } else {
            // The prefix from addCommonWebSetText is placed before the caller's HTML.
            String dataStr = Tools.addCommonWebSetText() + webContent;
            mWebView.loadData(dataStr, "text/html; charset=UTF-8", null);
        }
        Log.d(TAG, "cost time: " + (System.currentTimeMillis() - l));
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    private boolean isTrustedPage(String url) {
        if (url == null) {
            return false;
        }
        if (JudgeStringUtil.isHasData(webContent)) {
            // Content loaded with loadData reports a data: URL, so that is the only URL trusted in
            // that mode.
            return url.startsWith("data:");
        }
        if (JudgeStringUtil.isEmpty(webUrlStr)) {
            return false;
        }
        Uri current = Uri.parse(url);
        Uri start = Uri.parse(webUrlStr);
        return TextUtils.equals(current.getScheme(), start.getScheme())
                && TextUtils.equals(current.getAuthority(), start.getAuthority());
    }

    private void openFileChooseProcess() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        // Request code 0 is the value onActivityResult checks for.
        startActivityForResult(Intent.createChooser(i, getString(cn.smssdk.R.string.app_name)), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d(TAG, "onActivityResult, requestCode:" + requestCode + ",resultCode:" + resultCode);

        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                if (null != uploadFile) {
                    // Only the single data Uri is delivered. The multi-file callback gets a
                    // one-element array, which holds null if the result intent is null.
                    Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                    uploadFile.onReceiveValue(result);
                    // Each callback is cleared after answering so it is never invoked twice.
                    uploadFile = null;
                }
                if (null != uploadFiles) {
                    Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                    uploadFiles.onReceiveValue(new Uri[]{result});
                    uploadFiles = null;
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (null != uploadFile) {
                // Answering null on cancel lets the page open the chooser again.
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
            if (null != uploadFiles) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }

    /**
     * 通知本地浏览器destroy
     */
    @Override
    protected void onDestroy() {
        // WebStorage.deleteAllData clears storage for all X5 WebViews, not just this one. destroy
        // comes last because the view is unusable afterwards.
        if (mWebView != null) {
            //清除缓存
            mWebView.clearHistory();
            mWebView.clearCache(true);
            WebStorage.getInstance().deleteAllData();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // This exit animation pairs with the entry transition, and it must follow super.finish to
        // take effect.
        if (isFullScreen) {
            overridePendingTransition(0, R.anim.activity_top_out);
        }
    }
}
