package com.teldevo.kuaitao.myactivity.dianpuguangbo;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.dialog.EditRemarksDialog;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeArrayUtil;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.preference.UserController;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家广播：列出店铺的广播，可新增、编辑、开启/关闭和删除；status "1" 为开启
 */
public class DianpuGuangboListActivity extends BaseActivity {

    private ListView listView;
    private View null_data_layout;
    /**
     * Backing list of the adapter. It is cleared and refilled in place, so the adapter always
     * holds the same list object.
     */
    private final List<GuangBoList.DataBean> mData = new ArrayList<>();
    private GuangBoAdapter mAdapter;
    private EditRemarksDialog mEditDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_dianpu_guangbo_list);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        titleText("商家广播");
        setRightText01("新增").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                // A null item means a new broadcast, not an edit.
                showEditDialog(null);
            }
        });

        listView = findViewById(R.id.listview_data_layout);
        null_data_layout = findViewById(R.id.null_data_layout);
        mAdapter = new GuangBoAdapter();
        listView.setAdapter(mAdapter);

        loadData();
    }

    private void loadData() {
        getNetData(RetrofitManager.get().create(ApiService.class).listGuangBo(UserController.getOauthToken(),
                UserController.getOauthTokenSecret()), new ApiObserver<GuangBoList>() {
            @Override
            public void onSuccess(GuangBoList guangBoList) {
                // Clear before checking the response, so a null or empty result shows the empty
                // layout instead of stale rows.
                mData.clear();
                if (guangBoList != null && JudgeArrayUtil.isHasData(guangBoList.getData())) {
                    mData.addAll(guangBoList.getData());
                }
                refreshView();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the previous rows stay. This call only keeps the list and the empty
                // layout in step with mData.
                refreshView();
                showDialogOneButton(msg);
            }
        });
    }

    private void refreshView() {
        mAdapter.notifyDataSetChanged();
        // Exactly one of the empty layout and the list is visible at a time.
        null_data_layout.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * item 为 null 时新增一条开启的广播，否则修改这条广播的内容
     */
    private void showEditDialog(final GuangBoList.DataBean item) {
        // The previous dialog gets toNull before a new one replaces it, so only one edit dialog is
        // held.
        if (mEditDialog != null) {
            mEditDialog.toNull();
        }
        mEditDialog = new EditRemarksDialog(item == null ? null : item.getBroadcast_content());
        mEditDialog.setListener(new EditRemarksDialog.OnChangeRemarks() {
            @Override
            public void changeRemarks(String remarks) {
                // A new broadcast is saved with a null id and status "1" (open). An edit keeps the
                // current status, so changing the text never toggles it.
                saveGuangBo(item == null ? null : item.getBroadcast_id(), remarks, item == null ? "1" : item.getStatus());
            }
        });
        mEditDialog.initDialog(this);
        mEditDialog.show();
    }

    private void saveGuangBo(String broadcastId, String content, String status) {
        showLoadDialog();
        getNetData(RetrofitManager.get().create(ApiService.class).saveGuangBo(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(), broadcastId, content, status), new OperateObserver());
    }

    private void updateGuangBo(GuangBoList.DataBean item) {
        showLoadDialog();
        // Sends the opposite status. "1" becomes "0"; any other value, including null, becomes
        // "1".
        getNetData(RetrofitManager.get().create(ApiService.class).updateGuangBo(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(), item.getBroadcast_id(), "1".equals(item.getStatus()) ? "0" : "1"),
                new OperateObserver());
    }

    private void deleteGuangBo(final GuangBoList.DataBean item) {
        // Deletion runs only after the user confirms. Cancel does nothing.
        showDialog("确定删除这条广播吗？", new OnDialogClickListener() {
            @Override
            public void okClick(DialogInterface dialog) {
                showLoadDialog();
                getNetData(RetrofitManager.get().create(ApiService.class).deleteGuangBo(UserController.getOauthToken(),
                        UserController.getOauthTokenSecret(), item.getBroadcast_id()), new OperateObserver());
            }

            @Override
            public void cancelClick(DialogInterface dialog) {

            }
        });
    }

    /**
     * 新增、修改、开关和删除共用：成功后提示并重新加载列表
     */
    private class OperateObserver extends ApiObserver<BaseResp> {
        @Override
        public void onSuccess(BaseResp resp) {
            // The loading dialog opened by the caller is dismissed on both success and failure.
            dismissDialog();
            showToast(resp.getMsg());
            loadData();
        }

        @Override
        public void onFailure(int code, String msg) {
            dismissDialog();
            showDialogOneButton(msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the edit dialog that may still be held when the screen closes.
        if (mEditDialog != null) {
            mEditDialog.toNull();
        }
    }

    private class GuangBoAdapter extends BaseAdapter {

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
            // Rows have no stable id, so the position is used.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views are reused. Every text and listener is set again on each call, so a reused row
            // never keeps another item's data.
            if (convertView == null) {
                convertView = View.inflate(DianpuGuangboListActivity.this, R.layout.item_dianpu_guangbo, null);
            }
            final GuangBoList.DataBean item = mData.get(position);
            // Any status other than "1", including null, shows as closed.
            boolean open = "1".equals(item.getStatus());
            ((TextView) convertView.findViewById(R.id.tv_content)).setText(item.getBroadcast_content());
            ((TextView) convertView.findViewById(R.id.tv_status)).setText(open ? "已开启" : "已关闭");
            TextView tv_switch = convertView.findViewById(R.id.tv_switch);
            tv_switch.setText(open ? "关闭" : "开启");
            // Each listener captures the item for this position when the row is bound.
            tv_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.forbidDoubleClick(v);
                    updateGuangBo(item);
                }
            });
            convertView.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.forbidDoubleClick(v);
                    showEditDialog(item);
                }
            });
            convertView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.forbidDoubleClick(v);
                    deleteGuangBo(item);
                }
            });
            return convertView;
        }
    }
}
