/*
 * A button showing a centred text label with an arrow at its right end that points up when
 * selected and down when not. The constructor starts it unselected, so the down arrow shows.
 * setForPreview switches the label to the preview font size.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public class MoreInfo_Arrow_Button extends Basic_Button {

    Basic_ImageView arrowImage;
    Basic_Label textInfoL;
    public Boolean forPreview = false;


    public MoreInfo_Arrow_Button(Context context) {
        super(context);
        arrowImage=new Basic_ImageView(context);
        addView(arrowImage);
        arrowImage.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Scale);
        setSelecteMe(false);

        textInfoL=new Basic_Label(context);
        addView(textInfoL);
        textInfoL.setTextColor(R.color.white);
        textInfoL.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
    }


    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        size_h=height/2;
        size_w=size_h;
        org_y=(height-size_h)/2;
        // The arrow is a square half the height, inset from the right edge by the same gap as from
        // the top. Height 40 and width 200 give a 20 square at (170,10).
        org_x=width-size_w-org_y;

        arrowImage.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=0;
        // The label runs from the left edge to the arrow's right edge, so the arrow sits over the
        // label's end, and it shares the arrow's height and y.
        size_w=arrowImage.max_x-org_x;

        textInfoL.setFrame_2(org_x,org_y,size_w,size_h);

    }

    @Override
    public void setSelecteMe(Boolean _selecteMe){
        selecteMe=_selecteMe;
        if(selecteMe){
            arrowImage.setImage(R.mipmap.arrow_upward);
        }
        else{
            arrowImage.setImage(R.mipmap.arrow_down);
        }
    }

    public void setTitleInfo(String _titleStr){
        textInfoL.setText(_titleStr);
    }

    public void setTitleInfo(int _stringId){
        // The resource id is resolved to text and handed to the String overload.
        setTitleInfo(getResources().getString(_stringId));
    }

    public void setForPreview(Boolean _forPreview){
        forPreview=_forPreview;
        textInfoL.setFontSize(UILogic.preFont);
    }
}
