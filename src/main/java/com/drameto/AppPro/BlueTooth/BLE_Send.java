/*
 * Exposes one shared BleHandle through static calls and runs a one-second heartbeat that keeps the
 * last device connected. While auto_connecte is on and an address is remembered, each tick does
 * one of two things. If that device has finished connecting before, the tick retries the link
 * after a disconnect. Otherwise it restarts a background search. bgOperation must run once before
 * the heartbeat acts, and sendPacket only queues text.
 */
package com.drameto.AppPro.BlueTooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

public class BLE_Send {

    public static Context context_st;
    private static BleHandle bleHandle;

    /**
     * The first call creates the handle and starts its 20 ms send timer, and later calls return
     * that same instance.
     */
    public static BleHandle getBleHandle(){
        if(bleHandle == null) {
            bleHandle = new BleHandle();
            bleHandle.InitTimer();
        }
        return bleHandle;
    }

    static Timer heartTimer = new Timer();
    static TimerTask heartTask = new TimerTask() {
        public void run() {
            if(auto_connecte_mac != null && auto_connecte_mac.length() > 0){
                if(auto_connecte){
                    /// 判断是否连接成功
                    BluetoothDevice dd = getBleHandle().connecte_ok_device;
                    if(dd != null && dd.getAddress().equals(auto_connecte_mac)){
                        /// 上次连接成功的设备
                        if(!connecte_ok && timeCount == 0){ /// 没有链接成功，尝试链接，
                            getBleHandle().connect_Device(auto_connecte_mac);
                        }
                        // timeCount throttles retries: an attempt runs at 0, the count goes up to
                        // 10 and resets on reaching 11, so one attempt is made every 11 ticks.
                        timeCount ++;
                        if(timeCount > 10){
                            timeCount = 0;
                        }
                    }else { /// 不存在蓝牙模块，搜索蓝牙
                        // The search path shares timeCount but resets it only above 30, so a
                        // search starts every 31 ticks.
                        if(timeCount == 0){
                            getBleHandle().search_Device(true, context_st);
                        }
                        timeCount ++;
                        if(timeCount > 30){
                            timeCount = 0;
                        }
                    }

                }
            }
        }
    };

    public static int timeCount = 0;
    public static Boolean connecte_ok = true;
    public static String auto_connecte_mac;
    public static Boolean auto_connecte = true;

    public static void bgOperation(Context context) {

        context_st = context;
        // The handle's discovery receiver matches found devices against this copy, which is taken
        // only here.
        getBleHandle().auto_connecte_mac = auto_connecte_mac;
        getBleHandle().listen_state(context);

        // Scheduling the same TimerTask a second time throws IllegalStateException, so this method
        // may run only once.
        heartTimer.schedule(heartTask, 0, 1000);
    }

    /// 发送 一包数据 -- 利用队列
    public static void sendPacket(String msg){
        BleHandle.sendPacket(msg);
    }
}
