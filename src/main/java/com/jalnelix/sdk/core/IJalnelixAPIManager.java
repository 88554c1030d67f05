/*
 * Contract for the SDK's server-backed operations, such as login, push binding, call-transfer and
 * do-not-disturb settings, cards, authorizations, notices, keys and door opening. Almost every
 * method is asynchronous and delivers its result through a JalnelixAPICallBack typed to the model
 * it returns. The exceptions are the engine and Bluetooth start and stop methods, clearRequest,
 * and the two TOTP methods, which return directly.
 */
package com.jalnelix.sdk.core;

import android.graphics.Bitmap;

import com.jalnelix.sdk.model.AllDisturbData;
import com.jalnelix.sdk.model.AnswerRecordInfo;
import com.jalnelix.sdk.model.AuthApplyRecordInfo;
import com.jalnelix.sdk.model.AuthListData;
import com.jalnelix.sdk.model.BleCardBindingData;
import com.jalnelix.sdk.model.BuildingInfo;
import com.jalnelix.sdk.model.CallTransferData;
import com.jalnelix.sdk.model.CardType;
import com.jalnelix.sdk.model.Cardinfo;
import com.jalnelix.sdk.model.CityInfo;
import com.jalnelix.sdk.model.DepMessage;
import com.jalnelix.sdk.model.DepartmentInfo;
import com.jalnelix.sdk.model.DisturbData;
import com.jalnelix.sdk.model.IDCardData;
import com.jalnelix.sdk.model.KeyInfo;
import com.jalnelix.sdk.model.KeyListInfo;
import com.jalnelix.sdk.model.MobilePhoneInfo;
import com.jalnelix.sdk.model.NoticeDetailData;
import com.jalnelix.sdk.model.NoticeInfo;
import com.jalnelix.sdk.model.PasswordOpenData;
import com.jalnelix.sdk.model.PasswordOpenDetailData;
import com.jalnelix.sdk.model.PasswordOpenInfo;
import com.jalnelix.sdk.model.Room;
import com.jalnelix.sdk.model.RoomDisturbData;
import com.jalnelix.sdk.model.RoomInfo;
import com.jalnelix.sdk.model.SearchDepartment;
import com.jalnelix.sdk.model.VisitorsInfo;

import java.util.List;

/**
 * 对门锁的操作
 */
public interface IJalnelixAPIManager {

    /**
     * Shared constant for a success result string available to implementations and callers.
     */
    String SUCCESS = "success";

    /////////////////////////////////用户相关=======================

    /**
     * phone登陆，通过callback回调返回执行结果
     *
     * @param phone    用户的手机号
     * @param argsJson 用户另外信息
     * @param callBack 回调
     */
    @Deprecated
    void appOpen(String phone, String argsJson, JalnelixAPICallBack<String> callBack);

    /**
     * phone登陆，通过callback回调返回执行结果
     *
     * @param phone      用户的手机号
     * @param nationCode 国家编码
     * @param depId      部门ID
     * @param callBack   回调
     */
    void appOpen(String phone, String nationCode, String depId, JalnelixAPICallBack<String> callBack);

    /**
     * 上传用户信息 通过callback回调返回执行结果
     *
     * @param userId   开门项目中用户的userId
     * @param userName 开门项目中用户的userName
     * @param phone    用户的手机号
     * @param callBack 回调
     */
    void initUserInfo(String userId, String userName, String phone, JalnelixAPICallBack<String> callBack);

    /**
     * 退出登陆 通过callback回调返回执行结果
     *
     * @param callBack 回调
     */
    void quit(JalnelixAPICallBack<String> callBack);

    /**
     * 绑定服务器推送 通过callback回调返回执行结果
     *
     * @param pushToken 用户设备的pushToken
     * @param callBack  回调
     */
    void bindPush(String pushToken, JalnelixAPICallBack<String> callBack);

    //////////////////////////////////配置相关=======================

    /**
     * 获取联系电话
     *
     * @param callBack
     */
    void getContactNumber(JalnelixAPICallBack<String> callBack);

    /**
     * 获取业主手机号
     *
     * @param phone
     * @param callBack
     */
    void getOwnerPhone(String phone, JalnelixAPICallBack<List<MobilePhoneInfo>> callBack);

    /**
     * 设置呼叫转移
     *
     * @param userId
     * @param isNumber
     * @param status
     * @param callBack
     */
    void setCallTransfer(String userId, String isNumber, String status, JalnelixAPICallBack<String> callBack);

    /**
     * 获取呼叫转移设置
     *
     * @param userId
     * @param callBack
     */
    void getCallTransfer(String userId, JalnelixAPICallBack<CallTransferData> callBack);

    /**
     * 获取全局勿扰设置的状态
     *
     * @param callBack
     */
    void getDisturbList(JalnelixAPICallBack<DisturbData> callBack);

    /**
     * 设置全局勿扰
     *
     * @param userId
     * @param status
     * @param callBack
     */
    void setAllDisturb(String userId, String status, JalnelixAPICallBack<AllDisturbData> callBack);

    /**
     * 设置房间设置勿扰
     *
     * @param userId
     * @param roomId
     * @param status
     * @param callBack
     */
    void setRoomDisturb(String userId, String roomId, String status, JalnelixAPICallBack<RoomDisturbData> callBack);

    /**
     * Same userId plus status string shape as setAllDisturb, but it reports a plain String result.
     */
    void setAnswer(String userId, String status, JalnelixAPICallBack<String> callBack);

    //////////////////////////////////绑卡相关=======================

    /**
     * 获取所绑定的卡卡号 通过callback回调返回执行结果
     *
     * @param callBack 回调
     */
    @Deprecated
    void getCardList(String userId, JalnelixAPICallBack<List<Cardinfo>> callBack);

    /**
     * Takes an extra type string and replaces the deprecated overload that takes only userId.
     */
    void getCardList(String userId, String type, JalnelixAPICallBack<List<Cardinfo>> callBack);

    /**
     * Argument order is userId then roomId. The user-level variant below takes roomId first, and
     * both are Strings, so a swap will still compile.
     */
    void getRoomVisitorsInfoList(String userId, String roomId, String page, String rows, JalnelixAPICallBack<List<VisitorsInfo>> callBack);

    /**
     * roomId comes before userId here, which is the reverse of getRoomVisitorsInfoList.
     */
    void getUserVisitorsInfoList(String roomId, String userId, String page, String rows, JalnelixAPICallBack<List<VisitorsInfo>> callBack);

    /**
     * Deprecated because it has no rows argument; prefer the overload that also takes rows.
     */
    @Deprecated
    void getNoticeList(String communityId, String page, JalnelixAPICallBack<List<NoticeInfo>> callBack);

    /**
     * Paging values are passed as strings, as in the other list calls of this interface.
     */
    void getNoticeList(String communityId, String page, String rows, JalnelixAPICallBack<List<NoticeInfo>> callBack);

    void getNoticeDetail(String messageId, JalnelixAPICallBack<NoticeDetailData> callBack);

    /**
     * Paged by page and rows strings, keyed by a roomId and a unitId.
     */
    void getBuildingUnitList(String roomId, String unitId, String page, String rows, JalnelixAPICallBack<List<BuildingInfo>> callBack);

    /**
     * Unlike most list calls, this one takes a page but no rows argument.
     */
    void getRoomListByUnitId(String roomId, String unitId, String floorId, String page, JalnelixAPICallBack<List<RoomInfo>> callBack);

    void getAuthList(String userId, String roomId, String page, JalnelixAPICallBack<AuthListData> callBack);

    /**
     * All seven data arguments are Strings, so their order is checked only at run time and must
     * match the declared sequence.
     */
    void addAuth(String startTime, String endTime, String roomId, String phone, String authType, String userId, String comment, JalnelixAPICallBack<String> callBack);

    /**
     * Identifies the authorization by authId rather than phone, unlike addAuth, and takes no
     * comment.
     */
    void modifyAuth(String startTime, String endTime, String roomId, String authId, String authType, String userId, JalnelixAPICallBack<String> callBack);

    void deleteAuth(String authId, String userId, JalnelixAPICallBack<String> callBack);

    void stopAuth(String authId, JalnelixAPICallBack<String> callBack);

    /**
     * Paged with page and size strings rather than page and rows.
     */
    void getAnswerRecordList(String userId, String phone, String page, String size, JalnelixAPICallBack<List<AnswerRecordInfo>> callBack);

    void getKeyList(String userId, JalnelixAPICallBack<KeyListInfo> callBack);

    /**
     * arryId is passed through as a single string.
     */
    void keySort(String userId, String arryId, JalnelixAPICallBack<String> callBack);

    void getCityList(String userId, String pageNum, String rows, JalnelixAPICallBack<List<CityInfo>> callBack);

    /**
     * Lists departments for one cityId, which can come from a getCityList result.
     */
    void getDepartmentListByCityId(String userId, String cityId, String page, String rows, JalnelixAPICallBack<List<DepartmentInfo>> callBack);

    void getMessageList(String userId, String page, String rows, JalnelixAPICallBack<List<DepMessage>> callBack);

    void getAuthApplyRecordList(String userId, String page, JalnelixAPICallBack<List<AuthApplyRecordInfo>> callBack);

    /**
     * Sixteen String arguments in a fixed order, including three image paths. A misplaced argument
     * compiles, so callers must follow the declared order exactly.
     */
    void authApply(String userId, String phone, String accessId, String ar, String fr, String is, String startTime, String endTime, String comment, String imgPathOne, String imgPathTwo, String imgPathThree, String lockNumber, String villageName, String buildingUnit, String roomName, JalnelixAPICallBack<String> callBack);

    /**
     * Synchronous start with no callback; pair it with stopJalneLixEngine.
     */
    void startJalneLixEngine();

    void stopJalneLixEngine();

    /**
     * Takes no userId, unlike most calls here.
     */
    void getRoomList(JalnelixAPICallBack<List<Room>> callBack);

    /**
     * Returns nothing and takes no callback.
     */
    void clearRequest();

    /**
     * Binds the Bluetooth credential for userId and phone to an additional roomId.
     */
    void bindBluetoothToMoreRoom(String userId, String roomId, String phone, JalnelixAPICallBack<String> callBack);

    /*************************************蓝牙卡相关***************************************/

    /**
     * 激活并绑定蓝牙卡 通过callback回调返回执行结果
     *
     * @param cardNum        蓝牙卡卡号
     * @param bluetoothToken 用户的蓝牙token
     * @param userId         小区的userId
     * @param phone          用户的手机号
     * @param callBack       回调
     */
    void activateAndBindBluetoothCard(String cardNum, String bluetoothToken, String userId, String phone, JalnelixAPICallBack<String> callBack);

    /**
     * 查询蓝牙卡激活状态
     *
     * @param cardId   卡号
     * @param phone    手机号
     * @param callBack 回调
     */
    void queryBluetoothCardActive(String cardId, String phone, JalnelixAPICallBack<BleCardBindingData> callBack);

    /**
     * 销毁蓝牙卡
     *
     * @param cardId   卡号
     * @param phone    手机号
     * @param callBack 回调
     */
    void destroyBluetoothCard(String cardId, String phone, JalnelixAPICallBack<String> callBack);

    /**
     * WiFi开门
     *
     * @param doorAction 门的信息
     * @param callBack   回调
     */
    void wifiOpenDoor(KeyInfo doorAction, JalnelixAPICallBack<String> callBack);

    /**
     * Deprecated; wifiOpenDoor takes the same KeyInfo and callback.
     */
    @Deprecated
    void connectDoorWiFi(KeyInfo doorAction, JalnelixAPICallBack<String> callBack);

    /**
     * Deprecated name kept beside clearRequest; new code should call clearRequest.
     */
    @Deprecated
    void clearRequst();

    /**
     * Deprecated spelling of downloadImage with the same arguments.
     */
    @Deprecated
    void dowloadImage(String url, JalnelixAPICallBack<Bitmap> callBack);

    void downloadImage(String url, JalnelixAPICallBack<Bitmap> callBack);

    /**
     * Overload that also passes a target width and height for the Bitmap.
     */
    void downloadImage(String url, int width, int height, JalnelixAPICallBack<Bitmap> callBack);

    //停止Beacon
    void stopSendBluetoothOpenDoor();

    //启动Beacon
    void startSendBluetoothOpenDoor(int incommingType);

    /**
     * Sets a string alias for userId and reports the result through the callback.
     */
    void doorsAlias(String userId, String alias, JalnelixAPICallBack<String> callBack);

    /**
     * Synchronous: the pin is the return value, built from the password, a time step and a digit
     * count.
     */
    String createTotpPin(String password, int timeStep, int codeDigits);

    /**
     * Synchronous check that reports an int rather than a boolean.
     */
    int checkTotpPin(String password);

    void getPasswordOpenHistory(String userId, JalnelixAPICallBack<List<PasswordOpenInfo>> callBack);

    /**
     * Needs both userId and an authId from the history list.
     */
    void getPasswordOpenDetail(String userId, String authId, JalnelixAPICallBack<PasswordOpenDetailData> callBack);

    /**
     * Reports a PasswordOpenData result for one passwordId.
     */
    void passwordOpen(String passwordId, JalnelixAPICallBack<PasswordOpenData> callBack);

    /**
     * The image is passed as a Base64 string together with the CardType to read.
     */
    void idCardOCR(String base64String, CardType type, JalnelixAPICallBack<IDCardData> callBack);

    /**
     * Searches departments by a key string and is paged with pageNum and rows.
     */
    void searchDepartment(String key, String pageNum, String rows, JalnelixAPICallBack<List<SearchDepartment>> callBack);

    /**
     * All four inputs are strings, and the result is a plain String.
     */
    void publishMessage(String userId, String key, String reason, String location, JalnelixAPICallBack<String> callBack);
}
