// Part of the stand-in for the app's PHP server (see ApiServer): the requests of sharing (the data shared to
// WeChat, the share callback and its rice, an envelope's password text) and the app's update check with the
// package it points to.
package standin;

import com.google.gson.Gson;

import java.security.SecureRandom;
import java.util.List;

import static standin.WalletApi.map;

public final class ShareApi {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Gson GSON = new Gson();
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";

    static void register(ApiServer server) {
        // type "2": an envelope (bonus_code) shared by the user; "1": the user's covers (no code).
        server.on("Share.getShare", req -> {
            Row u = req.user();
            String code = req.field("bonus_code", "").trim();
            if (!"2".equals(req.field("type"))) {
                String path = "share/cover" + u.id() + ".html";
                server.page("/" + path, r -> html(u.str("uname") + "的红包封面", "快来看看" + u.str("uname") + "的红包封面"));
                return ApiServer.ok("获取成功").data(map("share_title", u.str("uname") + "的红包封面",
                        "share_content", "快来看看我的红包封面", "share_link", server.url(path),
                        "share_avatar", u.str("avatar"), "randrice", 0));
            }
            Row env = server.table("envelopes").first("bonus_code", code);
            if (env == null || !env.flag("paid")) {
                return ApiServer.fail("红包不存在");
            }
            Row from = server.users().get(env.get("uid"));
            String title = (from == null ? "" : from.str("uname") + "的") + ("1".equals(env.str("money_type")) ? "红包" : "优惠券");
            String path = "share/" + code + ".html";
            server.page("/" + path, r -> html(title, env.str("bonus_msg")));
            Table shares = server.table("shares");
            boolean sharedBefore = !shares.where(s -> s.integer("uid") == u.id() && code.equals(s.str("bonus_code"))
                    && s.flag("shared")).isEmpty();
            int rice = sharedBefore ? 0 : 1 + RANDOM.nextInt(10);
            shares.insert("uid", u.id(), "bonus_code", code, "randrice", rice, "shared", "0", "got", "0", "platform", "");
            return ApiServer.ok("获取成功").data(map("share_title", title, "share_content", env.str("bonus_msg"),
                    "share_link", server.url(path), "share_avatar", from == null ? "" : from.str("avatar"), "randrice", rice));
        });

        server.on("Share.shareCallback", req -> {
            Row u = req.user();
            String code = req.field("bonus_code", "");
            List<Row> mine = server.table("shares").where(s -> s.integer("uid") == u.id()
                    && code.equals(s.str("bonus_code")) && !s.flag("shared"));
            Row share = mine.isEmpty() ? server.table("shares").insert("uid", u.id(), "bonus_code", code, "randrice", 0,
                    "got", "0") : mine.get(mine.size() - 1);
            share.set("shared", "1").set("platform", req.field("share_platform", ""));
            return ApiServer.ok("分享成功");
        });

        server.on("Share.getshareprice", req -> {
            Row u = req.user();
            List<Row> owed = server.table("shares").where(s -> s.integer("uid") == u.id() && s.flag("shared")
                    && !s.flag("got") && s.integer("randrice") > 0);
            if (owed.isEmpty()) {
                return ApiServer.fail("没有可领取的米粒");
            }
            Row share = owed.get(owed.size() - 1);
            if (share.integer("randrice") != req.intField("randrice", -1)) {
                return ApiServer.fail("米粒数量不正确");
            }
            share.set("got", "1");
            u.set("rice", u.integer("rice") + share.integer("randrice"));
            return ApiServer.ok("领取成功，获得" + share.integer("randrice") + "米粒");
        });

        server.on("Share.geneRatePassWord", req -> {
            Row u = req.user();
            String code = req.field("bonus_code", "").trim();
            Row env = server.table("envelopes").first("bonus_code", code);
            if (env == null || !env.flag("paid")) {
                return ApiServer.fail("红包不存在");
            }
            Table passwords = server.table("passwords");
            List<Row> found = passwords.where(p -> p.integer("uid") == u.id() && code.equals(p.str("bonus_code")));
            Row p = found.isEmpty() ? null : found.get(0);
            if (p == null) {
                String key;
                do {
                    StringBuilder b = new StringBuilder();
                    for (int i = 0; i < 10; i++) {
                        b.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
                    }
                    key = b.toString();
                } while (passwords.first("code", key) != null);
                Row from = server.users().get(env.get("uid"));
                p = passwords.insert("bonus_code", code, "uid", u.id(), "money_type", env.str("money_type"), "code", key,
                        "SimplePassWord", "￥" + key + "￥",
                        "PrimaryPassWord", "复制这条口令￥" + key + "￥，打开应用领取" + (from == null ? "" : from.str("uname") + "的") + "红包");
            }
            return ApiServer.ok("获取成功").data(map("PrimaryPassWord", p.str("PrimaryPassWord"), "SimplePassWord", p.str("SimplePassWord")));
        });

        // The newest release a test published (publishRelease); without one the app is up to date.
        server.open("Edition.VersionControlForAndroid", req -> {
            Row r = latest(server);
            if (r == null) {
                return ApiServer.fail("当前已经是最新版本");
            }
            return ApiServer.ok("获取成功").data(map("id", String.valueOf(r.id()), "versionNum", r.str("versionNum"),
                    "versionName", r.str("versionName"), "updateContent", r.str("updateContent"), "is_force", r.str("is_force"),
                    "downloadLink", r.str("downloadLink")));
        });

        // MyConstant.FIR_CHECK_URL, the app's second update check (and the invite link of Message.smsNotice): the same
        // release in the form FirCheckBean reads; empty fields without one.
        server.page("/apps/latest", req -> {
            Row r = latest(server);
            return GSON.toJson(r == null ? map("name", "", "versionShort", "", "build", 0) : map("name", "app",
                    "version", r.str("versionNum"), "versionShort", r.str("versionName"), "build", r.integer("versionNum"),
                    "changelog", r.str("updateContent"), "installUrl", r.str("downloadLink"),
                    "direct_install_url", r.str("downloadLink"), "install_url", r.str("downloadLink"),
                    "updated_at", r.str("ctime")));
        });
    }

    private static Row latest(ApiServer server) {
        List<Row> releases = server.table("releases").all();
        return releases.isEmpty() ? null : releases.get(releases.size() - 1);
    }

    /**
     * For tests only (no request reaches it): publishes a new version of the app whose package is the given bytes,
     * served by this server; Edition.VersionControlForAndroid then answers it.
     */
    public static Row publishRelease(ApiServer server, String versionName, int versionNum, String content, boolean force, byte[] apk) {
        Row up = server.saveUpload(new Request.FilePart("file", "app-" + versionName + ".apk",
                "application/vnd.android.package-archive", apk), null);
        return server.table("releases").insert("versionName", versionName, "versionNum", String.valueOf(versionNum),
                "updateContent", content, "is_force", String.valueOf(force), "downloadLink", up.str("url"));
    }

    private static String html(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1><p>" + escape(text) + "</p></body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
