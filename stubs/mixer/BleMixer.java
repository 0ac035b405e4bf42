/*
 * Plays an LJYZY_20 mixer on Robolectric's Bluetooth shadows. It advertises while the phone
 * discovers, accepts GATT connections and rebuilds the app's framed writes into whole frames for
 * `Mixer.receive`. Replies and `send` frames go back as 20-byte notifications on one callback
 * thread.
 */
package mixer;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothStatusCodes;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/*******************************************************************************
 *  stand-in: LJYZY_20 调音台的蓝牙 (BLE) 替身 (stubs/mixer/)
 *      不是调音台本身: 在 Robolectric 的蓝牙 shadow 上扮演一台 BLE 调音台。
 *      手机搜索 (startDiscovery) 时出现 (ACTION_FOUND, 约 12 秒后 ACTION_DISCOVERY_FINISHED; 连着的时候不广播),
 *      接受 GATT 连接: 服务 ffc0, 写特征 ffc1, 通知特征 ffc2。
 *      应用的写入 (每包最多 20 字节, "+" + 4 位十六进制长度 + 帧 + "end") 拼回整帧,
 *      交给 UDP 替身同一个协议逻辑 (Mixer.receive: 应答连接/心跳, 保存并同步参数帧),
 *      回复按同样格式分包, 用通知发回。和安卓一样, 给应用的回调都在 binder 线程 (没有 Looper) 上依次执行;
 *      一包写入要一个连接间隔 (WRITE_MS) 才写完, 写完回调之前再写会失败 (忙)。随测试编译 (stubs/mixer 是测试源码目录):
 *      BleMixer.install() 把它放到手机旁边 (并打开手机蓝牙)。
 *******************************************************************************/
public class BleMixer {
    public static final String MAC = "C8:47:8C:20:20:20";
    public static final String NAME = "LJYZY_20";
    static final UUID SERVICE = UUID.fromString("0000ffc0-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("0000ffc1-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("0000ffc2-0000-1000-8000-00805f9b34fb");
    static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final long SEARCH_MS = 12000;
    static final long WRITE_MS = 30;

    public final Mixer mixer = new Mixer();
    //收到的整帧, 每包写入的字节数 (日志)
    public final List<String> frames = Collections.synchronizedList(new ArrayList<>());
    public final List<Integer> writes = Collections.synchronizedList(new ArrayList<>());
    public final BluetoothDevice device;

    final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    final Handler air = new Handler(Looper.getMainLooper());
    final ExecutorService binder = Executors.newSingleThreadExecutor();
    final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    final ByteArrayOutputStream rx = new ByteArrayOutputStream();
    volatile BluetoothGatt gatt;
    volatile BluetoothGattCallback app;
    volatile boolean notifying;
    long searchFrom = -1;

    public static BleMixer install() {
        return new BleMixer();
    }

    BleMixer() {
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);

        shadowOf(adapter).setEnabled(true);     //手机蓝牙打开
        device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName(NAME);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE);
        shadowOf(device).setGattConnectionInterceptor(this::connected);
        air.post(radio);
    }

    //手机在搜索: 替身的广播被搜到 (连着的时候不广播)
    final Runnable radio = new Runnable() {
        @Override
        public void run() {
            boolean on = adapter.isDiscovering();
            long now = SystemClock.uptimeMillis();
            if (on && searchFrom < 0) searchFrom = now;
            if (on && now - searchFrom >= SEARCH_MS) {
                adapter.cancelDiscovery();
                on = false;
            }
            boolean linked = gatt != null && shadowOf(gatt).isConnected();
            if (on && !linked) {
                Intent found = new Intent(BluetoothDevice.ACTION_FOUND);
                found.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
                found.putExtra(BluetoothDevice.EXTRA_NAME, NAME);
                found.putExtra(BluetoothDevice.EXTRA_RSSI, (short) -66);
                RuntimeEnvironment.getApplication().sendBroadcast(found);
            } else if (!on && searchFrom >= 0) {
                searchFrom = -1;
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
            }
            air.postDelayed(this, 500);
        }
    };

    //应用 connectGatt: 替身接受连接 (稍后回调, 和真的连接一样)
    void connected(BluetoothGatt newGatt) {
        shadowOf(newGatt).addDiscoverableService(service);
        shadowOf(newGatt).allowCharacteristicNotification(notify);
        BluetoothGattCallback appCallback = shadowOf(newGatt).getGattCallback();
        shadowOf(newGatt).setGattCallback(new Link(appCallback));
        air.post(() -> {
            gatt = newGatt;
            app = appCallback;
            notifying = false;
            rx.reset();
            shadowOf(newGatt).notifyConnection(MAC);
        });
    }

    //连接断开 (例如走出范围又回来)
    public void drop() {
        notifying = false;
        // Only the disconnection callback is given; the GATT object is not closed here, so closing
        // it is left to the app.
        shadowOf(gatt).notifyDisconnection(MAC);
    }

    //空中的链路: 应用的写入先到替身, 回调照常交给应用
    class Link extends BluetoothGattCallback {
        final BluetoothGattCallback to;

        Link(BluetoothGattCallback to) {
            this.to = to;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            binder.execute(() -> to.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            binder.execute(() -> to.onServicesDiscovered(g, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            notifying = Arrays.equals(d.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            binder.execute(() -> to.onDescriptorWrite(g, d, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            written(c.getValue());
            shadowOf(g).setWriteCharacteristicResult(BluetoothStatusCodes.ERROR_GATT_WRITE_REQUEST_BUSY);
            binder.execute(() -> {
                try {
                    Thread.sleep(WRITE_MS);     //真实时间 (SystemClock 是 Robolectric 的假时钟)
                } catch (InterruptedException e) {
                    return;
                }
                shadowOf(g).setWriteCharacteristicResult(BluetoothStatusCodes.SUCCESS);
                to.onCharacteristicWrite(g, c, status);
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            binder.execute(() -> to.onCharacteristicRead(g, c, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            binder.execute(() -> to.onMtuChanged(g, mtu, status));
        }
    }

    //一包写入: 拼回 "+" + 4 位十六进制长度 + 帧 + "end", 整帧交给协议逻辑
    synchronized void written(byte[] chunk) {
        writes.add(chunk.length);
        rx.write(chunk, 0, chunk.length);
        byte[] b = rx.toByteArray();
        int at = 0;
        while (b.length - at >= 5 && b[at] == '+') {
            int len = Integer.parseInt(new String(b, at + 1, 4, StandardCharsets.US_ASCII), 16);
            if (b.length - at < 5 + len + 3) break;
            String frame = new String(b, at + 5, len, StandardCharsets.UTF_8);
            at += 5 + len + 3;
            frames.add(frame);
            for (String answer : mixer.receive(frame)) send(answer);
        }
        if (at < b.length && b[at] != '+') at = b.length;  //不是帧头: 丢掉
        rx.reset();
        rx.write(b, at, b.length - at);
    }

    //调音台发一帧: 同样格式, 每个通知最多 20 字节
    public void send(String frame) {
        byte[] data = frame.getBytes(StandardCharsets.UTF_8);
        byte[] all = ("+" + String.format("%04X", data.length) + frame + "end").getBytes(StandardCharsets.UTF_8);
        for (int at = 0; at < all.length; at += 20) {
            byte[] chunk = Arrays.copyOfRange(all, at, Math.min(all.length, at + 20));
            binder.execute(() -> {
                // Notifications are dropped silently until the app enables them through the CCC
                // descriptor, and `drop` turns them off again.
                if (!notifying) return;
                notify.setValue(chunk);
                app.onCharacteristicChanged(gatt, notify, chunk);
            });
        }
    }
}
