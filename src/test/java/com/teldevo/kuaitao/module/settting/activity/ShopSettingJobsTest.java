package com.teldevo.kuaitao.module.settting.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teldevo.kuaitao.PhotoPicker;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.bean.LabelBean;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.myactivity.biaoqian.ColorBiaoQianSheZhiActivity;
import com.teldevo.kuaitao.myactivity.biaoqian.ShopBiaoQianSheZhiActivity;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.widget.picker.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shop settings, business hours, shop and colour labels, and the public shop page, all checked
 * against the server's stored rows.
 */
public class ShopSettingJobsTest extends ServerTestCase {

    @Test
    public void shopSettingsSaveTheShopWithItsPhotoAndArea() throws Exception {
        Row user = loginNewUser().set("audit_status", 3);
        ActSourceOfWealthDetailsSetting activity = open();
        type(activity, R.id.et_name, "快淘小店");
        type(activity, R.id.et_phone, "02088888888");
        PhotoPicker.pick(activity, R.id.iv_select_image);
        // The photo is handled asynchronously; the preview row becomes visible only once it is
        // set.
        waitFor(() -> activity.findViewById(R.id.rlt_image_show).getVisibility() == View.VISIBLE);
        click(activity.findViewById(R.id.rlt_selected_area));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The area dialog drills down one level per tap, replacing llt_content each time, so
        // province, city and district must be tapped in this order.
        for (String place : new String[]{"广东省", "广州市", "天河区"}) {
            click(item(picker.findViewById(R.id.llt_content), place));
        }
        type(activity, R.id.et_address, "体育西路1号");
        click(activity.findViewById(R.id.btn_save));
        waitFor(() -> "保存成功".equals(dialogText()));
        Row shop = server().table("shops").first("uid", user.id());
        // Every field is joined into one string so a single failure shows them all. location is
        // the three area parts concatenated. shoptype is 1 here, with no hours picked, while the
        // hours test expects 2.
        assertEquals("快淘小店|02088888888|广东省广州市天河区|体育西路1号|1", shop.str("name") + "|" + shop.str("phone")
                + "|" + shop.str("location") + "|" + shop.str("address") + "|" + shop.str("shoptype"));
        // img must hold the url of the upload row that imgId points to.
        assertEquals(server().upload(shop.str("imgId")).str("url"), shop.str("img"));
    }

    @Test
    public void savingAShopWithoutAStorePhotoAsksForIt() {
        loginNewUser().set("audit_status", 3);
        ActSourceOfWealthDetailsSetting activity = open();
        type(activity, R.id.et_name, "快淘小店");
        type(activity, R.id.et_phone, "02088888888");
        click(activity.findViewById(R.id.btn_save));
        // The photo check fails before any request, so the tip dialog is there right after the
        // click.
        assertEquals("请上传您的门店照片", dialogText());
    }

    @Test
    public void businessHoursPickedOnTheHoursScreenAreSaved() {
        Row user = loginNewUser().set("audit_status", 3);
        // The shop already has a photo, so the save gets past the photo check and only the hours
        // change.
        Row photo = server().table("uploads").insert("uid", user.id(), "url", server().baseUrl() + "shop.png");
        Row shop = server().table("shops").insert("uid", user.id(), "name", "快淘小店", "phone", "02088888888",
                "location", "北京市北京市东城区", "address", "长安街1号", "img", photo.str("url"),
                "imgId", String.valueOf(photo.id()), "shoptype", "1");
        ActSourceOfWealthDetailsSetting activity = open();
        click(activity.findViewById(R.id.rlt_select_time));
        // The hours screen is built by hand from the requested intent; its result is fed back
        // below with that same intent so the request matches.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActCommodityInformation hours = Robolectric.buildActivity(ActCommodityInformation.class, asked).setup().get();
        click(hours.findViewById(R.id.llt_selected_setting_time));
        pickHour(hours, R.id.rlt_select_morning_start_time, 8);
        pickHour(hours, R.id.rlt_select_morning_end_time, 12);
        pickHour(hours, R.id.rlt_select_afternoon_start_time, 14);
        pickHour(hours, R.id.rlt_select_afternoon_end_time, 18);
        click(hours.findViewById(R.id.btn_save));
        // Results are not routed between separately built activities, so the hours screen's result
        // is delivered to the settings screen by hand.
        shadowOf(activity).receiveResult(asked, shadowOf(hours).getResultCode(), shadowOf(hours).getResultIntent());
        assertEquals("08:00-12:00 14:00-18:00", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        click(activity.findViewById(R.id.btn_save));
        waitFor(() -> "保存成功".equals(dialogText()));
        // shop is read after the save, so this relies on the Row reflecting the server's current
        // values. Picked hours make shoptype 2.
        assertEquals("2 08:00-12:00 14:00-18:00", shop.str("shoptype") + " " + shop.str("starttime") + "-"
                + shop.str("endtime") + " " + shop.str("starttime_two") + "-" + shop.str("endtime_two"));
    }

    @Test
    public void shopLabelsChosenOnTheLabelScreenAreSavedAtOnce() {
        Row user = loginNewUser().set("audit_status", 3);
        ActSourceOfWealthDetailsSetting activity = open();
        click(activity.findViewById(R.id.iv_select_shop_label));
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        ShopBiaoQianSheZhiActivity labels = Robolectric.buildActivity(ShopBiaoQianSheZhiActivity.class, asked).setup().get();
        type(labels, R.id.et_label_input, "免费WiFi");
        click(labels.findViewById(R.id.tv_add));
        click(labels.getRightTextView02());
        shadowOf(activity).receiveResult(asked, shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());
        waitFor(() -> dialogText() != null);
        // Labels are saved as soon as the label screen returns, with no press of save. The stored
        // value begins with the typed label, and other keys follow it.
        assertTrue(String.valueOf(user.get("shoplabel")).startsWith("[{ordinary_label=免费WiFi,"));
        ViewGroup chips = activity.findViewById(R.id.shop_label_layout);
        assertEquals("免费WiFi", ((TextView) chips.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void colourLabelsChosenOnTheColourScreenAreSavedAtOnce() {
        Row user = loginNewUser().set("audit_status", 3);
        ActSourceOfWealthDetailsSetting activity = open();
        click(activity.findViewById(R.id.iv_select_color_label));
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        ColorBiaoQianSheZhiActivity labels = Robolectric.buildActivity(ColorBiaoQianSheZhiActivity.class, asked).setup().get();
        click(labels.findViewById(R.id.tv_label_title_local_06));
        type(labels, R.id.et_label_input, "新品");
        click(labels.getRightTextView02());
        shadowOf(activity).receiveResult(asked, shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());
        waitFor(() -> dialogText() != null);
        // Tapping tv_label_title_local_06 is what puts color=C979F8 and is_fill=1 in the saved
        // label.
        assertEquals("[{ordinary_label=新品, is_fill=1, color=C979F8}]", String.valueOf(user.get("color_shoplabel")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.color_label_layout).getVisibility());
    }

    @Test
    public void labelScreenRefusesAFourthLabel() {
        loginNewUser();
        List<LabelBean> three = new ArrayList<>();
        for (String text : new String[]{"停车", "外卖", "包间"}) {
            LabelBean label = new LabelBean();
            label.ordinary_label = text;
            three.add(label);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopBiaoQianSheZhiActivity.class)
                .putExtra("mLabelBeanList", (Serializable) three);
        ShopBiaoQianSheZhiActivity labels = Robolectric.buildActivity(ShopBiaoQianSheZhiActivity.class, intent).setup().get();
        type(labels, R.id.et_label_input, "免费WiFi");
        click(labels.findViewById(R.id.tv_add));
        assertEquals("每个商户最多设置3个标签", dialogText());
    }

    @Test
    public void shopPageShowsTheShopItIsOpenedWith() {
        Row merchant = registerUser("13616000011", "123456");
        server().table("shops").insert("uid", merchant.id(), "name", "快淘小店", "phone", "02088888888",
                "location", "广东省广州市天河区", "address", "体育西路1号", "shoptype", "2", "starttime", "08:00",
                "endtime", "12:00", "starttime_two", "14:00", "endtime_two", "18:00");
        loginNewUser();
        // The shop is fetched the way the app fetches it and turned into the bean with Gson, so
        // the page gets the server's real JSON shape.
        JsonObject shop = post("Cshop", "GetCshop", "oauth_token", UserController.getOauthToken(),
                "oauth_token_secret", UserController.getOauthTokenSecret(), "type", "1", "uid", String.valueOf(merchant.id()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActSourceOfWealthDetails.class)
                .putExtra("sourceOfWealthDetailsBean", new Gson().fromJson(shop, SourceOfWealthDetailsBean.class));
        ActSourceOfWealthDetails page = Robolectric.buildActivity(ActSourceOfWealthDetails.class, intent).setup().get();
        assertEquals("快淘小店", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("08:00-12:00 14:00-18:00", ((TextView) page.findViewById(R.id.tv_time)).getText().toString());
        // Tapping the address opens the map screen.
        click(page.findViewById(R.id.tv_address));
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(LocationShowActivity.class.getName(), map.getComponent().getClassName());
    }

    private static ActSourceOfWealthDetailsSetting open() {
        ActSourceOfWealthDetailsSetting activity = Robolectric.setupActivity(ActSourceOfWealthDetailsSetting.class);
        TextView time = activity.findViewById(R.id.tv_time);
        // Tests act only after the shop load has filled tv_time, which happens even for a user
        // with no shop.
        waitFor(() -> time.getText().length() > 0);
        return activity;
    }

    /** Opens the time row's picker, turns its hour wheel to the hour and confirms. */
    private static void pickHour(Activity hours, int row, int hour) {
        click(hours.findViewById(row));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheels sit in the first child of the dialog's content. The first WheelView found
        // depth-first is taken as the hour wheel.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        View hourWheel = find(wheels, WheelView.class);
        // Treats one item as a fifth of the wheel's height. For example, a height of 500 gives 100
        // per item, so hour 8 drags 800. Multiplying before dividing keeps integer precision.
        int dy = hour * hourWheel.getHeight() / 5;
        long t = SystemClock.uptimeMillis();
        hourWheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        hourWheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 300 - dy, 0));
        // A second move at the same point 990 ms later leaves no velocity at ACTION_UP, so the
        // wheel stops on the dragged item instead of flinging.
        hourWheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 300 - dy, 0));
        hourWheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1010, MotionEvent.ACTION_UP, 10, 300 - dy, 0));
        // Gives the wheel a second to settle on an item before confirming.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(find(wheels, TextView.class, "确定"));
    }

    private static View find(View root, Class<?> type, String... text) {
        // When text is given, a matching node must be a TextView, or the cast fails. The search is
        // depth-first and returns the first match.
        if (type.isInstance(root) && (text.length == 0 || text[0].equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View item(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Fails with the missing name rather than a NullPointerException in click.
        throw new AssertionError("no " + name);
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog or no tip view, so waitFor can poll it before a
        // dialog exists.
        TextView tip = dialog == null ? null : dialog.findViewById(R.id.tv_tip);
        return tip == null ? null : tip.getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
