package com.teldevo.kuaitao.module.personcenter.activity;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teldevo.kuaitao.PhotoPicker;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.preference.UserController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class EditUserInfoJobsTest extends ServerTestCase {

    @Test
    public void editProfileSavesNameSignatureSexAndCity() {
        Row me = loginNewUser();
        ActEditUserInfo activity = open();
        ((EditText) activity.findViewById(R.id.personal_edit_name)).setText("新名字");
        ((EditText) activity.findViewById(R.id.signInfoET)).setText("天天向上");
        // The sex radio button and the city picker use click, which idles the looper so each
        // dialog exists before it is read.
        click(activity.findViewById(R.id.person_ManRbt));
        click(activity.findViewById(R.id.selectCityTV));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker goes province, city, district. For Shanghai the first two levels carry the
        // same name, and each click fills in the next level.
        for (String place : new String[]{"上海市", "上海市", "徐汇区"}) {
            click(item(picker.findViewById(R.id.llt_content), place));
        }
        click(activity.findViewById(R.id.tv_save));
        // The locally cached name changes only after the server has replied, so the test waits on
        // it before reading the row.
        waitFor(() -> "新名字".equals(UserController.getUname()));
        // The location is stored as the three picked names joined together.
        assertEquals("新名字|天天向上|上海市上海市徐汇区", me.str("uname") + "|" + me.str("intro") + "|" + me.str("location"));
    }

    @Test
    public void changingTheAccountNumberOnceAsksForConfirmation() {
        Row me = loginNewUser();
        ActEditUserInfo activity = open();
        click(activity.findViewById(R.id.tv_lianwo_number));
        Dialog number = ShadowDialog.getLatestDialog();
        ((EditText) number.findViewById(R.id.et_info)).setText("kuaitao2024");
        click(number.findViewById(R.id.tv_ok));
        // The new number is only sent on save, and only after the one-time confirmation below.
        click(activity.findViewById(R.id.tv_save));
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip);
        // The confirmation quotes the current number from UserController, not the one read from
        // the screen.
        assertEquals("只可以修改一次，确定将联我账号" + UserController.getLianwonumber() + "修改为kuaitao2024吗?",
                tip.getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(() -> "kuaitao2024".equals(me.str("lianwonumber")));
        waitFor(() -> "kuaitao2024".equals(UserController.getLianwonumber()));
    }

    @Test
    public void anAccountNumberOfDigitsOnlyIsRefused() {
        loginNewUser();
        ActEditUserInfo activity = open();
        String before = ((TextView) activity.findViewById(R.id.tv_lianwo_number)).getText().toString();
        click(activity.findViewById(R.id.tv_lianwo_number));
        Dialog number = ShadowDialog.getLatestDialog();
        ((EditText) number.findViewById(R.id.et_info)).setText("12345678");
        // A number made only of digits is rejected when the dialog is confirmed. A toast appears
        // and the label keeps its old text.
        click(number.findViewById(R.id.tv_ok));
        assertEquals("联我号不能全部是数字", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ((TextView) activity.findViewById(R.id.tv_lianwo_number)).getText().toString());
    }

    @Test
    public void newAvatarIsUploadedAndKept() throws Exception {
        Row me = loginNewUser();
        String before = me.str("avatar");
        ActEditUserInfo activity = open();
        PhotoPicker.pick(activity, R.id.main_UserIconIv);
        // The upload must change both the server row and the locally cached avatar, and they must
        // match.
        waitFor(() -> !me.str("avatar").equals(before) && me.str("avatar").equals(UserController.getAvatar()));
    }

    private static ActEditUserInfo open() {
        ActEditUserInfo activity = Robolectric.setupActivity(ActEditUserInfo.class);
        TextView name = activity.findViewById(R.id.personal_edit_name);
        // Returns only once the name field has been filled in, so tests start from the loaded
        // profile.
        waitFor(() -> name.getText().length() > 0);
        return activity;
    }

    private static View item(android.view.ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // A missing entry fails the test here instead of causing a null click later.
        throw new AssertionError("no " + name);
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted, such as opening a dialog, before the next step
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
