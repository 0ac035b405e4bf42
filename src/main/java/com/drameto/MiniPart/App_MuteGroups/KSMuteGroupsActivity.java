/*
 * Edits which channels belong to each mute group. A Group_Nav_CheckBar picks the group, and two
 * Btn_Check_ScrollView lists show every input and output channel's membership in it. Picking a
 * group stores it in muteGroupItem and pushes each channel's muteGroup_Array flag into the lists.
 * Toggling a channel updates the shared ChannelItem and its linked side channel, then posts a
 * command. The static save_ methods decode incoming values into the shared model, and the update_
 * overrides refresh the views afterward.
 */
package com.drameto.MiniPart.App_MuteGroups;

import android.os.Bundle;

import com.drameto.AppPro.App_Data_Center.Update_Center_Activity;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Btn_Check_ScrollView;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class KSMuteGroupsActivity extends Update_Center_Activity implements Group_Nav_CheckBar.Group_Nav_CheckBar_Listener,Btn_Check_ScrollView.Dca_Check_Scro_Listener {



    /**
     * These hold ProHandle's own lists, so changes made here are seen by the static save_ methods
     * and the reverse.
     */
    protected ArrayList<ChannelItem> inputChItemArray = ProHandle.getInputChannelItemArray();
    protected ArrayList<ChannelItem> outputChItemArray = ProHandle.getOutputChannelItemArray();
    protected ArrayList<MuteGroupItem> muteGroupItemArray = ProHandle.getMuteGroupItemArray();

    protected Group_Nav_CheckBar group_nav_checkBar;
    protected Btn_Check_ScrollView inputCheck;
    protected Btn_Check_ScrollView outputCheck;

    /**
     * Same object as this; the callbacks read and write muteGroupItem through it.
     */
    KSMuteGroupsActivity self;

    // group whose channel assignments are currently shown
    MuteGroupItem muteGroupItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        self = this;

        hiddenNavBar(false);
        setTitle(R.string.home_113);




        group_nav_checkBar = new Group_Nav_CheckBar(context);
        this.addView(group_nav_checkBar);


        // Both lists are built before the group strip is filled, because filling the strip calls
        // muteGroup_CheckAt, which writes into both lists.
        inputCheck  = new Btn_Check_ScrollView(context);
        inputCheck .addChannelItemArray(inputChItemArray);
        inputCheck.setTitle(R.string.home_093);
        this.addView(inputCheck );





        outputCheck  = new Btn_Check_ScrollView(context);
        outputCheck .addChannelItemArray(outputChItemArray);
        outputCheck.setTitle(R.string.home_105);
        this.addView(outputCheck );

        // The delegate is set first so that setMuteGroupItemArray can report the initially checked
        // group back here.
        group_nav_checkBar.setDelegate(this);
        group_nav_checkBar.setMuteGroupItemArray(muteGroupItemArray);

        inputCheck.setDelegate(this);
        outputCheck.setDelegate(this);
    }


    @Override
    public void layoutSubviews() {
        super.layoutSubviews();


        org_x = spaceX;



        org_y = nav_bar.max_y + spaceY;



        // The group strip takes 1/7 of the height, and the two lists split what is left after
        // three gaps. For a height of 1400, a strip bottom of 300 and a spaceY of 10, restH is
        // 1070 and each list is 535.
        size_h  = height/7;
        size_w = width - spaceX*2;

        group_nav_checkBar.setFrame_2(org_x,org_y,size_w,size_h);



        int otherH = group_nav_checkBar.max_y;

        int restH = height - otherH - spaceY*3;

        org_y = group_nav_checkBar.max_y + spaceY;
        size_h = restH/2;
        inputCheck.setFrame_2(org_x,org_y,size_w,size_h);

        org_y = inputCheck.max_y + spaceY;
        outputCheck.setFrame_2(org_x,org_y,size_w,size_h);
    }





    @Override
    public void muteGroup_CheckAt(MuteGroupItem muteGroup,Boolean selectWithoutSend){
        int groupNum = muteGroup.groupNum;

        // False means the user tapped the strip, so a selection command is posted with channel
        // argument 0.
        if(!selectWithoutSend){
            KSSendData.postCom(KSEnum.PacketType.Packet_Btn_MuteGroup_Mute,KSEnum.SignalType.Signal_MuteGroup,groupNum,0,KSEnum.DataType.DataType_Int,0);
        }



        // dca_CheckAt reads groupNum from this, so it must be set before any channel toggle.
        self.muteGroupItem = muteGroup;


        for (int i = 0; i < inputChItemArray.size(); i++) {
            ChannelItem inpItem = inputChItemArray.get(i);
            // muteGroup_Array holds one membership flag per group, indexed by groupNum.
            inputCheck.update_checkAt(inpItem,inpItem.muteGroup_Array[groupNum]);
        }

        for (int i = 0; i < outputChItemArray.size(); i++) {

            ChannelItem oItem = outputChItemArray.get(i);
            outputCheck.update_checkAt(oItem,oItem.muteGroup_Array[groupNum]);


            // The loop stops after refreshing the first output of Main type, so outputs listed
            // after it are not refreshed here.
            if (oItem.channelType == KSEnum.ChannelType.ChannelType_Main){
                return;
            }
        }



    }
    @Override
    public void dca_CheckAt(ChannelItem channelItem, Boolean selectWithoutSend) {


        int groupNum = self.muteGroupItem.groupNum;
        // numForNorRouter, not the list position, is the channel index sent in the command.
        int ch_muteGroupNum = channelItem.numForNorRouter;
        channelItem.muteGroup_Array[groupNum] = selectWithoutSend;


        // A linked side channel gets the same flag. Its row is redrawn only when it is not a Main
        // channel, in the list that matches the tapped channel's io type.
        if (ProHandle.canSaveSide(channelItem)) {
            ChannelItem sideItem = ProHandle.getSide_ChannelItem(channelItem);
            sideItem.muteGroup_Array[groupNum] = selectWithoutSend;//同样同步

            if (sideItem.channelType != KSEnum.ChannelType.ChannelType_Main) {
                if (channelItem.ch_io_type == KSEnum.Ch_IO_Type.Input_Channel) {
                    inputCheck.update_checkAt(sideItem, sideItem.muteGroup_Array[groupNum]);
                }else if (channelItem.ch_io_type == KSEnum.Ch_IO_Type.Output_Channel){
                    outputCheck.update_checkAt(sideItem,sideItem.muteGroup_Array[groupNum]);
                }

            }
        }



        int sendValue;
        // This is the inverse of the decoding in save_muteGroup_SubBtn: membership on a default
        // device sends 0, and on an RS6015 or RS6012 it sends 1.
        sendValue = selectWithoutSend?0:1;
        switch (DeviceItem.deviceType){
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                sendValue = selectWithoutSend?1:0;
                break;
        }


        KSSendData.postCom(KSEnum.PacketType.Packet_Btn_MuteGroup_SubBtn,KSEnum.SignalType.Signal_MuteGroup,groupNum,ch_muteGroupNum,KSEnum.DataType.DataType_Int, sendValue);

    }

    /**
     * Decodes a received membership value into the model without touching views. Float.valueOf
     * throws NumberFormatException on text that is not a number. On default devices "0" or "0.0"
     * means in the group and anything else means out.
     */
    public static void save_muteGroup_SubBtn(MuteGroupItem muteGroup,ChannelItem channelItem ,String value){
        float floatValue =  Float.valueOf(value);

        Boolean inGroup = floatValue==0?true:false;

        switch (DeviceItem.deviceType){
            case DeviceType_RS6015:
            case DeviceType_RS6012:

                // The same decoding rule as the group mute, inverted for these two device types.
                inGroup = floatValue==1?true:false;

                break;
        }
        channelItem.muteGroup_Array[muteGroup.groupNum] = inGroup;


        // Mirrors the flag to the linked side channel, as dca_CheckAt does for local taps.
        if (ProHandle.canSaveSide(channelItem)){
            ProHandle.getSide_ChannelItem(channelItem).muteGroup_Array[muteGroup.groupNum] = inGroup;
        }


    }

    public static void save_muteGroup_Mute(int groupNum,int signalMute,String value){
        MuteGroupItem muteGroup = ProHandle.getMuteGroupItemArray().get(groupNum);

        // 0: group selection, 1: group mute
        if (signalMute == 0){
            // When not synchronizing, the first checked group is cleared and this one is marked,
            // keeping a single checked group. During synchronization checkOnMe is left as it is.
            if (!SetupItem.on_synchronize){
                for (int i = 0; i < ProHandle.getMuteGroupItemArray().size(); i++) {
                    MuteGroupItem obMuteGroupItem = ProHandle.getMuteGroupItemArray().get(i);
                    if (obMuteGroupItem.checkOnMe){
                        obMuteGroupItem.checkOnMe = false;
                        break;
                    }
                }
                muteGroup.checkOnMe = true;
            }

        }else if (signalMute == 1){
            float floatValue =   Float.valueOf(value);
            // Decoded the same way as the tile sends it: on default devices 0 means muted.
            Boolean muteOn = floatValue==0?true:false;



            switch (DeviceItem.deviceType){
                case DeviceType_RS6015:
                case DeviceType_RS6012:

                    muteOn = floatValue==1?true:false;

                    break;
            }
            muteGroup.groupMuteOn = muteOn;
        }



    }



    @Override
    public void update_muteGroup_SubBtn(MuteGroupItem muteGroup,ChannelItem channelItem){
        // Only the group currently shown is redrawn, because the lists display just one group's
        // membership.
        if (self.muteGroupItem == muteGroup){
            if (channelItem.ch_io_type == KSEnum.Ch_IO_Type.Input_Channel){
                inputCheck.update_checkAt(channelItem, channelItem.muteGroup_Array[muteGroup.groupNum]);
            }else if (channelItem.ch_io_type == KSEnum.Ch_IO_Type.Output_Channel){
                outputCheck.update_checkAt(channelItem,channelItem.muteGroup_Array[muteGroup.groupNum]);
            }

            // For a linked channel, the side channel's row is refreshed too, in the list that
            // matches its own io type.
            if (channelItem.config_link){
                ChannelItem sideItem = ProHandle.getSide_ChannelItem(channelItem);

                if (sideItem.ch_io_type == KSEnum.Ch_IO_Type.Input_Channel){
                    inputCheck.update_checkAt(sideItem, sideItem.muteGroup_Array[muteGroup.groupNum]);
                }else if (sideItem.ch_io_type == KSEnum.Ch_IO_Type.Output_Channel){
                    outputCheck.update_checkAt(sideItem,sideItem.muteGroup_Array[muteGroup.groupNum]);
                }


            }
        }
    }

    @Override
    public void update_muteGroup_Mute(int groupNum,int signalMute){
        // Here signalMute 0 is a selection change, which moves the strip's checked tile, and 1 is
        // a mute change, which redraws that group's toggle. Other values are ignored.
        super.update_muteGroup_Mute(groupNum, signalMute);

        MuteGroupItem muteGroup = ProHandle.getMuteGroupItemArray().get(groupNum);

        switch (signalMute) {
            case 0:

                group_nav_checkBar.update_Group_Nav_CheckBar(muteGroup);

                break;
            case 1:

                group_nav_checkBar.update_Group_Nav_Mute(muteGroup);

                break;
        }



    }

}
