/*
 * Parses colon-separated text packets from the device and passes each one to an App_Data_Center
 * update on the Android main thread. handleReceive moves work onto the main looper. When a message
 * starts with prefix, it strips the batch wrapper, splits the batch on '=' and feeds each command
 * to pars_Com. pars_Com splits a command into header fields and a payload list, and drops it if
 * the packet head differs from ProParm.packetHead. It then maps signal and channel numbers to a
 * ChannelItem for the current DeviceItem.deviceType and dispatches on the packet type. It shares
 * state with other classes through setupItem, SetupItem.on_synchronize, SetupItem.update_array and
 * the KSSendData network flag.
 */
package com.drameto.AppPro;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.drameto.AppPro.App_Data_Center.App_Data_Center;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.DataType;
import com.drameto.AppPro.KSEnum.PacketType;
import com.drameto.AppPro.KSEnum.SignalType;

import java.util.ArrayList;

public class KSReceiveData {

    /**
     * One SetupItem, fetched once when the class loads; the connection handlers below read and
     * reset its counters and its netConnected flag.
     */
    static SetupItem setupItem = ProHandle.getSetupItem();

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    static Handler mHandler = new Handler(Looper.getMainLooper());

    static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs the action at once when already on the main thread, and otherwise queues it on
     * mHandler, so callers on a socket thread return before the action runs.
     */
    static void runOnMainThread(Runnable action) {
        if (isMainThread()) {
            action.run();
        } else {
            if (mHandler != null) {
                mHandler.post(action);
            }
        }
    }

    /**
     * A message starting with prefix is a batch wrapper: prefix, then commands joined by '=', then
     * suffix. Both markers are cut off by length, so the suffix text itself is never checked.
     */
    static String prefix = "219:149:";
    static String suffix = ":0:189";
    /**
     * All parsing happens inside the posted Runnable, so messages from a background thread are
     * handled in the order they were posted. The parameter b is not read here.
     */
    public static void handleReceive(final String receiveMsg, final Boolean b, final Boolean show_log) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // A message with no ':' cannot hold any header fields, so it is dropped before any
                // parsing.
                if (receiveMsg.contains(":") == false) return;
                // Dropping messages that contain U+FFFD skips text that was decoded from invalid
                // bytes.
                if (receiveMsg.contains("\ufffd")) return;
                if (receiveMsg.startsWith(prefix)) {
                    try {
                        // Guards the substring below. With an 8-char prefix and a 6-char suffix, a
                        // message shorter than 14 characters would give a negative end index.
                        if (receiveMsg.length() < prefix.length() + suffix.length()) return;
                        // Example: "219:149:A=B:0:189" loses its first 8 and last 6 characters,
                        // leaving "A=B", which splits into the commands "A" and "B".
                        String str = receiveMsg.substring(prefix.length(), receiveMsg.length() - suffix.length());
                        String[] commands = str.split("=");
                        if (commands != null && commands.length > 0) {
                            for (int i = 0; i < commands.length; i++) {
                                pars_Com(commands[i], show_log);
                            }
                        }
                    } catch (NumberFormatException e) {
                        // A malformed number aborts the rest of the batch here; commands already
                        // parsed keep their effect.
                        Log.e("String",  "会闪退 ==== " + "");
                    }
                } else {
                    try {
                        // Messages without the batch prefix are treated as a single command.
                        pars_Com(receiveMsg, show_log);
                    } catch (NumberFormatException e) {
                        Log.e("String",  "会闪退 ==== " + "");
                    }
                }
            }
        });
    }

    /**
     * Passes the caller's flag as the unused second argument and true as the logging flag, so
     * messages through this overload are always logged when a float view exists.
     */
    public static void handleReceive(final String receiveMsg, final Boolean show_log) {
        KSReceiveData.handleReceive(receiveMsg, show_log, true);
    }

    /**
     * Field layout after splitting on ':' is [0] head, [1] packet type, [2] signal type, [3]
     * channel number, [4] key index, [5] data type, [6] bSys, then the payload, then two trailing
     * fields that are not read. Only NumberFormatException is caught here; other exceptions
     * propagate to the caller.
     */
    public static void pars_Com(String com_msg, Boolean show_log) {

        try {

            String[] comInf = com_msg.split(":");
            // Eight fields is the smallest size the index reads below can use; shorter commands
            // are ignored silently.
            if (comInf.length < 8) return;
            // Logging needs the flag and a live float view. Commands containing either of the two
            // excluded sequences are never logged.
            if (show_log && ProHandle.float_view != null && !com_msg.contains("219:171") && !com_msg.contains("219:173"))
                ProHandle.logInfo.setLogInfo_c("  接收 -> " + com_msg);

            String operate_msg = "";

            int comNum = comInf.length;
            int mHead = Integer.parseInt(comInf[0]);
            int bSys = Integer.parseInt(comInf[6]);

            // A head that does not match marks the network as not OK and drops the command before
            // any further fields are parsed.
            if (ProParm.packetHead != mHead) {
                KSSendData.setOk_Net(false);
                return;
            }

            int mType = Integer.parseInt(comInf[1]);
            int mSignalType = Integer.parseInt(comInf[2]);
            int channelNum = Integer.parseInt(comInf[3]);
            int keyIndex = Integer.parseInt(comInf[4]);
            int type_2 = Integer.parseInt(comInf[5]);

            // An unrecognised data type code falls back to DataType_Int.
            DataType data_type = DataType.DataType_Int;
            if (type_2 == DataType.DataType_Int.enumToInt()) {
                data_type = DataType.DataType_Int;
            } else if (type_2 == DataType.DataType_Float.enumToInt()) {
                data_type = DataType.DataType_Float;
            } else if (type_2 == DataType.DataType_CharPointer.enumToInt()) {
                data_type = DataType.DataType_CharPointer;
            }

            KSTool.toHex(mType, 2);
            KSTool.toHex(mSignalType, 2);
            KSTool.toHex(channelNum, 2);
            KSTool.toHex(keyIndex, 2);
            KSTool.toHex(type_2, 2);
            KSTool.toHex(bSys, 2);

            ArrayList<String> mlist = new ArrayList<>();
            // The payload is fields 7 through comNum-3. Example: a 10-field command gives only
            // index 7, so mlist holds one entry. With 8 or 9 fields, mlist is empty.
            for (int i = 7; i < comNum - 2; i++) {
                mlist.add(comInf[i]);
            }
            // An empty payload is accepted only for the home-page packet. With a single entry, an
            // empty string aborts. With two or more entries operate_msg stays "", and handlers
            // that need values read mlist instead.
            if (mlist.size() == 0) {
                if (mType != PacketType.Packet_HomePage.enumToInt()) {
                    return;
                }
                operate_msg = "";
            } else if (mlist.size() == 1) {
                operate_msg = mlist.get(0);
                if (operate_msg.length() == 0) return;
            }

            SignalType signalType = ProHandle.getSignalType(mSignalType);
            ChannelType channelType = ChannelType.ChannelType_None;
            ChannelItem channelItem = null;
            // Chooses the channel type from the signal type. On some devices, channel numbers of
            // the Stein signal type pick a specific input instead of the generic mapping.
            switch (DeviceItem.deviceType) {
                case DeviceType_RS6015:
                case DeviceType_RS6012:
                    if (signalType == SignalType.Signal_Stein) {
                        // Example on RS6015: Stein with channelNum 1 becomes BLE and channelNum 0,
                        // because later lookups index from zero; any other channel number is AES
                        // and left unchanged.
                        if (channelNum == 1) {
                            channelType = ChannelType.ChannelType_BLE;
                            channelNum = channelNum - 1;
                        } else {
                            channelType = ChannelType.ChannelType_AES;
                        }
                    } else if (signalType == SignalType.Signal_AUX) {
                        channelType = ChannelType.ChannelType_Monitor;
                    } else {
                        channelType = ProHandle.getChannelType(signalType);
                    }
                    break;
                case DeviceType_TF10:
                case DeviceType_TF12:
                    if (signalType == SignalType.Signal_Stein) {
                        // On TF10/TF12 channel 1 becomes USB but keeps the number 1, unlike the
                        // RS60xx branch.
                        if (channelNum == 1) {
                            channelType = ChannelType.ChannelType_USB;
                            channelNum = 1;
                        } else {
                            channelType = ChannelType.ChannelType_AES;
                        }
                    } else {
                        channelType = ProHandle.getChannelType(signalType);
                    }
                    break;
                default:
                    channelType = ProHandle.getChannelType(signalType);
                    break;
            }

            // Mono channel 0 is the default item, kept for the three excluded slider packets, for
            // GlobalPreset and None channel types, and for noise packets.
            channelItem = ProHandle.getChannelItem(ChannelType.ChannelType_Mono, 0);

            if (mType != PacketType.Packet_Slider_HomeElect.enumToInt()
                    && mType != PacketType.Packet_Slider_EffectType.enumToInt()
                    && mType != PacketType.Packet_Slider_EffectHlpf.enumToInt()) {
                switch (channelType) {
                    case ChannelType_GlobalPreset:
                    case ChannelType_None:
                        break;
                    default:
                        if (mType != PacketType.Packet_Noise.enumToInt()) {
                            // Numbers beyond the normal-channel list are shifted down by
                            // ProHandle.numForPan. Example: with 16 items and numForPan 8,
                            // channelNum 20 maps to index 12. An index of 16 or more ends the
                            // command.
                            if (channelNum > ProHandle.getNorChannelItemArray().size()) {
                                int index = channelNum - ProHandle.numForPan;
                                if (index >= ProHandle.getNorChannelItemArray().size()) {
                                    return;
                                } else {
                                    channelItem = ProHandle.getNorChannelItemArray().get(index);
                                }
                            } else {
                                channelItem = ProHandle.getChannelItem(channelType, channelNum);
                            }
                        }
                        break;
                }
            }

            // Any accepted packet outside this list marks the network as OK. Heartbeats, the
            // listed elect packets, and DCA and PEQ packets do not change the flag.
            if (mType != PacketType.Packet_Slider_HomeElect.enumToInt()
                    && mType != PacketType.Packet_Slider_CompElect.enumToInt()
                    && mType != PacketType.Packet_HeartAcToClient.enumToInt()
                    && mType != PacketType.Packet_HomeElect.enumToInt()
                    && mType != PacketType.Packet_Btn_Dca_Group.enumToInt()
                    && mType != PacketType.Packet_Btn_Dca_GroupMute.enumToInt()
                    && mType != PacketType.Packet_Peq.enumToInt()
                    && mType != PacketType.Packet_Btn_Peq.enumToInt()) {
                KSSendData.setOk_Net(true);
            }

            if (mType == PacketType.Packet_Btn_Dca_Group.enumToInt()
                    || mType == PacketType.Packet_Btn_Dca_GroupMute.enumToInt()
                    || mType == PacketType.Packet_Peq.enumToInt()
                    || mType == PacketType.Packet_Btn_Peq.enumToInt()) {
                if (SetupItem.on_synchronize) {
                }
            }


            // The first acknowledgement while offline sends a fixed reply packet once. Later ones
            // only reset the counters, because netConnected is then already true.
            if (mType == PacketType.Packet_AcToClient.enumToInt()) {
                if (setupItem.netConnected == false) {
                    KSSendData.sendPacket("219:172:0:0:0:0:1:0:0:189");
                }
                setupItem.reqTimes = 0;
                setupItem.acTimes = 0;
                //在线
                setupItem.netConnected = true;
                App_Data_Center.update_commSigns();
            } else if (mType == PacketType.Packet_disConnected.enumToInt()) {
                setupItem.reqTimes = 0;
                setupItem.acTimes = 0;
                //不在线
                setupItem.netConnected = false;
                App_Data_Center.update_commSigns();
            } else if (mType == PacketType.Packet_HeartAcToClient.enumToInt()) {
                setupItem.reqTimes = 0;
                setupItem.acTimes = 0;
                setupItem.acTimes ++;
            } else if (mType == PacketType.Packet_EndSynchroData.enumToInt()) {
                // end of synchronisation needs no handling here
            } else {

                if (mType == PacketType.Packet_Slider_Home.enumToInt()) {

                    App_Data_Center.homeSlider(mSignalType, channelNum, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_Btn_Mute.enumToInt()) {

                    App_Data_Center.homeMute(mSignalType, channelNum, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_Btn_Solo.enumToInt()) {

                    App_Data_Center.homeSolo(mSignalType, channelNum, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_Slider_Gate.enumToInt()) {
                    App_Data_Center.update_Gate_Slider(channelItem, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_Btn_Gate.enumToInt()) {
                    App_Data_Center.update_Gate_Btn(channelItem, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_Slider_Comp.enumToInt()) {
                    App_Data_Center.update_Comp_Slider(channelItem, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_Btn_Comp.enumToInt()) {
                    App_Data_Center.update_Comp_Btn(channelItem, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_Slider_CompElect.enumToInt()) {

                    App_Data_Center.update_Comp_CompElect(mlist);

                } else if (mType == PacketType.Packet_Setup.enumToInt()) {
                    App_Data_Center.update_Setup(channelItem, keyIndex, operate_msg, data_type);

                } else if (mType == PacketType.Packet_Slider_Geq.enumToInt()) {
                    App_Data_Center.update_Geq_SeekBar(channelItem, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_Btn_Geq.enumToInt()) {
                    App_Data_Center.update_Geq_Btn(channelItem, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_Btn_RecBus.enumToInt()) {

                    App_Data_Center.update_RecBus_Btn(channelItem, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_Btn_RecStart.enumToInt()) {

                    App_Data_Center.update_RecState(PacketType.Packet_Btn_RecStart);

                } else if (mType == PacketType.Packet_Btn_RecStop.enumToInt()) {

                    App_Data_Center.update_RecState(PacketType.Packet_Btn_RecStop);

                } else if (mType == PacketType.Packet_Btn_RecTime.enumToInt()) {

                    App_Data_Center.update_RecTime(mSignalType, channelNum, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_EffectType.enumToInt()) {

                    App_Data_Center.update_EffectType(mSignalType, channelNum, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_Btn_Effect.enumToInt()) {

                    App_Data_Center.update_Effect_Btn(mSignalType, channelNum, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_Slider_EffectType.enumToInt()) {

                    App_Data_Center.update_Effect_Slider(mSignalType, channelNum, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_Slider_EffectHlpf.enumToInt()) {

                    App_Data_Center.update_EffectHlpf_Slider(mSignalType, channelNum, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_Peq.enumToInt()) {
                    // While SetupItem.on_synchronize is set, PEQ and DCA commands are queued as
                    // raw strings in SetupItem.update_array instead of being applied. An exact
                    // duplicate string is stored only once.
                    if (SetupItem.on_synchronize) {
                        if (SetupItem.update_array.contains(com_msg) == false) {
                            SetupItem.update_array.add(com_msg);
                        }
                    } else {
                        // The curve handler takes the whole payload list, since a PEQ packet
                        // carries several values.
                        App_Data_Center.update_Peq_Curve(channelItem, keyIndex, mlist);
                    }

                } else if (mType == PacketType.Packet_Btn_Peq.enumToInt()) {
                    if (SetupItem.on_synchronize) {
                        if (SetupItem.update_array.contains(com_msg) == false) {
                            SetupItem.update_array.add(com_msg);
                        }
                    } else {
                        App_Data_Center.update_Peq_Btn(channelItem, keyIndex, operate_msg);
                    }

                } else if (mType == PacketType.Packet_Btn_Copy.enumToInt()) {

                    App_Data_Center.update_Copy(channelItem, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_Btn_Dca_Group.enumToInt()) {
                    if (SetupItem.on_synchronize) {
                        if (SetupItem.update_array.contains(com_msg) == false) {
                            SetupItem.update_array.add(com_msg);
                        }
                    } else {
                        App_Data_Center.update_dcaCheck(channelItem, keyIndex, operate_msg);
                    }

                } else if (mType == PacketType.Packet_Btn_Dca_GroupMute.enumToInt()) {
                    if (SetupItem.on_synchronize) {
                        if (SetupItem.update_array.contains(com_msg) == false) {
                            SetupItem.update_array.add(com_msg);
                        }
                    } else {
                        App_Data_Center.update_dcaMute(channelItem, keyIndex, operate_msg);
                    }

                } else if (mType == PacketType.Packet_Btn_ResetClear.enumToInt()) {
                    App_Data_Center.update_resetClear(mSignalType, channelNum, keyIndex, operate_msg);
                } else if (mType == PacketType.Packet_Btn_MuteGroup_Mute.enumToInt()) {

                    App_Data_Center.update_muteGroup_Mute(mSignalType, channelNum, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_Btn_MuteGroup_SubBtn.enumToInt()) {

                    App_Data_Center.update_muteGroup_SubBtn(mSignalType, channelNum, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_Slider_Brightness.enumToInt()) {

                    App_Data_Center.update_ui_color_Brightness(mSignalType, channelNum, keyIndex, mlist);

                } else if (mType == PacketType.Packet_Btn_SideBar.enumToInt()) {

                    App_Data_Center.update_mac_sideBar(mSignalType, channelNum, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_Noise.enumToInt()) {

                    App_Data_Center.update_noise(mSignalType, channelNum, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_Slider_HomeElect.enumToInt()) {

                    App_Data_Center.update_homeElect(mlist);

                } else if (mType == PacketType.Packet_HomeElect.enumToInt()) {

                    App_Data_Center.update_homeElect(channelItem, mlist);

                } else if (mType == PacketType.Packet_Preset_Receive_Mono_St.enumToInt()) {

                    App_Data_Center.update_Preset_Receive_Mono_St(mSignalType, keyIndex, mlist);

                } else if (mType == PacketType.Packet_Preset_Recall_Mono_St.enumToInt()) {
                    // Preset packets pass the resolved channelType and the raw data-type code
                    // type_2, not the parsed DataType.
                    App_Data_Center.update_Preset_Recall_Mono_St(channelType, channelNum, keyIndex, type_2, mlist);

                } else if (mType == PacketType.Packet_Preset_More_Mono_St.enumToInt()) {

                    App_Data_Center.update_Preset_More_Mono_St(mSignalType, keyIndex, mlist);

                } else if (mType == PacketType.Packet_Preset_Omit_Mono_St.enumToInt()) {

                    App_Data_Center.update_Preset_Omit_Mono_St(mSignalType, keyIndex, mlist);

                } else if (mType == PacketType.Packet_Preset_Receive_Other.enumToInt()) {

                    App_Data_Center.update_Preset_Receive_Other(channelType, channelNum, keyIndex, type_2, mlist);

                } else if (mType == PacketType.Packet_Preset_Recall_Other.enumToInt()) {

                    App_Data_Center.update_Preset_Recall_Other(channelType, channelNum, keyIndex, type_2, mlist);

                } else if (mType == PacketType.Packet_Preset_More_Other.enumToInt()) {

                    App_Data_Center.update_Preset_More_Other(channelType, channelNum, keyIndex, type_2, mlist);

                } else if (mType == PacketType.Packet_Preset.enumToInt()) {

                    // Both the preset packet and the quick-scene button packet go to the same
                    // quick-scene handler.
                    App_Data_Center.update_QuickScene_Setup(channelType, channelNum, keyIndex, mlist);

                } else if (mType == PacketType.Packet_Btn_QuickScene.enumToInt()) {
                    App_Data_Center.update_QuickScene_Setup(channelType, channelNum, keyIndex, mlist);

                } else if (mType == PacketType.Packet_Play_allTime.enumToInt()) {

                    App_Data_Center.update_Play_allTime(operate_msg);

                } else if (mType == PacketType.Packet_Play_CurrentTime.enumToInt()) {

                    App_Data_Center.update_Play_CurrentTime(operate_msg);

                } else if (mType == PacketType.Packet_Play_Exceptions.enumToInt()) {

                    App_Data_Center.update_Play_exceptions();

                } else if (mType == PacketType.Packet_Play_MusicList.enumToInt()) {

                    App_Data_Center.update_Play_musicList(mlist);

                } else if (mType == PacketType.Packet_Btn_Usb_ControlBar.enumToInt()) {

                    App_Data_Center.update_Usb_ControlBar(signalType, channelNum, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_Btn_Usb_Play.enumToInt()) {
                    App_Data_Center.update_Usb_Play(signalType, channelNum, keyIndex, operate_msg);

                } else if (mType == PacketType.Packet_Btn_Usb_PlayMusic.enumToInt()) {

                    App_Data_Center.update_Usb_PlayName(signalType, channelNum, keyIndex, mlist);

                } else if (mType == PacketType.Packet_Btn_Usb_Pause.enumToInt()) {

                    App_Data_Center.update_Usb_Pause(signalType, channelNum);

                } else if (mType == PacketType.Packet_Btn_Doc_List.enumToInt()) {

                    App_Data_Center.update_doc_List(signalType, channelNum, mlist);

                } else if (mType == PacketType.Packet_Usb_Connected.enumToInt()) {
                    App_Data_Center.update_usb_Connected(mSignalType, channelNum, keyIndex, operate_msg);
                } else if (mType == PacketType.Packet_Slider_Automix_H.enumToInt()) {
                    // When ProParm.noAutomix is set, automix packets are dropped after the
                    // network-OK flag has already been updated.
                    if (ProParm.noAutomix) return;
                    App_Data_Center.update_automix_h(mSignalType, channelNum, keyIndex, operate_msg);
                } else if (mType == PacketType.Packet_Slider_Automix_Enable.enumToInt()) {
                    if (ProParm.noAutomix) return;
                    App_Data_Center.update_automix_enable(mSignalType, channelNum, keyIndex, operate_msg);
                } else if (mType == PacketType.Packet_Slider_Automix_Weight.enumToInt()) {
                    // On RS6015/RS6012 this packet type opens a scene instead and ignores
                    // noAutomix; other devices treat it as an automix weight.
                    switch (DeviceItem.deviceType) {
                        case DeviceType_RS6015:
                        case DeviceType_RS6012:
                            App_Data_Center.update_open_Scene(operate_msg);
                            break;
                        default:
                            if (ProParm.noAutomix) return;
                            App_Data_Center.update_automix_weight(signalType, channelNum, keyIndex, operate_msg);
                            break;
                    }
                } else if (mType == PacketType.Packet_Btn_Automix_Channel.enumToInt()) {
                    if (ProParm.noAutomix) return;
                    App_Data_Center.update_automix_channel(signalType, channelNum, keyIndex, operate_msg);
                } else if (mType == PacketType.Packet_Btn_Assign.enumToInt()) {
                    App_Data_Center.update_main_assign(channelItem, mlist);
                    Log.e("KSEnum", " == " + com_msg);
                } else if (mType == PacketType.Packet_EffectTypes.enumToInt()) {
                    App_Data_Center.update_Comm_EffectTypes(mlist);
                } else if (mType == PacketType.Packet_HomePage.enumToInt()) {

                    // The home-page packet passes only its key index; its payload, if any, is not
                    // used.
                    Log.e(DeviceItem.transType + "", "数据 -> " + keyIndex);
                    App_Data_Center.update_HomePage(keyIndex);
                } else if (mType == PacketType.Packet_Fader.enumToInt()) {

                    // The fader handler receives the whole payload list for the resolved channel
                    // item.
                    App_Data_Center.update_Fader(channelItem, mlist);
                }
            }

        } catch (NumberFormatException e) {
            // Logs the whole command that failed to parse. Updates that ran before the bad field
            // was reached are not undone.
            Log.e(DeviceItem.transType + "", "数据有误 -> " + com_msg);
        }

    }
}
