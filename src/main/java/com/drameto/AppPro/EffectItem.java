/*
 * Describes one effect by type, index and name, with three preset lists that each start empty.
 */
package com.drameto.AppPro;

import java.util.ArrayList;

public class EffectItem {
    /**
     * The type and name have no initializer and stay null until assigned.
     */
    public KSEnum.Effect_Type effectType;
    public int effectIndex = 0;
    public String effectName;
    public ArrayList<PresetChildItem> fac_ItemArray = new ArrayList<PresetChildItem>();
    public ArrayList<PresetChildItem> int_ItemArray = new ArrayList<PresetChildItem>();
    public ArrayList<PresetChildItem> usb_ItemArray = new ArrayList<PresetChildItem>();

    public EffectItem() {

    }

}
