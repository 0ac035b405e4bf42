/*
 * Lays out a channel-overview screen with a channel navigation bar across the top and a route view
 * filling the rest. It also exposes three static, lazily built channel groups drawn from
 * ProHandle's channel list. The route view is supplied later through setRoute_ui, which attaches
 * it and relayouts at once. Each group is built on first request and then cached in its static
 * field, so later changes to the channel list are not seen until the field is set back to null.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;

import java.util.ArrayList;

public class Over_Sub_Main extends Basic_View implements Over_Sub_Nav_bar.Over_Sub_Nav_bar_Listener {

    Over_Sub_Nav_bar sub_nav_bar;


    Over_BasicRoute_UI route_ui;


    public void setRoute_ui(Over_BasicRoute_UI route_ui) {
        this.route_ui = route_ui;

        this.addView(route_ui);
        layoutSubviews();
    }

    public Over_Sub_Main(Context context) {
        super(context);

        sub_nav_bar=new Over_Sub_Nav_bar(context);
        this.addView(sub_nav_bar);
        sub_nav_bar.setDelegate(this);
    }


    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x=0;
        org_y=0;
        size_w=width;
        // The bar takes 115/1370 of the height: at height 1370 it is 115 tall, and the route view
        // gets the remaining 1255.
        size_h=height*115/1370;

        sub_nav_bar.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=0;
        org_y=sub_nav_bar.max_y;
        size_w=width;
        size_h=height-org_y;

        if(route_ui!=null) route_ui.setFrame_2(org_x,org_y,size_w,size_h);

        if(route_ui!=null&&(route_ui.getParent()==this)){
            org_x=0;
            org_y=sub_nav_bar.max_y;
            size_w=width;
            size_h=height-org_y;

            route_ui.setFrame_2(org_x,org_y,size_w,size_h);
        }
    }


    public static ArrayList<ChannelItem> left_ChItemArray;

    /**
     * Scans from index 0 and takes the first five channels whose type is not None. Fewer are
     * returned if the list runs out first.
     */
    public static ArrayList<ChannelItem> left_ChItemArray(){
        if(left_ChItemArray==null){
            left_ChItemArray=new ArrayList<>();
            int need_num=5;
            for (int i = 0; i <ProHandle.getChItemArray().size(); i++) {
                ChannelItem chItem=ProHandle.getChItemArray().get(i);
                if(chItem.channelType!= KSEnum.ChannelType.ChannelType_None){
                    left_ChItemArray.add(chItem);
                    need_num--;
                }
                if(need_num==0){
                    break;
                }
            }
        }
        return left_ChItemArray;
    }

    public static ArrayList<ChannelItem> center_ChItemArray;

    public static ArrayList<ChannelItem> center_ChItemArray(){
        if(center_ChItemArray==null){
            center_ChItemArray=new ArrayList<>();
            //先取出单声道通道
            for (int i = 5; i <ProHandle.getChItemArray().size(); i++) {
                ChannelItem chItem=ProHandle.getChItemArray().get(i);
                if(chItem.channelType==KSEnum.ChannelType.ChannelType_Mono){
                    center_ChItemArray.add(chItem);
                }else {
                    break;
                }
            }
            // The two nulls hold slots so later entries keep their positions. Over_Sub_Nav_bar
            // skips null entries but still uses each index as a button id.
            center_ChItemArray.add(null);//补位
            center_ChItemArray.add(null);//补位

            // The second pass starts at index 6, adds every AES channel it meets, and ends after
            // the first USB channel, which is included.
            for (int i = 6; i <ProHandle.getChItemArray().size(); i++) {
                ChannelItem chItem=ProHandle.getChItemArray().get(i);
                if(chItem.channelType==KSEnum.ChannelType.ChannelType_AES){
                    center_ChItemArray.add(chItem);
                }else if(chItem.channelType==KSEnum.ChannelType.ChannelType_USB){
                    center_ChItemArray.add(chItem);
                    break;
                }
            }
        }
        return center_ChItemArray;
    }


    public static ArrayList<ChannelItem> right_ChItemArray;

    public static ArrayList<ChannelItem> right_ChItemArray(){
        if(right_ChItemArray==null){
            right_ChItemArray=new ArrayList<>();

            // Takes the run of FX channels starting at ProHandle.fx_Start_Index and stops at the
            // first non-FX channel.
            for (int i = ProHandle.fx_Start_Index; i <ProHandle.getChItemArray().size(); i++) {
                ChannelItem chItem=ProHandle.getChItemArray().get(i);
                if(chItem.channelType==KSEnum.ChannelType.ChannelType_FX){
                    right_ChItemArray.add(chItem);
                }else {
                    break;
                }
            }
        }
        return right_ChItemArray;
    }




    @Override
    public void sub_Nav_Tap(ChannelItem channelItem) {
    }
}
