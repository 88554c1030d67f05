/*
 * Shared constants for the app: user-facing Chinese messages, payment status strings, preference
 * and bundle key names, and integer codes grouped by feature. Nested static classes (OneCard,
 * Server, House, OpenDoor, ShopCart) keep each feature's keys and codes under one prefix. Nothing
 * here holds state or runs logic, so callers only compare against these values or pass them on.
 */
package com.dd2007.app.aijiawuye.tools;

public class Constants {


    /**
     * The three payment messages are display text, so changing a string changes what the user
     * sees, not any stored value.
     */
    public static final String PAY_SUCCESS = "支付成功";
    public static final String PAY_ERROR = "支付失败";
    public static final String PAY_CANCLE = "取消支付";

    /**
     * Status codes are kept as strings, so callers must compare them with equals against a string
     * result, not as integers.
     */
    public static final String AliPay_Status_9000 = "9000";
    public static final String AliPay_Status_6002 = "6002";
    public static final String AliPay_Status_6001 = "6001";
    /**
     * Messages shown for network failures. EXCEPTION_ and EXCEPTION_404 carry the same text, so
     * the user sees the same message for both cases.
     */
    public static final String CONNECT_EXCEPTION = "网络未连接，请检查网络设置";
    public static final String SOCKET_TIMEOUT_EXCEPTION = "连接超时，请重试";
    public static final String CHAT_INFO = "chatInfo";

    public static final String EXCEPTION_JSON = "数据解析错误";

    /*******************
     *
     * 报错信息相应
     *******************************/

    public static final String EXCEPTION_ = "网络异常";
    public static final String EXCEPTION_401 = "您的账号在别处登录，请重新登录";
    public static final String EXCEPTION_404 = "网络异常";
    public static final String EXCEPTION_429 = "连接失败，请重新再试";

    /**
     * 华为推送平台接入的BlizID
     */
    public static final long HW_PUSH_BUZID = 9985;
    /**
     * 小米推送平台接入的BlizID
     */
    public static final long XM_PUSH_BUZID = 9984;
    /**
     * 魅族推送平台接入的BlizID
     */
    public static final long MZ_PUSH_BUZID = 9986;
    /**
     * 谷歌推送平台接入的BlizID
     */
    public static final long GOOGLE_FCM_PUSH_BUZID = 0;
    /**
     * vivo推送平台接入的BlizID
     */
    public static final long VIVO_PUSH_BUZID = 0;


    /**
     * 数字常量
     */
    public static final int ZERO = 0;
    /**
     * The named counters run 0 to 4 in order from ZERO, so code that indexes with them depends on
     * this sequence.
     */
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
    public static final int FORTH = 4;

    /**
     * 动态权限
     */
    public static final int LBS_PERMISS = 2001;
    /**
     * The four permission codes are all distinct (2000 to 2003), so a caller matching on them can
     * tell each request apart.
     */
    public static final int TALKBACK_PERMISS = 2002;
    public static final int CAMERA_PERMISS = 2000;
    public static final int FACECOLLECT_PERMISS = 2003;


    /********************智能一卡通
     *************************/
    public static class OneCard {
        /**
         * Keys for passing smart-card data between screens or into storage. Renaming a value
         * breaks any reader that still uses the old text.
         */
        public static final String CARD_LIST = "card_list";
        public static final String CARD_NO = "card_no";     //卡片编码
        public static final String CARD_TYPE = "card_type";   //类型
        public static final String CARD_BALANCE = "card_balance";
        public static final String TYPE_SELECT_CARD = "selectCard";  //选择充值卡
        public static final String OPERATOR_ID = "operator_id";
        public static final String COMPANY_ID = "company_id";
        public static final String HOUSE_ID = "house_id";
        /**
         * CHARGE_TYPE is sent as the payment method; the card type codes 0, 1 and 3 differ, while
         * 2 is used here for charging, not as a card type.
         */
        public static final int CHARGE_TYPE = 2;  //支付方式 2 智能卡充值
        public static final int DOOR_TYPE = 0;   //门禁卡的类型
        public static final int CONTROL_TYPE = 1;   //门禁卡的类型
        public static final int SUPER_TYPE = 3;   //门禁卡的类型
        public static final String CARD_CANCEL = "card_cancel"; //解绑成功
        public static final String CARD_BIND = "card_bind";    //绑定成功
        public static final String CARD_SIGN = "card_sign";  //选择充值的card签名
        public static final String CARD_BEAN = "card_bean";
        public static final String TYPE_TURN_OUT_RECORD = "turn_out_record";

    }

    public static final String BALANCE_RECHARGE = "余额充值";
    /**
     * The three club-card recharge codes are consecutive, 9000 to 9002.
     */
    public static final int CLUB_CARD_RECHARGE_CHONGDIAN = 9000; //充电
    public static final int CLUB_CARD_RECHARGE_YINSHUI = 9001; //饮水机
    public static final int CLUB_CARD_RECHARGE_CHAIR = 9002; //按摩椅


    /********************
     * 附赠服务
     * *********************************/
    public static class Server {
        public static final String COMMUNITY_MALL = "社区商城";
        public static final String COMMUNITY_SERVICE = "社区服务";
        public static final String CONVENIENCE_PHONE = "便民电话";
    }

    public static class House {
        /**
         * The add codes run 0 to 2, owner member, tenant, tenant member, and pair with ADD_MATK as
         * the key that carries the choice.
         */
        public static final int ADD_OWNER_MEMBER = 0;
        public static final int ADD_TENANT = 1;
        public static final int ADD_TENANT_MEMBER = 2;

        public static final String ADD_MATK  = "add_mark";
        public static final String OWNER = "owner";
        public static final String TENANT  = "tenant";
        public static final String OWNER_MEMBER  = "ownerMember";
        public static final String TENANT_MEMBER  = "tenantMember";
        public static final String KEY_CODE  = "code";
        /**
         * PEOPLE_SIGN and KEY_PEOPLE_SIGN hold the same text, so both names address the same
         * entry.
         */
        public static final String PEOPLE_SIGN  = "peopleSign";

        /**
         * The own-identity codes are 0 for owner and 1 for tenant. They are stored or passed under
         * the SELF_IDENTITY key.
         */
        public static final int SELF_IDENTITY_OWNER = 0;
        public static final int SELF_IDENTITY_TENANT = 1;
        public static final String SELF_IDENTITY = "self_identity";
        //我的信息
        public static final String MY_MESSAGE  = "my_message";
        //存储当前选择的房产信息
        public static final String CURRENT_HOUSE  = "current_house";
        //当前人员签名
        public static final String KEY_PEOPLE_SIGN = "peopleSign";
        /**
         * 楼栋、单元、楼层、房间类型
         */
        public static final int TYPE_BUILDING = 0;
        /**
         * The location levels count up from building 0 through unit and floor to room 3, one step
         * per level.
         */
        public static final int TYPE_UNIT = 1;
        public static final int TYPE_FLOOR = 2;
        public static final int TYPE_ROOM = 3;

    }

    public static class OpenDoor {
        /*开门的状态*/
        public static final int STATUS_OPENING = 0;
        /**
         * Door-opening states go from in progress (0) to success (1) or failure (2).
         */
        public static final int STATUS_OPEN_SUCCESS = 1;
        public static final int STATUS_OPEN_FAIL = 2;
    }

    /**
     * 购物车状态
     */
    public static class ShopCart {
        /**
         * Two cart modes, 0 and 1, for switching the cart view between its editing states.
         */
        public static final int EDITING = 0;
        public static final int EDITED = 1;
    }

    /**
     * Common prefix text for log tags.
     */
    public static final String DUODU_LOG = "duodu------";
}
