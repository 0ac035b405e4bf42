/*
 * Turns user actions on a preset panel for one channel type (recall, copy, delete, save, select)
 * into packets posted through KSSendData. Received preset data comes back through the static
 * save_* methods, which edit lists owned by ProHandle preset and effect items, and the update_*
 * instance methods, which re-read those lists to refresh the panel. Each outgoing command is built
 * from getPacketType, getFitSignalType, getFitChannelNum, getFitIndex, getFitDataType and
 * getFitData, which branch first on DeviceItem.deviceType and then on channelType. They read the
 * instance state curChildItem, channelItem and obj_To_Usb, so reloadDisplay and a list selection
 * must come before any command is sent.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.EffectItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

/**
 * Not a nested class, so list_group, context, height, cur_effect_Btn, setCurPreset, show_CusDialog
 * and the other members used but not declared here come from App_Common_Preset.
 */
public class App_Comm_Preset extends App_Common_Preset
{
    /**
     * Storage target chosen in the save dialog, kept as 0 or 1. getFitData reads it when building
     * save payloads, and it outlives each dialog, so the next save dialog opens with the last
     * choice.
     */
    int obj_To_Usb = 0;

    /**
     * Set when a child preset is tapped and cleared after a confirmed recall or in reloadDisplay.
     * On DeviceType_RS6015/RS6012 a save is sent only while this is true.
     */
    Boolean tapItem = false;

    KSEnum.ChannelType channelType;
    /**
     * Packed channel number used only for FX on DeviceType_RS6015/RS6012. updateChannelNum fills
     * it during reloadDisplay, and getFitChannelNum returns it.
     */
    int channelNum = 0;

    /**
     * Last child preset passed to checkChildItem. recall, copy, delete and most getFitData
     * branches dereference it, so a selection has to exist before those actions run.
     */
    PresetChildItem curChildItem;
    /**
     * Channel currently shown, assigned in reloadDisplay. update_* methods compare received
     * channels with it by reference to decide whether the panel needs a refresh.
     */
    public ChannelItem channelItem;

    public void setDelegate(App_Comm_Preset_Listener delegate) {
        this.delegate = delegate;
    }
    private App_Comm_Preset_Listener delegate;

    /**
     * Holds this so the anonymous listeners below can reach the panel's own fields, since inside
     * them this refers to the listener object.
     */
    App_Comm_Preset self;

    /**
     * The constructor stores the channel type, then installs a listener whose callbacks turn the
     * parent panel's button and list events into packets.
     */
    public App_Comm_Preset(Context context, KSEnum.ChannelType cType) {
        super(context,cType);

        this.channelType = cType;

        self = this;

        // Each callback below follows the same pattern: it asks the getFit helpers for packet
        // type, signal, channel, subtype, data type and payload, then hands them to
        // KSSendData.postCom.
        setDelegate(new App_Common_Preset_Listener() {

            @Override
            public void recall() {

                // Recall needs confirmation first; the packet is built only inside confirm(), so
                // cancelling sends nothing.
                Confirm_Operation operation = new Confirm_Operation(self.context);
                operation.setDetail(R.string.home_009);
                show_CusDialog(operation, UILogic.tip_popW, UILogic.tip_popH);
                operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                    @Override
                    public void confirm() {
                        int subType = 0;
                        ArrayList<Object> data = null;

                        // The subtype depends on where the selected preset lives (factory,
                        // internal or USB). A child type outside these three returns before any
                        // packet is sent or the selection reset runs.
                        switch (curChildItem.childType) {
                            case PresetChildType_Fac:
                                subType = getFitIndex(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Fac);
                                data = getFitData(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Fac, "");
                                break;
                            case PresetChildType_Int:
                                subType = getFitIndex(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Int);
                                data = getFitData(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Int, "");
                                break;
                            case PresetChildType_Usb:
                                subType = getFitIndex(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Usb);
                                data = getFitData(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Recall_Usb, "");
                                break;

                            default:
                                return;
                        }
                        KSSendData.postCom(getPacketType(KSEnum.PresetOperateType.PresetOperateType_Recall), getFitSignalType(),
                                getFitChannelNum(), subType,getFitDataType(), data);

                        // After posting, the highlighted cell is unchecked and tapItem cleared, so
                        // a later RS save needs a fresh selection.
                        list_group.lastListCell.setCheck(false);
                        tapItem = false;
                        list_group.control_bar.setChildType(KSEnum.PresetChildType.PresetChildType_None);
                        dismiss_CusDialog();

                    }

                    @Override
                    public void cancel() {
                        dismiss_CusDialog();
                    }
                });
            }

            @Override
            public void copy_to_internal() {
                // Copy-to-internal is sent without confirmation, using the current curChildItem;
                // with the default device and a Mono channel the subtype resolves to 1 and the
                // payload to [0, name].
                KSEnum.PacketType type = getPacketType(KSEnum.PresetOperateType.PresetOperateType_Copy);
                KSEnum.SignalType signalType = getFitSignalType();
                int internalChannelNum = getFitChannelNum();
                int subType = getFitIndex(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Copy_To_Int);
                int dataType = getFitDataType();
                ArrayList<Object> data = getFitData(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Copy_To_Int, "");
                KSSendData.postCom(type, signalType, internalChannelNum, subType, dataType, data);
            }

            @Override
            public void copy_to_usb() {
                // Same as copy_to_internal except for the subtype: Copy_To_Usb maps to 0 for
                // Mono/AES and 1 for other channel types in getFitIndex.
                KSEnum.PacketType type = getPacketType(KSEnum.PresetOperateType.PresetOperateType_Copy);
                KSEnum.SignalType signalType = getFitSignalType();
                int internalChannelNum = getFitChannelNum();
                int subType = getFitIndex(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Copy_To_Usb);
                int dataType = getFitDataType();
                ArrayList<Object> data = getFitData(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Copy_To_Usb, "");
                KSSendData.postCom(type, signalType, internalChannelNum, subType, dataType, data);
            }

            @Override
            public void delete() {
                Confirm_Operation operation = new Confirm_Operation(self.context);
                operation.setDetail(R.string.home_103);
                show_CusDialog(operation, UILogic.tip_popW, UILogic.tip_popH);
                operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                    @Override
                    public void confirm() {
                        // Delete payloads carry a storage selector and the name. For Mono/AES it
                        // is [0 or 1, 0, name] with 0 for internal; for others it is [1 or 2, 0,
                        // name] with 1 for internal.
                        KSEnum.PacketType type = getPacketType(KSEnum.PresetOperateType.PresetOperateType_Delete);
                        KSEnum.SignalType signalType = getFitSignalType();
                        int internalChannelNum = getFitChannelNum();
                        int subType = getFitIndex(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Delete);
                        int dataType = getFitDataType();
                        ArrayList<Object> data = getFitData(KSEnum.PresetOperate_SubType.PresetOperate_SubType_Delete, "");
                        KSSendData.postCom(type, signalType, internalChannelNum, subType, dataType, data);

                        dismiss_CusDialog();
                    }

                    @Override
                    public void cancel() {
                        dismiss_CusDialog();
                    }
                });
            }

            @Override
            public void save() {

                // Save takes two paths. DeviceType_RS6015/RS6012 save into the tapped internal
                // slot by index. Every other device opens a naming dialog and sends the entered
                // name.
                switch (DeviceItem.deviceType) {
                    case DeviceType_RS6015:
                    case DeviceType_RS6012:
                        // Without a tapped internal preset, a notice dialog with a single button
                        // (setNoCancel) is shown, and both of its callbacks only dismiss it.
                        if (!tapItem || curChildItem.childType != KSEnum.PresetChildType.PresetChildType_Int) {
                            Confirm_Operation operation = new Confirm_Operation(self.context);
                            operation.setNoCancel(R.string.home_163);
                            operation.setDetail(R.string.home_162);
                            show_CusDialog(operation, UILogic.tip_popW, UILogic.tip_popH);
                            operation.setDelegate(new Confirm_Operation.Confirm_Operation_Listener() {
                                @Override
                                public void confirm() {
                                    dismiss_CusDialog();
                                }

                                @Override
                                public void cancel() {
                                    dismiss_CusDialog();
                                }
                            });
                            // Leaves the switch so the RS path never reaches the default naming
                            // dialog.
                            break;
                        } else {
                            KSEnum.PacketType type = getPacketType(KSEnum.PresetOperateType.PresetOperateType_Save);
                            KSEnum.SignalType signalType = getFitSignalType();
                            int internalChannelNum = getFitChannelNum();
                            int opIndex = 0;
                            // Channel presets are offset by ProHandle.numForPreset while global
                            // presets use the raw index; with numForPreset at 10, slot 3 is sent
                            // as 13 for a channel and 3 for the global preset.
                            if (channelType != KSEnum.ChannelType.ChannelType_GlobalPreset)
                                opIndex = curChildItem.presetIndex + ProHandle.numForPreset;
                            else
                                opIndex = curChildItem.presetIndex;
                            // Here postCom receives subtype 0, DataType_Int and a bare int instead
                            // of the helper-built list, unlike every other call in this class.
                            KSSendData.postCom(type, signalType, internalChannelNum, 0, KSEnum.DataType.DataType_Int,
                                    opIndex);
                            break;
                        }
                    default:
                        Save_One_Preset view = new Save_One_Preset(self.context);
                        // Java keeps fields and methods in separate namespaces, so
                        // obj_To_Usb(obj_To_Usb) passes the int field to the same-named method and
                        // gets a Boolean back.
                        view.save_To_Usb((obj_To_Usb(obj_To_Usb)));
                        view.setChannelType(self.channelType);
                        // Size arguments use integer division from the inherited height; for
                        // height 800 they are 400*3/2 = 600 and 400.
                        show_TF_CusDialog(view, height / 2 * 3 / 2, height / 2);
                        view.setDelegate(new Save_One_Preset.Save_One_Preset_Listener() {
                            @Override
                            public void save_To_Usb(Boolean usb) {
                                // Only the field is updated here; nothing is sent until
                                // save_preset runs, and getFitData then reads this value.
                                obj_To_Usb = usb ? 1 : 0;
                                hiddenKeyBoard();
                            }

                            @Override
                            public void cancel() {
                                dismiss_CusDialog();
                            }

                            @Override
                            public void save_preset(String name) {
                                // The name is stripped of special characters first; if nothing
                                // remains, no packet is sent, but the dialog still closes.
                                String cName = ProHandle.removeSpecialCharacter(name);
                                if (cName.length() > 0) {
                                    KSEnum.PacketType type = getPacketType(KSEnum.PresetOperateType.PresetOperateType_Save);
                                    KSEnum.SignalType signalType = getFitSignalType();
                                    int internalChannelNum = getFitChannelNum();
                                    // The save subtype is 3 for both channel families, matching
                                    // the subType 3 branches of save_Preset_More_Mono_St and
                                    // save_Preset_More_Other.
                                    int subType = getFitIndex(KSEnum.PresetOperate_SubType.PresetChildType_SubType_Save);
                                    int dataType = getFitDataType();
                                    ArrayList<Object> data = getFitData(KSEnum.PresetOperate_SubType.PresetChildType_SubType_Save, cName);
                                    KSSendData.postCom(type, signalType, internalChannelNum, subType, dataType, data);
                                }
                                dismiss_CusDialog();
                            }
                        });
                }
            }

            @Override
            public void checkChildItem(PresetChildItem item) {
                // Selection is stored before forwarding, so the outer listener already sees the
                // new curChildItem through the panel.
                curChildItem = item;
                tapItem = true;
                if (delegate != null) {
                    delegate.checkChildItem(item);
                }
            }
        });
    }

    /**
     * Maps the stored int flag to a Boolean: 1 gives true and any other value, including 0, gives
     * false.
     */
    public Boolean obj_To_Usb(int usb) {
        return usb == 1 ? true : false;
    }

    /**
     * Chooses the packet family for an operation. DeviceType_RS6015/RS6012 ignore operateType and
     * separate only the global preset from channel presets. Other devices split by channel family
     * and then by operation; the result is null only if deviceType matches no case, which the
     * default label prevents.
     */
    protected KSEnum.PacketType getPacketType(KSEnum.PresetOperateType operateType) {
        KSEnum.PacketType type = null;
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                switch (channelType) {
                    case ChannelType_GlobalPreset:
                        type = KSEnum.PacketType.Packet_Preset_Scene;
                        break;
                    default:
                        type = KSEnum.PacketType.Packet_Preset;
                }
                break;
            default:
                switch (channelType) {
                    case ChannelType_Mono:
                    case ChannelType_AES:
                        // Save, copy and delete share the More packet for Mono/AES; any other
                        // operation, such as Omit, goes to the Omit packet.
                        switch (operateType) {
                            case PresetOperateType_Receive:
                                type = KSEnum.PacketType.Packet_Preset_Receive_Mono_St;
                                break;
                            case PresetOperateType_Recall:
                                type = KSEnum.PacketType.Packet_Preset_Recall_Mono_St;
                                break;
                            case PresetOperateType_Save:
                            case PresetOperateType_Copy:
                            case PresetOperateType_Delete:
                                type = KSEnum.PacketType.Packet_Preset_More_Mono_St;
                                break;
                            default:
                                type = KSEnum.PacketType.Packet_Preset_Omit_Mono_St;
                                break;
                        }
                        break;
                    default:
                        switch (operateType) {
                            case PresetOperateType_Receive:
                                type = KSEnum.PacketType.Packet_Preset_Receive_Other;
                                break;
                            case PresetOperateType_Recall:
                            // The default label is grouped with Recall, so unknown operations fall
                            // into the Recall packet; case-label order in a Java switch does not
                            // affect matching.
                            default:
                                type = KSEnum.PacketType.Packet_Preset_Recall_Other;
                                break;
                            case PresetOperateType_Save:
                            case PresetOperateType_Copy:
                            case PresetOperateType_Delete:
                            // Unlike Mono/AES, Omit here shares the More packet with save, copy
                            // and delete.
                            case PresetOperateType_Omit:
                                type = KSEnum.PacketType.Packet_Preset_More_Other;
                                break;
                        }
                }
                break;
        }

        return type;
    }

    /**
     * Returns the subtype number for an operation. DeviceType_RS6015/RS6012 always use 1. The
     * other tables mirror the branch numbers of the static save_* handlers; for example Mono/AES
     * delete falls to the default 2, the same as the delete branch of save_Preset_More_Mono_St.
     */
    protected int getFitIndex(KSEnum.PresetOperate_SubType type) {
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                return 1;

            default:
                switch (channelType) {
                    case ChannelType_Mono:
                    case ChannelType_AES:
                        switch (type) {
                            case PresetOperate_SubType_Recall_Fac:
                                return 0;
                            case PresetOperate_SubType_Recall_Int:
                            case PresetOperate_SubType_Recall_Usb:
                                return 1;
                            case PresetOperate_SubType_Copy_To_Int:
                                return 1;
                            case PresetOperate_SubType_Copy_To_Usb:
                                return 0;
                            // 3 matches the save branch of save_Preset_More_Mono_St, which reads
                            // the storage flag at data[0] and the name at data[1].
                            case PresetChildType_SubType_Save:
                                return 3;
                            case PresetOperate_SubType_Receive_Int:
                                return 0;
                            case PresetOperate_SubType_Receive_Usb:
                                return 1;
                            case PresetChildType_Omit_level:
                                return 0;
                            case PresetChildType_Omit_name:
                                return 1;
                            default:
                                // Delete and any subtype not listed above land here with 2.
                                return 2;
                        }
                    default:
                        switch (type) {
                            case PresetOperate_SubType_Recall_Fac:
                                return 0;
                            case PresetOperate_SubType_Recall_Int:
                                return 1;
                            case PresetOperate_SubType_Recall_Usb:
                                return 2;
                            // Copy targets are swapped relative to Mono/AES: internal is 2 and USB
                            // is 1, matching save_Preset_More_Other where subType 1 adds to the
                            // USB list and 2 to the internal list.
                            case PresetOperate_SubType_Copy_To_Int:
                                return 2;
                            case PresetOperate_SubType_Copy_To_Usb:
                                return 1;
                            case PresetOperate_SubType_Receive_Int:
                                return 0;
                            case PresetOperate_SubType_Receive_Usb:
                                return 1;
                            case PresetChildType_SubType_Save:
                                return 3;
                            // Delete is 0 here, matching the subType 0 removal branch in
                            // save_Preset_More_Other.
                            case PresetOperate_SubType_Delete:
                                return 0;
                            default:
                                return 4;
                        }
                }
        }
    }

    /**
     * Builds the payload list. On DeviceType_RS6015/RS6012 it is a single preset number and type
     * and name are ignored. Other devices get a storage selector, padding zeros and a name, in
     * layouts that match what the static handlers read by position.
     */
    protected ArrayList getFitData(KSEnum.PresetOperate_SubType type, String name) {
        ArrayList<Object> data = new ArrayList<>();
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                // With numForPreset at 10 and presetIndex 3: an FX internal or USB preset sends 13
                // and an FX factory preset 23. Another channel type sends 3 for factory and 13
                // otherwise, and the global preset sends 3.
                int index = 0;
                if (channelType != KSEnum.ChannelType.ChannelType_GlobalPreset) {
                    if (channelType == KSEnum.ChannelType.ChannelType_FX) {
                        index = ProHandle.numForPreset + curChildItem.presetIndex;
                        if (curChildItem.childType == KSEnum.PresetChildType.PresetChildType_Fac) {
                            index += ProHandle.numForPreset;
                        }
                    } else {
                        if (curChildItem.childType == KSEnum.PresetChildType.PresetChildType_Fac)
                            index = curChildItem.presetIndex;
                        else
                            index = ProHandle.numForPreset + curChildItem.presetIndex;
                    }
                } else {
                    index = curChildItem.presetIndex;
                }
                data.add(index);
                // Returns early so the generic layouts below are not appended to the single-index
                // payload.
                return data;
            default:
                break;
        }

        switch (channelType) {
            case ChannelType_Mono:
            case ChannelType_AES:
                switch (type) {
                    case PresetOperate_SubType_Delete:
                    case PresetOperate_SubType_Recall_Int:
                    case PresetOperate_SubType_Recall_Usb:
                        // Selector 0 means internal and 1 means USB, which is the s value
                        // save_Preset_Recall_Mono_St and the delete branch of
                        // save_Preset_More_Mono_St test; the name sits at index 2.
                        data.add(curChildItem.childType == KSEnum.PresetChildType.PresetChildType_Int ? 0 : 1);
                        data.add(0);
                        data.add(curChildItem.name);
                        break;
                    // The factory recall payload has three zeros before the name, so its name is
                    // at index 3.
                    case PresetOperate_SubType_Recall_Fac:
                        data.add(0);
                        data.add(0);
                        data.add(0);
                        data.add(curChildItem.name);
                        break;
                    case PresetOperate_SubType_Copy_To_Usb:
                    case PresetOperate_SubType_Copy_To_Int:
                        data.add(0);
                        data.add(curChildItem.name);
                        break;
                    case PresetChildType_SubType_Save:
                        // The raw flag goes first (0 internal, 1 USB), matching the s tests in the
                        // save branch of save_Preset_More_Mono_St.
                        data.add(obj_To_Usb);
                        data.add(name);
                        break;
                    default:
                        // Any other subtype, such as the receive or omit ones, sends only the
                        // storage flag.
                        data.add(obj_To_Usb);
                }
                break;
            default:
                switch (type) {
                    case PresetOperate_SubType_Recall_Fac:
                    case PresetOperate_SubType_Recall_Int:
                    case PresetOperate_SubType_Recall_Usb:
                    case PresetOperate_SubType_Copy_To_Usb:
                    case PresetOperate_SubType_Copy_To_Int:
                        // Recall and copy share [0, name]; save_Preset_Recall_Other reads the name
                        // back from index 1.
                        data.add(0);
                        data.add(curChildItem.name);
                        break;
                    case PresetOperate_SubType_Delete:
                        // Selectors are shifted by one compared with Mono/AES: 1 internal, 2 USB,
                        // the values the delete branch of save_Preset_More_Other tests.
                        data.add(curChildItem.childType == KSEnum.PresetChildType.PresetChildType_Int ? 1 : 2);
                        data.add(0);
                        data.add(curChildItem.name);

                        break;
                    default:
                        // Save and any other subtype translate the 0/1 flag to 2 for USB or 1 for
                        // internal, then append the entered name.
                        data.add(obj_To_Usb == 1 ? 2 : 1);
                        data.add(name);
                }
        }

        return data;
    }

    /**
     * Convenience overload bound to this panel's channel type.
     */
    protected KSEnum.SignalType getFitSignalType() {
        return getFitSignalType(channelType);
    }

    /**
     * Maps a channel type to its signal type. Types not listed keep the initial Signal_DCA.
     * Monitor shares Signal_AUX and BLE shares Signal_Stein with AES. A null cType throws
     * NullPointerException, as any switch on a null enum does.
     */
    public static KSEnum.SignalType getFitSignalType(KSEnum.ChannelType cType) {
        KSEnum.SignalType signalType = KSEnum.SignalType.Signal_DCA;
        switch (cType) {
            case ChannelType_Mono:
                signalType = KSEnum.SignalType.Signal_Mono;
                break;
            case ChannelType_Main:
                signalType = KSEnum.SignalType.Signal_Main;
                break;
            case ChannelType_DCA:
                signalType = KSEnum.SignalType.Signal_DCA;
                break;
            case ChannelType_FX:
                signalType = KSEnum.SignalType.Signal_FxEffect;
                break;
            case ChannelType_AES:
                signalType = KSEnum.SignalType.Signal_Stein;
                break;
            case ChannelType_AESOUT:
                signalType = KSEnum.SignalType.Signal_AesOut;
                break;
            case ChannelType_AUX:
                signalType = KSEnum.SignalType.Signal_AUX;
                break;
            case ChannelType_GlobalPreset:
                signalType = KSEnum.SignalType.Signal_GlobalPreset;
                break;
            case ChannelType_USB:
                signalType = KSEnum.SignalType.Signal_USB;
                break;
            case ChannelType_Monitor:
                signalType = KSEnum.SignalType.Signal_AUX;
                break;
            case ChannelType_BLE:
                signalType = KSEnum.SignalType.Signal_Stein;
                break;
            case ChannelType_MTRX:
                signalType = KSEnum.SignalType.Signal_MTRX;
                break;
        }
        return signalType;
    }


    /**
     * Replaces one storage list of the channel type's preset item with the received names: subType
     * 0 rebuilds the internal list and 1 the USB list. Any other value changes nothing.
     */
    public static void save_Preset_Receive_Mono_St(KSEnum.ChannelType cType, int subType, ArrayList<String> data) {
        PresetItem presetItem = ProHandle.getPresetItem(cType);
        ArrayList<PresetChildItem> arr;
        if (subType == 0) {
            arr = presetItem.int_ItemArray;
            // Clearing in place keeps the same ArrayList object, so any list view already bound to
            // it sees the new contents after a reload.
            arr.clear();
            for (int i = 0; i < data.size(); i++) {
                // Names pass through ProHandle.shortPresetName so stored names match the names
                // later recall and delete data are compared against.
                String name = ProHandle.shortPresetName(data.get(i));
                PresetChildItem item = new PresetChildItem();
                item.childType = KSEnum.PresetChildType.PresetChildType_Int;
                item.name = name;
                arr.add(item);
            }
        } else if (subType == 1) {
            arr = presetItem.usb_ItemArray;
            arr.clear();
            for (int i = 0; i < data.size(); i++) {
                String name = ProHandle.shortPresetName(data.get(i));
                PresetChildItem item = new PresetChildItem();
                item.childType = KSEnum.PresetChildType.PresetChildType_Usb;
                item.name = name;
                arr.add(item);
            }
        }
    }

    /**
     * Marks which preset a channel currently has loaded by finding the received name in the
     * internal (s 0) or USB (s 1) list. If no name matches, the channel's previous selection
     * stays. subType 0, used for factory recalls, changes nothing.
     */
    public static void save_Preset_Recall_Mono_St(KSEnum.ChannelType cType, int channelNum, int subType, ArrayList<String> data) {
        ChannelItem channelItem = ProHandle.getChannelItem(cType, channelNum);
        PresetItem presetItem = ProHandle.getPresetItem(cType);

        ArrayList<PresetChildItem> arr;

        if (subType == 0) {

        } else if (subType == 1) {
            // Layout follows getFitData's recall payload: selector at index 0, padding at 1, name
            // at 2.
            int s = Integer.valueOf(data.get(0));
            String name = ProHandle.shortPresetName(data.get(2));
            if (s == 0) {
                arr = presetItem.int_ItemArray;
                for (int i = 0; i < arr.size(); i++) {
                    PresetChildItem item = arr.get(i);
                    if (item.name.equals(name)) {
                        channelItem.presetChildItem = item;
                        break;
                    }
                }
            } else if (s == 1) {
                arr = presetItem.usb_ItemArray;
                for (int i = 0; i < arr.size(); i++) {
                    PresetChildItem item = arr.get(i);
                    if (item.name.equals(name)) {
                        channelItem.presetChildItem = item;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Applies a save, copy or delete to the Mono/AES preset lists. subType 0 adds to USB, 1 adds
     * to internal, 2 deletes and 3 saves to the list chosen by data[0]. Additions skip names
     * already present, so repeated messages do not create duplicates.
     */
    public static void save_Preset_More_Mono_St(KSEnum.ChannelType cType, int subType, ArrayList<String> data) {
        PresetItem presetItem = ProHandle.getPresetItem(cType);
        ArrayList<PresetChildItem> arr;
        // Shared across branches but only one branch runs per call, so it starts false for each
        // search.
        boolean exit = false;

        if (subType == 0) {
            String name = ProHandle.shortPresetName(data.get(1));
            arr = presetItem.usb_ItemArray;
            for (int i = 0; i < arr.size(); i++) {
                PresetChildItem item = arr.get(i);
                if (item.name.equals(name)) {
                    exit = true;
                    break;
                }
            }
            if (!exit) {
                PresetChildItem item = new PresetChildItem();
                item.name = name;
                item.childType = KSEnum.PresetChildType.PresetChildType_Usb;
                arr.add(item);
            }
        } else if (subType == 1) {
            String name = ProHandle.shortPresetName(data.get(1));
            arr = presetItem.int_ItemArray;
            for (int i = 0; i < arr.size(); i++) {
                PresetChildItem item = arr.get(i);
                if (item.name.equals(name)) {
                    exit = true;
                    break;
                }
            }
            if (!exit) {
                PresetChildItem item = new PresetChildItem();
                item.name = name;
                item.childType = KSEnum.PresetChildType.PresetChildType_Int;
                arr.add(item);
            }
        } else if (subType == 2) {
            int s = Integer.valueOf(data.get(0));
            String name = ProHandle.shortPresetName(data.get(2));
            if (s == 0) {
                arr = presetItem.int_ItemArray;
                for (int i = 0; i < arr.size(); i++) {
                    PresetChildItem item = arr.get(i);
                    if (item.name.equals(name)) {
                        // The item is removed and its name blanked, so any other holder of the
                        // same object, such as a channel's presetChildItem, now shows an empty
                        // name.
                        arr.remove(item);
                        item.name = "";
                        break;
                    }
                }
            } else if (s == 1) {
                arr = presetItem.usb_ItemArray;
                for (int i = 0; i < arr.size(); i++) {
                    PresetChildItem item = arr.get(i);
                    if (item.name.equals(name)) {
                        arr.remove(item);
                        item.name = "";
                        break;
                    }
                }
            }
        } else if (subType == 3) {
            // Save layout is [flag, name] with 0 internal and 1 USB, the same order getFitData
            // builds for PresetChildType_SubType_Save.
            int s = Integer.valueOf(data.get(0));
            String name = ProHandle.shortPresetName(data.get(1));
            if (s == 0) {
                arr = presetItem.int_ItemArray;
                for (int i = 0; i < arr.size(); i++) {
                    PresetChildItem item = arr.get(i);
                    if (item.name.equals(name)) {
                        exit = true;
                        break;
                    }
                }
                if (!exit) {
                    PresetChildItem item = new PresetChildItem();
                    item.name = name;
                    item.childType = KSEnum.PresetChildType.PresetChildType_Int;
                    arr.add(item);
                }
            } else if (s == 1) {
                arr = presetItem.usb_ItemArray;
                for (int i = 0; i < arr.size(); i++) {
                    PresetChildItem item = arr.get(i);
                    if (item.name.equals(name)) {
                        exit = true;
                        break;
                    }
                }
                if (!exit) {
                    PresetChildItem item = new PresetChildItem();
                    item.name = name;
                    item.childType = KSEnum.PresetChildType.PresetChildType_Usb;
                    arr.add(item);
                }
            }

        } else if (subType == 4) {

        }
    }


    public static void save_Preset_Omit_Mono_St(KSEnum.ChannelType cType, int index, ArrayList<String> data){

    }


    /**
     * Receive handler for non-Mono channel types. FX presets live on the effect item at index
     * rather than on the channel type's preset item; otherwise it behaves like
     * save_Preset_Receive_Mono_St, with subType 0 for internal and 1 for USB.
     */
    public static void save_Preset_Receive_Other(KSEnum.ChannelType cType, int subType, int index, ArrayList<String> data) {
        ArrayList<PresetChildItem> arr;
        if (subType == 0) {
            if (cType == KSEnum.ChannelType.ChannelType_FX) {
                arr = ProHandle.getEffectItem(index).int_ItemArray;
            } else
                arr = ProHandle.getPresetItem(cType).int_ItemArray;

            arr.clear();
            for (int i = 0; i < data.size(); i++) {
                String name = ProHandle.shortPresetName(data.get(i));
                PresetChildItem item = new PresetChildItem();
                item.childType = KSEnum.PresetChildType.PresetChildType_Int;
                item.name = name;
                arr.add(item);
            }
        } else if (subType == 1) {
            if (cType == KSEnum.ChannelType.ChannelType_FX) {
                arr = ProHandle.getEffectItem(index).usb_ItemArray;
            } else
                arr = ProHandle.getPresetItem(cType).usb_ItemArray;

            arr.clear();
            for (int i = 0; i < data.size(); i++) {
                String name = ProHandle.shortPresetName(data.get(i));
                PresetChildItem item = new PresetChildItem();
                item.childType = KSEnum.PresetChildType.PresetChildType_Usb;
                item.name = name;
                arr.add(item);
            }
        }
    }

    /**
     * Records a recalled preset for non-Mono types. DeviceType_TF10/TF12 ignore the message.
     * Otherwise the name at data[1] is looked up in the factory (0), internal (1) or USB (2) list.
     * The global preset stores the match on its preset item, and other types store it on the
     * channel.
     */
    public static void save_Preset_Recall_Other(KSEnum.ChannelType cType, int channelNum, int subType, int index, ArrayList<String> data) {
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
                break;
            default:
                String name = ProHandle.shortPresetName(data.get(1));
                // Looked up for every type, although the global preset branches write to
                // presetItem instead.
                ChannelItem channelItem = ProHandle.getChannelItem(cType, channelNum);
                if (subType == 0) {
                    PresetItem presetItem = null;
                    ArrayList<PresetChildItem> arr;
                    if (cType == KSEnum.ChannelType.ChannelType_FX) {
                        arr = ProHandle.getEffectItem(index).fac_ItemArray;
                    } else {
                        presetItem = ProHandle.getPresetItem(cType);
                        arr = presetItem.fac_ItemArray;
                    }
                    for (int i = 0; i < arr.size(); i++) {
                        PresetChildItem item = arr.get(i);
                        if (item.name.equals(name)) {
                            // presetItem stays null for FX, which is safe here only because FX is
                            // never the global preset type.
                            if (cType == KSEnum.ChannelType.ChannelType_GlobalPreset)
                                presetItem.presetChildItem = item;
                            else
                                channelItem.presetChildItem = item;
                            break;
                        }
                    }
                } else if (subType == 1) {
                    PresetItem presetItem = null;
                    ArrayList<PresetChildItem> arr;
                    if (cType == KSEnum.ChannelType.ChannelType_FX) {
                        arr = ProHandle.getEffectItem(index).int_ItemArray;
                    } else {
                        presetItem = ProHandle.getPresetItem(cType);
                        arr = presetItem.int_ItemArray;
                    }
                    for (int i = 0; i < arr.size(); i++) {
                        PresetChildItem item = arr.get(i);
                        if (item.name.equals(name)) {
                            if (cType == KSEnum.ChannelType.ChannelType_GlobalPreset)
                                presetItem.presetChildItem = item;
                            else
                                channelItem.presetChildItem = item;
                            break;
                        }
                    }
                } else if (subType == 2) {
                    PresetItem presetItem = null;
                    ArrayList<PresetChildItem> arr;
                    if (cType == KSEnum.ChannelType.ChannelType_FX) {
                        arr = ProHandle.getEffectItem(index).usb_ItemArray;
                    } else {
                        presetItem = ProHandle.getPresetItem(cType);
                        arr = presetItem.usb_ItemArray;
                    }
                    for (int i = 0; i < arr.size(); i++) {
                        PresetChildItem item = arr.get(i);
                        if (item.name.equals(name)) {
                            if (cType == KSEnum.ChannelType.ChannelType_GlobalPreset)
                                presetItem.presetChildItem = item;
                            else
                                channelItem.presetChildItem = item;
                            break;
                        }
                    }
                }
        }
    }

    /**
     * Applies More packets for non-Mono types: 0 deletes with s 1 internal or 2 USB, 1 adds to
     * USB, 2 adds to internal, 3 saves by s, and 5 updates quick scene setup text on
     * DeviceType_TF10/TF12. subType 4 changes nothing.
     */
    public static void save_Preset_More_Other(KSEnum.ChannelType cType, int subType, int index, ArrayList<String> data) {
        ArrayList<PresetChildItem> arr;
        String name;

        if (subType == 0) {
            int s = Integer.valueOf(data.get(0));
            name = ProHandle.shortPresetName(data.get(2));
            if (s == 1) {
                if (cType == KSEnum.ChannelType.ChannelType_FX)
                    arr = ProHandle.getEffectItem(index).int_ItemArray;
                else {
                    arr = ProHandle.getPresetItem(cType).int_ItemArray;
                }

                for (int i = 0; i < arr.size(); i++) {
                    PresetChildItem item = arr.get(i);
                    if (item.name.equals(name)) {
                        // Blanking before removal has the same effect as in the Mono handler:
                        // other references to this object see an empty name.
                        item.name = "";
                        arr.remove(item);
                        break;
                    }
                }
            } else if (s == 2) {
                if (cType == KSEnum.ChannelType.ChannelType_FX)
                    arr = ProHandle.getEffectItem(index).usb_ItemArray;
                else
                    arr = ProHandle.getPresetItem(cType).usb_ItemArray;

                for (int i = 0; i < arr.size(); i++) {
                    PresetChildItem item = arr.get(i);
                    if (item.name.equals(name)) {
                        item.name = "";
                        arr.remove(item);
                        break;
                    }
                }
            }
        } else if (subType == 1) {
            boolean exit = false;
            name = ProHandle.shortPresetName(data.get(1));
            if (cType == KSEnum.ChannelType.ChannelType_FX)
                arr = ProHandle.getEffectItem(index).usb_ItemArray;
            else
                arr = ProHandle.getPresetItem(cType).usb_ItemArray;
            for (int i = 0; i < arr.size(); i++) {
                PresetChildItem item = arr.get(i);
                if (item.name.equals(name)) {
                    exit = true;
                    break;
                }
            }
            if (!exit) {
                PresetChildItem item = new PresetChildItem();
                item.name = name;
                item.childType = KSEnum.PresetChildType.PresetChildType_Usb;
                arr.add(item);
            }
        } else if (subType == 2) {
            boolean exit = false;
            name = ProHandle.shortPresetName(data.get(1));
            if (cType == KSEnum.ChannelType.ChannelType_FX)
                arr = ProHandle.getEffectItem(index).int_ItemArray;
            else
                arr = ProHandle.getPresetItem(cType).int_ItemArray;
            for (int i = 0; i < arr.size(); i++) {
                PresetChildItem item = arr.get(i);
                if (item.name.equals(name)) {
                    exit = true;
                    break;
                }
            }
            if (!exit) {
                PresetChildItem item = new PresetChildItem();
                item.name = name;
                item.childType = KSEnum.PresetChildType.PresetChildType_Int;
                arr.add(item);
            }
        } else if (subType == 3) {
            name = ProHandle.shortPresetName(data.get(1));
            int s = Integer.valueOf(data.get(0));
            if (s == 1) {
                boolean exit = false;
                if (cType == KSEnum.ChannelType.ChannelType_FX)
                    arr = ProHandle.getEffectItem(index).int_ItemArray;
                else
                    arr = ProHandle.getPresetItem(cType).int_ItemArray;

                for (int i = 0; i < arr.size(); i++) {
                    PresetChildItem item = arr.get(i);
                    if (item.name.equals(name)) {
                        exit = true;
                        break;
                    }
                }

                if (!exit) {
                    PresetChildItem item = new PresetChildItem();
                    item.name = name;
                    item.childType = KSEnum.PresetChildType.PresetChildType_Int;
                    arr.add(item);
                }

            } else if (s == 2) {
                boolean exit = false;
                if (cType == KSEnum.ChannelType.ChannelType_FX)
                    arr = ProHandle.getEffectItem(index).usb_ItemArray;
                else
                    arr = ProHandle.getPresetItem(cType).usb_ItemArray;
                for (int i = 0; i < arr.size(); i++) {
                    PresetChildItem item = arr.get(i);
                    if (item.name.equals(name)) {
                        exit = true;
                        break;
                    }
                }

                if (!exit) {
                    PresetChildItem item = new PresetChildItem();
                    item.name = name;
                    item.childType = KSEnum.PresetChildType.PresetChildType_Usb;
                    arr.add(item);
                }

            }

        } else if (subType == 4) {

        } else if (subType == 5) {
            // Only DeviceType_TF10/TF12 act on quick scene setup data; other devices ignore
            // subType 5.
            switch (DeviceItem.deviceType) {
                case DeviceType_TF10:
                case DeviceType_TF12:
                    PresetItem presetItem = ProHandle.getPresetItem(cType);
                    String indexStr = data.get(0);
                    String typeStr = data.get(1);
                    String content = data.get(2);
                    // data is [index, type, content]. Type 1 selects the cn_ array through the
                    // flag named isJp, and anything else selects en_. For example, ["2","0","x"]
                    // writes "x" at index 2 of the en_ list.
                    int fitIndex = Integer.valueOf(indexStr);
                    Boolean isJp = Integer.valueOf(typeStr) == 1 ? true : false;
                    ArrayList<String> presetArr = isJp ? presetItem.cn_scene_Setup_DataArray : presetItem.en_scene_Setup_DataArray;
                    // ArrayList.set needs the index to already exist in the list, otherwise it
                    // throws IndexOutOfBoundsException; it replaces an entry and never grows the
                    // list.
                    presetArr.set(fitIndex,content);

                    // The activity is told after the model change so its refresh reads the new
                    // text.
                    ProHandle.cur_Activity.update_QuickScene_Setup();
                    break;
                default:
                    break;
            }
        }
    }

    /*
        -----App Receive Data-----
     */

    public void update_QuickScene_Setup(){
        // The scene setup bar may be absent, so the refresh runs only when it exists.
        if(list_group.scene_setup_bar != null)
            list_group.scene_setup_bar.update_QuickScene_Setup();
    }

    public void update_usb_Connected(){
        list_group.usb_reloadData();
    }

    /**
     * Refreshes the list that save_Preset_Receive_Mono_St rebuilt, using the same 0 internal and 1
     * USB split.
     */
    public void update_Preset_Receive_Mono_St(int subType) {
        if (subType == 0) {
            list_group.int_reloadData();
        } else if (subType == 1) {
            list_group.usb_reloadData();
        }
    }

    /**
     * Reference comparison means only the panel showing that exact channel updates its current
     * preset display.
     */
    public void update_Preset_Recall_Mono_St(KSEnum.ChannelType cType, int chNum) {
        ChannelItem chItem = ProHandle.getChannelItem(cType, chNum);
        if (chItem == channelItem)
            setCurPreset(chItem.presetChildItem);
    }

    /**
     * subType values follow save_Preset_More_Mono_St: 0 USB, 1 internal, 2 delete and 3 save.
     * After a delete both lists reload and the current preset is redrawn, since its name may have
     * been blanked.
     */
    public void update_Preset_More_Mono_St(int subType) {
        if (subType == 0) {
            list_group.usb_reloadData();
        } else if (subType == 1) {
            list_group.int_reloadData();
        } else if (subType == 2) {
            list_group.int_reloadData();
            list_group.usb_reloadData();
            setCurPreset(channelItem.presetChildItem);
        } else if (subType == 3) {
            list_group.int_reloadData();
            list_group.usb_reloadData();
        }
    }

    public void update_Preset_Omit_Mono_St(int subType){
        
    }

    /**
     * For FX, the reload happens only when the channel's effect is the effect item that received
     * the list; other channel types always reload.
     */
    public void update_Preset_Receive_Other(KSEnum.ChannelType cType, int channelNum, int subType, int index) {
        if (cType == KSEnum.ChannelType.ChannelType_FX) {
            ChannelItem chItem = ProHandle.getChannelItem(cType, channelNum);
            EffectItem eItem = ProHandle.getEffectItem(index);
            if (chItem.effectItem == eItem) {
                if (subType == 0) {
                    list_group.int_reloadData();
                } else if (subType == 1) {
                    list_group.usb_reloadData();
                }
            }
        } else {
            if (subType == 0) {
                list_group.int_reloadData();
            } else if (subType == 1) {
                list_group.usb_reloadData();
            }
        }
    }

    /**
     * The global branch needs both the message and this panel to be global. Otherwise the channel
     * found is compared with the bound channelItem by reference.
     */
    public void update_Preset_Recall_Other(KSEnum.ChannelType cType, int channelNum) {
        if(cType == KSEnum.ChannelType.ChannelType_GlobalPreset && cType == self.channelType){
            PresetItem presetItem = ProHandle.getPresetItem(cType);
            setCurPreset(presetItem.presetChildItem);
        }else{
            ChannelItem chItem = ProHandle.getChannelItem(cType, channelNum);
            if(chItem == self.channelItem)
                setCurPreset(chItem.presetChildItem);
        }
    }

    /**
     * Ignores messages for other channel types. chItem stays null for the global preset, so the
     * non-global branches are the only ones that dereference it. subType values follow
     * save_Preset_More_Other.
     */
    public void update_Preset_More_Other(KSEnum.ChannelType cType, int channelNum, int subType, int index, ArrayList<String> data) {
        if (cType == self.channelType) {
            ChannelItem chItem = null;
            if (cType != KSEnum.ChannelType.ChannelType_GlobalPreset)
                chItem = ProHandle.getChannelItem(cType, channelNum);

            if (subType == 0) {
                int s = Integer.valueOf(data.get(0));
                if (s == 1) {
                    // After an internal delete, the global and FX panels rebind their internal
                    // list. Other types rebind only while the preset item's canChange flag is set,
                    // then clear it and reload.
                    if(cType == KSEnum.ChannelType.ChannelType_GlobalPreset) {
                        PresetItem presetItem = ProHandle.getPresetItem(cType);
                        list_group.setInt_ItemArray(presetItem.int_ItemArray);
                    }else{
                        PresetChildItem presetChild = chItem.presetChildItem;
                        if (cType == KSEnum.ChannelType.ChannelType_FX) {
                            EffectItem eItem = chItem.effectItem;
                            this.list_group.setInt_ItemArray(eItem.int_ItemArray);
                        }else{
                            PresetItem presetItem = ProHandle.getPresetItem(cType);
                            if(presetItem.canChange) {
                                list_group.setInt_ItemArray(presetItem.int_ItemArray);
                                presetItem.canChange = false;
                            }
                            list_group.int_reloadData();
                        }
                    }
                } else if (s == 2) {
                    if (cType == KSEnum.ChannelType.ChannelType_FX) {
                        EffectItem eItem = ProHandle.getEffectItem(index);
                        if (chItem.effectItem == eItem) {
                            this.list_group.usb_reloadData();
                        }
                    } else {
                        list_group.usb_reloadData();
                    }
                }

                // Runs for both delete selectors because a deleted preset may be the current one,
                // whose name was blanked.
                if(cType == KSEnum.ChannelType.ChannelType_GlobalPreset) {
                    PresetItem presetItem = ProHandle.getPresetItem(cType);
                    setCurPreset(presetItem.presetChildItem);
                }
                else
                    setCurPreset(chItem.presetChildItem);
            } else if (subType == 1) {
                if (cType == KSEnum.ChannelType.ChannelType_FX) {
                    EffectItem eItem = ProHandle.getEffectItem(index);
                    if (chItem.effectItem == eItem) {
                        this.list_group.usb_listView.reloadData();
                    }
                } else {
                    list_group.usb_listView.reloadData();
                }
            } else if (subType == 2) {
                if (cType == KSEnum.ChannelType.ChannelType_FX) {
                    ArrayList<PresetChildItem> arr = ProHandle.getEffectItem(index).int_ItemArray;
                    // Compares list identity rather than effect identity, so only a panel whose
                    // channel uses this effect's internal list reloads.
                    if (chItem.effectItem.int_ItemArray == arr) {
                        this.list_group.int_listView.reloadData();
                    }
                } else {
                    list_group.int_listView.reloadData();
                }
            } else if (subType == 3) {
                int s = Integer.valueOf(data.get(0));
                if (s == 1) {
                    if (cType == KSEnum.ChannelType.ChannelType_FX) {
                        EffectItem eItem = ProHandle.getEffectItem(index);
                        if (chItem.effectItem == eItem) {
                            this.list_group.int_listView.reloadData();
                        }
                    } else {
                        list_group.int_listView.reloadData();
                    }
                } else if (s == 2) {
                    if (cType == KSEnum.ChannelType.ChannelType_FX) {
                        EffectItem eItem = ProHandle.getEffectItem(index);
                        if (chItem.effectItem == eItem) {
                            this.list_group.usb_listView.reloadData();
                        }
                    } else {
                        list_group.usb_listView.reloadData();
                    }
                }
            } else if (subType == 4) {

            } else if (subType == 5) {

            }
        }
    }


    /**
     * Delegates a full refresh of every list to the list group.
     */
    public void update_all_data() {
        list_group.update_allList_data();

    }

    /**
     * Binds the panel to a channel. It clears the current selection, points the three list views
     * at the right preset or effect lists and redraws the current preset. On
     * DeviceType_RS6015/RS6012 it also refreshes the packed FX channel number and the power-on
     * scene name.
     */
    public void reloadDisplay(ChannelItem item) {
        this.channelItem = item;

        // lastListCell may be null when nothing has been selected yet.
        if (list_group.lastListCell != null)
            list_group.lastListCell.setCheck(false);
        this.tapItem = false;

        if (channelType == KSEnum.ChannelType.ChannelType_GlobalPreset) {
            PresetItem presetItem = ProHandle.getPresetItem(channelType);
            setCurPreset(presetItem.presetChildItem);
            list_group.setFac_ItemArray(presetItem.fac_ItemArray);
            list_group.setInt_ItemArray(presetItem.int_ItemArray);
            list_group.setUsb_ItemArray(presetItem.usb_ItemArray);

        } else {
            setCurPreset(item.presetChildItem);
            if (channelType == KSEnum.ChannelType.ChannelType_FX) {
                EffectItem eItem = item.effectItem;
                // FX lists come from the channel's own effect, so switching channels can change
                // all three lists and the effect button title.
                list_group.setFac_ItemArray(eItem.fac_ItemArray);
                list_group.setInt_ItemArray(eItem.int_ItemArray);
                list_group.setUsb_ItemArray(eItem.usb_ItemArray);

                cur_effect_Btn.setTitle(eItem.effectName, Basic_Button.ButtonState.ButtonState_Normal);
            } else {
                PresetItem presetItem = ProHandle.getPresetItem(channelType);
                // Non-FX types share one preset item per type, so lists are rebound only while
                // canChange is set, and the flag is cleared so later reloads keep the existing
                // binding.
                if(presetItem.canChange) {
                    list_group.setFac_ItemArray(presetItem.fac_ItemArray);
                    list_group.setInt_ItemArray(presetItem.int_ItemArray);
                    list_group.setUsb_ItemArray(presetItem.usb_ItemArray);
                    presetItem.canChange = false;
                }
            }
        }

        switch (DeviceItem.deviceType){
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                // channelNum must be recomputed here because getFitChannelNum returns it for FX on
                // these devices, and this is the only place it is set.
                if(channelType == KSEnum.ChannelType.ChannelType_FX)
                    updateChannelNum();
                if(channelType == KSEnum.ChannelType.ChannelType_GlobalPreset) {
                    String scene = ProHandle.powerOn_Scene().name;
                    update_powerOn_Scene(scene);
                }
                break;
        }
    }

    /**
     * Joins the hex text of the effect index and of the channel number, then parses the result as
     * base 16. The effect index therefore lands in higher-order digits: if the parts were "2" and
     * "5", the result would be 0x25 = 37.
     */
    private void updateChannelNum(){
        channelNum = Integer.parseInt(KSTool.toHex(channelItem.effectItem.effectIndex,1) + KSTool.toHex(channelItem.channelNum,1),16);
    }

    /**
     * Chooses the channel field of a packet. On DeviceType_RS6015/RS6012, FX uses the packed
     * channelNum and other channels their own number, while the global preset sends 0 for factory
     * and 1 for any other selection. Other devices send the channel number, or 0 for the global
     * preset.
     */
    public int getFitChannelNum(){
        switch (DeviceItem.deviceType){
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                if (channelType != KSEnum.ChannelType.ChannelType_GlobalPreset) {
                    return channelType == KSEnum.ChannelType.ChannelType_FX ? channelNum : channelItem.channelNum;
                } else
                    return curChildItem.childType == KSEnum.PresetChildType.PresetChildType_Fac ? 0 : 1;

            default:
                return channelType != KSEnum.ChannelType.ChannelType_GlobalPreset ? channelItem.channelNum : 0;

        }
    }

    public int getFitDataType(){
        // Non-FX panels send the char-pointer data type code. FX panels put the effect index in
        // this field, so it depends on channelItem having an effect item.
        return self.channelType != KSEnum.ChannelType.ChannelType_FX ? KSEnum.DataType.DataType_CharPointer.enumToInt() : channelItem.effectItem.effectIndex;
    }


    /**
     * Lets an owner learn which child preset was tapped; the constructor's listener forwards each
     * selection here after storing it.
     */
    public interface App_Comm_Preset_Listener {
        void checkChildItem(PresetChildItem item);
    }
}
