package com.teldevo.kuaitao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test: surefire runs it only when named, -Dtest=AppStart). Starts the server stand-in
 * (ServerTestCase), launches the activity that the manifest marks MAIN/LAUNCHER with that intent, as Android does,
 * runs the main looper a little, prints the texts of the screen that shows (and of a dialog over it) and saves a
 * picture of it to app-start.png in the build directory.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends ServerTestCase {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage keeps the query to this app's launcher entries.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
        // The first entry is taken. If several match, the package manager's order decides; if none
        // match, get(0) throws.
        Intent launch = new Intent(main).setClassName(context, launchers.get(0).activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // Half a second of looper time runs work posted with shorter delays; anything later has
        // not happened when the screen is printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        System.out.println("server stand-in: " + server().baseUrl());
        System.out.println("launched: " + launch.getComponent().getClassName());
        View root = activity.getWindow().getDecorView();
        System.out.print(texts(root, new StringBuilder()));
        // The qualifiers fix the size: 360x640 dp at xhdpi (2x) gives about a 720x1280 px picture.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            System.out.print("dialog:\n" + texts(dialogRoot, new StringBuilder()));
            // 0x99 alpha darkens the screen by about 60% under the dialog.
            canvas.drawColor(Color.argb(0x99, 0, 0, 0));
            // Centres the dialog by half the size difference. For example, a 600 px wide dialog on
            // a 720 px screen sits 60 px in.
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        // Five parents up from the class file: kuaitao, teldevo, com, the test classes folder,
        // then the build directory. Moving this class to another package changes the depth.
        File png = new File(new File(AppStart.class.getResource("AppStart.class").toURI())
                .getParentFile().getParentFile().getParentFile().getParentFile().getParentFile(), "app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png);
    }

    /**
     * Hidden and gone subtrees are skipped whole. An empty EditText prints its hint in brackets.
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                out.append("  ").append(text.getText()).append('\n');
            } else if (view instanceof EditText && text.getHint() != null) {
                out.append("  [").append(text.getHint()).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
