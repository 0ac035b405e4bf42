/*
 * Builds one row of the Bluetooth scan list. The constructor adds a logo, name, MAC and distance
 * labels and a signal icon, setBle_device fills the texts from a Ble_Device, and layoutSubviews
 * places the views from the cell's current width and height.
 */
package com.drameto.AppPro.BlueTooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.tq_22_mid.R;

public class Ble_Device_Cell extends UI_Reuse_Cell{

    Basic_ImageView logo_Img;
    Basic_Label name_tv,mac_tv,distance_tv;
    Basic_ImageView rssi_Img;
    Ble_Device ble_device;

    public Ble_Device_Cell(Context context) {
        super(context);

        addView(logo_Img = new Basic_ImageView(context));
        logo_Img.setImage(R.mipmap.ic_bluetooth);
        addView(name_tv = new Basic_Label(context));
        name_tv.setTextColor(R.color.AppThemeTextColor);
        name_tv.setFontBold(true);
        name_tv.setFontSize(20);
        addView(mac_tv = new Basic_Label(context));
        mac_tv.setTextColor(R.color.AppThemeTextColor);
        addView(distance_tv = new Basic_Label(context));
        distance_tv.setTextColor(R.color.AppThemeTextColor);
        distance_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);
        addView(rssi_Img = new Basic_ImageView(context));
        rssi_Img.setImage(R.mipmap.ic_rssi);
    }
    /**
     * Keeps the device and shows its name and address. The distance gets two decimals and is
     * followed by the home_222 string, so 3.456 becomes "3.46 " plus that string.
     */
    public void setBle_device(Ble_Device ble_device){

        this.ble_device = ble_device;
        BluetoothDevice aDevice = ble_device.device;
        name_tv.setText(aDevice.getName());
        mac_tv.setText(aDevice.getAddress());
        String string1 = getResources().getString(R.string.home_222);
        distance_tv.setText(String.format("%.2f ", ble_device.distance) + string1);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Both icons are squares half the cell height and centred vertically. With height 60 they
        // are 30 by 30 at y 15, the logo at x 15 and, for width 400, the signal icon at x 355.
        size_h = height / 2;
        size_w = size_h;
        space = (height - size_h) / 2;
        org_x = space;
        org_y = space;
        logo_Img.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = width - space - size_w;
        rssi_Img.setFrame_2(org_x, org_y, size_w, size_h);

        // The distance label is a fifth of the width and the full height, one margin left of the
        // signal icon; with the numbers above it spans x 260 to 340.
        size_w = width / 5;  org_y = 0;  size_h = height;
        org_x = rssi_Img.min_x - size_w - space;
        distance_tv.setFrame_2(org_x, org_y, size_w, size_h);

        // The name and MAC labels fill the gap between the logo and the distance label, with a
        // tenth of the height as margin. The name takes three fifths of the inner height and the
        // MAC line the rest below it.
        space = height / 10;
        org_x = logo_Img.max_x + space; org_y = space;
        size_w = distance_tv.min_x - org_x;  size_h = (height - space*2) * 3 / 5;
        name_tv.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = name_tv.max_y;  size_h = height - space*2 - org_y;
        mac_tv.setFrame_2(org_x, org_y, size_w, size_h);

    }

}
