package com.teldevo.kuaitao.module.companyright.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.bean.resp.SubmitCertificationInformationInfo;
import com.teldevo.kuaitao.constants.GlobalConstant;
import com.teldevo.kuaitao.myutil.MyConstant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Certification screens, each started from a user state set on the test server.
 */
public class CertificationJobsTest extends MerchantTestCase {

    @Test
    public void statusOfUnpaidCertificationOffersPayment() {
        // With "2" the status screen offers payment. With "1" it shows the trial under review.
        submitCertification(loginNewUser(), "2");
        ManagerAuthResultActivity activity = Robolectric.setupActivity(ManagerAuthResultActivity.class);
        // The status loads asynchronously. Once the button text has changed, the other fields are
        // filled too.
        waitFor(() -> text(activity, R.id.btn_authdeal).equals("去支付"));
        assertEquals("尚未进行支付，请先进行支付。", text(activity, R.id.tv_auth_status_value));
        assertEquals("主体类型：销售", text(activity, R.id.tv_subject_name_label));
        assertEquals("小王水果", text(activity, R.id.tv_subject_name));
        click(activity, R.id.btn_authdeal);
        Intent paying = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayingActivity.class.getName(), paying.getComponent().getClassName());
        assertEquals("300.00", paying.getStringExtra("pay_amount"));
    }

    @Test
    public void statusOfNewUserAsksToApplyFirst() {
        loginNewUser();
        Robolectric.setupActivity(ManagerAuthResultActivity.class);
        waitFor(() -> tip() != null);
        assertEquals("请先申请认证服务", tip());
    }

    @Test
    public void refusedTrialCertificationStartsAgainAsTrial() {
        Row user = loginNewUser();
        submitCertification(user, "1");
        // Set after submitting, so the refused certification keeps the trial type it was submitted
        // with.
        user.set("audit_status", 0).set("audit_reason", "营业执照不清晰");
        ManagerAuthResultActivity activity = Robolectric.setupActivity(ManagerAuthResultActivity.class);
        waitFor(() -> text(activity, R.id.btn_authdeal).equals("重新认证"));
        assertEquals("审核失败", text(activity, R.id.tv_auth_status_value));
        assertEquals("营业执照不清晰", text(activity, R.id.tv_auth_status_reason));
        click(activity, R.id.btn_authdeal);
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(ManagerAuthIdenActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(GlobalConstant.using_type_trial, again.getIntExtra("usingType", 0));
        // The result screen closes itself when certification starts again.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void trialUnderReviewMayPayAtOnce() {
        submitCertification(loginNewUser(), "1");
        ManagerAuthResultActivity activity = Robolectric.setupActivity(ManagerAuthResultActivity.class);
        waitFor(() -> text(activity, R.id.btn_authdeal).equals("直接认证，去付款"));
        assertEquals("免费体验期", text(activity, R.id.tv_pay_title));
        // btn_deal shows the review state while btn_authdeal offers to pay.
        assertEquals("正在审核中...", text(activity, R.id.btn_deal));
        click(activity, R.id.btn_authdeal);
        assertEquals(PayingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void licenceUploadEnablesNextWithItsUploadId() {
        Row user = loginNewUser();
        Intent start = new Intent().putExtra("usingType", GlobalConstant.using_type_pay);
        ManagerAuthIdenActivity activity = Robolectric.buildActivity(ManagerAuthIdenActivity.class, start).setup().get();
        // The start-up toast shows that the usingType extra was read.
        assertEquals("你选择了付费认证使用，请继续进行认证。", ShadowToast.getTextOfLatestToast());
        // Next stays disabled until a licence picture has been uploaded.
        assertFalse(activity.findViewById(R.id.tv_identify_next).isEnabled());
        click(activity, R.id.btn_see_temple);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(activity, R.id.lly_identify_license);
        pickFromGallery(activity);
        waitFor(() -> activity.findViewById(R.id.tv_identify_next).isEnabled());
        ((RadioButton) activity.findViewById(R.id.rbt_enterprise)).setChecked(true);
        click(activity, R.id.tv_identify_next);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthServiceDescActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(GlobalConstant.using_type_pay, next.getIntExtra("usingType", 0));
        assertEquals(GlobalConstant.auth_enterprise, next.getIntExtra("authType", 0));
        // licenseId names a server upload, and its uid proves it was made by the logged-in user.
        assertEquals(user.id(), server().upload(next.getStringExtra("licenseId")).integer("uid"));
    }

    @Test
    public void serviceTermsShowFeeAndGoOnOnlyWhenAgreed() {
        loginNewUser();
        // An ad of type "7" is what fills this screen's banner. Its URL is checked when the banner
        // is tapped.
        server().table("ads").insert("type", "7", "title", "企业认证", "bannerpic", "", "bannerurl", "https://ad.example.com/7");
        AuthServiceDescActivity activity = Robolectric.buildActivity(AuthServiceDescActivity.class,
                authServiceIntent(GlobalConstant.using_type_pay, GlobalConstant.auth_enterprise)).setup().get();
        // The intent asks for auth_enterprise, yet the fee reads 300 until the enterprise button
        // is tapped and it reads 600. So the fee follows the radio button, not the extra.
        assertEquals("300元/次", text(activity, R.id.tv_audit_service_money));
        click(activity, R.id.rbt_enterprise);
        assertEquals("600元/次", text(activity, R.id.tv_audit_service_money));
        waitFor(() -> activity.findViewById(R.id.banner_root_layout).getVisibility() == View.VISIBLE);
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.mImageCycleView)).getChildAt(0);
        banner.getChildAt(0).performClick();
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://ad.example.com/7", ad.getStringExtra("webUrlStr"));
        assertEquals("企业认证公函", text(activity, R.id.tv_auth_missive));
        // Finish stays disabled until the agreement box is ticked.
        assertFalse(activity.findViewById(R.id.btn_finish).isEnabled());
        click(activity, R.id.cbt_check);
        click(activity, R.id.btn_finish);
        Intent next = shadowOf(activity).getNextStartedActivity();
        AuthIntentParam param = (AuthIntentParam) next.getSerializableExtra("param");
        assertEquals(GlobalConstant.using_type_pay, param.getUsingType());
        assertEquals(GlobalConstant.auth_enterprise, param.getAuthType());
        assertEquals(GlobalConstant.identifyStatus_enterprise_auth, param.getIdenType());
        // The licence id "7" is carried through from the start intent.
        assertEquals("7", param.getLicenseId());
    }

    @Test
    public void trialTermsAreFreeAndTemplateIsSaved() {
        loginNewUser();
        AuthServiceDescActivity activity = Robolectric.buildActivity(AuthServiceDescActivity.class,
                authServiceIntent(GlobalConstant.using_type_trial, GlobalConstant.auth_sale)).setup().get();
        assertEquals("30天免费体验", text(activity, R.id.tv_audit_service_money));
        // Deleted first so the size check proves this run wrote the file. A missing file just
        // makes delete() return false.
        File saved = new File(MyConstant.DOWNLOAD_DIR + "lianwo_template_seller.png");
        saved.delete();
        click(activity, R.id.tv_load_temp);
        // The download starts only after this dialog is confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saved.length() > 0);
    }

    @Test
    public void filledFormIsVerifiedAndGoesToCommit() {
        loginNewUser();
        ManagerIdenEditActivity activity = saleForm();
        click(activity, R.id.tv_submit_apply);
        // The agreement is checked before any field.
        assertEquals("请先同意销售认证协议", tip());
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        click(activity, R.id.tv_submit_apply);
        // With the agreement ticked and nothing filled in, the city is the first field refused.
        waitFor(() -> "请选择城市".equals(ShadowToast.getTextOfLatestToast()));
        fillSaleForm(activity);
        // The code the server stored for the phone is typed, so it matches the one actually sent.
        type(activity, R.id.edt_verify_number, server().table("merchant_codes").first("phone", "13800000001").str("code"));
        click(activity, R.id.tv_submit_apply);
        waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommitAuthInfoActivity.class.getName(), next.getComponent().getClassName());
        SubmitCertificationInformationInfo info = (SubmitCertificationInformationInfo)
                next.getSerializableExtra("mSubmitCertificationInformationInfo");
        // city_id carries the city name, not a number.
        assertEquals("广州市", info.getCity_id());
        assertEquals("1", info.getIndustry_id());
        assertEquals("王五", info.getOp_name());
        assertEquals("13800000001", info.getOp_phone());
        assertEquals("1", info.getCert_cate_id());
        // The licence picture is the "7" passed in the param, not one uploaded on this form.
        assertEquals("7", info.getBusiness_license_img());
        assertNotNull(server().upload(info.getOp_card_hold()));
        assertNotNull(server().upload(info.getOffical_letter()));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        loginNewUser();
        ManagerIdenEditActivity activity = saleForm();
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        fillSaleForm(activity);
        String sent = server().table("merchant_codes").first("phone", "13800000001").str("code");
        // Always differs from the sent code: "000000", or "111111" when "000000" was sent.
        type(activity, R.id.edt_verify_number, sent.equals("000000") ? "111111" : "000000");
        click(activity, R.id.tv_submit_apply);
        waitFor(() -> tip() != null);
        assertEquals("验证码错误", tip());
        // A refused code leaves the form open for another try.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void enterpriseCodeCountsDownAndSamePhoneReusesIt() {
        loginNewUser();
        ManagerIdenEditActivity activity = Robolectric.buildActivity(ManagerIdenEditActivity.class, new Intent()
                .putExtra("param", new AuthIntentParam(2, GlobalConstant.auth_enterprise, 2, "7", ""))).setup().get();
        click(activity, R.id.iv_add_brand);
        // Adding a brand without choosing a name first only shows this toast.
        assertEquals("请在下方选择商标名称", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.tv_legal_getCode);
        assertEquals("请输入法人的手机号码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edt_legal_phone, "13800000002");
        click(activity, R.id.tv_legal_getCode);
        TextView legalButton = activity.findViewById(R.id.tv_legal_getCode);
        // The countdown starts at 60 s and keeps the button disabled while it runs.
        waitFor(() -> "60s后重新获取".equals(legalButton.getText().toString()));
        assertFalse(legalButton.isEnabled());
        String code = server().table("merchant_codes").first("phone", "13800000002").str("code");
        type(activity, R.id.edt_legal_phone_code, code);
        // The same phone as the legal person's reuses the code already sent. The field is filled
        // and locked instead of asking again.
        type(activity, R.id.edt_phone_number, "13800000002");
        click(activity, R.id.tv_verify_number_getting);
        assertEquals(code, text(activity, R.id.edt_verify_number));
        assertFalse(activity.findViewById(R.id.edt_verify_number).isEnabled());
        // After 60 s of looper time the countdown ends and the button is reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", legalButton.getText().toString());
        assertTrue(legalButton.isEnabled());
    }

    @Test
    public void commitSubmitsCertificationAndShowsStatus() {
        Row user = loginNewUser();
        CommitAuthInfoActivity activity = Robolectric.buildActivity(CommitAuthInfoActivity.class, new Intent()
                .putExtra("mSubmitCertificationInformationInfo", saleInfo()).putExtra("usingType", 1)).setup().get();
        assertEquals("小王水果", text(activity, R.id.tv_subject_name));
        assertEquals("主体类型：销售", text(activity, R.id.tv_subject_type));
        click(activity, R.id.btn_sure_submit);
        waitFor(activity::isFinishing);
        assertEquals(ManagerAuthResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A committed certification leaves audit_status at 2.
        assertEquals(2, user.integer("audit_status"));
        assertEquals("王五", server().table("certs").first("uid", user.id()).str("op_name"));
    }

    @Test
    public void commitWhileUnderReviewIsRefused() {
        Row user = loginNewUser();
        // The earlier submission is still under review, so the server refuses this one.
        submitCertification(user, "1");
        CommitAuthInfoActivity activity = Robolectric.buildActivity(CommitAuthInfoActivity.class, new Intent()
                .putExtra("mSubmitCertificationInformationInfo", saleInfo()).putExtra("usingType", 1)).setup().get();
        click(activity, R.id.btn_sure_submit);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("你的认证资料正在审核中", ShadowToast.getTextOfLatestToast());
        // After the refusal the screen stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pendingNoticeSaysWaitAndFinishes() {
        // Shown without any login.
        IdentifyNotificationActivity activity = Robolectric.setupActivity(IdentifyNotificationActivity.class);
        assertEquals("请等待，认证审核中", text(activity, R.id.tv_identify_notification_status));
        click(activity, R.id.tv_identify_notification_finished);
        assertTrue(activity.isFinishing());
    }

    private static ManagerIdenEditActivity saleForm() {
        return Robolectric.buildActivity(ManagerIdenEditActivity.class, new Intent()
                .putExtra("param", new AuthIntentParam(1, GlobalConstant.auth_sale, 1, "7", ""))).setup().get();
    }

    /** Chooses city and industry, types the manager's data, asks for the SMS code and uploads the four pictures. */
    private static void fillSaleForm(ManagerIdenEditActivity activity) {
        click(activity, R.id.ll_choice_city);
        ViewGroup cities = ShadowDialog.getLatestDialog().findViewById(R.id.llt_content);
        // The province comes first, and tapping it lists its cities in the same dialog.
        clickText(cities, "广东省");
        clickText(cities, "广州市");
        click(activity, R.id.ll_choice_industry);
        // Confirming keeps the industry dialog's preselected choice, checked on the next lines.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("广州市", text(activity, R.id.tv_choice_city));
        assertEquals("美食", text(activity, R.id.tv_choice_industry));
        type(activity, R.id.edt_certification_name, "小王水果");
        type(activity, R.id.edt_certification_message, "新鲜水果");
        type(activity, R.id.edt_real_name, "王五");
        type(activity, R.id.edt_identify_number, "440101199001011234");
        type(activity, R.id.edt_phone_number, "13800000001");
        click(activity, R.id.tv_verify_number_getting);
        waitFor(() -> "验证码已发送，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // Each pair is the view to tap and the preview that shows the upload. The missive slot
        // taps its own preview.
        int[][] slots = {{R.id.iv_add_missive, R.id.iv_add_missive}, {R.id.rly_front_upload, R.id.iv_front_upload},
                {R.id.rly_back_upload, R.id.iv_back_upload}, {R.id.rly_hold_card, R.id.iv_hold_card}};
        for (int[] slot : slots) {
            ImageView preview = activity.findViewById(slot[1]);
            // The preview's drawable is compared by identity, so a changed picture marks that
            // upload as finished.
            Drawable before = preview.getDrawable();
            click(activity, slot[0]);
            pickFromGallery(activity);
            waitFor(() -> preview.getDrawable() != before);
        }
    }

    private static SubmitCertificationInformationInfo saleInfo() {
        SubmitCertificationInformationInfo info = new SubmitCertificationInformationInfo();
        // is_exp "1" together with usingType 1 below makes this a trial submission.
        info.setIs_exp("1");
        info.setCert_cate_id("1");
        info.setCert_property_type("1");
        info.setOffical_letter("1");
        info.setCity_id("广州市");
        info.setIndustry_id("1");
        info.setCompany("");
        info.setCert_name("小王水果");
        info.setCert_info("新鲜水果");
        info.setOp_name("王五");
        info.setOp_phone("13800000001");
        info.setOp_cardno("440101199001011234");
        // Picture fields hold upload ids as strings.
        info.setOp_card_front("1");
        info.setOp_card_back("1");
        info.setOp_card_hold("1");
        info.setBusiness_license_img("7");
        return info;
    }

    private static Intent authServiceIntent(int usingType, int authType) {
        // order_no is empty, and the licence id matches the one in saleForm().
        return new Intent().putExtra("usingType", usingType).putExtra("authType", authType)
                .putExtra("licenseId", "7").putExtra("order_no", "");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
