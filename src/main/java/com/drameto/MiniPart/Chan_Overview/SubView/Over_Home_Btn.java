/*
 * Button used throughout the route panels; it only fills its background with the red color
 * resource and keeps the inherited layout.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.tq_22_mid.R;

public class Over_Home_Btn extends Basic_Button {
    public Over_Home_Btn(Context _context) {
        super(_context);
        setBgColor(R.color.red);

    }
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
    }

}
