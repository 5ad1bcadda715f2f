/*
 * Wires PocketmoneyStateFragment to its layout. The constructor finds each view by id, casts it
 * and assigns the fragment's package-visible fields. For the six amount tiles, the charge button
 * and the touch container, it also installs a debouncing click listener that forwards to
 * onViewClicked. Those clickable views are kept in their own fields so unbind can detach the
 * listeners after clearing the fragment's references. A missing id or a wrong view type throws
 * during construction, and unbind may run only once.
 */
package com.teldevo.kuaitao.module.wallet.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldevo.kuaitao.R;

public class PocketmoneyStateFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; it also serves as the flag that rejects a second unbind.
     */
    private PocketmoneyStateFragment target;

    /**
     * Kept apart from the fragment's fields because unbind nulls those first and still needs these
     * views to remove their listeners.
     */
    private View lltOneView;
    private View lltTwoView;
    private View lltThreeView;
    private View lltFourView;
    private View lltFiveView;
    private View lltSixView;
    private View chargeBTView;
    private View lltTouchView;

    public PocketmoneyStateFragment_ViewBinding(final PocketmoneyStateFragment target, View source) {
        this.target = target;

        // The description string names the field in the exception thrown when the id is absent or
        // the view is not a TextView.
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvOneDesc = Utils.findRequiredViewAsType(source, R.id.tv_one_desc, "field 'tvOneDesc'", TextView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.tvTwoDesc = Utils.findRequiredViewAsType(source, R.id.tv_two_desc, "field 'tvTwoDesc'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        target.tvThreeDesc = Utils.findRequiredViewAsType(source, R.id.tv_three_desc, "field 'tvThreeDesc'", TextView.class);
        target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
        target.tvFourDesc = Utils.findRequiredViewAsType(source, R.id.tv_four_desc, "field 'tvFourDesc'", TextView.class);
        target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
        target.tvFiveDesc = Utils.findRequiredViewAsType(source, R.id.tv_five_desc, "field 'tvFiveDesc'", TextView.class);
        target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
        target.tvSixDesc = Utils.findRequiredViewAsType(source, R.id.tv_six_desc, "field 'tvSixDesc'", TextView.class);
        // Reused for each clickable view: it is found once, cast into the fragment field,
        // remembered in its own field and given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.llt_one, "field 'lltOne' and method 'onViewClicked'");
        target.lltOne = Utils.castView(view, R.id.llt_one, "field 'lltOne'", LinearLayout.class);
        lltOneView = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a quick double tap opens one pay dialog, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // clickedView is the tile itself, so onViewClicked reads both its id and its tag
                // from it.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.llt_two, "field 'lltTwo' and method 'onViewClicked'");
        target.lltTwo = Utils.castView(view, R.id.llt_two, "field 'lltTwo'", LinearLayout.class);
        lltTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.llt_three, "field 'lltThree' and method 'onViewClicked'");
        target.lltThree = Utils.castView(view, R.id.llt_three, "field 'lltThree'", LinearLayout.class);
        lltThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.llt_four, "field 'lltFour' and method 'onViewClicked'");
        target.lltFour = Utils.castView(view, R.id.llt_four, "field 'lltFour'", LinearLayout.class);
        lltFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.llt_five, "field 'lltFive' and method 'onViewClicked'");
        target.lltFive = Utils.castView(view, R.id.llt_five, "field 'lltFive'", LinearLayout.class);
        lltFiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.llt_six, "field 'lltSix' and method 'onViewClicked'");
        target.lltSix = Utils.castView(view, R.id.llt_six, "field 'lltSix'", LinearLayout.class);
        lltSixView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Found without a type cast, since the fragment only toggles their visibility.
        target.pocketInclude = Utils.findRequiredView(source, R.id.pocket_include, "field 'pocketInclude'");
        target.include_currency = Utils.findRequiredView(source, R.id.include_currency, "field 'include_currency'");
        target.mRechargeMoneyTv = Utils.findRequiredViewAsType(source, R.id.recharge_money_Tves, "field 'mRechargeMoneyTv'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvHintBalance = Utils.findRequiredViewAsType(source, R.id.tv_hint_balance, "field 'tvHintBalance'", TextView.class);
        target.inputMoneyET = Utils.findRequiredViewAsType(source, R.id.inputMoneyET, "field 'inputMoneyET'", EditText.class);
        // The charge button routes through the same onViewClicked, which branches on R.id.chargeBT
        // to read the typed amount.
        view = Utils.findRequiredView(source, R.id.chargeBT, "field 'chargeBT' and method 'onViewClicked'");
        target.chargeBT = Utils.castView(view, R.id.chargeBT, "field 'chargeBT'", TextView.class);
        chargeBTView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Binds the container that setTouchEvent makes focusable to pull focus away from the
        // amount field.
        view = Utils.findRequiredView(source, R.id.llt_touch, "field 'lltTouch' and method 'onViewClicked'");
        target.lltTouch = Utils.castView(view, R.id.llt_touch, "field 'lltTouch'", LinearLayout.class);
        lltTouchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Must be bound before the fragment's initView runs, since initView resizes this hint at
        // once.
        target.tv_input_money_hint = Utils.findRequiredViewAsType(source, R.id.tv_input_money_hint, "field 'tv_input_money_hint'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local and nulls the field first, so the check above throws on
        // any later call.
        PocketmoneyStateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the fragment's hold on the view tree once the view is torn
        // down.
        target.tvOne = null;
        target.tvOneDesc = null;
        target.tvTwo = null;
        target.tvTwoDesc = null;
        target.tvThree = null;
        target.tvThreeDesc = null;
        target.tvFour = null;
        target.tvFourDesc = null;
        target.tvFive = null;
        target.tvFiveDesc = null;
        target.tvSix = null;
        target.tvSixDesc = null;
        target.lltOne = null;
        target.lltTwo = null;
        target.lltThree = null;
        target.lltFour = null;
        target.lltFive = null;
        target.lltSix = null;
        target.pocketInclude = null;
        target.include_currency = null;
        target.mRechargeMoneyTv = null;
        target.tvHint = null;
        target.tvHintBalance = null;
        target.inputMoneyET = null;
        target.chargeBT = null;
        target.lltTouch = null;
        target.tv_input_money_hint = null;

        // Each listener captures the fragment, so removing it releases that reference as well as
        // the view.
        lltOneView.setOnClickListener(null);
        lltOneView = null;
        lltTwoView.setOnClickListener(null);
        lltTwoView = null;
        lltThreeView.setOnClickListener(null);
        lltThreeView = null;
        lltFourView.setOnClickListener(null);
        lltFourView = null;
        lltFiveView.setOnClickListener(null);
        lltFiveView = null;
        lltSixView.setOnClickListener(null);
        lltSixView = null;
        chargeBTView.setOnClickListener(null);
        chargeBTView = null;
        lltTouchView.setOnClickListener(null);
        lltTouchView = null;
    }
}
