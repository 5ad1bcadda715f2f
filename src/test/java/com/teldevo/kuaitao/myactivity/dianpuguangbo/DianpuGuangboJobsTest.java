package com.teldevo.kuaitao.myactivity.dianpuguangbo;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DianpuGuangboJobsTest extends ServerTestCase {

    @Test
    public void broadcastIsAddedThenEdited() {
        Row user = loginNewUser();
        DianpuGuangboListActivity activity = Robolectric.setupActivity(DianpuGuangboListActivity.class);
        // The empty layout shows once the first load has answered, so the row counted later comes
        // from the save and not from that load.
        waitFor(() -> activity.findViewById(R.id.null_data_layout).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.title_right_txt).performClick();
        write("本周水果八折");
        // The toast and the reloaded row are waited on together, since either can come first.
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()) && rows(activity) == 1);
        assertEquals("本周水果八折", rowText(activity, R.id.tv_content));
        assertEquals("已开启", rowText(activity, R.id.tv_status));
        // Each call to row() builds a fresh view from the adapter, so the click reaches the
        // listeners bound for the first item.
        row(activity).findViewById(R.id.tv_edit).performClick();
        assertEquals("本周水果八折", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_remarks)).getText().toString());
        write("本周水果七折");
        waitFor(() -> "本周水果七折".equals(rowText(activity, R.id.tv_content)));
        // An edit must change the existing record. The user still has exactly one broadcast, not a
        // second insert.
        assertEquals(1, server().table("broadcasts").where("uid", user.id()).size());
    }

    @Test
    public void broadcastIsSwitchedOffThenDeleted() {
        Row user = loginNewUser();
        server().table("broadcasts").insert("uid", user.id(), "broadcast_content", "新店开业", "status", "1");
        DianpuGuangboListActivity activity = Robolectric.setupActivity(DianpuGuangboListActivity.class);
        waitFor(() -> rows(activity) == 1);
        row(activity).findViewById(R.id.tv_switch).performClick();
        waitFor(() -> "已关闭".equals(rowText(activity, R.id.tv_status)));
        assertEquals("广播已关闭", ShadowToast.getTextOfLatestToast());
        // Once the broadcast is switched off, the switch offers the opposite action.
        assertEquals("开启", rowText(activity, R.id.tv_switch));
        row(activity).findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除这条广播吗？", ((TextView) confirm.findViewById(R.id.tv_tip)).getText().toString());
        confirm.findViewById(R.id.tv_ok).performClick();
        // Deleting the only row brings the empty layout back, and the broadcast is also gone from
        // the server.
        waitFor(() -> activity.findViewById(R.id.null_data_layout).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(server().table("broadcasts").first("uid", user.id()));
    }

    @Test
    public void emptyBroadcastIsNotSaved() {
        Row user = loginNewUser();
        DianpuGuangboListActivity activity = Robolectric.setupActivity(DianpuGuangboListActivity.class);
        activity.findViewById(R.id.title_right_txt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        write("");
        waitFor(() -> true);
        // An empty text must leave the dialog open and write nothing to the server.
        assertTrue(dialog.isShowing());
        assertNull(server().table("broadcasts").first("uid", user.id()));
    }

    /** Types the text into the broadcast dialog and confirms. */
    private static void write(String text) {
        // This always takes the latest dialog, so it must be called only after the add or edit
        // dialog has opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_remarks)).setText(text);
        dialog.findViewById(R.id.v_sure).performClick();
    }

    private static int rows(DianpuGuangboListActivity activity) {
        // This counts adapter items rather than drawn children, so it does not depend on the list
        // having been laid out.
        return ((ListView) activity.findViewById(R.id.listview_data_layout)).getAdapter().getCount();
    }

    /** The first row as the list draws it. */
    private static View row(DianpuGuangboListActivity activity) {
        ListView list = activity.findViewById(R.id.listview_data_layout);
        // A null convertView makes the adapter inflate a new row on every call instead of reusing
        // one.
        return list.getAdapter().getView(0, null, list);
    }

    private static String rowText(DianpuGuangboListActivity activity, int id) {
        return ((TextView) row(activity).findViewById(id)).getText().toString();
    }
}
