/*
 * Groups preset entries into fac, int and usb lists, alongside English and Chinese scene setup
 * strings, a channel type and a canChange flag. The constructor creates all five lists empty, so
 * callers can add to them without null checks. It sets the channel type to mono and canChange to
 * true, but leaves presetChildItem null.
 */
package com.drameto.AppPro;

import java.util.ArrayList;

public class PresetItem
{

    //region c属性

    public PresetChildItem presetChildItem;

    public KSEnum.ChannelType channelType;
    public Boolean canChange ;

    public ArrayList<PresetChildItem> fac_ItemArray;
    public ArrayList<PresetChildItem> int_ItemArray;
    public ArrayList<PresetChildItem> usb_ItemArray;
    public ArrayList<String> en_scene_Setup_DataArray;
    public ArrayList<String> cn_scene_Setup_DataArray;

    //endregion

    //region =======================================

    public PresetItem() {


        channelType = KSEnum.ChannelType.ChannelType_Mono;
        canChange = true;

        fac_ItemArray = new ArrayList<PresetChildItem>();
        int_ItemArray = new ArrayList<PresetChildItem>();
        usb_ItemArray = new ArrayList<PresetChildItem>();
        en_scene_Setup_DataArray = new ArrayList<String>();
        cn_scene_Setup_DataArray = new ArrayList<String>();
    }

    //endregion
}
