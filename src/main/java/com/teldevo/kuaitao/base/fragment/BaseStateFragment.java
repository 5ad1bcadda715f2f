/*
 * Wraps each subclass layout in a state container so the fragment can switch between its data view
 * and a shared empty view. setContentView must run first: it installs the wrapper, adds the data
 * view hidden, binds views and optionally registers with EventBus. showDataView and showEmptyView
 * then swap the children of mViewContainer.
 */
package com.teldevo.kuaitao.base.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.teldevo.kuaitao.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseStateFragment extends BaseRootFragment {

    /**
     * Shadows the parent's TAG, which holds the full class name, with the simple name.
     */
    public final String TAG = getClass().getSimpleName();

    public View mDataView;//数据视图
    public View mEmptyView;//空数据视图
    public LayoutInflater mInflater;
    public LinearLayout mParentView; //最外面的布局容器
    public LinearLayout mViewContainer; //保存数据视图和空数据视图

    /**
     * 将数据视图放入状态容器中，默认隐藏
     * @param layoutResID 数据视图布局
     */
    @Override
    public void setContentView(int layoutResID) {
        //获取扩充服务
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //加载 fragment 基类 状态视图
        mParentView = (LinearLayout) mInflater.inflate(R.layout.fragment_base_state, null);
        // The wrapper, not the data layout, becomes the fragment's view, so onCreateView returns
        // it.
        super.setContentView(mParentView);

        //获取整个容器视图
        mViewContainer = (LinearLayout) mParentView.findViewById(R.id.ll_container);
        //加载数据视图
        if(mDataView == null){
            // Inflated only once per instance; a repeat call reuses the existing view, so it is
            // first detached from its old parent, because a view that already has a parent cannot
            // be added again.
            mDataView = mInflater.inflate(layoutResID, mParentView, false);
        }
        if (mDataView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mDataView.getParent()).removeView(mDataView);
        }
        // Added with GONE visibility, so nothing shows until showDataView makes it visible.
        mViewContainer.addView(mDataView);
        //默认隐藏
        mDataView.setVisibility(View.GONE);
        //绑定
        ButterKnife.bind(this, mDataView);
        // Registration happens in setContentView but unregistration in onDestroy, so
        // registration is skipped when setContentView runs again on the same instance.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * 是否使用 EventBus
     */
    protected boolean useEventBus() {
        return false;
    }
    /**
     * 显示空视图
     */
    protected void showEmptyView() {
        //加载空数据视图
        if(mEmptyView == null){
            // Builds a fresh inflater so the empty view can still be created when setContentView
            // never ran.
            if(mInflater == null){
                mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            if(mInflater != null){
                //false: 不直接添加，传入最外层布局只为生成view的 LayoutParams
                mEmptyView = mInflater.inflate(R.layout.layout_empty, mParentView, false);
            }
        }

        //数据视图已加载时才切换
        if(mDataView != null){
            //移除静态显示的包括数据视图和空数据视图
            mViewContainer.removeView(mDataView);
            // Removing the empty view too keeps it from being added twice when showEmptyView is
            // called repeatedly.
            mViewContainer.removeView(mEmptyView);

            //添加空数据视图
            addView(mEmptyView);
        }
    }

    /**
     * 显示数据视图
     */
    protected void showDataView() {
        //数据视图已加载时才切换
        if(mDataView != null){
            //移除静态显示相关view
            mViewContainer.removeView(mDataView);

            //添加数据视图
            addView(mDataView);
        }
    }
    /**
     * 添加视图
     * @param v 添加视图
     */
    private void addView(View v){

        // Covers the case where no inflater was available and the empty view was never built.
        if(v == null){
            return;
        }

        //显示空数据视图
        if(v == mEmptyView){
            //移除之前相关 view
            if(mDataView != null){
                mViewContainer.removeView(mDataView);
            }

            //重新动态添加一次
            mViewContainer.addView(v);
        }else if(v == mDataView){//显示数据视图

            //移除之前相关 view
            if(mEmptyView != null){
                mViewContainer.removeView(mEmptyView);
            }

            //重新动态添加一次
            mViewContainer.addView(v);

            // Needed because the data view starts out GONE from setContentView; the empty view
            // keeps whatever visibility its layout gives it.
            v.setVisibility(View.VISIBLE);
        }
    }
}
