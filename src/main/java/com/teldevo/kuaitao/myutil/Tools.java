package com.teldevo.kuaitao.myutil;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.teldevo.kuaitao.LianwoApplication;
import com.teldevo.kuaitao.myview.CustomVideoView;
import com.tencent.smtt.sdk.WebSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * 常用工具：文件、剪贴板、电话、视频、网页设置
 */
public class Tools {

    /**
     * 是否是 mp4 视频地址（忽略地址后的参数）
     */
    public static boolean isMp4File(String path) {
        if (JudgeStringUtil.isEmpty(path)) {
            return false;
        }
        // Lowercase with Locale.US, so ".MP4" matches. The query is cut: "a.mp4?t=1" is true. A
        // fragment is not cut: "a.mp4#x" is false.
        String p = path.trim().toLowerCase(Locale.US);
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        return p.endsWith(".mp4");
    }

    /**
     * 播放视频
     *
     * @param loop 是否循环播放
     */
    public static void startPlayVideoQiniu(CustomVideoView videoView, String url, boolean loop) {
        if (videoView == null || JudgeStringUtil.isEmpty(url)) {
            return;
        }
        // Looping is set before the path is given and playback starts.
        videoView.setLooping(loop);
        videoView.setVideoPath(url);
        videoView.start();
    }

    public static ClipboardManager getClipboardManager() {
        return (ClipboardManager) LianwoApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * 打开拨号界面并填入号码
     */
    public static void phoneCall(Context context, String phone) {
        if (JudgeStringUtil.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only fills in the dialer and needs no CALL_PHONE permission. NEW_TASK lets a
        // non-Activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 删除文件或目录（连同目录下所有内容）
     */
    public static void RecursionDeleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // listFiles returns null on an I/O error. Children are deleted first because a
            // non-empty directory cannot be deleted.
            File[] children = file.listFiles();
            if (children != null) {
                for (File f : children) {
                    RecursionDeleteFile(f);
                }
            }
        }
        file.delete();
    }

    /**
     * 建立应用用到的全部本地目录
     */
    public static void initAllFolder() {
        String[] dirs = {MyConstant.DOWNLOAD_DIR, MyConstant.IMAGE_DIR, MyConstant.TEMP_DIR,
                MyConstant.VIDEO_DIR, MyConstant.APK_DIR, MyConstant.ErrorLog_DIR};
        // Directories that already exist are left as they are.
        for (String dir : dirs) {
            File f = new File(dir);
            if (!f.exists()) {
                f.mkdirs();
            }
        }
    }

    /**
     * 把 assets 中的文件复制到本地路径
     */
    public static void copyAssetsToSDCard(Context context, String assetName, String destPath) {
        InputStream in = null;
        OutputStream out = null;
        try {
            File dest = new File(destPath);
            // Parent directories are created first, or FileOutputStream fails on a missing folder.
            if (dest.getParentFile() != null && !dest.getParentFile().exists()) {
                dest.getParentFile().mkdirs();
            }
            in = context.getAssets().open(assetName);
            // An existing file at destPath is overwritten. On IOException the error is only
            // logged, and a partly written file stays.
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 日期（yyyy-MM-dd）去重后按从新到旧排列
     */
    public static List<String> listStringToRe(List<String> list) {
        // LinkedHashSet drops duplicates. Reverse string order is newest-first only because
        // yyyy-MM-dd text sorts the same way as the dates. A null list throws
        // NullPointerException.
        List<String> result = new ArrayList<>(new LinkedHashSet<>(list));
        Collections.sort(result, Collections.<String>reverseOrder());
        return result;
    }

    /**
     * 视频时长（毫秒），读取失败为 0
     */
    public static long getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration gives 0. Non-numeric text throws NumberFormatException, which the
            // catch turns into 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            // release is always attempted, and its own failure is ignored so the duration is still
            // returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 文件的 Uri，Android 7.0 起经 FileProvider 提供给其他应用
     */
    public static Uri getUriFromFile(File file) {
        Context context = LianwoApplication.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * X5 网页的通用设置
     */
    public static void commonWebSetting(WebSettings webSetting) {
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // With multiple windows off, links that ask for a new window load in this same view.
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setDefaultTextEncodingName("utf-8");
    }

    /**
     * 用系统打开链接（如 weixin://、alipays://）；没有能打开的应用时抛出 ActivityNotFoundException
     */
    public static void openUriByUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 富文本内容前加的页面设置：适配手机宽度，图片不超出屏幕
     */
    public static String addCommonWebSetText() {
        // Prepended to the content. The viewport fits the page to the device width and disables
        // user scaling.
        return "<head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;} body{word-wrap:break-word;}</style></head>";
    }
}
