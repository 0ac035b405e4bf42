package com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;

/**
 * Builds the center panel for MTRX channels. It adds PEQ, compressor, copy, preset, config and
 * preview sub pages, the same set on every device type. It then calls addNavByChannelType with
 * sub_nav_types.
 */
public class Center_MTRX_Contain extends Center_Basic_Contain {
    public Center_MTRX_Contain(Context context) {
        super(context);
        this.channelType = KSEnum.ChannelType.ChannelType_MTRX;
        this.add_Sub_Peq();
        this.add_Sub_Comp();
        this.add_Sub_Copy();
        this.add_Sub_Preset();
        this.add_Sub_Config();
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
                break;
            default:
                break;
        }
        this.add_Sub_PreView();
        this.addNavByChannelType(sub_nav_types);
    }
}
