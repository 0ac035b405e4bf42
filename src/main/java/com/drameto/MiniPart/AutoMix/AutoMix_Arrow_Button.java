/*
 * Draws an arrow-style button: a stretched background image with a centered bold title on top of
 * it, and a square arrow image at the right edge.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.tq_22_mid.R;

public class AutoMix_Arrow_Button extends Basic_Button {
    Basic_ImageView bgImg,arrowImg;
    Basic_Label titleTV;

    public AutoMix_Arrow_Button(Context context) {
        super(context);
        addView(bgImg = new Basic_ImageView(context));
        bgImg.setImage(R.mipmap.automix_arrow_bg);
        bgImg.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);
        addView(titleTV = new Basic_Label(context));
        titleTV.setTextColor(R.color.black);
        titleTV.setFontBold(true);
        titleTV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        titleTV.setFontSize(30);
        addView(arrowImg = new Basic_ImageView(context));
        arrowImg.setImage(R.mipmap.automix_arrow_off);
        arrowImg.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The arrow is a square as tall as the button, flush right.
        size_w = height;
        size_h = height;
        org_x = width - size_w;
        org_y = 0;
        arrowImg.setFrame_2(org_x, org_y, size_w, size_h);

        size_h = height;
        // Background and title keep a 216:85 width-to-height box anchored left, so a height of 85
        // gives a width of 216; the box is sized from height alone, independent of the button's
        // width.
        size_w = size_h * 216/85;
        org_x = 0;
        org_y = 0;
        bgImg.setFrame_2(org_x, org_y, size_w, size_h);
        // The title shares the background's frame so the text centers over the image.
        titleTV.setFrame_2(org_x, org_y, size_w, size_h);
    }

    public void setTitle(String aTitle) {
        titleTV.setText(aTitle);
    }

    /**
     * Resolves the string resource and reuses the text overload.
     */
    public void setTitle(int resID) {
        String str = this.getResources().getString(resID);
        setTitle(str);
    }

}
