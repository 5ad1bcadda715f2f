package com.teldevo.kuaitao.module.wallet.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.constants.ACache;
import com.teldevo.kuaitao.module.wallet.activity.ActAccountBalance;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class RechargeJobsTest extends ServerTestCase {


    @Test
    public void topUpPocketMoneyOrdersTheTypedAmountAndHandsItToAlipay() {
        Row user = loginNewUser();
        // The fragment reads its balances from its arguments, as the wallet home passes them.
        View view = host(PocketmoneyStateFragment.newInstance(), user, "ubank", ActAccountBalance.UBANK, ActAccountBalance.ALREADYUSEUBANK);
        // The amount presets appear once the fragment has loaded.
        waitFor(() -> text(view, R.id.tv_one).equals("10元"));
        click(view, R.id.chargeBT);
        assertEquals("请输入金额", dialogText());

        ((EditText) view.findViewById(R.id.inputMoneyET)).setText("30");
        click(view, R.id.chargeBT);
        Dialog pay = ShadowDialog.getLatestDialog();
        // The pay dialog shows the typed amount with two decimals: 30 gives ¥30.00.
        assertEquals("¥30.00", ((TextView) pay.findViewById(R.id.DialogPay_AmountTv)).getText().toString());
        clickIn(pay, R.id.btn_confirm_payment);
        waitFor(() -> !server().table("orders").where("uid", user.id()).isEmpty());
        Row order = server().table("orders").first("uid", user.id());
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        // The order number handed on through ACache must be the server's new order.
        waitFor(() -> order.str("order_no").equals(cache.getAsString("out_trade_no")));
        assertEquals(new BigDecimal("30.00"), order.money("money"));
        // Alipay never answers here, so the order stays unpaid.
        assertFalse(order.flag("paid"));
    }

    @Test
    public void buySourceCurrencyWithPocketMoneyAndPayPassword() {
        Row user = richUser();
        View view = host(SourceCurrencyStateFragment.newInstance(), user, "coupon", ActAccountBalance.CAIYUANBI, ActAccountBalance.ALREADYUSECYB);
        waitFor(() -> text(view, R.id.tv_include_one).equals("10元"));
        click(view, R.id.chargeBT);
        assertEquals("请输入金额", dialogText());

        // Tapping a preset skips the typed amount and opens the pay dialog for 10 at once.
        click(view, R.id.llt_include_one);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("¥10.00", ((TextView) pay.findViewById(R.id.DialogPay_AmountTv)).getText().toString());
        // Six digits on the pay keyboard submit without a further key.
        typeOnPayKeyboard(pay, "123456");
        waitFor(() -> dialogText().equals("零钱支付成功"));
        // 10 moves from pocket money to the coupon balance: 100 − 10 = 90.00 left.
        assertEquals(new BigDecimal("90.00"), user.money("ubank"));
        assertEquals(new BigDecimal("10.00"), user.money("coupon"));
    }

    @Test
    public void wrongPayPasswordOffersRetryAndForgottenPassword() {
        Row user = richUser();
        View view = host(SourceCurrencyStateFragment.newInstance(), user, "coupon", ActAccountBalance.CAIYUANBI, ActAccountBalance.ALREADYUSECYB);
        waitFor(() -> text(view, R.id.tv_include_one).equals("10元"));
        click(view, R.id.llt_include_one);
        typeOnPayKeyboard(ShadowDialog.getLatestDialog(), "654321");
        waitFor(() -> dialogText().equals("密码不正确"));
        Dialog wrong = ShadowDialog.getLatestDialog();
        assertEquals("请重试", ((TextView) wrong.findViewById(R.id.tv_ok)).getText().toString());
        assertEquals(new BigDecimal("100.00"), user.money("ubank"));

        // On the wrong-password dialog, cancel leads to the forgotten-password flow.
        clickIn(wrong, R.id.tv_cancel);
        assertEquals("forgot_pay_password", shadowOf((FragmentActivity) view.getContext()).getNextStartedActivity()
                .getStringExtra("verifyCodeType"));
    }

    /** A logged-in user with 100.00 of pocket money (topped up through Alipay) and the pay password 123456. */
    private static Row richUser() {
        Row user = loginNewUser();
        JsonObject order = as(user, "Ubank", "createCharge", "charge_type", "0", "money", "100");
        server().markPaid(order.getAsJsonObject("data").get("out_trade_no").getAsString());
        String hash = MD5Utils.getMd5ByThree("123456");
        as(user, "Bonus", "configMyppwd", "type", "forgot_ppwd", "password", hash, "confirm_password", hash);
        return user;
    }

    /** Hosts the fragment as a caller would: its arguments carry the user's balance (as Wallet.index gives it). */
    private static View host(Fragment fragment, Row user, String balance, String balanceKey, String usedKey) {
        Bundle args = new Bundle();
        // toPlainString keeps the balance in plain decimals, e.g. "100.00", never in exponent
        // form.
        args.putString(balanceKey, user.money(balance).toPlainString());
        args.putString(usedKey, user.money("used_" + balance).toPlainString());
        fragment.setArguments(args);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow creates the view before returning, so getView isn't null.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static void clickIn(Dialog dialog, int id) {
        // Unlike click, this doesn't idle first: it taps straight into the showing dialog.
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view; ButterKnife's debouncing drops a tap until the main looper has run after the last one. */
    private static void click(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the tip dialog on top, or "" when none shows. */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tip = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_tip);
        return tip == null ? "" : tip.getText().toString();
    }
}
