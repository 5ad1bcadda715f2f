// Part of the stand-in for the app's PHP server (see ApiServer): the requests of the drawer, settings, profile, addresses and shop settings.
package standin;

final class ProfileApi {

    static void register(ApiServer server) {
    }
}
