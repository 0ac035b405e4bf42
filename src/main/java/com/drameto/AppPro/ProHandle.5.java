package com.drameto.AppPro;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

@SuppressWarnings("ALL")
public class ProHandle {
    private static ArrayList<MuteGroupItem> muteGroupItemArray;

    public static float getFit_SeekValue(ChannelItem channelItem,RouterItem currentRouterItem){
        float fitSeek = 0;
        if (channelItem.channelType == KSEnum.ChannelType.ChannelType_DCA){
            fitSeek = channelItem.routType_Dca_Seek_Array[0];
            return fitSeek;
        }
        else {
            int routerNum = currentRouterItem.routerNum;
            switch (currentRouterItem.routerType){
                case RoutType_Off:{
                    fitSeek = channelItem.routType_Off_Seek_Array[0];
                    return fitSeek;
                }
                case RoutType_AUX:{
                    switch (channelItem.channelType){
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_USB:{
                            fitSeek = channelItem.routType_Aux_Seek_Array[routerNum];
                        }break;
                        default:{
                            fitSeek = channelItem.routType_Off_Seek_Array[0];
                        }break;
                    }
                }break;
                case RoutType_FX:{
                    switch (channelItem.channelType){
                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                        case ChannelType_USB:{
                            fitSeek = channelItem.routType_Fx_Seek_Array[routerNum];
                        }break;
                        default:{
                            fitSeek = channelItem.routType_Off_Seek_Array[0];
                        }break;
                    }
                }break;
                case RoutType_MTRX:{
                    switch (channelItem.channelType){
                        case ChannelType_AUX:
                        case ChannelType_Main:{
                            fitSeek = channelItem.routType_Mtrx_Seek_Array[routerNum];
                        }break;
                        default:{
                            fitSeek = channelItem.routType_Off_Seek_Array[0];
                        }break;
                    }
                }break;
                case RoutType_Monitor:{
                    switch (channelItem.channelType){
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:{
                            fitSeek = channelItem.routType_Monitor_Seek_Array[routerNum];
                        }break;
                        default:{
                            fitSeek = channelItem.routType_Off_Seek_Array[0];
                        }break;
                    }
                }break;
                case RoutType_AesOut:{
                    switch (channelItem.channelType){
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:{
                            fitSeek = channelItem.routType_AesOut_Seek_Array[routerNum];
                        }break;
                        default:{
                            fitSeek = channelItem.routType_Off_Seek_Array[0];
                        }break;
                    }
                }
                default:break;
            }
        }
        return fitSeek;
    }

    public static Boolean dca_affectToMe(ChannelItem channelItem){
        ArrayList<ChannelItem> dca_Items = ProParm.dca_Items;
        for (int i = 0; i < dca_Items.size(); i++){
            ChannelItem dcaItem = dca_Items.get(i);
            Boolean checkOn_MeBool = channelItem.dca_checkAt_Array[i];
            Boolean dca_muteOn = dcaItem.dca_muteOn;
            if (checkOn_MeBool && dca_muteOn){
                return true;
            }
        }
        return false;
    }

    public static Boolean muteGroup_affectToMe(ChannelItem channelItem){
        ArrayList<MuteGroupItem> muteGroupItemArray = ProHandle.getMuteGroupItemArray();
        for (int i = 0; i < muteGroupItemArray.size(); i++){
            MuteGroupItem muteGroupItem = muteGroupItemArray.get(i);
            Boolean checkOn_MeBool = channelItem.muteGroup_Array[i];
            Boolean groupMuteOn = muteGroupItem.groupMuteOn;
            if (checkOn_MeBool && groupMuteOn){
                return true;
            }
        }
        return false;
    }

    public static Boolean get_Fit_MuteState(ChannelItem channelItem ,RouterItem currentRouterItem){
        Boolean fitMuteBool = false;
        if (channelItem.channelType == KSEnum.ChannelType.ChannelType_DCA){
            fitMuteBool = channelItem.dca_muteOn;
        }
        else{
            int routerNum = currentRouterItem.routerNum;
            switch (currentRouterItem.routerType){
                case RoutType_Off:{
                    fitMuteBool = channelItem.routType_Off_mute_Array[0];
                }break;
                case RoutType_AUX:{
                    switch (channelItem.channelType){
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_USB:{
                            fitMuteBool = channelItem.routType_Aux_mute_Array[routerNum];
                        }break;
                        default:{
                            fitMuteBool = channelItem.routType_Off_mute_Array[0];
                        }break;
                    }
                }break;
                case RoutType_FX:{
                    switch (channelItem.channelType){
                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_USB:{
                            fitMuteBool = channelItem.routType_Fx_muteArray[routerNum];
                        }break;
                        default:{
                            fitMuteBool = channelItem.routType_Off_mute_Array[0];
                        }break;
                    }
                }break;
                case RoutType_MTRX:{
                    switch (channelItem.channelType){
                        case ChannelType_AUX:
                        case ChannelType_Main:{
                            fitMuteBool = channelItem.routType_Mtrx_mute_Array[routerNum];
                        }break;
                        default:{
                            fitMuteBool = channelItem.routType_Off_mute_Array[0];
                        }break;
                    }
                }break;
                case RoutType_Monitor:{
                    switch (channelItem.channelType){
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:{
                            fitMuteBool = channelItem.routType_Monitor_mute_Array[routerNum];
                        }break;
                        default:{
                            fitMuteBool = channelItem.routType_Off_mute_Array[0];
                        }break;
                    }
                }break;
                case RoutType_AesOut:{
                    switch (channelItem.channelType){
                        case ChannelType_Mono:
                        case ChannelType_FX:
                        case ChannelType_AES:
                        case ChannelType_BLE:{
                            fitMuteBool = channelItem.routType_AesOut_mute_Array[routerNum];
                        }break;
                        default:{
                            fitMuteBool = channelItem.routType_Off_mute_Array[0];
                        }break;
                    } break;
                }
                default:break;
            }
        }
        return fitMuteBool;
    }

    public static int getFit_MuteValue(ChannelItem channelItem ,RouterItem currentRouterItem){
        Boolean fitMuteBool = get_Fit_MuteState(channelItem,currentRouterItem);
        /*
        * 没有DCA和MuteGroup影响的时候，取反获得Mute值
        * 有DCA和MuteGroup影响的时候，若fitMuteBool是Off，则对应Alert ，On的时候对应是Off
        * */
        if (channelItem.channelType == KSEnum.ChannelType.ChannelType_DCA){
            return fitMuteBool ? 0 : 1;
        }
        else {
            Boolean dcaAffectBool = ProHandle.dca_affectToMe(channelItem);
            Boolean muteGroupAffectBool = ProHandle.muteGroup_affectToMe(channelItem);
            if (dcaAffectBool || muteGroupAffectBool){
                return fitMuteBool ? 0 : 2;
            }
            return fitMuteBool ? 0 : 1;
        }
    }

    public static void doConfigLink(ChannelItem mainItem,ChannelItem sideItem){
        sideItem.config_link = mainItem.config_link;
        if (mainItem.config_link == true){
            if (mainItem.channelNum%2 == 0){
                sideItem.config_currentPan = 1.0f;
                mainItem.config_currentPan = -1.0f;
            }
            else{
                sideItem.config_currentPan = -1.0f;
                mainItem.config_currentPan = 1.0f;
            }
            doChannelCopy(mainItem,sideItem);

            switch (DeviceItem.deviceType){
                case DeviceType_TQ22:
                case DeviceType_TQ18:{
                    sideItem.cn_channelName = mainItem.cn_channelName;
                    sideItem.en_channelName = mainItem.en_channelName;
                }break;
                default:break;
            }
            sideItem.config_phantomOn = mainItem.config_phantomOn;

            copyArrayPara(sideItem.routType_Off_Seek_Array, mainItem.routType_Off_Seek_Array);
            copyArrayPara(sideItem.routType_Aux_Seek_Array, mainItem.routType_Aux_Seek_Array);
            copyArrayPara(sideItem.routType_Fx_Seek_Array, mainItem.routType_Fx_Seek_Array);
            copyArrayPara(sideItem.routType_Mtrx_Seek_Array, mainItem.routType_Mtrx_Seek_Array);
            copyArrayPara(sideItem.dca_checkAt_Array, mainItem.dca_checkAt_Array);

            copyArrayPara(sideItem.routType_Off_mute_Array,mainItem.routType_Off_mute_Array);
            copyArrayPara(sideItem.routType_Aux_mute_Array, mainItem.routType_Aux_mute_Array);
            copyArrayPara(sideItem.routType_Fx_muteArray, mainItem.routType_Fx_muteArray);
            copyArrayPara(sideItem.routType_Mtrx_mute_Array, mainItem.routType_Mtrx_mute_Array);
        }
        else{
            sideItem.config_currentPan = 0;
            mainItem.config_currentPan = 0;
        }

    }

    public static void doChannelCopy(ChannelItem channelItem,ChannelItem copyedItem){
        copyedItem.soloOn = channelItem.soloOn;
        copyedItem.peqByPass = channelItem.peqByPass;
        copyedItem.peqHighPass = channelItem.peqHighPass;
        copyedItem.peqLowPass = channelItem.peqLowPass;

        copyHandlePara(channelItem.handleItem_hpf,copyedItem.handleItem_hpf);
        copyHandlePara(channelItem.handleItem_lf,copyedItem.handleItem_lf);
        copyHandlePara(channelItem.handleItem_lmf,copyedItem.handleItem_lmf);
        copyHandlePara(channelItem.handleItem_hmf,copyedItem.handleItem_hmf);
        copyHandlePara(channelItem.handleItem_hf,copyedItem.handleItem_hf);
        copyHandlePara(channelItem.handleItem_lpf,copyedItem.handleItem_lpf);

        copyedItem.gate_thresh = channelItem.gate_thresh;
        copyedItem.gate_range  = channelItem.gate_range;
        copyedItem.gate_attack  = channelItem.gate_attack;
        copyedItem.gate_hold   = channelItem.gate_hold;
        copyedItem.gate_decay  = channelItem.gate_decay;
        copyedItem.gateByPass = channelItem.gateByPass;

        copyedItem.comp_thresh = channelItem.comp_thresh;
        copyedItem.comp_ratio  = channelItem.comp_ratio;
        copyedItem.comp_attack = channelItem.comp_attack;
        copyedItem.comp_decay  = channelItem.comp_decay;
        copyedItem.comp_hold = channelItem.comp_hold;
        copyedItem.compByPass = channelItem.compByPass;
        copyedItem.compMode = channelItem.compMode;

        copyedItem.copy_OmitLevels = channelItem.copy_OmitLevels;
        copyedItem.copy_Omit_48v = channelItem.copy_Omit_48v;

        copyedItem.config_phaseOn = channelItem.config_phaseOn;
        copyedItem.config_delayOn = channelItem.config_delayOn;
        copyedItem.config_gain = channelItem.config_gain;
        copyedItem.config_delay = channelItem.config_delay;

        copyedItem.effectItem = channelItem.effectItem;
        copyedItem.effect_hpf = channelItem.effect_hpf;
        copyedItem.effect_lpf = channelItem.effect_lpf;
        copyedItem.chorus_freq = channelItem.chorus_freq;
        copyedItem.chorus_depth = channelItem.chorus_depth;
        copyedItem.chorus_feedback = channelItem.chorus_feedback;
        copyedItem.chorus_delay = channelItem.chorus_delay;
        copyedItem.flanger_freq = channelItem.flanger_freq;
        copyedItem.flanger_depth = channelItem.flanger_depth;
        copyedItem.flanger_feedback = channelItem.flanger_feedback;
        copyedItem.flanger_delay = channelItem.flanger_delay;
        copyedItem.pitchShift_wetDryMix = channelItem.pitchShift_wetDryMix;
        copyedItem.pitchShift_shift = channelItem.pitchShift_shift;
        copyedItem.pitchShift_feedback = channelItem.pitchShift_feedback;
        copyedItem.pitchShift_delay = channelItem.pitchShift_delay;
        copyedItem.pitchShift_randDelay = channelItem.pitchShift_randDelay;
        copyedItem.pitchShift_modFreq = channelItem.pitchShift_modFreq;
        copyedItem.echo_delayTime = channelItem.echo_delayTime;
        copyedItem.echo_feedbackScaler = channelItem.echo_feedbackScaler;
        copyedItem.echo_volumeScaler = channelItem.echo_volumeScaler;
        copyedItem.stereoDelay_delayTime = channelItem.stereoDelay_delayTime;
        copyedItem.stereoDelay_feedbackScaler = channelItem.stereoDelay_feedbackScaler;
        copyedItem.reverb_predelay = channelItem.reverb_predelay;
        copyedItem.reverb_feedbackScaler = channelItem.reverb_feedbackScaler;
        copyedItem.reverb_frontbackMixer = channelItem.reverb_frontbackMixer;
        copyedItem.reverb_directSoundScaler = channelItem.reverb_directSoundScaler;
        copyedItem.reverb_reverbSoundScaler = channelItem.reverb_reverbSoundScaler;

        copyedItem.geqByPass = channelItem.geqByPass;
        copyArrayPara(copyedItem.geqBarValueArray,channelItem.geqBarValueArray);

        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:
            case DeviceType_TQ22:
            case DeviceType_TQ18:{
                if (channelItem.copy_Omit_Name == false && channelItem.channelType != KSEnum.ChannelType.ChannelType_FX){
                    copyedItem.cn_channelName = channelItem.cn_channelName;
                }
            }break;
            default:{
                if (channelItem.copy_Omit_48v == false){
                    copyedItem.config_phantomOn = channelItem.config_phantomOn;
                }
            }break;
        }

        if (channelItem.copy_OmitLevels == false){
            copyArrayPara(copyedItem.routType_Off_Seek_Array, channelItem.routType_Off_Seek_Array);
            copyArrayPara(copyedItem.routType_Aux_Seek_Array, channelItem.routType_Aux_Seek_Array);
            copyArrayPara(copyedItem.routType_Fx_Seek_Array, channelItem.routType_Fx_Seek_Array);
            copyArrayPara(copyedItem.routType_Mtrx_Seek_Array, channelItem.routType_Mtrx_Seek_Array);
        }
        copyArrayPara(copyedItem.dca_checkAt_Array, channelItem.dca_checkAt_Array);

        copyArrayPara(copyedItem.routType_Off_mute_Array,channelItem.routType_Off_mute_Array);
        copyArrayPara(copyedItem.routType_Aux_mute_Array, channelItem.routType_Aux_mute_Array);
        copyArrayPara(copyedItem.routType_Fx_muteArray, channelItem.routType_Fx_muteArray);
        copyArrayPara(copyedItem.routType_Mtrx_mute_Array, channelItem.routType_Mtrx_mute_Array);

        copyArrayPara(copyedItem.muteGroup_Array, channelItem.muteGroup_Array);

        copyedItem.noiseAssign = channelItem.noiseAssign;
    }
 public static void copyHandlePara(PeqHandleItem handleItem1,PeqHandleItem handleItem2){
        handleItem2.freq = handleItem1.freq;
        handleItem2.gain = handleItem1.gain;
        handleItem2.currentQ = handleItem1.currentQ;
        handleItem2.shelfByPass = handleItem1.shelfByPass;
        handleItem2.waveFilterType = handleItem1.waveFilterType;
 }
 public static void copyArrayPara(float[] copyedArray,float[] fromArray){
        for (int i = 0; i < fromArray.length; i++){
            copyedArray[i] = fromArray[i];
        }
 }
 public static void copyArrayPara(Boolean[] copyedArray,Boolean[] fromArray){
     for (int i = 0; i < fromArray.length; i++){
         copyedArray[i] = fromArray[i];
     }
 }
 public static ArrayList<MuteGroupItem> getMuteGroupItemArray(){
        if (muteGroupItemArray.size() == 0){
            for (int i = 0; i < ProParm.MuteGroupCount; i++){
                MuteGroupItem groupItem = new MuteGroupItem();
                groupItem.groupNum = i;
                groupItem.groupMuteOn = false;
                groupItem.groupName = "Group " + (i+1);
                muteGroupItemArray.add(groupItem);
                if (i == 0){
                    groupItem.checkOnMe = true;
                }
            }
        }
        return muteGroupItemArray;
 }
    public static String shortPresetName(String uri){
        String[] uriStrArray = uri.split("/");
        String docName = uriStrArray[uriStrArray.length - 1];
        String[] docNameArray =  docName.split("\\.");
        return docNameArray[0];
    }
    public static  void clear_Usb_Preset(){
        getPresetItem(KSEnum.ChannelType.ChannelType_Mono).usb_ItemArray.clear();
        getPresetItem(KSEnum.ChannelType.ChannelType_AES).usb_ItemArray.clear();
        getPresetItem(KSEnum.ChannelType.ChannelType_USB).usb_ItemArray.clear();
        getPresetItem(KSEnum.ChannelType.ChannelType_FX).usb_ItemArray.clear();
        getPresetItem(KSEnum.ChannelType.ChannelType_AUX).usb_ItemArray.clear();
        getPresetItem(KSEnum.ChannelType.ChannelType_MTRX).usb_ItemArray.clear();
        getPresetItem(KSEnum.ChannelType.ChannelType_Main).usb_ItemArray.clear();
        getPresetItem(KSEnum.ChannelType.ChannelType_AESOUT).usb_ItemArray.clear();
        getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset).usb_ItemArray.clear();
    }
    public  static String stringFilter(String str) throws PatternSyntaxException {
        // 清除掉所有特殊字符
        String regEx="[` ~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
    public static String shortMusicName(String uri){
        String[] uriStrArray = uri.split("/");
        String musicName = uriStrArray[uriStrArray.length - 1];
        return musicName;
    }
    public static String shortDocName(String uri){
        String[] uriStrArray = uri.split("/");
        String docName = uriStrArray[uriStrArray.length - 1];
        return docName;
    }

    public static float getFitDefault(RouterItem currentRouterItem,ChannelItem channelItem){
        switch (DeviceItem.deviceType){
            case DeviceType_RS6012:
            case DeviceType_RS6015:return 0.000000f;
            default:break;
        }
        if (channelItem.channelType == KSEnum.ChannelType.ChannelType_DCA){
            return channelItem.routType_Dca;
        }
        switch (currentRouterItem.routerType){
            case RoutType_Off:
                return channelItem.routType_Off;
            case RoutType_AUX:{
                switch (channelItem.channelType){
                    case ChannelType_Mono:
                    case ChannelType_FX:
                    case ChannelType_AES:
                    case ChannelType_AESOUT:
                    case ChannelType_USB:{
                        return channelItem.routType_Aux;
                    }
                    default:{
                        return channelItem.routType_Off;
                    }
                }
            }
            case RoutType_FX:{
                switch (channelItem.channelType){
                    case ChannelType_Mono:
                    case ChannelType_AES:
                    case ChannelType_AESOUT:
                    case ChannelType_USB:{
                        return channelItem.routType_Aux;
                    }
                    default:{
                        return channelItem.routType_Off;
                    }
                }
            }
            case RoutType_MTRX:{
                switch (channelItem.channelType){
                    case ChannelType_AUX:
                    case ChannelType_Main:{
                        return channelItem.routType_Mtrx;
                    }
                    default:{
                        return channelItem.routType_Off;
                    }
                }
            }
        }
        return 0;
    }

    public static int getFitIndex(KSEnum.PresetOperate_SubType fitType,KSEnum.ChannelType channelType){
        switch (channelType){
            case ChannelType_Mono:
            case ChannelType_AES:{
                switch (fitType){
                    case PresetOperate_SubType_Receive_Int: return 0;
                    case PresetOperate_SubType_Receive_Usb: return 1;
                    case PresetOperate_SubType_Recall_Fac:return 0;
                    case PresetOperate_SubType_Recall_Int:return 1;
                    case PresetOperate_SubType_Recall_Usb:return 1;
                    case PresetOperate_SubType_Copy_To_Usb: return 0;
                    case PresetOperate_SubType_Copy_To_Int: return 1;
                    case PresetChildType_SubType_Save: return 3;
                    case PresetChildType_Omit_level: return 0;
                    case PresetChildType_Omit_name: return 1;
                    default: return 2;
                }
            }
            default:{
                switch (fitType){
                    case PresetOperate_SubType_Delete: return 0;
                    case PresetOperate_SubType_Recall_Fac: return 0;
                    case PresetOperate_SubType_Recall_Int: return 1;
                    case PresetOperate_SubType_Recall_Usb: return 2;
                    case PresetOperate_SubType_Receive_Int: return 0;
                    case PresetOperate_SubType_Receive_Usb: return 1;
                    case PresetOperate_SubType_Copy_To_Int: return 2;
                    case PresetOperate_SubType_Copy_To_Usb: return 1;
                    case PresetChildType_SubType_Save: return 3;
                    default: return 4;
                }
            }
        }
    }

    public static ArrayList getFitData(KSEnum.PresetOperate_SubType fitType,String preName, KSEnum.ChannelType channelType, Boolean omit48vBool, PresetChildItem selectChildItem){
        ArrayList<Object> dataValueArray = new ArrayList<>();
        switch (channelType){
            case ChannelType_Mono:
            case ChannelType_AES:{
                switch (fitType){
                    case PresetOperate_SubType_Recall_Fac:{
                        dataValueArray.add(0);
                        dataValueArray.add(0);
                        dataValueArray.add(0);
                        dataValueArray.add(selectChildItem.name);
                        return dataValueArray;
                    }
                    case PresetOperate_SubType_Recall_Int:
                    case PresetOperate_SubType_Recall_Usb:
                    case PresetOperate_SubType_Delete:{
                        dataValueArray.add(selectChildItem.childType == KSEnum.PresetChildType.PresetChildType_Int ? 0 : 1);
                        dataValueArray.add(0);
                        dataValueArray.add(selectChildItem.name);
                        return dataValueArray;
                    }
                    case PresetOperate_SubType_Copy_To_Int:
                    case PresetOperate_SubType_Copy_To_Usb: {
                        dataValueArray.add(0);
                        dataValueArray.add(selectChildItem.name);
                        return dataValueArray;
                    }
                    case PresetChildType_SubType_Save: {
                        dataValueArray.add(omit48vBool);
                        dataValueArray.add(preName);
                        return dataValueArray;
                    }
                    default: {
                        dataValueArray.add(omit48vBool);
                        return dataValueArray;
                    }
                }
            }
            default:{
                switch (fitType){
                    case PresetOperate_SubType_Recall_Fac:
                    case PresetOperate_SubType_Recall_Int:
                    case PresetOperate_SubType_Recall_Usb:{
                        dataValueArray.add(0);
                        dataValueArray.add(selectChildItem.name);
                        return dataValueArray;
                    }
                    case PresetOperate_SubType_Copy_To_Int: {
                        dataValueArray.add(0);
                        dataValueArray.add(selectChildItem.name);
                        return dataValueArray;
                    }
                    case PresetOperate_SubType_Copy_To_Usb: {
                        dataValueArray.add(0);
                        dataValueArray.add(selectChildItem.name);
                        return dataValueArray;
                    }
                    case PresetOperate_SubType_Delete: {
                        dataValueArray.add(selectChildItem.childType == KSEnum.PresetChildType.PresetChildType_Int ? 1 : 2);
                        dataValueArray.add(0);
                        dataValueArray.add(selectChildItem.name);
                        return dataValueArray;
                    }
                    default: {
                        dataValueArray.add(omit48vBool ? 2 : 1);
                        dataValueArray.add(preName);
                        return dataValueArray;
                    }
                }
            }
        }
    }

    public static KSEnum.PacketType getPacketType(KSEnum.PresetOperateType fitType,KSEnum.ChannelType channelType){
        switch (channelType){
            case ChannelType_Mono:
            case ChannelType_AES:{
                switch (fitType){
                    case PresetOperateType_Receive:return KSEnum.PacketType.Packet_Preset_Receive_Mono_St;
                    case PresetOperateType_Recall:return KSEnum.PacketType.Packet_Preset_Recall_Mono_St;
                    case PresetOperateType_Save:
                    case PresetOperateType_Copy:
                    case PresetOperateType_Delete:return KSEnum.PacketType.Packet_Preset_More_Mono_St;
                    default:return KSEnum.PacketType.Packet_Preset_Omit_Mono_St;
                }
            }
            default:{
                switch (fitType){
                    case PresetOperateType_Receive:return KSEnum.PacketType.Packet_Preset_Receive_Other;
                    case PresetOperateType_Recall:return KSEnum.PacketType.Packet_Preset_Recall_Other;
                    case PresetOperateType_Save:
                    case PresetOperateType_Copy:
                    case PresetOperateType_Delete:
                    case PresetOperateType_Omit:return KSEnum.PacketType.Packet_Preset_More_Other;
                    default:return KSEnum.PacketType.Packet_Preset_Recall_Other;
                }
            }
        }
    }
}
