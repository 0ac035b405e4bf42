/*
 * Serves as the base activity for screens that receive UI update hooks. It registers itself as the
 * current activity in the static ProHandle.cur_Activity when created and again when restarted, and
 * it declares each update hook with an empty body. A subclass such as Main_Update_Activity
 * overrides these hooks to draw or forward, and any hook left alone is a no-op. It also exposes
 * the device type as a static field captured from DeviceItem when the class is first initialised.
 */
package com.drameto.AppPro.App_Data_Center;

import android.os.Bundle;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.KSBasicActivity;

import java.util.ArrayList;

/*
 * 名称:   主要更新类
 * */
public class Update_Center_Activity extends KSBasicActivity {
    /**
     * Copied once, at class initialisation: if DeviceItem.deviceType is reassigned later, this
     * field keeps the old value, and assigning this field does not change DeviceItem.
     */
    public static KSEnum.DeviceType deviceType = DeviceItem.deviceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity is set up before it is published, and each
        // newly created activity replaces whichever one was stored before.
        ProHandle.cur_Activity = this;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reclaims cur_Activity when a stopped activity comes back to the foreground, because
        // another activity created in the meantime would have overwritten it in its own onCreate.
        // Only onCreate and onRestart assign it, so a pause and resume alone does not, and nothing
        // here clears it when the activity is destroyed.
        ProHandle.cur_Activity = this;
    }

    /**
     * These hooks are dispatched on the object's runtime type, so holding an activity as
     * Update_Center_Activity still runs a subclass's override.
     */
    public void update_Copy(ChannelItem channelItem, int copyImgId){}
    public void update_automix_h(int noise){}
    public void update_HomePage(int index){}
    public void update_Fader(ChannelItem channelItem){}
    public void update_Pan(ChannelItem channelItem){}
    public void update_Comm_EffectTypes(){}

    public void update_Peq_Btn(ChannelItem channelItem, int param){}
    public void update_Peq_Curve(ChannelItem channelItem, KSEnum.PeqHandleType handleType){}

    public void update_Geq_SeekBar(ChannelItem channelItem, int param){}
    public void update_Geq_Btn(ChannelItem channelItem, int param){}

    public void update_doc_List(ChannelItem channelItem){}
    public void update_RecTime(ChannelItem channelItem){}
    public void update_RecState(ChannelItem channelItem){}
    public void update_RecBus_Btn(ChannelItem channelItem, int index){}

    public void update_Setup(ChannelItem channelItem, int param){}
    public void update_Comp_CompElect(ChannelItem channelItem){}
    public void update_Comp_Btn(ChannelItem channelItem, int param){}
    public void update_Comp_Slider(ChannelItem channelItem, int compNum){}
    public void update_Gate_Slider(ChannelItem channelItem, int gateNum){}
    public void update_Gate_Btn(ChannelItem channelItem, int gateNum){}
    public void update_EffectType(ChannelItem channelItem){}
    public void update_Effect_Slider(ChannelItem channelItem, int param, float value){}
    public void update_Effect_Btn(ChannelItem channelItem){}
    public void update_EffectHlpf_Slider(ChannelItem channelItem, int hpf_lpfNum){}

    public void update_noise(ChannelItem channelItem, int index, int value){}
    public void update_automix_enable(ChannelItem channelItem){}
    public void update_automix_weight(ChannelItem channelItem, final int param){}
    public void update_automix_channel(ChannelItem channelItem, final int param){}

    public void update_homeSeek(ChannelItem channelItem, RouterItem routerItem){}
    public void update_homeMute(ChannelItem channelItem, RouterItem routerItem){}
    public void update_homeElect(ChannelItem channelItem){}
    public void update_homeSolo(ChannelItem channelItem){}
    public void update_dcaMute(ChannelItem channelItem){}
    public void update_dcaCheck(ChannelItem channelItem, int dcaIndex){}
    public void update_main_assign(ChannelItem channelItem){}

    public void update_commSigns(){}
    public void update_muteGroup_Mute(int muteGroupIndex, int param){}
    public void update_muteGroup_SubBtn(MuteGroupItem muteGroupItem, ChannelItem channelItem){}

    public void update_Play_musicList(ChannelItem channelItem){}
    public void update_Play_exceptions(ChannelItem channelItem){}
    public void update_Play_CurrentTime(ChannelItem channelItem){}
    public void update_Play_allTime(ChannelItem channelItem){}
    public void update_Usb_ControlBar(ChannelItem channelItem, int index){}
    public void update_Usb_Play(ChannelItem channelItem){}
    public void update_Usb_Pause(ChannelItem channelItem){}
    public void update_usb_Connected(){}

    public void update_resetClear(){}

    public void update_ui_color_Brightness(){}
    public void update_mac_sideBar(){}

    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType type, int index){}
    public void update_Preset_Recall_Other(KSEnum.ChannelType type, int channelNum){}
    public void update_Preset_Receive_Mono_St(KSEnum.ChannelType type, int subType){}
    /**
     * Only the four-argument update_Preset_Receive_Other exists here; the two-argument form
     * belongs to the view classes and to Main_Update_Activity.
     */
    public void update_Preset_Receive_Other(KSEnum.ChannelType type, int channelNum, int subType, int index){}
    public void update_Preset_Omit_Mono_St(KSEnum.ChannelType type, int subType){}
    public void update_Preset_More_Mono_St(KSEnum.ChannelType type, int subType){}
    public void update_Preset_More_Other(KSEnum.ChannelType type, int channelNum, int subType, int index, ArrayList<String> data){}

    public void update_QuickScene_Setup(){}
    }
