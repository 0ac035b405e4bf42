/*
 * Builds a vertical menu with one button per EffectItem, on a dark panel with a small triangle
 * pointing up from its top centre. Each button's view id is its index in effectArray. Layout uses
 * that id to find the button again with findViewById. A tap uses it to look up the chosen item and
 * hand it to Effect_Selecte_List_Listener.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.drameto.AppPro.EffectItem;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

import java.util.ArrayList;

public class Effect_Selecte_List extends Basic_View {
    /**
     * The list passed in is kept as is, and its size must not change after construction. Buttons
     * exist only for the items present at that time, and ids index into the list.
     */
    ArrayList<EffectItem> effectArray;
    private Effect_Selecte_List_Listener effect_List_Listener;
    /**
     * Gives the anonymous tap listeners a reference to this view.
     */
    Effect_Selecte_List self;
    Path anglePath;
    int angle_h = 0;

    public void setEffect_List_Listener(Effect_Selecte_List_Listener effect_List_Listener) {
        this.effect_List_Listener = effect_List_Listener;
    }

    public Effect_Selecte_List(Context context, ArrayList<EffectItem> effectArray) {
        super(context);
        this.effectArray = effectArray;
        self = this;

        Basic_Button effectButton;
        EffectItem currentEffectItem;

        //数目是按照EffectArray的数目来的
        for (int i = 0; i < effectArray.size(); i++)
        {
            effectButton = new Basic_Button(context);
            addView(effectButton);
            currentEffectItem = effectArray.get(i);
            effectButton.setId(i);
            effectButton.setTitle(currentEffectItem.effectName, Basic_Button.ButtonState.ButtonState_Normal);
            effectButton.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
            // The first button gets top-rounded backgrounds and the last gets bottom-rounded ones;
            // a single item takes the first branch.
            if (i == 0)
            {//第一个

                effectButton.setBgImage(R.mipmap.btn_round_top_off, Basic_Button.ButtonState.ButtonState_Normal);
                effectButton.setBgImage(R.mipmap.btn_round_top_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            }else if (i == effectArray.size() -1 )
            {//最后一个

                effectButton.setBgImage(R.mipmap.btn_round_bottom_off, Basic_Button.ButtonState.ButtonState_Normal);
                effectButton.setBgImage(R.mipmap.btn_round_bottom_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            }else {

                effectButton.setBgImage(R.mipmap.effect_type_off, Basic_Button.ButtonState.ButtonState_Normal);
                effectButton.setBgImage(R.mipmap.effect_type_on, Basic_Button.ButtonState.ButtonState_Hilighted);
            }

            effectButton.setDelegate(new Basic_Button.ButtonTap_Listener() {
                @Override
                public void btn_Touch(Basic_Button button) {
                    if (effect_List_Listener != null)
                    {
                        EffectItem item = self.effectArray.get(button.getId());

                        effect_List_Listener.effect_Selecte(item);
                    }
                }
            });
        }


        anglePath = new Path();
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        size_w = width;
        // Row height comes from UILogic.longBarH, and the triangle is half a row high.
        size_h = UILogic.longBarH;
        angle_h = size_h / 2;

        EffectItem currentEffectItem;
        Basic_Button effectButton;

        for (int i = 0; i < effectArray.size(); i++)
        {
            currentEffectItem = effectArray.get(i);
            effectButton = (Basic_Button) findViewById(i);
            // Rows start below the triangle with a one pixel gap between them; with rows 60 high,
            // they start at 30, 91 and 152.
            org_y = angle_h + (size_h + 1) * i;
            effectButton.setFrame_2(org_x, org_y, size_w, size_h);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        anglePath.reset();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#404040"));
        // Triangle with its tip at the top centre, a base twice its height, resting on the body.
        anglePath.moveTo(width / 2, 0);
        anglePath.lineTo(width / 2 + angle_h, angle_h);
        anglePath.lineTo(width / 2 - angle_h, angle_h);
        anglePath.close();

        canvas.drawPath(anglePath, paint);

        // Corner radius is a tenth of the width; the children are drawn afterwards, so the buttons
        // lie on the panel.
        canvas.drawRoundRect(0, angle_h, width, height, width / 10, width / 10, paint);
        
        super.dispatchDraw(canvas);
    }

    public interface Effect_Selecte_List_Listener {
        void effect_Selecte(EffectItem effectItem);
    }
}
