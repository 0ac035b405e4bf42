/*
 * Reset panel on Menu_ClearItem_Setup with two side-by-side buttons at the bottom, one for
 * channels and one for buses. Buttons are created from titleArray with their index as view id, and
 * layoutSubviews finds them again by that id. A tap compares the button's titleInt with the
 * Channels and Buses string ids and calls the matching listener method; nothing happens while no
 * listener is set.
 */
package com.drameto.Menu_Setup;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonTap_Listener;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import static com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonState.ButtonState_Hilighted;
import static com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonState.ButtonState_Normal;

public class Menu_Reset_Setup extends Menu_ClearItem_Setup{

    public interface Menu_Reset_Setup_Listener {
        void reset_channels();
        void reset_buses();
    }

    private Menu_Reset_Setup_Listener reset_setup_listener;

    public void setReset_setup_listener(Menu_Reset_Setup_Listener reset_setup_listener) {
        this.reset_setup_listener = reset_setup_listener;
    }

    final int Channels = R.string.home_044;
    final int Buses = R.string.home_090;

    /**
     * The order sets both the view ids and the background images: index 0 gets the channel image
     * and index 1 gets the buses image.
     */
    final int[] titleArray = new int[]{
            Channels, Buses
    };

    public Menu_Reset_Setup(Context context) {
        super(context);
        this.setTitle(R.string.home_078);

        for (int i = 0; i < titleArray.length; i++) {
            Basic_Button button_t = new Basic_Button(context);
            this.addView(button_t);
            final int title = titleArray[i];
            button_t.setId(i);
            button_t.setFontSize(30);
            button_t.setTitleColor(R.color.white, ButtonState_Hilighted);
            button_t.setTitleColor(R.color.black, ButtonState_Normal);
            button_t.setTitle(title, ButtonState_Normal);
            if(i == 0) {
                button_t.setBgImage(R.mipmap.setup_reset_ch,ButtonState_Normal);
                button_t.setBgImage(R.mipmap.setup_reset_ch,ButtonState_Hilighted);
            }
            else if(i == 1) {
                button_t.setBgImage(R.mipmap.setup_reset_buses,ButtonState_Normal);
                button_t.setBgImage(R.mipmap.setup_reset_buses,ButtonState_Hilighted);
            }

            button_t.setDelegate(new ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button_t) {
                    if(reset_setup_listener != null) {
                        // Dispatch goes by title id, so reordering titleArray moves a title onto
                        // the other image but keeps its callback.
                        int t = button_t.titleInt;
                        if(t == Channels)
                            reset_setup_listener.reset_channels();
                        else if(t == Buses)
                            reset_setup_listener.reset_buses();
                    }
                }
            });

        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Besides the two side margins, 2 px are taken off to leave room for the 1 px gap between
        // the buttons; width 500 with setupSpace 10 gives (500 - 20 - 2) / 2 = 239.
        size_w = (width - UILogic.setupSpace * 2 - 2) / 2;
        size_h = UILogic.setupBtnH;
        space = UILogic.setupSpace;
        org_y = height - UILogic.setupSpace * 2 - UILogic.setupBtnH;

        for (int i = 0; i < titleArray.length; i++) {
            Basic_Button button_t = (Basic_Button)(this.findViewById(i));
            // The second button starts at 10 + 240 = 250, one pixel after the first one ends.
            org_x  = space + (size_w + 1) * i;
            button_t.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

}
