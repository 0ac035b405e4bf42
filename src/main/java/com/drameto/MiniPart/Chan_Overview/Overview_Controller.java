/*
 * Activity screen showing a three-tab channel overview. Over_Nav_bar picks which sub panel (left,
 * center or right) fills the area under the bar, and Over_Route_NavBar picks which route panel and
 * background image are shown. Both delegate callbacks end in over_Nav_Tap, which detaches the
 * current route panel and sub panel, attaches the chosen sub panel and hands it the current route
 * panel through setRoute_ui. Sub panels are created on first use and kept. route_ui must be set
 * before the first over_Nav_Tap call, because that method dereferences it.
 */
package com.drameto.MiniPart.Chan_Overview;

import android.os.Bundle;

import com.drameto.AppPro.App_Data_Center.Update_Center_Activity;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_BasicRoute_UI;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_Center_Main;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_Left_Main;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_MainRoute_UI;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_Nav_bar;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_OtherRoute_UI;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_Right_Main;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_Route_NavBar;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_Sub_Main;
import com.drameto.tq_22_mid.R;

public class Overview_Controller extends Update_Center_Activity implements Over_Nav_bar.Over_Nav_bar_Delegate, Over_Route_NavBar.Over_Route_NavBar_Delegate {

    /**
     * Static, so these two route panels are shared by every instance of this class, and each run
     * of onCreate replaces them with new ones.
     */
    static Over_MainRoute_UI        mainRoute_ui;
    static Over_OtherRoute_UI      otherRoute_ui;

    Basic_ImageView        other_route_bgImgV;
    Basic_ImageView          main_route_bgImgV;

    Over_Route_NavBar    route_navBar;
    Over_Nav_bar         nav_bar;
    Over_Sub_Main        sub_main;
    /**
     * Last selected tab; route_Tap replays it so that a route change keeps the current tab.
     */
    KSEnum.Over_Nav_Type nav_type = KSEnum.Over_Nav_Type.Over_Nav_Left;
    Over_BasicRoute_UI   route_ui;
    Over_Left_Main       left_main;
    Over_Center_Main     center_main;
    Over_Right_Main      right_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBgColor(R.color.red);
        addView(main_route_bgImgV = new Basic_ImageView(context));
        main_route_bgImgV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);
        main_route_bgImgV.setImage(R.mipmap.over_main_route_bg);

        addView(other_route_bgImgV = new Basic_ImageView(context));
        other_route_bgImgV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);
        other_route_bgImgV.setImage(R.mipmap.over_other_route_bg);
        // Starts with the main route background visible; route_Tap swaps the two images.
        other_route_bgImgV.hidden(true);
        addView(nav_bar = new Over_Nav_bar(context));
        nav_bar.setDelegate(this);
        mainRoute_ui = new Over_MainRoute_UI(context);
        otherRoute_ui = new Over_OtherRoute_UI(context);
        route_ui       = mainRoute_ui;
        // Builds the initial left panel; nav_bar also starts with its left tab selected, so the
        // two agree.
        over_Nav_Tap(KSEnum.Over_Nav_Type.Over_Nav_Left);
        addView(route_navBar = new Over_Route_NavBar(context));
        route_navBar.setDelegate(this);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        main_route_bgImgV.setFrame_2(0, 0,         width,   height);
        other_route_bgImgV.setFrame_2(0, 0,         width,   height);
        org_x  =  0;
        org_y  =  0;
        size_w =  width;
        // Heights are scaled from a 1536-unit design height: at height 1536 the bar is 141 high
        // and the sub panel starts at y=166.
        size_h =  height * 141/1536;
        nav_bar.setFrame_2(org_x, org_y, size_w, size_h);
        org_x  =  0;
        org_y  =  height * 166/1536;
        size_w =  width;
        size_h =  height -  org_y;
        // Repeats the frame over_Nav_Tap gave sub_main, so the panel follows size changes.
        sub_main.setFrame_2(org_x, org_y, size_w, size_h);
        // Bottom-right corner: at 2048x1536 this is x=1607, y=954, size 441x582.
        org_x  =  width  * 1607/2048;
        org_y  =  height * 954/1536;
        size_w =  width -  org_x;
        size_h =  height - org_y;
        route_navBar.setFrame_2(org_x, org_y, size_w, size_h);

    }

    /**
     * Creates the panel on first use and returns the same instance afterwards, so tab switches
     * reuse it.
     */
    Over_Left_Main left_main() {
        if (left_main == null) {
            left_main = new Over_Left_Main(this);
        }
        return left_main;
    }
    Over_Center_Main center_main() {
        if (center_main == null) {
            center_main = new Over_Center_Main(this);
        }
        return center_main;
    }
    Over_Right_Main right_main() {
        if (right_main == null) {
            right_main = new Over_Right_Main(this);
        }
        return right_main;
    }

    @Override
    public void over_Nav_Tap(KSEnum.Over_Nav_Type nav_type) {
        this.nav_type = nav_type;
        org_x  =  0;
        org_y  =  height * 166/1536;
        size_w =  width;
        size_h =  height -  org_y;
        // Detaches the route panel from whatever parent holds it, so the chosen sub panel can take
        // it.
        route_ui.removeFromParent();
        // sub_main is still null on the first call from onCreate.
        if (sub_main != null){
            sub_main.removeFromParent();
        }
        switch (nav_type) {

            case Over_Nav_Left:{
                sub_main       =  left_main();
                break;
            }
            case Over_Nav_Center:{
                sub_main       =  center_main();
                break;
            }
            case Over_Nav_Right:{
                sub_main       =  right_main();
                break;
            }
            // Any other value keeps the previous sub panel, which is re-added below.
            default:
                break;
        }

        sub_main.setRoute_ui(route_ui);
        addView(sub_main);
        sub_main.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void route_Tap(RouterItem item) {
        if (route_ui != null) {
            route_ui.removeFromParent();
        }
        switch (item.routerType) {

            case RoutType_Off:{
                main_route_bgImgV.hidden(false);
                other_route_bgImgV.hidden(true);
                route_ui       =  mainRoute_ui;
                break;
            }
            default:{
                main_route_bgImgV.hidden(true);
                other_route_bgImgV.hidden(false);
                route_ui       =  otherRoute_ui;
                break;
            }
        }
        // Rebuilds the current tab so its sub panel receives the newly chosen route panel.
        over_Nav_Tap(nav_type);
    }
}
