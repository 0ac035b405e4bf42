package com.drameto.AppPro;
import android.app.Activity;
import android.content.SharedPreferences;
import com.drameto.AppPro.App_Data_Center.Update_Center_Activity;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.tq_22_mid.R;
import java.util.ArrayList;

import static com.drameto.AppPro.KSEnum.ChannelType.ChannelType_DCA;
import static com.drameto.AppPro.KSEnum.ChannelType.ChannelType_Main;
import static com.drameto.AppPro.KSEnum.NoiseType.NoiseType_Sine;
import static com.drameto.AppPro.KSEnum.SignalType.Signal_AUX;
import static com.drameto.AppPro.KSEnum.SignalType.Signal_AesOut;
import static com.drameto.AppPro.KSEnum.SignalType.Signal_DCA;
import static com.drameto.AppPro.KSEnum.SignalType.Signal_FX;
import static com.drameto.AppPro.KSEnum.SignalType.Signal_Mono;

public class ProHandle {
    public static Update_Center_Activity cur_Activity;
    private static SetupItem setupItem;

    private static ArrayList<ChannelItem> chItemArray;
    private static ArrayList<RouterItem> routerItemArray;
    private static ArrayList<ChannelItem> norChannelItemArray;
    private static ArrayList<ChannelItem> inputChItemArray;
    private static ArrayList<ChannelItem> outputChItemArray;
    private static ArrayList<ChannelItem> assignChItemArray;
    private static ArrayList<MuteGroupItem> muteGroupItemArray;

    public static int off_Route_Start_Index = 0;
    public static int aesout_Route_Start_Index = 0;
    public static int fx_Route_Start_Index = 0;
    public static int monitor_Route_Start_Index = 0;

    public static int numForPan = 0;

    //RouterItem
    public static RouterItem getCurRouterItem(int signalNum,int aux_rout_num){
        RouterItem curRoutItem = null;
        switch (DeviceItem.deviceType){
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                {
                    ArrayList<RouterItem> arr = getRouterItemArray();
                    if (aux_rout_num >= numForPan)
                    {
                        curRoutItem = arr.get(ProHandle.off_Route_Start_Index + 0);
                    }else {
                        if (signalNum == Signal_AesOut.enumToInt())
                            curRoutItem = arr.get(ProHandle.aesout_Route_Start_Index + aux_rout_num);
                        else if (signalNum == Signal_AUX.enumToInt())
                            curRoutItem = arr.get(ProHandle.monitor_Route_Start_Index +  aux_rout_num);
                        else if (signalNum == Signal_FX.enumToInt())
                            curRoutItem = arr.get(ProHandle.fx_Route_Start_Index + aux_rout_num);
                        else
                            curRoutItem = arr.get(ProHandle.off_Route_Start_Index + 0);
                    }
                }
                break;
            default:
                if (signalNum == Signal_DCA.enumToInt())
                    break;
                ArrayList<RouterItem> arr = getRouterItemArray();
                ChannelType channelType = getChannelType(getSignalType(signalNum));
                Boolean find = false;
                for (int i = 0; i < arr.size(); i++) {
                    RouterItem item = arr.get(i);
                    curRoutItem = item;
                    if (item.channelType == channelType && item.routerNum == aux_rout_num){
                        find = true;
                        break;
                    }
                }
                if (find)
                    return curRoutItem;
                else
                    return null;
        }
        return curRoutItem;
    }

    public static void save_HomeSeekBar(ChannelItem curItem,RouterItem aux_rout_item,float curdata){
        ChannelItem curItem_side = null;
        if (curItem.haveSide){
            curItem_side = getSide_ChannelItem(curItem);
        }
        if (curItem.channelType != ChannelType_DCA){
            if (aux_rout_item == null)
                return;
            int aux_rout_id = aux_rout_item.routerNum;
            switch (aux_rout_item.routerType) {
                case RoutType_Off:
                    curItem.routType_Off_Seek_Array[0] = curdata;
                    if ((curItem.channelType == ChannelType_Main || curItem.config_link) && curItem.haveSide){
                        curItem_side.routType_Off_Seek_Array[0] = curdata;
                    }
                    break;
                case RoutType_FX:
                    switch (curItem.channelType) {
                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_USB:
                            curItem.routType_Fx_Seek_Array[aux_rout_id] = curdata;
                            if (curItem.config_link && curItem.haveSide){
                                curItem_side.routType_Fx_Seek_Array[aux_rout_id] = curdata;
                            }
                            break;
                        default:
                            curItem.routType_Off_Seek_Array[0] = curdata;
                            if ((curItem.channelType == ChannelType_Main || curItem.config_link) && curItem.haveSide){
                                curItem_side.routType_Off_Seek_Array[0] = curdata;
                            }
                            break;
                    }
                    break;
                case RoutType_AUX:
                    switch (curItem.channelType) {
                        case ChannelType_FX:
                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_USB:
                            curItem.routType_Aux_Seek_Array[aux_rout_id] = curdata;
                            if (curItem.config_link && curItem.haveSide){
                                curItem_side.routType_Aux_Seek_Array[aux_rout_id] = curdata;
                            }
                            break;
                        default:
                            curItem.routType_Off_Seek_Array[0] = curdata;
                            if ((curItem.channelType == ChannelType_Main || curItem.config_link) && curItem.haveSide){
                                curItem_side.routType_Off_Seek_Array[0] = curdata;
                            }
                            break;
                    }
                    break;
                case RoutType_MTRX:
                    switch (curItem.channelType) {
                        case ChannelType_Main:
                        case ChannelType_AUX:
                            curItem.routType_Mtrx_Seek_Array[aux_rout_id] = curdata;
                            if (curItem.config_link && curItem.haveSide){
                                curItem_side.routType_Mtrx_Seek_Array[aux_rout_id] = curdata;
                            }
                            break;
                        default:
                            curItem.routType_Off_Seek_Array[0] = curdata;
                            if (curItem.config_link && curItem.haveSide){
                                curItem_side.routType_Off_Seek_Array[0] = curdata;
                            }
                            break;
                    }
                    break;
                case RoutType_Monitor:
                    switch (curItem.channelType) {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                            curItem.routType_Monitor_Seek_Array[aux_rout_id] = curdata;
                            if (curItem.config_link && curItem.haveSide){
                                curItem_side.routType_Monitor_Seek_Array[aux_rout_id] = curdata;
                            }
                            break;
                        default:
                            curItem.routType_Off_Seek_Array[0] = curdata;
                            if (curItem.config_link && curItem.haveSide){
                                curItem_side.routType_Off_Seek_Array[0] = curdata;
                            }
                            break;
                    }
                    break;
                case RoutType_AesOut:
                    switch (curItem.channelType) {
                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                        case ChannelType_FX:
                            curItem.routType_AesOut_Seek_Array[aux_rout_id] = curdata;
                            if (curItem.config_link && curItem.haveSide){
                                curItem_side.routType_AesOut_Seek_Array[aux_rout_id] = curdata;
                            }
                            break;
                        default:
                            curItem.routType_Off_Seek_Array[0] = curdata;
                            if (curItem.config_link && curItem.haveSide){
                                curItem_side.routType_Off_Seek_Array[0] = curdata;
                            }
                            break;
                    }
                    break;
            }
        }else{
            curItem.routType_Dca_Seek_Array[0] = curdata;
        }
    }

    public static void save_HomeMuteState(ChannelItem curItem,RouterItem aux_rout_item,Boolean status){
        ChannelItem curItem_side = null;
        if (curItem.haveSide){
            curItem_side = getSide_ChannelItem(curItem);
        }

        if (curItem.channelType != ChannelType_DCA){
            int aux_rout_id = aux_rout_item.routerNum;
            switch (aux_rout_item.routerType) {
                case RoutType_Off:
                    curItem.routType_Off_mute_Array[0] = status;
                    if ((curItem.channelType == ChannelType_Main || curItem.config_link) && curItem.haveSide){
                        curItem_side.routType_Off_mute_Array[0] = status;
                    }
                    break;
                case RoutType_FX:
                    switch (curItem.channelType) {
                        case ChannelType_Mono:
                        case ChannelType_USB:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                            curItem.routType_Fx_muteArray[aux_rout_id] = status;
                            if (curItem.config_link && curItem.haveSide){
                                curItem_side.routType_Fx_muteArray[aux_rout_id] = status;
                            }
                            break;
                        default:
                            curItem.routType_Off_mute_Array[0] = status;
                            if ((curItem.channelType == ChannelType_Main || curItem.config_link) && curItem.haveSide){
                                curItem_side.routType_Off_mute_Array[0] = status;
                            }
                            break;
                    }
                    break;
                case RoutType_AUX:
                    switch (curItem.channelType) {
                        case ChannelType_FX:
                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_USB:
                            curItem.routType_Aux_mute_Array[aux_rout_id] = status;
                            if (curItem.config_link && curItem.haveSide){
                                curItem_side.routType_Aux_mute_Array[aux_rout_id] = status;
                            }
                            break;
                        default:
                            curItem.routType_Off_mute_Array[0] = status;
                            if ((curItem.channelType == ChannelType_Main || curItem.config_link) && curItem.haveSide){
                                curItem_side.routType_Off_mute_Array[0] = status;
                            }
                            break;
                    }
                    break;
                case RoutType_MTRX:
                    switch (curItem.channelType) {
                        case ChannelType_Main:
                        case ChannelType_AUX:
                            curItem.routType_Mtrx_mute_Array[aux_rout_id] = status;
                            if (curItem.config_link && curItem.haveSide){
                                curItem_side.routType_Mtrx_mute_Array[aux_rout_id] = status;
                            }
                            break;
                        default:
                            curItem.routType_Off_mute_Array[0] = status;
                            if (curItem.config_link && curItem.haveSide){
                                curItem_side.routType_Off_mute_Array[0] = status;
                            }
                            break;
                    }
                    break;
                case RoutType_Monitor:
                    switch (curItem.channelType) {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                            curItem.routType_Monitor_mute_Array[aux_rout_id] = status;
                            if (curItem.config_link && curItem.haveSide){
                                curItem_side.routType_Monitor_mute_Array[aux_rout_id] = status;
                            }
                            break;
                        default:
                            curItem.routType_Off_mute_Array[0] = status;
                            if (curItem.config_link && curItem.haveSide){
                                curItem_side.routType_Off_mute_Array[0] = status;
                            }
                            break;
                    }
                    break;
                case RoutType_AesOut:
                    switch (curItem.channelType) {
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                            curItem.routType_AesOut_mute_Array[aux_rout_id] = status;
                            if (curItem.config_link && curItem.haveSide){
                                curItem_side.routType_AesOut_mute_Array[aux_rout_id] = status;
                            }
                            break;
                        default:
                            curItem.routType_Off_mute_Array[0] = status;
                            if (curItem.config_link && curItem.haveSide){
                                curItem_side.routType_Off_mute_Array[0] = status;
                            }
                            break;
                    }
                    break;
            }
        }else{
            curItem.dca_muteOn = status;
        }

    }

    public static void mute_Init(ChannelItem curItem){
        // cases are ChannelType ordinals
        switch (curItem.channelType.ordinal()) {
            case 0:
                routerBoolData(curItem.dca_checkAt_Array,false);
                routerBoolData(curItem.routType_Off_mute_Array,false);
                routerBoolData(curItem.routType_Aux_mute_Array,false);
                routerBoolData(curItem.routType_Fx_muteArray,false);
                routerBoolData(curItem.routType_AesOut_mute_Array,false);
                routerBoolData(curItem.routType_Monitor_mute_Array,false);
                break;
            case 1:
                routerBoolData(curItem.dca_checkAt_Array,false);
                routerBoolData(curItem.routType_Off_mute_Array,false);
                routerBoolData(curItem.routType_Aux_mute_Array,false);
                routerBoolData(curItem.routType_AesOut_mute_Array,false);
                routerBoolData(curItem.routType_Monitor_mute_Array,false);
                break;
            case 3:
                routerBoolData(curItem.dca_checkAt_Array,false);
                routerBoolData(curItem.routType_Off_mute_Array,false);
                routerBoolData(curItem.routType_Aux_mute_Array,false);
                routerBoolData(curItem.routType_Fx_muteArray,false);
                routerBoolData(curItem.routType_AesOut_mute_Array,false);
                routerBoolData(curItem.routType_Monitor_mute_Array,false);
                break;
            case 5:
                routerBoolData(curItem.dca_checkAt_Array,false);
                routerBoolData(curItem.routType_Off_mute_Array,false);
                routerBoolData(curItem.routType_Mtrx_mute_Array,false);
                break;
            case 6:
                routerBoolData(curItem.dca_checkAt_Array,false);
                routerBoolData(curItem.routType_Off_mute_Array,false);
                break;
            case 7:
                curItem.dca_muteOn = false;
                routerBoolData(curItem.routType_Off_mute_Array,false);
                break;
            case 8:
                routerBoolData(curItem.dca_checkAt_Array,false);
                routerBoolData(curItem.routType_Off_mute_Array,false);
                routerBoolData(curItem.routType_Mtrx_mute_Array,false);
                break;
            case 13:
                routerBoolData(curItem.dca_checkAt_Array,false);
                routerBoolData(curItem.routType_Off_mute_Array,false);
                routerBoolData(curItem.routType_AesOut_mute_Array,false);
                routerBoolData(curItem.routType_Monitor_mute_Array,false);
                routerBoolData(curItem.routType_Fx_muteArray,false);
                break;
            case 2:
                routerBoolData(curItem.dca_checkAt_Array,false);
                routerBoolData(curItem.routType_Off_mute_Array,false);
                routerBoolData(curItem.routType_Aux_mute_Array,false);
                routerBoolData(curItem.routType_Fx_muteArray,false);
                break;
            default:
                break;
        }
    }

    public static void clear_Mute(){
        ArrayList<ChannelItem> arr = getChItemArray();
        for (int i = 0; i < arr.size(); i++) {
            ChannelItem item = arr.get(i);
            mute_Init(item);
        }
    }

    public static void clear_Dca(){
        ArrayList<ChannelItem> dca_Items = ProParm.dca_Items;
        for (int i = 0; i < dca_Items.size(); i++) {
            ChannelItem item = dca_Items.get(i);
            dca_Init(item);

            ChannelItem dca_item;
            switch (DeviceItem.deviceType){
                case DeviceType_TQ22:
                case DeviceType_TQ18:
                    for (int j = 0; j < inputChItemArray.size(); j++)
                    {
                        dca_item = inputChItemArray.get(j);
                        dca_item.dca_checkAt_Array[item.channelNum] = false;
                    }
                    for (int j = 0; j < outputChItemArray.size(); j++)
                    {
                        dca_item = outputChItemArray.get(j);
                        dca_item.dca_checkAt_Array[item.channelNum] = false;
                    }
                    break;
            }
        }
    }

    public static void clear_Solo(){
        ArrayList<ChannelItem> arr = getNorChannelItemArray();
        for (int i = 0;i < arr.size();i++){
            ChannelItem item = arr.get(i);
            item.soloOn = false;
        }
    }

    public static void reset_Channels(){
        ArrayList<ChannelItem> arr = getInputChannelItemArray();
        for (int i = 0;i < arr.size();i++){
            ChannelItem item = arr.get(i);
            item.dont_reset_effect = true;
            channel_Init(item);
            item.dont_reset_effect = false;
        }
    }

    public static void reset_Buses(){
        ArrayList<ChannelItem> arr = getOutputChannelItemArray();
        for (int i = 0;i < arr.size();i++){
            ChannelItem item = arr.get(i);
            channel_Init(item);
        }
    }

    public static void resetAll(){
        ProHandle.appInitData();
    }

    public static SetupItem getSetupItem() {
        if (setupItem == null)
            setupItem = new SetupItem();
        return setupItem;
    }

    public static void setupInit(){
        SetupItem item = getSetupItem();
        item.brightness = 1;
        item.colorIndex = 3;
        item.sideBarOn = item.sideBarOn_reset;

        item.noiseOn = false;
        item.noiseType = NoiseType_Sine;

        item.noise_freq = 5.0;
        item.noise_gain = 0.0;

        switch (DeviceItem.deviceType){
            case DeviceType_TF12:
            case DeviceType_TF10:
                item.autoMix_gain_reset = 0.0f;
                item.autoMix_minGain_reset = -30.0f;
                item.autoMix_capTime_reset = 1.0f;
                item.autoMix_releaseTime_reset = 1.0f;
                break;
            default:
                break;
        }
        item.autoMix_gain = item.autoMix_gain_reset;
        item.autoMix_minGain = item.autoMix_minGain_reset;
        item.autoMix_capTime = item.autoMix_capTime_reset;
        item.autoMix_releaseTime = item.autoMix_releaseTime_reset;
        item.automix_busesCheckAt= 0;

        ArrayList<ChannelItem> arr = getAssignChItemArray();
        for (int i = 0;i < arr.size();i++){
            ChannelItem curItem = arr.get(i);
            curItem.noiseAssign = false;
        }

        SharedPreferences sp = cur_Activity.getSharedPreferences("AppSendAddrKey", Activity.MODE_PRIVATE);
        String ip = sp.getString("SendAddr", "");
        if (ip.length() > 0)
            SetupItem.SendAddr = ip;
        else
            SetupItem.SendAddr = SetupItem.SendAddr_reset;
    }

    public static void appInitData(){
        ArrayList<ChannelItem> arr = getChItemArray();
        for (int i = 0; i < arr.size();i++){
            ChannelItem item = arr.get(i);
            channel_Init(item);
        }

        ArrayList<MuteGroupItem> groupArr = getMuteGroupItemArray();
        for (int i = 0;i < groupArr.size();i++){
            MuteGroupItem groupItem = groupArr.get(i);
            groupItem.groupMuteOn = false;
            groupItem.checkOnMe = false;
            if (i == 0)
                groupItem.checkOnMe = true;
        }

        setupInit();
        globalPreset_Init();
        InitPreset();
    }

    private static void channel_Init(ChannelItem item){
        for (int i = 0;i < item.dca_checkAt_Array.length;i++){
            item.dca_checkAt_Array[i] = false;
        }

        for (int i = 0;i < ProParm.MuteGroupCount;i++){
            item.muteGroup_Array[i] = false;
        }

        switch (item.channelType) {
            case ChannelType_Mono:
                mono_Init(item);
                break;
            case ChannelType_Main:
                main_Init(item);
                break;
            case ChannelType_AES:
                st_Init(item);
                break;
            case ChannelType_AESOUT:
                aesOut_Init(item);
                break;
            case ChannelType_AUX:
                aux_Init(item);
                break;
            case ChannelType_Monitor:
                monitor_Init(item);
                break;
            case ChannelType_FX:
                fx_Init(item);
                break;
            case ChannelType_USB:
                usb_Init(item);
                break;
            case ChannelType_MTRX:
                mtrx_Init(item);
                break;
            case ChannelType_DCA:
                dca_Init(item);
                break;
            case ChannelType_BLE:
                ble_Init(item);
                break;
        }

        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
            {
                // cases are ChannelType ordinals
                switch (item.channelType.ordinal()) {
                    case 0:
                        if (item.channelNum < 2)
                            item.channelImg = R.mipmap.mini_micro_guitar;
                        else
                            item.channelImg = R.mipmap.mini_micro;
                        break;
                    case 3:
                        item.channelImg = R.mipmap.mini_light_disk;
                        break;
                    case 4:
                        if (item.channelNum == 0)
                            item.channelImg = R.mipmap.full_fre_box;
                        else
                            item.channelImg = R.mipmap.sub_woofer_box;
                        break;
                    case 9:
                        item.channelImg = R.mipmap.monitor_box;
                        break;
                    case 12:
                        item.channelImg = R.mipmap.mini_earphone;
                        break;
                    case 13:
                        item.channelImg = R.mipmap.mini_ble;
                        break;
                }
            }
            break;
            case DeviceType_TQ22:
            case DeviceType_TQ18:
                break;
        }
    }

    private static void mono_Init(ChannelItem curItem){
        curItem.signalType = Signal_Mono;
        curItem.haveSide = true;
        curItem.soloOn = curItem.soloOn_reset;

        peq_Init(curItem);
        gate_Init(curItem);
        comp_Init(curItem);
        copy_Init(curItem);
        preset_Init(curItem);
        config_Init(curItem);

        curItem.routType_Off = ProParm.mono_main_seek;
        routerFloatData(curItem.routType_Off_Seek_Array,ProParm.mono_main_seek);

        curItem.routType_Aux = ProParm.mono_aux_seek;
        routerFloatData(curItem.routType_Aux_Seek_Array,ProParm.mono_aux_seek);

        curItem.routType_Fx = ProParm.mono_fx_seek;
        routerFloatData(curItem.routType_Fx_Seek_Array,ProParm.mono_fx_seek);

        curItem.routType_AesOut = ProParm.mono_aesOut_seek;
        routerFloatData(curItem.routType_AesOut_Seek_Array,ProParm.mono_aesOut_seek);

        curItem.routType_Monitor = ProParm.mono_monitor_seek;
        routerFloatData(curItem.routType_Monitor_Seek_Array,ProParm.mono_monitor_seek);

        routerFloatData(curItem.routType_AesOut_Pan_Array,0.f);

        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
                autoMixData(curItem.automix_weight_Seek_Array,50.f);
                autoMixData(curItem.automix_switch_Array,true);
                break;
            default:
                autoMixData(curItem.automix_weight_Seek_Array,0.f);
                autoMixData(curItem.automix_switch_Array,false);
                break;
        }
        mute_Init(curItem);
    }
}
