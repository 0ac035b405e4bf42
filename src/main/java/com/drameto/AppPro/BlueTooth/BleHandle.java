/*
 * Manages a Bluetooth LE link on Android: it watches the adapter's on/off state, scans for named
 * devices, connects over GATT and exchanges framed text through the service's write and notify
 * characteristics. Strings queued with sendPacket are wrapped as "+", a length field, the body and
 * "end", then cut into 20-byte chunks, and a 20 ms timer started by InitTimer writes them one
 * chunk per tick. Incoming notifications are filtered and then passed to data_Check, which joins
 * fragments in static buffers until "end" arrives and returns the body only when the length field
 * matches. listen_state must run before search_Device or connect_Device because it stores the
 * Context they use, and searchOnBg decides whether progress dialogs are shown.
 */
package com.drameto.AppPro.BlueTooth;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.drameto.AppPro.KSReceiveData;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BleHandle<T> {
    /**
     * Callbacks raised from the scan receiver, the GATT callback and the receive path; each call
     * site checks for a null delegate first, so an unset listener just drops the events.
     */
    public interface BleHandle_Listener {
        public void receive_data(String data_s);
        public void send_data(String data_s);
        public void connecte_device(BluetoothDevice device, Boolean State);
        public void find_device(Ble_Device device);
        public void state_change(Boolean isOn);
    }

    private BleHandle_Listener delegate;

    public void setDelegate(BleHandle_Listener listener){
        delegate = listener;
    }

    /**
     * Device of the most recent connect attempt; the GATT callbacks report it to the listener and
     * copy its address once services are found.
     */
    BluetoothDevice connect_device;
    /**
     * Set only after the service has been found on the connected device, so it lags connect_device
     * while a connection is still being set up.
     */
    public BluetoothDevice connecte_ok_device;

    String BleHandleTag = "BleHandleTag";

    // 自定义的服务 UUID
    public static final String UUID_SERVICE = "0000ffc0-0000-1000-8000-00805f9b34fb";
    // 通过通知发送
    public static final String UUID_NOTIFY = "0000ffc2-0000-1000-8000-00805f9b34fb";
    // 写入（APP 发往蓝牙设备）
    public static final String UUID_WRITE = "0000ffc1-0000-1000-8000-00805f9b34fb";

    Context context;
    Context popContext;

    BluetoothGatt ble_Gatt;

    /**
     * When longer than one character, a device found during a scan whose address ends with this
     * text is connected to automatically.
     */
    public String auto_connecte_mac = "";

    /// 蓝牙开关状态变化
    public void listen_state(Context context){
        // Stored here because search_Device and connect_Device register receivers and read
        // resources through this Context.
        this.context = context;
        context.registerReceiver(stateReceiver, makeFilter());
    }

    public void open_ble(Boolean isOpen){
        if(isOpen){
            bluetoothAdapter.enable();
        }else{
            bluetoothAdapter.disable();
        }

    }

    public Boolean ble_Status_on(){
        return bluetoothAdapter.isEnabled();
    }

    IntentFilter makeFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return intentFilter;
    }

    BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Adapter transitions fan out here. STATE_OFF runs search_Device, which finds the
            // adapter off and turns it back on; STATE_ON then starts a scan that keeps the current
            // searchOnBg mode.
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        case BluetoothAdapter.STATE_OFF:
                            /// 蓝牙已关闭
                            Log.e(BleHandleTag," ==> 蓝牙已关闭");
                            search_Device(searchOnBg, context);
                            if(delegate != null){
                                delegate.state_change(false);
                            }
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                            Log.e(BleHandleTag," ==> 正在关闭蓝牙...");
                            break;
                        case BluetoothAdapter.STATE_ON:
                            Log.e(BleHandleTag," ==> 蓝牙已打开");
                            search_Device(searchOnBg, context);
                            break;
                        case BluetoothAdapter.STATE_TURNING_ON:
                            /// 蓝牙正在打开
                            Log.e(BleHandleTag," ==> 正在打开蓝牙...");
                            // The listener hears true as soon as the adapter starts turning on,
                            // not when it is fully on.
                            if(delegate != null){
                                delegate.state_change(true);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * False means a user-started scan or connect, which shows progress dialogs; true means quiet
     * background work. Once services are found it becomes true for good.
     */
    Boolean searchOnBg = false;
    List<BluetoothDevice> ble_Devices = new ArrayList<BluetoothDevice>();

    /**
     * Also sets popContext, which the lazily created progress dialog is built from, so this or a
     * direct popContext assignment must run before any dialog is shown.
     */
    public void search_Device(Boolean onBg, Context pop_context){
        popContext = pop_context;
        searchOnBg = onBg;
        BLE_Send.auto_connecte = onBg;
        if(ble_Status_on()){
            // The found list is reset on every scan, so devices seen in earlier scans are reported
            // to the listener again.
            ble_Devices.clear();

            IntentFilter intent_Found = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            context.registerReceiver(receiver, intent_Found);
            IntentFilter intent_Discovered = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            context.registerReceiver(receiver, intent_Discovered);

            // A discovery already in progress is cancelled first so that startDiscovery begins a
            // fresh scan.
            if(bluetoothAdapter.isDiscovering()){
                bluetoothAdapter.cancelDiscovery();
            }
            bluetoothAdapter.startDiscovery();

            if(!onBg){
                String str = context.getResources().getString(R.string.home_227);
                progressDialog().setMessage(str);
                progressDialog().show();
                progressDialog().setCanceledOnTouchOutside(false);
            }
        }else{
            // With the adapter off, no scan is started here; the STATE_ON broadcast that follows
            // calls this method again.
            open_ble(true);
        }
    }

    // 信号衰减因子
    private static final double n_Value = 2.0;
    // 1 米处的信号强度（绝对值）
    private static final double A_Value = 60.0;

    /**
     * Log-distance path-loss estimate: distance = 10^((|rssi| - A) / (10 * n)). With A = 60 and n
     * = 2, an rssi of -80 gives (80 - 60) / 20 = 1, so 10 m; -60 gives 1 m.
     */
    public static double getDistance(int rssi){
        int abs = Math.abs(rssi);

        double pow = (abs - A_Value) / (10 * n_Value);

        return Math.pow(10,  pow);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Duplicates within one scan and devices without a name are ignored, so each named
                // device is handled once per scan.
                if(!ble_Devices.contains(device)){
                    if(!TextUtils.isEmpty(device.getName())){
                        ble_Devices.add(device);
                        Log.e(BleHandleTag,"搜索到设备==> " + device.getName() + " <==> " + device.getAddress());

                        // Only unbonded devices are offered to the listener, with a distance
                        // estimated from the RSSI extra of the found intent.
                        if(delegate != null && device.getBondState() != BluetoothDevice.BOND_BONDED){
                            Bundle extras = intent.getExtras();
                            short shortExtra = extras.getShort(BluetoothDevice.EXTRA_RSSI);
                            int distance = shortExtra;
                            Ble_Device ble_device = new Ble_Device();
                            ble_device.device = device;
                            ble_device.distance = getDistance(distance);
                            delegate.find_device(ble_device);
                        }

                        /// 自动重连
                        if(auto_connecte_mac != null && auto_connecte_mac.length() > 1){
                            if(device.getAddress().endsWith(auto_connecte_mac)){
                                // Cancelling discovery here means that only the first matching
                                // device while the scan is running triggers a connection.
                                if(bluetoothAdapter.isDiscovering()){
                                    bluetoothAdapter.cancelDiscovery();
                                    connect_Device(device.getAddress());
                                    Log.e(BleHandleTag,"找到上次连接设备，停掉搜索，将连接目标设备 ==> " + auto_connecte_mac);
                                }
                            }
                        }
                    }
                }
            }else if(BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)){
                // The dialog field is used directly here, so it must already have been created by
                // the scan that showed it.
                if(!searchOnBg){
                    progressDialog.dismiss();
                }
                Log.e(BleHandleTag,"蓝牙搜索完成" + ble_Devices);
            }
        }
    };

    /**
     * Starts a GATT connection with autoConnect off; the result arrives later in gattCallback, not
     * as a return value. A null adapter or a null mac does nothing.
     */
    public void connect_Device(String mac){
        if(bluetoothAdapter != null){
            if(mac != null) {
                BluetoothDevice remoteDevice = bluetoothAdapter.getRemoteDevice(mac);
                if(remoteDevice == null){
                    return;
                }else {
                    // Any previous GATT client is closed before the new one replaces it in
                    // ble_Gatt, so only one link is held at a time.
                    if (ble_Gatt != null) ble_Gatt.close();
                    ble_Gatt = remoteDevice.connectGatt(context, false, gattCallback);
                    connect_device = remoteDevice;

                    if (!searchOnBg) {
                        String str = context.getResources().getString(R.string.home_230);
                        progressDialog().setMessage(str);
                        progressDialog().show();
                        progressDialog().setCanceledOnTouchOutside(false);
                    }
                    Log.e(BleHandleTag, "连接蓝牙==> " + mac);
                }
            }
        }
    }

    /**
     * Removes the scan receiver registered by search_Device and stops any discovery that is
     * running.
     */
    public void unRegisterReceiver(){
        context.unregisterReceiver(receiver);
        if(bluetoothAdapter != null){
            bluetoothAdapter.cancelDiscovery();
        }
    }

    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    public ProgressDialog progressDialog;
    /**
     * Created on first use from popContext and reused afterwards, even if popContext changes
     * later.
     */
    ProgressDialog progressDialog(){
        if(progressDialog == null){
            progressDialog = new ProgressDialog(popContext);
        }
        return progressDialog;
    }

    /*
    * 把每个字符的ASCII码转换为十六进制，并拼成十六进制字符串返回
    *
    * */
    public static String str2HexStr(String str){
        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        byte[] bs = str.getBytes();
        for (int i = 0; i < bs.length; i++){
            sb.append(chars[(bs[i] & 0xF0) >> 4]);
            sb.append(chars[bs[i] & 0x0F]);
        }
        return sb.toString().trim();
    }

    /// 利用队列 -----------------------------------------

    /// 存储每一包数据
    public static Queue<String> cacheQueue = new ConcurrentLinkedQueue<String>();

    /// 存储 每条数据ASCII 对应的 16进制数据
    public static Queue<byte[]> dataQueue = new LinkedList<byte[]>();

    /**
     * Set when services are discovered; the timer writes nothing until it is non-null.
     */
    BluetoothGattCharacteristic writeGattCharacteristic;

    /**
     * Runs the link through its stages: connection, service discovery with notification setup,
     * write confirmations and incoming notifications.
     */
    class BLEGattCallback extends BluetoothGattCallback {

        // 连接状态变换时回调
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

            SetupItem setupItem = ProHandle.getSetupItem();

            if (newState == BluetoothGatt.STATE_CONNECTED) {
                // 当设备已经连接时，搜索设备支持的服务
                ble_Gatt.discoverServices();
                BLE_Send.connecte_ok = true;
                setupItem.netConnected = true;
                Log.e(BleHandleTag," ====> 连接上蓝牙设备");

            }else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                Log.e(BleHandleTag," ====> 蓝牙连接失败");
                BLE_Send.connecte_ok = false;
                setupItem.netConnected = false;

                if(delegate != null){
                    delegate.connecte_device(connect_device,false);
                }

                if (!searchOnBg) {
                    String str = context.getResources().getString(R.string.home_231);
                    // GATT callbacks do not run on the main thread, so the dialog is changed
                    // through a main-looper Handler. After 2 s a Timer dismisses it.
                    new Handler(Looper.getMainLooper()).post(()->{
                        progressDialog().setMessage(str);
                        progressDialog().show();
                        progressDialog().setCanceledOnTouchOutside(false);
                    });

                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            progressDialog().dismiss();
                        }
                    }, 2000);
                }

            }else {
                Log.e(BleHandleTag," ==== 连接01");
            }
            // Runs for every state change, connected, disconnected or other, so the current screen
            // can refresh its link indicator.
            ProHandle.cur_Activity.update_commSigns();

        }

        // 发现服务（真正建立连接）
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            if (ble_Gatt != null && status == BluetoothGatt.GATT_SUCCESS) {
                // 获得设备支持的服务
                BluetoothGattService mBluetoothGattService =
                        gatt.getService(UUID.fromString(UUID_SERVICE));
                if (mBluetoothGattService == null) {
                    Log.e(BleHandleTag,"获取服务失败...");
                    if (!searchOnBg) {
                        String str = context.getResources().getString(R.string.home_231);
                        new Handler(Looper.getMainLooper()).post(()->{
                            progressDialog().setMessage(str);
                            progressDialog().show();
                            progressDialog().setCanceledOnTouchOutside(false);
                        });
                    }
                    // Scheduled even in background mode, where no dialog was shown by this branch.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            progressDialog().dismiss();
                        }
                    }, 2000);
                    return;
                }

                // 保存写特征值，后续写操作需要使用
                writeGattCharacteristic = mBluetoothGattService.
                        getCharacteristic(UUID.fromString(UUID_WRITE));

                // 获得特征值
                BluetoothGattCharacteristic mNotifyGattCharacteristic =
                        mBluetoothGattService.getCharacteristic(UUID.fromString(UUID_NOTIFY));

                // 设置特征值通知
                boolean flag = gatt.setCharacteristicNotification(mNotifyGattCharacteristic, true);
                if (flag) {
                    List<BluetoothGattDescriptor> descriptors =
                            mNotifyGattCharacteristic.getDescriptors();
                    if (descriptors != null && descriptors.size() > 0) {
                        // 通过设置描述，开启通知功能。
                        for (BluetoothGattDescriptor descriptor : descriptors) {
                            // 设置允许通知
                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            // 写入设定
                            gatt.writeDescriptor(descriptor);
                        }
                    }
                }

                Log.e(BleHandleTag,"读写特征值都获取到了..." + writeGattCharacteristic + " === " + mNotifyGattCharacteristic );
                Log.e(BleHandleTag," ====> 连接上蓝牙设备， 通信正常。。。");
                if (!searchOnBg) {
                    String str = context.getResources().getString(R.string.home_232);
                    new Handler(Looper.getMainLooper()).post(()->{
                        progressDialog().setMessage(str);
                        progressDialog().show();
                        progressDialog().setCanceledOnTouchOutside(false);
                    });
                }

                /// 下次连接此设备
                BLE_Send.auto_connecte = true;
                searchOnBg = true;
                BLE_Send.timeCount = 0;
                BLE_Send.auto_connecte_mac = connect_device.getAddress();

                connecte_ok_device = connect_device;

                if(delegate != null){
                    delegate.connecte_device(connect_device,true);
                }
            }else {
                Log.e(BleHandleTag,"发现服务失败...");
            }
        }

        // 读操作，当调用BluetoothGatt的readCharacteristic读取特征值信息，结果通过此回调方法返回
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                byte[] b = characteristic.getValue();
                String s = new String(b);
                Log.e(BleHandleTag,"读取到的数据 ===> " + s);

            }
        }

        // 写操作，当调用BluetoothGatt的writeCharacteristic发送蓝牙数据，结果通过此回调方法返回
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            if (status == BluetoothGatt.GATT_SUCCESS) {

                // The value is the chunk that was just written; data_Check joins chunks in the
                // send buffer, so send_data fires once per complete frame and not once per chunk.
                byte[] b = characteristic.getValue();
                String s = new String(b);

                // 校验并去掉包头包尾
                String accord_str = data_Check(s, false);
                // An empty result means the frame is still incomplete or its length did not match.
                if(!accord_str.equals("")){
                    Log.e(BleHandleTag,"发送=蓝牙完整数据 -> " + accord_str);
                    if(delegate != null){
                        delegate.send_data(accord_str);
                    }
                }

            }
        }

        // 通知特征值改变时回调
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // 获得通知到的数据
            byte[] value = characteristic.getValue();

            String s = new String(value);
            Log.e("接收到的原始数据"," ====> " + s);

            /// 过滤
            String filtered = "";
            // Each character is dropped when its hex form equals one of the listed values, so
            // those bytes never reach the frame check.
            for (int i = 0; i < s.length(); i++) {
                String sub = s.substring(i, i + 1);

                if(!str2HexStr(sub).equals("00") && !str2HexStr(sub).equals("5A") && !str2HexStr(sub).equals("28") && !str2HexStr(sub).equals("EFBFBD")){
                    filtered += sub;
                }
            }
            // Only the first character may be "+", because data_Check uses it as the frame start;
            // any later "+" is removed, so "+00+05" becomes "+0005".
            if(filtered.startsWith("+")){
                String substring = filtered.substring(1);
                filtered = "+" + substring.replace("+","");
            }

            handleReceive(filtered);

        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
        }

    }

    /**
     * Shared by every connectGatt call made by this instance.
     */
    BleHandle<T>.BLEGattCallback gattCallback = new BLEGattCallback();

    static int send_CheckSum;
    static String send_Com = "";

    /**
     * Only enqueues; the heart timer frames, splits and writes the data later. A null string is
     * ignored.
     */
    public static void sendPacket(String data){
        if(data != null) {
            cacheQueue.offer(data);
        }
    }

    // 开启定时器，处理相关的事务
    private Timer heartTimer = new Timer();
    /**
     * Each 20 ms tick moves at most one string from cacheQueue into dataQueue chunks and writes at
     * most one chunk, so the order of the bytes is kept.
     */
    private TimerTask heartTask = new TimerTask() {
        public void run() {
            if(cacheQueue != null && !cacheQueue.isEmpty() ){

                if(cacheQueue.peek() != null) {

                    String poll = cacheQueue.poll();

                    byte[] bytes = bleDataArray(poll);

                    /// 一包最多20个字节，
                    int step = 20;

                    // Splits the frame into 20-byte slices with a shorter last one: a 45-byte
                    // frame becomes 20, 20 and 5 bytes.
                    if (bytes.length > step) {
                        int offset = 0;
                        while (offset < bytes.length) {
                            int length;
                            if (offset + step < bytes.length) { /// 中间数据
                                length = step;
                            } else { /// 最后一段数据
                                length = bytes.length - offset;
                            }
                            /// 数组拆包，复制
                            byte[] copyOfRange = Arrays.copyOfRange(bytes, offset, offset + length);
                            dataQueue.offer(copyOfRange);
                            /// 偏移掉开始位置，定位下一个位置
                            offset += length;
                        }
                    } else {
                        dataQueue.offer(bytes);
                    }
                }
            }

            /// 发送蓝牙数据
            if(dataQueue != null && !dataQueue.isEmpty() && writeGattCharacteristic != null){

                if(dataQueue.peek() != null) {

                    byte[] peek = dataQueue.peek();

                    writeGattCharacteristic.setValue(peek);
                    /// 上一包还没写完时写入失败，留在队列里下次再发
                    if (ble_Gatt.writeCharacteristic(writeGattCharacteristic)) dataQueue.poll();
                }
            }
        }
    };
    /**
     * Starts the send loop with no delay and a 20 ms period. The TimerTask can be scheduled only
     * once, so a second call throws IllegalStateException.
     */
    public void InitTimer(){
        heartTimer.schedule(heartTask, 0, 20);
    }

    /// 接收到 蓝牙模块 数据
    static String receive_Com = "";
    static int receive_CheckSum = 0;

    /**
     * Notification fragments pile up in receive_Com until a whole frame with a matching length
     * arrives; only then are the business handler and the listener called.
     */
    public void handleReceive(String data){

        Log.e(BleHandleTag,"接收到的蓝牙模块数据 ===> " + data);

        /// 检验
        String accord_str = data_Check(data, true);

        if(!accord_str.equals("")){
            Log.e(BleHandleTag,"接收=蓝牙完整数据 -> " + accord_str);
            /// 业务逻辑
            boolean ota_on = false;
            KSReceiveData.handleReceive(accord_str, ota_on);

            if(delegate != null){
                delegate.receive_data(accord_str);
            }
        }
    }

    /**
     * Builds "+", the length field from KSTool.toHex with 4 as its second argument, the data and
     * "end". For ASCII data the character count used here equals the byte count that data_Check
     * recomputes.
     */
    public byte[] bleDataArray(String data){
        String head_hex = "+" + KSTool.toHex(data.length(),4);
        String final_data = head_hex + data + "end";
        return final_data.getBytes();
    }

    /**
     * Adds up the signed bytes into a short, which wraps on overflow; {0x7F, 0x01} gives 128.
     */
    public short dataCheck(byte[] byteArray) {
        short checkSum = 0;
        for (byte b : byteArray) {
            // 累加
            checkSum += b;
        }
        return checkSum;
    }

    /**
     * Keeps a separate buffer for each direction. Fragments are joined until the text ends with
     * "end"; then the frame is checked and the buffer is cleared whether or not the check passed.
     * Until then the fragment stays buffered and "" is returned.
     */
    public String data_Check(String str, Boolean isRecv){

        String total = "";
        int total_check_sum = 0;
        if(isRecv){
            total = receive_Com + str;
            total_check_sum = receive_CheckSum;
        }else {
            total = send_Com + str;
            total_check_sum = send_CheckSum;
        }

        String accord_str = "";
        if(total.endsWith("end")) {
            if (total.startsWith("+")) {
                // The four characters after "+" are the length field. For "+0003abcend" they are
                // "0003" and the body is "abc", whose byte length 3 is formatted again through
                // KSTool.toHex for the comparison.
                String s_len = total.substring(1, 5);

                String substring = total.substring(5, total.length() - 3);
                int length = substring.getBytes().length;
                String s_len_calc = KSTool.toHex(length, 4);

                if(isRecv){
                    Log.e("校验码","收" + " === " + s_len_calc + " === "  + s_len + " == " + length);
                }else{
                    Log.e("校验码","发" + " === " + s_len_calc + " === "  + s_len + " == " + length);
                }

                if (s_len.equals(s_len_calc)) {

                    if(isRecv){
                        Log.e("BleHandleTag","数据 接收 校验成功！ OK00 -> " + substring);
                    }else{
                        Log.e("BleHandleTag","数据 发送 校验成功！ OK00 -> " + substring);
                    }
                    accord_str = substring;
                    total = "";
                    total_check_sum = 0;
                } else {
                    total = "";
                    total_check_sum = 0;
                }
            } else {
                Log.e("BleHandleTag","校验失败！ Fail 00 -> ");
                total = "";
                total_check_sum = 0;
            }
        }
        // The buffer is written back in every case, holding a partial frame for the next call or
        // emptied after a complete one.
        if(isRecv) {
            receive_Com = total;
            receive_CheckSum = total_check_sum;
        }else{
            send_Com = total;
            send_CheckSum = total_check_sum;
        }
        return accord_str;
    }
}
