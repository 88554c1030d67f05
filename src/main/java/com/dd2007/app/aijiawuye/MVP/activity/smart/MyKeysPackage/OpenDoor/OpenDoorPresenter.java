/*
 * Drives the door screen: each action method passes the guard entry to OpenDoorModel and, in a
 * MyStringCallBack, parses the reply into BaseResult and updates the view's progress state or
 * result. openSuperGuard chains into updateSuperScreenShareRecord for shared keys, so one call can
 * send two requests. Byte helpers build door payloads: a floor is read from text, set as one bit
 * in an eight-byte mask, and framed into fixed-layout arrays whose last byte is an XOR checksum.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.OpenDoor;

import android.text.TextUtils;

import com.priverio.bledoor.sdk.AppUserWX;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;

import okhttp3.Call;
import okhttp3.Request;

public class OpenDoorPresenter extends BasePresenter<OpenDoorContract.View> implements OpenDoorContract.Presenter {

    /**
     * Created in the constructor; the tag is handed straight to OpenDoorModel.
     */
    private OpenDoorContract.Model mModel;

    public OpenDoorPresenter(String tag) {
        mModel = new OpenDoorModel(tag);
    }

    @Override
    public void openGuard(String userType, MyLocksNewBean.GuardListBean guardListBean, String openFloor) {
        mModel.openGuard(userType, guardListBean, openFloor, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // On a network failure the view gets state false with the network-error text and
                // the same userType.
                getView().wifiOpenState(false,"网络异常",userType);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().hideProgressBar();
                // An unparsable reply gives null, which is reported as a failure with a
                // parse-error message instead of reading its fields.
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if(baseResult == null) {
                    getView().wifiOpenState(false,"数据解析错误",userType);
                    return;
                }

                getView().wifiOpenState(baseResult.isState(),baseResult.getMsg(),userType);
            }

            @Override
            public void onBefore(Request request, int id) {
                // Progress code 0 is shown before sending; openSuperGuard follows it with 1 on
                // success and 2 on failure.
                getView().showOpenDoorProgressBar(0);
            }

        });
    }

    @Override
    public void addOpenRecord(MyLocksNewBean.GuardListBean guardListBean,String openFloor) {
        mModel.addOpenRecord(guardListBean,openFloor, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The screen closes through back() whether the record was saved or the request
                // failed, so closing never depends on a successful reply.
                getView().back();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                getView().back();
            }
        });
    }

    //超级卡开门
    @Override
    public void openSuperGuard(MyLocksNewBean.GuardListBean guardBean) {
        mModel.superOpenGuard(guardBean, new MyStringCallBack() {

            @Override
            public void onError(Call call, Exception e, int id) {

                super.onError(call, e, id);

                // Failure path: close the running progress, then show code 2; for a shared key
                // (isUser 2) the share record is marked "0".
                getView().hideOpenDoorProgressBar(false);
                getView().showOpenDoorProgressBar(2);

                if (guardBean.getIsUser() == 2) {
                    updateSuperScreenShareRecord(guardBean, "0");
                }

            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                getView().hideOpenDoorProgressBar(false);

                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult == null) {
                    getView().showOpenDoorProgressBar(2);

                    if (guardBean.getIsUser() == 2) {
                        updateSuperScreenShareRecord(guardBean, "0");
                    }
                    return;
                }
                // Shared keys report the outcome before the view shows it: state true sends "1",
                // false sends "0".
                if (guardBean.getIsUser() == 2) {
                    updateSuperScreenShareRecord(guardBean, baseResult.isState() ? "1" : "0");
                }
                if (baseResult.isState()) {
                   getView().showOpenDoorProgressBar(1);
                } else {
                    getView().showOpenDoorProgressBar(2);
                }


            }

            @Override
            public void onBefore(Request request, int id) {
                getView().showOpenDoorProgressBar(0);
            }

        });
    }

    @Override
    public void updateSuperScreenShareRecord(MyLocksNewBean.GuardListBean guardListBean,String openState) {
        mModel.updateSuperScreenShareRecord(guardListBean, openState, new MyStringCallBack() {

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Only a reply hides the progress bar here; an error leaves it as the super-card
                // callback set it.
                getView().hideProgressBar();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * 十六进制门字节
     * 根据楼层数确定具体开门楼层位置
     */
    public byte[] GetBskDoor(String openFloor) {
        // An empty or null openFloor returns eight zero bytes, with no floor bit set.
        byte[] bytes = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        if (!TextUtils.isEmpty(openFloor)) {
            return initFloorByte(checkFloor(openFloor));
        }
        return bytes;
    }

    /**
     * 判断楼层范围
     */
    private static int checkFloor(String floor) {
        // Reads the floor from the text by length: "1203" gives 12, "305" gives 3, "7" or "15" is
        // taken as is, and any other length gives floor 1. Non-digit text throws
        // NumberFormatException.
        if (floor.length() == 4)
            return Integer.parseInt(floor.substring(0, 2));
        else if (floor.length() == 3)
            return Integer.parseInt(floor.substring(0, 1));
        else if(floor.length() == 1 || floor.length() == 2)
            return Integer.parseInt(floor);
        return 1;
    }

    /**
     * 楼栋字节处理
     */
    private static byte[] initFloorByte(int floorNO) {
        //不支持超过64层
        byte[] buildFloor = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
        // Floors outside 1 to 64 give all zeros.
        if (floorNO > 64 || floorNO < 1) {
            return buildFloor;
        }
        // One bit marks the floor: floors 1–8 sit in the last byte, 9–16 in the one before, and so
        // on. Floor 12: x = 4, y = 1, index 6 gets getByte(4) = 0x08. Floor 16: x = 0, y = 2,
        // index 6 gets getByte(8) = 0x80. Floor 64 lands at index 0.
        int x = floorNO % 8;
        if (x == 0) {//楼层是8的整数倍
            int y = floorNO / 8;
            buildFloor[buildFloor.length - y] = (byte) getByte(buildFloor.length);
        } else if (x != 0) {
            int y = floorNO / 8;
            buildFloor[buildFloor.length - 1 - y] = (byte) getByte(floorNO % buildFloor.length);
        }

        return buildFloor;
    }

    //得到单门的权限码
    public byte[] GetOpenDoorAuthBytes(String openFloor) {
        // openFloor needs at least four digits: "1203" gives the bytes 12 and 3, and shorter text
        // throws StringIndexOutOfBoundsException.
        byte[] floorBytes = new byte[]{(byte) Integer.parseInt(openFloor.substring(0, 2)),
                (byte) Integer.parseInt(openFloor.substring(2, 4))};
        byte[] structlength = new byte[]{0x0A, (byte) 0xFF, (byte) 0xFF, 0x00, 0x19, AppUserWX.cell01[0], AppUserWX.cell01[1], floorBytes[0],
                floorBytes[1], 0x00, 0x00};

        // Index 10 gets the XOR of indices 0 to 9. Bytes widen to int with their sign, but the
        // cast back to byte keeps only the low eight bits, which equal a byte-wise XOR.
        int i = structlength[0] ^ structlength[1];

        i = i ^ structlength[2] ^ structlength[3] ^ structlength[4] ^ structlength[5] ^ structlength[6]
                ^ structlength[7] ^ structlength[8] ^ structlength[9];
        structlength[10] = (byte) i;

        return structlength;
    }

    //设置单门使用时间段
    public byte[] GetOpenDoorTimeBytes() {
        // Copies four bytes each from AppUserWX.startTime and stopTime; index 14 then becomes the
        // XOR of indices 0 to 13.
        byte[] structlength = new byte[]{0x0E, (byte) 0xFF, (byte) 0xFF, 0x00, 0x20, AppUserWX.startTime[0], AppUserWX.startTime[1],
                AppUserWX.startTime[2], AppUserWX.startTime[3], AppUserWX.stopTime[0], AppUserWX.stopTime[1], AppUserWX.stopTime[2],
                AppUserWX.stopTime[3], 0x00, 0x00};

        int i = structlength[0] ^ structlength[1];
        i = i ^ structlength[2] ^ structlength[3] ^ structlength[4] ^ structlength[5] ^ structlength[6]
                ^ structlength[7] ^ structlength[8] ^ structlength[9] ^ structlength[10] ^ structlength[11]
                ^ structlength[12] ^ structlength[13];
        structlength[14] = (byte) i;

        return structlength;
    }

    //通用开门数据 楼层信息
    public byte[] GetOpenDoorFloorBytes(byte[] floorByte) {
        // floorByte needs at least eight entries, such as the mask from GetBskDoor or
        // GetBskDoorFRTK; fewer throws ArrayIndexOutOfBoundsException.
        byte[] structlength = new byte[]{0x0E, (byte) 0xFF, (byte) 0xFF, 0x00, 0x22, floorByte[0], floorByte[1],
                floorByte[2], floorByte[3], floorByte[4], floorByte[5], floorByte[6],
                floorByte[7], 0x00, 0x00};

        int i = structlength[0] ^ structlength[1];
        i = i ^ structlength[2] ^ structlength[3] ^ structlength[4] ^ structlength[5] ^ structlength[6]
                ^ structlength[7] ^ structlength[8] ^ structlength[9] ^ structlength[10] ^ structlength[11]
                ^ structlength[12] ^ structlength[13];
        structlength[14] = (byte) i;

        return structlength;
    }


    //FRTK版本
    public byte[] GetBskDoorFRTK(String openFloor, String startFloor) {
        byte[] bytes = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        // Besides empty text, the literal text "null" also counts as no floor and returns eight
        // zero bytes.
        if (!TextUtils.isEmpty(openFloor) && !TextUtils.equals("null",openFloor)) {
            return initFloorByteFRTK(checkFloorFRTK(openFloor, startFloor));
        }
        return bytes;
    }

    /**
     * 计算开门楼层数
     */
    private static int checkFloorFRTK(String floor, String startFloor) {

        // TextUtils.isEmpty is also true for null, so a missing start floor counts as 1.
        if (TextUtils.isEmpty(startFloor)) {
            startFloor = "1";   //默认1楼
        }
        // Turns the floor into a position counted from the start floor: floor "5" with start "3"
        // gives 5 − 2 = 3, and with start "1" the floor is unchanged. Results below 1 get the
        // all-zero mask.
        return Integer.valueOf(floor) - (Integer.valueOf(startFloor) - 1);
    }


    /**
     * 楼栋字节处理
     */
    private static byte[] initFloorByteFRTK(int floorNO) {
        //不支持超过64层
        byte[] buildFloor = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
        if (floorNO > 64 || floorNO < 1) {
            return buildFloor;
        }
        int x = floorNO % 8;
        if (x == 0) {//楼层是8的整数倍
            int y = floorNO / 8;
            buildFloor[buildFloor.length - y] = (byte) getByteFRTK(buildFloor.length);
        } else if (x != 0) {
            int y = floorNO / 8;
            // Passes x, which equals floorNO % 8, so the same bit is chosen as in initFloorByte,
            // e.g. position 3 puts 0x04 at index 7.
            buildFloor[buildFloor.length - 1 - y] = (byte) getByteFRTK(x);
        }
        return buildFloor;
    }

    private static int getByteFRTK(int floor) {
        // The hex round trip returns the same int as 1 << (floor - 1): floor 8 gives 128, then
        // "80", then 128.
        int i = 1 << (floor - 1);
        String s = Integer.toHexString(i);
        return Integer.valueOf(s, 16);
    }

    private static int getByte(int floor) {
        // Shift binds more loosely than minus, so this is 1 << (floor - 1): floor 4 gives 0x08.
        return 0x01 << floor - 1;
    }

}
