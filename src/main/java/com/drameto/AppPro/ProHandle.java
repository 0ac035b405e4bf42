/*
 * Builds and keeps, in static fields, the app's model of a mixing console's channels and routes.
 * getChItemArray turns the frames in DeviceItem.chFrameArray into ChannelItem objects, records
 * where each channel type starts in that flat list and files the items into ProParm's per-type
 * lists. The route list, the filtered channel views, the simple-layout rows and the preset and
 * mute-group lists are then built from those on first request and kept while non-empty. Several of
 * these builders read the cached fields directly, so getChItemArray has to run first, and
 * DeviceItem.deviceType has to be set beforehand because almost every branch depends on it. The
 * remaining methods reset channels to defaults, store and read fader, mute and pan values per
 * route while mirroring linked stereo partners, convert between KSEnum codes, assemble preset
 * request payloads and clean up user-entered text and meter readings.
 */
package com.drameto.AppPro;

import com.drameto.AppPro.App_Data_Center.App_Update_Center;
import com.drameto.AppPro.App_Data_Center.Update_Center_Activity;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.Float_Window.Suspension_Log;
import com.drameto.tq_22_mid.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import android.util.Log;
import android.app.Activity;
import android.content.SharedPreferences;
import com.drameto.AppPro.KSEnum.ChannelType;
import static com.drameto.AppPro.KSEnum.ChannelType.ChannelType_DCA;
import static com.drameto.AppPro.KSEnum.ChannelType.ChannelType_Main;
import static com.drameto.AppPro.KSEnum.NoiseType.NoiseType_Sine;
import static com.drameto.AppPro.KSEnum.SignalType.Signal_AUX;
import static com.drameto.AppPro.KSEnum.SignalType.Signal_AesOut;
import static com.drameto.AppPro.KSEnum.SignalType.Signal_DCA;
import static com.drameto.AppPro.KSEnum.SignalType.Signal_FX;
import static com.drameto.AppPro.KSEnum.SignalType.Signal_Mono;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Every field and method is static, so the lists built here are shared by all callers in the
 * process rather than held per instance.
 */
public class ProHandle {
    /**
     * getChItemArray raises this to the largest channel count found in any one frame and does not
     * lower it.
     */
    public static int maxChannelNum = 0;
    /**
     * The plain *_Start_Index fields hold the position in chItemArray of the first channel of each
     * type. getChItemArray fills them by summing the sizes of the frames before it, so frames
     * Mono(16), FX(4), AUX(8) in that order give 0, 16 and 20. The *_Route_Start_Index fields are
     * instead offsets into the route list, to which getCurRouterItem adds a route number.
     */
    public static int mono_Start_Index, fx_Start_Index, st_Start_Index, aesOut_Start_Index, aux_Start_Index, mtrx_Start_Index, dca_Start_Index,
            main_Start_Index, monitor_Start_Index, cue_Start_Index, fx_Route_Start_Index, aesout_Route_Start_Index,
            aux_Route_Start_Index, monitor_Route_Start_Index, off_Route_Start_Index, mtrx_Route_Start_Index,
            ble_Start_Index , usb_Start_Index ;
    /**
     * Same offsets as above but counted with frames of type ChannelType_None left out, so for
     * Mono(16), None(2), FX(4) fx_Start_Index is 18 while fx_Nor_Start_Index is 16. Only None
     * frames are skipped here, while numForNorRouter also skips DCA channels on devices other than
     * RS6015 and RS6012, so on those devices the two numberings part ways after a DCA frame.
     * getFitKeyIndex reads main_Nor_Start_Index as a route key.
     */
    public static int ble_Nor_Start_Index, dca_Nor_Start_Index, main_Nor_Start_Index, cue_Nor_Start_Index;

    /**
     * Private counterparts filled by the same pass in getChItemArray; monitor_Nor_Start_Index is
     * read by getFitKeyIndex as the key for Monitor channels.
     */
    private static int usb_Nor_Start_Index , mono_Nor_Start_Index, fx_Nor_Start_Index, st_Nor_Start_Index,
            aesOut_Nor_Start_Index, monitor_Nor_Start_Index, aux_Nor_Start_Index, mtrx_Nor_Start_Index;
    public static boolean routTypeChange = false, canInvalidate = true;

    /**
     * The route currently selected; getFitKeyIndex reads its routerType on every device except
     * RS6012 and RS6015, so it must be set before that call on those devices.
     */
    public static RouterItem curRouterItem;
    public static App_Update_Center update_main;
    /**
     * setupInit reads SharedPreferences through this activity, so it must be assigned before
     * appInitData or setupInit runs.
     */
    public static Update_Center_Activity cur_Activity;

    public static Basic_View float_view;
    public static Suspension_Log logInfo;

    /**
     * Cached power-on scene; powerOn_Scene() fills it with the first scene entry while it is null.
     */
    public static PresetChildItem powerOn_Scene;
    /**
     * Created lazily by getSetupItem; setupInit writes the reset values into it.
     */
    private static SetupItem setupItem;

    /**
     * Overview icons picked by a Mono channel's position within its frame, so a Mono frame may
     * hold at most as many channels as this array has entries. From the eighth entry on, every
     * slot holds the ch08 image. The matching off-state array below has to stay the same length
     * because both are indexed by the same position.
     */
    static int[] icon_mono_on = new int[]{R.mipmap.overview_ch01_on, R.mipmap.overview_ch02_on, R.mipmap.overview_ch03_on, R.mipmap.overview_ch04_on,
            R.mipmap.overview_ch05_on, R.mipmap.overview_ch06_on, R.mipmap.overview_ch07_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on,
            R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on,
            R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on,
            R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on,
            R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on, R.mipmap.overview_ch08_on};
    static int[] icon_mono_off = new int[]{R.mipmap.overview_ch01_off, R.mipmap.overview_ch02_off, R.mipmap.overview_ch03_off, R.mipmap.overview_ch04_off,
            R.mipmap.overview_ch05_off, R.mipmap.overview_ch06_off, R.mipmap.overview_ch07_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off,
            R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off,
            R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off,
            R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off,
            R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off, R.mipmap.overview_ch08_off};
    /**
     * AES frames index these by position, so an AES frame can have at most three channels;
     * positions 1 and 2 reuse the ch02 and ch03 images.
     */
    static int[] icon_st_on = new int[]{R.mipmap.overview_st_on, R.mipmap.overview_ch02_on, R.mipmap.overview_ch03_on};
    static int[] icon_st_off = new int[]{R.mipmap.overview_st_off, R.mipmap.overview_ch02_off, R.mipmap.overview_ch03_off};
    /**
     * USB icons: three entries with one image each, limiting a USB frame to three channels.
     */
    static int[] icon_usb_on = new int[]{R.mipmap.overview_usb_on, R.mipmap.overview_usb_on, R.mipmap.overview_usb_on};
    static int[] icon_usb_off = new int[]{R.mipmap.overview_usb_off, R.mipmap.overview_usb_off, R.mipmap.overview_usb_off};

    /**
     * FX frames also index icon_fx_route_on and icon_fx_route_off by the same position, and those
     * hold four entries, so an FX frame can have at most four channels even though these arrays
     * hold six.
     */
    static int[] icon_fx_on = new int[]{R.mipmap.overview_fx_on, R.mipmap.overview_fx_on, R.mipmap.overview_fx_on, R.mipmap.overview_fx_on,
            R.mipmap.overview_fx_on, R.mipmap.overview_fx_on};
    static int[] icon_fx_off = new int[]{R.mipmap.overview_fx_off, R.mipmap.overview_fx_off, R.mipmap.overview_fx_off, R.mipmap.overview_fx_off,
            R.mipmap.overview_fx_off, R.mipmap.overview_fx_off};

    static int[] icon_fx_route_on = new int[]{R.mipmap.overview_route_fx_on, R.mipmap.overview_route_fx_on, R.mipmap.overview_route_fx_on,
            R.mipmap.overview_route_fx_on};
    static int[] icon_fx_route_off = new int[]{R.mipmap.overview_route_fx_off, R.mipmap.overview_route_fx_off, R.mipmap.overview_route_fx_off,
            R.mipmap.overview_route_fx_off};

    /**
     * Route icons for AUX channels; the last four entries repeat the first four images, so AUX
     * channels 4 to 7 show the same icons as 0 to 3.
     */
    static int[] icon_aux_route_on = new int[]{R.mipmap.overview_route_aux01_on, R.mipmap.overview_route_aux02_on, R.mipmap.overview_route_aux03_on,
            R.mipmap.overview_route_aux04_on, R.mipmap.overview_route_aux01_on, R.mipmap.overview_route_aux02_on, R.mipmap.overview_route_aux03_on,
            R.mipmap.overview_route_aux04_on};
    static int[] icon_aux_route_off = new int[]{R.mipmap.overview_route_aux01_off, R.mipmap.overview_route_aux02_off, R.mipmap.overview_route_aux03_off,
            R.mipmap.overview_route_aux04_off, R.mipmap.overview_route_aux01_off, R.mipmap.overview_route_aux02_off, R.mipmap.overview_route_aux03_off,
            R.mipmap.overview_route_aux04_off};

    public static Boolean inChinese = false;
    public static SoundPoolUtil soundPoolUtil;
    /**
     * Flat list of all channels in frame order, built once by getChItemArray; an empty list is the
     * signal to build it, so it is rebuilt only if something empties it.
     */
    private static ArrayList<ChannelItem> chItemArray = new ArrayList<>();
    /**
     * Route entries built by getRouterItemArray from ProParm's per-type lists, kept while
     * non-empty.
     */
    private static ArrayList<RouterItem> routerItemArray = new ArrayList<>();
    /**
     * Two-digit zero-padded formatter for the slot number in tipNum, so 5 becomes "05" and 12
     * stays "12".
     */
    private static DecimalFormat myFormat = new DecimalFormat("00");
    public static String InChineseKey = "InChineseKey";
    public static String AppDefaultKey = "AppDefaultKey";
    public static String BleAutoConnectMac = "BleAutoConnectMac";
    /**
     * numForPan is a threshold: getRawIndex subtracts it from keys at or above it, and
     * getCurRouterItem sends route numbers at or above it to the off route.
     */
    public static int numForPan = 160, numForPreset = 3;
    public static Boolean atThin = false, greenDown = false;
    public static String dir_name = "/";
    /**
     * Channels from chItemArray whose numForNorRouter is not -1, in the same order. Because
     * numForNorRouter counts up by one across exactly these items, position k in this list holds
     * the item whose numForNorRouter is k; getRawIndex relies on that to turn a key back into a
     * channel.
     */
    private static ArrayList<ChannelItem> norChannelItemArray = new ArrayList<>();
    /**
     * Cached subsets of the list above (inputs, main-assign channels, outputs and noise-assign
     * targets) and the three rows of the simple layout; each is built on the first call to its
     * getter and reused while non-empty.
     */
    private static ArrayList<ChannelItem> inputChItemArray = new ArrayList<>();
    private static ArrayList<ChannelItem> mainAssignChItemArray = new ArrayList<>();
    private static ArrayList<ChannelItem> outputChItemArray = new ArrayList<>();
    private static ArrayList<ChannelItem> assignChItemArray = new ArrayList<ChannelItem>();
    private static ArrayList<ChannelItem> topItems_to_Simple = new ArrayList<>();
    private static ArrayList<ChannelItem> centerItems_to_Simple = new ArrayList<>();
    private static ArrayList<ChannelItem> bottomItems_to_Simple = new ArrayList<>();
    /**
     * Scene list built by getScenePresetItems: a "Current Scene" entry followed by the global
     * preset's factory and internal entries.
     */
    private static ArrayList<PresetChildItem> scenePresetItems = new ArrayList<>();

    /**
     * Builds the channel model from DeviceItem.chFrameArray. Frames are walked in order; for each
     * one the running start offsets are advanced by the previous frame's size and stored in the
     * type's *_Start_Index fields, placeholder preset names are seeded, and one ChannelItem per
     * entry of the frame's chTypeArray is created, numbered, named, given a page tip and a route
     * key, and added both to chItemArray and to the ProParm list of its type. ProParm's per-type
     * lists are appended to here, not cleared.
     */
    public static ArrayList<ChannelItem> getChItemArray() {
        // The whole build is skipped once chItemArray holds items, so later changes to
        // chFrameArray or deviceType are not picked up unless the list is emptied.
        if (chItemArray.size() == 0) {
            int frameStartIndex, norFrameStartIndex;
            frameStartIndex = 0;
            int lastChTypeCount = 0, lastNorChTypeCount = 0;
            norFrameStartIndex = 0;
            // Bars per page, used below to split a channel's flat position into a page number and
            // a slot number.
            int onePageCount = ProParm.onePageBarCount;
            //计算各个位置的起始位置
            int curIndexForNor = 0;
            for (int i = 0; i < DeviceItem.chFrameArray.size(); i++) {
                Ch_Frame item = DeviceItem.chFrameArray.get(i);
                int[] chTypeArray = item.chTypeArray;
                // The offset added is the size of the previous frame, so the first frame starts at
                // 0; with frames of 16 and 4 channels, the second frame's channels start at 16.
                frameStartIndex = frameStartIndex + lastChTypeCount;
                // The nor offset grows by the previous frame's size unless that frame was
                // ChannelType_None, for which lastNorChTypeCount was set to 0.
                norFrameStartIndex = norFrameStartIndex + lastNorChTypeCount;
                // Records the start offsets for this frame's type. A type spread over two frames
                // keeps the offsets of the later one, and None or other types without a case
                // record nothing.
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
                // Seeds six placeholder preset names, Preset_0 to Preset_5 with Chinese
                // counterparts, on the PresetItem of this frame's type. getPresetItem returns null
                // for types it doesn't hold, such as CUE or None, and those frames are skipped.
                // The names are appended, so a type with two frames would get twelve.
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
                // Saved so the next frame's start offset can be computed at the top of the loop.
                lastChTypeCount = chTypeArray.length;
                if (item.channelType == KSEnum.ChannelType.ChannelType_None)
                    lastNorChTypeCount = 0;
                else lastNorChTypeCount = chTypeArray.length;
                // One ChannelItem per entry of the frame; the entry's value is the string id used
                // for the channel's names.
                for (int j = 0; j < chTypeArray.length; j++) {
                    ChannelItem channelItem = new ChannelItem();
                    int titleId = chTypeArray[j];
                    channelItem.channelType = item.channelType;
                    // chCount is the size of the channel's own frame, which canSaveSide and
                    // dealCopy treat as the number of channels of that type.
                    channelItem.chCount = chTypeArray.length;
                    if (maxChannelNum < channelItem.chCount) {
                        maxChannelNum = channelItem.chCount;
                    }
                    // Mono, AES, BLE, USB and FX become inputs, Monitor, AUX, Main, MTRX and
                    // AESOUT outputs, and the rest other; see ch_IO_Type.
                    channelItem.ch_io_type = ch_IO_Type(channelItem.channelType);
                    channelItem.copy_Omit_48v = ProParm.copy_Omit_48v;
                    channelItem.copy_Omit_Name = ProParm.copy_Omit_Name;
                    // Channel numbers start at 0, except USB on TF10/TF12 and BLE on
                    // RS6015/RS6012, which start at 1; a two-channel USB frame on a TF12 gets
                    // numbers 1 and 2. getChannelItem and getSide_ChannelItem look channels up by
                    // these numbers.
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
                    // Position of the channel in the flat chItemArray, which is also stored as its
                    // rawIndex.
                    int indexForFrame = frameStartIndex + j;
                    // Page tip "P<page>-<slot>": with onePageBarCount 8 and position 10 the page
                    // is 10/8+1 = 2 and the slot 10%8+1 = 3, giving "P2-03".
                    channelItem.tipNum = "P" + (indexForFrame / onePageCount + 1) + "-" + myFormat.format((indexForFrame % onePageCount) + 1);
                    channelItem.rawIndex = indexForFrame;
                    // The six PEQ band holders are created here because peq_Init and
                    // copyHandlePara write into them without creating them.
                    channelItem.handleItem_hpf = new PeqHandleItem();
                    channelItem.handleItem_lf = new PeqHandleItem();
                    channelItem.handleItem_lmf = new PeqHandleItem();
                    channelItem.handleItem_hmf = new PeqHandleItem();
                    channelItem.handleItem_hf = new PeqHandleItem();
                    channelItem.handleItem_lpf = new PeqHandleItem();
                    // numForNorRouter numbers the channels consecutively in frame order and serves
                    // as the route key; excluded channels get -1. RS6015/RS6012 exclude only None
                    // channels, other devices also exclude DCA. With Mono(2), DCA(2), Main(2) on
                    // another device the numbers are 0, 1, -1, -1, 2, 3.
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
                    // FX channels take the effect list from ProParm; effect_Init later selects its
                    // last element as the initial effect, so the list must not be empty.
                    if (channelItem.channelType == KSEnum.ChannelType.ChannelType_FX) {
                        channelItem.effectArray = ProParm.getEffectArray();
                    }
                    // Added before the type-specific step below; the same object is shared by
                    // chItemArray and the ProParm list of its type.
                    chItemArray.add(channelItem);
                    // Icons are taken by the channel's position j. Types without icons here
                    // (AESOUT, MTRX, DCA, Main, Monitor, CUE, BLE) keep ChannelItem's defaults,
                    // and AUX gets only route icons.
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

    /**
     * Builds the list of route targets. Each device names four channel types in a fixed order; for
     * each, one RouterItem per channel in the matching ProParm list is added, carrying the route
     * type, its number within the group, the channel's rawIndex and name id. Groups whose route
     * type is RoutType_Off contribute a single entry. On most devices this gives one Off entry
     * from Main, then the AUX, FX and MTRX routes; on RS6015, RS6012 and LJYZY_20 one Off entry
     * from DCA, then AESOUT, Monitor and FX routes.
     */
    public static ArrayList<RouterItem> getRouterItemArray() {
        // It reads the ProParm lists filled by getChItemArray; called before that method it finds
        // them empty, caches nothing and tries again on the next call.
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
                // Stays null only for a type without a case; every type in the arrays above has
                // one, so the loop below has a list to walk.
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
                // routerNum is the position within the group, so the first AUX route is 0 whatever
                // its channel number; getCurRouterItem and the per-route seek and mute arrays
                // index by it.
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
                        // The entry was already added, so renaming the same object here changes
                        // the stored entry to the generic off-route name.
                        routerItem.routerName = R.string.home_309;
                        break;
                    }
                }
            }
        }
        return routerItemArray;

    }

    /**
     * Filters chItemArray directly rather than through getChItemArray, so if the channel model
     * hasn't been built yet it returns an empty list and tries again on the next call.
     */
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

    /**
     * Input channels (Mono, FX, AES, BLE, USB) in nor order; since it works from the nor list,
     * None channels, and DCA on most devices, are already absent.
     */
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

    /**
     * PresetItems created by getPresetItemArray, one per channel type listed there.
     */
    private static ArrayList<PresetItem> presetItemArray = new ArrayList<PresetItem>();

    /**
     * Mute groups created by getMuteGroupItemArray; muteGroup_affectToMe matches slot i of a
     * channel's muteGroup_Array with the group at position i here.
     */
    private static ArrayList<MuteGroupItem> muteGroupItemArray = new ArrayList<MuteGroupItem>();

    public static Boolean release = false;

    /**
     * Shared list handed out by fx_EffectTypes(); nothing in this class adds to it.
     */
    public static ArrayList<EffectTypes_Item> fx_EffectTypes = new ArrayList<>();


    /**
     * Channels that can be assigned to main: Mono, FX, AES and USB, plus AUX on MU22, TQ18 and
     * TQ22, in nor order.
     */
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

    /**
     * Output buses: Monitor and AESOUT on RS6012/RS6015, AUX, Main, AESOUT and MTRX on other
     * devices, in nor order. reset_Buses, clear_Dca and find_Group_Check use this list.
     */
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

    /**
     * Targets for the noise generator assignment, each given a noiseAssignIndex. A first pass
     * takes AUX, Main, AESOUT and FX in nor order and numbers them from 0; TQ22 and MD18 then
     * renumber by group in the order AUX, FX, AESOUT, Main and replace the list with a new one
     * built in that order. Other devices keep the first pass.
     */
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
            // TQ22 numbers all four groups but keeps only AUX and Main, so the indexes of the kept
            // Main channels skip past the FX and AESOUT counts. With 4 AUX, 2 FX, 1 AESOUT and 2
            // Main, AUX get 0 to 3 and Main 7 and 8, and the list holds those six channels. MD18
            // keeps all four groups.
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

                    // FX channels continue the count here but are not added to acItems.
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

                    // AESOUT channels are likewise counted without being kept.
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
                    // Main continues the count after AUX, FX and AESOUT and is kept.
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

                    // The cache field now points at the new list, so later calls return it instead
                    // of the first-pass list.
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
                                // MD18 keeps FX channels in the list but flags them
                                // noiseAssign_hidden.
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
    /**
     * Creates one PresetItem per channel type on first call, in the order listed. Monitor is added
     * twice; getPresetItem returns the first match, so lookups for Monitor reach the earlier item.
     * CUE and None have no entry.
     */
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
    /**
     * Linear search by type, returning null when the type isn't in the list; globalPreset_Init,
     * clear_Usb_Preset and InitPreset dereference the result and pass only types that are present.
     */
    public static PresetItem getPresetItem(KSEnum.ChannelType type) {
        ArrayList<PresetItem> presetItems = getPresetItemArray();
        for (int i = 0; i < presetItems.size(); i++) {
            PresetItem  item = presetItems.get(i);
            if(type == item.channelType){
                return item;
            }
        }
        return null;
    }

    /**
     * Chooses the signal type a value belongs to when a channel is shown on a route. On RS6012,
     * RS6015 and LJYZY_20, AESOUT, Monitor, CUE and DCA channels give Signal_Main; other channels
     * give Main on the off route, AesOut on an AesOut route and AUX on a Monitor route, and on any
     * other route FX channels give Main and the rest Signal_FX. Other devices give Signal_DCA for
     * DCA, and a send signal only for the channel types each route accepts, falling back to
     * Signal_Main.
     */
    public static KSEnum.SignalType getFitSignalType(
            KSEnum.KSRoutType router,KSEnum.ChannelType chType){
        switch(DeviceItem.deviceType){
            case DeviceType_RS6012:
            case DeviceType_RS6015:
            case DeviceType_LJYZY_20:
                // Every path of this inner switch returns, so control never reaches the default
                // branch below.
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
                // Example: a USB channel on an AUX route gives Signal_AUX, while a Main channel on
                // the same route gives Signal_Main.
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

    /**
     * Returns the channel of the given type and number by scanning chItemArray in order. If
     * nothing matches, the loop ends on the last item scanned and that item is returned; the
     * result is null only when the list is empty.
     */
    public static ChannelItem getChannelItem(
            KSEnum.ChannelType chType, int num) {
        ArrayList<ChannelItem> chItems = getChItemArray();
        ChannelItem item = null;
        for (int i = 0; i < chItems.size(); i++) {
            item = chItems.get(i);
            // USB channels on TF10/TF12 are numbered from 1 by getChItemArray. Here a USB lookup
            // has its number replaced by 1 as soon as the scan meets any channel numbered 1, so
            // such lookups resolve to USB 1.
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
    /**
     * Number sent with a fader or mute value: the route number, except that on devices other than
     * RS6012/RS6015 a value of DCA signal type uses the channel's own number.
     */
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
    /**
     * Key index for a channel on the current route. RS6012/RS6015 use numForNorRouter directly.
     * Elsewhere, on an MTRX route the key is numForNorRouter, one lower for Monitor, or the
     * channel number when signalType is Signal_DCA. On other routes Signal_DCA uses the channel
     * number; TQ18, TQ22 and MD18 use numForNorRouter but one lower for Main channel 1 and for
     * Monitor; remaining devices give every Main channel main_Nor_Start_Index and every Monitor
     * monitor_Nor_Start_Index.
     */
    public static int getFitKeyIndex(KSEnum.SignalType signalType,ChannelItem item){
        int keyIndex = 0;
        switch (DeviceItem.deviceType){
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                keyIndex = item.numForNorRouter;
                break;
            default:
                // On an MTRX route the method returns from inside this block, so the checks
                // further down are not reached.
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
                // Off, AUX and FX routes on these devices: values of DCA signal type are keyed by
                // channel number.
                if(signalType == KSEnum.SignalType.Signal_DCA){
                    keyIndex= item.channelNum;
                }else {
                    switch (DeviceItem.deviceType) {

                        case DeviceType_TQ18:
                        case DeviceType_TQ22:
                        case DeviceType_MD18:
                            keyIndex = item.numForNorRouter;
                            // With Main channels at nor numbers 20 and 21, Main 1 gets key 20, the
                            // same as Main 0.
                            if ((item.channelType == KSEnum.ChannelType.ChannelType_Main)
                                    && (item.channelNum == 1)) {
                                keyIndex--;
                            } else if (item.channelType == KSEnum.ChannelType.ChannelType_Monitor) {
                                keyIndex--;
                            }
                            break;
                        default:
                            // Both Main channels share main_Nor_Start_Index as key, and every
                            // Monitor shares monitor_Nor_Start_Index.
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
    /**
     * Turns a received key back into a position in chItemArray. It reads norChannelItemArray
     * directly, so getNorChannelItemArray must have built that list; -1 means the key is past its
     * end.
     */
    public static int getRawIndex(int stype,int num,int keyIndex){
        switch (DeviceItem.deviceType){
            case DeviceType_RS6012:
            case DeviceType_RS6015:
            {
            	// Keys at or above numForPan are shifted down by it first, so 163 reads nor item
            	// 3; this path has no bounds check.
            	if(keyIndex>=numForPan){
                    ChannelItem citem =norChannelItemArray.get(keyIndex - numForPan);
                    return citem.rawIndex;
                }else{
            	    // Keys below numForPan are checked against the nor list first; one past its
            	    // end gives -1.
            	    if(keyIndex>= norChannelItemArray.size()){
                        return -1;
                    }
                    ChannelItem citem =norChannelItemArray.get(keyIndex );
                    return citem.rawIndex;
                }
            }
            default:
            {
                // DCA keys are a DCA number added to the DCA block's start, so DCA 2 maps to
                // dca_Start_Index + 2.
                if(stype == KSEnum.SignalType.Signal_DCA.enumToInt()){

                    return dca_Start_Index + num;
                }else{

                    // MTRX keys index the nor list directly, without the range check of the next
                    // branch.
                    if(stype == KSEnum.SignalType.Signal_MTRX.enumToInt()){

                        ChannelItem citem =norChannelItemArray.get(keyIndex );
                        return citem.rawIndex;
                    }else{
                        if(keyIndex>= norChannelItemArray.size()){
                            return -1;
                        }
                        ChannelItem citem =norChannelItemArray.get(keyIndex );
                        // TF10/TF12 take the item at the key as it is; other devices apply the
                        // Monitor pairing below.
                        switch (DeviceItem.deviceType){
                            case DeviceType_TF10:
                            case DeviceType_TF12:
                                return citem.rawIndex;
                            default:
                                // If the following nor item is a Monitor and this one isn't, the
                                // Monitor's position is returned; this pairs with getFitKeyIndex,
                                // which gives a Monitor the key one below its own number. The
                                // inner else returns the same value as citem.rawIndex.
                                if(citem.channelType != KSEnum.ChannelType.ChannelType_Monitor && keyIndex + 1 < norChannelItemArray.size()) {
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

    /**
     * Converts a filter-type choice index into a filter type. RS6012/RS6015 offer three choices, 0
     * to 2; other devices eight, 0 to 7. Values outside the range keep ButterWorth_12.
     */
    public static KSEnum.Peq_WaveFilterType getWaveFilterType(int value){
        KSEnum.Peq_WaveFilterType wt = KSEnum.Peq_WaveFilterType.ButterWorth_12;
        switch (DeviceItem.deviceType){
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                if(value == 0){
                     wt = KSEnum.Peq_WaveFilterType.ButterWorth_12;
                }else if(value == 1){
                     wt = KSEnum.Peq_WaveFilterType.Bessel_12;
                }else if(value == 2){
                     wt = KSEnum.Peq_WaveFilterType.Linkwitz_12;
                }
                break;
            default:
                if(value == 0){
                     wt = KSEnum.Peq_WaveFilterType.ButterWorth_12;
                }else if(value == 1){
                     wt = KSEnum.Peq_WaveFilterType.ButterWorth_18;
                }else if(value == 2){
                     wt = KSEnum.Peq_WaveFilterType.ButterWorth_24;
                }else if(value == 3){
                     wt = KSEnum.Peq_WaveFilterType.Bessel_12;
                }else if(value == 4){
                     wt = KSEnum.Peq_WaveFilterType.Bessel_18;
                }else if(value == 5){
                     wt = KSEnum.Peq_WaveFilterType.Bessel_24;
                }else if(value == 6){
                     wt = KSEnum.Peq_WaveFilterType.Linkwitz_12;
                }else if(value == 7){
                     wt = KSEnum.Peq_WaveFilterType.Linkwitz_24;
                }
                break;
        }
        return wt;
    }
    /**
     * Converts a filter-type code received from the device by comparing it with each type's
     * enumToInt code. Any value matching none of the first seven types, unknown codes included,
     * yields Linkwitz_24.
     */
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

    /**
     * Maps a signal type to the channel type that carries it; Signal_FX and Signal_FxEffect both
     * map to FX. Signal types without a case, such as Signal_MuteGroup, give ChannelType_None.
     */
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

    /**
     * Converts a received code to a signal type by comparing it with each type's enumToInt value
     * in turn. Signal_AesOut has no test of its own: it and every unrecognised code are returned
     * through the final fallback.
     */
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


    //RouterItem
    public static RouterItem getCurRouterItem(int signalNum,int aux_rout_num){
        // Finds the route entry a received value refers to. On RS6012, RS6015 and LJYZY_20 the
        // route number is added to the start of the group chosen by the signal code, and route
        // numbers at or above numForPan select the off route. Other devices return null for DCA
        // signals and otherwise map the code to a channel type and search by type and route
        // number, returning null when nothing matches. Example: a Main signal code with route
        // number 0 maps to ChannelType_Main and finds the single Off entry built from Main.
        RouterItem curRoutItem = null;
        switch (DeviceItem.deviceType){
            case DeviceType_RS6012:
            case DeviceType_RS6015:
            case DeviceType_LJYZY_20:
                {
                    ArrayList<RouterItem> arr = getRouterItemArray();
                    if (aux_rout_num >= numForPan)
                    {
                        // Route numbers at or above numForPan select the off route whatever the
                        // signal code.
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
                // DCA codes end with null on these devices: the break skips the search while
                // curRoutItem is still null.
                if (signalNum == Signal_DCA.enumToInt())
                    break;
                ArrayList<RouterItem> arr = getRouterItemArray();
                // The code goes through getSignalType first, so an unrecognised code becomes
                // Signal_AesOut and is searched among the AESOUT routes.
                ChannelType channelType = getChannelType(getSignalType(signalNum));
                Boolean find = false;
                // curRoutItem holds the last entry examined even without a match, so the find
                // flag, not curRoutItem, decides the result.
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

    /**
     * Stores a fader value for a channel on a route. The route type picks the array: a channel
     * type that accepts sends on that route writes the slot of the route number, any other type
     * writes its off-route value at slot 0. A linked channel passes the value to its stereo
     * partner, and Main channels do so even unlinked when the write goes to the off-route slot on
     * Off, FX or AUX routes. DCA channels store one value and ignore the route.
     */
    public static void save_HomeSeekBar(ChannelItem curItem,RouterItem aux_rout_item,float curdata){
        ChannelItem curItem_side = null;
        // The partner is fetched only when haveSide is set, and every write to it below also
        // checks haveSide, so curItem_side is not used while it is null.
        if (curItem.haveSide){
            curItem_side = getSide_ChannelItem(curItem);
        }
        if (curItem.channelType != ChannelType_DCA){
            // Non-DCA channels need a route; without one nothing is stored.
            if (aux_rout_item == null)
                return;
            int aux_rout_id = aux_rout_item.routerNum;
            switch (aux_rout_item.routerType) {
                case RoutType_Off:
                    // Main channels are treated as a left/right pair even when unlinked, so their
                    // off-route level goes to the partner whenever one exists.
                    curItem.routType_Off_Seek_Array[0] = curdata;
                    if ((curItem.channelType == ChannelType_Main || curItem.config_link) && curItem.haveSide){
                        curItem_side.routType_Off_Seek_Array[0] = curdata;
                    }
                    break;
                // On an FX route, FX channels themselves have no send and fall back to their
                // off-route value.
                case RoutType_FX:
                    switch (curItem.channelType) {
                        case ChannelType_Mono:
                        case ChannelType_AES:
                        case ChannelType_USB:
                        case ChannelType_BLE:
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
                // Example: a Mono channel at route number 2 of the AUX routes writes
                // routType_Aux_Seek_Array[2], while a Main channel on the same route writes
                // routType_Off_Seek_Array[0].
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
                // MTRX sends exist only for Main and AUX; other channels store their off-route
                // value.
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
                // Monitor routes accept Mono, FX, AES and BLE; USB falls back to its off-route
                // value.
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
                // AesOut routes accept the same four types as Monitor routes.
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

    /**
     * Same dispatch as save_HomeSeekBar but for mute flags; unlike that method it has no null
     * check, so a non-DCA channel must be given a route. DCA channels store dca_muteOn.
     */
    public static void save_HomeMuteState(ChannelItem curItem,RouterItem aux_rout_item,Boolean status){
        ChannelItem curItem_side = null;
        if (curItem.haveSide){
            curItem_side = getSide_ChannelItem(curItem);
        }

        if (curItem.channelType != ChannelType_DCA){
            // routerNum indexes the per-route mute arrays, so it must be below their length.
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

    /**
     * Clears back to false the mute flags a channel of this type uses, together with its DCA
     * membership flags. AESOUT, Monitor, CUE and other types without a case are left unchanged, so
     * aesOut_Init's call has no effect. For DCA it clears dca_muteOn and the off-route flags but
     * keeps membership.
     */
    public static void mute_Init(ChannelItem curItem){
        switch (curItem.channelType) {
            case ChannelType_Mono:
                routerBoolData(curItem.dca_checkAt_Array,false);
                routerBoolData(curItem.routType_Off_mute_Array,false);
                routerBoolData(curItem.routType_Aux_mute_Array,false);
                routerBoolData(curItem.routType_Fx_muteArray,false);
                routerBoolData(curItem.routType_AesOut_mute_Array,false);
                routerBoolData(curItem.routType_Monitor_mute_Array,false);
                break;
            case ChannelType_FX:
                routerBoolData(curItem.dca_checkAt_Array,false);
                routerBoolData(curItem.routType_Off_mute_Array,false);
                routerBoolData(curItem.routType_Aux_mute_Array,false);
                routerBoolData(curItem.routType_AesOut_mute_Array,false);
                routerBoolData(curItem.routType_Monitor_mute_Array,false);
                break;
            case ChannelType_AES:
                routerBoolData(curItem.dca_checkAt_Array,false);
                routerBoolData(curItem.routType_Off_mute_Array,false);
                routerBoolData(curItem.routType_Aux_mute_Array,false);
                routerBoolData(curItem.routType_Fx_muteArray,false);
                routerBoolData(curItem.routType_AesOut_mute_Array,false);
                routerBoolData(curItem.routType_Monitor_mute_Array,false);
                break;
            case ChannelType_AUX:
                routerBoolData(curItem.dca_checkAt_Array,false);
                routerBoolData(curItem.routType_Off_mute_Array,false);
                routerBoolData(curItem.routType_Mtrx_mute_Array,false);
                break;
            case ChannelType_MTRX:
                routerBoolData(curItem.dca_checkAt_Array,false);
                routerBoolData(curItem.routType_Off_mute_Array,false);
                break;
            case ChannelType_DCA:
                curItem.dca_muteOn = false;
                routerBoolData(curItem.routType_Off_mute_Array,false);
                break;
            case ChannelType_Main:
                routerBoolData(curItem.dca_checkAt_Array,false);
                routerBoolData(curItem.routType_Off_mute_Array,false);
                routerBoolData(curItem.routType_Mtrx_mute_Array,false);
                break;
            case ChannelType_BLE:
                routerBoolData(curItem.dca_checkAt_Array,false);
                routerBoolData(curItem.routType_Off_mute_Array,false);
                routerBoolData(curItem.routType_AesOut_mute_Array,false);
                routerBoolData(curItem.routType_Monitor_mute_Array,false);
                routerBoolData(curItem.routType_Fx_muteArray,false);
                break;
            case ChannelType_USB:
                routerBoolData(curItem.dca_checkAt_Array,false);
                routerBoolData(curItem.routType_Off_mute_Array,false);
                routerBoolData(curItem.routType_Aux_mute_Array,false);
                routerBoolData(curItem.routType_Fx_muteArray,false);
                break;
            default:
                break;
        }
    }

    /**
     * Runs mute_Init on each channel, so flags are cleared per type as described there.
     */
    public static void clear_Mute(){
        ArrayList<ChannelItem> arr = getChItemArray();
        for (int i = 0; i < arr.size(); i++) {
            ChannelItem item = arr.get(i);
            mute_Init(item);
        }
    }

    /**
     * Resets each DCA's level and mute and, on TQ22 and TQ18, removes every input and output
     * channel from it by clearing the slot of the DCA's number in their dca_checkAt_Array. Those
     * two lists are read from their fields, so getInputChannelItemArray and
     * getOutputChannelItemArray must have built them, or no memberships are cleared.
     */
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

    /**
     * Turns solo off for channels in the nor list; channels outside it (numForNorRouter -1) are
     * untouched.
     */
    public static void clear_Solo(){
        ArrayList<ChannelItem> arr = getNorChannelItemArray();
        for (int i = 0;i < arr.size();i++){
            ChannelItem item = arr.get(i);
            item.soloOn = false;
        }
    }

    /**
     * Resets input channels to defaults while keeping FX effect settings: dont_reset_effect makes
     * effect_Init return early, and it is switched back afterwards so a later full reset clears
     * effects again.
     */
    public static void reset_Channels(){
        ArrayList<ChannelItem> arr = getInputChannelItemArray();
        for (int i = 0;i < arr.size();i++){
            ChannelItem item = arr.get(i);
            item.dont_reset_effect = true;
            channel_Init(item);
            item.dont_reset_effect = false;
        }
    }

    /**
     * Resets the output buses; unlike reset_Channels it leaves dont_reset_effect as it is.
     */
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

    /**
     * Creates the SetupItem on first call and returns the same one afterwards.
     */
    public static SetupItem getSetupItem() {
        if (setupItem == null)
            setupItem = new SetupItem();
        return setupItem;
    }

    /**
     * Restores setup values: display, noise generator, automix, noise assignments and the send
     * address. The live automix values are copied from the reset values, which TF12 and TF10
     * overwrite first.
     */
    public static void setupInit(){
        SetupItem item = getSetupItem();
        item.brightness = 1;
        item.colorIndex = 3;
        item.sideBarOn = item.sideBarOn_reset;

        item.noiseOn = false;
        item.noiseType = NoiseType_Sine;

        item.noise_freq = 5.0;
        item.noise_gain = 0.0;

        // On TF12/TF10 the automix reset values themselves are replaced: gain 0, minimum gain -30,
        // and capture and release times 1.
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

        // Every noise-assign target is unassigned; getAssignChItemArray builds that list if it is
        // empty.
        ArrayList<ChannelItem> arr = getAssignChItemArray();
        for (int i = 0;i < arr.size();i++){
            ChannelItem curItem = arr.get(i);
            curItem.noiseAssign = false;
        }

        // A saved address under "SendAddr" wins when present and non-empty; otherwise the
        // SetupItem default is restored. cur_Activity must be non-null here.
        SharedPreferences sp = cur_Activity.getSharedPreferences("AppSendAddrKey", Activity.MODE_PRIVATE);
        String ip = sp.getString("SendAddr", "");
        if (ip.length() > 0)
            SetupItem.SendAddr = ip;
        else
            SetupItem.SendAddr = SetupItem.SendAddr_reset;
    }

    /**
     * Full reset: every channel is re-initialised, mute groups are unmuted with only group 0
     * checked, then setup, the global preset's scene names and the preset lists are reset, in that
     * order.
     */
    public static void appInitData(){
        ArrayList<ChannelItem> arr = getChItemArray();
        for (int i = 0; i < arr.size();i++){
            ChannelItem item = arr.get(i);
            channel_Init(item);
        }

        // getMuteGroupItemArray creates the groups if they don't exist yet, so this loop has them
        // to reset.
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

    /**
     * Resets one channel: clears its DCA and mute-group membership, runs the initializer for its
     * type, and on RS6012/RS6015 picks the channel's image. CUE and None channels get no type
     * initializer.
     */
    private static void channel_Init(ChannelItem item){
        for (int i = 0;i < item.dca_checkAt_Array.length;i++){
            item.dca_checkAt_Array[i] = false;
        }

        // Mute-group membership is cleared for MuteGroupCount slots, so muteGroup_Array must hold
        // at least that many; DCA membership uses the array's own length.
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
                switch (item.channelType) {
                    case ChannelType_Mono:
                        // Mono 0 and 1 use the guitar image and later Mono channels the microphone
                        // image; likewise AESOUT 0 gets one speaker image and the rest another.
                        if (item.channelNum < 2)
                            item.channelImg = R.mipmap.mini_micro_guitar;
                        else
                            item.channelImg = R.mipmap.mini_micro;
                        break;
                    case ChannelType_AES:
                        item.channelImg = R.mipmap.mini_light_disk;
                        break;
                    case ChannelType_AESOUT:
                        if (item.channelNum == 0)
                            item.channelImg = R.mipmap.full_fre_box;
                        else
                            item.channelImg = R.mipmap.sub_woofer_box;
                        break;
                    case ChannelType_Monitor:
                        item.channelImg = R.mipmap.monitor_box;
                        break;
                    case ChannelType_CUE:
                        item.channelImg = R.mipmap.mini_earphone;
                        break;
                    case ChannelType_BLE:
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

    /**
     * Defaults for a Mono input: paired with a partner, solo reset, PEQ, gate, compressor and
     * config defaults, send levels for every route type from ProParm's mono values, centred AesOut
     * pans, automix per device and cleared mutes.
     */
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

        // TF10/TF12 Mono channels join automix with weight 50; other devices set weight 0 and the
        // switch off.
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

    /**
     * Clears the global preset's internal and USB lists and rebuilds its scene names, Scene_0
     * upward with Chinese counterparts. The name lists are cleared first, so repeated resets don't
     * make them grow.
     */
    private static void globalPreset_Init(){
        PresetItem presetItem = getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset);
        presetItem.int_ItemArray.clear();
        presetItem.usb_ItemArray.clear();
        // Six scenes on every device except TQ18, which gets three.
        int count = 6;
        switch (DeviceItem.deviceType){
            case DeviceType_TQ18:
                count = 3;
                break;
            default:
                break;
        }
        presetItem.en_scene_Setup_DataArray.clear();
        presetItem.cn_scene_Setup_DataArray.clear();
        for (int i = 0; i < count; i++) {
            presetItem.en_scene_Setup_DataArray.add("Scene_"+i);
            presetItem.cn_scene_Setup_DataArray.add("场景_"+i);
        }
    }

    /**
     * Defaults for Main: paired left/right except on TF10/TF12, with PEQ, GEQ, compressor,
     * off-route level and MTRX send levels from ProParm, and cleared mutes.
     */
    private static void main_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_Main;
        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:
                channelItem.haveSide = false;
                break;
            default:
                channelItem.haveSide = true;
                break;
        }
        channelItem.soloOn = channelItem.soloOn_reset;
        peq_Init(channelItem);
        geq_Init(channelItem);
        comp_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        channelItem.routType_Off = ProParm.main_main_seek;
        routerFloatData(channelItem.routType_Off_Seek_Array,ProParm.main_main_seek);
        channelItem.routType_Mtrx = ProParm.main_mtrx_seek;
        routerFloatData(channelItem.routType_Mtrx_Seek_Array,ProParm.main_mtrx_seek);
        mute_Init(channelItem);
    }

    /**
     * Defaults for Monitor. Its signal type is Signal_Monitor on TQ18/TQ22 and Signal_AUX
     * elsewhere, and every route's fader-type array is set to Fader_PsFdr. Solo and mute flags are
     * not reset here.
     */
    private static void monitor_Init(ChannelItem channelItem) {
        switch (DeviceItem.deviceType){
            case DeviceType_TQ18:
            case DeviceType_TQ22:
                channelItem.signalType = KSEnum.SignalType.Signal_Monitor;
                break;
            default:
                channelItem.signalType = KSEnum.SignalType.Signal_AUX;
                break;
        }
        channelItem.haveSide = false;
        peq_Init(channelItem);
        comp_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        channelItem.routType_Off = ProParm.monitor_main_seek;
        routerFloatData(channelItem.routType_Off_Seek_Array,ProParm.monitor_main_seek);
        routerIntData(channelItem.routType_Off_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        routerIntData(channelItem.routType_Aux_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        routerIntData(channelItem.routType_Fx_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        routerIntData(channelItem.routType_Mtrx_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        routerIntData(channelItem.routType_AesOut_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
        routerIntData(channelItem.routType_Monitor_Fader_Array, KSEnum.Fader_Type.Fader_PsFdr.enumToInt());
    }

    /**
     * Defaults for AUX buses, including GEQ and MTRX send levels; automix_enable is switched off.
     */
    private static void aux_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_AUX;
        channelItem.haveSide = true;
        channelItem.soloOn = channelItem.soloOn_reset;
        peq_Init(channelItem);
        geq_Init(channelItem);
        comp_Init(channelItem);
        copy_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        channelItem.routType_Off = ProParm.aux_main_seek;
        routerFloatData(channelItem.routType_Off_Seek_Array,ProParm.aux_main_seek);
        channelItem.routType_Mtrx = ProParm.aux_mtrx_seek;
        routerFloatData(channelItem.routType_Mtrx_Seek_Array,ProParm.aux_mtrx_seek);
        mute_Init(channelItem);
        channelItem.automix_enable = false;
    }

    /**
     * Defaults for the BLE input, which uses the Signal_Stein type; solo and mute flags are not
     * reset here.
     */
    private static void ble_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_Stein;
        channelItem.haveSide = false;
        peq_Init(channelItem);
        comp_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        channelItem.routType_Off = ProParm.ble_main_seek;
        routerFloatData(channelItem.routType_Off_Seek_Array,ProParm.ble_main_seek);
        routerFloatData(channelItem.routType_AesOut_Pan_Array, 0f);
    }

    /**
     * Defaults for MTRX outputs: off-route level from ProParm and cleared mutes.
     */
    private static void mtrx_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_MTRX;
        channelItem.haveSide = true;
        channelItem.soloOn = channelItem.soloOn_reset;
        peq_Init(channelItem);
        comp_Init(channelItem);
        copy_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        channelItem.routType_Off = ProParm.mtrx_main_seek;
        routerFloatData(channelItem.routType_Off_Seek_Array,ProParm.mtrx_main_seek);
        mute_Init(channelItem);
    }

    /**
     * Defaults for DCA: the single DCA fader value and every off-route slot take ProParm.dca_seek,
     * and mute_Init then clears dca_muteOn.
     */
    private static void dca_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_DCA;
        channelItem.haveSide = true;
        channelItem.routType_Dca = ProParm.dca_seek;
        channelItem.routType_Dca_Seek_Array[0] = ProParm.dca_seek;
        channelItem.routType_Off = ProParm.dca_seek;
        routerFloatData(channelItem.routType_Off_Seek_Array, ProParm.dca_seek);
        mute_Init(channelItem);
    }

    /**
     * Defaults for stereo AES inputs, following mono_Init with the st_ values; automix weight and
     * switch are set only on TF10/TF12.
     */
    private static void st_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_Stein;
        channelItem.haveSide = true;
        channelItem.soloOn = channelItem.soloOn_reset;
        peq_Init(channelItem);
        gate_Init(channelItem);
        comp_Init(channelItem);
        copy_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        channelItem.routType_Off = ProParm.st_main_seek;
        routerFloatData(channelItem.routType_Off_Seek_Array,ProParm.st_main_seek);
        channelItem.routType_Aux = ProParm.st_aux_seek;
        routerFloatData(channelItem.routType_Aux_Seek_Array,ProParm.st_aux_seek);
        channelItem.routType_Fx = ProParm.st_fx_seek;
        routerFloatData(channelItem.routType_Fx_Seek_Array,ProParm.st_fx_seek);
        channelItem.routType_AesOut = ProParm.st_aesOut_seek;
        routerFloatData(channelItem.routType_AesOut_Seek_Array,ProParm.st_aesOut_seek);
        channelItem.routType_Monitor = ProParm.st_Monitor_seek;
        routerFloatData(channelItem.routType_Monitor_Seek_Array, ProParm.st_Monitor_seek);
        routerFloatData(channelItem.routType_AesOut_Pan_Array, 0f);
        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:
                autoMixData(channelItem.automix_weight_Seek_Array, 50f);
                autoMixData(channelItem.automix_switch_Array, true);
                break;
            default:
                break;
        }
        mute_Init(channelItem);
    }

    /**
     * Defaults for AESOUT. The scalar off-route default is ProParm.mono_main_seek while the
     * off-route slots are filled with -200, and the AUX and FX slots with 0.
     */
    private static void aesOut_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_AesOut;
        channelItem.haveSide = false;
        channelItem.soloOn = channelItem.soloOn_reset;
        peq_Init(channelItem);
        gate_Init(channelItem);
        comp_Init(channelItem);
        copy_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        channelItem.routType_Off = ProParm.mono_main_seek;
        routerFloatData(channelItem.routType_Off_Seek_Array,-200f);
        channelItem.routType_Aux = ProParm.mono_main_seek;
        routerFloatData(channelItem.routType_Aux_Seek_Array, 0f);
        channelItem.routType_Aux = ProParm.mono_main_seek;
        routerFloatData(channelItem.routType_Fx_Seek_Array, 0f);
        routerFloatData(channelItem.routType_AesOut_Pan_Array, 0f);
        mute_Init(channelItem);
    }

    /**
     * Defaults for FX returns; the effect is reset unless dont_reset_effect is set (see
     * effect_Init), and subSignalType is set to Signal_FxEffect alongside Signal_FX.
     */
    private static void fx_Init(ChannelItem channelItem) {
        channelItem.signalType = KSEnum.SignalType.Signal_FX;
        channelItem.subSignalType = KSEnum.SignalType.Signal_FxEffect;
        channelItem.haveSide = true;
        channelItem.soloOn = channelItem.soloOn_reset;
        peq_Init(channelItem);
        effect_Init(channelItem);
        config_Init(channelItem);
        copy_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        channelItem.routType_Off = ProParm.fx_main_seek;
        routerFloatData(channelItem.routType_Off_Seek_Array,ProParm.fx_main_seek);
        channelItem.routType_Aux = ProParm.fx_aux_seek;
        routerFloatData(channelItem.routType_Aux_Seek_Array,ProParm.fx_aux_seek);
        channelItem.routType_AesOut = ProParm.fx_aesOut_seek;
        routerFloatData(channelItem.routType_AesOut_Seek_Array,ProParm.fx_aesOut_seek);
        channelItem.routType_Monitor = ProParm.fx_Monitor_seek;
        routerFloatData(channelItem.routType_Monitor_Seek_Array, ProParm.fx_Monitor_seek);
        routerFloatData(channelItem.routType_AesOut_Pan_Array, 0f);
        mute_Init(channelItem);
    }

    /**
     * Defaults for USB playback; on TF10/TF12 it uses Signal_Stein and joins automix like the
     * other inputs.
     */
    private static void usb_Init(ChannelItem channelItem) {
        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:
                channelItem.signalType = KSEnum.SignalType.Signal_Stein;
                break;
            default:
                channelItem.signalType = KSEnum.SignalType.Signal_USB;
                break;
        }
        channelItem.haveSide = false;
        channelItem.soloOn = channelItem.soloOn_reset;
        peq_Init(channelItem);
        player_Init(channelItem);
        record_Init(channelItem);
        preset_Init(channelItem);
        config_Init(channelItem);
        channelItem.routType_Off = ProParm.usb_main_seek;
        routerFloatData(channelItem.routType_Off_Seek_Array,ProParm.usb_main_seek);
        channelItem.routType_Aux = ProParm.usb_aux_seek;
        routerFloatData(channelItem.routType_Aux_Seek_Array,ProParm.usb_aux_seek);
        channelItem.routType_Fx = ProParm.usb_fx_seek;
        routerFloatData(channelItem.routType_Fx_Seek_Array,ProParm.usb_fx_seek);
        switch (DeviceItem.deviceType){
            case DeviceType_TF10:
            case DeviceType_TF12:
                autoMixData(channelItem.automix_weight_Seek_Array, 50f);
                autoMixData(channelItem.automix_switch_Array, true);
                break;
            default:
                break;
        }
        mute_Init(channelItem);
    }

    /**
     * Resets the six PEQ bands to ProParm's values. HPF and LPF return to ButterWorth_12. The LF
     * shelf bypass is set for FX and USB channels except on TF10/TF12, and cleared for every other
     * channel.
     */
    public static void peq_Init(ChannelItem channelItem){
        channelItem.peqByPass = ProParm.peqByPass_reset;
        channelItem.peqHighPass = false;
        channelItem.peqLowPass = false;

        // HPF and LPF get only frequency and filter type; their gain and Q are left as they were.
        channelItem.handleItem_hpf.freq = ProParm.freq_hpf;
        channelItem.handleItem_hpf.waveFilterType = KSEnum.Peq_WaveFilterType.ButterWorth_12;


        channelItem.handleItem_lf.freq = ProParm.freq_lf;
        channelItem.handleItem_lf.gain = ProParm.gain_lf;
        channelItem.handleItem_lf.currentQ = ProParm.currentQ_lf;
        if (channelItem.channelType == KSEnum.ChannelType.ChannelType_FX|| channelItem.channelType == KSEnum.ChannelType.ChannelType_USB) {
            switch (DeviceItem.deviceType) {
                case DeviceType_TF10:
                case DeviceType_TF12:
                    channelItem.handleItem_lf.shelfByPass = false;
                    break;
                default:
                    channelItem.handleItem_lf.shelfByPass = true;
                    break;
            }
        }else {
            channelItem.handleItem_lf.shelfByPass = false;
        }



        channelItem.handleItem_lmf.freq = ProParm.freq_lmf;
        channelItem.handleItem_lmf.gain = ProParm.gain_lmf;
        channelItem.handleItem_lmf.currentQ = ProParm.currentQ_lmf;

        channelItem.handleItem_hmf.freq = ProParm.freq_hmf;
        channelItem.handleItem_hmf.gain = ProParm.gain_hmf;
        channelItem.handleItem_hmf.currentQ = ProParm.currentQ_hmf;

        channelItem.handleItem_hf.freq = ProParm.freq_hf;
        channelItem.handleItem_hf.gain = ProParm.gain_hf;
        channelItem.handleItem_hf.currentQ = ProParm.currentQ_hf;
        channelItem.handleItem_hf.shelfByPass = false;

        channelItem.handleItem_lpf.freq = ProParm.freq_lpf;
        channelItem.handleItem_lpf.waveFilterType = KSEnum.Peq_WaveFilterType.ButterWorth_12;
    }
    public static void gate_Init(ChannelItem channelItem){
        channelItem.gate_thresh = ProParm.gate_thresh_reset;
        channelItem.gate_range = ProParm.gate_range_reset;
        channelItem.gate_attack = ProParm.gate_attack_reset;
        channelItem.gate_hold = ProParm.gate_hold_reset;
        channelItem.gate_decay = ProParm.gate_decay_reset;
        channelItem.gateByPass = ProParm.gateByPass_reset;
    }
    public static void comp_Init(ChannelItem channelItem){
        channelItem.comp_thresh = ProParm.comp_thresh_reset;
        channelItem.comp_ratio = ProParm.comp_ratio_reset;
        channelItem.comp_attack = ProParm.comp_attack_reset;
        channelItem.comp_decay = ProParm.comp_decay_reset;
        channelItem.comp_hold = ProParm.comp_hold_reset;
        channelItem.compByPass = ProParm.compByPass_reset;
        channelItem.compMode = ProParm.compMode_reset;
    }
    /**
     * Restores the config flags from the channel's own _reset fields and the numeric values from
     * ProParm; USB channels take a separate trim default.
     */
    public static void config_Init(ChannelItem channelItem){
        channelItem.config_link = channelItem.config_link_reset;
        channelItem.config_phantomOn = channelItem.config_phantomOn_reset;
        channelItem.config_phaseOn = channelItem.config_phaseOn_reset;
        channelItem.config_delayOn = channelItem.config_delayOn_reset;
        channelItem.config_gain = ProParm.config_gain;
        switch (channelItem.channelType){
            case ChannelType_USB:
                channelItem.config_trim = ProParm.usb_config_trim;
                break;
            default:
                channelItem.config_trim = ProParm.other_config_trim;
        }
        channelItem.config_delay = ProParm.config_delay;
        channelItem.config_currentPan = ProParm.config_pan;

    }
    /**
     * Resets FX effect parameters, doing nothing while dont_reset_effect is set. Reset values are
     * written first, per device, then copied into the live values. TF10/TF12 differ from other
     * devices only in echo delay, echo feedback, echo volume and reverb predelay: 208.6, 0.8, 0.7
     * and 13.9 against 300, 0.5, 1 and 100.
     */
    public static void effect_Init(ChannelItem channelItem) {
        if (channelItem.dont_reset_effect) {
            return;
        }
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
                channelItem.effect_hpf_reset = 20;
                channelItem.effect_lpf_reset = 20000;

                channelItem.chorus_freq_reset = 1;
                channelItem.chorus_depth_reset = 0.2f;
                channelItem.chorus_feedback_reset = 0f;

                channelItem.chorus_delay_reset = 180;
                channelItem.flanger_freq_reset = 1;
                channelItem.flanger_depth_reset = 0.2f;
                channelItem.flanger_feedback_reset = 0f;

                channelItem.flanger_delay_reset = 10f;
                channelItem.pitchShift_wetDryMix_reset = 1;
                channelItem.pitchShift_shift_reset = 4f;
                channelItem.pitchShift_feedback_reset = 0f;

                channelItem.pitchShift_delay_reset = 10f;
                channelItem.pitchShift_randDelay_reset = 5f;
                channelItem.pitchShift_modFreq_reset = 10f;
                channelItem.echo_delayTime_reset = 208.6f;

                channelItem.echo_feedbackScaler_reset = 0.8f;
                channelItem.echo_volumeScaler_reset = 0.7f;
                channelItem.stereoDelay_delayTime_reset = 500f;
                channelItem.stereoDelay_feedbackScaler_reset = 0.5f;

                channelItem.reverb_predelay_reset = 13.9f;
                channelItem.reverb_feedbackScaler_reset = 0.8f;
                channelItem.reverb_frontbackMixer_reset = 0.8f;
                channelItem.reverb_directSoundScaler_reset = 1f;

                channelItem.reverb_reverbSoundScaler_reset = 0.3f;
                channelItem.guitar_freq_reset = 20f;
                channelItem.guitar_QValue_reset = 8f;
                channelItem.guitar_gain_reset = -12f;
                channelItem.guitar_upper_reset = 10f;
                channelItem.guitar_lower_reset = -6f;

                channelItem.guitar_wet_reset = 1f;
                break;
            default:
                channelItem.effect_hpf_reset = 20;
                channelItem.effect_lpf_reset = 20000;

                channelItem.chorus_freq_reset = 1;
                channelItem.chorus_depth_reset = 0.2f;
                channelItem.chorus_feedback_reset = 0f;

                channelItem.chorus_delay_reset = 180;
                channelItem.flanger_freq_reset = 1;
                channelItem.flanger_depth_reset = 0.2f;
                channelItem.flanger_feedback_reset = 0f;

                channelItem.flanger_delay_reset = 10f;
                channelItem.pitchShift_wetDryMix_reset = 1;
                channelItem.pitchShift_shift_reset = 4f;
                channelItem.pitchShift_feedback_reset = 0f;

                channelItem.pitchShift_delay_reset = 10f;
                channelItem.pitchShift_randDelay_reset = 5f;
                channelItem.pitchShift_modFreq_reset = 10f;
                channelItem.echo_delayTime_reset = 300f;

                channelItem.echo_feedbackScaler_reset = 0.5f;
                channelItem.echo_volumeScaler_reset = 1f;
                channelItem.stereoDelay_delayTime_reset = 500f;
                channelItem.stereoDelay_feedbackScaler_reset = 0.5f;

                channelItem.reverb_predelay_reset = 100f;
                channelItem.reverb_feedbackScaler_reset = 0.8f;
                channelItem.reverb_frontbackMixer_reset = 0.8f;
                channelItem.reverb_directSoundScaler_reset = 1f;

                channelItem.reverb_reverbSoundScaler_reset = 0.3f;
                channelItem.guitar_freq_reset = 20f;
                channelItem.guitar_QValue_reset = 8f;
                channelItem.guitar_gain_reset = -12f;
                channelItem.guitar_upper_reset = 10f;
                channelItem.guitar_lower_reset = -6f;

                channelItem.guitar_wet_reset = 1f;
                break;
        }

        // The last entry of effectArray becomes the selected effect, so the list must not be
        // empty; getEffectItem uses the same last entry as its fallback.
        channelItem.effectItem = channelItem.effectArray.get(channelItem.effectArray.size()-1);

        channelItem.effect_hpf = channelItem.effect_hpf_reset;
        channelItem.effect_lpf = channelItem.effect_lpf_reset;

        channelItem.chorus_freq = channelItem.chorus_freq_reset;
        channelItem.chorus_depth = channelItem.chorus_depth_reset;
        channelItem.chorus_feedback = channelItem.chorus_feedback_reset;
        channelItem.chorus_delay = channelItem.chorus_delay_reset;

        channelItem.flanger_freq = channelItem.flanger_freq_reset;
        channelItem.flanger_depth = channelItem.flanger_depth_reset;
        channelItem.flanger_feedback = channelItem.flanger_feedback_reset;
        channelItem.flanger_delay = channelItem.flanger_delay_reset;

        channelItem.pitchShift_wetDryMix = channelItem.pitchShift_wetDryMix_reset;
        channelItem.pitchShift_shift = channelItem.pitchShift_shift_reset;
        channelItem.pitchShift_feedback = channelItem.pitchShift_feedback_reset;
        channelItem.pitchShift_delay = channelItem.pitchShift_delay_reset;
        channelItem.pitchShift_randDelay = channelItem.pitchShift_randDelay_reset;
        channelItem.pitchShift_modFreq = channelItem.pitchShift_modFreq_reset;

        channelItem.echo_delayTime = channelItem.echo_delayTime_reset;
        channelItem.echo_feedbackScaler = channelItem.echo_feedbackScaler_reset;
        channelItem.echo_volumeScaler = channelItem.echo_volumeScaler_reset;
        channelItem.stereoDelay_delayTime = channelItem.stereoDelay_delayTime_reset;
        channelItem.stereoDelay_feedbackScaler = channelItem.stereoDelay_feedbackScaler_reset;

        channelItem.reverb_predelay = channelItem.reverb_predelay_reset;
        channelItem.reverb_feedbackScaler = channelItem.reverb_feedbackScaler_reset;
        channelItem.reverb_frontbackMixer = channelItem.reverb_frontbackMixer_reset;
        channelItem.reverb_directSoundScaler = channelItem.reverb_directSoundScaler_reset;
        channelItem.reverb_reverbSoundScaler = channelItem.reverb_reverbSoundScaler_reset;

        channelItem.guitar_freq = channelItem.guitar_freq_reset;
        channelItem.guitar_QValue = channelItem.guitar_QValue_reset;
        channelItem.guitar_gain = channelItem.guitar_gain_reset;
        channelItem.guitar_upper = channelItem.guitar_upper_reset;
        channelItem.guitar_lower = channelItem.guitar_lower_reset;
        channelItem.guitar_wet = channelItem.guitar_wet_reset;
    }
    /**
     * Copies the GEQ bars from the channel's reset array, which must be at least as long as
     * geqBarValueArray.
     */
    public static void geq_Init(ChannelItem channelItem){
        channelItem.geqByPass = channelItem.geqByPass_reset;
        for (int i = 0; i < channelItem.geqBarValueArray.length; i++) {
            channelItem.geqBarValueArray[i] = channelItem.geqBarValueArray_reset[i];
        }
    }

    /**
     * Fill helpers used by the initializers; each writes the value into every slot of the array.
     */
    public static void routerFloatData(float[] dataArray, float value){
        for (int i = 0; i < dataArray.length; i++) {
            dataArray[i] = value;
        }
    }
    public static void routerBoolData(Boolean[] dataArray, Boolean value){
        for (int i = 0; i < dataArray.length; i++) {
            dataArray[i] = value;
        }
    }
    public static void routerIntData(int[] dataArray, int value){
        for (int i = 0; i < dataArray.length; i++) {
            dataArray[i] = value;
        }
    }
    public static void autoMixData(Boolean[] dataArray, Boolean value){
        for (int i = 0; i < dataArray.length; i++) {
            dataArray[i] = value;
        }
    }
    public static void autoMixData(float[] dataArray, float value){
        for (int i = 0; i < dataArray.length; i++) {
            dataArray[i] = value;
        }
    }

    /**
     * True when a value change should also reach the stereo partner: never for DCA channels or on
     * MTRX routes, and otherwise for Main channels or linked channels.
     */
    public static Boolean canUpdateSide(RouterItem routerItem, ChannelItem channelItem){
        if (channelItem.channelType != KSEnum.ChannelType.ChannelType_DCA && routerItem.routerType!= KSEnum.KSRoutType.RoutType_MTRX){
            if (channelItem.channelType != KSEnum.ChannelType.ChannelType_Main && !channelItem.config_link) {
                return false;
            }else {
                return true;
            }
        }else {
            return false;
        }
    }
    /**
     * True when a pan change should be mirrored: the channel's frame has more than one channel and
     * the channel is Main or linked.
     */
    public static Boolean canSaveSide(ChannelItem channelItem){
        if (channelItem.chCount > 1 && (channelItem.config_link || channelItem.channelType == KSEnum.ChannelType.ChannelType_Main)) {
            return true;
        }else {
            return false;
        }
    }
    /**
     * Finds a channel's stereo partner. Main pairs number 0 with 1 and any other number with 0;
     * other types follow the parity rule noted below, so Mono 4 pairs with 5 and Mono 7 with 6.
     * The lookup goes through getChannelItem, so a missing partner yields that method's fallback
     * item.
     */
    public static ChannelItem getSide_ChannelItem(ChannelItem channelItem){
        ChannelItem sideItem;
        int channelNum = channelItem.channelNum;
        if (channelItem.channelType == KSEnum.ChannelType.ChannelType_Main) {
            if (channelNum == 0) {
                channelNum = 1;
            }else {
                channelNum = 0;
            }
            sideItem = getChannelItem(channelItem.channelType, channelNum);
        }else {
            // Even channels pair with the next one, odd channels with the previous one
            if (channelNum % 2 == 0) {
                channelNum += 1;
                sideItem = getChannelItem(channelItem.channelType, channelNum);
            }else {
                channelNum-=1;
                sideItem = getChannelItem(channelItem.channelType, channelNum);
            }
        }
        return sideItem;
    }


    /**
     * Reads the fader value shown for a channel on a route, choosing the array as save_HomeSeekBar
     * does: types that accept sends on the route read the slot of the route number, others their
     * off-route value. DCA channels read their single value; other channels need a non-null route.
     */
    public static float getFit_SeekValue(ChannelItem channelItem,RouterItem currentRouterItem){
        float fitSeek = 0;
        if (channelItem.channelType == KSEnum.ChannelType.ChannelType_DCA){
            fitSeek = channelItem.routType_Dca_Seek_Array[0];
            return fitSeek;
        }
        else {
            // The route number indexes the channel's array for the route's type, so it must be
            // below that array's length.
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

    /**
     * True when any DCA this channel belongs to is muted. Slot i of the channel's
     * dca_checkAt_Array means membership in the i-th DCA of ProParm.dca_Items, so that array needs
     * at least as many slots as there are DCAs.
     */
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

    /**
     * Same test for mute groups: slot i of muteGroup_Array means membership in group i.
     */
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

    /**
     * Reads the stored mute flag for a channel on a route, choosing the array exactly as
     * save_HomeMuteState does; DCA channels report dca_muteOn.
     */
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
                        case ChannelType_USB:
                        case ChannelType_BLE:{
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

    /**
     * Turns the mute flag into a button state code: 0 when muted, 1 when not, and 2 when not muted
     * itself but silenced through a muted DCA or mute group. DCA channels use only 0 and 1.
     */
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

    /**
     * Applies mainItem's link flag to its partner. Linking pans the pair hard apart, copies
     * mainItem's processing to the partner, on TQ22/TQ18 also its names, and then the level, DCA
     * and mute arrays again, so the pair matches even when copy_OmitLevels made doChannelCopy skip
     * the levels. Unlinking centres both pans.
     */
    public static void doConfigLink(ChannelItem mainItem,ChannelItem sideItem){
        sideItem.config_link = mainItem.config_link;
        if (mainItem.config_link == true){
            // An even-numbered mainItem goes to -1 and its partner to +1; from an odd number the
            // signs swap, so the even channel ends on the left either way.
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

    /**
     * Copies one channel's processing state onto another: solo, PEQ bands, gate, compressor, copy
     * flags, config, effect parameters, GEQ, DCA and mute-group membership, mute flags and noise
     * assignment. On TF10/TF12/TQ22/TQ18 the Chinese name field is copied unless copy_Omit_Name is
     * set or the source is FX; on other devices phantom power unless copy_Omit_48v is set; route
     * levels only when copy_OmitLevels is false.
     */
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
        // copyArrayPara loops over the source's length, so the target array must be at least that
        // long.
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

        // With copy_OmitLevels set the send levels stay as they were on the target, while mute
        // flags and DCA membership below are still copied.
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
 /**
  * Copies from handleItem1 to handleItem2, the opposite argument order to copyArrayPara, which
  * takes the target first.
  */
 public static void copyHandlePara(PeqHandleItem handleItem1,PeqHandleItem handleItem2){
        handleItem2.freq = handleItem1.freq;
        handleItem2.gain = handleItem1.gain;
        handleItem2.currentQ = handleItem1.currentQ;
        handleItem2.shelfByPass = handleItem1.shelfByPass;
        handleItem2.waveFilterType = handleItem1.waveFilterType;
 }
 /**
  * Target first, source second; the source length decides how many slots are written.
  */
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
 /**
  * Creates MuteGroupCount groups on first call, named "Group 1" upward, all unmuted, with the
  * first one checked.
  */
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
    /**
     * Returns the last path segment cut at its first dot: "presets/Live.v2.bin" gives "Live".
     * Java's split drops trailing empty strings, so "a/b/" gives "b".
     */
    public static String shortPresetName(String uri){
        String[] uriStrArray = uri.split("/");
        String docName = uriStrArray[uriStrArray.length - 1];
        String[] docNameArray =  docName.split("\\.");
        return docNameArray[0];
    }
    /**
     * Empties the USB preset lists of the listed types; each type named here exists in
     * getPresetItemArray, so none of the lookups returns null. DCA, Monitor and BLE keep their USB
     * lists.
     */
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
        // The class includes the space, so spaces are removed too, while letters, digits, '-' and
        // '_' stay: "my-set_1 (v2)!" becomes "my-set_1v2". trim then only removes other whitespace
        // such as tabs at the ends.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
    /**
     * Returns the text after the last '/', or the whole string when there is none.
     */
    public static String shortMusicName(String uri){
        String[] uriStrArray = uri.split("/");
        String musicName = uriStrArray[uriStrArray.length - 1];
        return musicName;
    }
    /**
     * Same result as shortMusicName: the last path segment, extension included.
     */
    public static String shortDocName(String uri){
        String[] uriStrArray = uri.split("/");
        String docName = uriStrArray[uriStrArray.length - 1];
        return docName;
    }

    /**
     * Default fader value for a channel on a route. RS6012/RS6015 give 0. Otherwise DCA uses
     * routType_Dca and the route picks among routType_Off, routType_Aux, routType_Fx and
     * routType_Mtrx; AESOUT returns routType_Aux on both AUX and FX routes. Monitor and AesOut
     * routes reach the final return and give 0.
     */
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
                    case ChannelType_USB:{
                        return channelItem.routType_Fx;
                    }
                    case ChannelType_AESOUT:{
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

    /**
     * Position of a preset operation in the option list for the channel type. Mono and AES put
     * factory recall at 0 and internal or USB recall at 1; other types give each recall source its
     * own slot 0 to 2. Operations without a case land on 2 for Mono/AES and 4 for other types.
     */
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

    /**
     * Builds the argument list for a preset request. Mono/AES: factory recall sends 0, 0, 0, name;
     * internal or USB recall and delete send a source flag, 0, name; copies send 0, name; save
     * sends omit48vBool, name; anything else only omit48vBool. Other types: recall and copies send
     * 0, name; delete sends a source flag, 0, name; anything else, save included, sends 2 or 1 for
     * omit48vBool true or false, then name. selectChildItem must be set for recall, copy and
     * delete.
     */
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
                        // 0 marks an internal preset and 1 any other child type.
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
                        // For these types an internal preset is 1 and any other child type 2.
                        dataValueArray.add(selectChildItem.childType == KSEnum.PresetChildType.PresetChildType_Int ? 1 : 2);
                        dataValueArray.add(0);
                        dataValueArray.add(selectChildItem.name);
                        return dataValueArray;
                    }
                    default: {
                        // omit48vBool is unboxed here, so it must not be null for these
                        // operations.
                        dataValueArray.add(omit48vBool ? 2 : 1);
                        dataValueArray.add(preName);
                        return dataValueArray;
                    }
                }
            }
        }
    }

    /**
     * Packet type for a preset operation: Mono and AES use their own packet family, other types
     * the _Other family. Save, copy and delete share one packet; for Mono/AES the omit operation
     * has its own, while for other types it shares the save packet and any operation without a
     * case maps to recall.
     */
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


    /**
     * Signal type for a channel type. Unlike getFitSignalType(router, type), FX maps to
     * Signal_FxEffect, and Monitor, BLE, CUE, DCA and None all fall to Signal_DCA.
     */
    public static KSEnum.SignalType getFitSignalType(KSEnum.ChannelType channelType) {
        switch (channelType) {
            case ChannelType_Mono:
                return KSEnum.SignalType.Signal_Mono;
            case ChannelType_FX:
                return KSEnum.SignalType.Signal_FxEffect;
            case ChannelType_USB:
                return KSEnum.SignalType.Signal_USB;
            case ChannelType_AES:
                return KSEnum.SignalType.Signal_Stein;
            case ChannelType_AESOUT:
                return KSEnum.SignalType.Signal_AesOut;
            case ChannelType_AUX:
                return KSEnum.SignalType.Signal_AUX;
            case ChannelType_MTRX:
                return KSEnum.SignalType.Signal_MTRX;
            case ChannelType_Main:
                return KSEnum.SignalType.Signal_Main;
            case ChannelType_GlobalPreset:
                return KSEnum.SignalType.Signal_GlobalPreset;
            default:
                return KSEnum.SignalType.Signal_DCA;
        }
    }

    /**
     * Maps a PEQ handle position to its band. Full channels have six: 0 HPF, 1 LF, 2 LMF, 3 HMF, 4
     * HF, 5 and above LPF. Reduced channels, FX on TQ18/TQ22 and FX or USB on other devices, have
     * three: 0 HPF, 1 LF, any other index HF.
     */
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

    /**
     * Copies the master channel's settings to the channels selected in copy_State, where bit i
     * selects channel number i: 10 (binary 1010) copies to channels 1 and 3. A selected channel
     * that is linked also passes the copy to its partner. Only bits below chCount are examined,
     * and a set bit for the master's own number copies it onto itself.
     */
    public static void dealCopy(ChannelItem master_ChItem, int copy_State) {
        master_ChItem.copy_State = copy_State;

        for (int i = 0; i < master_ChItem.chCount; i++) {
            if ((copy_State & (1 << i)) != 0) {
                ChannelItem client_ChItem = getChannelItem(master_ChItem.channelType, i);
                doChannelCopy(master_ChItem, client_ChItem);

                // The partner is looked up from the copied channel, so a linked pair receives the
                // copy even when only one of its two bits is set.
                if (client_ChItem.config_link) {
                    ChannelItem Side_ChItem = getSide_ChannelItem(client_ChItem);
                    doChannelCopy(master_ChItem, Side_ChItem);
                }
            }
        }
    }

    /**
     * Finds the input, then the output, channel whose numForNorRouter equals the given number. If
     * none matches, the last channel examined is returned (the last output, or the last input when
     * there are no outputs), and null only when both lists are empty.
     */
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

    /**
     * Top row of the simple layout. RS6012/RS6015: the first Monitor, every AESOUT, then the first
     * DCA; LJYZY_20: the first Monitor, every FX, then the first DCA. Other devices get an empty
     * list, which makes every call scan again.
     */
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

    /**
     * Middle row of the simple layout. RS6012/RS6015: the first CUE or a blank None placeholder,
     * then the FX channels in reverse order, padded with one more placeholder when the row holds
     * fewer than three entries; with a CUE and FX 0 and 1 the row is CUE, FX 1, FX 0. LJYZY_20:
     * the leading Mono channels numbered below 3.
     */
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
                    // The placeholder keeps the CUE slot at position 0 when there is no CUE
                    // channel.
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
                    // At most one placeholder is added, so with no CUE and no FX the row ends with
                    // two entries.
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
                            // The scan stops at the first entry that fails the test, so only Mono
                            // channels at the front of the list and numbered 0 to 2 are taken.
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

    /**
     * Bottom row of the simple layout. RS6012/RS6015: the first BLE, the first AES, a None
     * placeholder if that gives fewer than two, then every Mono in reverse order, e.g. BLE, AES 0,
     * Mono 3, Mono 2, Mono 1, Mono 0. LJYZY_20: Mono channels numbered 3 and up, then AES, then
     * USB.
     */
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
                    // Only one placeholder is added, so with neither BLE nor AES the Mono block
                    // starts at position 1.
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
                        // Numbers 3 and up, the complement of the 0 to 2 taken by the middle row.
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

    /**
     * First route entry of the given route type, or null; for RoutType_Off this is the single off
     * entry built by getRouterItemArray.
     */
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

    /**
     * Decodes an effect code by comparing it with each type's enumToInt value. Guitar is
     * recognised only on RS6012/RS6015; there a non-matching code falls through into default, so
     * any other unknown code gives Effect_Type_Blank on every device.
     */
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

    /**
     * Returns the channel's effect of the given type, or the last effect in its list when none
     * matches; the list must not be empty.
     */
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

    /**
     * Same search over ProParm's effect list by effectIndex, with the last entry as fallback.
     */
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

    /**
     * Stores a pan value. On RS6012/RS6015, AESOUT channels store it as their own pan and other
     * channels only for AesOut routes, in the slot of the route number; other routes are ignored.
     * Elsewhere the channel's pan is set and, if canSaveSide allows, the partner gets the opposite
     * value: 0.3 gives the partner -0.3.
     */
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





    /**
     * Rebuilds the preset lists for one channel type. For FX, each effect other than Blank and
     * Guitar gets its factory list cleared and its internal list re-created, then the named
     * factory presets for its type are appended and numbered from 0. The type's own PresetItem
     * then has its factory and internal lists re-created. Both re-creations act only on
     * RS6012/RS6015 (see InitPresetChildItemArray). channelType must be present in
     * getPresetItemArray.
     */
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
                            effectItem.fac_ItemArray.clear();
                            InitPresetChildItemArray(effectItem.int_ItemArray, KSEnum.PresetChildType.PresetChildType_Int);
                            break;
                    }
                    // For Guitar the list is not cleared above and no presets are added below, so
                    // its existing entries are only renumbered.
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
                        // Echo and stereo delay each get ten factory presets, reverb twenty,
                        // chorus three, pitch shift two and flanger one.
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
                    // presetIndex is the position in the factory list, starting at 0.
                    for (int j = 0; j < fac_ItemArray.size(); j++) {
                        PresetChildItem presetChildItem = fac_ItemArray.get(j);
                        presetChildItem.presetIndex = j;
                    }
                }
                break;

            default:
                break;
        }

        // Runs for every channel type, FX included after its effect lists; getPresetItem must find
        // the type here.
        PresetItem presetItem = getPresetItem(channelType);
        InitPresetChildItemArray(presetItem.fac_ItemArray, KSEnum.PresetChildType.PresetChildType_Fac);
        InitPresetChildItemArray(presetItem.int_ItemArray, KSEnum.PresetChildType.PresetChildType_Int);
    }

    /**
     * On RS6012/RS6015 replaces the list with three items named "Factory1" to "Factory3" for
     * factory lists or "User1" to "User3" otherwise, numbered 0 to 2. On other devices the list is
     * left as it is, not cleared.
     */
    public static void InitPresetChildItemArray(ArrayList<PresetChildItem> childArray, KSEnum.PresetChildType childType) {
        String itemName;
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                itemName = (KSEnum.PresetChildType.PresetChildType_Fac == childType)? "Factory":"User";
                childArray.clear();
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


    /**
     * Re-creates preset lists for the listed types, global presets first; USB, AUX, MTRX, Main and
     * DCA preset items are not touched here.
     */
    public static void InitPreset() {

        ProHandle.InitPreset(KSEnum.ChannelType.ChannelType_GlobalPreset);
        ProHandle.InitPreset(KSEnum.ChannelType.ChannelType_Mono);
        ProHandle.InitPreset(KSEnum.ChannelType.ChannelType_AES);
        ProHandle.InitPreset(KSEnum.ChannelType.ChannelType_BLE);
        ProHandle.InitPreset(KSEnum.ChannelType.ChannelType_FX);
        ProHandle.InitPreset(KSEnum.ChannelType.ChannelType_AESOUT);
        ProHandle.InitPreset(KSEnum.ChannelType.ChannelType_Monitor);

    }


    /**
     * Builds the scene list on first call: a new "Current Scene" entry at position 0 followed by
     * the global preset's factory and internal entries. These are the same objects, so edits to
     * them show here, but entries added to or removed from the global lists later do not, because
     * the list is kept while non-empty.
     */
    public static ArrayList<PresetChildItem> getScenePresetItems() {

        if (scenePresetItems.size() == 0) {
            PresetItem globalPresetItem = ProHandle.getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset);
            ArrayList<PresetChildItem> fac_ItemArray = globalPresetItem.fac_ItemArray;
            ArrayList<PresetChildItem> int_ItemArray = globalPresetItem.int_ItemArray;

            // A fresh item not held by any preset list; powerOn_Scene() uses it as the default.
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

    /**
     * Defaults the power-on scene to the first scene entry, "Current Scene".
     */
    public static PresetChildItem powerOn_Scene() {
        if (powerOn_Scene == null) {
            powerOn_Scene = getScenePresetItems().get(0);
        }
        return powerOn_Scene;
    }

    /**
     * Routes a channel of the given type can send to. Mono, AES and BLE inputs, plus USB outside
     * TF10/TF12, get Monitor, AUX, FX and AESOUT routes; FX channels the same without FX; Main and
     * AUX get MTRX routes; other types none. On TQ22 a null entry follows, so callers must expect
     * null in the list.
     */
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


        // TQ22 only: after the null entry the MTRX routes are listed again for Main; for other
        // channel types the null is the last entry.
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



    /**
     * Walks chItemArray from beginNum upward (goUp) or from endNum downward until it meets a
     * channel with a route key, that is numForNorRouter not -1. When the bounds meet it returns
     * the channel there even without a key. Example: positions 5 and 6 hold DCA channels and 7 a
     * Mono; with begin 5, end 9 and goUp it returns position 7. Each skipped item adds one level
     * of recursion.
     */
    public static ChannelItem getFit_ChannelItem(int beginNum, int endNum, Boolean goUp) {
        ChannelItem nowItem = null;
        if (goUp) {
            nowItem = getChItemArray().get(beginNum);
        } else {
            nowItem = getChItemArray().get(endNum);
        }

        // A channel with a route key ends the search; otherwise it continues until beginNum
        // reaches endNum.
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



    /**
     * Signal type for a route: AUX and FX routes give their own types, MTRX gives Signal_MTRX, and
     * the off route and every other route Signal_Main.
     */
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

    /**
     * True when the app's flags lack FLAG_DEBUGGABLE; any exception while reading them counts as
     * not a release build.
     */
    public static boolean isRelease(Context mContext) {

        try {
            ApplicationInfo info = mContext.getApplicationInfo();

            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Updates the left meter and returns whether the display should refresh. A changed value is
     * shown at once and restarts the hold counter. An unchanged value increments the counter; on
     * the 21st identical reading in a row the counter is at 20, so the meter is zeroed and true
     * returned. pre_electric_l still holds the value, so a steady input zeroes it again every 21
     * readings.
     */
    public static Boolean deal_UpdateElectric_L(ChannelItem channelItem, float value) {

        // Exact float comparison: any difference, however small, counts as a change.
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

    /**
     * Right-channel twin of deal_UpdateElectric_L with its own counter and previous value, so the
     * two sides time out independently.
     */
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




    /**
     * Keeps only digits, '-' and '.', then accepts at most one minus sign and only at the start,
     * returning null otherwise: "-12.5 dB" gives "-12.5", while "1-2" and "--3" give null. Dots
     * are not checked, so "1.2.3" passes here and fails when verif_homeElect parses it.
     */
    public static String limit_num(String inputNum) {
        inputNum = inputNum.replaceAll("[^0-9-.]", "");


        // Without a minus sign the filtered text is returned as it is, which may be empty.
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
        // findText is compiled as a regular expression, so characters such as '.' would match any
        // character; the "-" passed by limit_num is literal. Matches are counted without overlap.
        int count = 0;
        Pattern p = Pattern.compile(findText);
        Matcher m = p.matcher(srcText);
        while (m.find()) {
            count++;
        }
        return count;
    }

    /**
     * Parses meter text into the range 0 to 60, returning -1 for null, empty or unparseable input.
     * Examples: "-12" gives 48, "-75" gives 0 and "5" gives 60. Text that filters down to "" or
     * "-" makes Float.valueOf throw, which also yields -1.
     */
    public static float verif_homeElect(String lastStr) {
        float electValue;

        // -1 is the failure marker, outside the 0 to 60 range of valid results.
        if (lastStr == null || lastStr.length() < 1) {
            return -1;
        }

        String electStr = limit_num(lastStr + "");
        if (electStr == null) {

            return -1;
        } else {
            Log.e("return", " ==== " + electStr);
        }

        // Shift by 60 and clamp to 0..60
        try {
            electValue = Float.valueOf(electStr) + 60;
        } catch (NumberFormatException e) {
            return -1;
        }
        // Negative sums become 0, and sums above 60 return 60 at once.
        if (electValue < 0) {
            electValue = 0;
        } else if (electValue > 60) {
            return 60;
        }
        return electValue;
    }

    /**
     * Returns the shared fx_EffectTypes list itself, so changes made through the result change the
     * field.
     */
    public static ArrayList<EffectTypes_Item> fx_EffectTypes() {
        return fx_EffectTypes;
    }


    /**
     * Removes everything but ASCII letters, digits and CJK ideographs from U+4E00 to U+9FA5, so
     * "Vox #1!" becomes "Vox1"; spaces go too, leaving trim nothing to remove.
     */
    public static String removeSpecialCharacter(String data) {
        String b = "[^a-zA-Z0-9\\u4E00-\\u9FA5]";
        Pattern p = Pattern.compile(b);
        Matcher m = p.matcher(data);

        return m.replaceAll("").trim();
    }

    /**
     * String id for a filter type's label; ButterWorth_12 and Linkwitz_24 have no case and share
     * the default id.
     */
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
