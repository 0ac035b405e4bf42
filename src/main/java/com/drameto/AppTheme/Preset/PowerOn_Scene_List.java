/*
 * Builds the popup content for choosing a power-on scene: one button per scene preset, stacked
 * under a small triangular pointer on a dark rounded background. The scene list is read from
 * ProHandle once, when the view is created. Each button's id is its row, and a tap passes the
 * button to the listener, which maps the id back to a scene.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class PowerOn_Scene_List extends Basic_View{
    ArrayList<PresetChildItem> scenePresetItems = ProHandle.getScenePresetItems();
    int angle_h = 0;
    Path anglePath = new Path();
    public PowerOn_Scene_List(Context context) {
        super(context);
        for (int row=0;row<scenePresetItems.size();row++){
            PresetChildItem sceneItem =   scenePresetItems.get(row);
            Basic_Button sceneBtn = new  Basic_Button(context);
            addView(sceneBtn);
            sceneBtn.setTitle(sceneItem.name, Basic_Button.ButtonState.ButtonState_Normal);
            sceneBtn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
            // The first and last buttons get rounded top and bottom images and the rest get square
            // ones; with a single scene only the top image is used.
            if (row == 0){
                sceneBtn.setBgImage(R.mipmap.btn_round_top_off, Basic_Button.ButtonState.ButtonState_Normal);
                sceneBtn.setBgImage(R.mipmap.btn_round_top_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            }
            else if (row == scenePresetItems.size() -1){
                sceneBtn.setBgImage(R.mipmap.btn_round_bottom_off, Basic_Button.ButtonState.ButtonState_Normal);
                sceneBtn.setBgImage(R.mipmap.btn_round_bottom_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            }
            else {
                sceneBtn.setBgImage(R.mipmap.effect_type_off, Basic_Button.ButtonState.ButtonState_Normal);
                sceneBtn.setBgImage(R.mipmap.effect_type_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            }
            // The row id is used both by layoutSubviews to find the button and by the listener to
            // pick the scene.
            sceneBtn.setId(row);
            sceneBtn.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button sender) {
                    if (delegate != null){
                        delegate.powerOn_Scene(sender);
                    }
                }
            });
        }
    }

    @Override
    public void layoutSubviews(){
        super.layoutSubviews();
        org_x = 0;
        size_w = width ;
        size_h = UILogic.longBarH;
        // Half a bar height is left at the top for the pointer triangle.
        angle_h = size_h /2;
        for (int row=0;row<scenePresetItems.size();row++){
            Basic_Button sceneBtn =   (Basic_Button) findViewById(row);
            // Buttons are one pixel apart: with a bar height of 72, row 2 starts at 73 * 2 + 36 =
            // 182.
            org_y =   (size_h +1) * row + angle_h;
            sceneBtn.setFrame_2(org_x, org_y, size_w, size_h);

        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The pointer and background are drawn before the children so the buttons paint over them.
        anglePath.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#404040"));
        // The triangle's tip is at the top centre and its base is angle_h wide on each side at
        // angle_h down.
        anglePath.moveTo(width/2, 0);
        anglePath.lineTo(width/2 + angle_h, angle_h);
        anglePath.lineTo(width/2 - angle_h, angle_h);
        anglePath.close();
        canvas.drawPath(anglePath, paint);


        // The rounded body starts under the pointer, with a corner radius of one twentieth of the
        // width.
        canvas.drawRoundRect(0, angle_h, width, height,  width/20, width/20, paint);
        super.dispatchDraw(canvas);
    }

    private PowerOn_Scene_List_Listener delegate;
    public void setDelegate(PowerOn_Scene_List_Listener delegate){
        this.delegate = delegate;
    }

    public interface PowerOn_Scene_List_Listener{
        void powerOn_Scene(Basic_Button sceneBtn);
    }
}
