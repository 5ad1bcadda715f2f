// Part of the stand-in for the app's PHP server (see ApiServer): the requests of the send panel and its rules.
package standin;

final class SendApi {

    static void register(ApiServer server) {
    }
}
