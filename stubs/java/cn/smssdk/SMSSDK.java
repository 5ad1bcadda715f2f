/*
 * Stand-in written for this project for the Mob SMSSDK (cn.smssdk), a paid SMS service that can't be had
 * here; it is not rebuilt and sends no SMS. getVerificationCode "sends" a random 4-figure code to the
 * phone: it keeps the code per phone, where getSentCode (for tests and the server stand-in) reads it, and
 * reports the send to each registered EventHandler on a thread of its own, as the SDK does.
 */
package cn.smssdk;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class SMSSDK {

    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final CopyOnWriteArrayList<EventHandler> handlers = new CopyOnWriteArrayList<>();
    private static final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "SMSSDK");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static final SecureRandom random = new SecureRandom();

    public static void registerEventHandler(EventHandler handler) {
        handlers.addIfAbsent(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        // The country argument is ignored in this stub, unlike SMSSDK, which uses it as the
        // number's dialling code.
        if (phone == null || !phone.matches("\\d{5,}")) {
            afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("手机号码格式错误: " + phone));
            return;
        }
        sentCodes.put(phone, String.format(Locale.US, "%04d", random.nextInt(10000)));
        afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, false);
    }

    /**
     * The last code "sent" to this phone, or null.
     */
    public static String getSentCode(String phone) {
        return sentCodes.get(phone);
    }

    private static void afterEvent(final int event, final int result, final Object data) {
        for (final EventHandler handler : handlers) {
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    handler.afterEvent(event, result, data);
                }
            });
        }
    }
}
