/*
 * Hosts the bottom area of the home screen, showing either a main home container or a center sub
 * container, with a left top bar above it. The cur_main_contain field tracks which container is
 * showing. Most public update methods forward device state to that container, so a change reaches
 * only the visible view. Events from the children go up to one Home_Bottom_Content_Listener
 * delegate. layoutSubviews sizes the home container and the top bar, and writes shared sizes into
 * UILogic that the reset-confirm dialog later uses.
 */
package com.drameto.Home_Bottom_Content;

import android.content.Context;

import com.drameto.AppPro.App_Data_Center.Bottom_Basic_Contain;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Sub_Main_Contain;
import com.drameto.Home_Bottom_Content.HomeContent.Home_Contain_Main;
import com.drameto.Home_Bottom_Content.Home_Left_TopBar.Home_Left_TopBar;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

/**
 * Child order matters: on every swap the top bar is removed and re-added last, so it stays drawn
 * above the container beneath it.
 */
public class Home_Bottom_Content extends Basic_View {

    /**
     * Events passed up to the owner; every call from this class except homeSeekBarChange checks
     * that delegate is not null first.
     */
    public interface Home_Bottom_Content_Listener {
        void homeSeekBarChange(ChannelItem channelItem);

        void muteGroup();

        void backHome();

        void topUpdateToThin(int currentChannel);

        void scroPercent(float per);

        void routTypeChange();
    }

    private Home_Contain_Main home_contain_main;
    /**
     * Stays null until the first pushToSubCenter; sub_Main_Contain then builds it once, and later
     * pushes reuse it.
     */
    private Center_Sub_Main_Contain center_sub_main_contain;
    /**
     * Holds either home_contain_main or center_sub_main_contain; it starts as the home container
     * and is reassigned on each swap.
     */
    private Bottom_Basic_Contain cur_main_contain;
    private Home_Left_TopBar home_left_topBar;
    private Home_Bottom_Content_Listener delegate;
    /**
     * Lets the anonymous listeners below call addView, removeView and the dialog helpers on this
     * outer view.
     */
    private Home_Bottom_Content self = this;

    public void setDelegate(Home_Bottom_Content_Listener delegate) {
        this.delegate = delegate;
    }

    /**
     * Goes to the home container even while the sub container is the one shown.
     */
    public void setCenterScroTo(float position) {
        home_contain_main.setCenterScroTo(position);
    }

    public void reloadDisplay() {
        cur_main_contain.reloadDisplay();
    }

    /**
     * Targets the sub container directly rather than cur_main_contain.
     */
    public void changeToChannel(int channel) {
        center_sub_main_contain.changeToChannel(channel);
    }

    public void routTypeChange() {
        home_contain_main.routTypeChange();
    }

    public void selecteToBar(int channel) {
        home_contain_main.selecteToBar(channel);
    }

    /**
     * The home container is added before the top bar so the bar sits on top from the start.
     */
    public Home_Bottom_Content(Context context) {
        super(context);

        home_contain_main = new Home_Contain_Main(context);
        addView(home_contain_main);
        cur_main_contain = home_contain_main;

        home_left_topBar = new Home_Left_TopBar(context);
        addView(home_left_topBar);

        home_left_topBar.setHome_Left_TopBar_Listener(new Home_Left_TopBar.Home_Left_TopBar_Listener() {
            @Override
            public void backHome() {
                // Already on the home view: returning here skips the delegate call and the view
                // swap, so backHome is a no-op on the home screen.
                if (cur_main_contain == home_contain_main) return;
                if (delegate != null) delegate.backHome();
                // The top bar is taken out first so it can be added again after the home container
                // and keep its place on top.
                self.removeView(home_left_topBar);
                self.removeView(center_sub_main_contain);
                self.addView(home_contain_main);
                self.addView(home_left_topBar);
                cur_main_contain = home_contain_main;
                // The home container missed the updates forwarded while it was hidden, so its
                // display is reloaded after it is shown again.
                cur_main_contain.reloadDisplay();
            }

            @Override
            public void toDefault() {
                // The dialog size comes from tip_popW and tip_popH, which layoutSubviews sets, so
                // the sizes are only correct after a layout pass.
                Confirm_Operation operation = new Confirm_Operation(self.context);
                operation.setDetail(R.string.home_022);
                show_CusDialog(operation, UILogic.tip_popW, UILogic.tip_popH);
                operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {

                    @Override
                    public void confirm() {
                        // Resets whichever container is current at the moment the user confirms,
                        // then closes the dialog.
                        cur_main_contain.paramDefault();
                        dismiss_CusDialog();
                    }

                    @Override
                    public void cancel() {
                        dismiss_CusDialog();
                    }
                });
            }

            @Override
            public void muteGroup() {
                if (delegate != null) delegate.muteGroup();
            }

        });

        home_contain_main.setDelegate(new Home_Contain_Main.Home_Contain_Main_Listener() {

            @Override
            public void scroPercent(float per) {
                if (delegate != null) delegate.scroPercent(per);
            }

            @Override
            public void homeSeekBarChange(ChannelItem channelItem) {
                // Routed through home_SeekBar_Change so seek changes from both containers reach
                // the delegate along one path.
                home_SeekBar_Change(channelItem);
            }

            @Override
            public void pushToSubCenter(int currentChannel) {
                // Reuses the sub container if it already exists; the top bar is again added last
                // so it stays above.
                center_sub_main_contain = sub_Main_Contain();
                self.removeView(home_contain_main);
                self.removeView(home_left_topBar);
                self.addView(center_sub_main_contain);
                self.addView(home_left_topBar);
                // layoutSubviews never frames the sub container, so it is sized here to this
                // view's current width and height on every push.
                center_sub_main_contain.setFrame_2(0, 0, self.getWidth(), self.getHeight());
                // The sub view is filled for the chosen channel only after it has its frame.
                center_sub_main_contain.updateSubUI(currentChannel);
                cur_main_contain = center_sub_main_contain;
            }

            @Override
            public void routTypeChange() {
                if (delegate != null) delegate.routTypeChange();

            }

        });
    }

    /**
     * Creates the sub container on the first call and attaches its listener once; later calls
     * return the same instance.
     */
    Center_Sub_Main_Contain sub_Main_Contain() {
        if (center_sub_main_contain == null) {
            center_sub_main_contain = new Center_Sub_Main_Contain(context);
            center_sub_main_contain.setCenter_sub_main_listener(new Center_Sub_Main_Contain.Center_Sub_Main_Contain_Listener() {
                @Override
                public void homeSeekBarChange(ChannelItem channelItem) {
                    // Notifies the delegate, then refreshes the bar on the current container,
                    // which is the sub container while it is showing.
                    home_SeekBar_Change(channelItem);
                    updateHomeBar(channelItem);
                }

                @Override
                public void channelName_Change(ChannelItem channelItem) {
                    // The rename goes to cur_main_contain, which at this point is the sub
                    // container that raised it.
                    cur_main_contain.updateHomeBarName(channelItem);
                }

                @Override
                public void update_Homebar_mute(ChannelItem channelItem) {
                    update_HomeBar_Mute(channelItem);
                }

                @Override
                public void topUpdateToThin(int currentChannel) {
                    if (delegate != null) delegate.topUpdateToThin(currentChannel);
                }
            });
        }
        return center_sub_main_contain;
    }

    public void home_SeekBar_Change(ChannelItem channelItem) {
        // Unlike the listener calls above, this one does not check delegate for null first.
        delegate.homeSeekBarChange(channelItem);
    }

    /**
     * Applies to whichever container is current, as do the update methods below.
     */
    public void updateHomeBar(ChannelItem channelItem) {
        cur_main_contain.updateHomeBar(channelItem);
    }

    public void update_AllHomeBar_Mute() {
        cur_main_contain.update_AllHomeBar_Mute();
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Worked example: width 1005 and height 600 give left_top_barW 100 (integer division),
        // tip_popH 200 and tip_popW 400.
        UILogic.left_top_barW = width / 10;
        // The ratio is a float, so the product is cut to an int; for example 0.15 × 600 gives 90.
        UILogic.left_top_barH = (int) (UILogic.home_left_topH_Ratio * height);
        UILogic.tip_popH = height / 3;
        UILogic.tip_popW = UILogic.tip_popH * 2;

        // org_x, org_y, size_w and size_h are inherited frame fields used here as scratch values,
        // first for the full-size home container, then for the top bar.
        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = height;
        home_contain_main.setFrame_2(org_x, org_y, size_w, size_h);

        // In the mini version the top bar is still a child view but is never given a frame here.
        if (!DeviceItem.miniVersion) {
            size_w = UILogic.left_top_barW;
            size_h = UILogic.left_top_barH;
            home_left_topBar.setFrame_2(org_x, org_y, size_w, size_h);
        }

    }

    /**
     * Only the container now showing gets this update; the hidden one catches up through
     * reloadDisplay or updateSubUI when it is shown.
     */
    public void update_homeSeek(ChannelItem channelItem, RouterItem routerItem) {
        cur_main_contain.updateHomeSeekBar(channelItem, routerItem);
    }

    /**
     * Passes the channel's solo state to the current container.
     */
    public void update_homeSolo(ChannelItem channelItem) {
        cur_main_contain.updateHomeSolo(channelItem);
    }

    public void update_HomeBar_Mute(ChannelItem channelItem) {
        cur_main_contain.update_HomeBar_Mute(channelItem);
    }

    /**
     * keyIndex chooses which gate control to refresh; the Comp, Setup, Geq, RecBus, Peq, Usb and
     * dca methods below pass their key index the same way.
     */
    public void update_Gate_Slider(ChannelItem channelItem, int keyIndex) {
        cur_main_contain.update_Gate_Slider(channelItem, keyIndex);
    }

    public void update_Gate_Btn(ChannelItem channelItem, int keyIndex) {
        cur_main_contain.update_Gate_Btn(channelItem, keyIndex);
    }

    public void update_Comp_Slider(ChannelItem channelItem, int keyIndex) {
        cur_main_contain.update_Comp_Slider(channelItem, keyIndex);
    }

    public void update_Comp_Btn(ChannelItem channelItem, int keyIndex) {
        cur_main_contain.update_Comp_Btn(channelItem, keyIndex);
    }

    /**
     * Passes the channel to the current container with no key index.
     */
    public void update_Comp_CompElect(ChannelItem channelItem) {
        cur_main_contain.update_Comp_CompElect(channelItem);
    }

    public void update_Setup(ChannelItem channelItem, int keyIndex) {
        cur_main_contain.update_Setup(channelItem, keyIndex);
    }

    public void update_Geq_SeekBar(ChannelItem channelItem, int keyIndex) {
        cur_main_contain.update_Geq_SeekBar(channelItem, keyIndex);
    }

    public void update_Geq_Btn(ChannelItem channelItem, int keyIndex) {
        cur_main_contain.update_Geq_Btn(channelItem, keyIndex);
    }

    public void update_RecBus_Btn(ChannelItem channelItem, int keyIndex) {
        cur_main_contain.update_RecBus_Btn(channelItem, keyIndex);
    }

    /**
     * The recording state and time updates take only the channel.
     */
    public void update_RecState(ChannelItem channelItem) {
        cur_main_contain.update_RecState(channelItem);
    }

    public void update_RecTime(ChannelItem channelItem) {
        cur_main_contain.update_RecTime(channelItem);
    }

    public void update_EffectType(ChannelItem channelItem) {
        cur_main_contain.update_EffectType(channelItem);
    }

    public void update_Effect_Btn(ChannelItem channelItem) {
        cur_main_contain.update_Effect_Btn(channelItem);
    }

    /**
     * The slider value is passed through unchanged along with the key index.
     */
    public void update_Effect_Slider(ChannelItem channelItem, int keyIndex, float value) {
        cur_main_contain.update_Effect_Slider(channelItem, keyIndex, value);
    }

    public void update_EffectHlpf_Slider(ChannelItem channelItem, int keyIndex) {
        cur_main_contain.update_EffectHlpf_Slider(channelItem, keyIndex);
    }

    /**
     * handleType tells the current container which kind of PEQ handle changed for the curve
     * redraw.
     */
    public void update_Peq_Curve(ChannelItem channelItem, KSEnum.PeqHandleType handleType) {
        cur_main_contain.update_Peq_Curve(channelItem, handleType);
    }

    public void update_Peq_Btn(ChannelItem channelItem, int keyIndex) {
        cur_main_contain.update_Peq_Btn(channelItem, keyIndex);
    }

    /**
     * fromChannel is the channel number that was copied from, passed through unchanged.
     */
    public void update_Copy_Display(ChannelItem channelItem, int fromChannel) {
        cur_main_contain.update_Copy_Display(channelItem, fromChannel);
    }

    public void update_dcaCheck(ChannelItem channelItem, int keyIndex) {
        cur_main_contain.update_dcaCheck(channelItem, keyIndex);
    }

    public void update_dcaMute(ChannelItem channelItem) {
        cur_main_contain.update_dcaMute(channelItem);
    }

    /**
     * The play methods below forward the channel's playback data to the current container.
     */
    public void update_Play_allTime(ChannelItem channelItem) {
        cur_main_contain.update_Play_allTime(channelItem);
    }

    public void update_Play_CurrentTime(ChannelItem channelManager) {
        cur_main_contain.update_Play_CurrentTime(channelManager);
    }

    public void update_Play_exceptions(ChannelItem channelManager) {
        cur_main_contain.update_Play_exceptions(channelManager);
    }

    public void update_Play_musicList(ChannelItem channelManager) {
        cur_main_contain.update_Play_musicList(channelManager);
    }

    public void update_Usb_ControlBar(ChannelItem channelItem, int keyIndex) {
        cur_main_contain.update_Usb_ControlBar(channelItem, keyIndex);
    }

    public void update_Usb_Play(ChannelItem channelItem) {
        cur_main_contain.update_Usb_Play(channelItem);
    }

    public void update_Usb_Pause(ChannelItem channelItem) {
        cur_main_contain.update_Usb_Pause(channelItem);
    }

    public void update_doc_List(ChannelItem channelItem) {
        cur_main_contain.update_doc_List(channelItem);
    }

    public void update_homeElect(ChannelItem channelItem) {
        cur_main_contain.update_homeElect(channelItem);
    }

    /**
     * The preset methods take a channel type and numbers instead of a ChannelItem and pass them
     * through unchanged.
     */
    public void update_Preset_Receive_Mono_St(KSEnum.ChannelType channelType, int subType) {
        cur_main_contain.update_Preset_Receive_Mono_St(channelType, subType);
    }

    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType channelType, int channelNum) {
        cur_main_contain.update_Preset_Recall_Mono_St(channelType, channelNum);
    }

    public void update_Preset_More_Mono_St(KSEnum.ChannelType channelType, int subType) {
        cur_main_contain.update_Preset_More_Mono_St(channelType, subType);
    }

    public void update_Preset_Omit_Mono_St(KSEnum.ChannelType channelType, int subType) {
        cur_main_contain.update_Preset_Omit_Mono_St(channelType, subType);
    }

    public void update_Preset_Receive_Other(KSEnum.ChannelType channelType, int channelNum, int subType, int index) {
        cur_main_contain.update_Preset_Receive_Other(channelType, channelNum, subType, index);
    }

    public void update_Preset_Recall_Other(KSEnum.ChannelType channelType, int channelNum) {
        cur_main_contain.update_Preset_Recall_Other(channelType, channelNum);
    }

    /**
     * The string list is handed to the current container as is.
     */
    public void update_Preset_More_Other(KSEnum.ChannelType channelType, int channelNum, int subType, int index, ArrayList<String> data) {
        cur_main_contain.update_Preset_More_Other(channelType, channelNum, subType, index, data);
    }

    /**
     * Calls with no arguments only make the current container refresh its own state.
     */
    public void update_QuickScene_Setup() {
        cur_main_contain.update_QuickScene_Setup();
    }

    public void update_usb_Connected() {
        cur_main_contain.update_usb_Connected();
    }

    public void update_main_assign(ChannelItem channelItem) {
        cur_main_contain.update_main_assign(channelItem);
    }

    public void update_Comm_EffectTypes() {
        cur_main_contain.update_Comm_EffectTypes();
    }

    public void update_Pan(ChannelItem channelItem) {
        cur_main_contain.update_Pan(channelItem);
    }

    /**
     * Like the other update methods, a fader change reaches only the container that is now
     * showing.
     */
    public void update_Fader(ChannelItem channelItem) {
        cur_main_contain.update_Fader(channelItem);
    }

}
