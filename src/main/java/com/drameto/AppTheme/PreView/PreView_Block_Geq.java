/*
 * Preview tile for the Geq sub-page: a home_066 title, a Center_Sub_Comm_Geq as content, and taps
 * reported as Sub_Nav_Type_Geq.
 */
package com.drameto.AppTheme.PreView;

import android.content.Context;

import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Geq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.tq_22_mid.R;

public class PreView_Block_Geq extends Basic_PreView_Block {

    public PreView_Block_Geq(Context context) {
        super(context);
        setTitle(R.string.home_066);

        // The content becomes visible only once setChannelType adds it to the tile.
        keyView = new Center_Sub_Comm_Geq(context);

        sub_Nav_Type = Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Geq;
    }
}
