/*
 * Drives a compressor settings panel and keeps it in step with the device in both directions.
 * showSubView hides or configures bars and curve axis labels according to device type, I/O type
 * and channel type, and reloadDisplay copies the ChannelItem comp fields into the controls. Each
 * user change writes the model, mirrors it to the side channel when canSaveSide allows, and posts
 * a packet: sliders use Packet_Slider_Comp with sub-index 0 thresh, 1 ratio, 2 attack, 3 decay and
 * 4 hold/out gain, and buttons use Packet_Btn_Comp with 0 bypass, 1 reset and 2 mode. Device
 * replies go through the static save_Comp_Slider and sava_Comp_Btn, which use the same indices,
 * and the update_* callbacks then redraw the controls when canUpdate or canUpdateBar allow it.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.Comp.Basic_Curve_Comp;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Comp;
import com.drameto.tq_22_mid.R;

public class Center_Sub_Comm_Comp extends Center_Sub_Basic_Comp implements Center_Sub_Basic_Comp.Center_Sub_Basic_Comp_Listener {
    public Center_Sub_Comm_Comp(Context context) {
        super(context);
        // Registers the panel as its own listener, so the slider and button callbacks of the base
        // class arrive at the overrides below.
        this.setCenter_comp_Listener(this);
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        // Only the listed device types change the base layout; any other device type keeps it as
        // it is.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                soft_Hard_Bar.hidden(true);
                full_outGain_bar.hidden(true);
                // On these devices the ratio bar spans -21 to -1.
                ratio_bar.setRatioRange(-21.0f, -1.0f);

                switch (ch_io_type) {
                    case Output_Channel: {
                        // Output channels get a -60..0 scale: seven labels 10 apart, with the Y
                        // labels in reverse order, matching the threshold range set below.
                        String[] text_x = new String[]{"-60", "-50", "-40", "-30", "-20", "-10", "0"};
                        String[] text_y = new String[]{"0", "-10", "-20", "-30", "-40", "-50", "-60"};
                        curve_Comp.setText_X(text_x);
                        curve_Comp.setText_Y(text_y);

                        threshold_bar.setRange(-60, 0);
                    }
                    break;
                    case Input_Channel:
                    default: {
                        // Input channels, and any other I/O type, get a -80..0 scale with nine
                        // labels.
                        String[] text_x = new String[]{"-80", "-70", "-60", "-50", "-40", "-30", "-20", "-10", "0"};
                        String[] text_y = new String[]{"0", "-10", "-20", "-30", "-40", "-50", "-60", "-70", "-80"};
                        curve_Comp.setText_X(text_x);
                        curve_Comp.setText_Y(text_y);
                        threshold_bar.setRange(-80, 0);
                    }
                    break;
                }
                break;
            case DeviceType_TF10:
            case DeviceType_TF12:
                soft_Hard_Bar.hidden(true);
                full_outGain_bar.hidden(true);
                // TF10/TF12 also hide the GR bar, unlike RS6012/6015.
                gr_bar.hidden(true);
                break;
        }

        // The second argument of show_GR_Bar is true only for AES channels on devices other than
        // RS6012/RS6015; every other combination passes (true, false).
        switch (channelType) {
            case ChannelType_AES: {
                switch (DeviceItem.deviceType) {
                    case DeviceType_RS6012:
                    case DeviceType_RS6015: {
                        gr_bar.show_GR_Bar(true, false);
                    }
                    break;
                    default:
                        gr_bar.show_GR_Bar(true, true);
                }
            }
            break;
            default:
                gr_bar.show_GR_Bar(true, false);
                break;
        }
    }

    @Override
    public void reloadDisplay() {
        //Compressor_Bar
        setThresh(channelItem.comp_thresh);
        setRatio(channelItem.comp_ratio);
        setAttack(channelItem.comp_attack);
        // The out-gain control is backed by comp_hold and the release control by comp_decay; the
        // send and save methods below use the same pairing.
        setOutGain(channelItem.comp_hold);
        setRelease(channelItem.comp_decay);

        setCompByPass(channelItem.compByPass);
        setCompMode(channelItem.compMode);
    }

    /*--------------------------------property start--------------------------------*/
    //重置参数
    protected static void resetPara(ChannelItem item) {
        // Used both by the local reset confirmation and by device reply button index 1, so both
        // paths reset to the same values.
        ProHandle.comp_Init(item);
    }

    /*--------------------------------property end--------------------------------*/
    //sendData
    @Override
    public void threshChange(float new_v) {
        // Threshold is sent at sub-index 0, after KSTool.scale_one converts the control value into
        // the form the device expects.
        channelItem.comp_thresh = new_v;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.comp_thresh = new_v;
        }

        float f = KSTool.scale_one(new_v);
        KSSendData.postCom(KSEnum.PacketType.Packet_Slider_Comp,
                channelItem.signalType,
                channelItem.channelNum,
                0,
                KSEnum.DataType.DataType_Float,
                f);
    }

    @Override
    public void ratioChange(float new_v) {
        channelItem.comp_ratio = new_v;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.comp_ratio = new_v;
        }
        float f = KSTool.scale_one(new_v);
        // Ratio is sent at sub-index 1.
        KSSendData.postCom(KSEnum.PacketType.Packet_Slider_Comp,
                channelItem.signalType,
                channelItem.channelNum,
                1,
                KSEnum.DataType.DataType_Float,
                f);
    }

    @Override
    public void attackChange(float new_v) {
        channelItem.comp_attack = new_v;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.comp_attack = new_v;
        }

        float f = KSTool.scale_one(new_v);
        // Attack is sent at sub-index 2.
        KSSendData.postCom(KSEnum.PacketType.Packet_Slider_Comp,
                channelItem.signalType,
                channelItem.channelNum,
                2,
                KSEnum.DataType.DataType_Float,
                f);
    }

    @Override
    public void outGainChange(float new_v) {
        channelItem.comp_hold = new_v;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.comp_hold = new_v;
        }

        // Out gain (comp_hold) is sent at sub-index 4, not 3; decay takes 3, matching the cases in
        // save_Comp_Slider.
        float f = KSTool.scale_one(new_v);
        KSSendData.postCom(KSEnum.PacketType.Packet_Slider_Comp,
                channelItem.signalType,
                channelItem.channelNum,
                4,
                KSEnum.DataType.DataType_Float,
                f);
    }

    @Override
    public void decayChange(float new_v) {
        channelItem.comp_decay = new_v;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.comp_decay = new_v;
        }

        float f = KSTool.scale_one(new_v);
        // Decay is sent at sub-index 3.
        KSSendData.postCom(KSEnum.PacketType.Packet_Slider_Comp,
                channelItem.signalType,
                channelItem.channelNum,
                3,
                KSEnum.DataType.DataType_Float,
                f);
    }

    @Override
    public void compByPass_Touch(Boolean new_v) {
        channelItem.compByPass = new_v;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.compByPass = new_v;
        }

        // The delegate is told so that other views can show the new bypass state.
        if (sub_Delegate != null) {
            sub_Delegate.sub_CompByPass_Change(channelItem);
        }

        // The flag is inverted: bypass on is sent as 0 and off as 1. sava_Comp_Btn reads 0 back as
        // bypass on, so a round trip keeps the value.
        int v = new_v ? 0 : 1;
        KSSendData.postCom(KSEnum.PacketType.Packet_Btn_Comp,
                channelItem.signalType,
                channelItem.channelNum,
                0,
                KSEnum.DataType.DataType_Float,
                v);
    }

    @Override
    public void soft_Hard_Bar_Touch(Basic_Curve_Comp.Curve_Comp_Mode new_v) {
        channelItem.compMode = new_v;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.compMode = new_v;
        }

        // Mode is sent at sub-index 2 as its enumToInt value; sava_Comp_Btn decodes it by
        // comparing against each mode's enumToInt.
        KSSendData.postCom(KSEnum.PacketType.Packet_Btn_Comp,
                channelItem.signalType,
                channelItem.channelNum,
                2,
                KSEnum.DataType.DataType_Int,
                new_v.enumToInt());
    }


    @Override
    public void reset_Touch() {
        final Confirm_Operation reset_cof = new Confirm_Operation(context);
        reset_cof.setDetail(R.string.home_022);

        // The listener is attached after the dialog is shown, which still works because confirm
        // and cancel only fire on a later user tap.
        show_CusDialog(reset_cof, UILogic.tip_popW, UILogic.tip_popH);
        reset_cof.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
            @Override
            public void confirm() {
                // Resets the model (and side channel), redraws, notifies the delegate, then sends
                // only a reset command (index 1, value 0) rather than the single values; the
                // dialog is dismissed last.
                resetPara(channelItem);
                if (ProHandle.canSaveSide(channelItem)) {
                    resetPara(side_channelItem);
                }

                reloadDisplay();
                if (sub_Delegate != null) {
                    sub_Delegate.sub_CompByPass_Change(channelItem);
                }

                //通知设备
                KSSendData.postCom(KSEnum.PacketType.Packet_Btn_Comp,
                        channelItem.signalType,
                        channelItem.channelNum,
                        1,
                        KSEnum.DataType.DataType_Int,
                        0);

                //消除对话框
                dismiss_CusDialog();
            }

            @Override
            public void cancel() {
                //消除对话框
                dismiss_CusDialog();
            }
        });
    }


    //处理返回的数据
    public static void save_Comp_Slider(ChannelItem item, int comp_type, float comp_value) {
        // Applies a device slider value using the same index map as the send methods. Types
        // outside 0..4 are ignored, and unlike the UI path the side channel is not mirrored.
        switch (comp_type) {
            case 0:
                item.comp_thresh = comp_value;
                break;
            case 1:
                item.comp_ratio = comp_value;
                break;
            case 2:
                item.comp_attack = comp_value;
                break;
            case 3:
                item.comp_decay = comp_value;
                break;
            case 4:
                item.comp_hold = comp_value;
                break;
        }
    }

    public static void sava_Comp_Btn(ChannelItem item, int comp_type, float comp_btn_v) {
        switch (comp_type) {
            case 0:
                // A received 0 means bypass on, matching the inverted value sent in
                // compByPass_Touch.
                item.compByPass = (comp_btn_v == 0f);
                break;
            case 1:
                resetPara(item);
                break;
            case 2: {
                // The float is compared with each mode's integer code; a value that matches none
                // leaves compMode unchanged.
                if (Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Soft.enumToInt() == comp_btn_v) {
                    item.compMode = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Soft;
                } else if (Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Med.enumToInt() == comp_btn_v) {
                    item.compMode = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Med;
                } else if (Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard.enumToInt() == comp_btn_v) {
                    item.compMode = Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Hard;
                }
            }
            break;
        }
    }

    //app展示
    @Override
    public void update_Comp_Slider(ChannelItem item, int comp_type) {
        // Redraws only the one control named by comp_type, using the same index map; unknown types
        // change nothing.
        if (!canUpdate(item)) {
            return;
        }

        switch (comp_type) {
            case 0:
                setThresh(item.comp_thresh);
                break;
            case 1:
                setRatio(item.comp_ratio);
                break;
            case 2:
                setAttack(item.comp_attack);
                break;
            case 3:
                setRelease(item.comp_decay);
                break;
            case 4:
                setOutGain(item.comp_hold);
                break;
        }
    }

    @Override
    public void update_Comp_Btn(ChannelItem item, int comp_type) {

        // canUpdateBar gates every case. The reset (1) and mode (2) cases also need canUpdate,
        // while bypass (0) needs only canUpdateBar.
        if (!canUpdateBar(item)) {
            return;
        }

        switch (comp_type) {
            case 0: {
                setCompByPass(item.compByPass);
            }
            break;
            case 1: {
                if (canUpdate(item)) {
                    reloadDisplay();
                }
            }
            break;
            case 2: {
                if (canUpdate(item)) {
                    setCompMode(item.compMode);
                }
            }
            break;
        }
    }

    @Override
    public void update_Comp_CompElect(ChannelItem item) {
        if (!canUpdateBar(item)) {
            return;
        }

        // Shows the left and right gain-reduction readings stored on the item, gated only by
        // canUpdateBar.
        setGR_L_Value(item.gr_electric_l);
        setGR_R_Value(item.gr_electric_r);
    }

    @Override
    public void paramDefault() {
        // Restores only the control last touched. It sets the control and then calls the matching
        // change handler, so the model, side channel and device all get the reset value. When
        // lastSeekBar matches none of the bars, nothing happens.
        if (lastSeekBar == threshold_bar) {
            setThresh(ProParm.comp_thresh_reset);
            threshChange(ProParm.comp_thresh_reset);
        } else if (lastSeekBar == ratio_bar) {
            setRatio(ProParm.comp_ratio_reset);
            ratioChange(ProParm.comp_ratio_reset);
        } else if (lastSeekBar == attack_bar) {
            setAttack(ProParm.comp_attack_reset);
            attackChange(ProParm.comp_attack_reset);
        } else if (lastSeekBar == outGain_bar) {
            setOutGain(ProParm.comp_hold_reset);
            outGainChange(ProParm.comp_hold_reset);
        } else if (lastSeekBar == release_bar) {
            setRelease(ProParm.comp_decay_reset);
            decayChange(ProParm.comp_decay_reset);
        }
    }
}
