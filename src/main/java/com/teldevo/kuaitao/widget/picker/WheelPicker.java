package com.teldevo.kuaitao.widget.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;

/**
 * 底部弹出的滚轮选择框：顶部是“取消 / 标题 / 确定”，下面是一个或多个滚轮
 */
public abstract class WheelPicker {

    /**
     * The settings below are copied into views only when the content is built on the first show(),
     * so set them before that.
     */
    protected final Activity activity;
    private final Dialog dialog;
    private TextView titleView;
    private String titleText = "";
    private int topPadding = 0;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean useWeight = false;
    private boolean cycleDisable = false;
    private float dividerRatio = 0;
    private int shadowColor = Color.TRANSPARENT;
    private int shadowAlpha = 0;
    private int textSize = 16;

    public WheelPicker(Activity activity) {
        this.activity = activity;
        this.dialog = new Dialog(activity, R.style.ShowAnimationDialog);
        dialog.setCanceledOnTouchOutside(true);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    /**
     * 滚轮区域上方的留白（px）
     */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    /**
     * 选择框的高度（px）
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * true：多个滚轮平分宽度
     */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setDividerRatio(float dividerRatio) {
        this.dividerRatio = dividerRatio;
    }

    public void setShadowColor(int color, int alpha) {
        this.shadowColor = color;
        this.shadowAlpha = alpha;
    }

    /**
     * 滚轮文字大小（sp）
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Before show() the text is only stored; after it, the title updates in place.
     */
    public void setTitleText(String text) {
        this.titleText = text;
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    public void show() {
        // A null titleView means the content was never built. It is built once, so later show()
        // calls reuse the same wheels and keep their positions.
        if (titleView == null) {
            dialog.setContentView(makeContentView());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // WRAP_CONTENT by default; a positive value fixes the window height in px.
                params.height = height;
                window.setAttributes(params);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * 滚轮区域
     */
    protected abstract View makeCenterView();

    /**
     * 点了“确定”
     */
    protected abstract void onSubmit();

    /**
     * Each wheel copies the current settings once; changing a setter later doesn't affect wheels
     * already made.
     */
    protected WheelView createWheel() {
        WheelView wheelView = new WheelView(activity);
        wheelView.setTextSize(textSize);
        wheelView.setCycleDisable(cycleDisable);
        wheelView.setDividerRatio(dividerRatio);
        wheelView.setShadowColor(shadowColor, shadowAlpha);
        return wheelView;
    }

    protected LinearLayout.LayoutParams wheelParams() {
        if (useWeight) {
            // Width 0 with weight 1 splits the width equally among the wheels; the labels keep
            // their own width.
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        }
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 滚轮右边的单位文字，如“年”
     */
    protected TextView createLabel(String label) {
        TextView labelView = new TextView(activity);
        labelView.setText(label);
        labelView.setTextColor(0xFF333333);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return labelView;
    }

    private View makeContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout topBar = new RelativeLayout(activity);
        // The top bar is 44dp high, with 15dp side padding on the two buttons.
        int barHeight = ConvertUtils.toPx(activity, 44);
        int padding = ConvertUtils.toPx(activity, 15);
        TextView cancelView = new TextView(activity);
        cancelView.setText("取消");
        cancelView.setTextColor(0xFF666666);
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setPadding(padding, 0, padding, 0);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        topBar.addView(cancelView, cancelParams);

        titleView = new TextView(activity);
        titleView.setText(titleText);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        topBar.addView(titleView, titleParams);

        TextView submitView = new TextView(activity);
        submitView.setText("确定");
        submitView.setTextColor(0xFFE8382F);
        submitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        submitView.setGravity(Gravity.CENTER);
        submitView.setPadding(padding, 0, padding, 0);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before onSubmit runs; the selected values stay in the picker
                // fields, so listeners can still read them.
                dismiss();
                onSubmit();
            }
        });
        RelativeLayout.LayoutParams submitParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        submitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topBar.addView(submitView, submitParams);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        View line = new View(activity);
        line.setBackgroundColor(0xFFEEEEEE);
        // The divider is 1px thick, not 1dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout body = new LinearLayout(activity);
        body.setGravity(Gravity.CENTER);
        // topPadding is added both above and below the wheels.
        body.setPadding(0, topPadding, 0, topPadding);
        body.addView(makeCenterView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // With a fixed height the body fills what is left under the bar; negative constants such
        // as WRAP_CONTENT or MATCH_PARENT take the wrap branch.
        root.addView(body, height > 0
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
