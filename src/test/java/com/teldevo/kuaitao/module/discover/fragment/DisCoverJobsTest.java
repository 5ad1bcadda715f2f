package com.teldevo.kuaitao.module.discover.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.example.x5.BrowserActivity;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.CouponSignReturnBean;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.module.bonus.activity.VRLinkActivity;
import com.teldevo.kuaitao.module.discover.DiscoverTestBase;
import com.teldevo.kuaitao.module.discover.activity.NoticeActivity;
import com.teldevo.kuaitao.module.drawerleft.activity.ActPayOrder;
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.module.moneyres.activity.CouponDestroyActivity;
import com.teldevo.kuaitao.module.settting.activity.ActSourceOfWealthDetails;
import com.teldevo.kuaitao.myutil.PrefereUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class DisCoverJobsTest extends DiscoverTestBase {

    private MainActivity main;

    /** Opens the main screen on the 发现 tab as the logged-in user and waits for the feed's first answer. */
    private View openFeed() {
        // Set before the activity is built, so MainActivity reads it on create.
        PrefereUtil.putMainFirstWelcomeFlag();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_DiscoverRb).performClick();
        // The fragment and its list appear after the tab click is handled, so the wait covers all
        // three.
        waitFor(() -> feed() != null && feed().getView() != null && feed().getView().findViewById(R.id.recyclerView) != null);
        return feed().getView();
    }

    private DisCoverOnlyCouponStateFragment feed() {
        // Found by type; null until the 发现 tab has added it.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DisCoverOnlyCouponStateFragment) {
                return (DisCoverOnlyCouponStateFragment) f;
            }
        }
        return null;
    }

    /** A coupon of the merchant that the user grabbed and the merchant redeemed (核销). */
    private static void usedCoupon(Row shop, Row me) {
        String code = coupon(shop, me, "5");
        as(shop, "Coupon", "signIn", "uid", me.str("id"), "bonus_code", code, "buy_money", "20");
    }

    private void scan(View feed, String text) {
        scan(main, feed.findViewById(R.id.llt_add), text);
    }

    @Test
    public void feedListsRedeemedCouponAndShopRowOpensShopPage() {
        Row me = loginNewUser();
        usedCoupon(merchant("老王烧烤"), me);
        View feed = openFeed();
        waitFor(() -> find(feed, "老王烧烤") != null);
        assertNotNull(find(feed, "你的优惠券已核销"));
        // The row handles the click, not its text.
        row(find(feed, "老王烧烤")).performClick();
        Intent shopPage = waitStarted(main, ActSourceOfWealthDetails.class);
        assertEquals("老王烧烤", ((SourceOfWealthDetailsBean) shopPage.getSerializableExtra("sourceOfWealthDetailsBean")).getData().getName());
    }

    @Test
    public void noticeRowOpensNoticeInbox() {
        Row me = loginNewUser();
        usedCoupon(merchant("面包房"), me);
        View feed = openFeed();
        waitFor(() -> find(feed, "通知") != null);
        row(find(feed, "通知")).performClick();
        assertNotNull(started(main, NoticeActivity.class));
    }

    @Test
    public void deletingNoticeAndCouponRowsEmptiesFeed() {
        Row me = loginNewUser();
        usedCoupon(merchant("花店"), me);
        View feed = openFeed();
        waitFor(() -> find(feed, "花店") != null);
        // The notice row is deleted first, then the shop row. No "删除" left means both rows are
        // gone.
        find(row(find(feed, "通知")), "删除").performClick();
        waitFor(() -> find(feed, "通知") == null);
        find(row(find(feed, "花店")), "删除").performClick();
        waitFor(() -> find(feed, "花店") == null);
        assertNull(find(feed, "删除"));
    }

    @Test
    public void typingInSearchBoxKeepsOnlyMatchingShops() {
        Row me = loginNewUser();
        usedCoupon(merchant("甜品站"), me);
        usedCoupon(merchant("书店"), me);
        View feed = openFeed();
        waitFor(() -> find(feed, "书店") != null);
        ((EditText) feed.findViewById(R.id.et_search)).setText("甜品");
        waitFor(() -> find(feed, "书店") == null);
        assertNotNull(find(feed, "甜品站"));
    }

    @Test
    public void loadingMoreAfterLastPageSaysNoMoreData() {
        Row me = loginNewUser();
        Row shop = merchant("水果店");
        // Ten redeemed coupons from one shop; scrolling to the last loaded row asks for more, and
        // nothing more comes.
        for (int i = 0; i < 10; i++) {
            usedCoupon(shop, me);
        }
        View feed = openFeed();
        waitFor(() -> find(feed, "水果店") != null);
        RecyclerView list = feed.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Native graphics: with the legacy text metrics the header's search box scrolls and blocks the pull. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pullingToSecondFloorOpensDiscoverPage() {
        loginNewUser();
        View feed = openFeed();
        // The pull only counts once the feed's data has arrived.
        waitFor(() -> feed().mClockListBean != null);
        View layout = feed.findViewById(R.id.pull_refresh_layout);
        // All events share time t. Moves go from y 10 to 2000 in 50-pixel steps, well past a plain
        // refresh.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 50; y <= 2000; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 2000, 0));
        // The second floor opens after a delay, so the clock is moved on.
        idleFor(1000);
        Intent browser = started(main, BrowserActivity.class);
        assertEquals(server().url("discover/floor.html"), browser.getStringExtra("webUrlStr"));
    }

    @Test
    public void scanningMerchantCollectCodeOpensPaymentWithItsAmount() {
        Row shop = merchant("咖啡馆");
        // A type "1" code with money. The url the server returns is what gets scanned.
        String code = as(shop, "Qrcode", "createLianwoQrcode", "lianwo_qrcode_key", "k", "type", "1", "money", "12.50")
                .getAsJsonObject("data").get("url").getAsString();
        loginNewUser();
        scan(openFeed(), code);
        Intent pay = waitStarted(main, ActPayOrder.class);
        assertEquals("咖啡馆", pay.getStringExtra("mername"));
        assertEquals("12.50", pay.getStringExtra("money"));
    }

    @Test
    public void scanningCustomerCouponCodeOpensRedeemScreen() {
        Row shop = merchant("理发店");
        Row customer = loginNewUser();
        // A type "3" code carries the grabbed coupon's code and belongs to the customer.
        String code = as(customer, "Qrcode", "createLianwoQrcode", "lianwo_qrcode_key", "k", "type", "3",
                "bonus_code", coupon(shop, customer, "8")).getAsJsonObject("data").get("url").getAsString();
        // Logged in as the shop only after the customer's code exists.
        loginAs(shop);
        scan(openFeed(), code);
        CouponSignReturnBean.DataBean coupon = (CouponSignReturnBean.DataBean) waitStarted(main, CouponDestroyActivity.class)
                .getSerializableExtra("coupon_sign_data");
        assertEquals(customer.str("id"), coupon.mToUid);
    }

    @Test
    public void scanningEnvelopeCodeOpensEnvelopeAndWebLinkOpensBrowser() {
        loginNewUser();
        View feed = openFeed();
        scan(feed, "http://127.0.0.1/app/__lianwoUser://bonusHB123");
        assertEquals("HB123", started(main, VRLinkActivity.class).getStringExtra("scanResult"));
        scan(feed, "https://example.com/shop");
        assertEquals("https://example.com/shop", started(main, BrowserActivity.class).getStringExtra("webUrlStr"));
    }

    @Test
    public void scanningUnknownPayCodeShowsServerMessage() {
        loginNewUser();
        // A code the server does not know: the dialog shows the server's own message.
        scan(openFeed(), "lianwopay://skm999999");
        waitFor(() -> "二维码已失效".equals(dialogText()));
    }
}
