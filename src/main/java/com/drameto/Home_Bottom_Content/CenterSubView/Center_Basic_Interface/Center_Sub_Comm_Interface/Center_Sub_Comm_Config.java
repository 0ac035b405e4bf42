/*
 * Drives the common setup panel of a mixer channel. It picks which controls and value ranges
 * appear for the current device and channel type, loads the stored channel settings into them, and
 * turns user actions into model updates and outgoing setup messages. The constructor registers the
 * object as its own base-class listener, so button and slider callbacks from
 * Center_Sub_Basic_Config arrive at the overrides here. Most handlers write channelItem, copy the
 * value to side_channelItem when ProHandle allows it, and post a message tagged with a config
 * number. The static save_Setup applies incoming values with those config numbers to a
 * ChannelItem, and update_Setup refreshes the view from the fields it writes.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.content.Context;
import android.util.Log;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSShareSend;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Rename_Channel_Pop;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Config;
import com.drameto.tq_22_mid.R;

public class Center_Sub_Comm_Config extends Center_Sub_Basic_Config implements Center_Sub_Basic_Config.Center_Sub_Basic_Config_Listener {

    /**
     * Passing this as the listener routes the base class's control events to the overrides below,
     * so the object handles its own callbacks.
     */
    public Center_Sub_Comm_Config(Context context) { super(context); setCenter_Config_Listener(this); }

    //补充显示
    @Override
    protected void showSubView() {
        // The base layout is built first. Each following switch then hides, retitles, re-ranges or
        // adds controls on top of it, and each block decides one control independently of the
        // others.
        super.showSubView();
        // Renaming is off for every channel on RS6015/RS6012 and for FX channels on TQ18/TQ22.
        // Other devices keep the rename button.
        switch (DeviceItem.deviceType){
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                rename_btn.hidden(true);
                break;

            case DeviceType_TQ18:
            case DeviceType_TQ22:
                switch (channelType){
                    case ChannelType_FX:
                        rename_btn.hidden(true);
                        break;
                }
                break;
        }

        // Linking is hidden on RS devices. Elsewhere it stays only for channel types not listed
        // here, such as Mono, AUX and MTRX.
        switch (DeviceItem.deviceType){
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                link_btn.hidden(true);
                break;
            default:
                switch (channelType){
                    case ChannelType_USB:
                    case ChannelType_FX:
                    case ChannelType_AES:
                    case ChannelType_AESOUT:
                    case ChannelType_Main:
                    case ChannelType_Monitor:
                        link_btn.hidden(true);
                        break;
                }
                break;
        }

        // Main assign is hidden on these five device types. On the others it is hidden only for
        // Main and Monitor channels.
        switch (DeviceItem.deviceType){
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            case DeviceType_MD18:
            case DeviceType_TF10:
            case DeviceType_TF12:
                assign_btn.hidden(true);
                break;
            default:
                switch (channelType){
                    case ChannelType_Main:
                    case ChannelType_Monitor:
                        assign_btn.hidden(true);
                        break;
                }
                break;
        }

        // Only Mono channels on these five devices get the howl-frequency button, and
        // center_Phantom.addHowl is raised alongside it.
        switch (DeviceItem.deviceType){
            case DeviceType_RS6015:
            case DeviceType_RS6012:
            case DeviceType_LJYZY_20:
            case DeviceType_TF10:
            case DeviceType_TF12:
                switch (channelType){
                    case ChannelType_Mono:
                        addView(howl_freq_Btn);
                        center_Phantom.addHowl = true;
                        break;
                }
                break;
        }

        // RS Mono channels additionally get the full howl-frequency bar.
        switch (DeviceItem.deviceType){
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                switch (channelType){
                    case ChannelType_Mono: addView(full_howl_freq_Bar); break;
                }
                break;
        }

        // On LJYZY_20, Mono channels are the only ones given the FX button.
        switch (DeviceItem.deviceType){
            case DeviceType_LJYZY_20:
                switch (channelType){
                    case ChannelType_Mono: addView(fx_Btn); break;
                }
                break;
        }

        // Phantom power is shown here only for Mono channels. On RS devices, reloadDisplay may
        // hide it again depending on channel number.
        switch (channelType){
            case ChannelType_Mono: break;
            default:
                center_Phantom.hidden(true);
                break;
        }

        // TF10/TF12 retitle the phase/delay button first. The channel-type switch below then
        // overrides that title for output types or hides the button for FX and USB.
        switch (DeviceItem.deviceType){
            case DeviceType_TF10: case DeviceType_TF12:
                phase_or_delay_Btn.setTitle(R.string.home_252, Basic_Button.ButtonState.ButtonState_Normal);
                break;
        }

        switch (channelType){
            case ChannelType_FX: case ChannelType_USB:
                phase_or_delay_Btn.hidden(true);
                break;
            case ChannelType_Main: case ChannelType_AESOUT: case ChannelType_AUX: case ChannelType_MTRX:
                phase_or_delay_Btn.setTitle(R.string.home_032, Basic_Button.ButtonState.ButtonState_Normal);
                break;
        }

        // The center slider means trim for USB, gain for AES and Mono, and delay for other types,
        // matching gain_or_delay_Change. Ranges differ per device: Mono gain is -5..58 on RS and
        // in the default branch, -10..53 on TQ and -10..52 on MD18. Delay channels get 1..500 with
        // 0.1 precision plus an extra center_delay view.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                switch (channelType) {
                    case ChannelType_FX: case ChannelType_USB:
                        full_center_Bar.hidden(true);
                        break;

                    case ChannelType_AES:
                        center_Bar.setRange(-33, 30);
                        break;

                    case ChannelType_Mono:
                        center_Bar.setRange(-5, 58);
                        break;

                    default:
                        addView(center_delay);
                        full_center_Bar.setTitle("");
                        center_Bar.setRange(1, 500);
                        center_Bar.setPrecision(0.1f);
                        break;
                }
                break;
            // TQ18/TQ22 have no default branch, so channel types not listed (such as AES) keep the
            // base slider setup unchanged.
            case DeviceType_TQ18: case DeviceType_TQ22:
                switch (channelType) {
                    case ChannelType_FX:
                        full_center_Bar.hidden(true);
                        break;
                    case ChannelType_USB:
                        full_center_Bar.setTitle(R.string.home_084);
                        center_Bar.setRange(-30, 0);
                        center_Bar.precision = 0.1f;
                        break;
                    case ChannelType_Main:
                    case ChannelType_AESOUT:
                    case ChannelType_AUX:
                    case ChannelType_MTRX:
                        addView(center_delay);
                        full_center_Bar.setTitle("");
                        center_Bar.setRange(1, 500);
                        center_Bar.setPrecision(0.1f);
                        break;
                    case ChannelType_Mono:
                        center_Bar.setRange(-10, 53);
                        break;
                }
                break;
            // MD18 explicitly shows the slider for FX, unlike the other devices. For AES,
            // reloadDisplay later hides it on odd channel numbers.
            case DeviceType_MD18:
                switch (channelType) {
                    case ChannelType_FX:
                        full_center_Bar.hidden(false);
                        break;
                    case ChannelType_USB:
                        center_Bar.setRange(-30, 10);
                        center_Bar.setPrecision(1);
                        break;
                    case ChannelType_AES:
                        center_Bar.setRange(1, 15);
                        break;
                    case ChannelType_Mono:
                        pan_Content.pan_bar.setPrecision(0.1f);
                        center_Bar.setRange(-10, 52);
                        full_center_Bar.setTitle(R.string.home_251);
                        break;
                    default:
                        addView(center_delay);
                        full_center_Bar.setTitle("");
                        center_Bar.setRange(1, 500);
                        center_Bar.setPrecision(0.1f);
                        break;
                }
                break;

            // TF10/TF12 hide the slider for AES and Mono. With no default branch here, FX keeps
            // the base setup.
            case DeviceType_TF10: case DeviceType_TF12:
                switch (channelType) {
                    case ChannelType_USB:
                        center_Bar.setRange(-30, 0);
                        center_Bar.precision = 1;
                        break;
                    case ChannelType_AES:
                    case ChannelType_Mono:
                        full_center_Bar.hidden(true);
                        break;
                    case ChannelType_Main:
                    case ChannelType_AESOUT:
                    case ChannelType_AUX:
                    case ChannelType_MTRX:
                        addView(center_delay);
                        full_center_Bar.setTitle("");
                        center_Bar.setRange(1, 500);
                        center_Bar.setPrecision(0.1f);
                        break;
                }
                break;

            default:
                switch (channelType) {
                    case ChannelType_FX: case ChannelType_USB:
                        full_center_Bar.hidden(true);
                        break;

                    case ChannelType_AES:
                        center_Bar.setRange(-5, 30);
                        break;

                    case ChannelType_Mono:
                        center_Bar.setRange(-5, 58);
                        break;

                    default:
                        addView(center_delay);
                        full_center_Bar.setTitle("");
                        center_Bar.setRange(1, 500);
                        center_Bar.setPrecision(0.1f);
                        break;
                }
                break;
        }

        // The High-Z switch is added only for RS Mono channels, and reloadDisplay decides whether
        // it or phantom is visible.
        switch (DeviceItem.deviceType){
            case DeviceType_RS6015: case DeviceType_RS6012:
                switch (channelType){
                    case ChannelType_Mono: addView(high_zBar); break;
                }
                break;
        }

        // Pan is shown only for Mono channels. On RS devices, reloadDisplay recomputes this from
        // the current router.
        switch (channelType){
            case ChannelType_Mono: pan_Content.hidden(false); break;
            default: pan_Content.hidden(true); break;
        }
    }

    @Override
    public void reloadDisplay() {
        // high_zBar starts hidden on every reload, so only the RS Mono branch below can reveal it.
        high_zBar.hidden(true);
        switch (DeviceItem.deviceType){
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                // RS devices show the fixed name and do not consult the user-renamed strings.
                setChannelName(channelItem.fixName);

                if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Mono){
                    // On RS Mono channels, numbers 0 and 1 show the High-Z switch instead of
                    // phantom. For example, channel 2 shows phantom and hides High-Z.
                    if (channelItem.channelNum < 2){
                        center_Phantom.hidden(true);
                        high_zBar.hidden(false);
                    }
                    else {
                        center_Phantom.hidden(false);
                        high_zBar.hidden(true);
                    }
                }

                // On RS devices, pan is visible only while the current router is AES out and only
                // for the listed channel types. Any other router hides it.
                if (ProHandle.curRouterItem.routerType == KSEnum.KSRoutType.RoutType_AesOut){
                    switch (channelType){
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_AESOUT:
                        case ChannelType_Mono:
                        case ChannelType_BLE:
                            pan_Content.hidden(false);
                            break;
                        default:
                            pan_Content.hidden(true);
                            break;
                    }
                }
                else {
                    pan_Content.hidden(true);
                }

                // howl_freq and high_z are loaded into the controls only on RS devices.
                setHowl_freq(channelItem.howl_freq);
                high_zBar.setOnState(channelItem.high_z);
                break;
                
            default:
                // A non-empty user-set name wins over the default. MD18 always reads the
                // Chinese-slot strings regardless of ProHandle.inChinese, which matches save_Setup
                // storing MD18 names in both slots.
                switch (DeviceItem.deviceType){
                    case DeviceType_MD18:
                        if (!channelItem.cn_channelName_str.equals("")){
                            setChannelName(channelItem.cn_channelName_str);
                        }
                        else {
                            setChannelName(channelItem.cn_channelName);
                        }
                        break;
                    default:
                        if (ProHandle.inChinese){
                            if (!channelItem.cn_channelName_str.equals("")){
                                setChannelName(channelItem.cn_channelName_str);
                            }
                            else {
                                setChannelName(channelItem.cn_channelName);
                            }
                        }
                        else {
                            if (!channelItem.en_channelName_str.equals("")){
                                setChannelName(channelItem.en_channelName_str);
                            }
                            else {
                                setChannelName(channelItem.en_channelName);
                            }
                        }
                        break;
                }

                break;
        }

        // These setters run for every device after the name. update_Pan itself does nothing when
        // canUpdate rejects the item.
        setLink(channelItem.config_link);
        setAssign(channelItem.mainAssign);
        setPhantom(channelItem.config_phantomOn);
        update_Pan(channelItem);
        // This uses the same three-way split as the slider: USB loads trim, AES and Mono load
        // phase and gain, and others load the delay switch and delay time.
        switch (channelItem.channelType){
            case ChannelType_USB:
                setCurTrim(channelItem.config_trim);
                break;

            case ChannelType_AES: case ChannelType_Mono:
                setPhase(channelItem.config_phaseOn);
                setGain(channelItem.config_gain);
                break;

            default:
                setDelayOn(channelItem.config_delayOn);
                setDelay(channelItem.config_delay);
                break;
        }

        switch (channelType){
            case ChannelType_AES:
                switch (DeviceItem.deviceType){
                    case DeviceType_MD18:
                        // On MD18 AES channels the slider is shown only for even channel numbers:
                        // channel 3 hides it, channel 4 shows it.
                        if (channelItem.channelNum % 2 != 0){
                            full_center_Bar.hidden(true);
                        }
                        else {
                            full_center_Bar.hidden(false);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void reName() {
        //用户重命名通道
        final Rename_Channel_Pop pop = new Rename_Channel_Pop(context);
        // The dialog is prefilled with the user name in the current language, falling back to the
        // default name when none is set.
        if (ProHandle.inChinese){
            if (channelItem.cn_channelName_str.length() > 0){
                pop.setPre_name(channelItem.cn_channelName_str);
            }
            else {
                pop.setPre_name(channelItem.cn_channelName);
            }
        }
        else {
            if (channelItem.en_channelName_str.length() > 0){
                pop.setPre_name(channelItem.en_channelName_str);
            }
            else {
                pop.setPre_name(channelItem.en_channelName);
            }
        }
        // Integer arithmetic sizes the dialog. With height 100, the first argument is 100/2*3/2 =
        // 75 and the second is 50.
        show_TF_CusDialog(pop, height / 2 * 3 / 2, height / 2);
        pop.setDelegate(new Rename_Channel_Pop.Rename_Channel_Pop_Listener() {
            @Override
            public void rename_Channel(String channelName) {//完成名称修改
                // Names are cut to 8 characters before anything else, so "ABCDEFGHIJ" becomes
                // "ABCDEFGH".
                if (channelName.length() > 8){
                    channelName = channelName.substring(0, 8);
                }

                // The dialog closes even for an empty name, which then leaves the model, the label
                // and the device unchanged.
                dismiss_CusDialog();
                if (channelName.equals("")){
                    return;
                }

                // The message's data type doubles as a language flag: Float marks a Chinese name
                // and Int an English one. save_Setup reads it back the same way to choose the
                // slot.
                KSEnum.DataType curDataType;
                if (ProHandle.inChinese){
                    channelItem.cn_channelName_str = channelName;
                    curDataType = KSEnum.DataType.DataType_Float;
                }
                else {
                    channelItem.en_channelName_str = channelName;
                    curDataType = KSEnum.DataType.DataType_Int;
                }

                // TQ devices copy the new name to the paired side channel. Main channels do the
                // same on every device, using the same side item.
                ChannelItem curSide = ProHandle.getSide_ChannelItem(channelItem);
                switch (DeviceItem.deviceType){
                    case DeviceType_TQ18: case DeviceType_TQ22:
                        if (ProHandle.inChinese){
                            curSide.cn_channelName_str = channelItem.cn_channelName_str;
                        }
                        else {
                            curSide.en_channelName_str = channelItem.en_channelName_str;
                        }
                        break;
                }

                switch (channelItem.channelType){
                    case ChannelType_Main:
                        if (ProHandle.inChinese){
                            curSide.cn_channelName_str = channelName;
                        }
                        else {
                            curSide.en_channelName_str = channelName;
                        }
                        break;
                }

                // The label, the delegate and the outgoing message are updated in that order, with
                // config number 0 carrying the name string.
                setChannelName(channelName);
                if (sub_Delegate != null){
                    sub_Delegate.sub_ChannelName_Change(channelItem);
                }
                KSSendData.postCom(KSEnum.PacketType.Packet_Setup, channelItem.signalType, channelItem.channelNum, 0, curDataType, channelName);
            }
        });
    }

    @Override
    public void link_Touch(Boolean link) {
        //是否联动
        channelItem.config_link = link;
        // Unlike the other handlers, the side channel's link flag is set without a canSaveSide
        // check, and doConfigLink then receives both items.
        side_channelItem.config_link = link;

        ProHandle.doConfigLink(channelItem, side_channelItem);
        if (sub_Delegate != null){
            // The delegate is given the side item rather than this channel. The display is then
            // rebuilt before the state goes out as config 1 (1 on, 0 off).
            sub_Delegate.sub_LinkState_Change(side_channelItem);
        }
        reloadDisplay();

        int curValue = link ? 1 : 0;
        KSSendData.postCom(KSEnum.PacketType.Packet_Setup, channelItem.signalType, channelItem.channelNum, 1, KSEnum.DataType.DataType_Float, curValue);
    }

    @Override
    public void high_z_Block(Boolean high_z) {
        channelItem.high_z = high_z;
        // The side copy happens only when ProHandle.canSaveSide allows it. Config 7 carries High-Z
        // as 1 or 0.
        if (ProHandle.canSaveSide(channelItem)){
            side_channelItem.high_z = high_z;
        }

        int curValue = high_z ? 1 : 0;
        KSSendData.postCom(KSEnum.PacketType.Packet_Setup, channelItem.signalType, channelItem.channelNum, 7, KSEnum.DataType.DataType_Float, curValue);
    }

    @Override
    public void fx_state_Block(Boolean fx_state) {

    }

    @Override
    public void howl_freq_Block(float value) {
        // The frequency is mirrored under the same canSaveSide rule and sent unscaled as a float
        // under config 6.
        channelItem.howl_freq = value;
        if (ProHandle.canSaveSide(channelItem)){
            side_channelItem.howl_freq = value;
        }
        KSSendData.postCom(KSEnum.PacketType.Packet_Setup, channelItem.signalType, channelItem.channelNum, 6, KSEnum.DataType.DataType_Float, value);
    }

    @Override
    public void howl_state_Block(Boolean howl_state) {
        channelItem.howl_state = howl_state;
        if (ProHandle.canSaveSide(channelItem)){
            side_channelItem.howl_state = howl_state;
        }

        // TF devices send the howl switch under config 6 and all others under config 5. save_Setup
        // and update_Setup read 6 as howl state only on TF, and 5 as howl state only on RS
        // devices.
        int curValue = howl_state ? 1 : 0;
        switch (DeviceItem.deviceType){
            case DeviceType_TF10: case DeviceType_TF12:
                KSSendData.postCom(KSEnum.PacketType.Packet_Setup, channelItem.signalType, channelItem.channelNum, 6, KSEnum.DataType.DataType_Int, curValue);
                break;
            default:
                KSSendData.postCom(KSEnum.PacketType.Packet_Setup, channelItem.signalType, channelItem.channelNum, 5, KSEnum.DataType.DataType_Int, curValue);
                break;
        }
    }

    @Override
    public void phantom_Touch(Boolean phantom) {
        //是否开启48v
        channelItem.config_phantomOn = phantom;
        // The delegate hears the change before the side copy is made. Phantom goes out as config 4
        // with 1 or 0.
        if (sub_Delegate != null){
            sub_Delegate.sub_Phantom48_Change(channelItem);
        }

        if (ProHandle.canSaveSide(channelItem)){
            side_channelItem.config_phantomOn = phantom;
        }

        int curValue = phantom ? 1 : 0;
        KSSendData.postCom(KSEnum.PacketType.Packet_Setup, channelItem.signalType, channelItem.channelNum, 4, KSEnum.DataType.DataType_Float, curValue);
    }

    @Override
    public void phase_or_delay_Touch(Boolean Touch) {
        //相位反转并包括延时开关
        switch (channelItem.channelType){
            case ChannelType_AES: case ChannelType_Mono:
                channelItem.config_phaseOn = Touch;
                break;
            default:
                channelItem.config_delayOn = Touch;
                break;
        }

        if (ProHandle.canSaveSide(channelItem)){
            switch (channelItem.channelType){
                case ChannelType_AES: case ChannelType_Mono:
                    side_channelItem.config_phaseOn = Touch;
                    break;
                default:
                    side_channelItem.config_delayOn = Touch;
                    break;
            }
        }

        // Polarity encoding depends on the device: RS sends 1 for on and -1 for off, TF and TQ
        // send -1 for on and 1 for off, and others send 1 or 0. On receipt, save_Setup treats -1
        // as phase on outside RS, so a TQ22 phase-on goes out as -1 and reads back as on.
        int curValue = Touch ? 1 : 0;
        switch (DeviceItem.deviceType){
            case DeviceType_RS6012: case DeviceType_RS6015:
                if (Touch){
                    curValue = 1;
                }else {
                    curValue = -1;
                }
                break;
            case DeviceType_TF10: case DeviceType_TF12: case DeviceType_TQ18: case DeviceType_TQ22:
                if (Touch){
                    curValue = -1;
                }else {
                    curValue = 1;
                }
                break;
            default:
                break;
        }
        KSSendData.postCom(KSEnum.PacketType.Packet_Setup, channelItem.signalType, channelItem.channelNum, 2, KSEnum.DataType.DataType_Float, curValue);
    }

    @Override
    public void gain_or_delay_Change(float value) {//设置不同通道的trim,gain或delay
        // The same slider value is trim, gain or delay depending on channel type, and the widget
        // is updated before the model field.
        switch (channelItem.channelType){
            case ChannelType_USB:
                setCurTrim(value);
                channelItem.config_trim = value;
                break;

            case ChannelType_AES: case ChannelType_Mono:
                setGain(value);
                channelItem.config_gain = value;
                break;

            default:
                setDelay(value);
                channelItem.config_delay = value;
                break;
        }

        if (ProHandle.canSaveSide(channelItem)){
            switch (channelItem.channelType){
                case ChannelType_USB:
                    side_channelItem.config_trim = value;
                    break;
                case ChannelType_AES: case ChannelType_Mono:
                    side_channelItem.config_gain = value;
                    break;
                default:
                    side_channelItem.config_delay = value;
                    break;
            }
        }

        // Only the transmitted number goes through KSTool.scale_one. The stored fields keep the
        // unscaled slider value, and the message uses config 3.
        float newValue = KSTool.scale_one(value);
        KSSendData.postCom(KSEnum.PacketType.Packet_Setup, channelItem.signalType, channelItem.channelNum, 3, KSEnum.DataType.DataType_Float, newValue);
    }


    @Override
    public void pan_Change(float pan) {
        //声相
        setPan(pan);
        // No field is written and no setup message is posted in this method. channelItem and the
        // value are handed to KSShareSend.pan_Change instead.
        KSShareSend.pan_Change(channelItem, pan);
        if (sub_Delegate != null){
            sub_Delegate.sub_Pan_Change(channelItem);
        }
    }

    @Override
    public void mainAssign(Boolean main) {
        //主控分配
        channelItem.mainAssign = main;
        if (ProHandle.canSaveSide(channelItem)){
            side_channelItem.mainAssign = main;
        }

        // Assignment uses its own message type, Packet_Btn_Assign, carrying an int 1 or 0 with
        // config number 0.
        int curValue = main ? 1 : 0;
        KSSendData.postCom(KSEnum.PacketType.Packet_Btn_Assign, channelItem.signalType, channelItem.channelNum, 0, KSEnum.DataType.DataType_Int, curValue);
    }

    /**
     * Applies a received setup value to a channel model without touching any view. configNum
     * selects the field: 0 name, 1 link, 4 phantom, 5 and 6 vary by device, 7 High-Z, and anything
     * else is the phase/delay switch (2) or the slider value. numString is parsed per case, so a
     * non-numeric string throws NumberFormatException.
     */
    public static void save_Setup(ChannelItem saveItem, int configNum, String numString, KSEnum.DataType curDataType){
        boolean curValue;
        float floatValue;

        if (configNum == 0){//通道名称
            switch (DeviceItem.deviceType){
                case DeviceType_MD18:
                    // MD18 skips names for Main channels and otherwise fills both language slots.
                    // Elsewhere, a Float data type selects the Chinese slot, matching what reName
                    // sends.
                    if (saveItem.channelType != KSEnum.ChannelType.ChannelType_Main){
                        saveItem.cn_channelName_str = numString;
                        saveItem.en_channelName_str = numString;
                    }
                    break;
                default:
                    curValue = (curDataType == KSEnum.DataType.DataType_Float);
                    if (curValue){
                        saveItem.cn_channelName_str = numString;
                    }else {
                        saveItem.en_channelName_str = numString;
                    }
                    break;
            }

        }
        else if (configNum == 1){//是否联动
            // Link is parsed as an integer, so a string such as "1.0" throws instead of matching.
            // The side item is always updated and passed to doConfigLink, with no canSaveSide
            // check.
            curValue = (Integer.valueOf(numString) == 1);
            saveItem.config_link = curValue;

            ChannelItem curSideItem = ProHandle.getSide_ChannelItem(saveItem);
            curSideItem.config_link = curValue;
            ProHandle.doConfigLink(saveItem, curSideItem);
        }
        else if (configNum == 4){//是否幻象电源
            curValue = (Float.valueOf(numString) == 1);
            saveItem.config_phantomOn = curValue;

            if (ProHandle.canSaveSide(saveItem)){
                ChannelItem curSideItem = ProHandle.getSide_ChannelItem(saveItem);
                curSideItem.config_phantomOn = curValue;
            }
        }
        else if (configNum == 5){
            // Config 5 is howl state on RS devices and pan elsewhere. The side channel receives
            // the negated pan, so 0.3 here becomes -0.3 there.
            switch (DeviceItem.deviceType){
                case DeviceType_RS6012: case DeviceType_RS6015:
                    curValue = (Float.valueOf(numString) == 1);
                    saveItem.howl_state = curValue;

                    if (ProHandle.canSaveSide(saveItem)) {
                        ChannelItem curSideItem = ProHandle.getSide_ChannelItem(saveItem);
                        curSideItem.howl_state = saveItem.howl_state;
                    }
                    break;
                default:
                    floatValue = Float.valueOf(numString);
                    saveItem.config_currentPan = floatValue;

                    if (ProHandle.canSaveSide(saveItem)){
                        ChannelItem curSideItem = ProHandle.getSide_ChannelItem(saveItem);
                        curSideItem.config_currentPan = -saveItem.config_currentPan;
                    }
                    break;
            }
        }
        else if (configNum == 6){
            // Config 6 is howl state on TF devices and howl frequency everywhere else, each
            // mirrored to the side channel when allowed.
            switch (DeviceItem.deviceType){
                case DeviceType_TF10: case DeviceType_TF12:
                    curValue = (Float.valueOf(numString) == 1);
                    saveItem.howl_state = curValue;

                    if (ProHandle.canSaveSide(saveItem)){
                        ChannelItem curSideItem = ProHandle.getSide_ChannelItem(saveItem);
                        curSideItem.howl_state = saveItem.howl_state;
                    }
                    break;
                default:
                    floatValue = Float.valueOf(numString);
                    saveItem.howl_freq = floatValue;
                    if (ProHandle.canSaveSide(saveItem)){
                        ChannelItem curSideItem = ProHandle.getSide_ChannelItem(saveItem);
                        curSideItem.howl_freq = saveItem.howl_freq;
                    }
                    break;
            }

        }
        else if (configNum == 7){
            curValue = (Float.valueOf(numString) == 1);
            saveItem.high_z = curValue;

            if (ProHandle.canSaveSide(saveItem)){
                ChannelItem curSideItem = ProHandle.getSide_ChannelItem(saveItem);
                curSideItem.high_z = saveItem.high_z;
            }
        }
        else {
            // RS devices choose by input/output role rather than channel type. Inputs take phase
            // (2, on when the value is 1) or gain; outputs take the delay switch (2) or delay
            // time. Any other configNum reaching here is stored as the value.
            switch (DeviceItem.deviceType){
                case DeviceType_RS6015: case DeviceType_RS6012:
                    if (saveItem.ch_io_type == KSEnum.Ch_IO_Type.Input_Channel) {
                        if (configNum == 2) {
                            curValue = (Float.valueOf(numString) == 1);
                            saveItem.config_phaseOn = curValue;
                        } else {
                            floatValue = Float.valueOf(numString);
                            saveItem.config_gain = floatValue;
                        }
                    } else {
                        if (configNum == 2) {
                            curValue = (Float.valueOf(numString) == 1);
                            saveItem.config_delayOn = curValue;
                        } else {
                            floatValue = Float.valueOf(numString);
                            saveItem.config_delay = floatValue;
                        }
                    }
                    break;
                default:
                    // Elsewhere the split follows channel type, as in gain_or_delay_Change. None
                    // of these fields are copied to the side channel.
                    switch (saveItem.channelType){
                        case ChannelType_USB:
                            if (configNum == 2) {

                            }
                            else {
                                floatValue = Float.valueOf(numString);
                                saveItem.config_trim = floatValue;
                            }
                            break;

                        case ChannelType_AES: case ChannelType_Mono:
                            if (configNum == 2) {
                                curValue = (Float.valueOf(numString) == -1);
                                saveItem.config_phaseOn = curValue;
                            }
                            else {
                                floatValue = Float.valueOf(numString);
                                saveItem.config_gain = floatValue;
                            }
                            break;

                        default:
                            if (configNum == 2) {
                                curValue = (Float.valueOf(numString) != 1);
                                saveItem.config_delayOn = curValue;
                            }
                            else {
                                floatValue = Float.valueOf(numString);
                                saveItem.config_delay = floatValue;
                            }
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void update_Setup(ChannelItem item, int configNum) {
        // Config 1 bypasses canUpdate. Its branch calls reloadDisplay, which reads this view's own
        // channelItem rather than item.
        if (canUpdate(item) || configNum == 1){
            // The name updates only when a non-empty user string exists for the current language;
            // otherwise the label keeps what it shows.
            if (configNum == 0){//通道名称需要修改
                if (ProHandle.inChinese){
                    if (!item.cn_channelName_str.equals("")){
                        setChannelName(item.cn_channelName_str);
                    }
                }
                else {
                    if (!item.en_channelName_str.equals("")){
                        setChannelName(item.en_channelName_str);
                    }
                }
            }
            else if (configNum == 1){//联动开启和关闭
                reloadDisplay();
            }
            else if (configNum == 4){//phantom48开启和关闭
                setPhantom(item.config_phantomOn);
            }
            else if (configNum == 5){//声相调节
                // These follow save_Setup's device-specific meaning of configs 5 and 6, so the
                // same number drives a howl button on one device and a pan or frequency control on
                // another.
                switch (DeviceItem.deviceType){
                    case DeviceType_RS6015: case DeviceType_RS6012:
                        howl_freq_Btn.setSelecteMe(item.howl_state);
                        break;
                    default:
                        setPan(item.config_currentPan);
                        break;
                }
            }
            else if (configNum == 6){//频段调节
                switch (DeviceItem.deviceType){
                    case DeviceType_TF10: case DeviceType_TF12:
                        howl_freq_Btn.setSelecteMe(item.howl_state);
                        break;
                    default:
                        setHowl_freq(item.howl_freq);
                        break;
                }
            }
            else if (configNum == 7){
                high_zBar.setOnState(item.high_z);
            }
            else {
                // Config 2 sets the switch and any other number sets the slider, split by channel
                // type as in reloadDisplay.
                switch (item.channelType){
                    case ChannelType_USB:
                        if (configNum == 2) {

                        }
                        else {
                            setCurTrim(item.config_trim);
                        }
                        break;

                    case ChannelType_AES: case ChannelType_Mono:
                        if (configNum == 2) {
                            setPhase(item.config_phaseOn);
                        }
                        else {
                            setGain(item.config_gain);
                        }
                        break;

                    default:
                        if (configNum == 2) {
                            setDelayOn(item.config_delayOn);
                        }
                        else {
                            setDelay(item.config_delay);
                        }
                        break;
                }
            }
        }

    }

    protected void resetPara(ChannelItem item){//重置通道参数
        // The whole reset of the given item is delegated to ProHandle.config_Init.
        ProHandle.config_Init(item);
    }


    @Override
    public void paramDefault() {
        //参数复位
        Log.e("paramDefault", " ==== ");
        // The reset targets whichever slider was touched last, and defaults go through the normal
        // change handlers so they take the same path as a user edit. If lastSeekBar is neither
        // slider, nothing is reset.
        if (lastSeekBar == center_Bar){
            switch (channelType){
                case ChannelType_USB:
                    gain_or_delay_Change(ProParm.usb_config_trim);
                    break;
                case ChannelType_AES: case ChannelType_Mono:
                    gain_or_delay_Change(ProParm.config_gain);
                    break;
                default:
                    gain_or_delay_Change(ProParm.config_delay);
                    break;
            }
        } else if (lastSeekBar == pan_Content.pan_bar){
            pan_Change(ProParm.config_pan);
        }
    }

    @Override
    public void update_main_assign(ChannelItem item) {
        //更新主控分配的情况
        if (canUpdate(item)){
            // The assign button is refreshed only for items that canUpdate accepts for this view.
            setAssign(item.mainAssign);
        }
    }

    @Override
    public void update_Pan(ChannelItem item) {
        //更新声相情况
        if (canUpdate(item)){
            // On RS devices, pan is read from a per-router array indexed by the current router
            // number, and only while the pan control is visible and the router is AES out. Other
            // devices use the single config_currentPan.
            switch (DeviceItem.deviceType){
                case DeviceType_RS6015:
                case DeviceType_RS6012:
                    if (!pan_Content.hidden){
                        RouterItem curItem = ProHandle.curRouterItem;
                        switch (curItem.routerType){
                            case RoutType_AesOut:
                                setPan(item.routType_AesOut_Pan_Array[curItem.routerNum]);
                                break;
                        }
                    }
                    break;

                default:
                    setPan(item.config_currentPan);
                    break;
            }
        }
    }

}
