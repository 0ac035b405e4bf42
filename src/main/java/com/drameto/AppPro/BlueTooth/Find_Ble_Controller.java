/*
 * Screen that scans for Bluetooth LE devices, lists them and connects to the one the user taps.
 * onCreate starts a scan through the BleHandle from BLE_Send and registers itself as the handle's
 * listener. find_device callbacks fill ble_Devices, which backs the table through listSubCount and
 * cusListCell. A successful connection saves the device address in shared preferences and closes
 * the screen two seconds later, while onDestroy dismisses the handle's progress dialog and
 * unregisters its receiver.
 */
package com.drameto.AppPro.BlueTooth;

import android.bluetooth.BluetoothDevice;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.drameto.AppPro.App_Data_Center.Update_Center_Activity;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UITableView;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Find_Ble_Controller extends Update_Center_Activity implements
        Basic_Button.ButtonTap_Listener,
        UITableView.UITableView_Listener,
        BleHandle.BleHandle_Listener {

    String Find_BleTag = "Find_Ble";
    Basic_Button tap_Btn;
    UITableView tableView;
    BleHandle bleHandle = BLE_Send.getBleHandle();
    /**
     * The only data behind the table; its order is the order in which find_device reported the
     * devices.
     */
    List<Ble_Device> ble_Devices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hiddenNavBar(false);
        setTitle(R.string.home_223);

        // 刷新按钮
        addView(tap_Btn = new Basic_Button(context));
        tap_Btn.setBgImage(R.mipmap.ble_refresh_off, Basic_Button.ButtonState.ButtonState_Normal);
        tap_Btn.setBgImage(R.mipmap.ble_refresh_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        tap_Btn.setBgImage(R.mipmap.ble_refresh_on, Basic_Button.ButtonState.ButtonState_Selected);
        tap_Btn.setTitle("Scan", Basic_Button.ButtonState.ButtonState_Normal);
        tap_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        tap_Btn.setDelegate(this);

        // 搜索蓝牙列表
        addView(tableView = new UITableView(context));
        tableView.setV_delegate(this);

        // 搜索蓝牙
        bleHandle.auto_connecte_mac = BLE_Send.auto_connecte_mac;
        BLE_Send.auto_connecte = false;
        BLE_Send.timeCount = 0;
        bleHandle.search_Device(false, this);
        bleHandle.setDelegate(this);

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // 搜索按钮
        size_w = 80; size_h = size_w;
        // The 80 by 80 scan button sits half its own size in from the bottom-right corner, at
        // width − 120 and height − 120. The table fills the full width from the bottom of the
        // navigation bar down to the top of the button.
        org_x = width - size_w*3/2;
        org_y = height - size_h*3/2;
        tap_Btn.setFrame_2(org_x, org_y, size_w, size_h);
        // 添加地址的列表
        org_x = 0;  org_y = nav_bar.max_y;
        size_w = width;  size_h = tap_Btn.min_y - org_y;
        tableView.setFrame_2(org_x, org_y, size_w, size_h);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bleHandle.progressDialog != null){
            bleHandle.progressDialog.dismiss();
            bleHandle.progressDialog = null;
        }
        bleHandle.unRegisterReceiver();
    }

    // Basic_Button 协议
    @Override
    public void btn_Touch(Basic_Button basic_button) {

        // The list is emptied and the table redrawn before the new scan starts, so rows from the
        // previous scan do not stay on screen.
        ble_Devices.clear();
        tableView.reloadData();
        bleHandle.search_Device(false, this);

    }
    // UITableView 协议
    @Override
    public int listSubCount(UITableView UITableView) {
        return ble_Devices.size();
    }

    @Override
    public UI_Reuse_Cell cusListCell(UITableView aTableView, int index) {

        // A recycled cell is reused when the table offers one; otherwise a new Ble_Device_Cell is
        // created and added to the table. The cast expects every reusable cell in this table to be
        // a Ble_Device_Cell.
        Ble_Device_Cell cell = (Ble_Device_Cell)aTableView.find_Reuse_Cell();
        if (cell == null){
            cell = new Ble_Device_Cell(context);
            aTableView.addSubView(cell);
        }
        Ble_Device aDevice = ble_Devices.get(index);
        cell.setBle_device(aDevice);

        return cell;
    }

    @Override
    public int listCellH(UITableView UITableView, int index) {
        return UILogic.longBarH * 3 / 2;
    }

    @Override
    public void cellTouch(UITableView aTableView, UI_Reuse_Cell cell, int index) {
        // The row index selects the device in ble_Devices, and only its address is passed to the
        // handle.
        Ble_Device aDevice = ble_Devices.get(index);
        BluetoothDevice device = aDevice.device;
        bleHandle.connect_Device(device.getAddress());
    }
    // BleHandle 协议
    @Override
    public void state_change(Boolean state) {
        Log.e(Find_BleTag, "蓝牙状态 === " + state);
    }

    @Override
    public void send_data(String data) {

    }

    @Override
    public void receive_data(String data) {

    }

    @Override
    public void find_device(Ble_Device ble_device) {
        // Each reported device is appended as it comes and the whole table is reloaded, so rows
        // appear in discovery order.
        ble_Devices.add(ble_device);
        tableView.reloadData();
    }

    @Override
    public void connecte_device(BluetoothDevice device, Boolean connected) {

        Log.e(Find_BleTag, "蓝牙连接 ==> " + (connected?"成功":"失败"));
        if (!connected)return;

        // On success only, the address is saved under ProHandle.BleAutoConnectMac in the app's
        // private preferences; apply writes it asynchronously.
        SharedPreferences preferences = getSharedPreferences(ProHandle.AppDefaultKey, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ProHandle.BleAutoConnectMac, device.getAddress());
        editor.apply();

        // The screen closes 2000 ms later, and finish is called on the Timer's own background
        // thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                finish();
            }
        }, 2000);

    }

}
