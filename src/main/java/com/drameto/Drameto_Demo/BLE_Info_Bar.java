/*
 * Shows one horizontal info row: a background image stretched over the whole bar, a white title
 * label and a left-aligned white value label to its right. The resource-id overloads look up the
 * string and pass it to the string setters, which store the text and put it on the matching label.
 * layoutSubviews recomputes every frame from the bar's current width and height.
 */
package com.drameto.Drameto_Demo;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class BLE_Info_Bar extends Basic_View {

    Basic_ImageView bgImgV;
    Basic_Label  title_tv, change_tv;

    String title, changeInfo;

    public BLE_Info_Bar(Context context) {
        super(context);

        addView(bgImgV = new Basic_ImageView(context));
        bgImgV.setImage(R.mipmap.ble_info_bar_bg);

        addView(title_tv = new Basic_Label(context));
        title_tv.setTextColor(R.color.white);
        title_tv.setFontSize(25.0f);

        addView(change_tv = new Basic_Label(context));
        change_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Left);
        change_tv.setTextColor(R.color.white);
        change_tv.setFontSize(25.0f);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        bgImgV.setFrame_2(0,0, width, height);

        // The title starts at 91/894 of the width and spans 200/894 of it, so a bar 894 wide puts
        // the title at x 91 with width 200.
        org_x = width*91/894;
        size_h  = height;
        org_y = 0;
        size_w = width*200/894;
        title_tv.setFrame_2( org_x,  org_y,  size_w,  size_h);

        org_x = title_tv.max_x;
        // The value label starts at the title's right edge (max_x) and keeps a right margin equal
        // to the title's min_x. For width 894 that gives x 291 and width 894-291-91 = 512.
        size_w = width-org_x - title_tv.min_x;
        change_tv.setFrame_2( org_x,  org_y,  size_w,  size_h);
    }

    public void setTitle(String title) {
        this.title = title;
        this.title_tv.setText(title);
    }

    public void setChangeInfo(String changeInfo) {
        this.changeInfo = changeInfo;
        this.change_tv.setText(changeInfo);
    }

    public void setTitle(int resTitle) {
        setTitle(getResources().getString(resTitle));

    }

    public void setChangeInfo(int resChangeInfo) {

        setChangeInfo(getResources().getString(resChangeInfo));
    }
}
