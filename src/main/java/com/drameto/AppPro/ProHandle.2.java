package com.drameto.AppPro;
import android.util.Log;
import java.util.ArrayList;

public class ProHandle extends Object {

    public static RouterItem curRouterItem = new RouterItem();
    private static ArrayList<ChannelItem> chItemArray = new ArrayList<>();
    private static ArrayList<ChannelItem> norChannelItemArray = new ArrayList<ChannelItem>();
    private static ArrayList<ChannelItem> mainAssignChItemArray = new ArrayList<ChannelItem>();
    private static ArrayList<ChannelItem> outputChItemArray = new ArrayList<ChannelItem>();
    private static ArrayList<ChannelItem> assignChItemArray = new ArrayList<ChannelItem>();
    private static ArrayList<PresetItem> presetItemArray = new ArrayList<>();

    public static int main_Nor_Start_Index=0;
	private static int monitor_Nor_Start_Index=0;

    public static int numForPan=0;
    public static int dca_Start_Index=0;
    public static ArrayList<ChannelItem> getMainAssignChItemArray() {
        if(mainAssignChItemArray.size() == 0) {
            ArrayList<ChannelItem> cItemArray = getNorChannelItemArray();
            for (int i = 0; i < cItemArray.size(); i++) {
                ChannelItem cItem = cItemArray.get(i);
                switch (DeviceItem.deviceType) {
                    case DeviceType_MU22:
                    case DeviceType_TQ18:
                    case DeviceType_TQ22:
                        switch (cItem.channelType) {
                            case ChannelType_Mono:
                            case ChannelType_FX:
                            case ChannelType_AES:
                            case ChannelType_AUX:
                            case ChannelType_USB:
                                mainAssignChItemArray.add(cItem);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        switch (cItem.channelType) {
                            case ChannelType_Mono:
                            case ChannelType_FX:
                            case ChannelType_AES:
                            case ChannelType_USB:
                                mainAssignChItemArray.add(cItem);
                                break;
                            default:
                                break;
                        }
                        break;
                }
            }
        }
        return mainAssignChItemArray;
    }

    public static ArrayList<ChannelItem> getOutputChannelItemArray() {
        if(outputChItemArray.size() == 0) {
            ArrayList<ChannelItem> cItemArray = getNorChannelItemArray();
            for (int i = 0; i < cItemArray.size(); i++) {
                ChannelItem cItem = cItemArray.get(i);
                switch (DeviceItem.deviceType) {
                    case DeviceType_RS6012:
                    case DeviceType_RS6015:
                        switch (cItem.channelType) {
                            case ChannelType_Monitor:
                            case ChannelType_AESOUT:
                                outputChItemArray.add(cItem);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        switch (cItem.channelType) {
                            case ChannelType_AUX:
                            case ChannelType_Main:
                            case ChannelType_AESOUT:
                            case ChannelType_MTRX:
                                outputChItemArray.add(cItem);
                                break;
                            default:
                                break;
                        }
                        break;
                }
            }
        }
        return outputChItemArray;
    }

    public static ArrayList<ChannelItem> getAssignChItemArray() {
        if(assignChItemArray.size() == 0) {
            int assIndex = 0;
            ArrayList<ChannelItem> cItemArray = getNorChannelItemArray();
            for (int i = 0; i < cItemArray.size(); i++) {
                ChannelItem cItem = cItemArray.get(i);
                switch (cItem.channelType) {
                    case ChannelType_AUX:
                    case ChannelType_Main:
                    case ChannelType_AESOUT:
                    case ChannelType_FX:
                        cItem.noiseAssignIndex = assIndex;
                        assIndex++;
                        assignChItemArray.add(cItem);
                        break;
                    default:
                        break;
                }
            }
            //按设备类型重新编号，并生成新的分配列表
            ArrayList<ChannelItem> acItems = new ArrayList<ChannelItem>();
            switch (DeviceItem.deviceType) {
                case DeviceType_TQ22:
                    assIndex = 0;
                    for (int i = 0; i < assignChItemArray.size(); i++) {
                        cItemArray = assignChItemArray;
                        ChannelItem cItem = cItemArray.get(i);

                        switch (cItem.channelType) {
                            case ChannelType_AUX:
                                cItem.noiseAssignIndex = assIndex;
                                acItems.add(cItem);
                                assIndex++;
                                break;
                            default:
                                break;
                        }
                    }

                    for (int i = 0; i < assignChItemArray.size(); i++) {
                        cItemArray = assignChItemArray;
                        ChannelItem cItem = cItemArray.get(i);

                        switch (cItem.channelType) {
                            case ChannelType_FX:
                                cItem.noiseAssignIndex = assIndex;
                                assIndex++;
                                break;
                            default:
                                break;
                        }
                    }

                    for (int i = 0; i < assignChItemArray.size(); i++) {
                        cItemArray = assignChItemArray;
                        ChannelItem cItem = cItemArray.get(i);

                        switch (cItem.channelType) {
                            case ChannelType_AESOUT:
                                cItem.noiseAssignIndex = assIndex;
                                assIndex++;
                                break;
                            default:
                                break;
                        }
                    }
                    for (int i = 0; i < assignChItemArray.size(); i++) {
                        cItemArray = assignChItemArray;
                        ChannelItem cItem = cItemArray.get(i);

                        switch (cItem.channelType) {
                            case ChannelType_Main:
                                cItem.noiseAssignIndex = assIndex;
                                acItems.add(cItem);
                                assIndex++;
                                break;
                            default:
                                break;
                        }
                    }

                    assignChItemArray = acItems;

                    break;
                case DeviceType_MD18:
                    assIndex = 0;
                    for (int i = 0; i < assignChItemArray.size(); i++) {
                        cItemArray = assignChItemArray;
                        ChannelItem cItem = cItemArray.get(i);

                        switch (cItem.channelType) {
                            case ChannelType_AUX:
                                cItem.noiseAssignIndex = assIndex;
                                acItems.add(cItem);
                                assIndex++;
                                break;
                            default:
                                break;
                        }
                    }

                    for (int i = 0; i < assignChItemArray.size(); i++) {
                        cItemArray = assignChItemArray;
                        ChannelItem cItem = cItemArray.get(i);

                        switch (cItem.channelType) {
                            case ChannelType_FX:
                                cItem.noiseAssignIndex = assIndex;
                                cItem.noiseAssign_hidden = true;
                                acItems.add(cItem);
                                assIndex++;
                                break;
                            default:
                                break;
                        }
                    }

                    for (int i = 0; i < assignChItemArray.size(); i++) {
                        cItemArray = assignChItemArray;
                        ChannelItem cItem = cItemArray.get(i);

                        switch (cItem.channelType) {
                            case ChannelType_AESOUT:
                                cItem.noiseAssignIndex = assIndex;
                                acItems.add(cItem);
                                assIndex++;
                                break;
                            default:
                                break;
                        }
                    }
                    for (int i = 0; i < assignChItemArray.size(); i++) {
                        cItemArray = assignChItemArray;
                        ChannelItem cItem = cItemArray.get(i);

                        switch (cItem.channelType) {
                            case ChannelType_Main:
                                cItem.noiseAssignIndex = assIndex;
                                acItems.add(cItem);
                                assIndex++;
                                break;
                            default:
                                break;
                        }
                    }
                    assignChItemArray = acItems;
                    break;
            }
        }
        return assignChItemArray;
    }
    public static ArrayList<PresetItem> getPresetItemArray(){
        if(presetItemArray.size() == 0){

            PresetItem cItem = new PresetItem();
            cItem.channelType = KSEnum.ChannelType.ChannelType_Mono;
            presetItemArray.add(cItem);
            cItem = new PresetItem();
            cItem.channelType = KSEnum.ChannelType.ChannelType_FX;
            presetItemArray.add(cItem);
            cItem = new PresetItem();
            cItem.channelType = KSEnum.ChannelType.ChannelType_USB;
            presetItemArray.add(cItem);
            cItem = new PresetItem();
            cItem.channelType = KSEnum.ChannelType.ChannelType_AES;
            presetItemArray.add(cItem);

            cItem = new PresetItem();
            cItem.channelType = KSEnum.ChannelType.ChannelType_AESOUT;
            presetItemArray.add(cItem);
            cItem = new PresetItem();
            cItem.channelType = KSEnum.ChannelType.ChannelType_AUX;
            presetItemArray.add(cItem);
            cItem = new PresetItem();
            cItem.channelType = KSEnum.ChannelType.ChannelType_MTRX;
            presetItemArray.add(cItem);

            cItem = new PresetItem();
            cItem.channelType = KSEnum.ChannelType.ChannelType_DCA;
            presetItemArray.add(cItem);
            cItem = new PresetItem();
            cItem.channelType = KSEnum.ChannelType.ChannelType_Main;
            presetItemArray.add(cItem);
            cItem = new PresetItem();
            cItem.channelType = KSEnum.ChannelType.ChannelType_Monitor;
            presetItemArray.add(cItem);

            cItem = new PresetItem();
            cItem.channelType = KSEnum.ChannelType.ChannelType_GlobalPreset;
            presetItemArray.add(cItem);

            cItem = new PresetItem();
            cItem.channelType = KSEnum.ChannelType.ChannelType_Monitor;
            presetItemArray.add(cItem);
            cItem = new PresetItem();
            cItem.channelType = KSEnum.ChannelType.ChannelType_BLE;
            presetItemArray.add(cItem);
        }
        return presetItemArray;
    }
    public static PresetItem getPresetItem(KSEnum.ChannelType type) {
        ArrayList<PresetItem> presetajainArray = getPresetItemArray();
        for (int i = 0; i < presetajainArray.size(); i++) {
            PresetItem  item = ( PresetItem )presetajainArray.get(i);
            if(type == item.channelType){
                return item;
            }
        }
        return null;
    }

    public static KSEnum.SignalType getFitSignalType(
            KSEnum.KSRoutType router,KSEnum.ChannelType chType){
        switch(DeviceItem.deviceType){
            case DeviceType_RS6012:
            case DeviceType_RS6015:
            case DeviceType_LJYZY_20:
                switch (chType){
                    case ChannelType_AESOUT:
                        return KSEnum.SignalType.Signal_Main;
                    case ChannelType_Monitor:
                        return KSEnum.SignalType.Signal_Main;
                    case ChannelType_CUE:
                        return KSEnum.SignalType.Signal_Main;
                    case ChannelType_DCA:
                        return KSEnum.SignalType.Signal_Main;
                    default:
                        if(router == KSEnum.KSRoutType.RoutType_Off){
                            return KSEnum.SignalType.Signal_Main;
                        }
                        if(router == KSEnum.KSRoutType.RoutType_AesOut){
                            return KSEnum.SignalType.Signal_AesOut;
                        }
                        if(router == KSEnum.KSRoutType.RoutType_Monitor){
                            return KSEnum.SignalType.Signal_AUX;
                        }
                        if(chType == KSEnum.ChannelType.ChannelType_FX){
                            return KSEnum.SignalType.Signal_Main;
                        }
                        return KSEnum.SignalType.Signal_FX;
                }
            default:
                if(chType == KSEnum.ChannelType.ChannelType_DCA){
                    return KSEnum.SignalType.Signal_DCA;
                }
                if(router == KSEnum.KSRoutType.RoutType_Off){
                    return KSEnum.SignalType.Signal_Main;
                }
                if(router == KSEnum.KSRoutType.RoutType_AUX){
                    if(((chType == KSEnum.ChannelType.ChannelType_Mono)||
                            (chType == KSEnum.ChannelType.ChannelType_AES)||
                            (chType == KSEnum.ChannelType.ChannelType_USB)||
                            (chType == KSEnum.ChannelType.ChannelType_FX))){
                        return KSEnum.SignalType.Signal_AUX;
                    }
                    return KSEnum.SignalType.Signal_Main;

                }else if(router == KSEnum.KSRoutType.RoutType_FX){
                    if(((chType == KSEnum.ChannelType.ChannelType_Mono)||
                            (chType == KSEnum.ChannelType.ChannelType_AES)||
                            (chType == KSEnum.ChannelType.ChannelType_USB))){
                        return KSEnum.SignalType.Signal_FX;
                    }
                    return KSEnum.SignalType.Signal_Main;
                }else if(router == KSEnum.KSRoutType.RoutType_MTRX){
                    if(((chType == KSEnum.ChannelType.ChannelType_AUX)||
                            (chType == KSEnum.ChannelType.ChannelType_Main))){
                        return KSEnum.SignalType.Signal_MTRX;
                    }
                    return KSEnum.SignalType.Signal_Main;
                }
                break;
        }
        return KSEnum.SignalType.Signal_Main;
    }

    public static ChannelItem getChannelItem(
            KSEnum.ChannelType chType, int num) {
        ArrayList<ChannelItem> chItemJArray = getChItemArray();
        ChannelItem item = null;
        for (int i = 0; i < chItemJArray.size(); i++) {
            item = (ChannelItem) chItemJArray.get(i);
            switch (DeviceItem.deviceType){
                case DeviceType_TF10:
                case DeviceType_TF12:
                    switch (chType){
                        case ChannelType_USB:
                            if(item.channelNum == 1){
                                num = 1;
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
            if(item.channelType == chType && num == item.channelNum) {

                break;
            }
        }
        return item;
    }
    public static int getFitChannelNum(RouterItem curRouterItem,ChannelItem item){
        KSEnum.SignalType signalType = getFitSignalType(curRouterItem.routerType,item.channelType);
        switch (DeviceItem.deviceType){
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                 return curRouterItem.routerNum;
            default:
                if(signalType == KSEnum.SignalType.Signal_DCA){
                    return item.channelNum;
                }else{
                    return curRouterItem.routerNum;
                }
        }
    }
    public static int getFitKeyIndex(KSEnum.SignalType signalType,ChannelItem item){
        int keyIndex = 0;
        switch (DeviceItem.deviceType){
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                keyIndex = item.numForNorRouter;
                break;
            default:
                if(curRouterItem.routerType == KSEnum.KSRoutType.RoutType_MTRX) {
                    keyIndex = item.numForNorRouter;
                    if(item.channelType == KSEnum.ChannelType.ChannelType_Monitor){
                        Log.e("KSEnum"," === "+monitor_Nor_Start_Index);
						keyIndex--;
                        return keyIndex;
                    }else if(signalType == KSEnum.SignalType.Signal_DCA){
						keyIndex= item.channelNum;
						return keyIndex;
					}else{
                        return keyIndex;
                    }
                }
                if(signalType == KSEnum.SignalType.Signal_DCA){
                    keyIndex= item.channelNum;
                }else {
                    switch (DeviceItem.deviceType) {

                        case DeviceType_TQ18:
                        case DeviceType_TQ22:
                        case DeviceType_MD18:
                            keyIndex = item.numForNorRouter;
                            if ((item.channelType == KSEnum.ChannelType.ChannelType_Main)
                                    && (item.channelNum == 1)) {
                                keyIndex--;
                            } else if (item.channelType == KSEnum.ChannelType.ChannelType_Monitor) {
                                keyIndex--;
                            }
                            break;
                        default:
                            if (item.channelType == KSEnum.ChannelType.ChannelType_Main) {
                                keyIndex = main_Nor_Start_Index;
                            } else if (item.channelType == KSEnum.ChannelType.ChannelType_Monitor) {
                                keyIndex = monitor_Nor_Start_Index;
                            } else {
                                keyIndex = item.numForNorRouter;
                            }
                            break;
                    }
                }
                break;
        }
        return keyIndex;
    }
    public static int getRawIndex(int stype,int num,int keyIndex){
        switch (DeviceItem.deviceType){
            case DeviceType_RS6012:
            case DeviceType_RS6015:
            {
            	if(keyIndex>=numForPan){
                    ChannelItem citem =norChannelItemArray.get(keyIndex - numForPan);
                    return citem.rawIndex;
                }else{
            	    if(keyIndex>= norChannelItemArray.size()){
                        return -1;
                    }
                    ChannelItem citem =norChannelItemArray.get(keyIndex );
                    return citem.rawIndex;
                }
            }
            default:
            {
                if(stype == KSEnum.SignalType.Signal_DCA.enumToInt()){

                    return dca_Start_Index + num;
                }else{

                    if(stype == KSEnum.SignalType.Signal_MTRX.enumToInt()){

                        ChannelItem citem =norChannelItemArray.get(keyIndex );
                        return citem.rawIndex;
                    }else{
                        if(keyIndex>= norChannelItemArray.size()){
                            return -1;
                        }
                        ChannelItem citem =norChannelItemArray.get(keyIndex );
                        switch (DeviceItem.deviceType){
                            case DeviceType_TF10:
                            case DeviceType_TF12:
                                return citem.rawIndex;
                            default:
                                if(citem.channelType != KSEnum.ChannelType.ChannelType_Monitor) {
                                    ChannelItem citemnext =norChannelItemArray.get(keyIndex +1);
                                    if(citemnext.channelType == KSEnum.ChannelType.ChannelType_Monitor){
                                        return  citemnext.rawIndex;
                                    }else{
                                        return norChannelItemArray.get(keyIndex).rawIndex;
                                    }
                                }else{
                                    return citem.rawIndex;
                                }
                        }
                    }
                }
            }
        }
    }

    public static KSEnum.Peq_WaveFilterType getWaveFilterType(int value){
        KSEnum.Peq_WaveFilterType wt = KSEnum.Peq_WaveFilterType.ButterWorth_12;
        switch (DeviceItem.deviceType){
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                if(value == (int)0){
                     wt = KSEnum.Peq_WaveFilterType.ButterWorth_12;
                }else if(value == (int)1){
                     wt = KSEnum.Peq_WaveFilterType.Bessel_12;
                }else if(value == (int)2){
                     wt = KSEnum.Peq_WaveFilterType.Linkwitz_12;
                }
                break;
            default:
                if(value == (int)0){
                     wt = KSEnum.Peq_WaveFilterType.ButterWorth_12;
                }else if(value == (int)1){
                     wt = KSEnum.Peq_WaveFilterType.ButterWorth_18;
                }else if(value == (int)2){
                     wt = KSEnum.Peq_WaveFilterType.ButterWorth_24;
                }else if(value == (int)3){
                     wt = KSEnum.Peq_WaveFilterType.Bessel_12;
                }else if(value == (int)4){
                     wt = KSEnum.Peq_WaveFilterType.Bessel_18;
                }else if(value == (int)5){
                     wt = KSEnum.Peq_WaveFilterType.Bessel_24;
                }else if(value == (int)6){
                     wt = KSEnum.Peq_WaveFilterType.Linkwitz_12;
                }else if(value == (int)7){
                     wt = KSEnum.Peq_WaveFilterType.Linkwitz_24;
                }
                break;
        }
        return wt;
    }
    public static KSEnum.Peq_WaveFilterType getReceiveWaveFilterType(int value){
        if(value == KSEnum.Peq_WaveFilterType.ButterWorth_12.enumToInt()){
            return KSEnum.Peq_WaveFilterType.ButterWorth_12;
        }
        if(value == KSEnum.Peq_WaveFilterType.ButterWorth_18.enumToInt()){
            return KSEnum.Peq_WaveFilterType.ButterWorth_18;
        }
        if(value == KSEnum.Peq_WaveFilterType.ButterWorth_24.enumToInt()){
            return KSEnum.Peq_WaveFilterType.ButterWorth_24;
        }
        if(value == KSEnum.Peq_WaveFilterType.Bessel_12.enumToInt()){
            return KSEnum.Peq_WaveFilterType.Bessel_12;
        }
        if(value == KSEnum.Peq_WaveFilterType.Bessel_18.enumToInt()){
            return KSEnum.Peq_WaveFilterType.Bessel_18;
        }
        if(value == KSEnum.Peq_WaveFilterType.Bessel_24.enumToInt()){
            return KSEnum.Peq_WaveFilterType.Bessel_24;
        }
        if(value == KSEnum.Peq_WaveFilterType.Linkwitz_12.enumToInt()){
            return KSEnum.Peq_WaveFilterType.Linkwitz_12;
        }
        return KSEnum.Peq_WaveFilterType.Linkwitz_24;
    }

    public static KSEnum.ChannelType getChannelType(KSEnum.SignalType sigType) {
        switch (sigType) {
            case Signal_Mono:
                return KSEnum.ChannelType.ChannelType_Mono;
            case Signal_Stein:
                return KSEnum.ChannelType.ChannelType_AES;
            case Signal_AesOut:
                return KSEnum.ChannelType.ChannelType_AESOUT;
            case Signal_USB:
                return KSEnum.ChannelType.ChannelType_USB;
            case Signal_FxEffect:
            case Signal_FX:
                return KSEnum.ChannelType.ChannelType_FX;
            case Signal_AUX:
                return KSEnum.ChannelType.ChannelType_AUX;
            case Signal_MTRX:
                return KSEnum.ChannelType.ChannelType_MTRX;
            case Signal_DCA:
                return KSEnum.ChannelType.ChannelType_DCA;
            case Signal_Main:
                return KSEnum.ChannelType.ChannelType_Main;
            case Signal_GlobalPreset:
                return KSEnum.ChannelType.ChannelType_GlobalPreset;
            case Signal_Monitor:
                return KSEnum.ChannelType.ChannelType_Monitor;
        }
        return KSEnum.ChannelType.ChannelType_None;
    }

    public static KSEnum.SignalType getSignalType(int data) {
        if (KSEnum.SignalType.Signal_Main.enumToInt() == data){
            return KSEnum.SignalType.Signal_Main;
        } else if (KSEnum.SignalType.Signal_Mono.enumToInt() == data){
            return KSEnum.SignalType.Signal_Mono;
        } else if (KSEnum.SignalType.Signal_AUX.enumToInt() == data){
            return KSEnum.SignalType.Signal_AUX;
        } else if (KSEnum.SignalType.Signal_FX.enumToInt() == data){
            return KSEnum.SignalType.Signal_FX;
        } else if (KSEnum.SignalType.Signal_MTRX.enumToInt() == data){
            return KSEnum.SignalType.Signal_MTRX;
        } else if (KSEnum.SignalType.Signal_DCA.enumToInt() == data){
            return KSEnum.SignalType.Signal_DCA;
        } else if (KSEnum.SignalType.Signal_Stein.enumToInt() == data){
            return KSEnum.SignalType.Signal_Stein;
        } else if (KSEnum.SignalType.Signal_USB.enumToInt() == data){
            return KSEnum.SignalType.Signal_USB;
        } else if (KSEnum.SignalType.Signal_GlobalPreset.enumToInt() == data){
            return KSEnum.SignalType.Signal_GlobalPreset;
        }else if (KSEnum.SignalType.Signal_MuteGroup.enumToInt() == data){
            return KSEnum.SignalType.Signal_MuteGroup;
        }else if (KSEnum.SignalType.Signal_FxEffect.enumToInt() == data){
            return KSEnum.SignalType.Signal_FxEffect;
        }else if (KSEnum.SignalType.Signal_Monitor.enumToInt() == data){
            return KSEnum.SignalType.Signal_Monitor;
        }
        return KSEnum.SignalType.Signal_AesOut;
    }

}
