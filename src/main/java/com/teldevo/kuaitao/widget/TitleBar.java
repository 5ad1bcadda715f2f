package com.teldevo.kuaitao.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;

/**
 * BaseActivity的通用标题栏：左边返回，中间标题。
 * 控件id不用title_*，以免和各页面自带标题栏的id重复。
 */
public class TitleBar extends RelativeLayout {

    private TextView mTitleTv;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached to this view, so the layout's views become children of this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this, true);
        mTitleTv = (TextView) findViewById(R.id.tb_title);
        findViewById(R.id.tb_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                // getContext() may be a wrapper such as a themed context; unwrap until an Activity
                // appears. If none is found, back does nothing.
                while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
            }
        });
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }
}
