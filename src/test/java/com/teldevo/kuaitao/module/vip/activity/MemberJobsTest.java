package com.teldevo.kuaitao.module.vip.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.constants.ACache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MemberJobsTest extends ServerTestCase {

    @Test
    public void chosenMembershipTermIsOrderedAndHandedToAlipay() {
        Row user = loginNewUser();
        MemberActivity activity = member();
        assertEquals("营销会员特权", text(activity, R.id.tv_ad_title_name));
        // A new user starts with no membership.
        assertEquals("会员服务：未开通", text(activity, R.id.tv_member_date_time_02));
        activity.findViewById(R.id.rb_member_service).performClick();
        assertEquals("服务会员特权", text(activity, R.id.tv_ad_title_name));
        chooseTerm(activity, 1);
        assertEquals("服务会员·3个月", text(activity, R.id.tv_fragment_code));
        ((RadioButton) activity.findViewById(R.id.rbtn_member)).setChecked(true);
        activity.findViewById(R.id.tv_member_goto_pay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // 162.00 is the price of the service term at position 1, "3个月".
        assertEquals("162.00", ((TextView) pay.findViewById(R.id.tv_member_price)).getText().toString());
        pay.findViewById(R.id.bonusBottom_SendBtn).performClick();
        waitFor(() -> server().table("orders").first("uid", user.id()) != null);
        Row order = server().table("orders").first("uid", user.id());
        assertEquals("vip", order.str("kind"));
        assertEquals("162.00", order.money("money").toPlainString());
        // The order exists but is unpaid, and the user has no vip fields. The Alipay payment
        // itself is never completed here.
        assertFalse(order.flag("paid"));
        assertFalse(user.containsKey("statusvip"));
    }

    @Test
    public void membershipByWeChatIsHandedToWeChat() {
        loginNewUser();
        MemberActivity activity = member();
        chooseTerm(activity, 0);
        ((RadioButton) activity.findViewById(R.id.rbtn_member)).setChecked(true);
        activity.findViewById(R.id.tv_member_goto_pay).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        ((RadioButton) pay.findViewById(R.id.rbtn_pay_type_weixin)).setChecked(true);
        pay.findViewById(R.id.bonusBottom_SendBtn).performClick();
        // The WeChat path records the amount (30.00 for the term at position 0) and the pay type
        // in ACache.
        waitFor(() -> "30.00".equals(ACache.get(activity).getAsString("PAY_MONEY")));
        assertEquals("payIdentify", ACache.get(activity).getAsString("PAY_TYPE"));
    }

    @Test
    public void payingNeedsAgreementAndChosenTerm() {
        loginNewUser();
        MemberActivity activity = member();
        activity.findViewById(R.id.tv_member_goto_pay).performClick();
        // Agreement is checked first. With no term chosen, the agreement tip comes before the term
        // tip.
        assertEquals("请先勾选同意协议", tip());
        ((RadioButton) activity.findViewById(R.id.rbtn_member)).setChecked(true);
        waitFor(() -> true);
        activity.findViewById(R.id.tv_member_goto_pay).performClick();
        assertEquals("请先进行选择服务类型", tip());
    }

    @Test
    public void memberSeesItsMembershipDueDate() {
        Row user = loginNewUser();
        // Due 30 days ahead: 86400 × 30 = 2,592,000, so now() counts in seconds.
        user.set("statusvip", 1).set("vip_open", standin.ApiServer.now()).set("vip_due", standin.ApiServer.now() + 86400 * 30)
                .set("vip_type", "服务会员");
        MemberActivity activity = member();
        // Only the first ten characters of the formatted due time are shown, the date part.
        assertEquals("会员服务：已开通，到期日期 " + standin.ApiServer.time(user.integer("vip_due")).substring(0, 10),
                text(activity, R.id.tv_member_date_time_02));
        assertEquals("服务会员", text(activity, R.id.tv_menber_level_02));
    }

    /** The membership screen as its callers start it (for a result), once the cards have loaded. */
    private static MemberActivity member() {
        // Opened with REQUEST_CODE as its callers open it.
        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class,
                new Intent().putExtra("REQUEST_CODE", MemberActivity.REQUEST_CODE_OPEN_VIP)).setup().get();
        // The marketing tab gets checked once the cards have loaded.
        waitFor(() -> ((RadioButton) activity.findViewById(R.id.rb_member_marketing)).isChecked());
        return activity;
    }

    /** Taps the term at this position of the service list. */
    private static void chooseTerm(MemberActivity activity, int position) {
        RecyclerView terms = activity.findViewById(R.id.rv_member_service_select);
        // A holder exists only after the list has laid out that position.
        waitFor(() -> terms.findViewHolderForAdapterPosition(position) != null);
        terms.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.framelayout).performClick();
    }

    private static String tip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString();
    }

    private static String text(MemberActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
