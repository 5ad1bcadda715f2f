/*
 * Keeps one process-wide stack of activities, filled by callers through addActivity, and offers
 * lookups and bulk finish operations over it, plus logout, exit and restart routines. The finish
 * methods call finish() on the activities they close and take them out of the stack. Methods that
 * keep some activities rebuild the stack from the survivors after finishing the rest. All state
 * lives in the single static stack, so calls from any screen see and change the same list.
 */
package com.teldevo.kuaitao.myutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.teldevo.kuaitao.LianwoApplication;
import com.teldevo.kuaitao.constants.ACache;
import com.teldevo.kuaitao.module.login.activity.LoginActivity;
import com.teldevo.kuaitao.preference.UserController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Stack;

public class ActivityUtil {
    public static final String TAG = ActivityUtil.class.getSimpleName();

    /**
     * Ordered oldest first: index 0 is the first activity added, and lastElement() is the newest,
     * which the methods treat as the top.
     */
    public static Stack<Activity> activityStack = new Stack<>();

    /**
     * Null is ignored, and adding the same activity twice stores it twice because there is no
     * duplicate check.
     */
    public static void addActivity(Activity activity) {
        if (activity != null) {
            activityStack.add(activity);
            LogUtil.d(TAG, "打开Activity：" + activity.toString());
        }
    }

    /***
     * 获取栈顶部的那个activity
     */
    public static Activity currentActivity() {
        if (JudgeArrayUtil.isEmpty((Collection<Activity>) activityStack)) return null;

        return activityStack.lastElement();
    }

    /***
     * 获取栈中的MainActivity
     */
    public static Activity getMainActivity() {
        if (JudgeArrayUtil.isEmpty((Collection<Activity>) activityStack)) return null;

        for (int i = 0; i < activityStack.size(); i++) {
            // Matches by substring of the full component class name, so any class whose name
            // contains "MainActivity" qualifies; the match nearest the bottom of the stack is
            // returned.
            if (activityStack.get(i).getComponentName().getClassName().contains("MainActivity")) {
                return activityStack.get(i);
            }
        }
        return null;
    }

    public static boolean containActivity(Class<?> cls) {
        if (JudgeArrayUtil.isEmpty((Collection<Activity>) activityStack)) return false;

        for (Activity activity : activityStack) {
            if (activity == null) {
                continue;
            }
            //注意这儿的判断方法
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束栈顶部的那个activity
     */
    public static void finishActivity() {
        if (JudgeArrayUtil.isEmpty((Collection<Activity>) activityStack)) return;

        finishActivity(activityStack.lastElement());
    }

    /**
     * 结束指定的Activity
     */
    public static void finishActivity(Activity activity) {
        // With an empty stack this returns before finish() is called, even for an activity that
        // was never tracked; otherwise only the first occurrence of the instance is removed.
        if (JudgeArrayUtil.isEmpty((Collection<Activity>) activityStack)) return;

        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();

        }
    }

    /**
     * 结束指定的Activity
     */
    public static void finishActivity(Class<?> cls) {
        if (JudgeArrayUtil.isEmpty((Collection<Activity>) activityStack)) return;

        // Matches are collected first and finished in a second pass, because finishActivity
        // removes from the stack and doing that inside the for-each would make its iterator throw
        // ConcurrentModificationException.
        ArrayList<Activity> data = new ArrayList<>();
        for (Activity activity : activityStack) {
            if (activity == null) {
                continue;
            }
            //注意这儿的判断方法
            if (activity.getClass().equals(cls)) {

                data.add(activity);
            }
        }
        for (Activity act : data) {
            finishActivity(act);
        }
    }

    /**
     * 结束所有Activity
     */
    public static void finishAllActivity() {

        if (JudgeArrayUtil.isEmpty((Collection<Activity>) activityStack)) return;

        // Calling only finish() while iterating is fine, since the stack is cleared once
        // afterwards instead of shrinking during the loop.
        for (Activity activity : activityStack) {
            if (activity != null) {
                activity.finish();

            }
        }
        activityStack.clear();

    }

    /***
     * 除了指定的Activity都finish掉
     *
     * @param cls
     */
    public static void finishAllActivityExecpt(Class<?> cls) {
        if (JudgeArrayUtil.isEmpty((Collection<Activity>) activityStack)) return;

        Activity mActivity = null;
        // Non-matching activities are finished, while nulls and matches fall into the else branch,
        // so only the last such entry is kept. E.g. [A, L1, B, L2] with cls L finishes A and B and
        // leaves only L2 in the stack; L1 is neither finished nor kept.
        for (Activity activity : activityStack) {

            //注意这儿的判断方法
            if (activity != null && !activity.getClass().equals(cls)) {

                activity.finish();

            } else {
                mActivity = activity;

            }
        }
        activityStack.clear();
        if (mActivity != null) {
            activityStack.add(mActivity);
        }

    }

    /***
     * 除了指定的Activity都finish掉
     *
     * @param cls1
     * @param cls2
     */
    public static void finishAllActivityExecpt(Class<?> cls1, Class<?> cls2) {
        if (JudgeArrayUtil.isEmpty((Collection<Activity>) activityStack)) return;

        // Survivors of either class are collected in their original order and restored after the
        // clear, so the kept activities keep their relative order.
        Stack<Activity> mActivityStack = new Stack<>();

        for (Activity activity : activityStack) {

            if (activity == null) {
                continue;
            }
            //注意这儿的判断方法
            if (activity.getClass().equals(cls1) || activity.getClass().equals(cls2)) {
                mActivityStack.add(activity);
            } else {
                activity.finish();
            }
        }
        activityStack.clear();

        activityStack.addAll(mActivityStack);

    }

    /**
     * 结束重复的
     *
     * @param cls
     */
    public static void finishRepeatActivityForOld(Class<?> cls) {
        if (JudgeArrayUtil.isEmpty((Collection<Activity>) activityStack)) return;

        LogUtil.d(TAG, "总activity数量：" + activityStack.size());
        int same = 0;
        for (Activity activity : activityStack) {
            if (activity == null) {
                continue;
            }
            //注意这儿的判断方法
            if (activity.getClass().equals(cls)) {
                same++;
            }
        }
        LogUtil.d(TAG, "该activity数量：" + same);

        // Acts only when at least two instances exist, and finishes the oldest one that is not on
        // top, then returns, so one call removes one duplicate. E.g. [X, A, B, A] with cls A
        // finishes the A at index 1 and leaves [X, B, A].
        if (same >= 2) {
            for (int i = 0; i < activityStack.size(); i++) {
                if (activityStack.get(i) != null) {
                    if (activityStack.get(i).getClass().equals(cls)) {
                        if (i != activityStack.size() - 1) {
                            LogUtil.d(TAG, "关闭Activity：" + activityStack.get(i).toString());

                            finishActivity(activityStack.get(i));

                            return;
                        }
                    }
                }
            }
        }

    }

    /***
     * 终止所有Activity直到找到Class为cls的那个
     *
     * @param cls 要找到的那个Activity
     */
    public static void finishAllActivityUntil(Class<?> cls) {
        if (JudgeArrayUtil.isEmpty((Collection<Activity>) activityStack)) return;

        // Pops from the top down and finishes each activity until one of class cls appears; that
        // one is pushed back and kept. If none matches, the stack ends empty.
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            if (activity.getClass().equals(cls)) {
                activityStack.add(activity);
                break;
            }
            activity.finish();
        }
    }

    /**
     * Clears saved login state and the cache before opening the login screen; the flag only
     * chooses whether that screen receives a notice text. Everything except LoginActivity
     * instances is then finished.
     */
    public static void AccountExit(Context context, boolean isOtherLogin) {
        PrefereUtil.loginOut(context);
        UserController.clearLoginInfo();
        ACache.get(context).clear();
        //开新的
        if (isOtherLogin) {
            LoginActivity.start(context, "你的联我账号在其他设备上登录过，如果这不是你的操作，你的联我密码已经泄露。请尽快登录联我修改联我密码。也可以通过保密问题冻结联我");
        } else {
            LoginActivity.start(context);
        }
        finishAllActivityExecpt(LoginActivity.class);
    }

    /***
     * 关闭整个应用
     */
    public static void AppExit() {
        // Finishes tracked activities before killing the process; any exception is only printed.
        try {
            finishAllActivity();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 重启整个应用
     */
    public static void restartApp() {
        finishAllActivity();

        PackageManager packageManager = LianwoApplication.instance.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(LianwoApplication.instance.getPackageName());
        // NEW_TASK is needed when starting from the application context, and CLEAR_TASK discards
        // the old task so the launcher activity starts fresh before this process is killed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        LianwoApplication.instance.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());

    }
}
