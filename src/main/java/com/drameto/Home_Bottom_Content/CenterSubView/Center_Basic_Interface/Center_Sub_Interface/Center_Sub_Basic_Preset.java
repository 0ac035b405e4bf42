/*
 * Shows one scene view, picked by device type, inside fixed fractional margins; main_scene points
 * at whichever view was built, so layout can handle both the same way.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.Preset.App_Comm_Preset;
import com.drameto.MiniPart.App_Scene.App_Concise_Scene;

public class Center_Sub_Basic_Preset extends Center_Sub_Basic_View
{
    // preset
    protected App_Comm_Preset app_comm_preset;
    public App_Concise_Scene concise_scene;

    public Basic_View main_scene;

    public Center_Sub_Basic_Preset(Context context)
    {
        super(context );

    }

    // concise preset or simple preset
    @Override
    protected void showSubView() {
        super.showSubView();

        // TF10 and TF12 get the concise scene and all others the common preset; both are given
        // channelType, which must be set before showSubView.
        switch (DeviceItem.deviceType)
        {
            case DeviceType_TF10:
            case DeviceType_TF12:
            {
                concise_scene = new App_Concise_Scene(context,channelType);
                addView(concise_scene);
                main_scene = concise_scene;
                break;
            }
            default:
            {
                app_comm_preset = new App_Comm_Preset(context,channelType);
                addView(app_comm_preset);
                main_scene = app_comm_preset;
                break;
            }
        }

    }

    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();

        // Replaces the inherited spacing with 1/12 of the width and 1/15 of the height; e.g. 600
        // by 450 gives a panel at (50, 30) sized 500 by 390. main_scene must already exist, so
        // showSubView has to run first.
        spaceX = width/12;
        spaceY = height/15;
        org_x = spaceX;
        org_y = spaceY;
        size_w = width-org_x*2;
        size_h = height-org_y-spaceY;
        main_scene.setFrame_2(org_x,org_y,size_w,size_h);
    }


}
