package com.teldevo.kuaitao.module.moneyres.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldevo.kuaitao.module.moneyres.CouponTestCase;
import com.teldevo.kuaitao.module.moneyres.fragment.ExpiredSourceFragement;
import com.teldevo.kuaitao.module.moneyres.fragment.SeedFclSourceStateFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The coupon history (ActDetailsSource): checked-in and expired coupons grouped by month and day. */
public class CouponHistoryJobsTest extends CouponTestCase {

    private ActivityController<ActDetailsSource> controller;

    @After
    public void closeScreen() {
        controller.pause().stop().destroy();
    }

    @Test
    public void historyListsCheckedInCouponsByDayAndExpiredOnes() {
        Row user = loginNewUser();
        Row shop = newMerchant("老王面馆");
        String used = giveCoupon(shop, user, "5", "满50可用");
        // Checks in the first coupon with a spend of 60. The history shows 60.00 spent, 5.00 off,
        // and 55.00 paid (60 − 5).
        call(shop, "Coupon", "signIn", "uid", user.str("id"), "bonus_code", used, "buy_money", "60");
        String old = giveCoupon(newMerchant("小李茶铺"), user, "8", "进店立减");
        // A past expire time puts the second coupon on the expired page, under that date.
        server().table("grabs").first("bonus_code", old).set("expire_time", "2020-01-02 23:59:59");

        open();
        List<String> checkedIn = texts(page(SeedFclSourceStateFragment.class));
        // Checked-in coupons are grouped under the day of check-in, which is today.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(checkedIn.toString(), checkedIn.containsAll(Arrays.asList(today, "小计:60.00元", "老王面馆",
                "-60.00", "消费:5.00", "付款:55.00")));
        // Each coupon appears on one page only.
        assertFalse(checkedIn.contains("小李茶铺"));
        List<String> expired = texts(page(ExpiredSourceFragement.class));
        assertTrue(expired.toString(), expired.containsAll(Arrays.asList("2020-01-02", "小计:8.00元", "小李茶铺", "-8.00")));
        assertFalse(expired.contains("老王面馆"));
    }

    @Test
    public void historyWithoutRecordsShowsEmptyPages() {
        loginNewUser();
        open();
        assertEquals("[暂无相关数据]", texts(page(SeedFclSourceStateFragment.class)).toString());
        assertEquals("[暂无相关数据]", texts(page(ExpiredSourceFragement.class)).toString());
    }

    /** Opens the history as the coupons tab does and waits until both pages have answered. */
    private void open() {
        controller = Robolectric.buildActivity(ActDetailsSource.class).setup();
        // Each page shows either records or the empty-state text, so a page counts as answered
        // once it shows any text.
        waitFor(() -> !texts(page(SeedFclSourceStateFragment.class)).isEmpty()
                && !texts(page(ExpiredSourceFragement.class)).isEmpty());
    }

    private View page(Class<? extends Fragment> type) {
        // Finds the page by type among the added fragments. Returns null if it is not there yet,
        // which texts() treats as empty.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** The texts the page shows, in order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views and everything under them are skipped, so hidden placeholders add no text.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty TextViews are skipped. The walk is depth-first, in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
