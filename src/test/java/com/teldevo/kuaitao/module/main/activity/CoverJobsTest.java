package com.teldevo.kuaitao.module.main.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.ServerTestCase;
import com.teldevo.kuaitao.module.main.adapter.RedEnvelopeCoverAdapter;
import com.teldevo.kuaitao.mydialog.SelectRedEnvelopeAlbumDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Switching covers on, the cover editor (choose, upload, delete) and the cover library. */
public class CoverJobsTest extends ServerTestCase {

    /**
     * Opening covers is judged by three results: the toast, the started editor, and the server's
     * cover_open value turning to "1".
     */
    @Test
    public void switchingCoversOnOpensCoverEditor() {
        Row me = loginNewUser();
        OppenRedEnvelopeCoverActivity open = Robolectric.buildActivity(OppenRedEnvelopeCoverActivity.class).setup().get();
        open.findViewById(R.id.tv_open_red_envelope_cover).performClick();
        // The screen finishes only after the server has answered, so reading the toast before this
        // would find nothing.
        waitFor(open::isFinishing);
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        assertEquals(RedEnvelopeCoverActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", me.str("cover_open"));
    }

    @Test
    public void libraryCoverChosenInLibraryBecomesTheCoverInUse() {
        Row me = loginNewUser();
        // The user already has covers switched on, so this test starts in the editor.
        me.set("cover_open", "1");
        RedEnvelopeCoverActivity editor = startEditor().get();
        // Saving before any cover is chosen is refused with a tip, and the editor stays open.
        editor.findViewById(R.id.title_right_txt_02).performClick();
        assertEquals("请选择封面", tip());
        Intent toLibrary = chooseInSheet(editor, R.id.tv_lib);
        ActivityController<RedEnvelopeLibActivity> lib = Robolectric.buildActivity(RedEnvelopeLibActivity.class, toLibrary).setup();
        lib.get().findViewById(R.id.title_right_txt_02).performClick();
        assertEquals("请先选择封面", tip());
        GridView[] grid = new GridView[1];
        // The grid is looked up inside the wait because it appears only after the library's first
        // answer. The child count is checked so that index 1 exists.
        waitFor(() -> (grid[0] = lib.get().findViewById(R.id.redenvelope_lib_gridview_data_layout)) != null
                && grid[0].getChildCount() > 1);
        grid[0].getChildAt(1).findViewById(R.id.iv_img).performClick();
        lib.get().findViewById(R.id.title_right_txt_02).performClick();
        // The library's result goes back to the editor by hand, with the same intent that started
        // the library.
        Intent chosen = shadowOf(lib.get()).getResultIntent();
        shadowOf(editor).receiveResult(toLibrary, Activity.RESULT_OK, chosen);
        editor.findViewById(R.id.title_right_txt_02).performClick();
        waitFor(editor::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The server's row holds exactly the id and photo carried in the library's result extras.
        assertEquals(chosen.getStringExtra("default_id"), me.str("cover_id"));
        assertEquals(chosen.getStringExtra("default_photo"), me.str("cover_photo"));
    }

    @Test
    public void pictureCoverNeedsCertificationThenMembership() {
        Row me = loginNewUser();
        ActivityController<RedEnvelopeCoverActivity> first = startEditor();
        chooseInSheet(first.get(), R.id.layout_select_img);
        assertEquals("你还没有认证，请先进行认证", tip());
        // Certification is read when the editor starts, so the first editor is destroyed and a new
        // one is started after the status change.
        first.pause().stop().destroy();
        // With audit_status 3, the certification tip gives way to the membership tip.
        me.set("audit_status", 3);
        chooseInSheet(startEditor().get(), R.id.layout_select_img);
        assertEquals("你还没有开通会员，请先开通", tip());
    }

    @Test
    public void memberUploadsPictureAsCoverAndDeletesIt() {
        Row me = loginNewUser();
        // The user is certified and a member, so the picture entry goes to the gallery instead of
        // a tip.
        me.set("audit_status", 3).set("statusvip", 1);
        RedEnvelopeCoverActivity editor = startEditor().get();
        RecyclerView slots = editor.findViewById(R.id.rc_red_envelope_cover);
        // Slot 0 is selected first. The upload and the delete act on it, and it matches the server
        // row whose sort is "1".
        slots.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent gallery = chooseInSheet(editor, R.id.layout_select_img);
        Uri picked = Uri.parse("content://media/external/images/media/1");
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        // The crop intent names the address where the editor expects the cropped picture.
        Intent crop = shadowOf(editor).getNextStartedActivity();
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The bytes must be registered before the crop result arrives, or the upload has nothing
        // to read.
        leavePicture(cropped);
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        RedEnvelopeCoverAdapter adapter = (RedEnvelopeCoverAdapter) slots.getAdapter();
        // The photo turns non-empty only once the upload has answered.
        waitFor(() -> !adapter.getData().get(0).getDefault_photo().isEmpty());
        Row slot = server().table("covers").where(c -> c.integer("uid") == me.id() && "1".equals(c.str("sort"))).get(0);
        assertEquals(adapter.getData().get(0).getDefault_photo(), slot.str("photo"));
        chooseInSheet(editor, R.id.tv_delete);
        waitFor(() -> adapter.getData().get(0).getDefault_photo().isEmpty());
        // The slot row fetched above is read again. After a delete its photo is the empty string,
        // not null.
        assertEquals("", slot.str("photo"));
    }

    private static ActivityController<RedEnvelopeCoverActivity> startEditor() {
        // The permission is granted before setup, so starting the screen does not stop at a
        // permission request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<RedEnvelopeCoverActivity> editor = Robolectric.buildActivity(RedEnvelopeCoverActivity.class).setup();
        RecyclerView slots = editor.get().findViewById(R.id.rc_red_envelope_cover);
        // Once loaded, the editor always shows three slots. Callers rely on the adapter being
        // filled before they touch a slot.
        waitFor(() -> slots.getAdapter().getItemCount() == 3);
        return editor;
    }

    /**
     * Opens the cover sheet (设置封面; tapped again while the certification state is still loading), taps one of
     * its entries and returns what the screen then starts.
     */
    private static Intent chooseInSheet(RedEnvelopeCoverActivity editor, int entry) {
        waitFor(() -> {
            editor.findViewById(R.id.flv_red_envelope_cover_set).performClick();
            return ShadowDialog.getLatestDialog() instanceof SelectRedEnvelopeAlbumDialog;
        });
        Dialog sheet = ShadowDialog.getLatestDialog();
        // An entry the sheet hides fails here instead of being clicked while invisible.
        assertTrue(sheet.findViewById(entry).isShown());
        sheet.findViewById(entry).performClick();
        // This wait passes at once. It is used only to give the tap's queued work a turn before
        // the started intent is read.
        waitFor(() -> true);
        return shadowOf(editor).getNextStartedActivity();
    }

    /** What the crop screen leaves at its output address: a picture. */
    private static void leavePicture(Uri uri) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // This is a 60 by 90 PNG, enough for the upload to have a real image.
        Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The supplier returns a new stream on each call, so the picture can be read more than
        // once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
    }

    private static String tip() {
        // The tip can appear after a server answer, so this waits until the latest dialog has a
        // tv_tip view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip)).getText().toString();
    }
}
