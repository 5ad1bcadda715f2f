package com.teldevo.kuaitao.module.mainsearch.acitivty;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.module.discover.DiscoverTestBase;
import com.teldevo.kuaitao.module.mainsearch.fragment.SearchSubAllStateFragment;
import com.teldevo.kuaitao.module.mainsearch.fragment.SearchSubBoundStateFragment;
import com.teldevo.kuaitao.module.personcenter.activity.ActPersonCenter;
import com.teldevo.kuaitao.module.settting.activity.ActSourceOfWealthDetails;
import com.teldevo.kuaitao.module.settting.activity.LocationShowActivity;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityJobsTest extends DiscoverTestBase {

    private SearchActivity search;

    /** Opens the results screen as the search tab does, for this keyword, and waits for both pages' answers. */
    private void open(String keyword) {
        // A bare Activity is the caller, so the intent from SearchActivity.start can be captured
        // and used to build the screen.
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivity.start(tab, keyword);
        search = Robolectric.buildActivity(SearchActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        // 300 ms of looper time lets both pages' first requests answer.
        idleFor(300);
    }

    /** The view of the results page of this class (all shops, or only those with coupons). */
    private View page(Class<? extends Fragment> type) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // It returns null when no fragment of that class is attached.
        return null;
    }

    private static Row merchantWithOpenCoupon(String shop) {
        Row m = merchant(shop);
        // This is a coupon with two shares, so it stays open after being listed. That is what puts
        // the shop on the coupon page.
        as(m, "Bonus", "sendCashBonusOrCoupon", "bonusmany", "2", "bonusmoney", "3", "address", "深圳", "pay_type", "4",
                "ppwd", MD5Utils.getMd5ByThree(PAY_PASSWORD));
        return m;
    }

    @Test
    public void resultsListMatchingShopsAndCouponPageOnlyThoseWithCoupons() {
        merchantWithOpenCoupon("烧烤甲");
        merchant("烧烤乙");
        merchant("面馆丙");
        loginNewUser();
        open("烧烤");
        // 烧烤乙 appears only on the all-shops page, so waiting for it means that page has answered.
        // 面馆丙 fails the keyword.
        waitFor(() -> find(page(SearchSubAllStateFragment.class), "烧烤乙") != null);
        assertNotNull(find(page(SearchSubAllStateFragment.class), "烧烤甲"));
        assertNull(find(page(SearchSubAllStateFragment.class), "面馆丙"));
        waitFor(() -> find(page(SearchSubBoundStateFragment.class), "烧烤甲") != null);
        // The coupon page lists only shops with an open coupon.
        assertNull(find(page(SearchSubBoundStateFragment.class), "烧烤乙"));
    }

    @Test
    public void newKeywordReloadsResults() {
        merchant("饺子馆");
        loginNewUser();
        open("没有这家店");
        // A keyword matching nothing shows this placeholder.
        waitFor(() -> find(page(SearchSubAllStateFragment.class), "暂无相关数据") != null);
        EditText box = search.findViewById(R.id.et_search);
        box.setText("饺子");
        // The same screen reloads with the new keyword. No new activity is started.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> find(page(SearchSubAllStateFragment.class), "饺子馆") != null);
    }

    @Test
    public void rowOpensShopPageAndAvatarOpensProfile() {
        Row shop = merchantWithOpenCoupon("饼店");
        loginNewUser();
        // The avatar tap is checked with this flag set to "1".
        UserController.setKeyOauthIsPublic("1");
        open("饼店");
        waitFor(() -> find(page(SearchSubBoundStateFragment.class), "饼店") != null);
        View row = row(find(page(SearchSubBoundStateFragment.class), "饼店"));
        row.findViewById(R.id.iv_icon).performClick();
        assertEquals(shop.str("id"), started(search, ActPersonCenter.class).getStringExtra("userId"));
        tap(row);
        Intent card = waitStarted(search, ActSourceOfWealthDetails.class);
        assertEquals("饼店", ((SourceOfWealthDetailsBean) card.getSerializableExtra("sourceOfWealthDetailsBean")).getData().getName());
    }

    @Test
    public void addressOpensMapAndPhoneAsksToCall() {
        Row shop = merchant("修车行");
        loginNewUser();
        open("修车行");
        waitFor(() -> find(page(SearchSubAllStateFragment.class), "修车行") != null);
        View row = row(find(page(SearchSubAllStateFragment.class), "修车行"));
        row.findViewById(R.id.icon_layout).performClick();
        Intent map = started(search, LocationShowActivity.class);
        assertEquals("修车行", map.getStringExtra("shop_name"));
        // The address contains the shop's id, for example "科技园7号" for id 7.
        assertEquals("科技园" + shop.id() + "号", map.getStringExtra("address"));
        row.findViewById(R.id.phone_icon).performClick();
        assertEquals(shop.str("phone"), dialogText());
    }

    @Test
    public void shopWithoutAddressSaysNoAddress() {
        // This user is certified but has no shop address, and is found by uname.
        Row certified = newUser().set("audit_status", 3);
        loginNewUser();
        open(certified.str("uname"));
        waitFor(() -> find(page(SearchSubAllStateFragment.class), certified.str("uname")) != null);
        row(find(page(SearchSubAllStateFragment.class), certified.str("uname"))).findViewById(R.id.icon_layout).performClick();
        assertEquals("暂无相关地址", dialogText());
    }
}
