/*
 * Common base for the app's dialogs. It turns off closing on an outside touch, offers
 * window-sizing helpers that rewrite the window's layout params, forwards toast calls to
 * ResultUtils, and runs RxJava requests. getNetData subscribes on the io scheduler, delivers
 * results on the Android main thread, and tracks the observer in a shared CompositeDisposable. The
 * sizing helpers read getWindow, so subclasses call them from onCreate after setContentView.
 */
package com.teldevo.kuaitao.mydialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.myutil.ResultUtils;
import com.teldevo.kuaitao.utils.ScreenUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public abstract class MyBaseDialog extends Dialog {

    /**
     * Gathers every observer passed to getNetData so they can be disposed together; this means
     * ApiObserver must also be a Disposable.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public MyBaseDialog(Context context) {
        super(context);
    }

    public MyBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected <T> void getNetData(Observable<T> apiService, ApiObserver<T> observer) {
        // A null observable is skipped, and its observer is then neither subscribed nor tracked.
        if (apiService != null) {
            apiService.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            compositeDisposable.add(observer);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses that call super ignore outside touches unless they later call
        // setFullScreenAndLayoutBottom.
        setCanceledOnTouchOutside(false);
    }

    protected void setScreenSize(){
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // Integer math truncates: a 1080 px wide screen gives 1080 * 4 / 5 = 864 px.
        layoutParams.width = ScreenUtil.getScreenWidth(getContext()) * 4 / 5;//0.8f是主dialog宽度的比例
        this.getWindow().setAttributes(layoutParams);
    }

    protected void setScreenSize(float num){
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // The cast truncates: 1080 * 0.8f = 864.0 gives 864, and num 1f gives the full width.
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(getContext()) * num);
        this.getWindow().setAttributes(layoutParams);
    }

    protected void setDialogHeight(float num){
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // Height is a fraction of ScreenUtil's screen height, truncated to an int in the same way
        // as the width.
        layoutParams.height = (int) (ScreenUtil.getScreenHeight(getContext()) * num);
        this.getWindow().setAttributes(layoutParams);
    }

    /**
     * Makes a bottom-anchored, full-width sheet, and turns outside-touch closing back on after
     * onCreate turned it off.
     */
    protected void setFullScreenAndLayoutBottom() {
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ScreenUtil.getScreenWidth(getContext());
        this.getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true); //点击窗体外面可关闭
    }

    public void showToast(TextView textView){
        ResultUtils.showToast(textView);
    }

    public void showToast(EditText editText){
        ResultUtils.showToast(editText);
    }

    public void showToast(String dataError){
        ResultUtils.showToast(dataError);
    }

    public void showToast(int resId){
        ResultUtils.showToast(resId);
    }

    public void showToastLong(String dataError){
        ResultUtils.showToastLong(dataError);
    }

    public void showToastLong(int resId){
        ResultUtils.showToastLong(resId);
    }
}
