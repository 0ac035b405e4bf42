/*
 * Builds an information screen under the navigation bar: a background image fills the remaining
 * area and a text button is pinned to the bottom-right corner. Both views are created in onCreate
 * and only positioned in layoutSubviews, which needs both fields to be set.
 */
package com.drameto.MiniPart.App_Version_View;

import android.os.Bundle;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.KSBasicActivity;
import com.drameto.tq_22_mid.R;

public class KSVersionInfoActivity extends KSBasicActivity {
    Basic_ImageView bgImageV;
    Basic_Button website_Btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.hiddenNavBar(false);
        this.setTitle(R.string.home_001);

        bgImageV = new Basic_ImageView(context);
        selfView.addView(bgImageV);
        bgImageV.setBgColor(R.color.red);
        bgImageV.setImage(R.mipmap.about_us);
        bgImageV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);

        this.addView(website_Btn = new Basic_Button(context));
        website_Btn.setTitle("www.audio-desk.example", Basic_Button.ButtonState.ButtonState_Normal);
        website_Btn.setTitleColor(R.color.blue, Basic_Button.ButtonState.ButtonState_Normal);
        website_Btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = 0;
        org_y = this.nav_bar.max_y;
        size_w = width;
        size_h = this.height - org_y;
        bgImageV.setFrame_2(org_x, org_y, size_w, size_h);

        // The button is a quarter of the width left after two side margins, right-aligned with one
        // margin, and fills the bottom tenth of the height; with width 1000, height 800 and spaceX
        // 20 it gets x 740, y 720, size 240 by 80.
        size_w = (width - spaceX*2)/4;
        org_x = width - spaceX - size_w;
        org_y = height - height/10;
        size_h = height - org_y;
        website_Btn.setFrame_2(org_x,org_y,size_w,size_h);
    }
}
