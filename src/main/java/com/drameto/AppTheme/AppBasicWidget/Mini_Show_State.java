/*
 * A small tappable status tile with a top picture chosen by its owner and a bottom signal light
 * that mini_show_state switches between green and off. The top picture's height depends on the
 * global device type and, for one model, on which picture is shown, so layout must run after
 * img_top's image is set. The bottom light is a square one third of the width, centred
 * horizontally in the space below the top picture. Pressing and releasing passes the highlight
 * state to both pictures.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;

import com.drameto.AppPro.DeviceItem;
import com.drameto.tq_22_mid.R;

public class Mini_Show_State extends Basic_Button {
    public Basic_ImageView img_top;
    public Basic_ImageView img_bottom;

    public Mini_Show_State(Context context) {
        super(context);
        img_top=new Basic_ImageView(context);
        addView(img_top);
        img_top.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);

        img_bottom=new Basic_ImageView(context);
        addView(img_bottom);
        img_bottom.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);


        img_top.setImage(R.mipmap.mini_wifi);

        // The tile starts with the light off.
        mini_show_state(false);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x=0;
        org_y=0;
        size_w=width;

        // For device types not listed, or an LJYZY picture other than the two checked, size_h
        // keeps the value it held before this call.
        switch (DeviceItem.deviceType){
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                // A width of 90 gives a top picture 66 high.
                size_h=size_w*22/30;
                    break;
            case DeviceType_LJYZY_20:
                if(img_top.imageId==R.mipmap.mini_blutooth){
                    size_h=size_w*34/22;
                }
                else if(img_top.imageId==R.mipmap.mini_power){
                    size_h=size_w*33/28;
                }
                break;
            default:
                break;
        }
        img_top.setFrame_2(org_x,org_y,size_w,size_h);

        size_w=width/3;
        org_x=(width-size_w)/2;
        size_h=size_w;
        // This centres the square vertically in the leftover height. Width 90, picture bottom at
        // 66 and height 150 give a 30 square at y = 66 + (150-66-30)/2 = 93.
        org_y=img_top.max_y+(height-img_top.max_y-size_h)/2;

        img_bottom.setFrame_2(org_x,org_y,size_w,size_h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    public void mini_show_state(Boolean on){
        if(on){
            img_bottom.setImage(R.mipmap.signal_green);
        }
        else {
            img_bottom.setImage(R.mipmap.signal_off);
        }
    }

    @Override
    protected void setButtonState(ButtonState state) {
        super.setButtonState(state);
        switch (state){
            case ButtonState_Normal:
                img_top.setTouchDown(false);
                img_bottom.setTouchDown(false);
                break;
            case ButtonState_Hilighted:
                img_top.setTouchDown(true);
                img_bottom.setTouchDown(true);
                break;
            default:
                break;
        }
    }
}
