package com.teldevo.kuaitao.module.wallet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.bonus.activity.ActQRCodeBonus;
import com.teldevo.kuaitao.module.discover.DiscoverTestBase;
import com.teldevo.kuaitao.mydialog.ShareDialog;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The wallet's envelope records: sent envelopes, coupon usage, one envelope's detail, one notice's detail. */
public class EnvelopeRecordsJobsTest extends DiscoverTestBase {

    @Test
    public void sentEnvelopesListByKindAndOpenTheirDetail() {
        // The merchant sends two envelopes: three ordinary ones of 2 each and one QR envelope of
        // 5.
        Row me = merchant("书店");
        loginAs(me);
        String code = send(me, "3", "2", "0");
        String qr = send(me, "1", "5", "1");
        ActFinances act = Robolectric.buildActivity(ActFinances.class).setup().get();
        View nearby = page(act, 0);
        View qrPage = page(act, 1);
        // Each pager page loads its own list, so wait until both have rows. The label is count ×
        // amount: 3 × 2 gives "发送6.00元-3个".
        waitFor(() -> find(nearby, "发送6.00元-3个") != null && find(qrPage, "二维码红包") != null);
        assertNotNull(find(nearby, "-6.00"));
        // The QR envelope shows only on the second page, never among the ordinary ones.
        assertNull(find(nearby, "二维码红包"));

        tap(find(nearby, "发送6.00元-3个"));
        Intent detail = started(act, ActBonusDetail.class);
        assertEquals(code, detail.getStringExtra("bonus_code"));
        // A row of the first page opens the detail with type "3" next to the code.
        assertEquals("3", detail.getStringExtra("type"));
        tap(find(qrPage, "发送5.00元-1个"));
        assertEquals(qr, started(act, ActBonusDetail.class).getStringExtra("bonus_code"));
        act.findViewById(R.id.rightIV).performClick();
        assertNotNull(started(act, ActFinanceUseInfo.class));
    }

    @Test
    public void couponUsageListsTheGrabbedAndTheUsedCoupons() {
        Row me = merchant("米店");
        Row used = newUser();
        Row kept = newUser();
        // Two coupons of 4 each, so each taker can grab one.
        String code = send(me, "2", "4", "0");
        as(used, "Bonus", "getCashBonus", "bonus_code", code);
        as(kept, "Bonus", "getCashBonus", "bonus_code", code);
        // Only the coupon the merchant signs in moves to the used page. The grabbed-but-kept one
        // stays only on the sent page.
        as(me, "Coupon", "signIn", "uid", used.str("id"), "bonus_code", code, "buy_money", "30");
        loginAs(me);
        ActFinanceUseInfo act = Robolectric.buildActivity(ActFinanceUseInfo.class).setup().get();
        View sent = page(act, 0);
        View usedPage = page(act, 1);
        waitFor(() -> find(sent, kept.str("uname")) != null && find(usedPage, used.str("uname")) != null);
        assertNotNull(find(sent, used.str("uname")));
        assertNull(find(usedPage, kept.str("uname")));
        assertNotNull(find(usedPage, "4.00元"));
    }

    @Test
    public void envelopeDetailOpensFollowsAndShares() {
        Row sender = merchant("茶铺");
        String code = send(sender, "2", "3", "1");
        Row me = loginNewUser();
        ActBonusDetail act = Robolectric.buildActivity(ActBonusDetail.class, new Intent()
                .putExtra("bonus_code", code).putExtra("money_type", 4)).setup().get();
        waitFor(() -> "红包进行中".equals(text(act, R.id.bonusDetail_snatchTagTv)));
        assertEquals(sender.str("uname"), text(act, R.id.bonusDetail_UserNameTv));
        assertEquals("已领取：0个", text(act, R.id.bonusDetail_BonusNumGoTv));
        // Before anyone grabs, all 2 are left. The two leading spaces belong to the shown text.
        assertEquals("  剩余：2个", text(act, R.id.bonusDetail_BonusNumRemainTv));

        act.findViewById(R.id.bonusDetail_FocusCb).performClick();
        waitFor(() -> "已关注".equals(text(act, R.id.bonusDetail_FocusCb)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server().table("follows").where("uid", me.id()).size());
        // A second tap straight after the first would be dropped by the click debouncing.
        tapNext(act, R.id.bonusDetail_FocusCb);
        waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("关注", text(act, R.id.bonusDetail_FocusCb));

        act.findViewById(R.id.v_is_qrcode).performClick();
        assertEquals(code, started(act, ActQRCodeBonus.class).getStringExtra("out_trade_no"));
        tapNext(act, R.id.v_return_share);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);

        act.findViewById(R.id.iv_chai).performClick();
        Dialog open = ShadowDialog.getLatestDialog();
        assertEquals(sender.str("uname"), ((TextView) open.findViewById(R.id.tv_user_name)).getText().toString());
        open.findViewById(R.id.layout_open_red).performClick();
        // Lets the open dialog's timed steps run on the main looper before the result is checked.
        idleFor(1500);
        waitFor(() -> "已存入优惠券，到店打卡折扣".equals(text(act, R.id.tv_get_it_money_desc)));
        // Each of the 2 envelopes holds 3, so the grab shows 3.00.
        assertEquals("3.00", text(act, R.id.tv_get_it_money));
        assertEquals(1, server().table("grabs").where("uid", me.id()).size());
    }

    @Test
    public void envelopeDetailShowsTheTakersShareOnceItIsAllTaken() {
        String code = send(merchant("面馆"), "1", "2", "0");
        Row me = loginNewUser();
        as(me, "Bonus", "getCashBonus", "bonus_code", code);
        ActBonusDetail act = Robolectric.buildActivity(ActBonusDetail.class, new Intent()
                .putExtra("bonus_code", code).putExtra("money_type", 4)).setup().get();
        // The only envelope is already taken by this user, so the screen shows the user's own 2.00
        // share.
        waitFor(() -> "已抢完".equals(text(act, R.id.bonusDetail_snatchTagTv)));
        assertEquals(View.VISIBLE, act.findViewById(R.id.rlt_get_it).getVisibility());
        assertEquals("2.00 已存入优惠券，到店打卡折扣", text(act, R.id.tv_get_it_money) + " " + text(act, R.id.tv_get_it_money_desc));
    }

    @Test
    public void envelopeDetailOfTheSenderSaysWhenItIsEmptyOrExpired() {
        Row me = merchant("布店");
        String code = send(me, "1", "2", "0");
        as(newUser(), "Bonus", "getCashBonus", "bonus_code", code);
        loginAs(me);
        ActBonusDetail act = Robolectric.buildActivity(ActBonusDetail.class, new Intent().putExtra("bonus_code", code)
                .putExtra("type", "3")).setup().get();
        waitFor(() -> "已抢完".equals(text(act, R.id.bonusDetail_snatchTagTv)));
        assertEquals("剩余优惠券：2.0元", text(act, R.id.bonusDetail_BonusAmountTv));
        // The logged-in sender is offered no follow box on their own envelope.
        assertEquals(View.GONE, act.findViewById(R.id.bonusDetail_FocusCb).getVisibility());
        act.findViewById(R.id.iv_chai).performClick();
        assertEquals("该红包已被抢完", dialogText());

        // With expire_time in the past, a fresh screen reports it expired, even though it is also
        // all taken.
        server().table("envelopes").first("bonus_code", code).set("expire_time", "2020-01-01 00:00:00");
        ActBonusDetail again = Robolectric.buildActivity(ActBonusDetail.class, new Intent().putExtra("bonus_code", code)).setup().get();
        waitFor(() -> "已过期".equals(text(again, R.id.bonusDetail_snatchTagTv)));
        again.findViewById(R.id.iv_chai).performClick();
        assertEquals("该红包已过期", dialogText());
        // No envelope has the code "HB0".
        Robolectric.buildActivity(ActBonusDetail.class, new Intent().putExtra("bonus_code", "HB0")).setup();
        waitFor(() -> "红包不存在".equals(dialogText()));
    }

    @Test
    public void noticeDetailShowsTheNoticeOrSaysItIsGone() {
        Row me = merchant("琴行");
        String code = send(me, "1", "7", "0");
        Row taker = newUser();
        as(taker, "Bonus", "getCashBonus", "bonus_code", code);
        loginAs(me);
        // The notice id comes from the server's table, not from any screen.
        String id = server().table("notices").first("bonus_code", code).str("id");
        MessageDetailActivity act = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent().putExtra("notice_id", id)).setup().get();
        View root = act.getWindow().getDecorView();
        waitFor(() -> "你的优惠券被领取了".equals(text(act, R.id.tv_nickname)));
        assertEquals("7.00", text(act, R.id.tv_money));
        assertEquals("¥", text(act, R.id.tv_unit));
        waitFor(() -> find(root, taker.str("uname")) != null);
        assertNotNull(find(root, "领取人"));

        // No notice has id "0".
        Robolectric.buildActivity(MessageDetailActivity.class, new Intent().putExtra("notice_id", "0")).setup();
        waitFor(() -> "消息不存在".equals(dialogText()));
    }

    /** The user sends a coupon envelope (or a QR one) from the coupon balance; returns its code. */
    private static String send(Row user, String many, String money, String qr) {
        // The pay password goes over as its getMd5ByThree hash. The new code is read from
        // data.out_trade_no.
        return as(user, "Bonus", "sendCashBonusOrCoupon", "bonusmany", many, "bonusmoney", money, "is_qrcode", qr,
                "address", "深圳", "pay_type", "4", "ppwd", MD5Utils.getMd5ByThree(PAY_PASSWORD))
                .getAsJsonObject("data").get("out_trade_no").getAsString();
    }

    /** The view of the pager's fragment at this position. */
    private static View page(AppCompatActivity act, int position) {
        // Assumes the fragment manager lists the pager's fragments in page order. The view exists
        // only once the activity has been set up.
        Fragment fragment = act.getSupportFragmentManager().getFragments().get(position);
        return fragment.getView();
    }

    /** Taps a ButterKnife-bound view again after the looper let its debouncing go. */
    private static void tapNext(Activity act, int id) {
        idleFor(10);
        act.findViewById(id).performClick();
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
