/*
 * Collects a new user's profile after an earlier step has supplied a phone or email and a code,
 * then submits the registration through PersonalInfoPresenter. The avatar is a chain of steps: a
 * camera or gallery pick goes to onActivityResult, then a 1:1 crop, then a 500x500 scaled file,
 * then upLoadFile. That chain sets picUploadPath, and regis refuses to submit without it. Birthday
 * and location pickers fill view text and mLocatiom. The presenter reports back through
 * onSignInSuccess, which stores the login and opens pay-password setup, or through
 * onSignInFailure.
 */
package com.teldevo.kuaitao.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.base.activity.MvpActivity;
import com.teldevo.kuaitao.bean.RegisBean;
import com.teldevo.kuaitao.bean.UploadPicBean;
import com.teldevo.kuaitao.module.login.presenter.PersonalInfoPresenter;
import com.teldevo.kuaitao.module.login.view.PersonalInfoView;
import com.teldevo.kuaitao.mydialog.SelectImageDialog;
import com.teldevo.kuaitao.myutil.ActivityUtil;
import com.teldevo.kuaitao.myutil.JudgeStringUtil;
import com.teldevo.kuaitao.myutil.MyFunc;
import com.teldevo.kuaitao.myutil.PrefereUtil;
import com.teldevo.kuaitao.myutil.SelectImageUtil;
import com.teldevo.kuaitao.myutil.UmengUtil;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.RegUtil;
import com.teldevo.kuaitao.utils.TextUtil;
import com.teldevo.kuaitao.utils.TimeUtils;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;
import com.teldevo.kuaitao.widget.picker.AddressPickTask;
import com.teldevo.kuaitao.widget.picker.City;
import com.teldevo.kuaitao.widget.picker.ConvertUtils;
import com.teldevo.kuaitao.widget.picker.County;
import com.teldevo.kuaitao.widget.picker.DatePicker;
import com.teldevo.kuaitao.widget.picker.Province;
import com.soundcloud.android.crop.Crop;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends MvpActivity<PersonalInfoView, PersonalInfoPresenter> implements PersonalInfoView {

    /**
     * initListener dereferences mManRbt, mWomenRbt and mRaGroup, and regis reads the edit texts
     * and mBirthdayTv, so these views must be bound by the time onCreate calls them.
     */
    ImageView mMainUserIconIv;
    EditText mEditName;
    EditText mEditPassword;
    ImageView mBirthdayNext;
    ImageView mCityNext;
    EditText mIntroduceEt;
    TextView text;
    TextView mBirthdayTv;
    TextView text2;
    TextView mCityTv;
    RelativeLayout mBirthdayRl;
    RelativeLayout mLocationRl;
    RadioButton mManRbt;
    RadioButton mWomenRbt;
    RadioGroup mRaGroup;
    Button personalBtStart;

    /**
     * Extra keys that start() writes and initData reads; both sides must use the same constants.
     */
    private static final String PHONE = "phone";
    private static final String CODE = "code";

    private String mPhone;
    private String mCode;
    /**
     * Holds the server's picurl from a successful avatar upload and stays null until then, so
     * regis stops at the avatar check first.
     */
    private String picUploadPath;
    private String mIntroduce;
    private String mUserName;
    private String mPsw;
    /**
     * Province, city and county names joined with no separator. It stays null if no address was
     * ever picked and is then passed to signIn as null.
     */
    private String mLocatiom;
    /**
     * Starts as "1" to agree with initListener checking mManRbt; the group listener switches it
     * between "1" and "2".
     */
    private String mSex = "1";

    /**
     * Callers must pass the account value and the code obtained earlier, since regis forwards both
     * unchanged to signIn.
     */
    public static void start(Context context, String mobile, String code) {
        Intent starter = new Intent(context, PersonalInfoActivity.class);
        starter.putExtra(PHONE, mobile);
        starter.putExtra(CODE, code);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.finishRepeatActivityForOld(this.getClass());
        setContentView(R.layout.activity_personal_data);
        getLeftBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick(view);
            }
        });
        titleText("个人资料");
        initData();
        initListener();
    }

    @Override
    protected PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter();
    }

    private void initData() {
        // Either extra is null if the activity was started without start().
        mPhone = getIntent().getStringExtra(PHONE);
        mCode = getIntent().getStringExtra(CODE);
    }

    private void initListener() {
        // This is checked before the listener is attached, so it does not fire the callback, and
        // the default mSex already matches.
        mManRbt.setChecked(true);
        mRaGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == mManRbt.getId()) {
                    mManRbt.setChecked(true);
                    mSex = "1";
                } else if (i == mWomenRbt.getId()) {
                    mWomenRbt.setChecked(true);
                    mSex = "2";
                }
            }
        });
    }

    /**
     * Ids other than the four below are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_BirthdayRl:
                showBirthDayDialog();
                break;
            case R.id.personal_LocationRl:
                showCityDialog();
                break;
            case R.id.personal_bt_start://完成注册
                regis();
                break;
            case R.id.main_UserIconIv:
                selectedAlbum();
                break;
        }

    }

    /**
     * Checks run in a fixed order and only the first failure is shown. For example, with an avatar
     * and password present and name "A", the length check (1 < 2) reports that the name is too
     * short.
     */
    private void regis() {
        mPsw = mEditPassword.getText().toString().trim();
        mUserName = mEditName.getText().toString().trim();
        mIntroduce = mIntroduceEt.getText().toString().trim();

        if (TextUtils.isEmpty(picUploadPath)) {
            showDialogOneButton("请上传头像");
        } else if (TextUtil.isEmpty(mPsw)) {
            showDialogOneButton("请填写密码");
        } else if (TextUtil.isEmpty(mUserName)) {
            showDialogOneButton("请填写用户名");
        } else if (mUserName.length() < 2) {
            showDialogOneButton("用户名的长度过短");
        } else {
            String phone, email;
            // The account value goes into exactly one of phone or email: if RegUtil rejects it as
            // a phone number it is sent as email, and the other field becomes an empty string.
            if (!RegUtil.regPhone(mPhone)) {
                phone = "";
                email = mPhone;
            } else {
                email = "";
                phone = mPhone;
            }

            // The stored "loginPassword" is cleared before the request, whether or not
            // registration later succeeds.
            PrefereUtil.putString("loginPassword", "");
            // The password is sent only as the MD5Utils.getMd5ByThree hash. The birthday is
            // whatever text mBirthdayTv currently shows, and the numeric strings are passed as
            // literals.
            mPresenter.signIn(phone, email, mCode, MD5Utils.getMd5ByThree(mPsw), mUserName, mLocatiom, "423", "424", "425", mSex, mBirthdayTv.getText().toString(), mIntroduce, "500", "500", picUploadPath);
        }
    }

    private void showCityDialog() {
        AddressPickTask task = new AddressPickTask(PersonalInfoActivity.this);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            // A failed address load is ignored, so mCityTv and mLocatiom keep their previous
            // values.
            @Override
            public void onAddressInitFailed() {
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The display uses slashes while the submitted value has none: names A, B and C
                // show as "A/B/C" but are sent as "ABC".
                mCityTv.setText(province.getAreaName() + "/" + city.getAreaName() + "/" + county.getAreaName());
                mLocatiom = String.format("%s%s%s", province.getAreaName(), city.getAreaName(), county.getAreaName());
            }
        });
        task.execute();
    }

    private void showBirthDayDialog() {
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        // Dates are limited to 1900-01-01 through today, and today is selected first.
        picker.setRangeEnd(TimeUtils.getCurrenYear(), TimeUtils.getCurrenMonth(), TimeUtils.getCurrenDay());
        picker.setRangeStart(1900, 1, 1);
        picker.setSelectedItem(TimeUtils.getCurrenYear(), TimeUtils.getCurrenMonth(), TimeUtils.getCurrenDay());
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Builds "year-month-day" from the strings the picker passes, so any padding comes
                // from the picker.
                mBirthdayTv.setText(String.format("%s-%s-%s", year, month, day));
            }
        });
        // Keeps the title equal to the wheels' current date while scrolling. Each callback swaps
        // in the wheel that just moved and reads the other two from the picker.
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
            public void onHourWheeled(int i, String s) {

            }

            @Override
            public void onMinuteWheeled(int i, String s) {

            }
        });
        picker.show();
    }

    private void selectedAlbum() {
        final SelectImageDialog selectImageDialog = new SelectImageDialog(this, new SelectImageDialog.SelectInterface() {
            @Override
            public void useCameraClick() {
                // The photo is written to SelectImageUtil.fileCameraUri, which onActivityResult
                // hands to Crop when request code 20 returns.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//照相操作
                intent.putExtra(MediaStore.EXTRA_OUTPUT, SelectImageUtil.fileCameraUri);
                startActivityForResult(intent, 20);
            }

            @Override
            public void selectGalleryClick() {
                // The gallery returns its image URI in the result Intent, which is read under
                // request code 10.
                Intent intent = new Intent(Intent.ACTION_PICK, null);//打开相册
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 10);
            }
        });
        selectImageDialog.show();
    }


    private void upLoadFile(File uploadFile) {
        // The endpoint is joined to UrlConstant.BASE_API with File.separator.
        String upUrl = UrlConstant.BASE_API + File.separator + "api.php?mod=Oauth&act=register_upload_avatar";
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(upUrl).addParams("oauth_token", UserController.getOauthToken()).addParams("oauth_token_secret", UserController.getOauthTokenSecret()).addParams("api_type", "").addParams("api_version", "4.5.0").addParams("upload_source", "1").addFile("0", "image0.jpg", uploadFile);
        // The loading dialog is shown before the request, and both callbacks dismiss it.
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
                // A null parse gives a generic toast. A parsed reply without data or without
                // fullpicurl shows the server's message, and picUploadPath stays unchanged.
                UploadPicBean uploadPicBean = MyFunc.jsonParce(response, UploadPicBean.class);
                if (uploadPicBean != null) {
                    if (uploadPicBean.getData() != null && JudgeStringUtil.isHasData(uploadPicBean.getData().getFullpicurl())) {
                        showToast("上传成功");
                        // The stored value is picurl and is what regis submits, while fullpicurl
                        // is used only to display the avatar.
                        picUploadPath = uploadPicBean.getData().getPicurl();
                        MyFunc.displayImage(uploadPicBean.getData().getFullpicurl(), mMainUserIconIv);
                    } else {
                        showDialogOneButton(uploadPicBean.getMessage());
                    }
                } else {
                    showToast("上传出现异常");
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, such as a cancelled pick, match no branch and are
        // dropped silently.
        if ((resultCode == RESULT_OK && requestCode == 20)) {
            Crop.of(SelectImageUtil.fileCameraUri, SelectImageUtil.getCropSaveUri()).withAspect(1, 1).start(this);
        } else if ((resultCode == RESULT_OK && requestCode == 10)) {
            if (data != null) {
                // Without result data there is no image URI, so the crop is skipped and nothing is
                // reported.
                Crop.of(data.getData(), SelectImageUtil.getCropSaveUri()).withAspect(1, 1).start(this);
            }
        } else if (resultCode == RESULT_OK && requestCode == 6709) {
            // 6709 is handled as the crop's return: Crop.getOutput reads the cropped URI, which is
            // scaled to 500x500 before upload.
            File picUploadFile = SelectImageUtil.scaleBitmapAndBitmapToFile(Crop.getOutput(data), 500, 500);
            if (picUploadFile != null) {
                upLoadFile(picUploadFile);
            } else {
                showToast("没有获取到相关图片哦");
            }
        }
    }

    @Override
    public void showLoading(String text) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onSignInSuccess(RegisBean regisBean) {
        //友盟统计 注册
        UmengUtil.eventById(R.string.app_register);

        // Saves mPhone as the account even when it was sent as email. It also saves the same
        // password hash as signIn, and the login flag is passed as true.
        UserController.saveLoginInfo(regisBean.getUid() + "", mPhone, MD5Utils.getMd5ByThree(mPsw), regisBean.getOauth_token(), regisBean.getOauth_token_secret(), regisBean.getAvatar(), regisBean.getUname(), regisBean.getLianwonumber(), regisBean.getIs_new(), regisBean.getIs_money(), regisBean.getIs_public(), true, regisBean.isPpasswd(), regisBean.getEmail());
        UserController.resumePush();
        // Continues to pay-password setup; this activity is not finished here.
        SetPayPswActivity.start(PersonalInfoActivity.this);
    }

    @Override
    public void onSignInFailure(String msg) {
        // Shows the presenter's failure message in a one-button dialog. The form contents are
        // kept, so the user can correct them and submit again.
        showDialogOneButton(msg);
    }
}
