/*
 * Shows and edits one channel's gate: threshold, range, attack, hold, release (stored as
 * gate_decay) and bypass. Each slider or button change writes the ChannelItem, copies the value to
 * side_channelItem when ProHandle.canSaveSide allows, and posts a packet whose index names the
 * parameter. Incoming values take the reverse path: the static save_Gate_ methods store them by
 * the same indices, and the update_Gate_ methods refresh this view when canUpdate accepts the
 * channel. Slider indices are 0 threshold, 1 range, 2 attack, 3 hold and 4 release; button indices
 * are 0 bypass and 1 reset.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum.DataType;
import com.drameto.AppPro.KSEnum.PacketType;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.UILogic;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Gate;
import com.drameto.tq_22_mid.R;

public class Center_Sub_Comm_Gate extends Center_Sub_Basic_Gate implements Center_Sub_Basic_Gate.Center_Sub_Basic_Gate_Listener {
    /**
     * Registers itself as the base class listener so that slider, bypass, default and reset
     * touches reach the overrides below.
     */
    public Center_Sub_Comm_Gate(Context context) {
        super(context);
        setCenter_Gate_Listener(this);
    }

    @Override
    protected void showSubView() {
        super.showSubView();
        // On the listed device types the full_ bars for range, attack, release and hold are
        // hidden; other devices keep them.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_LJYZY_20:
                full_range_bar.hidden(true);
                full_attack_bar.hidden(true);
                full_release_bar.hidden(true);
                full_hold_bar.hidden(true);
                break;
            default:
                break;
        }

        switch (ch_io_type) {
            case Input_Channel:

                break;
            case Output_Channel:

                break;
            default:
                break;
        }

    }

    /**
     * Redraws every control from the model; it runs after a confirmed reset and when a reset
     * arrives from the device.
     */
    public void reloadDisplay() {
        setThresh(channelItem.gate_thresh);
        setRange(channelItem.gate_range);
        setAttack(channelItem.gate_attack);
        setHoldValue(channelItem.gate_hold);
        setRelease(channelItem.gate_decay);
        setGateByPass(channelItem.gateByPass);
    }

    @Override
    public void threshChange(float thresh) {
        channelItem.gate_thresh = thresh;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.gate_thresh = thresh;
        }
        // Only the value sent is passed through KSTool.scale_one; the model keeps the unscaled
        // slider value.
        float show_thresh_v = KSTool.scale_one(thresh);
        // Index 0 here must match case 0 in update_Gate_Slider and save_Gate_Slider; the other
        // handlers use 1 to 4 in the same way.
        KSSendData.postCom(PacketType.Packet_Slider_Gate, channelItem.signalType, channelItem.channelNum, 0, DataType.DataType_Float, show_thresh_v);
    }

    @Override
    public void rangeChange(float range) {

        channelItem.gate_range = range;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.gate_range = range;
        }

        float show_thresh_v = KSTool.scale_one(range);
        KSSendData.postCom(PacketType.Packet_Slider_Gate, channelItem.signalType, channelItem.channelNum, 1, DataType.DataType_Float, show_thresh_v);
    }

    @Override
    public void attackChange(float attack) {
        channelItem.gate_attack = attack;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.gate_attack = attack;
        }

        float show_thresh_v = KSTool.scale_one(attack);
        KSSendData.postCom(PacketType.Packet_Slider_Gate, channelItem.signalType, channelItem.channelNum, 2, DataType.DataType_Float, show_thresh_v);
    }

    @Override
    public void holdChange(float hold) {
        channelItem.gate_hold = hold;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.gate_hold = hold;
        }

        float show_thresh_v = KSTool.scale_one(hold);
        KSSendData.postCom(PacketType.Packet_Slider_Gate, channelItem.signalType, channelItem.channelNum, 3, DataType.DataType_Float, show_thresh_v);
    }

    @Override
    public void decayChange(float decay) {
        channelItem.gate_decay = decay;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.gate_decay = decay;
        }

        float show_thresh_v = KSTool.scale_one(decay);
        KSSendData.postCom(PacketType.Packet_Slider_Gate, channelItem.signalType, channelItem.channelNum, 4, DataType.DataType_Float, show_thresh_v);
    }

    @Override
    public void gateByPass_Touch(Boolean gateByPass) {
        channelItem.gateByPass = gateByPass;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.gateByPass = gateByPass;
        }
        // Bypass is sent inverted, tagged as Float: on (true) sends 0 and off sends 1.
        int bypass_value = 0;
        if (gateByPass == false) {
            bypass_value = 1;
        } else {
            bypass_value = 0;
        }
        KSSendData.postCom(PacketType.Packet_Btn_Gate, channelItem.signalType, channelItem.channelNum, 0, DataType.DataType_Float, bypass_value);
        // The delegate is told after the send so other views showing this bypass state can follow.
        if (sub_Delegate != null) {
            sub_Delegate.sub_GateByPass_Change(channelItem);
        }
    }

    @Override
    public void paramDefault() {
        // Resets only the slider touched last to its ProParm default. It sets the control, then
        // calls the matching change handler so that the side copy and the packet follow as for a
        // user move. If lastSeekBar matches no slider, nothing happens.
        if (lastSeekBar == threshold_bar) {
            setThresh(ProParm.gate_thresh_reset);
            threshChange(ProParm.gate_thresh_reset);
        } else if (lastSeekBar == range_bar) {
            setRange(ProParm.gate_range_reset);
            rangeChange(ProParm.gate_range_reset);
        } else if (lastSeekBar == attack_bar) {
            setAttack(ProParm.gate_attack_reset);
            attackChange(ProParm.gate_attack_reset);
        } else if (lastSeekBar == hold_bar) {
            setHoldValue(ProParm.gate_hold_reset);
            holdChange(ProParm.gate_hold_reset);
        } else if (lastSeekBar == release_bar) {
            setRelease(ProParm.gate_decay_reset);
            decayChange(ProParm.gate_decay_reset);
        }
    }

    @Override
    public void reset_Touch() {
        // Asks for confirmation first; cancel only closes the dialog.
        Confirm_Operation confirm_pop = new Confirm_Operation(context);
        confirm_pop.setDetail(R.string.home_022);
        show_CusDialog(confirm_pop, UILogic.tip_popW, UILogic.tip_popH);
        confirm_pop.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
            @Override
            public void confirm() {
                // Both channels are reset through ProHandle.gate_Init before reloadDisplay reads
                // them. Button index 1 with value 0 then tells the device to reset as well.
                resetPara(channelItem);
                if (ProHandle.canSaveSide(channelItem)) {
                    resetPara(side_channelItem);
                }
                reloadDisplay();
                if (sub_Delegate != null) {
                    sub_Delegate.sub_GateByPass_Change(channelItem);
                }
                KSSendData.postCom(PacketType.Packet_Btn_Gate, channelItem.signalType, channelItem.channelNum, 1, DataType.DataType_Int, 0);
                dismiss_CusDialog();
            }

            @Override
            public void cancel() {
                dismiss_CusDialog();
            }
        });
    }

    /**
     * The parameter shadows the field, so either this channel or its side partner can be reset.
     */
    public void resetPara(ChannelItem channelItem) {
        ProHandle.gate_Init(channelItem);
    }


    @Override
    public void update_Gate_Slider(ChannelItem _channelItem, int changIndex) {
        // Only the one changed control is redrawn; unknown indices are ignored.
        if (canUpdate(_channelItem)) {
            switch (changIndex) {
                case 0:
                    setThresh(_channelItem.gate_thresh);
                    break;
                case 1:
                    setRange(_channelItem.gate_range);
                    break;
                case 2:
                    setAttack(_channelItem.gate_attack);
                    break;
                case 3:
                    setHoldValue(_channelItem.gate_hold);
                    break;
                case 4:
                    setRelease(_channelItem.gate_decay);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void update_Gate_Btn(ChannelItem _channelItem, int changIndex) {
        // Index 1 is a full reset, so the whole panel is reloaded from the model.
        if (canUpdate(_channelItem)) {
            switch (changIndex) {
                case 0:
                    setGateByPass(_channelItem.gateByPass);
                    break;
                case 1:
                    reloadDisplay();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stores a received slider value directly, with no scaling and no view update; unknown indices
     * are ignored.
     */
    public static void save_Gate_Slider(ChannelItem channelItem, int changIndex, float value) {
        switch (changIndex) {
            case 0:
                channelItem.gate_thresh = value;
                break;
            case 1:
                channelItem.gate_range = value;
                break;
            case 2:
                channelItem.gate_attack = value;
                break;
            case 3:
                channelItem.gate_hold = value;
                break;
            case 4:
                channelItem.gate_decay = value;
                break;
            default:
                break;
        }
    }

    /**
     * Index 1 resets the gate values through ProHandle.gate_Init whatever the value is.
     */
    public static void save_Gate_Btn(ChannelItem channelItem, int changIndex, Boolean value) {
        switch (changIndex) {
            case 0:
                channelItem.gateByPass = value;
                break;
            case 1:
                ProHandle.gate_Init(channelItem);
                break;
            default:
                break;
        }
    }
}
