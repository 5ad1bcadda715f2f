package com.teldevo.kuaitao.module.settting.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.AddressListResp;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.dialog.SelectCityDialog;
import com.teldevo.kuaitao.module.settting.presenter.ActEditAddressPresenter;
import com.teldevo.kuaitao.module.settting.view.ActEditAddressView;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.ViewUtils;

/**
 * 新增/编辑收货地址；mode 1 新增，0 编辑（带上要编辑的地址）
 */
public class ActEditAddress extends MvpActivity<ActEditAddressView, ActEditAddressPresenter>
        implements ActEditAddressView, SelectCityDialog.SelectedAreaInterface {

    /**
     * Intent extra keys used only between start and onCreate.
     */
    private static final String MODE = "mode";
    private static final String ADDRESS = "address";

    private EditText et_name;
    private EditText et_phone;
    private TextView tv_location;
    private EditText et_address;

    private int mode;
    private AddressListResp.AddressBean mAddress;
    private SelectCityDialog selectCityDialog;

    /**
     * mode 0 with a non-null address opens the edit screen; anything else opens the add screen.
     * The address is read back with getSerializableExtra.
     */
    public static void start(Context context, int mode, AddressListResp.AddressBean address) {
        Intent intent = new Intent(context, ActEditAddress.class);
        intent.putExtra(MODE, mode);
        intent.putExtra(ADDRESS, address);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(getClass());
        setContentView(R.layout.activity_edit_address);
        // If the extra is missing, the default 1 means add.
        mode = getIntent().getIntExtra(MODE, 1);
        mAddress = (AddressListResp.AddressBean) getIntent().getSerializableExtra(ADDRESS);

        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        tv_location = findViewById(R.id.tv_location);
        et_address = findViewById(R.id.et_address);

        // Both conditions are needed. mode 0 with a null address falls back to the add screen, and
        // then no delete button is shown.
        if (mode == 0 && mAddress != null) {
            titleText("编辑地址");
            et_name.setText(mAddress.getName());
            et_phone.setText(mAddress.getPhone());
            tv_location.setText(mAddress.getLocation());
            et_address.setText(mAddress.getAddress());
            setRightText01("删除").setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.forbidDoubleClick(v);
                    showDialog("确定删除该地址吗？", new OnDialogClickListener() {
                        @Override
                        public void okClick(DialogInterface dialog) {
                            showLoadDialog();
                            // mAddress cannot be null here, because this listener is only set
                            // inside the edit branch.
                            mPresenter.deleteAddress(mAddress.getAid());
                        }

                        @Override
                        public void cancelClick(DialogInterface dialog) {

                        }
                    });
                }
            });
        } else {
            titleText("新增地址");
        }

        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the first tap and reused after that. onDestroy releases
                // it only if it was ever built.
                if (selectCityDialog == null) {
                    selectCityDialog = new SelectCityDialog();
                    selectCityDialog.initPayDialog(ActEditAddress.this);
                    selectCityDialog.onInitInterface(ActEditAddress.this);
                }
                selectCityDialog.show();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.forbidDoubleClick(v);
                save();
            }
        });
    }

    /**
     * Checks the trimmed fields in order. The first empty one shows its message and stops, and
     * nothing is sent until all four have text.
     */
    private void save() {
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String location = tv_location.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        if (JudgeStringUtil.isEmpty(name)) {
            showDialogOneButton("请输入收货人姓名");
            return;
        }
        if (JudgeStringUtil.isEmpty(phone)) {
            showDialogOneButton("请输入手机号码");
            return;
        }
        if (JudgeStringUtil.isEmpty(location)) {
            showDialogOneButton("请选择所在地区");
            return;
        }
        if (JudgeStringUtil.isEmpty(address)) {
            showDialogOneButton("请输入详细地址");
            return;
        }
        showLoadDialog();
        // Same condition as in onCreate, so the request matches the title that was shown.
        if (mode == 0 && mAddress != null) {
            // Argument order differs from addAddress: here address comes before phone.
            mPresenter.editAddress(mAddress.getAid(), location, name, address, phone);
        } else {
            mPresenter.addAddress(location, name, phone, address);
        }
    }

    @Override
    protected ActEditAddressPresenter createPresenter() {
        return new ActEditAddressPresenter();
    }

    /**
     * Only the single-string callback fills the location; the three-part variant below is left
     * empty.
     */
    @Override
    public void selectedValue(String address) {
        tv_location.setText(address);
    }

    @Override
    public void selectedValue(String province, String city, String area) {

    }

    /**
     * Add, edit and delete all report here, and each one closes the screen on success.
     */
    @Override
    public void onRefreshFinished(BaseResp data) {
        dismissDialog();
        showToast(data.getMsg());
        finish();
    }

    @Override
    public void onRefreshFailure(String msg) {
        dismissDialog();
        showDialogOneButton(msg);
    }

    @Override
    public void showLoading(String msg) {
        // msg is not shown; the standard load dialog is used.
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (selectCityDialog != null) {
            selectCityDialog.toNull();
        }
    }
}
