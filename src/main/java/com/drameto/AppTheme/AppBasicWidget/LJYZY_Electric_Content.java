/*
 * Three electric bars, named monitor, fx and master, side by side over a background line image at
 * the top. layoutSubviews gives the image the full width at an 86:449 height-to-width ratio. It
 * then splits the width into equal thirds, left to right, with each bar at full height.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppTheme.Home_Dial_Board.Simple_Electric_Bar;
import com.drameto.tq_22_mid.R;

public class LJYZY_Electric_Content extends Basic_View {
    Basic_ImageView bg_lineImgV;
    public Simple_Electric_Bar monitor_Electric;
    public Simple_Electric_Bar fx_Electric;
    public Simple_Electric_Bar master_Electric;

    public LJYZY_Electric_Content(Context context) {
        super(context);
        bg_lineImgV=new Basic_ImageView(context);
        addView(bg_lineImgV);
        bg_lineImgV.setImage(R.mipmap.electric_bg);

        monitor_Electric=new  Simple_Electric_Bar (context);
        addView(monitor_Electric);

        fx_Electric=new Simple_Electric_Bar(context);
        addView(fx_Electric);

        master_Electric=new Simple_Electric_Bar (context);
        addView(master_Electric);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x=0;
        org_y=0;
        size_w=width;
        size_h=size_w*86/449;
        bg_lineImgV.setFrame_2(org_x,org_y,size_w,size_h);

        // org_y is still 0, so the bars start at the top and overlap the image. A 300-wide view
        // gives 100-wide bars, the last starting at x=200.
        size_w=width/3;
        size_h=height;
        monitor_Electric.setFrame_2(org_x,org_y,size_w,size_h);

        org_x+=size_w;
        fx_Electric.setFrame_2(org_x,org_y,size_w,size_h);

        org_x+=size_w;
        master_Electric.setFrame_2(org_x,org_y,size_w,size_h);
    }
}
