// Part of the stand-in for the app's PHP server (see ApiServer): the requests of the wallet — balances,
// withdrawal and payout accounts, top-ups, today's income, bills, sent-envelope and coupon-usage records, notice
// details and pay results — and the helpers for balances, bills and outside payments that the other areas use.
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;

final class WalletApi {

    /** The preset top-up amounts of the 零钱 screen (Ubank.get_chargeUbank). */
    private static final int[] UBANK_AMOUNTS = {10, 20, 50, 100, 200, 500};
    /** The 财源币 tiles (Cyb.get_chargeCyb): {money, 财源币 got, regular 0 / preferential 1}. */
    private static final int[][] CYB_TILES = {{10, 10, 0}, {50, 50, 0}, {100, 100, 0}, {200, 200, 0}, {500, 500, 0},
            {1000, 1000, 0}, {300, 330, 1}, {800, 900, 1}, {2000, 2300, 1}};

    static void register(ApiServer server) {
        server.on("Wallet.index", req -> {
            Row u = req.user();
            BigDecimal coupon = u.money("coupon");
            BigDecimal ubank = u.money("ubank");
            return ApiServer.ok("获取成功").with("avatar", u.str("avatar")).with("coupon", amount(coupon))
                    .with("caiyuanbi", amount(coupon)).with("ubank", amount(ubank))
                    .with("alreadyUseCyb", amount(u.money("used_coupon")))
                    .with("alreadyUseUbank", amount(u.money("used_ubank")))
                    .with("total_amount", amount(coupon.add(ubank)));
        });

        // ---- withdrawal and payout accounts ----

        server.on("ApplicationUbank.setUserAccount", req -> {
            Table accounts = server.table("accounts");
            String type = req.field("type", "1");
            Row bound = mine(accounts, req.user(), "type", type);
            if ("2".equals(req.field("status"))) {
                if (bound == null) {
                    return ApiServer.fail("未绑定账号");
                }
                accounts.remove(bound.id());
                return ApiServer.ok("解绑成功");
            }
            if (!req.has("account")) {
                return ApiServer.fail("请输入账号");
            }
            if (!req.has("name")) {
                return ApiServer.fail("请输入真实姓名");
            }
            if (bound == null) {
                bound = accounts.insert("uid", req.user().id(), "type", type);
            }
            bound.set("account", req.field("account").trim()).set("account_name", req.field("name").trim());
            return ApiServer.ok("绑定成功");
        });

        server.on("ApplicationUbank.getBindList", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Row a : server.table("accounts").where("uid", req.user().id())) {
                list.add(map("type", a.str("type"), "is_bind", true, "account", a.str("account"),
                        "account_name", a.str("account_name")));
            }
            return ApiServer.ok("获取成功").data(list);
        });

        server.on("ApplicationUbank.applyTransfer", req -> {
            Row u = req.user();
            BigDecimal money = parseMoney(req.field("amount"));
            if (money == null) {
                return ApiServer.fail("请输入提现金额");
            }
            Row account = mine(server.table("accounts"), u, "type", req.field("type", "1"));
            if (account == null || !account.str("account").equals(req.field("account", "").trim())) {
                return ApiServer.fail("请选择绑定账号");
            }
            Reply wrong = checkPayPassword(u, req.field("password"));
            if (wrong != null) {
                return wrong;
            }
            if (!take(u, "ubank", money)) {
                return ApiServer.fail("提现金额不能大于可提现金额");
            }
            Row w = server.table("withdrawals").insert("uid", u.id(), "amount", money, "account", account.str("account"),
                    "account_name", account.str("account_name"), "status", "0");
            bill(server, u.id(), "1", "ubank", "提现", money, "pay_way", "提现到支付宝",
                    "remark", "提现到支付宝 " + account.str("account"), "withdrawal_id", w.id());
            return ApiServer.ok("提现申请已提交，预计1-3个工作日到账");
        });

        // ---- top-ups ----

        server.on("Ubank.get_chargeUbank", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int value : UBANK_AMOUNTS) {
                list.add(map("value", value, "ubank", String.valueOf(value)));
            }
            return ApiServer.ok("获取成功").data(list);
        });

        server.on("Ubank.createCharge", req -> {
            String channel = req.field("charge_type", "");
            if (!"0".equals(channel) && !"1".equals(channel)) {
                return ApiServer.fail("请选择支付方式");
            }
            BigDecimal money = parseMoney(req.field("money"));
            if (money == null) {
                return ApiServer.fail("请输入金额");
            }
            Row order = server.newOrder("ubank_charge", req.user(), money).set("charge_type", channel);
            return ApiServer.ok("下单成功").data(payData(server, order));
        });
        server.onPaid("ubank_charge", order -> {
            Row u = server.users().get(order.get("uid"));
            if (u != null) {
                give(u, "ubank", order.money("money"));
                bill(server, u.id(), "0", "ubank", "零钱充值", order.money("money"), "serial_number", order.str("order_no"),
                        "pay_way", payWay(order.str("charge_type")), "charge_type", order.str("charge_type"));
            }
        });

        server.on("Cyb.get_chargeCyb", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int[] t : CYB_TILES) {
                list.add(map("value", t[0], "cyb", t[1], "charge_cyb", t[1], "sta", t[2],
                        "title", t[1] > t[0] ? "送" + (t[1] - t[0]) + "财源币" : ""));
            }
            return ApiServer.ok("获取成功").data(list);
        });

        server.on("Cyb.createCharge", req -> {
            Row u = req.user();
            String channel = req.field("charge_type", "");
            BigDecimal money = parseMoney(req.field("money"));
            if (money == null) {
                return ApiServer.fail("请输入金额");
            }
            BigDecimal cyb = cybFor(money);
            if ("2".equals(channel)) {
                Reply wrong = checkPayPassword(u, req.field("paw"));
                if (wrong != null) {
                    return wrong;
                }
                if (!take(u, "ubank", money)) {
                    return ApiServer.fail("零钱余额不足");
                }
                give(u, "coupon", cyb);
                Row b = bill(server, u.id(), "1", "ubank", "购买财源币", money, "pay_way", "零钱", "charge_type", "2",
                        "remark", "获得" + amount(cyb) + "财源币");
                return ApiServer.ok("零钱支付成功").data(map("out_trade_no", b.str("serial_number")));
            }
            if (!"0".equals(channel) && !"1".equals(channel)) {
                return ApiServer.fail("请选择支付方式");
            }
            Row order = server.newOrder("coupon_charge", u, money).set("charge_type", channel).set("cyb", cyb);
            return ApiServer.ok("下单成功").data(payData(server, order));
        });
        server.onPaid("coupon_charge", order -> {
            Row u = server.users().get(order.get("uid"));
            if (u != null) {
                give(u, "coupon", order.money("cyb"));
                bill(server, u.id(), "1", "", "购买财源币", order.money("money"), "serial_number", order.str("order_no"),
                        "pay_way", payWay(order.str("charge_type")), "charge_type", order.str("charge_type"),
                        "remark", "获得" + amount(order.money("cyb")) + "财源币");
            }
        });

        server.on("Wallet.paySuccessInfo", req -> {
            Row order = server.table("orders").first("order_no", req.field("serial_number", ""));
            if (order == null || order.integer("uid") != req.user().id()) {
                return ApiServer.fail("订单不存在");
            }
            if (!order.flag("paid")) {
                return ApiServer.fail("订单未支付");
            }
            return ApiServer.ok("支付成功").data(map("money", amount(order.money("money")),
                    "time", ApiServer.time(secs(order, "pay_time")), "advertisement", new ArrayList<>()));
        });

        // ---- today's income ----

        server.on("Wallet.earningsToday", req -> {
            Row u = req.user();
            String today = day(ApiServer.now());
            List<Row> grabs = server.table("grabs").where(g -> g.integer("uid") == u.id() && day(ctime(g)).equals(today));
            grabs.sort(newestFirst());
            BigDecimal cash = BigDecimal.ZERO;
            BigDecimal coupons = BigDecimal.ZERO;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Row g : grabs) {
                boolean isCash = "1".equals(g.str("money_type"));
                if (isCash) {
                    cash = cash.add(g.money("money"));
                } else {
                    coupons = coupons.add(g.money("money"));
                }
                Row from = server.users().get(g.get("from_uid"));
                Row env = server.table("envelopes").get(g.get("bonus_id"));
                list.add(map("avatar", from == null ? "" : from.str("avatar"),
                        "title", (from == null ? "" : from.str("uname") + "的") + (isCash ? "现金红包" : "优惠券"),
                        "remark", env == null ? "" : env.str("bonus_msg"), "money", amount(g.money("money")),
                        "ctime", ApiServer.time(ctime(g))));
            }
            return ApiServer.ok("获取成功").with("todayIncomeUbank", amount(cash))
                    .with("todayIncomeCyb", amount(coupons)).data(page(list, req));
        });

        // ---- bills ----

        server.on("Wallet.BillFlow", req -> bills(server, req, billsOf(server, req.user(), req.field("type", ""),
                req.field("time_picker", ""), false), false));

        // The received-envelope list (MyBillAdapter) shows "money" as the amount got, so an income row carries it.
        server.on("Wallet.bill", req -> bills(server, req, billsOf(server, req.user(), req.field("type", ""),
                "", "1".equals(req.field("screen_type"))), true));

        server.on("Wallet.transferDetails", req -> {
            Row b = findBill(server, req.user(), req.field("serial_number", ""), req.field("id", ""));
            if (b == null) {
                return ApiServer.fail("账单不存在");
            }
            boolean income = !"1".equals(b.str("access"));
            Row other = server.users().get(b.get("to_uid"));
            Row shop = other == null ? null : server.table("shops").first("uid", other.id());
            List<Map<String, Object>> detail = new ArrayList<>();
            detail.add(map("title", "交易类型", "content", b.str("action")));
            detail.add(map("title", income ? "收款方式" : "支付方式", "content", b.str("pay_way").isEmpty() ? "零钱" : b.str("pay_way")));
            if (other != null) {
                detail.add(map("title", income ? "付款方" : "收款方", "content", shop == null ? other.str("uname") : shop.str("name")));
            }
            detail.add(map("title", "交易时间", "content", ApiServer.time(ctime(b))));
            detail.add(map("title", "交易单号", "content", b.str("serial_number")));
            if (!b.str("remark").isEmpty()) {
                detail.add(map("title", "备注", "content", b.str("remark")));
            }
            List<Map<String, Object>> category = new ArrayList<>();
            if (shop != null) {
                category.add(map("title", "商家详情", "type", "1", "detail_type", "1", "content", String.valueOf(other.id())));
                if (!shop.str("phone").isEmpty()) {
                    category.add(map("title", "联系商家", "type", "2", "detail_type", "2", "content", shop.str("phone")));
                }
            }
            category.add(map("title", "对此账单有疑问", "type", "3", "detail_type", "3", "content", ""));
            return ApiServer.ok("获取成功").data(map("img", other == null ? req.user().str("avatar") : other.str("avatar"),
                    "title", b.str("action"), "money", (income ? "+" : "-") + amount(b.money("money"))))
                    .with("detail", detail).with("category", category);
        });

        server.on("Coupon.getCouponConversionInfo", req -> {
            Row b = findBill(server, req.user(), req.field("serial_number", ""), "");
            if (b == null) {
                return ApiServer.fail("没有获取到相关数据");
            }
            Row other = server.users().get(b.get("to_uid"));
            Row who = other == null ? req.user() : other;
            return ApiServer.ok("获取成功").data(map("cyb_num", "coupon".equals(b.str("balance")) ? amount(b.money("money")) : "0.00",
                    "avatar", who.str("avatar"), "time", ApiServer.time(ctime(b)), "status_msg", "交易成功",
                    "username", who.str("uname"), "serial_number", b.str("serial_number"), "transactionType", b.str("action"),
                    "coupon_num", b.str("bonus_code").isEmpty() ? "0" : "1"));
        });

        // ---- sent envelopes and their coupons ----

        server.on("Wallet.envelopesCybList", req -> {
            Row u = req.user();
            boolean qr = "4".equals(req.field("type"));
            List<Row> sent = server.table("envelopes").where(e -> e.integer("uid") == u.id() && e.flag("paid")
                    && qr == e.flag("is_qrcode"));
            sent.sort(newestFirst());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Row e : sent) {
                list.add(map("bonus_code", e.str("bonus_code"), "send_time", ApiServer.time(ctime(e)),
                        "total_amount", amount(e.money("total_amount")), "type_name", typeName(e),
                        "bonus_many", e.integer("bonus_many"), "avatar", u.str("avatar"), "is_qrcode", e.flag("is_qrcode") ? 1 : 0,
                        "bonus_type", e.integer("bonus_type"), "charge_type", e.integer("charge_type")));
            }
            return pagedWithMonths(req, list, sent, e -> e.money("total_amount"));
        });

        server.on("Wallet.details_cyb", req -> {
            Row u = req.user();
            boolean used = "2".equals(req.field("type"));
            List<Row> grabs = server.table("grabs").where(g -> g.integer("from_uid") == u.id()
                    && !"1".equals(g.str("money_type")) && (!used || "1".equals(g.str("status"))));
            Function<Row, Long> when = g -> used ? secs(g, "use_time") : ctime(g);
            grabs.sort(Comparator.comparing(when).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            List<Row> timed = new ArrayList<>();
            for (Row g : grabs) {
                Row to = server.users().get(g.get("uid"));
                Row env = server.table("envelopes").get(g.get("bonus_id"));
                BigDecimal total = used ? g.money("buy_money") : g.money("money");
                list.add(map("new_use_time", ApiServer.time(when.apply(g)), "total_amount", amount(total),
                        "avatar", to == null ? "" : to.str("avatar"), "uname", to == null ? "" : to.str("uname"),
                        "bonus_money", amount(g.money("money")), "bonus_msg", env == null ? "" : env.str("bonus_msg")));
                timed.add(new Row().set("ctime", when.apply(g)).set("total", total));
            }
            return pagedWithMonths(req, list, timed, r -> r.money("total"));
        });

        // ---- notices ----

        server.on("Message.getMessageInfo", req -> {
            Row n = server.table("notices").get(req.field("notice_id", ""));
            if (n == null || n.integer("uid") != req.user().id()) {
                return ApiServer.fail("消息不存在");
            }
            Row from = server.users().get(n.get("from_uid"));
            Row shop = from == null ? null : server.table("shops").first("uid", from.id());
            Object detail = n.get("detail");
            return ApiServer.ok("获取成功").data(map("head_portrait", from == null ? "" : from.str("avatar"),
                    "merchants_phone", shop == null ? "" : shop.str("phone"), "status", n.str("status"),
                    "money", n.str("money"), "title", n.str("title")))
                    .with("detail", detail instanceof List ? detail : new ArrayList<>());
        });
    }

    // ---- the bill lists ----

    /** The user's bills for a BillFlow/bill type ("1" spending, "2" income, else all) and time range, newest first. */
    private static List<Row> billsOf(ApiServer server, Row u, String type, String range, boolean envelopesOnly) {
        long now = ApiServer.now();
        String today = day(now);
        String month = today.substring(0, 7);
        List<Row> rows = server.table("bills").where(b -> {
            if (b.integer("uid") != u.id()) {
                return false;
            }
            if ("1".equals(type) && !"1".equals(b.str("access")) || "2".equals(type) && "1".equals(b.str("access"))) {
                return false;
            }
            if (envelopesOnly && b.str("bonus_code").isEmpty()) {
                return false;
            }
            String d = day(ctime(b));
            switch (range) {
                case "1":
                    return d.equals(today);
                case "2":
                    return d.startsWith(month);
                case "3":
                    return ctime(b) >= now - 92L * 24 * 3600;
                default:
                    return true;
            }
        });
        rows.sort(newestFirst());
        return rows;
    }

    /** MyBillBean: the page of bills, the page counts and the totals of every month of the whole list. */
    private static Reply bills(ApiServer server, Request req, List<Row> rows, boolean incomeMoney) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Row b : rows) {
            boolean spending = "1".equals(b.str("access"));
            Row other = server.users().get(b.get("to_uid"));
            String avatar = b.str("avatar").isEmpty() && other != null ? other.str("avatar") : b.str("avatar");
            list.add(map("id", String.valueOf(b.id()), "serial_number", b.str("serial_number"), "avatar", avatar,
                    "action", b.str("action"), "ctime", ApiServer.time(ctime(b)), "add_time", ApiServer.time(ctime(b)),
                    "access", b.str("access"), "money", spending || incomeMoney ? b.money("money") : BigDecimal.ZERO,
                    "pay_money", spending ? owed(b) : BigDecimal.ZERO,
                    "receipts", spending ? "0.00" : amount(b.money("money")), "remark", b.str("remark"),
                    "bonus_type", b.str("bonus_type"), "to_uid", b.str("to_uid"), "charge_type", b.str("charge_type"),
                    "charge_name", b.str("pay_way"), "pay_way", b.str("pay_way")));
        }
        Map<String, BigDecimal[]> months = new TreeMap<>();
        for (Row b : rows) {
            BigDecimal[] m = months.computeIfAbsent(day(ctime(b)).substring(0, 7), k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
            boolean spending = "1".equals(b.str("access"));
            m[0] = m[0].add(b.money("money"));
            m[1] = m[1].add(spending ? owed(b) : BigDecimal.ZERO);
        }
        List<Map<String, Object>> monthly = new ArrayList<>();
        BigDecimal thisMonth = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal[]> m : months.entrySet()) {
            monthly.add(map("time", m.getKey(), "price", amount(m.getValue()[0]), "pay_money", amount(m.getValue()[1])));
            if (m.getKey().equals(day(ApiServer.now()).substring(0, 7))) {
                thisMonth = m.getValue()[0];
            }
        }
        return ApiServer.ok("获取成功").data(page(list, req)).with("monthly_totalPrice", monthly)
                .with("totalRows", list.size()).with("totalPages", totalPages(list.size(), req))
                .with("total_amount_month", thisMonth.setScale(0, RoundingMode.DOWN).intValue());
    }

    private static BigDecimal owed(Row b) {
        return b.containsKey("pay_money") ? b.money("pay_money") : b.money("money");
    }

    private static Row findBill(ApiServer server, Row u, String serial, String id) {
        for (Row b : server.table("bills").where("uid", u.id())) {
            if (!serial.isEmpty() ? serial.equals(b.str("serial_number")) : String.valueOf(b.id()).equals(id)) {
                return b;
            }
        }
        return null;
    }

    private static String typeName(Row e) {
        if ("1".equals(e.str("money_type"))) {
            return "现金红包";
        }
        return e.flag("is_qrcode") ? "二维码红包" : "优惠券";
    }

    /** A paged list with "monthly_totalPrice" over all its rows (ascending months; the screens reverse them). */
    private static Reply pagedWithMonths(Request req, List<Map<String, Object>> list, List<Row> rows, Function<Row, BigDecimal> price) {
        return ApiServer.ok("获取成功").data(page(list, req)).with("monthly_totalPrice", monthly(rows, price))
                .with("totalRows", list.size()).with("totalPages", totalPages(list.size(), req));
    }

    // ---- helpers for the other files ----

    /** Takes an amount from the user's balance ("coupon" or "ubank"); false (and nothing taken) when short. */
    static boolean take(Row user, String key, BigDecimal amount) {
        if (user.money(key).compareTo(amount) < 0) {
            return false;
        }
        user.set(key, user.money(key).subtract(amount));
        user.set("used_" + key, user.money("used_" + key).add(amount));
        return true;
    }

    static void give(Row user, String key, BigDecimal amount) {
        user.set(key, user.money(key).add(amount));
    }

    /**
     * Inserts a bill: access "1" spending / "0" income, the balance that moved ("coupon", "ubank" or "" for an
     * outside payment), its title and amount, and further key/value pairs (serial_number, pay_way, remark,
     * bonus_code, to_uid, bonus_type, charge_type, avatar, pay_money...).
     */
    static Row bill(ApiServer server, Object uid, String access, String balance, String action, BigDecimal money, Object... kv) {
        Row b = server.table("bills").insert("uid", uid, "access", access, "balance", balance, "action", action,
                "money", money, "remark", "", "pay_way", "", "bonus_code", "", "to_uid", "");
        for (int i = 0; i + 1 < kv.length; i += 2) {
            b.set(String.valueOf(kv[i]), kv[i + 1]);
        }
        if (b.str("serial_number").isEmpty()) {
            b.set("serial_number", String.format(Locale.ROOT, "%s%06d", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT)
                    .format(new java.util.Date(ctime(b) * 1000)), b.id()));
        }
        return b;
    }

    /** The WeChatBean / OrderToGeneratePayBean "data" of an unpaid order, to hand to the WeChat or Alipay SDK. */
    static Map<String, Object> payData(ApiServer server, Row order) {
        String no = order.str("order_no");
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(ApiServer.now());
        String prepay = "wx" + no;
        String sign = md5("appid=WX_APP_ID_PLACEHOLDER&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=MCH_ID_PLACEHOLDER"
                + "&prepayid=" + prepay + "&timestamp=" + timestamp).toUpperCase(Locale.ROOT);
        String alipay = "app_id=ALIPAY_APP_ID_PLACEHOLDER&method=alipay.trade.app.pay&charset=utf-8&timestamp="
                + ApiServer.time(ApiServer.now()) + "&biz_content={\"out_trade_no\":\"" + no + "\",\"total_amount\":\""
                + amount(order.money("money")) + "\",\"subject\":\"" + order.str("kind") + "\"}&sign=" + md5(no + nonce);
        // A WeChat order (charge_type "1") hands its url, as a query string, to the WeChat SDK (the app's getJson).
        String wechat = "appid=WX_APP_ID_PLACEHOLDER&partnerid=MCH_ID_PLACEHOLDER&prepayid=" + prepay
                + "&package=Sign=WXPay&noncestr=" + nonce + "&timestamp=" + timestamp + "&sign=" + sign;
        return map("out_trade_no", no, "url", "1".equals(order.str("charge_type")) ? wechat : alipay,
                "appid", "WX_APP_ID_PLACEHOLDER", "partnerid", "MCH_ID_PLACEHOLDER",
                "prepayid", prepay, "noncestr", nonce, "timestamp", timestamp, "sign", sign);
    }

    /** Null when the pay password hash is the user's, else the answer to give (status 4 for a wrong one). */
    static Reply checkPayPassword(Row user, String hash) {
        if (!user.flag("ppassword")) {
            return ApiServer.fail("请先设置支付密码");
        }
        if (!user.str("ppassword").equals(hash)) {
            return ApiServer.fail(4, "密码不正确");
        }
        return null;
    }

    static String payWay(String chargeType) {
        switch (chargeType) {
            case "0":
                return "支付宝";
            case "1":
                return "微信支付";
            default:
                return "零钱";
        }
    }

    /** A positive amount typed by the user ("1,234.5" allowed), or null. */
    static BigDecimal parseMoney(String s) {
        if (s == null) {
            return null;
        }
        try {
            BigDecimal m = new BigDecimal(s.replace(",", "").trim()).setScale(2, RoundingMode.HALF_UP);
            return m.signum() > 0 ? m : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String amount(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The 财源币 a purchase gives: the tile's amount when the money is a tile's, else the money itself. */
    private static BigDecimal cybFor(BigDecimal money) {
        for (int[] t : CYB_TILES) {
            if (new BigDecimal(t[0]).compareTo(money) == 0) {
                return new BigDecimal(t[1]).setScale(2, RoundingMode.HALF_UP);
            }
        }
        return money;
    }

    /** The page asked for ("page" from 1, "pageRows" default 10). */
    static <T> List<T> page(List<T> all, Request req) {
        int rows = Math.max(1, req.intField("pageRows", 10));
        int from = (Math.max(1, req.intField("page", 1)) - 1) * rows;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    static int totalPages(int count, Request req) {
        int rows = Math.max(1, req.intField("pageRows", 10));
        return (count + rows - 1) / rows;
    }

    /** [{time "yyyy-MM", price}] over the rows (by their "ctime"), oldest month first. */
    static List<Map<String, Object>> monthly(List<Row> rows, Function<Row, BigDecimal> price) {
        Map<String, BigDecimal> months = new TreeMap<>();
        for (Row r : rows) {
            months.merge(day(ctime(r)).substring(0, 7), price.apply(r), BigDecimal::add);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> m : months.entrySet()) {
            list.add(map("time", m.getKey(), "price", amount(m.getValue())));
        }
        return list;
    }

    static Comparator<Row> newestFirst() {
        return Comparator.comparing(WalletApi::ctime).thenComparing(Row::id).reversed();
    }

    static long ctime(Row r) {
        return secs(r, "ctime");
    }

    /** A time kept in seconds under this key; 0 when absent. */
    static long secs(Row r, String key) {
        try {
            return Long.parseLong(r.str(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String day(long seconds) {
        return ApiServer.time(seconds).substring(0, 10);
    }

    /** Seconds of a "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd") text, or NO_TIME. */
    static long seconds(String text) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat(f, Locale.ROOT);
                fmt.setLenient(false);
                return fmt.parse(text.trim()).getTime() / 1000;
            } catch (ParseException | RuntimeException e) {
                // try the next form
            }
        }
        return NO_TIME;
    }

    static final long NO_TIME = Long.MIN_VALUE;

    /** The first row of the table with this uid and key value. */
    static Row mine(Table table, Row user, String key, String value) {
        List<Row> found = table.where(r -> r.integer("uid") == user.id() && value.equals(r.str(key)));
        return found.isEmpty() ? null : found.get(0);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
