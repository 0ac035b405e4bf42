/*
 * A three-button segmented selector for the compressor knee mode that keeps one button selected at
 * a time. Each button's tag holds its Curve_Comp_Mode, and btn_Touch reads it back to notify the
 * registered listener. setState changes the selection from code without calling the listener.
 * lastSelecte tracks the current button so the old one is deselected before the new one is
 * selected.
 */
package com.drameto.AppTheme.Comp;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.Comp.Basic_Curve_Comp.Curve_Comp_Mode;
import com.drameto.tq_22_mid.R;

public class Soft_Hard_Bar extends Basic_View implements Basic_Button.ButtonTap_Listener {
    // MARK:- private var
    private Basic_Button Soft;
    private Basic_Button Med;
    private Basic_Button Hard;

    private Basic_Button lastSelecte;
    
    public interface Soft_Hard_BarListener{
        void onSoftHardState(Curve_Comp_Mode compMode);
    }
    private Soft_Hard_BarListener barListener;

    /**
     * Only setState assigns this; touches update lastSelecte and notify the listener without
     * writing it.
     */
    public Curve_Comp_Mode compMode;

    // MARK:- public
    public void setState(Curve_Comp_Mode compMode) {
        this.compMode = compMode;
        // Click control
        lastSelecte.setSelecteMe(false);
        switch (compMode) {
            case Curve_Comp_Soft:
                lastSelecte = Soft;
                break;
            case Curve_Comp_Med:
                lastSelecte = Med;
                break;
            case Curve_Comp_Hard:
                lastSelecte = Hard;
                break;
        }
        lastSelecte.setSelecteMe(true);
    }

    // MARK:- override
    public Soft_Hard_Bar(Context context) {
        super(context);

        // The left-rounded, square and right-rounded images make the three buttons look like one
        // bar; titles are set only for the Normal state.
        Soft = new Basic_Button(context);
        this.addView(Soft);
        Soft.setBgImage(R.mipmap.btn_left_round_off,Basic_Button.ButtonState.ButtonState_Normal);
        Soft.setBgImage(R.mipmap.btn_left_round_on,Basic_Button.ButtonState.ButtonState_Selected);

        Soft.setTitleColor(R.color.white,Basic_Button.ButtonState.ButtonState_Normal);
        Soft.setTitleColor(R.color.black,Basic_Button.ButtonState.ButtonState_Selected);
        Soft.setTitle(R.string.home_079,Basic_Button.ButtonState.ButtonState_Normal);


        Med = new Basic_Button(context);
        this.addView(Med);
        Med.setBgImage(R.mipmap.btn_angle_off,Basic_Button.ButtonState.ButtonState_Normal);
        Med.setBgImage(R.mipmap.btn_angle_on,Basic_Button.ButtonState.ButtonState_Selected);

        Med.setTitleColor(R.color.white,Basic_Button.ButtonState.ButtonState_Normal);
        Med.setTitleColor(R.color.black,Basic_Button.ButtonState.ButtonState_Selected);
        Med.setTitle(R.string.home_108,Basic_Button.ButtonState.ButtonState_Normal);

        Hard = new Basic_Button(context);
        this.addView(Hard);
        Hard.setBgImage(R.mipmap.btn_right_round_off,Basic_Button.ButtonState.ButtonState_Normal);
        Hard.setBgImage(R.mipmap.btn_right_round_on,Basic_Button.ButtonState.ButtonState_Selected);

        Hard.setTitleColor(R.color.white,Basic_Button.ButtonState.ButtonState_Normal);
        Hard.setTitleColor(R.color.black,Basic_Button.ButtonState.ButtonState_Selected);
        Hard.setTitle(R.string.home_039,Basic_Button.ButtonState.ButtonState_Normal);

        Soft.setDelegate(this);
        Med.setDelegate(this);
        Hard.setDelegate(this);

        // Soft starts selected, so lastSelecte is never null when setState or btn_Touch deselect
        // it.
        lastSelecte = Soft;
        lastSelecte.setSelecteMe(true);
        
        // Tags carry the mode that btn_Touch casts back to Curve_Comp_Mode.
        Soft.setTag(Curve_Comp_Mode.Curve_Comp_Soft);
        Med.setTag(Curve_Comp_Mode.Curve_Comp_Med);
        Hard.setTag(Curve_Comp_Mode.Curve_Comp_Hard);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        
        // Two pixels are removed before dividing to leave room for the 1-pixel gaps; width 302
        // gives cells of 100, and Med and Hard each start one pixel past the previous button's
        // max_x.
        int cellW = (width-2)/3;
        int cellH = height;
        
        org_x   = 0;
        org_y   = 0;
        size_w  = cellW;
        size_h  = cellH;
        Soft.setFrame_2(org_x, org_y, size_w, size_h);
    
        org_x   = Soft.max_x +1;
        Med.setFrame_2(org_x, org_y, size_w, size_h);
    
        org_x   = Med.max_x +1;
        Hard.setFrame_2(org_x, org_y, size_w, size_h);
    }
    
    // MARK:- Listener
    @Override
    public void btn_Touch(Basic_Button btn) {
        // Tapping the selected button does nothing, so the listener fires only on a real change.
        if (btn==lastSelecte) {
            return;
        }
        // Click control
        lastSelecte.setSelecteMe(false);
        lastSelecte = btn;
        lastSelecte.setSelecteMe(true);
        
        Curve_Comp_Mode compMode = (Curve_Comp_Mode) lastSelecte.getTag();
        // The listener is optional; without one the selection still changes.
        if (barListener !=null) {
            barListener.onSoftHardState(compMode);
        }
    }

    // MARK:- Public
    public void setBarListener(Soft_Hard_BarListener barListener) {
        this.barListener = barListener;
    }
}
