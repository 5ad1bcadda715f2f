package com.teldevo.kuaitao.module.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.teldevo.kuaitao.PhotoPicker;
import com.teldevo.kuaitao.R;
import com.teldevo.kuaitao.api.UrlConstant;
import com.teldevo.kuaitao.module.main.activity.MainActivity;
import com.teldevo.kuaitao.myutil.PrefereUtil;
import com.teldevo.kuaitao.preference.UserController;
import com.teldevo.kuaitao.utils.encryption.MD5Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.smssdk.SMSSDK;
import standin.Row;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterJobsTest extends LoginTestCase {


    @Test
    public void registerChecksAccountThenAgreementOpensCodeScreen() {
        String phone = newPhone();
        RegisterActivity register = typeAccount("register", phone);
        Intent agree = waitForNext(register, Html5AgreeXyActivity.class);
        assertEquals(UrlConstant.USER_AGREEMENT_H5, agree.getStringExtra("url"));
        Activity page = Robolectric.buildActivity(Html5AgreeXyActivity.class, agree).setup().get();
        assertEquals("联我协议", ((TextView) page.findViewById(R.id.title_center_txt)).getText().toString());
        click(page, R.id.tv_agree_next);
        Intent code = next(page, RegGainCodeActivity.class);
        assertEquals(phone, code.getStringExtra("phone"));
        assertEquals("register", code.getStringExtra("type"));
        assertTrue(code.getBooleanExtra("email", false));
    }

    @Test
    public void registerWithTakenPhoneShowsServerMessage() {
        typeAccount("register", registerUser(newPhone(), "secret88").str("phone"));
        waitForDialog("该账号已注册，请直接登录");
    }

    @Test
    public void codeScreenAcceptsSentSmsCodeAndOpensProfile() {
        String phone = newPhone();
        RegGainCodeActivity screen = codeScreen(phone, "register", true);
        String sent = SMSSDK.getSentCode(phone);
        assertNotNull(sent);
        enterCode(screen, sent);
        Intent profile = waitForNext(screen, PersonalInfoActivity.class);
        assertEquals(phone, profile.getStringExtra("phone"));
        assertEquals(sent, profile.getStringExtra("code"));
    }

    @Test
    public void codeScreenRejectsWrongCode() {
        String phone = newPhone();
        RegGainCodeActivity screen = codeScreen(phone, "register", true);
        enterCode(screen, SMSSDK.getSentCode(phone).equals("0000") ? "1111" : "0000");
        waitForDialog("验证码错误");
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void emailRegistrationMailsCodeAndChecksIt() {
        String mail = "reg" + newPhone() + "@example.com";
        RegisterActivity register = buildRegister("register");
        click(register, R.id.register_tv_email);
        typeAccount(register, mail);
        Intent agree = waitForNext(register, Html5AgreeXyActivity.class);
        assertFalse(agree.getBooleanExtra("isPhoneOrEmail", true));
        RegGainCodeActivity screen = codeScreen(mail, "register", false);
        waitFor(() -> server().mailCode(mail) != null);
        enterCode(screen, server().mailCode(mail));
        assertEquals(mail, waitForNext(screen, PersonalInfoActivity.class).getStringExtra("phone"));
    }

    @Test
    public void profileWithUploadedAvatarRegistersAndOpensPayPassword() throws Exception {
        String phone = newPhone();
        SMSSDK.getVerificationCode("86", phone);
        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class,
                new Intent().putExtra("phone", phone).putExtra("code", SMSSDK.getSentCode(phone))).setup().get();
        click(profile, R.id.personal_bt_start);
        assertEquals("请上传头像", dialogText());

        PhotoPicker.pick(profile, R.id.main_UserIconIv);
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(profile).clearNextStartedActivities();
        ((TextView) profile.findViewById(R.id.personal_edit_password)).setText("secret88");
        ((TextView) profile.findViewById(R.id.personal_edit_name)).setText("小红");
        click(profile, R.id.personal_bt_start);
        waitForNext(profile, SetPayPswActivity.class);
        Row user = server().userByAccount(phone);
        assertEquals("小红", user.str("uname"));
        assertEquals(MD5Utils.getMd5ByThree("secret88"), user.str("password"));
        assertTrue(user.str("avatar").contains("/uploads/"));
        assertEquals(String.valueOf(user.id()), UserController.getUserId());
        assertEquals("", PrefereUtil.getString("loginPassword"));
    }

    @Test
    public void payPasswordTypedTwiceIsSavedAndOpensMainScreen() {
        Row user = loginNewUser();
        Activity first = Robolectric.buildActivity(SetPayPswActivity.class).setup().get();
        keys(first, 1, 2, 3);
        click(first, R.id.tv_number_10);
        assertEquals("支付密码不可为空", dialogText());
        keys(first, 4, 5, 6);
        click(first, R.id.tv_number_10);
        Intent again = next(first, SetPayPswAgainActivity.class);
        assertEquals("123456", again.getStringExtra("firstTime_psw"));

        Activity second = Robolectric.buildActivity(SetPayPswAgainActivity.class, again).setup().get();
        keys(second, 1, 2, 3, 4, 5, 0);
        click(second, R.id.tv_number_10);
        assertEquals("支付密码核对失败", dialogText());
        click(second, R.id.tv_number_12);
        keys(second, 6);
        click(second, R.id.tv_number_10);
        waitForNext(second, MainActivity.class);
        assertEquals(MD5Utils.getMd5ByThree("123456"), user.str("ppassword"));
    }

    @Test
    public void forgotLoginPasswordResetsItWithSmsCode() {
        Row user = registerUser(newPhone(), "secret88");
        RegisterActivity register = typeAccount("forgot_password", user.str("phone"));
        Intent code = waitForNext(register, RegGainCodeActivity.class);
        RegGainCodeActivity screen = Robolectric.buildActivity(RegGainCodeActivity.class, code).setup().get();
        enterCode(screen, SMSSDK.getSentCode(user.str("phone")));
        Intent reset = waitForNext(screen, ActResetPassword2.class);
        assertEquals("0", reset.getStringExtra("type"));
        ActResetPassword2 page = Robolectric.buildActivity(ActResetPassword2.class, reset).setup().get();
        typeNewPassword(page, "newpass99", "newpass98");
        assertFalse(page.findViewById(R.id.register_bt_start).isEnabled());
        typeNewPassword(page, "newpass99", "newpass99");
        click(page, R.id.register_bt_start);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MD5Utils.getMd5ByThree("newpass99"), user.str("password"));
    }

    @Test
    public void forgotLoginPasswordOfUnknownPhoneShowsServerMessage() {
        typeAccount("forgot_password", newPhone());
        waitForDialog("该手机号码未注册");
    }

    @Test
    public void forgotPayPasswordResetsItForOwnPhoneOnly() {
        Row user = loginNewUser();
        typeAccount("forgot_pay_password", newPhone());
        assertEquals("手机号码不是当前用户...", dialogText());
        RegisterActivity register = typeAccount("forgot_pay_password", user.str("phone"));
        Intent code = next(register, RegGainCodeActivity.class);
        RegGainCodeActivity screen = Robolectric.buildActivity(RegGainCodeActivity.class, code).setup().get();
        enterCode(screen, SMSSDK.getSentCode(user.str("phone")));
        Intent reset = waitForNext(screen, ActResetPassword2.class);
        assertEquals("1", reset.getStringExtra("type"));
        ActResetPassword2 page = Robolectric.buildActivity(ActResetPassword2.class, reset).setup().get();
        typeNewPassword(page, "654321", "654321");
        click(page, R.id.register_bt_start);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MD5Utils.getMd5ByThree("654321"), user.str("ppassword"));
        assertTrue(UserController.ppasswd());
    }

    @Test
    public void forgotPayPasswordByEmailAcceptsOwnEmail() {
        Row user = loginNewUser();
        String mail = "pay" + user.id() + "@example.com";
        loginAs(user.set("email", mail));
        RegisterActivity register = buildRegister("forgot_pay_password");
        click(register, R.id.register_tv_email);
        typeAccount(register, mail);
        assertEquals(mail, next(register, RegGainCodeActivity.class).getStringExtra("phone"));
    }

    @Test
    public void newUserAgreementMustBeTickedThenOpensMainScreen() {
        Row user = loginNewUser().set("is_new", "");
        UserController.setKeyOauthIsNew("");
        Activity welcome = Robolectric.buildActivity(ActNewUserWelcomeToLianwo.class).setup().get();
        click(welcome, R.id.tv_next);
        assertNull(shadowOf(welcome).getNextStartedActivity());
        click(welcome, R.id.v_click_acknowledge);
        click(welcome, R.id.tv_next);
        waitForNext(welcome, MainActivity.class);
        assertEquals("1", user.str("is_new"));
        assertEquals("1", UserController.getKeyOauthIsNew());
    }

    @Test
    public void wechatBindingChecksSmsCodeAndCreatesAccount() {
        String phone = newPhone();
        ActivityController<WxBindPersonDataActivity> screen = Robolectric.buildActivity(WxBindPersonDataActivity.class,
                new Intent().putExtra("nickname", "微信用户").putExtra("access_token", "token").putExtra("openid", "wx" + phone));
        Activity bind = screen.setup().get();
        click(bind, R.id.complete_Btn);
        assertEquals("请输入手机号码", dialogText());
        ((TextView) bind.findViewById(R.id.enter_edit_phone)).setText(phone);
        click(bind, R.id.persondata_get_code);
        waitForDialog("发送验证码成功");
        ((TextView) bind.findViewById(R.id.enter_edit_code)).setText(SMSSDK.getSentCode(phone));
        ((TextView) bind.findViewById(R.id.edit_password)).setText("secret88");
        click(bind, R.id.complete_Btn);
        waitForDialog("绑定成功，欢迎使用！");
        Row user = server().userByAccount(phone);
        assertEquals("微信用户", user.str("uname"));
        assertEquals(MD5Utils.getMd5ByThree("secret88"), user.str("password"));
        next(bind, ActNewUserWelcomeToLianwo.class);
        screen.destroy();
    }

    private static RegisterActivity buildRegister(String type) {
        return Robolectric.buildActivity(RegisterActivity.class, new Intent().putExtra("verifyCodeType", type)).setup().get();
    }

    private static RegisterActivity typeAccount(String type, String account) {
        return typeAccount(buildRegister(type), account);
    }

    private static RegisterActivity typeAccount(RegisterActivity register, String account) {
        ((TextView) register.findViewById(R.id.register_edit_tel)).setText(account);
        click(register, R.id.iv_check);
        assertTrue(register.findViewById(R.id.register_bt_start).isEnabled());
        click(register, R.id.register_bt_start);
        return register;
    }

    private static RegGainCodeActivity codeScreen(String account, String type, boolean phone) {
        return Robolectric.buildActivity(RegGainCodeActivity.class, new Intent().putExtra("phone", account)
                .putExtra("type", type).putExtra("email", phone)).setup().get();
    }

    private static void enterCode(RegGainCodeActivity screen, String code) {
        ((TextView) screen.findViewById(R.id.registercode_code)).setText(code);
        assertTrue(screen.findViewById(R.id.register_bt_start).isEnabled());
        click(screen, R.id.register_bt_start);
    }

    private static void typeNewPassword(Activity page, String password, String again) {
        ((TextView) page.findViewById(R.id.reset_edit_psw)).setText(password);
        ((TextView) page.findViewById(R.id.reset_edit_psw_commit)).setText(again);
    }

    private static void keys(Activity screen, int... digits) {
        int[] ids = {R.id.tv_number_11, R.id.tv_number_1, R.id.tv_number_2, R.id.tv_number_3, R.id.tv_number_4,
                R.id.tv_number_5, R.id.tv_number_6, R.id.tv_number_7, R.id.tv_number_8, R.id.tv_number_9};
        for (int digit : digits) {
            click(screen, ids[digit]);
        }
    }

}
