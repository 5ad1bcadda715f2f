package com.teldevo.kuaitao.module.main.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.bean.IndexBonusDataListBean;
import com.teldevo.kuaitao.module.bonus.fragment.BonusFragment;
import com.teldevo.kuaitao.module.bonus.fragment.BonusSubStateFragment;
import com.teldevo.kuaitao.module.main.adapter.BonusDataAdapter;
import com.teldevo.kuaitao.module.discover.fragment.DisCoverOnlyCouponStateFragment;
import com.teldevo.kuaitao.module.mainsearch.fragment.SearchStateFragment;
import com.teldevo.kuaitao.module.moneyres.fragment.BusinessStateFragment;
import com.teldevo.kuaitao.module.wallet.activity.ActBonusDetail;
import com.teldevo.kuaitao.myactivity.FirstMainWelcomeActivity;
import com.teldevo.kuaitao.myutil.PrefereUtil;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its tabs, drawer, first-run guide, back key and the copied envelope password. */
public class MainJobsTest extends ServerTestCase {

    /**
     * This is the last main screen started. startMain replaces it, and closeMain destroys only
     * that one.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void closeMain() {
        // It is null when a test never started the main screen.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void mainScreenShowsServerTabsDrawerAndSwitchesFourTabs() {
        Row me = loginNewUser();
        MainActivity main = startMain();
        // The "全部" tab appears only after the server's tab list has loaded.
        waitFor(() -> "全部".equals(((TextView) main.findViewById(R.id.tv_tab_name)).getText().toString()));
        assertEquals(me.str("uname"), ((TextView) main.findViewById(R.id.main_UserNameTv)).getText().toString());
        assertEquals(BonusFragment.class, shownTab(main));
        // the home avatar opens the drawer (Robolectric draws no frames, so it stays settling)
        DrawerLayout drawer = main.findViewById(R.id.main_DrawerLayout);
        // The start value is IDLE, so the assertion below proves the state actually changed.
        int[] drawerState = {DrawerLayout.STATE_IDLE};
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerState[0] = newState;
            }
        });
        main.findViewById(R.id.monRes_ToggleIv).performClick();
        assertEquals(DrawerLayout.STATE_SETTLING, drawerState[0]);
        // Each tab is checked against the class at the same index. The last tab returns to the
        // home fragment.
        int[] tabs = {R.id.main_DiscoverRb, R.id.main_tab_cy, R.id.main_SearchRb, R.id.main_MonResRb};
        Class<?>[] shown = {DisCoverOnlyCouponStateFragment.class, BusinessStateFragment.class,
                SearchStateFragment.class, BonusFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // The looper is idled so the fragment transaction commits before the shown tab is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(shown[i], shownTab(main));
        }
    }

    @Test
    public void firstRunGuideShowsUntilAcknowledged() {
        loginNewUser();
        MainActivity main = startMain();
        // The guide is started after a delay, and the test relies on 500 ms of looper time
        // covering it.
        later(500);
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(FirstMainWelcomeActivity.class.getName(), guide.getComponent().getClassName());
        FirstMainWelcomeActivity welcome = Robolectric.buildActivity(FirstMainWelcomeActivity.class, guide).setup().get();
        welcome.findViewById(R.id.tv_main_welcome_know).performClick();
        assertTrue(welcome.isFinishing());
        // A fresh main screen shows whether the acknowledgement persists. The @After method closes
        // this second screen.
        closeMain();
        main = startMain();
        later(500);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backTwiceLeavesMainScreen() {
        loginNewUser();
        MainActivity main = startMain();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void copiedEnvelopePasswordOpensItsDetailOnlyOnce() {
        Row sender = sender();
        // Both envelopes come from one sender, so the two passwords differ only in the envelope
        // they name.
        String first = sendEnvelope(sender), second = sendEnvelope(sender);
        loginNewUser();
        copy(password(sender, first));
        // The guide is marked as seen, so it does not take the started-activity slot read by
        // nextDetail.
        PrefereUtil.putMainFirstWelcomeFlag();
        MainActivity main = startMain();
        later(300);
        assertEquals(first, nextDetail(main));
        controller.pause().resume();
        later(300);
        copy(password(sender, second));
        controller.pause().resume();
        later(300);
        assertEquals(second, nextDetail(main));
        // Nothing else is pending, so each password opened exactly one detail.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void followedTabShowsEmptyThenRefreshesAndLoadsMorePages() {
        Row sender = sender();
        // Eleven envelopes are one more than a page of ten. The first pull-up loads one more, and
        // the second loads none.
        for (int i = 1; i <= 11; i++) {
            sendEnvelope(sender, "bonusmsg", "第" + i + "个");
        }
        Row me = loginNewUser();
        MainActivity main = startMain();
        // The page with tid "2" is the followed tab, and it is empty until the user follows the
        // sender.
        BonusSubStateFragment followed = page(main, "2");
        waitFor(() -> followed.getView().findViewById(R.id.layout_empty_bonus).isShown());
        // The follow is written straight into the server table, without going through the app.
        server().table("follows").insert("uid", me.id(), "follow_uid", sender.id());
        pull(followed, false);
        waitFor(() -> rows(followed).size() == 10);
        // Newest comes first, so the last envelope sent heads the list.
        assertEquals("第11个", rows(followed).get(0).getBonus_msg());
        pull(followed, true);
        waitFor(() -> rows(followed).size() == 11);
        pull(followed, true);
        // An empty next page gives this toast, and the list keeps its eleven rows.
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, rows(followed).size());
    }

    @Test
    public void openingEnvelopeTakesShareShowsItAgainAndRowOpensDetail() {
        Row sender = sender();
        // This envelope has two shares. The take below shows 3.00, the bonusmoney value.
        String code = sendEnvelope(sender, "bonusmany", "2", "bonusmoney", "3");
        Row me = loginNewUser();
        PrefereUtil.putMainFirstWelcomeFlag();
        Dialog open = openEnvelope(startMain(), code);
        open.findViewById(R.id.layout_open_red).performClick();
        later(1000);
        TextView money = open.findViewById(R.id.tv_money);
        waitFor(() -> "3.00".equals(money.getText().toString()));
        assertEquals("已存入优惠券，可在本商户消费使用", ((TextView) open.findViewById(R.id.tv_hint)).getText().toString());
        // Exactly one grab is recorded for this user and envelope.
        assertEquals(1, server().table("grabs").where(g -> g.integer("uid") == me.id() && code.equals(g.str("bonus_code"))).size());
        open.findViewById(R.id.ibtn_openBonus_complete_cancel).performClick();
        Dialog again = openEnvelope(controller.get(), code);
        // Opening again shows the completed view with the earlier amount, not a second grab.
        assertTrue(again.findViewById(R.id.llt_openBonus_complete).isShown());
        TextView shown = again.findViewById(R.id.tv_money);
        waitFor(() -> "3.00".equals(shown.getText().toString()));
        again.findViewById(R.id.ibtn_openBonus_complete_cancel).performClick();
        // Tapping the row itself, rather than its envelope image, opens the detail.
        row(controller.get(), code).performClick();
        assertEquals(code, nextDetail(controller.get()));
    }

    @Test
    public void openingOwnEnvelopeIsRefused() {
        Row me = loginNewUser();
        String code = sendEnvelope(me);
        openEnvelope(startMain(), code).findViewById(R.id.layout_open_red).performClick();
        assertEquals("自己不能抢自己的优惠券", tip());
    }

    @Test
    public void envelopeTakenMeanwhileShowsServerMessage() {
        Row sender = sender();
        String code = sendEnvelope(sender);
        loginNewUser();
        Dialog open = openEnvelope(startMain(), code);
        Row other = sender();
        // Another user takes the only share through the server while the dialog is already open.
        post("Bonus", "getCashBonus", "oauth_token", other.str("oauth_token"),
                "oauth_token_secret", other.str("oauth_token_secret"), "bonus_code", code);
        open.findViewById(R.id.layout_open_red).performClick();
        later(1000);
        // tip() returns null until the dialog shows, and the literal's equals accepts that.
        waitFor(() -> "该红包已被抢完".equals(tip()));
        assertFalse(open.findViewById(R.id.layout_open_red).isShown());
    }

    @Test
    public void followFirstEnvelopeAsksToFollowThenOpens() {
        Row sender = sender();
        // With is_follow "1", the user must follow the sender before the envelope opens.
        String code = sendEnvelope(sender, "is_follow", "1");
        Row me = loginNewUser();
        MainActivity main = startMain();
        Dialog open = openEnvelope(main, code);
        open.findViewById(R.id.layout_open_red).performClick();
        later(1000);
        View follow = open.findViewById(R.id.v_follow);
        waitFor(follow::isShown);
        assertEquals(sender.str("uname"), ((TextView) open.findViewById(R.id.tv_follow_to_user)).getText().toString());
        open.findViewById(R.id.tv_follow).performClick();
        waitFor(() -> !follow.isShown());
        later(1000);
        TextView money = open.findViewById(R.id.tv_money);
        // 5.00 is sendEnvelope's default share amount.
        waitFor(() -> "5.00".equals(money.getText().toString()));
        assertEquals(1, server().table("follows").where(f -> f.integer("uid") == me.id()).size());
    }

    private MainActivity startMain() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS);
        // The controller is kept so the @After method can destroy the screen.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static Class<?> shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only an added, visible fragment in the main frame counts. The method returns null
            // when there is none.
            if (f.getId() == R.id.main_FrameLayout && f.isAdded() && !f.isHidden()) {
                return f.getClass();
            }
        }
        return null;
    }

    /** The bonus code of the next envelope detail the screen opens, once the decode has answered. */
    private static String nextDetail(MainActivity main) {
        Intent[] next = new Intent[1];
        // The detail starts only after the server decodes the password, so this waits.
        waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(ActBonusDetail.class.getName(), next[0].getComponent().getClassName());
        return next[0].getStringExtra("bonus_code");
    }

    /** The home page of one server tab (tid), once its first load has answered. */
    private static BonusSubStateFragment page(MainActivity main, String tid) {
        BonusSubStateFragment[] found = new BonusSubStateFragment[1];
        waitFor(() -> {
            for (Fragment home : main.getSupportFragmentManager().getFragments()) {
                for (Fragment f : home.getChildFragmentManager().getFragments()) {
                    // A page counts only once its view exists. If several match, the last one
                    // found wins.
                    if (f instanceof BonusSubStateFragment && tid.equals(f.getArguments().getString("tid")) && f.getView() != null) {
                        found[0] = (BonusSubStateFragment) f;
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static List<IndexBonusDataListBean.DataBean> rows(BonusSubStateFragment page) {
        return ((BonusDataAdapter) list(page).getAdapter()).getData();
    }

    /** The page's list, looked up each time: it is behind the loading skeleton until the first answer. */
    private static RecyclerView list(BonusSubStateFragment page) {
        return page.getView().findViewById(R.id.moneyRes_recyclerView);
    }

    /** Taps the envelope of the home list ("全部") with this code and returns the dialog it opens. */
    private static Dialog openEnvelope(MainActivity main, String code) {
        // The envelope image opens the dialog, while the row itself opens the detail.
        row(main, code).findViewById(R.id.iv_bonus).performClick();
        // Zero milliseconds runs what the tap posted without moving the clock.
        later(0);
        return ShadowDialog.getLatestDialog();
    }

    /** The row of the home list ("全部") that shows the envelope with this code. */
    private static View row(MainActivity main, String code) {
        BonusSubStateFragment all = page(main, "0");
        int[] at = {-1};
        waitFor(() -> {
            for (int i = 0; i < rows(all).size(); i++) {
                if (code.equals(rows(all).get(i).getBonus_code())) {
                    at[0] = i;
                }
            }
            // A view holder is also needed, so the row must be laid out and not only present in
            // the adapter's data.
            return at[0] >= 0 && list(all).findViewHolderForAdapterPosition(at[0]) != null;
        });
        return list(all).findViewHolderForAdapterPosition(at[0]).itemView;
    }

    /** A pull-down (refresh) or pull-up (next page) gesture on the page's pull-to-refresh view. */
    private static void pull(BonusSubStateFragment page, boolean up) {
        PullToRefreshScrollView pull = page.getView().findViewById(R.id.pull_refresh_scrollview);
        ScrollView scroll = pull.getRefreshableView();
        // A pull-up starts from the bottom of the content and a pull-down from the top. Otherwise
        // the gesture only scrolls.
        scroll.scrollTo(0, up ? scroll.getChildAt(0).getHeight() : 0);
        // All events share one timestamp, which is enough for the view to read a drag.
        long t = SystemClock.uptimeMillis();
        float x = 100, y = 300;
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The finger moves in 40 steps of 20 px, 800 px in all, to get well past the pull
        // threshold.
        for (int d = 20; d <= 800; d += 20) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, up ? y - d : y + d, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, up ? y - 800 : y + 800, 0));
    }

    /** The text of the latest tip dialog. */
    private static String tip() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The result is null when there is no dialog or the dialog has no tip, so callers can poll
        // before it appears.
        TextView tv = d == null ? null : d.findViewById(R.id.tv_tip);
        return tv == null ? null : tv.getText().toString();
    }

    private static void later(long millis) {
        // Advancing the looper clock runs posts delayed up to millis. The wait then gives queued
        // work a turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        waitFor(() -> true);
    }

    private static void copy(String text) {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).setText(text);
    }

    /**
     * This is static, so numbers keep rising across the tests of one run.
     */
    private static int phones;

    /** A new registered user (not logged in on the app), to send envelopes. */
    public static Row sender() {
        return registerUser(freePhone(), "123456");
    }

    private static String freePhone() {
        String phone;
        do {
            // The first call gives "13700000001". Accounts the server already has are skipped.
            phone = String.format("137%08d", ++phones);
        } while (server().userByAccount(phone) != null);
        return phone;
    }

    /**
     * A certified sender with a balance sends one envelope from the wallet (one share of 5 yuan unless the fields
     * say otherwise); returns its code.
     */
    public static String sendEnvelope(Row sender, String... fields) {
        // The hash of "111111" is stored on the sender and also sent as ppwd, so both sides match.
        String ppwd = MD5Utils.getMd5ByThree("111111");
        // The balance of 1000 lets one test send many envelopes, as the eleven above do.
        sender.set("audit_status", 3).set("coupon", new BigDecimal("1000")).set("ppassword", ppwd);
        // Later pairs replace base keys in their original position. For example, "bonusmany", "2"
        // replaces the default "1".
        Map<String, String> form = new LinkedHashMap<>();
        String[] base = {"oauth_token", sender.str("oauth_token"), "oauth_token_secret", sender.str("oauth_token_secret"),
                "bonus_type", "1", "bonusmany", "1", "bonusmoney", "5", "address", "测试街1号", "pay_type", "4", "ppwd", ppwd};
        for (String[] pairs : new String[][]{base, fields}) {
            // A trailing key with no value is dropped.
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                form.put(pairs[i], pairs[i + 1]);
            }
        }
        List<String> flat = new ArrayList<>();
        form.forEach((k, v) -> Collections.addAll(flat, k, v));
        return post("Bonus", "sendCashBonusOrCoupon", flat.toArray(new String[0]))
                .getAsJsonObject("data").get("out_trade_no").getAsString();
    }

    /**
     * The server makes the text that the app later decodes from the clipboard.
     */
    private static String password(Row sender, String code) {
        return post("Share", "geneRatePassWord", "oauth_token", sender.str("oauth_token"),
                "oauth_token_secret", sender.str("oauth_token_secret"), "bonus_code", code)
                .getAsJsonObject("data").get("PrimaryPassWord").getAsString();
    }
}
