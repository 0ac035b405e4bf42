/*
 * Shows a route-selection strip with a main-route button, a "Bus" button and a Route_Group_Content
 * panel of further routes, and reports each chosen RouterItem to its delegate. The main button
 * starts selected, and the panel stays detached until Bus becomes active. btn_Touch swaps the
 * selection. It then either attaches the panel and reports the panel's remembered route, or
 * detaches it and reports the first router item. Taps inside the panel reach route_Tap and are
 * passed straight on.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class Over_Route_NavBar extends Basic_View implements Basic_Button.ButtonTap_Listener,Route_Group_Content.Route_Group_Content_Delegate{
    Basic_Button main_Route_btn;

    Basic_Button other_Route_btn;

    Route_Group_Content group_content;

    Basic_Button last_btn;

    private Over_Route_NavBar_Delegate delegate;
    public void setDelegate(Over_Route_NavBar_Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * 构造方法
     * @param context 上下文
     */
    public Over_Route_NavBar(Context context) {
        super(context);
        main_Route_btn=new Basic_Button(context);
        this.addView(main_Route_btn);
        main_Route_btn.setBgImage(R.mipmap.nav_main_route_off, Basic_Button.ButtonState.ButtonState_Normal);
        main_Route_btn.setBgImage(R.mipmap.nav_main_route_on, Basic_Button.ButtonState.ButtonState_Selected);
        main_Route_btn.setTitle(R.string.home_253, Basic_Button.ButtonState.ButtonState_Normal);
        main_Route_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        main_Route_btn.setDelegate(this);
        other_Route_btn=new Basic_Button(context);
        this.addView(other_Route_btn);
        other_Route_btn.setBgImage(R.mipmap.nav_other_route_off, Basic_Button.ButtonState.ButtonState_Normal);
        other_Route_btn.setBgImage(R.mipmap.nav_other_route_on, Basic_Button.ButtonState.ButtonState_Selected);
        other_Route_btn.setTitle("Bus", Basic_Button.ButtonState.ButtonState_Normal);
        other_Route_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        other_Route_btn.setDelegate(this);
        group_content=new Route_Group_Content(context);
        group_content.setDelegate(this);
        last_btn=main_Route_btn;
        last_btn.setSelecteMe(true);

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x=0;
        org_y=0;
        size_w=width*265/445;
        size_h=height;
        // The panel is framed even while detached, because its max_x sets where the buttons start.
        // At 445 by 551 the panel is 265 wide, Bus covers x 265–445 and y 0–342, and the main
        // button covers y 342–551.
        group_content.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=group_content.max_x;
        size_w=width-org_x;
        size_h=height*342/551;
        other_Route_btn.setFrame_2(org_x,org_y,size_w,size_h);

        org_y=other_Route_btn.max_y;
        size_h=height-org_y;
        main_Route_btn.setFrame_2(org_x,org_y,size_w,size_h);
    }

    public void btn_Touch(Basic_Button touch_btn){//按钮点击
        if(touch_btn==last_btn){//点击了当前已经激活的按钮,则无需处理.
            return;
        }

        last_btn.setSelecteMe(false);
        last_btn=touch_btn;
        touch_btn.setSelecteMe(true);
        // Repeat taps return early, so the panel is attached only when switching from main to Bus
        // and detached only when switching back.
        if(touch_btn==other_Route_btn){//点击了联频
            this.addView(group_content);

            if(delegate!=null){
                // This is the route last picked in the panel, which is its first entry until
                // another is tapped.
                delegate.route_Tap(group_content.last_routerItem);
            }

        }else if(touch_btn==main_Route_btn){//点击了主频
            group_content.removeFromParent();
            if(delegate!=null){
                // Index 0 is the main route, which the panel leaves out. get(0) needs a non-empty
                // list.
                ArrayList<RouterItem> routerItemArray=ProHandle.getRouterItemArray();
                delegate.route_Tap(routerItemArray.get(0));
            }
        }
    }

    public void route_Tap(RouterItem routerItem){//路由的点击代理
        if(delegate!=null){
            delegate.route_Tap(routerItem);
        }
    }

    public interface Over_Route_NavBar_Delegate {
        void route_Tap(RouterItem routerItem);
    }

}
