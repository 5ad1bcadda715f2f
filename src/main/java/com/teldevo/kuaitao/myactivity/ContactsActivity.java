package com.teldevo.kuaitao.myactivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.ApiService;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.base.activity.BaseActivity;
import com.teldevo.kuaitao.bean.ShareSmsBean;
import com.teldevo.kuaitao.bean.resp.BaseRespStr;
import com.teldevo.kuaitao.http.ApiObserver;
import com.teldevo.kuaitao.http.RetrofitManager;
import com.teldevo.kuaitao.myadapter.ContactAdapter;
import com.teldevo.kuaitao.mybean.ContactInfo;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.permission.XPermissionUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 通讯录：读取手机联系人，按手机号查出哪些已注册（FindPeople/search_by_tel），未注册的可以发短信邀请
 */
public class ContactsActivity extends BaseActivity {

    private static final int REQUEST_READ_CONTACTS = 0x7201;

    private ListView listView;
    private TextView tv_null_data_tips;
    private final List<ContactInfo> mData = new ArrayList<>();
    private ContactAdapter mAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ContactsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_contacts);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        titleText("通讯录");
        listView = findViewById(R.id.listview_data_layout);
        tv_null_data_tips = findViewById(R.id.tv_null_data_tips);
        mAdapter = new ContactAdapter(this, mData);
        listView.setAdapter(mAdapter);

        XPermissionUtils.requestPermissions(this, REQUEST_READ_CONTACTS, new String[]{Manifest.permission.READ_CONTACTS},
                new XPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        loadContacts();
                    }

                    @Override
                    public void onPermissionDenied() {
                        showEmpty("没有获取到读取通讯录的权限");
                    }
                });
    }

    /**
     * 读出手机联系人（号码去掉空格、横线和 +86），再上传查找已注册的用户
     */
    private void loadContacts() {
        Map<String, String> contacts = new LinkedHashMap<>();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String tel = cursor.getString(1);
                if (tel == null) {
                    continue;
                }
                tel = tel.replace(" ", "").replace("-", "");
                if (tel.startsWith("+86")) {
                    tel = tel.substring(3);
                }
                if (JudgeStringUtil.isHasData(tel) && !contacts.containsKey(tel)) {
                    contacts.put(tel, JudgeStringUtil.isHasData(name) ? name : tel);
                }
            }
            cursor.close();
        }
        if (contacts.isEmpty()) {
            showEmpty("通讯录中没有联系人");
            return;
        }
        JsonArray array = new JsonArray();
        for (Map.Entry<String, String> entry : contacts.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("uname", entry.getValue());
            item.addProperty("tel", entry.getKey());
            array.add(item);
        }
        uploadContacts(array.toString());
    }

    /**
     * 返回每个联系人的 uid、uname、avatar、tel，uid 为 "0" 表示还没有注册
     */
    private void uploadContacts(String contacts) {
        showLoadDialog();
        OkHttpUtils.post()
                .url(UrlConstant.BASE_API + UrlConstant.UPLOAD_CONTACT)
                .addParams("oauth_token", UserController.getOauthToken())
                .addParams("oauth_token_secret", UserController.getOauthTokenSecret())
                .addParams("contacts", contacts)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        dismissDialog();
                        showEmpty("加载失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(Call call, String body) {
                        dismissDialog();
                        List<ContactInfo> list = null;
                        try {
                            JsonObject json = new JsonParser().parse(body).getAsJsonObject();
                            if (json.has("status") && json.get("status").getAsInt() == 1 && json.has("data")) {
                                list = new Gson().fromJson(json.get("data"), new TypeToken<List<ContactInfo>>() {
                                }.getType());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mData.clear();
                        if (list != null) {
                            mData.addAll(list);
                        }
                        if (mData.isEmpty()) {
                            showEmpty("加载失败，请稍后重试");
                            return;
                        }
                        tv_null_data_tips.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void showEmpty(String tips) {
        listView.setVisibility(View.GONE);
        tv_null_data_tips.setVisibility(View.VISIBLE);
        tv_null_data_tips.setText(tips);
    }

    /**
     * 给还没有注册的联系人发短信邀请：先取邀请码和下载地址，再打开系统短信
     */
    public void smsData(final String tel) {
        getNetData(RetrofitManager.get().create(ApiService.class).SmsShare(UserController.getOauthToken(),
                UserController.getOauthTokenSecret(), "短信"), new ApiObserver<BaseRespStr>() {
            @Override
            public void onSuccess(BaseRespStr resp) {
                ShareSmsBean bean = null;
                if (resp != null && resp.getData() != null) {
                    bean = MyFunc.jsonParce(((JSONObject) JSON.toJSON(resp.getData())).toJSONString(), ShareSmsBean.class);
                }
                StringBuilder content = new StringBuilder("邀请你一起来" + getString(R.string.app_name) + "抢红包");
                if (bean != null && JudgeStringUtil.isHasData(bean.code)) {
                    content.append("，邀请码：").append(bean.code);
                }
                if (bean != null && JudgeStringUtil.isHasData(bean.downloadurl)) {
                    content.append("，下载地址：").append(bean.downloadurl);
                }
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + tel));
                intent.putExtra("sms_body", content.toString());
                startActivity(intent);
            }

            @Override
            public void onFailure(int code, String msg) {
                showDialogOneButton(msg);
            }
        });
    }
}
