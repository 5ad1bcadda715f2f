package com.teldevo.kuaitao.module.companyright.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.soundcloud.android.crop.Crop;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.module.settting.activity.ActSourceOfWealthDetailsSetting;
import com.teldevo.kuaitao.module.vip.activity.MemberActivity;
import com.teldevo.kuaitao.myactivity.dianpuguangbo.DianpuGuangboListActivity;
import com.teldevo.kuaitao.myactivity.tuijianjieshao.ActSetTuiJianActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests of the merchant services hub and the marketing screen. Each test logs in its own user, and
 * the server rows it checks are looked up by that user's id.
 */
public class MerchantServicesJobsTest extends MerchantTestCase {

    @Test
    public void hubOpensPayoutSettingsForCertifiedMerchantAndItsServices() {
        Row user = loginNewUser();
        // The submission is made as paid ("2"). Then audit_status is set on the user row directly;
        // with only a trial submission, the hub refuses payout settings, as the next test shows.
        submitCertification(user, "2");
        user.set("audit_status", 3);
        FinancialSettingActivity hub = Robolectric.setupActivity(FinancialSettingActivity.class);
        click(hub, R.id.rly_financial_setting);
        // The payout screen starts after a server answer, so the intent is caught inside the wait.
        // getNextStartedActivity hands each intent out once, so it is kept here rather than read
        // again.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(hub).getNextStartedActivity()) != null);
        assertEquals(ActSourceOfWealthDetailsSetting.class.getName(), next[0].getComponent().getClassName());
        // rows and screens are parallel arrays: row i must open screen i. These screens start on
        // the click itself, so no wait is needed.
        int[] rows = {R.id.rly_financial_identify_service, R.id.rly_financial_marketing, R.id.rly_dianpu_guangbo, R.id.rly_tuijian_jieshao};
        Class<?>[] screens = {ManagerAuthResultActivity.class, MarketingActivity.class, DianpuGuangboListActivity.class,
                ActSetTuiJianActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(hub, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void hubRefusesPayoutSettingsBeforeApproval() {
        // A trial submission ("1") with no audit_status set: the hub shows the tip and starts
        // nothing.
        submitCertification(loginNewUser(), "1");
        FinancialSettingActivity hub = Robolectric.setupActivity(FinancialSettingActivity.class);
        click(hub, R.id.rly_financial_setting);
        waitFor(() -> tip() != null);
        assertEquals("请先申请认证服务", tip());
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void marketingSavesUploadedBannerAndFlagshipShopThenShowsThem() {
        Row user = merchantMember("V1");
        MarketingActivity activity = Robolectric.setupActivity(MarketingActivity.class);
        // The count tip shows only once the card's limits have loaded. V1 allows 3 banners here,
        // against 5 for V2 below.
        waitFor(() -> text(activity, R.id.tv_count_tips).equals("最多可以上传3张广告图片，左右滑动切换"));
        View page = firstPage(activity);
        page.findViewById(R.id.tv_upload_banner).performClick();
        pickAndCrop(activity);
        // The banner image's tag is set once the cropped picture is uploaded. It is the upload id
        // that the saved banner's imageId must match.
        waitFor(() -> page.findViewById(R.id.iv_banner).getTag() != null);
        ((EditText) page.findViewById(R.id.et_url_banner)).setText("https://shop.example.com/sale");
        type(activity, R.id.et_name_01, "小王水果旗舰店");
        type(activity, R.id.et_url_01, "https://shop.example.com");
        click(activity, R.id.tv_marketing_save);
        waitFor(() -> "保存成功".equals(tip()));
        Row saved = server().table("marketing").first("uid", user.id());
        // marketing_img is a list of maps; index 0 is the banner of the first page.
        Map<?, ?> banner = (Map<?, ?>) ((List<?>) saved.get("marketing_img")).get(0);
        assertEquals(page.findViewById(R.id.iv_banner).getTag(), banner.get("imageId"));
        assertEquals("https://shop.example.com/sale", banner.get("link"));
        // The stored upload must belong to the same user who saved the banner.
        assertEquals(user.id(), server().upload(banner.get("imageId")).integer("uid"));

        // A second, new screen proves the values come back from the server, not from the first
        // screen's fields.
        MarketingActivity again = Robolectric.setupActivity(MarketingActivity.class);
        waitFor(() -> text(again, R.id.et_name_01).equals("小王水果旗舰店"));
        assertEquals("https://shop.example.com", text(again, R.id.et_url_01));
        View first = firstPage(again);
        assertEquals("https://shop.example.com/sale", ((TextView) first.findViewById(R.id.et_url_banner)).getText().toString());
    }

    @Test
    public void marketingChecksFlagshipShopBeforeSaving() {
        merchantMember("V0");
        MarketingActivity activity = Robolectric.setupActivity(MarketingActivity.class);
        // For V0 the banner section is hidden. Waiting for that means the member data has loaded
        // before the first save.
        waitFor(() -> activity.findViewById(R.id.banner_layout).getVisibility() == View.GONE);
        // Each save checks one field, in this order: name, then link, then link format.
        click(activity, R.id.tv_marketing_save);
        assertEquals("请先输入旗舰店名称", tip());
        type(activity, R.id.et_name_01, "小王水果旗舰店");
        click(activity, R.id.tv_marketing_save);
        assertEquals("请先输入旗舰店链接地址", tip());
        // "小王水果" has no scheme or host, so the format check rejects it.
        type(activity, R.id.et_url_01, "小王水果");
        click(activity, R.id.tv_marketing_save);
        assertEquals("请输入正确的链接地址", tip());
        // None of the three refused saves may write a marketing row.
        assertNull(server().table("marketing").first("uid", currentUid()));
    }

    @Test
    public void brandMemberGetsFiveBannersAndTwoShops() {
        merchantMember("V2");
        MarketingActivity activity = Robolectric.setupActivity(MarketingActivity.class);
        waitFor(() -> text(activity, R.id.tv_count_tips).equals("最多可以上传5张广告图片，左右滑动切换"));
        // V2 gets five banner pages and shows the second shop's fields.
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.vp_viewPager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_et_data_02).getVisibility());
    }

    @Test
    public void marketingForNonMemberLeadsToMembership() {
        Row user = loginNewUser();
        // Certified but no card bought, so the screen shows the membership prompt on opening.
        submitCertification(user, "2");
        MarketingActivity activity = Robolectric.setupActivity(MarketingActivity.class);
        waitFor(() -> "你还没有开通会员，请先开通".equals(tip()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals(MemberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Confirming the prompt starts MemberActivity and also finishes this screen.
        assertTrue(activity.isFinishing());
    }

    /** A member of this card whose certification is approved. */
    private static Row merchantMember(String cardCode) {
        Row user = loginNewUser();
        submitCertification(user, "2");
        user.set("audit_status", 3);
        becomeMember(user, cardCode);
        return user;
    }

    /** Chooses the gallery, hands back a picture, and crops it as the crop screen would (its output holds a picture). */
    private static void pickAndCrop(Activity activity) {
        // No crop screen runs under test. The test plays both the gallery and the crop results
        // back into the screen's own requests.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_pit).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        // The screen picks the output Uri it will read the cropped picture from. A stream is
        // registered for it before the result comes back, or reading it would find nothing.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File cropped = picture();
        // Each read gets a new stream over the same file. The supplier cannot throw checked
        // exceptions, so a missing file becomes IllegalStateException.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(output, () -> {
            try {
                return new FileInputStream(cropped);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
    }

    /** The first banner page (the pager's adapter adds each page it shows at index 0, so the first is the last child). */
    private static View firstPage(MarketingActivity activity) {
        ViewPager pager = activity.findViewById(R.id.vp_viewPager);
        return pager.getChildAt(pager.getChildCount() - 1);
    }

    private static int currentUid() {
        // parseInt throws NumberFormatException when the stored user id is not a number.
        return Integer.parseInt(com.teldevo.kuaitao.preference.UserController.getUserId());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
