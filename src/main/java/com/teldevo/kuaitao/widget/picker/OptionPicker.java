package com.teldevo.kuaitao.widget.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 单项选择框：一个滚轮，确定后回调选中的序号和文字
 */
public class OptionPicker extends WheelPicker {

    private final List<String> items = new ArrayList<>();
    private int selectedIndex = 0;
    private WheelView wheelView;
    private OnOptionPickListener onOptionPickListener;

    /**
     * Copies the items, so later changes to the caller's list don't show in the wheel. A null list
     * gives an empty picker.
     */
    public OptionPicker(Activity activity, List<String> items) {
        super(activity);
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public OptionPicker(Activity activity, String[] items) {
        // Arrays.asList throws NullPointerException on a null array, unlike the list constructor.
        this(activity, Arrays.asList(items));
    }

    /**
     * Before show() the index is only stored; after it, the wheel clamps it into the item range.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        if (wheelView != null) {
            wheelView.setSelectedIndex(index);
        }
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        onOptionPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        wheelView = createWheel();
        // The wheel clamps selectedIndex, so an out-of-range value selects the nearest end.
        wheelView.setItems(items, selectedIndex);
        LinearLayout layout = new LinearLayout(activity);
        layout.addView(wheelView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    @Override
    protected void onSubmit() {
        // With no items there is nothing to report; items.get would throw.
        if (onOptionPickListener != null && !items.isEmpty()) {
            int index = wheelView.getSelectedIndex();
            onOptionPickListener.onOptionPicked(index, items.get(index));
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
