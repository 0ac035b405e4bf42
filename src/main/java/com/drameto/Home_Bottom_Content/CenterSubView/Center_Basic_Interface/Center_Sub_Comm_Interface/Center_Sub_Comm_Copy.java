/*
 * Drives a copy/paste panel that copies one channel's settings onto selected channels and syncs
 * two omit options with the device. reloadDisplay shows the omit toggles, where the second toggle
 * is backed by copy_Omit_Name on TQ22/TQ18/TF10/TF12 and by copy_Omit_48v otherwise, and on
 * LJYZY_20 it hides targets outside the current mono channel's group. pasteTouch reads a bitmask
 * of target channels from the buttons, applies it through ProHandle.dealCopy, notifies the
 * delegate for each selected channel and its linked side channel, then posts Packet_Btn_Copy at
 * index 0. Indices 1 and 2 carry omit-levels and the 48V/name flag, and save_Copy and
 * update_Copy_Display decode and show device messages with the same indices.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.Center_Sub_Basic_Copy;

public class Center_Sub_Comm_Copy extends Center_Sub_Basic_Copy implements Center_Sub_Basic_Copy.Center_Sub_Copy_Listener {
    public Center_Sub_Comm_Copy(Context context) {
        super(context);
        // Registers the panel as its own listener, so the paste and omit touches of the base class
        // arrive at the overrides below.
        this.setSub_Copy_Listener(this);
    }

    @Override
    protected void showSubView() {
        super.showSubView();
        // The target buttons for the current channelType are added before the display can refer to
        // them.
        addSubByChannelType(channelType);
        switch (ch_io_type) {
            case Output_Channel:
                break;
            case Input_Channel:
                break;
        }
    }

    @Override
    public void reloadDisplay() {
        super.reloadDisplay();

        omitLevels(channelItem.copy_OmitLevels);
        // On these four devices the widget named omit_48v shows the copy_Omit_Name flag; on others
        // it shows copy_Omit_48v.
        switch (DeviceItem.deviceType) {
            case DeviceType_TQ22:
            case DeviceType_TQ18:
            case DeviceType_TF10:
            case DeviceType_TF12: {
                omit_48v(channelItem.copy_Omit_Name);
            }
            break;
            default:
                omit_48v(channelItem.copy_Omit_48v);
                break;
        }

        //LJYZY-20: 不允许copy属于第一组  <---> 第二组 之间
        switch (DeviceItem.deviceType) {
            // On LJYZY_20, mono channels 0–1 and 2 and up form two groups, and copying across
            // groups is not offered. For example, with current channelNum 1 the buttons for
            // channels 2, 3, … are hidden, and with channelNum 3 the buttons for 0 and 1 are
            // hidden. Button view ids are taken to equal their index in channelArray and in
            // mono_Items.
            case DeviceType_LJYZY_20: {
                switch (channelType) {
                    case ChannelType_Mono: {
                        for (int i = 0; i < channelArray.size(); i++) {
                            Basic_Button btn = (Basic_Button) this.findViewById(i);
                            ChannelItem item = ProParm.mono_Items.get(i);
                            if (channelItem.channelNum < 2 && item.channelNum >= 2) {
                                btn.hidden(true);
                            } else if (channelItem.channelNum >= 2 && item.channelNum < 2) {
                                btn.hidden(true);
                            } else {
                                btn.hidden(false);
                            }
                        }
                    }
                    break;
                }
            }
            break;
        }
    }

    @Override
    public void pasteTouch() {
        // dealCopy runs before update_Copy, and update_Copy reads channelItem.copy_State to decide
        // which channels to notify.
        int copy_State = copyButtonStateCommand();
        dealCopy(channelItem, copy_State);
        update_Copy(channelItem);
        KSSendData.postCom(KSEnum.PacketType.Packet_Btn_Copy,
                channelItem.signalType,
                channelItem.channelNum,
                0,
                KSEnum.DataType.DataType_Int,
                copy_State);
    }

    @Override
    public void omitLevelsTouch(Boolean new_v) {
        channelItem.copy_OmitLevels = new_v;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.copy_OmitLevels = new_v;
        }
        int v = new_v ? 1 : 0;
        KSSendData.postCom(KSEnum.PacketType.Packet_Btn_Copy,
                channelItem.signalType,
                channelItem.channelNum,
                1,
                KSEnum.DataType.DataType_Int,
                v);
    }

    @Override
    public void omit48vTouch(Boolean new_v) {
        channelItem.copy_Omit_48v = new_v;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.copy_Omit_48v = new_v;
        }
        int v = new_v ? 1 : 0;
        // Omit-48V is always sent with Signal_Mono as the signal type, whatever the channel's own
        // signal type, at index 2.
        KSSendData.postCom(KSEnum.PacketType.Packet_Btn_Copy,
                KSEnum.SignalType.Signal_Mono,
                channelItem.channelNum,
                2,
                KSEnum.DataType.DataType_Int,
                v);
    }

    @Override
    public void omitNameTouch(Boolean new_v) {
        channelItem.copy_Omit_Name = new_v;
        if (ProHandle.canSaveSide(channelItem)) {
            side_channelItem.copy_Omit_Name = new_v;
        }
        int v = new_v ? 1 : 0;
        // Omit-name shares index 2 with omit-48V; save_Copy decides which field a received index-2
        // value means from the device type.
        KSSendData.postCom(KSEnum.PacketType.Packet_Btn_Copy,
                channelItem.signalType,
                channelItem.channelNum,
                2,
                KSEnum.DataType.DataType_Int,
                v);
    }


    public static void save_Copy(ChannelItem item, int type, String v) {

        // Integer.valueOf accepts only integer text, so a string such as "1.0" throws
        // NumberFormatException here. Type 0 passes the value on as the copy bitmask; types other
        // than 0–2 are ignored.
        int value = Integer.valueOf(v);
        if (type == 0) {
            dealCopy(item, value);
        } else if (type == 1) {
            item.copy_OmitLevels = value == 1;
            if (ProHandle.canSaveSide(item)) {
                ChannelItem side_item = ProHandle.getSide_ChannelItem(item);
                side_item.copy_OmitLevels = item.copy_OmitLevels;
            }
        } else if (type == 2) {
            // Only a value of 1 gives true; any other integer gives false.
            Boolean b = value == 1;
            switch (DeviceItem.deviceType) {
                case DeviceType_TQ22:
                case DeviceType_TQ18:
                case DeviceType_TF10:
                case DeviceType_TF12: {
                    item.copy_Omit_Name = b;
                    if (ProHandle.canSaveSide(item)) {
                        ChannelItem side_item = ProHandle.getSide_ChannelItem(item);
                        side_item.copy_Omit_Name = item.copy_Omit_Name;
                    }
                }
                break;
                default:
                    item.copy_Omit_48v = b;
                    if (ProHandle.canSaveSide(item)) {
                        ChannelItem side_item = ProHandle.getSide_ChannelItem(item);
                        side_item.copy_Omit_48v = item.copy_Omit_48v;
                    }
                    break;
            }
        }
    }

    //app展示
    @Override
    public void update_Copy_Display(ChannelItem item, int copy_type) {
        // Type 0 runs the copy notifications with no canUpdate check, while types 1 and 2 refresh
        // the toggles only when canUpdate allows it.
        if (copy_type == 0) {
            update_Copy(item);
        } else if (copy_type == 1) {
            if (canUpdate(item)) {
                omitLevels(item.copy_OmitLevels);
            }
        } else if (copy_type == 2) {
            if (!canUpdate(item)) {
                return;
            }

            switch (DeviceItem.deviceType) {
                case DeviceType_TQ22:
                case DeviceType_TQ18:
                case DeviceType_TF10:
                case DeviceType_TF12: {
                    omit_48v(item.copy_Omit_Name);
                }
                break;
                default:
                    omit_48v(item.copy_Omit_48v);
                    break;
            }
        }
    }

    //用于多通道处理(包括侧链):
    public static void dealCopy(ChannelItem chItem, int copy_state) {
        // Both the UI paste path and device replies come through here, so they apply the same copy
        // handling in ProHandle.
        ProHandle.dealCopy(chItem, copy_state);
    }

    //执行拷贝
    public void update_Copy(ChannelItem copy_item) {
        //开始拷贝
        for (int i = 0; i < copy_item.chCount; i++) {
            // Bit i of copy_State selects channel i, and only bits below chCount are examined. For
            // example, copy_State 5 (binary 101) with chCount 4 selects channels 0 and 2.
            boolean isCopy = ((1 << i) & copy_item.copy_State) != 0;
            if (isCopy) {
                // Targets are looked up by the panel's channelType and the bit index.
                ChannelItem temp_item = ProHandle.getChannelItem(channelType, i);

                //处理
                if (sub_Delegate != null) {
                    sub_Delegate.sub_Copy_Change(temp_item);
                }

                // A linked target's side channel is also passed to the delegate, so both halves of
                // a pair show the copied settings.
                if (temp_item.config_link) {
                    //侧链: 自动处理
                    ChannelItem side_item = ProHandle.getSide_ChannelItem(temp_item);
                    if (sub_Delegate != null) {
                        sub_Delegate.sub_Copy_Change(side_item);
                    }
                }
            }
        }
    }
}
