package ble;

import java.util.UUID;

/** 设备的 GATT UUID (BLE UUIDs of the device). */
public class BluetoothUuids {
    // 代码中未给出取值, 采用 Nordic UART Service (NUS) 的标准 UUID (values not in the code: Nordic UART Service set)
    public static final UUID SERVICE_UUID = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    // 写入 (RX, app -> device)
    public static final UUID WRITE_UUID = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E");
    // 通知 (TX, device -> app)
    public static final UUID NOTIFY_UUID = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E");
    // 通知开关描述符 (Client Characteristic Configuration, Bluetooth SIG)
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
