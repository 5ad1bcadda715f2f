// Part of the stand-in for the app's PHP server (see ApiServer): the requests of the coupons tab.
package standin;

final class CouponApi {

    static void register(ApiServer server) {
    }
}
