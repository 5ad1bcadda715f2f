package com.teldevo.kuaitao.module.settting.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.bean.AddressListResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressJobsTest extends ServerTestCase {

    @Test
    public void addressListShowsTheEmptyViewThenTheSavedAddressAndOpensTheEditor() {
        Row user = loginNewUser();
        ActivityController<MyAddressListActivity> controller = Robolectric.buildActivity(MyAddressListActivity.class).setup();
        MyAddressListActivity list = controller.get();
        // A new user has no addresses, so the empty view must appear first.
        waitFor(() -> list.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        server().table("addresses").insert("uid", user.id(), "name", "张三", "phone", "13800000000",
                "location", "广东省广州市天河区", "address", "体育西路1号");
        // The row is written straight into the server, so only the reload on resume can show it.
        controller.pause().resume();
        RecyclerView rows = list.findViewById(R.id.rcv_address_list);
        waitFor(() -> rows.getChildCount() == 1);
        // The list shows the location and the street address joined together.
        assertEquals("广东省广州市天河区体育西路1号", text(rows.getChildAt(0), R.id.tv_address));
        click(rows.getChildAt(0).findViewById(R.id.tv_to_edit));
        Intent edit = shadowOf(list).getNextStartedActivity();
        // Mode 0 opens the editor on an existing address and mode 1 adds one. The default of 1
        // makes a passing 0 prove the extra was set.
        assertEquals(0, edit.getIntExtra("mode", 1));
        assertEquals("张三", ((AddressListResp.AddressBean) edit.getSerializableExtra("address")).getName());
    }

    @Test
    public void addAddressWithTheCityPickerSavesIt() {
        Row user = loginNewUser();
        ActEditAddress activity = open(1, null);
        type(activity, R.id.et_name, "李四");
        type(activity, R.id.et_phone, "13900000001");
        type(activity, R.id.et_address, "中山路8号");
        click(activity.findViewById(R.id.tv_location));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Three levels must be picked, province then city then district, and each click fills in
        // the next level.
        for (String place : new String[]{"新疆维吾尔自治区", "乌鲁木齐市", "天山区"}) {
            click(item(picker.findViewById(R.id.llt_content), place));
        }
        click(activity.findViewById(R.id.btn_save));
        waitFor(activity::isFinishing);
        Row saved = server().table("addresses").first("uid", user.id());
        assertEquals("李四|13900000001|新疆维吾尔自治区乌鲁木齐市天山区|中山路8号", saved.str("name") + "|" + saved.str("phone")
                + "|" + saved.str("location") + "|" + saved.str("address"));
    }

    @Test
    public void addAddressWithoutAnAreaAsksForIt() {
        loginNewUser();
        ActEditAddress activity = open(1, null);
        type(activity, R.id.et_name, "李四");
        type(activity, R.id.et_phone, "13900000001");
        click(activity.findViewById(R.id.btn_save));
        // Saving without an area is refused before any request is made, so no wait is needed.
        assertEquals("请选择所在地区", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_tip));
    }

    @Test
    public void editAddressSavesTheChangedFields() {
        Row address = addressOf(loginNewUser());
        ActEditAddress activity = open(0, address);
        type(activity, R.id.et_name, "王五");
        click(activity.findViewById(R.id.btn_save));
        waitFor(activity::isFinishing);
        assertEquals("王五", address.str("name"));
        // The phone was not typed over, so it must be sent back unchanged along with the new name.
        assertEquals("13800000000", address.str("phone"));
    }

    @Test
    public void deleteAddressAfterConfirmRemovesIt() {
        Row user = loginNewUser();
        ActEditAddress activity = open(0, addressOf(user));
        // The right-hand title button is the delete action, and it asks for confirmation first.
        click(activity.getRightTextView01());
        assertEquals("确定删除该地址吗？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_tip));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(activity::isFinishing);
        assertTrue(server().table("addresses").where("uid", user.id()).isEmpty());
    }

    private static Row addressOf(Row user) {
        return server().table("addresses").insert("uid", user.id(), "name", "张三", "phone", "13800000000",
                "location", "北京市北京市东城区", "address", "长安街1号");
    }

    private static ActEditAddress open(int mode, Row address) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActEditAddress.class).putExtra("mode", mode);
        if (address != null) {
            Gson gson = new Gson();
            // Gson copies the row's fields by name into the AddressBean the editor expects.
            JsonObject json = gson.toJsonTree(address).getAsJsonObject();
            // aid is set explicitly from the row id, as a String.
            json.addProperty("aid", String.valueOf(address.id()));
            intent.putExtra("address", gson.fromJson(json, AddressListResp.AddressBean.class));
        }
        return Robolectric.buildActivity(ActEditAddress.class, intent).setup().get();
    }

    private static View item(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no " + name);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
