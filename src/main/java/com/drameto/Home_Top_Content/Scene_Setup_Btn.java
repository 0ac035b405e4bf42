/*
 * Builds a scene button with a text label and an inner image button, laid out in one of two styles
 * chosen by setInSimple. In simple style, the inner image sits centred above the label, and taps
 * on it are relayed as taps on this outer button. Otherwise the outer button shows its own
 * background image, and the label sits in the bottom third.
 */
package com.drameto.Home_Top_Content;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.tq_22_mid.R;

public class Scene_Setup_Btn extends Basic_Button {

    /**
     * Holds a reference to this button so the anonymous listener can pass the outer button, not
     * itself, to the delegate.
     */
    Scene_Setup_Btn self = this;
    Basic_Label title;
    Basic_Button btn_img;
    Boolean inSimple = false;

    /**
     * layoutSubviews reads the flag, so a layout must follow a call to this method before the new
     * style takes effect.
     */
    public void setInSimple(Boolean inSimple)
    {
        this.inSimple = inSimple;
        if(inSimple)
        {
            btn_img.setBgImage(R.mipmap.simple_scenes_off, ButtonState.ButtonState_Normal);
            // Clearing both background states leaves only the inner image visible in simple style.
            setBgImage(0, ButtonState.ButtonState_Normal);
            setBgImage(0, ButtonState.ButtonState_Hilighted);
            btn_img.setDelegate(new ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    if( self.delegate != null)
                    {
                        self.delegate.btn_Touch(self);
                    }
                }
            });
            // The inner button is disabled right after its forwarding delegate is installed.
            btn_img.setEnabled(false);
        }
        else
        {
            setBgImage(R.mipmap.top_left_scenes_off, ButtonState.ButtonState_Normal);
        }
    }

    public Scene_Setup_Btn(Context context) {
        super(context);

        title = new Basic_Label(context);
        addView(title);
        title.setText(R.string.home_122);
        title.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        title.setTextColor(R.color.white);
        title.setFontSize(27);

        btn_img = new Basic_Button(context);
        addView(btn_img);

        setBgColor(R.color.clear, ButtonState.ButtonState_Normal);
    }

    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();

        if(inSimple)
        {
            size_h = height * 2 / 3;
            // The image keeps a 181:99 aspect. Height 99 gives a 66-pixel image height and a width
            // of 66 * 181 / 99 = 120, centred horizontally, and the label takes the remaining 33
            // pixels below it.
            size_w = size_h * 181 / 99;
            org_x = (width - size_w) / 2;
            org_y = 0;
            btn_img.setFrame_2(org_x, org_y, size_w, size_h);

            org_y = btn_img.max_y;
            org_x = 0;
            size_h = height - org_y;
            size_w = width;
            title.setFrame_2(org_x, org_y, size_w, size_h);

        }
        else
        {
            // The label fills the lower third, with a tenth of the width as the margin on each
            // side.
            spaceX = width / 10;
            org_x = spaceX;
            org_y = height * 2 / 3;
            size_h = height - org_y;
            size_w = width - spaceX * 2;
            title.setFrame_2(org_x, org_y, size_w, size_h);
        }

    }
}
