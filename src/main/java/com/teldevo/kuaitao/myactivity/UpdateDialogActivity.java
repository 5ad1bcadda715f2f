/*
 * Shows an app-update prompt built from a string array passed in the launching intent, then drives
 * downloading and installing the new APK. onCreate wires the views and registers a broadcast
 * receiver. The update button acts on its current label: it installs an already downloaded file,
 * starts UpdateService to fetch one, or closes while the download continues. Progress broadcasts
 * from the service reach showDialogProgress, which rewrites the content text and the button label,
 * so the label also serves as the screen's state. checkIsForceUpdate is consulted at setup, after
 * each progress change, on install and on back press, and hides the exits when the update is
 * mandatory.
 */
package com.teldevo.kuaitao.myactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.x5.BrowserActivity;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myservice.UpdateService;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.ApkUtil;
import com.teldevo.kuaitao.myutil.BroadcastConstant;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyConstant;
import com.teldevo.kuaitao.myutil.PrefereUtil;
import com.teldevo.kuaitao.myutil.Tools;
import com.teldevo.kuaitao.myutil.ViewUtils;

import java.io.File;

/***
 * 版本更新提示弹窗，负责下载与安装新版本
 */
public class UpdateDialogActivity extends BaseActivity {

    private TextView tv_new_version_name;
    private TextView tv_agreement;
    private TextView tv_update_content;
    private CheckBox cb_ignore_update;
    private TextView tv_update;
    private TextView tv_cancel;

    /**
     * Keywords that mark an update as mandatory when any of them appears in the update notes at
     * appInfo[3]; matching is a plain substring test.
     */
    private String[] forceUpdateKeyowrdArray = {"强制", "强烈", "紧急"};

    private Receiver mReceiver;
    /**
     * Filled from the "appBean" extra. The code reads index 0 as the version label, 2 as the
     * download URL, 3 as the update notes and 4 as the force flag, and needs at least five
     * entries.
     */
    public String[] appInfo;
    /**
     * apkPath is formed by plain concatenation, so this directory value has to end with a path
     * separator for the file to land inside it.
     */
    public String savePath = MyConstant.APK_DIR;
    public String saveFileName = "LianWo.apk";
    public String apkPath = "";
    public File apkFile;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in initView before any early exit, so a receiver exists to
        // unregister even when the activity closed for bad input.
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //结束旧的同类页面
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_update_dialog);

        initView();

        fullScreenStatusBarTransparent(false);
    }


    protected void initView() {
        tv_new_version_name = findViewById(R.id.tv_new_version_name);
        tv_agreement = findViewById(R.id.tv_agreement);
        tv_update_content = findViewById(R.id.tv_update_content);
        cb_ignore_update = findViewById(R.id.cb_ignore_update);
        tv_update = findViewById(R.id.tv_update);
        tv_cancel = findViewById(R.id.tv_cancel);

        SpannableString spannableString = new SpannableString("发现新版本，软件更新新功能等你体验你若自动更新，代表你已同意《用户协议》及《隐私政策》。");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击事件
                ViewUtils.forbidDoubleClick(widget);
                BrowserActivity.launche(UpdateDialogActivity.this, "用户协议", UrlConstant.USER_AGREEMENT_H5);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //去除下划线
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击事件
                ViewUtils.forbidDoubleClick(widget);
                BrowserActivity.launche(UpdateDialogActivity.this, "隐私政策", UrlConstant.PRIVACY_H5);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //去除下划线
                ds.setUnderlineText(false);
            }
        };

        // These offsets are fixed to the agreement text. Characters 30 to 36 are the first
        // bracketed title, 36 is the joining character, 37 to 43 are the second bracketed title
        // and 43 is the closing full stop, for 44 characters in all. Editing the text means
        // recomputing these numbers, or the links and colours will cover the wrong words.
        int colorEndIndex = 30 + 6;
        spannableString.setSpan(clickableSpan1, 30, colorEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int colorEndIndex2 = colorEndIndex + 1;
        int colorEndIndex3 = colorEndIndex2 + 6;
        spannableString.setSpan(clickableSpan2, colorEndIndex2, colorEndIndex3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foreBefore = new ForegroundColorSpan(getResources().getColor(R.color.grey_333));
        ForegroundColorSpan foreBeforeAfter = new ForegroundColorSpan(getResources().getColor(R.color.grey_333));
        ForegroundColorSpan foreAfter = new ForegroundColorSpan(getResources().getColor(R.color.grey_333));

        ForegroundColorSpan color1 = new ForegroundColorSpan(getResources().getColor(R.color.app_theme_color_sysm));
        ForegroundColorSpan color2 = new ForegroundColorSpan(getResources().getColor(R.color.app_theme_color_sysm));

        spannableString.setSpan(foreBefore, 0, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(color1, 30, colorEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(foreBeforeAfter, colorEndIndex, colorEndIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(color2, colorEndIndex2, colorEndIndex3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foreAfter, colorEndIndex3, colorEndIndex3 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //开始响应点击事件
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agreement.setText(spannableString);


        // Registered before the appInfo check so that onDestroy can always unregister it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BroadcastConstant.APP_UPDATE_PROGRESS);
        mReceiver = new Receiver();
        registerReceiver(mReceiver, filter);


        appInfo = getIntent().getStringArrayExtra("appBean");
        // With missing or short data there is nothing to show, so the activity closes at once.
        if (appInfo == null || appInfo.length < 5) {
            finish();
            return;
        }

        tv_new_version_name.setText(appInfo[0]);

        if (JudgeStringUtil.isHasData(appInfo[3])) {
            tv_update_content.setVisibility(View.VISIBLE);
            tv_update_content.setText(appInfo[3]);
        } else {
            tv_update_content.setVisibility(View.GONE);
            tv_update_content.setText("");
        }

        // The file is named per version, so "2.1" gives LianWo2.1.apk, which keeps an older
        // download from being taken for the new one.
        saveFileName = "LianWo" + appInfo[0] + ".apk";
        apkPath = savePath + saveFileName;
        apkFile = new File(apkPath);
        // An existing file is offered for install only when ApkUtil.getUnInstallApkInfo accepts
        // it; otherwise it is downloaded again.
        if (apkFile.exists()) {
            if (ApkUtil.getUnInstallApkInfo(this, apkPath)) {
                tv_update.setText("立即安装");
            } else {
                tv_update.setText("立即更新");
            }
        } else {
            tv_update.setText("立即更新");
        }

        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The handler branches on the label set here or by showDialogProgress, so those
                // exact strings must stay in step with these comparisons.
                if (tv_update.getText().toString().equals("立即安装")) {

                    ApkUtil.installApk(UpdateDialogActivity.this, apkFile);
                    //非强制更新时安装后关闭弹窗
                    if (!checkIsForceUpdate()) {
                        finish();
                    }

                } else if (tv_update.getText().toString().equals("后台下载")) {
                    showToastLong("正在后台下载，可以下拉通知栏查看进度");
                    finish();
                } else {
                    //不存在安装包或版本有误，重新下载
                    Tools.RecursionDeleteFile(apkFile);
                    showToastLong("已开始下载");
                    Intent intent = new Intent(UpdateDialogActivity.this, UpdateService.class);
                    intent.putExtra("saveFileName", saveFileName);
                    intent.putExtra("url", appInfo[2]);
                    startService(intent);

                    // Shows 0% at once, so the button turns into the background option before the
                    // first broadcast arrives.
                    showDialogProgress(0);
                }

            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only stores the choice under "isIgnoreUpdate"; nothing in this class reads it back.
        cb_ignore_update.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb_ignore_update.isChecked()) {
                    PrefereUtil.putBoolean("isIgnoreUpdate", true);
                } else {
                    PrefereUtil.putBoolean("isIgnoreUpdate", false);
                }
            }
        });

        // A mandatory update removes the cancel and ignore controls, leaving the back-key dialog
        // as the other way out.
        if (checkIsForceUpdate()) {
            tv_update.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.GONE);
            cb_ignore_update.setVisibility(View.GONE);
        }

    }

    /**
     * 显示当前下载状态
     *
     * @param downLoadValue 下载进度，-1 表示失败，100 表示完成
     */
    public void showDialogProgress(int downLoadValue) {

        // Records whether a forced update may show the update button; only in-progress values
        // clear it.
        boolean isShowUpdateBtn = true;
        // -1 marks failure and 100 marks completion. Any other number, including the 0 default of
        // a broadcast without its extra, is shown as a percentage.
        if (downLoadValue == -1) {
            tv_update_content.setText("\n" + "本次下载安装包失败" + "\n");
            tv_update.setText("重新下载");
            tv_cancel.setVisibility(View.VISIBLE);
        } else if (downLoadValue == 100) {//下载完成
            // A finished download is offered for install only if ApkUtil.getUnInstallApkInfo
            // accepts the file; otherwise it is reported as damaged and offered again.
            boolean isCanCel = ApkUtil.getUnInstallApkInfo(this, apkPath);
            if (isCanCel) {
                tv_update_content.setText("\n" + "本次下载安装包成功" + "\n");
                tv_update.setText("立即安装");
                tv_cancel.setVisibility(View.VISIBLE);
            } else {
                tv_update_content.setText("\n" + "文件已损坏，" + "请尝试重新下载" + "\n");
                tv_update.setText("重新下载");
                tv_cancel.setVisibility(View.VISIBLE);
            }
        } else {
            tv_update_content.setText("\n" + "当前正在下载安装包：" + downLoadValue + "%" + "\n");
            tv_update.setText("后台下载");
            tv_cancel.setVisibility(View.GONE);
            cb_ignore_update.setVisibility(View.GONE);

            isShowUpdateBtn = false;
        }

        //强制更新时隐藏其余按钮，下载中以外的状态保留更新按钮
        if (checkIsForceUpdate()) {
            tv_update.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
            cb_ignore_update.setVisibility(View.GONE);

            if (isShowUpdateBtn) {
                tv_update.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * The update is mandatory when appInfo[4] contains "true", which is case-sensitive, or when
     * the notes contain any keyword. For example, notes that contain the third keyword force the
     * update even if index 4 says "false". Missing or short data returns false.
     */
    public boolean checkIsForceUpdate() {
        if (appInfo == null || appInfo.length < 5) {
            return false;
        }

        if (appInfo[4].contains("true")) {
            return true;
        }

        for (int i = 0; i < forceUpdateKeyowrdArray.length; i++) {
            if (JudgeStringUtil.isHasData(appInfo[3]) && appInfo[3].contains(forceUpdateKeyowrdArray[i])) {
                return true;
            }
        }

        return false;
    }


    /**
     * As an inner class, onReceive can call showDialogProgress directly. It runs on the main
     * thread, where the views may be changed.
     */
    class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BroadcastConstant.APP_UPDATE_PROGRESS)) {
                // A missing "Message" extra reads as 0 and is shown as 0% progress.
                int value = intent.getIntExtra("Message", 0);
                showDialogProgress(value);
            }

        }

    }


    /**
     * 点击返回键会先调用这个方法
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Only the first down event of a back press is handled, so holding the key does not stack
        // dialogs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            if (checkIsForceUpdate()) {
                // Confirming finishes every activity through ActivityUtil.finishAllActivity and so
                // leaves the app; the other button does nothing more, so the update screen stays
                // open.
                showDialog("当前APP需要完成升级版本", new OnDialogClickListener() {
                    @Override
                    public void okClick(DialogInterface dialog) {
                        ActivityUtil.finishAllActivity();
                    }

                    @Override
                    public void cancelClick(DialogInterface dialog) {

                    }
                }).setBtnOkTxt("退出软件").setBtnCancelTxt("继续升级");

                // Consuming the event keeps the default back handling from closing this screen.
                return true;
            }
        }

        // Non-mandatory updates close on back as usual.
        return super.dispatchKeyEvent(event);
    }
}
