/*
 * Builds the Bluetooth popup body: an on/off switch bar and, under it, three BLE_Info_Bar rows for
 * the main device, the connected device and a music name. Each row begins with a fixed sample
 * value. The update_* methods replace only a row's value text and leave its title as it is. The
 * view registers itself as the switch's delegate, so switch changes arrive in switch_Block.
 */
package com.drameto.Drameto_Demo;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Switch_Bar;
import com.drameto.tq_22_mid.R;

public class BLE_Pop_Content extends Basic_View implements Switch_Bar.Switch_Bar_Listener {

    Switch_Bar open_switch;

    BLE_Info_Bar main_ble_device, connected_device, music_name_tv;

    public BLE_Pop_Content(Context context) {
        super(context);

        addView(open_switch = new Switch_Bar(context));
        open_switch.setBarTip(R.string.home_233, R.string.home_000);
        open_switch.cusSwitch(R.mipmap.ljyzy_switch_on, R.mipmap.ljyzy_switch_off);
        open_switch.setDelegate(this);

        addView(main_ble_device = new BLE_Info_Bar(context));
        main_ble_device.setTitle(R.string.home_234);

        addView(connected_device = new BLE_Info_Bar(context));
        connected_device.setTitle(R.string.home_235);

        addView(music_name_tv = new BLE_Info_Bar(context));
        music_name_tv.setTitle(R.string.home_236);

        // These sample values stay on screen until the matching update_* method is called.
        main_ble_device.setChangeInfo("MU-22");
        connected_device.setChangeInfo("iPhone X");
        music_name_tv.setChangeInfo("Music Name");
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = width*91/894;
        // The switch is 44/392 of the popup height and four times as wide as it is tall. For
        // height 392 it is 44 high and 176 wide, and it sits about 52 from the top.
        size_h = height*44/392;
        org_y = height*52/395;
        size_w = size_h*4;
        open_switch.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        size_w = width;
        // The first row starts one row height below the switch's bottom edge. Each row is size_h
        // tall and the next starts 1.5 row heights later, which leaves a gap of half a row between
        // rows.
        org_y = open_switch.max_y+size_h;
        main_ble_device.setFrame_2(org_x, org_y, size_w, size_h);

        org_y += size_h*3/2;
        connected_device.setFrame_2(org_x, org_y, size_w, size_h);

        org_y += size_h*3/2;
        music_name_tv.setFrame_2(org_x, org_y, size_w, size_h);

    }

    @Override
    public void switch_Block(Boolean isOpen) {

    }

    public void update_main_Device(String main_deviceName) {
        main_ble_device.setChangeInfo(main_deviceName);
    }

    public void update_connected_Device(String connect_deviceName) {
        connected_device.setChangeInfo(connect_deviceName);
    }

    public void update_music_name(String musicName) {
        music_name_tv.setChangeInfo(musicName);
    }
}
