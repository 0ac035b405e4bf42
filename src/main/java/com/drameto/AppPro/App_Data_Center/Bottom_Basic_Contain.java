/*
 * Provides a second Basic_View base of empty update hooks, and most of its names and parameter
 * lists match App_Update_Center, so the same channel, effect, USB and preset refreshes can be
 * overridden per view. It differs in a few hooks: copy is named update_Copy_Display, it adds
 * paramDefault and a family of home-bar methods, and it has no mute-group, automix, reset or
 * home-page hooks. Every body is empty, so a call that is not overridden does nothing, and no
 * state is kept.
 */
package com.drameto.AppPro.App_Data_Center;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;

import java.util.ArrayList;

public class Bottom_Basic_Contain extends Basic_View {
    /**
     * Only hands the context to Basic_View; no fields are set.
     */
    public Bottom_Basic_Contain(Context context) {
        super(context);
    }

    public void reloadDisplay() {}

    public void update_Copy_Display(ChannelItem channelItem, int param) {}

    public void update_Fader(ChannelItem channelItem) {}

    public void update_Comm_EffectTypes(){}

    public void update_Pan(ChannelItem channelItem){}

    public void update_Peq_Btn(ChannelItem channelItem, int param) {}

    public void update_Peq_Curve(ChannelItem channelItem, KSEnum.PeqHandleType handleType) {}

    public void update_Geq_SeekBar(ChannelItem channelItem, int param) {}

    public void update_Geq_Btn(ChannelItem channelItem, int param) {}

    public void update_doc_List(ChannelItem channelItem){}

    public void update_RecTime(ChannelItem channelItem){}

    public void update_RecState(ChannelItem channelItem){}

    public void update_RecBus_Btn(ChannelItem channelItem, int index) {}

    public void update_Setup(ChannelItem channelItem, int param){}

    public void update_Comp_CompElect(ChannelItem channelItem){}

    public void update_Comp_Btn(ChannelItem channelItem, int param){}

    public void update_Comp_Slider(ChannelItem channelItem, int compNum){}

    public void update_Gate_Slider(ChannelItem channelItem, int gateNum){}

    public void update_Gate_Btn(ChannelItem channelItem, int gateNum){}

    public void update_EffectType(ChannelItem channelItem){}

    /**
     * This fills the same slot as App_Update_Center's update_Effect_Slider under the name
     * keyIndex; only parameter types and order decide whether a subclass method overrides it, not
     * the name.
     */
    public void update_Effect_Slider(ChannelItem channelItem, int keyIndex, float value){}

    public void update_Effect_Btn(ChannelItem channelItem){}

    public void update_EffectHlpf_Slider(ChannelItem channelItem, int param){}

    public void update_homeElect(ChannelItem channelItem){}

    public void update_main_assign(ChannelItem channelItem){}

    public void update_dcaMute(ChannelItem channelItem){}

    public void update_dcaCheck(ChannelItem channelItem, int dcaIndex){}

    //USB flash drive
    public void update_Play_musicList(ChannelItem channelItem){}

    public void update_Play_exceptions(ChannelItem channelItem){}

    public void update_Play_CurrentTime(ChannelItem channelItem){}

    public void update_Play_allTime(ChannelItem channelItem){}

    public void update_Usb_ControlBar(ChannelItem channelItem, int index){}

    public void update_Usb_Play(ChannelItem channelItem){}

    public void update_Usb_Pause(ChannelItem channelItem){}

    public void update_usb_Connected(){}

    /**
     * paramDefault has no counterpart in App_Update_Center or in either activity, so it can only
     * be reached through a reference typed as this class or a subclass.
     */
    public void paramDefault(){}

    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType type, int index){}

    public void update_Preset_Recall_Other(KSEnum.ChannelType type, int channelNum){}

    public void update_Preset_Receive_Mono_St(KSEnum.ChannelType type, int subType){}

    public void update_Preset_Receive_Other(KSEnum.ChannelType type, int subType){}

    /**
     * This four-argument overload and the two-argument one above are separate methods, so
     * overriding one leaves the other empty.
     */
    public void update_Preset_Receive_Other(KSEnum.ChannelType type, int channelNum, int subType, int index){}

    public void update_Preset_Omit_Mono_St(KSEnum.ChannelType type, int subType){}

    public void update_Preset_More_Mono_St(KSEnum.ChannelType type, int subType){}

    public void update_Preset_More_Other(KSEnum.ChannelType type, int channelNum, int subType, int index, ArrayList<String> data){}

    public void update_QuickScene_Setup(){}
    /**
     * Takes no argument, whereas update_HomeBar_Mute below takes one channel; both are empty here.
     */
    public void update_AllHomeBar_Mute(){}
    public void update_HomeBar_Mute(ChannelItem channelItem){}
    public void updateHomeBar(ChannelItem channelItem){}
    public void updateHomeBarName(ChannelItem channelItem){}
    /**
     * Takes the same ChannelItem and RouterItem pair as App_Update_Center's update_homeSeek but
     * has a camel-case name, so code calling update_homeSeek never lands here.
     */
    public void updateHomeSeekBar(ChannelItem channelItem, RouterItem routerItem){}
    /**
     * Likewise, updateHomeSolo is a different method from update_homeSolo, and a call to one never
     * reaches an override of the other.
     */
    public void updateHomeSolo(ChannelItem channelItem){}
}
