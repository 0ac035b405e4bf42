/*
 * Route panel that builds a fixed set of input buttons, output buttons, two solo buttons, two name
 * labels and two Over_Home_Elect views, then places them on a 2048 by 1255 design grid. Every
 * frame is computed as the panel size times a grid value divided by base_x or base_y, so the
 * layout scales with the panel. Subclasses call super.layoutSubviews() first, then place their own
 * extras on the same grid, and may hide inherited buttons.
 */
package com.drameto.MiniPart.Chan_Overview.SubView;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class Over_BasicRoute_UI extends Basic_View {

    /**
     * Design grid size; subclasses reuse these divisors so their extra views scale the same way.
     */
    protected int base_y       =   1255;
    protected int base_x       =   2048;


    /**
     * Input row, laid out left to right at grid y=121.
     */
    Over_Home_Btn        in_gate_btn;
    Over_Home_Btn        in_hpf_btn;
    Over_Home_Btn        in_lpf_btn;
    Over_Home_Btn        in_peq_btn;
    Over_Home_Btn        in_comp_btn;
    Over_Home_Btn        in_chvol_btn;
    Over_Home_Btn        in_mute_btn;

    /**
     * Output row; out_chvol01_btn is the wider Over_Home_Btn02 and sits alone above the others.
     */
    Over_Home_Btn02      out_chvol01_btn;
    Over_Home_Btn        out_mute01_btn;
    Over_Home_Btn        out_hpf_btn;
    Over_Home_Btn        out_lpf_btn;
    Over_Home_Btn        out_peq_btn;
    Over_Home_Btn        out_comp_btn;
    Over_Home_Btn        out_chvol02_btn;
    Over_Home_Btn        out_mute02_btn;


    Basic_Button        in_solo_btn;
    Basic_Button        out_solo_btn;


    Basic_Label          in_name_tv;
    Basic_Label          out_name_tv;


    Over_Home_Elect      in_elect;
    Over_Home_Elect      out_elect;

    /**
     * Children are only created and added here; each one is sized later in layoutSubviews.
     */
    public Over_BasicRoute_UI(Context _context) {
        super(_context);
        addView(in_gate_btn    = new Over_Home_Btn(context));
        addView(in_hpf_btn     = new Over_Home_Btn(context));
        addView(in_lpf_btn     = new Over_Home_Btn(context));
        addView(in_peq_btn     = new Over_Home_Btn(context));
        addView(in_comp_btn    = new Over_Home_Btn(context));
        addView(in_chvol_btn   = new Over_Home_Btn(context));
        addView(in_mute_btn    = new Over_Home_Btn(context));

        addView(out_chvol01_btn    = new Over_Home_Btn02(context));
        addView(out_mute01_btn     = new Over_Home_Btn(context));
        addView(out_hpf_btn        = new Over_Home_Btn(context));
        addView(out_lpf_btn        = new Over_Home_Btn(context));
        addView(out_peq_btn        = new Over_Home_Btn(context));
        addView(out_comp_btn       = new Over_Home_Btn(context));
        addView(out_chvol02_btn    = new Over_Home_Btn(context));
        addView(out_mute02_btn     = new Over_Home_Btn(context));

        addView(in_solo_btn = new Basic_Button(context));
        addView(out_solo_btn = new Basic_Button(context));

        addView(in_name_tv = new Basic_Label(context));
        addView(out_name_tv = new Basic_Label(context));


        addView(in_elect = new Over_Home_Elect(context));
        addView(out_elect = new Over_Home_Elect(context));
        // Solo buttons and name labels get a red background here, while the Over_Home_Btn and
        // Over_Home_Elect views color themselves.
        in_solo_btn.setBgColor(R.color.red);
        out_solo_btn.setBgColor(R.color.red);

        in_name_tv.setBgColor(R.color.red);
        out_name_tv.setBgColor(R.color.red);

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Multiplying before dividing keeps integer precision: at width 1024, x = 1024*380/2048 =
        // 190 and the width is 1024*124/2048 = 62.
        org_x  =  width * 380/base_x;
        org_y  =  height * 121/base_y;
        size_w =  width * 124/base_x;
        size_h =  height * 150/base_y;
        in_gate_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x  =  width * 590/base_x;
        in_hpf_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x  =  width * 790/base_x;
        in_lpf_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x  =  width * 1009/base_x;
        in_peq_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x  =  width * 1219/base_x;
        in_comp_btn.setFrame_2(org_x, org_y, size_w, size_h);

        // The jump from x=1219 to x=1611 leaves a wider gap between in_comp_btn and the last two
        // input buttons.
        org_x  =  width * 1611/base_x;
        in_chvol_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x  =  width * 1821/base_x;
        in_mute_btn.setFrame_2(org_x, org_y, size_w, size_h);
        // out_chvol01_btn is 400 grid units wide, over three times a normal button.
        org_x  =  width * 51/base_x;
        org_y  =  height * 655/base_y;
        size_w =  width * 400/base_x;
        size_h =  height * 150/base_y;
        out_chvol01_btn.setFrame_2(org_x, org_y, size_w, size_h);

        // Reads the size just given to in_chvol_btn, so that button must be placed earlier in this
        // method; org_x stays 51, which puts out_mute01_btn under out_chvol01_btn.
        size_w =  in_chvol_btn.width;
        size_h =  in_chvol_btn.height;
        org_y  =  height * 942/base_y;

        out_mute01_btn.setFrame_2(org_x, org_y, size_w, size_h);
        org_x  =  width * 261/base_x;
        out_hpf_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x  =  width * 470/base_x;
        out_lpf_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x  =  width * 680/base_x;
        out_peq_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x  =  width * 890/base_x;
        out_comp_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x  =  width * 1180/base_x;
        out_chvol02_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x  =  width * 1389/base_x;
        out_mute02_btn.setFrame_2(org_x, org_y, size_w, size_h);
        // Both solo buttons share a 188x72 grid size; out_solo_btn only moves the origin.
        org_x  =  width * 1381/base_x;
        org_y  =  height * 286/base_y;
        size_w =  width * 188/base_x;
        size_h =  height * 72/base_y;
        in_solo_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x  =  width * 990/base_x;
        org_y  =  height * 804/base_y;
        out_solo_btn.setFrame_2(org_x, org_y, size_w, size_h);
        // The two name labels share a 265x65 grid size.
        org_x  =  width * 85/base_x;
        org_y  =  height * 460/base_y;
        size_w =  width * 265/base_x;
        size_h =  height * 65/base_y;
        in_name_tv.setFrame_2(org_x, org_y, size_w, size_h);

        org_x  =  width * 720/base_x;
        org_y  =  height * 639/base_y;
        out_name_tv.setFrame_2(org_x, org_y, size_w, size_h);

        // Narrow 39x140 elect views; out_elect keeps this size at a new origin.
        org_x  =  width  * 282/base_x;
        org_y  =  height * 233/base_y;
        size_w =  width  * 39/base_x;
        size_h =  height * 140/base_y;
        in_elect.setFrame_2(org_x, org_y, size_w, size_h);

        org_x  =  width  * 1420/base_x;
        org_y  =  height * 741/base_y;
        out_elect.setFrame_2(org_x, org_y, size_w, size_h);
    }

}
