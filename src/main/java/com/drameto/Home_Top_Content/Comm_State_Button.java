/*
 * A connection state button whose title names the transport chosen in DeviceItem (UDP or BLE) and
 * whose lower line shows one of two state strings. commState maps directly onto the selected
 * state. The overridden setSelecteMe recolors both labels and swaps the state text, so the
 * selected state shows green text, and the unselected state shows a white title with a gray state
 * line.
 */
package com.drameto.Home_Top_Content;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.tq_22_mid.R;

//wifi ble按键
public class Comm_State_Button extends Basic_Button {
    public void commState(Boolean isCommState) {
        setSelecteMe(isCommState);
    }

    Basic_Label title_tv;
    Basic_Label state_tv;

    public Comm_State_Button(Context context) {
        super(context);
        setBgImage(R.mipmap.app_wifi_off, Basic_Button.ButtonState.ButtonState_Normal);
        setBgImage(R.mipmap.app_wifi_on, Basic_Button.ButtonState.ButtonState_Hilighted);

        addView(title_tv = new Basic_Label(context));
        title_tv.setTextColor(R.color.white);
        title_tv.setBgColor(R.color.clear);
        title_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        title_tv.setFontSize(30);

        addView(state_tv = new Basic_Label(context));
        state_tv.setTextColor(R.color.white);
        state_tv.setBgColor(R.color.clear);
        state_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        state_tv.setText(R.string.home_321);

        // Only the UDP and BLE transport types set a title; any other type leaves the title
        // label's text unchanged.
        switch (DeviceItem.transType) {
            case TransType_Udp:
                title_tv.setText(R.string.home_027);
                break;
            case TransType_Ble:
                title_tv.setText(R.string.home_226);
                break;
        }
    }

    @Override
    public void setSelecteMe(Boolean selected) {
        // The base call switches the background image first, and the label updates below then
        // match the new state.
        super.setSelecteMe(selected);
        if (selected) {
            title_tv.setTextColor(R.color.green);
            state_tv.setTextColor(R.color.green);
            state_tv.setText(R.string.home_322);
        }else {
            title_tv.setTextColor(R.color.white);
            state_tv.setTextColor(R.color.gray);
            state_tv.setText(R.string.home_321);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = height*3/5;
        title_tv.setFrame_2(org_x,org_y,size_w,size_h);

        // The two labels overlap: with height 100, the title covers y 0 to 60 and the state line
        // covers y 50 to 100.
        org_y = height/2;
        size_h = height-org_y;
        state_tv.setFrame_2(org_x,org_y,size_w,size_h);
    }
}
