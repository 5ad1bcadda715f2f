/*
 * Shows the user's addresses in a pull-to-refresh list with an empty-state view. Data is fetched
 * by mPresenter.refresh() on every resume, on pull-down and on a "refresh_prize_list" EventBus
 * event. The presenter answers through onRefreshFinished or onRefreshFailure, which update the
 * adapter and toggle the empty view. The title-bar "新增" text and each row's edit button both open
 * ActEditAddress, with different arguments.
 */
package com.teldevo.kuaitao.module.settting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.AddressListResp;
import com.teldevo.kuaitao.event.EventBusBean;
import com.teldevo.kuaitao.module.settting.adapter.MyAddressAdapter;
import com.teldevo.kuaitao.module.settting.presenter.MyAddressListPresenter;
import com.teldevo.kuaitao.module.settting.view.ActMyAddressListView;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的地址列表
 */
public class MyAddressListActivity extends MvpActivity<ActMyAddressListView, MyAddressListPresenter>
        implements
        ActMyAddressListView,
        OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener
{

    /**
     * Filled by MyAddressListActivity_ViewBinding from the layout. empty is the placeholder shown
     * when the list holds no addresses.
     */
    RecyclerView rcvAddressList;
    SmartRefreshLayout mSmartRefresh;
    ConstraintLayout empty;


    /**
     * Created once in initAdapter with an empty list. Its current data, not the last response,
     * decides whether the empty view shows.
     */
    private MyAddressAdapter mAddressAdapter;

    public static void start(Context context)
    {
        context.startActivity(new Intent(context, MyAddressListActivity.class));
    }


    /**
     * Reloads on every resume, including the first one right after onCreate, so the list is
     * fetched again whenever the user comes back from the edit screen.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        mPresenter.refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState

        );
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_address_list);

        getLeftBackView().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackClick(v);
            }
        });
        titleText("我的地址");
        // Mode 1 with no address is the add path. The row edit button uses mode 0 with the
        // selected bean.
        setRightText01("新增").setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ViewUtils.forbidDoubleClick(v);
                ActEditAddress.start(MyAddressListActivity.this, 1, null);
            }
        });

        // Must follow setContentView, because the binding searches the window's decor view. It
        // must also come before initAdapter, which dereferences rcvAddressList and mSmartRefresh.
        ButterKnife.bind(this);

        initAdapter();
        initListener();
    }

    private void initAdapter()
    {
        mAddressAdapter = new MyAddressAdapter(new ArrayList<AddressListResp.AddressBean>());
        rcvAddressList.setLayoutManager(new LinearLayoutManager(this));
        rcvAddressList.setAdapter(mAddressAdapter);

        // Load-more is turned off on both the refresh layout and the adapter, so the whole list
        // comes from a single refresh call.
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnRefreshListener(this);

    }

    private void initListener()
    {
        mAddressAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected MyAddressListPresenter createPresenter()
    {
        return new MyAddressListPresenter();
    }

    @Override
    public void showLoading(String msg)
    {
        showLoadDialog();
    }

    @Override
    public void hideLoading()
    {
        dismissDialog();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        // position indexes the adapter's current list, whose items are AddressBean as set up in
        // initAdapter.
        AddressListResp.AddressBean data = (AddressListResp.AddressBean) adapter.getData().get(position);
        switch (view.getId())
        {
            // Only the edit button is handled. Clicks on any other child id fall through to
            // default and are ignored.
            case R.id.tv_to_edit:
                ActEditAddress.start(this, 0, data);
                break;
            default:
                break;
        }

    }

    //region EventBus
    @Override
    protected boolean useEventBus()
    {
        return true;
    }

    @Subscribe
    public void onEventReceive(EventBusBean event)
    {
        // Any other event name is ignored.
        if ("refresh_prize_list".equals(event.getEventName()))
        {
            //刷新奖品列表

            mPresenter.refresh();
        }
    }


    //endregion


    //region 下拉刷新相关

    @Override
    public void onRefresh(RefreshLayout refreshlayout)
    {
        // The spinner is closed right away by a posted finishRefresh(true), not when the request
        // ends. The result callbacks then call finishRefresh(false) again.
        mSmartRefresh.post(new Runnable()
        {
            @Override
            public void run()
            {
                mSmartRefresh.finishRefresh(true);
            }
        });
        mAddressAdapter.setEnableLoadMore(false);
        mPresenter.refresh();
    }

    @Override
    public void onRefreshFinished(AddressListResp data)
    {
        mSmartRefresh.finishRefresh(false);
        List<AddressListResp.AddressBean> datum = data.getData();
        mAddressAdapter.setNewData(datum);
        // Checks the adapter's list after setNewData. A response with zero addresses shows the
        // empty view, and one with three addresses hides it.
        if (JudgeArrayUtil.isEmpty(mAddressAdapter.getData()))
        {
            empty.setVisibility(View.VISIBLE);
        }
        else
            {
            empty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefreshFailure(String msg)
    {
        mSmartRefresh.finishRefresh(false);
        // Failure keeps whatever rows were loaded before. After an earlier load of two addresses,
        // the list stays and the empty view stays hidden, while a failed first load shows it.
        if (JudgeArrayUtil.isEmpty(mAddressAdapter.getData()))
        {
            empty.setVisibility(View.VISIBLE);
        }
        else
        {
            empty.setVisibility(View.GONE);
        }
    }

    //endregion

}
