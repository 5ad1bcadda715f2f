/*
 * Checks for newer app builds and launches the system installer or uninstaller.
 * checkPlatformUpdate queries the app's own server first and passes control to noticeUpdate, which
 * asks a separate release-check service, when that call fails, the payload is unusable, or several
 * of its branches find nothing newer. Both paths pack the found release into a five-slot string
 * array and open UpdateDialogActivity with it as the "appBean" extra. Prompts from automatic
 * checks depend on the shared "isIgnoreUpdate" flag and on the last seen version, stored under
 * "version_name". The remaining methods read the installed version, test a downloaded archive, and
 * start install or uninstall screens.
 */
package com.teldevo.kuaitao.myutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.teldevo.kuaitao.LianwoApplication;
import com.teldevo.kuaitao.api.LianwoConfig;
import com.teldevo.kuaitao.myactivity.UpdateDialogActivity;
import com.teldevo.kuaitao.mybean.CheckPlatformUpdateBean;
import com.teldevo.kuaitao.mybean.FirCheckBean;
import com.teldevo.kuaitao.mybean.JsonResult;
import com.teldevo.kuaitao.preference.UserController;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ApkUtil {

    private static final String TAG = ApkUtil.class.getSimpleName();

    public static String getAppShowVersionName() {
        // Joins the manifest version name and code, e.g. name "2.1" and code 35 give "2.1_35"; a
        // failed lookup contributes "" and -1.
        return getVersionName() + "_" + getVersionCode();
    }

    /***
     * 检测联我平台更新
     * @param aty
     * @param isClickCheck 是否是用户手动点击检测
     */
    public static void checkPlatformUpdate(Activity aty, boolean isClickCheck) {
        final Activity mActivity = aty;

        final boolean fromUserClick = isClickCheck;

        final String versionName = ApkUtil.getVersionName();

        // When isRemindUpdate is false no request is sent; only a manual check shows the
        // "downloading" toast.
        if (LianwoApplication.instance.isRemindUpdate) {
            OkHttpUtils.post()
                    .url(LianwoConfig.getHost() + "api.php?mod=Edition&act=VersionControlForAndroid")
                    .addParams("oauth_token", UserController.getOauthToken())
                    .addParams("oauth_token_secret", UserController.getOauthTokenSecret())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            // A network failure moves on to the second update source instead of
                            // reporting anything.
                            noticeUpdate(aty, isClickCheck);
                        }

                        @Override
                        public void onResponse(Call call, String response) {
                            JsonResult result = MyFunc.jsonParce(response, JsonResult.class);
                            if (ResultUtils.jsonIsSuccess(result)) {
                                CheckPlatformUpdateBean bean = MyFunc.jsonParce(result.data, CheckPlatformUpdateBean.class);
                                // A name, a numeric versionNum and a download link are all
                                // required; otherwise the payload counts as no update and the
                                // second source is tried.
                                if (bean != null && JudgeStringUtil.isHasData(bean.versionName) && RegexManager.isNum(bean.versionNum) && JudgeStringUtil.isHasData(bean.downloadLink)) {

                                    // Slot layout: 0 version name, 1 build number, 2 full download
                                    // URL, 3 change notes, 4 force flag as a string.
                                    String[] updateApp = new String[5];
                                    updateApp[0] = bean.versionName;
                                    updateApp[1] = bean.versionNum + "";
                                    updateApp[2] = MyFunc.getCompleteImgUrl(bean.downloadLink);
                                    updateApp[3] = bean.updateContent;
                                    updateApp[4] = bean.is_force;

                                    if (fromUserClick) {
                                        // An update needs both a different version name and a
                                        // strictly larger build number. E.g. installed code 40
                                        // against server "41" passes, while an equal name blocks
                                        // the prompt even if the build is higher. versionNum
                                        // already passed the numeric check, so it is parsed
                                        // directly.
                                        if (!versionName.equals(bean.versionName) && getVersionCode() < Integer.valueOf(bean.versionNum)) {

                                            Intent intent = new Intent(mActivity, UpdateDialogActivity.class);
                                            intent.putExtra("appBean", updateApp);
                                            mActivity.startActivity(intent);

                                        } else {
                                            noticeUpdate(aty, isClickCheck);
                                        }

                                    } else {
                                        // Automatic check: with the ignore flag off it behaves
                                        // like a manual check. With the flag on, it prompts only
                                        // when the server version differs from the last recorded
                                        // one, and it clears the flag at that point so the new
                                        // release is not ignored.
                                        if (!PrefereUtil.getBoolean("isIgnoreUpdate", false)) {
                                            if (!versionName.equals(bean.versionName) && getVersionCode() < Integer.valueOf(bean.versionNum)) {

                                                Intent intent = new Intent(mActivity, UpdateDialogActivity.class);
                                                intent.putExtra("appBean", updateApp);
                                                mActivity.startActivity(intent);

                                            } else {
                                                noticeUpdate(aty, isClickCheck);
                                            }

                                        } else if (!bean.versionName.equals(PrefereUtil.getString("version_name"))) {
                                            if (!versionName.equals(bean.versionName) && getVersionCode() < Integer.valueOf(bean.versionNum)) {
                                                PrefereUtil.putBoolean("isIgnoreUpdate", false);

                                                Intent intent = new Intent(mActivity, UpdateDialogActivity.class);
                                                intent.putExtra("appBean", updateApp);
                                                mActivity.startActivity(intent);

                                            } else {
                                                noticeUpdate(aty, isClickCheck);
                                            }

                                        }
                                    }
                                    //记录本次检测到的版本
                                    PrefereUtil.putString("version_name", bean.versionName);
                                } else {
                                    noticeUpdate(aty, isClickCheck);
                                }
                            } else {
                                noticeUpdate(aty, isClickCheck);
                            }
                        }
                    });
        } else {
            if (fromUserClick) {
                Toast.makeText(aty, "当前正在下载安装包", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void noticeUpdate(Activity aty, boolean isClickCheck) {
        final Activity mActivity = aty;

        final boolean fromUserClick = isClickCheck;

        // 对比版本
        final String versionName = ApkUtil.getVersionName();

        if (LianwoApplication.instance.isRemindUpdate) {
            RequestParams params = new RequestParams(MyConstant.FIR_CHECK_URL);
            params.addParameter("id", "YOUR_FIR_APP_ID");
            params.addParameter("api_token", "YOUR_FIR_API_TOKEN");
            params.addParameter("type", "android");
            x.http().get(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {

                            // An empty body gives no prompt and no toast, even for a manual check.
                            if (JudgeStringUtil.isHasData(result)) {
                                FirCheckBean bean = MyFunc.jsonParce(result, FirCheckBean.class);

                                // A manual check resets the ignore flag, so later automatic checks
                                // prompt again.
                                if (fromUserClick) {
                                    PrefereUtil.putBoolean("isIgnoreUpdate", false);
                                }

                                if (bean != null && JudgeStringUtil.isHasData(bean.versionShort)) {
                                    String[] updateApp = new String[5];
                                    updateApp[0] = bean.versionShort;
                                    updateApp[1] = bean.build + "";
                                    updateApp[2] = bean.installUrl;
                                    updateApp[3] = bean.changelog;
                                    // This source carries no force flag, so slot 4 is always
                                    // "false". The install URL is used as given, without the
                                    // completion step applied to the server link.
                                    updateApp[4] = "false";

                                    if (fromUserClick) {
                                        // Compares against the integer build field. A manual check
                                        // that finds nothing newer shows a "latest version" toast
                                        // and does not query anything further.
                                        if (!versionName.equals(bean.versionShort) && getVersionCode() < bean.build) {

                                            Intent intent = new Intent(mActivity, UpdateDialogActivity.class);
                                            intent.putExtra("appBean", updateApp);
                                            mActivity.startActivity(intent);

                                        } else {
                                            Toast.makeText(aty, "当前" + versionName + "已经是最新版了", Toast.LENGTH_SHORT).show();
                                        }

                                    } else {
                                        // Uses the same ignore rules as the platform path but has
                                        // no further fallback, so an automatic check with nothing
                                        // newer stays silent.
                                        if (!PrefereUtil.getBoolean("isIgnoreUpdate", false)) {
                                            if (!versionName.equals(bean.versionShort) && getVersionCode() < bean.build) {

                                                Intent intent = new Intent(mActivity, UpdateDialogActivity.class);
                                                intent.putExtra("appBean", updateApp);
                                                mActivity.startActivity(intent);

                                            }

                                        } else if (!bean.versionShort.equals(PrefereUtil.getString("version_name"))) {
                                            if (!versionName.equals(bean.versionShort) && getVersionCode() < bean.build) {
                                                PrefereUtil.putBoolean("isIgnoreUpdate", false);

                                                Intent intent = new Intent(mActivity, UpdateDialogActivity.class);
                                                intent.putExtra("appBean", updateApp);
                                                mActivity.startActivity(intent);

                                            }

                                        }
                                    }
                                    // The fetched version is recorded even when no prompt was
                                    // shown, and the ignore comparison reads it on the next
                                    // automatic check.
                                    PrefereUtil.putString("version_name", bean.versionShort);
                                } else {
                                    if (fromUserClick) {
                                        Toast.makeText(aty, "当前" + versionName + "已经是最新版了", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // A request error is shown to a manual checker as "already latest";
                            // automatic checks say nothing.
                            if (fromUserClick) {
                                Toast.makeText(aty, "当前" + versionName + "已经是最新版了", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {

                        }
                    }
            );
        } else {
            if (fromUserClick) {
                Toast.makeText(aty, "当前正在下载安装包", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 这个app的版本号用于强制更新
     */
    public static int getVersionCode() {
        // The value stays -1 when the lookup fails, so any non-negative server build then compares
        // as newer.
        int versionCode = -1;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            String pkName = LianwoApplication.instance.getPackageName();
            versionCode = LianwoApplication.instance.getPackageManager().getPackageInfo(pkName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    public static String getVersionName(){
        try {
            return LianwoApplication.instance.getPackageManager().getPackageInfo(LianwoApplication.instance.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // Returns "" on any failure, so the name comparisons in the update checks treat every
            // non-empty server name as different.
            return "";
        }
    }

    //判断安装包文件能否解析出包信息
    public static boolean getUnInstallApkInfo(Context context, String filePath) {
        try {
            PackageManager pm = context.getPackageManager();
            // Parses the archive at filePath without installing it; a null result or any exception
            // means the file could not be read as a package.
            PackageInfo info = pm.getPackageArchiveInfo(filePath,
                    PackageManager.GET_ACTIVITIES);
            if (info != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {

            return false;
        }

    }

    /**** 安装APK
     ***/
    public static void installApk(Context context, File file) {

        // A missing file is ignored without any feedback.
        if (!file.exists()) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this start an activity from a context that is not an activity, such as the
        // application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

// 由于没有在Activity环境下启动Activity,设置下面的标签
        if (Build.VERSION.SDK_INT >= 24) {
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://" + file.toString()),
                    "application/vnd.android.package-archive");
        }

        // Opens the system package installer view for the archive in a new task.
        context.startActivity(intent);
    }

    // 判断是否安装了
    public static boolean isInstallPackage(String packageName) {
        // Treats the existence of the package's data directory as a sign that it is installed.
        File file = new File("/data/data/" + packageName);
        return file.exists();
    }

    // 卸载软件
    public static boolean uninstallPackage(Context context, String packageName) {

        // The system uninstall screen opens only when the directory check passes; true means the
        // prompt was started, not that the package was removed.
        if (isInstallPackage(packageName)) {
            Uri uri = Uri.parse("package:" + packageName);
            Intent intent = new Intent(Intent.ACTION_DELETE);
            intent.setData(uri);
            context.startActivity(intent);

            return true;
        }

        return false;
    }
}
