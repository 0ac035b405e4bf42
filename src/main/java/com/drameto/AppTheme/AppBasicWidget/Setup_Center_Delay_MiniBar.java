/*
 * One labelled row: a right-aligned title on the left and a rounded button on the right that shows
 * a value string. layoutSubviews sizes the button from the bar height and fits the title into the
 * space to its left. forPreview switches both to the smaller preview measures.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public class Setup_Center_Delay_MiniBar extends Basic_View {
    public Boolean forPreview = false;
    public String title;
    public Basic_Label title_TV;
    public String changeInfo;
    public Basic_Button info_Btn;
    

    public void setTitle(String title) {
        this.title = title;
        this.title_TV.setText(title);
        
    }

    public void setTitle(int titleInt) {
        this.setTitle(getResources().getString(titleInt));
    }

    /**
     * Sets the button title for the normal state only.
     */
    public void setChangeInfo(String change) {
        this.changeInfo = change;
        this.info_Btn.setTitle(change, Basic_Button.ButtonState.ButtonState_Normal);
        
    }

    
    public Setup_Center_Delay_MiniBar(Context context) {
        super(context);
        
        title_TV = new Basic_Label(context);
        addView(title_TV);
        title_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);

        info_Btn = new Basic_Button(context);
        addView(info_Btn);
        title_TV.setTextColor(R.color.white);
        info_Btn.setBackground(getResources().getDrawable(R.mipmap.btn_all_round_off));

        info_Btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        size_h = UILogic.longBarH;
        if (forPreview) {
            size_h = UILogic.previewH;
        }
        size_w = size_h*215/98;
        org_x = width - size_w;
        org_y = (height - size_h)/2;
        info_Btn.setFrame_2(org_x, org_y, size_w, size_h);

        spaceX = UILogic.longBarH/5;
        if (forPreview) {
            spaceX = UILogic.previewH/5;
        }
        size_h = height;
        size_w = info_Btn.min_x - (spaceX);
        org_x = 0;
        org_y = 0;
        title_TV.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /**
     * Layout reads forPreview, so new sizes apply at the next layout; fonts change here only when
     * preview is turned on.
     */
    public void setForPreview(Boolean forPreview) {
        this.forPreview = forPreview;

        if (forPreview) {
            title_TV.setFontSize(UILogic.preFont);
            info_Btn.setFontSize(UILogic.preFont);

        }
    }
}
