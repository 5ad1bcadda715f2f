package com.teldevo.kuaitao.mydialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.constants.ACache;
import com.teldevo.kuaitao.module.main.activity.RedEnvelopeCoverActivity;
import com.teldevo.kuaitao.module.settting.activity.ActAFeedBack;
import com.teldevo.kuaitao.module.wallet.activity.ActBonusDetail;
import com.teldevo.kuaitao.myutil.Tools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.Row;

import static com.teldevo.kuaitao.module.main.activity.MainJobsTest.sendEnvelope;
import static com.teldevo.kuaitao.module.main.activity.MainJobsTest.sender;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** X1 sharing an envelope (ShareDialog, RedEnvelopeCodeShareDialog) and X3 sharing the covers (ShareCoverDialog). */
public class ShareJobsTest extends ServerTestCase {

    @Test
    public void envelopeSharedToWeChatCopiedAsPasswordShownAsCodeAndComplained() {
        Row sender = sender();
        // Another user sends the envelope. Logging in afterwards makes the sharer a different
        // user.
        String code = sendEnvelope(sender);
        Row me = loginNewUser();
        ActBonusDetail detail = Robolectric.buildActivity(ActBonusDetail.class,
                new Intent().putExtra("bonus_code", code).putExtra("money_type", 1)).setup().get();

        Dialog share = openShare(detail);
        click(share, R.id.ll_share_wx);
        waitFor(() -> !share.isShowing());
        // A WeChat share records a share row for the current user. It also keeps the platform,
        // code and randrice in ACache for the share result.
        Row shared = server().table("shares").first("bonus_code", code);
        assertEquals(me.id(), shared.integer("uid"));
        ACache cache = ACache.get(detail);
        assertEquals("微信 " + code + " " + shared.str("randrice"), cache.getAsString("share_platform") + " "
                + cache.getAsString("share_bonus_code") + " " + cache.getAsString("randrice"));

        // The sheet is opened again because the WeChat share closed the first one.
        Dialog again = openShare(detail);
        click(again, R.id.ll_share_password_copy);
        // Copying the password first shows it in a tip dialog. It reaches the clipboard only after
        // OK is pressed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
        Dialog tip = ShadowDialog.getLatestDialog();
        String password = server().table("passwords").first("bonus_code", code).str("SimplePassWord");
        assertEquals(password, ((TextView) tip.findViewById(R.id.tv_tip)).getText().toString());
        click(tip, R.id.tv_ok);
        assertEquals("口令复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(password, Tools.getClipboardManager().getText().toString());

        // The click is retried until the code card opens. Later clicks reuse the same sheet, which
        // stays reachable.
        waitFor(() -> {
            click(again, R.id.ll_share_see_code);
            return ShadowDialog.getLatestDialog() instanceof RedEnvelopeCodeShareDialog;
        });
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals(sender.str("uname"), ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertNotNull(((ImageView) card.findViewById(R.id.iv_qrcode)).getDrawable());
        // The save toast comes only after main-looper time moves on, and two seconds suffice here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        click(again, R.id.ll_share_complaint);
        Intent complaint = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActAFeedBack.class.getName(), complaint.getComponent().getClassName());
        // A complaint opens the feedback screen with this feedBack value.
        assertEquals(1200, complaint.getIntExtra("feedBack", 0));
    }

    @Test
    public void shareOfAnUnknownEnvelopeShowsTheServersAnswer() {
        loginNewUser();
        ActBonusDetail detail = Robolectric.buildActivity(ActBonusDetail.class,
                new Intent().putExtra("bonus_code", "NOPE").putExtra("money_type", 1)).setup().get();
        Dialog share = openShare(detail);
        click(share, R.id.ll_share_password_copy);
        // The test waits for any dialog other than the sheet. It shows the server's message for an
        // unknown code.
        waitFor(() -> ShadowDialog.getLatestDialog() != share);
        assertEquals("红包不存在", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString());
    }

    @Test
    public void coversSharedToWeChatAndSaved() {
        Row me = loginNewUser();
        me.set("cover_open", "1");
        RedEnvelopeCoverActivity covers = Robolectric.buildActivity(RedEnvelopeCoverActivity.class).setup().get();
        covers.findViewById(R.id.title_right_img_01).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareCoverDialog);
        assertEquals(me.str("uname"), ((TextView) sheet.findViewById(R.id.tv_user_name)).getText().toString());
        assertNotNull(((ImageView) sheet.findViewById(R.id.iv_qr_code)).getDrawable());
        // The cache is preset with stale values so the check can see the cover share overwrite
        // both of them.
        ACache.get(covers).put("share_platform", "");
        ACache.get(covers).put("share_bonus_code", "old");
        click(sheet, R.id.ll_share_wx_friends);
        waitFor(() -> "朋友圈".equals(ACache.get(covers).getAsString("share_platform")));
        // A cover share clears the envelope code left from an earlier share.
        assertEquals("", ACache.get(covers).getAsString("share_bonus_code"));
        click(sheet, R.id.ll_share_save);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving the cover card leaves the screen open.
        assertFalse(covers.isFinishing());
    }

    private static Dialog openShare(ActBonusDetail detail) {
        detail.findViewById(R.id.v_return_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // The type is asserted so the later lookups hit the share sheet and not another dialog.
        assertTrue(share instanceof ShareDialog);
        return share;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
