/*
 * Route panel shown for RoutType_Off routes. It keeps the base layout but hides the first output
 * volume and mute buttons, and adds an out_route_sw switch in the x=51 column where those hidden
 * buttons would be.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

public class Over_MainRoute_UI extends Over_BasicRoute_UI {

    Over_Home_Btn04       out_route_sw;

    public Over_MainRoute_UI(Context _context) {
        super(_context);
        addView(out_route_sw = new Over_Home_Btn04(context));
        out_mute01_btn.hidden(true);
        out_chvol01_btn.hidden(true);

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Placed after the base layout on the same grid: 124x180 units at (51, 779).
        org_x  =  width * 51/base_x;
        org_y  =  height * 779/base_y;
        size_w =  width * 124/base_x;
        size_h =  height * 180/base_y;
        out_route_sw.setFrame_2(org_x, org_y, size_w, size_h);

    }

}
