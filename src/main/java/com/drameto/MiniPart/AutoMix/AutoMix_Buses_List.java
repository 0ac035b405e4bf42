/*
 * Shows a vertical list of bus buttons over a dark rounded panel with a pointer triangle at the
 * top. TF10 and TF12 devices list the main channels; every other device type lists the aux
 * channels. Each button's view id is its position in that list, which layout uses to find it again
 * and which a tap reports to the delegate.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class AutoMix_Buses_List extends Basic_View {
    ArrayList<ChannelItem> automix_Array;
    /**
     * Optional; taps are dropped while it is null.
     */
    private AutoMix_Buses_List_Listener delegate;
    public void setDelegate(AutoMix_Buses_List_Listener aDelegate) {
        delegate = aDelegate;
    }

    Path anglePath;

    public AutoMix_Buses_List(Context context) {
        super(context);
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
                automix_Array = ProParm.main_Items;
                break;

            default:
                automix_Array = ProParm.aux_Items;
                break;
        }
        anglePath = new Path();
        for (int i=0; i<automix_Array.size(); i++) {
            Basic_Button btn = new Basic_Button(context);
            btn.setTitle(automix_Array.get(i).fixName, Basic_Button.ButtonState.ButtonState_Normal);
            btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
            // Ids 0 to n-1 are how layoutSubviews finds each button, so no other child here may
            // reuse those ids.
            btn.setId(i);

            // The first button gets the rounded top image and the last the rounded bottom one;
            // with a single channel only the top image is used, because the first test wins.
            if (i == 0) {
                btn.setBgImage(R.mipmap.btn_round_top_off, Basic_Button.ButtonState.ButtonState_Normal);
                btn.setBgImage(R.mipmap.btn_round_top_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            } else if (i == (automix_Array.size()-1)){
                btn.setBgImage(R.mipmap.btn_round_bottom_off, Basic_Button.ButtonState.ButtonState_Normal);
                btn.setBgImage(R.mipmap.btn_round_bottom_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            } else {
                btn.setBgImage(R.mipmap.effect_type_off, Basic_Button.ButtonState.ButtonState_Normal);
                btn.setBgImage(R.mipmap.effect_type_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            }

            this.addView(btn);
            btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button btn) {
                    int index = btn.getId();
                    if (delegate != null) {
                        delegate.busesCheckAt(index);
                    }
                }
            });

        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        org_x = 0;
        size_w = width;
        size_h = UILogic.longBarH;
        // Rows start half a bar down, leaving room for the pointer triangle; with a bar height of
        // 60, row i sits at y = 30 + 60*i.
        spaceY = UILogic.longBarH/2;
        for (int i=0; i<automix_Array.size(); i++) {
            Basic_Button btn = (Basic_Button)this.findViewById(i);
            org_y = spaceY + size_h*i;
            btn.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        anglePath.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#404040"));
        anglePath.moveTo(width/2, 0);
        // The triangle's apex is at top center and its base, one bar wide, sits half a bar lower;
        // the rounded panel starts at that base line.
        anglePath.lineTo(width/2 + size_h/2, size_h/2);
        anglePath.lineTo(width/2 - size_h/2, size_h/2);
        anglePath.close();
        canvas.drawPath(anglePath, paint);
        canvas.drawRoundRect(0, size_h/2, width, height, 15, 15, paint);
        super.dispatchDraw(canvas);
    }

    /**
     * The argument is the tapped button's position in the bus list.
     */
    public interface AutoMix_Buses_List_Listener {
        void busesCheckAt(int rawIndex);
    }
}
