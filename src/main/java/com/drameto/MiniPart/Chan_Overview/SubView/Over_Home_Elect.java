/*
 * Plain view with a red background, placed by Over_BasicRoute_UI as in_elect and out_elect; its
 * layout is inherited unchanged.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class Over_Home_Elect extends Basic_View {
    public Over_Home_Elect(Context _context) {
        super(_context);
        setBgColor(R.color.red);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
    }

}
