/*
 * A row with a toggle image button on the left and a text label filling the rest. A tap flips the
 * toggle through setBtn_On and then notifies the listener, which can read btn_On for the new
 * state.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.content.res.Resources;

import com.drameto.tq_22_mid.R;

public class Info_switch_Btn extends Basic_View implements Basic_Button.ButtonTap_Listener{

    private Basic_Button switch_Btn;
    private Basic_Label tv_info;
    public String str_info;
    public void setStr_info(String str_info) {
        this.str_info = str_info;
        tv_info.setText(str_info);
    }
    public void setStr_info(int strId) {
        Resources res = this.getResources();
        this.str_info = res.getString(strId);
        tv_info.setText(this.str_info);
    }

    public Info_switch_Btn(Context context) {
        super(context);

        switch_Btn = new Basic_Button(context);
        switch_Btn.setBgImage(R.mipmap.switch_off, Basic_Button.ButtonState.ButtonState_Normal);
        switch_Btn.setBgImage(R.mipmap.switch_on, Basic_Button.ButtonState.ButtonState_Selected);
        tv_info = new Basic_Label(context);
        // The colour is passed as a resource id.
        tv_info.setTextColor(R.color.white);

        this.addView(switch_Btn);
        this.addView(tv_info);

        switch_Btn.setDelegate(this);
    }

    /**
     * Stays null until setBtn_On is called or the first tap.
     */
    public Boolean btn_On;

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The button is inset 15% of the height top and bottom and is 1.5 times the height wide.
        // Example: height 40 gives y 6 and a 60 by 28 button, and the label starts 5% of the width
        // past the button's right edge. The org and size fields serve as scratch values.
        this.org_x = 0; this.org_y = (int)(0.15 * this.height);
        this.size_w = (int)(this.height * 1.5); this.size_h = this.height -  2 * this.org_y;
        switch_Btn.setFrame_2(this.org_x, this.org_y, this.size_w, this.size_h);

        this.org_x = switch_Btn.max_x + (int)(0.05f * this.width);  this.org_y = 0;
        this.size_w = this.width - this.org_x; this.size_h = this.height;
        tv_info.setFrame_2(this.org_x, this.org_y, this.size_w, this.size_h);
    }

    //===============【delegate】===============
    private Info_switch_BtnListener mInfo_switch_BtnListener;

    public void setmInfo_switch_BtnListener(Info_switch_BtnListener mInfo_switch_BtnListener) {
        this.mInfo_switch_BtnListener = mInfo_switch_BtnListener;
    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        // The new state is the negation of the button's current selected flag. The listener fires
        // only after the state is updated, so it sees the new value.
        this.setBtn_On(!btn.selecteMe);
        if (this.mInfo_switch_BtnListener != null){
            this.mInfo_switch_BtnListener.onButtonTouch(this);
        }
    }

    public void setBtn_On(Boolean btn_On) {
        this.btn_On = btn_On;
        this.switch_Btn.setSelecteMe(btn_On);
    }
    public interface Info_switch_BtnListener {
        public void onButtonTouch(Info_switch_Btn info_switch_btn);
    }
}
