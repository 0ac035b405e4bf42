/*
 * A setup panel with a centred white title label across its top. setTitle takes either a string or
 * a string resource id. The label spans the full width and one third of the height, and sits
 * width/100 below the top edge.
 */
package com.drameto.Menu_Setup;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.tq_22_mid.R;

public class Menu_ClearItem_Setup extends Menu_Basic_Setup {


    private Basic_Label titleTV;

    /**
     * titleTV is created in the constructor, so subclasses may call this only after super(context)
     * returns, as Menu_Clear_Setup does.
     */
    public void setTitle(String title){
        titleTV.setText(title);
    }

    public void setTitle(int resid){
        setTitle(getResources().getString(resid));
    }

    public Menu_ClearItem_Setup(Context context) {
        super(context);

        titleTV = new Basic_Label(context);
        addView(titleTV);
        titleTV.setFontSize(30);
        titleTV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        titleTV.setTextColor(R.color.white);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        space = width/100;
        org_x = 0;
        org_y = space;
        size_w = width;
        size_h = height/3;
        titleTV.setFrame_2(org_x ,org_y ,size_w ,size_h);
    }
}
