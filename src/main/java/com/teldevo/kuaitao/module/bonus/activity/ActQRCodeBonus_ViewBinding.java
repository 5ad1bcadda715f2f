/*
 * Binds the QR-code bonus screen's view fields to views found under a root view, and sends clicks
 * on the save and close views to the screen's one click handler. The constructor looks up each
 * required view and casts it into its field. It keeps the two clickable views in their own fields
 * so unbind can detach their listeners later. unbind clears every field and listener, and it may
 * run only once.
 */
package com.teldevo.kuaitao.module.bonus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class ActQRCodeBonus_ViewBinding implements Unbinder {
    private ActQRCodeBonus target;
    /**
     * Holds the close view, taken from R.id.v_close, so unbind can remove its click listener; the
     * field below does the same for the save view.
     */
    private View view2131297857;
    private View view2131297889;

    public ActQRCodeBonus_ViewBinding(ActQRCodeBonus target) {
        // Uses the window's decor view as the search root, so lookups cover the whole activity
        // window; the layout must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ActQRCodeBonus_ViewBinding(final ActQRCodeBonus target, View source) {
        this.target = target;

        View view;
        target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
        target.rlt_content = Utils.findRequiredViewAsType(source, R.id.rlt_content, "field 'rlt_content'", RelativeLayout.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        // The view is looked up once, cast into the field and kept for unbind; save and close both
        // call onViewClicked, which must tell them apart by the view's id.
        view = Utils.findRequiredView(source, R.id.v_save, "field 'v_save' and method 'onViewClicked'");
        target.v_save = Utils.castView(view, R.id.v_save, "field 'v_save'", TextView.class);
        view2131297889 = view;
        // The debouncing listener filters out rapid repeated taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_close, "field 'v_close' and method 'onViewClicked'");
        target.v_close = Utils.castView(view, R.id.v_close, "field 'v_close'", ImageView.class);
        view2131297857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.tv_red_envelop_money = Utils.findRequiredViewAsType(source, R.id.tv_red_envelop_money, "field 'tv_red_envelop_money'", TextView.class);
        target.mLlQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qr_code, "field 'mLlQrCode'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActQRCodeBonus target = this.target;
        // Clearing target first makes unbind single-use: a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_qrcode = null;
        target.rlt_content = null;
        target.tv_nickname = null;
        target.v_save = null;
        target.v_close = null;
        target.iv_logo = null;
        target.tv_red_envelop_money = null;
        target.mLlQrCode = null;

        // Detaching the listeners drops the anonymous listeners that capture target, so the views
        // stop holding the activity.
        view2131297889.setOnClickListener(null);
        view2131297889 = null;
        view2131297857.setOnClickListener(null);
        view2131297857 = null;
    }
}
