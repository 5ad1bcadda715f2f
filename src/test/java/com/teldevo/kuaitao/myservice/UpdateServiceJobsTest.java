package com.teldevo.kuaitao.myservice;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.myactivity.UpdateDialogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.Row;
import standin.ShareApi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * X8: the update offer (UpdateDialogActivity) starts UpdateService, which downloads the package from the stand-in,
 * reports its progress by notification and broadcast, and asks to install it.
 */
public class UpdateServiceJobsTest extends ServerTestCase {

    @Test
    public void packageIsDownloadedWithProgressAndOfferedForInstall() {
        // The release is removed in the finally block, so other tests never see it even if this
        // one fails.
        Row release = ShareApi.publishRelease(server(), "9.1", 910, "修复问题", false, new byte[]{1, 2, 3, 4});
        try {
            UpdateDialogActivity offer = offer(release.str("downloadLink"));
            Application app = RuntimeEnvironment.getApplication();
            offer.findViewById(R.id.tv_update).performClick();
            // The offer shows 0% before the service has run at all.
            assertEquals("\n当前正在下载安装包：0%\n", text(offer, R.id.tv_update_content));
            // The service is not run by itself. It is built from the intent the offer recorded.
            startService(offer);
            waitFor(() -> notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("下载完成"));
            Intent install = shadowOf(app).getNextStartedActivity();
            // The install request uses the standard APK MIME type.
            assertEquals(Intent.ACTION_VIEW + " application/vnd.android.package-archive", install.getAction() + " " + install.getType());
            List<Intent> told = shadowOf(app).getBroadcastIntents();
            // The last progress broadcast carries 100 under "Message".
            assertEquals(100, told.get(told.size() - 1).getIntExtra("Message", 0));
            // Idling lets the offer handle the broadcasts before its button text is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("重新下载", text(offer, R.id.tv_update));
        } finally {
            server().table("releases").remove(release.id());
        }
    }

    @Test
    public void missingPackageReportsTheFailure() {
        // No file exists at this URL, so the download fails.
        UpdateDialogActivity offer = offer(server().baseUrl() + "uploads/none.apk");
        offer.findViewById(R.id.tv_update).performClick();
        startService(offer);
        waitFor(() -> "新版本下载失败。".equals(notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\n本次下载安装包失败\n 重新下载", text(offer, R.id.tv_update_content) + " " + text(offer, R.id.tv_update));
        // Failure is reported on the same progress broadcast action.
        assertEquals("com.teldevo.kuaitao.APP_UPDATE_PROGRESS",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    private static UpdateDialogActivity offer(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateDialogActivity.class)
                .putExtra("appBean", new String[]{"9.1", "910", url, "修复问题", "false"});
        return Robolectric.buildActivity(UpdateDialogActivity.class, intent).setup().get();
    }

    /** Runs the service as Android would for the intent the offer started. */
    private static void startService(UpdateDialogActivity offer) {
        Robolectric.buildService(UpdateService.class, shadowOf(offer).getNextStartedService()).create().startCommand(0, 1);
    }

    private static Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification finds only a notification posted under this id. Any other id makes this
        // return null.
        return shadowOf(manager).getNotification(112233);
    }

    private static String text(UpdateDialogActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
