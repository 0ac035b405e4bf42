/*
 * A button with a centred, bold, white title label that fills the bottom third and sits 2 units
 * above the bottom edge. The title can be set from a string or from a string resource id.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.tq_22_mid.R;

public class Home_Left_Button extends Basic_Button
{

Basic_Label title_tv;
String title;

public void setTitle(String title)
{
    this.title = title;
    title_tv.setText(title);
}

public void setTitle(int titleId)
{
    // Resolves the resource and passes it to setTitle(String), so the title field is also updated.
    setTitle(this.getResources().getString(titleId));
}

public Home_Left_Button(Context context)
{
    super(context);
    title_tv = new Basic_Label(context);
    addView(title_tv);

    title_tv.setFontSize(20);
    title_tv.setTextColor(R.color.white);
    title_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
    title_tv.setFontBold(true);
}


@Override
public void layoutSubviews()
{
    super.layoutSubviews();
    size_h = height / 3;
    org_x = 0;
    org_y = height - size_h - 2;
    size_w = width;
    title_tv.setFrame_2(org_x, org_y, size_w, size_h);
}
}
