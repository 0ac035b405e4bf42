/*
 * Shows and edits one channel's group settings: its name, its mute and, for each input and output
 * channel, a check mark stored in that channel's dca_checkAt_Array at the index of the shown
 * channel's channelNum. User actions arrive through the listener methods. These update the
 * ChannelItem model, mirror linked side channels and post packets through KSSendData. Incoming
 * device values take the reverse path: the static save_ methods write them into the model without
 * touching any view, and the update_ methods then refresh this view only when canUpdate accepts
 * the changed channel. reloadDisplay redraws everything from the model.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.content.Context;
import android.util.Log;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.Ch_IO_Type;
import com.drameto.AppPro.KSEnum.DataType;
import com.drameto.AppPro.KSEnum.PacketType;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSShareSend;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Btn_Check_ScrollView;
import com.drameto.AppTheme.AppBasicWidget.Rename_Channel_Pop;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Dca;

public class Center_Sub_Comm_Dca extends Center_Sub_Basic_Dca implements Center_Sub_Basic_Dca.Center_Sub_Basic_Dca_Listener {

    /**
     * Registers itself as the base class listener so that touches on the check lists, mute button
     * and rename button reach the overrides below.
     */
    public Center_Sub_Comm_Dca(Context context) {
        super(context);
        setCenter_sub_basic_dca_listener(this);
    }

    @Override
    protected void showSubView() {
        super.showSubView();
        switch (ch_io_type) {
            case Input_Channel:

                break;
            case Output_Channel:

                break;
            default:
                break;
        }
        // These device-type switches run after super.showSubView so they can hide widgets the base
        // class has already built. On DeviceType_LJYZY_20 the output check list is hidden, and
        // renaming is offered only on TQ18, MD18 and TQ22.
        switch (DeviceItem.deviceType) {
            case DeviceType_LJYZY_20:
                outputCheck.hidden(true);
                break;
            default:
                break;
        }

        switch (DeviceItem.deviceType) {
            case DeviceType_TQ18:
            case DeviceType_MD18:
            case DeviceType_TQ22:
                break;
            default:
                rename_btn.hidden(true);
                break;
        }
    }

    public void reloadDisplay() {
        super.reloadDisplay();
        // A user-set name in the current language wins over the default name; an empty string
        // means no custom name is set.
        if (ProHandle.inChinese) {
            if (!channelItem.cn_channelName_str.equals("")) {
                setChannelName(channelItem.cn_channelName_str);
            } else {
                setChannelName(channelItem.cn_channelName);
            }
        } else {
            if (!channelItem.en_channelName_str.equals("")) {
                setChannelName(channelItem.en_channelName_str);
            } else {
                setChannelName(channelItem.en_channelName);
            }
        }
        setMuteState(channelItem.dca_muteOn);
        // Each channel's check mark for this group is read at channelItem.channelNum, so every
        // dca_checkAt_Array must be long enough to hold that index.
        for (int i = 0; i < inputChItemArray.size(); i++) {
            ChannelItem dca_item = inputChItemArray.get(i);
            inputCheck.update_checkAt(dca_item, dca_item.dca_checkAt_Array[channelItem.channelNum]);
        }
        for (int i = 0; i < outputChItemArray.size(); i++) {
            ChannelItem dca_item = outputChItemArray.get(i);
            outputCheck.update_checkAt(dca_item, dca_item.dca_checkAt_Array[channelItem.channelNum]);
            // The output list stops after the first channel of type ChannelType_Main, which is
            // itself updated before the break; channels listed after it are not refreshed here.
            if (dca_item.channelType == ChannelType.ChannelType_Main)
                break;
        }
    }

    @Override
    public void update_Mute(ChannelItem _channelItem) {
        // Compared by reference, so only the exact ChannelItem object this view shows updates the
        // mute button.
        if (channelItem == _channelItem) {
            muteBtn.setSelecteMe(_channelItem.dca_muteOn);
        }
    }

    @Override
    public void dcaEvent_CheckAt(Btn_Check_ScrollView btn_dca_select, ChannelItem dca_item, Boolean check) {
        dca_CheckAt(btn_dca_select, dca_item, check);
    }

    @Override
    public void dcaEvent_Mute(Boolean dca_muteStatus) {
        // The mute change is sent first, then the delegate is told so other views showing this
        // channel can follow.
        KSShareSend.mute_Change(channelItem, dca_muteStatus);
        if (sub_Delegate != null) {
            sub_Delegate.sub_DcaMute_Change(channelItem);
        }
    }

    @Override
    public void reName() {
        Rename_Channel_Pop r_cf_pop = new Rename_Channel_Pop(context);
        if (ProHandle.inChinese) {
            if (channelItem.cn_channelName_str.length() > 0) {
                r_cf_pop.setPre_name(channelItem.cn_channelName_str);
            } else {
                r_cf_pop.setPre_name(channelItem.cn_channelName);
            }
        } else {
            if (channelItem.en_channelName_str.length() > 0) {
                r_cf_pop.setPre_name(channelItem.en_channelName_str);
            } else {
                r_cf_pop.setPre_name(channelItem.en_channelName);
            }
        }
        // Integer arithmetic makes the dialog three quarters of the view height wide and half of
        // it tall: with height 400, the width is 400 / 2 * 3 / 2 = 300 and the height is 200.
        int pop_w = height / 2 * 3 / 2;
        int pop_h = height / 2;
        show_TF_CusDialog(r_cf_pop, pop_w, pop_h);
        r_cf_pop.setDelegate(new Rename_Channel_Pop.Rename_Channel_Pop_Listener() {
            @Override
            public void rename_Channel(String name) {
                // Names longer than 8 characters are cut, so "Vocal Group" becomes "Vocal Gr". The
                // dialog closes before the empty check, so an empty entry closes it without
                // changing or sending anything.
                int max_wordCount = 8;
                String change_name = name;
                if (change_name.length() > max_wordCount) {
                    change_name = change_name.substring(0, max_wordCount);
                }
                dismiss_CusDialog();
                if (change_name.equals("")) {
                    return;
                }
                // The custom name is stored only for the current language, and the packet's data
                // type tag is DataType_Float for the Chinese name and DataType_Int otherwise.
                DataType type = DataType.DataType_Float;
                if (ProHandle.inChinese) {
                    channelItem.cn_channelName_str = change_name;
                    type = DataType.DataType_Float;
                } else {
                    channelItem.en_channelName_str = change_name;
                    type = DataType.DataType_Int;
                }
                setChannelName(change_name);
                if (sub_Delegate != null) {
                    sub_Delegate.sub_ChannelName_Change(channelItem);
                }
                // Setup index 0 carries the name, matching case 0 in update_Setup.
                KSSendData.postCom(PacketType.Packet_Setup, channelItem.signalType, channelItem.channelNum, 0, type, change_name);
            }
        });
    }

    @Override
    public void update_dcaCheck(ChannelItem _channelItem, int _periodNum) {
        if (canUpdate(_channelItem)) {
            // The period number selects the group channel through ProHandle.find_Group_Check; an
            // unknown number returns null and the update is dropped.
            ChannelItem dca_item = ProHandle.find_Group_Check(_periodNum);
            if (dca_item == null) {
                return;
            }
            // The flag is read at the number of the channel that changed, and it is drawn on the
            // input or output list according to the group channel's direction.
            Boolean checkAt = dca_item.dca_checkAt_Array[_channelItem.channelNum];
            if (dca_item.ch_io_type == Ch_IO_Type.Input_Channel) {
                inputCheck.update_checkAt(dca_item, checkAt);
            } else if (dca_item.ch_io_type == Ch_IO_Type.Output_Channel) {
                outputCheck.update_checkAt(dca_item, checkAt);
            }
            // The group channel's side partner gets the same check mark only when haveSide and
            // config_link are both set; otherwise only dca_item itself is redrawn.
            if (dca_item.haveSide == false) {
            } else if (dca_item.config_link == false) {
            } else {
                ChannelItem ch_sync = ProHandle.getSide_ChannelItem(dca_item);
                if (dca_item.ch_io_type == Ch_IO_Type.Input_Channel) {
                    inputCheck.update_checkAt(ch_sync, checkAt);
                } else if (dca_item.ch_io_type == Ch_IO_Type.Output_Channel) {
                    outputCheck.update_checkAt(ch_sync, checkAt);
                }
            }
        }
    }

    @Override
    public void update_dcaMute(ChannelItem _channelItem) {
        if (canUpdate(_channelItem)) {
            setMuteState(_channelItem.dca_muteOn);
        }
    }

    @Override
    public void update_Setup(ChannelItem _channelItem, int changIndex) {
        Log.e("ChannelItem88", " === " + changIndex);
        if (canUpdate(_channelItem)) {
            // Only index 0, the channel name, is handled; an empty custom name leaves the label as
            // it is rather than falling back to the default name.
            switch (changIndex) {
                case 0:
                    if (ProHandle.inChinese) {
                        if (!_channelItem.cn_channelName_str.equals("")) {
                            setChannelName(_channelItem.cn_channelName_str);
                        }
                    } else {
                        if (!_channelItem.en_channelName_str.equals("")) {
                            setChannelName(_channelItem.en_channelName_str);
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stores the check in dca_item's array at this view's channel number, mirrors it to the side
     * partner when ProHandle.canSaveSide allows, then posts the value for the device.
     */
    protected void dca_CheckAt(Btn_Check_ScrollView btn_dca_select, ChannelItem dca_item, Boolean check) {
        dca_item.dca_checkAt_Array[channelItem.channelNum] = check;
        if (ProHandle.canSaveSide(dca_item)) {
            ChannelItem ch_sync = ProHandle.getSide_ChannelItem(dca_item);
            ch_sync.dca_checkAt_Array[channelItem.channelNum] = check;
            // The touched button already shows its new state, so only the partner is redrawn here,
            // and not when the partner is a Main channel.
            if (ch_sync.channelType != ChannelType.ChannelType_Main) {
                btn_dca_select.update_checkAt(ch_sync, ch_sync.dca_checkAt_Array[channelItem.channelNum]);
            }
        }

        // On most devices the value sent is inverted: checked sends 0 and unchecked sends 1.
        // RS6012 and RS6015 use the direct form, checked 1 and unchecked 0. save_dcaCheck reverses
        // the same mapping.
        int dca_group_value = 0;
        if (check == false) {
            dca_group_value = 1;
        } else {
            dca_group_value = 0;
        }
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                if (check == true) {
                    dca_group_value = 1;
                } else {
                    dca_group_value = 0;
                }
                break;
            default:
                break;
        }
        // The index is the group channel's numForNorRouter, and the value is the 0 or 1 chosen
        // above.
        KSSendData.postCom(PacketType.Packet_Btn_Dca_Group, channelItem.signalType, channelItem.channelNum, dca_item.numForNorRouter, DataType.DataType_Int, dca_group_value);
    }

    /**
     * Parses the value with Integer.valueOf, which throws NumberFormatException on non-integer
     * text. On most devices "0" sets the check and any other number clears it; on RS6012 and
     * RS6015 only "1" sets it.
     */
    public static void save_dcaCheck(ChannelItem channelItem, int periodNum, String value) {
        int check = Integer.valueOf(value);
        Boolean checkAt = false;
        if (check == 0) {
            checkAt = true;
        }
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                if (check == 1) {
                    checkAt = true;
                } else {
                    checkAt = false;
                }
                break;
            default:
                break;
        }
        // An unknown group number leaves the model untouched; a found group also updates its side
        // partner when ProHandle.canSaveSide allows.
        ChannelItem dca_item = ProHandle.find_Group_Check(periodNum);
        if (dca_item == null) {
            return;
        }
        dca_item.dca_checkAt_Array[channelItem.channelNum] = checkAt;
        if (ProHandle.canSaveSide(dca_item)) {
            ChannelItem ch_sync = ProHandle.getSide_ChannelItem(dca_item);
            ch_sync.dca_checkAt_Array[channelItem.channelNum] = checkAt;
        }
    }

    /**
     * The value is parsed as a float, so "0.0" counts as zero. Mute is on when the value is 0 on
     * most devices, and only when it is exactly 1 on RS6012 and RS6015. Only the model changes;
     * update_dcaMute redraws.
     */
    public static void save_dcaMute(ChannelItem channelItem, int periodNum, String value) {
        float v = Float.valueOf(value);
        Boolean muteOn = (v == 0) ? true : false;
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                if (v == 1) {
                    muteOn = true;
                } else {
                    muteOn = false;
                }
                break;
            default:
                break;
        }
        channelItem.dca_muteOn = muteOn;
    }
}
