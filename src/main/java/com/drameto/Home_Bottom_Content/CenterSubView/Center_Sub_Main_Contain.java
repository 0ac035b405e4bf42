/*
 * Shows one mixer channel at a time in the home screen's center area. A fixed-width single-channel
 * strip (Sub_Single_Bar) sits on the right, and a channel-type-specific detail view fills the
 * space to its left. updateSubUI resolves a channel index with wraparound and skips
 * ChannelType_None entries in the direction of the last step. It then swaps in the cached detail
 * view for that channel's type and reports the resolved index to the outer listener. Edits made in
 * the detail view come back through the Center_Contain_Listener callbacks and are mirrored onto
 * the strip and the outer listener, while update_* broadcasts are handed to the current detail
 * view. Most of these paths dereference Center_Last_Contain without a check, so a first
 * updateSubUI or changeToChannel call must come before them.
 */
package com.drameto.Home_Bottom_Content.CenterSubView;

import android.content.Context;

import com.drameto.AppPro.App_Data_Center.Bottom_Basic_Contain;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.BLE_ST_Mode_Choose;
import com.drameto.AppTheme.Home_Basic_Bar.Sub_Single_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_AUX_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_AesOut_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_BLE_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_Blank_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_DCA_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_FX_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_Input_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_MTRX_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_Main_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_Monitor_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_ST_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Contain.Center_USB_Contain;

import java.util.ArrayList;

public class Center_Sub_Main_Contain extends Bottom_Basic_Contain implements Center_Basic_Contain.Center_Contain_Listener, BLE_ST_Mode_Choose.BLE_ST_Mode_Choose_Listener {
    /**
     * Channel list from ProHandle, captured once at construction; updateSubUI reads the channel to
     * show from this list by index.
     */
    ArrayList<ChannelItem> channelItemArray = ProHandle.getChItemArray();
    /**
     * Direction of the last strip step, where true means backward; updateSubUI keeps moving this
     * way when it lands on a ChannelType_None entry.
     */
    Boolean preTouch = false;
    /**
     * Index of the channel currently shown, stored after wraparound so the strip's next step
     * starts from it.
     */
    private int rawIndex;
    /**
     * Detail view currently attached as a child, replaced on every channel switch and the target
     * of most forwarded updates; it stays null until the first updateSubUI.
     */
    Center_Basic_Contain Center_Last_Contain;
    /**
     * Self reference so the anonymous strip listener can reach this instance's fields.
     */
    Center_Sub_Main_Contain center_sub_main = this;

    /**
     * Strip pinned to the right edge by layoutSubviews; the detail view's width is computed by
     * subtracting its width.
     */
    Sub_Single_Bar singleBar;
    private Center_Sub_Main_Contain_Listener center_sub_main_listener;

    /**
     * Channel last shown, reused by reloadDisplay and by the DCA mute refreshes that do not use
     * their argument.
     */
    ChannelItem curChannelItem;

    /**
     * Optional host listener; every call through it is guarded by a null check.
     */
    public void setCenter_sub_main_listener(Center_Sub_Main_Contain_Listener center_sub_main_listener) {
        this.center_sub_main_listener = center_sub_main_listener;
    }

    @Override
    public void mode_Choose(KSEnum.Ble_ST_Type ble_st_type) {
        ProHandle.getSetupItem().ble_st_type = ble_st_type;
        dismiss_CusDialog();
    }

    /**
     * Implemented by the host so the top area and the home bars follow what this panel shows and
     * edits.
     */
    public interface Center_Sub_Main_Contain_Listener {
        void topUpdateToThin(int channelIndex);

        void channelName_Change(ChannelItem channelItem);

        void update_Homebar_mute(ChannelItem channelItem);

        void homeSeekBarChange(ChannelItem channelItem);
    }

    public Center_Sub_Main_Contain(Context context) {
        super(context);
        singleBar = new Sub_Single_Bar(context);
        addView(singleBar);
        // Strip events are wired once here; pan, mute and seek events go to Center_Last_Contain,
        // so they depend on a channel having been shown first.
        singleBar.setSub_single_bar_listener(new Sub_Single_Bar.Sub_Single_Bar_Listener() {
            @Override
            public void preTouch(Boolean bo) {
                center_sub_main.preTouch = bo;
                // Example: with rawIndex 0, a backward step gives -1, which updateSubUI wraps to
                // the last channel; a forward step from the last index wraps to 0.
                if (bo) {
                    center_sub_main.rawIndex--;
                } else {
                    center_sub_main.rawIndex++;
                }
                updateSubUI(center_sub_main.rawIndex);
            }

            @Override
            public void panChange(ChannelItem channelItem) {
                // A pan move on the strip is mirrored into the detail view so both show the same
                // value.
                Center_Last_Contain.update_Pan(channelItem);
            }

            @Override
            public void onMuteTouch(ChannelItem channelItem) {
                Center_Last_Contain.update_Mute(channelItem);
            }

            @Override
            public void homeSeekBarChange(ChannelItem channelItem) {

                // A fader move on the strip goes to the host's fader first, then to the detail
                // view along with the current router item.
                if (center_sub_main_listener != null) {
                    center_sub_main_listener.homeSeekBarChange(channelItem);
                }
                Center_Last_Contain.updateHomeSeekBar(channelItem,ProHandle.curRouterItem);
            }


        });
    }

    /**
     * Any index at or past the list size becomes 0 and any negative index becomes the last one, so
     * with 10 channels 10 maps to 0 and -1 maps to 9.
     */
    public void updateSubUI(int channelIndex) {

        if (channelIndex >= ProHandle.getChItemArray().size()) {
            channelIndex = 0;
        } else if (channelIndex < 0) {
            channelIndex = ProHandle.getChItemArray().size() - 1;
        }
        // Saved before the None-skip below, and the recursive call saves again, so rawIndex ends
        // at the channel actually shown.
        rawIndex = channelIndex;


        ChannelItem channelItem = channelItemArray.get(channelIndex);
        KSEnum.ChannelType channelType = channelItem.channelType;

        // Only on DeviceType_LJYZY_20, opening an AES channel while the BLE ST mode is unassigned
        // shows a mode chooser that outside touches cannot dismiss; the view switch below still
        // goes ahead.
        switch (DeviceItem.deviceType) {
            case DeviceType_LJYZY_20://ST未选择模式，弹出模式选择
                if (channelType == KSEnum.ChannelType.ChannelType_AES && ProHandle.getSetupItem().ble_st_type == KSEnum.Ble_ST_Type.Ble_ST_unAssign) {
                    BLE_ST_Mode_Choose mode_choose_view = new BLE_ST_Mode_Choose(context);
                    show_CusDialog(mode_choose_view, UILogic.tip_popW, UILogic.tip_popH).setCanceledOnTouchOutside(false);
                    mode_choose_view.setDelegate(this);
                }
                break;
            default:
                break;
        }
        // None entries are skipped by recursing one step further in the last direction. For
        // example, stepping forward onto index 3 when it is None tries 4, and wraparound applies
        // again at the ends.
        if (channelType == KSEnum.ChannelType.ChannelType_None) {
            if (preTouch) {
                channelIndex = channelIndex - 1;
            } else {
                channelIndex = channelIndex + 1;
            }
            updateSubUI(channelIndex);
            return;
        }

        // The old view must be detached first, because views are cached and Android throws if a
        // view that still has a parent is added again.
        if (Center_Last_Contain != null) {
            removeView(Center_Last_Contain);
        }
        // Maps the channel type to its cached detail view, with AES using the ST view and CUE
        // using the blank view. For an unlisted type the previous view is kept and re-added.
        switch (channelType) {
            case ChannelType_Mono:
                Center_Last_Contain = input_contain();
                break;
            case ChannelType_AES:
                Center_Last_Contain = st_contain();
                break;
            case ChannelType_AESOUT:
                Center_Last_Contain = aesOut_contain();
                break;
            case ChannelType_USB:
                Center_Last_Contain = usb_contain();
                break;
            case ChannelType_FX:
                Center_Last_Contain = fx_contain();
                break;
            case ChannelType_AUX:
                Center_Last_Contain = aux_contain();
                break;
            case ChannelType_MTRX:
                Center_Last_Contain = mtrx_contain();
                break;
            case ChannelType_DCA:
                Center_Last_Contain = dca_contain();
                break;
            case ChannelType_Main:
                Center_Last_Contain = main_contain();
                break;
            case ChannelType_Monitor:
                Center_Last_Contain = monitor_contain();
                break;
            case ChannelType_BLE:
                Center_Last_Contain = ble_contain();
                break;
            case ChannelType_CUE:
                Center_Last_Contain = blank_contain();
                break;
            default:
                break;
        }
        // The strip and the new detail view are both filled from the channel before the view is
        // attached and framed.
        singleBar.updateDispalyBy(channelItem);
        Center_Last_Contain.updateChannelType(channelItem);
        addView(Center_Last_Contain);
        // The detail view takes the full height and the width minus the strip, using the width and
        // height from the last layout pass.
        org_x = 0;
        org_y = 0;
        size_w = width - UILogic.right_single_barW;
        size_h = height;
        Center_Last_Contain.setFrame_2(org_x, org_y, size_w, size_h);
        // The host gets the resolved index, which after a None-skip can differ from the index
        // first requested.
        if (center_sub_main_listener != null) {
            center_sub_main_listener.topUpdateToThin(channelIndex);
        }

        // Recorded last, so reloadDisplay and the mute refreshes only ever see a channel that was
        // fully shown.
        curChannelItem = channelItem;
    }

    Center_Input_Contain center_input_contain;

    /**
     * Each factory builds its view once, on first use, and registers this object as its listener,
     * so later switches reuse the same instance and keep its state.
     */
    Center_Input_Contain input_contain() {
        if (center_input_contain == null) {
            center_input_contain = new Center_Input_Contain(context);
            center_input_contain.setContain_listener(this);
        }
        return center_input_contain;
    }

    Center_FX_Contain center_fx_contain;

    Center_FX_Contain fx_contain() {
        if (center_fx_contain == null) {
            center_fx_contain = new Center_FX_Contain(context);
            center_fx_contain.setContain_listener(this);
        }
        return center_fx_contain;
    }

    Center_USB_Contain center_usb_contain;

    Center_USB_Contain usb_contain() {
        if (center_usb_contain == null) {
            center_usb_contain = new Center_USB_Contain(context);
            center_usb_contain.setContain_listener(this);
        }
        return center_usb_contain;
    }

    Center_ST_Contain center_st_contain;

    /**
     * Serves ChannelType_AES channels, the same type that can trigger the BLE ST mode prompt.
     */
    Center_ST_Contain st_contain() {
        if (center_st_contain == null) {
            center_st_contain = new Center_ST_Contain(context);
            center_st_contain.setContain_listener(this);
        }
        return center_st_contain;
    }

    Center_AesOut_Contain center_aesOut_contain;

    /**
     * Serves ChannelType_AESOUT channels.
     */
    Center_AesOut_Contain aesOut_contain() {
        if (center_aesOut_contain == null) {
            center_aesOut_contain = new Center_AesOut_Contain(context);
            center_aesOut_contain.setContain_listener(this);
        }
        return center_aesOut_contain;
    }

    Center_AUX_Contain center_aux_contain;

    Center_AUX_Contain aux_contain() {
        if (center_aux_contain == null) {
            center_aux_contain = new Center_AUX_Contain(context);
            center_aux_contain.setContain_listener(this);
        }
        return center_aux_contain;
    }

    Center_MTRX_Contain center_mtrx_contain;

    Center_MTRX_Contain mtrx_contain() {
        if (center_mtrx_contain == null) {
            center_mtrx_contain = new Center_MTRX_Contain(context);
            center_mtrx_contain.setContain_listener(this);
        }
        return center_mtrx_contain;
    }

    Center_DCA_Contain center_dca_contain;

    Center_DCA_Contain dca_contain() {
        if (center_dca_contain == null) {
            center_dca_contain = new Center_DCA_Contain(context);
            center_dca_contain.setContain_listener(this);
        }
        return center_dca_contain;
    }

    Center_Main_Contain center_main_contain;

    Center_Main_Contain main_contain() {
        if (center_main_contain == null) {
            center_main_contain = new Center_Main_Contain(context);
            center_main_contain.setContain_listener(this);
        }
        return center_main_contain;
    }

    Center_Monitor_Contain center_monitor_contain;

    Center_Monitor_Contain monitor_contain() {
        if (center_monitor_contain == null) {
            center_monitor_contain = new Center_Monitor_Contain(context);
            center_monitor_contain.setContain_listener(this);
        }
        return center_monitor_contain;
    }

    Center_Blank_Contain center_sub_blank;

    /**
     * Serves ChannelType_CUE channels.
     */
    Center_Blank_Contain blank_contain() {
        if (center_sub_blank == null) {
            center_sub_blank = new Center_Blank_Contain(context);
            center_sub_blank.setContain_listener(this);
        }
        return center_sub_blank;
    }

    Center_BLE_Contain center_ble_contain;

    /**
     * Serves ChannelType_BLE channels.
     */
    Center_BLE_Contain ble_contain() {
        if (center_ble_contain == null) {
            center_ble_contain = new Center_BLE_Contain(context);
            center_ble_contain.setContain_listener(this);
        }
        return center_ble_contain;
    }

    @Override
    public void layoutSubviews() {
        // Only the strip is framed here: right-aligned, UILogic.right_single_barW wide, with
        // app_mini_space kept free at the bottom. The detail view's frame is set only in
        // updateSubUI.
        super.layoutSubviews();
        org_x = width - UILogic.right_single_barW;
        size_w = UILogic.right_single_barW;
        org_y = 0;
        size_h = height - UILogic.app_mini_space;//保留空间
        singleBar.setFrame_2(org_x, org_y, size_w, size_h);
    }

    public void changeToChannel(int channelIndex) {
        // Host entry point, with the same wraparound and None-skipping as stepping on the strip.
        updateSubUI(channelIndex);
    }


    //***************************DELEGATE
    @Override
    public void compByPassState_Change(ChannelItem channelItem) {
        // Callbacks from the detail view start here; a compressor bypass toggle is mirrored onto
        // the strip's compressor indicator.
        singleBar.update_homeBar_Comp(channelItem);
    }

    @Override
    public void gateByPass_Change(ChannelItem channelItem) {
        // Mirrors the gate bypass onto the strip's gate indicator.
        singleBar.update_GateState(channelItem);
    }

    @Override
    public void linkState_Change(ChannelItem channelItem) {
        // A link change can alter the displayed level and pan, so the host's fader is refreshed
        // and the strip is fully redrawn, including pan.
        if (center_sub_main_listener != null) {
            center_sub_main_listener.homeSeekBarChange(channelItem);
        }
        singleBar.updateDispaly(channelItem);
        singleBar.pan_Change();
    }

    @Override
    public void channelName_Change(ChannelItem channelItem) {
        // A rename reaches both the host's channel label and the strip's name label.
        if (center_sub_main_listener != null) {
            center_sub_main_listener.channelName_Change(channelItem);
        }
        singleBar.update_homeBar_ChannelName(channelItem);
    }

    @Override
    public void copy_Change(ChannelItem channelItem) {
        // Copying parameters can change the level, so the host's fader and the whole strip are
        // refreshed.
        if (center_sub_main_listener != null) {
            center_sub_main_listener.homeSeekBarChange(channelItem);
        }
        singleBar.updateDispaly(channelItem);
    }

    @Override
    public void panChange(ChannelItem channelItem) {
        // Updates only the strip; update_Pan below also updates the detail view.
        singleBar.pan_Change(channelItem);
    }

    @Override
    public void phantom48v_Change(ChannelItem channelItem) {
        // Mirrors the phantom power state onto the strip.
        singleBar.update_48vState(channelItem);
    }

    @Override
    public void update_Homebar_mute(ChannelItem channelItem) {
        // Mute edits in the detail view reach the host's home bar and the strip.
        if (center_sub_main_listener != null) {
            center_sub_main_listener.update_Homebar_mute(channelItem);
        }
        singleBar.update_Homebar_Mute(channelItem);
    }

    @Override
    public void update_Pan(ChannelItem channelItem) {
        // Pan pushed from outside is applied to the detail view and the strip together.
        Center_Last_Contain.update_Pan(channelItem);
        singleBar.pan_Change(channelItem);
    }

    @Override
    public void homeSeek_Router(ChannelItem channelItem) {
        // A routing change made in the detail view moves the host's fader and the strip's seek
        // bar.
        if (center_sub_main_listener != null) {
            center_sub_main_listener.homeSeekBarChange(channelItem);
        }
        singleBar.update_homeBar_SeekBar(channelItem);
    }

    @Override
    public void peqByPass_Change(ChannelItem channelItem) {
        // Mirrors the PEQ bypass state onto the strip.
        singleBar.update_peqByPass(channelItem);

    }

    @Override
    public void paramDefault() {
        // The base defaults are reset first, then the current detail view's parameters.
        super.paramDefault();
        Center_Last_Contain.paramDefault();
    }

    @Override
    public void reloadDisplay() {
        super.reloadDisplay();
        // Redraws from curChannelItem without changing channel, so it assumes a channel has
        // already been shown.
        singleBar.updateDispalyBy(curChannelItem);
        Center_Last_Contain.updateChannelType(curChannelItem);
    }

    @Override
    public void updateHomeSeekBar(ChannelItem channelItem, RouterItem routerItem) {
        // A fader change pushed from outside updates the strip and the detail view with the given
        // router item.
        singleBar.update_homeBar_SeekBar(channelItem);
        Center_Last_Contain.updateHomeSeekBar(channelItem,routerItem);
    }

    @Override
    public void updateHomeSolo(ChannelItem channelItem) {
        // Solo state is read by the strip itself; the argument is not passed on.
        singleBar.updateSoloState();
    }

    @Override
    public void update_EffectType(ChannelItem channelItem) {
        Center_Last_Contain.update_EffectType(channelItem);

    }

    @Override
    public void update_AllHomeBar_Mute() {
        // Refreshes the strip's mute and the detail view's DCA mute for the shown channel, not for
        // an argument.
        singleBar.update_Homebar_Mute();
        Center_Last_Contain.update_Dca_Mute(curChannelItem);

    }

    @Override
    public void update_HomeBar_Mute(ChannelItem channelItem) {
        singleBar.update_Homebar_Mute();
        // Same as update_AllHomeBar_Mute: the channelItem argument is ignored in favour of
        // curChannelItem.
        Center_Last_Contain.update_Dca_Mute(curChannelItem);
    }

    @Override
    public void update_homeElect(ChannelItem channelItem) {
        // Refreshes the strip's level meter; the argument is not passed on.
        singleBar.update_homeBar_electric();
    }

    //***********USB**********************************************************update
    @Override
    public void update_usb_Connected() {
        // This is the only forwarder that checks for a missing detail view, so it is safe to call
        // before any channel is shown.
        if (Center_Last_Contain != null) {
            Center_Last_Contain.update_usb_Connected();
        }
    }

    @Override
    public void update_main_assign(ChannelItem sel_item) {
        // Main-bus assignment is shown only in the detail view; the strip is not touched.
        Center_Last_Contain.update_main_assign(sel_item);

    }

    @Override
    public void update_Play_allTime(ChannelItem channelItem) {
        // The playback, USB, preset, record, EQ and effect forwarders below all let the base class
        // handle the event first, then pass the same arguments to the current detail view.
        super.update_Play_allTime(channelItem);
        Center_Last_Contain.update_Play_allTime(channelItem);
    }

    @Override
    public void update_Play_CurrentTime(ChannelItem channelItem) {
        super.update_Play_CurrentTime(channelItem);
        Center_Last_Contain.update_Play_CurrentTime(channelItem);
    }

    @Override
    public void update_Play_exceptions(ChannelItem channelItem) {
        super.update_Play_exceptions(channelItem);
        Center_Last_Contain.update_Play_exceptions(channelItem);
    }

    @Override
    public void update_Play_musicList(ChannelItem channelItem) {
        super.update_Play_musicList(channelItem);
        Center_Last_Contain.update_Play_musicList(channelItem);

    }

    @Override
    public void update_Usb_ControlBar(ChannelItem channelItem, int keyIndex) {
        super.update_Usb_ControlBar(channelItem, keyIndex);
        Center_Last_Contain.update_Usb_ControlBar(channelItem, keyIndex);

    }

    @Override
    public void update_Usb_Play(ChannelItem channelItem) {
        super.update_Usb_Play(channelItem);
        Center_Last_Contain.update_Usb_Play(channelItem);

    }

    @Override
    public void update_Usb_Pause(ChannelItem channelItem) {
        super.update_Usb_Pause(channelItem);
        Center_Last_Contain.update_Usb_Pause(channelItem);

    }

    @Override
    public void update_doc_List(ChannelItem channelItem) {
        super.update_doc_List(channelItem);
        Center_Last_Contain.update_doc_List(channelItem);
    }

    @Override
    public void update_Preset_More_Other(KSEnum.ChannelType channelType, int channelNum, int subType, int index, ArrayList<String> data) {
        super.update_Preset_More_Other(channelType, channelNum, subType, index, data);
        Center_Last_Contain.update_Preset_More_Other(channelType, channelNum, subType, index, data);
    }

    @Override
    public void update_Preset_Recall_Other(KSEnum.ChannelType channelType, int index) {
        super.update_Preset_Recall_Other(channelType, index);
        Center_Last_Contain.update_Preset_Recall_Other(channelType, index);
    }

    @Override
    public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int channelNum, int subType, int index) {
        super.update_Preset_Receive_Other(channelType, channelNum, subType, index);
        Center_Last_Contain.update_Preset_Receive_Other(channelType, channelNum, subType, index);
    }

    @Override
    public void update_Preset_Omit_Mono_St(KSEnum.ChannelType channelType, int subType) {
        super.update_Preset_Receive_Other(channelType, subType);
        // The detail view gets only subType here, while the base receives both the channel type
        // and subType.
        Center_Last_Contain.update_Preset_Omit_Mono_St(subType);
    }


    @Override
    public void update_Preset_More_Mono_St(KSEnum.ChannelType channelType, int subType) {
        super.update_Preset_More_Mono_St(channelType, subType);
        // The mono/ST preset forwarders pass only subType to the detail view, except Recall, which
        // passes the channel type and number.
        Center_Last_Contain.update_Preset_More_Mono_St(subType);
    }

    @Override
    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType channelType, int channelNum) {
        super.update_Preset_Recall_Mono_St(channelType, channelNum);
        Center_Last_Contain.update_Preset_Recall_Mono_St(channelType, channelNum);
    }

    @Override
    public void update_Preset_Receive_Mono_St(KSEnum.ChannelType channelType, int subType) {
        super.update_Preset_Receive_Mono_St(channelType, subType);
        Center_Last_Contain.update_Preset_Receive_Mono_St(subType);
    }


    @Override
    public void update_QuickScene_Setup() {
        super.update_QuickScene_Setup();
        Center_Last_Contain.update_QuickScene_Setup();
    }

    @Override
    public void update_dcaMute(ChannelItem sel_item) {
        super.update_dcaMute(sel_item);
        // A DCA mute can change whether channels are effectively muted, so the strip's mute
        // display is refreshed as well as the detail view's.
        singleBar.update_Homebar_Mute();
        Center_Last_Contain.update_Dca_Mute(sel_item);

    }

    @Override
    public void update_dcaCheck(ChannelItem sel_item, int checkState) {
        super.update_dcaCheck(sel_item, checkState);
        // A DCA membership check can change mute status, so the strip's mute is refreshed before
        // the detail view.
        singleBar.update_Homebar_Mute();
        Center_Last_Contain.update_dcaCheck(sel_item, checkState);
    }

    @Override
    public void update_Copy_Display(ChannelItem sel_item, int keyIndex) {
        super.update_Copy_Display(sel_item, keyIndex);
        Center_Last_Contain.update_Copy_Display(sel_item, keyIndex);
    }

    @Override
    public void update_Peq_Btn(ChannelItem sel_item, int peqIndex) {
        super.update_Peq_Btn(sel_item, peqIndex);

        Center_Last_Contain.update_Peq_Btn(sel_item, peqIndex);
        // A PEQ button can toggle bypass, so the strip's PEQ indicator is refreshed after the
        // detail view.
        singleBar.update_peqByPass(sel_item);
    }

    @Override
    public void update_Peq_Curve(ChannelItem sel_item, KSEnum.PeqHandleType peqHandleType) {
        super.update_Peq_Curve(sel_item, peqHandleType);
        Center_Last_Contain.update_Peq_Curve(sel_item, peqHandleType);

    }

    @Override
    public void update_EffectHlpf_Slider(ChannelItem channelItem, int hlpfIndex) {
        super.update_EffectHlpf_Slider(channelItem, hlpfIndex);
        Center_Last_Contain.update_EffectHlpf_Slider(channelItem, hlpfIndex);
    }

    @Override
    public void update_Effect_Slider(ChannelItem sel_item, int index, float value) {
        super.update_Effect_Slider(sel_item, index, value);
        Center_Last_Contain.update_Effect_Slider(sel_item, index, value);
    }

    @Override
    public void update_Effect_Btn(ChannelItem channelItem) {
        super.update_Effect_Btn(channelItem);
        Center_Last_Contain.update_Effect_Btn(channelItem);

    }

    @Override
    public void update_RecTime(ChannelItem sel_item) {
        super.update_RecTime(sel_item);
        Center_Last_Contain.update_RecTime(sel_item);
    }

    @Override
    public void update_RecState(ChannelItem sel_item) {
        super.update_RecState(sel_item);
        Center_Last_Contain.update_RecState(sel_item);
    }

    @Override
    public void update_RecBus_Btn(ChannelItem sel_item, int keyIndex) {
        super.update_RecBus_Btn(sel_item, keyIndex);
        Center_Last_Contain.update_RecBus_Btn(sel_item, keyIndex);
    }

    @Override
    public void update_Geq_Btn(ChannelItem sel_item, int keyIndex) {
        super.update_Geq_Btn(sel_item, keyIndex);
        Center_Last_Contain.update_Geq_Btn(sel_item, keyIndex);
    }

    @Override
    public void update_Geq_SeekBar(ChannelItem sel_item, int keyIndex) {
        super.update_Geq_SeekBar(sel_item, keyIndex);
        Center_Last_Contain.update_Geq_SeekBar(sel_item, keyIndex);
    }

    @Override
    public void update_Setup(ChannelItem sel_item, int changeType) {
        super.update_Setup(sel_item, changeType);
        Center_Last_Contain.update_Setup(sel_item, changeType);
        // Setup changes can affect pan and the channel name, so both are redrawn on the strip
        // after the detail view updates.
        singleBar.pan_Change(sel_item);
        singleBar.update_homeBar_ChannelName();
    }

    @Override
    public void update_Comp_CompElect(ChannelItem sel_item) {
        super.update_Comp_CompElect(sel_item);
        Center_Last_Contain.update_Comp_CompElect(sel_item);
    }

    @Override
    public void update_Comp_Btn(ChannelItem channelItem, int keyIndex) {
        // The compressor indicator on the strip is refreshed together with the button in the
        // detail view.
        singleBar.update_homeBar_Comp(channelItem);
        Center_Last_Contain.update_Comp_Btn(channelItem, keyIndex);
    }

    @Override
    public void update_Comp_Slider(ChannelItem sel_item, int keyIndex) {
        super.update_Comp_Slider(sel_item, keyIndex);
        Center_Last_Contain.update_Comp_Slider(sel_item, keyIndex);
    }

    @Override
    public void update_Gate_Slider(ChannelItem sel_item, int keyIndex) {
        super.update_Gate_Slider(sel_item, keyIndex);
        Center_Last_Contain.update_Gate_Slider(sel_item, keyIndex);
    }

    @Override
    public void update_Gate_Btn(ChannelItem sel_item, int keyIndex) {
        super.update_Gate_Btn(sel_item, keyIndex);
        // Gate button changes can toggle gate state, so the strip's gate indicator is refreshed
        // before the detail view.
        singleBar.update_GateState(sel_item);
        Center_Last_Contain.update_Gate_Btn(sel_item, keyIndex);
    }

    @Override
    public void update_Comm_EffectTypes() {
        // Effect type lists are refreshed in the base, then in the current detail view.
        super.update_Comm_EffectTypes();
        Center_Last_Contain.update_Comm_EffectTypes();
    }
}
