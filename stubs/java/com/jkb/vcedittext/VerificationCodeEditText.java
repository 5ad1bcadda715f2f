/*
 * Replacement written for this project for VerificationCodeEditText (com.jkb.vcedittext), which no
 * registry serves: a numeric field for a 4-figure code. It takes no more than 4 figures and reports each
 * change, and the complete code, to the listener set on it.
 */
package com.jkb.vcedittext;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class VerificationCodeEditText extends AppCompatEditText implements VerificationAction, TextWatcher {

    /**
     * The count is fixed at four here, while the library reads it from its figures XML attribute.
     */
    private static final int FIGURES = 4;

    private OnVerificationCodeChangedListener mListener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(FIGURES)});
        addTextChangedListener(this);
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mListener != null) {
            mListener.onVerCodeChanged(getText(), start, before, count);
            if (getText().length() == FIGURES) {
                mListener.onInputCompleted(getText());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
