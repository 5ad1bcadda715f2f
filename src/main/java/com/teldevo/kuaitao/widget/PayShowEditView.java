/*
 * Shows up to six password digits as six TextViews, each made visible when its slot is filled.
 * addShowEdit, delShowEdit and clearEdit keep passwordArray and the visible slots in step, then
 * each reports the concatenated digits through onSure, even when nothing changed. A listener must
 * be set before any of them runs, since each calls it unconditionally. The one-argument
 * constructor skips initView, so textViews stays empty there.
 */
package com.teldevo.kuaitao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;

import java.util.ArrayList;
import java.util.List;

public class PayShowEditView extends LinearLayout {
    TextView tv_edit_1, tv_edit_2, tv_edit_3, tv_edit_4, tv_edit_5, tv_edit_6;

    /**
     * Slots in display order, so index i shows digit i of passwordArray.
     */
    private List<TextView> textViews = new ArrayList<>();

    /**
     * Entered digits in order; its size equals the visible slot count only while it is changed
     * through the edit methods.
     */
    public List<Integer> passwordArray = new ArrayList<>();

    private final int passwordLength = 6;

    private OnPayEditListener mOnPayEditListener;

    public PayShowEditView(Context context) {
        super(context);
    }

    public PayShowEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PayShowEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the inflated layout its child, so the slots are found
        // inside it.
        View view = inflater.inflate(R.layout.view_pay_show_edit, this, true);
        tv_edit_1 = (TextView) view.findViewById(R.id.tv_edit_1);
        tv_edit_2 = (TextView) view.findViewById(R.id.tv_edit_2);
        tv_edit_3 = (TextView) view.findViewById(R.id.tv_edit_3);
        tv_edit_4 = (TextView) view.findViewById(R.id.tv_edit_4);
        tv_edit_5 = (TextView) view.findViewById(R.id.tv_edit_5);
        tv_edit_6 = (TextView) view.findViewById(R.id.tv_edit_6);
        textViews.add(tv_edit_1);
        textViews.add(tv_edit_2);
        textViews.add(tv_edit_3);
        textViews.add(tv_edit_4);
        textViews.add(tv_edit_5);
        textViews.add(tv_edit_6);
    }

    public void addShowEdit(int text) {
        if (passwordArray.size() < passwordLength) {
            passwordArray.add(text);
            // After the add, size is at least 1, so position is the new digit's index. For
            // example, a third digit gives size 3 and slot 2.
            int position = passwordArray.size() == 0 ? 0 : passwordArray.size() - 1;
            textViews.get(position).setVisibility(VISIBLE);
        }
        // Also runs when already full, so a seventh press re-reports the same six digits.
        mOnPayEditListener.onSure(getPassword());
    }

    public void delShowEdit() {
        if (passwordArray.size() > 0) {
            // Position is an int, so remove deletes by index, dropping the last digit after its
            // slot is hidden.
            int position = passwordArray.size() == 0 ? 0 : passwordArray.size() - 1;
            textViews.get(position).setVisibility(INVISIBLE);
            passwordArray.remove(position);
        }
        mOnPayEditListener.onSure(getPassword());
    }

    public void clearEdit() {
        if (passwordArray.size() > 0) {
            int position = passwordArray.size() - 1;
            passwordArray.clear();
            // Hides every filled slot, from the last down to index 0.
            for (int i = position; i >= 0; i--) {
                textViews.get(i).setVisibility(INVISIBLE);
            }
        }
        mOnPayEditListener.onSure(getPassword());
    }

    public String getPassword() {
        // Digits are joined without separators, so [1, 2, 3] gives "123" and an empty array gives
        // an empty string.
        StringBuilder builder = new StringBuilder();
        for (Integer i : passwordArray) {
            builder.append(i);
        }
        return builder.toString();
    }

    public void setOnPayEditListener(OnPayEditListener onPayEditListener) {
        this.mOnPayEditListener = onPayEditListener;
    }

    /**
     * onSure fires after every edit with the current digits, not only once six are entered.
     */
    public interface OnPayEditListener {
        void onSure(String password);
    }


}
