/*
 * A base panel for the setup sections. It fills its whole bounds with a rounded rectangle (radius
 * 15) in the sceneSetup colour, then calls super.dispatchDraw so child views draw on top.
 */
package com.drameto.Menu_Setup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class Menu_Basic_Setup extends Basic_View {

    public Menu_Basic_Setup(Context context) {
        super(context);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.sceneSetup));
        canvas.drawRoundRect(start_X,start_Y,end_X,end_Y,15,15,paint);

        super.dispatchDraw(canvas);
    }
}
