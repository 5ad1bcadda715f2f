/*
 * Provides the shared base for screens: onCreate registers the activity with ActivityUtil, styles
 * the status and navigation bars, creates the cache and LoadManager, and optionally registers with
 * EventBus, while onDestroy releases the observers, the LoadManager, the EventBus registration and
 * the ActivityUtil entry. Every setContentView(int) call wraps the subclass layout inside
 * R.layout.activity_base, so the title-bar helpers find their views only after a layout is set.
 * Network requests go through getNetData, which runs them on an IO thread, delivers results on the
 * main thread and tracks each observer in compositeDisposable until destroy. All dialog helpers
 * share the single slot mTipDialog, so showing one dismisses the previous.
 */
package com.teldevo.kuaitao.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.constants.ACache;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.manager.LoadManager;
import com.teldevo.kuaitao.mydialog.TipDialog;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.StatusBarUtil;
import com.teldevo.kuaitao.myutil.UmengUtil;
import com.teldevo.kuaitao.widget.TitleBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity基类
 * 0.使用ButterKnife框架
 */
public class BaseActivity extends BasePermissionActivity {

    /**
     * Instance field, so it holds the runtime subclass's simple name and hides the static TAG of
     * BasePermissionActivity when accessed through this class.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * The one dialog slot used by every showDialog and showDialogOneButton method and by
     * hideDialog; replaced on each show and set to null on hide.
     */
    public TipDialog mTipDialog;
    /**
     * Static, so one value is shared by all instances and reassigned in each activity's onCreate.
     */
    public static ACache mCache;
    /**
     * Created in onCreate; the null checks in showLoadDialog, dismissDialog and onDestroy make
     * those calls no-ops before then.
     */
    private LoadManager mLoadManager;
    /**
     * Set by setContentViews; null until a layout has been set.
     */
    public TitleBar mTitleBar;

    /**
     * Set in setContentViews; the subclass layout is added as its only added child.
     */
    private LinearLayout mViewContainer; //整个页面中的中间填充内容区部分
    /**
     * Every observer passed to getNetData is added here and disposed when this activity is
     * destroyed.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subclasses that call super.onCreate first can use mCache, mLoadManager and EventBus
        // delivery in the rest of their own onCreate.
        super.onCreate(savedInstanceState);
        //添加到自定义的activity管理栈
        ActivityUtil.addActivity(this);
        //统一设置状态栏白底黑字
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white),
                1.0f, true);
        mCache = ACache.get(this);
        mLoadManager = new LoadManager(this);

        //注册EventBus
        if (useEventBus()) {
            // EventBus throws when the registered class has no @Subscribe methods, so only
            // subclasses that declare subscribers should return true from useEventBus.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 设置透明状态栏，内容区占满全屏
     */
    public void fullScreenStatusBarTransparent(boolean darkfont) {
        //背景状态栏设置透明，内容区不需要预留状态栏高度，占满全屏
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(darkfont)
                .navigationBarColor(R.color.transparent)
                .init();
    }


    /**
     * 设置标题名的布局
     *
     * @param layoutResID
     */
    public void setContentView(int layoutResID, String titleText) {
        // A null or empty titleText hides the title bar; any other text is shown as the title.
        setContentViews(layoutResID, titleText);
    }

    /**
     * 只设置主内容布局
     *
     * @param layoutResID
     */
    @Override
    public void setContentView(int layoutResID) {
        // Overriding the int overload routes every subclass setContentView(layout) call through
        // the base wrapper, with the title bar hidden.
        setContentViews(layoutResID, "");
    }

    /**
     * @param layoutResID
     * @param titleText
     */
    private void setContentViews(int layoutResID, String titleText) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The root of activity_base must be a LinearLayout for this cast to succeed.
        LinearLayout contentView = (LinearLayout) inflater.inflate(R.layout.activity_base, null);
        super.setContentView(contentView);
        setContentView(contentView);
        mViewContainer = contentView.findViewById(R.id.ll_container); //父布局id

        //获取标题栏
        mTitleBar = contentView.findViewById(R.id.titleBar);

        if (!TextUtils.isEmpty(titleText)) {
            mTitleBar.setVisibility(View.VISIBLE);
            mTitleBar.setTitle(titleText);
        } else {
            mTitleBar.setVisibility(View.GONE);
        }

        View bodyView = inflater.inflate(layoutResID, null);
        // Inflating with a null parent drops the layout's own root params, so explicit
        // MATCH_PARENT params make the body fill the container.
        bodyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // The body must be attached before ButterKnife.bind below, which looks up annotated views
        // in the activity's hierarchy; binding earlier would not find the body's views.
        mViewContainer.addView(bodyView); //把主内容区的布局添加进去
        // 注解框架开启
        ButterKnife.bind(this);
    }

    /**
     * 返回键关闭当前页面
     */
    public void onBackClick(View v) {
        // Has the View-parameter signature used by android:onClick handlers and simply delegates
        // to onBackPressed.
        onBackPressed();
    }

    protected <T> void getNetData(Observable<T> observable, ApiObserver<T> apiObserver) {
        // A null observable is ignored and the observer is neither subscribed nor tracked.
        if (null != observable) {
            // Upstream work and its disposal run on the IO scheduler, while the observer's
            // callbacks arrive on the main thread, so they may touch views.
            Observable<T> viewModel = observable
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // The observer itself is added to compositeDisposable, so the clear() in onDestroy
            // disposes it and stops further callbacks.
            viewModel.subscribe(apiObserver);
            //管理网络请求生命周期
            compositeDisposable.add(apiObserver);
        }
    }

    protected void startActivity(Class<?> cls) {
        // Passes a null bundle, so no extras are attached.
        startActivity(cls, null);
    }

    protected void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        // The application context only names the package for the target class; the launch itself
        // is still done by this activity.
        intent.setClass(getApplicationContext(), cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Builds the same intent as startActivity(Class, Bundle); the result later arrives in
     * onActivityResult tagged with requestCode.
     */
    protected void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this.getApplicationContext(), cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 显示网络加载框
     */
    public void showLoadDialog() {
        if (null != mLoadManager) {
            mLoadManager.showLoadDialog();
        }
    }

    /**
     * 关闭网络加载框
     */
    public void dismissDialog() {
        if (null != mLoadManager) {
            mLoadManager.dismissDialog();
        }
    }


    /**
     * 判断是否隐藏输入法键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked for keyboard hiding; the event is still dispatched normally
        // afterwards so the tapped view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isShouldHideInput returns true only when a focused EditText exists and the touch
            // lands outside it, so v is non-null here.
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            // A non-down event consumed by a view in the window ends here; otherwise onTouchEvent
            // below gets it.
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch point falls outside its on-screen
     * rectangle.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // No focus, or focus on anything but an EditText, never hides the keyboard.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // Bounds come from the window-space top-left plus size; e.g. left 40, top 200, width
            // 300, height 80 give right 340 and bottom 280.
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Comparisons are strict: with the bounds above, a touch at (100, 250) is inside and
            // returns false, while (100, 300) or exactly x = 40 counts as outside and returns
            // true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /***************************************************************************************/
    /**
     * 获取标题栏左边返回按钮
     */
    public ImageButton getLeftBackView() {
        // Each getter looks the view up in the installed layout and returns null if no view with
        // that id is present.
        return (ImageButton) findViewById(R.id.title_left_back_img);
    }

    /**
     * 获取标题栏左边图片按钮
     */
    public ImageButton getLeftImgView() {
        return (ImageButton) findViewById(R.id.title_left_img);
    }

    /**
     * 获取标题栏左边文字按钮
     */
    public TextView getLeftTextView() {
        return (TextView) findViewById(R.id.title_left_txt);
    }

    /**
     * 获取标题控件
     */
    public TextView getTitleTextView() {
        return (TextView) findViewById(R.id.title_center_txt);
    }

    /**
     * 获取标题栏右边按钮
     */
    public ImageButton getRightImgView01() {
        return (ImageButton) findViewById(R.id.title_right_img_01);
    }

    public ImageButton getRightImgView02() {
        return (ImageButton) findViewById(R.id.title_right_img_02);
    }

    /**
     * 获取标题栏右边文字按钮
     */
    public TextView getRightTextView01() {
        return (TextView) findViewById(R.id.title_right_txt);
    }

    public TextView getRightTextView02() {
        return (TextView) findViewById(R.id.title_right_txt_02);
    }
    /*****************************************************************************************/


    /**
     * description:显示标题
     */
    public void titleText(String docName) {
        // Does nothing when no view with the centre title id is present.
        if (findViewById(R.id.title_center_txt) != null) {
            ((TextView) findViewById(R.id.title_center_txt)).setText(docName);
        }
    }

    /**
     * description:隐藏标题栏
     */
    public void hideTitleBar() {
        // Nothing happens when no view with the title_bar id is found.
        if (findViewById(R.id.title_bar) != null) {
            findViewById(R.id.title_bar).setVisibility(View.GONE);
        }
    }

    /**
     * description:隐藏返回按钮
     */
    public void hideLeftBackBtn() {
        if (findViewById(R.id.title_left_back_img) != null) {
            findViewById(R.id.title_left_back_img).setVisibility(View.GONE);
        }
    }

    /**************************************************************************************/
    /**
     * description:设置左侧按钮图片
     */
    public ImageButton setLeftBtnImg(int imgId) {
        // Used without a null check, so a layout containing title_left_img must be set first; the
        // button is made visible and returned for further setup.
        ImageButton titleLeftImg = (ImageButton) findViewById(R.id.title_left_img);
        titleLeftImg.setVisibility(View.VISIBLE);
        titleLeftImg.setImageResource(imgId);
        return titleLeftImg;
    }

    /**
     * 设置左侧按钮文字
     */
    public TextView setLeftText(String txt) {
        TextView title_left_txt = (TextView) findViewById(R.id.title_left_txt);
        // Visibility follows JudgeStringUtil.isHasData while the text is set either way, so text
        // without data both hides and clears the view.
        if (JudgeStringUtil.isHasData(txt)) {
            title_left_txt.setVisibility(View.VISIBLE);
        } else {
            title_left_txt.setVisibility(View.GONE);
        }
        title_left_txt.setText(txt);
        return title_left_txt;
    }

    /**
     * description:根据资源id设置右侧图片按钮
     */
    public ImageButton setRightBtnImg01(int imgId) {
        // Same pattern as setLeftBtnImg, applied to the first right-hand image button.
        ImageButton titleRightImg = (ImageButton) findViewById(R.id.title_right_img_01);
        titleRightImg.setVisibility(View.VISIBLE);
        titleRightImg.setImageResource(imgId);
        return titleRightImg;
    }

    /**
     * description:根据资源id设置右侧图片按钮
     */
    public ImageButton setRightBtnImg02(int imgId) {
        ImageButton titleRightImg = (ImageButton) findViewById(R.id.title_right_img_02);
        titleRightImg.setVisibility(View.VISIBLE);
        titleRightImg.setImageResource(imgId);
        return titleRightImg;
    }

    /**
     * description:设置右侧按钮文字
     */
    public TextView setRightText01(String txt) {
        // Same visibility rule as setLeftText, applied to the first right-hand text view.
        TextView title_right_txt = (TextView) findViewById(R.id.title_right_txt);
        if (JudgeStringUtil.isHasData(txt)) {
            title_right_txt.setVisibility(View.VISIBLE);
        } else {
            title_right_txt.setVisibility(View.GONE);
        }
        title_right_txt.setText(txt);
        return title_right_txt;
    }

    /**
     * description:设置右侧按钮文字
     */
    public TextView setRightText02(String txt) {
        TextView title_right_txt = (TextView) findViewById(R.id.title_right_txt_02);
        if (JudgeStringUtil.isHasData(txt)) {
            title_right_txt.setVisibility(View.VISIBLE);
        } else {
            title_right_txt.setVisibility(View.GONE);
        }
        title_right_txt.setText(txt);
        return title_right_txt;
    }
    /*************************************************************************************/

    /**
     * 吐丝提示
     */
    public void showToast(final String message) {
        // Empty messages are dropped; runOnUiThread runs the toast at once on the UI thread and
        // posts it otherwise, so any thread may call this.
        if (JudgeStringUtil.isEmpty(message)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 吐丝提示
     */
    public void showToast(final int messageId) {
        // Unlike the String overload there is no emptiness check; messageId is used as a string
        // resource id.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, messageId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 吐丝提示
     */
    public void showToastLong(final String message) {
        // Same as showToast(String) but with the long duration.
        if (JudgeStringUtil.isEmpty(message)) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 吐丝提示
     */
    public void showToastLong(final int messageId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, messageId, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 关闭提示dialog
     */
    public void hideDialog() {
        // Dismissing and clearing the field leaves an empty slot; a second call is a no-op.
        if (null != mTipDialog) {
            mTipDialog.dismiss();
            mTipDialog = null;
        }
    }

    public TipDialog showDialog(String text) {
        return showDialog(text, null);
    }

    public TipDialog showDialog(final String text, final OnDialogClickListener listener) {
        // Only one tip dialog is held at a time: any dialog still in the slot is dismissed before
        // the new one replaces it.
        if (null != mTipDialog) {
            mTipDialog.dismiss();
            mTipDialog = null;
        }
        mTipDialog = new TipDialog(this, new TipDialog.TipInterface() {

            @Override
            public void cancelClick() {
                // The listener receives the mTipDialog field as read at click time; with a null
                // listener both buttons do nothing here.
                if (listener != null)
                    listener.cancelClick(mTipDialog);
            }

            @Override
            public void okClick() {
                if (listener != null)
                    listener.okClick(mTipDialog);
            }
        });
        mTipDialog.setBtnOkTxt("确认");
        mTipDialog.setBtnCancelTxt("取消");
        mTipDialog.setTip(text);
        mTipDialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside tap closes it, so the dialog ends only through its buttons
        // or hideDialog.
        mTipDialog.setCancelable(false);

        // The dialog is still built and returned when not shown, which happens while the activity
        // is finishing or when text is empty.
        if (!this.isFinishing() && !JudgeStringUtil.isEmpty(text)) {
            mTipDialog.show();
        }
        return mTipDialog;
    }

    /**
     * Shows the view's hint, falling back to a fixed message when the hint is null or empty; a
     * null view returns null without touching mTipDialog.
     */
    public TipDialog showDialogOneButton(TextView textView) {
        if (null == textView) {
            return null;
        }
        if (textView.getHint() == null || JudgeStringUtil.isEmpty(textView.getHint().toString())) {
            return showDialogOneButton("没有获取到完整数据", null);
        } else {
            return showDialogOneButton(textView.getHint().toString(), null);
        }
    }

    /**
     * An EditText argument resolves here as the more specific overload; behaviour matches the
     * TextView version.
     */
    public TipDialog showDialogOneButton(EditText editText) {
        if (null == editText) {
            return null;
        }
        if (editText.getHint() == null || JudgeStringUtil.isEmpty(editText.getHint().toString())) {
            return showDialogOneButton("没有获取到完整数据", null);
        } else {
            return showDialogOneButton(editText.getHint().toString(), null);
        }
    }

    public TipDialog showDialogOneButton(String text) {
        // A null second argument cannot be a boolean, so this resolves to the
        // OnDialogClickListener overload.
        return showDialogOneButton(text, null);
    }

    public TipDialog showDialogOneButton(final String text, final boolean isFinishActivity) {
        if (null != mTipDialog) {
            mTipDialog.dismiss();
            mTipDialog = null;
        }
        mTipDialog = new TipDialog(this, new TipDialog.TipInterface() {

            @Override
            public void cancelClick() {
            }

            @Override
            public void okClick() {
                // With isFinishActivity true, pressing the only button also finishes this
                // activity.
                if (isFinishActivity) {
                    finish();
                }
            }
        });
        mTipDialog.setBtnOkTxt("好的");
        // The cancel button is hidden and cancelClick is empty, so only okClick has an effect.
        mTipDialog.hideCancelBtn();
        mTipDialog.setTip(text);
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.setCancelable(false);

        if (!this.isFinishing() && !JudgeStringUtil.isEmpty(text)) {
            mTipDialog.show();
        }
        return mTipDialog;
    }

    /**
     * Same single-button dialog as above, but OK calls listener.okClick when a listener is given
     * instead of finishing.
     */
    public TipDialog showDialogOneButton(final String text, final OnDialogClickListener listener) {
        if (null != mTipDialog) {
            mTipDialog.dismiss();
            mTipDialog = null;
        }
        mTipDialog = new TipDialog(this, new TipDialog.TipInterface() {

            @Override
            public void cancelClick() {
            }

            @Override
            public void okClick() {
                if (listener != null)
                    listener.okClick(mTipDialog);
            }
        });
        mTipDialog.setBtnOkTxt("好的");
        mTipDialog.hideCancelBtn();
        mTipDialog.setTip(text);
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.setCancelable(false);

        if (!this.isFinishing() && !JudgeStringUtil.isEmpty(text)) {
            mTipDialog.show();
        }
        return mTipDialog;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //统计时长
        UmengUtil.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //统计时长
        UmengUtil.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear() disposes every tracked observer so no response reaches a destroyed activity, and
        // leaves the composite usable.
        compositeDisposable.clear();
        if (null != mLoadManager) {
            mLoadManager.onDestroy();
        }
        //反注册EventBus
        if (useEventBus()) {
            // useEventBus must return the same value as during onCreate so this unregister matches
            // that register.
            EventBus.getDefault().unregister(this);
        }
        //从集合中移除
        ActivityUtil.finishActivity(this);
    }

    protected boolean useEventBus() {
        return false;
    }
}
