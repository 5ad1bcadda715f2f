/*
 * Stand-in written for this project for the Mob SMSSDK (cn.smssdk), a paid SMS service that can't be had
 * here; it is not rebuilt. The receiver of the SDK's results: SMSSDK calls afterEvent off the main thread.
 */
package cn.smssdk;

public abstract class EventHandler {

    /**
     * @param event  SMSSDK.EVENT_GET_VERIFICATION_CODE, ...
     * @param result SMSSDK.RESULT_COMPLETE or SMSSDK.RESULT_ERROR
     * @param data   on RESULT_ERROR, the Throwable that tells why
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
