/*
 * Builds the center panel for DCA channels, which holds only the DCA sub page, then calls
 * addNavByChannelType with sub_nav_types.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;

public class Center_DCA_Contain extends Center_Basic_Contain {
    public Center_DCA_Contain(Context context) {
        super(context);
        this.channelType = KSEnum.ChannelType.ChannelType_DCA;
        this.add_Sub_Dca();
        this.addNavByChannelType(sub_nav_types);
    }
}
