/*
 * Stacks a level meter above a centred name label and fills both from a ChannelItem.
 * setChannelItem must be called before update_Info_To_Electric or update_Electric, which read the
 * item without a null check. Meter width and visibility depend on DeviceItem.deviceType.
 */
package com.drameto.AppTheme.Home_Dial_Board;

import android.content.Context;
import android.graphics.Canvas;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Home_ElectricBar;
import com.drameto.tq_22_mid.R;

public class Simple_Electric_Bar extends Basic_View {

    public Home_ElectricBar electricBar;
    public Basic_Label tv_name;
    public ChannelItem channelItem ;

    public Simple_Electric_Bar(Context context) {
        super(context);

        electricBar = new Home_ElectricBar(context);
        addView(electricBar);
        electricBar.setShowScale(false);
        // Starts with the scale hidden and a left level of 20.0, until update_Electric pushes real
        // values.
        electricBar.setElectric_L_Value(20.0);


        tv_name = new Basic_Label(context);
        addView(tv_name);

        tv_name.setText(R.string.home_254);
        tv_name.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        tv_name.setTextColor(R.color.white);

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // tv_name
        org_x = 0;
        // The label takes the bottom sixth of the view; for example, a 120 by 300 view places it
        // at y 250 with height 50.
        size_h = height/6;
        org_y = height - size_h;
        size_w = width;
        tv_name.setFrame_2(org_x,org_y,size_w,size_h);

        // electricBar
        {
            org_y = 0;
            // The meter fills the space above the label, and its height is taken from the label's
            // min_y.
            size_h = tv_name.min_y;

            // The meter is a quarter of the width for RS6015/RS6012 and a third for LJYZY_20.
            // Other devices keep the full width left from the label, so the meter starts at x 0.
            // With width 120, RS6015 gives a meter 30 wide at x 45.
            switch (DeviceItem.deviceType)
            {
                case DeviceType_RS6015: {
                    size_w = width / 4;
                }
                break;

                case DeviceType_RS6012:
                {
                    size_w = width / 4;
                }
                break;
                case DeviceType_LJYZY_20: {
                    size_w = width / 3;
                }
                break;

                default:
                    break;

            }

            org_x = (width - size_w) / 2;
            electricBar.setFrame_2(org_x,org_y,size_w,size_h);

        }

    };
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    //------------------
    public void setChannelItem(ChannelItem item)
    {
        channelItem = item;
    }

    public void update_Info_To_Electric()
    {
        // Sets the label to cn_channelName and pushes both levels. It then calls
        // showElectric(true,false) for every RS6012/RS6015 channel and only for Monitor channels
        // on LJYZY_20; other cases leave the meter's visibility unchanged.
        tv_name.setText(channelItem.cn_channelName);
        update_Electric();
        switch (DeviceItem.deviceType)
        {
            case DeviceType_RS6012:
            case DeviceType_RS6015:
            {
                electricBar.showElectric(true,false);
            }
            break;
            case DeviceType_LJYZY_20:
            {
                switch (channelItem.channelType)
                {
                    case ChannelType_Monitor:
                    {
                        electricBar.showElectric(true,false);
                    }
                    break;
                    default:
                        break;
                }

            }
            break;
            default:
                break;
        }
    }

    public void update_Electric()
    {
        electricBar.setElectric_L_Value(channelItem.electric_l);
        electricBar.setElectric_R_Value(channelItem.electric_r);
    }
}
