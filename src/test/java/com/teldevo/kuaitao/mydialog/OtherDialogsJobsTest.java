package com.teldevo.kuaitao.mydialog;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.module.companyright.activity.AuthIntentParam;
import com.teldevo.kuaitao.constants.GlobalConstant;
import com.teldevo.kuaitao.dialog.CouponEditDialog;
import com.teldevo.kuaitao.module.companyright.activity.ManagerIdenEditActivity;
import com.teldevo.kuaitao.module.main.activity.RedEnvelopeCoverActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * X11 the small dialogs no other job test opens: the cover preview, the picture tip of the certification form and
 * the coupon amount editor (which no screen opens). The others run inside their jobs: TipDialog everywhere,
 * FollowOnlyWhiteDialog (PersonCenterJobsTest), SetZhiLianWoAccountDialog (EditUserInfoJobsTest), EditRemarksDialog
 * (DianpuGuangboJobsTest), SelectImageDialog (PhotoPicker), UserAlbumDialog and ManagerAuthIdenExamplesDialog
 * (CertificationJobsTest), SelectRedEnvelopeAlbumDialog (CoverJobsTest), UsingProtocolPopuWindow and
 * PromotionGuidePopuWindow (SendPanelJobsTest).
 */
public class OtherDialogsJobsTest extends ServerTestCase {

    @Test
    public void coverPreviewNeedsAChosenCoverThenShowsIt() {
        Row me = loginNewUser();
        me.set("cover_open", "1");
        // The camera permission is granted before the screen is built, so no permission request
        // stands in its way.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RedEnvelopeCoverActivity editor = Robolectric.buildActivity(RedEnvelopeCoverActivity.class).setup().get();
        RecyclerView slots = editor.findViewById(R.id.rc_red_envelope_cover);
        // The three cover slots must have loaded before a slot can be picked.
        waitFor(() -> slots.getAdapter().getItemCount() == 3);
        // With no slot chosen, preview only shows a toast and opens nothing.
        click(sheet(editor).findViewById(R.id.tv_preview));
        assertEquals("请先选择封面", ShadowToast.getTextOfLatestToast());
        click(slots.findViewHolderForAdapterPosition(0).itemView);
        click(sheet(editor).findViewById(R.id.tv_preview));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview instanceof PreviewRedEnvelopeDialog);
        click(preview.findViewById(R.id.iv_close));
        assertFalse(preview.isShowing());
    }

    @Test
    public void certificationFormShowsItsPictureTip() {
        loginNewUser();
        ManagerIdenEditActivity form = Robolectric.buildActivity(ManagerIdenEditActivity.class, new Intent()
                .putExtra("param", new AuthIntentParam(1, GlobalConstant.auth_sale, 1, "7", ""))).setup().get();
        click(form.findViewById(R.id.btn_see_temple));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof TipImgDialog);
        assertEquals("请上传清晰的认证申请公函\n(如上图显示)", ((TextView) tip.findViewById(R.id.tv_tip)).getText().toString());
        assertNotNull(((ImageView) tip.findViewById(R.id.iv_img)).getDrawable());
        click(tip.findViewById(R.id.btn_ok));
        assertFalse(tip.isShowing());
    }

    @Test
    public void couponEditorCapsFiveDigitsRefusesZeroAndReturnsTheAmount() {
        // No screen opens the coupon editor, so it is hosted by a bare activity.
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        List<Integer> chosen = new ArrayList<>();
        // The amount check below pairs 12 coins with a 24元 coupon, which matches the 2 passed
        // here.
        CouponEditDialog editor = new CouponEditDialog(0, 2);
        editor.initDialog(host);
        editor.setListener(chosen::add);
        editor.show();
        View view = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText amount = view.findViewById(R.id.et_remarks);
        // Six typed digits are cut to the first five and a warning toast appears. Both are joined
        // in one assert, so a failure shows both.
        amount.setText("123456");
        assertEquals("12345 财源币数不超过10万....", amount.getText() + " " + ShadowToast.getTextOfLatestToast());
        // Zero is refused on confirm with a prompt, and the listener is not called.
        amount.setText("0");
        click(view.findViewById(R.id.v_sure));
        assertEquals("请输入财源币数", ShadowToast.getTextOfLatestToast());
        amount.setText("12");
        assertEquals("12财源币兑换24元优惠券", ((TextView) view.findViewById(R.id.tv_coupon_change_okay)).getText().toString());
        click(view.findViewById(R.id.v_sure));
        // The listener received exactly one amount, so the refused zero never reached it.
        assertEquals("[12]", chosen.toString());
    }

    private static Dialog sheet(RedEnvelopeCoverActivity editor) {
        // The click is repeated until the album sheet opens, because early clicks can come before
        // the screen is ready.
        waitFor(() -> {
            editor.findViewById(R.id.flv_red_envelope_cover_set).performClick();
            return ShadowDialog.getLatestDialog() instanceof SelectRedEnvelopeAlbumDialog;
        });
        return ShadowDialog.getLatestDialog();
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
