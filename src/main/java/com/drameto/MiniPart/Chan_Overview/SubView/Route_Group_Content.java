/*
 * A vertical list of buttons for every router item after index 0, with one selected at a time. The
 * selected item is kept in last_routerItem and reported to the delegate on each change. Each
 * button's view id is its index in ProHandle's router list, and both layout and tap handling use
 * that id to map a button back to its item.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class Route_Group_Content extends Basic_View implements Basic_Button.ButtonTap_Listener{

    Basic_Button last_btn;
    ArrayList<RouterItem> routerItemArray;

    private Route_Group_Content_Delegate delegate;
    public void setDelegate(Route_Group_Content_Delegate route_group_content_delegate) {
        this.delegate = route_group_content_delegate;
    }

    public Route_Group_Content(Context context) {
        super(context);
        routerItemArray= ProHandle.getRouterItemArray();
        for (int i = 1; i < routerItemArray.size(); i++) {
            RouterItem routerItem=routerItemArray.get(i);
            Basic_Button btn=new Basic_Button(context);
            btn.setBgImage(routerItem.over_nav_route_off, Basic_Button.ButtonState.ButtonState_Normal);
            btn.setBgImage(routerItem.over_nav_route_on, Basic_Button.ButtonState.ButtonState_Selected);
            btn.setTitle(routerItem.routerName, Basic_Button.ButtonState.ButtonState_Normal);
            btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
            this.addView(btn);
            btn.setId(i);
            btn.setDelegate(this);
            // The entry at index 1 starts selected, so last_routerItem is ready before any tap.
            // With one router item or none there are no buttons, and it stays null.
            if(i==1){
                last_btn=btn;
                btn.setSelecteMe(true);
                last_routerItem=routerItem;
            }
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x=0;
        size_w=width;
        size_h=height*102/586;
        spaceY=height*5/586;

        for (int i = 1; i < routerItemArray.size(); i++) {
            // Buttons are placed in reverse index order, with the highest index at the top. With
            // height 586 and four router items, id 3 sits at y 5, id 2 at y 112 and id 1 at y 219,
            // each 102 tall.
            Basic_Button btn= (Basic_Button) findViewById(routerItemArray.size()-i);
            org_y=spaceY+(i-1)*(size_h+spaceY);
            btn.setFrame_2(org_x,org_y,size_w,size_h);
        }
    }

    RouterItem last_routerItem;

    @Override
    public void btn_Touch(Basic_Button touch_btn) {
        if(touch_btn==last_btn){//点击了当前已经激活的按钮,则无需处理.
            return;
        }
        last_btn.setSelecteMe(false);

        last_btn=touch_btn;
        touch_btn.setSelecteMe(true);

        int index=last_btn.getId();
        RouterItem routerItem=routerItemArray.get(index);
        last_routerItem=routerItem;
        if(delegate!=null){
            delegate.route_Tap(routerItem);
        }
    }

    public interface Route_Group_Content_Delegate {
        void route_Tap(RouterItem routerItem);
    }
}
