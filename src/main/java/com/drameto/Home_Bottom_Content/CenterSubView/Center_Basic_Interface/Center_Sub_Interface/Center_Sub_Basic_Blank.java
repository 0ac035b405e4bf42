/*
 * Placeholder panel that shows a bold "Blank" label, centred and stretched to cover the whole
 * view.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.tq_22_mid.R;

public class Center_Sub_Basic_Blank extends Center_Sub_Basic_View {
	Basic_Label blank_tv;

	public Center_Sub_Basic_Blank(Context context) {
		super(context);

		this.addView(blank_tv = new Basic_Label(context));

		blank_tv.setText("Blank");
		blank_tv.setTextColor(R.color.white);
		blank_tv.setFontSize(40);
		blank_tv.setFontBold(true);
		blank_tv.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
	}

	@Override
	public void layoutSubviews() {
		super.layoutSubviews();

		// The label is resized to the full bounds on every layout pass, so the text stays centred
		// after a resize.
		org_x = 0;
		org_y = 0;
		size_w = width;
		size_h = height;

		blank_tv.setFrame_2(org_x, org_y, size_w, size_h);
	}

}
