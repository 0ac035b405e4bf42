/*
 * A horizontal toggle row with a switch button centred between two text labels. Each tap flips the
 * switch's selected state and reports the new state through High_zBar_Listener. The button sends
 * its taps back to this view through btn_Touch, while setInHign_z sets the switch directly from
 * outside.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public class High_zBar extends Basic_View implements Basic_Button.ButtonTap_Listener
{


public Boolean forPreview = false;
Basic_Label hign_zL;
Basic_Label normalL;
Basic_Button sw_Btn;
private High_zBar_Listener delegate;

public void setDelegate(High_zBar_Listener delegate)
{
    this.delegate = delegate;
}


public High_zBar(Context context)
{
    super(context);
    normalL = new Basic_Label(context);
    addView(normalL);
    sw_Btn = new Basic_Button(context);
    addView(sw_Btn);
    hign_zL = new Basic_Label(context);
    addView(hign_zL);

    normalL.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Right);
    normalL.setText("正常");
    hign_zL.setText("高阻抗");

    normalL.setTextColor(R.color.white);
    hign_zL.setTextColor(R.color.white);

    sw_Btn.setBgImage(R.mipmap.switch_off, Basic_Button.ButtonState.ButtonState_Normal);
    sw_Btn.setBgImage(R.mipmap.switch_on, Basic_Button.ButtonState.ButtonState_Selected);
    sw_Btn.setDelegate(this);
}

@Override
public void btn_Touch(Basic_Button btn)
{
    // The state is flipped first, so the listener receives the state after the tap, not before it.
    btn.setSelecteMe(!btn.selecteMe);
    if (!(delegate == null))
    {
        delegate.high_z_Block(btn.selecteMe);
    }
}


@Override
public void layoutSubviews()
{
    super.layoutSubviews();
    // The switch is 3/5 of the bar height, widened by 215/98 and centred. For example, height 50
    // and width 300 give a 65x30 switch at (117, 10) and labels 112 wide.
    size_h = height * 3 / 5;
    size_w = (int) (size_h * 215.0 / 98.0);


    org_y = (height - size_h) / 2;
    org_x = (width - size_w) / 2;
    sw_Btn.setFrame_2(org_x, org_y, size_w, size_h);

    int x_space = height / 10;
    size_w = org_x - x_space;
    org_x = 0;
    org_y = 0;

    size_h = height;
    normalL.setFrame_2(org_x, org_y, size_w, size_h);

    // hign_zL starts x_space past the switch's max_x and reuses the left label's width.
    org_x = sw_Btn.max_x + x_space;
    hign_zL.setFrame_2(org_x, org_y, size_w, size_h);
}

public interface High_zBar_Listener
{
    void high_z_Block(Boolean isBlock);
}


/**
 * This changes only the switch and does not itself call delegate.high_z_Block.
 */
public void setInHign_z(Boolean isOn)
{
    sw_Btn.setSelecteMe(isOn);
}

public void setForPreview(Boolean forPreview)
{
    // The preview font is applied whatever value is passed; the flag itself is only stored.
    this.forPreview = forPreview;
    sw_Btn.setFontSize(UILogic.preFont);
    normalL.setFontSize(UILogic.preFont);
    hign_zL.setFontSize(UILogic.preFont);
}
}
