/*
 * Shows a title row above two buttons pinned to the left and right edges, and makes them act as a
 * toggle pair in which at most one stays selected. A tap flips that button, btn_Touch turns the
 * result into a KSEnum.Axis_Link_At value, and setLink_at redraws both buttons from that value.
 * The delegate then gets the new value after every tap. Button height comes from the shared
 * UILogic.longBarH.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public class Axis_Link_Contain extends Basic_View implements Basic_Button.ButtonTap_Listener{

    Basic_Label title_tv;
    protected Basic_Button link_x_btn;
    protected Basic_Button link_y_btn;
    String left_str ="";
    String right_str = "";
    protected Axis_Link_Contain_Delegate link_delegate;
    /**
     * Holds the last value passed to setLink_at, and it is what the delegate receives. It stays
     * null until setLink_at runs for the first time.
     */
    KSEnum.Axis_Link_At link_at;
    public void setLink_delegate(Axis_Link_Contain_Delegate ld) {
        link_delegate = ld;
    }
    public interface Axis_Link_Contain_Delegate {
        void axis_Link(KSEnum.Axis_Link_At link_at);
    }
    public Axis_Link_Contain(Context context) {
        super(context);
        title_tv = new Basic_Label(context);
        title_tv.setTextColor( R.color.white);
        title_tv.setFontBold(true);
        title_tv.setFontSize(25.0f);
        link_x_btn = new Basic_Button(context);
        link_y_btn = new Basic_Button(context);
        addView(title_tv);
        addView(link_x_btn);
        addView(link_y_btn);
        link_x_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        link_x_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        link_x_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
        link_x_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        link_x_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        link_x_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        link_y_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        link_y_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        link_y_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
        link_y_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        link_y_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        link_y_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        link_x_btn.setDelegate(this);
        link_y_btn.setDelegate(this);
    }
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = 0;
        org_y = 0;
        size_w = width;
        size_h = UILogic.longBarH;
        title_tv.setFrame_2(org_x,org_y,size_w,size_h);
        org_x = 0;
        // The buttons start 10 pixels below the bottom of the title row.
        org_y = title_tv.max_y + 10;
        size_h = UILogic.longBarH;
        // The width keeps a 655:72 ratio to the height, and the multiply happens before the
        // integer divide. For example, a height of 36 gives 23580/72 = 327, with the .5 cut off.
        size_w = size_h * 655/72;
        link_x_btn.setFrame_2(org_x,org_y,size_w,size_h);
        // Right-aligned so the two buttons sit at opposite edges of the container.
        org_x = width -size_w;
        link_y_btn.setFrame_2(org_x,org_y,size_w,size_h);
    }
    /**
     * Sets only the Normal-state title. The Highlighted and Selected states change only the title
     * colour.
     */
    public void setLeft_str(String tip){
        left_str = tip;
        link_x_btn.setTitle(tip, Basic_Button.ButtonState.ButtonState_Normal);
    }
    public void setRight_str(String tip){
        right_str = tip;
        link_y_btn.setTitle(tip, Basic_Button.ButtonState.ButtonState_Normal);
    }
    @Override
    public void btn_Touch(Basic_Button tb) {
        // The toggle must happen first, because the branch below reads the new selected state.
        tb.setSelecteMe(!tb.selecteMe);
        if(tb.selecteMe) {
            if(tb == link_x_btn) {
                setLink_at(KSEnum.Axis_Link_At.Axis_Link_Left);
            }
            else if(tb == link_y_btn){
                setLink_at(KSEnum.Axis_Link_At.Axis_Link_Right);
            }
        }
        else {
            // Deselecting either button sets the state to None, which clears both buttons.
            setLink_at(KSEnum.Axis_Link_At.Axis_Link_None);
        }
        if(link_delegate != null) {
            link_delegate.axis_Link(link_at);
        }
    }

    /**
     * Callers can use this to restore a state from outside. Unlike btn_Touch, it does not notify
     * the delegate. Choosing Left or Right also deselects the other button.
     */
    public void setLink_at(KSEnum.Axis_Link_At at) {

        link_at = at;
        switch (at) {

            case Axis_Link_None:
                link_x_btn.setSelecteMe(false);
                link_y_btn.setSelecteMe(false);
                break;
            case Axis_Link_Left:
                link_x_btn.setSelecteMe(true);
                link_y_btn.setSelecteMe(false);
                break;
            case Axis_Link_Right:
                link_x_btn.setSelecteMe(false);
                link_y_btn.setSelecteMe(true);
                break;
        }
    }
}
