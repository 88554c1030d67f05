/*
 * Collects the addresses of the remote endpoints the app calls, as strings built by joining a
 * per-service base address with a path. Top-level constants hold the base addresses and a few
 * standalone pages. Nested static classes group the full endpoint strings by service area, such as
 * user centre, gateway mall, orders, payment, property, assets, marketing and smart hardware. Each
 * string is built once, when its class is initialized, so reading a field just returns that text.
 * The static methods return literals or, in returnWyUrl, append the current user's details taken
 * from BaseApplication; the wy group also reads its host from BaseApplication on first use.
 */
package com.dd2007.app.aijiawuye.okhttp3;

import android.net.Uri;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;

/**
 * Has only static members, and nothing here creates an instance. Most base constants end in a
 * slash, so the paths joined to them start without one; keep that pairing when adding an endpoint,
 * or the joined text loses or doubles the separator.
 */
public class UrlStore {

    //小程序
    public static final String MAP_URL = "http://shop.platform.example/";

    /**
     * A complete page address used as it stands; it is not joined to any base constant.
     */
    public static final String XIEYI_IP = "https://test.platform.example/registAgreement.html";//用户协议

    public static final String EVALUATE_BASE_PATH = MAP_URL + "evaluate/";//评论
    public static final String ORDER_BASE_PATH = MAP_URL + "order/";//订单
    /**
     * Read through shop.basePath rather than directly by the shop class.
     */
    public static final String SHOP_BASE_PATH = MAP_URL + "shop/"; //店铺
    /**
     * Base for the user folder of the shop host; only checkPwdable, chooseCommunity and
     * saveVisitor point at that folder, and they spell their addresses out in full.
     */
    public static final String USER_BASE_PATH = MAP_URL + "user/"; //用户
    public static final String ASSET_BASE_PATH = MAP_URL + "asset/"; //资产
    /**
     * A separate host that does not derive from MAP_URL; its path already ends in "iotplat/", so
     * the Iot entry repeats that segment after it.
     */
    public static final String IOT_BASE_PATH = "http://iot.platform.example/iotplat/";
    /**
     * Exposed again as operator.basePath, with no path appended.
     */
    public static final String OPERATOR_BASE_PATH = MAP_URL + "operator/";
    /**
     * Prefix for the regula class; several of its paths start with another "regula/" segment.
     */
    public static final String REGULA_BASE_PATH = MAP_URL + "regula/";

    /**
     * Prefix for the marketing class; note the folder name and the first path segment can repeat,
     * as in ".../marketing/marketing/app/queryCoupon.dd".
     */
    public static final String MARKETING_BASE_PATH = MAP_URL + "marketing/";

    //中台相关地址
    public static final String COS_BASE_PATH = "https://gateway.platform.example/";
    //支付
    public static final String PAY_BASE_PATH = "https://pay.platform.example/";


    public static final String COS_SYSTEM_BASE_PATH = COS_BASE_PATH + "system/";   //系统基本信息
    /**
     * Used by the Cos class for cart, checkout, order list and refund calls.
     */
    public static final String COS_ORDER_BASE_PATH = COS_BASE_PATH + "order/";   //订单服务
    /**
     * Used by Cos for shop icon lists and shop detail.
     */
    public static final String COS_SHOP_BASE_PATH = COS_BASE_PATH + "shop/";   //店铺服务
    /**
     * Search and item-detail paths in Cos are appended to this.
     */
    public static final String COS_ITEMSELECT_BASE_PATH = COS_BASE_PATH + "itemselect/";   //商品搜索查询
    /**
     * Also reached as COS_BASE_PATH + "auth/" in UserCenter; both spellings produce the same text.
     */
    public final static String COS_AUTH_BASE_PATH = COS_BASE_PATH + "auth/";   //鉴权接口
    /**
     * Item groups and the timed-sale paths in Market use this base.
     */
    public final static String COS_ITEMS_BASE_PATH = COS_BASE_PATH + "items/";   //商品服务
    /**
     * Shared by Cos for group-buy checks and coupons and by Market for coupons, points and
     * promotion items.
     */
    public final static String COS_MARKET_BASE_PATH = COS_BASE_PATH + "market/";   //营销推广
    /**
     * The folder name differs from the field name; queryAppadPicture in Adbasicset is joined to
     * it.
     */
    public final static String COS_AD_BASE_PATH = COS_BASE_PATH + "adbasicset/";
    /**
     * Intercom, big-screen door and call endpoints in OneCardPass and DoorNew2 are joined to this
     * gateway folder.
     */
    public final static String COS_SUPERSCREEN_BASE_PATH = COS_BASE_PATH + "superScreenMq/";  //大屏接口
    //智慧社区/智能家居
    public static final String SMART_BASE_PATH = "http://cloud.platform.example/smart/";
    //对讲
    public static final String SMART_TALKBACK_PATH = "http://intercom.platform.example/intercom/";
    //智能充电
    public static final String SMART_RECHARGE_PATH = "http://charge.platform.example/";

    //智能家居门禁
    public final static String SMART_DOOR_PATH = "http://door.platform.example/";

    //智能家居车位
    public static final String SMART_CAR_CLOUD = "http://park.platform.example/parkplat/";

    //视频监控
    public static final String SMART_MONITIORING_PATH = "http://video.platform.example/videoplat/";

    /**
     * Base for the Meterplat group; its paths add a further "meterplat/" segment after "meter/".
     */
    public static final String SMART_METERPLAT_PATH = "http://meter.platform.example/meter/";  //智能水表

    /**
     * Base for the user-centre service used by UserCenter, OneCardPass and FaceCollect; the path
     * folder "userplat/" is lower-case here while several appended paths start with "userPlat/".
     */
    public static final String USER_CENTRE_BASE_PATH = "https://user.platform.example/userplat/";

    /**
     * The five static-page addresses below are complete URLs used as they stand; the two with
     * "?appType=AJWY" already carry a query string, so any further parameter must be added with
     * "&".
     */
    public static final String guanggao = "https://static.platform.example/freeAdvertising.html";
    public static final String kaidian = "https://static.platform.example/commenPage/turnOnShop.html?appType=AJWY";
    public static final String zaixian = "https://static.platform.example/staticPage/onlineHelp.html";
    public static final String jifenRule = "https://static.platform.example/commenPage/integrationRule.html?appType=AJWY";
    public static final String lingquanRule = "https://static.platform.example/commenPage/regulation.html?appType=AJWY";


    /**
     * Returns a fixed literal on every call instead of building from USER_BASE_PATH; editing the
     * base constants does not change it, and it differs from UserCenter.queryBalanceAndPayPassword
     * in host and suffix.
     */
    public static String checkPwdable() {
        return "http://shop.platform.example/user/app/appUser/payPwd/queryBalanceAndPayPassword.dd";
    }


    //在物业url后拼接当前用户信息
    public static String returnWyUrl(String url) {


        // getUser_2 must return a UserBean here; calling getUserId on a null result would throw
        // NullPointerException before any text is built.
        UserBean user = BaseApplication.getUser_2();
        String later = "&userId=" + user.getUserId() + "&phone=" + user.getPhone() + "&nickname=" + Uri.encode(user.getUserName()) + "&typeForH5=" + "Android";
        // Strings are immutable, so this rebinds only the local parameter; the caller's string is
        // left unchanged and the new one is returned.
        url = url + later;
        return url;
    }


    /**
     * A fixed literal returned on each call, not built from USER_BASE_PATH.
     */
    public static String chooseCommunity() {
        return "http://shop.platform.example/user/wx/app/chooseCommunity.dd";
    }

    //获取视频的接口
    public  static String queryUrlById(){
        // Points at its own host, unrelated to the video hosts used by Smart and Monitoring.
        return "http://demo.platform.example/vedioFilter/filter/cloudvideo/queryUrlById.dd";
    }

    /**
     * Same pattern as chooseCommunity: a literal on the shop host, rebuilt text is not involved.
     */
    public static String saveVisitor() {
        return "http://shop.platform.example/user/wx/app/saveVisitor.dd";
    }

    //用户中心
    public static class UserCenter {

        /**
         * Fields in this group are public, static and not final, so each is computed once when
         * UserCenter is first touched and could still be reassigned at run time; readers see
         * whatever value was stored last. Entries mix two hosts: user-centre paths and gateway
         * "auth/" paths.
         */
        public static String addUserhobby = USER_CENTRE_BASE_PATH + "user/hobby/addUserhobby.dd";
        public static String queryUserPrivateHobby = USER_CENTRE_BASE_PATH + "user/hobby/queryUserPrivateHobby.dd";
        public static String queryHobbyList = USER_CENTRE_BASE_PATH + "user/hobby/queryHobbyList.dd";
        /**
         * Gateway login flow: this code endpoint, the two SMS code endpoints and login below all
         * hang under the gateway's auth folder, while register and updatapassword stay on the
         * user-centre host.
         */
        public static String getCode = COS_BASE_PATH + "auth/anon/getCode";
        public static String queryUserInfo = COS_BASE_PATH + "auth/auth/third/appUser/queryUserInfo";
        /**
         * queryUserMessage and setIsRead share the "auth/1_0/user/message/" folder with
         * queryUnreadMessage and queryNotReadCount further down.
         */
        public static String queryUserMessage = COS_BASE_PATH + "auth/1_0/user/message/queryAppUserMessage";
        public static String setIsRead = COS_BASE_PATH + "auth/1_0/user/message/setIsRead";

        /**
         * Uses the v2 path on the gateway, while register at the user centre uses the
         * non-versioned smallProgram path.
         */
        public static String registerYzm = COS_BASE_PATH+ "auth/1_0/userPlat/app/smallProgram/v2/yzm";

        /**
         * No file suffix, as with the other gateway paths; user-centre paths end in .do or .dd.
         */
        public static String login = COS_BASE_PATH+ "auth/movelogin";
        public static String register = USER_CENTRE_BASE_PATH+ "1_0/userPlat/app/smallProgram/register.do";
        public static String updatapassword = USER_CENTRE_BASE_PATH+ "1_0/userPlat/app/smallProgram/updatapassword.do";
        public static String lostYzm = COS_BASE_PATH+ "auth/1_0/userPlat/app/smallProgram/v2/lostSMS";
        public static String queryAddressByUserId = USER_CENTRE_BASE_PATH+ "1_0/userPlat/app/smallProgram/queryAddressByUserId.do";
        public static String updatePersonInfo = USER_CENTRE_BASE_PATH+ "1_0/userPlat/app/smallProgram/updatePersonInfo.do";
        public static String checkUserMassage = COS_BASE_PATH+ "auth/appuser/massage/checkUserMassage";
        /**
         * Unlike most neighbours in this folder it ends in .dd rather than .do.
         */
        public static String checkVersion = USER_CENTRE_BASE_PATH+ "1_0/userPlat/app/smallProgram/checkVersion.dd";
        public static String uploadPerionPhoto = USER_CENTRE_BASE_PATH+ "1_0/userPlat/app/smallProgram/uploadPerionPhoto.do";
        /**
         * Two user-centre subfolders are in use: "1_0/userPlat/app/" and "1_0/app/member/", the
         * latter also used by addmemberOrtenant.
         */
        public static String getAddFamilyEWM = USER_CENTRE_BASE_PATH+ "1_0/app/member/ewm.dd";
        public static String checkRecommendCode = USER_CENTRE_BASE_PATH+ "1_0/userPlat/app/recommend/checkRecommendCode.do";
        public static String saveRecommendRecord = USER_CENTRE_BASE_PATH+ "1_0/userPlat/app/recommend/saveRecommendRecord.do";
        public static String addHobby = USER_CENTRE_BASE_PATH+ "user/hobby/addHobby.dd"; //添加当前用户的爱好标签
        public static String InfoByMobile = USER_CENTRE_BASE_PATH+ "zhsq/common/ownerorteant/InfoByMobile.do"; //根据用户电话号码获取信息
        public static String addmemberOrtenant = USER_CENTRE_BASE_PATH+ "1_0/app/member/addmemberOrtenant.dd";    //提交家庭成员信息
        public static String comparePayPassword = USER_CENTRE_BASE_PATH+ "1_0/userPlat/app/payPwd/comparePayPassword.do"; //修改密码时，比较原密码
        /**
         * Two different paths carry the same description: this one ends in queryUnreadMessage and
         * queryNotReadCount ends in queryMessageNotRead; keep them distinct when editing.
         */
        public static String queryUnreadMessage = COS_BASE_PATH+ "auth/1_0/user/message/queryUnreadMessage";  //查询未读消息
        /**
         * The two IM lookups and queryUserImAccount share the gateway "auth/im/" folder.
         */
        public static String queryUserRelation = COS_BASE_PATH+ "auth/im/queryUserRelation";
        public static String querykeywordsendmsg = COS_BASE_PATH+ "auth/im/querykeywordsendmsg";
        public static String queryRecommendCode = USER_CENTRE_BASE_PATH+ "1_0/userPlat/app/recommend/queryRecommendCode.do"; //查看我的推荐码
        /**
         * Paired with pdateIsNewUser, which writes to the sibling updateIsNewUser path in the same
         * folder.
         */
        public static String checkIsNewUser = COS_BASE_PATH+ "auth/1_0/userPlat/app/smallProgram/checkIsNewUser"; //检测是否是新用户
        public static String pdateIsNewUser = COS_BASE_PATH+ "auth/1_0/userPlat/app/smallProgram/updateIsNewUser"; //修改新用户标识
        /**
         * Sits in the "app/person/" folder of the user centre, apart from the other profile
         * updates.
         */
        public static String updateBirthdate = USER_CENTRE_BASE_PATH+ "app/person/updateBirthdate.dd"; //个人信息: 修改生日
        public static String tokenSwitchSign = USER_CENTRE_BASE_PATH+ "1_0/userPlat/app/smallProgram/tokenSwitchSign.do"; //验证token
        /**
         * The pay-password group here (isPayPassword, updataPayPassword, comparePayPassword,
         * queryBalanceAndPayPassword) all live under "1_0/userPlat/app/payPwd/".
         */
        public static String isPayPassword = USER_CENTRE_BASE_PATH+ "1_0/userPlat/app/payPwd/isPayPassword.do"; //验证是否存在支付密码
        public static String updataPayPassword = USER_CENTRE_BASE_PATH+ "1_0/userPlat/app/payPwd/updataPayPassword.do"; //设置支付密码
        public static String queryBalanceAndPayPassword = USER_CENTRE_BASE_PATH+ "1_0/userPlat/app/payPwd/queryBalanceAndPayPassword.do"; //获取用户余额
        public static String logout = USER_CENTRE_BASE_PATH+ "1_0/userPlat/app/smallProgram/logOut.do"; //退出登录
        /**
         * Read and update of user settings share the "auth/user/setting/" folder.
         */
        public static String queryUserSetting = COS_BASE_PATH+ "auth/user/setting/queryUserSetting"; //用户设置信息查询
        public static String updateUserSetting = COS_BASE_PATH+ "auth/user/setting/updateUserSetting"; //用户设置信息更改
        public static String queryUserImAccount = COS_BASE_PATH+ "auth/im/queryUserImAccount"; //查询用户im账号信息接口
        public static String queryNotReadCount = COS_BASE_PATH+ "auth/1_0/user/message/queryMessageNotRead";  //查询未读消息
    }

    // 二维码通行接口
    public static class OneCardPass {

        /**
         * Card records come from two sources: the door host here and the big-screen gateway folder
         * on the next entry.
         */
        public static String queryCardRecord = SMART_DOOR_PATH + "plat/guard/card/appQueryCardRecord.do";  // 查询一卡通通行记录
        public static String querySuperScreenCardRecord = COS_SUPERSCREEN_BASE_PATH + "super/screen/app/querySuperScreenCardRecord";  // 查询一卡通通行记录
        /**
         * The six virtual-card entries from here on are all under "userplat/app/" on the
         * user-centre host, so the full text repeats "userplat" twice.
         */
        public static String queryCardInfo = USER_CENTRE_BASE_PATH + "userplat/app/queryCardInfo.do";  // 查询用户虚拟卡信息
        public static String queryCardInfoByNo = USER_CENTRE_BASE_PATH + "userplat/app/queryCardInfoByNo.do";  //  用查询虚拟卡使用的id查询虚拟卡信息
        public static String queryCardNoAndBalance = USER_CENTRE_BASE_PATH + "userplat/app/queryCardNoAndBalance.do";  //  常规闸机查询用户钱包余额
        public static String bindingCard = USER_CENTRE_BASE_PATH + "userplat/app/bindingCard.do";  //  绑定虚拟卡
        /**
         * The field name is spelled relationCancle while the path ends in relationCancel.do; both
         * are kept as written.
         */
        public static String relationCancle = USER_CENTRE_BASE_PATH + "userplat/app/relationCancel.do";  //  解绑虚拟卡
        /**
         * The path names the action disableOrStartCard, which differs from the field name.
         */
        public static String changeCardUsableStatus = USER_CENTRE_BASE_PATH + "userplat/app/disableOrStartCard.do";  //  更改虚拟卡的可用状态

    }

    /**
     * Gateway mall endpoints: each entry joins one of the COS_* service folders with a path that
     * begins with the service name again, e.g. COS_ITEMSELECT_BASE_PATH +
     * "items/select/getCategory".
     */
    public static class Cos {
        //收藏店铺
        public static String queryShopInfo = COS_ITEMSELECT_BASE_PATH + "shop/search/queryShopInfo";
        //底部tab标签
        public static String queryShopIconList = COS_SHOP_BASE_PATH + "/shop/store/app/queryShopIconList";
        //底部tab标签（自游生活）
        public static String queryShopLocalLifeData = COS_SHOP_BASE_PATH + "/shop/store/app/queryShopLocalLifeData";
        //底部tab标签（商家服务）
        public static String queryShopHomeBusinessData = COS_SHOP_BASE_PATH + "/shop/store/app/queryShopHomeBusinessData";
        //单纯首页信息获取不要任何分类数据
        public static String findItemsGroupByStore = COS_ITEMS_BASE_PATH + "items/itemsgroup/findItemsGroup";

        //商品分类
        public static String getCategory = COS_ITEMSELECT_BASE_PATH + "items/select/getCategory";
        //分类点击之后 进行商品查询
        public static String findItem = COS_ITEMSELECT_BASE_PATH + "items/select/v2/findItems";
        /**
         * Cart add, cart query, checkout and order-amount entries use the "order/common/3_0/"
         * folder, while delete and quantity changes use "order/cart/".
         */
        public static String addToCart = COS_ORDER_BASE_PATH + "order/common/3_0/addToCart";
        public static String queryCartInfo = COS_ORDER_BASE_PATH + "order/common/3_0/queryCartInfo";
        public static String delToCart = COS_ORDER_BASE_PATH + "order/cart/delToCart";
        public static String updateCartItemNum = COS_ORDER_BASE_PATH + "order/cart/updateCartItemNum";
        //公用接口
        public static String fileUpload = COS_SYSTEM_BASE_PATH + "client/sys/oss/fileUpload";

        //商品详情
        public static String itemDetail = COS_ITEMSELECT_BASE_PATH + "items/select/itemDetail";
        /**
         * Versioned counterpart of itemDetail in the same search folder; both fields stay
         * available and callers pick one.
         */
        public static String itemDetail2 = COS_ITEMSELECT_BASE_PATH + "items/select/v2/itemDetail";
        /**
         * Ends in a slash unlike its neighbours, so anything appended forms the last path segment.
         */
        public static String findSpecInfoByItemId = COS_ITEMSELECT_BASE_PATH + "items/select/findSpecInfoByItemId/";
        //自游生活下  根据groupid查询 包含商品数量
        public static String findItemsGroup = COS_ITEMS_BASE_PATH + "items/home/appQueryItemsGroupList";
        // 自游生活下  根据分组查询 下面的商品详情列表
        public static String appQueryItemsByGroupId = COS_ITEMS_BASE_PATH + "items/home/appQueryItemsByGroupId";

        //判断拼团是否成功
        public static String judgeGroupFinish = COS_MARKET_BASE_PATH + "market/ActivityApp/queryAssembleIsSuccess";
        //判断是否有人在拼团
        public static String queryInGroup = COS_MARKET_BASE_PATH + "market/ActivityApp/queryAssembleInGroup";

        /**
         * Shares the 3_0 folder with addToCart and addOrder.
         */
        public static String cartSubmitOrder = COS_ORDER_BASE_PATH + "order/common/3_0/cartSubmitOrder";

        //确认地址和快递信息的接口
        public static String getUserAddress = COS_SYSTEM_BASE_PATH + "userArea/getUserAddress";
        /**
         * Address insert, update and delete share "userArea/" on the system folder; getAreaData is
         * under "area/".
         */
        public static String insertUserAddress = COS_SYSTEM_BASE_PATH + "userArea/insertUserAddress";
        public static String updateUserAddress = COS_SYSTEM_BASE_PATH + "userArea/updateUserAddress";
        public static String deleteUserAddress = COS_SYSTEM_BASE_PATH + "userArea/deleteUserAddress";
        public static String getAreaData = COS_SYSTEM_BASE_PATH + "area/getAreaData";
        /**
         * Delivery options and countOrderAmount come from the order service even though the
         * address calls above use the system service.
         */
        public static String queryAllDelivery = COS_ORDER_BASE_PATH + "order/common/queryAllDelivery";
        public static String countOrderAmount = COS_ORDER_BASE_PATH + "order/common/3_0/countOrderAmount";

        /**
         * Same 3_0 folder as cartSubmitOrder and countOrderAmount.
         */
        public static String addOrder = COS_ORDER_BASE_PATH + "order/common/3_0/addOrder";

        /**
         * Unversioned "order/common/" path, unlike addOrder.
         */
        public static String payMentOrder = COS_ORDER_BASE_PATH + "order/common/payMentOrder";

        /**
         * Order listing, cancel and logistics use the "order/newGeneral/" folder.
         */
        public static String queryOrderData = COS_ORDER_BASE_PATH + "order/newGeneral/appQueryOrderData";

        /**
         * Refund list, apply, cancel and goods lookup live in "order/refund/"; some paths carry an
         * "appQuery" prefix and some do not.
         */
        public static String queryRefundData = COS_ORDER_BASE_PATH + "order/refund/appQueryRefundDataList";
        public static String applyOrderRefund = COS_ORDER_BASE_PATH + "order/refund/applyOrderRefund";
        public static String cancelRequest = COS_ORDER_BASE_PATH + "order/refund/cancelRequest";
        public static String queryRefundGoodsByOrderNo = COS_ORDER_BASE_PATH + "order/refund/appQueryRefundGoodsByOrderNo";

        /**
         * Refund reasons come from the same refund folder.
         */
        public static String appQueryRefundReason = COS_ORDER_BASE_PATH + "order/refund/appQueryRefundReason";

        /**
         * Logistics for refund shipments, separate from queryOrderLogisticsInfo for normal orders.
         */
        public static String queryLogisticsInfo = COS_ORDER_BASE_PATH + "order/refund/queryRefundOrderLogisticsInfo";

        /**
         * The field name fahuo is kept as is; the path is sendRefundGoodsDelivery.
         */
        public static String fahuo = COS_ORDER_BASE_PATH + "order/refund/sendRefundGoodsDelivery";
        /**
         * Also in the refund folder.
         */
        public static String calculateRefundMoney = COS_ORDER_BASE_PATH + "order/refund/calculateRefundMoney";


        /**
         * Cancellation is in newGeneral, while service-order confirmation is in "order/service/".
         */
        public static String cancelOrder = COS_ORDER_BASE_PATH + "order/newGeneral/cancelOrder";
        /**
         * The only entry in the "order/service/" folder.
         */
        public static String confirmServiceOrder = COS_ORDER_BASE_PATH + "order/service/confirmServiceOrder";
        /**
         * Logistics for ordinary orders, distinct from the refund-logistics entry above.
         */
        public static String queryOrderLogisticsInfo = COS_ORDER_BASE_PATH + "order/newGeneral/queryOrderLogisticsInfo";

        //订单详情有关店铺的接口
        public static String queryDetailByShopId = COS_SHOP_BASE_PATH + "shop/store/queryDetailById";

        //订单详情有关商品详情的接口
        public static String queryOrderItemsByShopId = COS_ORDER_BASE_PATH + "order/userApp/queryOrderItemsByShopId";

        //优惠券
        public static String queryDiscounts = COS_MARKET_BASE_PATH + "market/Coupon/queryPreferentialByItem";

        //判断商品是否有效
        public static String volidItems = COS_ITEMSELECT_BASE_PATH + "items/select/v2/volidItems";


    }

    // 广告
    public static class Adbasicset {
        /**
         * Built on COS_BASE_PATH with an "adaccount/" folder, not on COS_AD_BASE_PATH like the
         * picture query.
         */
        public static String addPalyAndConsumptionByApp = COS_BASE_PATH + "adaccount/adplatform/account/addPalyAndConsumptionByApp";
        public static String queryAppadPicture = COS_AD_BASE_PATH + "basicSet/Advertising/queryAppadPicture";
    }

    public static class House {
        static String BASE_PATH = "http://192.168.88.98:8082/";
        public static String getBuildingList = COS_AUTH_BASE_PATH + "my/propety/getBuildingList";
        public static String getFloorList = COS_AUTH_BASE_PATH + "my/propety/getFloorList";
        /**
         * The field name getHomeList maps to the getRoomList path, while the field getRoomList
         * maps to getUserRoomList; pick by path when wiring a call.
         */
        public static String getHomeList = COS_AUTH_BASE_PATH + "my/propety/getRoomList";
        public static String getRoomList = COS_AUTH_BASE_PATH + "my/propety/getUserRoomList"; //查询已绑定房屋信息列表
        /**
         * The three confirm steps are confirmRoomOne, confirmRoomTwo and confirmRoomThree, exposed
         * as checkMessageOne, confirmRoom and authentication.
         */
        public static String authentication = COS_AUTH_BASE_PATH + "my/propety/confirmRoomThree";//单位房屋进出申请接口
        public static String cancelNotarize = COS_AUTH_BASE_PATH + "my/propety/cancelNotarize";//不做验证
        public static String checkMessageOne = COS_AUTH_BASE_PATH + "my/propety/confirmRoomOne";//查询房屋个人信息- 1
        public static String confirmRoom = COS_AUTH_BASE_PATH + "my/propety/confirmRoomTwo";//查询房屋个人信息- 2
        public static String creatOrCode = COS_AUTH_BASE_PATH + "my/propety/createQrCode"; //生成二维码
        /**
         * Member add and delete sit in the same property folder.
         */
        public static String deleteMember = COS_AUTH_BASE_PATH + "my/propety/deleteMember";//删除家庭成员
        public static String getMoreHouseInfo = COS_AUTH_BASE_PATH + "my/propety/getHouseInformation";//查询房屋信息
        public static String getTenements = COS_AUTH_BASE_PATH + "my/propety/getTenements";//获取租客电话号码
        public static String getUnintList = COS_AUTH_BASE_PATH + "my/propety/getUnintList";
        public static String getVerificationCode = COS_AUTH_BASE_PATH + "my/propety/getVerificationCode"; //获取验证码
        public static String insertMember = COS_AUTH_BASE_PATH + "my/propety/insertMember";//添加家庭成员信息
        /**
         * Property list and conditional house search share the folder with the member calls.
         */
        public static String queryPropetyList = COS_AUTH_BASE_PATH + "my/propety/queryPropetyList";//我的小区列表
        public static String queryHouseByCondition = COS_AUTH_BASE_PATH + "my/propety/queryHouseByCondition";
        public static String updateRelation = COS_AUTH_BASE_PATH + "my/propety/updateRelation";//更新关系
        public static String uploadImages = "pointlife/certification/appUpload.do";
    }

    /**
     * Payment-service entries, all on PAY_BASE_PATH and ending in .do, spread over the
     * "app/balance/", "pay/" and "payplat/" folders.
     */
    public static class payNew {
        public static String cashWithdrawal = PAY_BASE_PATH + "app/balance/cashWithdrawal.do";//申请提现接口
        public static String queryAppBalance = PAY_BASE_PATH + "app/balance/queryAppBalance.do";//用户余额查询
        public static String queryUserBalanceRecord = PAY_BASE_PATH + "app/balance/interface/queryUserBalanceRecord.do";//查询充值消费明细
        /**
         * unifiedorder and queryOrderState are both in the "pay/" folder.
         */
        public static String unifiedorder = PAY_BASE_PATH + "pay/unifiedorder.do";//网上支付
        public static String queryOrderState = PAY_BASE_PATH + "pay/queryOrderState.do";//查询支付结果
        public static String queryOtherPlatAccount = PAY_BASE_PATH + "payplat/queryOtherPlatAccount.do";  //查询第三方平台账号是否存在
    }

    public static class Iot {
        public static String checkVisiter = IOT_BASE_PATH + "app/iotplat/common/checkVisiter.do";
    }

    public static class operator {
        /**
         * Only an alias of OPERATOR_BASE_PATH; as a non-final static it is copied at class
         * initialization and does not follow later changes elsewhere.
         */
        public static String basePath = OPERATOR_BASE_PATH;
    }

    public static class marketing {
        /**
         * Club-card paths here start with "app/", coupon paths with "marketing/", and cash-back
         * paths with "community/".
         */
        public static String getGroupClub = MARKETING_BASE_PATH + "app/smartUser/clubCard/queryGroupClubCardPackages.dd";
        public static String propertyCoupon = MARKETING_BASE_PATH + "marketing/receive/propertyCoupon.dd";
        public static String queryCoupon = MARKETING_BASE_PATH + "marketing/app/queryCoupon.dd";
        public static String rechargeClubCardBalance = MARKETING_BASE_PATH + "app/community/clubCard/rechargeClubCardBalance.dd";
        public static String registerCoupon = MARKETING_BASE_PATH + "marketing/receive/registerCoupon.dd";
        /**
         * transactionPayCost and transactionPayCost2 differ only in the final name.
         */
        public static String transactionPayCost = MARKETING_BASE_PATH + "community/cashBack/payCost/transactionPayCost.dd";
        public static String transactionPayCost2 = MARKETING_BASE_PATH + "community/cashBack/payCost/transactionPayCost2.dd";
    }

    public static class wy {

        /**
         * Every entry calls BaseApplication.getWYUrl() during initialization of wy, which happens
         * on the first access to any of its fields. The host is read then and fixed; a later
         * change to what getWYUrl returns does not reach these strings, and a null result would be
         * written as the text "null" in front of each path.
         */
        public static String queryHousePhone = BaseApplication.getWYUrl() + "wx/zhuye/findHousePhone.do";
        /**
         * The yjk entries below all hang under the "yjk/" folder of that host; this one and
         * queryHousePhone use the "wx/" folder instead.
         */
        public static String saveMultipleYJK = BaseApplication.getWYUrl() + "wx/saveMultipleYJK.dd";  //用户续费成功后的回调
        public static String checkImgUpdate = BaseApplication.getWYUrl() + "yjk/kfYJK/checkImgupdate.dd";  //查询是否是最新自家客服
        public static String findAllgg = BaseApplication.getWYUrl() + "yjk/findAllgg.dd";  //保险公告

        public static String findHousesPhone = BaseApplication.getWYUrl() + "yjk/findHousesPhone.dd";  //报修电话
        public static String findActivities = BaseApplication.getWYUrl() + "yjk/findActivities.dd";  //查询保险详情
        public static String isyibaoming = BaseApplication.getWYUrl() + "yjk/isyibaoming.dd";  //用户是否已经报名过保险
        public static String findpersonspeci = BaseApplication.getWYUrl() + "yjk/findpersonspeci.dd";  //查询用户详细信息
        /**
         * The field name lacks the trailing 2 that the path ends with.
         */
        public static String saveinsuranceForm = BaseApplication.getWYUrl() + "yjk/saveinsuranceForm2.dd";  //保存保险信息
        public static String findAllwxToupiao1 = BaseApplication.getWYUrl() + "yjk/findAllwxToupiao1.dd";  //保险公司列表
        public static String tpResult = BaseApplication.getWYUrl() + "yjk/tpResult.dd";  //当前保险公司的参与投票人数
        public static String canjiaToupiao = BaseApplication.getWYUrl() + "yjk/canjiaToupiao.dd";  //投票和报名
        /**
         * Last entry of the group, also built from the host captured at initialization.
         */
        public static String queryOrderIsPay = BaseApplication.getWYUrl() + "yjk/queryOrderIsPay.dd";  //监控是否支付成功

    }


    public static class shop {
        /**
         * Copied from SHOP_BASE_PATH; the following initializers read this field, and static
         * initializers run in declaration order, so it must stay above them. Reassigning basePath
         * later does not rebuild the fields already computed.
         */
        public static String basePath = SHOP_BASE_PATH;

        public static String h5ShopInfo = basePath + "shopInfo/h5/index.dd"; //H5门店主页的地址

        public static String h5ProductView = basePath + "product/h5/list/productView.dd"; //H5门店主页商品列表获取的地址

        public static String h5LoadProductInfoView = basePath + "h5/shop/product/loadProductInfoView.dd"; //H5门店商品详情的地址

        public static String h5QueryQuestionnaireList = basePath + "h5/wenjuandiaochaNew/queryQuestionnaireListNew.dd"; //H5门店问卷调查列表跳转的地址

        public static String h5QueryFee = basePath + "h5/fee/queryFee.dd"; //H5门店水电费列表跳转的地址

        /**
         * This and queryShopsAndProductIndex share the "app/ppopAppShops/" folder, as does
         * querylocationServiceType.
         */
        public static String queryShopsAndProduct = basePath + "app/ppopAppShops/queryShopsAndProduct.dd"; //当门店数据少时,进行跳转型的查询

        public static String queryShopsAndProductIndex = basePath + "app/ppopAppShops/queryShopsAndProductIndex.dd";//加载门店数据

        public static String likeInfo = basePath + "shop/newApp/likeInfo.dd";// 猜你喜欢接口

        public static String querylocationServiceType = basePath + "app/ppopAppShops/querylocationServiceType.dd";// app分类项目

        /**
         * The field name has no 2 but the path ends in findShopAndPro2.dd.
         */
        public static String findShopAndPro = basePath + "shop/newApp/findShopAndPro2.dd"; //通过关键字,搜索门店和商品

        /**
         * Sits in the shop host's "user/interface/" folder, not under a shop-specific folder.
         */
        public static String queryMerchatId = basePath + "user/interface/queryMerchatId.dd";// 获取物业的商户号

        /**
         * The path is loadServiceType.dd in the "app/appPpopHouseShop/" folder.
         */
        public static String getServiceCate = basePath + "app/appPpopHouseShop/loadServiceType.dd"; // 商户分类接口
    }
    public static class regula {
        /**
         * Feedback text and images share "app/feedBack/".
         */
        public static String commitSuggestion = REGULA_BASE_PATH + "app/feedBack/saveFeedBack.dd"; // 物业建议
        public static String suggestionPhoto = REGULA_BASE_PATH + "app/feedBack/upLoadImg.dd"; // 物业建议


        public static String getServicePhone = REGULA_BASE_PATH + "regula/phone/queryVicePhone.dd";  //物业电话
        public static String getServicePhoneCate = REGULA_BASE_PATH + "regula/phone/queryPhone.dd";  //物业电话

        /**
         * Looks up by house id in the "app/house/shop/" folder.
         */
        public static String getOperatorId = REGULA_BASE_PATH + "app/house/shop/queryOperatorByHouseId.dd";
        /**
         * The path ends in findLikeShopIds2.dd while the field name has no 2.
         */
        public static String findLikeShopIds = REGULA_BASE_PATH + "regulaShop/shopIds/findLikeShopIds2.dd"; // 门店评分星级

        /**
         * Builds the longest regula address, under "regula/property/Roastingchart/".
         */
        public static String findRoastingchart = REGULA_BASE_PATH + "regula/property/Roastingchart/findRoastingchartMessage.dd"; // 物业评分详情

    }

    // 订单
    public static class order {

        /**
         * Order entries use ORDER_BASE_PATH with folders such as "h5/", "order/appOrder/",
         * "order/shopIndent/" and "interface/".
         */
        public static String h5MaidanLookEWM = ORDER_BASE_PATH + "h5/maidan/lookEWM.dd"; // 现金支付的订单的二维码地址
        /**
         * The path's action is tianJiaKuCun, not a name matching the field.
         */
        public static String cusDownRepertory = ORDER_BASE_PATH + "order/shopIndent/tianJiaKuCun.dd"; // 商家下架商品

        /**
         * Lives in the "shop/waiting/pay/" folder of the order host.
         */
        public static String getOrderPayH5Path = ORDER_BASE_PATH + "shop/waiting/pay/shopPay.dd";

        public static String noticeOrderReceive = ORDER_BASE_PATH + "order/shopIndent/sendReciveIndent.dd";


        /**
         * Uses "interface/queryMyIndents2.dd", whereas queryMyRefundOrderIndents uses
         * "order/appOrder/queryMyIndents.dd".
         */
        public static String queryMyOrderIndents = ORDER_BASE_PATH + "interface/queryMyIndents2.dd";

        public static String queryAllOrderIds = ORDER_BASE_PATH + "order/appOrder/queryMainIds.dd";

        public static String queryMyRefundOrderIndents = ORDER_BASE_PATH + "order/appOrder/queryMyIndents.dd";

        /**
         * Same appOrder folder as maidan, newMaidan and cancelIndent.
         */
        public static String refundIndent = ORDER_BASE_PATH + "order/appOrder/refundIndent.dd"; //申请退款

        /**
         * newMaidan and maidan are separate endpoints in one folder.
         */
        public static String newMaidan = ORDER_BASE_PATH + "order/appOrder/newMaidan.dd";

        public static String queryCashMoney = ORDER_BASE_PATH + "interface/cashMoney.dd";

        public static String maidan = ORDER_BASE_PATH + "order/appOrder/maidan.dd";

        /**
         * Post-payment updates: this one and paySuccessUpdateActive are both in appOrder.
         */
        public static String twoPayIndentSuccessActive = ORDER_BASE_PATH + "order/appOrder/twoPayIndentSuccessActive.dd";

        public static String paySuccessUpdateActive = ORDER_BASE_PATH + "order/appOrder/paySuccessUpdateActive.dd";
        public static String upLoadImg2 = ORDER_BASE_PATH + "interface/upLoadImg2.dd";


        /**
         * Uses the "app/updateState/" folder.
         */
        public static String updateEvaluateState = ORDER_BASE_PATH + "app/updateState/updateEvaluateState.dd";

        public static String h5PayBill = ORDER_BASE_PATH + "order/payBill/h5/index.dd";

        public static String h5TwoPay = ORDER_BASE_PATH + "h5/myorder/twoPay.dd";
        /**
         * Order details share the "h5/" prefix with h5TwoPay and the QR code pages.
         */
        public static String queryOrderDetials = ORDER_BASE_PATH + "h5/order/queryOrderDetials.dd";

        public static String h5IndentLookEWM = ORDER_BASE_PATH + "h5/look/indent/lookEWM.dd";

        /**
         * The field names say Cancle while the paths read findSJState and cancelIndent.
         */
        public static String checkIsCancle = ORDER_BASE_PATH + "order/appOrder/findSJState.dd";
        public static String cancleOrderList = ORDER_BASE_PATH + "order/appOrder/cancelIndent.dd";


    }

    //评论
    public static class evaluate {
        public static String commitEvaluateOfOrderNo = EVALUATE_BASE_PATH + "app/OrderEvluation/saveEvaluateOfOrderNo.dd";
    }

    // 资产
    public static class asset {
        /**
         * Asset entries are split over "asset/", "app/", "community/asset/" and root-level paths;
         * appPay, appPayCZ2 and appH5Pay2 sit directly under ASSET_BASE_PATH.
         */
        public static String queryUserMoneyAndScore = ASSET_BASE_PATH + "asset/app/queryUserMoneyAndScore.dd"; //查询用户的电子币,和积分
        public static String addRechargeAndOwnerRecode = ASSET_BASE_PATH + "app/asset/recharge/addRechargeAndOwnerRecode.dd"; //微信催缴
        /**
         * Same file name as addRechargeAndOwnerRecode, but in "app/newrecharge/" instead of
         * "app/asset/recharge/".
         */
        public static String newAddRechargeAndOwnerRecode = ASSET_BASE_PATH + "app/newrecharge/addRechargeAndOwnerRecode.dd"; //微信催缴(新系统)
        public static String updateMoney = ASSET_BASE_PATH + "asset/withdraw/updateMoney.dd";
        public static String secondPayByBalance = ASSET_BASE_PATH + "community/asset/secondPayByBalance.dd";
        public static String showRewards = ASSET_BASE_PATH + "recommendCashBack/interface/showRewards3.dd"; //查看门店奖励方案
        public static String payByBalance = ASSET_BASE_PATH + "community/asset/payByBalance.dd"; //余额支付
        public static String h5PayByBalance = ASSET_BASE_PATH + "h5/payByBalance.dd"; //余额支付
        public static String addCashbackRecord = ASSET_BASE_PATH + "asset/cashback/record/addCashbackRecord.dd"; //申请提现
        public static String findOwnerDeal = ASSET_BASE_PATH + "community/asset/findOwnerDeal.dd"; //通过订单号查询订单信息
        public static String queryRewardDetails = ASSET_BASE_PATH + "app/Recommend/cashBack/queryRewardDetails.dd"; //返利明细
        public static String appPay2 = ASSET_BASE_PATH + "appPay2.dd"; //物业缴费(商家提报物业费)
        public static String appPay = ASSET_BASE_PATH + "appPay.dd"; //其他缴费(老系统)
        /**
         * The field is appPayCZ while the path ends in appPayCZ2.dd.
         */
        public static String appPayCZ = ASSET_BASE_PATH + "appPayCZ2.dd"; //其他缴费
        /**
         * Shares the appPay.dd file name with the appPay field but sits in the "fee2/" folder.
         */
        public static String getWYFeeAliPayData = ASSET_BASE_PATH + "fee2/appPay.dd";  //支付宝(物业缴费)
        public static String getWYFeeWXPayData = ASSET_BASE_PATH + "appH5Pay2.dd";   //微信(物业缴费)
        public static String SmartChairBalanceToPay = ASSET_BASE_PATH + "app/smart/charge/balancePayRecord.dd";   //智能充电(钱包抵扣)
    }

    public static class Market {

        /**
         * Market entries all join COS_MARKET_BASE_PATH with a path that starts with "market/",
         * except the timed-sale ones that use COS_ITEMS_BASE_PATH.
         */
        public static String queryPreferentialByShop = COS_MARKET_BASE_PATH + "market/Coupon/queryPreferentialByShop"; //查看优惠券
        public static String userReceiveCoupon = COS_MARKET_BASE_PATH + "market/Coupon/userReceiveCoupon";//领取优惠券接口
        public static String queryActiveCommodities = COS_MARKET_BASE_PATH + "market/ActivityApp/queryActiveCommodities"; //获取满减/拼团/砍价活动
        public static String haveReceivedCoupon = COS_MARKET_BASE_PATH + "market/Coupon/haveReceivedCoupon"; //浮动框获取优惠券接口
        public static String queryActivityNotice = COS_MARKET_BASE_PATH + "market/ActivityApp/queryActivityNotice"; //活动公告通知

        public static String preferentialOfItemSpu = COS_MARKET_BASE_PATH + "market/Coupon/preferentialOfItemSpu"; //获取商品可用优惠券

        //分销有关
        public static String queryIntegralPreferentialById = COS_MARKET_BASE_PATH + "market/integralStore/queryIntegralPreferentialById"; //查询特权详情数据

        public static String addMarketIntegralDetail = COS_MARKET_BASE_PATH + "market/integral/addMarketIntegralDetail"; //签到

        public static String getIntegralDetailListData = COS_MARKET_BASE_PATH + "market/integral/app/getIntegralDetailListData"; //查询积分明细

        /**
         * The four entries in "market/tbk/" cover item groups, command text, item info and
         * material search.
         */
        public static String getTbItemGroup = COS_MARKET_BASE_PATH + "market/tbk/getTbItemGroup";  //淘宝商品统一查询接口

        public static String getTbkTkl = COS_MARKET_BASE_PATH + "market/tbk/getTbkTkl";  //获取淘宝淘口令

        public static String getTbItemInfo = COS_MARKET_BASE_PATH + "market/tbk/getTbItemInfo";  //获取淘宝商品详情,信息比上面的接口多一些

        public static String getTbkMaterialOptional = COS_MARKET_BASE_PATH + "market/tbk/getTbkMaterialOptional";

        /**
         * Field and path keep the spelling Intehral as written.
         */
        public static String getUserIntehral = COS_MARKET_BASE_PATH + "market/integral/app/getUserIntehral";  //获取已赚取积分

        public static String getUserIntehralTask = COS_MARKET_BASE_PATH + "market/integral/app/getUserIntehralTask";  //获取用户积分任务

        public static String getUserSignInData = COS_MARKET_BASE_PATH + "market/integral/app/getUserSignInData";  //获取签到数据

        public static String appAueryItemsPreferential = COS_MARKET_BASE_PATH + "market/integralStore/appAueryItemsPreferential";  //特权首页商品数据

        public static String updateMarketIntegralSurvey = COS_MARKET_BASE_PATH + "market/integral/updateMarketIntegralSurvey";

        //砍价页面
        public static String NewExclusive = COS_ITEMS_BASE_PATH + "/items/v2/queryItemsByActivity";  //获取砍价商品数据
        /**
         * Flash sale, timed rush and reminder share the items base with NewExclusive.
         */
        public static String DesenoGoodsList = COS_ITEMS_BASE_PATH + "/items/v2/queryFlashSaleItems";  //秒杀数据
        public static String DesenoPanicSession = COS_ITEMS_BASE_PATH + "/items/v2/queryLimitedTimeRush";  //限时抢购
        public static String DesenoGoodsRemind = COS_ITEMS_BASE_PATH + "/itemsMarket/saveFlashSaleIsFemind";  //秒杀开抢提醒
    }

    //智能家居
    public static class Smart {
        /**
         * The only final field in Smart; as a compile-time constant its text is copied into
         * callers at compile time, unlike the non-final entries after it.
         */
        public static final String getClubCardInfo = SMART_BASE_PATH + "app/smartUser/clubCard/findClubCard.dd"; //云会卡/物联卡支付或者退款信息跳转
        /**
         * Uses the "v2/appActive/" folder, also spelled out in full by
         * ChairNew.getChairLimitActivity.
         */
        public static String queryBuyInformation = SMART_BASE_PATH + "v2/appActive/interface/queryBuyInformation.dd";
        public static String addLiveNum = SMART_BASE_PATH + "sg/common/video/addLiveNum.dd";
        public static String queryDealRecords = SMART_BASE_PATH + "app/smartUser/clubCard/queryDealRecords.dd";
        public static String queryClubCardPackages = SMART_BASE_PATH + "app/smartUser/clubCard/queryClubCardPackages.dd";
        public static String queryBalanceDetails = SMART_BASE_PATH + "app/smartUser/clubCard/queryBalanceDetails.dd";
        public static String queryClubCards = SMART_BASE_PATH + "app/smartUser/clubCard/queryClubCards.dd";
        public static String createServiceDealRecord = SMART_BASE_PATH + "app/smartUser/clubCard/createServiceDealRecord.dd";
        /**
         * getLSPwd and DoorNew.getWifiPassword both live in "app/frtc/guard/".
         */
        public static String getLSPwd = SMART_BASE_PATH + "app/frtc/guard/getLSPwd.dd";
        public static String noOPenDoor = SMART_BASE_PATH + "sg/h5/lock/noOPenDoor.dd";
        /**
         * Same relative path as Monitoring.queryCrameraByHid but joined to the smart host instead
         * of the video host.
         */
        public static String queryCrameraByHid = SMART_BASE_PATH + "sg/cloud/video/queryCrameraByHid.dd";
        public static String queryOtherRecord = SMART_BASE_PATH + "sg/app/intercom/queryOtherRecord.dd";
        public static String queryTodeyRecord = SMART_BASE_PATH + "sg/app/intercom/queryTodeyRecord.dd";
        /**
         * Pairs with Monitoring.queryUrlByIdAndDate in the same way.
         */
        public static String queryUrlByIdAndDate = SMART_BASE_PATH + "sg/cloudvideo/queryUrlByIdAndDate.dd";
        public static String queryVisitors = SMART_BASE_PATH + "sg/smartGuard/openRecord/queryVisitors.dd";
        public static String shareFRTCView = SMART_BASE_PATH + "newsg/lock/shareFRTCView.dd";

        /**
         * Massage-chair endpoints; the final fields with constant initializers are compile-time
         * constants.
         */
        public static class ChairNew {
            public static final String getChairInfo = SMART_BASE_PATH + "app/hardware/massager2/getMassagerMsg.dd";
            public static final String startMassager = SMART_BASE_PATH + "app/hardware/massager2/startMassager.dd";
            public static final String createRecord = SMART_BASE_PATH + "app/hardware/massager2/createRecord.dd";
            /**
             * Written out in full rather than built from SMART_BASE_PATH, so changing that base
             * does not change this value or the next one.
             */
            public static final String getGroupClubSwitcher = "http://cloud.platform.example/smart/app/smartUser/clubCard/querySmartTags.dd";
            public static final String getChairLimitActivity = "http://cloud.platform.example/smart/v2/appActive/interface/queryUseActive.dd";

        }

        /**
         * Methods rather than fields: each call concatenates SMART_BASE_PATH with the path again
         * and returns a new string of equal text.
         */
        public static class DoorNew {
            public static String queryUserLock() {
                return SMART_BASE_PATH + "app/smartHardWare/openGuard/queryUserLock.dd";
            }

            /**
             * Returns the getVisitKey.dd address despite the method name.
             */
            public static String getWifiPassword() {
                return SMART_BASE_PATH + "app/frtc/guard/getVisitKey.dd";
            }

            public static String openDoorByWifi() {
                return SMART_BASE_PATH + "app/frtc/guard/openDoor.dd";
            }

            /**
             * The only DoorNew path in "sg/common/guard/".
             */
            public static String saveOpenRecord() {
                return SMART_BASE_PATH + "sg/common/guard/saveOpenRecord.dd";
            }

            /**
             * Differs from DoorNew2.addShareRecord, which points at the door host's invite
             * endpoint.
             */
            public static String addShareRecord() {
                return SMART_BASE_PATH + "app/smartHardWare/openGuard/addShareRecord.dd";
            }


        }

        public static class Car {
            public static String getQrcodeData = SMART_CAR_CLOUD + "cloudParking/app/getQrcodeData";     //获取车牌号以及临停金额数据
            public static String wyMobilePay = "pay/mobilepay/mobilePay.do";   //车位临停支付
            /**
             * The path ends in getCarLTFeeNew while the field drops the suffix.
             */
            public static String getCarLTFee = SMART_CAR_CLOUD + "cloudParking/app/getCarLTFeeNew";      //首页显示车牌和费用
            public static String queryCloudCardMains = SMART_CAR_CLOUD + "cloudParking/app/queryCloudCardMains";      //查询用户的卡信息
            /**
             * Last parking entry, in the same folder as the fee and card queries.
             */
            public static String saveDealRecordAndPay = SMART_CAR_CLOUD + "cloudParking/app/saveDealRecordAndPay";      //车位中台支付成功后的回调
        }

        /**
         * Door entries mix three bases: SMART_DOOR_PATH for guard and invite calls,
         * COS_SUPERSCREEN_BASE_PATH for big-screen calls and COS_AUTH_BASE_PATH for clearTask.
         */
        public static class DoorNew2 {
            /**
             * The "new/sg/guard/" entries share one folder; Reocrd is spelled as in the path.
             */
            public static String openGuard = SMART_DOOR_PATH + "new/sg/guard/openGuard.dd";
            public static String appQueryOpenRecord = SMART_DOOR_PATH + "new/sg/guard/appQueryOpenRecord.dd";
            public static String appQueryGuard = SMART_DOOR_PATH + "new/sg/guard/appQueryGuard.dd";
            public static String updateShareReocrd = SMART_DOOR_PATH + "new/sg/guard/updateShareReocrd.dd";
            public static String addOpenRecord = SMART_DOOR_PATH + "new/sg/guard/addOpenRecord.dd";
            public static String queryShareReocrd = SMART_DOOR_PATH + "new/sg/guard/queryShareReocrd.dd";
            /**
             * Big-screen share records go through the door host's invite folder, not the
             * big-screen gateway.
             */
            public static String updateSuperScreenShareRecord = SMART_DOOR_PATH + "app/visit/invite/updateSuperScreenShareRecord.dd";//小区超级大屏修改分享记录
            public static String superOpenGuard = COS_SUPERSCREEN_BASE_PATH + "super/screen/send/openGuard";
            public static String querySuperScreenAllOpenRecord = COS_SUPERSCREEN_BASE_PATH + "super/screen/app/querySuperScreenAllOpenRecord";   //查询小区开门记录




            public static String queryAllRecords = COS_SUPERSCREEN_BASE_PATH + "super/screen/app/queryAllRecords";  //对讲通行列表

            /**
             * The field name says share but the path is addInvite.do in the invite folder,
             * alongside queryInvite.
             */
            public static String addShareRecord = SMART_DOOR_PATH + "app/visit/invite/addInvite.do";
            public static String queryInvite = SMART_DOOR_PATH + "app/visit/invite/queryInvite.do";
            /**
             * Call records, hang-up and answer share the "super/screen/app/" folder of the
             * big-screen gateway.
             */
            public static String queryCallRecord = COS_SUPERSCREEN_BASE_PATH + "super/screen/app/queryCallRecord";    //查询对讲电话接听记录
            public static String callHangUp = COS_SUPERSCREEN_BASE_PATH + "super/screen/app/callHangUp";  //挂断电话
            public static String callAnswer = COS_SUPERSCREEN_BASE_PATH + "super/screen/app/callAnswer";  //接听电话
            public static String clearTask = COS_AUTH_BASE_PATH +  "intercom/push/clearTask";  //清除对讲推送任务


        }

        /**
         * Meter entries join SMART_METERPLAT_PATH with "meterplat/app/" or "meterplat/pay/" and
         * end in .do.
         */
        public static class Meterplat {
            /**
             * Recharge parameters are read from the app folder, while the recharge itself on the
             * next entry goes through the pay folder.
             */
            public static String queryRechargeParam = SMART_METERPLAT_PATH + "meterplat/app/meterRecharge/queryRechargeParam.do";  //查询水电表充值参数
            public static String meterRecharge = SMART_METERPLAT_PATH + "meterplat/pay/meterRecharge/meterRecharge.do";  //水电表充值
            /**
             * The three query entries after recharge cover recharge history, readings and usage
             * records.
             */
            public static String queryRechargeRecordData = SMART_METERPLAT_PATH + "meterplat/app/meterRechargeRecord/queryRechargeRecordData.do";  //查询水电表充值记录
            public static String queryMeterViewData = SMART_METERPLAT_PATH + "meterplat/app/meterView/queryMeterViewData.do";  //查询水电表查表数
            public static String queryMeterUseRecord = SMART_METERPLAT_PATH + "meterplat/app/meterUseRecord/queryMeterUseRecord.do";  //查询水电表使用抄表记录
            public static String queryMeterUseDetail = SMART_METERPLAT_PATH + "meterplat/app/meterUseRecord/queryMeterUseDetail.do";  //查询水电表使用详情
        }

        public static class Monitoring {
            /**
             * Same relative paths as the Smart entries of the same names, joined to the video host
             * instead.
             */
            public static String queryUrlByIdAndDate = SMART_MONITIORING_PATH + "sg/cloudvideo/queryUrlByIdAndDate.dd";
            public static String queryCrameraByHid = SMART_MONITIORING_PATH + "sg/cloud/video/queryCrameraByHid.dd";
        }

        public static class TalkBack {
            /**
             * Intercom entries end in .do, mostly under "intercom/plat/app/"; open uses
             * "intercom/plat/device/".
             */
            public static String queryIntercomInfo = SMART_TALKBACK_PATH + "intercom/plat/app/queryIntercomInfo.do";     // 查询设备信息
            public static String queryCallRecord = SMART_TALKBACK_PATH + "intercom/plat/app/queryCallRecord.do";    //查询对讲通行记录
            public static String open = SMART_TALKBACK_PATH + "intercom/plat/device/open.do";    //对讲开门
            public static String connect = SMART_TALKBACK_PATH + "intercom/plat/app/connect.do";     //应用端主动呼叫
        }

        public static class RechargeNew {
            /**
             * Charging entries join SMART_RECHARGE_PATH with club-card, "appCharge/interface/" or
             * "sg/newcloud/charge/" folders.
             */
            public static String findCardById = SMART_RECHARGE_PATH + "app/smartUser/clubCard/findCardById.dd";
            public static String createServiceDealRecord = SMART_RECHARGE_PATH + "app/smartUser/clubCard/createServiceDealRecord.dd";
            /**
             * Same folder as createServiceDealRecord but a .do endpoint with a different file
             * name.
             */
            public static String createServiceDealRecordNew = SMART_RECHARGE_PATH + "app/smartUser/clubCard/newCreateServiceDealRecord.do";//新建充电订单接口
            /**
             * Same path as Smart.queryClubCardPackages except for the host and the .do suffix.
             */
            public static String queryClubCardPackages = SMART_RECHARGE_PATH + "app/smartUser/clubCard/queryClubCardPackages.do";//查询云会卡优惠接口
            /**
             * Final with a constant initializer, so it is inlined at compile time like
             * Smart.getClubCardInfo.
             */
            public static final String findClubCard = SMART_RECHARGE_PATH + "app/smartUser/clubCard/findClubCard.dd";//查询用户充值卡信息
            public static String queryChargeCardBalanceDetail = SMART_RECHARGE_PATH + "appCharge/interface/queryChargeCardBalanceDetail.do";//智能充电 用户的充电余额卡列表 和充电规则卡
            /**
             * The charge-control and socket queries sit in "sg/newcloud/charge/" and end in .dd.
             */
            public static String chargeOperation = SMART_RECHARGE_PATH + "sg/newcloud/charge/chargeOperation.dd";//发送请求开充电桩
            public static String queryChargeTransferRecord = SMART_RECHARGE_PATH + "appCharge/interface/queryChargeTransferRecord.do";//智能充电 获取余额转赠记录接口
            public static String chargeTransfer = SMART_RECHARGE_PATH + "appCharge/interface/chargeTransfer.do";//智能充电 余额卡转赠
            public static String queryAppChargeRecord = SMART_RECHARGE_PATH + "appCharge/interface/queryAppChargeRecord.do";//智能充电 查询用户充电记录
            public static String queryHouseIdByCodeId = SMART_RECHARGE_PATH + "sg/newcloud/charge/queryHouseIdByCodeId.dd";//智能充电 通过充电流水号查询充电规则
            public static String createActiveServiceDealRecord = SMART_RECHARGE_PATH + "app/smartUser/clubCard/createActiveServiceDealRecord.dd";//进行余额卡流水收费 使用抵扣卡进行收费
            public static String querySocketInfo = SMART_RECHARGE_PATH + "sg/newcloud/charge/querySocketInfo.dd";// 查询智能充电桩插座列表
            public static String getSocketInfo = SMART_RECHARGE_PATH + "sg/newcloud/charge/getSocketInfo.dd";    //查询智能充电桩插座状态
            public static String getChargeRecord = SMART_RECHARGE_PATH + "sg/newcloud/charge/getChargeRecord.dd";    //获取充电记录(中台)
            public static String getRechargeRecord = SMART_RECHARGE_PATH + "sg/newcloud/charge/getRechargeRecord.dd";    //获取充电流水记录(中台)
            public static String queryCardInfo = SMART_RECHARGE_PATH + "sg/newcloud/charge/queryCardInfo.dd";
            /**
             * The field name differs from the path, which ends in queryFeeRule.do in the same
             * charge folder.
             */
            public static String zscanServsfkjPowerapp = SMART_RECHARGE_PATH + "sg/newcloud/charge/queryFeeRule.do";  //中台获取智能充电规则
        }

        public static class FaceCollect {
            public static String updateFacePhoto = USER_CENTRE_BASE_PATH + "userPlat/face/app/updateFacePhoto.dd";  //人脸图片更新
            public static String updatePowerByApp = USER_CENTRE_BASE_PATH + "userPlat/face/app/updatePowerByApp.dd";     //授权人脸识别
            /**
             * The query and save entries use the names ending in New, while update, power and
             * delete do not.
             */
            public static String queryAppFaceInfo = USER_CENTRE_BASE_PATH + "userPlat/face/app/queryAppFaceInfoNew.dd";     //查看自己的人脸信息
            public static String queryAppOtherFaceInfo = USER_CENTRE_BASE_PATH + "userPlat/face/app/queryAppOtherFaceInfoNew.dd";     //查看家人的人脸信息
            public static String saveFaceByApp = USER_CENTRE_BASE_PATH + "userPlat/face/app/saveFaceByAppNew.dd";     //录入人脸信息
            public static String deleteFaceByApp = USER_CENTRE_BASE_PATH + "userPlat/face/app/deleteFaceByApp.dd";     //删除下发的人脸信息
        }

    }
}
