/*
 * Binds the views of a wallet fragment's layout to fields of SourceCurrencyStateFragment and wires
 * fourteen clickable views to its single onViewClicked handler, using ButterKnife's Unbinder
 * contract. The constructor looks up every view by resource id inside the given root view, assigns
 * it to the matching field on the fragment, and attaches debounced click listeners to the
 * clickable ones while keeping those views in its own fields. unbind() reverses this: it nulls
 * every field it assigned on the fragment, then removes each listener it attached. The two calls
 * must run in that order, each at most once per instance.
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

/**
 * Holds the fragment and the clickable views only between construction and unbind(); after
 * unbind() it holds no view or fragment reference.
 */
public class SourceCurrencyStateFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value marks the binding as already
   * released, which is what makes a second unbind() throw.
   */
  private SourceCurrencyStateFragment target;

  /**
   * Each of the fourteen ClickView fields keeps the untyped view that received a listener, so
   * unbind() can detach that exact listener later without looking the view up again.
   */
  private View lltOneClickView;

  private View lltTwoClickView;

  private View lltThreeClickView;

  private View lltFourClickView;

  private View lltFiveClickView;

  private View lltSixClickView;

  /**
   * The six Preferential click views match the six plain ones above one for one, bound to the
   * llt_include_preferential_* ids instead of llt_include_*.
   */
  private View lltOnePreferentialClickView;

  private View lltTwoPreferentialClickView;

  private View lltThreePreferentialClickView;

  private View lltFourPreferentialClickView;

  private View lltFivePreferentialClickView;

  private View lltSixPreferentialClickView;

  /**
   * Kept apart from the tile rows because chargeBT is bound as a TextView rather than a
   * LinearLayout, but it is released the same way.
   */
  private View chargeBTClickView;

  private View lltTouchClickView;

  /**
   * Looks up views in a fixed order and throws IllegalStateException at the first required id that
   * is missing or has the wrong type. Fields assigned and listeners attached before that point
   * stay in place, and since the constructor never returns, no Unbinder exists to release them.
   */
  public SourceCurrencyStateFragment_ViewBinding(final SourceCurrencyStateFragment target,
      View source) {
    // Stored first so unbind() can reach the same fragment; the anonymous listeners below capture
    // the final parameter, not this field.
    this.target = target;

    // Scratch reference reused for every clickable lookup, holding the untyped view long enough to
    // cast it into the fragment field and also keep it in the matching ClickView field.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step; the quoted text names the
    // field so a failure message points at which binding broke.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_include_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_include_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_include_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_include_four, "field 'tvFour'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_include_five, "field 'tvFive'", TextView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_include_six, "field 'tvSix'", TextView.class);
    // Each row has a number text, a description text and, further down, a preferential variant;
    // all six rows repeat the same id pattern with only the ordinal changing.
    target.tvOneDesc = Utils.findRequiredViewAsType(source, R.id.tv_include_one_desc, "field 'tvOneDesc'", TextView.class);
    target.tvTwoDesc = Utils.findRequiredViewAsType(source, R.id.tv_include_two_desc, "field 'tvTwoDesc'", TextView.class);
    target.tvThreeDesc = Utils.findRequiredViewAsType(source, R.id.tv_include_three_desc, "field 'tvThreeDesc'", TextView.class);
    target.tvFourDesc = Utils.findRequiredViewAsType(source, R.id.tv_include_four_desc, "field 'tvFourDesc'", TextView.class);
    target.tvFiveDesc = Utils.findRequiredViewAsType(source, R.id.tv_include_five_desc, "field 'tvFiveDesc'", TextView.class);
    target.tvSixDesc = Utils.findRequiredViewAsType(source, R.id.tv_include_six_desc, "field 'tvSixDesc'", TextView.class);
    target.tvOnePreferentialDesc = Utils.findRequiredViewAsType(source, R.id.tv_include_preferential_one_desc, "field 'tvOnePreferentialDesc'", TextView.class);
    target.tvTwoPreferentialDesc = Utils.findRequiredViewAsType(source, R.id.tv_include_preferential_two_desc, "field 'tvTwoPreferentialDesc'", TextView.class);
    target.tvThreePreferentialDesc = Utils.findRequiredViewAsType(source, R.id.tv_include_preferential_three_desc, "field 'tvThreePreferentialDesc'", TextView.class);
    target.tvFourPreferentialDesc = Utils.findRequiredViewAsType(source, R.id.tv_include_preferential_four_desc, "field 'tvFourPreferentialDesc'", TextView.class);
    target.tvFivePreferentialDesc = Utils.findRequiredViewAsType(source, R.id.tv_include_preferential_five_desc, "field 'tvFivePreferentialDesc'", TextView.class);
    target.tvSixPreferentialDesc = Utils.findRequiredViewAsType(source, R.id.tv_include_preferential_six_desc, "field 'tvSixPreferentialDesc'", TextView.class);
    // The Cyb texts are bound like the others; their content is set by the fragment, not here.
    target.tvOneCyb = Utils.findRequiredViewAsType(source, R.id.tv_include_one_cyb, "field 'tvOneCyb'", TextView.class);
    target.tvTwoCyb = Utils.findRequiredViewAsType(source, R.id.tv_include_two_cyb, "field 'tvTwoCyb'", TextView.class);
    target.tvThreeCyb = Utils.findRequiredViewAsType(source, R.id.tv_include_three_cyb, "field 'tvThreeCyb'", TextView.class);
    target.tvFourCyb = Utils.findRequiredViewAsType(source, R.id.tv_include_four_cyb, "field 'tvFourCyb'", TextView.class);
    target.tvFiveCyb = Utils.findRequiredViewAsType(source, R.id.tv_include_five_cyb, "field 'tvFiveCyb'", TextView.class);
    target.tvSixCyb = Utils.findRequiredViewAsType(source, R.id.tv_include_six_cyb, "field 'tvSixCyb'", TextView.class);
    // These v*PreferentialDesc views are bound as LinearLayout, so the ids must point at a
    // LinearLayout or a subclass, otherwise the cast check throws.
    target.vOnePreferentialDesc = Utils.findRequiredViewAsType(source, R.id.v_include_preferential_one_desc, "field 'vOnePreferentialDesc'", LinearLayout.class);
    target.vTwoPreferentialDesc = Utils.findRequiredViewAsType(source, R.id.v_include_preferential_two_desc, "field 'vTwoPreferentialDesc'", LinearLayout.class);
    target.vThreePreferentialDesc = Utils.findRequiredViewAsType(source, R.id.v_include_preferential_three_desc, "field 'vThreePreferentialDesc'", LinearLayout.class);
    target.vFourPreferentialDesc = Utils.findRequiredViewAsType(source, R.id.v_include_preferential_four_desc, "field 'vFourPreferentialDesc'", LinearLayout.class);
    target.vFivePreferentialDesc = Utils.findRequiredViewAsType(source, R.id.v_include_preferential_five_desc, "field 'vFivePreferentialDesc'", LinearLayout.class);
    target.vSixPreferentialDesc = Utils.findRequiredViewAsType(source, R.id.v_include_preferential_six_desc, "field 'vSixPreferentialDesc'", LinearLayout.class);
    // Clickable views use findRequiredView followed by castView instead of the one-step lookup,
    // because the untyped view is needed again for the listener and for unbind(). The description
    // mentions both the field and the method so a missing id reports that the click binding failed
    // too.
    view = Utils.findRequiredView(source, R.id.llt_include_one, "field 'lltOne' and method 'onViewClicked'");
    // castView re-checks the type against the same id; a non-LinearLayout at llt_include_one
    // throws here even though the lookup above succeeded.
    target.lltOne = Utils.castView(view, R.id.llt_include_one, "field 'lltOne'", LinearLayout.class);
    // Recorded before the listener is set so the field and the listener always refer to the same
    // view.
    lltOneClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable step it posts after the previous click, and that gate is shared by all such
    // listeners. A quick double tap on two different tiles therefore delivers only the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view routes to this one handler; the clicked view itself is passed, so
        // tapping llt_include_three delivers that LinearLayout and the fragment must tell the
        // sources apart from it.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_include_two, "field 'lltTwo' and method 'onViewClicked'");
    target.lltTwo = Utils.castView(view, R.id.llt_include_two, "field 'lltTwo'", LinearLayout.class);
    lltTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_include_three, "field 'lltThree' and method 'onViewClicked'");
    target.lltThree = Utils.castView(view, R.id.llt_include_three, "field 'lltThree'", LinearLayout.class);
    lltThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_include_four, "field 'lltFour' and method 'onViewClicked'");
    target.lltFour = Utils.castView(view, R.id.llt_include_four, "field 'lltFour'", LinearLayout.class);
    lltFourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_include_five, "field 'lltFive' and method 'onViewClicked'");
    target.lltFive = Utils.castView(view, R.id.llt_include_five, "field 'lltFive'", LinearLayout.class);
    lltFiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_include_six, "field 'lltSix' and method 'onViewClicked'");
    target.lltSix = Utils.castView(view, R.id.llt_include_six, "field 'lltSix'", LinearLayout.class);
    lltSixClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The preferential Cyb and plain preferential texts are bound after the six plain tiles; the
    // order only decides which missing id is reported first when several are absent.
    target.tvOnePreferentialCyb = Utils.findRequiredViewAsType(source, R.id.tv_include_preferential_one_cyb, "field 'tvOnePreferentialCyb'", TextView.class);
    target.tvTwoPreferentialCyb = Utils.findRequiredViewAsType(source, R.id.tv_include_preferential_two_cyb, "field 'tvTwoPreferentialCyb'", TextView.class);
    target.tvThreePreferentialCyb = Utils.findRequiredViewAsType(source, R.id.tv_include_preferential_three_cyb, "field 'tvThreePreferentialCyb'", TextView.class);
    target.tvFourPreferentialCyb = Utils.findRequiredViewAsType(source, R.id.tv_include_preferential_four_cyb, "field 'tvFourPreferentialCyb'", TextView.class);
    target.tvFivePreferentialCyb = Utils.findRequiredViewAsType(source, R.id.tv_include_preferential_five_cyb, "field 'tvFivePreferentialCyb'", TextView.class);
    target.tvSixPreferentialCyb = Utils.findRequiredViewAsType(source, R.id.tv_include_preferential_six_cyb, "field 'tvSixPreferentialCyb'", TextView.class);
    target.tvOnePreferential = Utils.findRequiredViewAsType(source, R.id.tv_include_preferential_one, "field 'tvOnePreferential'", TextView.class);
    target.tvTwoPreferential = Utils.findRequiredViewAsType(source, R.id.tv_include_preferential_two, "field 'tvTwoPreferential'", TextView.class);
    target.tvThreePreferential = Utils.findRequiredViewAsType(source, R.id.tv_include_preferential_three, "field 'tvThreePreferential'", TextView.class);
    target.tvFourPreferential = Utils.findRequiredViewAsType(source, R.id.tv_include_preferential_four, "field 'tvFourPreferential'", TextView.class);
    target.tvFivePreferential = Utils.findRequiredViewAsType(source, R.id.tv_include_preferential_five, "field 'tvFivePreferential'", TextView.class);
    target.tvSixPreferential = Utils.findRequiredViewAsType(source, R.id.tv_include_preferential_six, "field 'tvSixPreferential'", TextView.class);
    // Same find, cast, record and listen sequence as the plain tiles, now for the six preferential
    // tiles, all feeding the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.llt_include_preferential_one, "field 'lltOnePreferential' and method 'onViewClicked'");
    target.lltOnePreferential = Utils.castView(view, R.id.llt_include_preferential_one, "field 'lltOnePreferential'", LinearLayout.class);
    lltOnePreferentialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_include_preferential_two, "field 'lltTwoPreferential' and method 'onViewClicked'");
    target.lltTwoPreferential = Utils.castView(view, R.id.llt_include_preferential_two, "field 'lltTwoPreferential'", LinearLayout.class);
    lltTwoPreferentialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_include_preferential_three, "field 'lltThreePreferential' and method 'onViewClicked'");
    target.lltThreePreferential = Utils.castView(view, R.id.llt_include_preferential_three, "field 'lltThreePreferential'", LinearLayout.class);
    lltThreePreferentialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_include_preferential_four, "field 'lltFourPreferential' and method 'onViewClicked'");
    target.lltFourPreferential = Utils.castView(view, R.id.llt_include_preferential_four, "field 'lltFourPreferential'", LinearLayout.class);
    lltFourPreferentialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_include_preferential_five, "field 'lltFivePreferential' and method 'onViewClicked'");
    target.lltFivePreferential = Utils.castView(view, R.id.llt_include_preferential_five, "field 'lltFivePreferential'", LinearLayout.class);
    lltFivePreferentialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_include_preferential_six, "field 'lltSixPreferential' and method 'onViewClicked'");
    target.lltSixPreferential = Utils.castView(view, R.id.llt_include_preferential_six, "field 'lltSixPreferential'", LinearLayout.class);
    lltSixPreferentialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Amount and hint texts bound by id; the id recharge_money_Tves is used exactly as it appears
    // in the resources.
    target.mRechargeMoneyTv = Utils.findRequiredViewAsType(source, R.id.recharge_money_Tves, "field 'mRechargeMoneyTv'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvHintBalance = Utils.findRequiredViewAsType(source, R.id.tv_hint_balance, "field 'tvHintBalance'", TextView.class);
    // The amount entry field is bound as an EditText; no listener is attached here, so any text
    // handling lives in the fragment.
    target.inputMoneyET = Utils.findRequiredViewAsType(source, R.id.inputMoneyET, "field 'inputMoneyET'", EditText.class);
    // chargeBT takes part in clicks like the tiles but is checked against TextView, so the layout
    // view at that id must be a TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.chargeBT, "field 'chargeBT' and method 'onViewClicked'");
    target.chargeBT = Utils.castView(view, R.id.chargeBT, "field 'chargeBT'", TextView.class);
    chargeBTClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound without a type check, so any View at these two ids is accepted and the fragment
    // receives a plain View.
    target.include_currency = Utils.findRequiredView(source, R.id.include_currency, "field 'include_currency'");
    target.pocketInclude = Utils.findRequiredView(source, R.id.pocket_include, "field 'pocketInclude'");
    // lltTouch is the last clickable view bound and shares the same handler and debounce gate as
    // the tiles and chargeBT.
    view = Utils.findRequiredView(source, R.id.llt_touch, "field 'lltTouch' and method 'onViewClicked'");
    target.lltTouch = Utils.castView(view, R.id.llt_touch, "field 'lltTouch'", LinearLayout.class);
    lltTouchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The final two lookups are typed, non-clickable bindings; a missing id here still aborts
    // construction after every listener above has been attached.
    target.tv_input_money_hint = Utils.findRequiredViewAsType(source, R.id.tv_input_money_hint, "field 'tv_input_money_hint'", TextView.class);
    target.llt_preferential_amount_of_money = Utils.findRequiredViewAsType(source, R.id.llt_preferential_amount_of_money, "field 'llt_preferential_amount_of_money'", LinearLayout.class);
  }

  /**
   * Releases the binding once; the fragment calls this when its view hierarchy goes away so
   * neither side keeps the other's views alive.
   */
  @Override
  public void unbind() {
    // Read into a local so the field can be cleared before the fragment's fields are touched.
    SourceCurrencyStateFragment target = this.target;
    // A second call finds target already null and throws; for example, calling unbind() twice in a
    // row fails on the second call with no changes made.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that even if a later step threw, a repeated call would
    // still be rejected rather than run the release twice.
    this.target = null;

    // Nulls each field the constructor assigned, in the same order; fragment code that reads these
    // fields after unbind() sees null, not a stale view from the old hierarchy.
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.tvSix = null;
    target.tvOneDesc = null;
    target.tvTwoDesc = null;
    target.tvThreeDesc = null;
    target.tvFourDesc = null;
    target.tvFiveDesc = null;
    target.tvSixDesc = null;
    target.tvOnePreferentialDesc = null;
    target.tvTwoPreferentialDesc = null;
    target.tvThreePreferentialDesc = null;
    target.tvFourPreferentialDesc = null;
    target.tvFivePreferentialDesc = null;
    target.tvSixPreferentialDesc = null;
    target.tvOneCyb = null;
    target.tvTwoCyb = null;
    target.tvThreeCyb = null;
    target.tvFourCyb = null;
    target.tvFiveCyb = null;
    target.tvSixCyb = null;
    target.vOnePreferentialDesc = null;
    target.vTwoPreferentialDesc = null;
    target.vThreePreferentialDesc = null;
    target.vFourPreferentialDesc = null;
    target.vFivePreferentialDesc = null;
    target.vSixPreferentialDesc = null;
    target.lltOne = null;
    target.lltTwo = null;
    target.lltThree = null;
    target.lltFour = null;
    target.lltFive = null;
    target.lltSix = null;
    target.tvOnePreferentialCyb = null;
    target.tvTwoPreferentialCyb = null;
    target.tvThreePreferentialCyb = null;
    target.tvFourPreferentialCyb = null;
    target.tvFivePreferentialCyb = null;
    target.tvSixPreferentialCyb = null;
    target.tvOnePreferential = null;
    target.tvTwoPreferential = null;
    target.tvThreePreferential = null;
    target.tvFourPreferential = null;
    target.tvFivePreferential = null;
    target.tvSixPreferential = null;
    target.lltOnePreferential = null;
    target.lltTwoPreferential = null;
    target.lltThreePreferential = null;
    target.lltFourPreferential = null;
    target.lltFivePreferential = null;
    target.lltSixPreferential = null;
    target.mRechargeMoneyTv = null;
    target.tvHint = null;
    target.tvHintBalance = null;
    target.inputMoneyET = null;
    target.chargeBT = null;
    target.include_currency = null;
    target.pocketInclude = null;
    target.lltTouch = null;
    target.tv_input_money_hint = null;
    target.llt_preferential_amount_of_money = null;

    // Each anonymous listener captured the fragment, so leaving it on the view would keep the
    // fragment reachable from that view. No null check is needed because the constructor either
    // set all fourteen click views or threw before an instance existed.
    lltOneClickView.setOnClickListener(null);
    lltOneClickView = null;
    lltTwoClickView.setOnClickListener(null);
    lltTwoClickView = null;
    lltThreeClickView.setOnClickListener(null);
    lltThreeClickView = null;
    lltFourClickView.setOnClickListener(null);
    lltFourClickView = null;
    lltFiveClickView.setOnClickListener(null);
    lltFiveClickView = null;
    lltSixClickView.setOnClickListener(null);
    lltSixClickView = null;
    lltOnePreferentialClickView.setOnClickListener(null);
    lltOnePreferentialClickView = null;
    lltTwoPreferentialClickView.setOnClickListener(null);
    lltTwoPreferentialClickView = null;
    lltThreePreferentialClickView.setOnClickListener(null);
    lltThreePreferentialClickView = null;
    lltFourPreferentialClickView.setOnClickListener(null);
    lltFourPreferentialClickView = null;
    lltFivePreferentialClickView.setOnClickListener(null);
    lltFivePreferentialClickView = null;
    lltSixPreferentialClickView.setOnClickListener(null);
    lltSixPreferentialClickView = null;
    // chargeBT's listener is removed the same way as the tiles', then its reference is dropped.
    chargeBTClickView.setOnClickListener(null);
    chargeBTClickView = null;
    // The last listener removed; after this line the binding holds no references, and the instance
    // cannot be reused.
    lltTouchClickView.setOnClickListener(null);
    lltTouchClickView = null;
  }
}
