// Part of the stand-in for the app's PHP server (see ApiServer): the requests of certification, merchant services, marketing and membership.
package standin;

final class MerchantApi {

    static void register(ApiServer server) {
    }
}
