/*
 * View built on App_Update_Center that implements the overview tab bar's delegate interface, so it
 * can be passed to Over_Nav_bar.setDelegate; its layout simply defers to the parent class.
 */
package com.drameto.MiniPart.Chan_Overview;

import android.content.Context;

import com.drameto.AppPro.App_Data_Center.App_Update_Center;
import com.drameto.AppPro.KSEnum;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_Nav_bar;

public class Chan_Overview_Main extends App_Update_Center implements Over_Nav_bar.Over_Nav_bar_Delegate {

    public Chan_Overview_Main(Context _context) {
        super(_context);
    }

    @Override public void layoutSubviews() {
        super.layoutSubviews();
    }

    @Override
    public void over_Nav_Tap(KSEnum.Over_Nav_Type nav_type) {

    }
}
