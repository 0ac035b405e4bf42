/*
 * A connection panel with two small status buttons, a Bluetooth one at the left and a power one at
 * the right, above a centred status text. Only the Bluetooth button reports taps to this view.
 * Each tap is passed on as jumpTo_Comm, so the delegate must be set before the first tap.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.tq_22_mid.R;

public class LJYZY_Connect extends Basic_View implements Basic_Button.ButtonTap_Listener {

    public interface  LJYZY_Connect_Listener{
        void jumpTo_Comm();
    }
    protected LJYZY_Connect_Listener delegate;

    public void setDelegate(LJYZY_Connect_Listener _delegate){
        delegate=_delegate;
    }


   public Mini_Show_State mini_ble;

    Mini_Show_State mini_power;
    Basic_Label state_tip;


    public LJYZY_Connect(Context context) {
        super(context);

        mini_ble=new Mini_Show_State(context);
        addView(mini_ble);
        mini_ble.img_top.setImage(R.mipmap.mini_blutooth);
        mini_ble.setDelegate(this);

        mini_power=new Mini_Show_State(context);
        addView(mini_power);
        mini_power.img_top.setImage(R.mipmap.mini_power);


        state_tip=new Basic_Label(context);
        addView(state_tip);
        state_tip.setText(R.string.home_229);
        state_tip.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        state_tip.setTextColor(R.color.white);

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_y=0;
        org_x=0;
        // Each button is a quarter of the width and two and a half times as tall, so a 400-wide
        // panel gives 100x250 buttons.
        size_w=width/4;
        size_h=size_w*5/2;

        mini_ble.setFrame_2(org_x,org_y,size_w,size_h);

        org_x=width-size_w;
        mini_power.setFrame_2(org_x,org_y,size_w,size_h);

        // The status text takes the full width and all the height below the buttons.
        org_y=mini_ble.max_y;
        size_h=height-org_y;
        size_w=width;
        org_x=0;

        state_tip.setFrame_2(org_x,org_y,size_w,size_h);
    }


    @Override
    public void btn_Touch(Basic_Button basic_button) {
        delegate.jumpTo_Comm();
    }
}
