/*
 * Builds the strip's name button, which carries three stacked labels: a fixed name, an editable
 * name and a tip number. Each label starts with placeholder text until Home_Basic_Bar's setters
 * replace it. Layout places the labels top to bottom inside a margin of 3.2% of the width, with
 * each label sized from the button height.
 */
package com.drameto.AppTheme.Home_Basic_Bar;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.tq_22_mid.R;

public class Home_Bottom_Button extends Basic_Button{

    public Basic_Label tv_fix;
    public Basic_Label tv_change;
    public Basic_Label tv_tipNum;

    public Home_Bottom_Button(Context context) {
        super(context);

        tv_fix = new Basic_Label(context);
        tv_fix.setText(R.string.CH01);
        tv_fix.setFontSize(18);
        tv_fix.setFontBold(true);
        tv_fix.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        tv_fix.setTextColor(R.color.white);
        addView(tv_fix);

        tv_change = new Basic_Label(context);
        tv_change.setText("迈克尔");
        tv_change.setFontSize(16);
        tv_change.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Left);
        tv_change.setTextColor(R.color.black);
        addView(tv_change);

        tv_tipNum = new Basic_Label(context);
        tv_tipNum.setText("-01");
        tv_tipNum.setFontSize(16);
        tv_tipNum.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);
        tv_tipNum.setTextColor(R.color.black);
        addView(tv_tipNum);

        setBgImage(R.mipmap.bar_ch_name_btn, Basic_Button.ButtonState.ButtonState_Normal);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        int space = (int) (width*0.032);
        org_x = space;
        org_y = space;
        size_w = width - 2*space;
        size_h = (int) (height*0.26);
        tv_fix.setFrame_2(org_x, org_y, size_w, size_h);

        // A double margin separates the fixed name from the editable name.
        org_y = tv_fix.max_y + 2*space;
        size_h = (int) (height*0.30);
        tv_change.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = tv_change.max_y + space;
        // The tip number takes whatever height remains after the two labels above and one bottom
        // margin, so it shrinks if those labels grow.
        size_h = height - org_y - space;
        tv_tipNum.setFrame_2(org_x, org_y, size_w, size_h);
    }
}
