// Part of the stand-in for the app's PHP server (see ApiServer): the requests of the coupons tab — received
// coupons, a coupon's detail, follow and unfollow, the check-in and pay codes, the coupon history, and paying a
// bill with a coupon.
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static standin.WalletApi.amount;
import static standin.WalletApi.ctime;
import static standin.WalletApi.map;
import static standin.WalletApi.secs;

final class CouponApi {

    private static final Random RANDOM = new Random();

    static void register(ApiServer server) {
        server.on("Wallet.myCyb", req -> {
            Row u = req.user();
            String type = req.field("type", "4");
            double[] here = {number(req.field("latitude")), number(req.field("longitude"))};
            List<Row> coupons = server.table("grabs").where(g -> g.integer("uid") == u.id() && isCoupon(g)
                    && !"1".equals(g.str("status")) && !g.flag("deleted") && !expired(g));
            Comparator<Row> order;
            switch (type) {
                case "0":
                    order = Comparator.comparingDouble(g -> distance(server, g, here));
                    break;
                case "2":
                    order = Comparator.comparing((Row g) -> g.money("money")).reversed();
                    break;
                case "3":
                    order = Comparator.comparingLong(g -> WalletApi.seconds(g.str("expire_time")));
                    break;
                default:
                    order = WalletApi.newestFirst();
            }
            coupons.sort(order);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Row g : coupons) {
                Row env = envelope(server, g);
                Row from = server.users().get(g.get("from_uid"));
                double km = distance(server, g, here);
                list.add(map("id", g.id(), "avatar", from == null ? "" : from.str("avatar"), "bonus_code", g.str("bonus_code"),
                        "bonus_fromuid", g.integer("from_uid"), "bonus_money", amount(g.money("money")),
                        "bonus_msg", env.str("bonus_msg"), "eid", g.integer("bonus_id"), "expire_time", g.str("expire_time"),
                        "total_amount", amount(env.money("total_amount")), "get_date", WalletApi.day(ctime(g)),
                        "get_time", ApiServer.time(ctime(g)).substring(11, 16), "latitude", env.str("latitude"),
                        "longitude", env.str("longitude"), "toUname", shopName(server, g.get("from_uid")),
                        "to_uid", g.integer("from_uid"), "distance", Double.isInfinite(km) ? ""
                                : km < 1 ? Math.round(km * 1000) + "m" : new BigDecimal(km).setScale(1, RoundingMode.HALF_UP) + "km"));
            }
            return ApiServer.ok("获取成功").data(WalletApi.page(list, req))
                    .with("totalPages", String.valueOf(WalletApi.totalPages(list.size(), req)));
        });

        server.on("Wallet.myCouponDel", req -> {
            Row g = server.table("grabs").get(req.field("bonus_id", ""));
            if (g == null || g.integer("uid") != req.user().id() || !isCoupon(g)) {
                return ApiServer.fail("优惠券不存在");
            }
            g.set("deleted", "1");
            return ApiServer.ok("删除成功");
        });

        server.on("Wallet.cybUsePage", req -> {
            Row g = myCoupon(server, req.user(), req.field("bonus_code", ""));
            if (g == null) {
                return ApiServer.fail("没有获取到相关数据");
            }
            Row env = envelope(server, g);
            Row from = server.users().get(g.get("from_uid"));
            Row shop = server.table("shops").first("uid", g.str("from_uid"));
            Row marketing = server.table("marketing").first("uid", g.str("from_uid"));
            Map<String, Object> data = map("details_type", g.integer("money_type"), "bonus_fromuid", g.integer("from_uid"),
                    "bonus_code", g.str("bonus_code"), "bid", String.valueOf(g.id()), "expire_time", g.str("expire_time"),
                    "bonus_money", g.money("money"), "status", "1".equals(g.str("status")) ? 1 : expired(g) ? 2 : 0,
                    "title", shopName(server, g.get("from_uid")), "toUname", shopName(server, g.get("from_uid")),
                    "avatar", from == null ? "" : from.str("avatar"),
                    "toAvatar", shop != null && !shop.str("business_avatr").isEmpty() ? shop.str("business_avatr")
                            : from == null ? "" : from.str("avatar"),
                    "condition", env.str("bonus_msg"),
                    "latitude", coordinate(shop, env, "latitude"), "longitude", coordinate(shop, env, "longitude"),
                    "address_title", shop == null ? env.str("address_title") : shop.str("name"),
                    "address", shop == null ? env.str("address") : shop.str("address"),
                    "location", shop == null ? "" : shop.str("location"),
                    "follow", following(server, req.user().id(), g.get("from_uid")) ? 1 : 0,
                    "carouselFigure", new ArrayList<>(),
                    "shop_name", marketing == null ? new ArrayList<>() : marketing.get("shop_name"),
                    "shop_url", marketing == null ? new ArrayList<>() : marketing.get("shop_url"));
            Row rule = rule(server, env, g.get("from_uid"));
            if (rule != null) {
                data.put("rule", map("explain", rule.str("explain"), "usage", rule.str("usage"),
                        "introduction", rule.str("introduction"), "rule_text", rule.str("rule_text"),
                        "uid", rule.str("uid"), "id", String.valueOf(rule.id())));
            }
            return ApiServer.ok("获取成功").data(data);
        });

        server.on("Wallet.myCybDetails", req -> {
            Row u = req.user();
            boolean used = !"2".equals(req.field("type"));
            String month = req.field("time", "");
            List<Row> coupons = server.table("grabs").where(g -> g.integer("uid") == u.id() && isCoupon(g)
                    && (used ? "1".equals(g.str("status")) : !"1".equals(g.str("status")) && expired(g)));
            List<Map<String, Object>> list = new ArrayList<>();
            List<Row> timed = new ArrayList<>();
            for (Row g : coupons) {
                long when = used ? secs(g, "use_time") : WalletApi.seconds(g.str("expire_time"));
                BigDecimal paid = used ? g.money("buy_money") : g.money("money");
                if (!month.isEmpty() && !ApiServer.time(when).startsWith(month)) {
                    continue;
                }
                Row from = server.users().get(g.get("from_uid"));
                list.add(map("avatar", from == null ? "" : from.str("avatar"), "uname", shopName(server, g.get("from_uid")),
                        "use_time", used ? ApiServer.time(when) : "", "pay_money", amount(paid),
                        "bonus_money", amount(g.money("money")), "expire_time", g.str("expire_time"),
                        "select_time", ApiServer.time(when)));
                timed.add(new Row().set("ctime", when).set("paid", paid));
            }
            list.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("select_time"))).reversed());
            return ApiServer.ok("获取成功").data(WalletApi.page(list, req))
                    .with("monthly_totalPrice", WalletApi.monthly(timed, r -> r.money("paid")))
                    .with("totalRows", list.size()).with("totalPages", WalletApi.totalPages(list.size(), req));
        });

        server.on("User.follow", req -> {
            Row u = req.user();
            Row other = server.users().get(req.field("user_id", ""));
            if (other == null) {
                return ApiServer.fail("用户不存在");
            }
            if (other.id() == u.id()) {
                return ApiServer.fail("不能关注自己");
            }
            if (!following(server, u.id(), other.id())) {
                server.table("follows").insert("uid", u.id(), "follow_uid", other.id());
            }
            return ApiServer.ok("关注成功");
        });

        server.on("User.unfollow", req -> {
            Row u = req.user();
            String other = req.field("user_id", "");
            if (!following(server, u.id(), other)) {
                return ApiServer.fail("你还没有关注该用户");
            }
            server.table("follows").removeIf(f -> f.integer("uid") == u.id() && f.str("follow_uid").equals(other));
            return ApiServer.ok("取消关注成功");
        });

        // ---- codes: 1 收款 (lianwopay://skm), 2 付款 (lianwopay://fkm, with a bar code), 3 coupon check-in ----

        server.on("Qrcode.createLianwoQrcode", req -> {
            Row u = req.user();
            if (!req.has("lianwo_qrcode_key")) {
                return ApiServer.fail("二维码参数错误");
            }
            String type = req.field("type", "");
            Table codes = server.table("qrcodes");
            if ("3".equals(type)) {
                Row g = myCoupon(server, u, req.field("bonus_code", ""));
                if (g == null) {
                    return ApiServer.fail("没有获取到相关数据");
                }
                if (!"1".equals(g.str("status")) && expired(g)) {
                    return ApiServer.fail("该优惠券已过期");
                }
                Row code = codes.first("grab_id", g.id());
                if (code == null) {
                    code = codes.insert("key", newKey(codes), "type", "3", "uid", u.id(), "grab_id", g.id(),
                            "bonus_code", g.str("bonus_code"));
                }
                Row from = server.users().get(g.get("from_uid"));
                boolean done = "1".equals(g.str("status"));
                return ApiServer.ok("获取成功").data(map("url", "lianwoUser://hexiao" + code.str("key"),
                        "coupon_code", code.str("key"), "status", done ? "Y" : "N",
                        "use_time", done ? ApiServer.time(secs(g, "use_time")) : "",
                        "store", map("uname", shopName(server, g.get("from_uid")), "avatar", from == null ? "" : from.str("avatar")),
                        "user", map("uname", u.str("uname"), "avatar", u.str("avatar"))));
            }
            if (!"1".equals(type) && !"2".equals(type)) {
                return ApiServer.fail("二维码类型错误");
            }
            BigDecimal money = WalletApi.parseMoney(req.field("money"));
            if (req.has("money") && money == null) {
                return ApiServer.fail("请输入正确的金额");
            }
            Row code = codes.insert("key", newKey(codes), "type", type, "uid", u.id(),
                    "money", money == null ? "" : money, "remark", req.field("remark", ""),
                    "charge_type", req.field("charge_type", ""));
            return ApiServer.ok("获取成功").data(map("url", ("1".equals(type) ? "lianwopay://skm" : "lianwopay://fkm") + code.str("key"),
                    "barcode_url", "2".equals(type) ? code.str("key") : ""));
        });

        // ---- paying a bill with a coupon ----

        server.on("Cyb.createUseCybOrder", req -> {
            Row u = req.user();
            Row g = server.table("grabs").get(req.field("bonus_id", ""));
            if (g == null || g.integer("uid") != u.id() || !isCoupon(g) || g.flag("deleted")) {
                return ApiServer.fail("优惠券不存在");
            }
            if ("1".equals(g.str("status"))) {
                return ApiServer.fail("该优惠券已使用");
            }
            if (expired(g)) {
                return ApiServer.fail("该优惠券已过期");
            }
            BigDecimal pay = paid(req.field("money"));
            if (pay == null) {
                return ApiServer.fail("请输入消费总金额");
            }
            String channel = req.field("charge_type", "");
            if ("2".equals(channel)) {
                Reply wrong = WalletApi.checkPayPassword(u, req.field("ppwd"));
                if (wrong != null) {
                    return wrong;
                }
                if (u.money("coupon").compareTo(pay) < 0) {
                    return ApiServer.fail("余额不足");
                }
            } else if (!"0".equals(channel) && !"1".equals(channel)) {
                return ApiServer.fail("请选择支付方式");
            }
            Row order = server.table("cyb_orders").insert("uid", u.id(), "mid", g.integer("from_uid"), "grab_id", g.id(),
                    "money", pay.add(g.money("money")), "coupon_money", g.money("money"), "pay_money", pay,
                    "charge_type", channel, "remark", req.field("remark", ""), "status", "0", "order_no", "");
            return ApiServer.ok("下单成功").data(map("order_id", String.valueOf(order.id())));
        });

        server.on("Cyb.payCyb", req -> {
            Row u = req.user();
            Row order = server.table("cyb_orders").get(req.field("order_id", ""));
            if (order == null || order.integer("uid") != u.id()) {
                return ApiServer.fail("订单不存在");
            }
            if ("1".equals(order.str("status"))) {
                return ApiServer.fail("订单已支付");
            }
            if ("2".equals(order.str("charge_type"))) {
                if (!WalletApi.take(u, "coupon", order.money("pay_money"))) {
                    return ApiServer.fail("余额不足");
                }
                Row b = settle(server, order, "");
                return ApiServer.ok("零钱支付成功").data(map("out_trade_no", b.str("serial_number")));
            }
            Row pay = server.table("orders").first("order_no", order.str("order_no"));
            if (pay == null) {
                pay = server.newOrder("cyb_use", u, order.money("pay_money")).set("cyb_order", order.id())
                        .set("charge_type", order.str("charge_type"));
                order.set("order_no", pay.str("order_no"));
            }
            return ApiServer.ok("下单成功").data(WalletApi.payData(server, pay));
        });
        server.onPaid("cyb_use", paid -> {
            Row order = server.table("cyb_orders").get(paid.get("cyb_order"));
            if (order != null && !"1".equals(order.str("status"))) {
                settle(server, order, paid.str("order_no"));
            }
        });
    }

    /**
     * A paid coupon order: the coupon is used on it, the merchant gets what was paid into 零钱, and both get a
     * bill. Answers the payer's bill.
     */
    private static Row settle(ApiServer server, Row order, String serial) {
        order.set("status", "1").set("pay_time", ApiServer.now());
        Row g = server.table("grabs").get(order.get("grab_id"));
        if (g != null) {
            g.set("status", "1").set("use_time", ApiServer.now()).set("buy_money", order.money("money"));
        }
        Row merchant = server.users().get(order.get("mid"));
        BigDecimal pay = order.money("pay_money");
        String channel = order.str("charge_type");
        String code = g == null ? "" : g.str("bonus_code");
        if (merchant != null) {
            WalletApi.give(merchant, "ubank", pay);
            WalletApi.bill(server, merchant.id(), "0", "ubank", "顾客到店消费", pay, "to_uid", order.get("uid"),
                    "bonus_code", code, "remark", order.str("remark"), "pay_way", WalletApi.payWay(channel));
        }
        return WalletApi.bill(server, order.get("uid"), "1", "2".equals(channel) ? "coupon" : "", "到店消费", pay,
                "serial_number", serial, "pay_money", order.money("money"), "to_uid", order.get("mid"), "bonus_code", code,
                "remark", order.str("remark"), "pay_way", WalletApi.payWay(channel), "charge_type", channel);
    }

    private static boolean isCoupon(Row grab) {
        return !"1".equals(grab.str("money_type"));
    }

    static boolean expired(Row grab) {
        long end = WalletApi.seconds(grab.str("expire_time"));
        return end != WalletApi.NO_TIME && end < ApiServer.now();
    }

    /** The user's coupon of this envelope: an unused one first, else the latest. */
    private static Row myCoupon(ApiServer server, Row u, String bonusCode) {
        List<Row> mine = server.table("grabs").where(g -> g.integer("uid") == u.id() && isCoupon(g)
                && g.str("bonus_code").equals(bonusCode));
        mine.sort(Comparator.comparing((Row g) -> "1".equals(g.str("status"))).thenComparing(WalletApi.newestFirst()));
        return mine.isEmpty() ? null : mine.get(0);
    }

    private static Row envelope(ApiServer server, Row grab) {
        Row env = server.table("envelopes").get(grab.get("bonus_id"));
        return env == null ? new Row() : env;
    }

    /** The sender's shop name, or the sender's name without a shop. */
    static String shopName(ApiServer server, Object uid) {
        Row shop = server.table("shops").first("uid", uid);
        if (shop != null && !shop.str("name").isEmpty()) {
            return shop.str("name");
        }
        Row u = server.users().get(uid);
        return u == null ? "" : u.str("uname");
    }

    static boolean following(ApiServer server, Object uid, Object other) {
        return !server.table("follows").where(f -> f.str("uid").equals(String.valueOf(uid))
                && f.str("follow_uid").equals(String.valueOf(other))).isEmpty();
    }

    /** The envelope's rule (envelopes.rule_id), else the sender's default rule, else null. */
    private static Row rule(ApiServer server, Row env, Object uid) {
        Row rule = env.str("rule_id").isEmpty() ? null : server.table("rules").get(env.get("rule_id"));
        if (rule == null) {
            List<Row> defaults = server.table("rules").where(r -> r.str("uid").equals(String.valueOf(uid)) && "1".equals(r.str("default")));
            rule = defaults.isEmpty() ? null : defaults.get(0);
        }
        return rule;
    }

    private static Double coordinate(Row shop, Row env, String key) {
        double v = number(shop == null ? "" : shop.str(key));
        if (Double.isNaN(v)) {
            v = number(env.str(key));
        }
        return Double.isNaN(v) ? null : v;
    }

    /** Kilometres from here to the envelope's place; infinite when either is unknown. */
    private static double distance(ApiServer server, Row grab, double[] here) {
        Row env = envelope(server, grab);
        double lat = number(env.str("latitude"));
        double lng = number(env.str("longitude"));
        if (Double.isNaN(here[0]) || Double.isNaN(here[1]) || Double.isNaN(lat) || Double.isNaN(lng)) {
            return Double.POSITIVE_INFINITY;
        }
        double dLat = Math.toRadians(lat - here[0]);
        double dLng = Math.toRadians(lng - here[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(here[0])) * Math.cos(Math.toRadians(lat))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double number(String s) {
        try {
            return s == null || s.trim().isEmpty() ? Double.NaN : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** An amount to pay that may be zero (the coupon can cover the whole bill), or null. */
    private static BigDecimal paid(String s) {
        try {
            BigDecimal m = new BigDecimal(s.replace(",", "").trim()).setScale(2, RoundingMode.HALF_UP);
            return m.signum() < 0 ? null : m;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A new code of 18 digits (also printed as the pay code's bar code). */
    private static String newKey(Table codes) {
        String key;
        do {
            key = String.format("%018d", Math.abs(RANDOM.nextLong()) % 1_000_000_000_000_000_000L);
        } while (codes.first("key", key) != null);
        return key;
    }
}
