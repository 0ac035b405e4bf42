/*
 * Builds a grid of preview blocks, one for each entry in sub_nav_types, plus a route-assign block
 * on most device types, and forwards taps from the blocks as navigation requests to sub_Delegate.
 * Blocks are created in showSubView, not in the constructor, so sub_nav_types and channelType must
 * be set before it runs. In the layout, config and PEQ share the top row, gate or GEQ and comp or
 * effect share the bottom row, and route assign fills a tall column on the right.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.PreView.Basic_PreView_Block;
import com.drameto.AppTheme.PreView.PreView_Block_Comp;
import com.drameto.AppTheme.PreView.PreView_Block_Config;
import com.drameto.AppTheme.PreView.PreView_Block_Effect;
import com.drameto.AppTheme.PreView.PreView_Block_Gate;
import com.drameto.AppTheme.PreView.PreView_Block_Geq;
import com.drameto.AppTheme.PreView.PreView_Block_PEQ;
import com.drameto.AppTheme.PreView.PreView_Block_RouteAssign;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;

import java.util.ArrayList;

/**
 *   PreView
 */
public class Center_Sub_Basic_PreView extends Center_Sub_Basic_View
        implements Basic_PreView_Block.Basic_PreView_Block_Listener
{
    // view
    public ArrayList<Sub_Nav_Type> sub_nav_types;
    protected PreView_Block_Config block_Config;
    protected PreView_Block_Effect block_Effect;
    protected PreView_Block_Geq block_Geq;
    protected PreView_Block_RouteAssign block_RouteAssign;
    protected PreView_Block_Comp block_Comp;
    protected PreView_Block_Gate block_Gate;
    protected PreView_Block_PEQ block_PEQ;



    /**
     *  init
     */
    public Center_Sub_Basic_PreView(Context context)
    {
        super(context );


    }

    @Override
    protected void showSubView()
    {
        super.showSubView();

        // sub_nav_types must be non-null here. A type with no case adds nothing, and a repeated
        // type adds a second block while the field keeps only the newest one.
        for (int i = 0; i < sub_nav_types.size(); i++)
        {
            Sub_Nav_Type sub_nav_type = sub_nav_types.get(i);
            switch (sub_nav_type)
            {
                case Sub_Nav_Type_Gate:
                {
                    block_Gate = new PreView_Block_Gate( context);
                    addView( block_Gate );
                    block_Gate.setChannelType(channelType);
                    block_Gate.setPre_delegate(this);
                    break;
                }
                case Sub_Nav_Type_Geq:
                {
                    block_Geq = new PreView_Block_Geq( context);
                    addView( block_Geq );
                    block_Geq.setChannelType(channelType);
                    block_Geq.setPre_delegate(this);
                    break;
                }
                case Sub_Nav_Type_Comp:
                {
                    block_Comp = new PreView_Block_Comp( context);
                    addView( block_Comp );
                    block_Comp.setChannelType(channelType);
                    block_Comp.setPre_delegate(this);
                    break;
                }
                case Sub_Nav_Type_Effect:
                {
                    block_Effect = new PreView_Block_Effect( context);
                    addView( block_Effect );
                    block_Effect.setChannelType(channelType);
                    block_Effect.setPre_delegate(this);
                    break;
                }
                case Sub_Nav_Type_Peq:
                {
                    block_PEQ = new PreView_Block_PEQ( context);
                    addView( block_PEQ );
                    block_PEQ.setChannelType(channelType);
                    block_PEQ.setPre_delegate(this);
                    break;
                }
                case Sub_Nav_Type_Config:
                {
                    // Config gets its channel type before addView, unlike the other blocks.
                    block_Config = new PreView_Block_Config( context);
                    block_Config.setChannelType(channelType);
                    addView( block_Config );
                    block_Config.setPre_delegate(this);
                    break;
                }
            }
        }

        // assign
        switch (DeviceItem.deviceType)
        {
            // TF10 and TF12 get no route-assign block, so block_RouteAssign stays null and layout
            // skips it; on other devices the block is given no pre_delegate, so its taps are not
            // routed through tap_to_Nav.
            case DeviceType_TF10:
            case DeviceType_TF12:
            {
                break;
            }
            default:
            {
                block_RouteAssign = new PreView_Block_RouteAssign( context);
                addView( block_RouteAssign );
                block_RouteAssign.setChannelType(channelType);
                break;
            }
        }

    }

    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();

        // Width is split into fifths, with two-fifths per block and one fifth for route assign;
        // the two rows take four-fifths of the height and are centred. E.g. width 500 and height
        // 400 give blocks of 200 by 160, rows at y 40 and 200, and route assign at x 400, y 40,
        // 100 by 320.
        size_w = width/5;

        int frame_y = 0;

        org_x = 0;
        size_w =  size_w*2;
        size_h = height*4/5/2;
        org_y = (height-size_h*2)/2;

        // frame_y keeps the top-row y so that route assign can start level with it later.
        frame_y = org_y;
        if (block_Config!=null)
        {
            block_Config.setFrame_2(org_x,org_y,size_w,size_h);
        }
        if (block_PEQ!=null)
        {
            // PEQ always lands at x = size_w because org_x starts at 0, whether or not config
            // exists.
            org_x = org_x+size_w;
            block_PEQ.setFrame_2(org_x,org_y,size_w,size_h);
        }

        org_x = 0;
        org_y = org_y+size_h;
        // Gate and GEQ share the left bottom slot, and comp and effect share the right one, so if
        // both of a pair exist they overlap.
        if (block_Gate!=null)
        {
            block_Gate.setFrame_2(org_x,org_y,size_w,size_h);
        }
        if (block_Geq!=null)
        {
            block_Geq.setFrame_2(org_x,org_y,size_w,size_h);
        }
        org_x = org_x+size_w;
        if (block_Comp!=null)
        {
            block_Comp.setFrame_2(org_x,org_y,size_w,size_h);
        }
        if (block_Effect!=null)
        {
            block_Effect.setFrame_2(org_x,org_y,size_w,size_h);
        }

        if (block_RouteAssign!=null)
        {
            // Integer division can leave up to four pixels unused at the right edge.
            org_x = size_w*2;
            org_y = frame_y;
            size_w = size_w/2;
            size_h = size_h*2;
            block_RouteAssign.setFrame_2(org_x,org_y,size_w,size_h);
        }

    }

    /**
     * Requests from blocks are dropped while sub_Delegate is null.
     */
    @Override
    public void tap_to_Nav(Sub_Nav_Type sub_nav_type)
    {
        if (sub_Delegate != null)
        {
            sub_Delegate.tap_to_Nav(sub_nav_type);
        }
    }
}
