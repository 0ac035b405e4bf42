/*
 * Builds a bar with a back button at the left and a centred bold title, and passes taps on the
 * button to an optional listener through backTo_Pre. layoutSubviews works out both frames from the
 * bar's own width and height.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.tq_22_mid.R;

public class App_Nav_Bar extends Basic_View {

    public Basic_Button backBtn;
    private Basic_Label titleTV;
    private App_Nav_Bar_Listener  nav_listener;
    public void setNav_listener(App_Nav_Bar_Listener  cl){
        nav_listener = cl;
    }

    public interface App_Nav_Bar_Listener {
        void backTo_Pre();
    }

    public void setTitle(String title) {
        titleTV.setText(title);
    }

    public App_Nav_Bar(Context context) {
        super(context);
        backBtn = new Basic_Button(context);
        addView(backBtn);
        backBtn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        backBtn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        backBtn.setTitle(R.string.home_054, Basic_Button.ButtonState.ButtonState_Normal);
        backBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);

        titleTV = new Basic_Label(context);
        addView(titleTV);
        titleTV.setText(R.string.home_104);
        titleTV.setTextColor(R.color.AppThemeTextColor);
        titleTV.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        titleTV.setFontSize(30.0f);
        titleTV.setFontBold(true);
        backBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button tb) {
                // Taps that come before setNav_listener is called, or after it is given null, are
                // dropped without effect.
                if(nav_listener != null) {
                    nav_listener.backTo_Pre();
                }
            }
        });
    }
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Example: on a 1000 by 100 bar, the button sits at x 20 and y 18, with height 100 - 2*18
        // = 64 and width (int)(64*2.2) = 140.
        org_x = (int)(width * 0.02);
        org_y = (int)(height * 0.18);
        size_h = height - org_y * 2;
        size_w = (int)(size_h *2.2);
        backBtn.setFrame_2(org_x,org_y,size_w,size_h);
        // The title reuses the button's y and height, and it spans the middle three fifths of the
        // width: on a 1000-wide bar it starts at x 200 and is 600 wide.
        org_x = width/5;
        size_w = width - org_x * 2;
        titleTV.setFrame_2(org_x,org_y,size_w,size_h);


    }
}
