package com.drameto.AppPro;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import com.drameto.tq_22_mid.R;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProHandle {
    private static ArrayList<PresetChildItem> scenePresetItems;
    public static PresetChildItem powerOn_Scene;




    public static void InitPreset(final KSEnum.ChannelType channelType) {

        switch (channelType) {
            case ChannelType_FX:
                ArrayList<EffectItem> effectArray = ProParm.getEffectArray();
                for (int i = 0; i < effectArray.size(); i++) {
                    final EffectItem effectItem = effectArray.get(i);
                    switch (effectItem.effectType) {
                        case Effect_Type_Blank:
                        case Effect_Type_Guitar:
                            break;
                        default:
                            InitPresetChildItemArray(effectItem.int_ItemArray, KSEnum.PresetChildType.PresetChildType_Int);
                            break;
                    }
                    final ArrayList<PresetChildItem> fac_ItemArray = effectItem.fac_ItemArray;

                    switch (effectItem.effectType) {
                        case Effect_Type_Blank:
                            break;
                        case Effect_Type_Chorus:
                            PresetChildItem Chorus_Slow = new PresetChildItem();
                            Chorus_Slow.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Chorus_Slow.name = "Chorus_slow";
                            fac_ItemArray.add(Chorus_Slow);

                            PresetChildItem Chorus_Med = new PresetChildItem();
                            Chorus_Med.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Chorus_Med.name = "Chorus_med";
                            fac_ItemArray.add(Chorus_Med);

                            PresetChildItem Chorus_Fast = new PresetChildItem();
                            Chorus_Fast.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Chorus_Fast.name = "Chorus_fast";
                            fac_ItemArray.add(Chorus_Fast);
                            break;
                        case Effect_Type_Flanger:
                            PresetChildItem Flanger = new PresetChildItem();
                            Flanger.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Flanger.name = "Flanger_Flanger";
                            fac_ItemArray.add(Flanger);
                            break;
                        case Effect_Type_PitchShift:
                            PresetChildItem PitchShift_Light_Detune = new PresetChildItem();
                            PitchShift_Light_Detune.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            PitchShift_Light_Detune.name = "PitchShift_Light_Detune";
                            fac_ItemArray.add(PitchShift_Light_Detune);

                            PresetChildItem PitchShift_Medium_Detune = new PresetChildItem();
                            PitchShift_Medium_Detune.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            PitchShift_Medium_Detune.name = "PitchShift_Medium_Detune";
                            fac_ItemArray.add(PitchShift_Medium_Detune);
                            break;
                        case Effect_Type_Echo:
                            PresetChildItem EchoDelay_50ms = new PresetChildItem();
                            EchoDelay_50ms.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            EchoDelay_50ms.name = "EchoDelay_50ms";
                            fac_ItemArray.add(EchoDelay_50ms);

                            PresetChildItem EchoDelay_95ms = new PresetChildItem();
                            EchoDelay_95ms.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            EchoDelay_95ms.name = "EchoDelay_95ms";
                            fac_ItemArray.add(EchoDelay_95ms);

                            PresetChildItem EchoDelay_140ms = new PresetChildItem();
                            EchoDelay_140ms.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            EchoDelay_140ms.name = "EchoDelay_140ms";
                            fac_ItemArray.add(EchoDelay_140ms);

                            PresetChildItem EchoDelay_185ms = new PresetChildItem();
                            EchoDelay_185ms.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            EchoDelay_185ms.name = "EchoDelay_185ms";
                            fac_ItemArray.add(EchoDelay_185ms);

                            PresetChildItem EchoDelay_230ms = new PresetChildItem();
                            EchoDelay_230ms.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            EchoDelay_230ms.name = "EchoDelay_230ms";
                            fac_ItemArray.add(EchoDelay_230ms);

                            PresetChildItem EchoDelay_280ms = new PresetChildItem();
                            EchoDelay_280ms.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            EchoDelay_280ms.name = "EchoDelay_280ms";
                            fac_ItemArray.add(EchoDelay_280ms);

                            PresetChildItem EchoDelay_325ms = new PresetChildItem();
                            EchoDelay_325ms.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            EchoDelay_325ms.name = "EchoDelay_325ms";
                            fac_ItemArray.add(EchoDelay_325ms);

                            PresetChildItem EchoDelay_370ms = new PresetChildItem();
                            EchoDelay_370ms.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            EchoDelay_370ms.name = "EchoDelay_370ms";
                            fac_ItemArray.add(EchoDelay_370ms);

                            PresetChildItem EchoDelay_420ms = new PresetChildItem();
                            EchoDelay_420ms.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            EchoDelay_420ms.name = "EchoDelay_420ms";
                            fac_ItemArray.add(EchoDelay_420ms);

                            PresetChildItem EchoDelay_465ms = new PresetChildItem();
                            EchoDelay_465ms.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            EchoDelay_465ms.name = "EchoDelay_465ms";
                            fac_ItemArray.add(EchoDelay_465ms);
                            break;
                        case Effect_Type_StereoDelay:
                            PresetChildItem StereoDelay_50ms = new PresetChildItem();
                            StereoDelay_50ms.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            StereoDelay_50ms.name = "StereoDelay_50ms";
                            fac_ItemArray.add(StereoDelay_50ms);

                            PresetChildItem StereoDelay_95ms = new PresetChildItem();
                            StereoDelay_95ms.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            StereoDelay_95ms.name = "StereoDelay_95ms";
                            fac_ItemArray.add(StereoDelay_95ms);

                            PresetChildItem StereoDelay_140ms = new PresetChildItem();
                            StereoDelay_140ms.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            StereoDelay_140ms.name = "StereoDelay_140ms";
                            fac_ItemArray.add(StereoDelay_140ms);

                            PresetChildItem StereoDelay_185ms = new PresetChildItem();
                            StereoDelay_185ms.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            StereoDelay_185ms.name = "StereoDelay_185ms";
                            fac_ItemArray.add(StereoDelay_185ms);

                            PresetChildItem StereoDelay_230ms = new PresetChildItem();
                            StereoDelay_230ms.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            StereoDelay_230ms.name = "StereoDelay_230ms";
                            fac_ItemArray.add(StereoDelay_230ms);

                            PresetChildItem StereoDelay_280ms = new PresetChildItem();
                            StereoDelay_280ms.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            StereoDelay_280ms.name = "StereoDelay_280ms";
                            fac_ItemArray.add(StereoDelay_280ms);

                            PresetChildItem StereoDelay_325ms = new PresetChildItem();
                            StereoDelay_325ms.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            StereoDelay_325ms.name = "StereoDelay_325ms";
                            fac_ItemArray.add(StereoDelay_325ms);

                            PresetChildItem StereoDelay_370ms = new PresetChildItem();
                            StereoDelay_370ms.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            StereoDelay_370ms.name = "StereoDelay_370ms";
                            fac_ItemArray.add(StereoDelay_370ms);

                            PresetChildItem StereoDelay_420ms = new PresetChildItem();
                            StereoDelay_420ms.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            StereoDelay_420ms.name = "StereoDelay_420ms";
                            fac_ItemArray.add(StereoDelay_420ms);

                            PresetChildItem StereoDelay_465ms = new PresetChildItem();
                            StereoDelay_465ms.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            StereoDelay_465ms.name = "StereoDelay_465ms";
                            fac_ItemArray.add(StereoDelay_465ms);
                            break;
                        case Effect_Type_Reverb:
                            PresetChildItem Reverb_Large_Room_1 = new PresetChildItem();
                            Reverb_Large_Room_1.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Reverb_Large_Room_1.name = "Reverb_Large_Room_1";
                            fac_ItemArray.add(Reverb_Large_Room_1);


                            PresetChildItem Reverb_Large_Room_2 = new PresetChildItem();
                            Reverb_Large_Room_2.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Reverb_Large_Room_2.name = "Reverb_Large_Room_2";
                            fac_ItemArray.add(Reverb_Large_Room_2);

                            PresetChildItem Reverb_Large_Hall_1 = new PresetChildItem();
                            Reverb_Large_Hall_1.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Reverb_Large_Hall_1.name = "Reverb_Large_Hall_1";
                            fac_ItemArray.add(Reverb_Large_Hall_1);

                            PresetChildItem Reverb_Large_Hall_2 = new PresetChildItem();
                            Reverb_Large_Hall_2.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Reverb_Large_Hall_2.name = "Reverb_Large_Hall_2";
                            fac_ItemArray.add(Reverb_Large_Hall_2);

                            PresetChildItem Reverb_Large_Hall_3 = new PresetChildItem();
                            Reverb_Large_Hall_3.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Reverb_Large_Hall_3.name = "Reverb_Large_Hall_3";
                            fac_ItemArray.add(Reverb_Large_Hall_3);

                            PresetChildItem Reverb_Church_1 = new PresetChildItem();
                            Reverb_Church_1.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Reverb_Church_1.name = "Reverb_Church_1";
                            fac_ItemArray.add(Reverb_Church_1);

                            PresetChildItem Reverb_Church_2 = new PresetChildItem();
                            Reverb_Church_2.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Reverb_Church_2.name = "Reverb_Church_2";
                            fac_ItemArray.add(Reverb_Church_2);

                            PresetChildItem Reverb_Cathedral_1 = new PresetChildItem();
                            Reverb_Cathedral_1.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Reverb_Cathedral_1.name = "Reverb_Cathedral_1";
                            fac_ItemArray.add(Reverb_Cathedral_1);

                            PresetChildItem Reverb_Cathedral_2 = new PresetChildItem();
                            Reverb_Cathedral_2.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Reverb_Cathedral_2.name = "Reverb_Cathedral_2";
                            fac_ItemArray.add(Reverb_Cathedral_2);

                            PresetChildItem Reverb_Cathedral_3 = new PresetChildItem();
                            Reverb_Cathedral_3.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Reverb_Cathedral_3.name = "Reverb_Cathedral_3";
                            fac_ItemArray.add(Reverb_Cathedral_3);

                            PresetChildItem Reverb_Short_Plate_1 = new PresetChildItem();
                            Reverb_Short_Plate_1.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Reverb_Short_Plate_1.name = "Reverb_Short_Plate_1";
                            fac_ItemArray.add(Reverb_Short_Plate_1);

                            PresetChildItem Reverb_Short_Plate_2 = new PresetChildItem();
                            Reverb_Short_Plate_2.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Reverb_Short_Plate_2.name = "Reverb_Short_Plate_2";
                            fac_ItemArray.add(Reverb_Short_Plate_2);

                            PresetChildItem Reverb_Short_Plate_3 = new PresetChildItem();
                            Reverb_Short_Plate_3.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Reverb_Short_Plate_3.name = "Reverb_Short_Plate_3";
                            fac_ItemArray.add(Reverb_Short_Plate_3);

                            PresetChildItem Reverb_MediumPlate_1 = new PresetChildItem();
                            Reverb_MediumPlate_1.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Reverb_MediumPlate_1.name = "Reverb_MediumPlate_1";
                            fac_ItemArray.add(Reverb_MediumPlate_1);

                            PresetChildItem Reverb_MediumPlate_2 = new PresetChildItem();
                            Reverb_MediumPlate_2.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Reverb_MediumPlate_2.name = "Reverb_MediumPlate_2";
                            fac_ItemArray.add(Reverb_MediumPlate_2);

                            PresetChildItem Reverb_MediumPlate_3 = new PresetChildItem();
                            Reverb_MediumPlate_3.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Reverb_MediumPlate_3.name = "Reverb_MediumPlate_3";
                            fac_ItemArray.add(Reverb_MediumPlate_3);

                            PresetChildItem Reverb_Long_Plate_1 = new PresetChildItem();
                            Reverb_Long_Plate_1.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Reverb_Long_Plate_1.name = "Reverb_Long_Plate_1";
                            fac_ItemArray.add(Reverb_Long_Plate_1);

                            PresetChildItem Reverb_Long_Plate_2 = new PresetChildItem();
                            Reverb_Long_Plate_2.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Reverb_Long_Plate_2.name = "Reverb_Long_Plate_2";
                            fac_ItemArray.add(Reverb_Long_Plate_2);

                            PresetChildItem Reverb_Long_Plate_3 = new PresetChildItem();
                            Reverb_Long_Plate_3.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Reverb_Long_Plate_3.name = "Reverb_Long_Plate_3";
                            fac_ItemArray.add(Reverb_Long_Plate_3);

                            PresetChildItem Reverb_Long_Plate_4 = new PresetChildItem();
                            Reverb_Long_Plate_4.childType = KSEnum.PresetChildType.PresetChildType_Fac;
                            Reverb_Long_Plate_4.name = "Reverb_Long_Plate_4";
                            fac_ItemArray.add(Reverb_Long_Plate_4);


                            break;
                        default:
                            break;
                    }
                    for (int j = 0; j < fac_ItemArray.size(); j++) {
                        PresetChildItem presetChildItem = fac_ItemArray.get(j);
                        presetChildItem.presetIndex = j;
                    }
                }
                break;

            default:
                break;
        }

        PresetItem presetItem = getPresetItem(channelType);
        InitPresetChildItemArray(presetItem.fac_ItemArray, KSEnum.PresetChildType.PresetChildType_Fac);
        InitPresetChildItemArray(presetItem.int_ItemArray, KSEnum.PresetChildType.PresetChildType_Int);
    }

    public static void InitPresetChildItemArray(ArrayList<PresetChildItem> childArray, KSEnum.PresetChildType childType) {
        String itemName;
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                itemName = (KSEnum.PresetChildType.PresetChildType_Fac == childType)? "Factory":"User";
                for (int i = 0; i < 3; i++) {
                    PresetChildItem factoryPresetChildItem = new PresetChildItem();

                    factoryPresetChildItem.childType = childType;
                    factoryPresetChildItem.name = itemName + (i + 1);
                    factoryPresetChildItem.presetIndex = i;
                    childArray.add(factoryPresetChildItem);
                }
                break;
            default:
                break;
        }
    }

    public static void player_Init(ChannelItem channelItem) {

    }

    public static void copy_Init(ChannelItem clickChannelItem) {

    }

    public static void record_Init(ChannelItem clickChannelItem) {

    }

    public static void preset_Init(ChannelItem clickChannelItem) {

    }


    public static void InitPreset() {

        ProHandle.InitPreset(KSEnum.ChannelType.ChannelType_GlobalPreset);
        ProHandle.InitPreset(KSEnum.ChannelType.ChannelType_Mono);
        ProHandle.InitPreset(KSEnum.ChannelType.ChannelType_AES);
        ProHandle.InitPreset(KSEnum.ChannelType.ChannelType_BLE);
        ProHandle.InitPreset(KSEnum.ChannelType.ChannelType_FX);
        ProHandle.InitPreset(KSEnum.ChannelType.ChannelType_AESOUT);
        ProHandle.InitPreset(KSEnum.ChannelType.ChannelType_Monitor);

    }


    public static ArrayList<PresetChildItem> getScenePresetItems() {

        if (scenePresetItems.size() == 0) {
            PresetItem globalPresetItem = ProHandle.getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset);
            ArrayList<PresetChildItem> fac_ItemArray = globalPresetItem.fac_ItemArray;
            ArrayList<PresetChildItem> int_ItemArray = globalPresetItem.int_ItemArray;

            PresetChildItem currentScene = new PresetChildItem();
            currentScene.name = "Current Scene";
            ProHandle.scenePresetItems.add(currentScene);

            for (int j = 0; j < fac_ItemArray.size(); j++) {
                PresetChildItem presetChildItem = fac_ItemArray.get(j);
                ProHandle.scenePresetItems.add(presetChildItem);
            }
            for (int j = 0; j < int_ItemArray.size(); j++) {
                PresetChildItem presetChildItem = int_ItemArray.get(j);
                ProHandle.scenePresetItems.add(presetChildItem);
            }
        }


        return scenePresetItems;
    }

    public static PresetChildItem powerOn_Scene() {
        if (powerOn_Scene == null) {
            powerOn_Scene = getScenePresetItems().get(0);
        }
        return powerOn_Scene;
    }

    public static ArrayList<RouterItem> getRouterItemArray(KSEnum.ChannelType channelType) {

        ArrayList<RouterItem> channelRouterItemArray = new ArrayList<>();

        ArrayList<RouterItem> routerItemArray = getRouterItemArray();

        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:

                for (int k = 0; k < routerItemArray.size(); k++) {
                    RouterItem routerItem = routerItemArray.get(k);

                    KSEnum.ChannelType routChannelType = routerItem.channelType;
                    switch (channelType) {

                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_BLE:

                            switch (routChannelType) {

                                case ChannelType_Monitor:
                                case ChannelType_AUX:
                                case ChannelType_FX:
                                case ChannelType_AESOUT:
                                    channelRouterItemArray.add(routerItem);
                                    break;

                                default:
                                    break;
                            }
                            break;
                        case ChannelType_FX:

                            switch (routChannelType) {

                                case ChannelType_Monitor:
                                case ChannelType_AUX:
                                case ChannelType_AESOUT:
                                    channelRouterItemArray.add(routerItem);
                                    break;

                                default:
                                    break;
                            }
                            break;

                        case ChannelType_Main:
                        case ChannelType_AUX:

                            switch (routChannelType) {
                                case ChannelType_MTRX:
                                    channelRouterItemArray.add(routerItem);
                                    break;

                                default:
                                    break;
                            }
                            break;

                        default:
                            break;
                    }

                }
                break;

            default:
                for (int k = 0; k < routerItemArray.size(); k++) {
                    RouterItem routerItem = routerItemArray.get(k);

                    KSEnum.ChannelType routChannelType = routerItem.channelType;
                    switch (channelType) {

                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_BLE:
                        case ChannelType_USB:

                            switch (routChannelType) {

                                case ChannelType_Monitor:
                                case ChannelType_AUX:
                                case ChannelType_FX:
                                case ChannelType_AESOUT:
                                    channelRouterItemArray.add(routerItem);
                                    break;

                                default:
                                    break;
                            }
                            break;
                        case ChannelType_FX:

                            switch (routChannelType) {

                                case ChannelType_Monitor:
                                case ChannelType_AUX:
                                case ChannelType_AESOUT:
                                    channelRouterItemArray.add(routerItem);
                                    break;

                                default:
                                    break;
                            }
                            break;

                        case ChannelType_Main:
                        case ChannelType_AUX:

                            switch (routChannelType) {
                                case ChannelType_MTRX:
                                    channelRouterItemArray.add(routerItem);
                                    break;

                                default:
                                    break;
                            }
                            break;

                        default:
                            break;
                    }

                }
                break;
        }


        switch (DeviceItem.deviceType) {
            case DeviceType_TQ22:
                channelRouterItemArray.add(null);
                for (int k = 0; k < routerItemArray.size(); k++) {
                    RouterItem routerItem = routerItemArray.get(k);

                    KSEnum.ChannelType routChannelType = routerItem.channelType;
                    switch (routChannelType) {

                        case ChannelType_MTRX:
                            if (channelType == KSEnum.ChannelType.ChannelType_Main) {
                                channelRouterItemArray.add(routerItem);
                            }

                            break;

                        default:
                            break;
                    }

                }

                break;
            default:
                break;
        }


        return channelRouterItemArray;
    }



    public static ChannelItem getFit_ChannelItem(int beginNum, int endNum, Boolean goUp) {
        ChannelItem nowItem = null;
        if (goUp) {
            nowItem = getChItemArray().get(beginNum);
        } else {
            nowItem = getChItemArray().get(endNum);
        }

        if (nowItem.numForNorRouter != -1) {
            return nowItem;
        } else if (beginNum >= endNum) {
            return nowItem;
        } else {
            if (goUp) {
                beginNum++;
            } else {
                endNum--;
            }

            return getFit_ChannelItem(beginNum, endNum, goUp);
        }

    }



    public static KSEnum.SignalType getFitSignalType_To_ElectLoc(KSEnum.KSRoutType ksRoutType) {
        KSEnum.SignalType fit_signal_type;
        switch (ksRoutType) {
            case RoutType_AUX:
                fit_signal_type = KSEnum.SignalType.Signal_AUX;
                break;

            case RoutType_FX:
                fit_signal_type = KSEnum.SignalType.Signal_FX;
                break;

            case RoutType_Off:
                fit_signal_type = KSEnum.SignalType.Signal_Main;
                break;

            case RoutType_MTRX:
                fit_signal_type = KSEnum.SignalType.Signal_MTRX;
                break;

            default:
                fit_signal_type = KSEnum.SignalType.Signal_Main;
                break;
        }
        return fit_signal_type;
    }

    public static boolean isRelease(Context mContext) {

        try {
            ApplicationInfo info = mContext.getApplicationInfo();

            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
        } catch (Exception e) {
            return false;
        }

    }

    public static Boolean deal_UpdateElectric_L(ChannelItem channelItem, float value) {

        if (value != channelItem.pre_electric_l) {

            channelItem.electric_l = value;
            channelItem.update_l_electric = 0;
            channelItem.pre_electric_l = value;
            return true;
        } else {

            channelItem.pre_electric_l = value;

            // After 20 unchanged updates the meter drops to zero
            if (channelItem.update_l_electric == 20) {
                channelItem.update_l_electric = 0;

                channelItem.electric_l = 0;

                return true;
            } else {
                channelItem.update_l_electric++;
            }
            return false;
        }
    }

    public static Boolean deal_UpdateElectric_R(ChannelItem channelItem, float value) {

        if (value != channelItem.pre_electric_r) {

            channelItem.electric_r = value;
            channelItem.update_r_electric = 0;
            channelItem.pre_electric_r = value;

            return true;
        } else {

            channelItem.pre_electric_r = value;

            if (channelItem.update_r_electric == 20) {

                channelItem.update_r_electric = 0;
                channelItem.electric_r = 0;
                return true;
            } else {
                channelItem.update_r_electric++;
            }

            return false;
        }
    }




    public static String limit_num(String inputNum) {
        inputNum = inputNum.replaceAll("[^0-9-.]", "");


        if (!inputNum.contains("-")) {
            return inputNum;

        } else {
            if (inputNum.startsWith("-")) {
                if (appearNumber(inputNum, "-") > 1) {
                    return null;
                } else {
                    return inputNum;
                }


            } else {

                return null;

            }
        }
    }


    /*
     *
     * 获取特定字符串出现次数
     *
     */
    public static int appearNumber(String srcText, String findText) {
        int count = 0;
        Pattern p = Pattern.compile(findText);
        Matcher m = p.matcher(srcText);
        while (m.find()) {
            count++;
        }
        return count;
    }

    public static float verif_homeElect(String lastStr) {
        float last_65;

        if (lastStr == null || lastStr.length() < 1) {
            return -1;
        }

        String last_65_Str = limit_num(lastStr + "");
        if (last_65_Str == null) {

            return -1;
        } else {
            Log.e("return", " ==== " + last_65_Str);
        }

        // Shift by 60 and clamp to 0..60
        last_65 = Float.valueOf(last_65_Str) + 60;
        if (last_65 < 0) {
            last_65 = 0;
        } else if (last_65 > 60) {
            return 60;
        }
        return last_65;
    }




    private static ArrayList<RouterItem> routerItemArray;



    public static ArrayList<EffectTypes_Item> fx_EffectTypes;

    public static ArrayList<EffectTypes_Item> fx_EffectTypes() {
        return fx_EffectTypes;
    }


    public static String removeSpecialCharacter(String data) {
        String b = "[^a-zA-Z0-9\\u4E00-\\u9FA5]";
        Pattern p = Pattern.compile(b);
        Matcher m = p.matcher(data);

        return m.replaceAll("").trim();
    }

    public static int getFit_WaveFilterItem(KSEnum.Peq_WaveFilterType waveFilterType) {
        int stringId;
        switch (waveFilterType) {
            case ButterWorth_18:
                stringId = R.string.home_186;
                break;
            case ButterWorth_24:
                stringId = R.string.home_187;
                break;
            case Bessel_12:
                stringId = R.string.home_188;
                break;
            case Bessel_18:
                stringId = R.string.home_189;
                break;
            case Bessel_24:
                stringId = R.string.home_190;
                break;
            case Linkwitz_12:
                stringId = R.string.home_191;
                break;
            default:
                stringId = R.string.home_185;
                break;
        }
        return stringId;
    }

}
