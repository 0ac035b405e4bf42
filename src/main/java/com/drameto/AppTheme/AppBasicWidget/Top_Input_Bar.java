/*
 * A bar over a background image with a bold, right-aligned black title on the left and a centred
 * white info label filling the rest. Its public labels let callers set the info text, and the
 * title starts with the home_040 string.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public class Top_Input_Bar extends Basic_View {
    public Boolean forPreview = false;

    public Basic_Label title_TV;
    public Basic_Label info_TV;

    public Top_Input_Bar(Context context) {
        super(context);

        setBackgroundResource(R.mipmap.renamebar_bg);

        title_TV = new Basic_Label(context);
        addView(title_TV);
        title_TV.setTextColor(R.color.black);
        title_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);
        title_TV.setFontBold(true);

        info_TV = new Basic_Label(context);
        addView(info_TV);
        info_TV.setTextColor(R.color.white);
        info_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);

        title_TV.setText(R.string.home_040);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = org_y = 0;
        // width/5 is integer division before the 1.5 factor, so widths 500 and 503 both give a
        // 150-wide title.
        size_w = (int) (width / 5 * 1.5);
        size_h = height;
        title_TV.setFrame_2(org_x, org_y, size_w, size_h);

        // The info label starts at the title's max_x, read after the title's frame is set.
        org_x = title_TV.max_x;
        size_w = width - org_x;
        info_TV.setFrame_2(org_x, org_y, size_w, size_h);
    }

    /**
     * UILogic.preFont is applied on every call whatever value is passed; the flag itself is only
     * stored.
     */
    public void setForPreview(Boolean preview) {
        forPreview = preview;

        title_TV.setFontSize(UILogic.preFont);
        info_TV.setFontSize(UILogic.preFont);
    }
}
