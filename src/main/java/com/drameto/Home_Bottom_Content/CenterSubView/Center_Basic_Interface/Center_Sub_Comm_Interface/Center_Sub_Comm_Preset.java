/*
 * Preset panel that forwards preset and scene events to whichever content view its base class
 * built: app_comm_preset or concise_scene. Every override runs the base version first and then
 * forwards the same arguments. reloadDisplay and update_QuickScene_Setup prefer app_comm_preset
 * and use concise_scene only when app_comm_preset is null. All other preset and USB events go only
 * to app_comm_preset, so with just concise_scene present they reach the base class alone.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Preset;

import java.util.ArrayList;

public class Center_Sub_Comm_Preset extends Center_Sub_Basic_Preset {


    public Center_Sub_Comm_Preset(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        switch (ch_io_type){

            case Input_Channel:{

            }
            break;

            case Output_Channel:{

            }
            break;
        }
    }

    @Override
    public void reloadDisplay(){
        super.reloadDisplay();
        // When both views exist, only app_comm_preset is reloaded; concise_scene is refreshed only
        // when app_comm_preset is null.
        if (this.app_comm_preset != null){
            this.app_comm_preset.reloadDisplay(channelItem);
        }else if (this.concise_scene != null){
            this.concise_scene.reloadDisplay(channelItem);
        }
    }

    @Override
    public void update_Preset_Receive_Mono_St(int subType) {
        // The four _Mono_St events take either a subtype or a channel type and index, and each is
        // passed on unchanged after the base call.
        super.update_Preset_Receive_Mono_St(subType);

        if (this.app_comm_preset != null){
            this.app_comm_preset.update_Preset_Receive_Mono_St(subType);
        }
    }

    @Override
    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType chType, int index) {
        super.update_Preset_Recall_Mono_St(chType,index);

        if (this.app_comm_preset != null){
            this.app_comm_preset.update_Preset_Recall_Mono_St(chType,index);
        }
    }

    @Override
    public void update_Preset_More_Mono_St(int index) {
        super.update_Preset_More_Mono_St(index);
        if (this.app_comm_preset != null){
            this.app_comm_preset.update_Preset_More_Mono_St(index);
        }
    }

    @Override
    public void update_Preset_Omit_Mono_St(int subType) {
        super.update_Preset_Omit_Mono_St(subType);

        if (this.app_comm_preset != null){
            this.app_comm_preset.update_Preset_Omit_Mono_St(subType);
        }
    }

    @Override
    public void update_Preset_Receive_Other(KSEnum.ChannelType chType,int channelNum,int subType,int index) {
        // The _Other events also carry a channel type and channel number, so app_comm_preset gets
        // the full address of the preset.
        super.update_Preset_Receive_Other(chType,channelNum,subType,index);

        if (this.app_comm_preset != null){
            this.app_comm_preset.update_Preset_Receive_Other(chType,channelNum,subType,index);
        }

    }

    @Override
    public void update_Preset_Recall_Other(KSEnum.ChannelType chType, int index) {
        super.update_Preset_Recall_Other(chType,index);

        if (this.app_comm_preset != null){
            this.app_comm_preset.update_Preset_Recall_Other(chType,index);
        }
    }

    @Override
    public void update_Preset_More_Other(KSEnum.ChannelType chType, int channelNum, int subType, int index, ArrayList<String> data) {
        // The data list received with the event goes to the base class and to app_comm_preset in
        // the same call.
        super.update_Preset_More_Other(chType,channelNum,subType,index,data);

        if (this.app_comm_preset != null){
            this.app_comm_preset.update_Preset_More_Other(chType,channelNum,subType,index,data);
        }

    }

    @Override
    public void update_usb_Connected() {
        // Only app_comm_preset hears about a USB connection; concise_scene is not told.
        super.update_usb_Connected();

        if (this.app_comm_preset != null){
            this.app_comm_preset.update_usb_Connected();
        }
    }

    @Override
    public void update_QuickScene_Setup() {
        // This follows the same rule as reloadDisplay: app_comm_preset first, concise_scene only
        // as a fallback, never both.
        super.update_QuickScene_Setup();
        if (this.app_comm_preset != null){
            this.app_comm_preset.update_QuickScene_Setup();
        }else if (this.concise_scene != null){
            this.concise_scene.update_QuickScene_Setup();
        }
    }



}
