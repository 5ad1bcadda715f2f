package com.teldevo.kuaitao.module.mainsearch.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.bonus.activity.ActHotBonus;
import com.teldevo.kuaitao.module.discover.DiscoverTestBase;
import com.teldevo.kuaitao.module.drawerleft.activity.ActSetMoney;
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.module.mainsearch.acitivty.SearchActivity;
import com.teldevo.kuaitao.module.personcenter.activity.ActPersonCenter;
import com.teldevo.kuaitao.myactivity.zhoubianshangjia.ActZhouBianShangJiaActivity;
import com.teldevo.kuaitao.myutil.PrefereUtil;
import com.teldevo.kuaitao.preference.UserController;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class SearchJobsTest extends DiscoverTestBase {

    private MainActivity main;

    /** Opens the main screen on the 搜索 tab as the logged-in user. */
    private View openSearch() {
        // The guide is marked as seen, so it does not take the started-activity slot read below.
        PrefereUtil.putMainFirstWelcomeFlag();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_SearchRb).performClick();
        // The tab's view exists only after its fragment is attached.
        waitFor(() -> tab() != null && tab().getView() != null);
        return tab().getView();
    }

    private SearchStateFragment tab() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchStateFragment) {
                return (SearchStateFragment) f;
            }
        }
        return null;
    }

    /** A merchant with one open coupon that nobody has grabbed yet. */
    private static Row merchantWithOpenCoupon(String shop) {
        Row m = merchant(shop);
        as(m, "Bonus", "sendCashBonusOrCoupon", "bonusmany", "2", "bonusmoney", "3", "address", "深圳", "pay_type", "4",
                "ppwd", com.teldevo.kuaitao.utils.encryption.MD5Utils.getMd5ByThree(PAY_PASSWORD));
        return m;
    }

    @Test
    public void hotSearchRowOpensMerchantProfileAndRecommendationOpensItsCoupons() {
        Row shop = merchantWithOpenCoupon("热搜小馆");
        loginNewUser();
        UserController.setKeyOauthIsPublic("1");
        View tab = openSearch();
        // The hot list and the recommendations load separately, so the test waits for both.
        waitFor(() -> find(tab.findViewById(R.id.recyclerView), "热搜小馆") != null
                && find(tab.findViewById(R.id.llt_bottom_hot_search), "热搜小馆") != null);
        tap(find(tab.findViewById(R.id.recyclerView), "热搜小馆"));
        assertEquals(shop.str("id"), started(main, ActPersonCenter.class).getStringExtra("userId"));
        tap(find(tab.findViewById(R.id.llt_bottom_hot_search), "热搜小馆"));
        Intent coupons = started(main, ActHotBonus.class);
        // The coupon type is "u" followed by the shop id, for example "u12" for id 12.
        assertEquals("u" + shop.id(), coupons.getStringExtra("bonus_type"));
        assertEquals("热搜小馆", coupons.getStringExtra("bonus_typeTitle"));
    }

    @Test
    public void searchingKeywordOpensShopResults() {
        loginNewUser();
        View tab = openSearch();
        EditText box = tab.findViewById(R.id.et_search);
        box.setText("烧烤");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("烧烤", waitStarted(main, SearchActivity.class).getStringExtra("keyWord"));
    }

    @Test
    public void searchingNothingAsksForKeyword() {
        loginNewUser();
        ((EditText) openSearch().findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> "请输入搜索内容".equals(dialogText()));
    }

    @Test
    public void nearbyMerchantsEntryOpensNearbyList() {
        loginNewUser();
        tap(openSearch().findViewById(R.id.tv_zhoubian_shangjia));
        assertNotNull(started(main, ActZhouBianShangJiaActivity.class));
    }

    /** Scans the customer's pay code in the search tab, enters the amount typed on ActSetMoney and returns. */
    private void collectFromPayCode(Row customer, String money) {
        // The pay code is made on the server as the customer, and its url is the scanned content.
        String code = as(customer, "Qrcode", "createLianwoQrcode", "lianwo_qrcode_key", "k", "type", "2")
                .getAsJsonObject("data").get("url").getAsString();
        View tab = openSearch();
        scan(main, tab.findViewById(R.id.content_bottom_sheet_scanning), code);
        Intent asked = waitStarted(main, ActSetMoney.class);
        // mid carries the scanned customer's id.
        assertEquals(customer.str("id"), asked.getStringExtra("mid"));
        ActSetMoney setMoney = Robolectric.buildActivity(ActSetMoney.class, asked).setup().get();
        assertEquals("确定", ((android.widget.Button) setMoney.findViewById(R.id.next_btn)).getText().toString());
        ((EditText) setMoney.findViewById(R.id.money_edit)).setText(money);
        ((EditText) setMoney.findViewById(R.id.remark_edit)).setText("午餐");
        tap(setMoney.findViewById(R.id.next_btn));
        // The result goes back by hand, with the intent that started ActSetMoney.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, shadowOf(setMoney).getResultIntent());
    }

    @Test
    public void scanningCustomerPayCodeCollectsTypedAmount() {
        Row customer = newUser();
        Row me = merchant("收银台");
        loginAs(me);
        collectFromPayCode(customer, "25");
        // This tip follows the order being made. The order keeps the amount with two decimals, so
        // "25" becomes 25.00.
        waitFor(() -> "敬请期待".equals(dialogText()));
        Row order = server().table("cyb_orders").first("mid", me.id());
        assertEquals(customer.id(), order.integer("uid"));
        assertEquals(new BigDecimal("25.00"), order.money("money"));
        assertEquals("午餐", order.str("remark"));
    }

    @Test
    public void collectingWithoutAmountIsRefused() {
        Row customer = newUser();
        loginNewUser();
        // An empty amount is refused before any order is made.
        collectFromPayCode(customer, "");
        waitFor(() -> "请输入收款金额".equals(dialogText()));
    }
}
