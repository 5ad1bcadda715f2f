package com.teldevo.kuaitao.module.discover.activity;

import android.content.Intent;
import android.view.View;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.module.companyright.activity.ManagerAuthResultActivity;
import com.teldevo.kuaitao.module.discover.DiscoverTestBase;
import com.teldevo.kuaitao.module.settting.activity.ActSourceOfWealthDetails;
import com.teldevo.kuaitao.module.wallet.activity.ActBonusDetail;
import com.teldevo.kuaitao.module.wallet.activity.MessageDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Tests of the notice inbox: each kind of notice and where tapping it leads.
 */
public class NoticeJobsTest extends DiscoverTestBase {

    private NoticeActivity inbox;

    private View openInbox() {
        inbox = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        return inbox.getWindow().getDecorView();
    }

    @Test
    public void redeemedCouponNoticeOpensShopCard() {
        Row me = loginNewUser();
        Row shop = merchant("茶馆");
        // The shop redeems the customer's coupon with buy_money 30, which the notice shows as
        // "30元".
        as(shop, "Coupon", "signIn", "uid", me.str("id"), "bonus_code", coupon(shop, me, "6"), "buy_money", "30");
        View screen = openInbox();
        waitFor(() -> find(screen, "你的优惠券已核销") != null);
        assertNotNull(find(screen, "30元"));
        tap(find(screen, "商家名片"));
        Intent card = waitStarted(inbox, ActSourceOfWealthDetails.class);
        assertEquals("茶馆", ((SourceOfWealthDetailsBean) card.getSerializableExtra("sourceOfWealthDetailsBean")).getData().getName());
    }

    @Test
    public void grabbedCouponNoticeOpensEnvelopeAndNoticeDetail() {
        Row customer = loginNewUser();
        Row shop = merchant("鞋店");
        String code = coupon(shop, customer, "3");
        // The grab notice goes to the merchant, so the inbox is opened as the shop.
        loginAs(shop);
        View screen = openInbox();
        waitFor(() -> find(screen, "你的优惠券被领取了") != null);
        find(screen, "查看优惠券领取详情").performClick();
        // Each started intent is read before the next click; started uses up what it reads.
        assertEquals(code, started(inbox, ActBonusDetail.class).getStringExtra("bonus_code"));
        find(screen, "查看详情").performClick();
        // The notice that the detail opens is the one stored with this coupon's code.
        String noticeId = server().table("notices").first("bonus_code", code).str("id");
        assertEquals(noticeId, started(inbox, MessageDetailActivity.class).getStringExtra("notice_id"));
    }

    @Test
    public void certificationNoticeOpensCertificationResult() {
        Row me = loginNewUser();
        // Only some fields are sent; this is enough for the "资料审核中" notice to appear.
        as(me, "Merchant", "saveCert", "city_id", "1", "industry_id", "1", "op_name", "李四", "op_cardno", "440301199001011234",
                "op_phone", me.str("phone"), "offical_letter", "1", "op_card_front", "2", "op_card_back", "3", "op_card_hold", "4");
        View screen = openInbox();
        waitFor(() -> find(screen, "资料审核中") != null);
        tap(find(screen, "资料审核中"));
        assertNotNull(started(inbox, ManagerAuthResultActivity.class));
    }

    @Test
    public void emptyInboxSaysNoNotices() {
        loginNewUser();
        View screen = openInbox();
        waitFor(() -> screen.findViewById(R.id.layout_empty_notice).getVisibility() == View.VISIBLE);
        // The list is hidden when there are no notices.
        assertEquals(View.GONE, screen.findViewById(R.id.moneyRes_recyclerView).getVisibility());
    }
}
