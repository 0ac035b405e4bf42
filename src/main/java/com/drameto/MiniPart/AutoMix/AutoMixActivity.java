/*
 * Assembles the automix screen: a control bar across the top and a horizontally scrolling row of
 * channel bars beneath it. Picking a bus in the bar's switch re-targets every channel bar through
 * buses_Change, and the screen starts on the bus stored in the shared SetupItem. The update_
 * overrides receive device-state changes from the parent data-update activity and pass each one to
 * the sub-view that shows it.
 */
package com.drameto.MiniPart.AutoMix;

import android.os.Bundle;

import com.drameto.AppPro.App_Data_Center.Update_Center_Activity;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppPro.SetupItem;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class AutoMixActivity extends Update_Center_Activity {
    AutoMix_NavBar autoMix_navBar;
    AutoMix_H_Scrollview hScrollview;

    ArrayList<ChannelItem> auxChItemArray;

    /**
     * Fetched when the activity object is constructed, before onCreate runs.
     */
    SetupItem setupItem = ProHandle.getSetupItem();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hiddenNavBar(false);
        this.setTitle(R.string.home_081);

        this.addView(autoMix_navBar = new AutoMix_NavBar(context));
        autoMix_navBar.setBgColor(R.color.black);
        autoMix_navBar.autoMix_switch.setDelegate(new AutoMix_Switch.AutoMix_Switch_Listener() {
            // hScrollview is only dereferenced when a tap arrives, by which point onCreate has
            // assigned it below.
            @Override
            public void busesCheckAt(ChannelItem channelItem) {
                hScrollview.buses_Change(channelItem);
            }
        });
        this.addView(hScrollview = new AutoMix_H_Scrollview(context));
        auxChItemArray = ProParm.aux_Items;
        // The stored bus index must lie within aux_Items, or get throws IndexOutOfBoundsException.
        ChannelItem chItem = auxChItemArray.get(setupItem.automix_busesCheckAt);
        hScrollview.buses_Change(chItem);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = 0;
        org_y = this.nav_bar.max_y;
        size_w = width;
        // Multiplication happens before integer division, so a height of 1300 gives a 300-pixel
        // bar.
        size_h = height * 3/13;
        autoMix_navBar.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = 0;
        org_y = autoMix_navBar.max_y;
        size_w = width;
        size_h = height - org_y;
        hScrollview.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void update_automix_h(int automixType) {
        autoMix_navBar.update_automix_h(automixType);
    }

    @Override
    public void update_automix_enable(ChannelItem channelItem) {
        autoMix_navBar.update_automix_enable(channelItem);
    }

    @Override
    public void update_automix_weight(ChannelItem channelItem, int index) {
        hScrollview.update_automix_weight(channelItem, index);
    }

    @Override
    public void update_automix_channel(ChannelItem channelItem, int index) {
        hScrollview.update_automix_channel(channelItem, index);
    }

    @Override
    public void update_homeSeek(ChannelItem channel, RouterItem routerItem) {
        hScrollview.update_automix_route(channel);
        // The paired side channel's bar is refreshed too, but only when ProHandle allows it for
        // this router change.
        if (ProHandle.canUpdateSide(routerItem, channel)) {
            ChannelItem sideChannel = ProHandle.getSide_ChannelItem(channel);
            hScrollview.update_automix_route(sideChannel);
        }
    }

}
