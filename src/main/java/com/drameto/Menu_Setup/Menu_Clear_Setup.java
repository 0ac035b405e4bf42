/*
 * The clear panel: a title over a row of three buttons, Mute, DCA and Solo, whose taps go to the
 * listener. Each button gets its index in titleArray as its view id, so layoutSubviews can find it
 * again with findViewById. The tap handler picks the callback by comparing the button's titleInt
 * with the three resource constants. On TF12 and TF10 the DCA button is hidden. The layout reads
 * UILogic.setupSpace and setupBtnH, which KSMenuActivity.layoutSubviews sets.
 */
package com.drameto.Menu_Setup;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public class Menu_Clear_Setup extends Menu_ClearItem_Setup {


    final int Mute = R.string.home_123;
    final int DCA  = R.string.home_096;
    final int Solo = R.string.home_124;

    /**
     * The order here fixes each button's index, view id and background image.
     */
    final int []titleArray = {Mute,DCA,Solo};
    private Menu_Clear_Setup_Listener clear_setup_listener;

    public interface Menu_Clear_Setup_Listener{
        void reset_mute();
        void reset_Dca();
        void reset_Solo();
    }

    public void setClear_setup_listener(Menu_Clear_Setup_Listener clear_setup_listener) {
        this.clear_setup_listener = clear_setup_listener;
    }

    public Menu_Clear_Setup(Context context) {
        super(context);

        setTitle(R.string.home_098);
        for (int i = 0; i <titleArray.length ; i++) {
            Basic_Button basic_button = new Basic_Button(context);
            addView(basic_button);
            int titleInt = titleArray[i];
            // The ids 0 to 2 are what layoutSubviews looks up, so they must stay equal to the loop
            // index.
            basic_button.setId(i);

            switch (DeviceItem.deviceType) {
                case DeviceType_TF12:
                case DeviceType_TF10: {
                    if (titleInt == DCA) {
                        basic_button.hidden(true);
                    }
                    break;
                }
                default: {
                    break;
                }
            }


            basic_button.setFontSize(30);
            basic_button.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Hilighted);
            basic_button.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Normal);

            basic_button.setTitle(titleInt, Basic_Button.ButtonState.ButtonState_Normal);
            // The first, middle and last buttons get their own background images, the same image
            // in both states.
            if (i == 0) {
                basic_button.setBgImage(R.mipmap.setup_clear_left, Basic_Button.ButtonState.ButtonState_Normal);
                basic_button.setBgImage(R.mipmap.setup_clear_left, Basic_Button.ButtonState.ButtonState_Hilighted);

            } else if (i == 1) {
                basic_button.setBgImage(R.mipmap.setup_clear_center, Basic_Button.ButtonState.ButtonState_Normal);
                basic_button.setBgImage(R.mipmap.setup_clear_center, Basic_Button.ButtonState.ButtonState_Hilighted);

            } else if (i == 2) {
                basic_button.setBgImage(R.mipmap.setup_clear_right, Basic_Button.ButtonState.ButtonState_Normal);
                basic_button.setBgImage(R.mipmap.setup_clear_right, Basic_Button.ButtonState.ButtonState_Hilighted);
            }

            basic_button.setDelegate(new Basic_Button.ButtonTap_Listener() {

                @Override
                public void btn_Touch(Basic_Button basic_button) {
                    // With no listener set, taps are ignored.
                    if (clear_setup_listener == null) { return;}
                    // titleInt is compared against the three resource ids. A value matching none
                    // of them does nothing.
                    int titleInt = basic_button.titleInt;
                    if (titleInt == Mute) {
                        clear_setup_listener.reset_mute();
                    }
                    else if (titleInt == DCA) {
                        clear_setup_listener.reset_Dca();
                    }
                    else if (titleInt == Solo) {
                        clear_setup_listener.reset_Solo();
                    }
                }
            });
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The -2 leaves room for two 1-pixel gaps between the buttons. For example, width 300 with
        // setupSpace 65 gives size_w (300-130-2)/3 = 56 and x positions 65, 122 and 179.
        size_w = (width-UILogic.setupSpace*2-2)/3;
        size_h = UILogic.setupBtnH;

        // The row sits at the bottom, with twice setupSpace below it.
        org_y = height-UILogic.setupSpace*2-UILogic.setupBtnH;
        for (int i = 0; i < titleArray.length; i++) {
            Basic_Button basic_button = (Basic_Button)findViewById(i);
            org_x = UILogic.setupSpace+(size_w+1)*i;
            basic_button.setFrame_2(org_x ,org_y ,size_w ,size_h);
        }
    }
}
