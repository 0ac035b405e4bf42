package com.drameto.AppPro;
import java.util.ArrayList;

public class ProHandle {

    private static ArrayList<ChannelItem> chItemArray;//存储channel数组
    private static ArrayList<RouterItem> routerItemArray;

    private static ArrayList<ChannelItem> topItems_to_Simple;
    private static ArrayList<ChannelItem> centerItems_to_Simple;
    private static ArrayList<ChannelItem> bottomItems_to_Simple;

    // Maps by the ordinal position of the channel type
    public static KSEnum.SignalType getFitSignalType(KSEnum.ChannelType channelType) {
        switch (channelType.ordinal()) {
            case 0:
                return KSEnum.SignalType.Signal_Mono;
            case 1:
                return KSEnum.SignalType.Signal_FxEffect;
            case 2:
                return KSEnum.SignalType.Signal_USB;
            case 3:
                return KSEnum.SignalType.Signal_Stein;
            case 4:
                return KSEnum.SignalType.Signal_AesOut;
            case 5:
                return KSEnum.SignalType.Signal_AUX;
            case 6:
                return KSEnum.SignalType.Signal_MTRX;
            case 8:
                return KSEnum.SignalType.Signal_Main;
            case 11:
                return KSEnum.SignalType.Signal_GlobalPreset;
            default:
                return KSEnum.SignalType.Signal_DCA;
        }
    }

    public static KSEnum.PeqHandleType getHandleType(ChannelItem chItem, int index) {
        switch (DeviceItem.deviceType) {
            case DeviceType_TQ18:
            case DeviceType_TQ22:
                if(chItem.channelType == KSEnum.ChannelType.ChannelType_FX){
                    if (index == 0) {
                        return KSEnum.PeqHandleType.PeqHandleType_HPF;
                    } else if (index == 1) {
                        return KSEnum.PeqHandleType.PeqHandleType_LF;
                    } else{
                        return KSEnum.PeqHandleType.PeqHandleType_HF;
                    }
                }
                else {
                    if (index == 0) {
                        return KSEnum.PeqHandleType.PeqHandleType_HPF;
                    } else if (index == 1) {
                        return KSEnum.PeqHandleType.PeqHandleType_LF;
                    } else if (index == 2) {
                        return KSEnum.PeqHandleType.PeqHandleType_LMF;
                    } else if (index == 3) {
                        return KSEnum.PeqHandleType.PeqHandleType_HMF;
                    } else if (index == 4) {
                        return KSEnum.PeqHandleType.PeqHandleType_HF;
                    } else {
                        return KSEnum.PeqHandleType.PeqHandleType_LPF;
                    }
                }
            default:
                if (chItem.channelType == KSEnum.ChannelType.ChannelType_USB || chItem.channelType == KSEnum.ChannelType.ChannelType_FX) {
                    if (index == 0) {
                        return KSEnum.PeqHandleType.PeqHandleType_HPF;
                    } else if (index == 1) {
                        return KSEnum.PeqHandleType.PeqHandleType_LF;
                    }
                    else {
                        return KSEnum.PeqHandleType.PeqHandleType_HF;
                    }
                } else {
                    if (index == 0) {
                        return KSEnum.PeqHandleType.PeqHandleType_HPF;
                    } else if (index == 1) {
                        return KSEnum.PeqHandleType.PeqHandleType_LF;
                    } else if (index == 2) {
                        return KSEnum.PeqHandleType.PeqHandleType_LMF;
                    } else if (index == 3) {
                        return KSEnum.PeqHandleType.PeqHandleType_HMF;
                    } else if (index == 4) {
                        return KSEnum.PeqHandleType.PeqHandleType_HF;
                    } else {
                        return KSEnum.PeqHandleType.PeqHandleType_LPF;
                    }
                }

        }
    }

    public static void dealCopy(ChannelItem master_ChItem, int copy_State) {
        master_ChItem.copy_State = copy_State;

        for (int i = 0; i < master_ChItem.chCount; i++) {
            if ((copy_State & (1 << i)) != 0) {
                ChannelItem client_ChItem = getChannelItem(master_ChItem.channelType, i);
                doChannelCopy(master_ChItem, client_ChItem);

                if (client_ChItem.config_link) {
                    ChannelItem Side_ChItem = getSide_ChannelItem(client_ChItem);
                    doChannelCopy(master_ChItem, Side_ChItem);
                }
            }
        }
    }

    public static ChannelItem find_Group_Check(int numForChOrRoutArray) {

        ChannelItem checkItem = null;
        for (int i = 0; i < getInputChannelItemArray().size(); i++) {
            checkItem = getInputChannelItemArray().get(i);
            if (checkItem.numForNorRouter == numForChOrRoutArray) {
                return checkItem;
            }
        }
        for (int i = 0; i < getOutputChannelItemArray().size(); i++) {
            checkItem = getOutputChannelItemArray().get(i);
            if (checkItem.numForNorRouter == numForChOrRoutArray) {
                return checkItem;
            }
        }
        return checkItem;
    }

    public static ArrayList<ChannelItem> getTopItems_to_Simple() {
        if (topItems_to_Simple.size() == 0) {
            ArrayList<ChannelItem> chItemArray = getChItemArray();
            ArrayList<ChannelItem> temTopItems_to_Simple = new ArrayList<>();
            for (int i = 0; i < chItemArray.size(); i++) {
                ChannelItem chItem = chItemArray.get(i);
                switch (DeviceItem.deviceType) {
                    case DeviceType_RS6012:
                    case DeviceType_RS6015:
                        switch (chItem.channelType) {
                            case ChannelType_Monitor:
                            case ChannelType_AESOUT:
                            case ChannelType_DCA:
                                temTopItems_to_Simple.add(chItem);
                                break;
                            default:
                                break;
                        }
                        break;
                    case DeviceType_LJYZY_20:
                        switch (chItem.channelType) {
                            case ChannelType_Monitor:
                            case ChannelType_FX:
                            case ChannelType_DCA:
                                temTopItems_to_Simple.add(chItem);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
            switch (DeviceItem.deviceType) {
                case DeviceType_RS6012:
                case DeviceType_RS6015:
                    for (int i = 0; i < temTopItems_to_Simple.size(); i++) {
                        ChannelItem temItem = temTopItems_to_Simple.get(i);
                        if (temItem.channelType == KSEnum.ChannelType.ChannelType_Monitor) {
                            topItems_to_Simple.add(temItem);
                            break;
                        }
                    }
                    for (int i = 0; i < temTopItems_to_Simple.size(); i++) {
                        ChannelItem temItem = temTopItems_to_Simple.get(i);
                        if (temItem.channelType == KSEnum.ChannelType.ChannelType_AESOUT) {
                            topItems_to_Simple.add(temItem);
                        }
                    }
                    for (int i = 0; i < temTopItems_to_Simple.size(); i++) {
                        ChannelItem temItem = temTopItems_to_Simple.get(i);
                        if (temItem.channelType == KSEnum.ChannelType.ChannelType_DCA) {
                            topItems_to_Simple.add(temItem);
                            break;
                        }
                    }
                    break;
                case DeviceType_LJYZY_20:
                    for (int i = 0; i < temTopItems_to_Simple.size(); i++) {
                        ChannelItem temItem = temTopItems_to_Simple.get(i);
                        if (temItem.channelType == KSEnum.ChannelType.ChannelType_Monitor) {
                            topItems_to_Simple.add(temItem);
                            break;
                        }
                    }
                    for (int i = 0; i < temTopItems_to_Simple.size(); i++) {
                        ChannelItem temItem = temTopItems_to_Simple.get(i);
                        if (temItem.channelType == KSEnum.ChannelType.ChannelType_FX) {
                            topItems_to_Simple.add(temItem);
                        }
                    }
                    for (int i = 0; i < temTopItems_to_Simple.size(); i++) {
                        ChannelItem temItem = temTopItems_to_Simple.get(i);
                        if (temItem.channelType == KSEnum.ChannelType.ChannelType_DCA) {
                            topItems_to_Simple.add(temItem);
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return topItems_to_Simple;
    }

    public static ArrayList<ChannelItem> getCenterItems_to_Simple() {
        if (centerItems_to_Simple.size() == 0) {
            ArrayList<ChannelItem> chItemArray = getChItemArray();
            ArrayList<ChannelItem> temCenterItems_to_Simple = new ArrayList<>();
            for (int i = 0; i < chItemArray.size(); i++) {
                ChannelItem chItem = chItemArray.get(i);
                switch (DeviceItem.deviceType) {
                    case DeviceType_RS6012:
                    case DeviceType_RS6015:
                        switch (chItem.channelType) {
                            case ChannelType_CUE:
                            case ChannelType_FX:
                                temCenterItems_to_Simple.add(chItem);
                                break;
                            default:
                                break;
                        }
                        break;
                    case DeviceType_LJYZY_20:
                        switch (chItem.channelType) {
                            case ChannelType_Mono:
                                temCenterItems_to_Simple.add(chItem);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
            switch (DeviceItem.deviceType) {
                case DeviceType_RS6012:
                case DeviceType_RS6015:
                    for (int i = 0; i < temCenterItems_to_Simple.size(); i++) {
                        ChannelItem temItem = temCenterItems_to_Simple.get(i);
                        if (temItem.channelType == KSEnum.ChannelType.ChannelType_CUE) {
                            centerItems_to_Simple.add(temItem);
                            break;
                        }
                    }
                    if (centerItems_to_Simple.size() < 1) {
                        ChannelItem channelItem = new ChannelItem();
                        channelItem.channelType = KSEnum.ChannelType.ChannelType_None;
                        centerItems_to_Simple.add(channelItem);
                    }
                    for (int i = 0; i < temCenterItems_to_Simple.size(); i++) {
                        ChannelItem temItem = temCenterItems_to_Simple.get(temCenterItems_to_Simple.size() - 1 - i);
                        if (temItem.channelType == KSEnum.ChannelType.ChannelType_FX) {
                            centerItems_to_Simple.add(temItem);
                        }
                    }
                    if (centerItems_to_Simple.size() < 3) {
                        ChannelItem channelItem = new ChannelItem();
                        channelItem.channelType = KSEnum.ChannelType.ChannelType_None;
                        centerItems_to_Simple.add(channelItem);
                    }
                    break;
                case DeviceType_LJYZY_20:
                    for (int i = 0; i < temCenterItems_to_Simple.size(); i++) {
                        ChannelItem temItem = temCenterItems_to_Simple.get(i);
                        if (temItem.channelType == KSEnum.ChannelType.ChannelType_Mono && temItem.channelNum < 3) {
                            centerItems_to_Simple.add(temItem);
                        } else {
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return centerItems_to_Simple;
    }

    public static ArrayList<ChannelItem> getBottomItems_to_Simple() {
        if (bottomItems_to_Simple.size() == 0) {
            ArrayList<ChannelItem> chItemArray = getChItemArray();
            ArrayList<ChannelItem> temBottomItems_to_Simple = new ArrayList<>();
            for (int i = 0; i < chItemArray.size(); i++) {
                ChannelItem chItem = chItemArray.get(i);
                switch (DeviceItem.deviceType) {
                    case DeviceType_RS6012:
                    case DeviceType_RS6015:
                        switch (chItem.channelType) {
                            case ChannelType_Mono:
                            case ChannelType_AES:
                            case ChannelType_BLE:
                                temBottomItems_to_Simple.add(chItem);
                                break;
                            default:
                                break;
                        }
                        break;
                    case DeviceType_LJYZY_20:
                        switch (chItem.channelType) {
                            case ChannelType_Mono:
                            case ChannelType_AES:
                            case ChannelType_USB:
                                temBottomItems_to_Simple.add(chItem);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
            switch (DeviceItem.deviceType) {
                case DeviceType_RS6012:
                case DeviceType_RS6015:
                    for (int i = 0; i < temBottomItems_to_Simple.size(); i++) {
                        ChannelItem temItem = temBottomItems_to_Simple.get(i);
                        if (temItem.channelType == KSEnum.ChannelType.ChannelType_BLE) {
                            bottomItems_to_Simple.add(temItem);
                            break;
                        }
                    }
                    for (int i = 0; i < temBottomItems_to_Simple.size(); i++) {
                        ChannelItem temItem = temBottomItems_to_Simple.get(i);
                        if (temItem.channelType == KSEnum.ChannelType.ChannelType_AES) {
                            bottomItems_to_Simple.add(temItem);
                            break;
                        }
                    }
                    if (bottomItems_to_Simple.size() < 2) {
                        ChannelItem channelItem = new ChannelItem();
                        channelItem.channelType = KSEnum.ChannelType.ChannelType_None;
                        bottomItems_to_Simple.add(channelItem);
                    }

                    for (int i = 0; i < temBottomItems_to_Simple.size(); i++) {
                        ChannelItem temItem = temBottomItems_to_Simple.get(temBottomItems_to_Simple.size() - 1 - i);
                        if (temItem.channelType == KSEnum.ChannelType.ChannelType_Mono) {
                            bottomItems_to_Simple.add(temItem);
                        }
                    }
                    break;
                case DeviceType_LJYZY_20:
                    for (int i = 0; i < temBottomItems_to_Simple.size(); i++) {
                        ChannelItem temItem = temBottomItems_to_Simple.get(i);
                        if (temItem.channelType == KSEnum.ChannelType.ChannelType_Mono && temItem.channelNum >= 3) {
                            bottomItems_to_Simple.add(temItem);
                        }
                    }
                    for (int i = 0; i < temBottomItems_to_Simple.size(); i++) {
                        ChannelItem temItem = temBottomItems_to_Simple.get(i);
                        if (temItem.channelType == KSEnum.ChannelType.ChannelType_AES) {
                            bottomItems_to_Simple.add(temItem);
                        }
                    }
                    for (int i = 0; i < temBottomItems_to_Simple.size(); i++) {
                        ChannelItem temItem = temBottomItems_to_Simple.get(i);
                        if (temItem.channelType == KSEnum.ChannelType.ChannelType_USB) {
                            bottomItems_to_Simple.add(temItem);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return bottomItems_to_Simple;
    }

    public static RouterItem getRouterItem(KSEnum.KSRoutType routerType) {
        ArrayList<RouterItem> routerItemArray = getRouterItemArray();
        RouterItem routerItem;
        for (int i = 0; i < routerItemArray.size(); i++) {
            routerItem = routerItemArray.get(i);
            if (routerItem.routerType == routerType) {
                return routerItem;
            }
        }
        return null;
    }

    public static KSEnum.Ch_IO_Type ch_IO_Type(KSEnum.ChannelType channelType) {
        switch (channelType) {
            case ChannelType_Mono:
            case ChannelType_AES:
            case ChannelType_BLE:
            case ChannelType_USB:
            case ChannelType_FX:
                return KSEnum.Ch_IO_Type.Input_Channel;
            case ChannelType_Monitor:
            case ChannelType_AUX:
            case ChannelType_Main:
            case ChannelType_MTRX:
            case ChannelType_AESOUT:
                return KSEnum.Ch_IO_Type.Output_Channel;
            default:
                return KSEnum.Ch_IO_Type.Other_Channel;
        }
    }

    public static KSEnum.Effect_Type getEffect_Type(int effect) {
        if (effect == KSEnum.Effect_Type.Effect_Type_Chorus.enumToInt()) {
            return KSEnum.Effect_Type.Effect_Type_Chorus;
        } else if (effect == KSEnum.Effect_Type.Effect_Type_Flanger.enumToInt()) {
            return KSEnum.Effect_Type.Effect_Type_Flanger;
        } else if (effect == KSEnum.Effect_Type.Effect_Type_PitchShift.enumToInt()) {
            return KSEnum.Effect_Type.Effect_Type_PitchShift;
        } else if (effect == KSEnum.Effect_Type.Effect_Type_Echo.enumToInt()) {
            return KSEnum.Effect_Type.Effect_Type_Echo;
        } else if (effect == KSEnum.Effect_Type.Effect_Type_StereoDelay.enumToInt()) {
            return KSEnum.Effect_Type.Effect_Type_StereoDelay;
        } else if (effect == KSEnum.Effect_Type.Effect_Type_Reverb.enumToInt()) {
            return KSEnum.Effect_Type.Effect_Type_Reverb;
        } else {
            switch (DeviceItem.deviceType) {
                case DeviceType_RS6012:
                case DeviceType_RS6015:
                    if (effect == KSEnum.Effect_Type.Effect_Type_Guitar.enumToInt()) {
                        return KSEnum.Effect_Type.Effect_Type_Guitar;
                    }
                default:
                    return KSEnum.Effect_Type.Effect_Type_Blank;
            }
        }
    }

    public static EffectItem getEffectItem(ChannelItem chItem, KSEnum.Effect_Type effect_Type) {

        EffectItem effectItem = chItem.effectArray.get(chItem.effectArray.size() - 1);
        for (int i = 0; i < chItem.effectArray.size(); i++) {
            effectItem = chItem.effectArray.get(i);
            if (effectItem.effectType == effect_Type) {
                return effectItem;
            }
        }
        return effectItem;
    }

    public static EffectItem getEffectItem(int index) {

        EffectItem effectItem = ProParm.getEffectArray().get(ProParm.getEffectArray().size() - 1);
        for (int i = 0; i < ProParm.getEffectArray().size(); i++) {
            effectItem = ProParm.getEffectArray().get(i);
            if (effectItem.effectIndex == index) {
                return effectItem;
            }
        }
        return effectItem;
    }

    public static void save_Pan(ChannelItem chItem, RouterItem router_Item, float value) {
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                switch (chItem.channelType) {
                    case ChannelType_AESOUT:
                        chItem.config_currentPan = value;
                        break;
                    default:
                        switch (router_Item.routerType) {
                            case RoutType_AesOut:
                                chItem.routType_AesOut_Pan_Array[router_Item.routerNum] = value;
                                break;
                            default:
                                break;
                        }
                        break;
                }
                break;
            default:
                chItem.config_currentPan = value;
                if (canSaveSide(chItem)) {
                    ChannelItem Side_ChItem = getSide_ChannelItem(chItem);
                    Side_ChItem.config_currentPan = -chItem.config_currentPan;
                }
                break;
        }
    }

}
