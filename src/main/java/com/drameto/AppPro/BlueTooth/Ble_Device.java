/*
 * Pairs a discovered Bluetooth device with its signal-estimated distance.
 */
package com.drameto.AppPro.BlueTooth;

import android.bluetooth.BluetoothDevice;

public class Ble_Device{
    public double distance;
    public BluetoothDevice device;
}
