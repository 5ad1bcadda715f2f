/*
 * Declares every HTTP call the app makes to its backend as a Retrofit interface. Almost every call
 * posts a form-encoded body to one `api.php` script, and the `mod` and `act` pair in the query
 * string picks the server action. Most methods take an `oauth_token` and `oauth_token_secret` pair
 * as explicit form fields, so callers must supply them on each call. Each method returns an RxJava
 * 2 `Observable` of a response bean, and the request only runs once that Observable is subscribed.
 * Several actions are declared more than once, with different field sets or response types. Two
 * methods bypass `api.php` by naming a full WeChat URL.
 */
package com.teldevo.kuaitao.api;

import com.teldevo.kuaitao.bean.AccountBalanceBean;
import com.teldevo.kuaitao.bean.AddressListResp;
import com.teldevo.kuaitao.bean.AdvertiseRedEnveBean;
import com.teldevo.kuaitao.bean.BannerList;
import com.teldevo.kuaitao.bean.BindingBean;
import com.teldevo.kuaitao.bean.BonusDetailBean;
import com.teldevo.kuaitao.bean.BonusRedEnvelopCoverBean;
import com.teldevo.kuaitao.bean.BottomHotWordBean;
import com.teldevo.kuaitao.bean.CashBonusBean;
import com.teldevo.kuaitao.bean.ChargeCybBean;
import com.teldevo.kuaitao.bean.ChargeUbank;
import com.teldevo.kuaitao.bean.ClockListBean;
import com.teldevo.kuaitao.bean.CouponQrcodeResp;
import com.teldevo.kuaitao.bean.CouponSignReturnBean;
import com.teldevo.kuaitao.bean.CreateQRCodeBean;
import com.teldevo.kuaitao.bean.CustomredCover;
import com.teldevo.kuaitao.bean.DailyIncomeBean;
import com.teldevo.kuaitao.bean.FinanceUseInfoBean;
import com.teldevo.kuaitao.bean.FinancialCyBean;
import com.teldevo.kuaitao.bean.GetAuthStatusReturnBean;
import com.teldevo.kuaitao.bean.GetCouponInfoReturnBean;
import com.teldevo.kuaitao.bean.GetCouponRecordReturnBean;
import com.teldevo.kuaitao.bean.GetIdentifyPayMoneyReturnBean;
import com.teldevo.kuaitao.bean.GetMarketingDataReturnBean;
import com.teldevo.kuaitao.bean.GetOrderDataReturnBean;
import com.teldevo.kuaitao.bean.GetRechargeReturnBean;
import com.teldevo.kuaitao.bean.IndexAdsBean;
import com.teldevo.kuaitao.bean.IndexBonusDataListBean;
import com.teldevo.kuaitao.bean.IndexBonusListBean;
import com.teldevo.kuaitao.bean.IndustryResp;
import com.teldevo.kuaitao.bean.Login;
import com.teldevo.kuaitao.bean.MainHotSearch;
import com.teldevo.kuaitao.bean.MerchantBonusListBean;
import com.teldevo.kuaitao.bean.MsgCouponReturnBean;
import com.teldevo.kuaitao.bean.MsgFinanceReturnBean;
import com.teldevo.kuaitao.bean.MyBillBean;
import com.teldevo.kuaitao.bean.MyPrizeBean;
import com.teldevo.kuaitao.bean.MyWalletBean;
import com.teldevo.kuaitao.bean.PayOrderBean;
import com.teldevo.kuaitao.bean.PayOrderCoinsReturnBean;
import com.teldevo.kuaitao.bean.PaySucesseBean;
import com.teldevo.kuaitao.bean.PersonalVipDetail;
import com.teldevo.kuaitao.bean.PrizeDetailBean;
import com.teldevo.kuaitao.bean.QrcodeBean;
import com.teldevo.kuaitao.bean.ReceivablesOrderReturnBean;
import com.teldevo.kuaitao.bean.RedEnvelopeCoverList;
import com.teldevo.kuaitao.bean.RedEnvelopeLibList;
import com.teldevo.kuaitao.bean.RefreshTokenBean;
import com.teldevo.kuaitao.bean.RegisBean;
import com.teldevo.kuaitao.bean.RuleList;
import com.teldevo.kuaitao.bean.SendCashBonusByWlBean;
import com.teldevo.kuaitao.bean.SourceOfWealthDetailsBean;
import com.teldevo.kuaitao.bean.ThirdDataBean;
import com.teldevo.kuaitao.bean.UnreadMessage;
import com.teldevo.kuaitao.bean.UserBean;
import com.teldevo.kuaitao.bean.UserBindBean;
import com.teldevo.kuaitao.bean.UserBindListBean;
import com.teldevo.kuaitao.bean.UserInfoBean;
import com.teldevo.kuaitao.bean.UserOrderInfoBean;
import com.teldevo.kuaitao.bean.VerifyCodeBean;
import com.teldevo.kuaitao.bean.WeChatBean;
import com.teldevo.kuaitao.bean.WithDrawBean;
import com.teldevo.kuaitao.bean.WxAccessCodeBean;
import com.teldevo.kuaitao.bean.resp.BaseResp;
import com.teldevo.kuaitao.bean.resp.BaseRespStr;
import com.teldevo.kuaitao.bean.resp.BillDetailsBean;
import com.teldevo.kuaitao.bean.resp.BottomHotSearchInfo;
import com.teldevo.kuaitao.bean.resp.CommonResp;
import com.teldevo.kuaitao.bean.resp.GetSMSCodeBean;
import com.teldevo.kuaitao.bean.resp.OpenVipTimeBean;
import com.teldevo.kuaitao.bean.resp.SaveCertBean;
import com.teldevo.kuaitao.bean.resp.ShopSearchBean;
import com.teldevo.kuaitao.bean.resp.UploadFileResp;
import com.teldevo.kuaitao.module.moneyres.entity.BannerUrlEntity;
import com.teldevo.kuaitao.module.moneyres.entity.CouponRecordBean;
import com.teldevo.kuaitao.module.moneyres.entity.ExpirdeSourceBean;
import com.teldevo.kuaitao.module.moneyres.entity.FinanceDetailsResp;
import com.teldevo.kuaitao.module.moneyres.entity.MyFinanceBean;
import com.teldevo.kuaitao.module.moneyres.entity.OrderToGenerateBean;
import com.teldevo.kuaitao.module.moneyres.entity.OrderToGeneratePayBean;
import com.teldevo.kuaitao.myactivity.dianpuguangbo.GuangBoList;
import com.teldevo.kuaitao.myactivity.zhoubianshangjia.ZhouBianDataListBean;
import com.teldevo.kuaitao.myactivity.zhoubianshangjia.ZhouBianTitleListBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Sends seventeen string fields to the `Oauth` `signIn` action. Optional profile values such
     * as `avatarW`, `avatarH` or `intro` can be passed as null, which drops the key instead of
     * sending an empty one. This overload is told apart from the `Coupon` `signIn` below only by
     * arity: seventeen strings versus five.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Oauth&act=signIn")
    Observable<RegisBean> signIn(@Field("oauth_token") String oauth_token,
                                 @Field("oauth_token_secret") String oauth_token_secret,
                                 @Field("phone") String phone,
                                 @Field("email") String email,
                                 @Field("code") String code,
                                 @Field("password") String password,
                                 @Field("username") String username,
                                 @Field("location") String location,
                                 @Field("province") String province,
                                 @Field("city") String city,
                                 @Field("area") String area,
                                 @Field("sex") String sex,
                                 @Field("birthday") String birthday,
                                 @Field("intro") String intro,
                                 @Field("avatarW") String avatarW,
                                 @Field("avatarH") String avatarH,
                                 @Field("avatarUrl") String avatarUrl);

    /**
     * The only fields are `login` and `password`, with no token pair, so this call can run before
     * any token exists. The result is parsed into `Login` rather than the shared `BaseResp`
     * wrapper used by most write calls.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Oauth&act=authorize")
    Observable<Login> login(@Field("login") String login, @Field("password") String password);

    @POST("api.php?mod=Public&act=getAppIndexAds")
    Observable<IndexAdsBean> getAppIndexAds();

    /**
     * `radar` is forwarded as an opaque string. Any formatting or unit conversion of that value
     * has to happen in the caller before this call.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Bonus&act=getIndexBonusList")
    Observable<IndexBonusListBean> getIndexBonusList(@Field("oauth_token") String oauth_token,
                                                     @Field("oauth_token_secret") String oauth_token_secret,
                                                     @Field("radar") String radar);

    /**
     * The `Ad` `topAd` action is declared four times: here, in `getBannerData`, in
     * `getRedEnvelopesAdvertisement` and in `getRedEnvelopCover`. Each declaration parses the
     * reply into a different bean. Here `type` is a `String`, while two of the others take an
     * `int`. Both forms put the same text on the wire, for example 3 and "3" both become `type=3`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Ad&act=topAd")
    Observable<BannerList> getAuthBannerList(@Field("oauth_token") String oauth_token,
                                             @Field("oauth_token_secret") String oauth_token_secret,
                                             @Field("type") String type);

    /**
     * `page` and `pageRows` are ints written as decimal text, so page 2 of ten rows posts
     * `page=2&pageRows=10`. Latitude and longitude are strings, which leaves their precision
     * entirely to the caller. The reply type `IndexBonusDataListBean` is shared with `getSearch`
     * and `getUserBounsListData`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Bonus&act=getBonusData")
    Observable<IndexBonusDataListBean> getBonusData(@Field("oauth_token") String oauth_token,
                                                    @Field("oauth_token_secret") String oauth_token_secret,
                                                    @Field("range_type") String range_type,
                                                    @Field("bonus_type") String bonus_type,
                                                    @Field("latitude") String latitude,
                                                    @Field("longitude") String longitude,
                                                    @Field("page") int page,
                                                    @Field("pageRows") int pageRows);

    /**
     * This, `getBottomSearch` and `getWordSearch` send only the token pair. They differ solely in
     * the `act` value and the bean each reply is parsed into.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Search&act=getHotSearch")
    Observable<MainHotSearch> getHotSearch(@Field("oauth_token") String oauth_token,
                                           @Field("oauth_token_secret") String oauth_token_secret);

    /**
     * Parses into `BottomHotSearchInfo`, from the `resp` package, while the neighbouring
     * `getWordSearch` uses `BottomHotWordBean`. Callers must pick the method that matches the
     * action they want.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Search&act=getBottomSearch")
    Observable<BottomHotSearchInfo> getBottomSearch(@Field("oauth_token") String oauth_token,
                                                    @Field("oauth_token_secret") String oauth_token_secret);

    /**
     * Same shape as `getHotSearch`: only the token pair, with the `act` value choosing the server
     * action.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Search&act=getWordSearch")
    Observable<BottomHotWordBean> getWordSearch(@Field("oauth_token") String oauth_token,
                                                @Field("oauth_token_secret") String oauth_token_secret);

    /**
     * `type` and `page` are ints serialised as decimal text, and `keyword` is URL-encoded by
     * Retrofit. There is no `pageRows` field, unlike `getBonusData`, so page size is left to the
     * server.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Search&act=getSearch")
    Observable<IndexBonusDataListBean> getSearch(@Field("oauth_token") String oauth_token,
                                                 @Field("oauth_token_secret") String oauth_token_secret,
                                                 @Field("keyword") String keyword,
                                                 @Field("type") int type,
                                                 @Field("page") int page);

    /**
     * `havebonus` is a primitive boolean, converted with `String.valueOf`, so the body carries
     * `havebonus=true` or `havebonus=false`, never 1 or 0. This search uses the keys `lat` and
     * `lng`, whereas `getBonusData` uses `latitude` and `longitude`. Those keys must not be
     * swapped.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Search&act=getMerchant")
    Observable<ShopSearchBean> getShopSearch(@Field("oauth_token") String oauth_token,
                                             @Field("oauth_token_secret") String oauth_token_secret,
                                             @Field("search") String search,
                                             @Field("havebonus") boolean havebonus,
                                             @Field("lat") String lat,
                                             @Field("lng") String lng,
                                             @Field("page") int page);

    /**
     * Sends only the token pair. The reply lists addresses, and the `aid` value that `editAddress`
     * and `deleteAddress` expect is taken from it.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Address&act=listAddress")
    Observable<AddressListResp> getListAddress(@Field("oauth_token") String oauth_token,
                                               @Field("oauth_token_secret") String oauth_token_secret);

    /**
     * This overload sends no `uid`. Calling the three-argument overload with a null `uid` produces
     * the exact same request body, because Retrofit drops null fields.
     */
    @FormUrlEncoded
    @POST("api.php?mod=User&act=show")
    Observable<UserBean> getUser(@Field("oauth_token") String oauth_token,
                                 @Field("oauth_token_secret") String oauth_token_secret);

    /**
     * Posts to the same `User` `show` action with an added `uid` key. Either overload returns
     * `UserBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=User&act=show")
    Observable<UserBean> getUser(@Field("oauth_token") String oauth_token,
                                 @Field("oauth_token_secret") String oauth_token_secret,
                                 @Field("uid") String uid);

    /**
     * The key set matches `getBonusData`'s paging keys plus `uid`, and the reply is parsed into
     * the same list bean. For example, `uid` "7" with page 1 and 20 rows posts
     * `uid=7&page=1&pageRows=20` besides the token pair.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Bonus&act=userBounsList")
    Observable<IndexBonusDataListBean> getUserBounsListData(@Field("oauth_token") String oauth_token,
                                                            @Field("oauth_token_secret") String oauth_token_secret,
                                                            @Field("uid") String uid,
                                                            @Field("page") int page,
                                                            @Field("pageRows") int pageRows);

    @Multipart
    @POST("api.php?mod=Public&act=uploadFile")
    Observable<UploadFileResp> uploadFile(@Part List<MultipartBody.Part> image);

    /**
     * Sends `used_password` and the new `password` as plain form strings. No confirmation field
     * exists, so any check that the two new entries match has to happen in the caller.
     */
    @FormUrlEncoded
    @POST("api.php?mod=User&act=save_user_info")
    Observable<BaseResp> saveUserInfo(@Field("oauth_token") String oauth_token,
                                      @Field("oauth_token_secret") String oauth_token_secret,
                                      @Field("used_password") String used_password,
                                      @Field("password") String password
    );

    /**
     * Creates an address from four strings. `editAddress` sends the same four keys plus `aid`, so
     * both callers must fill them consistently.
     */
    @FormUrlEncoded
    @POST("api.php?&mod=Address&act=addAddress")
    Observable<BaseResp> addAddress(@Field("oauth_token") String oauth_token,
                                    @Field("oauth_token_secret") String oauth_token_secret,
                                    @Field("phone") String phone,
                                    @Field("location") String location,
                                    @Field("address") String address,
                                    @Field("name") String name);

    /**
     * `aid` selects which stored address the four other values replace. Sending it null drops the
     * key, which turns the request into one with no address id at all.
     */
    @FormUrlEncoded
    @POST("api.php?&mod=Address&act=editAddress")
    Observable<BaseResp> editAddress(@Field("oauth_token") String oauth_token,
                                     @Field("oauth_token_secret") String oauth_token_secret,
                                     @Field("aid") String aid,
                                     @Field("phone") String phone,
                                     @Field("location") String location,
                                     @Field("address") String address,
                                     @Field("name") String name);

    /**
     * Sends only `aid` with the token pair. The response is the generic `BaseResp`.
     */
    @FormUrlEncoded
    @POST("api.php?&mod=Address&act=deleteAddress")
    Observable<BaseResp> deleteAddress(@Field("oauth_token") String oauth_token,
                                       @Field("oauth_token_secret") String oauth_token_secret,
                                       @Field("aid") String aid);

    /**
     * Unlike every other method here, the secret comes first and the token second. Callers must
     * pass the arguments in that order, or the two values go out under each other's keys.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Oauth&act=logout")
    Observable<BaseResp> logout(@Field("oauth_token_secret") String oauth_token_secret,
                                @Field("oauth_token") String oauth_token);


    /**
     * Posts a `phone` and a `type` string to the `Bonus` `verifyPhone` action. The reply is only
     * the generic `BaseResp`, unlike the code-check calls below, which parse into
     * `VerifyCodeBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Bonus&act=verifyPhone")
    Observable<BaseResp> getVerifyPhoneValid(@Field("oauth_token") String oauth_token,
                                             @Field("oauth_token_secret") String oauth_token_secret,
                                             @Field("phone") String phone,
                                             @Field("type") String type);

    /**
     * Pairs a `phone` with a `code` and a `type`. `getEMailVerifyCode` has the same shape with
     * `email` in place of `phone`, but posts to the `Oauth` module.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Bonus&act=verifyCode")
    Observable<VerifyCodeBean> getVerifyCode(@Field("oauth_token") String oauth_token,
                                             @Field("oauth_token_secret") String oauth_token_secret,
                                             @Field("phone") String phone,
                                             @Field("code") String code,
                                             @Field("type") String type);

    /**
     * Email counterpart of `getVerifyCode`, posting to the `Oauth` `mailVerifys` action and
     * returning the same `VerifyCodeBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Oauth&act=mailVerifys")
    Observable<VerifyCodeBean> getEMailVerifyCode(@Field("oauth_token") String oauth_token,
                                                  @Field("oauth_token_secret") String oauth_token_secret,
                                                  @Field("email") String email,
                                                  @Field("code") String code,
                                                  @Field("type") String type);

    /**
     * Sends both `password` and `confirm_password` exactly as given. Nothing here compares them,
     * so a mismatch only surfaces in the server's reply.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Bonus&act=updatePayPwd")
    Observable<BaseResp> updatePayPwd(@Field("oauth_token") String oauth_token,
                                      @Field("oauth_token_secret") String oauth_token_secret,
                                      @Field("phone") String phone,
                                      @Field("code") String code,
                                      @Field("password") String password,
                                      @Field("confirm_password") String confirm_password,
                                      @Field("type") String type);

    /**
     * Shares the `Oauth` `updateUserPwd` action with `updateUserPwd`. The only difference is that
     * this one sends `email` where the other sends `phone`. Neither sends a confirmation field.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Oauth&act=updateUserPwd")
    Observable<BaseResp> updateUserPwdEmail(@Field("oauth_token") String oauth_token,
                                            @Field("oauth_token_secret") String oauth_token_secret,
                                            @Field("email") String email,
                                            @Field("code") String code,
                                            @Field("password") String password,
                                            @Field("type") String type);

    /**
     * Phone variant of the password update. Because the two methods share one action, the key
     * sent, `phone` or `email`, is what distinguishes the requests.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Oauth&act=updateUserPwd")
    Observable<BaseResp> updateUserPwd(@Field("oauth_token") String oauth_token,
                                       @Field("oauth_token_secret") String oauth_token_secret,
                                       @Field("phone") String phone,
                                       @Field("code") String code,
                                       @Field("password") String password,
                                       @Field("type") String type);

    /**
     * `type` and `text` travel as two independent strings alongside `uid`, and the reply is the
     * shared `CommonResp`. The meaning of `type` is not encoded here; callers must use the values
     * the server expects.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Oauth&act=checkPhoneOrEmail")
    Observable<CommonResp> checkPhoneOrEmail(@Field("oauth_token") String oauth_token,
                                             @Field("oauth_token_secret") String oauth_token_secret,
                                             @Field("uid") String uid,
                                             @Field("type") String type,
                                             @Field("text") String text);

    /**
     * Sends sixteen string fields. Times go as caller-formatted text in two start/end pairs:
     * `starttime`/`endtime` and `starttime_two`/`endtime_two`. `img` and `business_avatr` are
     * strings, not multipart parts, so this request carries no file bytes. The key
     * `business_avatr` must stay spelled exactly as written.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cshop&act=SaveCshop")
    Observable<BaseResp> saveCshop(@Field("oauth_token") String oauth_token,
                                   @Field("oauth_token_secret") String oauth_token_secret,
                                   @Field("cid") String cid,
                                   @Field("phone") String phone,
                                   @Field("location") String location,
                                   @Field("address") String address,
                                   @Field("name") String name,
                                   @Field("img") String img,
                                   @Field("shoptype") String shoptype,
                                   @Field("starttime") String starttime,
                                   @Field("endtime") String endtime,
                                   @Field("starttime_two") String starttime_two,
                                   @Field("endtime_two") String endtime_two,
                                   @Field("status") String status,
                                   @Field("business_avatr") String business_avatr,
                                   @Field("industry_id") String industry_id);

    /**
     * `label_list` is a single string, so any list of labels must already be serialised by the
     * caller. The reply is `BaseRespStr`, matching `getLabelDefaultList`, which takes the same
     * `label_ownership` key.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cshop&act=shoplabel")
    Observable<BaseRespStr> saveLabel(@Field("oauth_token") String oauth_token,
                                      @Field("oauth_token_secret") String oauth_token_secret,
                                      @Field("label_ownership") String label_ownership,
                                      @Field("type") String type,
                                      @Field("label_list") String label_list);

    /**
     * Full form of `ApplicationUbank` `setUserAccount`, with `bank`, `phone` and `address`.
     * `setUserAccountBj` posts to the same action without those three keys.
     */
    @FormUrlEncoded
    @POST("api.php?mod=ApplicationUbank&act=setUserAccount")
    Observable<BindingBean> setUserAccount(@Field("oauth_token") String oauth_token,
                                           @Field("oauth_token_secret") String oauth_token_secret,
                                           @Field("status") String status,
                                           @Field("account") String account,
                                           @Field("type") String type,
                                           @Field("name") String name,
                                           @Field("bank") String bank,
                                           @Field("phone") String phone,
                                           @Field("address") String address);

    /**
     * Omits `bank`, `phone` and `address` altogether rather than sending them empty. Calling
     * `setUserAccount` with those three arguments null would produce an identical body.
     */
    @FormUrlEncoded
    @POST("api.php?mod=ApplicationUbank&act=setUserAccount")
    Observable<BindingBean> setUserAccountBj(@Field("oauth_token") String oauth_token,
                                             @Field("oauth_token_secret") String oauth_token_secret,
                                             @Field("status") String status,
                                             @Field("account") String account,
                                             @Field("type") String type,
                                             @Field("name") String name);

    /**
     * This and `userAccount` build identical requests, with the same action, keys and reply type.
     * Either name yields the same call.
     */
    @FormUrlEncoded
    @POST("api.php?mod=ApplicationUbank&act=getBindList")
    Observable<UserBindListBean> getBindList(@Field("oauth_token") String oauth_token,
                                             @Field("oauth_token_secret") String oauth_token_secret);

    /**
     * Duplicate of `getBindList` under another Java name. Changing one does not change the other,
     * so both must be kept in step.
     */
    @FormUrlEncoded
    @POST("api.php?mod=ApplicationUbank&act=getBindList")
    Observable<UserBindListBean> userAccount(@Field("oauth_token") String oauth_token,
                                             @Field("oauth_token_secret") String oauth_token_secret);

    /**
     * Uses `bonus_id` against the `Wallet` module. `getBonusDetailData` parses into the same
     * `BonusDetailBean` but sends `bonus_code` to the `Bonus` module, so the id kind decides which
     * method to call.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Wallet&act=getBonusDetail")
    Observable<BonusDetailBean> getBonusDetail(@Field("oauth_token") String oauth_token,
                                               @Field("oauth_token_secret") String oauth_token_secret,
                                               @Field("bonus_id") String bonus_id);

    /**
     * The Java parameter `type` is sent under the key `bonus_type`. All seventeen values are
     * strings, so amounts, counts, flags and coordinates are formatted by the caller. The reply is
     * parsed into `WeChatBean`, the same bean as the other payment-style calls.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Bonus&act=sendCashBonusOrCoupon")
    Observable<WeChatBean> sendCashBonusOrCoupon(@Field("oauth_token") String oauth_token,
                                                 @Field("oauth_token_secret") String oauth_token_secret,
                                                 @Field("bonus_type") String type,
                                                 @Field("bonusmany") String bonusmany,
                                                 @Field("bonusmoney") String bonusmoney,
                                                 @Field("money_type") String money_type,
                                                 @Field("expire_time") String expire_time,
                                                 @Field("user_group") String user_group,
                                                 @Field("user_group_verify") String user_group_verify,
                                                 @Field("bonusmsg") String bonusmsg,
                                                 @Field("address") String address,
                                                 @Field("pay_type") String pay_type,
                                                 @Field("ppwd") String ppwd,
                                                 @Field("is_qrcode") String is_qrcode,
                                                 @Field("latitude") String latitude,
                                                 @Field("longitude") String longitude,
                                                 @Field("is_follow") String is_follow);

    /**
     * Pages with a single int `page` and no row count, alongside the token pair and `uid`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Coupon&act=getCouponConversionRecord")
    Observable<GetCouponRecordReturnBean> getCouponRecord(@Field("oauth_token") String oauth_token,
                                                          @Field("oauth_token_secret") String oauth_token_secret,
                                                          @Field("uid") String uid,
                                                          @Field("page") int page);

    /**
     * Looks a record up by `serial_number`, the same key the `Message` `getMessageInfo` calls and
     * `paySucesse` use.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Coupon&act=getCouponConversionInfo")
    Observable<GetCouponInfoReturnBean> getCouponInfo(@Field("oauth_token") String oauth_token,
                                                      @Field("oauth_token_secret") String oauth_token_secret,
                                                      @Field("serial_number") String serial_number);

    /**
     * Five-string overload of `signIn`, aimed at the `Coupon` module rather than `Oauth`, and
     * returning `CommonResp`. `buy_money` is a string, so its formatting is the caller's.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Coupon&act=signIn")
    Observable<CommonResp> signIn(@Field("oauth_token") String oauth_token,
                                  @Field("oauth_token_secret") String oauth_token_secret,
                                  @Field("uid") String uid,
                                  @Field("bonus_code") String bonus_code,
                                  @Field("buy_money") String buy_money);

    /**
     * Sends the token pair and `uid` only. The reply is `GetRechargeReturnBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Coupon&act=getRecharge")
    Observable<GetRechargeReturnBean> getRecharge(@Field("oauth_token") String oauth_token,
                                                  @Field("oauth_token_secret") String oauth_token_secret,
                                                  @Field("uid") String uid);

    /**
     * Sends only the token pair. The returned list is the natural source for the `industry_id`
     * value posted by `saveCshop`, `saveAuthInfo` and `getZhouBianDataList`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Merchant&act=getIndustryCateList")
    Observable<IndustryResp> getIndustryCateList(@Field("oauth_token") String oauth_token,
                                                 @Field("oauth_token_secret") String oauth_token_secret);

    /**
     * Sends only the token pair to the `Merchant` `getAuthStatus` action.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Merchant&act=getAuthStatus")
    Observable<GetAuthStatusReturnBean> getAuthStatus(@Field("oauth_token") String oauth_token,
                                                      @Field("oauth_token_secret") String oauth_token_secret);

    /**
     * Merchant-module code check. Unlike `getVerifyCode`, it sends no `type` key, yet it parses
     * into the same `VerifyCodeBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Merchant&act=verifyCode")
    Observable<VerifyCodeBean> verifyCode(@Field("oauth_token") String oauth_token,
                                          @Field("oauth_token_secret") String oauth_token_secret,
                                          @Field("phone") String phone,
                                          @Field("code") String code);

    /**
     * The largest form here, with twenty-four string keys. Fields named for card images, the
     * letter and the business licence are plain strings, not multipart parts, so no file bytes
     * travel with this call. Every key, including `offical_letter`, must match the server exactly.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Merchant&act=saveCert")
    Observable<SaveCertBean> saveAuthInfo(@Field("oauth_token") String oauth_token,
                                          @Field("oauth_token_secret") String oauth_token_secret,
                                          @Field("is_exp") String is_exp,
                                          @Field("cert_cate_id") String cert_cate_id,
                                          @Field("cert_property_type") String cert_property_type,
                                          @Field("uid") String uid,
                                          @Field("offical_letter") String offical_letter,
                                          @Field("city_id") String city_id,
                                          @Field("industry_id") String industry_id,
                                          @Field("company") String company,
                                          @Field("credit_code_number") String credit_code_number,
                                          @Field("valid_date") String valid_date,
                                          @Field("legal_person_name") String legal_person_name,
                                          @Field("legal_person_phone") String legal_person_phone,
                                          @Field("trademark") String trademark,
                                          @Field("cert_name") String cert_name,
                                          @Field("cert_info") String cert_info,
                                          @Field("op_name") String op_name,
                                          @Field("op_phone") String op_phone,
                                          @Field("op_cardno") String op_cardno,
                                          @Field("op_card_front") String op_card_front,
                                          @Field("op_card_back") String op_card_back,
                                          @Field("op_card_hold") String op_card_hold,
                                          @Field("business_license_img") String business_license_img);

    /**
     * Sends `usergroup_id` and `order_no` with the token pair. The reply is
     * `GetIdentifyPayMoneyReturnBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Merchant&act=getPayMoney")
    Observable<GetIdentifyPayMoneyReturnBean> getIdentifyPayMoney(@Field("oauth_token") String oauth_token,
                                                                  @Field("oauth_token_secret") String oauth_token_secret,
                                                                  @Field("usergroup_id") String usergroup_id,
                                                                  @Field("order_no") String order_no);

    /**
     * Posts to the `Vip` `payvip` action and parses into `WeChatBean`. That bean is shared by
     * seven payment-style methods, so field changes in it affect all of them. `price` and
     * `opening_time` are caller-formatted strings.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Vip&act=payvip")
    Observable<WeChatBean> createCharge(@Field("oauth_token") String oauth_token,
                                        @Field("oauth_token_secret") String oauth_token_secret,
                                        @Field("price") String price,
                                        @Field("card_code") String card_code,
                                        @Field("discount_id") String discount_id,
                                        @Field("type") String type,
                                        @Field("opening_time") String opening_time,
                                        @Field("pay_type") String pay_type);


    /**
     * `follow` and `unfollow` send the same single `user_id` key and differ only in `act`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=User&act=follow")
    Observable<BaseResp> follow(@Field("oauth_token") String oauth_token,
                                @Field("oauth_token_secret") String oauth_token_secret,
                                @Field("user_id") String user_id);

    /**
     * Mirror of `follow`. A retry after a lost reply resends the same body, and the result depends
     * only on the server's handling.
     */
    @FormUrlEncoded
    @POST("api.php?mod=User&act=unfollow")
    Observable<BaseResp> unfollow(@Field("oauth_token") String oauth_token,
                                  @Field("oauth_token_secret") String oauth_token_secret,
                                  @Field("user_id") String user_id);


    /**
     * Another `topAd` declaration. This one has an int `type` and an added `from_uid`, and it
     * parses into `BannerUrlEntity` from the `moneyres` module.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Ad&act=topAd")
    Observable<BannerUrlEntity> getBannerData(@Field("oauth_token") String oauth_token,
                                              @Field("oauth_token_secret") String oauth_token_secret,
                                              @Field("type") int type,
                                              @Field("from_uid") String from_uid);

    /**
     * Shares the `Wallet` `index` action with `getAccountBalance`. This one adds `uid` and parses
     * the reply as `MyWalletBean`, while the other parses it as `AccountBalanceBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Wallet&act=index")
    Observable<MyWalletBean> myWallet(@Field("oauth_token") String oauth_token,
                                      @Field("oauth_token_secret") String oauth_token_secret,
                                      @Field("uid") String uid);

    /**
     * Same action as `myWallet` but without `uid`, so the server sees no `uid` key at all.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Wallet&act=index")
    Observable<AccountBalanceBean> getAccountBalance(@Field("oauth_token") String oauth_token,
                                                     @Field("oauth_token_secret") String oauth_token_secret);

    /**
     * Sends only the token pair to `Ubank` `get_chargeUbank`. `getChargeCyb` does the same for the
     * `Cyb` module and adds a `type` key.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Ubank&act=get_chargeUbank")
    Observable<ChargeUbank> getChargeUbank(@Field("oauth_token") String oauth_token,
                                           @Field("oauth_token_secret") String oauth_token_secret);

    /**
     * `type` is the only key beyond the token pair.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cyb&act=get_chargeCyb")
    Observable<ChargeCybBean> getChargeCyb(@Field("oauth_token") String oauth_token,
                                           @Field("oauth_token_secret") String oauth_token_secret,
                                           @Field("type") String type);

    /**
     * Posts to `Ubank` `createCharge` with `charge_type` and `money`. `creatChargePay` hits the
     * action of the same name in `Cyb` and adds `paw`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Ubank&act=createCharge")
    Observable<WeChatBean> weChatPay(@Field("oauth_token") String oauth_token,
                                     @Field("oauth_token_secret") String oauth_token_secret,
                                     @Field("charge_type") String charge_type,
                                     @Field("money") String money);


    /**
     * Sends `bonus_code` only and parses the reply as `CashBonusBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Bonus&act=getCashBonus")
    Observable<CashBonusBean> getCashBonus(@Field("oauth_token") String oauth_token,
                                           @Field("oauth_token_secret") String oauth_token_secret,
                                           @Field("bonus_code") String bonus_code);

    /**
     * Carries `password`, `used_password` and `confirm_password` plus a `type`. Nothing here
     * checks that the new and confirmation values agree.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Bonus&act=configMyppwd")
    Observable<BaseResp> configMyppwd(@Field("oauth_token") String oauth_token,
                                      @Field("oauth_token_secret") String oauth_token_secret,
                                      @Field("password") String password,
                                      @Field("type") String type,
                                      @Field("used_password") String used_password,
                                      @Field("confirm_password") String confirm_password);

    /**
     * `money` is a string here, so its format is whatever the caller produced. This differs from
     * `getOrderToGenerate`, which sends a `Double`. Along with `mid`, it posts to
     * `createQrcodeUseCybOrder` rather than `createUseCybOrder`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cyb&act=createQrcodeUseCybOrder")
    Observable<PayOrderBean> createQrcodeUseCybOrder(@Field("oauth_token") String oauth_token,
                                                     @Field("oauth_token_secret") String oauth_token_secret,
                                                     @Field("bonus_id") String bonus_id,
                                                     @Field("charge_type") String charge_type,
                                                     @Field("ppwd") String ppwd,
                                                     @Field("money") String money,
                                                     @Field("remark") String remark,
                                                     @Field("mid") String mid);

    /**
     * Looks an order up by `order_id` and `uid`, returning `GetOrderDataReturnBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cyb&act=getOrderData")
    Observable<GetOrderDataReturnBean> getOrderData(@Field("oauth_token") String oauth_token,
                                                    @Field("oauth_token_secret") String oauth_token_secret,
                                                    @Field("order_id") String order_id,
                                                    @Field("uid") String uid);

    /**
     * `page` is a `String` here rather than an int, so a caller that passes null drops paging from
     * the request entirely.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Wallet&act=myCyb")
    Observable<MyFinanceBean> getMyFinances(@Field("oauth_token") String oauth_token,
                                            @Field("oauth_token_secret") String oauth_token_secret,
                                            @Field("user_group") String user_group,
                                            @Field("type") String type,
                                            @Field("latitude") String latitude,
                                            @Field("longitude") String longitude,
                                            @Field("page") String page);

    /**
     * Sends `type` and `uid` to `Cshop` `GetCshop`. The reply is `SourceOfWealthDetailsBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cshop&act=GetCshop")
    Observable<SourceOfWealthDetailsBean> getCshop(@Field("oauth_token") String oauth_token,
                                                   @Field("oauth_token_secret") String oauth_token_secret,
                                                   @Field("type") String type,
                                                   @Field("uid") String uid);

    /**
     * This and `getMsgFinanceInfo` build identical requests to `Message` `getMessageInfo` and
     * differ only in the bean the reply is parsed into. The caller must choose the one matching
     * what `display_type` will return.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Message&act=getMessageInfo")
    Observable<MsgCouponReturnBean> getMsgCouponInfo(@Field("oauth_token") String oauth_token,
                                                     @Field("oauth_token_secret") String oauth_token_secret,
                                                     @Field("uid") String uid,
                                                     @Field("serial_number") String serial_number,
                                                     @Field("display_type") String display_type);

    /**
     * Same request as `getMsgCouponInfo`, parsed as `MsgFinanceReturnBean`, which
     * `getMyBillDetailData` also returns for the same action.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Message&act=getMessageInfo")
    Observable<MsgFinanceReturnBean> getMsgFinanceInfo(@Field("oauth_token") String oauth_token,
                                                       @Field("oauth_token_secret") String oauth_token_secret,
                                                       @Field("uid") String uid,
                                                       @Field("serial_number") String serial_number,
                                                       @Field("display_type") String display_type);

    /**
     * Posts `bonus_code` to `Bonus` `getBonusDetail`. See `getBonusDetail` for the `bonus_id`
     * variant in the `Wallet` module.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Bonus&act=getBonusDetail")
    Observable<BonusDetailBean> getBonusDetailData(@Field("oauth_token") String oauth_token,
                                                   @Field("oauth_token_secret") String oauth_token_secret,
                                                   @Field("bonus_code") String bonus_code);

    /**
     * Shares most keys with `sendCashBonusOrCoupon`, but adds `title`, `content` and `cid` and
     * uses `address_title` in place of `address`. It drops the coordinates and `is_qrcode`. The
     * reply is `SendCashBonusByWlBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Bonus&act=createBonusEvent")
    Observable<SendCashBonusByWlBean> createBonusByWlEvent(@Field("oauth_token") String oauth_token,
                                                           @Field("oauth_token_secret") String oauth_token_secret,
                                                           @Field("title") String title,
                                                           @Field("content") String content,
                                                           @Field("cid") String cid,
                                                           @Field("bonus_type") String bonus_type,
                                                           @Field("bonusmany") String bonusmany,
                                                           @Field("bonusmoney") String bonusmoney,
                                                           @Field("money_type") String money_type,
                                                           @Field("expire_time") String expire_time,
                                                           @Field("user_group") String user_group,
                                                           @Field("user_group_verify") String user_group_verify,
                                                           @Field("bonusmsg") String bonusmsg,
                                                           @Field("address_title") String address_title,
                                                           @Field("is_follow") String is_follow,
                                                           @Field("pay_type") String pay_type,
                                                           @Field("ppwd") String ppwd);

    /**
     * `page` is a string, and the location goes under `lat`/`lng`. The `industry_id` values come
     * from `getZhouBianTitleList`'s reply.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Share&act=periphery")
    Observable<ZhouBianDataListBean> getZhouBianDataList(@Field("oauth_token") String oauth_token,
                                                         @Field("oauth_token_secret") String oauth_token_secret,
                                                         @Field("page") String page,
                                                         @Field("industry_id") String industry_id,
                                                         @Field("lat") String lat,
                                                         @Field("lng") String lng);

    /**
     * Sends only the token pair to `Share` `industry`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Share&act=industry")
    Observable<ZhouBianTitleListBean> getZhouBianTitleList(@Field("oauth_token") String oauth_token,
                                                           @Field("oauth_token_secret") String oauth_token_secret);

    /**
     * Sends one `bonus_code` and returns the plain `BaseRespStr` wrapper.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Share&act=geneRatePassWord")
    Observable<BaseRespStr> geneRatePassWord(@Field("oauth_token") String oauth_token,
                                             @Field("oauth_token_secret") String oauth_token_secret,
                                             @Field("bonus_code") String bonus_code);

    /**
     * Fetches by `cid` and returns `BaseRespStr`, so any structured content in the reply is read
     * from that wrapper by the caller.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Share&act=imageTextDetaLis")
    Observable<BaseRespStr> getZhouBianDetail(@Field("oauth_token") String oauth_token,
                                              @Field("oauth_token_secret") String oauth_token_secret,
                                              @Field("cid") String cid);

    /**
     * The method name starts with a capital letter. Its one extra key is `platform`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Message&act=smsNotice")
    Observable<BaseRespStr> SmsShare(@Field("oauth_token") String oauth_token,
                                     @Field("oauth_token_secret") String oauth_token_secret,
                                     @Field("platform") String platform);

    /**
     * Sends `merchant_id`, `bonus_code` and `type` to `Share` `getShare`. `getShareAfter` then
     * posts to `shareCallback` with `share_userid` and `share_platform`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Share&act=getShare")
    Observable<BaseRespStr> getShareBefore(@Field("oauth_token") String oauth_token,
                                           @Field("oauth_token_secret") String oauth_token_secret,
                                           @Field("merchant_id") String merchant_id,
                                           @Field("bonus_code") String bonus_code,
                                           @Field("type") String type);

    /**
     * Posts the sharing user, platform and `bonus_code` to `shareCallback`. All three are strings
     * passed through unchanged.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Share&act=shareCallback")
    Observable<BaseRespStr> getShareAfter(@Field("oauth_token") String oauth_token,
                                          @Field("oauth_token_secret") String oauth_token_secret,
                                          @Field("share_userid") String share_userid,
                                          @Field("share_platform") String share_platform,
                                          @Field("bonus_code") String bonus_code);

    /**
     * Sends `share_userid` and `randrice` to `Share` `getshareprice` and returns `BaseRespStr`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Share&act=getshareprice")
    Observable<BaseRespStr> getShareRice(@Field("oauth_token") String oauth_token,
                                         @Field("oauth_token_secret") String oauth_token_secret,
                                         @Field("share_userid") String share_userid,
                                         @Field("randrice") String randrice);

    /**
     * The form key is `SimplePassWord`, with mixed case, and must be sent exactly so. The reply is
     * `BaseRespStr`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Share&act=DecryptPassWord")
    Observable<BaseRespStr> DecryptPassWord(@Field("oauth_token") String oauth_token,
                                            @Field("oauth_token_secret") String oauth_token_secret,
                                            @Field("SimplePassWord") String SimplePassWord);

    /**
     * Pages `Message` `getUnreadMessage` by an int `page` for a given `uid`, with no row count.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Message&act=getUnreadMessage")
    Observable<UnreadMessage> getUnreadMessage(@Field("oauth_token") String oauth_token,
                                               @Field("oauth_token_secret") String oauth_token_secret,
                                               @Field("uid") String uid,
                                               @Field("page") int page

    );

    /**
     * Sends three string identifiers, `serial_number`, `access` and `id`. Any of them passed as
     * null is left out of the body.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Wallet&act=transferDetails")
    Observable<BillDetailsBean> getTransferdetails(@Field("oauth_token") String oauth_token,
                                                   @Field("oauth_token_secret") String oauth_token_secret,
                                                   @Field("serial_number") String serial_number,
                                                   @Field("access") String access,
                                                   @Field("id") String id

    );

    /**
     * `time_picker` is a boxed `Integer`, so null omits the key while 0 sends `time_picker=0`. For
     * example, `type` 1, page 2 and a null picker post only `type=1&page=2` besides the token
     * pair.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Wallet&act=BillFlow")
    Observable<MyBillBean> getMyBillListData(@Field("oauth_token") String oauth_token,
                                             @Field("oauth_token_secret") String oauth_token_secret,
                                             @Field("type") int type,
                                             @Field("page") int page,
                                             @Field("time_picker") Integer time_picker);

    /**
     * Third declaration of `Message` `getMessageInfo`. It sends only `notice_id`, with none of the
     * `uid`, `serial_number` or `display_type` keys that the other two use.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Message&act=getMessageInfo")
    Observable<MsgFinanceReturnBean> getMyBillDetailData(@Field("oauth_token") String oauth_token,
                                                         @Field("oauth_token_secret") String oauth_token_secret,
                                                         @Field("notice_id") String notice_id);

    /**
     * Posts to `Wallet` `bill`, not `BillFlow`, yet parses into the same `MyBillBean` as
     * `getMyBillListData`. Its filter is a `screen_type` string instead of an `Integer` picker.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Wallet&act=bill")
    Observable<MyBillBean> getMyCashGift(@Field("oauth_token") String oauth_token,
                                         @Field("oauth_token_secret") String oauth_token_secret,
                                         @Field("type") int type,
                                         @Field("page") int page,
                                         @Field("screen_type") String screen_type);

    /**
     * `Wallet` `details_cyb` with int `type`, `page` and `pageRows`. `getExpirdeSource` uses the
     * same action with `time` and `type` but no paging, and parses into a different bean.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Wallet&act=details_cyb")
    Observable<FinanceUseInfoBean> getFinanceUseInfoData(@Field("oauth_token") String oauth_token,
                                                         @Field("oauth_token_secret") String oauth_token_secret,
                                                         @Field("type") int type,
                                                         @Field("page") int page,
                                                         @Field("pageRows") int pageRows
    );

    /**
     * Sends a `time` string and an int `type` only. With no paging keys, paging of the reply is
     * entirely the server's choice.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Wallet&act=details_cyb")
    Observable<ExpirdeSourceBean> getExpirdeSource(@Field("oauth_token") String oauth_token,
                                                   @Field("oauth_token_secret") String oauth_token_secret,
                                                   @Field("time") String time,
                                                   @Field("type") int type);

    /**
     * Pages with int `page` and `pageRows` only; it sends no date key. The reply is
     * `DailyIncomeBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Wallet&act=earningsToday")
    Observable<DailyIncomeBean> getTodayIncomeData(@Field("oauth_token") String oauth_token,
                                                   @Field("oauth_token_secret") String oauth_token_secret,
                                                   @Field("page") int page,
                                                   @Field("pageRows") int pageRows
    );

    /**
     * Int `type`, `page` and `pageRows` posted to `Wallet` `envelopesCybList`, returning
     * `FinancialCyBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Wallet&act=envelopesCybList")
    Observable<FinancialCyBean> getFinancesData(@Field("oauth_token") String oauth_token,
                                                @Field("oauth_token_secret") String oauth_token_secret,
                                                @Field("type") int type,
                                                @Field("page") int page,
                                                @Field("pageRows") int pageRows
    );

    /**
     * Sends `type` and `time` as strings and `page` as an int. The reply is the `moneyres`
     * module's `CouponRecordBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Wallet&act=myCybDetails")
    Observable<CouponRecordBean> getFinancesDetails(@Field("oauth_token") String oauth_token,
                                                    @Field("oauth_token_secret") String oauth_token_secret,
                                                    @Field("type") String type,
                                                    @Field("time") String time,
                                                    @Field("page") int page
    );

    /**
     * Sends `order_id` and `plat` to `Cyb` `payCyb`. The reply is `OrderToGeneratePayBean`, the
     * payment step that matches the order beans from `getOrderToGenerate`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cyb&act=payCyb")
    Observable<OrderToGeneratePayBean> getMyFinancalPayUse(@Field("oauth_token") String oauth_token,
                                                           @Field("oauth_token_secret") String oauth_token_secret,
                                                           @Field("order_id") String order_id,
                                                           @Field("plat") String plat

    );

    /**
     * Sends one `bonus_code` to `Wallet` `cybUsePage`, returning `FinanceDetailsResp`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Wallet&act=cybUsePage")
    Observable<FinanceDetailsResp> getMyFinacialDetails(@Field("oauth_token") String oauth_token,
                                                        @Field("oauth_token_secret") String oauth_token_secret,
                                                        @Field("bonus_code") String bonus_code);

    /**
     * Sends a single `serial_number` and parses the reply into `PaySucesseBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Wallet&act=paySuccessInfo")
    Observable<PaySucesseBean> paySucesse(@Field("oauth_token") String oauth_token,
                                          @Field("oauth_token_secret") String oauth_token_secret,
                                          @Field("serial_number") String serial_number
    );

    /**
     * This and `getOpenVipTime` send the same token pair and `uid` to two `Vip` actions and parse
     * different beans.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Vip&act=GetPersonalVipDetail")
    Observable<PersonalVipDetail> getpersonalvipdetail(@Field("oauth_token") String oauth_token,
                                                       @Field("oauth_token_secret") String oauth_token_secret,
                                                       @Field("uid") String uid
    );

    /**
     * Posts to `Vip` `vipcallback`. The reply is `OpenVipTimeBean` from the `resp` package.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Vip&act=vipcallback")
    Observable<OpenVipTimeBean> getOpenVipTime(@Field("oauth_token") String oauth_token,
                                               @Field("oauth_token_secret") String oauth_token_secret,
                                               @Field("uid") String uid
    );


    /**
     * `money` is a boxed `Double`, sent via `Double.toString`. For example, 10 becomes "10.0",
     * 0.1+0.2 becomes "0.30000000000000004", and 12345678.0 becomes "1.2345678E7". A null `money`
     * omits the key. `bonus_id` and `charge_type` are primitive ints, so they always appear.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cyb&act=createUseCybOrder")
    Observable<OrderToGenerateBean> getOrderToGenerate(@Field("oauth_token") String oauth_token,
                                                       @Field("oauth_token_secret") String oauth_token_secret,
                                                       @Field("bonus_id") int bonus_id,
                                                       @Field("charge_type") int charge_type,
                                                       @Field("ppwd") String ppwd,
                                                       @Field("money") Double money,
                                                       @Field("remark") String remark);

    /**
     * Same action as `getOrderToGenerate` with every key except `ppwd`. The same `Double`
     * formatting rules apply to `money`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cyb&act=createUseCybOrder")
    Observable<OrderToGenerateBean> getOrderToGenerateWxOrAP(@Field("oauth_token") String oauth_token,
                                                             @Field("oauth_token_secret") String oauth_token_secret,
                                                             @Field("bonus_id") int bonus_id,
                                                             @Field("charge_type") int charge_type,
                                                             @Field("money") Double money,
                                                             @Field("remark") String remark);

    /**
     * Paged form of `Redenvelope` `CoverLibrary`. `getRedEnvElopeLibListDefault` sends the same
     * action with no `page` key, as does a call here with a null page.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Redenvelope&act=CoverLibrary")
    Observable<RedEnvelopeLibList> getRedEnvElopeLibList(@Field("oauth_token") String oauth_token,
                                                         @Field("oauth_token_secret") String oauth_token_secret,
                                                         @Field("page") String page);

    /**
     * Sends only the token pair, so any page choice is left to the server.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Redenvelope&act=CoverLibrary")
    Observable<RedEnvelopeLibList> getRedEnvElopeLibListDefault(@Field("oauth_token") String oauth_token,
                                                                @Field("oauth_token_secret") String oauth_token_secret);

    /**
     * Sends `custom_photo_id`, `default_id` and `sort`. `deleteRedEnvElopeCover` sends `sort` and
     * `default_id` in the opposite parameter order, so argument order matters at each call site.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Redenvelope&act=CustomRedCover")
    Observable<CustomredCover> customredcover(@Field("oauth_token") String oauth_token,
                                              @Field("oauth_token_secret") String oauth_token_secret,
                                              @Field("custom_photo_id") String custom_photo_id,
                                              @Field("default_id") String default_id,
                                              @Field("sort") String sort);

    /**
     * Parameters go `sort` then `default_id`, reversed from `customredcover`. Swapping the
     * arguments sends each value under the other key.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Redenvelope&act=DelRedCover")
    Observable<BaseResp> deleteRedEnvElopeCover(@Field("oauth_token") String oauth_token,
                                                @Field("oauth_token_secret") String oauth_token_secret,
                                                @Field("sort") String sort,
                                                @Field("default_id") String default_id);

    /**
     * Sends a `position` string and parses into `RedEnvelopeCoverList`, a different bean from the
     * cover library calls.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Redenvelope&act=RedEnvelopeCoverList")
    Observable<RedEnvelopeCoverList> getRedEnvElopeCoverList(@Field("oauth_token") String oauth_token,
                                                             @Field("oauth_token_secret") String oauth_token_secret,
                                                             @Field("position") String position);

    /**
     * `topAd` declaration with a string `type`, parsed into `AdvertiseRedEnveBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Ad&act=topAd")
    Observable<AdvertiseRedEnveBean> getRedEnvelopesAdvertisement(@Field("oauth_token") String oauth_token,
                                                                  @Field("oauth_token_secret") String oauth_token_secret,
                                                                  @Field("type") String type);

    /**
     * `topAd` declaration with `from_uid`, `bonus_code` and an int `type`, parsed into
     * `BonusRedEnvelopCoverBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Ad&act=topAd")
    Observable<BonusRedEnvelopCoverBean> getRedEnvelopCover(@Field("oauth_token") String oauth_token,
                                                            @Field("oauth_token_secret") String oauth_token_secret,
                                                            @Field("from_uid") String from_uid,
                                                            @Field("bonus_code") String bonus_code,
                                                            @Field("type") int type);

    /**
     * Sends `bonus_code`, `bonus_id` and `uid` to `Wallet` `myCouponDel`. A null for either id
     * drops that key while still sending the request.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Wallet&act=myCouponDel")
    Observable<BaseResp> deNotice(@Field("oauth_token") String oauth_token,
                                  @Field("oauth_token_secret") String oauth_token_secret,
                                  @Field("bonus_code") String bonus_code,
                                  @Field("bonus_id") String bonus_id,
                                  @Field("uid") String uid);

    /**
     * Sends only the token pair and `uid` to `Message` `denotice`. No message identifier is part
     * of the request.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Message&act=denotice")
    Observable<BaseResp> deleteAllNotice(@Field("oauth_token") String oauth_token,
                                         @Field("oauth_token_secret") String oauth_token_secret,
                                         @Field("uid") String uid);

    /**
     * Four `Cshop` broadcast actions share the `broadcast_id` key: save, list, status update and
     * delete. This save call also sends `broadcast_content` and `status`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cshop&act=shopBroaDcast")
    Observable<BaseResp> saveGuangBo(@Field("oauth_token") String oauth_token,
                                     @Field("oauth_token_secret") String oauth_token_secret,
                                     @Field("broadcast_id") String broadcast_id,
                                     @Field("broadcast_content") String broadcast_content,
                                     @Field("status") String status);

    /**
     * Sends only the token pair. Its `GuangBoList` reply is the source of the `broadcast_id`
     * values the other three calls take.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cshop&act=shopBroaDcastList")
    Observable<GuangBoList> listGuangBo(@Field("oauth_token") String oauth_token,
                                        @Field("oauth_token_secret") String oauth_token_secret);

    /**
     * Sends `broadcast_id` with a `status` string only, leaving content untouched in the request.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cshop&act=shopBroaDcastStatus")
    Observable<BaseResp> updateGuangBo(@Field("oauth_token") String oauth_token,
                                       @Field("oauth_token_secret") String oauth_token_secret,
                                       @Field("broadcast_id") String broadcast_id,
                                       @Field("status") String status);

    /**
     * Deletes by `broadcast_id` alone. The reply is the generic `BaseResp`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cshop&act=shopBroaDcastDel")
    Observable<BaseResp> deleteGuangBo(@Field("oauth_token") String oauth_token,
                                       @Field("oauth_token_secret") String oauth_token_secret,
                                       @Field("broadcast_id") String broadcast_id);

    /**
     * Reads with the same `label_ownership` key that `saveLabel` writes. Both return
     * `BaseRespStr`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cshop&act=shoplabelobtain")
    Observable<BaseRespStr> getLabelDefaultList(@Field("oauth_token") String oauth_token,
                                                @Field("oauth_token_secret") String oauth_token_secret,
                                                @Field("label_ownership") String label_ownership);

    /**
     * Sends only `uid` beyond the token pair to `Redenvelope` `EnvelopeCoverOpen`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Redenvelope&act=EnvelopeCoverOpen")
    Observable<BaseResp> envelopeCoverOpen(@Field("oauth_token") String oauth_token,
                                           @Field("oauth_token_secret") String oauth_token_secret,
                                           @Field("uid") String uid);

    /**
     * Sends `default_id`, `default_photo_id` and `status`, all as strings.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Redenvelope&act=CheckDefaultCover")
    Observable<BaseResp> checkDefaultCover(@Field("oauth_token") String oauth_token,
                                           @Field("oauth_token_secret") String oauth_token_secret,
                                           @Field("default_id") String default_id,
                                           @Field("default_photo_id") String default_photo_id,
                                           @Field("status") String status);

    /**
     * Posts to `Cyb` `receivablesOrder` with `charge_type` and `pay_from`, parsing a `WeChatBean`.
     * `receivablesOrder` below posts to a different action with the same user and money keys.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cyb&act=receivablesOrder")
    Observable<WeChatBean> payOrderFromWeChatIn(@Field("oauth_token") String oauth_token,
                                                @Field("oauth_token_secret") String oauth_token_secret,
                                                @Field("uid") String uid,
                                                @Field("payment_uid") String payment_uid,
                                                @Field("money") String money,
                                                @Field("charge_type") String charge_type,
                                                @Field("pay_from") String pay_from,
                                                @Field("remark") String remark);

    /**
     * The Java parameter `pay_type` is sent under the key `charge_type`. `payOrderCoins` uses the
     * same `Cyb` `payOrder` action with `ppwd` instead of `pay_from`, and parses a different bean.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cyb&act=payOrder")
    Observable<WeChatBean> payOrderFromWeChatOut(@Field("oauth_token") String oauth_token,
                                                 @Field("oauth_token_secret") String oauth_token_secret,
                                                 @Field("order_id") String order_id,
                                                 @Field("charge_type") String pay_type,
                                                 @Field("pay_from") String pay_from);

    /**
     * Three caller-chosen strings, `pay_type`, `source` and `pay_way`, sent to `Merchant`
     * `payCertificationFee`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Merchant&act=payCertificationFee")
    Observable<WeChatBean> payCertificationFee(@Field("oauth_token") String oauth_token,
                                               @Field("oauth_token_secret") String oauth_token_secret,
                                               @Field("pay_type") String pay_type,
                                               @Field("source") String source,
                                               @Field("pay_way") String pay_way
    );

    /**
     * Sends only `phone`, with no token pair, so it can be called before the user has a token.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Merchant&act=sendCode")
    Observable<GetSMSCodeBean> getsendCode(@Field("phone") String phone);

    /**
     * The annotation holds an absolute URL, so Retrofit ignores the base URL and sends this
     * request to WeChat's OAuth server. All four values, including the app `secret`, travel as
     * form fields in the POST body. The reply is parsed into `WxAccessCodeBean`.
     */
    @FormUrlEncoded
    @POST("https://api.weixin.qq.com/sns/oauth2/access_token?/")
    Observable<WxAccessCodeBean> getAccessCode(@Field("appid") String appid,
                                               @Field("secret") String secret,
                                               @Field("code") String code,
                                               @Field("grant_type") String grant_type);

    /**
     * Also addressed to WeChat by absolute URL, with `appid`, `grant_type` and `refresh_token` in
     * the body. The reply is parsed as `RefreshTokenBean`.
     */
    @FormUrlEncoded
    @POST("https://api.weixin.qq.com/sns/oauth2/refresh_token?/")
    Observable<RefreshTokenBean> getAccessToken(@Field("appid") String appid,
                                                @Field("grant_type") String grant_type,
                                                @Field("refresh_token") String refresh_token);

    /**
     * Forwards the third-party `type`, `type_uid`, `access_token` and `refresh_token` strings to
     * the app's own `Oauth` action. The reply is `ThirdDataBean`, the same bean `bindNewUser`
     * returns.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Oauth&act=get_other_login_info")
    Observable<ThirdDataBean> getThirdData(@Field("oauth_token") String oauth_token,
                                           @Field("oauth_token_secret") String oauth_token_secret,
                                           @Field("type") String type,
                                           @Field("type_uid") String type_uid,
                                           @Field("access_token") String access_token,
                                           @Field("refresh_token") String refresh_token);

    /**
     * Sends `type`, `type_uid` and `access_token` but no refresh token, unlike `getThirdData`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=User&act=bind_other")
    Observable<BaseResp> bindUser(@Field("oauth_token") String oauth_token,
                                  @Field("oauth_token_secret") String oauth_token_secret,
                                  @Field("type") String type,
                                  @Field("type_uid") String type_uid,
                                  @Field("access_token") String access_token
    );

    /**
     * Sends only the token pair. The reply is `UserBindBean`, not the `UserBindListBean` of
     * `getBindList`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=User&act=user_bind")
    Observable<UserBindBean> getUserBindInfo(@Field("oauth_token") String oauth_token,
                                             @Field("oauth_token_secret") String oauth_token_secret);

    /**
     * Combines new account fields (`uname`, `password`, `phone`, `other_avatar`) with the
     * third-party `type`, `type_uid` and `access_token`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Oauth&act=bind_new_user")
    Observable<ThirdDataBean> bindNewUser(@Field("oauth_token") String oauth_token,
                                          @Field("oauth_token_secret") String oauth_token_secret,
                                          @Field("uname") String uname,
                                          @Field("password") String password,
                                          @Field("type") String type,
                                          @Field("type_uid") String type_uid,
                                          @Field("access_token") String access_token,
                                          @Field("phone") String phone,
                                          @Field("other_avatar") String other_avatar);

    /**
     * Sends only a `type` to `User` `unbind`, with no third-party identifier.
     */
    @FormUrlEncoded
    @POST("api.php?mod=User&act=unbind")
    Observable<BaseResp> usernbind(@Field("oauth_token") String oauth_token,
                                   @Field("oauth_token_secret") String oauth_token_secret,
                                   @Field("type") String type);

    /**
     * Sends only the token pair. The reply supplies the `id` values the save, update and delete
     * rule calls use.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cshop&act=listrule")
    Observable<RuleList> listrule(@Field("oauth_token") String oauth_token,
                                  @Field("oauth_token_secret") String oauth_token_secret);

    /**
     * `default` is a Java keyword, so the parameter is named `defaultX` while the annotation still
     * sends the key `default`. The same applies in `updaterule`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cshop&act=saverule")
    Observable<BaseResp> saverule(@Field("oauth_token") String oauth_token,
                                  @Field("oauth_token_secret") String oauth_token_secret,
                                  @Field("id") String id,
                                  @Field("rule_text") String rule_text,
                                  @Field("explain") String explain,
                                  @Field("usage") String usage,
                                  @Field("introduction") String introduction,
                                  @Field("default") String defaultX
    );

    /**
     * Sends only the rule `id` with the token pair.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cshop&act=delrule")
    Observable<BaseResp> deleterule(@Field("oauth_token") String oauth_token,
                                    @Field("oauth_token_secret") String oauth_token_secret,
                                    @Field("id") String id
    );

    /**
     * Sends `id` and the `default` key only, without the text fields that `saverule` sends.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cshop&act=updaterule")
    Observable<BaseResp> updaterule(@Field("oauth_token") String oauth_token,
                                    @Field("oauth_token_secret") String oauth_token_secret,
                                    @Field("id") String id,
                                    @Field("default") String defaultX);

    /**
     * Pages `Message` `clockList` by int `page` for a `uid`, with no row count.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Message&act=clockList")
    Observable<ClockListBean> clockList(@Field("oauth_token") String oauth_token,
                                        @Field("oauth_token_secret") String oauth_token_secret,
                                        @Field("uid") String uid,
                                        @Field("page") int page);

    /**
     * Although named for a message, the request identifies its target only by `bonus_code`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Message&act=delclockList")
    Observable<BaseResp> deleteOneMessage(@Field("oauth_token") String oauth_token,
                                          @Field("oauth_token_secret") String oauth_token_secret,
                                          @Field("bonus_code") String bonus_code);

    /**
     * Sends a `bonus_code` and parses the reply into `CreateQRCodeBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Bonus&act=getBonusCode")
    Observable<CreateQRCodeBean> getBonusCode(@Field("oauth_token") String oauth_token,
                                              @Field("oauth_token_secret") String oauth_token_secret,
                                              @Field("bonus_code") String bonus_code);

    /**
     * One `type` string is the only key beyond the token pair.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cshop&act=UpdataUserAttri")
    Observable<BaseResp> updateUserAttribute(@Field("oauth_token") String oauth_token,
                                             @Field("oauth_token_secret") String oauth_token_secret,
                                             @Field("type") String type);

    /**
     * Sends `uid` with the token pair and parses into `CommonResp`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=User&act=cancellationUser")
    Observable<CommonResp> cancelLationUser(@Field("oauth_token") String oauth_token,
                                            @Field("oauth_token_secret") String oauth_token_secret,
                                            @Field("uid") String uid);

    /**
     * Sends free-text `content` and `uid`. The action and method names keep the triple "e" and
     * must match the server.
     */
    @FormUrlEncoded
    @POST("api.php?mod=System&act=sendFeeedback")
    Observable<BaseResp> sendFeeedback(@Field("oauth_token") String oauth_token,
                                       @Field("oauth_token_secret") String oauth_token_secret,
                                       @Field("content") String content,
                                       @Field("uid") String uid);

    /**
     * Pages `Lottery` `myPrizeList` with int `page` and `pageRows`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Lottery&act=myPrizeList")
    Observable<MyPrizeBean> getMyPrizeList(@Field("oauth_token") String oauth_token,
                                           @Field("oauth_token_secret") String oauth_token_secret,
                                           @Field("page") int page,
                                           @Field("pageRows") int pageRows);

    /**
     * The Java parameter `name` is sent under the key `consignee_name`. `gift_type` is a primitive
     * int, so it is always present, while null `phone` or `address` values drop their keys.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Lottery&act=receivePrize")
    Observable<PrizeDetailBean> receivePrize(@Field("oauth_token") String oauth_token,
                                             @Field("oauth_token_secret") String oauth_token_secret,
                                             @Field("code") String code,
                                             @Field("gift_type") int gift_type,
                                             @Field("phone") String phone,
                                             @Field("address") String address,
                                             @Field("consignee_name") String name);


    /**
     * Posts to `createQrcodeReceivablesOrder` with user, payer, `money` and `remark`, but without
     * the `charge_type` and `pay_from` keys that `payOrderFromWeChatIn` adds.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cyb&act=createQrcodeReceivablesOrder")
    Observable<ReceivablesOrderReturnBean> receivablesOrder(@Field("oauth_token") String oauth_token,
                                                            @Field("oauth_token_secret") String oauth_token_secret,
                                                            @Field("uid") String uid,
                                                            @Field("payment_uid") String payment_uid,
                                                            @Field("money") String money,
                                                            @Field("remark") String remark);

    /**
     * This and `createCouponQrcode` share `Qrcode` `createLianwoQrcode`. Here `type` is an int and
     * money fields are sent, and the reply is parsed as `QrcodeBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Qrcode&act=createLianwoQrcode")
    Observable<QrcodeBean> createLianwoQrcode(@Field("oauth_token") String oauth_token,
                                              @Field("oauth_token_secret") String oauth_token_secret,
                                              @Field("lianwo_qrcode_key") String lianwo_qrcode_key,
                                              @Field("type") int type,
                                              @Field("money") String money,
                                              @Field("remark") String remark,
                                              @Field("charge_type") String charge_type);

    /**
     * Same action with a string `type` and a `bonus_code` instead of money fields, parsed as
     * `CouponQrcodeResp`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Qrcode&act=createLianwoQrcode")
    Observable<CouponQrcodeResp> createCouponQrcode(@Field("oauth_token") String oauth_token,
                                                    @Field("oauth_token_secret") String oauth_token_secret,
                                                    @Field("lianwo_qrcode_key") String lianwo_qrcode_key,
                                                    @Field("type") String type,
                                                    @Field("bonus_code") String bonus_code);

    /**
     * This and `couponSign` send identical requests to `Qrcode` `userOrderInfo` and differ only in
     * the reply bean. The caller must choose the one matching what the key refers to.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Qrcode&act=userOrderInfo")
    Observable<UserOrderInfoBean> userOrderInfo(@Field("oauth_token") String oauth_token,
                                                @Field("oauth_token_secret") String oauth_token_secret,
                                                @Field("info_key") String info_key,
                                                @Field("lianwo_qrcode_key") String lianwo_qrcode_key);

    /**
     * Same request as `userOrderInfo`, parsed as `CouponSignReturnBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Qrcode&act=userOrderInfo")
    Observable<CouponSignReturnBean> couponSign(@Field("oauth_token") String oauth_token,
                                                @Field("oauth_token_secret") String oauth_token_secret,
                                                @Field("info_key") String info_key,
                                                @Field("lianwo_qrcode_key") String lianwo_qrcode_key);

    /**
     * Sends `type`, `amount`, `account` and `password` as strings to `ApplicationUbank`
     * `applyTransfer`. The amount's format is the caller's.
     */
    @FormUrlEncoded
    @POST("api.php?mod=ApplicationUbank&act=applyTransfer")
    Observable<WithDrawBean> withDrawData(@Field("oauth_token") String oauth_token,
                                          @Field("oauth_token_secret") String oauth_token_secret,
                                          @Field("type") String type,
                                          @Field("amount") String amount,
                                          @Field("account") String account,
                                          @Field("password") String password);


    /**
     * Sends `uid` and `coupon_num` to `Coupon` `rechargeCoupon`, returning `CommonResp`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Coupon&act=rechargeCoupon")
    Observable<CommonResp> rechargeCoupon(@Field("oauth_token") String oauth_token,
                                          @Field("oauth_token_secret") String oauth_token_secret,
                                          @Field("uid") String uid,
                                          @Field("coupon_num") String coupon_num);

    /**
     * Posts to `Cyb` `createCharge` with `charge_type`, `money` and `paw`. `weChatPay` posts to
     * the `Ubank` action of the same name without `paw`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cyb&act=createCharge")
    Observable<WeChatBean> creatChargePay(@Field("oauth_token") String oauth_token,
                                          @Field("oauth_token_secret") String oauth_token_secret,
                                          @Field("charge_type") String charge_type,
                                          @Field("money") String money,
                                          @Field("paw") String paw);

    /**
     * Pages `Cyb` `supportMerchantBonusList` for a merchant `mid`, with int `page` and `pageRows`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cyb&act=supportMerchantBonusList")
    Observable<MerchantBonusListBean> supportMerchantBonusList(
            @Field("oauth_token") String oauth_token,
            @Field("oauth_token_secret") String oauth_token_secret,
            @Field("mid") String mid,
            @Field("page") int page,
            @Field("pageRows") int pageRows
    );

    /**
     * Sends `marketing_img`, `shop_name` and `shop_url` as strings. The image is a string value,
     * not a file part.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Merchant&act=saveMarketingData")
    Observable<CommonResp> saveMarketingData(@Field("oauth_token") String oauth_token,
                                             @Field("oauth_token_secret") String oauth_token_secret,
                                             @Field("marketing_img") String marketing_img,
                                             @Field("shop_name") String shop_name,
                                             @Field("shop_url") String shop_url);

    /**
     * Sends only the token pair. The reply holds what `saveMarketingData` stores.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Merchant&act=getMarketingData")
    Observable<GetMarketingDataReturnBean> getMarketingData(@Field("oauth_token") String oauth_token,
                                                            @Field("oauth_token_secret") String oauth_token_secret);

    /**
     * Sends only the token pair to `Merchant` `applyPaymentAuth`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Merchant&act=applyPaymentAuth")
    Observable<CommonResp> applyPaymentAuth(@Field("oauth_token") String oauth_token,
                                            @Field("oauth_token_secret") String oauth_token_secret);

    @GET("api.php?mod=User&act=editUserinfo")
    Observable<UserInfoBean> getUserInfoData(@Query("oauth_token") String oauth_token,
                                             @Query("oauth_token_secret") String oauth_token_secret);


    /**
     * POST counterpart to the `getUserInfoData` GET on the same `editUserinfo` action. It sends
     * seven profile strings, and null ones are left out.
     */
    @FormUrlEncoded
    @POST("api.php?mod=User&act=editUserinfo")
    Observable<BaseResp> putUserInfoData(@Field("oauth_token") String oauth_token,
                                         @Field("oauth_token_secret") String oauth_token_secret,
                                         @Field("username") String username,
                                         @Field("lianwonumber") String lianwonumber,
                                         @Field("intro") String intro,
                                         @Field("birthday") String birthday,
                                         @Field("email") String email,
                                         @Field("sex") String sex,
                                         @Field("location") String location);

    /**
     * Sends only the token pair. No image part is attached, unlike `uploadFile`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=User&act=upload_avatar")
    Observable<BaseResp> putAvatarInfo(@Field("oauth_token") String oauth_token,
                                       @Field("oauth_token_secret") String oauth_token_secret);

    /**
     * Same `Cyb` `payOrder` action as `payOrderFromWeChatOut`, but this one sends `ppwd` and no
     * `pay_from`. The reply is parsed as `PayOrderCoinsReturnBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Cyb&act=payOrder")
    Observable<PayOrderCoinsReturnBean> payOrderCoins(@Field("oauth_token") String oauth_token,
                                                      @Field("oauth_token_secret") String oauth_token_secret,
                                                      @Field("order_id") String order_id,
                                                      @Field("charge_type") String charge_type,
                                                      @Field("ppwd") String ppwd);

    /**
     * Sends only `mail` and `type`, with no token pair, to `Ad` `putmail`. The reply is parsed
     * into `VerifyCodeBean`.
     */
    @FormUrlEncoded
    @POST("api.php?mod=Ad&act=putmail")
    Observable<VerifyCodeBean> putEmail(@Field("mail") String mail,
                                        @Field("type") String type);
}
