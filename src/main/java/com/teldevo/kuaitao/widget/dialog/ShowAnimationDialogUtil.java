package com.teldevo.kuaitao.widget.dialog;

import android.app.Activity;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.dialog.DialogOnClickListener;
import com.teldevo.kuaitao.dialog.ManagerAuthIdenExamplesDialog;
import com.teldevo.kuaitao.dialog.UserAlbumDialog;

/**
 * 带进出动画的对话框
 */
public class ShowAnimationDialogUtil {

    /**
     * 显示以layoutRes为内容、从底部滑出的选择框
     */
    public static PickDialog showDialog(Activity activity, int layoutRes) {
        // Shown at once; callers find its controls through getView() on the returned dialog.
        PickDialog dialog = new PickDialog(activity, layoutRes);
        dialog.show();
        return dialog;
    }

    /**
     * 相册 / 拍照选择框
     */
    public static UserAlbumDialog createUserAlbumDialog(Activity activity, DialogOnClickListener listener) {
        // Only built with the same animated style, not shown; the caller shows it.
        return new UserAlbumDialog(activity, listener, R.style.ShowAnimationDialog);
    }

    /**
     * 认证资料示例
     */
    public static ManagerAuthIdenExamplesDialog createManagerAuthIdenExamplesDialog(Activity activity) {
        return new ManagerAuthIdenExamplesDialog(activity, R.style.ShowAnimationDialog);
    }
}
