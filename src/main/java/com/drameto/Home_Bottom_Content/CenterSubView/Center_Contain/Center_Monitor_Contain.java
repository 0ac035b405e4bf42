package com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;

/**
 * Builds the center panel for monitor channels. On RS6012, RS6015, LJYZY_20 and
 * DeviceType_Default, it adds PEQ, compressor, preset, config and preview. Every other device type
 * gets only the blank sub page. addNavByChannelType runs after the switch in both cases.
 */
public class Center_Monitor_Contain extends Center_Basic_Contain {
    public Center_Monitor_Contain(Context context) {
        super(context);
        this.channelType = KSEnum.ChannelType.ChannelType_Monitor;
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
            case DeviceType_LJYZY_20:
            case DeviceType_Default:
                this.add_Sub_Peq();
                this.add_Sub_Comp();
                this.add_Sub_Preset();
                this.add_Sub_Config();
                this.add_Sub_PreView();
                break;
            default:
                this.add_Sub_Blank();
                break;
        }
        this.addNavByChannelType(sub_nav_types);
    }
}
