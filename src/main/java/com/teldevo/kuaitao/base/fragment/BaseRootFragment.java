/*
 * Base fragment where subclasses build their layout by overriding onCreateView(Bundle) and calling
 * setContentView, whose view onCreateView then returns. Network calls go through getNetData, and
 * their observers are disposed in onDestroyView together with the loading dialog manager. It also
 * offers toasts posted to the UI thread, one- and two-button tip dialogs that share the single
 * mTipDialog slot, activity launch shortcuts, and page start and end calls on resume and pause.
 */
package com.teldevo.kuaitao.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.teldevo.kuaitao.LianwoApplication;
import com.teldevo.kuaitao.constants.ACache;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.manager.LoadManager;
import com.teldevo.kuaitao.mydialog.TipDialog;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.UmengUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;

public class BaseRootFragment extends Fragment {
    protected Activity mContext;


    // 网络请求封装
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected String TAG = getClass().getName();
    /**
     * Static, so every instance shares one cache reference; each onCreate reassigns it from the
     * application instance rather than the activity.
     */
    public static ACache mCache;
    /**
     * Only one tip dialog is tracked at a time; each showDialog or showDialogOneButton call
     * dismisses the previous one first.
     */
    public TipDialog mTipDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mCache = ACache.get(LianwoApplication.getInstance());
        mLoadManager = new LoadManager(getActivity());

    }

    private LoadManager mLoadManager;

    public void showLoadDialog() {
        if (mLoadManager != null) {
            mLoadManager.showLoadDialog();
        }
    }

    public void dismissDialog() {
        if (mLoadManager != null) {
            mLoadManager.dismissDialog();
        }
    }

    private View contentView;
    protected LayoutInflater inflater;
    protected ViewGroup container;

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        inflater = paramLayoutInflater;
        container = paramViewGroup;
        onCreateView(paramBundle);
        if (contentView == null) {
            return super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
        }
        return contentView;
    }

    /**
     * Override point for building the layout; inflater and container are non-null only from this
     * call until onDestroyView, so call setContentView(int) within that window.
     */
    protected void onCreateView(Bundle paramBundle) {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        inflater = null;
        container = null;
        compositeDisposable.clear();
        if (mLoadManager != null) {
            mLoadManager.onDestroy();
        }
    }

    public void setContentView(int paramInt) {
        setContentView(inflater.inflate(paramInt, container, false));
    }

    public void setContentView(View paramView) {
        contentView = paramView;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the support Fragment's private child fragment manager field by reflection after
        // detaching; the lookup is by field name, so a Fragment class without that field makes
        // every detach throw a RuntimeException.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }



    /****
     * @param tObservable 网络请求接口的获取
     * @param observer 网络请求的实现观察者
     */
    protected <T> void getNetData(Observable<T> tObservable, ApiObserver<T> observer) {
        // A null observable is ignored, and the observer is then neither subscribed nor tracked.
        if ( tObservable == null) {
            return;
        }
        // Work and unsubscription run on the IO scheduler while results are delivered on the main
        // thread, so the observer may touch views.
        tObservable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Added after subscribing, so ApiObserver must itself be a Disposable; it is disposed when
        // the view is destroyed.
        compositeDisposable.add(observer);
    }

    protected void startActivity(Class<?> paramClass) {
        startActivity(paramClass, null);
    }
    /**
     * Extras are copied only when a bundle is given; the target is resolved against getActivity,
     * so the fragment must be attached.
     */
    protected void startActivity(Class<?> paramClass, Bundle paramBundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), paramClass);
        if (paramBundle != null) {
            intent.putExtras(paramBundle);
        }
        startActivity(intent);
    }
    protected void startActivityForResult(Class<?> paramClass, Bundle paramBundle, int paramInt) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), paramClass);
        if (paramBundle != null) {
            intent.putExtras(paramBundle);
        }
        startActivityForResult(intent, paramInt);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end calls are paired with resume and pause so they bracket each visible period
        // of the fragment.
        UmengUtil.onPageStart();
    }
 
    @Override
    public void onPause() {
        super.onPause();
        UmengUtil.onPageEnd();
    }


    /***
     * show toast 文字，string
     * @param resId
     */
    public void showToast(final String resId) {
        // Null or empty text is skipped; the toast is posted to the UI thread so the helper can be
        // called from background callbacks.
        if (getActivity() == null || JudgeStringUtil.isEmpty(resId))
            return;
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showToast(final int resId) {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showToastLong(final String resId) {
        if (getActivity() == null || JudgeStringUtil.isEmpty(resId))
            return;
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(getActivity(), resId, Toast.LENGTH_LONG).show();
            }
        });
    }



    public void showToastLong(final int resId) {
        if (getActivity() == null)
            return;
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(getActivity(), resId, Toast.LENGTH_LONG).show();
            }
        });
    }

    public TipDialog showDialog(String content) {
        return showDialog(content, null);
    }

    /**
     * Two-button confirm dialog: the previous dialog is dismissed and dropped first, and null is
     * returned when the fragment has no activity. Both buttons forward the dialog itself to the
     * optional listener.
     */
    public TipDialog showDialog(String content, final OnDialogClickListener listener) {
        if (mTipDialog != null) {
            mTipDialog.dismiss();
            mTipDialog = null;
        }
        if (getActivity() == null)
            return null;
        mTipDialog = new TipDialog(getActivity(), new TipDialog.TipInterface() {

            @Override
            public void okClick() {
                if (listener != null)
                    listener.okClick(mTipDialog);
            }

            @Override
            public void cancelClick() {
                if (listener != null)
                    listener.cancelClick(mTipDialog);
            }
        });
        mTipDialog.setBtnOkTxt("确认");
        mTipDialog.setBtnCancelTxt("取消");
        mTipDialog.setTip(content);
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.setCancelable(false);
        // Shown only when the activity is not finishing and content is non-empty, but the dialog
        // is returned and kept in mTipDialog either way, so callers may get a dialog that was
        // never shown.
        if (!getActivity().isFinishing()) {
            if (!JudgeStringUtil.isEmpty(content))
                mTipDialog.show();
        }
        return mTipDialog;
    }
    /**
     * Uses the view's hint as the message and falls back to a fixed message when the hint is null
     * or empty; a null view returns null and leaves the current dialog untouched.
     */
    public TipDialog showDialogOneButton(TextView editText) {
        if (editText == null)
            return null;
        if (editText.getHint() == null || JudgeStringUtil.isEmpty(editText.getHint().toString())){
            return showDialogOneButton("没有获取到完整数据", null);
        } else {
            return showDialogOneButton(editText.getHint().toString(), null);
        }
    }

    public TipDialog showDialogOneButton(EditText editText) {
        if (editText == null)
            return null;
        if (editText.getHint() == null || JudgeStringUtil.isEmpty(editText.getHint().toString())) {
            return showDialogOneButton("没有获取到完整数据", null);
        } else {
            return showDialogOneButton(editText.getHint().toString(), null);

        }
    }

    public TipDialog showDialogOneButton(String content) {
        return showDialogOneButton(content, null);
    }

    /**
     * Single-button variant: the cancel button is hidden and its callback does nothing, so only
     * okClick reaches the listener; the same dismiss, activity and show checks as showDialog
     * apply.
     */
    public TipDialog showDialogOneButton(String content, final OnDialogClickListener listener) {
        if (mTipDialog != null) {
            mTipDialog.dismiss();
            mTipDialog = null;
        }
        if (getActivity() == null)
            return null;
        mTipDialog = new TipDialog(getActivity(), new TipDialog.TipInterface() {

            @Override
            public void okClick() {
                if (listener != null)
                    listener.okClick(mTipDialog);
            }

            @Override
            public void cancelClick() {
            }
        });
        mTipDialog.setBtnOkTxt("好的");
        mTipDialog.hideCancelBtn();
        mTipDialog.setTip(content);
        mTipDialog.setCanceledOnTouchOutside(false);
        mTipDialog.setCancelable(false);
        if (!getActivity().isFinishing()) {
            if (!JudgeStringUtil.isEmpty(content))
                mTipDialog.show();
        }
        return mTipDialog;
    }

}
