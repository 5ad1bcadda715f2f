/*
 * First-run guide that pages through four splash images. Under the pager, a row of dots marks the
 * current page. The page-change listener rebuilds the dots for each selected page. It shows the
 * enter button only while the last page is in view and hides the dots' contents there. Tapping the
 * button, wired by the view binding, opens the splash screen and closes this guide.
 */
package com.teldevo.kuaitao.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.widget.convenientbanner.adapter.ViewPagerDefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends BaseActivity {
    ViewPager vpViewPager;
    LinearLayout lltIndex;
    TextView btnSplash;

    private List<ImageView> mIvs;
    private ViewPagerDefaultAdapter mViewPagerDefaultAdapter;
    //引导图片资源
    private int[] imgArray = {R.mipmap.icon_splash_0, R.mipmap.icon_splash_1, R.mipmap.icon_splash_2, R.mipmap.icon_splash_3};
    public static void start(Context context) {
        Intent starter = new Intent(context, GuidePageActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 关闭已存在的同类界面实例
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_guide_page);
        ButterKnife.bind(this);

        findView();
        initParams();
    }

    private void findView() {
        btnSplash.setClickable(true);
    }

    private void initParams() {
        mIvs = new ArrayList<>();
        // Builds one ImageView per resource, in array order, as the pager's pages.
        for (int anImgArray : imgArray) {
            ImageView iv = new ImageView(getApplicationContext());
            iv.setImageResource(anImgArray);
            mIvs.add(iv);
        }
        mViewPagerDefaultAdapter = new ViewPagerDefaultAdapter(mIvs);
        vpViewPager.setAdapter(mViewPagerDefaultAdapter);
        vpViewPager.setOnPageChangeListener(listener);
        // Draws the dots for page 0 before any swipe occurs.
        setCursor(0);
    }

    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

        // 页面滑动时
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // Scrolling reports the leftmost visible page, so the button appears on the last page.
            // Dragging back from the last page drops the position to 2 and hides the button again.
            if (arg0 == imgArray.length - 1) {
                btnSplash.setVisibility(View.VISIBLE);
            }else{
                btnSplash.setVisibility(View.GONE);
            }
        }

        // 页面被选中时
        @Override
        public void onPageSelected(int arg0) {
            setCursor(arg0);
        }

        // 页面状态改变
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

    };

    // 设置游标
    private void setCursor(int seleted) {
        // Clears the row first, because each selection rebuilds all the dots from scratch.
        lltIndex.removeAllViews();
        lltIndex.setVisibility(View.VISIBLE);

        // On the last page the row is left empty, so no dots show beside the button.
        if (seleted == imgArray.length - 1) {
            lltIndex.setVisibility(View.VISIBLE);
            return;
        }

        // Example with the selection at 1 of 4: the dots are sized 10, 30, 10, 10 dp wide, all 10
        // dp tall with a 15 dp right margin. The selected dot is red.
        for (int i = 0; i < imgArray.length; i++) {
            TextView textView = new TextView(getApplicationContext());
            int w = getResources().getDimensionPixelOffset(R.dimen.dp_10);
            int rightMargin = getResources().getDimensionPixelOffset(R.dimen.dp_15);
            int selectew = getResources().getDimensionPixelOffset(R.dimen.dp_30);

            LinearLayout.LayoutParams layoutParams = null;
            if (i == seleted) {
                layoutParams = new LinearLayout.LayoutParams(selectew, w);
            } else {
                layoutParams = new LinearLayout.LayoutParams(w, w);

            }
            layoutParams.rightMargin = rightMargin;
            textView.setLayoutParams(layoutParams);
            if (seleted == i) {
                textView.setBackgroundResource(R.drawable.guide_red_center);// 选中时的颜色
            } else {
                textView.setBackgroundResource(R.drawable.guide_gray_center);// 默认的颜色，灰色
            }
            lltIndex.addView(textView);
        }
    }
    /**
     * Finishing after the launch keeps the back button from returning to the guide.
     */
    private void onLogin() {
        SplashActivity.start(GuidePageActivity.this);
        finish();
    }

    /**
     * Called from the binding's debounced click listener on the enter button.
     */
    public void onClick() {
        onLogin();
    }
}
