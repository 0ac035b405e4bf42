/*
 * Builds a vertical list of buttons, one per entry of ProParm.h_shelfImgNameArray, on a grey
 * rounded panel with a triangular pointer on top. The first button gets the top background and the
 * shelf icon; every other one gets the bottom background and the high-shelf icon. A tap reports
 * the button's index through H_Shelf_Selecte_List_Listener.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class H_Shelf_Selecte_List extends Basic_View {

    public interface H_Shelf_Selecte_List_Listener
    {
        void h_Shelf_Selecte(int selectedId);
    }

    private H_Shelf_Selecte_List_Listener h_shelf_list_listener;

    public void setH_shelf_list_listener(H_Shelf_Selecte_List_Listener h_shelf_list_listener) {
        this.h_shelf_list_listener = h_shelf_list_listener;
    }

    public H_Shelf_Selecte_List(Context context)
    {
        super(context);

        angle_h = 0;

        for (int i = 0 ; i < ProParm.h_shelfImgNameArray.length; i ++)
        {
            Basic_Button btn = new Basic_Button(context);
            addView(btn);
            // The id is the button's index. layoutSubviews finds the buttons again by these ids,
            // and the listener receives it as selectedId.
            btn.setId(i);

            btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);

            if (i == 0)
            {
                btn.setBgImage(R.mipmap.btn_round_top_off, Basic_Button.ButtonState.ButtonState_Normal);
                btn.setBgImage(R.mipmap.btn_round_top_on, Basic_Button.ButtonState.ButtonState_Hilighted);

                btn.setCenterImage(R.mipmap.peq_shelf_on, Basic_Button.ButtonState.ButtonState_Normal);
                btn.setCenterImage(R.mipmap.peq_shelf_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            }
            else
            {
                btn.setBgImage(R.mipmap.btn_round_bottom_off, Basic_Button.ButtonState.ButtonState_Normal);
                btn.setBgImage(R.mipmap.btn_round_bottom_on, Basic_Button.ButtonState.ButtonState_Hilighted);

                btn.setCenterImage(R.mipmap.peq_hightshelf_on, Basic_Button.ButtonState.ButtonState_Normal);
                btn.setCenterImage(R.mipmap.peq_hightshelf_on_down, Basic_Button.ButtonState.ButtonState_Hilighted);
            }

            btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button btn) {

                    // Taps have no effect while no listener is set.
                    if (h_shelf_list_listener != null)
                    {
                        h_shelf_list_listener.h_Shelf_Selecte(btn.getId());
                    }
                }
            });
        }

        anglePath = new Path();
    }

    int angle_h;
    Path anglePath;

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        size_w = width;
        // Button height leaves one-pixel gaps between buttons and about half a button height for
        // the pointer. With two buttons and a height of 101: size_h = 100/2.5 = 40, angle_h = 101
        // - 80 - 1 = 20, and the buttons sit at y 20 and 61.
        size_h = (int)((height - (ProParm.h_shelfImgNameArray.length -1) )/(ProParm.h_shelfImgNameArray.length+0.5));

        angle_h = height - size_h * ProParm.h_shelfImgNameArray.length - (ProParm.h_shelfImgNameArray.length -1);

        for (int i = 0 ; i < ProParm.h_shelfImgNameArray.length; i ++)
        {
            Basic_Button btn = (Basic_Button)findViewById(i);

            org_x = 0;
            org_y = angle_h + (size_h + 1) * i;
            size_w = width;

            btn.setFrame_2(org_x, org_y, size_w , size_h);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        // The path is rebuilt on every draw from angle_h, so it follows the latest layout. The
        // triangle's tip is at the top centre and its base is 2*angle_h wide; the rounded panel
        // below is the same grey, which also shows through the one-pixel gaps between buttons.
        anglePath.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#404040"));
        anglePath.moveTo(width/2, 0);
        anglePath.lineTo(width/2 + angle_h, angle_h);
        anglePath.lineTo(width/2 - angle_h, angle_h);

        anglePath.close();
        canvas.drawPath(anglePath, paint);

        canvas.drawRoundRect(0, angle_h, width, height, width/10 ,width/10, paint);

        super.dispatchDraw(canvas);
    }
}
