// Part of the stand-in for the app's PHP server (see ApiServer): the requests of the main screen, envelopes and covers.
package standin;

final class HomeApi {

    static void register(ApiServer server) {
    }
}
