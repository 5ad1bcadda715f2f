/*
 * Inflates a layout holding a SubTabLayout and two line views, styles all three from the
 * CustomTabLayout XML attributes, and forwards ViewPager binding to the inner tab layout. The
 * attribute pass runs only in the two-argument constructor, the one used when the view is inflated
 * from XML. That pass stores the indicator margin and text size in fields that setupWithViewPager
 * and bundData later hand to SubTabLayout, so both binding calls depend on it having run.
 */
package com.teldevo.kuaitao.widget.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.utils.AppUtil;

import java.util.List;

public class CustomTabLayout extends LinearLayout {

    /**
     * The two line views from the inflated layout; they are always shown or hidden, colored and
     * sized together.
     */
    private View mView1;
    private View mView2;
    private SubTabLayout mTabLayout;
    private Context mContext;
    /**
     * Indicator margin in dp, applied to both the start and end side; it stays 0 if init never
     * ran.
     */
    private float mIndicateMargin;
    /**
     * Defaults in dp for the indicator margin and indicator height when the attributes are absent.
     */
    private static int TAB_MARGIN = 11;
    private static int TAB_HEIGHT = 2;
    /**
     * Tab text size, 14 unless set. It is converted to pixels before it goes to SubTabLayout,
     * which turns it back into sp with px2sp.
     */
    private int mTextSize;
    public CustomTabLayout(Context context) {
        super(context);
        this.mContext = context;
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public SubTabLayout getmTabLayout(){
        if (mTabLayout != null)
            return mTabLayout;
        return null;
    }
    private void init(final Context context, AttributeSet attrs){
        // Passing attachToRoot true makes the inflated views children of this layout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.tablayout_custom, this, true);
        mView1 = (View) findViewById(R.id.view1);
        mTabLayout = (SubTabLayout) findViewById(R.id.tablayout);
        mView2 = (View) findViewById(R.id.view2);
        //自定义属性
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.CustomTabLayout);
        if (types != null){
            // The numeric arguments from here on are indices into the R.styleable.CustomTabLayout
            // array. When index 12 is false, both line views are GONE and take no space.
            boolean showLine = types.getBoolean(12,false);
            if(showLine){
                mView1.setVisibility(VISIBLE);
                mView2.setVisibility(VISIBLE);
                int tabLineColor = types.getColor(10,getResources().getColor(R.color.line_gray));
                mView1.setBackgroundColor(tabLineColor);
                mView2.setBackgroundColor(tabLineColor);
                // Line height is read in dp, default 1, and converted to pixels for each line
                // view.
                float tabLineHeight = types.getFloat(11,1);
                ViewGroup.LayoutParams lp1 = mView1.getLayoutParams();
                lp1.height = AppUtil.dip2px(context,tabLineHeight);
                mView1.setLayoutParams(lp1);
                ViewGroup.LayoutParams lp2 = mView2.getLayoutParams();
                lp2.height = AppUtil.dip2px(context,tabLineHeight);
                mView2.setLayoutParams(lp2);
            }else {
                mView1.setVisibility(GONE);
                mView2.setVisibility(GONE);
            }
            // Tab bar height is 40 dp unless set, and it is converted to pixels for the inner
            // layout.
            float height = types.getFloat(1, 40);
            ViewGroup.LayoutParams lp = mTabLayout.getLayoutParams();
            lp.height = AppUtil.dip2px(context,height);
            mTabLayout.setLayoutParams(lp);
            mTabLayout.setBackgroundResource(R.drawable.bg_main_shape_white);
            //分割线
            boolean showDiver = types.getBoolean(9,false);
            if(showDiver){
                // Read and passed as a drawable resource id, so the attribute must hold
                // a resource reference, not a color.
                int divierColor = types.getResourceId(8,R.drawable.tablayout_vertical_divider);
                mTabLayout.setDivider(context,divierColor);
            }
            //指示器
            int tabIndicatorColor = types.getColor(2,getResources().getColor(R.color.white_F5F5F5));
            mTabLayout.setSelectedTabIndicatorColor(tabIndicatorColor);
            // The margin is kept in dp here; SubTabLayout.setIndicatorMargin later scales it by
            // the screen density.
            mIndicateMargin = types.getFloat(4,TAB_MARGIN);
            float tabIndicatorHeight = types.getFloat(3,TAB_HEIGHT);
            mTabLayout.setSelectedTabIndicatorHeight(AppUtil.dip2px(context,tabIndicatorHeight));
            //tab
            int tabUnSelectColor = types.getColor(6, ContextCompat.getColor(mContext,R.color.gray_939393));
            int tabSelectColor = types.getColor(5, ContextCompat.getColor(mContext,R.color.red_theme));
            mTabLayout.setTabTextColors(tabUnSelectColor,tabSelectColor);
            mTextSize = types.getInt(7,14);
            // Recycled only after every read, because the TypedArray must not be used afterwards.
            types.recycle();
        }
    }

    /**
     * 绑定ViewPager并设置指示器边距
     * @param viewPager
     */
    public void setupWithViewPager(ViewPager viewPager){
        if(viewPager == null)
            return;
        // The tabs must exist before the margins below can be applied to their views, so this call
        // comes first.
        mTabLayout.setupWithViewPager(viewPager);
        mTabLayout.setIndicatorMargin(mContext,mIndicateMargin,mIndicateMargin);
    }

    public void bundData(ViewPager viewpager, List<Fragment> list,String[] strings){
        if(viewpager == null)
            return;
        // The same margin is passed for both sides, and the text size travels as pixels.
        mTabLayout.bundData(mContext,mIndicateMargin,mIndicateMargin,viewpager,list,strings, AppUtil.dip2px(mContext, mTextSize));
    }
}
