/*
 * Serves as the base for bottom-sheet and full-screen dialogs that wrap an AlertDialog and can
 * also issue network requests. A caller first runs initDialog, initPayDialog or initCouponDialog
 * with an activity. That call stores the activity, builds the AlertDialog with the chosen style
 * and gets the subclass's content through getContentViewCus, then routes the show and dismiss
 * events to the subclass hooks. show and dismiss then act on that dialog, and toNull drops the
 * references. Requests started through getNetData run on the IO scheduler, deliver on the main
 * thread and keep their observer in compositeDisposable.
 */
package com.teldevo.kuaitao.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.presenter.BaseNetPresenter;
import com.teldevo.kuaitao.http.ApiObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseDialog extends BaseNetPresenter
		implements IBaseDialogView {

	public  final String  TAG =  BaseDialog.class.getSimpleName();

	private  BaseDialog mBaseDialog;
	public Activity mContext;
	private AlertDialog mAlertDialog;
	private AlertDialog.Builder mBuilder;

	/**
	 * Gathers the observer of each request started by getNetData, so they can be disposed of as
	 * one group.
	 */
	protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

	@Override
	protected <T> void getNetData(Observable<T> observable, ApiObserver<T> observer) {
		// A null observable is ignored silently, and its observer is then never subscribed or
		// tracked.
		if(null!=observable) {
			observable.subscribeOn(Schedulers.io())
					.unsubscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(observer);
			compositeDisposable.add(observer);
		}
	}

	public void initDialog(Activity activity) {
		// The activity is stored before init runs because subclasses read mContext while building
		// their view in getContentViewCus.
		this.mContext = activity;
		if (mBaseDialog == null) {
			mBuilder = new AlertDialog.Builder(mContext, R.style.dialog);
			init();
		}
	}

	public void initPayDialog(Activity activity) {
		this.mContext = activity;
		if (mBaseDialog == null) {
			mBuilder = new AlertDialog.Builder(mContext, R.style.pay_dialog);
			initPay();
		}
	}

	/**
	 * Builds exactly what initPayDialog builds, using the pay_dialog style and bottom gravity.
	 */
	public void initCouponDialog(Activity activity) {
		this.mContext = activity;
		if (mBaseDialog == null) {
			mBuilder = new AlertDialog.Builder(mContext, R.style.pay_dialog);
			initPay();
		}
	}


	private void initPay() {
		View view = getContentViewCus(mContext);
		mBuilder.setView(view);
		mAlertDialog = mBuilder.create();
		mAlertDialog.getWindow().setGravity(Gravity.BOTTOM);
		mAlertDialog.setCanceledOnTouchOutside(true);
		mAlertDialog.setCancelable(true);
		mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			
			@Override
			public void onShow(DialogInterface dialog) {
				onShowListener();
			}
		});
		
		mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				onDismissListener();
			}
		});
	}


	/**
	 * Pins the window to the bottom at full width and content height, with no decor padding; does
	 * nothing before a dialog has been built.
	 */
	public void showCoupon() {
		if (mAlertDialog != null) {
			WindowManager.LayoutParams layoutParams = mAlertDialog.getWindow().getAttributes();
			layoutParams.gravity = Gravity.BOTTOM;//这里可以设置dialog的位置
			layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
			mAlertDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
			mAlertDialog.getWindow().setAttributes(layoutParams);
		}
	}

	private void init() {
		Log.d(TAG ,"设置3");
		View view = getContentViewCus(mContext);
		mBuilder.setView(view);
		mAlertDialog = mBuilder.create();
		mAlertDialog.setCanceledOnTouchOutside(true);
		mAlertDialog.setCancelable(true);
		mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			
			@Override
			public void onShow(DialogInterface dialog) {
				onShowListener();
			}
		});
		
		mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				onDismissListener();
			}
		});
	}
	
	public void show() {
        Log.d(TAG ,"设置4");
		// Returns without effect until one of the init methods has built the dialog.
		if(mAlertDialog==null){
			return;
		}
		 mAlertDialog.show();
		 Window dialogWindow = mAlertDialog.getWindow();
		 WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		 dialogWindow.setAttributes(lp);
		 WindowManager.LayoutParams layoutParams = mAlertDialog.getWindow().getAttributes();
		 layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
		 layoutParams.height= ViewGroup.LayoutParams.MATCH_PARENT;
		 mAlertDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);

		 // Applies immersive styling to this dialog's window: dark status bar text, a transparent
		 // navigation bar and no system-window fitting.
		 ImmersionBar.with(mContext, mAlertDialog)
				 .fitsSystemWindows(false)
				 .statusBarDarkFont(true)
				 .navigationBarColor(R.color.transparent)
				 .init();

	}


	public void dismiss() {
		if (mAlertDialog != null) {
			mAlertDialog.dismiss();
			// Releases the ImmersionBar state bound to this dialog, pairing with the init call in
			// show.
			ImmersionBar.destroy(mContext, mAlertDialog);
		}
	}


	/**
	 * Dismisses the dialog and clears the activity and dialog references; show does nothing again
	 * until a new init call builds another dialog.
	 */
	public void toNull() {
		if (null != mBaseDialog) {
			mBaseDialog = null;
		}

		if (null != mContext) {
			mContext = null;
		}

		if (null != mAlertDialog) {
			mAlertDialog.dismiss();
			mAlertDialog = null;
		}
	}

	public  abstract void onShowListener();
	public  abstract void onDismissListener();

	public Window getWindow(){
		if (mBaseDialog != null) {
			return mBaseDialog.getWindow();
		}
		return null;
	}
}
