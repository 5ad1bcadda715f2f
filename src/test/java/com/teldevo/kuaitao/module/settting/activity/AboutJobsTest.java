package com.teldevo.kuaitao.module.settting.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.x5.BrowserActivity;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.module.login.activity.LoginActivity;
import com.teldevo.kuaitao.myactivity.UpdateDialogActivity;
import com.teldevo.kuaitao.myservice.UpdateService;
import com.teldevo.kuaitao.myutil.ApkUtil;
import com.teldevo.kuaitao.myutil.MyConstant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.Row;
import standin.ShareApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AboutJobsTest extends ServerTestCase {

    @Test
    public void aboutOpensTheAgreementInTheBrowser() {
        loginNewUser();
        AboutLianwoActivity activity = Robolectric.setupActivity(AboutLianwoActivity.class);
        click(activity, R.id.tv_agree);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(UrlConstant.USER_AGREEMENT_H5, next.getStringExtra("webUrlStr"));
    }

    @Test
    public void updateCheckWithoutANewerReleaseSaysUpToDate() {
        loginNewUser();
        AboutLianwoActivity activity = Robolectric.setupActivity(AboutLianwoActivity.class);
        click(activity, R.id.rlt_Check_for_updates);
        // Without a release newer than the installed version, the check ends in a toast instead of
        // an update offer.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("当前" + ApkUtil.getVersionName() + "已经是最新版了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateCheckOffersANewerReleaseAndDownloadsIt() {
        loginNewUser();
        // The release is version 9.0 and its package is the three bytes given here.
        Row release = ShareApi.publishRelease(server(), "9.0", 900, "修复问题", false, new byte[]{1, 2, 3});
        try {
            AboutLianwoActivity activity = Robolectric.setupActivity(AboutLianwoActivity.class);
            click(activity, R.id.rlt_Check_for_updates);
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent offer = shadowOf(activity).getNextStartedActivity();
            // The update offer is its own activity, so it is built from the intent that was
            // captured.
            UpdateDialogActivity dialog = Robolectric.buildActivity(UpdateDialogActivity.class, offer).setup().get();
            assertEquals("9.0", ((TextView) dialog.findViewById(R.id.tv_new_version_name)).getText().toString());
            click(dialog, R.id.tv_update);
            Intent download = shadowOf(dialog).getNextStartedService();
            assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
            assertEquals(release.str("downloadLink"), download.getStringExtra("url"));
            // Robolectric does not start services from intents, so the download service is created
            // and started by hand.
            Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
            // The file name is LianWo followed by the version name and .apk.
            File apk = new File(MyConstant.APK_DIR, "LianWo9.0.apk");
            // A length of 3 means the whole package, and nothing more, was written.
            waitFor(() -> apk.length() == 3);
        } finally {
            // The release is removed even on failure. Otherwise later checks on the same server
            // would keep seeing a newer version.
            server().table("releases").remove(release.id());
        }
    }

    @Test
    public void cancellingTheAccountRemovesItAndOpensLogin() {
        Row user = loginNewUser();
        AboutLianwoActivity activity = Robolectric.setupActivity(AboutLianwoActivity.class);
        click(activity, R.id.rlt_cancel_lation_user);
        assertEquals("确定注销账号？请谨慎操作。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("注销账号成功", ShadowToast.getTextOfLatestToast());
        // The account row itself is gone from the server, not just flagged.
        assertNull(server().users().get(user.id()));
    }

    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
