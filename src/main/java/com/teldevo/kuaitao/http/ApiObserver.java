package com.teldevo.kuaitao.http;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.teldevo.kuaitao.LianwoApplication;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.preference.UserController;

import java.io.IOException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * 网络请求回调。
 * <p>
 * 服务器的每个返回都是同一种 JSON：
 * <pre>
 * {"status": 1, "msg": "提示", "message": "提示", "data": 数据}
 * </pre>
 * status 为 1 表示成功，交给 onSuccess：类型是 BaseResp 的子类时得到整个返回体
 * （data 由子类自己声明），其他类型（如 Login）得到由 data 解析出的对象。
 * status 不为 1 表示失败，status 即失败码（0 一般失败，2 未关注，4 支付密码不正确……），
 * 提示文字取 message，没有时取 msg；三个参数的 onFailure 还带上原始返回体，默认转给两个参数的 onFailure。
 * 网络不通、服务器 HTTP 出错或返回无法解析时同样走 onFailure，失败码为负数或 HTTP 状态码，
 * 提示文字可直接显示给用户。
 * 失败码为 TOKEN_REPLACED（账号已在其他设备登录）时不交给界面：退出登录并打开带提示的登录界面，只退出一次。
 */
public abstract class ApiObserver<T> extends DisposableObserver<T> {

    public static final int TOKEN_REPLACED = 10002;

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof RetrofitManager.ServerFailure) {
            RetrofitManager.ServerFailure failure = (RetrofitManager.ServerFailure) e;
            if (failure.code == TOKEN_REPLACED) {
                if (UserController.isLogin()) {
                    ActivityUtil.AccountExit(topContext(), true);
                }
                return;
            }
            onFailure(failure.code, failure.getMessage(), failure.body);
        } else if (e instanceof HttpException) {
            onFailure(((HttpException) e).code(), "服务器繁忙，请稍后重试", null);
        } else if (e instanceof IOException) {
            onFailure(-1, "网络连接失败，请检查网络后重试", null);
        } else {
            onFailure(-2, "数据解析出错，请稍后重试", null);
        }
    }

    /**
     * 栈顶的界面；没有界面时用应用的 Context，从它打开界面要带 FLAG_ACTIVITY_NEW_TASK
     */
    private static Context topContext() {
        Context top = ActivityUtil.currentActivity();
        if (top != null) {
            return top;
        }
        return new ContextWrapper(LianwoApplication.instance) {
            @Override
            public void startActivity(Intent intent) {
                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(int code, String msg);

    public void onFailure(int code, String msg, String data) {
        onFailure(code, msg);
    }
}
