// Part of the stand-in for the app's PHP server (see ApiServer): the requests of the main screen, envelopes and covers.
package standin;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class HomeApi {

    /** The home tabs (Bonus.getIndexBonusList): tid "0" every envelope, "1" near the user, "2" from users followed. */
    private static final String[][] RANGES = {{"全部", "0"}, {"附近", "1"}, {"关注", "2"}};
    /** How far "附近" reaches, in km. */
    private static final double NEAR_KM = 10;

    static void register(ApiServer server) {
        coverLibrary(server);

        server.on("Bonus.getIndexBonusList", req -> {
            List<Map<String, Object>> ranges = new ArrayList<>();
            for (String[] r : RANGES) {
                ranges.add(map("name", r[0], "tid", r[1]));
            }
            return ApiServer.ok("获取成功").with("range_type", ranges);
        });

        server.on("Bonus.getBonusData", req -> {
            Row me = req.user();
            String range = req.field("range_type", "0");
            String type = req.field("bonus_type", "");
            double[] at = coords(req.field("latitude"), req.field("longitude"));
            List<Row> found = new ArrayList<>();
            for (Row env : newestFirst(server.table("envelopes").all())) {
                if (!listed(server, env, me)) {
                    continue;
                }
                if (type.startsWith("u") && !type.substring(1).equals(env.str("uid"))) {
                    continue;
                }
                if ("1".equals(range) && (at == null || distanceKm(at, env) > NEAR_KM)) {
                    continue;
                }
                if ("2".equals(range) && !follows(server, me.id(), env.integer("uid"))) {
                    continue;
                }
                found.add(env);
            }
            return envelopePage(server, found, me, req);
        });

        server.on("Bonus.userBounsList", req -> {
            String uid = req.field("uid", String.valueOf(req.user().id()));
            List<Row> found = new ArrayList<>();
            for (Row env : newestFirst(server.table("envelopes").where("uid", uid))) {
                if (env.flag("paid") && !env.flag("is_qrcode")) {
                    found.add(env);
                }
            }
            return envelopePage(server, found, req.user(), req);
        });

        server.on("Bonus.getCashBonus", req -> grab(server, req.user(), req.field("bonus_code", "")));

        server.on("Bonus.getBonusDetail", req -> {
            Row me = req.user();
            Row env = envelope(server, req.field("bonus_code"), me);
            if (env == null) {
                return ApiServer.fail("红包不存在");
            }
            if (env.integer("uid") != me.id()) {
                env.set("views", env.integer("views") + 1);
            }
            Row sender = server.users().get(env.get("uid"));
            List<Map<String, Object>> got = new ArrayList<>();
            boolean mine = false;
            for (Row g : server.table("grabs").where("bonus_id", env.id())) {
                Row u = server.users().get(g.get("uid"));
                got.add(map("user_name", u == null ? "" : u.str("uname"), "get_time", ApiServer.time(g.integer("ctime")),
                        "avatar", u == null ? "" : u.str("avatar"), "uid", g.integer("uid"),
                        "status", "1", "bonus_money", g.money("money").toPlainString()));
                mine |= g.integer("uid") == me.id();
            }
            Map<String, Object> from = map("avatar", avatarOf(sender), "user_name", nameOf(sender),
                    "bonus_msg", env.str("bonus_msg"), "bonus_many", env.integer("bonus_many"),
                    "uid", env.str("uid"), "total_amount", env.money("total_amount").doubleValue());
            return ApiServer.ok("获取成功").data(map("bonus_status", bonusStatus(env), "fromUserInfo", from,
                    "is_followed", follows(server, me.id(), env.integer("uid")),
                    "surplus_money", env.money("left_money").toPlainString(), "isGetBonut", mine ? 1 : 0,
                    "has_get", got.size(), "not_get", env.integer("left_many"), "hasGetBonusList", got,
                    "is_qrcode", env.flag("is_qrcode") ? "1" : "0"));
        });

        server.on("Bonus.getBonusCode", req -> {
            Row env = envelope(server, req.field("bonus_code"), req.user());
            if (env == null) {
                return ApiServer.fail("红包不存在");
            }
            Row sender = server.users().get(env.get("uid"));
            return ApiServer.ok("获取成功").data(map("user", map("uname", nameOf(sender), "avatar", avatarOf(sender)),
                    "bonus_code", env.str("bonus_code"), "bonus_status", String.valueOf(bonusStatus(env)),
                    "bonus_msg", env.str("bonus_msg"), "uid", env.str("uid"),
                    "total_amount", env.money("total_amount").toPlainString(), "money_type", env.str("money_type"),
                    "vrlink", env.str("cover")));
        });

        server.on("Share.DecryptPassWord", req -> {
            String text = req.field("SimplePassWord", "");
            List<Row> found = server.table("passwords").where(p -> !p.str("code").isEmpty() && text.contains(p.str("code")));
            Row env = found.isEmpty() ? null : envelope(server, found.get(0).str("bonus_code"), req.user());
            if (env == null) {
                return ApiServer.fail("口令无效");
            }
            return ApiServer.ok("解析成功").data(map("bouns", env.str("bonus_code"), "uid", env.str("uid"),
                    "money_type", env.integer("money_type")));
        });

        server.on("Ad.topAd", req -> {
            String type = req.field("type", "");
            List<Map<String, Object>> ads = new ArrayList<>();
            if ("2".equals(type)) {
                for (Row m : server.table("marketing").all()) {
                    ads.addAll(banners(server, m, "商家推荐"));
                }
            } else if ("3".equals(type)) {
                Row env = envelope(server, req.field("bonus_code"), req.user());
                if (env != null && !env.str("cover").isEmpty()) {
                    ads.add(map("title", "", "bannerpic", env.str("cover"), "bannerurl", "", "type", "3"));
                }
            } else if ("4".equals(type)) {
                Row m = server.table("marketing").first("uid", req.field("from_uid", ""));
                if (m != null) {
                    ads.addAll(banners(server, m, "4"));
                }
            } else {
                // Other types (7, 8: the certification pages' banners) list the "ads" rows of that type (none at start).
                for (Row ad : server.table("ads").where("type", type)) {
                    ads.add(map("title", ad.str("title"), "bannerpic", ad.str("bannerpic"), "bannerurl", ad.str("bannerurl"),
                            "type", type));
                }
            }
            return ApiServer.ok("获取成功").data(ads);
        });

        server.on("Redenvelope.EnvelopeCoverOpen", req -> {
            req.user().set("cover_open", "1");
            return ApiServer.ok("开通成功");
        });

        server.on("Redenvelope.RedEnvelopeCoverList", req -> {
            Row me = req.user();
            List<Map<String, Object>> slots = new ArrayList<>();
            for (Row slot : slots(server, me)) {
                slots.add(coverItem(slot.str("id"), slot, me, !slot.str("photo").isEmpty()));
            }
            List<Map<String, Object>> selected = new ArrayList<>();
            Row lib = libraryCover(server, me.str("cover_id"));
            if (lib != null) {
                selected.add(coverItem("L" + lib.id(), lib, me, false));
            }
            return ApiServer.ok("获取成功").data(map("isVip", MerchantApi.member(me) ? 1 : 0,
                    "data_list", slots, "currentlySelected", selected));
        });

        server.on("Redenvelope.CoverLibrary", req -> {
            List<Map<String, Object>> types = new ArrayList<>();
            String type = req.field("page", "");
            for (Row t : server.table("cover_types").all()) {
                types.add(map("id", t.str("id"), "name", t.str("name")));
                if (type.isEmpty()) {
                    type = t.str("id");
                }
            }
            List<Map<String, Object>> covers = new ArrayList<>();
            for (Row lib : server.table("cover_library").where("type", type)) {
                Map<String, Object> item = coverItem("L" + lib.id(), lib, req.user(), false);
                item.put("status", "0");
                item.remove("judgeCheck");
                covers.add(item);
            }
            return ApiServer.ok("获取成功").data(map("covertype", types, "dataList", covers));
        });

        server.on("Redenvelope.CheckDefaultCover", req -> {
            Row me = req.user();
            String id = req.field("default_id", "");
            Row cover = id.startsWith("L") ? libraryCover(server, id) : slot(server, me, id, null);
            if (cover == null || cover.str("photo").isEmpty()) {
                return ApiServer.fail("请选择封面");
            }
            me.set("cover_id", id).set("cover_photo", cover.str("photo"));
            return ApiServer.ok("设置成功");
        });

        server.on("Redenvelope.CustomRedCover", req -> {
            Row me = req.user();
            Row up = server.upload(req.field("custom_photo_id", ""));
            if (up == null) {
                return ApiServer.fail("请先上传封面图片");
            }
            if (!MerchantApi.certified(me)) {
                return ApiServer.fail("你还没有认证，请先进行认证");
            }
            if (!MerchantApi.member(me)) {
                return ApiServer.fail("你还没有开通会员，请先开通");
            }
            Row slot = slot(server, me, req.field("default_id", ""), req.field("sort", ""));
            if (slot == null) {
                for (Row s : slots(server, me)) {
                    if (slot == null && s.str("photo").isEmpty()) {
                        slot = s;
                    }
                }
            }
            if (slot == null) {
                return ApiServer.fail("封面已满，请先删除一个封面");
            }
            slot.set("photo", up.str("url")).set("photo_id", up.str("id"));
            return ApiServer.ok("上传成功").data(map("default_photo", slot.str("photo"), "default_id", slot.str("id"),
                    "sort", slot.str("sort"), "default_photo_id", slot.str("photo_id"), "status", 1));
        });

        server.on("Redenvelope.DelRedCover", req -> {
            Row me = req.user();
            Row slot = slot(server, me, req.field("default_id", ""), req.field("sort", ""));
            if (slot == null || slot.str("photo").isEmpty()) {
                return ApiServer.fail("封面不存在");
            }
            slot.set("photo", "").set("photo_id", "");
            if (slot.str("id").equals(me.str("cover_id"))) {
                me.set("cover_id", "").set("cover_photo", "");
            }
            return ApiServer.ok("删除成功");
        });
    }

    // ---- envelopes ----

    /** Takes the user's share of an envelope (Bonus.getCashBonus; VRLink and the home lists open through it). */
    private static Reply grab(ApiServer server, Row me, String code) {
        Row env = envelope(server, code, me);
        if (env == null) {
            return ApiServer.fail("红包不存在");
        }
        if (!server.table("grabs").where(g -> g.integer("bonus_id") == env.id() && g.integer("uid") == me.id()).isEmpty()) {
            return ApiServer.fail("你已经领取过该红包");
        }
        if (bonusStatus(env) == 2) {
            return ApiServer.fail("该红包已过期");
        }
        if (bonusStatus(env) == 0) {
            return ApiServer.fail("该红包已被抢完");
        }
        if (env.flag("is_follow") && env.integer("uid") != me.id() && !follows(server, me.id(), env.integer("uid"))) {
            return ApiServer.fail(2, "关注发红包的人后才能领取");
        }
        int left = env.integer("left_many");
        BigDecimal leftMoney = env.money("left_money");
        BigDecimal share;
        if (left == 1) {
            share = leftMoney;
        } else if ("2".equals(env.str("bonus_type"))) {
            // 拼手气: between 0.01 and twice the average of what is left, leaving 0.01 for each later share.
            BigDecimal cent = new BigDecimal("0.01");
            BigDecimal max = leftMoney.subtract(cent.multiply(BigDecimal.valueOf(left - 1)))
                    .min(leftMoney.multiply(BigDecimal.valueOf(2)).divide(BigDecimal.valueOf(left), 2, RoundingMode.DOWN))
                    .max(cent);
            share = cent.add(max.subtract(cent).multiply(BigDecimal.valueOf(Math.random()))).setScale(2, RoundingMode.DOWN);
        } else {
            share = env.money("bonus_money").min(leftMoney);
        }
        env.set("left_many", left - 1).set("left_money", leftMoney.subtract(share));
        server.table("grabs").insert("bonus_id", env.id(), "bonus_code", env.str("bonus_code"), "uid", me.id(),
                "from_uid", env.integer("uid"), "money", share, "money_type", env.str("money_type"),
                "expire_time", env.str("expire_time"), "status", "0", "use_time", 0, "buy_money", BigDecimal.ZERO,
                "deleted", "");
        if ("1".equals(env.str("money_type"))) {
            WalletApi.give(me, "ubank", share);
            WalletApi.bill(server, me.id(), "0", "ubank", "抢红包", share, "remark", env.str("bonus_msg"),
                    "bonus_code", env.str("bonus_code"), "bonus_type", env.str("bonus_type"), "to_uid", env.integer("uid"),
                    "pay_way", "零钱", "avatar", avatarOf(server.users().get(env.get("uid"))));
        }
        notice(server, env.integer("uid"), "0", "你的优惠券被领取了", share.toPlainString(), me, env.str("bonus_code"),
                brief("0", "领取人", nameOf(me)), brief("1", "查看详情", "查看优惠券领取详情"));
        return ApiServer.ok("领取成功").data(map("money_type", env.str("money_type"), "bonus_money", share.toPlainString()));
    }

    /** The envelope with this code that the user may see (paid ones; an unpaid one only to its sender), or null. */
    static Row envelope(ApiServer server, String code, Row viewer) {
        Row env = code == null || code.isEmpty() ? null : server.table("envelopes").first("bonus_code", code);
        if (env == null || (!env.flag("paid") && (viewer == null || env.integer("uid") != viewer.id()))) {
            return null;
        }
        return env;
    }

    /** 0 all taken, 1 still open, 2 expired (the values ActBonusDetail shows). */
    static int bonusStatus(Row env) {
        if (expired(env.str("expire_time"))) {
            return 2;
        }
        return env.integer("left_many") > 0 ? 1 : 0;
    }

    static boolean expired(String time) {
        try {
            return !time.isEmpty() && new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(time).getTime() < System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    /** Shown in the home lists: paid, grabbed by scanning only when a QR envelope, not expired, shares left or taken by me. */
    private static boolean listed(ApiServer server, Row env, Row me) {
        if (!env.flag("paid") || env.flag("is_qrcode") || bonusStatus(env) == 2) {
            return false;
        }
        return env.integer("left_many") > 0 || grabbed(server, env, me);
    }

    private static boolean grabbed(ApiServer server, Row env, Row me) {
        return !server.table("grabs").where(g -> g.integer("bonus_id") == env.id() && g.integer("uid") == me.id()).isEmpty();
    }

    /** One page of envelopes as IndexBonusDataListBean (page from 1, pageRows, default 10). */
    static Reply envelopePage(ApiServer server, List<Row> envs, Row me, Request req) {
        int rows = Math.max(1, req.intField("pageRows", 10));
        int page = Math.max(1, req.intField("page", 1));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Row env : slice(envs, page, rows)) {
            Row sender = server.users().get(env.get("uid"));
            items.add(map("bonus_code", env.str("bonus_code"), "money_type", env.integer("money_type"),
                    "user_get", grabbed(server, env, me) ? 1 : 0, "bonus_type", env.integer("bonus_type"),
                    "bonus_username", nameOf(sender), "bonus_avatar", avatarOf(sender), "bonus_msg", env.str("bonus_msg"),
                    "uid", env.integer("uid"), "views", env.integer("views"), "send_time", env.str("send_time")));
        }
        return ApiServer.ok("获取成功").with("totalPages", pages(envs.size(), rows)).with("totalRows", envs.size()).data(items);
    }

    // ---- covers ----

    /** The user's three cover slots (table covers), made on first use. */
    private static List<Row> slots(ApiServer server, Row me) {
        List<Row> slots = server.table("covers").where("uid", me.id());
        for (int sort = slots.size() + 1; sort <= 3; sort++) {
            slots.add(server.table("covers").insert("uid", me.id(), "sort", String.valueOf(sort), "photo", "", "photo_id", ""));
        }
        return slots;
    }

    /** The user's slot with this default_id, else with this sort, or null. */
    private static Row slot(ApiServer server, Row me, String id, String sort) {
        for (Row s : slots(server, me)) {
            if (s.str("id").equals(id)) {
                return s;
            }
        }
        for (Row s : slots(server, me)) {
            if (sort != null && s.str("sort").equals(sort)) {
                return s;
            }
        }
        return null;
    }

    private static Row libraryCover(ApiServer server, String id) {
        return id != null && id.startsWith("L") ? server.table("cover_library").get(id.substring(1)) : null;
    }

    /** A cover as the lists show it; status 1 marks a custom cover the user may delete. */
    private static Map<String, Object> coverItem(String id, Row cover, Row me, boolean deletable) {
        return map("default_id", id, "default_photo", cover.str("photo"), "default_photo_id", cover.str("photo_id"),
                "status", deletable ? 1 : 0, "sort", cover.str("sort"),
                "judgeCheck", id.equals(me.str("cover_id")));
    }

    /** The cover library the platform offers: a few plain coloured covers per type, kept as uploads so they are served. */
    private static void coverLibrary(ApiServer server) {
        String[][] types = {{"喜庆", "#D83A34", "#F0A020"}, {"清新", "#3AA856", "#3A8ED8"}, {"简约", "#7A7A7A", "#303030"}};
        for (String[] t : types) {
            Row type = server.table("cover_types").insert("name", t[0]);
            for (int i = 1; i < t.length; i++) {
                Row up = server.saveUpload(new Request.FilePart("0", "cover" + type.id() + i + ".png", "image/png",
                        png(t[i])), null);
                server.table("cover_library").insert("type", type.str("id"), "sort", String.valueOf(i),
                        "photo", up.str("url"), "photo_id", up.str("id"));
            }
        }
    }

    /** A 60 × 90 PNG of one colour ("#RRGGBB"). */
    private static byte[] png(String colour) {
        int w = 60, h = 90, rgb = Integer.parseInt(colour.substring(1), 16);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            packed.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0)
                .put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(head, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    // ---- shared helpers of srvA's files ----

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return m;
    }

    static <T> List<T> slice(List<T> all, int page, int rows) {
        int from = Math.min(all.size(), (page - 1) * rows);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    static int pages(int total, int rows) {
        return (total + rows - 1) / rows;
    }

    static List<Row> newestFirst(List<Row> rows) {
        List<Row> copy = new ArrayList<>(rows);
        Collections.reverse(copy);
        return copy;
    }

    static String nameOf(Row user) {
        return user == null ? "" : user.str("uname");
    }

    static String avatarOf(Row user) {
        return user == null ? "" : user.str("avatar");
    }

    static boolean follows(ApiServer server, int uid, int other) {
        return !server.table("follows").where(f -> f.integer("uid") == uid && f.integer("follow_uid") == other).isEmpty();
    }

    /** The latitude and longitude sent, or null when they are missing or zero. */
    static double[] coords(String lat, String lng) {
        try {
            double a = Double.parseDouble(lat), b = Double.parseDouble(lng);
            return a == 0 && b == 0 ? null : new double[]{a, b};
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /** Distance in km from the point to a row's latitude/longitude (MAX_VALUE when the row has none). */
    static double distanceKm(double[] at, Row row) {
        double[] to = coords(row.str("latitude"), row.str("longitude"));
        if (at == null || to == null) {
            return Double.MAX_VALUE;
        }
        double dLat = Math.toRadians(to[0] - at[0]), dLng = Math.toRadians(to[1] - at[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(at[0])) * Math.cos(Math.toRadians(to[0]))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Writes one row of table notices for the user (see notes/server-state.md). */
    @SafeVarargs
    static Row notice(ApiServer server, int uid, String type, String title, String money, Row other, String bonusCode,
                      Map<String, Object>... brief) {
        List<Map<String, Object>> items = new ArrayList<>();
        List<Map<String, Object>> detail = new ArrayList<>();
        for (Map<String, Object> b : brief) {
            items.add(b);
            detail.add(map("title", b.get("title"), "content", b.get("content")));
        }
        Row n = server.table("notices").insert("uid", uid, "noticeType", type, "title", title, "money", money,
                "name", nameOf(other), "avatar", avatarOf(other), "from_uid", other == null ? "" : other.str("id"),
                "bonus_code", bonusCode, "status", "", "brief", items, "detail", detail, "deleted", "");
        n.set("time", ApiServer.time(n.integer("ctime")));
        return n;
    }

    static Map<String, Object> brief(String subType, String title, String content) {
        return map("notice_sub_type", subType, "title", title, "content", content);
    }

    /** A member's marketing pictures as banner items {title, bannerpic, bannerurl, type}. */
    private static List<Map<String, Object>> banners(ApiServer server, Row marketing, String type) {
        List<Map<String, Object>> ads = new ArrayList<>();
        Object images = marketing.get("marketing_img");
        if (images instanceof List) {
            for (Object o : (List<?>) images) {
                Map<?, ?> img = (Map<?, ?>) o;
                String path = img.get("path") == null ? "" : String.valueOf(img.get("path"));
                if (!path.isEmpty()) {
                    ads.add(map("title", MerchantApi.shopName(server, marketing.integer("uid")), "bannerpic", path,
                            "bannerurl", img.get("link") == null ? "" : String.valueOf(img.get("link")), "type", type));
                }
            }
        }
        return ads;
    }
}
