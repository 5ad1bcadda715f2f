// Part of the stand-in for the app's PHP server (see ApiServer): the requests of merchant certification and its
// fee, merchant services (marketing, shop broadcasts) and membership.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static standin.HomeApi.map;

final class MerchantApi {

    private static final Random RANDOM = new Random();
    private static final long DAY = 24 * 3600;
    /** Banner pictures and flagship shops a membership level may keep (MarketingActivity's pages). */
    private static final int[] BANNERS = {0, 3, 5};
    private static final int[] SHOPS = {1, 1, 2};

    static void register(ApiServer server) {
        catalogues(server);

        server.onPaid("cert", order -> {
            Row user = server.users().get(order.get("uid"));
            if (user != null) {
                user.set("is_exp", "2").set("audit_status", 2);
                HomeApi.notice(server, user.id(), "2", "认证费已支付，资料审核中", order.money("money").toPlainString(), null, "",
                        HomeApi.brief("2", "认证状态", "查看认证进度"));
            }
        });

        server.onPaid("vip", order -> {
            Row user = server.users().get(order.get("uid"));
            Row card = server.table("vip_cards").first("cardCode", order.str("card_code"));
            if (user != null && card != null) {
                long now = ApiServer.now();
                if (!member(user)) {
                    user.set("vip_open", now);
                }
                long from = Math.max(now, user.integer("vip_due"));
                user.set("statusvip", Math.max(member(user) ? user.integer("statusvip") : -1, card.integer("level")))
                        .set("vip_due", from + order.integer("months") * 30 * DAY).set("vip_type", card.str("cardName"));
            }
        });

        // ---- certification ----

        server.on("Merchant.getAuthStatus", req -> {
            Row me = req.user();
            Map<String, Object> data = map("audit_status", me.containsKey("audit_status") ? me.integer("audit_status") : -1,
                    "auth_pass", certified(me) ? 1 : 0, "is_exp", me.str("is_exp"), "content", content(me),
                    "amount", fee(me).toPlainString(), "expire_time", (long) me.integer("cert_expire"),
                    "cert_property_type", me.str("cert_property_type"), "is_open_red_cover", me.flag("cover_open") ? "1" : "0",
                    "auth_type", me.str("cert_cate_id"), "cover", !me.str("cover_photo").isEmpty(),
                    "is_authentication", certified(me) && "2".equals(me.str("is_exp")), "is_coverku", me.flag("cover_open"),
                    "status_addr", shop(server, me.id()) != null && !shop(server, me.id()).str("address").isEmpty(),
                    "rule_id", defaultRule(server, me), "statusvip", member(me) ? me.integer("statusvip") : -1);
            Row cert = server.table("certs").first("uid", me.id());
            if (cert != null) {
                data.put("company", "1".equals(cert.str("cert_cate_id")) ? cert.str("cert_name") : cert.str("company"));
                data.put("cert_name", "1".equals(cert.str("cert_cate_id")) ? "销售" : "企业");
            }
            if (!me.containsKey("audit_status")) {
                return ApiServer.fail("请先申请认证服务").data(data);
            }
            return ApiServer.ok("获取成功").data(data);
        });

        server.on("Merchant.getIndustryCateList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Row i : server.table("industries").all()) {
                list.add(map("id", i.str("id"), "name", i.str("name"), "pid", "0", "sort", i.str("id")));
            }
            return ApiServer.ok("获取成功").data(list);
        });

        server.open("Merchant.sendCode", req -> {
            String phone = req.field("phone", "").trim();
            if (!phone.matches("1[3-9]\\d{9}")) {
                return ApiServer.fail("请输入正确的手机号码");
            }
            Row row = server.table("merchant_codes").first("phone", phone);
            if (row == null) {
                row = server.table("merchant_codes").insert("phone", phone);
            }
            row.set("code", String.format("%06d", RANDOM.nextInt(1000000))).set("ctime", ApiServer.now());
            return ApiServer.ok("验证码已发送，请注意查收");
        });

        server.on("Merchant.verifyCode", req -> {
            String code = sentCode(server, req.field("phone", "").trim());
            return code != null && code.equals(req.field("code", "").trim())
                    ? ApiServer.ok("验证成功") : ApiServer.fail("验证码错误");
        });

        server.on("Merchant.saveCert", req -> {
            Row me = req.user();
            String[][] required = {{"city_id", "请选择城市"}, {"industry_id", "请选择行业"}, {"op_name", "请输入您的真实姓名"},
                    {"op_cardno", "请输入您的身份证号码"}, {"op_phone", "请输入您的手机号码"}, {"offical_letter", "请上传认证公函"},
                    {"op_card_front", "请上传您的身份证的正面图片"}, {"op_card_back", "请上传您的身份证的背面图片"},
                    {"op_card_hold", "请上传您的手持身份证图片"}};
            for (String[] r : required) {
                if (!req.has(r[0])) {
                    return ApiServer.fail(r[1]);
                }
            }
            boolean enterprise = "2".equals(req.field("cert_cate_id"));
            if (enterprise && !req.has("company")) {
                return ApiServer.fail("请输入公司名称");
            }
            if (certified(me) || me.integer("audit_status") == 2 && me.containsKey("audit_status")) {
                return ApiServer.fail(certified(me) ? "你已通过认证" : "你的认证资料正在审核中");
            }
            boolean trial = !"2".equals(req.field("is_exp"));
            server.table("certs").removeIf(c -> c.integer("uid") == me.id());
            Row cert = server.table("certs").insert(req.fields());
            for (String key : new String[]{"oauth_token", "oauth_token_secret", "mod", "act"}) {
                cert.remove(key);
            }
            cert.set("uid", me.id()).set("cert_cate_id", enterprise ? "2" : "1");
            me.set("is_exp", trial ? "1" : "2").set("cert_cate_id", enterprise ? "2" : "1")
                    .set("cert_property_type", req.field("cert_property_type", "")).set("audit_status", trial ? 2 : 1);
            HomeApi.notice(server, me.id(), "2", "认证资料已提交", "", null, "",
                    HomeApi.brief("2", "认证状态", trial ? "资料审核中" : "请支付认证费"));
            return ApiServer.ok(trial ? "提交成功，请耐心等待审核" : "提交成功，请支付认证费");
        });

        server.on("Merchant.payCertificationFee", req -> {
            Row me = req.user();
            int status = me.containsKey("audit_status") ? me.integer("audit_status") : -1;
            if (!(status == 1 || status == 2 && "1".equals(me.str("is_exp")))) {
                return ApiServer.fail(status == -1 ? "请先申请认证服务" : "当前不需要支付认证费");
            }
            Row order = server.newOrder("cert", me, fee(me)).set("charge_type", req.field("pay_type", ""));
            return ApiServer.ok("下单成功，请完成支付").data(WalletApi.payData(server, order));
        });

        // ---- marketing ----

        server.on("Merchant.getMarketingData", req -> {
            Row me = req.user();
            if (!member(me)) {
                return ApiServer.fail("你还没有开通会员，请先开通");
            }
            Row m = server.table("marketing").first("uid", me.id());
            return ApiServer.ok("获取成功").data(map("marketing_img", m == null ? new ArrayList<>() : m.get("marketing_img"),
                    "shop_name", m == null ? new ArrayList<>() : m.get("shop_name"),
                    "shop_url", m == null ? new ArrayList<>() : m.get("shop_url")));
        });

        server.on("Merchant.saveMarketingData", req -> {
            Row me = req.user();
            if (!member(me)) {
                return ApiServer.fail("你还没有开通会员，请先开通");
            }
            int level = Math.min(2, me.integer("statusvip"));
            List<Map<String, Object>> images = new ArrayList<>();
            List<Map<String, Object>> names = new ArrayList<>();
            List<Map<String, Object>> urls = new ArrayList<>();
            try {
                for (JsonElement e : new JsonParser().parse(req.field("marketing_img", "[]")).getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    Row up = server.upload(text(o, "imageId"));
                    if (up == null) {
                        return ApiServer.fail("广告图片不存在，请重新上传");
                    }
                    images.add(map("imageId", up.str("id"), "link", text(o, "link"), "path", up.str("url"), "desc", ""));
                }
                for (JsonElement e : new JsonParser().parse(req.field("shop_name", "[]")).getAsJsonArray()) {
                    names.add(map("name", text(e.getAsJsonObject(), "name")));
                }
                for (JsonElement e : new JsonParser().parse(req.field("shop_url", "[]")).getAsJsonArray()) {
                    urls.add(map("url", text(e.getAsJsonObject(), "url")));
                }
            } catch (RuntimeException e) {
                return ApiServer.fail("提交的数据格式不正确");
            }
            if (images.size() > BANNERS[level]) {
                return ApiServer.fail(BANNERS[level] == 0 ? "你的会员等级不能上传广告图片" : "最多可以上传" + BANNERS[level] + "张广告图片");
            }
            if (names.size() > SHOPS[level] || urls.size() > SHOPS[level]) {
                return ApiServer.fail("最多可以设置" + SHOPS[level] + "个旗舰店");
            }
            Row m = server.table("marketing").first("uid", me.id());
            if (m == null) {
                m = server.table("marketing").insert("uid", me.id());
            }
            m.set("marketing_img", images).set("shop_name", names).set("shop_url", urls);
            return ApiServer.ok("保存成功").data(new ArrayList<>());
        });

        // ---- shop broadcasts ----

        server.on("Cshop.shopBroaDcastList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Row b : HomeApi.newestFirst(server.table("broadcasts").where("uid", req.user().id()))) {
                list.add(map("broadcast_id", b.str("id"), "broadcast_content", b.str("broadcast_content"), "status", b.str("status")));
            }
            return ApiServer.ok("获取成功").data(list);
        });

        server.on("Cshop.shopBroaDcast", req -> {
            if (!req.has("broadcast_content")) {
                return ApiServer.fail("请输入广播内容");
            }
            Row b;
            if (req.has("broadcast_id")) {
                b = ownBroadcast(server, req.user(), req.field("broadcast_id"));
                if (b == null) {
                    return ApiServer.fail("广播不存在");
                }
            } else {
                b = server.table("broadcasts").insert("uid", req.user().id());
            }
            b.set("broadcast_content", req.field("broadcast_content")).set("status", "0".equals(req.field("status")) ? "0" : "1");
            return ApiServer.ok("保存成功");
        });

        server.on("Cshop.shopBroaDcastStatus", req -> {
            Row b = ownBroadcast(server, req.user(), req.field("broadcast_id", ""));
            if (b == null) {
                return ApiServer.fail("广播不存在");
            }
            b.set("status", "1".equals(req.field("status")) ? "1" : "0");
            return ApiServer.ok(b.flag("status") ? "广播已开启" : "广播已关闭");
        });

        server.on("Cshop.shopBroaDcastDel", req -> {
            Row b = ownBroadcast(server, req.user(), req.field("broadcast_id", ""));
            if (b == null) {
                return ApiServer.fail("广播不存在");
            }
            server.table("broadcasts").remove(b.id());
            return ApiServer.ok("删除成功");
        });

        // ---- membership ----

        server.on("Vip.GetPersonalVipDetail", req -> {
            Row me = req.user();
            List<Map<String, Object>> vip = new ArrayList<>();
            List<Map<String, Object>> userData = new ArrayList<>();
            for (Row card : server.table("vip_cards").all()) {
                List<Map<String, Object>> types = new ArrayList<>();
                for (Row t : server.table("vip_types").where("cardCode", card.str("cardCode"))) {
                    types.add(map("code", card.str("cardName") + "·" + t.str("title"), "price", t.str("price"),
                            "discountId", t.str("id"), "openingTime", t.str("months"), "opening", false,
                            "fontColor", card.str("color"), "title", t.str("title"), "subtitle", t.str("subtitle"),
                            "originalprice", t.str("originalprice"), "discount", t.str("price"),
                            "average", t.str("average"), "background", "", "selectIcon", ""));
                }
                List<Map<String, Object>> rules = new ArrayList<>();
                for (String rule : card.str("rules").split("\\|")) {
                    String[] parts = rule.split("：");
                    rules.add(map("icon", "", "maintitle", parts[0], "subtitle", parts.length > 1 ? parts[1] : ""));
                }
                vip.add(map("cardCode", card.str("cardCode"), "cardName", card.str("cardName"), "vipType", types, "vipRule", rules));
                boolean mine = member(me) && me.integer("statusvip") >= card.integer("level");
                userData.add(map("vipBackground", "", "headPortrait", me.str("avatar"), "title", card.str("cardName"),
                        "name", shopName(server, me.id()), "subsetTitle", card.str("subtitle"),
                        "status", mine ? "会员服务：已开通，到期日期 " + ApiServer.time(me.integer("vip_due")).substring(0, 10)
                                : "会员服务：未开通",
                        "color", card.str("color"), "level", mine ? me.str("vip_type") : "",
                        "experience_name", "", "experience", "", "font_color", "FFFFFF"));
            }
            return ApiServer.ok("获取成功").data(map("membershiplevel", "", "vip", vip, "userData", userData));
        });

        server.on("Vip.payvip", req -> {
            Row type = server.table("vip_types").get(req.field("discount_id", ""));
            if (type == null || !type.str("cardCode").equals(req.field("card_code"))) {
                return ApiServer.fail("请先进行选择服务类型");
            }
            Row order = server.newOrder("vip", req.user(), type.money("price")).set("charge_type", req.field("pay_type", ""));
            order.set("card_code", type.str("cardCode")).set("months", type.integer("months"));
            return ApiServer.ok("下单成功，请完成支付").data(WalletApi.payData(server, order));
        });

        server.on("Vip.vipcallback", req -> {
            Row me = req.user();
            if (!member(me)) {
                return ApiServer.fail("你还没有开通会员");
            }
            return ApiServer.ok("获取成功").data(map("opening_time", ApiServer.time(me.integer("vip_open")),
                    "due_time", ApiServer.time(me.integer("vip_due")), "vip_type", me.str("vip_type")));
        });
    }

    // ---- state read by srvA's other files ----

    /** Certification approved (audit_status 3; approval is an admin act, so only tests set it). */
    static boolean certified(Row user) {
        return user.containsKey("audit_status") && user.integer("audit_status") == 3;
    }

    /** A member: statusvip 0, 1 or 2 (set only when a "vip" order is paid). */
    static boolean member(Row user) {
        return user.containsKey("statusvip") && user.integer("statusvip") >= 0;
    }

    /** The user's shop card (table shops, Cshop.SaveCshop), or null. */
    static Row shop(ApiServer server, int uid) {
        return server.table("shops").first("uid", uid);
    }

    /** The name a merchant shows: its shop's name, else its certified name, else its user name. */
    static String shopName(ApiServer server, int uid) {
        Row shop = shop(server, uid);
        if (shop != null && !shop.str("name").isEmpty()) {
            return shop.str("name");
        }
        Row cert = server.table("certs").first("uid", uid);
        if (cert != null) {
            String name = "2".equals(cert.str("cert_cate_id")) ? cert.str("company") : cert.str("cert_name");
            if (!name.isEmpty()) {
                return name;
            }
        }
        return HomeApi.nameOf(server.users().get(uid));
    }

    /** Users with a shop card or an approved certification. */
    static List<Integer> merchants(ApiServer server) {
        Set<Integer> uids = new LinkedHashSet<>();
        for (Row s : server.table("shops").all()) {
            if (server.users().get(s.get("uid")) != null) {
                uids.add(s.integer("uid"));
            }
        }
        for (Row u : server.users().all()) {
            if (certified(u)) {
                uids.add(u.id());
            }
        }
        return new ArrayList<>(uids);
    }

    /** For tests: the code Merchant.sendCode last "sent" to this phone, or null. */
    static String sentCode(ApiServer server, String phone) {
        Row row = server.table("merchant_codes").first("phone", phone);
        return row == null ? null : row.str("code");
    }

    // ---- private ----

    private static BigDecimal fee(Row user) {
        return new BigDecimal("2".equals(user.str("cert_cate_id")) ? "600.00" : "300.00");
    }

    private static String content(Row me) {
        if (!me.containsKey("audit_status")) {
            return "认证成为商家后即可发放优惠券";
        }
        switch (me.integer("audit_status")) {
            case 0:
                return me.str("audit_reason").isEmpty() ? "认证资料未通过审核，请重新认证" : me.str("audit_reason");
            case 1:
                return "认证费" + fee(me).toPlainString() + "元尚未支付，支付后进入审核";
            case 2:
                return "认证资料审核中，请耐心等待";
            default:
                return me.integer("cert_expire") > 0 ? "体验期至" + ApiServer.time(me.integer("cert_expire")).substring(0, 10) : "";
        }
    }

    private static String defaultRule(ApiServer server, Row me) {
        for (Row r : server.table("rules").where("uid", me.id())) {
            if (r.flag("default")) {
                return r.str("id");
            }
        }
        return "";
    }

    private static Row ownBroadcast(ApiServer server, Row me, String id) {
        Row b = server.table("broadcasts").get(id);
        return b != null && b.integer("uid") == me.id() ? b : null;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** What the platform offers: the industries and the membership cards with their terms. */
    private static void catalogues(ApiServer server) {
        for (String name : new String[]{"美食", "休闲娱乐", "购物", "丽人", "生活服务", "酒店住宿", "教育培训", "运动健身"}) {
            server.table("industries").insert("name", name);
        }
        String[][] cards = {
                {"0", "V0", "营销会员", "E5A04B", "发优惠券更省心", "自定义红包封面：上传专属封面|旗舰店链接：展示1个旗舰店"},
                {"1", "V1", "服务会员", "D8593A", "让更多人看到你的店", "自定义红包封面：上传专属封面|广告图片：最多3张|旗舰店链接：展示1个旗舰店"},
                {"2", "V2", "品牌会员", "7A4ED8", "打造你的品牌", "自定义红包封面：上传专属封面|广告图片：最多5张|旗舰店链接：展示2个旗舰店"},
        };
        String[][] terms = {{"1", "1个月", "1.00"}, {"3", "3个月", "2.70"}, {"12", "12个月", "9.60"}};
        for (String[] c : cards) {
            server.table("vip_cards").insert("level", c[0], "cardCode", c[1], "cardName", c[2], "color", c[3],
                    "subtitle", c[4], "rules", c[5]);
            BigDecimal monthly = new BigDecimal(new String[]{"30", "60", "100"}[Integer.parseInt(c[0])]);
            for (String[] t : terms) {
                BigDecimal list = monthly.multiply(new BigDecimal(t[0]));
                BigDecimal price = monthly.multiply(new BigDecimal(t[2])).setScale(2, java.math.RoundingMode.HALF_UP);
                server.table("vip_types").insert("cardCode", c[1], "months", t[0], "title", t[1],
                        "subtitle", "约" + price.divide(new BigDecimal(t[0]), 2, java.math.RoundingMode.HALF_UP) + "元/月",
                        "originalprice", list.setScale(2).toPlainString(), "price", price.toPlainString(),
                        "average", "约" + price.divide(new BigDecimal(t[0]), 2, java.math.RoundingMode.HALF_UP) + "元/月");
            }
        }
    }
}
