/*
 * Shows one slider row per router item of a channel type and keeps each slider and its dB label in
 * step with the current channel's stored values. setChannelType builds the rows and gives each the
 * id of its list index, so it must run before layout or any update. setChannelItem refreshes every
 * row through update_homeSeekBar, which finds a row by that id. When a slider moves,
 * home_Seek_Change saves the value through ProHandle, tells the delegate which channels changed
 * and posts a slider packet to the device.
 */
package com.drameto.AppTheme.PreView;

import android.content.Context;
import android.util.Log;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.Home_Slider;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.tq_22_mid.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PreView_Block_RouteAssign extends Basic_PreView_Block implements Home_Slider.Home_Slider_Listener{

    /**
     * Receives homeSeek_Router for the channel whose router value changed, and for the side
     * channel when that one is affected too; when null, no channel is reported.
     */
    protected PreView_RouteAssign_Listener delegate;
    public void setDelegate(PreView_RouteAssign_Listener delegate){
        this.delegate = delegate;
    }

    public PreView_Block_RouteAssign(Context context) {
        super(context);
        setTitle(R.string.home_200);
        line_bottom = line_right = false;
        sub_Nav_Type = Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_None;
        // One decimal with at least one integer digit, so 3 shows as "3.0dB" and 0.5 as "0.5".
        format = new DecimalFormat("#0.0");
    }


    /**
     * Assigned only in setChannelType; layoutSubviews, setChannelItem and update_homeSeekBar all
     * index into it.
     */
    ArrayList<RouterItem> catRouterItemArray;
    @Override
    public void setChannelType(KSEnum.ChannelType channelType){
        super.setChannelType(channelType);
        catRouterItemArray = ProHandle.getRouterItemArray(channelType);

        // Null entries get no row, but the row index is still used as the view id, so ids can have
        // gaps.
        for (int row=0;row<catRouterItemArray.size();row++){
            RouterItem routerItem =  catRouterItemArray.get(row);
            if (routerItem != null){
                Home_Slider home_slider = new Home_Slider(context);
                home_slider.routerItem = routerItem;
                Full_Info_Bar itemView = new Full_Info_Bar(context, home_slider);
                itemView.setForPreview(true);
                itemView.setTitle(routerItem.routerName);
                home_slider.setSub_delegate(this);
                // The id is the item's list index; layoutSubviews and update_homeSeekBar look rows
                // up with findViewById on that index.
                itemView.setId(row);
                addView(itemView);
            }
        }
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();
        // Rows take 90% of the block width and are centred: a width of 400 gives item_w 360 and
        // item_x 20.
        int item_w = width * 9/10;
        int item_x = (width - item_w)/2;
        int seek_h = UILogic.previewH * 2;

        for (int row=0;row<catRouterItemArray.size();row++){
            RouterItem routerItem =  catRouterItemArray.get(row);
            if (routerItem == null){
                continue;
            }

            // Rows start one preview height below the title and sit two preview heights apart, so
            // row 2 is at title bottom + previewH + 4 * previewH.
            int item_y = tv_title.max_y + UILogic.previewH  + seek_h * row;
            Full_Info_Bar itemView = (Full_Info_Bar) findViewById(row);
            itemView. setFrame_2(item_x, item_y, item_w, seek_h);
        }

    }


    @Override
    public void setChannelItem(ChannelItem channelItem){
        // Refreshes every row from the new channel; on TQ22 a main channel with a side also
        // refreshes from the side channel's values, in the same order, so the side update runs
        // last.
        super.setChannelItem(channelItem);
        for (int row=0;row<catRouterItemArray.size();row++){
            RouterItem routerItem =  catRouterItemArray.get(row);
            if (routerItem != null){
                update_homeSeekBar(channelItem, routerItem);
                switch (DeviceItem.deviceType){
                    case DeviceType_TQ22: {
                        if (channelItem.haveSide && (channelItem.channelType == KSEnum.ChannelType.ChannelType_Main)) {
                            update_homeSeekBar(ProHandle.getSide_ChannelItem(channelItem), routerItem);
                        }
                        break;
                    }
                    default: break;
                }
            }
        }
    }

    /**
     * Does nothing for a null router item or one that is not in this block's list.
     */
    public void update_homeSeekBar(ChannelItem channelItem, RouterItem routerItem){
        if (routerItem == null){
            return;
        }
        if (!catRouterItemArray.contains(routerItem)){
            return;
        }
        int obj_Index =  catRouterItemArray.indexOf(routerItem);
        switch (DeviceItem.deviceType){
            case DeviceType_TQ22: {
                // On TQ22, a main channel with a side and channel number 1 moves MTRX rows by half
                // the list plus one: with six items and the MTRX item at index 1, the id becomes 1
                // + 3 + 1 = 5.
                if ((channelItem.channelType == KSEnum.ChannelType.ChannelType_Main) &&
                        channelItem.haveSide &&
                        channelItem.channelNum == 1 &&
                        routerItem.routerType == KSEnum.KSRoutType.RoutType_MTRX) {
                    obj_Index += catRouterItemArray.size() / 2 + 1;
                }
                break;
            }
            default: break;
        }

        Full_Info_Bar info_bar = (Full_Info_Bar) findViewById(obj_Index);
        if (info_bar== null){
            return;
        }

        Log.e("obj_Index", " ==== " +  obj_Index);
        float routerValue = ProHandle.getFit_SeekValue(channelItem, routerItem);
        // Values at or below -200 are shown as minus infinity, not as a number.
        if (routerValue <= -200f){
            info_bar.setChangeInfo( "-\u221E");
        }
        else {
            info_bar.setChangeInfo(format.format(routerValue) + "dB");
        }
        Home_Slider home_seek =  (Home_Slider) info_bar.keyView;
        home_seek.setRouterValue(routerValue);

        // A muted route turns the slider red; otherwise it is white.
        boolean muteState = ProHandle.get_Fit_MuteState(channelItem, routerItem);

        if (muteState){
            home_seek.theme_seekColor(R.color.red);
        }
        else {
            home_seek.theme_seekColor(R.color.white);
        }
    }

    DecimalFormat format;

    @Override
    public void home_Seek_Change(Home_Slider sender) {
        // The slider's parent is the Full_Info_Bar built around it in setChannelType.
        float routerValue =  sender.routerValue;
        RouterItem routerItem =   sender.routerItem;

        Full_Info_Bar info_bar = (Full_Info_Bar) sender.getParent();
        if (routerValue <= -200){
            info_bar. setChangeInfo( "-\u221E");
        }
        else {
            info_bar. setChangeInfo(format.format(routerValue) + "dB");
        }

        ProHandle.save_HomeSeekBar(channelItem, routerItem, routerValue);
        // The side channel is looked up once and then kept in the field for later moves.
        if (side_channelItem == null){
            side_channelItem = ProHandle.getSide_ChannelItem(channelItem);
        }
        if (delegate != null){
            delegate.homeSeek_Router(channelItem);

            // Non-MTRX routes also report the side channel when this is the main channel or the
            // channel is linked; MTRX routes report it only when linked.
            if (routerItem.routerType != KSEnum.KSRoutType.RoutType_MTRX){
                if ((channelItem.channelType == KSEnum.ChannelType.ChannelType_Main) || channelItem.config_link){
                    delegate.homeSeek_Router(side_channelItem);
                }
            }
            else {
                if (channelItem.config_link ){
                    delegate.homeSeek_Router(side_channelItem);
                }
            }
        }

        KSEnum.SignalType signal = ProHandle.getFitSignalType(routerItem.routerType, channelItem.channelType);
        int channelNum = ProHandle.getFitChannelNum(routerItem, channelItem);
        int keyIndex =  ProHandle.getFitKeyIndex(signal, channelItem);
        // The value sent is read back from ProHandle after saving, not taken straight from the
        // slider.
        float curValue = ProHandle.getFit_SeekValue(channelItem, routerItem);
        KSSendData.postCom(KSEnum.PacketType.Packet_Slider_Home, signal, channelNum, keyIndex,
                KSEnum.DataType.DataType_Float, curValue);
    }
    /**
     * The slider touched last; touching another one clears this one's focus, so only one slider
     * holds focus at a time.
     */
    Home_Slider down_Bar;
    @Override
    public void home_Seek_TouchDown(Home_Slider sender) {
        if (down_Bar != null) {
            down_Bar.setFocus(false);
        }
        sender.setFocus(true);

        down_Bar = sender;
    }

    @Override
    public void home_Seek_TouchUp(Home_Slider sender){

    }
    /**
     * Implemented by the owner to react when a channel's router values change from this block.
     */
    public interface PreView_RouteAssign_Listener{
        void homeSeek_Router(ChannelItem channelItem);
    }
}
