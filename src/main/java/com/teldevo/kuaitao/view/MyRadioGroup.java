package com.teldevo.kuaitao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组：RadioButton可以嵌套在子布局里（每行带图标和文字的支付方式），同一时间只有一个被选中
 */
public class MyRadioGroup extends LinearLayout {

    /**
     * Id of the button last checked; View.NO_ID until a button is checked or selected by id.
     */
    private int mCheckedId = View.NO_ID;
    /**
     * True while checkOnly rewrites the buttons, so the setChecked calls it makes do not re-enter
     * mChildListener and recurse.
     */
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecks are ignored: a button only loses its mark because another gained it, and
            // that one reports the change.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            checkOnly(buttonView.getId());
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(MyRadioGroup.this, mCheckedId);
            }
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The other addView overloads end up here, so buttons from inflation and later adds are wired,
     * including ones nested in row layouts.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Scans only what the child holds right now; buttons added later inside an already added
        // row are not wired.
        attachButtons(child);
    }

    /**
     * 选中id对应的按钮，不回调监听
     */
    public void setCheckWithoutNotif(int id) {
        checkOnly(id);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    private void attachButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            button.setOnCheckedChangeListener(mChildListener);
            // A button checked in XML becomes the selection; if several are, the last one scanned
            // wins and unchecks the rest.
            if (button.isChecked()) {
                checkOnly(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachButtons(group.getChildAt(i));
            }
        }
    }

    /**
     * Checks the button with this id anywhere in the tree and unchecks all others; an id matching
     * no button unchecks all of them.
     */
    private void checkOnly(int id) {
        mProtectFromCheckedChange = true;
        setCheckedState(this, id);
        mProtectFromCheckedChange = false;
        mCheckedId = id;
    }

    private void setCheckedState(ViewGroup group, int checkedId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setChecked(child.getId() == checkedId);
            } else if (child instanceof ViewGroup) {
                setCheckedState((ViewGroup) child, checkedId);
            }
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }
}
