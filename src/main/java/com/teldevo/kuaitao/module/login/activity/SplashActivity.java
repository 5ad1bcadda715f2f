/*
 * Launch gate that asks for a fixed set of runtime permissions, then routes to MainActivity or
 * LoginActivity by login state. PermissionUtils reports each check through three callbacks: all
 * granted, some denied, or denied with "don't ask again". The two request codes tell the
 * permission-result callback apart from the return from app settings, and returning from settings
 * starts the whole check again. Cancelling either dialog still moves on to toNext without the
 * permissions.
 */
package com.teldevo.kuaitao.module.login.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.mydialog.TipDialog;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.PermissionUtils;

public class SplashActivity extends BaseActivity {

    TextView textView;



    /**
     * Every check and request uses this same array, so results always refer to the same set of
     * permissions.
     */
    private final String[] permissionArray = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS};

    public static final int REQUEST_MULTIPLE_PERMISSION = 10;
    public static final int REQUEST_SET_PERMISSION = 20;

    /**
     * Concatenated into the app-settings prompt in showToAppSettingDialog.
     */
    private final String permissionName="<br/><br/>存储(用于缓存数据等)<br/>相机(用于修改头像等)<br/>位置(用于附近红包)<br/>电话(用于联系客服)<br/>通讯录(用于好友分享)<br/><br/>";




    public static void start(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.act_splash);
        ButterKnife.bind(this);



        textView.getPaint().setFakeBoldText(true);

        fullScreenStatusBarTransparent(true);

        // Runs on every creation, and also again from onActivityResult after the user returns from
        // app settings.
        requestMorePermissions();
    }

    private void requestMorePermissions() {
        PermissionUtils.checkMorePermissions(this, permissionArray, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                toNext();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showNeedRequestDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // On the first check, a "don't ask again" result still issues a normal request,
                // and the settings dialog appears only if the request result reports the same
                // state.
                PermissionUtils.requestMorePermissions(SplashActivity.this, permissionArray, REQUEST_MULTIPLE_PERMISSION);
            }
        });
    }


    private void showNeedRequestDialog() {
        TipDialog tipDialog = new TipDialog(this, new TipDialog.TipInterface() {
            @Override
            public void okClick() {
                PermissionUtils.requestMorePermissions(SplashActivity.this, permissionArray, REQUEST_MULTIPLE_PERMISSION);
            }

            @Override
            public void cancelClick() {
                toNext();
            }
        });
        // Not cancelable, so the dialog can only be left through ok, which requests again, or
        // cancel, which continues without the permissions.
        tipDialog.setCancelable(false);
        tipDialog.setTip("你没有授予相关权限，进入设置？").show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_MULTIPLE_PERMISSION) {
            PermissionUtils.onRequestMorePermissionsResult(this, permissionArray, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    toNext();
                }

                @Override
                public void onUserHasAlreadyTurnedDown(String... permission) {
                    showNeedRequestDialog();
                }

                @Override
                public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                    // Once the system will no longer show its prompt, the only way to grant the
                    // permissions is through the app's settings page.
                    showToAppSettingDialog();
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SET_PERMISSION) {
            requestMorePermissions();
        }
    }


    private void showToAppSettingDialog() {
        TipDialog tipDialog = new TipDialog(this, new TipDialog.TipInterface() {
            @Override
            public void okClick() {
                // REQUEST_SET_PERMISSION comes back through onActivityResult, which runs the check
                // again.
                PermissionUtils.toAppSetting(SplashActivity.this, REQUEST_SET_PERMISSION);
            }

            @Override
            public void cancelClick() {
                toNext();
            }
        });
        tipDialog.setCancelable(false);
        tipDialog.setTip("软件需要"+permissionName+"等权限，是否去开启相关权限？").setGravity(Gravity.LEFT).show();
    }

    private void toExit() {
        showToast("你没有授予相关权限，应用已退出");
        finish();
    }

    private void toNext() {
        // A logged-in user goes to MainActivity on the next message-loop pass (0 ms delay), and
        // everyone else sees the splash for 1000 ms before LoginActivity.
        if (UserController.isLogin()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MainActivity.start(SplashActivity.this);
                    finish();
                }
            }, 0);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LoginActivity.start(SplashActivity.this);
                    finish();
                }
            }, 1000);
        }
    }

}
