package com.teldevo.kuaitao.module.moneyres.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.module.moneyres.CouponTestCase;
import com.teldevo.kuaitao.module.moneyres.activity.ActDetailsSource;
import com.teldevo.kuaitao.module.moneyres.activity.FinancialDetailsActivity;
import com.teldevo.kuaitao.myutil.PrefereUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The coupons tab of the main screen (BusinessStateFragment). */
public class ReceivedCouponsJobsTest extends CouponTestCase {

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View tab;

    /** A main screen left open would go on answering the events of the next test's screens. */
    @After
    public void closeMainScreen() {
        controller.pause().stop().destroy();
    }

    @Test
    public void couponsTabListsNewestOrNearestAndFiltersByKeyword() {
        Row user = loginNewUser();
        String near = giveCoupon(newMerchant("老王面馆"), user, "5", "进店立减", "30.0");
        giveCoupon(newMerchant("小李茶铺"), user, "8", "满50可用", "31.0");
        // The device is placed at latitude 30.0, the value given with 老王面馆's coupon, so the
        // distance sort puts that coupon first and shows 0m.
        PrefereUtil.putDouble(PrefereUtil.LATITUDE, 30.0);
        PrefereUtil.putDouble(PrefereUtil.LONGITUDE, 120.0);
        openCouponsTab(2);
        // The default order is newest first, so 小李茶铺, which was given last, heads the list.
        assertEquals("[小李茶铺, 老王面馆]", titles().toString());
        assertEquals("¥ 8.00", text(row(0), R.id.tvMoney));

        tab.findViewById(R.id.tv_sort_distance).performClick();
        // Sorting reloads the list, so the test waits for the new order instead of reading it at
        // once.
        waitFor(() -> titles().get(0).equals("老王面馆"));
        assertEquals("0m", text(row(0), R.id.tvDistance));

        EditText search = tab.findViewById(R.id.et_fragment_home_shop_search_keywords);
        // The keyword matches the coupon description 满50可用, not the merchant title, and the list
        // filters without a reload.
        search.setText("满50");
        assertEquals("[小李茶铺]", titles().toString());
        search.setText("");
        assertEquals(2, titles().size());

        row(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(FinancialDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The distance sort is still in force after clearing the keyword, so row 0 is the coupon
        // whose code giveCoupon returned as near.
        assertEquals(near, detail.getStringExtra("bouns_code_code"));
    }

    @Test
    public void deletingACouponRemovesItHereAndOnTheServer() {
        Row user = loginNewUser();
        giveCoupon(newMerchant("老王面馆"), user, "5", "进店立减");
        openCouponsTab(1);
        row(0).findViewById(R.id.tv_business_card_delect).performClick();
        waitFor(() -> titles().isEmpty());
        assertEquals("1", server().table("grabs").first("uid", user.id()).str("deleted"));
    }

    @Test
    public void pullingUpLoadsTheNextPageThenSaysNoMoreData() {
        Row user = loginNewUser();
        Row merchant = newMerchant("老王面馆");
        // Eleven coupons against a first page of ten leave exactly one for the next page.
        for (int i = 0; i < 11; i++) {
            giveCoupon(merchant, user, "1", "第" + i + "张");
        }
        openCouponsTab(10);
        pullUp();
        waitFor(() -> titles().size() == 11);
        // The second pull finds nothing new, so it shows a toast and the count stays at 11.
        pullUp();
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, titles().size());
    }

    @Test
    public void couponsTabWithoutCouponsShowsEmptyPageAndHistoryOpensRecords() {
        loginNewUser();
        openCouponsTab(0);
        waitFor(() -> tab.findViewById(R.id.layout_empty_coupon).getVisibility() == View.VISIBLE);
        tab.findViewById(R.id.llt_history).performClick();
        assertEquals(ActDetailsSource.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the main screen, taps the coupons tab and waits until that many coupons are listed. */
    private void openCouponsTab(int count) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.main_tab_cy).performClick();
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Any fragment that is not the coupons tab leaves tab as it was.
                tab = f instanceof BusinessStateFragment ? f.getView() : tab;
            }
            // tab stays null until the fragment has created its view, so the count is only read
            // after that.
            return tab != null && titles().size() == count;
        });
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) tab.findViewById(R.id.BusinessRv)).getAdapter().getItemCount(); i++) {
            titles.add(text(row(i), R.id.tvTitle));
        }
        return titles;
    }

    private View row(int position) {
        RecyclerView list = tab.findViewById(R.id.BusinessRv);
        // Robolectric performs no layout by itself. An unbounded height lays out every row, so
        // findViewByPosition can return a view for any position, not only the visible ones.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Drags the list up from its bottom edge as a finger does, past the footer. */
    private void pullUp() {
        PullToRefreshScrollView pull = tab.findViewById(R.id.pull_refresh_scrollview);
        // The pull-up gesture only acts when the scroll view is already at its bottom edge.
        pull.getRefreshableView().scrollTo(0, pull.getRefreshableView().getChildAt(0).getHeight());
        long t = SystemClock.uptimeMillis();
        // Each y value is smaller than the one before, so the finger moves upward. The last jump
        // to -400 drags well past the footer.
        float[] ys = {300, 290, 270, 250, -400};
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        // All events share one timestamp, so nothing here depends on gesture speed.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 0, 0));
    }
}
