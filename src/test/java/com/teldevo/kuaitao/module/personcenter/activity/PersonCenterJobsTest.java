package com.teldevo.kuaitao.module.personcenter.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.module.drawerleft.activity.ActNewUserDaZhongNumber;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PersonCenterJobsTest extends ServerTestCase {

    /**
     * This is static, so it keeps counting across tests. Phones already registered are skipped,
     * which keeps every merchant's account new.
     */
    private static int merchants;

    @Test
    public void profileShowsTheUserAndOpensOneOfTheirEnvelopes() {
        Row merchant = merchantWithEnvelope();
        Row me = loginNewUser();
        ActPersonCenter page = open(merchant);
        TextView name = page.findViewById(R.id.userNameTV);
        waitFor(() -> merchant.str("uname").equals(name.getText().toString()));
        assertEquals("签名：开店十年", ((TextView) page.findViewById(R.id.signInfoTV)).getText().toString());
        RecyclerView envelopes = page.findViewById(R.id.recyclerView);
        waitFor(() -> envelopes.getChildCount() == 1 && envelopes.getChildAt(0).findViewById(R.id.iv_bonus) != null);
        click(envelopes.getChildAt(0).findViewById(R.id.iv_bonus));
        Dialog open = ShadowDialog.getLatestDialog();
        click(open.findViewById(R.id.layout_open_red));
        // This moves the main looper clock on by two seconds so work delayed after the open tap
        // runs before the amount is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> ((TextView) open.findViewById(R.id.tv_money)).getText().length() > 0);
        assertEquals("5.00", ((TextView) open.findViewById(R.id.tv_money)).getText().toString());
        assertNotNull(server().table("grabs").first("uid", me.id()));
    }

    @Test
    public void profileKeepsLoadingEnvelopesPastTheSecondPage() {
        // There are 21 envelopes of 10 each, 210 in total, which is more than the default balance
        // of 100.
        Row merchant = merchantWithEnvelope().set("coupon", new BigDecimal("1000"));
        for (int i = 0; i < 20; i++) {
            send(merchant);
        }
        loginNewUser();
        RecyclerView envelopes = open(merchant).findViewById(R.id.recyclerView);
        // Counting the adapter data counts every loaded envelope, whether or not its row is laid
        // out. A total of 21 needs more than two pages.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) envelopes.getAdapter()).getData().size() == 21);
    }

    @Test
    public void followAndUnfollowFromTheProfile() {
        Row merchant = merchantWithEnvelope();
        Row me = loginNewUser();
        ActPersonCenter page = open(merchant);
        TextView follow = page.findViewById(R.id.bonusDetail_FocusCb);
        TextView name = page.findViewById(R.id.userNameTV); // the button says 关注 before the profile has come
        waitFor(() -> merchant.str("uname").equals(name.getText().toString()));
        assertEquals("关注", follow.getText().toString());
        click(follow);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_follow));
        waitFor(() -> "取消关注".equals(follow.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Following creates a follows row for this user, and unfollowing removes it again.
        assertNotNull(server().table("follows").first("uid", me.id()));
        click(follow);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_follow));
        waitFor(() -> "关注".equals(follow.getText().toString()));
        assertNull(server().table("follows").first("uid", me.id()));
    }

    @Test
    public void firstVisitToOwnProfileShowsTheIntroductionOnce() {
        Row me = loginNewUser();
        Activity from = Robolectric.setupActivity(Activity.class);
        // On the first visit to one's own profile, the introduction page opens instead.
        ActPersonCenter.start(from, UserController.getUserId());
        Intent intro = shadowOf(from).getNextStartedActivity();
        assertEquals(ActNewUserDaZhongNumber.class.getName(), intro.getComponent().getClassName());
        ActNewUserDaZhongNumber page = Robolectric.buildActivity(ActNewUserDaZhongNumber.class, intro).setup().get();
        // Tapping next marks the profile as public and then goes on to the profile itself.
        click(page.findViewById(R.id.tv_next));
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent profile = shadowOf(page).getNextStartedActivity();
        assertEquals(ActPersonCenter.class.getName(), profile.getComponent().getClassName());
        assertEquals(UserController.getUserId(), profile.getStringExtra(ActPersonCenter.USERID));
        assertEquals("1", me.str("is_public"));
        // Once is_public is 1, the profile opens directly without the introduction.
        ActPersonCenter.start(from, UserController.getUserId());
        assertEquals(ActPersonCenter.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** A certified merchant with a signature who sent one coupon envelope of two 5.00 shares from the wallet. */
    private static Row merchantWithEnvelope() {
        String phone;
        do {
            // For example, the third merchant gets 13616010003.
            phone = String.format("1361601%04d", ++merchants);
        } while (server().userByAccount(phone) != null);
        // audit_status 3 together with a wallet balance and a pay password lets send() succeed.
        // The pay password hash must match the ppwd sent.
        Row merchant = registerUser(phone, "123456").set("audit_status", 3).set("intro", "开店十年")
                .set("coupon", new BigDecimal("100")).set("ppassword", MD5Utils.getMd5ByThree("111111"));
        send(merchant);
        return merchant;
    }

    private static void send(Row merchant) {
        // Each call sends one envelope of two 5.00 shares, which takes 10 from the wallet.
        post("Bonus", "sendCashBonusOrCoupon", "oauth_token", merchant.str("oauth_token"),
                "oauth_token_secret", merchant.str("oauth_token_secret"), "bonusmany", "2", "bonusmoney", "5",
                "bonus_type", "1", "address", "广州", "pay_type", "4", "ppwd", MD5Utils.getMd5ByThree("111111"));
    }

    private static ActPersonCenter open(Row user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActPersonCenter.class)
                .putExtra(ActPersonCenter.USERID, String.valueOf(user.id()));
        return Robolectric.buildActivity(ActPersonCenter.class, intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
