/*
 * Connects ChangeLoginPwdActivity's fields to views looked up by id and routes finish-button
 * clicks to its onViewClicked through a debouncing listener. The one-argument constructor searches
 * the activity's decor view. unbind clears the fields and the click listener, and a second unbind
 * throws IllegalStateException.
 */
package com.teldevo.kuaitao.module.settting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class ChangeLoginPwdActivity_ViewBinding implements Unbinder {
    private ChangeLoginPwdActivity target;
    /**
     * Kept only so unbind can remove the click listener installed on the button.
     */
    private View view2131296447;

    @UiThread
    public ChangeLoginPwdActivity_ViewBinding(ChangeLoginPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeLoginPwdActivity_ViewBinding(final ChangeLoginPwdActivity target, View source) {
        this.target = target;

        View view;
        target.editOldPsd = Utils.findRequiredViewAsType(source, R.id.edit_old_psd, "field 'editOldPsd'", EditText.class);
        target.editNewPsd = Utils.findRequiredViewAsType(source, R.id.edit_new_psd, "field 'editNewPsd'", EditText.class);
        target.editNewPsdAgain = Utils.findRequiredViewAsType(source, R.id.edit_new_psd_again, "field 'editNewPsdAgain'", EditText.class);
        // One lookup serves both the field and the click listener, so the layout must contain
        // btn_finish or findRequiredView throws.
        view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
        target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
        view2131296447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeLoginPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard above rejects any later call.
        this.target = null;

        target.editOldPsd = null;
        target.editNewPsd = null;
        target.editNewPsdAgain = null;
        target.btnFinish = null;

        view2131296447.setOnClickListener(null);
        view2131296447 = null;
    }
}
