/*
 * Routes every UI update hook of Update_Center_Activity to the view held in the static
 * ProHandle.update_main. Each override passes its arguments, unchanged and on the calling thread,
 * to the method of the same name there and then returns. Nothing is transformed, checked or stored
 * here, so what gets drawn depends entirely on the object update_main refers to at the time. Only
 * update_commSigns skips the call when update_main is null; all the others dereference it
 * directly, so it must be assigned before they run. The class overrides every hook the parent
 * declares and adds one empty two-argument update_Preset_Receive_Other.
 */
package com.drameto.AppPro.App_Data_Center;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;

import java.util.ArrayList;

public class Main_Update_Activity extends Update_Center_Activity {

    @Override
    public void update_commSigns() {
        // If update_main is unset, the comm-signs refresh is dropped silently instead of throwing.
        if (ProHandle.update_main!=null) ProHandle.update_main.update_commSigns();
    }

    @Override
    public void update_homeSeek(ChannelItem channelItem, RouterItem routerItem) {
        // There is no null guard: if ProHandle.update_main is null this throws
        // NullPointerException, and the same holds for every forwarder below except
        // update_commSigns.
        ProHandle.update_main.update_homeSeek(channelItem, routerItem);
    }

    @Override
    public void update_homeMute(ChannelItem channelItem, RouterItem routerItem) {
        ProHandle.update_main.update_homeMute(channelItem, routerItem);
    }

    @Override
    public void update_homeSolo(ChannelItem channelItem) {
        ProHandle.update_main.update_homeSolo(channelItem);
    }

    @Override
    public void update_Gate_Slider(ChannelItem channelItem, int gateNum) {
        // gateNum is passed through unvalidated, so an out-of-range value reaches update_main
        // exactly as given.
        ProHandle.update_main.update_Gate_Slider(channelItem,gateNum);
    }
    @Override
    public void update_Gate_Btn(ChannelItem channelItem, int gateNum) {
        ProHandle.update_main.update_Gate_Btn(channelItem,gateNum);
    }


    @Override
    public void update_Comp_Slider(ChannelItem channelItem, int compNum) {
        ProHandle.update_main.update_Comp_Slider(channelItem, compNum);
    }
    @Override
    public void update_Comp_Btn(ChannelItem channelItem, int index) {
        // The parameter is named index here but still goes into the second position of
        // update_main's update_Comp_Btn.
        ProHandle.update_main.update_Comp_Btn(channelItem, index);
    }
    @Override
        public void update_Comp_CompElect(ChannelItem channelItem) {
        // Takes only the channel, and what to redraw is left to the receiving view.
        ProHandle.update_main.update_Comp_CompElect(channelItem);
    }

    @Override
    public void update_Setup(ChannelItem channelItem, int param) {
        // param is forwarded without interpretation, so its meaning is whatever update_main's
        // update_Setup makes of it.
        ProHandle.update_main.update_Setup(channelItem, param);
    }

    @Override
    public void update_Geq_SeekBar(ChannelItem channelItem, int param) {
        ProHandle.update_main.update_Geq_SeekBar(channelItem, param);
    }
    @Override
    public void update_Geq_Btn(ChannelItem channelItem, int param) {
        ProHandle.update_main.update_Geq_Btn(channelItem, param);
    }

    @Override
    public void update_RecBus_Btn(ChannelItem channelItem, int index) {
        ProHandle.update_main.update_RecBus_Btn(channelItem, index);
    }

    @Override
    public void update_RecState(ChannelItem channelItem) {
        ProHandle.update_main.update_RecState(channelItem);
    }
    @Override
    public void update_RecTime(ChannelItem channelItem) {ProHandle.update_main.update_RecTime(channelItem);}

    @Override
    public void update_EffectType(ChannelItem channelItem) {
        ProHandle.update_main.update_EffectType(channelItem);
    }
    @Override
    public void update_Effect_Btn(ChannelItem channelItem) {
        ProHandle.update_main.update_Effect_Btn(channelItem);
    }
    @Override
    public void update_Effect_Slider(ChannelItem channelItem, int param, float value) {
        // value keeps its float precision and is neither rounded nor clamped before it reaches
        // update_main.
        ProHandle.update_main.update_Effect_Slider(channelItem, param, value);
    }
    @Override
    public void update_EffectHlpf_Slider(ChannelItem channelItem, int param) {ProHandle.update_main.update_EffectHlpf_Slider(channelItem, param);}

    @Override
    public void update_Peq_Curve(ChannelItem channelItem, KSEnum.PeqHandleType handleType) {
        // The KSEnum handle type is forwarded as the same constant the caller passed.
        ProHandle.update_main.update_Peq_Curve(channelItem, handleType);
    }

    public void update_Peq_Btn(ChannelItem channelItem, int param){ProHandle.update_main.update_Peq_Btn(channelItem, param);}

    @Override
    public void update_Copy(ChannelItem channelItem, int copyImgId) {
        ProHandle.update_main.update_Copy(channelItem, copyImgId);
    }

    @Override
    public void update_dcaCheck(ChannelItem channelItem, int dcaIndex) {
        ProHandle.update_main.update_dcaCheck(channelItem, dcaIndex);
    }

    @Override
    public void update_dcaMute(ChannelItem channelItem) {
        ProHandle.update_main.update_dcaMute(channelItem);
    }

    @Override
    public void update_resetClear() {
        // Forwarded with no arguments, so the receiver decides what to clear.
        ProHandle.update_main.update_resetClear();
    }

    @Override
    public void update_muteGroup_Mute(int muteGroupIndex, int param) {
        // The group is chosen by integer index here, whereas update_muteGroup_SubBtn below passes
        // the MuteGroupItem object itself.
        ProHandle.update_main.update_muteGroup_Mute(muteGroupIndex, param);
    }

    @Override
    public void update_muteGroup_SubBtn(MuteGroupItem muteGroupItem, ChannelItem channelItem) {
        ProHandle.update_main.update_muteGroup_SubBtn(muteGroupItem,channelItem);
    }

    @Override
    public void update_ui_color_Brightness() {
        ProHandle.update_main.update_ui_color_Brightness();
    }

    @Override
    public void update_mac_sideBar() {
        ProHandle.update_main.update_mac_sideBar();
    }

    @Override
    public void update_noise(ChannelItem channelItem, int index, int value) {
        // index and value are forwarded in the order they arrive.
        ProHandle.update_main.update_noise(channelItem, index, value);
    }

    @Override
    public void update_homeElect(ChannelItem channelItem) {
        ProHandle.update_main.update_homeElect(channelItem);
    }

    @Override
    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType type, int index) {
        ProHandle.update_main.update_Preset_Recall_Mono_St(type, index);
    }
    @Override
    public void update_Preset_Recall_Other(KSEnum.ChannelType type, int channelNum) {
        ProHandle.update_main.update_Preset_Recall_Other(type, channelNum);
    }
    @Override
    public void update_Preset_Receive_Mono_St(KSEnum.ChannelType type, int subType) {
        ProHandle.update_main.update_Preset_Receive_Mono_St(type, subType);
    }
    @Override
    public void update_Preset_Receive_Other(KSEnum.ChannelType type, int channelNum, int subType, int index) {
        // Forwards the four-argument overload; the two-argument one at the end of this class is
        // not forwarded.
        ProHandle.update_main.update_Preset_Receive_Other(type, channelNum, subType, index);
    }
    @Override
    public void update_Preset_Omit_Mono_St(KSEnum.ChannelType type, int subType) {
        ProHandle.update_main.update_Preset_Omit_Mono_St(type, subType);
    }
    @Override
    public void update_Preset_More_Mono_St(KSEnum.ChannelType type, int subType) {
        ProHandle.update_main.update_Preset_More_Mono_St(type, subType);
    }
    @Override
    public void update_Preset_More_Other(KSEnum.ChannelType type, int channelNum, int subType, int index, ArrayList<String> data) {
        // data is passed by reference, so update_main receives the caller's own list object.
        ProHandle.update_main.update_Preset_More_Other(type, channelNum, subType, index, data);
    }

    @Override
    public void update_QuickScene_Setup() {
        ProHandle.update_main.update_QuickScene_Setup();
    }

    //USB flash drive
    @Override
    public void update_Play_allTime(ChannelItem channelItem) {
        // From here the USB playback hooks forward in the same way, with no logic added between
        // caller and update_main.
        ProHandle.update_main.update_Play_allTime(channelItem);
    }

    @Override
    public void update_Play_CurrentTime(ChannelItem channelItem) {
        ProHandle.update_main.update_Play_CurrentTime(channelItem);
    }

    @Override
    public void update_Play_exceptions(ChannelItem channelItem) {
        ProHandle.update_main.update_Play_exceptions(channelItem);
    }

    @Override
    public void update_Play_musicList(ChannelItem channelItem) {
        ProHandle.update_main.update_Play_musicList(channelItem);
    }

    @Override
    public void update_Usb_ControlBar(ChannelItem channelItem, int index) {
        ProHandle.update_main.update_Usb_ControlBar(channelItem, index);
    }

    @Override
        public void update_Usb_Play(ChannelItem channelItem) {
        ProHandle.update_main.update_Usb_Play(channelItem);
    }

    @Override
    public void update_Usb_Pause(ChannelItem channelItem) {
        ProHandle.update_main.update_Usb_Pause(channelItem);
    }

    @Override
    public void update_doc_List(ChannelItem channelItem) {
        ProHandle.update_main.update_doc_List(channelItem);
    }

    @Override
    public void update_usb_Connected() {
        ProHandle.update_main.update_usb_Connected();
    }

    @Override
    public void update_automix_h(int noise){
        // noise is a plain int and is forwarded without any channel.
        ProHandle.update_main.update_automix_h(noise);
    }
    @Override
    public void update_automix_enable(ChannelItem channelItem) {
        ProHandle.update_main.update_automix_enable(channelItem);
    }
    @Override
    public void update_automix_weight(ChannelItem channelItem, final int param){
        // final only stops param from being reassigned inside this method; the value still passes
        // through unchanged.
        ProHandle.update_main.update_automix_weight(channelItem, param);
    }
    @Override
    public void update_automix_channel(ChannelItem channelItem, final int param){
        ProHandle.update_main.update_automix_channel(channelItem, param);
    }

    @Override
    public void update_main_assign(ChannelItem channelItem) {
        ProHandle.update_main.update_main_assign(channelItem);
    }
    @Override
    public void update_Pan(ChannelItem channelItem) {
        ProHandle.update_main.update_Pan(channelItem);
    }
    @Override
    public void update_Comm_EffectTypes() {
        ProHandle.update_main.update_Comm_EffectTypes();
    }
    @Override
    public void update_HomePage(int index) {
        // index is handed on as given, and no page bounds are checked here.
        ProHandle.update_main.update_HomePage(index);
    }
    @Override
    public void update_Fader(ChannelItem channelItem) {
        ProHandle.update_main.update_Fader(channelItem);
    }

    /**
     * This method is not declared in Update_Center_Activity, so it is new rather than an override;
     * it does nothing and never reaches update_main, unlike the four-argument overload above.
     */
    public void update_Preset_Receive_Other(KSEnum.ChannelType type, int subType) {}
}
