/*
 * Stacks three buttons vertically in the upper left area and turns their taps into the matching
 * backHome, toDefault or muteGroup call on a single listener. The bar itself is the delegate of
 * all three buttons, and btn_Touch tells them apart by reference. The mute group button is hidden
 * on TF10 and TF12 device types, but layoutSubviews still gives it a frame.
 */
package com.drameto.Home_Bottom_Content.Home_Left_TopBar;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Home_Left_Button;
import com.drameto.tq_22_mid.R;

//左上三个按键
public class Home_Left_TopBar extends Basic_View implements Basic_Button.ButtonTap_Listener {

    public interface Home_Left_TopBar_Listener{
        void backHome();
        void toDefault();
        void muteGroup();
    }

    private Home_Left_TopBar_Listener home_Left_TopBar_Listener;
    public void setHome_Left_TopBar_Listener(Home_Left_TopBar_Listener home_Left_TopBar_Listener) {
        this.home_Left_TopBar_Listener = home_Left_TopBar_Listener;
    }

    Home_Left_Button home_btn;
    Home_Left_Button default_btn;
    Home_Left_Button muteGroup_btn;

    public Home_Left_TopBar(Context context) {
        super(context);

        addView(home_btn = new Home_Left_Button(context));
        addView(default_btn = new Home_Left_Button(context));
        addView(muteGroup_btn = new Home_Left_Button(context));

        home_btn.setBgImage(R.mipmap.top_left_home_off, Basic_Button.ButtonState.ButtonState_Normal);
        home_btn.setBgImage(R.mipmap.top_left_home_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        default_btn.setBgImage(R.mipmap.top_left_to_default_off, Basic_Button.ButtonState.ButtonState_Normal);
        default_btn.setBgImage(R.mipmap.top_left_to_default_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        muteGroup_btn.setBgImage(R.mipmap.top_left_mute_group_off, Basic_Button.ButtonState.ButtonState_Normal);
        muteGroup_btn.setBgImage(R.mipmap.top_left_mute_group_on, Basic_Button.ButtonState.ButtonState_Hilighted);

        home_btn.setDelegate(this);
        default_btn.setDelegate(this);
        muteGroup_btn.setDelegate(this);

        home_btn.setTitle(R.string.home_310);
        default_btn.setTitle(R.string.home_311);
        muteGroup_btn.setTitle(R.string.home_312);
        // Only these two device types hide the mute group button; every other type leaves it
        // visible.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
                muteGroup_btn.hidden(true);
                break;
        }

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Heights are counted in tenths of the bar height. For example, height 200 gives vHeight
        // 20: the home button sits at y 0 with height 80, the default button at y 82 with height
        // 60, and the mute group button at y 144 with height 60. Each button starts 2 px below the
        // max_y of the one above it.
        float vHeight = height/10;

        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = (int) (4*vHeight);
        home_btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_y = home_btn.max_y + 2;
        size_h = (int) (3*vHeight);
        default_btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_y = default_btn.max_y + 2;
        muteGroup_btn.setFrame_2(org_x,org_y,size_w,size_h);
    }

    @Override
    public void btn_Touch(Basic_Button view) {
        // If no listener has been set, taps are ignored.
        if (home_Left_TopBar_Listener != null) {
            if (view == home_btn) {
                home_Left_TopBar_Listener.backHome();
            }else if (view == default_btn) {
                home_Left_TopBar_Listener.toDefault();
            }else if (view == muteGroup_btn) {
                home_Left_TopBar_Listener.muteGroup();
            }
        }
    }
}
