/*
 * Holds the string constants the app uses to reach its server and web pages. Most are relative
 * query paths: PREFIX followed by a mod and act pair, for example "api.php?mod=Wallet&act=index".
 * A few document pages are built from the host returned by LianwoConfig.getHost(). A few WeChat
 * endpoints are full URLs that use neither. Several names share the same value, so callers may use
 * any of them. The class holds only static final fields, which are set once and shared by every
 * caller.
 */
package com.teldevo.kuaitao.api;

public class UrlConstant {

    /**
     * PREFIX is a compile-time constant, so each PREFIX + "..." field below is a constant
     * expression. Its joined value is copied into calling classes when they compile, so a change
     * here reaches callers only after they are recompiled. For example, PREFIX +
     * "mod=Public&act=getAppIndexAds" becomes "api.php?mod=Public&act=getAppIndexAds".
     */
    public static final String PREFIX = "api.php?";

    /**
     * Unlike PREFIX, this is a method call and not a compile-time constant. getHost() runs once,
     * during class initialization, and its result is stored. If the value it returns differs later
     * at runtime, this field and the page fields below still hold the first value.
     */
    public static final String BASE_API = LianwoConfig.getHost();

    /**
     * Each document page is the host followed by a fixed path under /dochtml/. For a host value H,
     * this field is H + "/dochtml/user_agreement.html". As with BASE_API, the host is read only
     * once, when the class loads.
     */
    public static final String USER_AGREEMENT_H5 = LianwoConfig.getHost() + "/dochtml/user_agreement.html";
    public static final String PRIVACY_H5 = LianwoConfig.getHost() + "/dochtml/privacy_policy.html";
    public static final String RED_PACKAGE_AGREEMENT = LianwoConfig.getHost() + "/dochtml/bonus_agreement.html";
    public static final String PAY_AUTH_AGREEMENT = LianwoConfig.getHost() + "/dochtml/Payment_agreement.html";
    public static final String  COMPANY_AGREEMENT = LianwoConfig.getHost() + "/dochtml/company_agreement.html";
    public static final String  SELLER_AGREEMENT = LianwoConfig.getHost() + "/dochtml/seller_agreement.html";
    //首页轮播图片
    public static final String GETAPPINDEXADS = PREFIX + "mod=Public&act=getAppIndexAds";
    //数字钱包
    public static final String MYFINANCES = PREFIX + "mod=Wallet&act=myCyb";
    /**
     * Holds the same string as FINANCEUSEINFO further down. Both end in act=details_cyb under the
     * Wallet module.
     */
    public static final String MYFINANCALUSEOFSUBSIDIARY = PREFIX + "mod=Wallet&act=details_cyb";
    //支付验证码接口
    public static final String VERIFYCODE = PREFIX + "mod=Bonus&act=verifyCode";
    //数字货币使用页面
    public static final String MYFINANCESDETA = PREFIX + "mod=Wallet&act=cybUsePage";
    //转账详情
    public static final String TRANSFERDETAILS = PREFIX + "mod=Wallet&act=transferDetails";
    //编辑用户信息
    public static final String USERINFO = PREFIX + "mod=User&act=editUserinfo";
    //保存用户信息
    public static final String SAVEUSERINFO = PREFIX + "mod=User&act=save_user_info";
    //用户订单信息
    public static final String USERORDERINFO = PREFIX + "mod=Qrcode&act=userOrderInfo";
    //用户订单信息
    public static final String USER_ORDER_INFO = PREFIX + "mod=Qrcode&act=userOrderInfo";
    //首页banner接口
    public static final String AUTH_BANNER_LIST = PREFIX + "mod=Ad&act=topAd";
    //广告详情列表
    public static final String BANNERDETA = PREFIX + "mod=Ad&act=topAd";
    //请求发送邮箱验证链接
    public static final String MAILVERIFY = PREFIX + "mod=Oauth&act=mailVerifys";
    //向邮箱发送验证连接
    public static final String PUTMAIL = PREFIX + "mod=Ad&act=putmail";
    //VIP回调
    public static final String OPENVIPTIME = PREFIX + "mod=Vip&act=vipcallback";
    //申请转账
    public static final String WITHDRAW = PREFIX + "mod=ApplicationUbank&act=applyTransfer";
    //用户绑定账号列表
    public static final String USERACCOUNT = PREFIX + "mod=ApplicationUbank&act=getBindList";

    /**
     * Upload action under the Bonus module. It is distinct from the general uploadFile action in
     * the Public module held by UPLOADFILE.
     */
    public static final String CYBUSEINFOUPLOADIMG = PREFIX + "mod=Bonus&act=cybUseInfoUploadImg";
    //规则列表
    public static final String LISTRULE = PREFIX + "mod=Cshop&act=listrule";
    //小店广播
    public static final String ADDEDIT_GUANGBO = PREFIX + "mod=Cshop&act=shopBroaDcast";
    //删除广播
    public static final String DELETE_GUANGBO = PREFIX + "mod=Cshop&act=shopBroaDcastDel";
    //修改广播状态
    public static final String UPDATE_GUANGBO = PREFIX + "mod=Cshop&act=shopBroaDcastStatus";
    //广播列表
    public static final String LIST_GUANGBO = PREFIX + "mod=Cshop&act=shopBroaDcastList";
    //保存小店信息
    public static final String SAVECSHOP = PREFIX + "mod=Cshop&act=SaveCshop";
    //用户编辑信息
    public static final String UPDATAUSERATTRI = PREFIX + "mod=Cshop&act=UpdataUserAttri";
    //上传文件
    public static final String UPLOADFILE = PREFIX + "mod=Public&act=uploadFile";
    /**
     * Same value as UPLOADFILE just above. Both names resolve to the Public module's uploadFile
     * action.
     */
    public static final String UPLOAD_FILE = PREFIX + "mod=Public&act=uploadFile";
    //搜索
    public static final String GETSEARCH = PREFIX + "mod=Search&act=getSearch";
    //底部商家推荐列表接口
    public static final String GETBOTTOMSEARCH = PREFIX + "mod=Search&act=getBottomSearch";
    //热门搜索
    public static final String GETHOTSEARCH = PREFIX + "mod=Search&act=getHotSearch";
    //搜索关键字列表接口
    public static final String GETWORDSEARCH = PREFIX + "mod=Search&act=getWordSearch";
    //修改规则
    public static final String UPDATERULE = PREFIX + "mod=Cshop&act=updaterule";
    //保存规则
    public static final String SAVERULE = PREFIX + "mod=Cshop&act=saverule";
    /**
     * Pairs with UPDATERULE and SAVERULE in the Cshop module. The act value here is delrule.
     */
    public static final String DELETERULE = PREFIX + "mod=Cshop&act=delrule";
    //获取某一小店信息
    public static final String GETCSHOP = PREFIX + "mod=Cshop&act=GetCshop";
    //查询商铺
    public static final String GETSHOPSEARCH = PREFIX + "mod=Search&act=getMerchant";
    //今日收益
    public static final String TODAYINCOM = PREFIX + "mod=Wallet&act=earningsToday";
    //短信分享
    public static final String SMS_SHARE = PREFIX + "mod=Message&act=smsNotice";
    //首页充值数字币
    public static final String CREATECHARGE = PREFIX + "mod=Cyb&act=createCharge";
    /**
     * Same string as PUTAVATAR further down. UPLOADUSERCOVER holds a different upload action,
     * register_upload_avatar under the Oauth module.
     */
    public static final String UPLOAD_AVATAR = PREFIX + "mod=User&act=upload_avatar";
    //首页解绑用户
    public static final String UNBIND = PREFIX + "mod=User&act=unbind";

    //周边列表
    public static final String ZHOUBIAN_LIST = PREFIX + "mod=Share&act=periphery";
    //周边标题列表
    public static final String ZHOUBIAN_TITLE_LIST = PREFIX + "mod=Share&act=industry";
    //周边详情接口
    public static final String ZHOUBIAN_DETAIL = PREFIX + "mod=Share&act=imageTextDetaLis";

    /**
     * Uses the User module with act=uploadUserCover. UPLOADUSERCOVER has a similar name but points
     * at the Oauth module's register_upload_avatar, so the two are not interchangeable.
     */
    public static final String UPLOAD_USER_COVER = PREFIX + "mod=User&act=uploadUserCover";
    //红包钱包余额
    public static final String ACCOUNTBALANCE = PREFIX + "mod=Wallet&act=index";
    /**
     * Equal to ACCOUNTBALANCE above: both give "api.php?mod=Wallet&act=index".
     */
    public static final String WALLET = PREFIX + "mod=Wallet&act=index";

    //添加地址
    public static final String ADDADDRESS = PREFIX + "&mod=Address&act=addAddress";
    //设置默认封面
    public static final String CHECKDEFAULTCOVER = PREFIX + "mod=Redenvelope&act=CheckDefaultCover";
    //红包封面-我的红包封面列表
    public static final String REDENVELOPECOVERLIST = PREFIX + "mod=Redenvelope&act=RedEnvelopeCoverList";
    //红包封面-红包封面库列表
    public static final String REDENVELOPELIBLIST = PREFIX + "mod=Redenvelope&act=CoverLibrary";
    //红包封面-删除封面
    public static final String DELETEREDENVELOPECOVER = PREFIX + "mod=Redenvelope&act=DelRedCover";
    //列表地址
    public static final String GETLISTADDRESS = PREFIX + "mod=Address&act=listAddress";
    public static final String DELETEADDRESS = PREFIX + "&mod=Address&act=deleteAddress";
    public static final String EDITADDRESS = PREFIX + "&mod=Address&act=editAddress";
    //数字货币支付
    public static final String MYFINANCALPAYUSE = PREFIX + "mod=Cyb&act=payCyb";
    //添加用户抢到的红包
    public static final String GETCASHBONUS = PREFIX + "mod=Bonus&act=getCashBonus";
    //创建红包
    public static final String CREATEBONUSEVENT = PREFIX + "mod=Bonus&act=createBonusEvent";
    //数字货币红包对赠列表
    public static final String SUPPORTMERCHANTBONUSLIST = PREFIX + "mod=Cyb&act=supportMerchantBonusList";
    //设置用户账号
    public static final String SETUSERACCOUNT = PREFIX + "mod=ApplicationUbank&act=setUserAccount";
    //红包详细
    public static final String GETBONUSDETAIL = PREFIX + "mod=Wallet&act=getBonusDetail";
    /**
     * Both this and GETBONUSDETAIL use act=getBonusDetail. This one targets the Bonus module and
     * GETBONUSDETAIL targets Wallet, so the field a caller picks decides which module handles the
     * request.
     */
    public static final String BOUNUSDETAIL = PREFIX + "mod=Bonus&act=getBonusDetail";
    /**
     * User module with act=user_bind. BIND_USER uses act=bind_other in the same module, and
     * BIND_NEW_USER uses the Oauth module, so the three bind paths are all different.
     */
    public static final String USER_BIND = PREFIX + "mod=User&act=user_bind";
    public static final String CHARGESUCCESS = PREFIX + "mod=Wallet&act=paySuccessInfo";
    /**
     * Same value as USERACCOUNT: the ApplicationUbank module's getBindList action.
     */
    public static final String GETBINDLIST = PREFIX + "mod=ApplicationUbank&act=getBindList";
    /**
     * Oauth module signIn. SIGN_IN further down uses the same act name under the Coupon module, so
     * the two strings differ only in their mod value.
     */
    public static final String SIGNIN = PREFIX + "mod=Oauth&act=signIn";
    //获取全部地区
    public static final String GETAREAALL = PREFIX + "mod=Public&act=getAreaAll";
    /**
     * A Cyb module action, like MYFINANCALPAYUSE and ORDERTOGENERATE. RECEIVABLES_ORDER, further
     * down, uses a different act: createQrcodeReceivablesOrder.
     */
    public static final String CREATEQRCODEUSECYBORDER = PREFIX + "mod=Cyb&act=createQrcodeUseCybOrder";
    /**
     * Wallet module with act=bill. GETMYBILL uses the same module but act=BillFlow, so the two
     * give different strings.
     */
    public static final String MYBILL = PREFIX + "mod=Wallet&act=bill";
    //我的账单详情
    public static final String MYBILLDETAIL = PREFIX + "mod=Message&act=getMessageInfo";
    //用户修改密码接口
    public static final String UPDATEUSERPWD = PREFIX + "mod=Oauth&act=updateUserPwd";
    //用户通知（钟表）信息列表接口
    public static final String CLOCKLIST = PREFIX + "mod=Message&act=clockList";
    //删除单条通知
    public static final String DELETEONEMESSAGE = PREFIX + "mod=Message&act=delclockList";
    //删除全部消息
    public static final String DELETEALLNOTICE = PREFIX + "mod=Message&act=denotice";
    //下单领券生成订单页面
    public static final String ORDERTOGENERATE = PREFIX + "mod=Cyb&act=createUseCybOrder";
    //绑定新用户
    public static final String BIND_NEW_USER = PREFIX + "mod=Oauth&act=bind_new_user";
    //首页第三方接口获取用户token访问地址
    public static final String MAINWX_ACCESS_CODE = "https://api.weixin.qq.com/sns/oauth2/access_token?/";
    //微信刷新  Access_Token 有效期。
    public static final String WX_REFRESH_TOKEN = "https://api.weixin.qq.com/sns/oauth2/refresh_token?/";
    //首页微信获取用户个人资料
    public static final String WX_PERSONAL_DATA = "https://api.weixin.qq.com/sns/userinfo?";
    //获取第三方登录信息
    public static final String THIRD_PARTY_DATA = PREFIX + "mod=Oauth&act=get_other_login_info";

    //首页红包列表
    public static final String GETINDEXBONUSLIST = PREFIX + "mod=Bonus&act=getIndexBonusList";
    //领取红包记录
    public static final String USERBOUNSLIST = PREFIX + "mod=Bonus&act=userBounsList";
    //验证码类型-找回密码
    public static final String VERIFY_CODE_TYPE_RETRIEVE_PASSWORD_STRING = "forgot_password";
    //获取红包码
    public static final String GETBONUSCODE = PREFIX + "mod=Bonus&act=getBonusCode";
    //app用户登录授权接口
    public static final String APP_USER_LOGIN = PREFIX + "mod=Oauth&act=authorize";
    /**
     * User module with act=bind_other. It differs from USER_BIND (act=user_bind) and from
     * BIND_NEW_USER (Oauth module).
     */
    public static final String BIND_USER = PREFIX + "mod=User&act=bind_other";
    //验证(手机号与邮箱)
    public static final String CHECK_PHONE_OR_EMAIL = PREFIX + "mod=Oauth&act=checkPhoneOrEmail";

    //反馈
    public static final String SENDFEEEDBACK = PREFIX + "mod=System&act=sendFeeedback";
    //版本更新
    public static final String VERSION = PREFIX + "mod=Edition&act=VersionControlForAndroid";
    //删除我的优惠券
    public static final String DENOTICE = PREFIX + "mod=Wallet&act=myCouponDel";
    //退出登录
    public static final String LOGOUT = PREFIX + "mod=Oauth&act=logout";

    //修改支付密码
    public static final String UPDATEPAYPWD = PREFIX + "mod=Bonus&act=updatePayPwd";
    //设置交易密码
    public static final String CONFIGMYPPWD = PREFIX + "mod=Bonus&act=configMyppwd";
    public static final String MYFINANCESDETAILS = PREFIX + "mod=Wallet&act=myCybDetails";
    public static final String MYPRIZELIST = PREFIX + "mod=Lottery&act=myPrizeList";
    public static final String RECEIVEPRIZE = PREFIX + "mod=Lottery&act=receivePrize";
    public static final String FINANCES = PREFIX + "mod=Wallet&act=envelopesCybList";
    /**
     * Equal to MYFINANCALUSEOFSUBSIDIARY near the top; both end in mod=Wallet&act=details_cyb.
     */
    public static final String FINANCEUSEINFO = PREFIX + "mod=Wallet&act=details_cyb";
    public static final String GETPERSONALVIPDETAIL = PREFIX + "mod=Vip&act=GetPersonalVipDetail";
    public static final String CREATWCHARGE = PREFIX + "mod=Vip&act=payvip";
    /**
     * Equal to CREATE_COUPON_QR_CODE further down; both resolve to the Qrcode module's
     * createLianwoQrcode action.
     */
    public static final String CREATELIANWOQRCODE = PREFIX + "mod=Qrcode&act=createLianwoQrcode";
    //签到
    public static final String SIGN_IN = PREFIX + "mod=Coupon&act=signIn";
    /**
     * Same value as UPLOAD_AVATAR: the User module's upload_avatar action.
     */
    public static final String PUTAVATAR = PREFIX + "mod=User&act=upload_avatar";
    //充值页面
    public static final String GETCHARGECYB = PREFIX + "mod=Cyb&act=get_chargeCyb";
    /**
     * Ubank module counterpart of GETCHARGECYB above, which uses the Cyb module with
     * act=get_chargeCyb.
     */
    public static final String GETCHARGEUBANK = PREFIX + "mod=Ubank&act=get_chargeUbank";
    /**
     * Ubank module createCharge. CREATECHARGE near the top has the same act under the Cyb module,
     * so the mod value alone tells them apart.
     */
    public static final String UNBANKCHARGE = PREFIX + "mod=Ubank&act=createCharge";
    //注册上传头像
    public static final String UPLOADUSERCOVER = PREFIX + "mod=Oauth&act=register_upload_avatar";
    //用户信息
    public static final String USER = PREFIX + "mod=User&act=show";
    //关注
    public static final String FOLLOW = PREFIX + "mod=User&act=follow";
    //取消关注
    public static final String UNFOLLOW = PREFIX + "mod=User&act=unfollow";
    //自定义红包封面
    public static final String CUSTOMREDCOVER = PREFIX + "mod=Redenvelope&act=CustomRedCover";
    /**
     * Bonus module getBonusData. GETDISCOVERDATA, in the same module, uses act=getDiscoverData
     * instead.
     */
    public static final String GETBONUSDATA = PREFIX + "mod=Bonus&act=getBonusData";
    public static final String GLOBALDATA = PREFIX + "mod=Bonus&act=globalData";
    //发现列表
    public static final String GETDISCOVERLIST = PREFIX + "mod=Bonus&act=getDiscoverList";
    //发现列表获取红包详情
    public static final String GETDISCOVERDATA = PREFIX + "mod=Bonus&act=getDiscoverData";
    //创建兑换口令
    public static final String CREATE_KOULIN = PREFIX + "mod=Share&act=geneRatePassWord";

    //分享回调
    public static final String SHARE_AFTER = PREFIX + "mod=Share&act=shareCallback";
    //口令解析
    public static final String DECODE_KOULIN = PREFIX + "mod=Share&act=DecryptPassWord";

    //分享前置接口
    public static final String SHARE_BEFORE = PREFIX + "mod=Share&act=getShare";
    //分享信息
    public static final String SHARE_GETRICE = PREFIX + "mod=Share&act=getshareprice";

    /**
     * A Redenvelope module action, alongside CHECKDEFAULTCOVER, CUSTOMREDCOVER and the cover list
     * paths above.
     */
    public static final String ENVELOPECOVEROPEN = PREFIX + "mod=Redenvelope&act=EnvelopeCoverOpen";

    /**
     * Same string as CREATELIANWOQRCODE; either name builds
     * "api.php?mod=Qrcode&act=createLianwoQrcode".
     */
    public static final String CREATE_COUPON_QR_CODE = PREFIX + "mod=Qrcode&act=createLianwoQrcode";
    public static final String GETMYBILL = PREFIX + "mod=Wallet&act=BillFlow";
    /**
     * User module with act=cancellationUser, built from PREFIX like the other User paths.
     */
    public static final String CANCEL_LATION_USER = PREFIX + "mod=User&act=cancellationUser";

    //凭证码校验
    public static final String AUTH_VERIFYCODE = PREFIX + "mod=Merchant&act=verifyCode";
    //付款授权
    public static final String APPLY_PAYMENT_AUTH = PREFIX + "mod=Merchant&act=applyPaymentAuth";
    //发送手机验证码
    public static final String GET_SMS_CODE = PREFIX + "mod=Merchant&act=sendCode";
    //支付认证费
    public static final String PAY_CERTIFICATION_FEE = PREFIX + "mod=Merchant&act=payCertificationFee";
    //获取认证状态
    public static final String GET_AUTH_STATUS = PREFIX + "mod=Merchant&act=getAuthStatus";
    //保存认证资料
    public static final String SAVE_AUTH_INFO = PREFIX + "mod=Merchant&act=saveCert";

    //验证码类型-注册
    public static final String VERIFY_CODE_TYPE_REGISTER_STRING = "register";
    //验证码类型-忘记支付密码
    public static final String VERIFY_CODE_TYPE_RETRIEVE_PLAY_PASSWORD_STRING = "forgot_pay_password";
    //通讯录导入，查找好友
    public static final String UPLOAD_CONTACT = PREFIX + "mod=FindPeople&act=search_by_tel";

    //验证手机号
    public static final String VERIFY_PHONE_VALID = PREFIX + "mod=Bonus&act=verifyPhone";
    /**
     * Not a server path or URL. It is a dotted name that is never joined with PREFIX or the host.
     */
    public static final String NOTIFY_DATA_CHANGE = "android.net.lianwo.NOTIFY_DATA_CHANGE";
    //获取充值兑换券信息
    public static final String GET_COUPON_CONVERSION_INFO = "api.php?mod=Coupon&act=getCouponConversionInfo";
    //交易记录
    public static final String GET_COUPON_CONVERSION_RECORD = "api.php?mod=Coupon&act=getCouponConversionRecord";
    //充值兑换券
    public static final String RECHARGE_COUPON = "api.php?mod=Coupon&act=rechargeCoupon";

    //获取核销金额
    public static final String GET_IDENTIFY_PAY_MONEY = "api.php?mod=Merchant&act=getPayMoney";
    //收取payment
    public static final String PAY_ORDER_IN = "api.php?mod=Cyb&act=receivablesOrder";
    //支付payment
    public static final String PAY_ORDER_OUT = "api.php?mod=Cyb&act=payOrder";
    //获取未读消息
    public static final String GET_UNREAD_MESSAGE = "api.php?mod=Message&act=getUnreadMessage";
    /**
     * This path, like each one from GET_COUPON_CONVERSION_INFO on, spells "api.php?" as a literal
     * instead of using PREFIX. The values match what PREFIX would produce today, but they would
     * not follow a later change to PREFIX.
     */
    public static final String RECEIVABLES_ORDER = "api.php?mod=Cyb&act=createQrcodeReceivablesOrder";

    /**
     * Same value as MYBILLDETAIL: the Message module's getMessageInfo action.
     */
    public static final String GET_MESSAGE_INFO = "api.php?mod=Message&act=getMessageInfo";

    /**
     * Coupon module getRecharge, written with the literal prefix like its neighbours.
     */
    public static final String GET_RECHARGE = "api.php?mod=Coupon&act=getRecharge";
    //获取营销设置
    public static final String GET_MARKETING_DATA = "api.php?mod=Merchant&act=getMarketingData";
    //保存营销设置
    public static final String SAVE_MARKETING_DATA = "api.php?mod=Merchant&act=saveMarketingData";
    /**
     * Same topAd action as AUTH_BANNER_LIST and BANNERDETA. Those two are built from PREFIX, but
     * all three strings are equal: "api.php?mod=Ad&act=topAd".
     */
    public static final String GET_RED_ENVELOPES_ADVERTISE = "api.php?mod=Ad&act=topAd";
    //获取订单数据
    public static final String GET_ORDER_DATA = "api.php?mod=Cyb&act=getOrderData";
    //发布现金红包/优惠券
    public static final String SEND_CASH_BONUS_OR_COUPON = "api.php?mod=Bonus&act=sendCashBonusOrCoupon";
    //行业分类列表
    public static final String INDUSTRY_CATELIST = "api.php?mod=Merchant&act=getIndustryCateList";
    //现金红包
    public static final String SENDCASHBONUS = "api.php?mod=Bonus&act=sendCashBonus";
    //红包活动列表
    public static final String GETBONUSEVENTLIST = "api.php?mod=Bonus&act=getBonusEventList";
    //红包活动数据
    public static final String GETBONUSEVENTDATA = "api.php?mod=Bonus&act=getBonusEventData";
    //获取标签列表
    public static final String LIST_SHOP_AND_COLOR_LABEL = "api.php?mod=Cshop&act=shoplabelobtain";
    //保存标签列表
    public static final String SAVE_SHOP_OR_COLOR_LABEL = "api.php?mod=Cshop&act=shoplabel";

}
