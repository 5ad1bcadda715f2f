package com.teldevo.kuaitao.module.moneyres.fragment;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.moneyres.CouponTestCase;
import com.teldevo.kuaitao.module.moneyres.activity.FinancialDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import standin.ApiServer;
import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The gold-coin (GoldCoinFragment, type 2) and VIP (VipFragment, type 3) coupon lists, hosted in a screen. */
public class CouponListsJobsTest extends CouponTestCase {

    private ActivityController<FragmentActivity> controller;
    /**
     * Set by host(); money() and pullUp() read it.
     */
    private RecyclerView list;

    @After
    public void closeScreen() {
        controller.pause().stop().destroy();
    }

    @Test
    public void goldCoinListShowsBiggestFirstAndPagesToTheEnd() {
        Row user = loginNewUser();
        Row shop = newMerchant("老王面馆");
        // Eleven coupons of 1 to 11 fill one page of 10 and spill onto a second.
        for (int i = 1; i <= 11; i++) {
            giveCoupon(shop, user, String.valueOf(i), "第" + i + "张");
        }
        host(GoldCoinFragment.newInstance(), R.id.Gold_CoinRv, 10);
        // The biggest comes first, so 11.00 is at the top.
        assertEquals("11.00", money(0));
        pullUp(R.id.Gold_Coin_SmartRefresh);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // After paging, the smallest, 1.00, is last at position 10.
        assertEquals("1.00", money(10));
        pullUp(R.id.Gold_Coin_SmartRefresh);
        // A third pull finds no further page.
        assertEquals("没有更多数据", latestTip());
    }

    @Test
    public void vipListShowsSoonestExpiringFirstAndOpensItsDetail() {
        Row user = loginNewUser();
        Row shop = newMerchant("老王面馆");
        giveCoupon(shop, user, "5", "满50可用");
        String soon = giveCoupon(shop, user, "8", "进店立减");
        // Expiring one hour after now(), this coupon runs out before the day-long one, so it sorts
        // first.
        server().table("grabs").first("bonus_code", soon).set("expire_time", standin.ApiServer.time(ApiServer.now() + 3600));
        host(VipFragment.newInstance(), R.id.Vip_FinancialRv, 2);
        assertEquals("8.00", money(0));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(FinancialDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(soon, detail.getStringExtra("bouns_code_code"));
    }

    /** Hosts the fragment in a screen as a caller would and waits until it lists that many coupons. */
    private void host(Fragment fragment, int listId, int count) {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow makes the fragment's view exist before findViewById.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        list = fragment.getView().findViewById(listId);
        // Waits until the adapter holds exactly that many coupons.
        waitFor(() -> list.getAdapter().getItemCount() == count);
    }

    private String money(int position) {
        // Scrolls and idles so the row is laid out; an off-screen row has no view holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvMoney)).getText().toString();
    }

    /** Drags the list up at its end as a finger does, past the footer. */
    private void pullUp(int layoutId) {
        // Lets a second of delayed main-looper work run before the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        View layout = controller.get().findViewById(layoutId);
        long t = SystemClock.uptimeMillis();
        // Moves from y 300 to -300: a small first step, then long moves upward past the footer.
        float[] ys = {300, 280, 0, -300};
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
    }
}
