/*
 * Downloads an APK with xUtils from the URL and file name passed as intent extras, showing a
 * notification that tracks progress and broadcasting the percentage on APP_UPDATE_PROGRESS. On
 * success the notification becomes a tap-to-install entry, ApkUtil.installApk is called and the
 * service stops. On error, cancellation or an empty URL it posts a failure notice, broadcasts -1
 * and stops. The application's isRemindUpdate flag is cleared while a download runs and set again
 * once it ends either way.
 */
package com.teldevo.kuaitao.myservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.teldevo.kuaitao.LianwoApplication;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.login.activity.SplashActivity;
import com.teldevo.kuaitao.myutil.ApkUtil;
import com.teldevo.kuaitao.myutil.BroadcastConstant;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.LogUtil;
import com.teldevo.kuaitao.myutil.MyConstant;
import com.teldevo.kuaitao.myutil.Tools;

import java.io.File;
import java.math.BigDecimal;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpdateService extends Service {
    private static final String TAG = UpdateService.class.getSimpleName();

    /**
     * This field is static, so a URL from one start survives into the next, and a start whose
     * intent lacks the url extra reuses the previous one.
     */
    public static String url = "";                    // 下载链接
    public static String saveFileName = "LianWo.apk";// 保存文件的名字
    /**
     * Read at class load, so the application instance must already exist when this class is first
     * used.
     */
    public static String appeName = LianwoApplication.instance.getString(R.string.app_name);// 通知栏标题
    public static String savePath = MyConstant.APK_DIR;

    // 通知布局
    private NotificationCompat.Builder builder;
    private RemoteViews contentView;

    public String apkPath = "";
    private File apkFileDir = null;
    public File apkFile = null;// 下载到本地的新版本文件的下载位置

    // 更新通知相关
    private NotificationManager updateNotificationManager = null;
    private Intent updateIntent = null;
    private PendingIntent updatePendingIntent = null;
    /**
     * Every notification in this class uses this one ID, so each notify replaces the previous one
     * instead of stacking.
     */
    protected static int notifyID = 112233;
    protected static String channelID = "versionUpdate";
    protected static String channelName = "版本更新";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Extras override the stored values only when they are non-empty; a null intent leaves
        // both unchanged.
        if (null != intent && JudgeStringUtil.isHasData(intent.getStringExtra("saveFileName"))) {
            saveFileName = intent.getStringExtra("saveFileName");
        }
        if (null != intent && JudgeStringUtil.isHasData(intent.getStringExtra("url"))) {
            url = intent.getStringExtra("url");
        }

        // 保存文件的路径地址+保存的文件名字（这里的名字需要带后缀）
        apkPath = savePath + saveFileName;

        // savePath and saveFileName are joined with no separator, so savePath has to end with one
        // for apkFile to land inside apkFileDir.
        apkFileDir = new File(savePath);
        apkFile = new File(apkPath);

        updateNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //Android O以上需要创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and above the channel must exist before the channel-bound builder below
            // posts to it.
            createNotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH);
        }
        updateIntent = new Intent(this, SplashActivity.class);
        updatePendingIntent = PendingIntent.getActivity(this, 0, updateIntent, 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(this, channelID)
                    .setOnlyAlertOnce(true).setTicker("开始下载")
                    .setContentTitle(appeName)
                    .setContentText("0%")
                    .setContentIntent(updatePendingIntent)
                    .setSmallIcon(R.drawable.ic_launcher_origin) // 设置通知的图标
                    .setWhen(System.currentTimeMillis());
        } else {
            builder = new NotificationCompat.Builder(this).setOnlyAlertOnce(true).setTicker("开始下载")
                    .setContentTitle(appeName)
                    .setContentText("0%")
                    .setContentIntent(updatePendingIntent)
                    .setSmallIcon(R.drawable.ic_launcher_origin) // 设置通知的图标
                    .setWhen(System.currentTimeMillis());
        }
        // The initial 0% notice is posted before any network work, so it appears even when the URL
        // turns out empty.
        updateNotificationManager.notify(notifyID, builder.build());

        LianwoApplication.instance.isRemindUpdate = false;

        // With no URL the request is never made and downloadFail runs at once, replacing the 0%
        // notice.
        if (JudgeStringUtil.isHasData(url)){
            // Makes sure the parent directory of apkPath exists before the library writes the file
            // there.
            if (!apkFileDir.exists()){
                apkFileDir.mkdirs();
            }

            RequestParams requestParams = new RequestParams(url);
            requestParams.setSaveFilePath(apkPath);
            x.http().get(requestParams, new Callback.ProgressCallback<File>() {

                @Override
                public void onSuccess(File result) {
                    apkFile = result;
                    // 下载成功
                    downloadSuccess();
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // 下载出错
                    downloadFail();
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    // 下载取消
                    downloadFail();
                }

                @Override
                public void onFinished() {
                    // 下载结束
                }

                @Override
                public void onWaiting() {
                }

                @Override
                public void onStarted() {
                }

                @Override
                public void onLoading(long total, long current, boolean isDownloading) {
                    // The fraction is rounded half-up to two decimals and then scaled to a whole
                    // percent: current 1 of total 3 gives 0.33, so 33, and 512 of 2048 gives 25. A
                    // total of 0 makes divide throw ArithmeticException.
                    int progress = (int) ((BigDecimal.valueOf(current)).divide((BigDecimal.valueOf(total)), 2,BigDecimal.ROUND_HALF_UP).doubleValue() * 100);
                    LogUtil.d(TAG, "下载的total："+ total +"，current："+ current + "，progress："+ progress);
                    // A fresh custom layout is built on each progress callback and set as the
                    // notification content, replacing the plain 0% text.
                    contentView = new RemoteViews(getPackageName(), R.layout.notification_update_layout);
                    contentView.setTextViewText(R.id.tv_name, saveFileName + "正在下载到/" + MyConstant.APK_DIR_NAME);
                    contentView.setTextViewText(R.id.tv_progress, progress + "%");
                    contentView.setProgressBar(R.id.progressbar, 100, progress, false);

                    // Receivers get 0 to 100 from here and -1 from downloadFail, so a negative
                    // value marks failure.
                    Intent intent = new Intent(BroadcastConstant.APP_UPDATE_PROGRESS);
                    intent.putExtra("Message", progress);
                    sendBroadcast(intent);

                    builder.setContent(contentView).setContentIntent(updatePendingIntent);
                    updateNotificationManager.notify(notifyID, builder.build());
                }
            });
        }else {
            downloadFail();
        }
        LogUtil.d(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Creating a channel whose ID already exists updates it rather than adding a second one, so
     * the two registrations and repeated starts leave a single versionUpdate channel.
     */
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.enableLights(false);
        channel.setLightColor(Color.GREEN);
        channel.setShowBadge(true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);

        updateNotificationManager.createNotificationChannel(channel);
    }

    //下载成功
    public void downloadSuccess() {
        // Opens the downloaded file as an APK package through the URI from Tools.getUriFromFile;
        // on Android N and above the grant flags give the receiving app access to that URI.
        Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
        notificationIntent.setDataAndType(Tools.getUriFromFile(apkFile), "application/vnd.android.package-archive");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            notificationIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        updatePendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        // 更新通知栏的内容，并设置Intent
        builder.setTicker("下载完成")
                .setContentTitle(appeName)
                .setContent(null)
                .setContentText("下载完成，点击安装。")
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(updatePendingIntent)
                .setWhen(System.currentTimeMillis())
                .build();
        // setContent(null) above drops the progress layout so the plain title and text show, and
        // tapping this notice now fires the install intent instead of opening SplashActivity.
        updateNotificationManager.notify(notifyID, builder.build());
        LianwoApplication.instance.isRemindUpdate = true;

        // 下载完成时，自动安装
        ApkUtil.installApk(this, apkFile);

        // Stops the service while the finished notice stays in the notification shade.
        stopSelf();
    }

    //下载失败
    public void downloadFail() {
        Intent intent = new Intent(BroadcastConstant.APP_UPDATE_PROGRESS);
        intent.putExtra("Message", -1);
        sendBroadcast(intent);

        builder.setTicker("下载失败")
                .setContentTitle(appeName)
                .setContent(null)
                .setContentText("新版本下载失败。")
                .setContentIntent(updatePendingIntent)
                .setWhen(System.currentTimeMillis())
                .build();
        // On failure the notice keeps the earlier tap target, SplashActivity, and the service
        // stops, so a retry needs a new start command.
        updateNotificationManager.notify(notifyID, builder.build());
        LianwoApplication.instance.isRemindUpdate = true;
        stopSelf();
    }

}
