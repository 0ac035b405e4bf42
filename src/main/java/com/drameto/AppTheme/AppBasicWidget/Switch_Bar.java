/*
 * A toggle switch flanked by text labels, reporting each tap to a listener. Tapping the button
 * flips its selected state, and btn_Touch passes the new state to the delegate. layoutSubviews has
 * two arrangements chosen by forSimple: either the switch is stacked above one centred label, or
 * it is centred with a label on each side. The default captions "English" and "简体中文" are replaced
 * through setBarTip.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public class Switch_Bar extends Basic_View implements Basic_Button.ButtonTap_Listener {
    public Boolean forSimple = false;
    public Boolean forPreview = false;

    Basic_Label tv_title_l;
    Basic_Label tv_title_r;
    Basic_Button sw_Btn;

    //---------------------------------------------------------------------------------------

    private Switch_Bar_Listener delegate;

    public void setDelegate(Switch_Bar_Listener dele) {
        delegate = dele;
    }

    public Switch_Bar(Context context) {
        super(context);

        tv_title_l = new Basic_Label(context);
        addView(tv_title_l);
        sw_Btn = new Basic_Button(context);
        addView(sw_Btn);
        tv_title_r = new Basic_Label(context);
        addView(tv_title_r);

        tv_title_l.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);
        tv_title_l.setText("English");
        tv_title_r.setText("简体中文");
        tv_title_l.setTextColor(R.color.white);
        tv_title_r.setTextColor(R.color.white);

        sw_Btn.setBgImage(R.mipmap.switch_off, Basic_Button.ButtonState.ButtonState_Normal);
        sw_Btn.setBgImage(R.mipmap.switch_on, Basic_Button.ButtonState.ButtonState_Selected);
        sw_Btn.setDelegate(this);
    }

    @Override
    public void btn_Touch(Basic_Button _btn) {
        // The state is flipped first, so the delegate receives the value after the tap.
        _btn.setSelecteMe(!_btn.selecteMe);

        if (delegate != null) {
            delegate.switch_Block(_btn.selecteMe);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        if (forSimple) {
            // Simple mode keeps the switch in the top half at 4/5 of that half's height and 131:61
            // wide; e.g. height 100 gives 50*4/5 = 40 high, 40*131/61 = 85 wide and y 5, and the
            // label fills the bottom 50. Only the switch and the left label get frames here.
            size_h = height / 2 * 4 / 5;
            size_w = size_h * 131 / 61;
            org_x = (width - size_w) / 2;
            org_y = (height / 2 - size_h) / 2;

            sw_Btn.setFrame_2(org_x, org_y, size_w, size_h);

            org_x = 0;
            org_y = height / 2;
            size_w = width;
            size_h = height - org_y;
            tv_title_l.setFrame_2(org_x, org_y, size_w, size_h);
        } else {
            // E.g. height 100 and width 500 give a 60-high switch, 60*215/98 = 131 wide at x 184
            // and y 20. With gap 10, both labels are 174 wide: the left one at x 0 and the right
            // one at 315 + 10 = 325.
            size_h = height * 3 / 5;
            size_w = size_h * 215 / 98;
            org_y = (height - size_h) / 2;
            org_x = (width - size_w) / 2;

            sw_Btn.setFrame_2(org_x, org_y, size_w, size_h);

            int gap = height / 10;

            size_w = org_x - gap;
            org_x = 0;
            size_h = height;
            org_y = 0;
            tv_title_l.setFrame_2(org_x, org_y, size_w, size_h);

            org_x = sw_Btn.max_x + gap;
            tv_title_r.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    public void setBarTip(String title_L, String title_R) {
        tv_title_l.setText(title_L);
        tv_title_r.setText(title_R);
    }

    /**
     * A resource id of 0 leaves that label's text as it is, so one side can be changed alone.
     */
    public void setBarTip(int res_L, int res_R) {
        if (res_L != 0)
            tv_title_l.setText(res_L);
        if (res_R != 0)
            tv_title_r.setText(res_R);
    }

    public void setTextColor(int color) {
        tv_title_l.setTextColor(color);
        tv_title_r.setTextColor(color);
    }

    /**
     * Sets the state directly instead of going through btn_Touch, so the delegate is not called
     * from here.
     */
    public void setOnState(Boolean is_ON) {
        sw_Btn.setSelecteMe(is_ON);
    }

    /**
     * UILogic.preFont is applied on every call; the flag itself is only stored.
     */
    public void setForPreview(Boolean preview) {
        forPreview = preview;

        sw_Btn.setFontSize(UILogic.preFont);
        tv_title_l.setFontSize(UILogic.preFont);
        tv_title_r.setFontSize(UILogic.preFont);
    }

    public void cusSwitch(int img_off, int img_on) {
        sw_Btn.setBgImage(img_off, Basic_Button.ButtonState.ButtonState_Normal);
        sw_Btn.setBgImage(img_on, Basic_Button.ButtonState.ButtonState_Selected);
    }

    /**
     * Only the true case swaps the images and centres the left label. Passing false just clears
     * the flag. layoutSubviews reads forSimple, so it takes effect on the next layout.
     */
    public void setForSimple(Boolean simple) {
        forSimple = simple;

        if (forSimple) {
            sw_Btn.setBgImage(R.mipmap.ljyzy_switch_off, Basic_Button.ButtonState.ButtonState_Normal);
            sw_Btn.setBgImage(R.mipmap.ljyzy_switch_on, Basic_Button.ButtonState.ButtonState_Selected);

            tv_title_l.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        }
    }

    //----------------Delegate------------------------------------------------------
    public interface Switch_Bar_Listener {
        void switch_Block(Boolean is_ON);
    }
}
