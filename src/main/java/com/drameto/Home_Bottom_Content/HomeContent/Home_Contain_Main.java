/*
 * Lays out the home screen as a left bottom bar, a scrolling row of channel bars and one extra bar
 * on the right, and keeps the row and the extra bar showing the same channel state. Update calls
 * from the data side go to both views, and for linked or Main channels also to the side channel
 * from ProHandle.getSide_ChannelItem. The constructor wires each view's callbacks, so a touch in
 * one view redraws the other, and scroll, seek bar, sub center and route changes reach the
 * delegate. layoutSubviews gives the row room for onePageBarCount bars plus one bar's width on the
 * right.
 */
package com.drameto.Home_Bottom_Content.HomeContent;

import android.content.Context;

import com.drameto.AppPro.App_Data_Center.Bottom_Basic_Contain;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.AppTheme.UILogic;

public class Home_Contain_Main extends Bottom_Basic_Contain {
    
    /**
     * The three child views are created in the constructor and never replaced, so the forwarding
     * methods use them without null checks.
     */
    Home_Left_BottomBar home_Left_BottomBar;
    Home_Center_Scrollview center_ScroV;
    Home_Single_Bar home_Single_Bar;

    
    public void setDelegate(Home_Contain_Main_Listener delegate) {
        this.delegate = delegate;
    }
    
    /**
     * Owner that receives scroll, seek bar, sub center and route events; it is null-checked before
     * every call.
     */
    private Home_Contain_Main_Listener delegate;

    /**
     * Each data-side update goes to both the scroll row and the right bar, so the two show the
     * same values for a channel.
     */
    @Override
    public void updateHomeSeekBar(ChannelItem channelItem,RouterItem routerItem) {
        center_ScroV.home_SeekBar_Change(channelItem);
        home_Single_Bar.update_homeBar_SeekBar(channelItem);
    }
    
    @Override
    public void updateHomeSolo(ChannelItem channelItem) {
        center_ScroV.update_HomeBar_Solo(channelItem);
        home_Single_Bar.updateSoloState(channelItem);
    }

    public void update_Setup(ChannelItem channelItem){
        center_ScroV.update_Setup(channelItem);
    }
    
    /**
     * Refreshes the channel and its side channel without checking config_link, unlike the gate and
     * comp versions.
     */
    @Override
    public void update_Setup(ChannelItem channelItem,int routeIndex) {
        update_Setup(channelItem);
        ChannelItem sideItem = ProHandle.getSide_ChannelItem(channelItem);
        update_Setup(sideItem);
    }

    /**
     * Gate state is redrawn only in the scroll row; the right bar is not called.
     */
    public void update_homeBar_Gate(ChannelItem channelItem){
        center_ScroV.update_homeBar_Gate(channelItem);
    }
    
    /**
     * The side channel is refreshed only when the channel is linked.
     */
    @Override
    public void update_Gate_Btn(ChannelItem channelItem,int routeIndex) {
        update_homeBar_Gate(channelItem);
        if(channelItem.config_link){
            ChannelItem side_Item = ProHandle.getSide_ChannelItem(channelItem);
            update_homeBar_Gate(side_Item);
        }
    }

    public void update_homeBar_Comp(ChannelItem channelItem){
        center_ScroV.update_homeBar_Comp(channelItem);
        home_Single_Bar.update_homeBar_Comp(channelItem);
    }
    
    @Override
    public void update_Comp_Btn(ChannelItem channelItem,int routeIndex) {
        update_homeBar_Comp(channelItem);
        if(channelItem.config_link){
            ChannelItem side_Item = ProHandle.getSide_ChannelItem(channelItem);
            update_homeBar_Comp(side_Item);
        }
    }
    
    public void update_Peq_Curve(ChannelItem channelItem){
        center_ScroV.update_Peq_Curve(channelItem);
        home_Single_Bar.update_homeBar_Peq(channelItem);
    }
    
    /**
     * The side channel is also refreshed for a linked channel or for any Main channel, whose pair
     * is redrawn every time.
     */
    @Override
    public void update_Peq_Curve(ChannelItem channelItem,KSEnum.PeqHandleType type) {
        update_Peq_Curve(channelItem);
        if(channelItem.config_link || channelItem.channelType == KSEnum.ChannelType.ChannelType_Main){
            ChannelItem sideItem = ProHandle.getSide_ChannelItem(channelItem);
            update_Peq_Curve(sideItem);
        }
    }
    
    public void update_Peq_Btn(ChannelItem channelItem){
        center_ScroV.update_Peq_Btn(channelItem);
        home_Single_Bar.update_homeBar_Peq(channelItem);
        home_Single_Bar.update_peqByPass(channelItem);
    }
    
    @Override
    public void update_Peq_Btn(ChannelItem channelItem,int routeIndex) {
        update_Peq_Btn(channelItem);
        if(channelItem.config_link || channelItem.channelType == KSEnum.ChannelType.ChannelType_Main){
            ChannelItem sideItem = ProHandle.getSide_ChannelItem(channelItem);
            update_Peq_Btn(sideItem);
        }
    }
    
    /**
     * Redraws mute state; for a DCA item the row's update_homeBar_Mute goes on to redraw every
     * bar's mute.
     */
    public void update_dcaCheck(ChannelItem channelItem){
        center_ScroV.update_homeBar_Mute(channelItem);
        home_Single_Bar.update_Homebar_Mute();
    }
    
    /**
     * Looks up the group-check channel for this route and refreshes it and its side; when none is
     * found nothing is redrawn.
     */
    @Override
    public void update_dcaCheck(ChannelItem channelItem,int routeIndex) {
        ChannelItem checkChannelItem = ProHandle.find_Group_Check(routeIndex);
        if(checkChannelItem != null){
            update_dcaCheck(checkChannelItem);
            ChannelItem side_Item = ProHandle.getSide_ChannelItem(checkChannelItem);
            update_dcaCheck(side_Item);
        }
    }

    /**
     * Redraws mute on every row bar and on the right bar.
     */
    public void update_dcaMute(){
        center_ScroV.update_dcaMute();
        home_Single_Bar.update_Homebar_Mute();
    }
    
    @Override
    public void update_dcaMute(ChannelItem dcaChannelItem) {
        center_ScroV.update_dcaMute();
        home_Single_Bar.update_Homebar_Mute();
    }

    @Override
    public void update_homeElect(ChannelItem channelItem) {
        center_ScroV.update_homeElect(channelItem);
        home_Single_Bar.update_homeBar_electric(channelItem);
    }
    
    @Override
    public void update_Pan(ChannelItem channelItem) {
        center_ScroV.update_Pan_Change(channelItem);
        home_Single_Bar.pan_Change(channelItem);
    }
    
    @Override
    public void reloadDisplay() {
        center_ScroV.reloadDisplay();
        home_Single_Bar.updateChannelDispaly();
    }

    public void setCenterScroTo(float ratio) {
        center_ScroV.setCenterScroTo(ratio);
    }
    
    /**
     * Children are added in this order, so later ones are drawn above earlier ones where they
     * overlap.
     */
    public Home_Contain_Main(Context context) {
        super(context);
    
        addView(home_Left_BottomBar = new Home_Left_BottomBar(context));
        addView(home_Single_Bar = new Home_Single_Bar(context));
        addView(center_ScroV = new Home_Center_Scrollview(context));
    
        // The row redraws its own bar after each of these callbacks returns, so here only the
        // right bar and the delegate are brought up to date.
        center_ScroV.setHome_Center_Listener(new Home_Center_Scrollview.Home_Center_Scrollview_Listener() {
            @Override
            public void scroPercent(float percent) {
                if(delegate != null){
                    delegate.scroPercent(percent);
                }
            }
            
            @Override
            public void panChange(ChannelItem channelItem) {
                home_Single_Bar.pan_Change(channelItem);
            }
            
            @Override
            public void onMuteTouch(ChannelItem channelItem) {
                home_Single_Bar.update_Homebar_Mute();
            }
            
            // A seek bar move in the row goes both to the delegate and to the right bar.
            @Override
            public void homeSeekBarChange(ChannelItem channelItem) {
                if(delegate != null){
                    delegate.homeSeekBarChange(channelItem);
                }
                home_Single_Bar.update_homeBar_SeekBar(channelItem);
            }
    
            @Override
            public void onSoloTouch(ChannelItem channelItem) {
                home_Single_Bar.updateSoloState();
            }

            @Override
            public void pushToSubCenter(int index) {
                if(delegate != null){
                    delegate.pushToSubCenter(index);
                }
            }
        });
        
        // Mirror of the row callbacks: a change made on the right bar redraws the matching bar in
        // the row, found by rawIndex.
        home_Single_Bar.setB_delegate(new Home_Basic_Comm_Bar.Home_Basic_Comm_Bar_Listener() {
            @Override
            public void onStartTrackingTouch(Home_Basic_Comm_Bar channelBar) {
            
            }
            
            @Override
            public void pan_Change(ChannelItem channelItem) {
                center_ScroV.update_Pan_Change(channelItem);
            }
            
            @Override
            public void onMuteTouch(ChannelItem channelItem) {
                center_ScroV.update_homeBar_Mute(channelItem);
            }
            
            @Override
            public void homeSeekBarChange(ChannelItem channelItem) {
                if(delegate != null){
                    delegate.homeSeekBarChange(channelItem);
                }
                center_ScroV.home_SeekBar_Change(channelItem);
            }
            
            @Override
            public void onSoloTouch(ChannelItem channelItem) {
                center_ScroV.update_HomeBar_Solo(channelItem);
            }
            
            // Sends the same sub center request the row makes, using the channel's rawIndex.
            @Override
            public void onBottomTouch(ChannelItem channelItem) {
                if(delegate != null){
                    delegate.pushToSubCenter(channelItem.rawIndex);
                }
            }
        });

        // The new router is stored in ProHandle.curRouterItem before the delegate is told, so
        // anything the delegate triggers, such as a location send, reads the new route.
        home_Left_BottomBar.setDelegate(new Home_Left_BottomBar.Home_Left_BottomBar_Listener() {
            @Override
            public void routTypeChange(RouterItem routerItem) {
                ProHandle.curRouterItem = routerItem;
                if(delegate != null) {
                    delegate.routTypeChange();
                }
            }
        });
    }
    
    public void selecteToBar(int index){
        center_ScroV.selecteToBar(index);
    }

    /**
     * The row goes first: it resends the visible range for ProHandle.curRouterItem and redraws its
     * bars, then the right bar redraws for the new route.
     */
    public void routTypeChange() {
        center_ScroV.routTypeChange();
        home_Single_Bar.routTypeChange();
    }

    /**
     * Events the owner receives: the scroll fraction, seek bar changes, a channel index to open in
     * the sub center, and a route change after ProHandle.curRouterItem is updated.
     */
    public interface Home_Contain_Main_Listener{
        void scroPercent(float percent);
    
        void homeSeekBarChange(ChannelItem channelItem);
    
        void pushToSubCenter(int index);

        void routTypeChange();
    }
    
    @Override
    public void updateHomeBar(ChannelItem channelItem) {
        center_ScroV.update_HomeBar(channelItem);
        home_Single_Bar.updateDispaly(channelItem);
    }
    
    @Override
    public void updateHomeBarName(ChannelItem channelItem) {
        center_ScroV.updateHomeBarName(channelItem);
        home_Single_Bar.update_homeBar_ChannelName(channelItem);
    }
    
    @Override
    public void update_AllHomeBar_Mute() {
        center_ScroV.update_AllHomeBar_Mute();
        home_Single_Bar.update_Homebar_Mute();
    }

    @Override
    public void update_HomeBar_Mute(ChannelItem channelItem) {
        center_ScroV.update_homeBar_Mute(channelItem);
        home_Single_Bar.update_Homebar_Mute(channelItem);
    }
    
    @Override
    public void update_Fader(ChannelItem channelItem) {
        center_ScroV.update_Fader(channelItem);
        home_Single_Bar.update_Fader(channelItem);
    }
    
    /**
     * Places the three children left to right, with UILogic.app_mini_space gaps between them and
     * below them.
     */
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Outside mini mode the left bar sits below the top area, which takes home_left_topH_Ratio
        // of the height, and is left_top_barW wide.
        if(!DeviceItem.miniVersion){
            org_x = 0;
            org_y = (int) (height * UILogic.home_left_topH_Ratio) + UILogic.app_mini_space;
            size_w = UILogic.left_top_barW;
            size_h = height - org_y - UILogic.app_mini_space;
    
            home_Left_BottomBar.setFrame_2(org_x,org_y,size_w,size_h);
        }else{
            size_w = 0;
        }
        
    
        // Splits the width left after the left column and two gaps into onePageBarCount + 1 slots
        // and stores the slot size in UILogic. Width 1000, left bar 150 and gap 5 give 840 / 9 =
        // 93 px.
        UILogic.right_single_barW = (width - UILogic.left_top_barW - UILogic.app_mini_space * 2) / (ProParm.onePageBarCount + 1);
        
        // The row fills the space between the left bar and the right slot; its own layout then
        // divides its width by onePageBarCount, so each row bar comes out close to one slot wide.
        org_x = home_Left_BottomBar.max_x + UILogic.app_mini_space;
        size_w = width - org_x - UILogic.right_single_barW - UILogic.app_mini_space;
        org_y = 0;
        size_h = height - UILogic.app_mini_space;
        center_ScroV.setFrame_2(org_x,org_y,size_w,size_h);
        
        // The right bar takes everything left, up to the right edge.
        org_x = center_ScroV.max_x + UILogic.app_mini_space;
        size_w = width - org_x;
        org_y = 0;
        size_h = height - UILogic.app_mini_space;
        home_Single_Bar.setFrame_2(org_x,org_y,size_w,size_h);
    }

    /**
     * Only the scroll row keeps a selected bar, so the reset goes there.
     */
    @Override
    public void paramDefault() {
        center_ScroV.paramDefault();
    }
}
