/*
 * Wraps the system Bluetooth adapter in static methods; init stores the adapter, and the methods
 * that use it return false, null or an empty set when init has not run or the device has no
 * adapter. Bonding and discovery calls only start the system operation, whose outcome comes later
 * through system broadcasts. openBluetooth asks the user to switch Bluetooth on and answers in the
 * calling activity's onActivityResult.
 */
package bluetooth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Collections;
import java.util.Set;

/** 蓝牙工具类 (static wrapper around the system Bluetooth adapter). */
@SuppressLint("MissingPermission")
public class BluetoothHelper {
    private static final String TAG = "BluetoothHelper";
    public static final int REQUEST_ENABLE_BT = 601; // 打开蓝牙的请求码 (read in onActivityResult)
    private static BluetoothAdapter adapter;

    // 初始化: 从系统蓝牙服务获取适配器
    public static void init(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // A missing service or adapter leaves adapter null, which later calls treat as Bluetooth
        // being unavailable.
        adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) {
            Log.w(TAG, "init: 设备不支持蓝牙 (no Bluetooth adapter)");
        }
    }

    public static BluetoothAdapter getAdapter() {
        return adapter;
    }

    // 蓝牙是否已打开
    public static boolean isEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    // 已配对的设备
    public static Set<BluetoothDevice> getBondedDevices() {
        Set<BluetoothDevice> devices = adapter == null ? null : adapter.getBondedDevices();
        // Returns an empty set rather than null, so callers can iterate without checks.
        return devices == null ? Collections.<BluetoothDevice>emptySet() : devices;
    }

    // 根据 mac 地址获取设备, 地址无效时返回 null
    public static BluetoothDevice getDevice(String mac) {
        // checkBluetoothAddress accepts only the colon form with uppercase hex, such as
        // "00:11:22:AA:BB:CC"; a lowercase address gives null.
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            return null;
        }
        return adapter.getRemoteDevice(mac);
    }

    // 是否已配对
    public static boolean isBonded(BluetoothDevice device) {
        return device != null && device.getBondState() == BluetoothDevice.BOND_BONDED;
    }

    // 开始扫描
    public static boolean startDiscovery() {
        // True only means that discovery began; devices that are found arrive as broadcasts.
        return adapter != null && adapter.startDiscovery();
    }

    // 取消扫描
    public static boolean cancelDiscovery() {
        return adapter != null && adapter.cancelDiscovery();
    }

    // 配对
    public static boolean createBond(BluetoothDevice device) {
        // True means bonding started, not that it finished; read the bond state later.
        return device != null && device.createBond();
    }

    // 请求系统打开蓝牙, 结果回到 onActivityResult (601)
    public static void openBluetooth(Activity activity) {
        if (activity == null) {
            Log.w(TAG, "openBluetooth: activity is null");
            return;
        }
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The answer comes back with REQUEST_ENABLE_BT as its request code.
        activity.startActivityForResult(intent, REQUEST_ENABLE_BT);
    }
}
