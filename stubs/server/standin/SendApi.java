// Part of the stand-in for the app's PHP server (see ApiServer): the requests of the send panel (sending coupons
// and QR-code envelopes, the pay sheet's orders) and the shop's usage rules.
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SendApi {

    static void register(ApiServer server) {
        server.onPaid("bonus", order -> {
            Row env = server.table("envelopes").first("order_no", order.str("order_no"));
            Row sender = server.users().get(order.get("uid"));
            if (env != null && sender != null) {
                env.set("paid", "1").set("send_time", ApiServer.time(ApiServer.now()));
                WalletApi.bill(server, sender.id(), "1", "", "优惠券服务费", order.money("money"), "remark", env.str("bonus_msg"),
                        "bonus_code", env.str("bonus_code"), "bonus_type", env.str("bonus_type"),
                        "charge_type", env.str("pay_type"), "pay_way", WalletApi.payWay(env.str("pay_type")));
            }
        });

        server.on("Bonus.sendCashBonusOrCoupon", req -> {
            Row me = req.user();
            if (!MerchantApi.certified(me)) {
                return ApiServer.fail("你还没有认证，请先进行认证");
            }
            int many = req.intField("bonusmany", 0);
            BigDecimal each;
            try {
                each = new BigDecimal(req.field("bonusmoney", "").trim());
            } catch (NumberFormatException e) {
                return ApiServer.fail("请输入优惠券金额");
            }
            if (many <= 0) {
                return ApiServer.fail("请输入优惠券个数");
            }
            BigDecimal total = each.multiply(BigDecimal.valueOf(many)).setScale(2, RoundingMode.HALF_UP);
            if (total.divide(BigDecimal.valueOf(many), 2, RoundingMode.DOWN).compareTo(new BigDecimal("0.01")) < 0) {
                return ApiServer.fail("单个优惠券金额不能低于0.01元");
            }
            if (!req.has("address")) {
                return ApiServer.fail("请选择地址");
            }
            String payType = req.field("pay_type", "4");
            boolean outside = "0".equals(payType) || "1".equals(payType);
            BigDecimal fee = total.divide(BigDecimal.valueOf(100), 2, RoundingMode.UP);
            if (!outside) {
                Reply refused = WalletApi.checkPayPassword(me, req.field("ppwd", ""));
                if (refused != null) {
                    return refused;
                }
                if (me.money("coupon").compareTo(total) < 0) {
                    return ApiServer.fail("优惠券余额不足，请先充值");
                }
            }
            String expire = req.field("expire_time", "");
            if (expire.isEmpty()) {
                expire = ApiServer.time(ApiServer.now() + 24 * 3600);
            } else {
                try {
                    expire = ApiServer.time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(expire).getTime() / 1000);
                } catch (ParseException e) {
                    return ApiServer.fail("请输入优惠券的截止日期");
                }
                if (HomeApi.expired(expire)) {
                    return ApiServer.fail("截止日期不能早于今天");
                }
            }
            boolean qr = "1".equals(req.field("is_qrcode"));
            Row rule = null;
            for (Row r : server.table("rules").where("uid", me.id())) {
                if (r.flag("default")) {
                    rule = r;
                }
            }
            Row env = server.table("envelopes").insert("uid", me.id(), "bonus_type", "2".equals(req.field("bonus_type")) ? "2" : "1",
                    "bonus_many", many, "bonus_money", each.setScale(2, RoundingMode.HALF_UP), "total_amount", total,
                    "money_type", req.field("money_type", qr ? "4" : "3"), "is_qrcode", qr ? "1" : "0",
                    "expire_time", expire, "bonus_msg", req.field("bonusmsg", "恭喜发财，万事如意"),
                    "address", req.field("address", ""), "latitude", req.field("latitude", ""),
                    "longitude", req.field("longitude", ""), "is_follow", "1".equals(req.field("is_follow")) ? "1" : "0",
                    "user_group", req.field("user_group", "0"), "user_group_verify", req.field("user_group_verify", "0"),
                    "pay_type", payType, "charge_type", "0".equals(payType) ? 0 : "1".equals(payType) ? 1 : 4,
                    "fee", outside ? fee : BigDecimal.ZERO, "order_no", "", "paid", outside ? "0" : "1",
                    "views", 0, "left_money", total, "left_many", many,
                    "rule_id", rule == null ? "" : rule.str("id"),
                    "cover", me.flag("cover_open") ? me.str("cover_photo") : "");
            env.set("bonus_code", String.format(Locale.ROOT, "HB%d%06d", env.integer("ctime"), env.id()))
                    .set("send_time", ApiServer.time(env.integer("ctime")));
            if (outside) {
                Row order = server.newOrder("bonus", me, fee).set("charge_type", payType);
                env.set("order_no", order.str("order_no"));
                return ApiServer.ok("下单成功，请完成支付").data(WalletApi.payData(server, order));
            }
            WalletApi.take(me, "coupon", total);
            WalletApi.bill(server, me.id(), "1", "coupon", qr ? "发二维码红包" : "发优惠券", total, "remark", env.str("bonus_msg"),
                    "bonus_code", env.str("bonus_code"), "bonus_type", env.str("bonus_type"), "charge_type", "4",
                    "pay_way", "零钱");
            return ApiServer.ok("发放成功").data(HomeApi.map("out_trade_no", env.str("bonus_code"), "url", ""));
        });

        server.on("Cshop.listrule", req -> {
            List<Map<String, Object>> rules = new ArrayList<>();
            for (Row r : HomeApi.newestFirst(server.table("rules").where("uid", req.user().id()))) {
                rules.add(rule(r));
            }
            return ApiServer.ok("获取成功").data(rules);
        });

        server.on("Cshop.saverule", req -> {
            Row me = req.user();
            if (!req.has("rule_text")) {
                return ApiServer.fail("使用规则不能为空");
            }
            if (!MerchantApi.certified(me)) {
                return ApiServer.fail("你还没有认证，请先进行认证");
            }
            if (!MerchantApi.member(me)) {
                return ApiServer.fail("你还没有开通会员，请先开通");
            }
            Row r;
            if (req.has("id")) {
                r = ownRule(server, me, req.field("id"));
                if (r == null) {
                    return ApiServer.fail("规则不存在");
                }
            } else {
                r = server.table("rules").insert("uid", me.id());
            }
            r.set("rule_text", req.field("rule_text")).set("explain", req.field("explain", ""))
                    .set("usage", req.field("usage", "")).set("introduction", req.field("introduction", ""));
            setDefault(server, me, r, "1".equals(req.field("default")));
            return ApiServer.ok("保存成功");
        });

        server.on("Cshop.updaterule", req -> {
            Row r = ownRule(server, req.user(), req.field("id", ""));
            if (r == null) {
                return ApiServer.fail("规则不存在");
            }
            boolean on = "1".equals(req.field("default"));
            setDefault(server, req.user(), r, on);
            return ApiServer.ok(on ? "已设为默认规则" : "已取消默认规则");
        });

        server.on("Cshop.delrule", req -> {
            Row r = ownRule(server, req.user(), req.field("id", ""));
            if (r == null) {
                return ApiServer.fail("规则不存在");
            }
            server.table("rules").remove(r.id());
            return ApiServer.ok("删除成功");
        });
    }

    private static Row ownRule(ApiServer server, Row me, String id) {
        Row r = server.table("rules").get(id);
        return r != null && r.integer("uid") == me.id() ? r : null;
    }

    /** One default rule per user. */
    private static void setDefault(ApiServer server, Row me, Row rule, boolean on) {
        if (on) {
            for (Row r : server.table("rules").where("uid", me.id())) {
                r.set("default", "0");
            }
        }
        rule.set("default", on ? "1" : "0");
    }

    static Map<String, Object> rule(Row r) {
        return HomeApi.map("id", r.str("id"), "uid", r.str("uid"), "rule_text", r.str("rule_text"), "explain", r.str("explain"),
                "usage", r.str("usage"), "introduction", r.str("introduction"), "default", r.flag("default") ? "1" : "0");
    }
}
