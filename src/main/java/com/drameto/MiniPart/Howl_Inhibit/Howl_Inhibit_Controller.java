/*
 * Screen for howl inhibition (啸叫抑制): it shows the navigation bar, sets its title and a red
 * background, and adds no child views or layout of its own.
 */
package com.drameto.MiniPart.Howl_Inhibit;

import android.os.Bundle;

import com.drameto.AppPro.App_Data_Center.Update_Center_Activity;
import com.drameto.tq_22_mid.R;

public class Howl_Inhibit_Controller extends Update_Center_Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hiddenNavBar(false);
        setTitle("啸叫抑制");
        setBgColor(R.color.red);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
    }

}
