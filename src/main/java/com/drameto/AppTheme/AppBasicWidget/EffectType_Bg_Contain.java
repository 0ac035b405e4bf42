/*
 * Paints a translucent gray rounded rectangle with radius 10 over its whole bounds, beneath its
 * children; when hidden it draws nothing, children included.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class EffectType_Bg_Contain extends Basic_View {

    public EffectType_Bg_Contain(Context context) {
        super(context);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
       if (!hidden)
       {
           // The inherited frame fields are rewritten on every draw from the current size.
           start_X = 0;
           start_Y = 0;
           end_X = width;
           end_Y = height;
           radius = 10;

           paint.setStyle(Paint.Style.FILL);
           paint.setColor(Color.parseColor("#33cccccc"));
           canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, radius, radius, paint);
           super.dispatchDraw(canvas);
       }
    }
}
