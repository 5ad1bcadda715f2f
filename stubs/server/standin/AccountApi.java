// Part of the stand-in for the app's PHP server (see ApiServer): the requests of log-in and registration
// (accounts, verification codes, passwords, pay passwords, account flags) and the file uploads.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import cn.smssdk.SMSSDK;

final class AccountApi {

    private static final Random RANDOM = new Random();

    static void register(ApiServer server) {
        server.open("Oauth.authorize", req -> {
            Row user = server.userByAccount(req.field("login"));
            if (user == null) {
                return ApiServer.fail("该账号未注册");
            }
            if (!user.str("password").equals(req.field("password", ""))) {
                return ApiServer.fail("账号或密码错误");
            }
            server.issueTokens(user);
            return ApiServer.ok("登录成功").data(login(user));
        });

        server.open("Bonus.verifyPhone", req -> {
            if (!req.has("phone")) {
                return ApiServer.fail("请输入手机号码");
            }
            if (server.userByAccount(req.field("phone")) != null) {
                return ApiServer.fail("该账号已注册，请直接登录");
            }
            return ApiServer.ok("该账号可以注册");
        });

        server.open("Oauth.checkPhoneOrEmail", req -> {
            boolean phone = "1".equals(req.field("type"));
            if (server.userByAccount(req.field("text")) == null) {
                return ApiServer.fail(phone ? "该手机号码未注册" : "该邮箱未注册");
            }
            return ApiServer.ok("账号存在");
        });

        server.open("Ad.putmail", req -> {
            String mail = req.field("mail", "").trim();
            if (!mail.contains("@")) {
                return ApiServer.fail("请输入正确的邮箱");
            }
            boolean registered = server.userByAccount(mail) != null;
            if ("1".equals(req.field("type")) && registered) {
                return ApiServer.fail("该邮箱已注册");
            }
            if (!"1".equals(req.field("type")) && !registered) {
                return ApiServer.fail("该邮箱未注册");
            }
            Table codes = server.table("mail_codes");
            Row row = codes.first("mail", mail);
            if (row == null) {
                row = codes.insert("mail", mail);
            }
            row.set("code", String.format("%04d", RANDOM.nextInt(10000))).set("ctime", ApiServer.now());
            return ApiServer.ok("验证码已发送到你的邮箱");
        });

        server.open("Bonus.verifyCode", req -> codeMatches(server, req.field("phone"), req.field("code"), true)
                ? ApiServer.ok("验证成功") : ApiServer.fail("验证码错误"));

        server.open("Oauth.mailVerifys", req -> codeMatches(server, req.field("email"), req.field("code"), false)
                ? ApiServer.ok("验证成功") : ApiServer.fail("验证码错误"));

        server.open("Oauth.signIn", req -> {
            boolean byPhone = req.has("phone");
            String account = byPhone ? req.field("phone") : req.field("email", "");
            if (account.isEmpty()) {
                return ApiServer.fail("请输入手机号码或邮箱");
            }
            if (!codeMatches(server, account, req.field("code"), byPhone)) {
                return ApiServer.fail("验证码错误");
            }
            if (server.userByAccount(account) != null) {
                return ApiServer.fail("该账号已注册");
            }
            if (!req.has("password")) {
                return ApiServer.fail("请填写密码");
            }
            if (!req.has("username")) {
                return ApiServer.fail("请填写用户名");
            }
            String avatar = req.field("avatarUrl", "");
            Row user = server.users().insert(
                    "phone", byPhone ? account : "",
                    "email", byPhone ? "" : account,
                    "password", req.field("password"),
                    "ppassword", "",
                    "uname", req.field("username"),
                    "avatar", avatar.isEmpty() || avatar.startsWith("http") ? avatar : server.url(avatar),
                    "sex", req.field("sex", "1"),
                    "birthday", req.field("birthday", ""),
                    "location", req.field("location", ""),
                    "province", req.field("province", ""),
                    "city", req.field("city", ""),
                    "area", req.field("area", ""),
                    "intro", req.field("intro", ""),
                    "is_new", "",
                    "is_money", "",
                    "is_public", "");
            user.set("lianwonumber", "lw" + (10000 + user.id()));
            server.issueTokens(user);
            return ApiServer.ok("注册成功").data(login(user));
        });

        server.open("Oauth.bind_new_user", req -> {
            String phone = req.field("phone", "");
            if (phone.isEmpty() || !req.has("password") || !req.has("type_uid")) {
                return ApiServer.fail("信息为空，注册失败。");
            }
            if (server.userByAccount(phone) != null) {
                return ApiServer.fail("该手机号码已注册");
            }
            String bound = req.field("type", "") + "_uid";
            if (server.users().first(bound, req.field("type_uid")) != null) {
                return ApiServer.fail("该微信已绑定账号");
            }
            Row user = server.users().insert("phone", phone, "email", "", "password", req.field("password"),
                    "ppassword", "", "uname", req.field("uname", "用户" + phone.substring(phone.length() - 4)),
                    "avatar", req.field("other_avatar", ""), bound, req.field("type_uid"),
                    "is_new", "", "is_money", "", "is_public", "");
            user.set("lianwonumber", "lw" + (10000 + user.id()));
            server.issueTokens(user);
            return ApiServer.ok("绑定成功").data(login(user));
        });

        server.open("Oauth.register_upload_avatar", req -> upload(server, req));

        server.on("Public.uploadFile", req -> upload(server, req));

        server.open("Oauth.updateUserPwd", req -> {
            boolean byPhone = "1".equals(req.field("type"));
            String account = req.field(byPhone ? "phone" : "email", "");
            Row user = server.userByAccount(account);
            if (user == null) {
                return ApiServer.fail(byPhone ? "该手机号码未注册" : "该邮箱未注册");
            }
            if (!codeMatches(server, account, req.field("code"), byPhone)) {
                return ApiServer.fail("验证码错误");
            }
            if (!req.has("password")) {
                return ApiServer.fail("请填写密码");
            }
            user.set("password", req.field("password"));
            return ApiServer.ok("修改成功");
        });

        server.on("Oauth.logout", req -> {
            server.forgetTokens(req.user());
            return ApiServer.ok("退出成功");
        });

        server.on("Bonus.configMyppwd", req -> {
            Row user = req.user();
            if (!req.has("password")) {
                return ApiServer.fail("支付密码不可为空");
            }
            if (!req.field("password").equals(req.field("confirm_password"))) {
                return ApiServer.fail("两次填写的支付密码不一致");
            }
            if ("forgot_ppwd".equals(req.field("type"))) {
                if (user.flag("ppassword")) {
                    return ApiServer.fail("你已设置过支付密码");
                }
            } else if ("forgot_password".equals(req.field("type"))) {
                if (!user.str("ppassword").equals(req.field("used_password", ""))) {
                    return ApiServer.fail(4, "原支付密码不正确");
                }
            } else {
                return ApiServer.fail("未知的类型 " + req.field("type"));
            }
            user.set("ppassword", req.field("password"));
            return ApiServer.ok("支付密码设置成功");
        });

        server.on("Bonus.updatePayPwd", req -> {
            Row user = req.user();
            boolean byPhone = !"1".equals(req.field("type"));
            String account = req.field("phone", "");
            if (!account.equals(user.str(byPhone ? "phone" : "email"))) {
                return ApiServer.fail(byPhone ? "手机号码不是当前用户" : "邮箱不是当前用户");
            }
            if (!codeMatches(server, account, req.field("code"), byPhone)) {
                return ApiServer.fail("验证码错误");
            }
            if (!req.has("password") || !req.field("password").equals(req.field("confirm_password"))) {
                return ApiServer.fail("两次填写的密码不一致");
            }
            user.set("ppassword", req.field("password"));
            return ApiServer.ok("修改成功");
        });

        server.on("Cshop.UpdataUserAttri", req -> {
            String type = req.field("type", "");
            if ("1".equals(type)) {
                req.user().set("is_new", "1");
            } else if ("2".equals(type)) {
                req.user().set("is_public", "1");
            } else if ("3".equals(type)) {
                req.user().set("is_money", "1");
            } else {
                return ApiServer.fail("未知的属性 " + type);
            }
            return ApiServer.ok("设置成功");
        });

        server.on("User.cancellationUser", req -> {
            Row user = req.user();
            if (!String.valueOf(user.id()).equals(req.field("uid"))) {
                return ApiServer.fail("只能注销自己的账号");
            }
            server.users().remove(user.id());
            return ApiServer.ok("账号已注销").data(new ArrayList<>());
        });
    }

    /** What a log-in or a registration answers in "data" (bean.Login / RegisBean). */
    private static Map<String, Object> login(Row user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", user.id());
        data.put("uname", user.str("uname"));
        data.put("phone", user.str("phone"));
        data.put("email", user.str("email"));
        data.put("avatar", user.str("avatar"));
        data.put("lianwonumber", user.str("lianwonumber"));
        data.put("is_new", user.str("is_new"));
        data.put("is_money", user.str("is_money"));
        data.put("is_public", user.str("is_public"));
        data.put("oauth_token", user.str("oauth_token"));
        data.put("oauth_token_secret", user.str("oauth_token_secret"));
        data.put("ppasswd", user.flag("ppassword"));
        return data;
    }

    /** The code sent to a phone (by the SMSSDK stand-in) or e-mailed to an address (Ad.putmail). */
    private static boolean codeMatches(ApiServer server, String account, String code, boolean phone) {
        if (account == null || code == null || code.isEmpty()) {
            return false;
        }
        return code.equals(phone ? SMSSDK.getSentCode(account) : server.mailCode(account));
    }

    /** Keeps the uploaded file and answers where it is (UploadFileResp, UploadPicBean). */
    private static Reply upload(ApiServer server, Request req) {
        Request.FilePart file = req.file();
        if (file == null || file.bytes.length == 0) {
            return ApiServer.fail("没有收到上传的文件");
        }
        Row up = server.saveUpload(file, req.user());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("upload_id", String.valueOf(up.id()));
        data.put("url", up.str("url"));
        data.put("picurl", up.str("path"));
        data.put("fullpicurl", up.str("url"));
        return ApiServer.ok("上传成功").data(data);
    }
}
