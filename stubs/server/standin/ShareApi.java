// Part of the stand-in for the app's PHP server (see ApiServer): the requests of sharing, the pay sheet, the update check and the browser pages.
package standin;

final class ShareApi {

    static void register(ApiServer server) {
    }
}
