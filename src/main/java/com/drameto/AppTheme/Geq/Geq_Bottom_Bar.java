/*
 * Lays out a bar with two buttons of equal size placed symmetrically: a GEQ button whose look
 * changes when selected, and a Reset button whose look changes while highlighted. Both use the
 * same round background images, with white titles normally and black titles in the changed state.
 */
package com.drameto.AppTheme.Geq;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public class Geq_Bottom_Bar extends Basic_View {

    public Basic_Button btn_Geq,btn_Reset;

    public Geq_Bottom_Bar(Context context) {
        super(context);
        btn_Geq = new Basic_Button(context);
        btn_Reset = new Basic_Button(context);
        addView(btn_Geq);
        addView(btn_Reset);
        btn_Geq.setTitle(R.string.home_066, Basic_Button.ButtonState.ButtonState_Normal);
        btn_Geq.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        btn_Geq.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        btn_Geq.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        btn_Geq.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);

        btn_Reset.setTitle(R.string.home_078, Basic_Button.ButtonState.ButtonState_Normal);
        btn_Reset.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        btn_Reset.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        btn_Reset.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        btn_Reset.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        int btnWidth;
        // Each button is a tenth of the width and the full height. With a width of 1000, btnWidth
        // is 100.
        btnWidth = width/10;
        org_x = width/4;
        org_y = 0;
        size_w = btnWidth;
        size_h = height;
        btn_Geq.setFrame_2(org_x, org_y, size_w, size_h);
        // Mirrors the first button: Reset ends where GEQ's offset begins from the right. With a
        // width of 1000, GEQ sits at 250–350 and Reset at 650–750.
        org_x = width -btnWidth -org_x;
        btn_Reset.setFrame_2(org_x, org_y, size_w, size_h);
    }
    
    /**
     * Only true changes anything. It switches both buttons to UILogic.preFont, and false leaves
     * their font sizes unchanged.
     */
    public void setForPreview(Boolean play_cmd) {
        if(play_cmd){
            btn_Geq.setFontSize(UILogic.preFont);
            btn_Reset.setFontSize(UILogic.preFont);
        }
    }
}
