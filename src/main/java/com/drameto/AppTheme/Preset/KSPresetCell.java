/*
 * List cell that holds a preset item and shows its name as the cell title.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;

import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppTheme.AppBasicWidget.KSListCell;

public class KSPresetCell extends KSListCell  {
    PresetChildItem childItem;
    public void setChildItem(PresetChildItem childItem) {
        this.childItem = childItem;
        setTitle(childItem.name);
    }
    public KSPresetCell(Context context) {
        super(context);
    }

}
