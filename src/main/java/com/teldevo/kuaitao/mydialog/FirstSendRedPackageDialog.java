/*
 * Shows a four-page full-screen walkthrough in one dialog. The four frames share one layout, and
 * each page's image button hides the earlier frames and shows the next one. Only frame one is made
 * visible in code at creation; frames two to four depend on their initial layout visibility. The
 * fourth button stores a seen flag through PrefereUtil and then dismisses, and that is the only
 * place in this class where the flag is written.
 */
package com.teldevo.kuaitao.mydialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.myutil.PrefereUtil;
import com.teldevo.kuaitao.myutil.StatusBarUtil;
import com.teldevo.kuaitao.myutil.ViewUtils;

public class FirstSendRedPackageDialog extends MyBaseDialog {

    private Context context;

    public FirstSendRedPackageDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_first_redpackage_welcome_layout);
        // setScreenSize changes only the width, so the height is set separately right after it.
        setScreenSize(1f);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // Height comes from StatusBarUtil rather than ScreenUtil, so the window covers the
        // full-screen height that helper reports.
        layoutParams.height = StatusBarUtil.getFullScreenHeight();
        this.getWindow().setAttributes(layoutParams);

        layout_01 = findViewById(R.id.layout_01);
        layout_02 = findViewById(R.id.layout_02);
        layout_03 = findViewById(R.id.layout_03);
        layout_04 = findViewById(R.id.layout_04);

        iv_img_01_03 = findViewById(R.id.iv_img_01_03);
        iv_img_02_03 = findViewById(R.id.iv_img_02_03);
        iv_img_03_03 = findViewById(R.id.iv_img_03_03);
        iv_img_04_03 = findViewById(R.id.iv_img_04_03);

        layout_01.setVisibility(View.VISIBLE);
        //下一步
        iv_img_01_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                layout_01.setVisibility(View.GONE);
                layout_02.setVisibility(View.VISIBLE);
            }
        });

        iv_img_02_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                // Every step hides all earlier frames, not just the one before it, so at most the
                // newest frame is left visible even if several were shown.
                layout_01.setVisibility(View.GONE);
                layout_02.setVisibility(View.GONE);
                layout_03.setVisibility(View.VISIBLE);
            }
        });

        iv_img_03_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                layout_01.setVisibility(View.GONE);
                layout_02.setVisibility(View.GONE);
                layout_03.setVisibility(View.GONE);
                layout_04.setVisibility(View.VISIBLE);
            }
        });


        //记录已看过引导并关闭
        iv_img_04_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                // This is stored only on the last page; closing the dialog any other way, such as
                // the back key, leaves the flag unset.
                PrefereUtil.putRedPackageFirstWelcomeFlag();
                FirstSendRedPackageDialog.this.dismiss();

            }
        });

    }

    /**
     * One advance button per page; the fourth one finishes the walkthrough.
     */
    private ImageView iv_img_01_03;
    private ImageView iv_img_02_03;
    private ImageView iv_img_03_03;
    private ImageView iv_img_04_03;

    /**
     * Page frames, toggled only by the click listeners set up in onCreate.
     */
    private FrameLayout layout_01;
    private FrameLayout layout_02;
    private FrameLayout layout_03;
    private FrameLayout layout_04;

}
