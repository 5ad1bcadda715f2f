package com.teldevo.kuaitao.module.companyright.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import standin.Row;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the merchant tests: a picture the gallery hands back, the app's tip dialogs, and a
 * certification submitted as step 4 sends it.
 */
public abstract class MerchantTestCase extends ServerTestCase {

    /** Writes a small PNG file, as a picture in the gallery. */
    protected static File picture() {
        try {
            // Placed in the app's cache dir. createTempFile picks a new name on each call, so two
            // pictures never share a file.
            File file = File.createTempFile("picture", ".png", RuntimeEnvironment.getApplication().getCacheDir());
            // A 60x20 RGB image; a new BufferedImage is all black, which is enough for an upload.
            ImageIO.write(new BufferedImage(60, 20, BufferedImage.TYPE_INT_RGB), "png", file);
            return file;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Chooses the gallery in the album dialog the screen shows and hands a picture back, as the gallery app would. */
    protected static void pickFromGallery(Activity activity) {
        // Granted before the click, since the pick is read right after it and no permission prompt
        // gets answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowDialog.getLatestDialog().findViewById(R.id.v_xc).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
    }

    /** The text of the latest tip dialog, or null when none shows. */
    protected static String tip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest one. Checking isShowing keeps a tip closed
        // earlier from counting.
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView tip = dialog.findViewById(R.id.tv_tip);
        // Dialogs without tv_tip, such as the album choice, also give null.
        return tip == null ? null : tip.getText().toString();
    }

    /** Clicks a view of the screen once the clicks before it have been handled (bound clicks are debounced). */
    protected static void click(Activity activity, int id) {
        // The condition always holds; the call only lets the pending work of earlier clicks run
        // first.
        waitFor(() -> true);
        activity.findViewById(id).performClick();
    }

    /** Clicks the view showing exactly this text under root. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            // Fails with the missing text named, not with a NullPointerException.
            throw new AssertionError("no view shows " + text);
        }
        view.performClick();
    }

    /**
     * Depth first, first match in child order. Hidden views count too, unlike
     * DiscoverTestBase.find.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Buys a membership card ("V0", "V1", "V2") as the membership screen orders it; the test pays the order. */
    protected static void becomeMember(Row user, String cardCode) {
        // An unknown cardCode gives no row, and term.str then throws.
        Row term = server().table("vip_types").first("cardCode", cardCode);
        String orderNo = as(user, "Vip", "payvip", "card_code", cardCode, "discount_id", term.str("id"), "pay_type", "0")
                .getAsJsonObject("data").get("out_trade_no").getAsString();
        // The server settles the order itself, so no payment app takes part.
        server().markPaid(orderNo);
    }

    /** Submits a sale certification for the logged-in user as step 4 does (isExp "1" trial, "2" paid). */
    protected static void submitCertification(Row user, String isExp) {
        // Every field step 4 sends is filled; only is_exp differs between tests.
        as(user, "Merchant", "saveCert", "is_exp", isExp, "cert_cate_id", "1", "cert_property_type", "1", "uid", user.str("id"),
                "offical_letter", "1", "city_id", "广州市", "industry_id", "1", "cert_name", "小王水果", "cert_info", "新鲜水果",
                "op_name", "王五", "op_phone", "13800000000", "op_cardno", "440101199001011234", "op_card_front", "1",
                "op_card_back", "1", "op_card_hold", "1", "business_license_img", "1");
    }
}
