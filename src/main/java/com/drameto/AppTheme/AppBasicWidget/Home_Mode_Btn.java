/*
 * A button that shows its text either on two stacked labels or as the button's own title,
 * depending on whether the text contains a newline. It has separate background images for the
 * normal and highlighted states.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.tq_22_mid.R;

public class Home_Mode_Btn extends Basic_Button
{
public String text;

Basic_Label top_tv;
Basic_Label bottom_tv;

public Home_Mode_Btn(Context context)
{
    super(context);
    top_tv = new Basic_Label(context);
    addView(top_tv);
    top_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
    top_tv.setTextColor(R.color.white);
    top_tv.setFontBold(true);
    top_tv.setFontSize(25);
    bottom_tv = new Basic_Label(context);
    addView(bottom_tv);
    bottom_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
    bottom_tv.setTextColor(R.color.white);
    bottom_tv.setFontBold(true);
    bottom_tv.setFontSize(25);

    setBgImage(R.mipmap.professor_off, ButtonState.ButtonState_Normal);
    setBgImage(R.mipmap.professor_on, ButtonState.ButtonState_Hilighted);
}


@Override
public void layoutSubviews()
{
    super.layoutSubviews();
    spaceY = height / 10;
    org_x = 0;
    org_y = spaceY;
    size_w = width;
    // Lays out two equal rows between margins of height/10. For example, height 100 gives rows 40
    // high at y 10 and y 50.
    size_h = (height - spaceY * 2) / 2;
    top_tv.setFrame_2(org_x, org_y, size_w, size_h);
    org_y = top_tv.max_y;
    bottom_tv.setFrame_2(org_x, org_y, size_w, size_h);
}

public void setText(String text)
{
    this.text = text;
    // text must be non-null. Only the first two lines are shown, and with a single line the two
    // labels keep whatever they held before.
    String[] text_A = text.split("\n");
    if (text_A.length > 1)
    {
        String topStr = text_A[0];
        top_tv.setText(topStr);
        String bot_Str = text_A[1];
        bottom_tv.setText(bot_Str);
    }
    else
    {
        setTitle(text, ButtonState.ButtonState_Normal);
    }
}
}
