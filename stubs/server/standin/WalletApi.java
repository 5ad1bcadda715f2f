// Part of the stand-in for the app's PHP server (see ApiServer): the requests of the wallet and its records.
package standin;

final class WalletApi {

    static void register(ApiServer server) {
    }
}
