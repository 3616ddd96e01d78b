/*
 * Robolectric tests call the module's Bluetooth methods directly and check the outcome through
 * TestPromise fields, captured events, log lines, and the shadow adapter and GATT. setUpBluetooth
 * grants the runtime permissions, closes any leftover connection, makes initBT run again and
 * switches the adapter on. connect() opens a device by address, waits for the module's static
 * GATT, gives it a service and reports the connection, then idles the main looper so the module's
 * posted work runs. uartService() builds the service with a notify characteristic, its
 * configuration descriptor and a write characteristic.
 */
package com.by.bridegwebview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Looper;

import com.facebook.react.bridge.WritableArray;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ble.BluetoothUuids;
import bluetooth.BluetoothHelper;

/** M1–M6: the Bluetooth methods called as JS calls them; Robolectric's Bluetooth shadows play the device. */
public class BluetoothJobsTest extends BridgeTestBase {
    private static final String MAC = "00:11:22:33:AA:BB";
    /**
     * The standard client characteristic configuration descriptor. uartService() puts it on the
     * notify characteristic, and m5 checks that the module wrote the enable-notification value
     * into it.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Promise for openDevByAddress in connect(). When the UART service is offered it resolves
     * "ok", and without that service it is rejected with code "error".
     */
    private final TestPromise opened = new TestPromise();
    /**
     * Read back from BluetoothHelper after initBT, so the tests drive the very adapter the module
     * holds.
     */
    private BluetoothAdapter adapter;

    @Before
    public void setUpBluetooth() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // Static state outlives a test: drop the last connection and let initBT take this test's adapter.
        module.closeBT();
        // isInitBT is static, so setBoolean takes null as its target, and getDeclaredField with
        // setAccessible is needed to reach it from the test.
        Field initBT = RNBridegwebviewModule.class.getDeclaredField("isInitBT");
        initBT.setAccessible(true);
        initBT.setBoolean(null, false);
        module.initBT();
        adapter = BluetoothHelper.getAdapter();
        // Every test starts with the adapter on; m1 switches it off itself to see the rejection.
        shadowOf(adapter).setEnabled(true);
    }

    @Test
    public void m1_initTakesSystemAdapter_checkBluetoothFollowsState_openLyAsksSystem() {
        BluetoothManager manager = (BluetoothManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE);
        // assertSame demands the system service's own adapter object, not merely an equal one.
        assertSame(manager.getAdapter(), adapter);

        TestPromise on = new TestPromise();
        module.checkBluetooth(on);
        assertEquals("ok", on.resolved);

        shadowOf(adapter).setEnabled(false);
        TestPromise off = new TestPromise();
        module.checkBluetooth(off);
        assertEquals("error", off.rejectCode);
        assertEquals("-1", off.rejectMessage);

        module.openLY();
        // The request is read from the shadow of the base class's activity, so openLY must start
        // it for a result from that current activity.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        assertEquals(601, request.requestCode);
    }

    @Test
    public void m2_pairedDevicesListed_bondStateReported() {
        // getRemoteDevice gives a device for the address. Its shadow name and bond state are set
        // before the adapter reports it as the only bonded device.
        BluetoothDevice paired = adapter.getRemoteDevice(MAC);
        shadowOf(paired).setName("LY-01");
        shadowOf(paired).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(paired));

        TestPromise list = new TestPromise();
        module.getLYListHistory(list);
        // getLYListHistory resolves a WritableArray, and toArrayList turns each entry into a map
        // with name and address keys.
        List<Object> devices = ((WritableArray) list.resolved).toArrayList();
        assertEquals(1, devices.size());
        Map<?, ?> device = (Map<?, ?>) devices.get(0);
        assertEquals("LY-01", device.get("name"));
        assertEquals(MAC, device.get("address"));

        TestPromise bonded = new TestPromise();
        module.lyIsBond(MAC, bonded);
        assertEquals(true, bonded.resolved);
        TestPromise stranger = new TestPromise();
        module.lyIsBond("00:11:22:33:AA:CC", stranger);
        assertEquals(false, stranger.resolved);
    }

    @Test
    public void m3_scanStartsAndCancels() {
        TestPromise scan = new TestPromise();
        module.lySM(scan);
        assertEquals("ok", scan.resolved);
        // The discovery state is read from the adapter rather than the promise, so this checks
        // that lySM really started discovery.
        assertTrue(adapter.isDiscovering());

        TestPromise cancel = new TestPromise();
        module.cancelDiscovery(cancel);
        assertEquals("ok", cancel.resolved);
        assertFalse(adapter.isDiscovering());
    }

    @Test
    public void m4_bondByAddress() {
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        // setCreatedBond(true) makes the shadow accept the bond request. The call is then expected
        // to resolve true and the device to report BOND_BONDED.
        shadowOf(device).setCreatedBond(true);
        TestPromise bond = new TestPromise();
        module.bondDevByAddress(MAC, bond);
        assertEquals(true, bond.resolved);
        assertEquals(BluetoothDevice.BOND_BONDED, device.getBondState());
    }

    @Test
    public void m5_connectDiscoverNotify_dataReachesJs_closeBT() {
        BluetoothGatt gatt = connect(uartService());
        assertEquals("ok", opened.resolved);
        // event() returns the first event by that name, whose state param is true on connect.
        Event state = event("btConnectState");
        assertNotNull(state);
        assertEquals(true, state.params.get("state"));

        // The device notifies on TX, delivered as Android 13+ does: value set, then the 3-argument callback.
        BluetoothGattCharacteristic tx =
                gatt.getService(BluetoothUuids.SERVICE_UUID).getCharacteristic(BluetoothUuids.NOTIFY_UUID);
        // notifications are switched on at the device too
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, tx.getDescriptor(CLIENT_CONFIG).getValue());
        // A log line starting with onDescriptorWrite shows that the descriptor write callback ran
        // after notifications were enabled.
        assertTrue(ShadowLog.getLogsForTag("RNBridegwebviewModule").stream()
                .anyMatch(log -> log.msg.startsWith("onDescriptorWrite")));
        // A JSON payload with code and data; the btData event is expected to carry both as params.
        byte[] bytes = "{\"code\":\"101\",\"data\":\"x\"}".getBytes();
        tx.setValue(bytes);
        // getGattCallback returns the callback the module registered when it connected, so calling
        // it directly acts like the device sending a notification.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, tx, bytes);
        Event data = event("btData");
        assertNotNull(data);
        assertEquals("101", data.params.get("code"));
        assertEquals("x", data.params.get("data"));

        module.closeBT();
        assertTrue(shadowOf(gatt).isClosed());
        // closeBT must both close the GATT and clear the static field that other methods check.
        assertNull(RNBridegwebviewModule.myBluetoothGatt);
    }

    @Test
    public void m5_deviceDisconnects_gattClosed_jsToldDisconnected() {
        BluetoothGatt gatt = connect(uartService());
        // The shadow reports the disconnect, and idling the main looper runs whatever the module
        // posted in response.
        shadowOf(gatt).notifyDisconnection(MAC);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(gatt).isClosed());
        assertNull(RNBridegwebviewModule.myBluetoothGatt);
        // The very last event of any name is checked, because the connect event with state true
        // came before it.
        assertEquals(false, events.get(events.size() - 1).params.get("state"));
    }

    @Test
    public void m6_sendWifiAndApWriteToDevice() throws Exception {
        BluetoothGatt gatt = connect(uartService());
        TestPromise send = new TestPromise();
        module.lySend("hello", send);
        assertEquals("ok", send.resolved);
        assertEquals("hello", new String(shadowOf(gatt).getLatestWrittenBytes()));

        module.wifiChange(true);
        // wifiChange and apChange take no promise. What they wrote is parsed as JSON with a code
        // and a data.state flag.
        JSONObject wifi = new JSONObject(new String(shadowOf(gatt).getLatestWrittenBytes()));
        assertEquals("102", wifi.getString("code"));
        assertTrue(wifi.getJSONObject("data").getBoolean("state"));

        module.apChange(false);
        JSONObject ap = new JSONObject(new String(shadowOf(gatt).getLatestWrittenBytes()));
        assertEquals("103", ap.getString("code"));
        assertFalse(ap.getJSONObject("data").getBoolean("state"));
    }

    @Test
    public void withoutConnection_lySendRejects_wifiAndApOnlyLog() {
        TestPromise send = new TestPromise();
        module.lySend("hello", send);
        assertEquals("error", send.rejectCode);
        // setUpBluetooth already ran closeBT, so no GATT exists and lySend rejects with this
        // message.
        assertEquals("bluetoothGatt is null", send.rejectMessage);

        module.wifiChange(true);
        module.apChange(true);
        // With no promise to reject, each of the two calls only logs the same message, giving
        // exactly two log lines.
        long warnings = ShadowLog.getLogsForTag("RNBridegwebviewModule").stream()
                .filter(log -> "bluetoothGatt is null".equals(log.msg)).count();
        assertEquals(2, warnings);
    }

    @Test
    public void deviceWithoutUartService_neverConnects_sendRejects() {
        // A primary service with a different UUID, so the UART service check fails.
        BluetoothGattService battery = new BluetoothGattService(
                UUID.fromString("0000180F-0000-1000-8000-00805F9B34FB"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        connect(battery);
        assertNull(event("btConnectState"));
        assertEquals("当前设备没有可用的服务", ShadowToast.getTextOfLatestToast());
        assertEquals("error", opened.rejectCode);

        TestPromise send = new TestPromise();
        module.lySend("hello", send);
        // Here the message is "server is null" rather than "bluetoothGatt is null", which shows
        // the connection check passed while the service is missing.
        assertEquals("server is null", send.rejectMessage);
    }

    /** openDevByAddress, then the device connects and offers {@code service}. */
    private BluetoothGatt connect(BluetoothGattService service) {
        // myBluetoothGatt is set asynchronously, so the test polls for it before touching the
        // shadow GATT.
        module.openDevByAddress(MAC, opened);
        waitFor(() -> RNBridegwebviewModule.myBluetoothGatt != null);
        BluetoothGatt gatt = RNBridegwebviewModule.myBluetoothGatt;
        // The service is added before the connection is reported, so it is present when the module
        // discovers services.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(MAC);
        // Idling runs the work the connection callbacks posted to the main looper, after which
        // opened is expected to be settled.
        shadowOf(Looper.getMainLooper()).idle();
        return gatt;
    }

    private static BluetoothGattService uartService() {
        BluetoothGattService service = new BluetoothGattService(
                BluetoothUuids.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // The TX characteristic: notify property only and no permissions, matching what the device
        // notifies on.
        BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(
                BluetoothUuids.NOTIFY_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        // The configuration descriptor must be present and writable for the module to switch
        // notifications on.
        tx.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(tx);
        // This is the only characteristic with the write property, so the writes in m6 are
        // expected to reach it.
        service.addCharacteristic(new BluetoothGattCharacteristic(BluetoothUuids.WRITE_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        return service;
    }
}
