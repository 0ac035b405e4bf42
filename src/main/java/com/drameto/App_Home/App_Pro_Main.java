/*
 * Builds the home screen of the mixer app: a top strip, a bottom content area and, in the mini
 * version only, a left sidebar. It overrides the update callbacks inherited from App_Update_Center
 * and forwards each one to whichever of those child views shows that data. Some updates are
 * repeated for a paired side channel. Navigation requests coming up from the child views go to an
 * optional App_Pro_Main_Listener. The constructor sets ProHandle.curRouterItem, creates and
 * cross-wires the children, and only then runs the first data load. layoutSubviews sizes the
 * children and must place the top strip before the bottom area, because the bottom area's position
 * is read back from the top strip.
 */
package com.drameto.App_Home;

import android.content.Context;

import com.drameto.AppPro.App_Data_Center.App_Update_Center;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.Home_Bottom_Content;
import com.drameto.Home_Top_Content.Home_Top_Content;
import com.drameto.MiniPart.Home_Left_Content.Home_Left_Content;

import java.sql.Timestamp;
import java.util.ArrayList;

public class App_Pro_Main extends App_Update_Center {

    /**
     * Alias used inside the anonymous listeners below to reach the private routTypeChange and
     * curRawIndex of this view rather than members of the listener.
     */
    protected App_Pro_Main self = this;
    /**
     * Index of the channel last shown as a thin bar. topUpdateToThin writes it and backHome reads
     * it to reselect that bar; it is 0 until the first selection.
     */
    private int curRawIndex;

    public void setDelegate(App_Pro_Main_Listener delegate) {
        this.delegate = delegate;
    }

    /**
     * May stay null. Every relay checks it first, so navigation requests are silently dropped
     * until setDelegate is called.
     */
    private App_Pro_Main_Listener delegate;

    /*************更新当前页面显示********************/
    @Override
    public void reloadDisplay() {
        // Top is refreshed before bottom; neither call refreshes the signal indicators, which only
        // update_all_Info and update_commSigns do.
        top_content.reloadDisplay();
        bottom_Content.reloadDisplay();
    }

    /*************更新全部显示********************/
    @Override
    public void update_all_Info() {
        // Signal indicators are refreshed first, then both areas are redrawn through
        // reloadDisplay.
        top_content.update_commSigns();
        reloadDisplay();
    }

    /*************通道信号参数********************/
    @Override
    public void update_commSigns() {
        top_content.update_commSigns();
    }

    /*************首页 fader和mute操作********************/
    @Override
    public void update_homeSeek(ChannelItem curChannelItem, RouterItem curRoutItme) {
        top_content.update_homeSeek(curChannelItem, curRoutItme);
        bottom_Content.update_homeSeek(curChannelItem, curRoutItme);

        //判断双声道
        if (ProHandle.canUpdateSide(curRoutItme, curChannelItem)) {
            // The partner channel of a stereo pair gets the same fader update in both areas, so
            // both halves of the pair redraw together.
            ChannelItem sideItem = ProHandle.getSide_ChannelItem(curChannelItem);
            top_content.update_homeSeek(sideItem, curRoutItme);
            bottom_Content.update_homeSeek(sideItem, curRoutItme);
        }
    }
    /*************首页 fader和mute操作********************/
    @Override
    public void update_homeMute(ChannelItem curChannelItem, RouterItem curRoutItme) {
        //如果是DCA
        if(curChannelItem.signalType == KSEnum.SignalType.Signal_DCA){
            // A DCA only redraws its own mute bar and returns before the stereo check, so no
            // partner channel is ever touched for it. Other channels make the same call and then
            // may also update their side partner.
            bottom_Content.update_HomeBar_Mute(curChannelItem);
            return;
        }
        bottom_Content.update_HomeBar_Mute(curChannelItem);

        //判断双声道
        if(ProHandle.canUpdateSide(curRoutItme, curChannelItem)){
            ChannelItem sideItem = ProHandle.getSide_ChannelItem(curChannelItem);
            bottom_Content.update_HomeBar_Mute(sideItem);
        }
    }

    /*************首页 电平********************/
    @Override
    public void update_homeElect(ChannelItem curChannelItem) {
        bottom_Content.update_homeElect(curChannelItem);
    }

    /**
     * The automix hooks are empty here, so automix changes cause no redraw on the home screen.
     */
    @Override
    public void update_automix_weight(ChannelItem curChannelItem, int channelInt) {
    }

    @Override
    public void update_automix_enable(ChannelItem curChannelItem) {
    }

    @Override
    public void update_automix_h(int hIndex) {
    }

    @Override
    public void update_automix_channel(ChannelItem curChannelItem, int channelInt) {
    }
    @Override
    public void update_homeSolo(ChannelItem curChannelItem) {
        // Unlike the fader and mute paths, the partner decision below does not use
        // ProHandle.canUpdateSide. It depends only on the channel being a main channel or having
        // config_link set.
        bottom_Content.update_homeSolo(curChannelItem);

        //主通道或链接通道 同时更新另一侧
        if( curChannelItem.channelType == KSEnum.ChannelType.ChannelType_Main  || curChannelItem.config_link){
            ChannelItem sideItem = ProHandle.getSide_ChannelItem(curChannelItem);
            bottom_Content.update_homeSolo(sideItem);
        }
    }

    @Override
    public void update_Gate_Slider (ChannelItem curChannelItem, int keyIndex) {
        //更新单个gate显示
        bottom_Content.update_Gate_Slider(curChannelItem, keyIndex);
    }

    @Override
    public void update_Gate_Btn (ChannelItem curChannelItem, int keyIndex) {
        //更新单个gate显示
        bottom_Content.update_Gate_Btn(curChannelItem, keyIndex);
    }

    @Override
    public void update_Comp_Slider (ChannelItem curChannelItem, int keyIndex) {
        //更新单个comp显示
        bottom_Content.update_Comp_Slider(curChannelItem, keyIndex);
    }

    @Override
    public void update_Comp_Btn (ChannelItem curChannelItem, int keyIndex) {
        //更新单个comp显示
        bottom_Content.update_Comp_Btn(curChannelItem, keyIndex);
    }

    @Override
    public void update_Comp_CompElect(ChannelItem curChannItme) {
        bottom_Content.update_Comp_CompElect(curChannItme);
    }

    /************* Setup更新 ********************/
    @Override
    public void update_Setup(ChannelItem curChannelItme, int keyIndex) {
        //更新title
        top_content.update_homeSeek(curChannelItme, ProHandle.curRouterItem);

        bottom_Content.update_Setup(curChannelItme, keyIndex);
    }
    /************* Geq更新 ********************/
    @Override
    public void update_Geq_SeekBar(ChannelItem curChannelItme, int keyIndex) {
        bottom_Content.update_Geq_SeekBar(curChannelItme, keyIndex);
    }
    @Override
    public void update_Geq_Btn(ChannelItem curChannelItme, int keyIndex) {
        bottom_Content.update_Geq_Btn(curChannelItme, keyIndex);
    }

    @Override
    public void update_RecBus_Btn(ChannelItem curChannelItme, int keyIndex) {
        bottom_Content.update_RecBus_Btn(curChannelItme, keyIndex);
    }

    /************* Rec更新 ********************/
    @Override
    public void update_RecState(ChannelItem curChannelItme) {
        bottom_Content.update_RecState(curChannelItme);
    }
    @Override
    public void update_RecTime(ChannelItem curChannelItme) {
        bottom_Content.update_RecTime(curChannelItme);
    }

    /************* Effect 更新 ********************/
    @Override
    public void update_EffectType(ChannelItem curChannelItme) {
        bottom_Content.update_EffectType(curChannelItme);
    }
    @Override
    public void update_Effect_Btn(ChannelItem curChannelItme) {
        bottom_Content.update_Effect_Btn(curChannelItme);
    }
    @Override
    public void update_Effect_Slider(ChannelItem curChannelItme, int keyIndex, float value) {
        bottom_Content.update_Effect_Slider(curChannelItme, keyIndex, value);
    }
    @Override
    public void update_EffectHlpf_Slider(ChannelItem curChannelItme, int keyIndex) {
        bottom_Content.update_EffectHlpf_Slider(curChannelItme, keyIndex);
    }
    @Override
    public void update_Comm_EffectTypes() {
        bottom_Content.update_Comm_EffectTypes();
    }

    //RTA
    @Override
    public void update_noise(ChannelItem curChannelItme, int channelInt, int indexInt) {
    }

    /**
     * The RTA noise, sidebar and colour-brightness hooks are empty, so these events change nothing
     * on this screen.
     */
    @Override
    public void update_mac_sideBar() {
    }

    @Override
    public void update_ui_color_Brightness() {
    }

    /******************************************************************
     ****************** Bottom 更新 ********************************
     ******************************************************************/
    @Override
    public void update_Peq_Curve(ChannelItem curChannelItme, KSEnum.PeqHandleType peqHandleType) {
        bottom_Content.update_Peq_Curve(curChannelItme, peqHandleType);
    }

    @Override
    public void update_Peq_Btn(ChannelItem curChannelItme, int keyIndex) {
        bottom_Content.update_Peq_Btn(curChannelItme, keyIndex);
    }


    @Override
    public void update_Copy(ChannelItem curChannelItme, int keyIndex) {
        // Forwarded under a different method name, update_Copy_Display, on the bottom area.
        bottom_Content.update_Copy_Display(curChannelItme, keyIndex);
    }

    @Override
    public void update_dcaMute(ChannelItem curChannelItme) {
        bottom_Content.update_dcaMute(curChannelItme);
    }

    @Override
    public void update_dcaCheck(ChannelItem curChannelItme, int keyIndex) {
        bottom_Content.update_dcaCheck(curChannelItme, keyIndex);
    }
    @Override
    public void update_resetClear() {
        // A reset is handled as a full redraw of both areas; the signal indicators are left as
        // they are.
        reloadDisplay();
    }

    @Override
    public void update_muteGroup_Mute(int type, int index) {
        //mute group: 更新所有
        if (index == 1) {
            // Only index 1 triggers a refresh of every home bar mute; the type argument and any
            // other index are ignored.
            bottom_Content.update_AllHomeBar_Mute();
        }
    }

    @Override
    public void update_muteGroup_SubBtn(MuteGroupItem all_MuteGroupItem, ChannelItem channelItem) {
        // The MuteGroupItem argument is not used. The side check uses the global current router,
        // as no router is passed in.
        bottom_Content.update_HomeBar_Mute(channelItem);
        if(ProHandle.canUpdateSide(ProHandle.curRouterItem, channelItem)){
            ChannelItem sideItem = ProHandle.getSide_ChannelItem(channelItem);
            bottom_Content.update_HomeBar_Mute(sideItem);
        }
    }

    @Override
    public void update_main_assign(ChannelItem curChannItme) {
        bottom_Content.update_main_assign(curChannItme);
    }

    @Override
    public void update_Pan(ChannelItem curChannItme) {
        bottom_Content.update_Pan(curChannItme);
    }

    @Override
    public void update_HomePage(int index) {
        // Page changes only affect the top strip.
        top_content.update_HomePage(index);
    }
    @Override
    public void update_Fader(ChannelItem curChannItme) {
        bottom_Content.update_Fader(curChannItme);
    }

    private Home_Top_Content top_content;
    private Home_Bottom_Content bottom_Content;
    private Home_Left_Content left_content;
    //mini版左侧栏 首次使用时创建
    Home_Left_Content left_content(){
        // Built on first call and added to the view at once. Only the miniVersion branches of
        // layoutSubviews and the preset methods call this, so non-mini screens never create it.
        // Its wifi request goes to the same delegate.jumpTo_Comm as the top strip's.
        if(left_content == null){
            addView(left_content = new Home_Left_Content(context));
            left_content.setDelegate(new Home_Left_Content.Home_Left_Content_Listener() {
                @Override
                public void jumpTo_Wifi() {
                    if(delegate != null){
                        delegate.jumpTo_Comm();
                    }
                }
            });
        }
        return left_content;
    }

    public App_Pro_Main(Context context) {
        super(context);
        //绑定
        ProHandle.curRouterItem = ProParm.InitRouterItem();

        // Runs after ProHandle.curRouterItem is initialised, so later reads of the global router
        // by the listeners and update_Setup find a value. Top is added before bottom.
        addView(top_content = new Home_Top_Content(context));
        addView(bottom_Content = new Home_Bottom_Content(context));

        top_content.setHome_Top_Listener(new Home_Top_Content.Home_Top_Content_Listener() {
            @Override
            public void positionChanged(float percent) {
                // Scrolling is mirrored both ways: the top strip's position fraction moves the
                // bottom area here, and the bottom's scroPercent moves the top strip further down.
                bottom_Content.setCenterScroTo(percent);
            }

            @Override
            public void changeToChannel(int channelInt) {
                // The channel index picked in the top strip is passed unchanged to the bottom
                // area.
                bottom_Content.changeToChannel(channelInt);
            }

            @Override
            public void jumpTo_Wifi() {
                // Each navigation relay below follows the same pattern: forward to the delegate if
                // it is set, otherwise do nothing.
                if(delegate != null){
                    delegate.jumpTo_Comm();
                }
            }

            @Override
            public void jumpTo_Setup() {
                if(delegate != null){
                    delegate.jumpTo_Setup();
                }
            }

            @Override
            public void jumpTo_Scene() {
                if(delegate != null){
                    delegate.jumpTo_Scene();
                }
            }

            @Override
            public void mode_simple() {
                if(delegate != null){
                    delegate.mode_simple();
                }
            }

            @Override
            public void jumpTo_Overview() {
                if(delegate != null){
                    delegate.jumpTo_Overview();
                }
            }
        });

        bottom_Content.setDelegate(new Home_Bottom_Content.Home_Bottom_Content_Listener() {
            @Override
            public void scroPercent(float percent) {
                top_content.scroPercent(percent);
            }
            @Override
            public void homeSeekBarChange(ChannelItem curChannelItme) {
                //单通道fader更新
                top_content.update_homeSeek(curChannelItme, ProHandle.curRouterItem);
            }

            @Override
            public void routTypeChange() {
                //更改routerType
                self.routTypeChange();
            }
            //选中通道变为薄条
            @Override
            public void topUpdateToThin(int channelInt) {
                // Saved before the top strip changes so backHome can later reselect the same
                // channel bar.
                self.curRawIndex = channelInt;
                top_content.topUpdateToThin(channelInt);
            }
            @Override
            public void backHome() {
                // Restores the top strip, then reselects the bar saved by topUpdateToThin; if no
                // channel was ever thinned, index 0 is used.
                top_content.backHome();
                bottom_Content.selecteToBar(self.curRawIndex);
            }
            //mute group
            @Override
            public void muteGroup() {
                if(delegate != null){
                    delegate.muteGroup();
                }
            }
        });

        // The first load runs last, after both listeners are wired, so callbacks raised while the
        // children load already have their targets.
        routTypeChange();
    }

    private void routTypeChange() {
        //加载数据
        ProHandle.routTypeChange = true;

        long timePoint2 = new Timestamp(System.currentTimeMillis()).getTime();
        // Top reloads before bottom; the flag is lowered only after both calls return.
        top_content.routTypeChange();
        bottom_Content.routTypeChange();
        long timePoint3 = new Timestamp(System.currentTimeMillis()).getTime();

        ProHandle.routTypeChange = false;

    }


    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Integer cast truncates: with height 800, fullSubBarSize is 36 and app_mini_space below
        // is 8. previewH depends on whatever UILogic.longBarH holds at this moment.
        UILogic.fullSubBarSize = (int) (height * 0.045);
        UILogic.previewH = UILogic.longBarH * 4/9;

        UILogic.app_mini_space = (int) (height * 0.01);
        // With height 800, the popup is 400 high and twice that, 800, wide.
        UILogic.doc_popH = height / 2 ;
        UILogic.doc_popW = UILogic.doc_popH*2;

        org_x = 0;
        org_y = 0;
        // In mini version the left sidebar takes a sixth of the width at full height; for width
        // 1200 that is 200. Otherwise size_w is 0, so the top strip starts at x 0 and spans the
        // full width.
        if( DeviceItem.miniVersion ){
            size_w = width / 6;
            size_h = height - org_y;
            left_content().setFrame_2(org_x, org_y, size_w, size_h);
        }else {
            size_w = 0;
            size_h = 0;
        }

        org_x += size_w;
        org_y = 0;
        size_w = width - org_x;
        // Evaluated left to right in integers: with height 800, 800*1 = 800 and 800/7 = 114, so
        // the strip is 114 high.
        size_h = height * 1/7;
        top_content.setFrame_2(org_x, org_y, size_w, size_h);

        // These values are read from the top strip after its setFrame_2 call, so the top strip
        // must be laid out first. The bottom area is then aligned under it, one app_mini_space
        // lower.
        org_x = top_content.min_x;
        org_y = top_content.max_y + UILogic.app_mini_space;
        size_w = top_content.width ;
        // Bottom fills the rest of the height, minus one more app_mini_space as a bottom margin.
        size_h = height - org_y - UILogic.app_mini_space;
        bottom_Content.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /**
     * This two-argument overload is empty; preset receive updates are handled by the four-argument
     * version below.
     */
    @Override
    public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int index) {
    }

    @Override
    public void update_Preset_Receive_Mono_St(KSEnum.ChannelType curType, int subType) {
        bottom_Content.update_Preset_Receive_Mono_St(curType, subType);
    }

    @Override
    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType curType, int channelNum) {
        bottom_Content.update_Preset_Recall_Mono_St(curType, channelNum);
    }

    @Override
    public void update_Preset_More_Mono_St(KSEnum.ChannelType curType, int subType) {
        bottom_Content.update_Preset_More_Mono_St(curType, subType);
    }

    @Override
    public void update_Preset_Omit_Mono_St(KSEnum.ChannelType curType, int subType) {
        bottom_Content.update_Preset_Omit_Mono_St(curType, subType);
    }

    @Override
    public void update_Preset_Receive_Other(KSEnum.ChannelType curType, int channelNum, int subType, int index) {
        // In the mini version only global presets are shown, in the left sidebar, which gets just
        // subType; other channel types are ignored there. Otherwise every argument goes to the
        // bottom area.
        if(DeviceItem.miniVersion){
            if(curType == KSEnum.ChannelType.ChannelType_GlobalPreset){
                left_content().update_Preset_Receive_Other(subType);
            }
        }else {
            bottom_Content.update_Preset_Receive_Other(curType, channelNum, subType, index);
        }
    }

    @Override
    public void update_Preset_Recall_Other(KSEnum.ChannelType channelType, int index) {
        bottom_Content.update_Preset_Recall_Other(channelType, index);
    }

    @Override
    public void update_Preset_More_Other(KSEnum.ChannelType channelType, int channelNum, int subType, int index, ArrayList<String> data) {
        // Same routing as the receive case. In the mini version the sidebar gets only subType, so
        // the data list is not passed on.
        if(DeviceItem.miniVersion){
            if(channelType == KSEnum.ChannelType.ChannelType_GlobalPreset){
                left_content().update_Preset_More_Other(subType);
            }
        }else {
            bottom_Content.update_Preset_More_Other(channelType, channelNum, subType, index, data);
        }
    }

    @Override
    public void update_QuickScene_Setup() {
        bottom_Content.update_QuickScene_Setup();
    }

    /***** PlaBar ******/
    @Override
    public void update_Play_allTime(ChannelItem channelItem) {
        //更新 总时长 显示
        bottom_Content.update_Play_allTime(channelItem);
    }
    @Override
    public void update_Play_CurrentTime(ChannelItem channelItem) {
        bottom_Content.update_Play_CurrentTime(channelItem);
    }
    @Override
    public void update_Play_exceptions(ChannelItem channelItem) {
        bottom_Content.update_Play_exceptions(channelItem);
    }
    @Override
    public void update_Play_musicList(ChannelItem channelItem) {
        bottom_Content.update_Play_musicList(channelItem);
    }

    /***** Usb_ControlBar更新 *****/
    @Override
    public void update_Usb_ControlBar(ChannelItem channelItem, int type) {
        bottom_Content.update_Usb_ControlBar(channelItem, type);
    }

    @Override
    public void update_Usb_Play(ChannelItem channelItem) {
        bottom_Content.update_Usb_Play(channelItem);
    }
    @Override
    public void update_Usb_Pause(ChannelItem channelItem) {
        bottom_Content.update_Usb_Pause(channelItem);
    }

    @Override
    public void update_doc_List(ChannelItem channelItem) {
        bottom_Content.update_doc_List(channelItem);
    }
    @Override
    public void update_usb_Connected() {
        bottom_Content.update_usb_Connected();
    }

/*******************************************************
 ***************  本地监听 ******************************
 ***************************************************/

    public interface App_Pro_Main_Listener {
        /**
         * Implemented by the screen's owner. The top strip, left sidebar and bottom listeners call
         * these methods only after checking that a delegate is set.
         */
        void jumpTo_Comm();
        void jumpTo_Setup();
        void jumpTo_Scene();
        void jumpTo_Overview();
        void mode_simple();

        //mute group
        void muteGroup();
    }
}
