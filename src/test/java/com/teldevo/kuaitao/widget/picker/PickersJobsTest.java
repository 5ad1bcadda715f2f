package com.teldevo.kuaitao.widget.picker;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.module.login.activity.PersonalInfoActivity;
import com.teldevo.kuaitao.utils.TimeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * X7 the wheel pickers of the new-user profile: AddressPickTask (provinces, cities and counties of assets City.txt)
 * and DatePicker (the birthday opens on today). SelectCityDialog runs in EditUserInfoJobsTest, AddressJobsTest, ShopSettingJobsTest and
 * CertificationJobsTest (two tiers); OptionPicker in SendCouponJobsTest and ShopSettingJobsTest.
 */
public class PickersJobsTest extends ServerTestCase {

    @Test
    public void addressAndBirthdayArePickedOnTheWheels() throws Exception {
        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class,
                new Intent().putExtra("phone", "13900000001").putExtra("code", "1234")).setup().get();
        profile.findViewById(R.id.personal_LocationRl).performClick();
        // The wheels fill only after City.txt is read, so the test waits until all three exist.
        waitFor(() -> wheels(ShadowDialog.getLatestDialog()).size() == 3);
        Dialog address = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = wheels(address);
        assertEquals("北京市 北京市 东城区", wheels.get(0).getSelectedItem() + " " + wheels.get(1).getSelectedItem()
                + " " + wheels.get(2).getSelectedItem());
        // The first wheel holds the 31 top-level entries of City.txt.
        assertEquals(31, wheels.get(0).getItems().size());
        spin(wheels.get(0), "广东省");
        spin(wheels.get(1), "深圳市");
        spin(wheels.get(2), "南山区");
        confirm(address);
        assertEquals("广东省/深圳市/南山区", ((TextView) profile.findViewById(R.id.personal_CityTv)).getText().toString());

        profile.findViewById(R.id.personal_BirthdayRl).performClick();
        // Confirming the untouched birthday wheels yields today.
        confirm(ShadowDialog.getLatestDialog());
        // Month and day are zero-padded, so month 3 and day 7 read -03-07.
        assertEquals(String.format("%d-%02d-%02d", TimeUtils.getCurrenYear(), TimeUtils.getCurrenMonth(), TimeUtils.getCurrenDay()),
                ((TextView) profile.findViewById(R.id.personal_BirthdayTv)).getText().toString());
    }

    /** Drags the wheel by a finger until the item stands in the middle, and lets it settle. */
    private static void spin(WheelView wheel, String item) throws Exception {
        // The item height is read from the private field, so renaming that field breaks this
        // helper.
        Field height = WheelView.class.getDeclaredField("mItemHeight");
        height.setAccessible(true);
        // The distance is the index difference times the item height. At 40 px per item, moving
        // from index 0 to 18 drags 720 px.
        float distance = (wheel.getItems().indexOf(item) - wheel.getSelectedIndex()) * height.getInt(wheel);
        // The finger goes down at the distance and moves up to 0, which scrolls the wheel forward
        // by that many items.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, distance, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 0, 0, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 0, 0, 0));
        // A second of main-looper time lets the wheel settle on an item before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(item, wheel.getSelectedItem());
    }

    private static void confirm(Dialog picker) {
        find(picker.getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<WheelView> wheels(Dialog picker) {
        List<WheelView> found = new ArrayList<>();
        // A missing dialog gives an empty list, so the wheels can be polled before the picker has
        // opened.
        if (picker != null) {
            collect(picker.getWindow().getDecorView(), found);
        }
        return found;
    }

    private static void collect(View view, List<WheelView> found) {
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        }
        // The loop runs only for view groups, so leaf views end the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /**
     * This is a depth-first search that returns the first view whose text matches exactly, or null
     * if none does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
