/*
 * Reset-all panel built on Menu_ClearItem_Setup: it sets the panel title and adds one full-width
 * button pinned to the bottom. Tapping that button calls resetAll on the registered listener, if
 * one is set.
 */
package com.drameto.Menu_Setup;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonTap_Listener;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import static com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonState.ButtonState_Hilighted;
import static com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonState.ButtonState_Normal;

public class Menu_ResetAll_Setup extends Menu_ClearItem_Setup{

    public interface Menu_ResetAll_Setup_Listener {
        void resetAll();
    }

    private Menu_ResetAll_Setup_Listener resetAll_setup_listener;

    public void setResetAll_setup_listener(Menu_ResetAll_Setup_Listener resetAll_setup_listener) {
        this.resetAll_setup_listener = resetAll_setup_listener;
    }

    Basic_Button resetAllBtn;

    public Menu_ResetAll_Setup(Context context) {
        super(context);
        this.setTitle(R.string.home_118);

        // The field is assigned inside addView's argument, so the button is both kept for
        // layoutSubviews and attached as a child.
        this.addView(resetAllBtn = new Basic_Button(context));
        resetAllBtn.setFontSize(30);
        resetAllBtn.setTitleColor(R.color.white, ButtonState_Hilighted);
        resetAllBtn.setTitleColor(R.color.black, ButtonState_Normal);
        resetAllBtn.setTitle(R.string.home_095, ButtonState_Normal);
        resetAllBtn.setBgImage(R.mipmap.setup_resetall,ButtonState_Normal);
        resetAllBtn.setBgImage(R.mipmap.setup_resetall,ButtonState_Hilighted);
        resetAllBtn.setDelegate(new ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button_t) {
                // Taps made while no listener is set are ignored.
                if(resetAll_setup_listener != null) {
                    resetAll_setup_listener.resetAll();
                }
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x =UILogic.setupSpace;
        // Anchors the button one bar height plus two gaps above the bottom; with height 400,
        // setupSpace 10 and setupBtnH 60, org_y = 400 - 20 - 60 = 320, which leaves a 20 px gap
        // below the button.
        org_y = height - UILogic.setupSpace * 2 - UILogic.setupBtnH;
        size_w = width - UILogic.setupSpace * 2;
        size_h = UILogic.setupBtnH;
        resetAllBtn.setFrame_2(org_x, org_y, size_w, size_h);
    }

}
