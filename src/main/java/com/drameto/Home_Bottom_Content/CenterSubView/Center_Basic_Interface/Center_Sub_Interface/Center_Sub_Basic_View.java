/*
 * Base view for one sub page of a channel's center panel. It holds the bound channel and its side
 * channel, and decides whether a change to some channel concerns this page. It also gives empty
 * hooks that subclasses override. setChannelType and updateChannelDataDispaly store state and then
 * call showSubView or reloadDisplay. User edits go upward through sub_Delegate.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;

import java.util.ArrayList;

public class Center_Sub_Basic_View extends Basic_View {
    /**
     * Stays null until setSub_Delegate runs; a call through it before then throws
     * NullPointerException.
     */
    protected Center_Sub_Basic_Listener sub_Delegate;

    public void setSub_Delegate(Center_Sub_Basic_Listener sub_Delegate) {
        this.sub_Delegate = sub_Delegate;
    }

    public Center_Sub_Basic_View(Context context) {
        super(context);
        // This runs inside the superclass constructor, so an override executes before the
        // subclass's field initializers; a field it sets that has an initializer gets overwritten
        // afterwards.
        this.sendDataManager();
    }

    //更新子页面数据
    public void updateChannelDataDispaly(ChannelItem channelItem){
        this.channelItem = channelItem;
        // A null argument throws NullPointerException here, after channelItem has already been set
        // to null.
        if(channelItem.haveSide){
            // When haveSide is false, this is skipped and side_channelItem keeps the value from an
            // earlier call.
            this.side_channelItem = ProHandle.getSide_ChannelItem(channelItem);
        }
        this.reloadDisplay();
    }

    public ChannelItem channelItem;
    public ChannelItem side_channelItem;

    //判断该通道的变化是否需要刷新本页面
    protected Boolean canUpdateBar(ChannelItem channelItem){
        // With no bound channel, no change concerns this page. Otherwise the checks are same
        // object, then any Main channel, then a linked channel whose side channel is the bound
        // one. Example: the page is bound to A, and B has config_link with side channel A, so a
        // change to B returns true.
        if (this.channelItem == null) return false;
        // Compares identity with ==, so another ChannelItem object with equal content does not
        // match.
        if (channelItem == this.channelItem)
            return true;
        if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Main)
            return true;
        if (channelItem.config_link) {
            ChannelItem side_ch = ProHandle.getSide_ChannelItem(channelItem);
            return side_ch == this.channelItem;
        }
        return false;
    }

    /**
     * Returns exactly canUpdateBar's answer; both are protected, so a subclass may override either
     * to change when linkState_Change and copy_Change redraw.
     */
    protected Boolean canUpdate(ChannelItem channelItem){
        if (this.canUpdateBar(channelItem))
            return true;
        else
            return false;
    }

    public KSEnum.ChannelType channelType;
    public Boolean forPreview = false;
    /**
     * Stays Other_Channel until setChannelType derives it from the channel type.
     */
    public KSEnum.Ch_IO_Type ch_io_type = KSEnum.Ch_IO_Type.Other_Channel;
    public void setChannelType(KSEnum.ChannelType channelType){
        this.channelType = channelType;
        // Derived before showSubView runs, so view building can read both channelType and
        // ch_io_type.
        this.ch_io_type = ProHandle.ch_IO_Type(channelType);
        this.showSubView();
    }

    //创建视图
    protected void showSubView(){}

    //初始化数据
    protected void sendDataManager(){}

    //设置视图子layout
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Recomputed after the superclass layout on each pass. For width 600 and height 450 this
        // gives spaceX 50, spaceY 30 and hSpace 60, with hSpace truncated to int.
        spaceX = width / 12;
        spaceY = height / 15;
        hSpace = (int) (width * 0.1);
    }

    // ================STATE_AND_DATA_CHANGE================

    //更新link状态
    public void linkState_Change(ChannelItem model){
        // Redraws only when canUpdate accepts the changed channel; with the base check, a page
        // with no bound channel ignores it.
        if (this.canUpdate(model)){
            this.reloadDisplay();
        }
    }

    //更新复制发送
    public void copy_Change(ChannelItem model){
        if (this.canUpdate(model))
            this.reloadDisplay();
    }

    //更新页面显示
    public void reloadDisplay(){}

    // ================STATE_AND_DATA_CHANGE================

    // ================DATA RECEIVE CALLBACK================
    public void updateHomeSeekBar(ChannelItem channelItem, RouterItem routerItem) {}
    /**
     * These receivers are empty here; keyIndex, mode and the id arguments reach only the
     * subclasses that override them.
     */
    public void update_Copy_Display(ChannelItem channelItem, int mode) {}
    public void update_Comp_Slider(ChannelItem channelItem, int keyIndex) {}
    public void update_Geq_SeekBar(ChannelItem channelItem, int keyIndex) {}
    public void update_Gate_Slider(ChannelItem channelItem, int keyIndex) {}
    public void update_EffectHlpf_Slider(ChannelItem channelItem, int keyIndex) {}
    public void update_Gate_Btn(ChannelItem channelItem, int keyIndex) {}
    public void update_Effect_Slider(ChannelItem channelItem, int keyIndex, float value) {}
    public void update_QuickScene_Setup() {}
    public void update_Comm_EffectTypes() {}
    public void update_Effect_Btn(ChannelItem channelItem) {}
    public void update_EffectType(ChannelItem channelItem) {}
    public void update_Preset_More_Mono_St(int subType) {}
    public void update_Preset_More_Other(KSEnum.ChannelType channelType, int channelNum, int subType, int index, ArrayList<String> data) {}
    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType channelType, int channelNum) {}
    public void update_Preset_Omit_Mono_St(int subType) {}
    public void update_Preset_Recall_Other(KSEnum.ChannelType channelType, int channelNum) {}
    public void update_Preset_Receive_Mono_St(int subType) {}
    public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int channelNum, int subType, int index) {}
    public void update_Setup(ChannelItem channelItem, int keyIndex) {}
    public void update_Pan(ChannelItem channelItem) {}
    public void update_Comp_Btn(ChannelItem channelItem, int compHandleBtnId) {}
    public void update_Comp_CompElect(ChannelItem channelItem) {}
    public void update_Geq_Btn(ChannelItem channelItem, int geqHandleBtnId) {}
    public void update_Mute(ChannelItem channelItem) {}
    public void update_main_assign(ChannelItem channelItem) {}
    public void update_RecBus_Btn(ChannelItem channelItem, int recBusId){}
    public void update_Peq_Btn(ChannelItem channelItem, int peqHandleBtnId) {}
    public void update_Peq_Curve(ChannelItem channelItem, KSEnum.PeqHandleType peqHandleType) {}
    public void update_dcaMute(ChannelItem channelItem) {}
    public void update_dcaCheck(ChannelItem channelItem, int checkBtnId) {}
    public void paramDefault() {}
    public void update_doc_List(ChannelItem channelItem) {}
    public void update_RecState(ChannelItem newChannelItem) {}
    public void update_RecTime(ChannelItem newChannelItem) {}
    public void update_Usb_Pause(ChannelItem channelItem) {}
    public void update_Usb_Play(ChannelItem channelItem) {}
    public void update_usb_Connected() {}
    public void update_Play_musicList(ChannelItem channelItem) {}
    public void update_Usb_ControlBar(ChannelItem channelItem, int selectMusicNo) {}
    public void update_Play_allTime(ChannelItem channelItem) {}
    public void update_Play_CurrentTime(ChannelItem channelItem) {}
    public void update_Play_exceptions(ChannelItem channelItem) {}

    // ================DATA RECEIVE CALLBACK================


    public interface Center_Sub_Basic_Listener {
        //更新头部
        void sub_ChannelName_Change(ChannelItem channelItem);
        //更新头部
        void sub_LinkState_Change(ChannelItem channelItem);
        //更新主控
        void sub_Phantom48_Change(ChannelItem channelItem);
        void sub_CompByPass_Change(ChannelItem channelItem);
        void sub_GateByPass_Change(ChannelItem channelItem);
        void peqByPass_Change(ChannelItem channelItem);
        void sub_Copy_Change(ChannelItem channelItem);
        void sub_DcaMute_Change(ChannelItem channelItem);
        void sub_Pan_Change(ChannelItem channelItem);
        //引导跳转
        void tap_to_Nav(Center_Sub_Nav_Bar.Sub_Nav_Type type);
        void homeSeek_Router(ChannelItem channelItem);
    }
}
