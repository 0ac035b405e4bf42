/*
 * List row that shows a preset's name in a white label and mirrors its check flag; the constructor
 * sets no text, so setChildItem fills the row.
 */
package com.drameto.MiniPart.Home_Left_Content;

import android.content.Context;

import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.KSListCell;
import com.drameto.tq_22_mid.R;

public class PresetChildCell extends KSListCell {

    //预置点标签
    Basic_Label titleTV;
    //预置点子项
    PresetChildItem childItem;

    public PresetChildCell(Context context) {
        super(context);

        titleTV = new Basic_Label(context);
        addView(titleTV);

        titleTV.setTextColor(R.color.white);

    }

    //布局
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The label is inset by one twentieth of the width on each side; a 400 px cell gives a 360
        // px label.
        org_x = width/20;
        titleTV.setFrame_2(org_x, 0, width - org_x*2, height);

    }

    //设置预置点数据;
    public void setChildItem(PresetChildItem childItem){
        this.childItem = childItem;
        titleTV.setText(childItem.name);
        setCheck(childItem.check);
    }


}
