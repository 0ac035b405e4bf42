/*
 * Route panel that keeps the Over_BasicRoute_UI layout unchanged, with every output button
 * visible.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

public class Over_OtherRoute_UI extends Over_BasicRoute_UI {

    public Over_OtherRoute_UI(Context _context) {
        super(_context);
    }

}
