/*
 * Hands every runtime permission result to XPermissionUtils after AppCompatActivity's own
 * handling, so subclasses such as BaseActivity need not override onRequestPermissionsResult to
 * route results there.
 */
package com.teldevo.kuaitao.base.activity;

import android.support.v7.app.AppCompatActivity;

import com.teldevo.kuaitao.utils.permission.XPermissionUtils;

public class BasePermissionActivity extends AppCompatActivity {
    public static final String TAG = BasePermissionActivity.class.getSimpleName();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        XPermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
