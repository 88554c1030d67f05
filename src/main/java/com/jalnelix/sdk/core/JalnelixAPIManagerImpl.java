/*
 * Implements the SDK's API interface mostly as thin wrappers. Each server method posts its
 * arguments as alternating key/value strings to a path on one shared ApiClient and hands the
 * parsed result, typed by a Class or a List type, to the caller's callback. A successful appOpen
 * stores the token on that client, the SIP/MQTT account in SipInfoManager, and the phone, nation
 * code and department in fields that startSendBluetoothOpenDoor reads later, so login must succeed
 * first; quit clears the token and the account. Image downloads use the client's OkHttp instance
 * and decode bitmaps here, and TOTP door pins are computed on the device.
 */
package com.jalnelix.sdk.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jalnelix.sdk.Contants;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.SipInfoManager;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.core.exception.ExceptionHandler;
import com.jalnelix.sdk.core.exception.FormatException;
import com.jalnelix.sdk.core.net.ApiClient;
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
import com.jalnelix.sdk.model.SipInfoData;
import com.jalnelix.sdk.model.VisitorsInfo;
import com.jalnelix.sdk.systemrom.SystemParm;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The SDK's server calls (through ApiClient), its engine and Bluetooth services, and the TOTP door
 * passwords.
 */
public class JalnelixAPIManagerImpl implements IJalnelixAPIManager {

    /**
     * Seconds per TOTP step used by checkTotpPin; createTotpPin takes its step as a parameter
     * instead.
     */
    private static final int DEFAULT_TIME_STEP = 30;

    /**
     * One client is shared by every request, so the token set at login and cancelAll in
     * clearRequest apply to all of them.
     */
    private final ApiClient api = new ApiClient();
    /**
     * Set only by a successful login. Until then it stays null and startSendBluetoothOpenDoor does
     * nothing.
     */
    private String phone;
    private String nationCode;
    /**
     * Kept as the string the caller passed; startSendBluetoothOpenDoor turns it into an int.
     */
    private String depId;

    /**
     * Builds the List<type> reflection type Gson needs for array answers, because List<X>.class
     * cannot be written; for example listOf(Room.class) gives List<Room>.
     */
    private static Type listOf(Class<?> type) {
        return TypeToken.getParameterized(List.class, type).getType();
    }

    /**
     * String results: the server's data, or SUCCESS when it sends none.
     */
    private void postForStatus(String path, final JalnelixAPICallBack<String> callBack, String... keyValues) {
        // Wraps the caller's callback so that only a null success payload is replaced; failures
        // pass through unchanged.
        api.post(path, String.class, new JalnelixAPICallBack<String>() {
            @Override
            public void onResponse(String response) {
                callBack.onResponse(response == null ? SUCCESS : response);
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        }, keyValues);
    }

    @Override
    @Deprecated
    public void appOpen(String phone, String argsJson, JalnelixAPICallBack<String> callBack) {
        // The deprecated form sends only the args JSON, with no nation code or department, so the
        // Bluetooth door service later gets department 0.
        login(phone, null, null, argsJson, callBack);
    }

    @Override
    public void appOpen(String phone, String nationCode, String depId, JalnelixAPICallBack<String> callBack) {
        // The current form sends no args JSON.
        login(phone, nationCode, depId, null, callBack);
    }

    /**
     * The answer holds the token and the SIP/MQTT account; the account is kept for the phone
     * service, the token is sent with later calls and handed to the caller (makeCall needs it).
     */
    private void login(final String phone, final String nationCode, final String depId, String argsJson, final JalnelixAPICallBack<String> callBack) {
        // Parsed as a raw JsonObject so the token can be read and the same object can also be
        // mapped to SipInfoData.
        api.post("app/open", JsonObject.class, new JalnelixAPICallBack<JsonObject>() {
            @Override
            public void onResponse(JsonObject response) {
                // An answer without a token fails the call and leaves the earlier session fields,
                // token and saved account untouched.
                if (response == null || !response.has("token")) {
                    api.fail(callBack, new FormatException("登录数据有误"));
                    return;
                }
                String token = response.get("token").getAsString();
                // The session fields are written only here, after a valid answer, so a failed
                // login never changes them.
                JalnelixAPIManagerImpl.this.phone = phone;
                JalnelixAPIManagerImpl.this.nationCode = nationCode;
                JalnelixAPIManagerImpl.this.depId = depId;
                // The token is set before the caller is told, so requests started from its
                // onResponse see the new token.
                api.setToken(token);
                // Gson maps the matching fields of the same login answer into SipInfoData. It is
                // saved even if the SIP fields are empty; SipInfoManager.isValid later decides
                // whether registration can use it.
                SipInfoManager.getInstance().setSipInfo(new Gson().fromJson(response, SipInfoData.class));
                callBack.onResponse(token);
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        }, "phone", phone, "nation_code", nationCode, "dep_id", depId, "args", argsJson,
                "guid", SystemParm.instance().getGuId());
    }

    @Override
    public void initUserInfo(String userId, String userName, String phone, JalnelixAPICallBack<String> callBack) {
        // Goes through postForStatus, so an answer without data reaches the caller as SUCCESS.
        postForStatus("user/init", callBack, "user_id", userId, "user_name", userName, "phone", phone);
    }

    @Override
    public void quit(final JalnelixAPICallBack<String> callBack) {
        // Local logout happens only after the server confirms. On failure the token and the saved
        // SIP account stay in place.
        postForStatus("app/quit", new JalnelixAPICallBack<String>() {
            @Override
            public void onResponse(String response) {
                api.setToken(null);
                // This also removes the account from preferences, so a restarted phone service
                // finds nothing to register with.
                SipInfoManager.getInstance().clear();
                callBack.onResponse(response);
            }

            @Override
            public void onFailure(CustomerThrowable throwable) {
                callBack.onFailure(throwable);
            }
        });
    }

    @Override
    public void bindPush(String pushToken, JalnelixAPICallBack<String> callBack) {
        // The device type from SystemParm is sent along with the push token.
        postForStatus("push/bind", callBack, "push_token", pushToken, "device_type", SystemParm.instance().getDeviceType());
    }

    @Override
    public void getContactNumber(JalnelixAPICallBack<String> callBack) {
        // The server's data string is passed on as is; unlike postForStatus, a null payload is not
        // replaced with SUCCESS.
        api.post("config/contactNumber", String.class, callBack);
    }

    @Override
    public void getOwnerPhone(String phone, JalnelixAPICallBack<List<MobilePhoneInfo>> callBack) {
        api.post("config/ownerPhone", listOf(MobilePhoneInfo.class), callBack, "phone", phone);
    }

    @Override
    public void setCallTransfer(String userId, String isNumber, String status, JalnelixAPICallBack<String> callBack) {
        postForStatus("config/setCallTransfer", callBack, "user_id", userId, "is_number", isNumber, "status", status);
    }

    @Override
    public void getCallTransfer(String userId, JalnelixAPICallBack<CallTransferData> callBack) {
        api.post("config/getCallTransfer", CallTransferData.class, callBack, "user_id", userId);
    }

    @Override
    public void getDisturbList(JalnelixAPICallBack<DisturbData> callBack) {
        api.post("config/disturbList", DisturbData.class, callBack);
    }

    @Override
    public void setAllDisturb(String userId, String status, JalnelixAPICallBack<AllDisturbData> callBack) {
        // Unlike the status-only setters, the disturb switches return typed data objects.
        api.post("config/setAllDisturb", AllDisturbData.class, callBack, "user_id", userId, "status", status);
    }

    @Override
    public void setRoomDisturb(String userId, String roomId, String status, JalnelixAPICallBack<RoomDisturbData> callBack) {
        api.post("config/setRoomDisturb", RoomDisturbData.class, callBack, "user_id", userId, "room_id", roomId, "status", status);
    }

    @Override
    public void setAnswer(String userId, String status, JalnelixAPICallBack<String> callBack) {
        postForStatus("call/setAnswer", callBack, "user_id", userId, "status", status);
    }

    @Override
    @Deprecated
    public void getCardList(String userId, JalnelixAPICallBack<List<Cardinfo>> callBack) {
        // The deprecated overload sends no card type.
        getCardList(userId, null, callBack);
    }

    @Override
    public void getCardList(String userId, String type, JalnelixAPICallBack<List<Cardinfo>> callBack) {
        api.post("card/list", listOf(Cardinfo.class), callBack, "user_id", userId, "type", type);
    }

    @Override
    public void getRoomVisitorsInfoList(String userId, String roomId, String page, String rows, JalnelixAPICallBack<List<VisitorsInfo>> callBack) {
        api.post("visitor/roomList", listOf(VisitorsInfo.class), callBack, "user_id", userId, "room_id", roomId, "page", page, "rows", rows);
    }

    @Override
    public void getUserVisitorsInfoList(String roomId, String userId, String page, String rows, JalnelixAPICallBack<List<VisitorsInfo>> callBack) {
        api.post("visitor/userList", listOf(VisitorsInfo.class), callBack, "room_id", roomId, "user_id", userId, "page", page, "rows", rows);
    }

    @Override
    @Deprecated
    public void getNoticeList(String communityId, String page, JalnelixAPICallBack<List<NoticeInfo>> callBack) {
        // The deprecated overload sends no row count.
        getNoticeList(communityId, page, null, callBack);
    }

    @Override
    public void getNoticeList(String communityId, String page, String rows, JalnelixAPICallBack<List<NoticeInfo>> callBack) {
        // Page and row values are passed as strings and are not checked here.
        api.post("notice/list", listOf(NoticeInfo.class), callBack, "community_id", communityId, "page", page, "rows", rows);
    }

    @Override
    public void getNoticeDetail(String messageId, JalnelixAPICallBack<NoticeDetailData> callBack) {
        api.post("notice/detail", NoticeDetailData.class, callBack, "message_id", messageId);
    }

    @Override
    public void getBuildingUnitList(String roomId, String unitId, String page, String rows, JalnelixAPICallBack<List<BuildingInfo>> callBack) {
        api.post("building/unitList", listOf(BuildingInfo.class), callBack, "room_id", roomId, "unit_id", unitId, "page", page, "rows", rows);
    }

    @Override
    public void getRoomListByUnitId(String roomId, String unitId, String floorId, String page, JalnelixAPICallBack<List<RoomInfo>> callBack) {
        api.post("building/roomList", listOf(RoomInfo.class), callBack, "room_id", roomId, "unit_id", unitId, "floor_id", floorId, "page", page);
    }

    @Override
    public void getAuthList(String userId, String roomId, String page, JalnelixAPICallBack<AuthListData> callBack) {
        api.post("auth/list", AuthListData.class, callBack, "user_id", userId, "room_id", roomId, "page", page);
    }

    @Override
    public void addAuth(String startTime, String endTime, String roomId, String phone, String authType, String userId, String comment, JalnelixAPICallBack<String> callBack) {
        // The comment is sent only when adding; modifyAuth identifies the record by authId instead
        // of phone.
        postForStatus("auth/add", callBack, "start_time", startTime, "end_time", endTime, "room_id", roomId, "phone", phone,
                "auth_type", authType, "user_id", userId, "comment", comment);
    }

    @Override
    public void modifyAuth(String startTime, String endTime, String roomId, String authId, String authType, String userId, JalnelixAPICallBack<String> callBack) {
        postForStatus("auth/modify", callBack, "start_time", startTime, "end_time", endTime, "room_id", roomId, "auth_id", authId,
                "auth_type", authType, "user_id", userId);
    }

    @Override
    public void deleteAuth(String authId, String userId, JalnelixAPICallBack<String> callBack) {
        postForStatus("auth/delete", callBack, "auth_id", authId, "user_id", userId);
    }

    @Override
    public void stopAuth(String authId, JalnelixAPICallBack<String> callBack) {
        postForStatus("auth/stop", callBack, "auth_id", authId);
    }

    @Override
    public void getAnswerRecordList(String userId, String phone, String page, String size, JalnelixAPICallBack<List<AnswerRecordInfo>> callBack) {
        api.post("call/answerRecordList", listOf(AnswerRecordInfo.class), callBack, "user_id", userId, "phone", phone, "page", page, "size", size);
    }

    @Override
    public void getKeyList(String userId, JalnelixAPICallBack<KeyListInfo> callBack) {
        api.post("key/list", KeyListInfo.class, callBack, "user_id", userId);
    }

    @Override
    public void keySort(String userId, String arryId, JalnelixAPICallBack<String> callBack) {
        postForStatus("key/sort", callBack, "user_id", userId, "arry_id", arryId);
    }

    @Override
    public void getCityList(String userId, String pageNum, String rows, JalnelixAPICallBack<List<CityInfo>> callBack) {
        api.post("department/cityList", listOf(CityInfo.class), callBack, "user_id", userId, "page", pageNum, "rows", rows);
    }

    @Override
    public void getDepartmentListByCityId(String userId, String cityId, String page, String rows, JalnelixAPICallBack<List<DepartmentInfo>> callBack) {
        api.post("department/list", listOf(DepartmentInfo.class), callBack, "user_id", userId, "city_id", cityId, "page", page, "rows", rows);
    }

    @Override
    public void getMessageList(String userId, String page, String rows, JalnelixAPICallBack<List<DepMessage>> callBack) {
        api.post("message/list", listOf(DepMessage.class), callBack, "user_id", userId, "page", page, "rows", rows);
    }

    @Override
    public void getAuthApplyRecordList(String userId, String page, JalnelixAPICallBack<List<AuthApplyRecordInfo>> callBack) {
        api.post("auth/applyRecordList", listOf(AuthApplyRecordInfo.class), callBack, "user_id", userId, "page", page);
    }

    @Override
    public void authApply(String userId, String phone, String accessId, String ar, String fr, String is, String startTime, String endTime, String comment, String imgPathOne, String imgPathTwo, String imgPathThree, String lockNumber, String villageName, String buildingUnit, String roomName, JalnelixAPICallBack<String> callBack) {
        // Every argument, including the three image paths, is sent under its own key, and none is
        // checked here.
        postForStatus("auth/apply", callBack, "user_id", userId, "phone", phone, "access_id", accessId, "ar", ar, "fr", fr, "is", is,
                "start_time", startTime, "end_time", endTime, "comment", comment, "img_path_one", imgPathOne, "img_path_two", imgPathTwo,
                "img_path_three", imgPathThree, "lock_number", lockNumber, "village_name", villageName, "building_unit", buildingUnit,
                "room_name", roomName);
    }

    @Override
    public void startJalneLixEngine() {
        // The phone service is started with the SDK's stored context, not a caller's context.
        JalneLixPhoneService.startService(JalnelixSDKManager.getContext());
    }

    @Override
    public void stopJalneLixEngine() {
        JalneLixPhoneService.stopService(JalnelixSDKManager.getContext());
    }

    @Override
    public void getRoomList(JalnelixAPICallBack<List<Room>> callBack) {
        api.post("room/list", listOf(Room.class), callBack);
    }

    @Override
    public void clearRequest() {
        // Cancels every request pending on the shared client, including a login still in flight.
        api.cancelAll();
    }

    @Override
    public void bindBluetoothToMoreRoom(String userId, String roomId, String phone, JalnelixAPICallBack<String> callBack) {
        postForStatus("bluetooth/bindRoom", callBack, "user_id", userId, "room_id", roomId, "phone", phone);
    }

    @Override
    public void activateAndBindBluetoothCard(String cardNum, String bluetoothToken, String userId, String phone, JalnelixAPICallBack<String> callBack) {
        postForStatus("bluetooth/card/activate", callBack, "card_num", cardNum, "bluetooth_token", bluetoothToken, "user_id", userId, "phone", phone);
    }

    @Override
    public void queryBluetoothCardActive(String cardId, String phone, JalnelixAPICallBack<BleCardBindingData> callBack) {
        api.post("bluetooth/card/query", BleCardBindingData.class, callBack, "card_id", cardId, "phone", phone);
    }

    @Override
    public void destroyBluetoothCard(String cardId, String phone, JalnelixAPICallBack<String> callBack) {
        postForStatus("bluetooth/card/destroy", callBack, "card_id", cardId, "phone", phone);
    }

    @Override
    public void wifiOpenDoor(KeyInfo doorAction, JalnelixAPICallBack<String> callBack) {
        // Only the door id, door guid and room id are taken from the KeyInfo.
        postForStatus("door/open", callBack, "door_id", doorAction.getDoor_id(), "door_guid", doorAction.getDoor_guid(), "room_id", doorAction.getRoomId());
    }

    @Override
    @Deprecated
    public void connectDoorWiFi(KeyInfo doorAction, JalnelixAPICallBack<String> callBack) {
        // The deprecated name makes the same server call as wifiOpenDoor and does not connect to
        // any Wi-Fi itself.
        wifiOpenDoor(doorAction, callBack);
    }

    @Override
    @Deprecated
    public void clearRequst() {
        clearRequest();
    }

    @Override
    @Deprecated
    public void dowloadImage(String url, JalnelixAPICallBack<Bitmap> callBack) {
        // The deprecated misspelled name forwards to downloadImage.
        downloadImage(url, callBack);
    }

    @Override
    public void downloadImage(String url, JalnelixAPICallBack<Bitmap> callBack) {
        // A width and height of 0 turn off downsampling, so the image is decoded at full size.
        downloadImage(url, 0, 0, callBack);
    }

    /**
     * A relative url (the call snapshots, see JalneLixPhoneService.getIncomeAvatarUrl) is read from
     * the environment's host. With a width and height the image is sampled down to about that size.
     */
    @Override
    public void downloadImage(String url, final int width, final int height, final JalnelixAPICallBack<Bitmap> callBack) {
        // An empty url fails at once through api.fail, the same path network errors use, and no
        // request is made.
        if (url == null || url.isEmpty()) {
            api.fail(callBack, new FormatException("图片地址为空"));
            return;
        }
        // Any url starting with http, which includes https, is used as is. Otherwise one leading
        // slash is dropped before the base url is prefixed, so /snap/1.jpg becomes baseUrl +
        // snap/1.jpg.
        String full = url.startsWith("http") ? url : ApiClient.baseUrl() + (url.startsWith("/") ? url.substring(1) : url);
        // The raw OkHttp client is used so the body arrives as bytes rather than as parsed JSON.
        api.client().newCall(new Request.Builder().url(full).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                api.fail(callBack, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body is read before the status is checked. For a non-2xx answer the
                    // bytes are discarded and an IMAGE_DOWNLOAD_ERROR is reported.
                    byte[] bytes = response.body().bytes();
                    Bitmap bitmap = response.isSuccessful() ? decode(bytes, width, height) : null;
                    // A null bitmap covers both a failed status and bytes that BitmapFactory
                    // cannot decode, and both get the same error code.
                    if (bitmap == null) {
                        FormatException error = new FormatException("下载图像出错");
                        error.code = ExceptionHandler.ERROR.IMAGE_DOWNLOAD_ERROR;
                        api.fail(callBack, error);
                    } else {
                        api.succeed(callBack, bitmap);
                    }
                } finally {
                    // Closing in finally releases the connection even when reading the body
                    // throws.
                    response.close();
                }
            }
        });
    }

    /**
     * Decodes in two passes when a size is given: the first reads only the image bounds, and the
     * second decodes with the chosen power-of-two sample size.
     */
    private static Bitmap decode(byte[] bytes, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int sample = 1;
            // Doubles the sample while the halved size still covers both limits, so the result is
            // never smaller than asked. Example: 4000x3000 with 1000x700 goes to 2 (2000x1500),
            // then 4 (1000x750); 8 would give 500x375, so 4 is used.
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options.inSampleSize = sample;
            options.inJustDecodeBounds = false;
        }
        // Without a size the options keep their defaults and the full image is decoded.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    @Override
    public void stopSendBluetoothOpenDoor() {
        Context context = JalnelixSDKManager.getContext();
        // Stopping a service that is not running has no effect, so this can be called at any time.
        context.stopService(new Intent(context, OpenDoorBluetoothService.class));
    }

    /**
     * Advertises the logged-in phone, nation code and department (from appOpen) to the doors.
     */
    @Override
    public void startSendBluetoothOpenDoor(int incommingType) {
        // Nothing happens before a successful login, or below Android 5.0, where Bluetooth LE
        // advertising is not available.
        if (phone == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Context context = JalnelixSDKManager.getContext();
        int department = 0;
        try {
            // A null or non-numeric department id makes parseInt throw NumberFormatException,
            // which leaves department at 0.
            department = Integer.parseInt(depId);
        } catch (NumberFormatException e) {
            // no department: the doors check the phone alone
        }
        // The values travel as intent extras. Calling this again while the service runs delivers
        // the new extras to it.
        context.startService(new Intent(context, OpenDoorBluetoothService.class)
                .putExtra(Contants.INTENT_KEY_PHONE, phone)
                .putExtra(Contants.INTENT_KEY_NATIONCODE, nationCode)
                .putExtra(Contants.INTENT_KEY_DEPID, department));
    }

    @Override
    public void doorsAlias(String userId, String alias, JalnelixAPICallBack<String> callBack) {
        postForStatus("key/alias", callBack, "user_id", userId, "alias", alias);
    }

    /**
     * RFC 6238 TOTP over HMAC-SHA1, with the password's bytes as the key.
     */
    @Override
    public String createTotpPin(String password, int timeStep, int codeDigits) {
        // The counter is the number of whole steps since the Unix epoch; for example, at 95 s with
        // a 30-s step it is 3.
        long counter = System.currentTimeMillis() / 1000L / timeStep;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // The key is the password's own UTF-8 bytes. A null password throws here, and the
            // catch turns that into a null pin.
            mac.init(new SecretKeySpec(password.getBytes("UTF-8"), "HmacSHA1"));
            // The counter is hashed as 8 big-endian bytes, which is ByteBuffer's default order.
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
            // Dynamic truncation: the low four bits of the last byte give an offset from 0 to 15.
            // With a 20-byte SHA-1 hash, the four bytes read from there always fit.
            int offset = hash[hash.length - 1] & 0x0f;
            // The top bit is masked off so the 31-bit value is never negative.
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            // Keeps the last codeDigits decimal digits: with 6 digits, 1234567890 gives 567890,
            // and 42 gives 42, which the loop below pads to 000042.
            StringBuilder pin = new StringBuilder(String.valueOf(binary % (int) Math.pow(10, codeDigits)));
            while (pin.length() < codeDigits) {
                pin.insert(0, '0');
            }
            return pin.toString();
        } catch (Exception e) {
            // Any failure, such as a missing algorithm or a null password, returns null instead of
            // a pin.
            return null;
        }
    }

    /**
     * Seconds the current pin of this password stays valid (30-s steps); -1 without a password.
     */
    @Override
    public int checkTotpPin(String password) {
        if (password == null || password.isEmpty()) {
            return -1;
        }
        // Gives the seconds left in the current 30-s window: 7 s into a window it returns 23, and
        // exactly at a boundary it returns 30. The password only decides the -1 case.
        return DEFAULT_TIME_STEP - (int) (System.currentTimeMillis() / 1000L % DEFAULT_TIME_STEP);
    }

    @Override
    public void getPasswordOpenHistory(String userId, JalnelixAPICallBack<List<PasswordOpenInfo>> callBack) {
        api.post("password/history", listOf(PasswordOpenInfo.class), callBack, "user_id", userId);
    }

    @Override
    public void getPasswordOpenDetail(String userId, String authId, JalnelixAPICallBack<PasswordOpenDetailData> callBack) {
        api.post("password/detail", PasswordOpenDetailData.class, callBack, "user_id", userId, "auth_id", authId);
    }

    @Override
    public void passwordOpen(String passwordId, JalnelixAPICallBack<PasswordOpenData> callBack) {
        api.post("password/open", PasswordOpenData.class, callBack, "password_id", passwordId);
    }

    @Override
    public void idCardOCR(String base64String, CardType type, JalnelixAPICallBack<IDCardData> callBack) {
        // The card type is sent as its enum constant name.
        api.post("idcard/ocr", IDCardData.class, callBack, "image", base64String, "type", type.name());
    }

    @Override
    public void searchDepartment(String key, String pageNum, String rows, JalnelixAPICallBack<List<SearchDepartment>> callBack) {
        // pageNum is sent under the key page, as in getCityList.
        api.post("department/search", listOf(SearchDepartment.class), callBack, "key", key, "page", pageNum, "rows", rows);
    }

    @Override
    public void publishMessage(String userId, String key, String reason, String location, JalnelixAPICallBack<String> callBack) {
        postForStatus("message/publish", callBack, "user_id", userId, "key", key, "reason", reason, "location", location);
    }
}
