// Part of the stand-in for the app's PHP server (see ApiServer): the requests of the drawer, the profile pages
// and the settings — user info and its edits, avatar and cover, login password, feedback, addresses, and the
// merchant's shop card with its labels.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.WalletApi.map;

final class ProfileApi {

    private static final Gson GSON = new Gson();

    static void register(ApiServer server) {
        // Without "username" it reads the user's info (UserInfoBean); with it, it saves the edited profile.
        server.on("User.editUserinfo", req -> {
            Row u = req.user();
            if (req.field("username") == null) {
                long birthday = WalletApi.seconds(u.str("birthday"));
                return ApiServer.ok("获取成功").data(map("uid", String.valueOf(u.id()), "uname", u.str("uname"),
                        "lianwonumber", u.str("lianwonumber"), "avatar", u.str("avatar"), "phone", u.str("phone"),
                        "email", u.str("email"), "intro", u.str("intro"), "location", u.str("location"),
                        "birthday", birthday == WalletApi.NO_TIME ? "" : String.valueOf(birthday), "sex", u.str("sex"),
                        "is_update", u.str("is_update"), "certified_status", certified(u) ? "1" : "0",
                        "certified", certifiedName(server, u), "personal", personal(u)));
            }
            String name = req.field("username", "").trim();
            String number = req.field("lianwonumber", "").trim();
            if (name.isEmpty()) {
                return ApiServer.fail("姓名不能为空！");
            }
            if (!number.equals(u.str("lianwonumber"))) {
                if (u.flag("is_update")) {
                    return ApiServer.fail("账号只可以修改一次");
                }
                if (number.length() < 6 || number.length() > 20) {
                    return ApiServer.fail("账号长度介于6位和20位之间！");
                }
                if (number.matches("\\d+")) {
                    return ApiServer.fail("账号不能全部是数字！");
                }
                if (!server.users().where("lianwonumber", number).isEmpty()) {
                    return ApiServer.fail("该账号已被使用");
                }
                u.set("lianwonumber", number).set("is_update", "1");
            }
            String birthday = req.field("birthday", "").trim();
            if (!birthday.isEmpty() && WalletApi.seconds(birthday) == WalletApi.NO_TIME) {
                return ApiServer.fail("生日格式不正确");
            }
            u.set("uname", name).set("intro", req.field("intro", "")).set("birthday", birthday)
                    .set("location", req.field("location", "")).set("sex", "2".equals(req.field("sex")) ? "2" : "1");
            return ApiServer.ok("保存成功");
        });

        server.on("User.show", req -> {
            Row u = req.has("uid") ? server.users().get(req.field("uid")) : req.user();
            if (u == null) {
                return ApiServer.fail("用户不存在");
            }
            int fans = server.table("follows").where("follow_uid", u.id()).size();
            return ApiServer.ok("获取成功").data(map("uname", u.str("uname"), "avatar", u.str("avatar"),
                    "cover", u.str("cover"), "sex", "2".equals(u.str("sex")) ? "女" : "男", "intro", u.str("intro"),
                    "follower_count", String.valueOf(fans),
                    "follow_status", CouponApi.following(server, req.user().id(), u.id()) ? "1" : "0",
                    "certified_status", certified(u) ? "1" : "0", "certified", certifiedName(server, u),
                    "personal", personal(u)));
        });

        server.on("User.save_user_info", req -> {
            Row u = req.user();
            if (!u.str("password").equals(req.field("used_password", ""))) {
                return ApiServer.fail("旧密码不正确");
            }
            if (!req.has("password")) {
                return ApiServer.fail("请输入新密码");
            }
            u.set("password", req.field("password"));
            return ApiServer.ok("密码修改成功，请重新登录");
        });

        server.on("User.upload_avatar", req -> {
            Request.FilePart file = req.file();
            if (file == null || file.bytes.length == 0) {
                return ApiServer.fail("没有收到上传的文件");
            }
            Row up = server.saveUpload(file, req.user());
            req.user().set("avatar", up.str("url"));
            return ApiServer.ok("上传成功").data(uploaded(up).set("big", up.str("url")));
        });

        server.on("User.uploadUserCover", req -> {
            Request.FilePart file = req.file();
            if (file == null || file.bytes.length == 0) {
                return ApiServer.fail("没有收到上传的文件");
            }
            Row up = server.saveUpload(file, req.user());
            req.user().set("cover", up.str("url"));
            return ApiServer.ok("上传成功").with("image", up.str("url")).data(uploaded(up));
        });

        server.on("Bonus.cybUseInfoUploadImg", req -> {
            Request.FilePart file = req.file();
            if (file == null || file.bytes.length == 0) {
                return ApiServer.fail("没有收到上传的文件");
            }
            Row up = server.saveUpload(file, req.user());
            return ApiServer.ok("上传成功").with("attach_id", String.valueOf(up.id())).data(uploaded(up));
        });

        server.on("User.user_bind", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Row b : server.table("binds").where("uid", req.user().id())) {
                list.add(map("type", b.str("type"), "type_uid", b.str("type_uid")));
            }
            return ApiServer.ok("获取成功").data(list);
        });

        server.on("System.sendFeeedback", req -> {
            if (req.field("content", "").trim().isEmpty()) {
                return ApiServer.fail("请先输入内容");
            }
            server.table("feedback").insert("uid", req.user().id(), "content", req.field("content").trim());
            return ApiServer.ok("提交成功，感谢你的反馈");
        });

        // ---- addresses ----

        server.on("Address.listAddress", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Row a : server.table("addresses").where("uid", req.user().id())) {
                list.add(map("aid", String.valueOf(a.id()), "name", a.str("name"), "phone", a.str("phone"),
                        "location", a.str("location"), "address", a.str("address")));
            }
            return ApiServer.ok("获取成功").data(list);
        });

        server.on("Address.addAddress", req -> {
            Reply wrong = checkAddress(req);
            if (wrong != null) {
                return wrong;
            }
            server.table("addresses").insert("uid", req.user().id(), "name", req.field("name").trim(),
                    "phone", req.field("phone").trim(), "location", req.field("location").trim(),
                    "address", req.field("address").trim());
            return ApiServer.ok("添加成功");
        });

        server.on("Address.editAddress", req -> {
            Row a = server.table("addresses").get(req.field("aid", ""));
            if (a == null || a.integer("uid") != req.user().id()) {
                return ApiServer.fail("地址不存在");
            }
            Reply wrong = checkAddress(req);
            if (wrong != null) {
                return wrong;
            }
            a.set("name", req.field("name").trim()).set("phone", req.field("phone").trim())
                    .set("location", req.field("location").trim()).set("address", req.field("address").trim());
            return ApiServer.ok("修改成功");
        });

        server.on("Address.deleteAddress", req -> {
            Row a = server.table("addresses").get(req.field("aid", ""));
            if (a == null || a.integer("uid") != req.user().id()) {
                return ApiServer.fail("地址不存在");
            }
            server.table("addresses").remove(a.id());
            return ApiServer.ok("删除成功");
        });

        // ---- the shop card ----

        // type "0": the user's own card for the settings screen (blank until saved); "1": the shop of uid.
        server.on("Cshop.GetCshop", req -> {
            boolean own = !"1".equals(req.field("type"));
            Row owner = own ? req.user() : server.users().get(req.field("uid", ""));
            Row shop = owner == null ? null : server.table("shops").first("uid", owner.id());
            if (!own && shop == null) {
                return ApiServer.fail("该商家还没有完善店铺信息");
            }
            Row s = shop == null ? new Row() : shop;
            List<Map<String, Object>> industries = new ArrayList<>();
            for (Row i : server.table("industries").all()) {
                industries.add(map("industry_id", String.valueOf(i.id()), "industry_name", i.str("name")));
            }
            return ApiServer.ok("获取成功").data(map("cid", shop == null ? "" : String.valueOf(shop.id()),
                    "name", s.str("name"), "phone", s.str("phone"), "industry_id", s.str("industry_id"),
                    "location", s.str("location"), "address", s.str("address"), "img", s.str("img"),
                    "imgId", s.str("imgId"), "business_avatr", s.str("business_avatr"),
                    "shoptype", s.str("shoptype"), "starttime", s.str("starttime"), "endtime", s.str("endtime"),
                    "starttime_two", s.str("starttime_two"), "endtime_two", s.str("endtime_two"),
                    "industry", industries, "shoplabel", labels(owner, "shoplabel"),
                    "color_shoplabel", labels(owner, "color_shoplabel")));
        });

        server.on("Cshop.SaveCshop", req -> {
            Row u = req.user();
            if (u.integer("audit_status") != 3) {
                return ApiServer.fail("请先申请认证服务");
            }
            String[][] required = {{"name", "请输入店铺名称"}, {"phone", "请输入店铺电话号码"}, {"img", "请上传您的门店照片"},
                    {"location", "请选择所在地区"}, {"address", "请输入详细地址"}};
            for (String[] r : required) {
                if (req.field(r[0], "").trim().isEmpty()) {
                    return ApiServer.fail(r[1]);
                }
            }
            boolean allDay = "1".equals(req.field("shoptype"));
            if (!allDay && (!req.has("starttime") || !req.has("endtime"))) {
                return ApiServer.fail("请选择营业时间");
            }
            Row photo = server.upload(req.field("img").trim());
            if (photo == null || photo.integer("uid") != u.id()) {
                return ApiServer.fail("请上传您的门店照片");
            }
            Table shops = server.table("shops");
            Row shop = shops.first("uid", u.id());
            if (shop == null) {
                shop = shops.insert("uid", u.id());
            }
            Row head = req.has("business_avatr") ? server.upload(req.field("business_avatr")) : null;
            if (head != null && head.integer("uid") == u.id()) {
                shop.set("business_avatr", head.str("url"));
            }
            shop.set("name", req.field("name").trim()).set("phone", req.field("phone").trim())
                    .set("location", req.field("location").trim()).set("address", req.field("address").trim())
                    .set("img", photo.str("url")).set("imgId", String.valueOf(photo.id()))
                    .set("shoptype", allDay ? "1" : "2")
                    .set("starttime", allDay ? "" : req.field("starttime")).set("endtime", allDay ? "" : req.field("endtime"))
                    .set("starttime_two", allDay ? "" : req.field("starttime_two", ""))
                    .set("endtime_two", allDay ? "" : req.field("endtime_two", ""))
                    .set("industry_id", req.field("industry_id", "")).set("status", req.field("status", ""));
            return ApiServer.ok("保存成功");
        });

        // type "1": shop labels, "2": colour labels; label_list is the JSON list the app holds.
        server.on("Cshop.shoplabel", req -> {
            String key = "2".equals(req.field("type")) ? "color_shoplabel" : "shoplabel";
            List<Map<String, Object>> list;
            try {
                list = GSON.fromJson(req.field("label_list", "[]"), new TypeToken<List<Map<String, Object>>>() { }.getType());
            } catch (JsonParseException e) {
                return ApiServer.fail("标签数据格式不正确");
            }
            if (list == null) {
                list = new ArrayList<>();
            }
            if (list.size() > 3) {
                return ApiServer.fail("每个商户最多设置3个标签");
            }
            List<Map<String, Object>> saved = new ArrayList<>();
            for (Map<String, Object> l : list) {
                String text = l.get("ordinary_label") == null ? "" : String.valueOf(l.get("ordinary_label")).trim();
                String color = l.get("color") == null ? "" : String.valueOf(l.get("color")).trim();
                if (text.isEmpty()) {
                    return ApiServer.fail("标签内容不能为空");
                }
                if (key.equals("color_shoplabel") && !color.matches("[0-9A-Fa-f]{6}([0-9A-Fa-f]{2})?")) {
                    return ApiServer.fail("标签颜色不正确");
                }
                saved.add(map("ordinary_label", text, "is_fill", "1".equals(String.valueOf(l.get("is_fill"))) ? "1" : "0",
                        "color", color));
            }
            req.user().set(key, saved);
            return ApiServer.ok("保存成功");
        });

        server.on("Cshop.shoplabelobtain", req -> ApiServer.ok("获取成功").data(GSON.toJson(map(
                "shoplabel", labels(req.user(), "shoplabel"), "color_shoplabel", labels(req.user(), "color_shoplabel")))));
    }

    private static Reply checkAddress(Request req) {
        if (req.field("name", "").trim().isEmpty()) {
            return ApiServer.fail("请输入收货人姓名");
        }
        if (!req.field("phone", "").trim().matches("1[3-9]\\d{9}")) {
            return ApiServer.fail("请输入正确的手机号码");
        }
        if (req.field("location", "").trim().isEmpty()) {
            return ApiServer.fail("请选择所在地区");
        }
        if (req.field("address", "").trim().isEmpty()) {
            return ApiServer.fail("请输入详细地址");
        }
        return null;
    }

    private static Object labels(Row owner, String key) {
        Object l = owner == null ? null : owner.get(key);
        return l instanceof List ? l : new ArrayList<>();
    }

    private static Row uploaded(Row up) {
        return new Row().set("upload_id", String.valueOf(up.id())).set("url", up.str("url"))
                .set("picurl", up.str("path")).set("fullpicurl", up.str("url"));
    }

    /** Certified by srvA's certification: audit_status 3. */
    private static boolean certified(Row u) {
        return u.integer("audit_status") == 3;
    }

    /** 个体 (cert_property_type "1") rather than 企业. */
    private static boolean personal(Row u) {
        return !"2".equals(u.str("cert_property_type"));
    }

    /** The certified name: the company (企业) or the certification name of the user's last submission. */
    private static String certifiedName(ApiServer server, Row u) {
        if (!certified(u)) {
            return "";
        }
        List<Row> certs = server.table("certs").where("uid", u.id());
        if (certs.isEmpty()) {
            return "";
        }
        Row c = certs.get(certs.size() - 1);
        return c.str("company").isEmpty() ? c.str("cert_name") : c.str("company");
    }
}
