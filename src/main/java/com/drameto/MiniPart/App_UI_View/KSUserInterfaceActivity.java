/*
 * Settings page for the panel backlight colour, the backlight brightness and the BUS side bar, all
 * held in the SetupItem shared through ProHandle. Each user change writes the new value into
 * setupItem and posts a packet through KSSendData. Colour and brightness always travel together in
 * one packet as [colorIndex, brightness], so changing either one resends both. The two update_
 * methods override parent hooks and repaint the widgets from setupItem. onCreate calls them once
 * after the views exist, so the page opens showing the stored state.
 */
package com.drameto.MiniPart.App_UI_View;

import android.os.Bundle;

import com.drameto.AppPro.App_Data_Center.Update_Center_Activity;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.Switch_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

/**
 * -用户界面: 调音台 minikey 面板的背光颜色, 亮度, BUS 侧边栏
 */
public class KSUserInterfaceActivity extends Update_Center_Activity {
    //背光颜色 index 0 ~ 3 (默认 3 白色)
    int[] colorArray = {R.string.home_337, R.string.home_338, R.string.home_339, R.string.home_340};
    //背光亮度 0 ~ 10 (默认 1)
    Basic_SeekBar brightness_Bar;
    Full_Info_Bar brightness_info_bar;
    /**
     * Sized from colorArray, so a button index, its view id and setupItem.colorIndex all refer to
     * the same colour.
     */
    Basic_Button[] colorBtns = new Basic_Button[colorArray.length];
    Switch_Bar sideBar_switch;
    private SetupItem setupItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched before any widget is built, because every listener and both update_ methods
        // dereference setupItem.
        setupItem = ProHandle.getSetupItem();

        hiddenNavBar(false);
        setTitle(R.string.home_130);

        brightness_Bar = new Basic_SeekBar(context);
        addView(brightness_info_bar = new Full_Info_Bar(context, brightness_Bar));
        brightness_info_bar.setTitle(R.string.home_336);
        brightness_Bar.setRange(0, 10);
        brightness_Bar.setDelegate(new Basic_SeekBar.SeekBar_Change_Listener() {
            @Override
            public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
                // The seek bar reports a float, which is rounded to a whole step (3.6 becomes 4).
                // A packet is sent on every progress change, not only when the touch ends.
                setupItem.brightness = Math.round(progress);
                brightness_info_bar.setChangeInfo("" + setupItem.brightness);
                send_color_Brightness();
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(Basic_SeekBar seekBar) {
            }
        });

        for (int i = 0; i < colorArray.length; i++) {
            Basic_Button colorBtn = colorBtns[i] = new Basic_Button(context);
            addView(colorBtn);
            // The view id carries the colour index that btn_Touch reads back through
            // button.getId(), so these ids must stay 0 to 3.
            colorBtn.setId(i);
            colorBtn.setTitle(colorArray[i], Basic_Button.ButtonState.ButtonState_Normal);
            colorBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
            colorBtn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
            colorBtn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
            colorBtn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
            colorBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    setupItem.colorIndex = button.getId();
                    // Repaints first so the tapped button becomes the only selected one before the
                    // new pair is sent.
                    update_ui_color_Brightness();
                    send_color_Brightness();
                }
            });
        }

        addView(sideBar_switch = new Switch_Bar(context));
        sideBar_switch.setBarTip(getString(R.string.home_341), "");
        sideBar_switch.setDelegate(new Switch_Bar.Switch_Bar_Listener() {
            @Override
            public void switch_Block(Boolean is_ON) {
                setupItem.sideBarOn = is_ON;
                // The switch state goes out as an int, 1 for on and 0 for off.
                KSSendData.postCom(KSEnum.PacketType.Packet_Btn_SideBar, KSEnum.SignalType.Signal_Main, 0, 0, KSEnum.DataType.DataType_Int, is_ON ? 1 : 0);
            }
        });

        // This must run after all widgets are created, since both methods touch brightness_Bar,
        // colorBtns and sideBar_switch.
        update_ui_color_Brightness();
        update_mac_sideBar();
    }

    //同步 [颜色, 亮度]
    private void send_color_Brightness() {
        ArrayList<Integer> dataList = new ArrayList<>();
        dataList.add(setupItem.colorIndex);
        dataList.add(setupItem.brightness);
        // The receiver takes the list in this order: colour index first, then brightness.
        KSSendData.postCom(KSEnum.PacketType.Packet_Slider_Brightness, KSEnum.SignalType.Signal_Main, 0, 0, KSEnum.DataType.DataType_Int, dataList);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = spaceX;
        org_y = nav_bar.max_y + spaceY;
        size_w = width - spaceX * 2;
        size_h = UILogic.longBarH * 2;
        brightness_info_bar.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = brightness_info_bar.max_y + spaceY;
        // The inner width is split into equal cells, and each button fills 4/5 of its cell, with
        // integer division. For example, width 1000 and spaceX 20 give cells 240 wide, buttons 192
        // wide, at x 20, 260, 500 and 740.
        size_w = (width - spaceX * 2) / colorArray.length;
        size_h = UILogic.longBarH;
        for (int i = 0; i < colorArray.length; i++) {
            colorBtns[i].setFrame_2(org_x + size_w * i, org_y, size_w * 4 / 5, size_h);
        }

        // Every colour button shares one row and one height, so the first button's bottom edge
        // stands for the whole row.
        org_y = colorBtns[0].max_y + spaceY;
        size_w = width - spaceX * 2;
        sideBar_switch.setFrame_2(org_x, org_y, size_w, size_h);
    }

    //更新 背光颜色 亮度
    @Override
    public void update_ui_color_Brightness() {
        brightness_Bar.setCurrentValue(setupItem.brightness);
        brightness_info_bar.setChangeInfo("" + setupItem.brightness);
        for (int i = 0; i < colorArray.length; i++) {
            // If colorIndex is outside 0 to 3, no button is shown as selected.
            colorBtns[i].setSelecteMe(i == setupItem.colorIndex);
        }
    }

    //更新 BUS 侧边栏
    @Override
    public void update_mac_sideBar() {
        sideBar_switch.setOnState(setupItem.sideBarOn);
    }
}
