/*
 * Builds the left-hand setup block of the top strip: a connection-state button and a menu button
 * stacked on the left, with a scene button to their right. Each tap maps to one listener call:
 * connection-state to jumpTo_Wifi, menu to jumpTo_Setup, scene to jumpTo_Scene. No call is made
 * while the listener is null. update_commSigns pushes ProHandle's network-connected flag into the
 * connection-state button. The panel also paints a translucent rounded fill across its whole area.
 */
package com.drameto.Home_Top_Content;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class Top_Setup_Panel extends Basic_View
{
    public interface Top_Setup_Panel_Listener
    {
        void jumpTo_Wifi();
        void jumpTo_Setup();
        void jumpTo_Scene();
    }
    private Top_Setup_Panel_Listener top_setup_panel_listener;

    public void setTop_setup_panel_listener(Top_Setup_Panel_Listener top_setup_panel_listener) {
        this.top_setup_panel_listener = top_setup_panel_listener;
    }

    Comm_State_Button commState;
    Basic_Button menuBtn;
    Scene_Setup_Btn sceneBtn;

    public Top_Setup_Panel(Context context)
    {
        super(context);

        commState = new Comm_State_Button(context);
        addView(commState);

        menuBtn = new Basic_Button(context);
        addView(menuBtn);
        menuBtn.setTitleColor(R.color.white , Basic_Button.ButtonState.ButtonState_Normal);
        menuBtn.setBgImage(R.mipmap.app_menu_off , Basic_Button.ButtonState.ButtonState_Normal);
        menuBtn.setBgImage(R.mipmap.app_menu_on , Basic_Button.ButtonState.ButtonState_Hilighted);
        menuBtn.setTitle("Menu", Basic_Button.ButtonState.ButtonState_Normal);

        sceneBtn = new Scene_Setup_Btn(context);
        addView(sceneBtn);
        // The panel always uses the non-simple style of the scene button.
        sceneBtn.setInSimple(false);


        commState.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                if( top_setup_panel_listener != null)
                {
                    top_setup_panel_listener.jumpTo_Wifi();
                }
            }
        });

        menuBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                if( top_setup_panel_listener != null)
                {
                    top_setup_panel_listener.jumpTo_Setup();
                }
            }
        });

        sceneBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button button) {
                if( top_setup_panel_listener != null)
                {
                    top_setup_panel_listener.jumpTo_Scene();
                }
            }
        });
    }

    public void layoutSubviews()
    {
        super.layoutSubviews();

        // A tenth of the height serves as the margin everywhere. Height 100 gives a scene button
        // 80 tall and 80 * 150 / 183 = 65 wide, set 10 pixels in from the right edge.
        space = height / 10;

        size_h = height - space * 2;
        size_w = size_h * 150 / 183;
        org_x = width - space - size_w;
        org_y = space;
        sceneBtn.setFrame_2(org_x, org_y, size_w, size_h);

        // The two left buttons share the width left of the scene button minus one margin, and each
        // takes half of the inner height. With height 100, the state button sits at y 10 with
        // height 40, and the menu button starts at y 51.
        size_w = org_x - space;
        size_h = (height - space * 2) / 2;
        org_x = 0;
        org_y = space;
        commState.setFrame_2(org_x, org_y, size_w, size_h);

        org_y = commState.max_y + 1;
        menuBtn.setFrame_2(org_x, org_y, size_w, size_h);

    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        // The children are drawn first, so the fill below is painted over them and not behind
        // them.
        super.dispatchDraw(canvas);

        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#33cccccc"));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 10, 10, paint);
    }
    public void update_commSigns()
    {
        // Reads the current connection flag from the shared setup item each time it is called, so
        // the caller must call this again whenever connectivity changes.
        commState.commState(ProHandle.getSetupItem().netConnected);
    }

}
