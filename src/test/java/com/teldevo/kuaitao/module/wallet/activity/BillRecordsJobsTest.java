package com.teldevo.kuaitao.module.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.module.discover.DiscoverTestBase;
import com.teldevo.kuaitao.module.settting.activity.ActAFeedBack;
import com.teldevo.kuaitao.module.settting.activity.ActSourceOfWealthDetails;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The wallet's bill records: bill history, bill detail, coupon record detail, bill search, received cash gifts. */
public class BillRecordsJobsTest extends DiscoverTestBase {

    @Test
    public void billHistoryListsSpendingOpensABillAndShowsNoIncome() {
        Row me = loginNewUser();
        String serial = buyCyb(me, "10");
        // A bill with an empty serial number checks that tapping it reports the missing number
        // instead of opening a detail.
        server().table("bills").insert("uid", me.id(), "access", "1", "action", "手续费", "money", new BigDecimal("1"),
                "serial_number", "");
        ActMyBill bills = Robolectric.buildActivity(ActMyBill.class).setup().get();
        View root = bills.getWindow().getDecorView();
        // Both the spending list and the empty income list must have loaded.
        waitFor(() -> find(root, "购买财源币") != null && find(root, "暂无相关数据") != null);
        // Spending (access "1") shows as a negative amount with two decimals.
        assertNotNull(find(root, "-10.00"));

        tap(find(root, "手续费"));
        assertEquals("交易单号为空....", dialogText());
        tap(find(root, "购买财源币"));
        Intent detail = started(bills, ActBillDetail.class);
        assertEquals(serial, detail.getStringExtra("serial_number"));
        // billType "1" marks a spending bill.
        assertEquals("1", detail.getStringExtra("billType"));
    }

    @Test
    public void billHistoryLoadsTheNextPageAtTheEndOfTheList() {
        Row me = loginNewUser();
        // Twelve bills, more than the first page shows. 账单12 appears first and 账单2 only after the
        // next page loads.
        for (int i = 1; i <= 12; i++) {
            server().table("bills").insert("uid", me.id(), "access", "1", "action", "账单" + i, "money", new BigDecimal(i),
                    "serial_number", "P" + i);
        }
        ActMyBill bills = Robolectric.buildActivity(ActMyBill.class).setup().get();
        View root = bills.getWindow().getDecorView();
        waitFor(() -> find(root, "账单12") != null);
        assertNull(find(root, "账单2"));
        // The list lives in the first fragment, not in the activity's own layout.
        RecyclerView list = bills.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.TransactionRv);
        // Scrolling to the last item triggers the next page's request.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> find(root, "账单1") != null);
        assertNotNull(find(root, "账单2"));
    }

    @Test
    public void billDetailShowsItsRowsAndOpensShopCallAndFeedback() {
        Row me = loginNewUser();
        Row shop = merchant("面馆");
        server().table("bills").insert("uid", me.id(), "access", "1", "action", "到店消费", "money", new BigDecimal("8"),
                "serial_number", "B100", "to_uid", shop.id(), "pay_way", "支付宝");
        ActBillDetail act = Robolectric.buildActivity(ActBillDetail.class, new Intent()
                .putExtra("serial_number", "B100").putExtra("billType", "1")).setup().get();
        View root = act.getWindow().getDecorView();
        waitFor(() -> find(root, "商家详情") != null);
        assertEquals("-8.00", text(act, R.id.tv_bill_detail_price));
        assertNotNull(find(root, "账单详情"));
        assertNotNull(find(root, "面馆"));

        tap(find(root, "商家详情"));
        // Waits, because the shop page opens only after the merchant's shop is fetched.
        assertEquals("面馆", ((SourceOfWealthDetailsBean) waitStarted(act, ActSourceOfWealthDetails.class)
                .getSerializableExtra("sourceOfWealthDetailsBean")).getData().getName());
        tap(find(root, "联系商家"));
        // Contacting the merchant shows its phone number in a dialog.
        assertEquals(shop.str("phone"), dialogText());
        tap(find(root, "对此账单有疑问"));
        assertNotNull(started(act, ActAFeedBack.class));
    }

    @Test
    public void billDetailOfAnUnknownBillSaysSo() {
        loginNewUser();
        Robolectric.buildActivity(ActBillDetail.class, new Intent().putExtra("serial_number", "NONE")).setup();
        waitFor(() -> "账单不存在".equals(dialogText()));
    }

    @Test
    public void couponRecordDetailShowsTheOtherPartyOrAFailure() {
        Row me = loginNewUser();
        Row shop = merchant("果店");
        server().table("bills").insert("uid", me.id(), "access", "1", "action", "到店消费", "money", new BigDecimal("5"),
                "serial_number", "C200", "to_uid", shop.id());
        ActBillCouponDetail act = Robolectric.buildActivity(ActBillCouponDetail.class,
                new Intent().putExtra("serial_number", "C200")).setup().get();
        waitFor(() -> text(act, R.id.tv_bill_detail_name).equals(shop.str("uname")));

        // The unknown serial is checked in a second screen within the same test, after the known
        // one has loaded.
        Robolectric.buildActivity(ActBillCouponDetail.class, new Intent().putExtra("serial_number", "C999")).setup();
        waitFor(() -> "没有获取到相关数据".equals(dialogText()));
    }

    @Test
    public void searchBillsByRangeOpensTheRecordsFound() {
        Row me = loginNewUser();
        String serial = buyCyb(me, "20");
        SearchBillActivity act = Robolectric.buildActivity(SearchBillActivity.class).setup().get();
        View root = act.getWindow().getDecorView();
        // The search range starts at "当天".
        assertEquals("当天", text(act, R.id.rightTV));
        ((EditText) act.findViewById(R.id.numeET)).setText("财源币");
        // The clear button appears once there is text.
        assertEquals(View.VISIBLE, act.findViewById(R.id.v_clean).getVisibility());
        act.findViewById(R.id.searchIV).performClick();
        waitFor(() -> find(root, "购买财源币") != null);

        act.findViewById(R.id.rightTV).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.threeMonthTV).performClick();
        assertEquals("近三月", text(act, R.id.rightTV));
        waitFor(() -> find(root, "购买财源币") != null);
        tap(find(root, "购买财源币"));
        // Tapping the item's text opens the coupon record detail, while tapping the row itself
        // opens the bill detail.
        assertEquals(serial, started(act, ActBillCouponDetail.class).getStringExtra("serial_number"));
        RecyclerView list = act.findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        assertEquals(serial, started(act, ActBillDetail.class).getStringExtra("serial_number"));
    }

    @Test
    public void receivedCashGiftsListTheGrabbedEnvelopesAndOpenTheirBills() {
        Row me = loginNewUser();
        Row sender = merchant("花店");
        // The merchant sends one cash envelope of 6 paid with the pay password (pay_type 4), so no
        // outside payment is needed.
        String code = as(sender, "Bonus", "sendCashBonusOrCoupon", "bonusmany", "1", "bonusmoney", "6", "money_type", "1",
                "address", "深圳", "pay_type", "4", "ppwd", MD5Utils.getMd5ByThree(PAY_PASSWORD))
                .getAsJsonObject("data").get("out_trade_no").getAsString();
        as(me, "Bonus", "getCashBonus", "bonus_code", code);
        ActMyCashGift act = Robolectric.buildActivity(ActMyCashGift.class, new Intent().putExtra("money", "6.00")
                .putExtra("name", "收到红包").putExtra("avatar", "")).setup().get();
        View root = act.getWindow().getDecorView();
        assertEquals("6.00元", text(act, R.id.Financial_MoneyCountTv));
        waitFor(() -> find(root, "抢红包") != null);
        // List amounts show one decimal, unlike the header's two.
        assertNotNull(find(root, "+6.0元"));

        RecyclerView list = act.findViewById(R.id.TransactionRv);
        list.getChildAt(0).performClick();
        Intent detail = started(act, ActBillDetail.class);
        assertEquals(server().table("bills").first("uid", me.id()).str("serial_number"), detail.getStringExtra("serial_number"));
        // billType "2" marks a received cash gift bill.
        assertEquals("2", detail.getStringExtra("billType"));
    }

    /** Buys 财源币 with Alipay and completes the payment as Alipay would; returns the bill's serial number. */
    private static String buyCyb(Row user, String money) {
        String no = as(user, "Cyb", "createCharge", "charge_type", "0", "money", money)
                .getAsJsonObject("data").get("out_trade_no").getAsString();
        // Completes the payment as Alipay would. The out_trade_no is also the bill's serial
        // number.
        server().markPaid(no);
        return no;
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
