package com.teldevo.kuaitao.wxapi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.constants.ACache;
import com.teldevo.kuaitao.mydialog.TipShareRedPackageGetRiceSuccessDialog;
import com.teldevo.kuaitao.mydialog.TipShareRedPackageSuccessDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Row;

import static com.teldevo.kuaitao.module.main.activity.MainJobsTest.sendEnvelope;
import static com.teldevo.kuaitao.module.main.activity.MainJobsTest.sender;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** X2 WeChat's answer to a share, delivered to WXEntryActivity. */
public class WXEntryJobsTest extends ServerTestCase {

    @Test
    public void reportedShareIsRecordedAndItsRiceCollected() {
        // The envelope's code is the bonus_code the share is filed under; the shares row is looked
        // up by it further down.
        String code = sendEnvelope(sender());
        Row me = loginNewUser();
        // What ShareDialog keeps before handing the message to WeChat.
        JsonObject before = post("Share", "getShare", "oauth_token", me.str("oauth_token"),
                "oauth_token_secret", me.str("oauth_token_secret"), "merchant_id", "" + me.id(), "bonus_code", code, "type", "2");
        // The rice the server drew for this share. The offer dialog, the toast and the user's
        // balance must all show this same number.
        String rice = before.getAsJsonObject("data").get("randrice").getAsString();
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        // The activity takes the platform, code and rice from ACache, not from WeChat's intent, so
        // they are put there before the activity is built.
        cache.put("share_platform", "微信");
        cache.put("share_bonus_code", code);
        cache.put("randrice", rice);

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(BaseResp.ErrCode.ERR_OK)).setup().get();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof TipShareRedPackageSuccessDialog);
        assertEquals(rice, ((TextView) offer.findViewById(R.id.tv_randrice)).getText().toString());
        offer.findViewById(R.id.iv_ok).performClick();
        // The claim goes through the server, so the second dialog appears only after its answer
        // arrives.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TipShareRedPackageGetRiceSuccessDialog);
        assertEquals("领取成功，获得" + rice + "米粒", ShadowToast.getTextOfLatestToast());
        Row share = server().table("shares").first("bonus_code", code);
        assertEquals("1 1 微信", share.str("shared") + " " + share.str("got") + " " + share.str("platform"));
        // A new user holds no rice, so the balance equals this one share's rice.
        assertEquals(Integer.parseInt(rice), me.integer("rice"));
        Dialog got = ShadowDialog.getLatestDialog();
        assertEquals(rice, ((TextView) got.findViewById(R.id.tv_randrice)).getText().toString());
        got.findViewById(R.id.tv_ok).performClick();
        // Runs what the OK tap posted to the main thread, so that the finish can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isFinishing());
        // The claim empties the cached rice, so a later answer from WeChat offers nothing again.
        assertEquals("", cache.getAsString("randrice"));
    }

    @Test
    public void shareWithoutRiceIsOnlyRecorded() {
        Row me = loginNewUser();
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("share_platform", "朋友圈");
        // With an empty code and no rice, the share is only recorded: a toast and a finish, with
        // no offer dialog.
        cache.put("share_bonus_code", "");
        cache.put("randrice", "");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(BaseResp.ErrCode.ERR_OK)).setup().get();
        waitFor(entry::isFinishing);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("朋友圈", server().table("shares").first("uid", me.id()).str("platform"));
    }

    @Test
    public void refusedAndCancelledSharesSaySo() {
        loginNewUser();
        String[] said = new String[2];
        int[] codes = {BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL};
        // Each refused or cancelled answer has finished the screen by the end of setup. The latest
        // toast is read before the next build replaces it.
        for (int i = 0; i < 2; i++) {
            WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(codes[i])).setup().get();
            assertTrue(entry.isFinishing());
            said[i] = ShadowToast.getTextOfLatestToast();
        }
        assertEquals("微信分享失败 微信分享取消", said[0] + " " + said[1]);
    }

    /** The intent WeChat starts the callback screen with, carrying a share's answer and the SDK's checksum. */
    private static Intent fromWeChat(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdk = 0x27000D00;
        // The checksum extra is computed by a.a from the same content, version and package that
        // are put beside it, so a change to one of these goes to both places.
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
    }
}
