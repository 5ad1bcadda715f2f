package com.teldevo.kuaitao.myactivity.zhoubianshangjia;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.discover.DiscoverTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ZhouBianJobsTest extends DiscoverTestBase {

    private ActZhouBianShangJiaActivity nearby;

    /** A new industry, with this merchant's shop in it when given. */
    private static Row industry(String name, Row shopOwner) {
        Row industry = server().table("industries").insert("name", name + server().table("industries").size());
        if (shopOwner != null) {
            server().table("shops").first("uid", shopOwner.id()).set("industry_id", industry.str("id"));
        }
        return industry;
    }

    /** Opens the nearby-merchants screen and picks the industry's tab. */
    private View openTab(Row industry) {
        nearby = Robolectric.buildActivity(ActZhouBianShangJiaActivity.class).setup().get();
        View screen = nearby.getWindow().getDecorView();
        // the first tab's list answers before the pick
        waitFor(() -> find(screen, industry.str("name")) != null && (((ListView) screen.findViewById(
                R.id.listview_data_layout)).getAdapter() != null || screen.findViewById(R.id.zhoubian_null_data_layout).isShown()));
        tap(find(screen, industry.str("name")));
        return screen;
    }

    @Test
    public void industryTabListsItsShopsAndRowOpensShopDetail() {
        Row shop = merchant("宠物医院");
        Row pets = industry("宠物", shop);
        loginNewUser();
        View screen = openTab(pets);
        String address = "  |  科技园" + shop.id() + "号";
        waitFor(() -> find(screen, address) != null);
        tap(find(screen, address));
        ActZhouBianDetailActivity detail = Robolectric.buildActivity(ActZhouBianDetailActivity.class,
                waitStarted(nearby, ActZhouBianDetailActivity.class)).setup().get();
        TextView text = detail.findViewById(R.id.tv_text);
        waitFor(() -> text.getText().toString().startsWith("宠物医院"));
        assertTrue(text.getText().toString().contains("地址：广东省深圳市南山区科技园" + shop.id() + "号"));
    }

    @Test
    public void lateAnswerForATabLeftBehindStaysOutOfTheNewTab() throws InterruptedException {
        Row cafe = merchant("咖啡馆");
        Row cafes = industry("咖啡", cafe);
        Row gym = merchant("健身房");
        Row gyms = industry("健身", gym);
        loginNewUser();
        View screen = openTab(cafes);
        tap(find(screen, gyms.str("name"))); // before the cafes' list answers
        waitFor(() -> find(screen, "  |  科技园" + gym.id() + "号") != null);
        Thread.sleep(500); // time for the cafes' answer to come back
        waitFor(() -> true); // and to be handled
        assertNull(find(screen, "  |  科技园" + cafe.id() + "号"));
    }

    @Test
    public void industryWithoutShopsSaysNoData() {
        Row empty = industry("古玩", null);
        loginNewUser();
        View screen = openTab(empty);
        waitFor(() -> find(screen, "暂时没有相关数据") != null);
    }
}
