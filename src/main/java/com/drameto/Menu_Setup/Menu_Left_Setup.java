/*
 * Builds the left setup panel: one Basic_Button for each title id in ProParm.menu_l_TitleArray,
 * laid out in a two-column grid over a rounded background. Each button's view id is its array
 * index, and layoutSubviews uses that id to find the button again, so the constructor and the
 * layout must walk the same array. A tap is routed by comparing the tapped button's titleInt
 * against fixed string ids and calling the matching method on the registered
 * Menu_Left_Setup_Listener. Taps before a listener is set are dropped.
 */
package com.drameto.Menu_Setup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonTap_Listener;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import static com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonState.ButtonState_Hilighted;
import static com.drameto.AppTheme.AppBasicWidget.Basic_Button.ButtonState.ButtonState_Normal;

public class Menu_Left_Setup extends Menu_Basic_Setup{

    /**
     * Which callback fires depends only on the tapped button's title id, not on its position in
     * the grid.
     */
    public interface Menu_Left_Setup_Listener {
        void autoMix();
        void permission();
        void mute_Groups();
        void update();
        void gernerator();
        void sleep();
        void download_firmware();
        void firmware_update();
        void afc_setup();
    }

    private Menu_Left_Setup_Listener left_setup_listener;

    public void setLeft_setup_listener(Menu_Left_Setup_Listener left_setup_listener) {
        this.left_setup_listener = left_setup_listener;
    }

    public Menu_Left_Setup(Context context) {
        super(context);
        for (int i = 0; i < ProParm.menu_l_TitleArray.length; i++) {
            Basic_Button button_l = new Basic_Button(context);
            this.addView(button_l);
            final int title = ProParm.menu_l_TitleArray[i];
            // The index also serves as the view id, so layoutSubviews can get each button back
            // with findViewById(i) without keeping a list.
            button_l.setId(i);
            button_l.setFontSize(30);
            button_l.setTitleColor(R.color.white, ButtonState_Hilighted);
            button_l.setTitleColor(R.color.black, ButtonState_Normal);
            button_l.setTitle(title, ButtonState_Normal);
            button_l.setBgImage(R.mipmap.setup_basic_btn,ButtonState_Normal);
            button_l.setBgImage(R.mipmap.setup_basic_btn,ButtonState_Hilighted);

            button_l.setDelegate(new ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button_m) {
                    if(left_setup_listener != null) {
                        // A title id with no branch below, such as any extra entry in the title
                        // array, falls through and does nothing.
                        int t = button_m.titleInt;
                        if(t == R.string.home_081) {
                            left_setup_listener.autoMix();
                        }
                        else if(t == R.string.home_125) {
                            left_setup_listener.permission();
                        }
                        else if(t == R.string.home_126) {
                            left_setup_listener.mute_Groups();
                        }
                        else if(t == R.string.home_127) {
                            left_setup_listener.update();
                        }
                        else if(t == R.string.home_128) {
                            left_setup_listener.gernerator();
                        }
                        else if(t == R.string.home_164) {
                            left_setup_listener.sleep();
                        }
                        else if(t == R.string.home_165) {
                            left_setup_listener.download_firmware();
                        }
                        else if(t == R.string.home_166) {
                            left_setup_listener.firmware_update();
                        }
                        else if(t == R.string.home_225) {
                            left_setup_listener.afc_setup();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Three gaps (left, middle and right) are taken off before halving; with width 1000 and
        // setupSpace 10, each button is (1000 - 30) / 2 = 485 wide.
        size_w = (width - UILogic.setupSpace * 3) / 2;
        size_h = UILogic.setupBtnH;
        int index = ProParm.menu_l_TitleArray.length;
        space = UILogic.setupSpace;
        for (int i = 0; i < index; i++) {
            Basic_Button button_l = (Basic_Button)(this.findViewById(i));
            // Even indices go in the left column and odd ones in the right, and rows start two
            // gaps from the top, so i = 3 lands at x = 10 + 495 = 505 in row 1.
            org_x  = space + (size_w + space) * (i % 2);
            org_y = space * 2 + (size_h  + space) * (i / 2);
            button_l.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The rounded background covers the whole view and is painted before super.dispatchDraw,
        // so the buttons draw on top of it.
        start_X = 0;start_Y = 0;end_X = width;end_Y = height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.sceneSetup));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15, 15, paint);

        super.dispatchDraw(canvas);
    }

}
