/*
 * Search screen with an input box and two swipeable pages, one from SearchSubAllStateFragment and
 * one from SearchSubBoundStateFragment, which can also be switched with two tab labels. The
 * starting keyword arrives as the "keyWord" intent extra set by start; it goes into the box and
 * into both fragments when they are created. Later searches, from the keyboard's search action or
 * the lv_search button, are trimmed and posted as a SearchEventBean on the default EventBus. They
 * are not passed to the fragments directly. Tab clicks and onPageSelected apply the same highlight
 * rules, so the labels follow the current page however it changes. The view fields are assigned by
 * SearchActivity_ViewBinding and must be set before initListener runs, because it uses them at
 * once.
 */
package com.teldevo.kuaitao.module.mainsearch.acitivty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.base.adpter.SearchFragmentPageAdapter;
import com.teldevo.kuaitao.module.mainsearch.fragment.SearchSubAllStateFragment;
import com.teldevo.kuaitao.module.mainsearch.fragment.SearchSubBoundStateFragment;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.socket.SearchEventBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    ViewPager mViewpager;
    ImageView iv_hotbonus_exit;
    LinearLayout lv_search;
    EditText etSearch;
    TextView mTvSortTime;
    TextView tv_distance;
    TextView mTvSortDistance;
    LinearLayout v_dh;

    /**
     * Passes callType as the "keyWord" extra, which initListener reads back as the text shown
     * first and the keyword given to both fragments.
     */
    public static void start(Context context, String callType) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("keyWord", callType);
        context.startActivity(intent);
    }

    /**
     * Holds the pages in order: index 0 from SearchSubAllStateFragment and index 1 from
     * SearchSubBoundStateFragment. bindData fills it once.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Last text read from the box or the intent. It keeps the untrimmed text, while only the
     * trimmed form is ever posted.
     */
    private String keyWord;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_search);
        initListener();
    }


    /**
     * Sets up input handling, styles the first tab as selected to match page 0, loads the intent
     * keyword and then builds the pages. bindData must come last because it reads keyWord.
     */
    private void initListener() {
        // After 200 ms, on the UI thread, shows the pager and asks for the keyboard on etSearch.
        v_dh.postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewpager.setVisibility(View.VISIBLE);
                showSoftKeyboard();
            }
        },200);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true for the search action consumes it even when nothing is posted, so
                // blank input just leaves the keyboard open. Any other action returns false and
                // gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 点击搜索要处理的事件
                    keyWord = v.getText().toString();
                    // Both checks reject empty and whitespace-only text. For example, "  shoes "
                    // passes and posts "shoes", while "   " posts nothing.
                    if (!TextUtils.isEmpty(keyWord) && !TextUtils.isEmpty(keyWord.trim())) {
                        hintKeyBoard();
                        EventBus.getDefault().post(new SearchEventBean(keyWord.trim()));
                        return true;
                    }
                    return true;
                }
                return false;
            }
        });
        // Starting styles mark the time tab as selected, matching the pager's default page 0.
        mTvSortTime.setTextColor(getResources().getColor(R.color.red_theme));
        mTvSortTime.setBackgroundResource(R.drawable.main_table_selected);
        mTvSortDistance.setBackground(null);
        tv_distance.setTextColor(getResources().getColor(R.color.content_black));
        mTvSortDistance.setTextColor(getResources().getColor(R.color.content_black));
        // May be null when the activity is started without the extra; that null then goes into the
        // box and to both fragments.
        keyWord = getIntent().getStringExtra("keyWord");
        etSearch.setText(keyWord);
        // Places the cursor after the last character of the pre-filled keyword.
        etSearch.setSelection(etSearch.getText().toString().length());
        bindData();
    }
    /**
     * 隐藏键盘
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Forces the keyboard open for etSearch, and returns quietly if the field or the input manager
     * is missing.
     */
    private void showSoftKeyboard() {
        if (etSearch == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED);
    }

    private void bindData() {
        // The keyword here is the one from the intent; later searches reach the pages only as
        // SearchEventBean posts.
        fragmentList.add(SearchSubAllStateFragment.newInstance(0, keyWord));
        fragmentList.add(SearchSubBoundStateFragment.newInstance(1,keyWord));
        SearchFragmentPageAdapter mFragmentPageAdapter = new SearchFragmentPageAdapter(getSupportFragmentManager(), fragmentList);
        mViewpager.setAdapter(mFragmentPageAdapter);
        // With two pages the limit is 1, which keeps both fragments alive as the user swipes
        // between them.
        mViewpager.setOffscreenPageLimit(fragmentList.size() - 1);
        mViewpager.addOnPageChangeListener(this);
    }

    /**
     * Called from the click listeners set in SearchActivity_ViewBinding. tv_distance also routes
     * here but matches no case, so its clicks do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lv_search:
                keyWord = etSearch.getText().toString();
                // Unlike the keyboard path, this posts without hiding the keyboard.
                if (!TextUtils.isEmpty(keyWord) && !TextUtils.isEmpty(keyWord.trim())) {
                    EventBus.getDefault().post(new SearchEventBean(keyWord.trim()));
                }
                break;
            case R.id.iv_hotbonus_exit:
                finish();
                break;

            // Styles the time tab as selected and moves to page 0. If the page actually changes,
            // onPageSelected applies the same styling again.
            case R.id.tv_sort_time:
                mTvSortTime.setTextColor(getResources().getColor(R.color.red_theme));
                tv_distance.setTextColor(getResources().getColor(R.color.content_black));
                mTvSortTime.setBackgroundResource(R.drawable.main_table_selected);
                mTvSortDistance.setBackground(null);
                mTvSortDistance.setTextColor(getResources().getColor(R.color.content_black));
                mViewpager.setCurrentItem(0);
                break;
            // Mirror of the time case for page 1: the distance tab turns red and gets the selected
            // drawable, and the time tab loses its background.
            case R.id.tv_sort_distance:
                mTvSortTime.setTextColor(getResources().getColor(R.color.content_black));
                tv_distance.setTextColor(getResources().getColor(R.color.content_black));
                mTvSortDistance.setBackgroundResource(R.drawable.main_table_selected);
                mTvSortTime.setBackground(null);
                mTvSortDistance.setTextColor(getResources().getColor(R.color.red_theme));
                mViewpager.setCurrentItem(1);
                break;
        }
    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the tab labels in step when the page changes by swiping. Positions other than 0 and 1
     * are ignored.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                mTvSortTime.setTextColor(getResources().getColor(R.color.red_theme));
                tv_distance.setTextColor(getResources().getColor(R.color.content_black));
                mTvSortDistance.setTextColor(getResources().getColor(R.color.content_black));
                mTvSortTime.setBackgroundResource(R.drawable.main_table_selected);
                mTvSortDistance.setBackground(null);
                mViewpager.setCurrentItem(0);
                break;
            case 1:
                mTvSortTime.setTextColor(getResources().getColor(R.color.content_black));
                tv_distance.setTextColor(getResources().getColor(R.color.content_black));
                mTvSortDistance.setTextColor(getResources().getColor(R.color.red_theme));
                mTvSortDistance.setBackgroundResource(R.drawable.main_table_selected);
                mTvSortTime.setBackground(null);
                mViewpager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
