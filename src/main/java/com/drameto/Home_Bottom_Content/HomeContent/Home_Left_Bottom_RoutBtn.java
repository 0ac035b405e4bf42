/*
 * A route button that shows an icon and a route name over separate background images for the
 * normal and selected states. layoutSubviews puts the icon at the left and lets the name fill the
 * remaining width.
 */
package com.drameto.Home_Bottom_Content.HomeContent;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.tq_22_mid.R;

public class Home_Left_Bottom_RoutBtn extends Basic_Button {
    private Basic_ImageView iconImg;
    private Basic_Label routText;
    public String routName;
    public void setRoutName(String str) {
        routName = str;
        routText.setText(str);
    }

    /**
     * num is a string resource id; routName keeps the resolved text while the label is set from
     * the id.
     */
    public void setRoutName(int num) {
        routName = getResources().getString(num);
        routText.setText(num);
    }

    public Home_Left_Bottom_RoutBtn(Context context) {
        super(context);
        setBgImage(R.mipmap.home_left_bottom_rout_off, Basic_Button.ButtonState.ButtonState_Normal);
        setBgImage(R.mipmap.home_left_bottom_rout_on, Basic_Button.ButtonState.ButtonState_Selected);

        iconImg = new Basic_ImageView(context);
        addView(iconImg);
        iconImg.setImage(R.mipmap.home_left_bottom_rout_icon);
        iconImg.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);

        routText = new Basic_Label(context);
        routText.setTextColor(R.color.white);
        addView(routText);
        // Placeholder text that stays until one of the setRoutName overloads is called.
        routText.setText("默认值");

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Everything scales from an eighth of the height; e.g. height 80 gives spaceY 10, a 36x60
        // icon at (20,10) with a 27:45 width-to-height ratio, and text starting at x 66 with width
        // minus 76 as its width.
        spaceY = height/8;

        org_x = spaceY*2;
        org_y = spaceY;
        size_h = height-spaceY*2;
        size_w = size_h*27/45;

        iconImg.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = iconImg.max_x+spaceY;
        org_y = 0;
        size_h = height;
        size_w = width-org_x-spaceY;

        routText.setFrame_2(org_x,org_y,size_w,size_h);
    }
}
