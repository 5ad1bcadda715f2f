package com.teldevo.kuaitao.module.bonus.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.Row;

import static com.teldevo.kuaitao.module.main.activity.MainJobsTest.sendEnvelope;
import static com.teldevo.kuaitao.module.main.activity.MainJobsTest.sender;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hot envelopes of one sender, an envelope's QR code and a scanned envelope. */
public class BonusScreensJobsTest extends ServerTestCase {

    @Test
    public void hotEnvelopesListOneSenderAndLoadMoreToTheEnd() {
        Row sender = sender();
        for (int i = 1; i <= 11; i++) {
            sendEnvelope(sender, "bonusmsg", "热门" + i);
        }
        loginNewUser();
        ActHotBonus hot = start(ActHotBonus.class, "bonus_type", "u" + sender.id(), "bonus_typeTitle", "热门商家");
        assertEquals("热门商家", text(hot, R.id.title_center_txt));
        RecyclerView list = hot.findViewById(R.id.hot_bonus_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        waitFor(() -> hot.findViewById(R.id.cus_load_more_load_end_view) != null
                && hot.findViewById(R.id.cus_load_more_load_end_view).isShown());
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void hotEnvelopesOfSenderWithoutAnyShowNoData() {
        Row sender = sender();
        loginNewUser();
        ActHotBonus hot = start(ActHotBonus.class, "bonus_type", "u" + sender.id());
        assertEquals("热门红包", text(hot, R.id.title_center_txt));
        waitFor(() -> hot.findViewById(R.id.tv_hot_bonus_empty).isShown());
    }

    @Test
    public void envelopeQrCodeShowsSenderAndAmountAndSaves() {
        Row sender = sender();
        String code = sendEnvelope(sender, "bonusmany", "2", "bonusmoney", "5");
        loginNewUser();
        ActQRCodeBonus qr = start(ActQRCodeBonus.class, "out_trade_no", code);
        waitFor(() -> (sender.str("uname") + "的红包二维码").equals(text(qr, R.id.tv_nickname)));
        assertEquals("10.00", text(qr, R.id.tv_red_envelop_money));
        ImageView image = qr.findViewById(R.id.iv_qrcode);
        waitFor(() -> image.getDrawable() != null);
        qr.findViewById(R.id.v_save).performClick();
        assertEquals("保存成功", tip());
    }

    @Test
    public void envelopeQrCodeWithoutCodeSaysNoData() {
        loginNewUser();
        start(ActQRCodeBonus.class);
        assertEquals("暂无相关数据", tip());
    }

    @Test
    public void scannedEnvelopeWithoutCoverOpensAtOnceAndGrabs() {
        String code = sendEnvelope(sender());
        loginNewUser();
        VRLinkActivity scanned = start(VRLinkActivity.class, "scanResult", code);
        Dialog open = waitForDialog();
        open.findViewById(R.id.layout_open_red).performClick();
        later(1000);
        waitFor(() -> "5.00".equals(((TextView) open.findViewById(R.id.tv_money)).getText().toString()));
        open.findViewById(R.id.ibtn_openBonus_complete_cancel).performClick();
        assertTrue(scanned.isFinishing());
    }

    @Test
    public void scannedEnvelopeWithCoverImageShowsItBeforeOpening() {
        String code = coverEnvelopeForNewUser();
        VRLinkActivity scanned = start(VRLinkActivity.class, "scanResult", code);
        waitFor(() -> scanned.findViewById(R.id.iv_vr_link).isShown());
        assertNull(ShadowDialog.getLatestDialog());
        later(2000);
        waitForDialog();
    }

    @Test
    public void leavingBeforeTheCoverImageTimesOutOpensNoDialog() {
        String code = coverEnvelopeForNewUser();
        ActivityController<VRLinkActivity> scanned = Robolectric.buildActivity(VRLinkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VRLinkActivity.class).putExtra("scanResult", code)).setup();
        waitFor(() -> scanned.get().findViewById(R.id.iv_vr_link).isShown());
        scanned.pause().stop().destroy();
        later(2000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void scannedUnknownEnvelopeToastsAndCloses() {
        loginNewUser();
        VRLinkActivity scanned = start(VRLinkActivity.class, "scanResult", "HB0000000000");
        waitFor(scanned::isFinishing);
        assertEquals("红包不存在", ShadowToast.getTextOfLatestToast());
    }

    /** An envelope sent with a cover image; a new user is logged in to scan it. Returns its code. */
    private static String coverEnvelopeForNewUser() {
        Row sender = sender();
        sender.set("cover_open", "1").set("cover_photo", server().table("cover_library").all().get(0).str("photo"));
        String code = sendEnvelope(sender);
        loginNewUser();
        return code;
    }

    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Dialog waitForDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String tip() {
        TextView tv = waitForDialog().findViewById(R.id.tv_tip);
        return tv.getText().toString();
    }

    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
