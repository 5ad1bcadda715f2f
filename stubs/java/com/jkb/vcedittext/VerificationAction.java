/*
 * Replacement written for this project for VerificationCodeEditText (com.jkb.vcedittext), which no
 * registry serves: what a verification-code field offers, and the listener it reports to.
 */
package com.jkb.vcedittext;

public interface VerificationAction {

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    interface OnVerificationCodeChangedListener {

        /**
         * Each change of the text, as TextWatcher.onTextChanged reports it.
         */
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        /**
         * The code is complete: it holds as many characters as the field has figures.
         */
        void onInputCompleted(CharSequence s);
    }
}
