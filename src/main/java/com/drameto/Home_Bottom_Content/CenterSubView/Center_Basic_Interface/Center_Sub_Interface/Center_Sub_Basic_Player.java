/*
 * Hosts one player content panel, inset by the inherited spacing.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Player_Content;

/**
 * USB Play
 */
public class Center_Sub_Basic_Player extends Center_Sub_Basic_View
{
    public  Basic_Player_Content play_content;

    public Center_Sub_Basic_Player(Context context)
    {
        super(context );

        // head and select
        play_content = new Basic_Player_Content(context );
        addView(play_content);
    }

    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();

        // The margin is a full spaceX and spaceY on every side, so the panel's size is the view's
        // size minus twice each spacing.
        org_x = spaceX;
        org_y = spaceY;
        size_w = width-spaceX*2;
        size_h = height-spaceY*2;
        play_content.setFrame_2(org_x,org_y,size_w,size_h);
    }
}
