/*
 * Drives one mixer channel strip on the home screen. It holds the ChannelItem being shown and, for
 * paired channels, its side partner. It repaints the inherited widgets from that item's fields,
 * and it turns the widget callbacks it receives from Home_Basic_Bar into outgoing commands through
 * KSShareSend and KSSendData, plus notifications to its own listener. Display starts at
 * updateDispalyBy or routTypeChange, which colour the thumb and name button, set device-specific
 * widget visibility, then refresh every indicator. Most per-field update methods take a
 * ChannelItem and return unless it is the displayed one. Many branches read global state on
 * ProHandle and DeviceItem (curRouterItem, deviceType, routTypeChange), so that state must be set
 * before a refresh.
 */
package com.drameto.AppTheme.Home_Basic_Bar;

import android.content.Context;
import android.util.Log;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSShareSend;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Home_SeekBar;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

/**
 * Registers itself as its parent bar's listener in the constructor, so touches on the inherited
 * widgets arrive in the override methods below, which then forward to b_delegate.
 */
public class Home_Basic_Comm_Bar extends Home_Basic_Bar implements Home_Basic_Bar.Home_Basic_Bar_Listener {

    // Home_Basic_Comm_Bar 的代理
    public void setB_delegate(Home_Basic_Comm_Bar_Listener b_delegate) {
        // Optional: each forwarding call below checks it for null, so leaving it unset only
        // suppresses notifications, while the commands to the device are still sent.
        this.b_delegate = b_delegate;
    }

    private Home_Basic_Comm_Bar_Listener b_delegate;

    /**
     * Channel currently shown. The per-channel update methods compare against it by identity, so a
     * different ChannelItem instance with equal contents is ignored.
     */
    public ChannelItem channelItem;
    /**
     * Partner of a channel pair, fetched with ProHandle.getSide_ChannelItem. It is filled by
     * updateDispalyBy when the channel has a side, and lazily by the touch handlers and the meter
     * refresh when they need it.
     */
    public ChannelItem side_channelItem;




    /**
     * Refreshes the strip after the routing target changes while keeping the same channel. Unlike
     * updateDispalyBy, it does not reassign channelItem or look up the side channel, and it
     * returns quietly if no channel has been bound yet.
     */
    public void routTypeChange() {
        if (channelItem == null) {
            return;
        }

        // The colours are updated before the ChannelType_None check here, so even a channel that
        // is about to be blanked is recoloured first.
        updateThumb_Bottom();
        KSEnum.ChannelType channelType = channelItem.channelType;
        // A None channel turns the strip into a placeholder through setBlank and skips all widget
        // refreshes.
        if (channelType == KSEnum.ChannelType.ChannelType_None) {
            setBlank(true);
            return;
        }

        updateSubDisplay(channelType);
        updateChannelDispaly();
    }


    /**
     * Main entry for binding a channel to this strip. The argument must be non-null, because its
     * channelType is read immediately.
     */
    public void updateDispalyBy(ChannelItem channelItem) {
        this.channelItem = channelItem;
        KSEnum.ChannelType channelType = channelItem.channelType;
        if (channelType == KSEnum.ChannelType.ChannelType_None) {
            setBlank(true);
            return;
        }

        // Paired channels cache their partner here, so the link, mute, seek, solo and compressor
        // handling can reach it without another lookup.
        if (channelItem.haveSide) {
            this.side_channelItem = ProHandle.getSide_ChannelItem(channelItem);
        }
        // Order matters. updateSubDisplay decides which widgets are visible, and
        // updateChannelDispaly then fills them. On RS models, pan_Change returns early when
        // updateSubDisplay has hidden pan_seekBar.
        updateThumb_Bottom();
        updateSubDisplay(channelType);
        updateChannelDispaly();
    }

    /**
     * Picks one thumb and name-button colour pair from the device family, the current router type
     * and the channel type. Each case sets both widgets together. Router types not listed in a
     * switch leave the previous colours in place. Example: on a non-RS device routed to
     * RoutType_MTRX, a Main channel is yellow, a Monitor channel is green and a Mono channel falls
     * to the default blue. ProHandle.curRouterItem and channelItem are dereferenced, so both must
     * be set.
     */
    private void updateThumb_Bottom() {
        // The two RS models share one colour table based on the off, AES-out, monitor and FX
        // routes.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            {
                RouterItem routerItem = ProHandle.curRouterItem;
                KSEnum.KSRoutType curRoutType = routerItem.routerType;
                switch (curRoutType) {
                    // With routing off, every channel on these models uses the default blue pair.
                    case RoutType_Off: {
                        home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                        btn_Bottom.setBgImage(R.mipmap.bar_ch_name_btn, Basic_Button.ButtonState.ButtonState_Normal);
                    }
                        break;
                    case RoutType_AesOut:
                    case RoutType_Monitor:
                        // Mono, BLE, AES and FX sources are shown in orange while the router
                        // targets AES-out or monitor; other channel types keep blue.
                        switch (channelItem.channelType) {
                            case ChannelType_Mono:
                            case ChannelType_BLE:
                            case ChannelType_AES:
                            case ChannelType_FX:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_orange);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_orange, Basic_Button.ButtonState.ButtonState_Normal);
                                break;
                            default:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                btn_Bottom.setBgImage(R.mipmap.bar_ch_name_btn, Basic_Button.ButtonState.ButtonState_Normal);
                                break;
                        }
                        break;


                    case RoutType_FX:
                        // For FX routing, only Mono, BLE and AES channels turn green; FX channels
                        // are not listed and fall to blue.
                        switch (channelItem.channelType) {
                            case ChannelType_Mono:
                            case ChannelType_BLE:
                            case ChannelType_AES:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_green);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_green, Basic_Button.ButtonState.ButtonState_Normal);
                                break;
                            default:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                btn_Bottom.setBgImage(R.mipmap.bar_ch_name_btn, Basic_Button.ButtonState.ButtonState_Normal);
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }

                break;

            default:
            {

                // Other devices colour by route. Bus-type channels (AUX, MTRX, Main, Monitor) are
                // green for AUX, FX and off routing. AES, USB and Mono inputs are orange for AUX
                // and FX routing; FX channels are orange only for AUX routing.
                RouterItem routerItem = ProHandle.curRouterItem;
                switch (routerItem.routerType) {
                    case RoutType_AUX:
                        // eq 根据 混音器的 颜色
                        switch (channelItem.channelType) {
                            case ChannelType_AUX:
                            case ChannelType_MTRX:
                            case ChannelType_Main:
                            case ChannelType_Monitor:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_green);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_green, Basic_Button.ButtonState.ButtonState_Normal);
                                break;
                            case ChannelType_AES:
                            case ChannelType_FX:
                            case ChannelType_USB:
                            case ChannelType_Mono:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_orange);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_orange, Basic_Button.ButtonState.ButtonState_Normal);
                                break;
                            default:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                btn_Bottom.setBgImage(R.mipmap.bar_ch_name_btn, Basic_Button.ButtonState.ButtonState_Normal);
                                break;
                        }
                        break;
                    case RoutType_FX:
                        // eq 根据 效果器的 颜色 (按通道类型的序号区分)
                        switch (channelItem.channelType) {
                            case ChannelType_AUX:
                            case ChannelType_MTRX:
                            case ChannelType_Main:
                            case ChannelType_Monitor:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_green);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_green, Basic_Button.ButtonState.ButtonState_Normal);
                                break;
                            case ChannelType_Mono:
                            case ChannelType_USB:
                            case ChannelType_AES:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_orange);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_orange, Basic_Button.ButtonState.ButtonState_Normal);
                                break;
                            default:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                btn_Bottom.setBgImage(R.mipmap.bar_ch_name_btn, Basic_Button.ButtonState.ButtonState_Normal);
                                break;
                        }
                        break;
                    case RoutType_MTRX:
                        // eq 根据 矩阵的 颜色
                        switch (channelItem.channelType) {
                            // Matrix routing splits the buses: MTRX and Monitor are green, while
                            // Main and AUX, which feed the matrix here, are yellow.
                            case ChannelType_MTRX:
                            case ChannelType_Monitor:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_green);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_green, Basic_Button.ButtonState.ButtonState_Normal);
                                break;
                            case ChannelType_Main:
                            case ChannelType_AUX:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_yellow);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_yellow, Basic_Button.ButtonState.ButtonState_Normal);
                                break;
                            default:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                btn_Bottom.setBgImage(R.mipmap.bar_ch_name_btn, Basic_Button.ButtonState.ButtonState_Normal);
                                break;
                        }
                        break;
                    case RoutType_Off: {
                        // eq 根据 通道的 颜色
                        switch (channelItem.channelType) {
                            case ChannelType_Monitor:
                            case ChannelType_AUX:
                            case ChannelType_Main:
                            case ChannelType_MTRX:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_green);
                                btn_Bottom.setBgImage(R.mipmap.home_bt_name_green, Basic_Button.ButtonState.ButtonState_Normal);
                                break;
                            default:
                                home_SeekBar.setThumb_Bitmap(R.mipmap.h_home_thumb_blue);
                                btn_Bottom.setBgImage(R.mipmap.bar_ch_name_btn, Basic_Button.ButtonState.ButtonState_Normal);
                                break;
                        }
                    }
                        break;
                    default:
                        break;
                }
            }
                break;
        }

    }

    /**
     * Refreshes every indicator from channelItem. While ProHandle.routTypeChange is set on a
     * multi-strip view, the EQ curve, processing buttons, fixed name, channel name and tip number
     * are left as they are. Only the pan, mute, fader, solo and link widgets are redrawn.
     */
    public void updateChannelDispaly() {
        if (ProHandle.routTypeChange && !isSingleBar) {

        } else {
            curve_Peq.updateDispalyBy(channelItem);
            btn_Eq.setSelecteMe(channelItem.peqByPass);
            // The 48V, gate and compressor flags are nullable Booleans. A null leaves that button
            // in its current state instead of forcing it off.
            if (channelItem.config_phantomOn != null) {
                btn_48v.setSelecteMe(channelItem.config_phantomOn);
            }
            if (channelItem.gateByPass != null) {
                btn_Gate.setSelecteMe(channelItem.gateByPass);
            }
            if (channelItem.compByPass != null) {
                btn_Comp.setSelecteMe(channelItem.compByPass);
            }
            setFixName(channelItem.fixName);
            update_homeBar_ChannelName(channelItem);
            setTipNum(channelItem.tipNum);
        }
        // These run in both modes because the pan, mute, fader value and solo display are looked
        // up per router or per device.
        pan_Change();
        update_Homebar_Mute();
        // Passing channelItem makes the identity check inside always match, so this only skips
        // when no router is selected.
        update_homeBar_SeekBar(channelItem);
        updateSoloState();
        link_Change();
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015: {

            }
            break;
            default: {

            }
        }
    }

    /**
     * Refresh request for any channel. It repaints when the argument is this strip's channel, or
     * when it is a linked channel whose side partner is this strip's channel. Editing one half of
     * a linked pair therefore also repaints the strip showing the other half.
     */
    public void updateDispaly(ChannelItem channelItem) {
        if((channelItem.haveSide && channelItem.config_link
                && ProHandle.getSide_ChannelItem(channelItem) == this.channelItem )
                || channelItem == this.channelItem){
            updateChannelDispaly();
        }

    }

    /**
     * Pushes the EQ state onto the curve widget, but only for the displayed channel.
     */
    public void update_homeBar_Peq(ChannelItem channelItem) {
        if (this.channelItem != channelItem) return;
        update_homeBar_Peq();
    }

    /**
     * Copies the bypass and filter-enable flags first, then draws each of the six bands from HPF
     * to LPF with its own frequency, gain and Q. channelItem and all six handle items must be
     * non-null.
     */
    public void update_homeBar_Peq() {

        Boolean bypass = channelItem.peqByPass;
        curve_Peq.peqByPass(bypass);
        Boolean highPass = channelItem.peqHighPass;
        curve_Peq.setutHighPass(highPass);
        Boolean lowPass = channelItem.peqLowPass;
        curve_Peq.setutLowPass(lowPass);

        // The low and high shelf switches are read from the LF and HF band items, the same items
        // whose points are drawn below.
        Boolean lowShelf = channelItem.handleItem_lf.shelfByPass;
        curve_Peq.setutLowShelf(lowShelf);
        Boolean highShelf = channelItem.handleItem_hf.shelfByPass;
        curve_Peq.setutHighShelf(highShelf);

        // The HPF and LPF filter shapes are handed to the curve before any band is drawn.
        curve_Peq.setut_Hpf_WaveFilterType( channelItem.handleItem_hpf.waveFilterType);
        curve_Peq.setut_Lpf_WaveFilterType( channelItem.handleItem_lpf.waveFilterType);

        curve_Peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HPF, channelItem.handleItem_hpf.freq , channelItem.handleItem_hpf.gain, channelItem.handleItem_hpf.currentQ);
        curve_Peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LF, channelItem.handleItem_lf.freq , channelItem.handleItem_lf.gain, channelItem.handleItem_lf.currentQ);
        curve_Peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LMF, channelItem.handleItem_lmf.freq , channelItem.handleItem_lmf.gain, channelItem.handleItem_lmf.currentQ);
        curve_Peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HMF, channelItem.handleItem_hmf.freq , channelItem.handleItem_hmf.gain, channelItem.handleItem_hmf.currentQ);
        curve_Peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_HF, channelItem.handleItem_hf.freq , channelItem.handleItem_hf.gain, channelItem.handleItem_hf.currentQ);
        curve_Peq.drawPeqCurve(KSEnum.PeqHandleType.PeqHandleType_LPF, channelItem.handleItem_lpf.freq , channelItem.handleItem_lpf.gain, channelItem.handleItem_lpf.currentQ);
    }

    /**
     * Identity-guarded wrapper: a pan update for another channel is ignored.
     */
    public void pan_Change(ChannelItem channelItem) {
        if (this.channelItem != channelItem) return;
        pan_Change();
    }

    /**
     * Moves the pan control to the stored pan value. On RS models, an AESOUT channel shows its own
     * config_currentPan. Any other channel shows its entry in routType_AesOut_Pan_Array, and only
     * while routing to AES-out; for other routes the control keeps its value. Other devices use
     * config_currentPan directly.
     */
    public void pan_Change() {
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:{
                    // No work while hidden; updateSubDisplay sets this visibility from the channel
                    // and router types.
                    if (pan_seekBar.hidden)
                        return;
                    RouterItem routerItem = ProHandle.curRouterItem;
                    KSEnum.ChannelType channelType = channelItem.channelType;

                    switch (channelType) {
                        case ChannelType_AESOUT: {
                            pan_seekBar.setPanValue(channelItem.config_currentPan);
                        }
                            break;

                            default:{
                                switch (routerItem.routerType) {
                                    case RoutType_AesOut:{
                                        // Example: with routerNum 2, the pan comes from
                                        // routType_AesOut_Pan_Array[2], so routerNum must be a
                                        // valid index into that array.
                                        pan_seekBar.setPanValue(channelItem.routType_AesOut_Pan_Array[routerItem.routerNum]);
                                    }
                                        break;
                                    default:
                                        break;
                                }

                            }
                        break;
                    }
                }
                break;

            default:{
                // Other devices leave the pan untouched during a route change on a multi-strip
                // view, matching the skip in updateChannelDispaly.
                if (ProHandle.routTypeChange && !isSingleBar) {

                }  else {
                    pan_seekBar.setPanValue(channelItem.config_currentPan);
                }
            }
        }

    }

    /**
     * Shows the link icon only when config_link is true; layoutSubviews places the icon.
     * config_link is unboxed here, so it must not be null.
     */
    public void link_Change() {
        Boolean config_link = channelItem.config_link;
        img_link.hidden(!config_link);
    }




    /**
     * Sets the mute button's look and state. DCA channels always use the plain round background
     * and take the state directly. Other channels use the yellow background with a black title
     * when a DCA or mute group affects them, and otherwise the plain background with a white
     * title.
     */
    public void update_Homebar_Mute(){
        // The mute value is fetched before the router check, so get_Fit_MuteState runs even when
        // curRouterItem is null.
        Boolean mute = ProHandle.get_Fit_MuteState(channelItem, ProHandle.curRouterItem);

        KSEnum.ChannelType channelType = channelItem.channelType;
        if(channelType == KSEnum.ChannelType.ChannelType_DCA){
            btn_Mute.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
            btn_Mute.setSelecteMe(mute);
            return;
        }

        // Without a router, non-DCA channels keep their previous mute background, title colour and
        // selection.
        if (ProHandle.curRouterItem == null) return;

        Boolean dca_conforms = ProHandle.dca_affectToMe(channelItem);
        Boolean muteGroup_conforms = ProHandle.muteGroup_affectToMe(channelItem);
        if(dca_conforms || muteGroup_conforms){
            btn_Mute.setBgImage(R.mipmap.bar_ch_mute_off_yellow, Basic_Button.ButtonState.ButtonState_Normal);
            btn_Mute.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Normal);
        }else {
            btn_Mute.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
            btn_Mute.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        }
        // A null mute result leaves the selection unchanged for non-DCA channels.
        if (mute != null) {
            btn_Mute.setSelecteMe(mute);
        }
    }

    public void update_Homebar_Mute(ChannelItem channelItem) {
        if (channelItem != this.channelItem) return;
        update_Homebar_Mute();
    }

    /**
     * Identity-guarded wrapper for the phantom power button.
     */
    public void update_48vState(ChannelItem channelItem) {
        if (this.channelItem != channelItem) return;
        update_48vState();
    }

    /**
     * Shows config_phantomOn of the displayed channel on the 48V button.
     */
    public void update_48vState() {

        Boolean config_phantomOn = this.channelItem.config_phantomOn;
        btn_48v.setSelecteMe(config_phantomOn);
    }

    /**
     * Identity-guarded wrapper for the gate button.
     */
    public void update_GateState(ChannelItem channelItem) {
        if (this.channelItem != channelItem) return;
        update_GateState();
    }

    /**
     * Shows gateByPass of the displayed channel on the gate button.
     */
    public void update_GateState() {
        Boolean gate = channelItem.gateByPass;
        btn_Gate.setSelecteMe(gate);

    }

    /**
     * Accepts the displayed channel or its cached side partner, but only when the incoming
     * channel's link flag equals this strip's. The button then shows this strip's own compByPass,
     * not the partner's. Example: a change on an unrelated channel returns at the second test even
     * if the link flags match.
     */
    public void update_homeBar_Comp(ChannelItem channelItem) {

        if (channelItem.config_link != this.channelItem.config_link || (side_channelItem != channelItem && this.channelItem != channelItem)) {
            return;
        }

        update_CompState();
    }

    public void update_CompState() {
        Boolean comp = channelItem.compByPass;
        btn_Comp.setSelecteMe(comp);

    }


    /**
     * Identity-guarded wrapper for the EQ bypass button.
     */
    public void update_peqByPass(ChannelItem channelItem) {
        if (this.channelItem != channelItem) return;
        update_peqByPass();
    }

    public void update_peqByPass() {
        Boolean peq = channelItem.peqByPass;
        btn_Eq.setSelecteMe(peq);
    }

    /**
     * Fetches the fader value that fits the current router for this channel and moves the seek
     * bar. It skips when the argument is another channel or no router is selected.
     */
    public void update_homeBar_SeekBar(ChannelItem otherChannelItem) {
        if (this.channelItem != otherChannelItem) return;
        if(ProHandle.curRouterItem != null){
            Float value = ProHandle.getFit_SeekValue(otherChannelItem, ProHandle.curRouterItem);
            updateSeekBar(value);
        }

    }

    /**
     * Unchecked variant: it passes ProHandle.curRouterItem and this.channelItem as they are.
     */
    public void update_homeBar_SeekBar() {
        Float value = ProHandle.getFit_SeekValue(this.channelItem, ProHandle.curRouterItem);
        updateSeekBar(value);
    }

    public void updateSoloState(ChannelItem channelItem) {
        if (this.channelItem != channelItem) return;
        updateSoloState();
    }


    /**
     * On TQ18 and TQ22 the solo button has two roles. On a Monitor channel it shows the fader tap
     * point through update_fader. On other channels it is reset to the solo images, title and
     * colours before showing soloOn. Other devices only set the selection from soloOn.
     */
    public void updateSoloState() {

        switch (DeviceItem.deviceType) {
            case DeviceType_TQ22:
            case DeviceType_TQ18:{
                 switch (self.channelItem.channelType) {
                            case ChannelType_Monitor:
                                        update_fader();
                                break;
                            default:
                                // Restoring every image, title and colour here overwrites what
                                // update_fader writes into the same button, for example when this
                                // strip earlier showed a Monitor channel.
                                btn_solo.setBgImage(R.mipmap.bar_ch_solo_on, Basic_Button.ButtonState.ButtonState_Selected);
                                btn_solo.setBgImage(R.mipmap.bar_ch_solo_off, Basic_Button.ButtonState.ButtonState_Normal);
                                btn_solo.setTitle(R.string.home_124, Basic_Button.ButtonState.ButtonState_Normal);
                                btn_solo.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
                                btn_solo.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
                                btn_solo.setSelecteMe(channelItem.soloOn);
                                break;
                        }
            }

            break;

            default:{
                // solo
                btn_solo.setSelecteMe(channelItem.soloOn);
            }
        }


    }

    /**
     * Turns the solo button into a tap-point indicator. It finds the stored fader type, sets the
     * matching title and background, and clears the selection.
     */
    public void update_fader() {


        // Placeholder of length one, replaced by the channel's array for the current route.
        int[] fader_Array = new int[1];
        switch (self.channelItem.channelType) {
            case ChannelType_Monitor:{
                // Monitor channels always use the off-route array, whatever the router is.
                fader_Array = self.channelItem.routType_Off_Fader_Array;
            }
            break;
            default:{
                // For other channels the array is chosen by router type; ProHandle.curRouterItem
                // must be set.
                switch (ProHandle.curRouterItem.routerType) {
                    case RoutType_Off:{
                        fader_Array = self.channelItem.routType_Off_Fader_Array;
                    }
                    break;
                    case RoutType_FX:{
                        fader_Array = self.channelItem.routType_Fx_Fader_Array;
                    }
                    break;
                    case RoutType_AesOut:{
                        fader_Array = self.channelItem.routType_AesOut_Fader_Array;
                    }
                    break;
                    case RoutType_Monitor:{
                        fader_Array = self.channelItem.routType_Monitor_Fader_Array;
                    }
                    break;
                    case RoutType_MTRX:{
                        fader_Array = self.channelItem.routType_Mtrx_Fader_Array;
                    }
                    break;

                    default:
                        break;
                }
            }
            break;
        }


        KSEnum.Fader_Type fader_Type = KSEnum.Fader_Type.Fader_PsFdr;

        int fader_int = 0;
        // The value compared below is fader_Array[0] for Monitor channels; for other channels it
        // is the current routerNum itself.
        switch (self.channelItem.channelType) {
            case ChannelType_Monitor:{
                fader_int = Integer.valueOf(fader_Array[0]);
            }
            break;
            default:{
                fader_int = Integer.valueOf(ProHandle.curRouterItem.routerNum);
            }
            break;
        }


        // In this role the button is never shown as selected.
        btn_solo.setSelecteMe(false);

        Log.e("fader_int",fader_Type + " ==== " + fader_int);

        // If fader_int matches none of the four types, bg stays 0 and the title is not changed.
        int bg = 0;
        if (fader_int == KSEnum.Fader_Type.Fader_PsFdr.enumToInt()) {
            btn_solo.setTitle(R.string.home_332, Basic_Button.ButtonState.ButtonState_Normal);
            bg = R.mipmap.bt_pst_fdr_bg;
        } else if (fader_int == KSEnum.Fader_Type.Fader_PreFdr.enumToInt()) {
            bg = R.mipmap.bt_pre_fdr_bg;
            btn_solo.setTitle(R.string.home_333, Basic_Button.ButtonState.ButtonState_Normal);

        } else if (fader_int == KSEnum.Fader_Type.Fader_PrDyn.enumToInt()) {
            bg = R.mipmap.bt_pre_dyn_bg;
            btn_solo.setTitle(R.string.home_334, Basic_Button.ButtonState.ButtonState_Normal);

        } else if (fader_int == KSEnum.Fader_Type.Fader_PreAll.enumToInt()) {
            btn_solo.setTitle(R.string.home_335, Basic_Button.ButtonState.ButtonState_Normal);
            bg = R.mipmap.bt_pre_all_bg;

        }
        btn_solo.setBgImage(bg, Basic_Button.ButtonState.ButtonState_Normal);
    }

    /**
     * Identity-guarded wrapper around update_fader.
     */
    public void update_Fader(ChannelItem channelItem) {
        if (this.channelItem != channelItem) return;
        update_fader();
    }

    /**
     * Identity-guarded wrapper for the name button text.
     */
    public void update_homeBar_ChannelName(ChannelItem channelItem) {
        if( channelItem!= this.channelItem) return;
        update_homeBar_ChannelName();
    }

    /**
     * Prefers the user-edited name string for the current language and falls back to the built-in
     * name when it is empty. Example: with inChinese false and en_channelName_str empty,
     * en_channelName is shown. The _str fields must be non-null, because equals is called on them.
     */
    public void update_homeBar_ChannelName() {
        if (ProHandle.inChinese) {
            if (!channelItem.cn_channelName_str.equals("")) {
                setCanChangeName( channelItem.cn_channelName_str);
            } else {
                setCanChangeName( channelItem.cn_channelName);
            }
        } else {
            if (!channelItem.en_channelName_str.equals("")) {
                setCanChangeName( channelItem.en_channelName_str);
            } else {
                setCanChangeName( channelItem.en_channelName);
            }
        }
    }

    /**
     * Identity-guarded wrapper for the level meter.
     */
    public void update_homeBar_electric(ChannelItem channelItem) {

        if (channelItem != this.channelItem) return;
        update_homeBar_electric();
    }

    /**
     * Feeds the level meter. Most channels show their own left and right levels. A Main channel on
     * devices other than TF10 and TF12 is one half of a pair, so it combines levels with its
     * partner.
     */
    public void update_homeBar_electric() {
        if( this.channelItem == null) return;

        if(this.channelItem.channelType == KSEnum.ChannelType.ChannelType_Main) {
            switch (DeviceItem.deviceType) {
                case DeviceType_TF10:
                case DeviceType_TF12: {

                    Float l = this.channelItem.electric_l;
                    electricBar.setElectric_L_Value(l);

                    Float r = this.channelItem.electric_r;
                    electricBar.setElectric_R_Value(r);
                }

                break;

                default: {
                    // The partner is looked up again on every meter refresh, overwriting the
                    // cached side_channelItem.
                    side_channelItem = ProHandle.getSide_ChannelItem(this.channelItem);

                    // Channel 0 takes left from itself and right from the partner; any other
                    // number takes left from the partner and right from itself.
                    if(this.channelItem.channelNum == 0){
                        Float l = this.channelItem.electric_l;
                        electricBar.setElectric_L_Value(l);

                        Float r = side_channelItem.electric_r;
                        electricBar.setElectric_R_Value(r);
                    }else {
                        Float l = side_channelItem.electric_l;
                        electricBar.setElectric_L_Value(l);

                        Float r = this.channelItem.electric_r;
                        electricBar.setElectric_R_Value(r);
                    }
                }
            }
        } else {
            Float l = this.channelItem.electric_l;
            electricBar.setElectric_L_Value(l);

            Float r = this.channelItem.electric_r;
            electricBar.setElectric_R_Value(r);
        }
    }



    /**
     * Registering in the constructor routes the parent's callbacks to this strip from the start.
     */
    public Home_Basic_Comm_Bar(Context context) {
        super(context);
        doEvent();
    }
    /**
     * When true, the strip uses only the parent layout, and route changes do not skip the EQ, name
     * and pan refreshes.
     */
    protected  Boolean isSingleBar = false;

    private void doEvent() {
        // 给 Home_Basic_Bar 设置代理
        setA_delegate(this);
    }

    @Override
    protected void updateSubDisplay(KSEnum.ChannelType channelItem_channelType) {
        super.updateSubDisplay(channelItem_channelType);
        if (channelItem_channelType == KSEnum.ChannelType.ChannelType_Main) {
            switch (DeviceItem.deviceType) {
                case DeviceType_TF10:
                case DeviceType_TF12:

                    break;

                default:{
                    // Even channel numbers show only the left meter and odd numbers only the
                    // right. Example: channelNum 3 gives 3 % 2 = 1, so only the right meter is
                    // shown.
                    int pairSide = channelItem.channelNum % 2;
                    if (pairSide == 0) {
                        electricBar.showElectric(true, false);
                    } else {
                        electricBar.showElectric(false, true);
                    }
                }
                    break;
            }

        }


        switch (DeviceItem.deviceType) {
            case DeviceType_LJYZY_20:{
                btn_Bottom.tv_change.hidden(true);
            }
            break;
            case DeviceType_RS6012:
            case DeviceType_RS6015:{
                btn_Bottom.tv_change.hidden(true);
                switch (channelItem_channelType) {
                    case ChannelType_Mono:{
                        // Mono channels numbered 0 and 1 hide the 48V button on RS models.
                        if (channelItem.channelNum < 2) {
                            btn_48v.hidden(true);
                        }
                    }
                    break;
                    default:
                        break;
                }


                // pan

                switch (channelItem_channelType) {
                    // On RS models, inputs get a pan control only while routing to AES-out; AESOUT
                    // channels always show it, and other types never do. pan_Change depends on
                    // this visibility.
                    case ChannelType_Mono:
                    case ChannelType_AES:
                    case ChannelType_BLE:
                    case ChannelType_FX:{
                        RouterItem routerItem = ProHandle.curRouterItem;
                        if (routerItem.routerType == KSEnum.KSRoutType.RoutType_AesOut) {
                            pan_seekBar.hidden(false);
                        } else {
                            pan_seekBar.hidden(true);
                        }
                    }

                        break;
                    case ChannelType_AESOUT: {
                       pan_seekBar.hidden(false);

                    }

                    break;
                    default:
                        pan_seekBar.hidden(true);
                        break;
                }
            }
            break;

            case DeviceType_TQ18:
            case DeviceType_TQ22:{

                // solo
                switch (channelItem_channelType) {
                    // Monitor strips on TQ models show the solo button, which then acts as the
                    // tap-point switch; other channel types keep what the parent set.
                    case ChannelType_Monitor:{
                        btn_solo.hidden(false);
                    }
                    break;

                    default:
                        break;
                }
            }
            break;

            default:
                break;
        }

    }

    @Override
    public void layoutSubviews() {
        // Single and placeholder strips use only the parent layout; otherwise the link icon is
        // also placed for Mono, AUX and MTRX channels.
        if(isSingleBar || isBlank){ // 单条模式  或者是 占位模式
             super.layoutSubviews();
        }else{
            super.layoutSubviews();
             KSEnum.ChannelType channelType = channelItem.channelType;
             switch (channelType) {
                 case ChannelType_Mono:
                 case ChannelType_AUX:
                 case ChannelType_MTRX:{
                     // The icon is a square one eighth of the width, placed a quarter of the way
                     // down. Even channels put it against the right edge with the left-link image,
                     // and odd channels at x 0 with the right-link image. Example: width 160 and
                     // height 400 give a 20x20 icon at y 100, at x 140 for an even channel.
                     size_w = width/8;
                     size_h = size_w;
                     org_y = height/4;
                     int pairSide = channelItem.channelNum % 2;
                     if(pairSide == 0){
                         org_x = width -size_w;
                         // It starts hidden; link_Change reveals it when the channel is linked.
                         img_link.hidden(true);
                         img_link.setFrame_2(org_x, org_y,size_w , size_h);

                         img_link.setImage(R.mipmap.link_left);
                     }else{
                         org_x = 0;
                         img_link.hidden(true);
                         img_link.setFrame_2(org_x, org_y,size_w , size_h);
                         img_link.setImage(R.mipmap.link_right);
                     }
                 }
                     break;
                 default:
                     break;
             }
         }
    }

    /**
     * Resets the fader to the default that fits the current router and channel. It then calls
     * homeSeekBarChange directly, so the value is sent and listeners are told as if the user had
     * moved the fader.
     */
    public void paramDefault() {

        float fitDefault = ProHandle.getFitDefault(ProHandle.curRouterItem, channelItem);
        // 主动刷新
        home_SeekBar.setCurrentValue(fitDefault);

        homeSeekBarChange(home_SeekBar, fitDefault);
    }

    /**
     * Forwards the touch start with the strip itself rather than its channel.
     */
    @Override
    public void onStartTrackingTouch(Home_Basic_Bar a_delegate) {

        if (b_delegate != null) {
            b_delegate.onStartTrackingTouch(self);
        }
    }



    /**
     * Sends the new pan, then notifies the listener for this channel and, when linked, for the
     * partner, which is looked up once and cached. Only a notification goes to the partner; no
     * separate pan command is sent for it here.
     */
    @Override
    public void panChange(Home_Basic_Bar a_delegate, float pan) {
        KSShareSend.pan_Change(channelItem, pan);
        if (b_delegate != null) {
            b_delegate.pan_Change(channelItem);
            Boolean config_link = channelItem.config_link;
            if (config_link) {
                if (side_channelItem == null) {
                    side_channelItem = ProHandle.getSide_ChannelItem(channelItem);
                }
                b_delegate.pan_Change(side_channelItem);
            }
        }
    }

    /**
     * Saves and sends the new mute, then notifies the listener. DCA channels go through
     * KSShareSend. Other channels build a Packet_Btn_Mute command whose signal type, channel
     * number, key index and value come from the current router, so the same strip addresses a
     * different target on each route.
     */
    @Override
    public void onMuteTouch(Home_Basic_Bar a_delegate, Boolean isMute) {
        ProHandle.save_HomeMuteState(channelItem, ProHandle.curRouterItem, isMute);
        if (side_channelItem == null) {
            side_channelItem = ProHandle.getSide_ChannelItem(channelItem);
        }
        KSEnum.ChannelType channelType = channelItem.channelType;
        if (channelType == KSEnum.ChannelType.ChannelType_DCA) {
            KSShareSend.mute_Change(channelItem, isMute);
        } else {

            KSEnum.KSRoutType routerType = ProHandle.curRouterItem.routerType;
            KSEnum.SignalType signalType = ProHandle.getFitSignalType(routerType, channelItem.channelType);
            int fitChannelNum = ProHandle.getFitChannelNum(ProHandle.curRouterItem, channelItem);
            int fitKeyIndex = ProHandle.getFitKeyIndex(signalType, channelItem);
            // The value sent is read back from ProHandle after save_HomeMuteState, so it reflects
            // the state just stored for this route.
            int f_muteState = ProHandle.getFit_MuteValue(channelItem, ProHandle.curRouterItem);
            KSSendData.postCom(KSEnum.PacketType.Packet_Btn_Mute, signalType, fitChannelNum, fitKeyIndex, KSEnum.DataType.DataType_Float, f_muteState);
        }

        if (b_delegate != null) {
            b_delegate.onMuteTouch(channelItem);
            KSEnum.KSRoutType routerType = ProHandle.curRouterItem.routerType;
            // Outside MTRX routing, a paired Main channel or a linked paired channel also notifies
            // the partner; under MTRX, only a linked paired channel does. Example: an unlinked
            // Main pair in MTRX routing notifies only this channel.
            if( routerType!= KSEnum.KSRoutType.RoutType_MTRX && channelItem.haveSide ){
                if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Main || channelItem.config_link) {
                    b_delegate.onMuteTouch(side_channelItem);
                }
            }else{
                if(channelItem.config_link && channelItem.haveSide){
                    b_delegate.onMuteTouch(side_channelItem);
                }
            }
        }

    }

    /**
     * Same flow as mute, applied to the fader. The value is sent through KSShareSend, and the
     * partner is looked up only for paired channels. The partner is notified under the same
     * Main-or-linked rule, except that MTRX routing needs an explicit link.
     */
    @Override
    public void homeSeekBarChange(Home_SeekBar home_SeekBar, float c_value) {
        KSShareSend.homeSeek_Change(channelItem, c_value,ProHandle.curRouterItem);
        if (side_channelItem == null && channelItem.haveSide) {
            side_channelItem = ProHandle.getSide_ChannelItem(channelItem);
        }
        if (b_delegate != null) {

            b_delegate.homeSeekBarChange(channelItem);
            KSEnum.KSRoutType routerType = ProHandle.curRouterItem.routerType;
            if( routerType!= KSEnum.KSRoutType.RoutType_MTRX && channelItem.haveSide ){
                Boolean config_link = channelItem.config_link;
                if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Main || config_link) {
                    b_delegate.homeSeekBarChange(side_channelItem);
                }
            }else{
                if(channelItem.config_link && channelItem.haveSide){
                    b_delegate.homeSeekBarChange(side_channelItem);
                }
            }
        }
    }

    @Override
    public void onSoloTouch(Home_Basic_Bar a_delegate, Boolean isEnable_solo) {

        // TQ 系列的 Monitor 通道上该按钮用作 fader 切换
        Boolean soloMode = true;
        // soloMode turns false only for Monitor channels on TQ22 and TQ18; every other case keeps
        // normal solo.
        switch (DeviceItem.deviceType) {
            case DeviceType_TQ22:
            case DeviceType_TQ18: {

                switch (self.channelItem.channelType) {
                    case ChannelType_Monitor:
                        soloMode = false;
                        break;
                    default:
                        break;
                }

            }
            break;

            default:
                break;

        }

        if (soloMode) {
            // The flag is stored on the model first. For Main or linked channels it is copied to
            // the partner, but only when a listener is set.
            channelItem.soloOn = isEnable_solo;
            if (b_delegate != null) {
                b_delegate.onSoloTouch(channelItem);

                Boolean config_link = channelItem.config_link;
                if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Main || config_link) {

                    if(side_channelItem == null){
                        side_channelItem =  ProHandle.getSide_ChannelItem(channelItem);
                    }
                    side_channelItem.soloOn = isEnable_solo;
                    b_delegate.onSoloTouch(side_channelItem);
                }
            }
            // The packet always uses Signal_Main and the channel's own number, with 1 for on and 0
            // for off.
            int value = 0;
            if (isEnable_solo) {
                value = 1;
            } else {
                value = 0;
            }
            KSSendData.postCom(KSEnum.PacketType.Packet_Btn_Solo, KSEnum.SignalType.Signal_Main, channelItem.channelNum,ProHandle.getFitKeyIndex(KSEnum.SignalType.Signal_Main, channelItem), KSEnum.DataType.DataType_Float, value);
        } else {

            // Tap-point mode: finds the stored array as update_fader does, reads the current type,
            // advances it, writes it back, repaints and sends it.
            int[] fader_Array = new int[1];
            switch (self.channelItem.channelType) {
                case ChannelType_Monitor:{
                    fader_Array = self.channelItem.routType_Off_Fader_Array;
                }
                break;
                default:{
                    switch (ProHandle.curRouterItem.routerType) {
                        case RoutType_Off:{
                            fader_Array = self.channelItem.routType_Off_Fader_Array;
                        }
                        break;
                        case RoutType_AesOut:{
                            fader_Array = self.channelItem.routType_AesOut_Fader_Array;
                        }
                        break;
                        case RoutType_Monitor:{
                            fader_Array = self.channelItem.routType_Monitor_Fader_Array;
                        }
                        break;
                        case RoutType_FX:{
                            fader_Array = self.channelItem.routType_Fx_Fader_Array;
                        }
                        break;
                        case RoutType_MTRX:{
                            fader_Array = self.channelItem.routType_Mtrx_Fader_Array;
                        }
                        break;

                        default:
                            break;
                    }
                }
                break;
            }

            KSEnum.Fader_Type fader_Type = KSEnum.Fader_Type.Fader_PsFdr;

            int fader_int;
            switch (self.channelItem.channelType) {
                case ChannelType_Monitor:{
                    fader_int = Integer.valueOf(fader_Array[0]);
                }
                break;
                default:{
                    fader_int = Integer.valueOf(ProHandle.curRouterItem.routerNum);
                }
                break;
            }

            // 切换到下一个 fader 类型
            switch (self.channelItem.channelType) {
                case ChannelType_Monitor:{
                    // Monitor channels toggle between post-fader and pre-fader.
                    if (fader_int == KSEnum.Fader_Type.Fader_PsFdr.enumToInt()) {
                        fader_Type = KSEnum.Fader_Type.Fader_PreFdr;
                    } else if (fader_int == KSEnum.Fader_Type.Fader_PreFdr.enumToInt()) {
                        fader_Type = KSEnum.Fader_Type.Fader_PsFdr;
                    }
                }
                break;
                default:{
                    // Other channels step from post-fader to pre-fader and from pre-fader to
                    // pre-dynamics; fader_int comes from routerNum, as in update_fader.
                    if (fader_int == KSEnum.Fader_Type.Fader_PsFdr.enumToInt()) {
                        fader_Type = KSEnum.Fader_Type.Fader_PreFdr;
                    } else if (fader_int == KSEnum.Fader_Type.Fader_PreFdr.enumToInt()) {
                        fader_Type = KSEnum.Fader_Type.Fader_PrDyn;
                    } else if (fader_Type == KSEnum.Fader_Type.Fader_PrDyn) {
                        fader_Type = KSEnum.Fader_Type.Fader_PreAll;
                    } else if (fader_Type == KSEnum.Fader_Type.Fader_PreAll) {
                        fader_Type = KSEnum.Fader_Type.Fader_PsFdr;
                    }
                }
                break;
            }

            // Monitor channels store the new type in slot 0; other channels store it in the slot
            // for the current routerNum, which must be in range.
            switch (self.channelItem.channelType) {
                case ChannelType_Monitor:{
                    fader_Array[0] = fader_Type.enumToInt();
                }
                break;
                default:{
                    fader_Array[ProHandle.curRouterItem.routerNum] = fader_Type.enumToInt();
                }
                break;
            }

            // Repaints after the store, so the button reads the new value.
            update_fader();

            // The payload is three integers: the off-route code, 0 and the new fader type, sent
            // with key index 0 and the channel's own signal type.
            ArrayList list = new ArrayList<>();
            list.add(Integer.valueOf(KSEnum.KSRoutType.RoutType_Off.enumToInt()));
            list.add(Integer.valueOf(0));
            list.add(Integer.valueOf(fader_Type.enumToInt()));
            KSSendData.postCom(KSEnum.PacketType.Packet_Fader, channelItem.signalType, channelItem.channelNum, 0, KSEnum.DataType.DataType_Float, list);
        }

    }

    @Override
    public void onBottomTouch(Home_Basic_Bar a_delegate) {
        // Mini-version devices ignore the name button; otherwise the listener receives the
        // channel, not the strip.
        if (DeviceItem.miniVersion) {
            return;
        }
        if (b_delegate != null) {
            b_delegate.onBottomTouch(channelItem);
        }
    }

    /**
     * Callbacks to the screen that owns the strips. All but onStartTrackingTouch receive a
     * ChannelItem, so a linked partner is reported by a second call with the partner item.
     */
    public interface Home_Basic_Comm_Bar_Listener {
        void onStartTrackingTouch(Home_Basic_Comm_Bar tq);

        void onMuteTouch(ChannelItem channelItem);

        void homeSeekBarChange(ChannelItem channelItem);

        void pan_Change(ChannelItem channelItem);

        void onSoloTouch(ChannelItem channelItem);

        void onBottomTouch(ChannelItem channelItem);
    }

    /**
     * Alias of this, used where the code refers to the strip or reads its channel.
     */
    Home_Basic_Comm_Bar self = this;


}
