package com.teldevo.kuaitao;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/**
 * Takes a picture for the screens that pick one through SelectImageDialog: taps the view that opens the dialog,
 * chooses the gallery, and answers the gallery and the crop screen as those apps would (a 400x200 picture).
 */
public final class PhotoPicker {

    private PhotoPicker() {
    }

    public static void pick(Activity activity, int viewId) throws Exception {
        activity.findViewById(viewId).performClick();
        // The dialog must be showing before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_pit).performClick();
        // The gallery request is started by a posted step, so the looper runs before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity screen = shadowOf(activity);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // The gallery's answer is a file uri of a picture in the cache folder.
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", picture);
        // The first started-for-result activity is the gallery. Answering it makes the screen
        // start the crop, which the next call consumes, so the order matters.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The screen reads the crop from the uri it asked for, so the picture is written there.
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", out);
        }
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
    }
}
