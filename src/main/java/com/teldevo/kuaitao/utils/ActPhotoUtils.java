package com.teldevo.kuaitao.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * 打开相册选图
 */
public class ActPhotoUtils {

    public static void openPic(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
