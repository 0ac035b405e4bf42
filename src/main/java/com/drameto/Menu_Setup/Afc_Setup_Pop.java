/*
 * A popup view holding one slider inside a titled info bar, centred on a rounded background. The
 * constructor builds the slider with a range of -61 to 10 in steps of 0.1, wraps it in the info
 * bar and registers this view as the slider's listener. layoutSubviews centres the info bar, and
 * dispatchDraw paints the background before the children. All three listener callbacks have empty
 * bodies, so slider changes are not acted on here.
 */
package com.drameto.Menu_Setup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public class Afc_Setup_Pop extends Basic_View implements Basic_SeekBar.SeekBar_Change_Listener {

    Full_Info_Bar afc_full_info_bar;
    Basic_SeekBar afc_Bar;

    Basic_Label title_tv;

    public Afc_Setup_Pop(Context context) {
        super(context);

        afc_Bar = new Basic_SeekBar(context);
        afc_full_info_bar = new Full_Info_Bar(context,afc_Bar);
        addView(afc_full_info_bar);
        afc_full_info_bar.setTitle(R.string.home_225);
        // The range is set after the slider is wrapped in the info bar, and precision makes each
        // step 0.1 between -61 and 10.
        afc_Bar.setRange(-61,10);
        afc_Bar.precision = 0.1f;

        afc_full_info_bar.setTextColor(R.color.black);
        afc_Bar.setDelegate(this);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // For example, a 500 by 300 popup with longBarH 40 gives a 400 by 80 bar at (50, 110).
        size_w = width * 4/5;
        size_h = UILogic.longBarH*2;
        org_x = (width-size_w)/2;
        org_y = (height-size_h)/2;
        afc_full_info_bar.setFrame_2(org_x ,org_y ,size_w ,size_h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.AppThemePopBgColor));
        // The background is painted before super.dispatchDraw, so the info bar is drawn over it.
        canvas.drawRoundRect(start_X,start_Y,end_X,end_Y,15,15,paint);

        super.dispatchDraw(canvas);
    }

    @Override
    public void onProgressChanged(Basic_SeekBar seekbar, float progress) {
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekbar) {
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekbar) {
    }
}
