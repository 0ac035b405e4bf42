/*
 * Shows one main-assign toggle button per channel and keeps it in step with the device in both
 * directions. A user toggle reaches main_assign, which writes ChannelItem.mainAssign, mirrors it
 * onto a linked side channel and that channel's button, then posts Packet_Btn_Assign. Values
 * coming back from the device are written into the model by the static save_main_assign, and
 * update_main_assign then redraws every button through reloadDisplay. Buttons are found by using
 * each channel's numForNorRouter as the view id inside tempScro.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.content.Context;
import android.util.Log;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Assign;

import java.util.ArrayList;

public class Center_Sub_Comm_Assign extends Center_Sub_Basic_Assign implements Center_Sub_Basic_Assign.Center_Sub_Basic_Assign_Listener {
    public Center_Sub_Comm_Assign(Context context) {
        super(context);
        // Registers the panel as its own listener, so the base class's assign callbacks land in
        // the overrides below.
        this.setDelegate(this);
    }

    @Override
    protected void showSubView() {
        super.showSubView();
        switch (ch_io_type) {
            case Output_Channel:
                break;
            case Input_Channel:
                break;
        }
    }

    @Override
    public void reloadDisplay() {
        super.reloadDisplay();

        //assign
        for (int i = 0; i < chItemArray.size(); i++) {
            ChannelItem chItem = chItemArray.get(i);
            // Each channel's numForNorRouter must match the id of a button inside tempScro;
            // findViewById returns null when no view has that id.
            Basic_Button btn_assign = tempScro.findViewById(chItem.numForNorRouter);
            btn_assign.setSelecteMe(chItem.mainAssign);
        }
    }

    @Override
    public void main_assign(ChannelItem item, Boolean value) {
        item.mainAssign = value;

        //处理另外一根
        if (item.config_link) {
            ChannelItem side_item = ProHandle.getSide_ChannelItem(item);
            side_item.mainAssign = value;
            Basic_Button btn = tempScro.findViewById(side_item.numForNorRouter);
            btn.setSelecteMe(side_item.mainAssign);
        }

        // The device expects an integer flag, so true is sent as 1 and false as 0.
        int v = value ? 1 : 0;
        KSSendData.postCom(KSEnum.PacketType.Packet_Btn_Assign,
                item.signalType,
                item.channelNum,
                0,
                KSEnum.DataType.DataType_Int,
                v);
    }


    //一次性发送： mainAssign: 1 = ture;
    public static void save_main_assign(ChannelItem channelItem, ArrayList<String> assignArray) {
        // For a main channel, assignArray holds one entry per item of getMainAssignChItemArray,
        // matched by index. An entry of "1" or "1.0" gives true and any other number gives false.
        // The array must not be longer than that item list.
        if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Main) {

            for (int i = 0; i < assignArray.size(); i++) {
                ChannelItem item = ProHandle.getMainAssignChItemArray().get(i);
                float v = Float.valueOf(assignArray.get(i)).floatValue();
                item.mainAssign = v == 1.0f;
            }
        } else {
            //单独发送： mainAssign: 1 = ture;
            channelItem.mainAssign = (Float.valueOf(assignArray.get(0)).floatValue() == 1.0f);
            Log.e("ChannelItem", channelItem.mainAssign + " === " + channelItem.channelType);

            //侧链路
            if (ProHandle.canSaveSide(channelItem)) {
                ChannelItem side_channelItem = ProHandle.getSide_ChannelItem(channelItem);
                side_channelItem.mainAssign = channelItem.mainAssign;
            }
        }
    }

    //app展示
    @Override
    public void update_main_assign(ChannelItem item) {

        // The check is made against the panel's current channelItem, and when it passes every
        // button is redrawn.
        if (canUpdate(channelItem)) {
            reloadDisplay();
        }
    }
}
