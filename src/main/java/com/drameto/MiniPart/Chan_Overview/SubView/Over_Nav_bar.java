/*
 * Tab bar with three buttons that keeps exactly one selected and reports the choice to a delegate
 * as an Over_Nav_Type value. Each button swaps its background image between the normal and
 * selected states, and nav_on remembers the selected one. btn_Touch moves the selection, then maps
 * the touched button to Left, Center or Right. The first two tabs share a fixed width and the
 * third takes what is left.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class Over_Nav_bar extends Basic_View implements Basic_Button.ButtonTap_Listener {

    public interface Over_Nav_bar_Delegate {
        public void over_Nav_Tap            (KSEnum.Over_Nav_Type nav_type);
    }

    /**
     * May stay null; btn_Touch still updates the selection without notifying anyone.
     */
    private Over_Nav_bar_Delegate delegate;
    public void setDelegate (Over_Nav_bar_Delegate _delegate) {
        delegate = _delegate;
    }

    Basic_Button    nav_01;
    Basic_Button    nav_02;
    Basic_Button    nav_03;
    /**
     * The currently selected tab, never null after the constructor.
     */
    Basic_Button    nav_on;

    public Over_Nav_bar(Context _context) {
        super(_context);
        addView(nav_01 = new Basic_Button(context));
        nav_01.setBgImage(R.mipmap.over_nav_ch1_5_off,   Basic_Button.ButtonState.ButtonState_Normal);
        nav_01.setBgImage(R.mipmap.over_nav_ch1_5_on,    Basic_Button.ButtonState.ButtonState_Selected);
        nav_01.setTitle("CH1-5", Basic_Button.ButtonState.ButtonState_Normal);
        nav_01.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        nav_01.setDelegate(this);

        addView(nav_02 = new Basic_Button(context));
        nav_02.setBgImage(R.mipmap.over_nav_center_off,   Basic_Button.ButtonState.ButtonState_Normal);
        nav_02.setBgImage(R.mipmap.over_nav_center_on,    Basic_Button.ButtonState.ButtonState_Selected);
        nav_02.setTitle("CH6-USB", Basic_Button.ButtonState.ButtonState_Normal);
        nav_02.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        nav_02.setDelegate(this);

        addView(nav_03 = new Basic_Button(context));
        nav_03.setBgImage(R.mipmap.over_nav_right_off,   Basic_Button.ButtonState.ButtonState_Normal);
        nav_03.setBgImage(R.mipmap.over_nav_right_on,    Basic_Button.ButtonState.ButtonState_Selected);
        nav_03.setTitle(R.string.home_224, Basic_Button.ButtonState.ButtonState_Normal);
        nav_03.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        nav_03.setDelegate(this);
        // Starts on the first tab without calling the delegate, matching the left panel the
        // controller shows first.
        nav_on = nav_01;
        nav_on.setSelecteMe(true);
    }

    @Override public void layoutSubviews() {
        super.layoutSubviews();
        org_x  =  0;
        org_y  =  0;
        // At width 2048 the first two tabs are 761 wide at x=0 and x=761, and the third spans
        // x=1522 to 2048, 526 wide.
        size_w =  width * 761/2048;
        size_h =  height;
        nav_01.setFrame_2(org_x, org_y, size_w, size_h);
        org_x  +=  size_w;
        nav_02.setFrame_2(org_x, org_y, size_w, size_h);
        // the last tab takes the remaining width
        org_x  +=  size_w;
        size_w =  width - org_x;
        nav_03.setFrame_2(org_x, org_y, size_w, size_h);

    }

    @Override
    public void btn_Touch(Basic_Button touch_btn){
        // Tapping the selected tab again changes nothing and sends no callback.
        if(touch_btn == nav_on) return;
        nav_on.setSelecteMe(false);
        nav_on = touch_btn;
        nav_on.setSelecteMe(true);
        // The selection changes before the delegate runs, so the delegate sees the new tab already
        // highlighted.
        if (delegate != null) {
            if (touch_btn == nav_01) {
                delegate.over_Nav_Tap(KSEnum.Over_Nav_Type.Over_Nav_Left);
            }else if (touch_btn == nav_02) {
                delegate.over_Nav_Tap(KSEnum.Over_Nav_Type.Over_Nav_Center);
            }else if (touch_btn == nav_03) {
                delegate.over_Nav_Tap(KSEnum.Over_Nav_Type.Over_Nav_Right);
            }
        }

    }

}
