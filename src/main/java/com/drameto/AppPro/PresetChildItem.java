/*
 * Describes one preset entry: its type, display name, selection flag and index. A new entry is of
 * the PresetChildType_Fac type, named "fac+int_usb", unchecked, with index 0.
 */
package com.drameto.AppPro;

public class PresetChildItem
{

        //region c属性

        public KSEnum.PresetChildType childType;
        public String name;
        public Boolean check;
        public int presetIndex;

        //endregion

        //region =======================================

        public PresetChildItem() {
            childType = KSEnum.PresetChildType.PresetChildType_Fac;
            name = "fac+int_usb";
            check = false;
            presetIndex = 0;
        }

        //endregion

}
