package com.teldevo.kuaitao.myactivity.tuijianjieshao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.x5.BrowserActivity;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.bean.resp.BottomHotSearchInfo;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.module.bonus.activity.ActHotBonus;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.preference.UserController;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家推荐：列出平台推荐的商家（与搜索页底部的商家推荐同一接口）。status "0" 打开商家网址，其他打开该类型的热门红包
 */
public class ActSetTuiJianActivity extends BaseActivity {

    private ListView listView;
    private View null_data_layout;
    private final List<BottomHotSearchInfo.ListBean> mData = new ArrayList<>();
    private TuiJianAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_set_tuijian);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        titleText("商家推荐");

        listView = findViewById(R.id.lv_tuijian);
        null_data_layout = findViewById(R.id.tv_tuijian_empty);
        mAdapter = new TuiJianAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BottomHotSearchInfo.ListBean item = mData.get(position);
                if ("0".equals(item.getStatus())) {
                    BrowserActivity.launche(ActSetTuiJianActivity.this, "正在加载", item.getWebsite());
                } else {
                    Intent intent = new Intent(ActSetTuiJianActivity.this, ActHotBonus.class);
                    intent.putExtra("bonus_type", item.getWebsite());
                    intent.putExtra("bonus_typeTitle", item.getKeyword());
                    startActivity(intent);
                }
            }
        });

        loadData();
    }

    private void loadData() {
        showLoadDialog();
        getNetData(RetrofitManager.get().create(ApiService.class).getBottomSearch(UserController.getOauthToken(),
                UserController.getOauthTokenSecret()), new ApiObserver<BottomHotSearchInfo>() {
            @Override
            public void onSuccess(BottomHotSearchInfo info) {
                dismissDialog();
                mData.clear();
                if (info != null && info.getData() != null && JudgeArrayUtil.isHasData(info.getData().getList())) {
                    mData.addAll(info.getData().getList());
                }
                refreshView();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialog();
                refreshView();
                showDialogOneButton(msg);
            }
        });
    }

    private void refreshView() {
        mAdapter.notifyDataSetChanged();
        null_data_layout.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private class TuiJianAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(ActSetTuiJianActivity.this, R.layout.item_tuijian, null);
            }
            BottomHotSearchInfo.ListBean item = mData.get(position);
            MyFunc.displayImage(item.getIcon(), (ImageView) convertView.findViewById(R.id.iv_tuijian_icon),
                    R.drawable.default_loading_square_img, R.drawable.default_null_square_img);
            ((TextView) convertView.findViewById(R.id.tv_tuijian_keyword)).setText(item.getKeyword());
            return convertView;
        }
    }
}
