/*
 * Single-channel variant of the common channel bar. On a route change it picks the channel that
 * the current route points at, plus that channel's side channel, and then lets the base class
 * refresh. For the main channel type it also sets fixed name strings, a two-character tip number
 * and the electric bar display.
 */
package com.drameto.Home_Bottom_Content.HomeContent;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

//输入单链/扩展单链
public class Home_Single_Bar extends Home_Basic_Comm_Bar {
    private ArrayList<ChannelItem> channelItemArray = ProHandle.getChItemArray();

    @Override
    public void routTypeChange() {
        // Both fields must be set before super.routTypeChange so the base class refresh works with
        // the new channel and its side channel.
        channelItem = channelItemArray.get(ProHandle.curRouterItem.routerChOrderIndex);
        side_channelItem = ProHandle.getSide_ChannelItem(channelItem);

        super.routTypeChange();
    }


    public Home_Single_Bar(Context context) {
        super(context);

        isSingleBar = true;

        setBorder(true,false,true,false,10);
    }

    @Override
    public void updateChannelDispaly() {
        super.updateChannelDispaly();

        if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Main) {
            setFixName(R.string.home_253);
            setCanChangeName(R.string.home_052);
            // Only the first two characters of tipNum are shown.
            setTipNum(channelItem.tipNum.substring(0,2));
        }
    }

    @Override
    protected void updateSubDisplay(KSEnum.ChannelType chType) {
        super.updateSubDisplay(chType);
        if (chType == KSEnum.ChannelType.ChannelType_Main) {
            electricBar.showElectric(true,true);
        }
    }
}
