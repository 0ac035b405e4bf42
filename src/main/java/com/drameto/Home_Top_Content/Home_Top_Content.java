/*
 * Builds the home screen's top strip: a setup panel on the left, a Home_Nav_Bar filling the rest,
 * and, depending on DeviceItem.deviceType, a mode button and a logo at the right edge. Public
 * methods pass commands down to the nav bar or the panel. Anonymous listeners pass the children's
 * events up to the single Home_Top_Content_Listener. Nothing is relayed while that listener is
 * null. Layout divides the width by fixed ratios, and miniVersion collapses the setup panel to
 * zero width.
 */
package com.drameto.Home_Top_Content;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Home_Mode_Btn;
import com.drameto.tq_22_mid.R;

public class Home_Top_Content extends Basic_View implements Basic_Button.ButtonTap_Listener
{

    /**
     * One listener receives every event from this strip: nav moves and channel picks from the nav
     * bar, jumps from the setup panel, and mode-button taps.
     */
    public interface Home_Top_Content_Listener {
        void positionChanged(float position);
        void changeToChannel(int index);

        void mode_simple(); // 简易模式
        void jumpTo_Setup();
        void jumpTo_Scene();
        void jumpTo_Wifi();
        void jumpTo_Overview();
    }
    private Home_Top_Content_Listener home_Top_Listener;

    public void scroPercent(float percent)
    {
        home_nav_bar.scroPercent(percent);
    }
    public void update_HomePage(int page)
    {
        home_nav_bar.update_HomePage(page);
    }
    public void update_commSigns()
    {
        setup_Panel.update_commSigns();
    }
    public void update_homeSeek(ChannelItem chItem , RouterItem rtItem)
    {
        home_nav_bar.updateHomeSeekBar(chItem , rtItem);
    }
    public void routTypeChange()
    {
        home_nav_bar.routTypeChange();
    }
    public void topUpdateToThin(int masterIndex)
    {
        home_nav_bar.topUpdateToThin(masterIndex);
    }
    /**
     * Restoring the nav bar to home mode is followed by refreshing all of its mini bars, the same
     * refresh that reloadDisplay performs.
     */
    public void backHome()
    {
        home_nav_bar.backHome();
        home_nav_bar.update_All_MiniBar();
    }
    public void reloadDisplay()
    {
		home_nav_bar.update_All_MiniBar();
    }

    public void setHome_Top_Listener(Home_Top_Content_Listener homeTopListener)
    {
        this.home_Top_Listener = homeTopListener;
    }

    private Top_Setup_Panel setup_Panel;
    private Home_Nav_Bar home_nav_bar;
    /**
     * Each of these is created only for certain device types and stays null otherwise, and
     * layoutSubviews and btn_Touch test them for that.
     */
    Basic_ImageView img_logo;
    Basic_Button btn_simple;
    Basic_Button btn_overview;

    public Home_Top_Content(Context context)
    {
        super(context);

        setup_Panel = new Top_Setup_Panel(context);
        addView(setup_Panel);

        home_nav_bar = new Home_Nav_Bar(context);
        addView(home_nav_bar);

        // Only RS6015/RS6012 get the logo and a simple-mode button. TF10/TF12 get an overview
        // button, LJYZY_20 gets a plain image button, and other types get none.
        switch (DeviceItem.deviceType)
        {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                {
                    img_logo = new Basic_ImageView(context);
                    addView(img_logo);
                    img_logo.setImage(R.mipmap.logo_weparty);
                    img_logo.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Scale);

                    Home_Mode_Btn btn = new Home_Mode_Btn(context);
                    addView(btn);
                    btn.setDelegate(this);
                    btn.setText("简易\n模式");
                    btn_simple = btn;
                }
                break;
            case DeviceType_TF10:
            case DeviceType_TF12:
                {
                    Home_Mode_Btn btn = new Home_Mode_Btn(context);
                    addView(btn);
                    btn.setDelegate(this);
                    btn.setText("通道\n总览");
                    btn_overview = btn;
                }
                break;
            case DeviceType_LJYZY_20:
                btn_simple = new Basic_Button(context);
                addView(btn_simple);
                btn_simple.setDelegate(this);
                // The background image and the title follow ProHandle.inChinese, which is read
                // once when the view is built.
                if(ProHandle.inChinese) btn_simple.setBgImage(R.mipmap.switch_simple_cn_off, Basic_Button.ButtonState.ButtonState_Normal);
                else btn_simple.setBgImage(R.mipmap.switch_simple_en_off, Basic_Button.ButtonState.ButtonState_Normal);
                btn_simple.setTitle(ProHandle.inChinese ? "简易" : "Easy", Basic_Button.ButtonState.ButtonState_Normal);
                btn_simple.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
                break;
        }

        home_nav_bar.setHome_Nav_Bar_Listener(new Home_Nav_Bar.Home_Nav_Bar_Listener() {
            @Override
            public void positionChanged(float position) {
                if( home_Top_Listener != null)
                {
                    home_Top_Listener.positionChanged(position);
                }
            }

            @Override
            public void changeToChannel(int index) {

                if( home_Top_Listener != null)
                {
                    home_Top_Listener.changeToChannel(index);
                }
            }
        });

        setup_Panel.setTop_setup_panel_listener(new Top_Setup_Panel.Top_Setup_Panel_Listener() {
            @Override
            public void jumpTo_Wifi() {
                if( home_Top_Listener != null)
                {
                    home_Top_Listener.jumpTo_Wifi();
                }
            }

            @Override
            public void jumpTo_Setup() {

                if( home_Top_Listener != null)
                {
                    home_Top_Listener.jumpTo_Setup();
                }
            }

            @Override
            public void jumpTo_Scene() {
                if( home_Top_Listener != null)
                {
                    home_Top_Listener.jumpTo_Scene();
                }
            }
        });
    }

    public void layoutSubviews()
    {
        super.layoutSubviews();

        // The setup panel takes a sixth of the width, or none in the mini version. The nav bar
        // starts after a width/40 gap and runs to the right edge.
        if(DeviceItem.miniVersion) size_w = 0;
        else size_w = width / 6;

        org_x = 0;
        org_y = 0;
        size_h = height;
        setup_Panel.setFrame_2(org_x, org_y, size_w, size_h);

        if(DeviceItem.miniVersion) spaceX = 0;
        else spaceX = width / 40;
        org_x = setup_Panel.max_x + spaceX;
        size_w = width - org_x;
        home_nav_bar.setFrame_2(org_x, org_y, size_w, size_h);

        // The mode button is a square 80% as tall as the strip, inset from the right by its
        // vertical margin: height 100 gives 80×80 at y 10, with x = width - 90.
        if(btn_simple != null)
        {
            size_h = height * 8 / 10;
            size_w = size_h;
            org_y = (height - size_h) / 2;
            org_x = width - size_w - org_y;
            btn_simple.setFrame_2(org_x, org_y, size_w, size_h);
        }

        if(btn_overview != null)
        {
            size_h = height * 8 / 10;
            size_w = size_h;
            org_y = (height - size_h) / 2;
            org_x = width - size_w - org_y;
            btn_overview.setFrame_2(org_x, org_y, size_w, size_h);
        }

        // The logo is twice the strip's height in width and sits one margin left of the button.
        // This relies on org_x still holding the button's left edge, which holds because only the
        // RS6015/RS6012 case creates the logo, and it always creates btn_simple too.
        if(img_logo != null)
        {
            size_w = height * 2;
            org_x = org_x - org_y - size_w ;
            img_logo.setFrame_2(org_x, org_y, size_w, size_h);
        }

    }

    @Override
    public void btn_Touch(Basic_Button btn)
    {
        // On TF10/TF12, only the overview button triggers jumpTo_Overview. On every other device,
        // any button routed here is treated as the simple-mode switch.
        switch (DeviceItem.deviceType)
        {
            case DeviceType_TF10:
            case DeviceType_TF12:
                if(btn == btn_overview) if( home_Top_Listener != null) home_Top_Listener.jumpTo_Overview();
                break;
            default:
                if(home_Top_Listener != null) home_Top_Listener.mode_simple();
                break;
        }

    }
}
