/*
 * Sub panel for the middle tab: after Over_Sub_Main's setup it loads the channel list from
 * center_ChItemArray into the sub nav bar.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

public class Over_Center_Main extends Over_Sub_Main {

    public Over_Center_Main(Context context) {
        super(context);
        sub_nav_bar.setChItemArray(center_ChItemArray());
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
    }

}
