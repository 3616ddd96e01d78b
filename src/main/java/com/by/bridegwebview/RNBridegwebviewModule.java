/*
 * React Native native module that lets JavaScript drive Bluetooth pairing and a BLE link,
 * key/value storage, server address settings, login, update checks and APK download. JavaScript
 * calls the @ReactMethod methods, most of which answer through a Promise. Results that arrive
 * later, such as GATT notifications, connection state, download progress and page events, go back
 * as device events through _sendEvent. The static sendEvent helpers reach the most recently
 * constructed instance, so code without a module reference can emit events. One static
 * BluetoothGatt is shared: openDevByAddress sets it, and lySend, wifiChange and apChange only find
 * their service once its service discovery has run.
 */
package com.by.bridegwebview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;
import android.util.Log;
import android.widget.Toast;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.io.File;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ble.BluetoothUuids;
import bluetooth.BluetoothHelper;
import app.bridge.BaseBridge;
import app.bridge.UserBridge;
import app.net.LoginClient;
import app.net.UpdateChecker;
import app.storage.UserStore;
import config.NetworkConfig;
import download.ApkDownloader;
import model.AppInfo;
import system.AppExiter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import util.AppInfoUtils;

/**
 * HandlerLeak covers the anonymous Handler subclass in checkUpdate, and MissingPermission covers
 * the Bluetooth calls; the permissions are still needed at runtime.
 */
@SuppressLint({"HandlerLeak", "MissingPermission"})
public class RNBridegwebviewModule extends ReactContextBaseJavaModule implements ApkDownloader.DownloadListener, ActivityEventListener {
    private final static String TAG = "RNBridegwebviewModule";
    // Kept both as the Context passed to helpers and as the source of the JS event emitter.
    private final ReactApplicationContext reactContext;
    // One connection per process, because the field is static. openDevByAddress sets it; closeBT,
    // a disconnect and a failed connection set it back to null. The write methods treat null as
    // "not connected".
    public static BluetoothGatt myBluetoothGatt;
    // Set in checkUpdate and cleared in handleCheckUpdate, so a non-null value marks a pending
    // check and further calls are rejected.
    private Promise updatePromise; // 一次只处理一个更新检查
    // Created on the first checkUpdate call; the no-argument Handler constructor binds it to that
    // calling thread's Looper, so update results are handled on that thread.
    private Handler updateHandler;
    // Toasts must be shown from a Looper thread, and GATT callbacks and worker threads have none,
    // so show posts through this main-thread handler.
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    // Set by downloadApk and cleared only by onProgress on -1 (failure) or 100 (done), so a second
    // download request is refused until one of those arrives.
    private static boolean isDownload = false;
    // The last constructed instance. The static helpers quietly drop events while it is still
    // null.
    private static RNBridegwebviewModule rnBridegwebviewModule;
    // Makes initBT call BluetoothHelper.init only once per process.
    private static boolean isInitBT = false;

    // Registers for activity results so onActivityResult sees the Bluetooth-enable request. It
    // also publishes this instance for the static event helpers.
    public RNBridegwebviewModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        this.reactContext.addActivityEventListener(this);
        rnBridegwebviewModule = this;
    }

    // Runs on updateHandler's thread with the "data" string from the message bundle. It expects a
    // promise stored by checkUpdate, resolves it with that string and clears the field so the next
    // check can start.
    private void handleCheckUpdate(String data) {
        Log.d(TAG, "handleCheckUpdate: " + data);
        updatePromise.resolve(data);
        updatePromise = null;
    }

    // Can be called from any thread, including GATT callbacks and the JS thread, because the Toast
    // is posted to the main Looper.
    private void show(String msg) {
        mainHandler.post(() -> {
            Toast.makeText(getReactApplicationContext(), msg, Toast.LENGTH_LONG).show();
        });
    }

    // Emits btConnectState with {state}: true once notifications are set up in
    // onServicesDiscovered, false after a clean disconnect.
    private void sendBTConnect(boolean isState) {
        WritableMap map = Arguments.createMap();
        map.putBoolean("state", isState);
        _sendEvent("btConnectState", map);
    }

    // Turns a notification payload into a btData event. The text must be a JSON object with "data"
    // and "code" keys. If it is not JSON or a key is missing, the JSONException is logged and no
    // event is sent. Android's getString coerces non-string values, so
    // {"code":"101","data":{"x":1}} arrives with data set to the text {"x":1}.
    public static void onBTMessage(String msg) {
        JSONObject obj = null;
        try {
            obj = new JSONObject(msg);
            Log.i(TAG, "onBTMessage: " + obj);
            // 处理发送数据事件
            WritableMap map = Arguments.createMap();
            map.putString("data", obj.getString("data"));
            map.putString("code", obj.getString("code"));
            sendEvent("btData", map);
        } catch (JSONException e) {
            Log.e(TAG, "onBTMessage: ", e);
        }
    }

    public static void sendCheckUpdateEvent() {
        sendEvent("checkUpdate", null);
    }

    // Static entry point for code without a module reference. It does nothing until a module
    // instance exists.
    public static void sendEvent(String eventName, WritableMap params) {
        if (rnBridegwebviewModule == null) return;
        rnBridegwebviewModule._sendEvent(eventName, params);
    }

    public static void sendPageLoadEvent() {
        sendEvent("loadSuccess", null);
    }

    // The type is always "push", so this helper can only request forward navigation.
    public static void sendPageRouterEvent(String pageName, String pageData) {
        WritableMap map = Arguments.createMap();
        map.putString("pageName", pageName);
        map.putString("pageData", pageData);
        map.putString("type", "push");
        sendEvent("pageRouter", map);
    }


    public static void setStatusBarTextColor(String colorStr) {
        WritableMap map = Arguments.createMap();
        map.putString("color", colorStr);
        sendEvent("setStatusBarTextColor", map);
    }
    // params may be null, which sends the event with no payload, as the checkUpdate and
    // loadSuccess helpers do.
    public void _sendEvent(String eventName,
                           WritableMap params) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(String.valueOf(eventName), params);
    }


    // JavaScript looks the module up under this name in NativeModules.
    @Override
    public String getName() {
        return "RNBridegwebview";
    }

    // Rejects with the message "-1" when the adapter is off, so JS has to check for rejection, not
    // for a resolved value.
    @ReactMethod
    public void checkBluetooth(Promise promise) {
        boolean isOpen = BluetoothHelper.isEnabled();
        if (isOpen) {
            promise.resolve("ok");
        } else {
            promise.reject("error", "-1");
        }
    }

    // Resolves an array of {name, address} for the paired devices, or an empty array when there
    // are none. A device name can be null.
    @ReactMethod
    @SuppressLint("MissingPermission")
    public void getLYListHistory(Promise promise) {
        WritableArray arr = Arguments.createArray();
        Set<BluetoothDevice> bondedDevices = BluetoothHelper.getBondedDevices();
        if (bondedDevices.size() > 0) {
            for (BluetoothDevice bondedDevice : bondedDevices) {
                WritableMap map = Arguments.createMap();
                map.putString("name", bondedDevice.getName());
                map.putString("address", bondedDevice.getAddress());
                arr.pushMap(map);
            }
        }
        promise.resolve(arr);
    }

    // Resolves false both when no device is returned for the address and when it is not bonded.
    // Exceptions from the helper reject with the exception.
    @ReactMethod
    public void lyIsBond(String mac, Promise promise) {
        try {
            BluetoothDevice bluetoothDevice = BluetoothHelper.getDevice(mac);
            boolean isBond = bluetoothDevice != null && BluetoothHelper.isBonded(bluetoothDevice);
            promise.resolve(isBond);
        } catch (Exception e) {
            promise.reject("error", e);
        }
    }

    // Resolves "ok" only if discovery could be started. Found devices are not reported through
    // this promise.
    @ReactMethod
    public void lySM(Promise promise) {
        boolean scanResult = BluetoothHelper.startDiscovery();
        if (scanResult) {
            promise.resolve("ok");
        } else {
            promise.reject("error", "扫描失败");
        }
    }

    // Asks the helper to turn Bluetooth on from the current Activity. onActivityResult only logs
    // the outcome when the request code is REQUEST_ENABLE_BT.
    @ReactMethod
    public void openLY() {
        BluetoothHelper.openBluetooth(getCurrentActivity());
    }

    @ReactMethod
    public void cancelDiscovery(Promise promise) {
        boolean result = BluetoothHelper.cancelDiscovery();
        if (result)
            promise.resolve("ok");
        else
            promise.reject("error", "取消失败");
    }

    // Resolves with createBond's boolean, meaning whether bonding was started, not whether it
    // finished.
    @ReactMethod
    public void bondDevByAddress(String address, Promise promise) {
        try {
            BluetoothDevice device = BluetoothHelper.getDevice(address);
            boolean result = BluetoothHelper.createBond(device);
            promise.resolve(result);
        } catch (Exception e) {
            Log.e(TAG, "bondDevByAddress: ", e);
            promise.reject("error", e);
        }
    }

    // Connects to a BLE device on a new thread and keeps the promise pending until the GATT
    // callback settles it. It resolves "ok" after services are found and notifications are
    // enabled. It rejects on a failed connection, a disconnect, or a missing service or notify
    // characteristic.
    @ReactMethod
    public void openDevByAddress(String address, Promise promise) {
        new Thread(() -> {
            // An ongoing classic discovery competes with the radio and slows or breaks the GATT
            // connection, so it is stopped first.
            if (BluetoothHelper.getAdapter().isDiscovering()) {
                BluetoothHelper.cancelDiscovery();
            }
            // getRemoteDevice builds a device object from the MAC address alone, so the device
            // does not have to be in the paired list or a scan result.
            BluetoothDevice bluetoothDevice = BluetoothHelper.getAdapter().getRemoteDevice(address);
            Log.i(TAG, "openDevByAddress: type " + bluetoothDevice.getType());
            BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
                @Override
                public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                    super.onCharacteristicChanged(gatt, characteristic);
                    String strData = new String(characteristic.getValue());
                    Log.i(TAG, "onCharacteristicChanged: 收到了数据 " + strData);
                    onBTMessage(strData);
                }

                @Override
                public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
                    super.onCharacteristicChanged(gatt, characteristic, value);
                    Log.i(TAG, "onCharacteristicChanged: " + new String(value));
                }

                @Override
                public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                    super.onCharacteristicRead(gatt, characteristic, status);
                    Log.i(TAG, "onCharacteristicRead: " + characteristic.toString());
                }

                @Override
                public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
                    super.onCharacteristicRead(gatt, characteristic, value, status);
                    Log.i(TAG, "onCharacteristicRead: ");
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                    super.onCharacteristicWrite(gatt, characteristic, status);
                    Log.i(TAG, "onCharacteristicWrite: 数据发送状态 " + status);
                }

                @Override
                public void onConnectionStateChange(BluetoothGatt gatt, int states, int newState) {
                    super.onConnectionStateChange(gatt, states, newState);
                    Log.i(TAG, "onConnectionStateChange: " + gatt + " states " + states + " newState " + newState);
                    new Handler(Looper.getMainLooper()).post(() -> handleConnectionChange(states, newState, gatt));
                }

                // Branches on the operation status first, then on the new state. Only GATT_SUCCESS
                // with STATE_CONNECTED keeps the connection and starts service discovery. The
                // promise stays pending until onServicesDiscovered.
                private void handleConnectionChange(int states, int newState, BluetoothGatt gatt) {
                    if (states == BluetoothGatt.GATT_SUCCESS) {
                        if (newState == BluetoothProfile.STATE_CONNECTED) {
                            Toast.makeText(getReactApplicationContext(), "蓝牙已连接", Toast.LENGTH_SHORT).show();
                            gatt.discoverServices();
                            // getUuids can return null when no UUIDs are cached; the loop's
                            // exception is caught and only logged, so the connection continues.
                            try {
                                ParcelUuid[] uuids = gatt.getDevice().getUuids();
                                for (ParcelUuid uuid : uuids) {
                                    Log.i(TAG, "onConnectionStateChange: UUID " + uuid.toString());
                                }
                            } catch (Exception e) {
                                Log.w(TAG, "onConnectionStateChange: ", e);
                            }
                        } else {
                            // A successful change to any state other than connected closes the
                            // GATT, clears the shared handle, tells JS through
                            // btConnectState(false) and rejects.
                            Toast.makeText(getReactApplicationContext(), "蓝牙已经断开", Toast.LENGTH_SHORT).show();
                            gatt.close();
                            myBluetoothGatt = null;
                            sendBTConnect(false);
                            promise.reject("error", "蓝牙已经断开");
                        }
                    } else {
                        // A failed status closes and clears the handle as above but sends no
                        // btConnectState event.
                        Toast.makeText(getReactApplicationContext(), "蓝牙连接失败", Toast.LENGTH_SHORT).show();
                        gatt.close();
                        myBluetoothGatt = null;
                        promise.reject("error", "蓝牙连接失败");
                    }
                }

                // This and the other callbacks down to onServiceChanged only log; none of them
                // settles the promise or changes state.
                @Override
                public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                    super.onDescriptorRead(gatt, descriptor, status);
                    Log.i(TAG, "onDescriptorRead: ");
                }

                @Override
                public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status, byte[] value) {
                    super.onDescriptorRead(gatt, descriptor, status, value);
                    Log.i(TAG, "onDescriptorRead: ");
                }

                @Override
                public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                    super.onDescriptorWrite(gatt, descriptor, status);
                    Log.i(TAG, "onDescriptorWrite: ");
                }

                @Override
                public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                    super.onMtuChanged(gatt, mtu, status);
                    Log.i(TAG, "onMtuChanged: ");
                }

                @Override
                public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
                    super.onPhyRead(gatt, txPhy, rxPhy, status);
                    Log.i(TAG, "onPhyRead: ");
                }

                @Override
                public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
                    super.onPhyUpdate(gatt, txPhy, rxPhy, status);
                    Log.i(TAG, "onPhyUpdate: ");
                }

                @Override
                public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
                    super.onReadRemoteRssi(gatt, rssi, status);
                    Log.i(TAG, "onReadRemoteRssi: ");
                }

                @Override
                public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
                    super.onReliableWriteCompleted(gatt, status);
                    Log.i(TAG, "onReliableWriteCompleted: ");
                }

                @Override
                public void onServiceChanged(BluetoothGatt gatt) {
                    super.onServiceChanged(gatt);
                    Log.i(TAG, "onServiceChanged: ");
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                    super.onServicesDiscovered(gatt, status);
                    Log.i(TAG, "onServicesDiscovered: ");
                    BluetoothGattService mainService = myBluetoothGatt.getService(BluetoothUuids.SERVICE_UUID);
                    if (mainService == null) {
                        Log.w(TAG, "onServicesDiscovered: service is null");
                        show("当前设备没有可用的服务");
                        promise.reject("error", "当前设备没有可用的服务");
                        return;
                    }
                    BluetoothGattCharacteristic characteristic = mainService.getCharacteristic(BluetoothUuids.NOTIFY_UUID);
                    if (characteristic == null) {
                        show("characteristic is null");
                        promise.reject("error", "characteristic is null");
                        return;
                    }
                    // Asks for a 512-byte MTU through both handles and logs whether each request
                    // was queued. The negotiated size goes to onMtuChanged, which only logs it.
                    boolean mtu = gatt.requestMtu(512);
                    boolean mtu1 = myBluetoothGatt.requestMtu(512);
                    Log.i(TAG, "onServicesDiscovered: 申请 mtu " + mtu + " " + mtu1);
                    // Turns on local delivery of notifications for this characteristic. The device
                    // only sends them after the descriptor write below.
                    myBluetoothGatt.setCharacteristicNotification(characteristic, true);
                    // 设备端的通知开关 (client characteristic configuration)
                    BluetoothGattDescriptor descriptor = characteristic.getDescriptor(BluetoothUuids.CLIENT_CONFIG_UUID);
                    // When the characteristic has no client configuration descriptor, nothing is
                    // written and setup still reports success.
                    if (descriptor != null) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        gatt.writeDescriptor(descriptor);
                    }
                    Log.i(TAG, "onServicesDiscovered: 通知设置完成");
                    // Connected state and the resolve are sent right after the descriptor write is
                    // queued, without waiting for onDescriptorWrite.
                    sendBTConnect(true);
                    promise.resolve("ok");
                }
            };
            // Releases any earlier connection before replacing the shared handle, so only one GATT
            // client stays open.
            closeBT();
            // autoConnect false makes a direct, one-time connection attempt; results arrive in
            // gattCallback.
            myBluetoothGatt = bluetoothDevice.connectGatt(getReactApplicationContext(), false, gattCallback);
        }).start();
        // 连接蓝牙
    }

    // Writes the string to the WRITE_UUID characteristic of the current connection. It rejects
    // when there is no connection or the service or characteristic is missing; getService only
    // finds services after discovery has run.
    @ReactMethod
    public void lySend(String data, Promise promise) {
        if (myBluetoothGatt == null) {
            promise.reject("error", "bluetoothGatt is null");
            return;
        }
        BluetoothGattService mainService = myBluetoothGatt.getService(BluetoothUuids.SERVICE_UUID);

        if (mainService == null) {
            promise.reject("error", "server is null");
            return;
        }
        BluetoothGattCharacteristic characteristic = mainService.getCharacteristic(BluetoothUuids.WRITE_UUID);
        if (characteristic == null) {
            promise.reject("error", "characteristic is null");
            return;
        }
        myBluetoothGatt.setCharacteristicNotification(characteristic, true);
        // The bytes use the platform default charset, matching how incoming notifications are
        // decoded.
        characteristic.setValue(data.getBytes());
        // The result only says whether the write was queued. The device's answer goes to
        // onCharacteristicWrite, which logs the status.
        boolean sent = myBluetoothGatt.writeCharacteristic(characteristic);
        Log.i(TAG, "lySend: 发送数据完成");
        // The toast appears whether or not the write was queued.
        show("发送数据完成");
        if (sent) {
            promise.resolve("ok");
        } else {
            promise.reject("error", "发送失败");
        }
    }


    // Each key gets its own preferences file, named after the key and holding that one key;
    // saveValue("theme", "dark") writes theme=dark into the file "theme".
    @ReactMethod
    public void saveValue(String key, String value) {
        // apply writes to disk in the background; the in-memory value is visible to asyncGetValue
        // at once.
        SharedPreferences sharedPreferences = getReactApplicationContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    // Reads the same per-key file as saveValue and resolves an empty string when the key was never
    // saved.
    @ReactMethod
    public void asyncGetValue(String key, Promise promise) {
        SharedPreferences sharedPreferences = getReactApplicationContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        String value = sharedPreferences.getString(key, "");
        promise.resolve(value);
    }

    // Starts an UpdateChecker that reports back through updateHandler. Only one check may be
    // pending: a second call is rejected while updatePromise is set.
    @ReactMethod
    public void checkUpdate(Promise promise) {
        // The handler is built on the first call, so it stays bound to the Looper of the thread
        // that made that call.
        if (updateHandler == null) {
            updateHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    Log.i(TAG, "handleMessage: " + msg.getData().getString("data"));
                    handleCheckUpdate(msg.getData().getString("data"));
                }
            };
        }
        if (updatePromise != null) {
            promise.reject("error", "正在处理里");
            return;
        }
        // The promise is stored before the check starts, so handleCheckUpdate finds it however
        // soon the message comes.
        this.updatePromise = promise;
        UpdateChecker checker = new UpdateChecker(updateHandler, reactContext);
        checker.checkUpdate();
    }

    // Resolves {versionName, appName}, or rejects when AppInfoUtils returns null.
    @ReactMethod
    public void getAppInfo(Promise promise) {
        AppInfo appInfo = AppInfoUtils.getAppInfo(reactContext);
        if (appInfo != null) {
            WritableMap map = Arguments.createMap();
            map.putString("versionName", appInfo.getVersionName());
            map.putString("appName", appInfo.getAppName());
            promise.resolve(map);
        } else {
            promise.reject("error", "info null");
        }
    }

    // A second request while one is running still resolves, but with "下载中" and without starting
    // anything. JS has to compare the text to tell the two cases apart.
    @ReactMethod
    public void downloadApk(String appName, String appVersion, String url, Promise promise) {
        if (isDownload) {
            promise.resolve("下载中");
            return;
        }
        isDownload = true;
        ApkDownloader apkDownloader = ApkDownloader.getInstance();
        // This module is the DownloadListener, so progress, failure and completion all come back
        // through onProgress.
        apkDownloader.download(reactContext, url, appName, appVersion, "", this);
        promise.resolve("开始下载");
    }

    // Maps the downloader's progress code to events. -1 means failure and 0 to 99 means progress;
    // 100 means done and starts the installer. For example, 42 emits onProgress {progress: 42},
    // while 100 sends no onProgress event, only downloadSuccess. Values above 100 emit nothing.
    @Override
    public void onProgress(File file, int propress) {
        // Clearing isDownload here lets downloadApk start again after a failure.
        if (propress == -1) {
            // 下载失败
            isDownload = false;
            _sendEvent("downloadFail", null);
        } else if (propress < 100) {
            WritableMap map = Arguments.createMap();
            map.putInt("progress", propress);
            _sendEvent("onProgress", map);
        }
        if (propress == 100) {
            // 下载完成
            isDownload = false;
            _sendEvent("downloadSuccess", null);
            ApkDownloader apkDownloader = ApkDownloader.getInstance();
            Intent intent = apkDownloader.buildInstallIntent(file);
            // 开始安装
            reactContext.startActivity(intent);
        }
    }

    @ReactMethod
    public void exitAPP() {
        AppExiter.exitApp(reactContext);
    }

    // Prefers the domain stored in the "network" preferences and falls back to
    // NetworkConfig.domain when none is saved or it is empty.
    @ReactMethod
    public void getDomain(Promise promise) {
        SharedPreferences sharedPreferences = getReactApplicationContext().getSharedPreferences(
                "network", Context.MODE_PRIVATE);
        String domain = sharedPreferences.getString("domain", "");
        boolean isDomain = domain.length() > 0;
        promise.resolve(isDomain ? domain : NetworkConfig.domain);
    }

    // Saves the domain and also sets NetworkConfig.domain, so syncLogin and getDomain use it at
    // once without a restart.
    @ReactMethod
    public void setDomain(String domain) {
        SharedPreferences.Editor sharedPreferences = getReactApplicationContext().getSharedPreferences(
                "network", Context.MODE_PRIVATE).edit();
        sharedPreferences.putString("domain", domain).apply();
        NetworkConfig.domain = domain;
    }

    // Mirrors setDomain for the port: it is stored under "port" in the same file and set in
    // NetworkConfig.port.
    @ReactMethod
    public void setPort(String port) {
        SharedPreferences.Editor sharedPreferences = getReactApplicationContext().getSharedPreferences(
                "network", Context.MODE_PRIVATE).edit();
        sharedPreferences.putString("port", port).apply();
        NetworkConfig.port = port;
    }

    // Same fallback as getDomain: an empty or missing stored port resolves NetworkConfig.port.
    @ReactMethod
    public void getPort(Promise promise) {
        SharedPreferences sharedPreferences = getReactApplicationContext().getSharedPreferences(
                "network", Context.MODE_PRIVATE);
        String port = sharedPreferences.getString("port", "");
        boolean isPort = port.length() > 0;
        promise.resolve(isPort ? port : NetworkConfig.port);
    }

    // Sends a message whose obj is "onBack" to BaseBridge's handler; that handler decides what
    // happens next.
    @ReactMethod
    public void onBack() {
        Log.i(TAG, "onBack: ");
        Message message = new Message();
        message.obj = "onBack";
        Handler baseBridge = BaseBridge.getHandler();
        baseBridge.sendMessage(message);
    }

    @ReactMethod
    public void syncGetLoginUser(Promise promise) {
        String loginUser = UserStore.getUser();
        // Null and empty both count as "no logged-in user" and reject with code "-1".
        if (loginUser == null || loginUser.length() <= 0) {
            promise.reject("-1", "获取用户数据失败");
            return;
        }
        promise.resolve(loginUser);
    }

    // Logs in against NetworkConfig.domain and rejects at once if no domain is set. On a response
    // with code "200" and a "data" object, it saves that object under the username and resolves
    // with the full response JSON text. Any other response rejects with the server's msg.
    @ReactMethod
    public void syncLogin(String username, String password, Promise promise) {
        String domain = NetworkConfig.domain;
        if (domain == null || domain.length() == 0) {
            promise.reject("error", "服务器地址错误");
            return;
        }
        LoginClient loginClient = new LoginClient(new Handler(), getReactApplicationContext());
        // The request runs on the IO scheduler and the result is handled on the main thread. An
        // exception thrown in the success lambda, such as a missing code key, goes to the error
        // lambda and is reported as "服务器地址错误".
        loginClient.login(username, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    Log.i(TAG, "syncLogin: 请求成功" + json.toString());
                    if (json.getString("code").equals("200")) {
                        if (json.optJSONObject("data") != null) {
                            JSONObject data = json.getJSONObject("data");
                            UserBridge.saveUser(username, data.toString()); // 保存数据
                            promise.resolve(json.toString());
                        } else {
                            promise.reject("-1", json.getString("msg"));
                        }
                    } else {
                        promise.reject("-1", json.getString("msg"));
                    }
                }, e -> {
                    Log.e(TAG, "syncLogin: 请求异常", e);
                    promise.reject("-1", "服务器地址错误");
                });
    }

    // Sets up the Bluetooth helper once; later calls do nothing.
    @ReactMethod
    public void initBT() {
        if (!isInitBT) {
            BluetoothHelper.init(reactContext);
            isInitBT = true;
        }
    }

    // Sends {"code":"102","data":{"state":<state>}} to the write characteristic; wifiChange(true)
    // writes {"code":"102","data":{"state":true}}. With no promise to reject, a missing
    // connection, service or characteristic is only logged.
    @ReactMethod
    public void wifiChange(boolean state) {
        if (myBluetoothGatt == null) {
            Log.w(TAG, "bluetoothGatt is null");
            return;
        }
        BluetoothGattService mainService = myBluetoothGatt.getService(BluetoothUuids.SERVICE_UUID);

        if (mainService == null) {
            Log.w(TAG, "server is null");
            return;
        }
        BluetoothGattCharacteristic characteristic = mainService.getCharacteristic(BluetoothUuids.WRITE_UUID);
        if (characteristic == null) {
            Log.w(TAG, "characteristic is null");
            return;
        }
        try {
            // A JSONException from building the message is logged and nothing is written.
            JSONObject temp = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("state", state);
            temp.put("code", "102");
            temp.put("data", data);
            myBluetoothGatt.setCharacteristicNotification(characteristic, true);
            characteristic.setValue(temp.toString().getBytes());
            myBluetoothGatt.writeCharacteristic(characteristic);
            Log.i(TAG, "lySend: 发送数据完成");
            show("发送数据完成");
        } catch (JSONException e) {
            Log.e(TAG, "wifiChange: ", e);
        }
    }

    // Same path as wifiChange, but with code "103": apChange(false) writes
    // {"code":"103","data":{"state":false}}.
    @ReactMethod
    public void apChange(boolean state) {
        if (myBluetoothGatt == null) {
            Log.w(TAG, "bluetoothGatt is null");
            return;
        }
        BluetoothGattService mainService = myBluetoothGatt.getService(BluetoothUuids.SERVICE_UUID);
        if (mainService == null) {
            Log.w(TAG, "server is null");
            return;
        }
        BluetoothGattCharacteristic characteristic = mainService.getCharacteristic(BluetoothUuids.WRITE_UUID);
        if (characteristic == null) {
            Log.w(TAG, "characteristic is null");
            return;
        }
        try {
            JSONObject temp = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("state", state);
            temp.put("code", "103");
            temp.put("data", data);
            myBluetoothGatt.setCharacteristicNotification(characteristic, true);
            characteristic.setValue(temp.toString().getBytes());
            myBluetoothGatt.writeCharacteristic(characteristic);
            Log.i(TAG, "lySend: 发送数据完成");
            show("发送数据完成");
        } catch (JSONException e) {
            Log.e(TAG, "apChange: ", e);
        }
    }

    // Only logs; it starts nothing.
    @ReactMethod
    public void startBTServer() {
        Log.i(TAG, "startBTServer: 启动蓝牙服务");
    }

    // Does nothing when there is no connection. Otherwise it closes the GATT client and clears the
    // shared handle, so the write methods see "not connected".
    @ReactMethod
    public void closeBT() {
        if (myBluetoothGatt != null) {
            myBluetoothGatt.close();
            myBluetoothGatt = null;
        }
    }

    // Only logs when the user agrees to turn on Bluetooth; a refusal and other request codes are
    // ignored.
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult: " + requestCode + " " + resultCode);
        if (requestCode == BluetoothHelper.REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                Log.i(TAG, "onActivityResult: 蓝牙开启成功");
            }
        }
    }

    // Required by ActivityEventListener; new intents are ignored.
    @Override
    public void onNewIntent(Intent intent) {

    }
}
