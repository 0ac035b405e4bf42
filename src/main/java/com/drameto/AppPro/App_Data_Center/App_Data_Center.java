/*
 * Takes values already parsed from device packets (a signal type, a midi type and index, and a
 * string or list payload), stores them in the shared channel, mute-group, preset and setup models,
 * and then asks the current activity to redraw the matching control. Most handlers follow one
 * order: parse the payload, find the ChannelItem through ProHandle, save it through a
 * Center_Sub_Comm_*, preset or player helper, copy it to the side item when ProHandle.canSaveSide
 * allows, and finally call the same-named update method on ProHandle.cur_Activity. The static
 * lists are read from ProHandle and ProParm once, when the class is initialized, and are never
 * reassigned here. Level-meter packets are decoded by position: a flat array is cut into
 * consecutive blocks whose sizes come from ProParm item lists, and the block order depends on
 * DeviceItem.deviceType.
 */
package com.drameto.AppPro.App_Data_Center;

import android.util.Log;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.KSEnum.DataType;
import com.drameto.AppPro.KSEnum.PacketType;
import com.drameto.AppPro.KSEnum.PeqHandleType;
import com.drameto.AppPro.KSEnum.SignalType;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Player_Content;
import com.drameto.AppTheme.Preset.App_Comm_Preset;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Assign;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Comp;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Config;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Copy;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Dca;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Effect;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_EffectType;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Gate;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Geq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Peq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Record;
import com.drameto.MiniPart.App_MuteGroups.KSMuteGroupsActivity;

import java.util.ArrayList;

import static com.drameto.AppPro.KSEnum.ChannelType.ChannelType_BLE;
import static com.drameto.AppPro.KSEnum.ChannelType.ChannelType_CUE;
import static com.drameto.AppPro.KSEnum.ChannelType.ChannelType_DCA;
import static com.drameto.AppPro.KSEnum.ChannelType.ChannelType_FX;
import static com.drameto.AppPro.KSEnum.ChannelType.ChannelType_GlobalPreset;
import static com.drameto.AppPro.KSEnum.ChannelType.ChannelType_Main;
import static com.drameto.AppPro.KSEnum.ChannelType.ChannelType_Monitor;
import static com.drameto.AppPro.KSEnum.ChannelType.ChannelType_None;
import static com.drameto.AppPro.KSEnum.ChannelType.ChannelType_USB;
import static com.drameto.AppPro.KSEnum.NoiseType.NoiseType_Pink;
import static com.drameto.AppPro.KSEnum.NoiseType.NoiseType_Sine;
import static com.drameto.AppPro.KSEnum.NoiseType.NoiseType_White;
import static com.drameto.AppPro.KSEnum.SignalType.Signal_Main;
import static com.drameto.AppPro.KSEnum.SignalType.Signal_MuteGroup;

/**
 * All members are static and there is no per-instance state. Most handlers call
 * ProHandle.cur_Activity without checking it for null, so an activity must be registered before
 * packets are routed here; only update_commSigns checks for it.
 */
public class App_Data_Center {
    /**
     * The full channel list, indexed by the raw index that ProHandle.getRawIndex returns; the home
     * slider, mute and solo handlers bound-check against its size.
     */
    static ArrayList<ChannelItem> channelItemArray = ProHandle.getChItemArray();
    /**
     * Mute groups indexed by midi type in update_muteGroup_SubBtn, which checks the index against
     * this list's size first.
     */
    protected static ArrayList<MuteGroupItem> muteGroupItemArray = ProHandle.getMuteGroupItemArray();
    /**
     * The shared setup model, written by the UI colour, side bar, noise generator and automix
     * parameter handlers.
     */
    static SetupItem setupItem = ProHandle.getSetupItem();
    /**
     * Channels that can receive the noise generator output; update_noise scans it for the entry
     * whose noiseAssignIndex matches the midi index.
     */
    static ArrayList<ChannelItem> assignChItemArray = ProHandle.getAssignChItemArray();
    /**
     * Aux channels indexed directly by button index in update_automix_enable.
     */
    static ArrayList<ChannelItem> auxChItemArray = ProParm.aux_Items;
    /**
     * Mono channels; the automix channel and weight handlers check the midi type against its size
     * and, on non-TF devices, read the channel from it.
     */
    static ArrayList<ChannelItem> monoChItemArray = ProParm.mono_Items;

    /**
     * Forwards the common-sign refresh only when an activity is registered, so it can be called
     * before any screen exists.
     */
    public static void update_commSigns() {
        if (ProHandle.cur_Activity != null) {
            ProHandle.cur_Activity.update_commSigns();
        }
    }

    //主页滑条
    public static void homeSlider(int _signalType, int _midi_type, int _midi_index, String _data) {
        // Float.valueOf throws NumberFormatException on a non-numeric payload, so a bad string
        // aborts the handler before any model field changes.
        float dataFloat = Float.valueOf(_data);
        // Maps signal type, midi type and midi index to a position in channelItemArray; a negative
        // or out-of-range result drops the message without a refresh.
        int rawIndex = ProHandle.getRawIndex(_signalType, _midi_type, _midi_index);
        if (rawIndex < 0 || rawIndex >= channelItemArray.size()) {
            return;
        }
        ChannelItem curChannelItem = channelItemArray.get(rawIndex);
        // r1 is the router the value belongs to; a null result means the packet targets a route
        // this handler does not track.
        RouterItem r1 = ProHandle.getCurRouterItem(_signalType, _midi_type);
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                // On RS6012/RS6015, midi indices at or above ProHandle.numForPan carry pan rather
                // than fader level, so the value goes to save_Pan and the pan widget and the break
                // skips the fader path; lower indices fall through to the fader save below.
                if (_midi_index >= ProHandle.numForPan) {
                    ProHandle.save_Pan(curChannelItem, r1, dataFloat);
                    ProHandle.cur_Activity.update_Pan(curChannelItem);
                    break;
                }
                ProHandle.save_HomeSeekBar(curChannelItem, r1, dataFloat);
                ProHandle.cur_Activity.update_homeSeek(curChannelItem, r1);
                break;
            default:
                //判断是否是要监听哪个路由的数据,副路由则不需要
                if (curChannelItem.channelType != ChannelType_DCA && r1 == null) {
                    // A DCA channel is stored even when r1 is null; every other channel type needs
                    // a current router before its fader value is saved.
                    return;
                }
                ProHandle.save_HomeSeekBar(curChannelItem, r1, dataFloat);
                ProHandle.cur_Activity.update_homeSeek(curChannelItem, r1);
                break;
        }
    }

    //主页静音
    public static void homeMute(int _signalType, int _midi_type, int _midi_index, String _data) {
        int rawIndex = ProHandle.getRawIndex(_signalType, _midi_type, _midi_index);
        if (rawIndex < 0 || rawIndex >= channelItemArray.size()) {
            return;
        }
        float muteFloat = Float.valueOf(_data);
        ChannelItem curChannelItem = channelItemArray.get(rawIndex);
        RouterItem r1 = ProHandle.getCurRouterItem(_signalType, _midi_type);
        // Default protocol: a payload of 0 means muted, so "0" gives true and "1" gives false.
        Boolean muteOn = muteFloat == 0;
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                // RS6012/RS6015 use the opposite meaning: any non-zero payload means muted, so "1"
                // gives true there.
                muteOn = muteFloat != 0;
                break;
            default:
                break;
        }
        //判断是否是要监听哪个路由的数据,副路由则不需要
        if (curChannelItem.channelType != ChannelType_DCA && r1 == null) {
            // Same router rule as the home slider: only DCA channels are saved without a router,
            // and a dropped message leaves the mute state untouched.
            return;
        }
        ProHandle.save_HomeMuteState(curChannelItem, r1, muteOn);
        ProHandle.cur_Activity.update_homeMute(curChannelItem, r1);
    }

    //主页solo
    public static void homeSolo(int _signalType, int _midi_type, int _midi_index, String _data) {
        int rawIndex = ProHandle.getRawIndex(_signalType, _midi_type, _midi_index);
        if (rawIndex < 0 || rawIndex >= channelItemArray.size()) {
            return;
        }
        // Only a value equal to 1 turns solo on; "1.0" gives true, while "2" or "0" give false.
        Boolean soloOn = (Float.valueOf(_data) == 1);
        ChannelItem rawChannelItem = channelItemArray.get(rawIndex);
        // Solo is written straight onto the item, with no router check and no save helper, unlike
        // fader and mute.
        rawChannelItem.soloOn = soloOn;
        // When the channel has a paired side item, the same flag is copied there so both halves
        // show the same solo state after the refresh.
        if (ProHandle.canSaveSide(rawChannelItem)) {
            ProHandle.getSide_ChannelItem(rawChannelItem).soloOn = soloOn;
        }
        ProHandle.cur_Activity.update_homeSolo(rawChannelItem);
    }

    /**************************************/
    //滑条
    public static void update_Gate_Slider(ChannelItem _curChannelItem, int _index, String _data) {
        // The gate slider value is parsed once and the same float is saved on the main item and
        // then on its side item; only the main item is handed to the activity.
        float data = Float.valueOf(_data);
        Center_Sub_Comm_Gate.save_Gate_Slider(_curChannelItem, _index, data);

        //是否需要保存副路由
        if (ProHandle.canSaveSide(_curChannelItem)) {
            Center_Sub_Comm_Gate.save_Gate_Slider(ProHandle.getSide_ChannelItem(_curChannelItem), _index, data);
        }
        ProHandle.cur_Activity.update_Gate_Slider(_curChannelItem, _index);
    }

    //按钮
    public static void update_Gate_Btn(ChannelItem _curChannelItem, int _index, String _data) {
        // The gate button payload is inverted: 0 means on (true), and any other value means off.
        Boolean data = (Float.valueOf(_data) == 0);
        Center_Sub_Comm_Gate.save_Gate_Btn(_curChannelItem, _index, data);

            //是否需要保存副路由
        if (ProHandle.canSaveSide(_curChannelItem)) {
            Center_Sub_Comm_Gate.save_Gate_Btn(ProHandle.getSide_ChannelItem(_curChannelItem), _index, data);
        }
        ProHandle.cur_Activity.update_Gate_Btn(_curChannelItem, _index);
    }

    //压限滑条
    public static void update_Comp_Slider(ChannelItem _curChannelItem, int _index, String _data) {
        // The compressor slider follows the gate slider's order: save on the main item, copy to
        // the side item, then refresh the main item by index.
        float data = Float.valueOf(_data);
        Center_Sub_Comm_Comp.save_Comp_Slider(_curChannelItem, _index, data);
        if (ProHandle.canSaveSide(_curChannelItem)) {
            Center_Sub_Comm_Comp.save_Comp_Slider(ProHandle.getSide_ChannelItem(_curChannelItem), _index, data);
        }
        ProHandle.cur_Activity.update_Comp_Slider(_curChannelItem, _index);
    }

    //压限按钮
    public static void update_Comp_Btn(ChannelItem _curChannelItem, int _index, String _data) {
        // Unlike the gate button, the compressor button passes the raw float on and leaves its
        // meaning to sava_Comp_Btn.
        float data = Float.valueOf(_data);
        Center_Sub_Comm_Comp.sava_Comp_Btn(_curChannelItem, _index, data);
        if (ProHandle.canSaveSide(_curChannelItem)) {
            Center_Sub_Comm_Comp.sava_Comp_Btn(ProHandle.getSide_ChannelItem(_curChannelItem), _index, data);
        }
        ProHandle.cur_Activity.update_Comp_Btn(_curChannelItem, _index);
    }

    //压限电平
    public static void update_Comp_CompElect(ArrayList<String> _dataArray) {

        // The array holds gain-reduction meters in block order: mono channels one slot each,
        // stereo (AES) channels two slots each (left then right), main entries, aux one each, then
        // matrix one each. For example, with 16 mono, 2 stereo, 2 main and 4 aux, index 17 gives
        // AES item 0 right, index 20 gives main item 0 left, index 21 gives main item 1 right, and
        // index 22 gives aux item 0.
        for (int i = 0; i < _dataArray.size(); i++) {
            // limit_num returns null to reject an entry, and rejected entries are skipped without
            // touching any channel.
            String resStr = ProHandle.limit_num(_dataArray.get(i));
            if (resStr == null) {
                continue;
            }
            float res = Float.valueOf(resStr);
            // Zero and negative readings are skipped, so this method never lowers a meter to zero;
            // a channel keeps its previous reading until a positive value arrives.
            if (res <= 0) {
                continue;
            }
            //通道 渠道的顺序
            ChannelItem curChannelItem = null;
            if (i < ProParm.mono_Items.size()) { //数据的顺序是根据通道的顺序来的
                // The mono block reads the channel list by raw position, which depends on mono
                // channels filling the first mono_Items.size() slots of getChItemArray.
                curChannelItem = ProHandle.getChItemArray().get(i);
                curChannelItem.gr_electric_l = res;
            } else if ( i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2) {
                int temIndex = i - ProParm.mono_Items.size();
                int stIndex = temIndex/2;
                curChannelItem = ProHandle.getChannelItem(ChannelType.ChannelType_AES, stIndex);
                if (temIndex%2 == 0) {
                    curChannelItem.gr_electric_l = res;
                } else {
                    curChannelItem.gr_electric_r = res;
                }
            } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 + ProParm.main_Items.size()) {
                int temIndex = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2;
                curChannelItem = ProHandle.getChannelItem(ChannelType.ChannelType_Main, temIndex);
                if (temIndex == 0) {
                    curChannelItem.gr_electric_l = res;
                } else {
                    curChannelItem.gr_electric_r = res;
                }
            } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 + ProParm.main_Items.size() + ProParm.aux_Items.size()) {
                int temIndex = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2 - ProParm.main_Items.size();
                curChannelItem = ProHandle.getChannelItem(ChannelType.ChannelType_AUX, temIndex);
                curChannelItem.gr_electric_l = res;
            } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 + ProParm.main_Items.size() + ProParm.aux_Items.size() + ProParm.mtrx_Items.size()) {
                int temIndex = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2 - ProParm.main_Items.size() - ProParm.aux_Items.size();
                curChannelItem = ProHandle.getChannelItem(ChannelType.ChannelType_MTRX, temIndex);
                curChannelItem.gr_electric_l = res;
            }
            // An index past the matrix block leaves curChannelItem null, so trailing entries are
            // ignored rather than written anywhere.
            if (curChannelItem == null) {
                continue;
            }
            // The refresh is issued per entry, so a stereo item is redrawn once for its left slot
            // and once for its right slot.
            ProHandle.cur_Activity.update_Comp_CompElect(curChannelItem);
        }
    }

    //phase
    public static void update_Setup(ChannelItem _curChannelItem, int _index, String _data, DataType _type) {
        // Config values are passed on as the raw string plus its DataType, and parsing is left to
        // save_Setup; nothing is copied to a side item here.
        Center_Sub_Comm_Config.save_Setup(_curChannelItem, _index, _data, _type);
        ProHandle.cur_Activity.update_Setup(_curChannelItem, _index);
    }

    public static void update_Geq_SeekBar(ChannelItem curChannelItem, int _index, String _data) {
        // GEQ values stay strings, and the helper parses them; the side item gets the same band
        // index and string before the refresh.
        Center_Sub_Comm_Geq.save_Geq_SeekBar(curChannelItem, _index, _data);
        if (ProHandle.canSaveSide(curChannelItem)) {
            Center_Sub_Comm_Geq.save_Geq_SeekBar(ProHandle.getSide_ChannelItem(curChannelItem), _index, _data);
        }
        ProHandle.cur_Activity.update_Geq_SeekBar(curChannelItem, _index);
    }

    public static void update_Geq_Btn(ChannelItem curChannelItem, int _index, String _data) {
        // The GEQ button follows the slider's order: save on the main item, then the side item,
        // then refresh by index.
        Center_Sub_Comm_Geq.save_Geq_Btn(curChannelItem, _index, _data);
        if (ProHandle.canSaveSide(curChannelItem)) {
            Center_Sub_Comm_Geq.save_Geq_Btn(ProHandle.getSide_ChannelItem(curChannelItem), _index, _data);
        }
        ProHandle.cur_Activity.update_Geq_Btn(curChannelItem, _index);
    }

    //录音bus选择界面
    public static void update_RecBus_Btn(ChannelItem curChannelItem, int _index, String _data) {
        // The recording bus selection is parsed here and saved only on the given item, with no
        // side copy.
        Center_Sub_Comm_Record.save_Bus_Selecte(curChannelItem, _index, Float.valueOf(_data));
        ProHandle.cur_Activity.update_RecBus_Btn(curChannelItem, _index);
    }

    //录音状态
    public static void update_RecState(PacketType packetType) {
        // Recording state always belongs to USB channel item 0, whatever packet it came from.
        ChannelItem curChannelItem = ProHandle.getChannelItem(ChannelType.ChannelType_USB, 0);
        Center_Sub_Comm_Record.save_RecState(curChannelItem, packetType);
        ProHandle.cur_Activity.update_RecState(curChannelItem);
    }

    //录音时间
    public static void update_RecTime(int _signalType, int _midi_type, int _midi_index, String _data) {
        float recTime = Float.valueOf(_data);
        // The numeric signal type is converted to SignalType and then to ChannelType, and item 0
        // of that type receives the time, whatever the midi type or index.
        ChannelType channelType = ProHandle.getChannelType(ProHandle.getSignalType(_signalType));
        ChannelItem curChannelItem = ProHandle.getChannelItem(channelType, 0);
        Log.e("ChannelItem", channelType + " === " + curChannelItem.channelType);
        Center_Sub_Comm_Record.save_RecTime(curChannelItem, recTime);
        ProHandle.cur_Activity.update_RecTime(curChannelItem);
    }

    /**********************************************/
    //通道效果器类型
    public static void update_EffectType(int _signalType, int _midi_type, int _midi_index, String _data) {
        // The channel is found by channel type and midi type, and the midi index selects the
        // effect from ProParm.getEffectArray().
        ChannelType curChannelType = ProHandle.getChannelType(ProHandle.getSignalType(_signalType));
        ChannelItem curChannelItem = ProHandle.getChannelItem(curChannelType, _midi_type);
        // An index past the end of the effect list is logged and ignored, so effectItem keeps its
        // previous value and no refresh happens.
        if (_midi_index >= ProParm.getEffectArray().size()) {
            Log.e("String", " ==== "+curChannelItem.channelType);
            return;
        }
        curChannelItem.effectItem = ProParm.getEffectArray().get(_midi_index);
        ProHandle.cur_Activity.update_EffectType(curChannelItem);
    }

    //通道效果器按钮
    public static void update_Effect_Btn(int _signalType, int _midi_type, int _midi_index, String _data) {
        ChannelType curChannelType = ProHandle.getChannelType(ProHandle.getSignalType(_signalType));
        // save_Effect_Btn both finds and updates the channel and returns it, so the refresh
        // targets whichever item the helper changed.
        ChannelItem curChannelItem = Center_Sub_Comm_Effect.save_Effect_Btn(curChannelType, _midi_type, _midi_index, _data);
        ProHandle.cur_Activity.update_Effect_Btn(curChannelItem);
    }

    //通道效果器滑条
    public static void update_Effect_Slider(int _signalType, int _midi_type, int _midi_button, String _data) {
                //枚举转换
        ChannelType channelType = ProHandle.getChannelType(ProHandle.getSignalType(_signalType));
        float dataFloat = Float.valueOf(_data);
        // The helper returns the channel it updated; the activity gets that item along with the
        // button index and the same parsed float.
        ChannelItem curChannelItem = Center_Sub_Comm_Effect.save_Effect_Slider(channelType, _midi_type, _midi_button, dataFloat);
        Log.e("ChannelItem00", " ====== "+curChannelItem.channelType);
        ProHandle.cur_Activity.update_Effect_Slider(curChannelItem, _midi_button, dataFloat);
    }

    //通道效果器内含滑条
    public static void update_EffectHlpf_Slider(int _signalType, int _midi_type, int _midi_index, String _data) {
        ChannelType channelType = ProHandle.getChannelType(ProHandle.getSignalType(_signalType));
        // The HLPF value goes to the helper as a string; the returned item and the midi index
        // drive the refresh.
        ChannelItem curChannelItem = Center_Sub_Comm_Effect.save_EffectHlpf_Slider(channelType, _midi_type, _midi_index, _data);
        ProHandle.cur_Activity.update_EffectHlpf_Slider(curChannelItem, _midi_index);
    }

    /***********************************************/
    //peq
    public static void update_Peq_Curve(ChannelItem curChannelItem, int _index, ArrayList<String> _dataArray) {
        // The PEQ index is first turned into a PeqHandleType, and that one value is used for both
        // saves and the refresh, so the main item, the side item and the UI all agree on the band.
        PeqHandleType peqHandleType = ProHandle.getHandleType(curChannelItem, _index);
        Center_Sub_Comm_Peq.save_Peq_Curve(curChannelItem, peqHandleType, _dataArray);
        if (ProHandle.canSaveSide(curChannelItem)) {
            Center_Sub_Comm_Peq.save_Peq_Curve(ProHandle.getSide_ChannelItem(curChannelItem), peqHandleType, _dataArray);
        }
        ProHandle.cur_Activity.update_Peq_Curve(curChannelItem, peqHandleType);
    }

    public static void update_Peq_Btn(ChannelItem curChannelItem, int _index, String _data) {
        // The PEQ button follows the curve's order: save on the main item, copy to the side item
        // when allowed, then refresh by index.
        Center_Sub_Comm_Peq.save_Peq_Btn(curChannelItem, _index, _data);
        if (ProHandle.canSaveSide(curChannelItem)) {
            Center_Sub_Comm_Peq.save_Peq_Btn(ProHandle.getSide_ChannelItem(curChannelItem), _index, _data);
        }
        ProHandle.cur_Activity.update_Peq_Btn(curChannelItem, _index);
    }

    //通道复制
    public static void update_Copy(ChannelItem _curChannelItem, int _index, String _data) {
        // The channel copy setting is saved on the given item only, with no side copy.
        Center_Sub_Comm_Copy.save_Copy(_curChannelItem, _index, _data);
        ProHandle.cur_Activity.update_Copy(_curChannelItem, _index);
    }

    //dca分组
    public static void update_dcaCheck(ChannelItem _curChannelItem, int _index, String _data) {
        // Placeholder channels of type ChannelType_None are dropped before any DCA membership is
        // saved or redrawn.
        if (_curChannelItem.channelType == ChannelType_None) {
            return;
        }
        Center_Sub_Comm_Dca.save_dcaCheck(_curChannelItem, _index, _data);
        ProHandle.cur_Activity.update_dcaCheck(_curChannelItem, _index);
    }

    //dca静音
    public static void update_dcaMute(ChannelItem curChannelItem, int _index, String _data) {
        // The DCA mute refresh receives only the channel; the index is used only by the save
        // helper.
        Center_Sub_Comm_Dca.save_dcaMute(curChannelItem, _index, _data);
        ProHandle.cur_Activity.update_dcaMute(curChannelItem);
    }

    /*****************主页底部导航中间的配置***************/
    //reset  & clear
    public static void update_resetClear(int _signalType, int _midi_type, int _midi_index, String _data) {
        // Only Signal_Main packets are handled, and the midi index picks the action: 0 resets
        // channels, 1 resets buses, 2 resets all, 3 clears mutes, 4 clears solos, 5 clears DCA.
        // Any other index changes nothing but still triggers update_resetClear.
        if (_signalType == Signal_Main.enumToInt()) {
            if (_midi_index == 0) {
                ProHandle.reset_Channels();
            } else if (_midi_index == 1) {
                ProHandle.reset_Buses();
            } else if (_midi_index == 2) {
                ProHandle.resetAll();
            } else if (_midi_index == 3) {
                ProHandle.clear_Mute();
            } else if (_midi_index == 4) {
                ProHandle.clear_Solo();
            } else if (_midi_index == 5) {
                ProHandle.clear_Dca();
            }
            ProHandle.cur_Activity.update_resetClear();
        }
    }

    //muteGroups  mute
    public static void update_muteGroup_Mute(int _signalType, int _midi_type, int _midi_index, String _data) {
        // Mute-group packets use midi type and midi index to name the group and entry; the mute
        // groups activity's static helper does the saving.
        if (_signalType == Signal_MuteGroup.enumToInt()) {
            KSMuteGroupsActivity.save_muteGroup_Mute(_midi_type, _midi_index, _data);
            ProHandle.cur_Activity.update_muteGroup_Mute(_midi_type, _midi_index);
        }
    }

    //muteGroups
    public static void update_muteGroup_SubBtn(int _signalType, int _midi_type, int _midi_index, String _data) {
        if (_signalType == Signal_MuteGroup.enumToInt()) {
            // Midi type is the mute group index, and values past the list are ignored; the midi
            // index is then resolved to a channel by find_Group_Check.
            if (_midi_type >= muteGroupItemArray.size()) {
                return;
            }
            ChannelItem curChannelItem = ProHandle.find_Group_Check(_midi_index);
            MuteGroupItem curMuteGroupItem = muteGroupItemArray.get(_midi_type);
            KSMuteGroupsActivity.save_muteGroup_SubBtn(curMuteGroupItem, curChannelItem, _data);
            ProHandle.cur_Activity.update_muteGroup_SubBtn(curMuteGroupItem,  curChannelItem);
        }
    }

    //ui  配置
    public static void update_ui_color_Brightness(int _signalType, int _midi_type, int _midi_index, ArrayList<String> _dataArray) {
        // Expects at least two entries, colour index first and brightness second, both truncated
        // to int: "3" and "7.9" give colorIndex 3 and brightness 7. A list with fewer entries
        // throws IndexOutOfBoundsException.
        if (_signalType == Signal_Main.enumToInt()) {
            String data1 = _dataArray.get(0);
            String data2 = _dataArray.get(1);
            float color = Float.valueOf(data1);
            float brightness = Float.valueOf(data2);
            setupItem.brightness = (int) brightness;
            setupItem.colorIndex = (int) color;
            ProHandle.cur_Activity.update_ui_color_Brightness();
        }
    }

    public static void update_mac_sideBar(int _signalType, int _midi_type, int _midi_index, String _data) {
        if (_signalType == Signal_Main.enumToInt()) {
            // The side bar is shown only when the payload equals 1; any other number hides it.
            Boolean sideBarOn = Float.valueOf(_data) == 1;
            setupItem.sideBarOn = sideBarOn;
            ProHandle.cur_Activity.update_mac_sideBar();
        }
    }

    //噪声发生器
    public static void update_noise(int _signalType, int _midi_index, int _midi_type, String _data) {
        // Takes midi index before midi type, which is the reverse of the other handlers' order, so
        // callers must pass the arguments in this order.
        float dataFloat = Float.valueOf(_data);
        ChannelItem curChannelItem = null;

        // Midi type selects the field: 0 is on/off, 1 is noise type, 2 is frequency or gain
        // (chosen by midi index), and 3 is output assignment.
        if (_midi_type == 0) { //开关
            Boolean onOff = dataFloat == 1;
            setupItem.noiseOn = onOff;
        } else if (_midi_type == 1) { //类型
            // The payload is compared with each NoiseType's enumToInt; a value matching none of
            // them leaves noiseType unchanged.
            if (dataFloat == NoiseType_Sine.enumToInt()) {
                setupItem.noiseType = NoiseType_Sine;
            } else if (dataFloat == NoiseType_White.enumToInt()) {
                setupItem.noiseType = NoiseType_White;
            } else if (dataFloat == NoiseType_Pink.enumToInt()) {
                setupItem.noiseType = NoiseType_Pink;
            }

        }
        if (_midi_type == 2) { //频率  增益
            if (_midi_index == 0) {
                setupItem.noise_freq = dataFloat;
            } else if (_midi_index == 1) {
                setupItem.noise_gain = dataFloat;
            }
        } else if (_midi_type == 3) { //输出
            Boolean noiseAssign = dataFloat == 1;
            // The loop stops at the first item whose noiseAssignIndex equals the midi index.
            // curChannelItem is set before each test, so without a match it ends as the last item
            // scanned, and that item goes to the refresh. For midi types 0 to 2 the refresh
            // receives null.
            for (int i = 0; i < assignChItemArray.size(); i++) {
                ChannelItem item = assignChItemArray.get(i);
                curChannelItem = item;
                if (item.noiseAssignIndex == _midi_index) {
                    item.noiseAssign = noiseAssign;
                    // A paired side item gets the same assignment so both halves of a stereo
                    // output agree.
                    if (ProHandle.canSaveSide(item)) {
                        ChannelItem sideItem = ProHandle.getSide_ChannelItem(item);
                        sideItem.noiseAssign = noiseAssign;
                    }
                    break;
                }
            }
        }
        ProHandle.cur_Activity.update_noise(curChannelItem, _midi_type, _midi_index);
    }

    public static void update_homeElect(ChannelItem _curChannelItem, ArrayList<String> _dataArray) {
        //L
        boolean shouldUpdate = false;
        // Entry 0 is the left meter. A negative result from verif_homeElect skips the left side
        // entirely.
        float dataElect_L = ProHandle.verif_homeElect(_dataArray.get(0));
        if (dataElect_L >= 0) {
            shouldUpdate = ProHandle.deal_UpdateElectric_L(_curChannelItem, dataElect_L);
            // Only Main channels copy their meter to the side item; the side update's result does
            // not affect shouldUpdate.
            if (_curChannelItem.channelType == ChannelType_Main && ProHandle.canSaveSide(_curChannelItem)) {
                ProHandle.deal_UpdateElectric_L(ProHandle.getSide_ChannelItem(_curChannelItem), dataElect_L);
            }
        }
        //R
        if (_dataArray.size() > 1) {
            float dataElect_R = ProHandle.verif_homeElect(_dataArray.get(1));
            if (dataElect_R >= 0) {
                // deal_UpdateElectric_R is called before the OR, so it always runs; the redraw
                // happens if either side reported a change.
                shouldUpdate = ProHandle.deal_UpdateElectric_R(_curChannelItem, dataElect_R) || shouldUpdate;
                if (_curChannelItem.channelType == ChannelType_Main && ProHandle.canSaveSide(_curChannelItem)) {
                    ProHandle.deal_UpdateElectric_R(ProHandle.getSide_ChannelItem(_curChannelItem), dataElect_R);
                }
            }
        }
        // No redraw happens when neither side changed.
        if (_curChannelItem == null || !shouldUpdate) {
            return;
        }
        //只更新电平的控件
        ProHandle.cur_Activity.update_homeElect(_curChannelItem);
        // Main channels also redraw their side item so both meters move together.
        if (_curChannelItem.channelType == ChannelType_Main) {
            ChannelItem sideItem = ProHandle.getSide_ChannelItem(_curChannelItem);
            ProHandle.cur_Activity.update_homeElect(sideItem);
        }
    }

    /**
     * Bulk meter update: the whole array is decoded on a new background thread, and each changed
     * channel's redraw is posted to the UI thread with runOnUiThread. Model fields are therefore
     * written from that background thread, and each call starts a new thread.
     */
    public static void update_homeElect(ArrayList<String> _dataArray) {
        new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < _dataArray.size(); i++) {
                    // Each entry goes through verif_homeElect, and the result is passed on to the
                    // deal_UpdateElectric methods whatever its sign.
                    float dataFloat = ProHandle.verif_homeElect(_dataArray.get(i));
                    //通道 渠道的顺序
                    ChannelItem curChannelItem = null;
                    boolean shouldUpdate = false;
                    // The block layout depends on device type. Each block's size comes from a
                    // ProParm list, and stereo blocks take two slots per item, the item being
                    // offset/2, with an even offset for left and an odd offset for right.
                    switch (DeviceItem.deviceType) {
                        case DeviceType_RS6012:
                        case DeviceType_RS6015:
                            // RS6012/RS6015 order: mono one each, AES pairs, BLE pairs, FX pairs,
                            // AESOUT pairs, monitor one each, CUE pairs. With 16 mono and 1 stereo
                            // item, index 18 gives BLE item 0 left and index 19 gives BLE item 0
                            // right.
                            if (i < ProParm.mono_Items.size()) { //数据的顺序是根据通道的顺序来的
                                curChannelItem = ProHandle.getChItemArray().get(i);
                                shouldUpdate = ProHandle.deal_UpdateElectric_L(curChannelItem, dataFloat);
                            } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2) {
                                int temIndex = i - ProParm.mono_Items.size();
                                int stIndex = temIndex / 2;
                                curChannelItem = ProHandle.getChannelItem(ChannelType.ChannelType_AES, stIndex);
                                if (temIndex % 2 == 0) {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_L(curChannelItem, dataFloat);
                                } else {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_R(curChannelItem, dataFloat);
                                }
                            } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 + ProParm.ble_Items.size() * 2) {
                                int temIndex = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2;
                                int stIndex = temIndex / 2;
                                curChannelItem = ProHandle.getChannelItem(ChannelType_BLE, stIndex);
                                if (temIndex % 2 == 0) {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_L(curChannelItem, dataFloat);
                                } else {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_R(curChannelItem, dataFloat);
                                }
                            } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 + ProParm.ble_Items.size() * 2 + ProParm.fx_Items.size() * 2) {
                                int temIndex = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2 - ProParm.ble_Items.size() * 2;
                                int stIndex = temIndex / 2;
                                curChannelItem = ProHandle.getChannelItem(ChannelType.ChannelType_FX, stIndex);
                                if (temIndex % 2 == 0) {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_L(curChannelItem, dataFloat);
                                } else {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_R(curChannelItem, dataFloat);
                                }
                            } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 + ProParm.ble_Items.size() * 2 + ProParm.fx_Items.size() * 2 + ProParm.aesOut_Items.size() * 2) {
                                int temIndex = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2 - ProParm.ble_Items.size() * 2 - ProParm.fx_Items.size() * 2;
                                int stIndex = temIndex / 2;
                                curChannelItem = ProHandle.getChannelItem(ChannelType.ChannelType_AESOUT, stIndex);
                                if (temIndex % 2 == 0) {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_L(curChannelItem, dataFloat);
                                } else {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_R(curChannelItem, dataFloat);
                                }
                            } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 + ProParm.ble_Items.size() * 2 + ProParm.fx_Items.size() * 2 + ProParm.aesOut_Items.size() * 2 + ProParm.monitor_Items.size()) {
                                int temIndex = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2 - ProParm.ble_Items.size() * 2 - ProParm.fx_Items.size() * 2 - ProParm.aesOut_Items.size() * 2;
                                curChannelItem = ProHandle.getChannelItem(ChannelType_Monitor, temIndex);
                                shouldUpdate = ProHandle.deal_UpdateElectric_L(curChannelItem, dataFloat);
                            } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 + ProParm.ble_Items.size() * 2 + ProParm.fx_Items.size() * 2 + ProParm.aesOut_Items.size() * 2 + ProParm.monitor_Items.size() + ProParm.cue_Items.size() * 2) {
                                int temIndex = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2 - ProParm.ble_Items.size() * 2 - ProParm.fx_Items.size() * 2 - ProParm.aesOut_Items.size() * 2 - ProParm.monitor_Items.size();
                                int stIndex = temIndex / 2;
                                curChannelItem = ProHandle.getChannelItem(ChannelType_CUE, stIndex);
                                if (temIndex % 2 == 0) {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_L(curChannelItem, dataFloat);
                                } else {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_R(curChannelItem, dataFloat);
                                }
                            }
                            break;
                        case DeviceType_LJYZY_20:
                            // LJYZY_20 order: mono, AES pairs, USB pairs, DCA pairs, then a
                            // monitor block and an FX block that are sized at one slot per item
                            // but still read as left/right pairs, item offset/2. With 2 monitor
                            // items, offsets 0 and 1 both go to monitor item 0, left then right.
                            if (i < ProParm.mono_Items.size()) { //数据的顺序是根据通道的顺序来的
                                curChannelItem = ProHandle.getChItemArray().get(i);
                                shouldUpdate = ProHandle.deal_UpdateElectric_L(curChannelItem, dataFloat);
                            } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2) {
                                int temIndex = i - ProParm.mono_Items.size();
                                int stIndex = temIndex / 2;
                                curChannelItem = ProHandle.getChannelItem(ChannelType.ChannelType_AES, stIndex);
                                if (temIndex % 2 == 0) {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_L(curChannelItem, dataFloat);
                                } else {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_R(curChannelItem, dataFloat);
                                }
                            } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 + ProParm.usb_Items.size() * 2) {
                                int temIndex = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2;
                                int stIndex = temIndex / 2;
                                curChannelItem = ProHandle.getChannelItem(ChannelType_USB, stIndex);
                                if (temIndex % 2 == 0) {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_L(curChannelItem, dataFloat);
                                } else {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_R(curChannelItem, dataFloat);
                                }
                            } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 + ProParm.usb_Items.size() * 2 + ProParm.dca_Items.size() * 2) {
                                int temIndex = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2 - ProParm.usb_Items.size() * 2;
                                int stIndex = temIndex / 2;
                                curChannelItem = ProHandle.getChannelItem(ChannelType.ChannelType_DCA, stIndex);
                                if (temIndex % 2 == 0) {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_L(curChannelItem, dataFloat);
                                } else {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_R(curChannelItem, dataFloat);
                                }
                            } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 + ProParm.usb_Items.size() * 2 + ProParm.dca_Items.size() * 2 + ProParm.monitor_Items.size()) {
                                int temIndex = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2 - ProParm.usb_Items.size() * 2 - ProParm.dca_Items.size() * 2;
                                int stIndex = temIndex / 2;
                                curChannelItem = ProHandle.getChannelItem(ChannelType.ChannelType_Monitor, stIndex);
                                if (temIndex % 2 == 0) {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_L(curChannelItem, dataFloat);
                                } else {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_R(curChannelItem, dataFloat);
                                }
                            } else if (i < ProParm.mono_Items.size() + ProParm.st_Items.size() * 2 + ProParm.usb_Items.size() * 2 + ProParm.dca_Items.size() * 2 + ProParm.monitor_Items.size() + ProParm.fx_Items.size()) {
                                int temIndex = i - ProParm.mono_Items.size() - ProParm.st_Items.size() * 2 - ProParm.usb_Items.size() * 2 - ProParm.dca_Items.size() * 2 - ProParm.monitor_Items.size();
                                int stIndex = temIndex / 2;
                                curChannelItem = ProHandle.getChannelItem(ChannelType_FX, stIndex);
                                if (temIndex % 2 == 0) {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_L(curChannelItem, dataFloat);
                                } else {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_R(curChannelItem, dataFloat);
                                }
                            }
                            break;

                        // The TF10/TF12 order is mono, FX pairs, USB pairs, AES pairs, a skipped
                        // block of fx_Items.size() entries, main, aux one each, then a monitor
                        // block of two per item; anything left goes to matrix. With 8 mono and one
                        // each of FX, USB and AES, indices 8-9 are FX 0, 10-11 are USB 0, 12-13
                        // are AES 0, and 14 is skipped.
                        default: //TF10 TF12
                            //数据的顺序是根据通道的顺序来的
                            if (i < ProParm.mono_Items.size()) {
                                curChannelItem = ProHandle.getChItemArray().get(i);
                                shouldUpdate = ProHandle.deal_UpdateElectric_L(curChannelItem, dataFloat);
                            } else if ( i < ProParm.mono_Items.size() + ProParm.fx_Items.size() * 2) {
                                int temIndex = i - ProParm.mono_Items.size();
                                int stIndex = temIndex/2;
                                curChannelItem = ProHandle.getChannelItem(ChannelType.ChannelType_FX, stIndex);
                                if (temIndex%2 == 0) {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_L(curChannelItem, dataFloat);
                                } else {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_R(curChannelItem, dataFloat);
                                }
                            } else if (i < ProParm.mono_Items.size() + ProParm.fx_Items.size() * 2 + ProParm.usb_Items.size() * 2) {
                                int temIndex = i - ProParm.mono_Items.size() - ProParm.fx_Items.size() * 2;
                                int stIndex = temIndex/2;
                                curChannelItem = ProHandle.getChannelItem(ChannelType_USB, stIndex);
                                if (temIndex%2 == 0) {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_L(curChannelItem, dataFloat);
                                } else {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_R(curChannelItem, dataFloat);
                                }
                            } else if (i < ProParm.mono_Items.size() + ProParm.fx_Items.size() * 2 + ProParm.usb_Items.size() * 2 + ProParm.st_Items.size() * 2) {
                                int temIndex = i - ProParm.mono_Items.size() - ProParm.fx_Items.size() * 2 - ProParm.usb_Items.size() * 2;
                                int stIndex = temIndex/2;
                                curChannelItem = ProHandle.getChannelItem(ChannelType.ChannelType_AES, stIndex);
                                if (temIndex%2 == 0) {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_L(curChannelItem, dataFloat);
                                } else {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_R(curChannelItem, dataFloat);
                                }
                            } else if (i < ProParm.mono_Items.size() + ProParm.fx_Items.size() * 2 + ProParm.usb_Items.size() * 2 + ProParm.st_Items.size() * 2 + ProParm.fx_Items.size()) {
                                // Entries in this block only move the position forward; no channel
                                // is updated for them.
                                continue;
                            } else if (i < ProParm.mono_Items.size() + ProParm.fx_Items.size() * 2 + ProParm.usb_Items.size() * 2 + ProParm.st_Items.size() * 2 + ProParm.fx_Items.size() + ProParm.main_Items.size()) {
                                int temIndex = i - ProParm.mono_Items.size() - ProParm.fx_Items.size() * 2 - ProParm.usb_Items.size() * 2 - ProParm.st_Items.size() * 2 - ProParm.fx_Items.size();
                                // Main entries use the offset itself as the item index: offset 0
                                // writes item 0's left meter, and any other offset writes that
                                // item's right meter.
                                curChannelItem = ProHandle.getChannelItem(ChannelType.ChannelType_Main, temIndex);
                                if (temIndex == 0) {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_L(curChannelItem, dataFloat);
                                } else {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_R(curChannelItem, dataFloat);
                                }
                            } else if (i < ProParm.mono_Items.size() + ProParm.fx_Items.size() * 2 + ProParm.usb_Items.size() * 2 + ProParm.st_Items.size() * 2 + ProParm.fx_Items.size() + ProParm.main_Items.size() + ProParm.aux_Items.size()) {
                                int temIndex = i - ProParm.mono_Items.size() - ProParm.fx_Items.size() * 2 - ProParm.usb_Items.size() * 2 - ProParm.st_Items.size() * 2 - ProParm.fx_Items.size() - ProParm.main_Items.size();
                                curChannelItem = ProHandle.getChannelItem(ChannelType.ChannelType_AUX, temIndex);
                                shouldUpdate = ProHandle.deal_UpdateElectric_L(curChannelItem, dataFloat);
                            } else if (i < ProParm.mono_Items.size() + ProParm.fx_Items.size() * 2 + ProParm.usb_Items.size() * 2 + ProParm.st_Items.size() * 2 + ProParm.fx_Items.size() + ProParm.main_Items.size() + ProParm.aux_Items.size() + ProParm.monitor_Items.size() * 2) {
                                int temIndex = i - ProParm.mono_Items.size() - ProParm.fx_Items.size() * 2 - ProParm.usb_Items.size() * 2 - ProParm.st_Items.size() * 2 - ProParm.fx_Items.size() - ProParm.main_Items.size() - ProParm.aux_Items.size();
                                // In this monitor block the item index is the offset itself (0 for
                                // left, otherwise right), not offset/2.
                                curChannelItem = ProHandle.getChannelItem(ChannelType.ChannelType_Monitor, temIndex);
                                // A missing monitor item skips the entry instead of failing.
                                if (curChannelItem == null) {
                                    continue;
                                }
                                if (temIndex == 0) {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_L(curChannelItem, dataFloat);
                                } else {
                                    shouldUpdate = ProHandle.deal_UpdateElectric_R(curChannelItem, dataFloat);
                                }
                            } else if (i < _dataArray.size()) {
                                int temIndex = i - ProParm.mono_Items.size() - ProParm.fx_Items.size() * 2 - ProParm.usb_Items.size() * 2 - ProParm.st_Items.size() * 2 - ProParm.fx_Items.size() - ProParm.main_Items.size() - ProParm.aux_Items.size() - ProParm.monitor_Items.size() * 2;
                                curChannelItem = ProHandle.getChannelItem(ChannelType.ChannelType_MTRX, temIndex);
                                shouldUpdate = ProHandle.deal_UpdateElectric_L(curChannelItem, dataFloat);
                            }
                            break;
                    }
                    // Entries that matched no block, or produced no change, are not redrawn.
                    if (curChannelItem == null || !shouldUpdate) {
                        continue;
                    }
                    //同步数据
                    ChannelItem finalCurChannelItem = curChannelItem;
                    // The loop variable is copied to an effectively final local for the anonymous
                    // Runnable; one Runnable is posted per changed entry and runs after the loop
                    // has moved on.
                    ProHandle.cur_Activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //只更新电平的控件
                            ProHandle.cur_Activity.update_homeElect(finalCurChannelItem);
                        }
                    });
                }
            }
        }.start();
    }

//preset
    public static void update_Preset_Receive_Mono_St(int signalType, int rawMidiType, ArrayList<String> dataArr) {
        // The numeric signal type becomes a ChannelType first, so the preset helper and the
        // refresh use the same type and midi type.
        ChannelType channelType = ProHandle.getChannelType(ProHandle.getSignalType(signalType));

        App_Comm_Preset.save_Preset_Receive_Mono_St(channelType, rawMidiType, dataArr);
        ProHandle.cur_Activity.update_Preset_Receive_Mono_St(channelType, rawMidiType);
    }
    public static void update_Preset_Recall_Mono_St(ChannelType _curChannelType, int _channelType, int _scen_index, int _scen_group, ArrayList<String> dataArr) {
        // Recall passes the scene index and data to the helper, while the activity is refreshed by
        // channel type alone.
        App_Comm_Preset.save_Preset_Recall_Mono_St(_curChannelType, _channelType, _scen_index, dataArr);
        ProHandle.cur_Activity.update_Preset_Recall_Mono_St(_curChannelType, _channelType);
    }
    public static void update_Preset_More_Mono_St(int signalType, int rawMidiType, ArrayList<String> dataArr) {
        ChannelType channelType = ProHandle.getChannelType(ProHandle.getSignalType(signalType));
        // The "more" packet for mono/stereo presets uses the same type conversion as the receive
        // handler.
        App_Comm_Preset.save_Preset_More_Mono_St(channelType, rawMidiType, dataArr);
        ProHandle.cur_Activity.update_Preset_More_Mono_St(channelType, rawMidiType);
    }
    public static void update_Preset_Omit_Mono_St(int signalType, int rawMidiType, ArrayList<String> representParm) {
        ChannelType channelType = ProHandle.getChannelType(ProHandle.getSignalType(signalType));
        // The omit list is saved against the converted channel type and the raw midi type.
        App_Comm_Preset.save_Preset_Omit_Mono_St(channelType, rawMidiType, representParm);
        ProHandle.cur_Activity.update_Preset_Omit_Mono_St(channelType, rawMidiType);
    }

    //GlobalPreset
    public static void update_Preset_Receive_Other(ChannelType _curChannelType, int _midi_type, int _midi_index, int _midi_button, ArrayList<String> representSlotStringArray) {
        // Global and other presets save by midi index and button; the refresh also gets the midi
        // type.
        App_Comm_Preset.save_Preset_Receive_Other(_curChannelType, _midi_index, _midi_button, representSlotStringArray);
        ProHandle.cur_Activity.update_Preset_Receive_Other(_curChannelType, _midi_type, _midi_index, _midi_button);
    }
    public static void update_Preset_Recall_Other(ChannelType _curChannelType, int _channelType, int _scen_index, int _scen_group, ArrayList<String> dataArr) {
        // Unlike the mono/stereo recall, this recall passes the scene group on to the save helper.
        App_Comm_Preset.save_Preset_Recall_Other(_curChannelType, _channelType, _scen_index, _scen_group, dataArr);
        ProHandle.cur_Activity.update_Preset_Recall_Other(_curChannelType, _channelType);
    }
    public static void update_Preset_More_Other(ChannelType _curChannelType, int _channelType, int _scen_index, int _scen_group, ArrayList<String> representSlotStringArray) {
        App_Comm_Preset.save_Preset_More_Other(_curChannelType, _scen_index, _scen_group, representSlotStringArray);
        // The refresh receives the slot strings as well, unlike the other preset refreshes.
        ProHandle.cur_Activity.update_Preset_More_Other(_curChannelType, _channelType, _scen_index, _scen_group, representSlotStringArray);
    }

    public static void update_open_Scene(String info) {
    }
    public static void update_QuickScene_Setup(ChannelType _curChannelType, int _representSlotCount, int representLanguage, ArrayList<String> representSlotStringArray) {
        ArrayList<String> titArray;
        // TF10/TF12 overwrite the scene-setup titles of the preset item for the given channel
        // type, taking the English list for language 0 and the Chinese list otherwise. Other
        // devices always write the global preset's English list.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
                PresetItem item = ProHandle.getPresetItem(_curChannelType);
                if (representLanguage == 0) {
                    titArray = item.en_scene_Setup_DataArray;
                } else {
                    titArray = item.cn_scene_Setup_DataArray;
                }
                break;

            default:
                PresetItem item1 = ProHandle.getPresetItem(ChannelType_GlobalPreset);
                titArray = item1.en_scene_Setup_DataArray;
                break;
        }
        // Entries are overwritten in place, one per existing title slot, and the list size never
        // changes; representSlotStringArray needs at least titArray.size() entries or get throws.
        for (int i = 0; i < titArray.size(); i++) {
            titArray.set(i, representSlotStringArray.get(i));
        }
        ProHandle.cur_Activity.update_QuickScene_Setup();
    }

    /********************************USB******************************/
    public static void update_Play_allTime(String _allTime) {
        // Player total time, current time, exceptions and the music list all belong to USB channel
        // item 0.
        ChannelItem curChannelItem = ProHandle.getChannelItem(ChannelType.ChannelType_USB, 0);
        Basic_Player_Content.save_Play_allTime(curChannelItem, _allTime);
        ProHandle.cur_Activity.update_Play_allTime(curChannelItem);
    }

    public static void update_Play_CurrentTime(String _currentTime) {
        ChannelItem curChannelItem = ProHandle.getChannelItem(ChannelType.ChannelType_USB, 0);
        // The current play time string is saved on USB item 0 before that item is redrawn.
        Basic_Player_Content.save_Play_CurrentTime(curChannelItem, _currentTime);
        ProHandle.cur_Activity.update_Play_CurrentTime(curChannelItem);
    }

    public static void update_Play_exceptions() {
        ChannelItem curChannelItem = ProHandle.getChannelItem(ChannelType.ChannelType_USB, 0);
        // The exception state is recorded on USB item 0; this takes no payload.
        Basic_Player_Content.save_Play_exceptions(curChannelItem);
        ProHandle.cur_Activity.update_Play_exceptions(curChannelItem);
    }
    public static void update_Play_musicList(ArrayList<String> musicList) {
        ChannelItem curChannelItem = ProHandle.getChannelItem(ChannelType.ChannelType_USB, 0);
        // The music list replaces or extends the USB item's list through the player helper before
        // the list refresh.
        Basic_Player_Content.save_Play_musicList(curChannelItem, musicList);
        ProHandle.cur_Activity.update_Play_musicList(curChannelItem);
    }
    public static void update_Usb_ControlBar(SignalType _signalType, int _rawMidiType, int _rawMidiIndex, String _data) {
        // Control bar, play, name, pause and file list find the channel from signal type and raw
        // midi type instead of always using USB item 0.
        ChannelItem curChannelItem = ProHandle.getChannelItem(ProHandle.getChannelType(_signalType), _rawMidiType);
        Basic_Player_Content.save_Usb_ControlBar(curChannelItem, _rawMidiIndex, _data);
        ProHandle.cur_Activity.update_Usb_ControlBar(curChannelItem, _rawMidiIndex);
    }
    public static void update_Usb_Play(SignalType _signalType, int _rawMidiType, int _rawMidiIndex, String _data) {
        ChannelItem curChannelItem = ProHandle.getChannelItem(ProHandle.getChannelType(_signalType), _rawMidiType);
        Basic_Player_Content.save_Usb_Play(curChannelItem, _rawMidiIndex, _data);
        ProHandle.cur_Activity.update_Usb_Play(curChannelItem);
    }
    public static void update_Usb_PlayName(SignalType _signalType, int _rawMidiType, int _rawMidiIndex, ArrayList<String> _data) {
        ChannelItem curChannelItem = ProHandle.getChannelItem(ProHandle.getChannelType(_signalType), _rawMidiType);
        // The play name list goes to save_Usb_PlayName, but the refresh reuses update_Usb_Play,
        // the same one the play state uses.
        Basic_Player_Content.save_Usb_PlayName(curChannelItem, _data);
        ProHandle.cur_Activity.update_Usb_Play(curChannelItem);
    }
    public static void update_Usb_Pause(SignalType _signalType, int _rawMidiType) {
        ChannelItem curChannelItem = ProHandle.getChannelItem(ProHandle.getChannelType(_signalType), _rawMidiType);
        // Pause takes no payload; the helper alone decides what the pause state becomes.
        Basic_Player_Content.save_Usb_Pause(curChannelItem);
        ProHandle.cur_Activity.update_Usb_Pause(curChannelItem);
    }
    public static void update_doc_List(SignalType _signalType, int _rawMidiType, ArrayList<String> usbFileArray) {
        ChannelItem curChannelItem = ProHandle.getChannelItem(ProHandle.getChannelType(_signalType), _rawMidiType);
        // The USB file listing is stored on the resolved channel before the document list refresh.
        Basic_Player_Content.save_doc_List(curChannelItem, usbFileArray);
        ProHandle.cur_Activity.update_doc_List(curChannelItem);
    }
    public static void update_usb_Connected(int _signalType, int _rawButtonIndex, int _rawMidiType, String _data) {
        // Integer.valueOf needs an integer string, so "1.0" throws NumberFormatException. "0"
        // marks USB disconnected, clears the USB presets and the USB item's music list, and any
        // other integer marks it connected. usbConnected is a static field on SetupItem.
        if (Integer.valueOf(_data) == 0) {
            SetupItem.usbConnected = false;
            ProHandle.clear_Usb_Preset();
            ChannelItem channelItem = ProHandle.getChannelItem(ChannelType.ChannelType_USB, 0);
            // Checks for a missing USB item or a null music list before clearing it.
            if (channelItem != null && channelItem.musicArray != null) {
                channelItem.musicArray.clear();
            }

        } else {
            SetupItem.usbConnected = true;
        }
        ProHandle.cur_Activity.update_usb_Connected();
    }

    public static void update_automix_h(int _signalType, int _rawButtonIndex, int _rawMidiType, String _data) {
        float dataFloat = Float.valueOf(_data);
        // Raw midi type selects the automix parameter: 0 release time, 1 cap time, 2 gain, 3
        // minimum gain. Other values change nothing but still trigger the refresh.
        if (_rawMidiType == 0) {
            setupItem.autoMix_releaseTime = dataFloat;
        } else if (_rawMidiType == 1) {
            setupItem.autoMix_capTime = dataFloat;
        } else if (_rawMidiType == 2) {
            setupItem.autoMix_gain = dataFloat;
        } else if (_rawMidiType == 3) {
            setupItem.autoMix_minGain = dataFloat;
        }
        ProHandle.cur_Activity.update_automix_h(_rawMidiType);
    }

    public static void update_automix_enable(int _signalType, int _rawButtonIndex, int _rawMidiType, String _data) {
        // The button index selects the aux channel, and an index past the aux list is ignored.
        if (_rawButtonIndex >= auxChItemArray.size()) {
            return;
        }
        float signalTypeFloat = Float.valueOf(_data);
        ChannelItem curChannelItem = auxChItemArray.get(_rawButtonIndex);
        // Automix is enabled only when the payload equals 1.
        Boolean enable = signalTypeFloat == 1;
        curChannelItem.automix_enable = enable;
        Log.e("signalType", " ==== " + _data);
        ProHandle.cur_Activity.update_automix_enable(curChannelItem);
    }

    public static void update_automix_channel(SignalType signalType, int rawMidiIndex, int rawMidiType, String data) {
        // The midi type is checked against the mono list on every device, including TF10/TF12,
        // where the channel is then found by type.
        if (rawMidiType >= monoChItemArray.size()) {
            return;
        }
        Boolean enable = Float.valueOf(data) == 1;
        ChannelItem curChannelItem;

        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
                ChannelType channelType;
                // On TF10/TF12, Signal_Stein maps midi type 1 to USB item 1 and any other midi
                // type to the AES item with that index, while other signals use their own channel
                // type. Only slot 0 of automix_switch_Array is written there.
                if (signalType == SignalType.Signal_Stein) {
                    if (rawMidiType == 1) {
                        channelType = ChannelType.ChannelType_USB;
                        rawMidiType = 1;
                    } else {
                        channelType = ChannelType.ChannelType_AES;
                    }
                } else {
                    channelType = ProHandle.getChannelType(signalType);
                }
                curChannelItem = ProHandle.getChannelItem(channelType, rawMidiType);
                curChannelItem.automix_switch_Array[0] = enable;
                break;

            default:
                // Other devices take the mono channel at the midi type and write the switch slot
                // chosen by midi index.
                curChannelItem = monoChItemArray.get(rawMidiType);
                curChannelItem.automix_switch_Array[rawMidiIndex] = enable;
                break;
        }
        ProHandle.cur_Activity.update_automix_channel(curChannelItem, rawMidiIndex);
    }

    public static void update_automix_weight(SignalType _signalType, int _rawButtonIndex, int _rawMidiType, String _data) {
        if (_rawMidiType >= monoChItemArray.size()) {
            return;
        }
        // The weight is parsed as a float; the channel lookup matches update_automix_channel.
        float weight = Float.valueOf(_data);
        ChannelItem curChannelItem;

        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
                ChannelType channelType;
                // On TF10/TF12 the weight goes to slot 0 of automix_weight_Seek_Array; on other
                // devices it goes to the slot at _rawButtonIndex, which is also the index passed
                // to the refresh.
                if (_signalType == SignalType.Signal_Stein) {
                    if (_rawMidiType == 1) {
                        channelType = ChannelType.ChannelType_USB;
                        _rawMidiType = 1;
                    } else {
                        channelType = ChannelType.ChannelType_AES;
                    }
                } else {
                    channelType = ProHandle.getChannelType(_signalType);
                }
                curChannelItem = ProHandle.getChannelItem(channelType, _rawMidiType);
                curChannelItem.automix_weight_Seek_Array[0] = weight;
                break;

            default:
                curChannelItem = monoChItemArray.get(_rawMidiType);
                curChannelItem.automix_weight_Seek_Array[_rawButtonIndex] = weight;
                break;
        }

        ProHandle.cur_Activity.update_automix_weight(curChannelItem, _rawButtonIndex);
    }

    public static void update_main_assign(ChannelItem curChannelItem, ArrayList<String> _assignArr) {
        // The main assign list is saved through the assign helper, then the channel is redrawn;
        // nothing is copied to a side item.
        Center_Sub_Comm_Assign.save_main_assign(curChannelItem, _assignArr);
        ProHandle.cur_Activity.update_main_assign(curChannelItem);
    }

    public static void update_Comm_EffectTypes(ArrayList _dataArray) {
        // The effect type list is global, so the refresh takes no channel.
        Center_Sub_Comm_EffectType.save_Comm_EffectTypes(_dataArray);
        ProHandle.cur_Activity.update_Comm_EffectTypes();
    }

    public static void update_HomePage(int index) {
        // Forwards the page index to the activity without touching any model.
        ProHandle.cur_Activity.update_HomePage(index);
    }

    public static void update_Fader(ChannelItem channelItem, ArrayList _dataArray) {
        // Only Monitor channels react: the last list entry, which must be an integer String,
        // becomes routType_Off_Fader_Array[0], so [..., "2"] gives 2. Other channel types are
        // ignored, with no refresh.
        switch (channelItem.channelType){
            case ChannelType_Monitor:
                int routIndex = Integer.valueOf((String) _dataArray.get(_dataArray.size() - 1));
                channelItem.routType_Off_Fader_Array[0] = routIndex;
                ProHandle.cur_Activity.update_Fader(channelItem);
                break;

            default:
                break;
        }
    }
}
