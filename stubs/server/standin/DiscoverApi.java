// Part of the stand-in for the app's PHP server (see ApiServer): the requests of the discover tab, scanning and search.
package standin;

final class DiscoverApi {

    static void register(ApiServer server) {
    }
}
