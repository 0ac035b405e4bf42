/*
 * Button showing a document icon above a centered name. setDocItem chooses the on icon with white
 * text or the off icon with black text from the item's docCheck flag.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.DocItem;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public class DocItem_Btn extends Basic_Button {

    public DocItem docItem;


    Basic_ImageView docImgV;
    Basic_Label title_TV;

    public DocItem_Btn(Context context) {
        super(context);

        docImgV = new Basic_ImageView(context);
        this.addView(docImgV);

        title_TV = new Basic_Label(context);
        this.addView(title_TV);
        title_TV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
    }


    public void setDocItem(DocItem item){
        docItem = item;
        title_TV.setText(item.docName);
        if (item.docCheck){
            docImgV.setImage(R.mipmap.doc_tap_on);
            title_TV.setTextColor(R.color.white);
        }
        else {
            docImgV.setImage(R.mipmap.doc_tap_off);
            title_TV.setTextColor(R.color.black);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        space = this.width / 15;

        // The label runs along the bottom, inset by width/15 on each side.
        org_x = space;
        size_w = this.width - org_x * 2;
        size_h = UILogic.longBarH;
        org_y = this.height  - size_h;
        title_TV.setFrame_2(org_x,org_y,size_w,size_h);

        // The image fills the height left above the label, less a top gap, and keeps a 176:128
        // ratio, centered. A 400 by 300 button with longBarH 60 gives space 26 and a 294 by 214
        // image at x 53.
        size_h = this.height  - title_TV.height - space;
        size_w = size_h * 176/128;
        org_x = (this.width - size_w) / 2;
        org_y = space;
        docImgV.setFrame_2(org_x,org_y,size_w,size_h);

    }
}
