package com.teldevo.kuaitao.module.bonusbuttom.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.constants.GlobalConstant;
import com.teldevo.kuaitao.module.companyright.activity.ManagerAuthIdenActivity;
import com.teldevo.kuaitao.module.companyright.activity.PayingActivity;
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.myactivity.RedPackageTrainActivity;
import com.teldevo.kuaitao.mydialog.FirstSendRedPackageDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B1 opening the send panel by certification status, B8 the certification panel. */
public class SendPanelJobsTest extends SendPanelTestCase {

    /**
     * Only a merchant who is certified and paid (see loginMerchant) gets the send panel at once.
     */
    @Test
    public void doubleTapOnHomeTabOpensSendPanelWithFirstTimeGuide() {
        loginMerchant();
        MainActivity act = doubleTapHomeTab();
        assertTrue(panel(act) instanceof BonusBottomFragment);
        // The guide dialog is not there as soon as the panel opens, so 600 ms of main-looper time
        // passes before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(ShadowDialog.getLatestDialog() instanceof FirstSendRedPackageDialog);
    }

    @Test
    public void uncertifiedUserGetsPromotionGuideLeadingToTrialCertification() {
        loginNewUser();
        MainActivity act = doubleTapHomeTab();
        // The guide's content view is kept, so its buttons can still be tapped after the first tap
        // has started another screen.
        View guide = act.promotionguidepopuwindow.getPopupWindow().getContentView();
        assertTrue(act.promotionguidepopuwindow.getPopupWindow().isShowing());
        click(guide, R.id.llt_title);
        assertEquals(RedPackageTrainActivity.class.getName(), waitForStarted(act).getComponent().getClassName());

        click(guide, R.id.tbn_exp_trial);
        assertTrue(act.usingprotocolpopuwindow.getPopupWindow().isShowing());
        click(act.usingprotocolpopuwindow.getPopupWindow().getContentView(), R.id.btn_sure);
        Intent next = waitForStarted(act);
        assertEquals(ManagerAuthIdenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(GlobalConstant.using_type_trial, next.getIntExtra("usingType", 0));
    }

    @Test
    public void unpaidCertificationAsksToPayItsFee() {
        // audit_status 1 with is_exp "2" is the state this test calls unpaid.
        loginNewUser().set("audit_status", 1).set("is_exp", "2");
        MainActivity act = doubleTapHomeTab();
        assertEquals("认证费300.00元尚未支付，支付后进入审核", dialogText());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_ok);
        Intent next = waitForStarted(act);
        assertEquals(PayingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("300.00", next.getStringExtra("pay_amount"));
    }

    @Test
    public void trialMerchantSeesDaysLeftThenSendPanel() {
        // 60 * 3600 s puts the end 60 hours ahead, 2 days 12 hours, and the dialog shows "2天", so
        // part days are dropped.
        Row me = loginMerchant().set("is_exp", "1").set("cert_expire", System.currentTimeMillis() / 1000 + 60 * 3600);
        // A shop with an address is needed here. Without one, the trial merchant is asked for an
        // address instead, as the next test shows.
        server().table("shops").insert("uid", me.id(), "name", "小店", "address", "文三路90号");
        MainActivity act = doubleTapHomeTab();
        assertEquals("体验倒计时：2天", dialogText());
        assertTrue(panel(act) instanceof BonusBottomFragment);
    }

    @Test
    public void trialMerchantWithoutShopAddressIsSentToFillItIn() {
        loginMerchant().set("is_exp", "1");
        MainActivity act = doubleTapHomeTab();
        assertEquals("您还没有填写地址，是否先前往填写地址。", dialogText());
        // No panel fills the bottom frame while the address is missing.
        assertEquals(null, panel(act));
    }

    @Test
    public void refusedCertificationOffersToCertifyAgain() {
        loginNewUser().set("audit_status", 0).set("is_exp", "2").set("audit_reason", "营业执照不清晰");
        MainActivity act = doubleTapHomeTab();
        // The panel and its status text both have to be waited for, since the status arrives after
        // the panel is attached.
        waitFor(() -> panel(act) instanceof CertificationFragment && "审核失败".equals(text(act, R.id.tv_auth_status_value)));
        assertEquals("营业执照不清晰", text(act, R.id.tv_auth_status_reason));

        click(act.findViewById(R.id.main_BottomBonusFl), R.id.btn_auth_deal);
        click(act.usingprotocolpopuwindow.getPopupWindow().getContentView(), R.id.btn_sure);
        Intent next = waitForStarted(act);
        assertEquals(ManagerAuthIdenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(GlobalConstant.using_type_pay, next.getIntExtra("usingType", 0));
        // Confirming the protocol popup closes it as the next screen starts.
        assertFalse(act.usingprotocolpopuwindow.getPopupWindow().isShowing());
    }
}
