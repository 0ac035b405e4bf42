/*
 * Lays out a horizontally scrolling row of Automix_Bar views, one per non-None channel in
 * ProParm.automix_h_Array(). Each bar's view id is its channel's rawIndex, and every later lookup,
 * whether for layout, bus changes or per-channel updates, finds the bar through that id.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_H_Scrollview;

import java.util.ArrayList;

public class AutoMix_H_Scrollview extends Basic_H_Scrollview {
    ArrayList<ChannelItem> automix_h_Array;

    public AutoMix_H_Scrollview(Context context) {
        super(context);
        automix_h_Array = ProParm.automix_h_Array();
        for (int i=0; i<automix_h_Array.size(); i++) {
            ChannelItem channel = automix_h_Array.get(i);
            // None entries get no bar, yet they still keep their slot in layout.
            if (channel.channelType != KSEnum.ChannelType.ChannelType_None) {
                Automix_Bar autoMix_Bar = new Automix_Bar(context, channel);
                this.addSubView(autoMix_Bar);
                autoMix_Bar.setId(channel.rawIndex);
            }
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        int size = automix_h_Array.size();
        org_y = 0;
        // Sixteen slots fit the visible width; a bar at list position i sits at x = i*width/16, so
        // with width 1600 the entry at position 5 starts at 500, and None entries leave gaps.
        size_w = width/16;
        size_h = height;
        for (int i=0; i<size; i++) {
            ChannelItem channel = automix_h_Array.get(i);
            if (channel.channelType != KSEnum.ChannelType.ChannelType_None) {
                Automix_Bar autoMix_Bar = (Automix_Bar) this.findViewById(channel.rawIndex);
                org_x = size_w * i;
                autoMix_Bar.setFrame_2(org_x, org_y, size_w, size_h);
            }
        }
        // Content width counts every entry, None ones included: 20 entries at 100 pixels scroll
        // over 2000 pixels.
        this.setContentSize(size * size_w, size_h);
    }

    public void buses_Change(ChannelItem busesChannel) {
        for (int i=0; i<automix_h_Array.size(); i++) {
            ChannelItem channel = automix_h_Array.get(i);
            if (channel.channelType != KSEnum.ChannelType.ChannelType_None) {
                Automix_Bar autoMix_Bar = (Automix_Bar)this.findViewById(channel.rawIndex);
                autoMix_Bar.buses_Change(busesChannel);
            }
        }
    }

    public void update_automix_weight(ChannelItem channelItem, int automixType) {
        // Looks up the bar by the channel's rawIndex; the int argument is passed straight through.
        Automix_Bar autoMix_Bar = (Automix_Bar)this.findViewById(channelItem.rawIndex);
        autoMix_Bar.update_automix_weight(automixType);
    }

    public void update_automix_channel(ChannelItem channelItem, int automixType) {
        Automix_Bar autoMix_Bar = (Automix_Bar)this.findViewById(channelItem.rawIndex);
        autoMix_Bar.update_automix_channel(automixType);
    }

    public void update_automix_route(ChannelItem channelItem) {
        // Only Mono channels are refreshed; any other type is ignored.
        if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Mono) {
            Automix_Bar autoMix_Bar = (Automix_Bar)this.findViewById(channelItem.rawIndex);
            autoMix_Bar.update_automix_route();
        }

    }

}
