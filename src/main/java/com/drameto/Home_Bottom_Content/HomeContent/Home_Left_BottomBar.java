/*
 * Builds a scrollable vertical list with one route button per entry of ProHandle's router list and
 * keeps one of them marked selected. Each button's view id is its list index, which the tap
 * handler uses to look up the RouterItem and layoutSubviews uses to find the button again. A tap
 * reports that RouterItem to the delegate and moves the selected look from the previous button to
 * the tapped one.
 */
package com.drameto.Home_Bottom_Content.HomeContent;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Scrollview;

import java.util.ArrayList;

//扩展区左栏下边栏
public class Home_Left_BottomBar extends Basic_Scrollview {
    public interface Home_Left_BottomBar_Listener{
        void routTypeChange(RouterItem routItem);
    }
    private Home_Left_BottomBar_Listener delegate;
    public void setDelegate(Home_Left_BottomBar_Listener delegate) {
        this.delegate = delegate;
    }

    float portionY;
    /**
     * Read once at construction; the number of buttons and the scroll content height both follow
     * this list's size.
     */
    ArrayList<RouterItem> routerItemArray = ProHandle.getRouterItemArray();
    /**
     * Currently selected button; the constructor sets it to the first button, so the tap handler
     * always has a previous button to unselect when the list is non-empty.
     */
    Home_Left_Bottom_RoutBtn lastBtn;
    public Home_Left_BottomBar (Context context) {
        super(context);
        Boolean b = false;

        for (int i = 0; i< routerItemArray.size(); i++) {
            Home_Left_Bottom_RoutBtn routBtn = new Home_Left_Bottom_RoutBtn(context);
            routBtn.setRoutName(routerItemArray.get(i).routerName);
            addSubView(routBtn);
            routBtn.setId(i);
            routBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                int rawIndex = 0;
                @Override
                public void btn_Touch(Basic_Button view) {
                    // The id was set to the loop index, so it doubles as the index into the router
                    // list.
                    rawIndex = view.getId();
                    RouterItem item = ProHandle.getRouterItemArray().get(rawIndex);

                    if (delegate != null) {
                        delegate.routTypeChange(item);
                    }

                    lastBtn.setSelecteMe(false);
                    lastBtn = (Home_Left_Bottom_RoutBtn) view;
                    lastBtn.setSelecteMe(true);
                }
            });
            if (i == 0) {
                routBtn.setSelecteMe(true);
                lastBtn = routBtn;
                RouterItem item = routerItemArray.get(routBtn.getId());
                if (delegate != null) {
                    delegate.routTypeChange(item);
                }
            }
        }
        blankView.setBorder(b,true,b,true,10);

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Each row is a tenth of the height; e.g. height 500 gives 50 px rows, and 12 routes make
        // the content 600 px tall so the list scrolls.
        portionY = height/10;
        for (int i = 0; i< routerItemArray.size(); i++) {
            Home_Left_Bottom_RoutBtn routBtn = (Home_Left_Bottom_RoutBtn) findViewById(i);
            routBtn.setFrame_2(0,(int)(portionY*i),width,(int)(portionY));
        }
        setContentSize(width,(int)(portionY*routerItemArray.size()));
    }
}
