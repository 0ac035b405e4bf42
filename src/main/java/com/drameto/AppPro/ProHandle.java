package com.drameto.AppPro;

import com.drameto.AppPro.App_Data_Center.App_Update_Center;
import com.drameto.AppPro.App_Data_Center.Update_Center_Activity;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.Float_Window.Suspension_Log;
import com.drameto.tq_22_mid.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ProHandle {
    public static int maxChannelNum = 0;
    public static int mono_Start_Index, fx_Start_Index, st_Start_Index, aesOut_Start_Index, aux_Start_Index, mtrx_Start_Index, dca_Start_Index,
            main_Start_Index, monitor_Start_Index, cue_Start_Index, fx_Route_Start_Index, aesout_Route_Start_Index,
            aux_Route_Start_Index, monitor_Route_Start_Index, off_Route_Start_Index, mtrx_Route_Start_Index,
            ble_Start_Index , usb_Start_Index ;
    public static int ble_Nor_Start_Index, dca_Nor_Start_Index, main_Nor_Start_Index, cue_Nor_Start_Index;

    private static int usb_Nor_Start_Index , mono_Nor_Start_Index, fx_Nor_Start_Index, st_Nor_Start_Index,
            aesOut_Nor_Start_Index, monitor_Nor_Start_Index, aux_Nor_Start_Index, mtrx_Nor_Start_Index;
    public static boolean routTypeChange = false, canInvalidate = true;

    public static RouterItem curRouterItem;
    public static App_Update_Center update_main;
    public static Update_Center_Activity cur_Activity;

    public static Basic_View float_view;
    public static Suspension_Log logInfo;

    public static PresetChildItem powerOn_Scene;
    private static SetupItem setupItem;

    static int[] icon_mono_on = new int[]{R.mipmap.overview_ch01_on, R.mipmap.overview_ch02_on, R.mipmap.overview_ch03_on, R.mipmap.overview_ch04_on,
            R.mipmap.overview_ch05_on, R.mipmap.overview_ch06_on, R.mipmap.overview_ch07_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on,
            R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on,
            R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on};
    static int[] icon_mono_off = new int[]{R.mipmap.overview_ch01_off, R.mipmap.overview_ch02_off, R.mipmap.overview_ch03_off, R.mipmap.overview_ch04_off,
            R.mipmap.overview_ch05_off, R.mipmap.overview_ch06_off, R.mipmap.overview_ch07_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off,
            R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off,
            R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off};
    static int[] icon_st_on = new int[]{R.mipmap.overview_st_on, R.mipmap.overview_ch02_on, R.mipmap.overview_ch03_on};
    static int[] icon_st_off = new int[]{R.mipmap.overview_st_off, R.mipmap.overview_ch02_off, R.mipmap.overview_ch03_off};
    static int[] icon_usb_on = new int[]{R.mipmap.overview_usb_on, R.mipmap.overview_usb_on, R.mipmap.overview_usb_on};
    static int[] icon_usb_off = new int[]{R.mipmap.overview_usb_off, R.mipmap.overview_usb_off, R.mipmap.overview_usb_off};

    static int[] icon_fx_on = new int[]{R.mipmap.overview_fx_on, R.mipmap.overview_fx_on, R.mipmap.overview_fx_on, R.mipmap.overview_fx_on,
            R.mipmap.overview_fx_on, R.mipmap.overview_fx_on};
    static int[] icon_fx_off = new int[]{R.mipmap.overview_fx_off, R.mipmap.overview_fx_off, R.mipmap.overview_fx_off, R.mipmap.overview_fx_off,
            R.mipmap.overview_fx_off, R.mipmap.overview_fx_off};

    static int[] icon_fx_route_on = new int[]{R.mipmap.overview_route_fx_on, R.mipmap.overview_route_fx_on, R.mipmap.overview_route_fx_on,
            R.mipmap.overview_route_fx_on};
    static int[] icon_fx_route_off = new int[]{R.mipmap.overview_route_fx_off, R.mipmap.overview_route_fx_off, R.mipmap.overview_route_fx_off,
            R.mipmap.overview_route_fx_off};

    static int[] icon_aux_route_on = new int[]{R.mipmap.overview_route_aux01_on, R.mipmap.overview_route_aux02_on, R.mipmap.overview_route_aux03_on,
            R.mipmap.overview_route_aux04_on, R.mipmap.overview_route_aux01_on, R.mipmap.overview_route_aux02_on, R.mipmap.overview_route_aux03_on,
            R.mipmap.overview_route_aux04_on};
    static int[] icon_aux_route_off = new int[]{R.mipmap.overview_route_aux01_off, R.mipmap.overview_route_aux02_off, R.mipmap.overview_route_aux03_off,
            R.mipmap.overview_route_aux04_off, R.mipmap.overview_route_aux01_off, R.mipmap.overview_route_aux02_off, R.mipmap.overview_route_aux03_off,
            R.mipmap.overview_route_aux04_off};

    public static Boolean inChinese = false;
    public static SoundPoolUtil soundPoolUtil;
    private static ArrayList<ChannelItem> chItemArray = new ArrayList<>();
    private static ArrayList<RouterItem> routerItemArray = new ArrayList<>();
    private static DecimalFormat myFormat = new DecimalFormat("00");
    public static String InChineseKey = "InChineseKey";
    public static String AppDefaultKey = "AppDefaultKey";
    public static String BleAutoConnectMac = "BleAutoConnectMac";
    public static int numForPan = 160, numForPreset = 3;
    public static Boolean atThin = false, greenDown = false;
    public static String dir_name = "/";
    private static ArrayList<ChannelItem> norChannelItemArray = new ArrayList<>();
    private static ArrayList<ChannelItem> inputChItemArray = new ArrayList<>();
    private static ArrayList<ChannelItem> mainAssignChItemArray = new ArrayList<>();
    private static ArrayList<ChannelItem> outputChItemArray = new ArrayList<>();
    private static ArrayList<ChannelItem> assignChItemArray = new ArrayList<ChannelItem>();
    private static ArrayList<ChannelItem> topItems_to_Simple = new ArrayList<>();
    private static ArrayList<ChannelItem> centerItems_to_Simple = new ArrayList<>();
    private static ArrayList<ChannelItem> bottomItems_to_Simple = new ArrayList<>();
    private static ArrayList<PresetChildItem> scenePresetItems = new ArrayList<>();

    public static ArrayList<ChannelItem> getChItemArray() {
        if (chItemArray.size() == 0) {
            int frameStartIndex, norFrameStartIndex;
            frameStartIndex = 0;
            int lastChTypeCount = 0, lastNorChTypeCount = 0;
            norFrameStartIndex = 0;
            int onePageCount = ProParm.onePageBarCount;
            //计算各个位置的起始位置
            int curIndexForNor = 0;
            for (int i = 0; i < DeviceItem.chFrameArray.size(); i++) {
                Ch_Frame item = DeviceItem.chFrameArray.get(i);
                int[] chTypeArray = item.chTypeArray;
                frameStartIndex = frameStartIndex + lastChTypeCount;
                norFrameStartIndex = norFrameStartIndex + lastNorChTypeCount;
                switch (item.channelType) {
                    case ChannelType_Mono:
                        mono_Start_Index = frameStartIndex;
                        mono_Nor_Start_Index = norFrameStartIndex;
                        break;
                    case ChannelType_FX:
                        fx_Start_Index = frameStartIndex;
                        fx_Nor_Start_Index = norFrameStartIndex;
                        break;
                    case ChannelType_AES:
                        st_Start_Index = frameStartIndex;
                        st_Nor_Start_Index = norFrameStartIndex;
                        break;
                    case ChannelType_AESOUT:
                        aesOut_Start_Index = frameStartIndex;
                        aesOut_Nor_Start_Index = norFrameStartIndex;
                        break;
                    case ChannelType_AUX:
                        aux_Start_Index = frameStartIndex;
                        aux_Nor_Start_Index = norFrameStartIndex;
                        break;
                    case ChannelType_MTRX:
                        mtrx_Start_Index = frameStartIndex;
                        mtrx_Nor_Start_Index = norFrameStartIndex;
                        break;
                    case ChannelType_DCA:
                        dca_Start_Index = frameStartIndex;
                        dca_Nor_Start_Index = norFrameStartIndex;
                        break;
                    case ChannelType_Main:
                        main_Start_Index = frameStartIndex;
                        main_Nor_Start_Index = norFrameStartIndex;
                        break;
                    case ChannelType_Monitor:
                        monitor_Start_Index = frameStartIndex;
                        monitor_Nor_Start_Index = norFrameStartIndex;
                        break;
                    case ChannelType_CUE:
                        cue_Start_Index = frameStartIndex;
                        cue_Nor_Start_Index = norFrameStartIndex;
                        break;
                    case ChannelType_BLE:
                        ble_Start_Index = frameStartIndex;
                        ble_Nor_Start_Index = norFrameStartIndex;
                        break;
                    case ChannelType_USB:
                        usb_Start_Index = frameStartIndex;
                        usb_Nor_Start_Index = norFrameStartIndex;
                        break;
                    default:
                        break;
                }
                switch (DeviceItem.deviceType) {
                    case DeviceType_TF10:
                    case DeviceType_TF12:
                        PresetItem sceneItem = getPresetItem(item.channelType);
                        if (sceneItem != null) {
                            for (int j = 0; j < 6; j++) {
                                sceneItem.en_scene_Setup_DataArray.add("Preset_" + j);
                                sceneItem.cn_scene_Setup_DataArray.add("预置_" + j);
                            }
                        }
                        break;
                    default:
                        PresetItem item1 = getPresetItem(item.channelType);
                        if (item1 != null) {
                            for (int j = 0; j < 6; j++) {
                                item1.en_scene_Setup_DataArray.add("Preset_" + j);
                                item1.cn_scene_Setup_DataArray.add("预置_" + j);
                            }
                        }
                        break;
                }
                lastChTypeCount = chTypeArray.length;
                if (item.channelType == KSEnum.ChannelType.ChannelType_None)
                    lastNorChTypeCount = 0;
                else lastNorChTypeCount = chTypeArray.length;
                for (int j = 0; j < chTypeArray.length; j++) {
                    ChannelItem channelItem = new ChannelItem();
                    int titleId = chTypeArray[j];
                    channelItem.channelType = item.channelType;
                    channelItem.chCount = chTypeArray.length;
                    if (maxChannelNum < channelItem.chCount) {
                        maxChannelNum = channelItem.chCount;
                    }
                    channelItem.ch_io_type = ch_IO_Type(channelItem.channelType);
                    channelItem.copy_Omit_48v = ProParm.copy_Omit_48v;
                    channelItem.copy_Omit_Name = ProParm.copy_Omit_Name;
                    switch (DeviceItem.deviceType) {
                        case DeviceType_TF10:
                        case DeviceType_TF12:
                            if (channelItem.channelType == KSEnum.ChannelType.ChannelType_USB) {
                                channelItem.channelNum = j + 1;
                            } else {
                                channelItem.channelNum = j;
                            }
                            break;
                        case DeviceType_RS6015:
                        case DeviceType_RS6012:
                            if (channelItem.channelType == KSEnum.ChannelType.ChannelType_BLE) {
                                channelItem.channelNum = j + 1;
                            } else {
                                channelItem.channelNum = j;
                            }
                            break;
                        default:
                            channelItem.channelNum = j;
                            break;
                    }
                    channelItem.fixName = titleId;
                    channelItem.cn_channelName = titleId;
                    channelItem.en_channelName = titleId;
                    // FX channels on these devices get their display names from fixed strings; fixName keeps the frame's id
                    switch (DeviceItem.deviceType) {
                        case DeviceType_TQ22:
                        case DeviceType_TQ18:
                            if (channelItem.channelType == KSEnum.ChannelType.ChannelType_FX) {
                                if (channelItem.channelNum == 0) {
                                    titleId = R.string.home_308;
                                } else if (channelItem.channelNum == 1) {
                                    titleId = R.string.home_318;
                                } else if (channelItem.channelNum == 2) {
                                    titleId = R.string.home_319;
                                } else {
                                    titleId = R.string.home_320;
                                }
                                channelItem.en_channelName = titleId;
                                channelItem.cn_channelName = titleId;
                            }
                            break;
                        default:
                            break;
                    }
                    int indexForFrame = frameStartIndex + j;
                    channelItem.tipNum = "P" + (indexForFrame / onePageCount + 1) + "-" + myFormat.format((indexForFrame % onePageCount) + 1);
                    channelItem.rawIndex = indexForFrame;
                    channelItem.handleItem_hpf = new PeqHandleItem();
                    channelItem.handleItem_lf = new PeqHandleItem();
                    channelItem.handleItem_lmf = new PeqHandleItem();
                    channelItem.handleItem_hmf = new PeqHandleItem();
                    channelItem.handleItem_hf = new PeqHandleItem();
                    channelItem.handleItem_lpf = new PeqHandleItem();
                    switch (DeviceItem.deviceType) {
                        case DeviceType_RS6015:
                        case DeviceType_RS6012:
                            if (channelItem.channelType == KSEnum.ChannelType.ChannelType_None) {
                                channelItem.numForNorRouter = -1;
                            } else {
                                channelItem.numForNorRouter = curIndexForNor;
                                curIndexForNor++;
                            }
                            break;
                        default:
                            if (channelItem.channelType == KSEnum.ChannelType.ChannelType_None ||
                                    channelItem.channelType == KSEnum.ChannelType.ChannelType_DCA) {
                                channelItem.numForNorRouter = -1;
                            } else {
                                channelItem.numForNorRouter = curIndexForNor;
                                curIndexForNor++;
                            }
                            break;
                    }
                    if (channelItem.channelType == KSEnum.ChannelType.ChannelType_FX) {
                        channelItem.effectArray = ProParm.getEffectArray();
                    }
                    chItemArray.add(channelItem);
                    switch (item.channelType) {
                        case ChannelType_Mono:
                            channelItem.over_nav_off = icon_mono_off[j];
                            channelItem.over_nav_on = icon_mono_on[j];
                            ProParm.mono_Items.add(channelItem);
                            break;
                        case ChannelType_FX:
                            channelItem.over_nav_off = icon_fx_off[j];
                            channelItem.over_nav_on = icon_fx_on[j];
                            channelItem.over_nav_route_off = icon_fx_route_off[j];
                            channelItem.over_nav_route_on = icon_fx_route_on[j];
                            ProParm.fx_Items.add(channelItem);
                            break;
                        case ChannelType_AES:
                            channelItem.over_nav_off = icon_st_off[j];
                            channelItem.over_nav_on = icon_st_on[j];
                            ProParm.st_Items.add(channelItem);
                            break;
                        case ChannelType_AESOUT:
                            ProParm.aesOut_Items.add(channelItem);
                            break;
                        case ChannelType_AUX:
                            ProParm.aux_Items.add(channelItem);
                            channelItem.over_nav_route_off = icon_aux_route_off[j];
                            channelItem.over_nav_route_on = icon_aux_route_on[j];
                            break;
                        case ChannelType_MTRX:
                            ProParm.mtrx_Items.add(channelItem);
                            break;
                        case ChannelType_DCA:
                            ProParm.dca_Items.add(channelItem);
                            break;
                        case ChannelType_Main:
                            ProParm.main_Items.add(channelItem);
                            break;
                        case ChannelType_Monitor:
                            ProParm.monitor_Items.add(channelItem);
                            break;
                        case ChannelType_CUE:
                            ProParm.cue_Items.add(channelItem);
                            break;
                        case ChannelType_BLE:
                            ProParm.ble_Items.add(channelItem);
                            break;
                        case ChannelType_USB:
                            channelItem.over_nav_off = icon_usb_off[j];
                            channelItem.over_nav_on = icon_usb_on[j];
                            ProParm.usb_Items.add(channelItem);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return chItemArray;
    }

    public static ArrayList<RouterItem> getRouterItemArray() {
        if (routerItemArray.size() == 0) {
            KSEnum.ChannelType[] array;
            switch (DeviceItem.deviceType) {
                case DeviceType_RS6015:
                case DeviceType_RS6012:
                    array = new KSEnum.ChannelType[]{KSEnum.ChannelType.ChannelType_DCA, KSEnum.ChannelType.ChannelType_AESOUT,
                            KSEnum.ChannelType.ChannelType_Monitor, KSEnum.ChannelType.ChannelType_FX};
                    break;
                case DeviceType_LJYZY_20:
                    array = new KSEnum.ChannelType[]{KSEnum.ChannelType.ChannelType_DCA, KSEnum.ChannelType.ChannelType_AESOUT,
                            KSEnum.ChannelType.ChannelType_Monitor, KSEnum.ChannelType.ChannelType_FX};
                    break;
                default:
                    array = new KSEnum.ChannelType[]{KSEnum.ChannelType.ChannelType_Main, KSEnum.ChannelType.ChannelType_AUX,
                            KSEnum.ChannelType.ChannelType_FX, KSEnum.ChannelType.ChannelType_MTRX};
                    break;
            }

            for (int i = 0; i < array.length; i++) {
                KSEnum.ChannelType channelType = array[i];
                ArrayList<ChannelItem> inputChannelItemArray = null;
                KSEnum.KSRoutType routType = KSEnum.KSRoutType.RoutType_Off;
                switch (channelType) {
                    case ChannelType_Mono:
                        inputChannelItemArray = ProParm.mono_Items;
                        routType = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_FX:
                        inputChannelItemArray = ProParm.fx_Items;
                        routType = KSEnum.KSRoutType.RoutType_FX;
                        break;
                    case ChannelType_AES:
                        inputChannelItemArray = ProParm.aesOut_Items;
                        routType = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_AESOUT:
                        inputChannelItemArray = ProParm.aesOut_Items;
                        routType = KSEnum.KSRoutType.RoutType_AesOut;
                        break;
                    case ChannelType_AUX:
                        inputChannelItemArray = ProParm.aux_Items;
                        routType = KSEnum.KSRoutType.RoutType_AUX;
                        break;
                    case ChannelType_MTRX:
                        inputChannelItemArray = ProParm.mtrx_Items;
                        routType = KSEnum.KSRoutType.RoutType_MTRX;
                        break;
                    case ChannelType_DCA:
                        inputChannelItemArray = ProParm.dca_Items;
                        routType = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_Main:
                        inputChannelItemArray = ProParm.main_Items;
                        routType = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_Monitor:
                        inputChannelItemArray = ProParm.monitor_Items;
                        routType = KSEnum.KSRoutType.RoutType_Monitor;
                        break;
                    case ChannelType_CUE:
                        inputChannelItemArray = ProParm.cue_Items;
                        routType = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_BLE:
                        inputChannelItemArray = ProParm.ble_Items;
                        routType = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    case ChannelType_USB:
                        inputChannelItemArray = ProParm.usb_Items;
                        routType = KSEnum.KSRoutType.RoutType_Off;
                        break;
                    default:
                        break;
                }
                for (int j = 0; j < inputChannelItemArray.size(); j++) {
                    RouterItem routerItem = new RouterItem();
                    ChannelItem channelItem = inputChannelItemArray.get(j);
                    routerItem.routerType = routType;
                    routerItem.routerNum = j;
                    routerItem.routerChOrderIndex = channelItem.rawIndex;
                    routerItem.channelType = channelItem.channelType;
                    routerItem.routerName = channelItem.fixName;
                    routerItem.over_nav_route_off = channelItem.over_nav_route_off;
                    routerItem.over_nav_route_on = channelItem.over_nav_route_on;
                    routerItemArray.add(routerItem);
                    // an "off" route only gets a single entry
                    if (routType == KSEnum.KSRoutType.RoutType_Off) {
                        routerItem.routerName = R.string.home_309;
                        break;
                    }
                }
            }
        }
        return routerItemArray;

    }

    public static ArrayList<ChannelItem> getNorChannelItemArray() {
        if (norChannelItemArray.size() == 0) {
            for (int i = 0; i < chItemArray.size(); i++) {
                ChannelItem channelItem = chItemArray.get(i);
                if (channelItem.numForNorRouter != -1) {
                    norChannelItemArray.add(channelItem);
                }
            }
        }
        return norChannelItemArray;
    }

    public static ArrayList<ChannelItem> getInputChannelItemArray() {
        if (inputChItemArray.size() == 0) {
            for (int i = 0; i < getNorChannelItemArray().size(); i++) {
                ChannelItem channelItem = getNorChannelItemArray().get(i);
                switch (channelItem.channelType) {
                    case ChannelType_Mono:
                    case ChannelType_FX:
                    case ChannelType_AES:
                    case ChannelType_BLE:
                    case ChannelType_USB:
                        inputChItemArray.add(channelItem);
                    default:
                        break;
                }
            }
        }
        return inputChItemArray;
    }

    private static ArrayList<PresetItem> presetItemArray = new ArrayList<PresetItem>();

    private static ArrayList<MuteGroupItem> muteGroupItemArray = new ArrayList<MuteGroupItem>();

    public static Boolean release = false;

    public static ArrayList<EffectTypes_Item> fx_EffectTypes = new ArrayList<>();

}
