// Stand-in for the BluetoothKit library's client (com.inuker.bluetooth.library), on Android's own
// Bluetooth adapter: searching runs BLE scans through the adapter and reports what it sees, so no
// device is found unless one advertises (in a test, one that the test hands to the adapter's scan
// callback); the state listeners follow the adapter's on/off broadcasts. Callbacks run on the main
// thread.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Only BLE searching and the adapter's on/off state are kept here; BluetoothKit's own client also
 * connects to devices and reads, writes and subscribes to their characteristics, none of which
 * this class offers.
 */
public class BluetoothClient {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<BluetoothStateListener, BroadcastReceiver> stateReceivers = new HashMap<>();
    private SearchResponse searchResponse;
    private int scansLeft;

    private final BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (searchResponse != null) {
                        searchResponse.onDeviceFounded(new SearchResult(device, rssi, scanRecord));
                    }
                }
            });
        }
    };

    public BluetoothClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public void registerBluetoothStateListener(final BluetoothStateListener listener) {
        if (listener == null || stateReceivers.containsKey(listener)) {
            return;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                    listener.onBluetoothStateChanged(state == BluetoothAdapter.STATE_ON);
                }
            }
        };
        stateReceivers.put(listener, receiver);
        context.registerReceiver(receiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        BroadcastReceiver receiver = stateReceivers.remove(listener);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * Runs request.times scans of request.duration ms each; a search already running is
     * cancelled first. With Bluetooth off the search is cancelled at once.
     */
    public void search(final SearchRequest request, final SearchResponse response) {
        stopSearch();
        if (response == null) {
            return;
        }
        if (!isBluetoothOpened()) {
            response.onSearchCanceled();
            return;
        }
        searchResponse = response;
        scansLeft = request.getTimes();
        response.onSearchStarted();
        scan(request);
    }

    private void scan(final SearchRequest request) {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (!adapter.startLeScan(scanCallback)) {
            SearchResponse response = searchResponse;
            searchResponse = null;
            response.onSearchCanceled();
            return;
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.stopLeScan(scanCallback);
                if (--scansLeft > 0) {
                    scan(request);
                    return;
                }
                // devices seen in the last moment are posted behind this; let them arrive first
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        SearchResponse response = searchResponse;
                        searchResponse = null;
                        if (response != null) {
                            response.onSearchStopped();
                        }
                    }
                });
            }
        }, request.getDuration());
    }

    public void stopSearch() {
        mainHandler.removeCallbacksAndMessages(null);
        SearchResponse response = searchResponse;
        if (response == null) {
            return;
        }
        searchResponse = null;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.stopLeScan(scanCallback);
        }
        response.onSearchCanceled();
    }
}
