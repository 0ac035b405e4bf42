/*
 * Groups a title label, a value label and a control view supplied by the caller, and lays them out
 * by the frame's shape. In a tall frame they stack as title, value, then the control centred
 * below. In a wide frame the control runs along the bottom and the labels share the row above.
 * forPreview shrinks the control to a third of UILogic.fullSubBarSize.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public class Full_Info_Bar extends Basic_View {
    /**
     * The control passed to the constructor; it becomes a child view.
     */
    public Basic_View keyView;

    Basic_Label title_TV;
    Basic_Label changeInfo_TV;

    public String title;
    public String changeInfo;

    public Boolean forPreview = false;
    /**
     * Share of the width given to the title in the wide layout; the value label gets what is left.
     */
    public float occupy = 0.5f;


    public Full_Info_Bar(Context context, Basic_View view) {
        super(context);
        title_TV = new Basic_Label(context);
        addView(title_TV);
        title_TV.setTextColor(R.color.white);
        title_TV.setFontBold(true);
        title_TV.setFontSize(25);

        changeInfo_TV = new Basic_Label(context);
        addView(changeInfo_TV);
        changeInfo_TV.setTextColor(R.color.white);

        keyView = view;
        addView(keyView);
    }

    /**
     * Creates no child views, so title_TV, changeInfo_TV and keyView stay null. setTitle,
     * setChangeInfo, hidden and layoutSubviews therefore need the two-argument constructor.
     */
    public Full_Info_Bar(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        this.title = title;
        title_TV.setText(title);
    }

    public void setTitle(int str_title) {
        setTitle( getResources().getString(str_title));
    }

    public void setChangeInfo(String info) {
        this.changeInfo = info;

        changeInfo_TV.setText(info);
    }

    @Override
    public void hidden(Boolean mHidden) {
        super.hidden(mHidden);
        title_TV.hidden(mHidden);
        changeInfo_TV.hidden(mHidden);
        keyView.hidden(mHidden);
    }


    public void setTextColor(int color) {
        title_TV.setTextColor(color);
        changeInfo_TV.setTextColor(color);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // With height 600, the title is 50 high, the value label 40, and the control fills the
        // rest below them.
        if (height > width) {//h > w  竖屏显示
            org_x = 0;
            size_w = width;
            org_y = 0;
            size_h = height / 12;
            title_TV.setFrame_2(org_x, org_y, size_w, size_h);
            title_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);


            org_y = title_TV.max_y;
            size_h = height / 15;
            changeInfo_TV.setFrame_2(org_x, org_y, size_w, size_h);
            changeInfo_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);


            if (forPreview) {
                size_w = UILogic.fullSubBarSize / 3;
            } else {
                size_w = UILogic.fullSubBarSize;
            }

            org_x = (width - size_w) / 2;
            org_y = changeInfo_TV.max_y;
            size_h = height - org_y;
            keyView.setFrame_2(org_x, org_y, size_w, size_h);
        } else {
            org_x = 0;

            if (forPreview) {
                size_h = UILogic.fullSubBarSize / 3;
            } else {
                size_h = UILogic.fullSubBarSize;
            }

            size_w = width;
            org_y = height - size_h;

            keyView.setFrame_2(org_x, org_y, size_w, size_h);


            // The title is indented by half the control's height. size_h still holds the control's
            // height here, so the labels get the height above the control.
            org_x = keyView.height / 2;
            size_w = (int) (width * occupy);
            org_y = 0;
            size_h = height - size_h;

            title_TV.setFrame_2(org_x, org_y, size_w, size_h);
            title_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Left);

            org_x = title_TV.max_x;
            size_w = width - org_x;
            changeInfo_TV.setFrame_2(org_x, org_y, size_w, size_h);
            changeInfo_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);
        }
    }

    /**
     * Applies UILogic.preFont to both labels on every call; the flag itself only matters at the
     * next layout.
     */
    public void setForPreview(Boolean forPreview) {
        this.forPreview = forPreview;
        title_TV.setFontSize(UILogic.preFont);
        changeInfo_TV.setFontSize(UILogic.preFont);
    }
}
