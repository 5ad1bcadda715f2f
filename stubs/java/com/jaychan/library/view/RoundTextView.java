/*
 * Replacement written for this project for RoundTextView (com.jaychan.library.view), which no registry
 * serves: a text view on a background with round ends, whose colour setBackgroungColor sets (the
 * library's spelling). A plain colour given as android:background in XML is its first colour; it reads
 * no XML attributes of its own.
 */
package com.jaychan.library.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {

    private final GradientDrawable mBackground = new GradientDrawable();

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground.setColor(getBackground() instanceof ColorDrawable ? ((ColorDrawable) getBackground()).getColor() : Color.TRANSPARENT);
        mBackground.setCornerRadius(Float.MAX_VALUE);
        setBackground(mBackground);
    }

    public void setBackgroungColor(int color) {
        mBackground.setColor(color);
    }
}
