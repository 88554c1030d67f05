/*
 * Foreground service that broadcasts a non-connectable Bluetooth LE advertisement carrying
 * manufacturer data built from a phone number, nation code and department id. onCreate checks the
 * adapter and builds the settings, callback and advertiser. Each start intent rebuilds the payload
 * and restarts advertising with it. onDestroy stops advertising, and the service cannot be bound.
 */
package com.jalnelix.sdk.core;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;

import com.jalnelix.log.Logger;
import com.jalnelix.sdk.Contants;

import java.util.UUID;

/**
 * 开门蓝牙服务
 */
public class OpenDoorBluetoothService extends Service {

    private static final String TAG = "OpenDoorBluetoothService";
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;

    public static final UUID SERVICE_UUID = UUID.fromString("00002fa0-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("00002fa0-0000-1000-8000-00805f9b34fb");
    private BluetoothGattServer gattServer;
    public static final byte[] PREFIX_BYTES = {(byte) 0x0c, (byte) 0x0c};
    private AdvertiseSettings advertiseSettings;
    private AdvertiseData advertiseData;
    private AdvertiseCallback advertiseCallback;
    private BluetoothLeAdvertiser bluetoothAdvertiser;
    /**
     * Set only by the advertise callback: true after a successful start and false after a failure
     * or in onDestroy.
     */
    private boolean advertising = false;
    private BluetoothDevice connectedDevice;


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug(TAG, "onStartCommand Bluetooth");
        // A null intent carries no payload, so the service skips rebuilding the advertisement.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        Bundle extras = intent.getExtras();
        // Must run before the restart below, so the new advertisement carries this intent's
        // payload.
        createAdvertiseData(extras.getString(Contants.INTENT_KEY_PHONE), extras.getString(Contants.INTENT_KEY_NATIONCODE), extras.getInt(Contants.INTENT_KEY_DEPID));
        if (gattServer != null) {
            if (connectedDevice != null) {
                gattServer.cancelConnection(connectedDevice);
            }
        }

        // Null when initBluetooth stopped early or no advertiser was available, in which case the
        // data is built but never broadcast. Stopping first lets a repeat start replace the
        // running advertisement.
        if (bluetoothAdvertiser != null) {
            bluetoothAdvertiser.stopAdvertising(advertiseCallback);
            bluetoothAdvertiser.startAdvertising(advertiseSettings, advertiseData, advertiseCallback);
        }


        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Notification notification = new Notification();
        // Runs as a foreground service before the Bluetooth setup so it keeps running while
        // advertising.
        startForeground(1, notification);
        initBluetooth();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("MissingPermission")
    public void initBluetooth() {
        Logger.info(TAG, "init ble");
        bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();

        // Without an enabled adapter, or without support for multiple advertisements, the service
        // stops itself and buildAdvertising never runs.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            stopSelf();
            return;
        }
        if (!bluetoothAdapter.isMultipleAdvertisementSupported()) {
            Logger.info(TAG, " 设备不支持ble ");
            stopSelf();
            return;
        }
        // The advertisement includes the device name, so this name is what scanners see.
        bluetoothAdapter.setName("APP");
        buildAdvertising();
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void buildAdvertising() {
        Logger.info(TAG, "buildAdvertising");
        // Non-connectable, with timeout 0, which sets no time limit, so the advertisement runs
        // until it is stopped, at the highest transmit power level.
        advertiseSettings = new AdvertiseSettings.Builder()
                .setConnectable(false)
                .setTimeout(0)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .build();

        advertiseCallback = new AdvertiseCallback() {
            @Override
            public void onStartSuccess(AdvertiseSettings settingsInEffect) {
                Logger.info(TAG, "广播成功");
                advertising = true;
            }

            @Override
            public void onStartFailure(int errorCode) {
                Logger.info(TAG, "启动蓝牙广播失败" + errorCode);
                advertising = false;
            }
        };

        // Null is only logged, and onStartCommand then skips advertising.
        bluetoothAdvertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
        if (bluetoothAdvertiser == null) {
            Logger.info(TAG, "启动ble失败");
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        Logger.debug(TAG, "Bluetooth service destroy");
        if (null != bluetoothAdvertiser) {
            if (bluetoothAdvertiser != null) {
                if (connectedDevice != null) {
                    gattServer.cancelConnection(connectedDevice);
                }
            }
            bluetoothAdvertiser.stopAdvertising(advertiseCallback);
            advertising = false;
        }
        if (null != gattServer) {
            gattServer.clearServices();
        }
        gattServer = null;
        advertiseCallback = null;

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void createAdvertiseData(String phone, String nationCode, int departmentId) {
        OpenDoorPayload payload = new OpenDoorPayload(phone, nationCode, departmentId);
        // manufacturerData holds 18 bytes taken from the payload, starting at offset 2.
        byte[] manufacturerData = new byte[18];
        // Copies payload bytes 2 to 19 into manufacturerData. toBytes() must return at least 20 bytes, or
        // arraycopy throws.
        System.arraycopy(payload.toBytes(), 2, manufacturerData, 0, manufacturerData.length);
        Logger.info(TAG, "createAdvertiseDate: " + departmentId);
        // Device name on, transmit power level off, and the bytes added under the fixed
        // manufacturer id 14497.
        advertiseData = new AdvertiseData.Builder()
                .setIncludeDeviceName(true)
                .setIncludeTxPowerLevel(false)
                .addManufacturerData(14497, manufacturerData)
                .build();
    }

}
