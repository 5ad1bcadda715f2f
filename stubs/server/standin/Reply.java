// Part of the stand-in for the app's PHP server (see ApiServer): one JSON answer.
package standin;

import java.util.LinkedHashMap;

/**
 * The JSON object an api.php request is answered with: {"status": 1|0|code, "msg": text, "message": text,
 * "data": payload}. Made by {@link ApiServer#ok} / {@link ApiServer#fail}; {@link #with} adds a top-level key for
 * the beans that read their values beside "status" (bean.Login, KouLinDecodeBean...).
 */
public final class Reply extends LinkedHashMap<String, Object> {

    Reply(int status, String msg) {
        put("status", status);
        put("msg", msg);
        put("message", msg);
    }

    /** Sets a top-level key (a null value removes it). */
    public Reply with(String key, Object value) {
        if (value == null) {
            remove(key);
        } else {
            put(key, value);
        }
        return this;
    }

    /** Sets "data". */
    public Reply data(Object data) {
        return with("data", data);
    }

    public int status() {
        return (Integer) get("status");
    }
}
