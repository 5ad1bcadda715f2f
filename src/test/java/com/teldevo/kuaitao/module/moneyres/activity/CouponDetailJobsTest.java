package com.teldevo.kuaitao.module.moneyres.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.x5.BrowserActivity;
import com.google.gson.JsonParser;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.moneyres.CouponTestCase;
import com.teldevo.kuaitao.module.settting.activity.LocationShowActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.ApiServer;
import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A coupon's detail (FinancialDetailsActivity) and its check-in screen (CouponSignSuccessActivity). */
public class CouponDetailJobsTest extends CouponTestCase {

    private ActivityController<?> controller;

    @After
    public void closeScreen() {
        controller.pause().stop().destroy();
    }

    @Test
    public void couponDetailShowsCouponRuleShopLinksBannerAndMap() throws Exception {
        Row user = loginNewUser();
        Row shop = newMerchant("老王面馆");
        shop.set("statusvip", 2).set("vip_due", ApiServer.now() + 86400);
        // Explain, usage and introduction are left empty; only the rule text is checked on the
        // detail.
        call(shop, "Cshop", "saverule", "rule_text", "每桌限用一张", "explain", "", "usage", "", "introduction", "",
                "default", "1");
        // The image refers to an uploaded id. Two shop names get only one url, so the second entry
        // has no link; the toast checked below comes from that.
        call(shop, "Merchant", "saveMarketingData", "marketing_img", "[{\"imageId\":\"" + upload(shop)
                + "\",\"link\":\"http://a.cn\"}]", "shop_name", "[{\"name\":\"天猫店\"},{\"name\":\"京东店\"}]",
                "shop_url", "[{\"url\":\"http://tmall.cn/x\"}]");
        String code = giveCoupon(shop, user, "5", "满50可用");
        FinancialDetailsActivity detail = open(code);
        assertEquals("老王面馆", text(detail, R.id.tv_nickname));
        assertEquals("满50可用", text(detail, R.id.financial_details_service_conditions));
        assertEquals("每桌限用一张", text(detail, R.id.financial_details_service_user_rule));
        assertEquals("天猫店", text(detail, R.id.finacial_details_generalize_tital_01));
        // The banner shows after the detail has loaded, so wait for it.
        waitFor(() -> detail.findViewById(R.id.banner_root_layout).getVisibility() == View.VISIBLE);

        click(detail.findViewById(R.id.lly_financial_details_generalize_01));
        Intent link = shadowOf(detail).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), link.getComponent().getClassName());
        // The second entry has no url, so it only toasts.
        click(detail.findViewById(R.id.lly_financial_details_generalize_02));
        assertEquals("暂无相关数据", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.location_icon));
        assertEquals(LocationShowActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        click(detail.findViewById(R.id.rly_financial_follow));
        // The follow row opens the shop's page, with its id passed as a string extra.
        assertEquals(String.valueOf(shop.id()), shadowOf(detail).getNextStartedActivity().getStringExtra("userId"));
        click(detail.findViewById(R.id.v_cyxq));
        // This shop has saved only a rule and marketing data; tapping this view gives a tip
        // instead of opening anything.
        waitFor(() -> "该商家还没有完善店铺信息".equals(latestTip()));
    }

    @Test
    public void followingAndUnfollowingTheShopFromTheCoupon() {
        Row user = loginNewUser();
        Row shop = newMerchant("老王面馆");
        FinancialDetailsActivity detail = open(giveCoupon(shop, user, "5", "满50可用"));
        assertEquals("关注", text(detail, R.id.bonusDetail_FocusCb));
        click(detail.findViewById(R.id.bonusDetail_FocusCb));
        // The label changes only after the server answers. The follows row proves the follow was
        // stored.
        waitFor(() -> "已关注".equals(text(detail, R.id.bonusDetail_FocusCb)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(server().table("follows").first("uid", user.id()));
        click(detail.findViewById(R.id.bonusDetail_FocusCb));
        waitFor(() -> "关注".equals(text(detail, R.id.bonusDetail_FocusCb)));
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkInShowsTheCodeForTheShopToScan() {
        Row user = loginNewUser();
        String code = giveCoupon(newMerchant("老王面馆"), user, "5", "满50可用");
        FinancialDetailsActivity detail = open(code);
        click(detail.findViewById(R.id.tv_sign_in));
        assertEquals("是否立即打卡", latestTip());
        // OK on the tip starts the check-in screen with the coupon's code.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Intent signed = shadowOf(detail).getNextStartedActivity();
        assertEquals(code, signed.getStringExtra("bonus_code"));

        // Closes the detail before the controller is replaced; otherwise the @After would close
        // only the new screen.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(CouponSignSuccessActivity.class, signed).setup();
        CouponSignSuccessActivity screen = (CouponSignSuccessActivity) controller.get();
        waitFor(() -> text(screen, R.id.tv_coupon_code).startsWith("券码："));
        assertEquals("请向商家出示二维码进行核销", text(screen, R.id.tv_coupon_status));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_coupon_qrcode).getVisibility());
    }

    @Test
    public void checkInOfAnExpiredCouponSaysSoAndCloses() {
        Row user = loginNewUser();
        String code = giveCoupon(newMerchant("老王面馆"), user, "5", "满50可用");
        // An expire time in the past makes the server treat the coupon as expired.
        server().table("grabs").first("bonus_code", code).set("expire_time", "2020-01-02 23:59:59");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponSignSuccessActivity.class).putExtra("bonus_code", code);
        controller = Robolectric.buildActivity(CouponSignSuccessActivity.class, intent).setup();
        waitFor(() -> "该优惠券已过期".equals(latestTip()));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void anotherUsersCouponSaysNoDataAndDisablesCheckIn() {
        // The coupon goes to a second merchant's account. The user logged in next does not own it.
        String code = giveCoupon(newMerchant("老王面馆"), newMerchant("小李茶铺"), "5", "满50可用");
        loginNewUser();
        // Unlike open(), no BOUNS_CODE_ID extra is passed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinancialDetailsActivity.class)
                .putExtra("bouns_code_code", code);
        controller = Robolectric.buildActivity(FinancialDetailsActivity.class, intent).setup();
        waitFor(() -> "没有获取到相关数据".equals(latestTip()));
        FinancialDetailsActivity detail = (FinancialDetailsActivity) controller.get();
        assertEquals("没有获取到相关数据", text(detail, R.id.tv_sign_in));
        // The sign-in button shows the same text and is disabled, so check-in cannot go on.
        assertFalse(detail.findViewById(R.id.tv_sign_in).isEnabled());
    }

    @Test
    public void couponDetailWithoutCodeSaysNoData() {
        loginNewUser();
        controller = Robolectric.buildActivity(FinancialDetailsActivity.class).setup();
        // With no extras the tip is already shown after setup, so there is no waitFor.
        assertEquals("没有获取到相关数据", latestTip());
    }

    /** Opens the detail as the coupons list does (the code and id extras) and waits for the coupon. */
    private FinancialDetailsActivity open(String code) {
        // The extra keys must match what the screen reads, spelling included.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinancialDetailsActivity.class)
                .putExtra("bouns_code_code", code).putExtra("BOUNS_CODE_ID", 1);
        controller = Robolectric.buildActivity(FinancialDetailsActivity.class, intent).setup();
        FinancialDetailsActivity detail = (FinancialDetailsActivity) controller.get();
        // The amount view may not exist until the detail loads. "5.00" matches the "5" every
        // caller gives.
        waitFor(() -> detail.findViewById(R.id.financial_details_discount_amount) != null
                && "5.00".equals(text(detail, R.id.financial_details_discount_amount)));
        return detail;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Uploads a picture as the marketing screen does (Public.uploadFile); answers its upload id. */
    private static String upload(Row user) throws Exception {
        // The token pair identifies the uploader, as in the app's form.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("oauth_token", user.str("oauth_token"))
                .addFormDataPart("oauth_token_secret", user.str("oauth_token_secret"))
                .addFormDataPart("upload_source", "1")
                .addFormDataPart("file", "ad.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}))
                .build();
        Request request = new Request.Builder().url(server().baseUrl() + "api.php?mod=Public&act=uploadFile").post(body).build();
        String json = new OkHttpClient().newCall(request).execute().body().string();
        // The reply's data.upload_id is the imageId that marketing_img refers to.
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("data").get("upload_id").getAsString();
    }
}
