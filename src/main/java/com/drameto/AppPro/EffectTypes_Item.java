/*
 * An effect type entry with an empty name, index 0 and the check off by default.
 */
package com.drameto.AppPro;

public class EffectTypes_Item {
    public String effect_name = "";
    public int effect_Index = 0;
    public Boolean check_on = false;

    public EffectTypes_Item() {

    }
}
