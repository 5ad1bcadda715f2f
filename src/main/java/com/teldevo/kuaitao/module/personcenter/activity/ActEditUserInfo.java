/*
 * Lets the signed-in user view and edit a profile: avatar, name, account number, signature,
 * birthday, city and sex. On create it asks the presenter for the profile, and onUserInfoSucess
 * stores the result in data and fills the views. Taps reach onViewClicked through the binder,
 * which opens the avatar, account, city or date dialog, or validates and saves. Saving sends the
 * form through the presenter only after isChange finds a difference from data, and a changed
 * account number needs confirmation first. Avatar changes run separately: camera or gallery,
 * square crop, scale, then a direct form upload whose result updates the stored avatar.
 */
package com.teldevo.kuaitao.module.personcenter.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.UploadPicBean;
import com.teldevo.kuaitao.bean.UserInfoBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.dialog.SelectCityDialog;
import com.teldevo.kuaitao.module.personcenter.presenter.EditUserInfoPresenter;
import com.teldevo.kuaitao.module.personcenter.view.EditUserInfoView;
import com.teldevo.kuaitao.mydialog.SelectImageDialog;
import com.teldevo.kuaitao.mydialog.SetZhiLianWoAccountDialog;
import com.teldevo.kuaitao.myinterfaces.OnDialogClickListener;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.RegexManager;
import com.teldevo.kuaitao.myutil.SelectImageUtil;
import com.teldevo.kuaitao.myutil.ViewUtils;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.TextUtil;
import com.teldevo.kuaitao.utils.TimeUtils;
import com.teldevo.kuaitao.widget.picker.ConvertUtils;
import com.teldevo.kuaitao.widget.picker.DatePicker;
import com.soundcloud.android.crop.Crop;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;

import okhttp3.Call;

/**
 * 编辑个人资料界面
 */

public class ActEditUserInfo extends MvpActivity<EditUserInfoView, EditUserInfoPresenter> implements EditUserInfoView, SelectCityDialog.SelectedAreaInterface {

    /**
     * Views below are assigned by ActEditUserInfo_ViewBinding from the layout and are set back to
     * null by its unbind.
     */
    ImageView mainUserIconIV;
    TextView tv_login_account;
    EditText nameET;
    TextView tv_lianwo_number;
    EditText signInfoET;
    LinearLayout selectTimeLL;
    TextView selectTimeTV;
    TextView selectCityTV;
    LinearLayout selectSexLL;
    RadioGroup mRaGroup;
    RadioButton mManRbt;
    RadioButton mWomenRbt;

    /**
     * These are filled from data for display; the email text is also sent back on save, the phone
     * text is not.
     */
    TextView emailTv;
    TextView phoneNumberTV;

    /**
     * 服务器返回的用户资料
     */
    UserInfoBean.UserInfoContentBean data;

    /**
     * 选择性别的情况：男 sex=1   女 sex=2
     */
    private String sex = "";

    /**
     * 城市选择弹窗
     */

    private SelectCityDialog selectCityDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        // showData uses mRaGroup right away, so it must run after the content view is set and the
        // views are bound.
        setContentView(R.layout.activity_edit_user_info);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick(view);
            }
        });
        titleText("个人资料");
        showData();
    }

    @Override
    protected EditUserInfoPresenter createPresenter() {
        return new EditUserInfoPresenter();
    }

    /**
     * Starts the profile request, whose answer comes back through onUserInfoSucess or
     * onUserInfoError, and keeps sex in step with the radio group.
     */
    private void showData() {
        // 请求服务器数据
        mPresenter.getUserInfo();
        //判断选择性别
        mRaGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // sex stays empty until a button is checked while this listener is registered; a
                // checked id that matches neither button leaves it unchanged.
                if (checkedId == mManRbt.getId()) {
                    sex = "1";
                } else if (checkedId == mWomenRbt.getId()) {
                    sex = "2";
                }
            }
        });
    }

    public void onViewClicked(View view) {
        ViewUtils.forbidDoubleClick(view);
        switch (view.getId()) {
            case R.id.main_UserIconIv:
                // 点击修改头像
                selectedAlbum();
                break;
            case R.id.tv_lianwo_number:
                // The dialog starts with the current number and writes the confirmed value back
                // into the text view; nothing is saved until tv_save.
                new SetZhiLianWoAccountDialog(ActEditUserInfo.this, tv_lianwo_number.getText().toString(),
                        new SetZhiLianWoAccountDialog.TipInterface() {
                            @Override
                            public void okClick(String number) {
                                tv_lianwo_number.setText(number);
                            }
                        }).show();
                break;
            case R.id.selectCityTV:
                // The city dialog is built and given this activity as its callback only once, then
                // reused, so picked values keep arriving through selectedValue(String).
                if (selectCityDialog == null) {
                    selectCityDialog = new SelectCityDialog();
                    selectCityDialog.initPayDialog(this);
                    // 实现接口回调
                    selectCityDialog.onInitInterface(ActEditUserInfo.this);
                }
                selectCityDialog.show();
                break;
            case R.id.selectTimeLL:
                showBirthDayDialog();
                break;
            case R.id.tv_save:
                // Validation stops at the first failing rule with a toast: the number must be
                // non-empty, not all digits, and 6 to 20 characters long, e.g. "abc12" (5) fails
                // and "abc123" passes.
                String mLianWoNumber = tv_lianwo_number.getText().toString();
                if (TextUtils.isEmpty(mLianWoNumber)) {
                    showToast("账号不能为空！");
                    return;
                }
                if (RegexManager.isNum(mLianWoNumber)) {
                    showToast("账号不能全部是数字！");
                    return;
                }
                if (mLianWoNumber.length() < 6 || mLianWoNumber.length() > 20) {
                    showToast("联我号长度介于6位和20位之间！");
                    return;
                }
                String name = nameET.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("姓名不能为空！");
                    return;
                }
                // A name of only spaces passes the first check but trims to empty and is rejected
                // here; the trimmed name is the one that gets saved.
                final String finalMName = name.trim();
                if (TextUtils.isEmpty(finalMName)) {
                    showToast("姓名不能为空！");
                    return;
                }

                //先检查是否改动过数据
                if (isChange()) {
                    // isChange reads data, so it needs a profile already delivered by
                    // onUserInfoSucess, and it shows its own dialog when nothing differs.
                    String birthday = selectTimeTV.getText().toString();
                    String location = selectCityTV.getText().toString();
                    final String signInfo = signInfoET.getText().toString();
                    final String email = emailTv.getText().toString();
                    // An unchanged account number saves at once; a new one is sent only after the
                    // user confirms the one-time change, and cancel drops the save.
                    if (mLianWoNumber.equals( data.getLianwonumber())){
                        mPresenter.putUserInfo(finalMName, mLianWoNumber, signInfo, birthday, email, sex, location);
                    }else{
                        showDialog("只可以修改一次，确定将联我账号" + data.getLianwonumber() + "修改为" + mLianWoNumber + "吗?", new OnDialogClickListener() {
                            @Override
                            public void okClick(DialogInterface dialog) {
                                mPresenter.putUserInfo(finalMName, mLianWoNumber, signInfo, birthday, email, sex, location);
                            }

                            @Override
                            public void cancelClick(DialogInterface dialog) {

                            }
                        });
                    }

                }
                break;
        }
    }

    /**
     * Request code 20 marks a camera capture written to SelectImageUtil.fileCameraUri and 10 marks
     * a gallery pick; onActivityResult uses them to choose the crop source.
     */
    private void selectedAlbum() {
        new SelectImageDialog(this, new SelectImageDialog.SelectInterface() {
            @Override
            public void useCameraClick() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, SelectImageUtil.fileCameraUri);
                startActivityForResult(intent, 20);
            }

            @Override
            public void selectGalleryClick() {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 10);
            }
        }).show();
    }

    // 可通过 Crop 获取到处理之后的图片。
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs RESULT_OK, so a cancelled camera, gallery or crop does nothing.
        // Camera and gallery both lead to a 1:1 crop saved at the crop URI, whose result returns
        // with Crop.REQUEST_CROP.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            Crop.of(SelectImageUtil.fileCameraUri, SelectImageUtil.getCropSaveUri())
                    .withAspect(1, 1)
                    .start(this);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            // A gallery result without an Intent is ignored.
            if (data != null) {
                Uri photoUri = data.getData();
                Crop.of(photoUri, SelectImageUtil.getCropSaveUri())
                        .withAspect(1, 1)
                        .start(this);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == Crop.REQUEST_CROP) {
            Uri cropFile = Crop.getOutput(data);
            // The cropped image is scaled with 500 by 500 as arguments and written to a file; a
            // null file means no upload, only a toast.
            File file = SelectImageUtil.scaleBitmapAndBitmapToFile(cropFile, 500, 500);
            if (file != null) {
                upLoadFile(file);
            } else {
                showToast("没有获取到相关图片哦");
            }
        }
    }

    /**
     * 上传文件
     */
    private void upLoadFile(File file) {
        // Posts a multipart form with the stored OAuth token pair and the image under the field
        // name "0"; the load dialog is dismissed on both the error and the response path.
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .url(UrlConstant.BASE_API + File.separator + "api.php?mod=User&act=upload_avatar")
                .addParams("oauth_token", UserController.getOauthToken())
                .addParams("oauth_token_secret", UserController.getOauthTokenSecret())
                .addParams("api_type", "")
                .addParams("api_version", "4.5.0")
                .addParams("upload_source", "1")
                .addFile("0", "image0.jpg", file);

        showLoadDialog();
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Log.d(TAG, "onError: " + e);
                showToast("上传失败");
                dismissDialog();
            }

            @Override
            public void onResponse(Call call, String response) {
                dismissDialog();
                UploadPicBean bean = MyFunc.jsonParce(response, UploadPicBean.class);
                String defaultMsg = "上传出现异常";
                if (bean != null) {
                    // Status 0 is a failure: the server message is shown if it has data, otherwise
                    // the default text. Any other status is taken as success and must carry the
                    // image URL in data.big.
                    if (bean.getStatus() == 0) {
                        String msg = bean.getMsg();
                        boolean isHasData = JudgeStringUtil.isHasData(msg);
                        msg = isHasData ? msg : defaultMsg;
                        showToast(msg);
                    } else {

                        // The URL is stored locally before it is displayed; isChange later
                        // compares UserController.getAvatar() with data.getAvatar(), so a
                        // differing stored avatar counts as a change.
                        String big = bean.getData().getBig();
                        boolean empty = JudgeStringUtil.isEmpty(big);
                        if (empty) {
                            showToast("上传出现异常");
                            return;
                        }
                        // 保存头像
                        UserController.saveLoginInfoAvatar(big);
                        // 显示网络头像
                        MyFunc.displayImage(big, mainUserIconIV);
                    }
                } else {
                    // A response that does not parse into UploadPicBean gets the default message.
                    showToast(defaultMsg);
                }
            }
        });
    }

    /**
     * 判断修改过数据内容
     *
     * @return true表示修改过 false表示没有修改
     */
    private boolean isChange() {
        //name
        //sex
        //location
        //sign
        //birthday
        String oldAreaName = data.getLianwonumber();
        // Each editable field is read from its view and compared with data; the account number
        // result is kept in equals1.
        String areaName = tv_lianwo_number.getText().toString();
        String uname = nameET.getText().toString();
        String intro = signInfoET.getText().toString();
        String birthday = selectTimeTV.getText().toString();
        String location = selectCityTV.getText().toString();
        // This flag holds whether the birthday matches: true when it counts as the same, false
        // when it differs.
        boolean isChange = true;

        boolean equals1 = oldAreaName.equals(areaName);

        // Birthday cases: both empty, or stored "null" with an empty view, count as the same;
        // stored empty or "null" with a picked date counts as different; otherwise the stored
        // seconds are formatted as yyyy-MM-dd and compared as text.
        if ((TextUtils.isEmpty(birthday) && TextUtils.isEmpty(data.getBirthday()))
                || ("null".equals(data.getBirthday()) && TextUtils.isEmpty(birthday))) {//如果本地null或者"null"且birthday为空字符串，则为不改变
        } else if ((TextUtils.isEmpty(data.getBirthday()) || "null".equals(data.getBirthday()))
                && !TextUtils.isEmpty(birthday)) {//如果之前为空
            isChange = false;
        } else {
            // The stored value is in seconds, hence the multiply by 1000; e.g. 86400 becomes
            // 86400000 ms, which formats as 1970-01-02 in a UTC default zone.
            long aLong = Long.parseLong(data.getBirthday());
            String time = TimeUtils.millis2String(aLong * 1000, new SimpleDateFormat("yyyy-MM-dd"));
            isChange = time.equals(birthday);   //如果返回为false，则修改了
        }
        //如果都相同则表示数据没有修改
        if (data.getUname().equals(uname)
                && data.getIntro().equals(intro)
                && isChange&&data.getLocation().equals(location) && equals1
                && data.getSex().equals(sex)
                && data.getAvatar().equals(UserController.getAvatar())) {
            // Only when every field matches, including sex and the stored avatar, is the save
            // refused with this dialog; any single difference returns true.
            showDialogOneButton("没有修改内容");
            return false;
        }
        return true;
    }

    /**
     * 弹出出生年月dialog
     **/
    private void showBirthDayDialog() {
        // The picker allows 1900-01-01 up to today and opens on today; picking writes
        // year-month-day into selectTimeTV, which isChange and the save read back.
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeStart(1900, 1, 1);//年份选择范围开始
        picker.setRangeEnd(TimeUtils.getCurrenYear(), TimeUtils.getCurrenMonth(), TimeUtils.getCurrenDay());
        picker.setSelectedItem(TimeUtils.getCurrenYear(), TimeUtils.getCurrenMonth(), TimeUtils.getCurrenDay());
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                selectTimeTV.setText(String.format("%s-%s-%s", year, month, day));
            }
        });

        // While the wheels turn, the title shows the date built from the moved wheel plus the
        // other two current selections; the hour and minute callbacks do nothing.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
            }

            @Override
            public void onHourWheeled(int index, String hour) {

            }

            @Override
            public void onMinuteWheeled(int index, String minute) {

            }
        });
        picker.show();
    }

    /**-----------------------------------------EditUserInfoView-----------------------------------------------**/
    @Override
    public void onUserInfoSucess(UserInfoBean userInfoBean) {
        // A null response or null content shows a refresh prompt and fills no views.
        if (userInfoBean == null) {
            showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
            return;
        }
        data = userInfoBean.getData();
        if (data == null) {
            showDialogOneButton(getString(R.string.request_data_is_null_need_refresh_ui));
            return;
        }
        // 显示网络头像
        MyFunc.displayImage(data.getAvatar(), mainUserIconIV);
        // 登录账号优先显示手机号，否则显示邮箱
        if (JudgeStringUtil.isHasData(data.getPhone())) {
            tv_login_account.setText(data.getPhone());
        } else if (JudgeStringUtil.isHasData(data.getEmail())) {
            tv_login_account.setText(data.getEmail());
        }

        nameET.setText(this.data.getUname());
        // The cursor goes after the last character, e.g. a 4-character name puts it at index 4.
        nameET.setSelection(this.data.getUname().length()); //将光标移到最后
        tv_lianwo_number.setText(this.data.getLianwonumber());
        signInfoET.setText(data.getIntro());

        // Location and birthday get the dark content colour only when present; otherwise the views
        // keep their layout defaults.
        if (data.getLocation() != null && !data.getLocation().isEmpty()) {
            selectCityTV.setText(data.getLocation());
            selectCityTV.setTextColor(getResources().getColor(R.color.content_black));
        }
        if (!TextUtil.isEmpty(data.getBirthday()) && !data.getBirthday().equals("null")) {//如果不为空且不为null
            // Same seconds-to-yyyy-MM-dd conversion as in isChange, so for an untouched birthday
            // the shown text equals what isChange derives.
            long aLong = Long.parseLong(this.data.getBirthday());
            String time = TimeUtils.millis2String(aLong * 1000, new SimpleDateFormat("yyyy-MM-dd"));
            selectTimeTV.setText(time);
            selectTimeTV.setTextColor(getResources().getColor(R.color.content_black));
        }
        // Any sex other than "1", including empty or null, checks the women button.
        if ("1".equals(data.getSex())) {
            mManRbt.setChecked(true);
        } else {
            mWomenRbt.setChecked(true);
        }
        emailTv.setText(data.getEmail());
        phoneNumberTV.setText(data.getPhone());

        // An is_update of "1" disables the account field so the number can no longer be tapped for
        // editing; any other value keeps it enabled.
        if ("1".equals(data.getIs_update())) {
            tv_lianwo_number.setEnabled(false);
        } else {
            tv_lianwo_number.setEnabled(true);
        }
    }

    @Override
    public void onUserInfoError(String error) {
        showDialogOneButton(error, true);
    }

    @Override
    public void putUserInfoSucess(BaseResp basebean) {
        // Status 1 is success: the name and account number are copied from the views into
        // UserController before the server message is shown.
        if (basebean.getStatus() == 1) {
            if (nameET.getText().toString() != null && !nameET.getText().toString().isEmpty()) {
                UserController.setUname(nameET.getText().toString());
            }
            if (tv_lianwo_number.getText().toString() != null && !tv_lianwo_number.getText().toString().isEmpty()) {
                UserController.setLianwonumber(tv_lianwo_number.getText().toString());
            }
            showDialogOneButton(basebean.getMessage(), true);
        } else {
            // Any other status shows a fixed failure text instead of the server message.
            showDialogOneButton("数据保存失败，请稍后重试");
        }

    }

    @Override
    public void putUserInfoError(String error) {
        showDialogOneButton(error, true);
    }

    @Override
    public void showLoading(String what) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * 单个控件的选择回调
     *
     * @param value
     */
    @Override
    public void selectedValue(String value) {
        // Single-value callback from the city dialog; the value goes straight into selectCityTV
        // and reaches the server as location only on tv_save.
        selectCityTV.setTextColor(getResources().getColor(R.color.content_black));
        //直接放在用户信息UI显示
        selectCityTV.setText(value);

    }

    /**
     * 选择省市区三个控件回调
     *
     * @param province 省
     * @param city     市
     * @param district 区
     */
    @Override
    public void selectedValue(String province, String city, String district) {

    }
}
