/*
 * Lays out a labelled phantom toggle: a square button with separate images for the normal and
 * selected states, and a right-aligned label to its left. addHowl moves both to the top instead of
 * centring them vertically.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public class Setup_Center_Phantom extends Basic_View {
    
    public Boolean forPreview = false;

    private Basic_Label phantom_TV;
    public Basic_Button phantom_Btn;
    public Boolean addHowl = false;
    public Setup_Center_Phantom(Context context) {
        super(context);
        phantom_TV = new Basic_Label(context);
        addView(phantom_TV);
        phantom_TV.setText(R.string.home_067);
        phantom_TV.setTextColor(R.color.white);
        phantom_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);
        
        phantom_Btn = new Basic_Button(context);
        addView(phantom_Btn);
        
        phantom_Btn.setBgImage(R.mipmap.btn_setup_phantom_off,Basic_Button.ButtonState.ButtonState_Normal);
        phantom_Btn.setBgImage(R.mipmap.btn_setup_phantom_on,Basic_Button.ButtonState.ButtonState_Selected);
        
    }
    
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        
        int top = org_y;
        size_w = height/3;
        size_h = size_w;
        org_x = width*8/10 - size_w;
        if (addHowl) {
            org_y = 0;
        } else {
            org_y = (height - size_h)/2;
        }
        
        
        phantom_Btn.setFrame_2(org_x, org_y, size_w, size_h);
        
        org_x = 0;
        int spaceW = size_w/2;
        size_w = phantom_Btn.min_x - (spaceW);
        phantom_TV.setFrame_2(org_x, org_y, size_w, size_h);
        
        
        // org_y is a shared field, so it is put back to its value on entry.
        org_y = top;
        
    }

    /**
     * Only the label font changes; the button keeps its size.
     */
    public void setForPreview(Boolean forPreview) {
        this.forPreview = forPreview;
        phantom_TV.setFontSize(UILogic.preFont);
    }
}
