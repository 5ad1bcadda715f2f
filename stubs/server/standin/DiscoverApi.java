// Part of the stand-in for the app's PHP server (see ApiServer): the requests of the discover feed, notices,
// contacts, scanned codes (paying a merchant, redeeming a coupon), search and nearby merchants.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.HomeApi.map;

final class DiscoverApi {

    private static final int ROWS = 10;

    static void register(ApiServer server) {
        server.page("/discover/floor.html", req -> {
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>发现</title></head>"
                    + "<body><h1>正在发优惠券的商家</h1><ul>");
            for (int uid : merchantsWithEnvelopes(server)) {
                html.append("<li>").append(MerchantApi.shopName(server, uid)).append("</li>");
            }
            return html.append("</ul></body></html>").toString();
        });

        // ---- discover feed and notices ----

        server.on("Message.clockList", req -> {
            Row me = req.user();
            List<Map<String, Object>> items = new ArrayList<>();
            List<Row> used = HomeApi.newestFirst(server.table("grabs").where(g -> g.integer("uid") == me.id()
                    && g.flag("status") && !g.flag("clock_deleted")));
            used.sort(Comparator.comparingInt((Row g) -> g.integer("use_time")).reversed());
            for (Row g : HomeApi.slice(used, Math.max(1, req.intField("page", 1)), ROWS)) {
                String time = ApiServer.time(g.integer("use_time"));
                Row shopUser = server.users().get(g.get("from_uid"));
                items.add(map("bonus_code", g.str("bonus_code"), "bonus_fromuid", g.integer("from_uid"),
                        "use_time", time.substring(11, 16), "name", MerchantApi.shopName(server, g.integer("from_uid")),
                        "use_date", time.substring(0, 10), "business_avatar", HomeApi.avatarOf(shopUser),
                        "to_uid", me.id()));
            }
            Map<String, Object> data = map("h5link", server.url("discover/floor.html"), "dismantling", "", "word", "",
                    "listdata", items);
            Row latest = latestNotice(server, me);
            if (latest != null) {
                data.put("notice", map("alert", latest.str("title"), "create_time", latest.str("time")));
            }
            return ApiServer.ok("获取成功").data(data);
        });

        server.on("Message.delclockList", req -> {
            Row me = req.user();
            List<Row> rows = server.table("grabs").where(g -> g.integer("uid") == me.id()
                    && g.str("bonus_code").equals(req.field("bonus_code", "")) && g.flag("status"));
            if (rows.isEmpty()) {
                return ApiServer.fail("记录不存在");
            }
            for (Row g : rows) {
                g.set("clock_deleted", "1");
            }
            return ApiServer.ok("删除成功");
        });

        server.on("Message.denotice", req -> {
            for (Row n : server.table("notices").where("uid", req.user().id())) {
                n.set("deleted", "1");
            }
            return ApiServer.ok("删除成功");
        });

        server.on("Message.getUnreadMessage", req -> {
            Row me = req.user();
            List<Row> notices = HomeApi.newestFirst(server.table("notices").where(n -> n.integer("uid") == me.id() && !n.flag("deleted")));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Row n : HomeApi.slice(notices, Math.max(1, req.intField("page", 1)), ROWS)) {
                n.set("read", "1");
                items.add(map("notificationtips", map("noticeId", n.str("id"), "noticeType", n.str("noticeType"),
                        "bonus_code", n.str("bonus_code"), "time", n.str("time"), "title", n.str("title"),
                        "money", n.str("money"), "name", n.str("name"), "status", n.str("status"),
                        "avatar", n.str("avatar"), "uid", n.str("from_uid")), "briefBean", n.get("brief")));
            }
            return ApiServer.ok("获取成功").data(items);
        });

        // ---- contacts ----

        server.on("FindPeople.search_by_tel", req -> {
            JsonElement parsed;
            try {
                parsed = new JsonParser().parse(req.field("contacts", ""));
            } catch (RuntimeException e) {
                return ApiServer.fail("通讯录格式不正确");
            }
            if (!parsed.isJsonArray()) {
                return ApiServer.fail("通讯录格式不正确");
            }
            List<Map<String, Object>> people = new ArrayList<>();
            for (JsonElement e : parsed.getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                String tel = c.has("tel") ? c.get("tel").getAsString() : "";
                Row u = server.userByAccount(tel);
                people.add(map("uname", u != null ? u.str("uname") : c.has("uname") ? c.get("uname").getAsString() : tel,
                        "uid", u != null ? u.str("id") : "0", "avatar", HomeApi.avatarOf(u), "tel", tel));
            }
            return ApiServer.ok("获取成功").data(people);
        });

        server.on("Message.smsNotice", req -> ApiServer.ok("获取成功").data(map("code", req.user().str("lianwonumber"),
                "downloadurl", server.url("apps/latest"))));

        // ---- scanned codes ----

        server.on("Qrcode.userOrderInfo", req -> {
            Row me = req.user();
            if (!md5("YOUR_SIGN_SALT" + me.id()).equalsIgnoreCase(req.field("lianwo_qrcode_key", ""))) {
                return ApiServer.fail("二维码校验失败");
            }
            Row code = server.table("qrcodes").first("key", req.field("info_key", ""));
            if (code == null) {
                return ApiServer.fail("二维码已失效");
            }
            if (!"3".equals(code.str("type"))) {
                Row owner = server.users().get(code.get("uid"));
                return ApiServer.ok("获取成功").data(map("avatar", HomeApi.avatarOf(owner),
                        "mername", MerchantApi.shopName(server, code.integer("uid")), "money", code.str("money"),
                        "mid", code.str("uid")));
            }
            Row grab = server.table("grabs").get(code.get("grab_id"));
            Reply refused = redeemable(grab, me);
            if (refused != null) {
                return refused;
            }
            Row holder = server.users().get(grab.get("uid"));
            List<Map<String, Object>> lines = new ArrayList<>();
            lines.add(map("title", "优惠金额", "content", grab.money("money").toPlainString() + "元"));
            lines.add(map("title", "领取时间", "content", ApiServer.time(grab.integer("ctime"))));
            lines.add(map("title", "有效期至", "content", grab.str("expire_time")));
            Row env = server.table("envelopes").get(grab.get("bonus_id"));
            return ApiServer.ok("获取成功").data(map("userinfo", map("uname", HomeApi.nameOf(holder), "avatar", HomeApi.avatarOf(holder)),
                    "bonus_money", grab.money("money").toPlainString(), "bonus_msg", env == null ? "" : env.str("bonus_msg"),
                    "bonus_code", grab.str("bonus_code"), "to_uid", grab.str("uid"), "data_list", lines));
        });

        server.on("Coupon.signIn", req -> {
            Row me = req.user();
            List<Row> found = server.table("grabs").where(g -> g.str("uid").equals(req.field("uid", ""))
                    && g.str("bonus_code").equals(req.field("bonus_code", "")));
            Row grab = found.isEmpty() ? null : found.get(0);
            Reply refused = redeemable(grab, me);
            if (refused != null) {
                return refused;
            }
            BigDecimal buy = money(req.field("buy_money"));
            if (buy == null || buy.signum() <= 0) {
                return ApiServer.fail("请输入消费金额");
            }
            if (buy.compareTo(grab.money("money")) < 0) {
                return ApiServer.fail("消费金额不能小于优惠券金额");
            }
            grab.set("status", "1").set("use_time", ApiServer.now()).set("buy_money", buy);
            HomeApi.notice(server, grab.integer("uid"), "5", "你的优惠券已核销", grab.money("money").toPlainString(), me,
                    grab.str("bonus_code"), HomeApi.brief("0", "消费金额", buy.toPlainString() + "元"),
                    HomeApi.brief("3", "商家名片", "")).set("name", MerchantApi.shopName(server, me.id()));
            return ApiServer.ok("核销成功").data(new ArrayList<>());
        });

        server.on("Cyb.createQrcodeReceivablesOrder", req -> {
            Row payer = server.users().get(req.field("payment_uid", ""));
            BigDecimal money = money(req.field("money"));
            if (payer == null) {
                return ApiServer.fail("付款用户不存在");
            }
            if (money == null || money.signum() <= 0) {
                return ApiServer.fail("请输入收款金额");
            }
            Row order = server.table("cyb_orders").insert("uid", payer.id(), "mid", req.user().id(), "grab_id", "",
                    "money", money, "coupon_money", BigDecimal.ZERO, "pay_money", money, "charge_type", "",
                    "remark", req.field("remark", ""), "status", "0", "order_no", "");
            return ApiServer.ok("收款订单已创建").data(map("order_id", order.str("id")));
        });

        server.on("Cyb.supportMerchantBonusList", req -> {
            Row me = req.user();
            String mid = req.field("mid", "");
            List<Row> usable = HomeApi.newestFirst(server.table("grabs").where(g -> g.integer("uid") == me.id()
                    && g.str("from_uid").equals(mid) && redeemable(g, null) == null));
            int rows = Math.max(1, req.intField("pageRows", ROWS));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Row g : HomeApi.slice(usable, Math.max(1, req.intField("page", 1)), rows)) {
                Row env = server.table("envelopes").get(g.get("bonus_id"));
                items.add(map("bonus_id", g.str("id"), "mername", MerchantApi.shopName(server, g.integer("from_uid")),
                        "bonus_msg", env == null ? "" : env.str("bonus_msg"), "bonus_money", g.money("money").toPlainString(),
                        "expire_time", g.str("expire_time")));
            }
            return ApiServer.ok("获取成功").with("totalPages", HomeApi.pages(usable.size(), rows))
                    .with("totalRows", usable.size()).data(items);
        });

        server.on("Cyb.createQrcodeUseCybOrder", req -> {
            Row me = req.user();
            Row merchant = server.users().get(req.field("mid", ""));
            BigDecimal money = money(req.field("money"));
            if (merchant == null) {
                return ApiServer.fail("商家不存在");
            }
            if (money == null || money.signum() <= 0) {
                return ApiServer.fail("请输入付款金额");
            }
            Row grab = null;
            if (req.has("bonus_id")) {
                grab = server.table("grabs").get(req.field("bonus_id"));
                if (grab == null || grab.integer("uid") != me.id() || grab.integer("from_uid") != merchant.id()
                        || redeemable(grab, null) != null) {
                    return ApiServer.fail("该优惠券不可用");
                }
                if (money.compareTo(grab.money("money")) < 0) {
                    return ApiServer.fail("付款金额不能小于优惠券金额");
                }
            }
            String charge = req.field("charge_type", "2");
            if ("2".equals(charge)) {
                Reply refused = WalletApi.checkPayPassword(me, req.field("ppwd", ""));
                if (refused != null) {
                    return refused;
                }
            }
            BigDecimal off = grab == null ? BigDecimal.ZERO : grab.money("money");
            Row order = server.table("cyb_orders").insert("uid", me.id(), "mid", merchant.id(),
                    "grab_id", grab == null ? "" : grab.str("id"), "money", money, "coupon_money", off,
                    "pay_money", money.subtract(off), "charge_type", charge, "remark", req.field("remark", ""),
                    "status", "0", "order_no", "");
            return ApiServer.ok("下单成功").data(map("order_id", order.str("id")));
        });

        // ---- search ----

        server.on("Search.getHotSearch", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int uid : merchantsWithEnvelopes(server)) {
                list.add(map("name", MerchantApi.shopName(server, uid), "user_id", String.valueOf(uid)));
            }
            return ApiServer.ok("获取成功").data(map("list", HomeApi.slice(list, 1, ROWS)));
        });

        server.on("Search.getBottomSearch", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int uid : merchantsWithEnvelopes(server)) {
                list.add(map("icon", HomeApi.avatarOf(server.users().get(uid)), "keyword", MerchantApi.shopName(server, uid),
                        "status", "1", "website", "u" + uid));
            }
            for (Row m : server.table("marketing").all()) {
                List<?> names = m.get("shop_name") instanceof List ? (List<?>) m.get("shop_name") : new ArrayList<>();
                List<?> urls = m.get("shop_url") instanceof List ? (List<?>) m.get("shop_url") : new ArrayList<>();
                for (int i = 0; i < names.size() && i < urls.size(); i++) {
                    list.add(map("icon", HomeApi.avatarOf(server.users().get(m.get("uid"))),
                            "keyword", ((Map<?, ?>) names.get(i)).get("name"), "status", "0",
                            "website", ((Map<?, ?>) urls.get(i)).get("url")));
                }
            }
            return ApiServer.ok("获取成功").data(map("list", list));
        });

        server.on("Search.getSearch", req -> {
            String key = req.field("keyword", "").trim();
            if (key.isEmpty()) {
                return ApiServer.fail("请输入搜索内容");
            }
            Row me = req.user();
            List<Row> found = new ArrayList<>();
            for (Row env : HomeApi.newestFirst(server.table("envelopes").all())) {
                if (env.flag("paid") && !env.flag("is_qrcode") && HomeApi.bonusStatus(env) == 1
                        && (env.str("bonus_msg").contains(key) || MerchantApi.shopName(server, env.integer("uid")).contains(key)
                        || env.str("address").contains(key))) {
                    found.add(env);
                }
            }
            return HomeApi.envelopePage(server, found, me, req);
        });

        server.on("Search.getMerchant", req -> {
            String key = req.field("search", "").trim();
            boolean withBonus = "true".equals(req.field("havebonus")) || "1".equals(req.field("havebonus"));
            double[] at = HomeApi.coords(req.field("lat"), req.field("lng"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int uid : MerchantApi.merchants(server)) {
                Row shop = MerchantApi.shop(server, uid);
                String name = MerchantApi.shopName(server, uid);
                String address = shop == null ? "" : shop.str("address");
                int bonusNum = activeEnvelopes(server, uid).size();
                if ((withBonus && bonusNum == 0) || (!key.isEmpty() && !name.contains(key) && !address.contains(key))) {
                    continue;
                }
                double km = HomeApi.distanceKm(at, place(server, uid));
                Map<String, Object> item = map("uid", String.valueOf(uid), "cid", shop == null ? "" : shop.str("id"),
                        "name", name, "location", shop == null ? "" : shop.str("location"), "address", address,
                        "phone", shop == null ? server.users().get(uid).str("phone") : shop.str("phone"),
                        "avatar", HomeApi.avatarOf(server.users().get(uid)),
                        "distance", km == Double.MAX_VALUE ? "" : String.format(Locale.ROOT, "%.1fkm", km), "bonusNum", bonusNum);
                item.put("_km", km);
                list.add(item);
            }
            list.sort(Comparator.comparingDouble(m -> (Double) m.get("_km")));
            for (Map<String, Object> m : list) {
                m.remove("_km");
            }
            return ApiServer.ok("获取成功").data(map("list", HomeApi.slice(list, Math.max(1, req.intField("page", 1)), ROWS)));
        });

        // ---- nearby merchants ----

        server.on("Share.industry", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Row i : server.table("industries").all()) {
                list.add(map("industry_id", i.str("id"), "industry_name", i.str("name")));
            }
            return ApiServer.ok("获取成功").data(list);
        });

        server.on("Share.periphery", req -> {
            String industry = req.field("industry_id", "");
            double[] at = HomeApi.coords(req.field("lat"), req.field("lng"));
            List<Row> shops = HomeApi.newestFirst(server.table("shops").where(s -> industry.isEmpty() || "0".equals(industry)
                    || industry.equals(s.str("industry_id"))));
            if (at != null) {
                shops.sort(Comparator.comparingDouble(s -> HomeApi.distanceKm(at, place(server, s.integer("uid")))));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Row s : HomeApi.slice(shops, Math.max(1, req.intField("page", 1)), ROWS)) {
                int uid = s.integer("uid");
                double km = HomeApi.distanceKm(at, place(server, uid));
                List<Row> active = activeEnvelopes(server, uid);
                List<Map<String, Object>> photos = new ArrayList<>();
                if (!s.str("img").isEmpty()) {
                    photos.add(map("recommend_img", s.str("img")));
                }
                list.add(map("cid", s.str("id"),
                        "fabulous_number", String.valueOf(server.table("follows").where("follow_uid", uid).size()),
                        "grade", "", "distance", km == Double.MAX_VALUE ? "--" : String.format(Locale.ROOT, "%.1f", km),
                        "address", s.str("address"),
                        "commodity", map("shop_photo", photos, "label", labels(server.users().get(uid)),
                                "tv", active.isEmpty() ? "" : active.get(0).str("bonus_msg"), "original_price", "",
                                "present_price", active.isEmpty() ? "" : active.get(0).money("bonus_money").toPlainString())));
            }
            return ApiServer.ok("获取成功").data(list);
        });

        server.on("Share.imageTextDetaLis", req -> {
            Row s = server.table("shops").get(req.field("cid", ""));
            if (s == null) {
                return ApiServer.fail("商家不存在");
            }
            StringBuilder text = new StringBuilder(MerchantApi.shopName(server, s.integer("uid")));
            if (!s.str("address").isEmpty()) {
                text.append("\n地址：").append(s.str("location")).append(s.str("address"));
            }
            if (!s.str("starttime").isEmpty()) {
                text.append("\n营业时间：").append(s.str("starttime")).append("-").append(s.str("endtime"));
            }
            if (!s.str("phone").isEmpty()) {
                text.append("\n电话：").append(s.str("phone"));
            }
            return ApiServer.ok("获取成功").data(map("photo", s.str("img"), "text", text.toString()));
        });
    }

    /** Null when the coupon (a grab) can still be used — by the merchant me when given; else the refusal. */
    private static Reply redeemable(Row grab, Row me) {
        if (grab == null || grab.flag("deleted") || "1".equals(grab.str("money_type"))) {
            return ApiServer.fail("优惠券不存在");
        }
        if (me != null && grab.integer("from_uid") != me.id()) {
            return ApiServer.fail("该优惠券不是本店发放的，不能核销");
        }
        if (grab.flag("status")) {
            return ApiServer.fail("该优惠券已核销");
        }
        if (HomeApi.expired(grab.str("expire_time"))) {
            return ApiServer.fail("该优惠券已过期");
        }
        return null;
    }

    /** The merchant's shop labels (kept on the user row by srvB's Cshop.shoplabel). */
    private static Object labels(Row user) {
        return user != null && user.get("shoplabel") instanceof List ? user.get("shoplabel") : new ArrayList<>();
    }

    private static Row latestNotice(ApiServer server, Row me) {
        List<Row> notices = server.table("notices").where(n -> n.integer("uid") == me.id() && !n.flag("deleted"));
        return notices.isEmpty() ? null : notices.get(notices.size() - 1);
    }

    /** Senders of envelopes still open, the one with most such envelopes first. */
    private static List<Integer> merchantsWithEnvelopes(ApiServer server) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (Row env : HomeApi.newestFirst(server.table("envelopes").all())) {
            if (env.flag("paid") && !env.flag("is_qrcode") && HomeApi.bonusStatus(env) == 1) {
                counts.merge(env.integer("uid"), 1, Integer::sum);
            }
        }
        List<Integer> uids = new ArrayList<>(counts.keySet());
        uids.sort((a, b) -> counts.get(b) - counts.get(a));
        return uids;
    }

    /** The merchant's open envelopes, newest first. */
    private static List<Row> activeEnvelopes(ApiServer server, int uid) {
        return HomeApi.newestFirst(server.table("envelopes").where(e -> e.integer("uid") == uid && e.flag("paid")
                && !e.flag("is_qrcode") && HomeApi.bonusStatus(e) == 1));
    }

    /** Where a merchant is: the shop's coordinates, else those of its latest envelope. */
    private static Row place(ApiServer server, int uid) {
        Row shop = MerchantApi.shop(server, uid);
        if (shop != null && HomeApi.coords(shop.str("latitude"), shop.str("longitude")) != null) {
            return shop;
        }
        List<Row> envs = HomeApi.newestFirst(server.table("envelopes").where("uid", uid));
        return envs.isEmpty() ? new Row() : envs.get(0);
    }

    static BigDecimal money(String text) {
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Lowercase 32-hex MD5 of the UTF-8 text (the app's MD5Utils.getMD5By32). */
    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
