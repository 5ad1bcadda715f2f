package com.teldevo.kuaitao.module.wallet.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.module.personcenter.activity.ActBinding;
import com.teldevo.kuaitao.module.vip.activity.MemberActivity;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletJobsTest extends ServerTestCase {

    @Test
    public void firstUseNeedsTheAgreementThenOpensTheWalletHome() {
        Row user = loginNewUser();
        ActNewUserWelcomeToWallet act = Robolectric.setupActivity(ActNewUserWelcomeToWallet.class);
        // Pressing next before ticking the agreement shows only a tip and opens nothing.
        click(act, R.id.tv_next);
        assertEquals("请选阅读并同意钱包用户协议", dialogText());

        click(act, R.id.v_click_acknowledge);
        click(act, R.id.tv_next);
        waitFor(act::isFinishing);
        // Both the server's row and the locally kept flag must turn to "1".
        assertEquals("1", user.str("is_money"));
        assertEquals("1", UserController.getKeyOauthIsMoney());
        assertStarted(act, ActAccountBalance.class);
    }

    @Test
    public void walletHomeShowsTheBalanceAndOpensItsScreens() {
        Row user = loginNewUser();
        pay(user, "Cyb", "100");
        ActAccountBalance act = Robolectric.setupActivity(ActAccountBalance.class);
        waitFor(() -> text(act, R.id.wallet_MoneyCountTv).equals("100.00元"));
        // The day line ends in a weekday, written as 星期 plus one character or as 周四.
        assertTrue(text(act, R.id.HotBonusDay).matches("\\d+月\\d+日(星期.|周四)"));

        click(act, R.id.walletRechargeTv);
        assertEquals("敬请期待", dialogText());
        click(act, R.id.wallet_WithdrawTv);
        assertStarted(act, ActWithDraw.class);
        click(act, R.id.walletIncomeLL);
        assertStarted(act, ActTodayIncom.class);
        click(act, R.id.wallet_MyBillTv);
        assertStarted(act, ActMyBill.class);
        click(act, R.id.walletSendRedLL);
        assertStarted(act, ActFinances.class);
    }

    @Test
    public void memberCentreOpensOnlyForACertifiedUser() {
        Row user = loginNewUser();
        ActivityController<ActAccountBalance> home = Robolectric.buildActivity(ActAccountBalance.class).setup();
        ActAccountBalance act = home.get();
        waitFor(() -> { // until the screen's status request answers, the tap asks to refresh
            click(act, R.id.ll_wallet_vip_member);
            return "认证成为商家后即可发放优惠券".equals(dialogText());
        });

        // After audit_status is set to 3, pause and resume make the screen ask for the status
        // again.
        user.set("audit_status", 3);
        home.pause().resume();
        // The new status arrives asynchronously, so keep tapping until MemberActivity is the next
        // started screen.
        waitFor(() -> {
            click(act, R.id.ll_wallet_vip_member);
            Intent next = shadowOf(act).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(MemberActivity.class.getName());
        });
    }

    @Test
    public void withdrawSendsTheAmountToTheChosenAccount() {
        Row user = loginNewUser();
        pay(user, "Ubank", "100");
        setPayPassword(user, "123456");
        as(user, "ApplicationUbank", "setUserAccount", "status", "1", "type", "1", "account", "13812345678", "name", "张三");
        ActWithDraw act = Robolectric.setupActivity(ActWithDraw.class);
        // Waits for the balance to load first, so the taps are judged against 100.00.
        waitFor(() -> text(act, R.id.canWithDrawTV).contains("100.00"));
        click(act, R.id.withDrawTV);
        // An empty amount is refused before the account is looked at.
        assertEquals("请输入提现金额", dialogText());

        chooseAccount(act);
        // The chosen account shows with its first 3 and last 4 digits kept.
        assertEquals("138****5678", text(act, R.id.tv_account));
        ((EditText) act.findViewById(R.id.withdraw_AmountEt)).setText("30");
        click(act, R.id.withDrawTV);
        typeOnPayKeyboard(ShadowDialog.getLatestDialog(), "123456");
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv_number_10);
        waitFor(() -> dialogText().startsWith("提现申请已提交"));
        // 100 − 30 leaves 70.00, and exactly one withdrawal is recorded.
        assertEquals(new BigDecimal("70.00"), user.money("ubank"));
        assertEquals(1, server().table("withdrawals").where("uid", user.id()).size());
    }

    @Test
    public void payoutAccountIsBoundThenChosen() {
        Row user = loginNewUser();
        // In "selectedBinding" mode the list hands the tapped account back as its result.
        Intent intent = new Intent().putExtra("intentType", "selectedBinding");
        ActUserAccount accounts = Robolectric.buildActivity(ActUserAccount.class, intent).setup().get();
        click(accounts, R.id.llt_alipay);
        Intent toBinding = shadowOf(accounts).getNextStartedActivityForResult().intent;
        assertEquals(ActBinding.class.getName(), toBinding.getComponent().getClassName());
        // With nothing bound yet, the binding screen is told "未绑定账号".
        assertEquals("未绑定账号", toBinding.getStringExtra("account"));

        ActBinding binding = Robolectric.buildActivity(ActBinding.class, toBinding).setup().get();
        // The bind button stays disabled until the form is filled.
        assertFalse(binding.findViewById(R.id.btn_binding).isEnabled());
        ((EditText) binding.findViewById(R.id.et_alipay)).setText("13812345678");
        ((EditText) binding.findViewById(R.id.et_name)).setText("张三");
        click(binding, R.id.btn_binding);
        waitFor(binding::isFinishing);
        assertEquals("张三", server().table("accounts").first("uid", user.id()).str("account_name"));

        // Robolectric doesn't pass results between activities, so the binding screen's result is
        // handed back by hand.
        shadowOf(accounts).receiveResult(toBinding, shadowOf(binding).getResultCode(), shadowOf(binding).getResultIntent());
        assertEquals("138****5678", text(accounts, R.id.tv_alipay_binding_state));
        click(accounts, R.id.llt_alipay);
        // Once bound, tapping the account finishes the list with RESULT_OK and the unmasked
        // number.
        assertEquals(Activity.RESULT_OK, shadowOf(accounts).getResultCode());
        assertEquals("13812345678", shadowOf(accounts).getResultIntent().getStringExtra("account"));
    }

    @Test
    public void todaysIncomeShowsTodaysGrabsAndEndsWithNoMoreData() {
        Row sender = loginNewUser();
        sender.set("audit_status", 3);
        pay(sender, "Cyb", "100");
        setPayPassword(sender, "123456");
        String code = as(sender, "Bonus", "sendCashBonusOrCoupon", "bonus_type", "1", "bonusmany", "2", "bonusmoney", "5",
                "money_type", "1", "address", "杭州", "pay_type", "4", "ppwd", MD5Utils.getMd5ByThree("123456"))
                .getAsJsonObject("data").get("out_trade_no").getAsString();
        Row user = loginNewUser();
        as(user, "Bonus", "getCashBonus", "bonus_code", code);

        ActTodayIncom act = Robolectric.setupActivity(ActTodayIncom.class);
        waitFor(() -> text(act, R.id.pocket_money).equals("5.00"));
        // The grab adds to pocket money only; the source currency stays 0.00.
        assertEquals("0.00", text(act, R.id.source_currency));
        RecyclerView list = act.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView price = list.getChildAt(0).findViewById(R.id.Today_Income_PriceTv);
        assertEquals("+5.00元", price.getText().toString());

        // All of today's income fits on one page, so pulling for more gets "没有更多数据了".
        pullUp(act.findViewById(R.id.pull_refresh_scrollview));
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void todaysIncomeWithoutGrabsShowsTheEmptyView() {
        loginNewUser();
        ActTodayIncom act = Robolectric.setupActivity(ActTodayIncom.class);
        waitFor(() -> act.findViewById(R.id.layout_empty_today_earn).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, act.findViewById(R.id.mRecyclerView).getVisibility());
    }

    @Test
    public void withdrawRefusesMoreThanTheBalanceAndAWrongPayPassword() {
        Row user = loginNewUser();
        pay(user, "Ubank", "100");
        setPayPassword(user, "123456");
        as(user, "ApplicationUbank", "setUserAccount", "status", "1", "type", "1", "account", "13812345678", "name", "张三");
        ActWithDraw act = Robolectric.setupActivity(ActWithDraw.class);
        waitFor(() -> text(act, R.id.canWithDrawTV).contains("100.00"));
        EditText amount = act.findViewById(R.id.withdraw_AmountEt);
        amount.setText("150");
        // performClick still runs the listener on a disabled view. So the missing account is
        // reported ahead of the too-large amount.
        assertFalse(act.findViewById(R.id.withDrawTV).isEnabled());
        click(act, R.id.withDrawTV);
        assertEquals("请选择绑定账号", dialogText());

        chooseAccount(act);
        click(act, R.id.withDrawTV);
        // 150 is more than the 100.00 available.
        assertEquals("提现金额不能大于可提现金额", dialogText());
        amount.setText("30");
        click(act, R.id.withDrawTV);
        typeOnPayKeyboard(ShadowDialog.getLatestDialog(), "654321");
        clickIn(ShadowDialog.getLatestDialog(), R.id.tv_number_10);
        waitFor(() -> dialogText().equals("密码不正确"));
        // A wrong password leaves the balance untouched at 100.00.
        assertEquals(new BigDecimal("100.00"), user.money("ubank"));
    }

    @Test
    public void unbindingThePayoutAccountReopensTheForm() {
        Row user = loginNewUser();
        as(user, "ApplicationUbank", "setUserAccount", "status", "1", "type", "1", "account", "13812345678", "name", "张三");
        // These extras describe an already bound account, so the screen opens showing it rather
        // than the form.
        Intent intent = new Intent().putExtra("type", "1").putExtra("account", "13812345678")
                .putExtra("intentType", "bindingMessage").putExtra("account_name", "张三");
        ActBinding binding = Robolectric.buildActivity(ActBinding.class, intent).setup().get();
        assertEquals("13812345678", text(binding, R.id.tv_alipay_show));
        click(binding, R.id.btn_unbinding);
        waitFor(() -> binding.findViewById(R.id.et_alipay).getVisibility() == View.VISIBLE);
        assertTrue(server().table("accounts").where("uid", user.id()).isEmpty());
        // After unbinding, the result tells the caller the account is unbound again.
        assertEquals("未绑定账号", shadowOf(binding).getResultIntent().getStringExtra("account"));
    }

    /** Drags the pull-to-refresh view upwards past its footer and lets go, as a finger does. */
    private static void pullUp(View view) {
        // Ten moves of 40 px drag the finger 400 px up, and it is released at that point.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y - 400, 0));
        // Gives the release and the load it starts a second of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the account list from the withdrawal screen, picks the bound Alipay account and hands it back. */
    private static void chooseAccount(ActWithDraw withdraw) {
        click(withdraw, R.id.selectAccountRL);
        // The same intent goes back with the result, so its request code matches the one the
        // screen asked with.
        Intent intent = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        ActUserAccount accounts = Robolectric.buildActivity(ActUserAccount.class, intent).setup().get();
        // The masked number appears only after the account list has loaded.
        waitFor(() -> text(accounts, R.id.tv_alipay_binding_state).contains("****"));
        click(accounts, R.id.llt_alipay);
        shadowOf(withdraw).receiveResult(intent, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
    }

    /** Makes a top-up order through the server's own request and completes it as Alipay would. */
    private static void pay(Row user, String mod, String money) {
        JsonObject reply = as(user, mod, "createCharge", "charge_type", "0", "money", money);
        // Completes the order as a paid Alipay notice would. Without this the balance stays
        // unchanged.
        server().markPaid(reply.getAsJsonObject("data").get("out_trade_no").getAsString());
    }

    private static void setPayPassword(Row user, String password) {
        // The server takes the getMd5ByThree hash, never the plain digits. The forgot_ppwd form
        // takes only the new hash twice.
        String hash = MD5Utils.getMd5ByThree(password);
        as(user, "Bonus", "configMyppwd", "type", "forgot_ppwd", "password", hash, "confirm_password", hash);
    }

    private static void clickIn(Dialog dialog, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view; ButterKnife's debouncing drops a tap until the main looper has run after the last one. */
    private static void click(Activity act, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        act.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    private static void assertStarted(Activity act, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    /** The text of the tip dialog on top, or "" when none shows. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog still showing counts. A dismissed latest dialog gives "".
        TextView tip = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_tip);
        return tip == null ? "" : tip.getText().toString();
    }
}
