/*
 * Draws a button made of a numbered circle on the left and, to its right, a horizontal line with
 * an info text centred above it, on top of the base button's drawing. The stroke is blue when
 * selecteMe is true and white otherwise. setNumTo and setInfoToLine store their value and call
 * canInvalidate so the next draw shows it.
 */
package com.drameto.AppTheme.Preset;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.tq_22_mid.R;

public class QuickSceneBtn extends Basic_Button
{
    public QuickSceneBtn(Context context) {
        super(context);
    }

    int number = 0;
    String infoStr = "";
    Path linePath = new Path();

    public void setNumTo(int number){
        this.number = number;
        canInvalidate();
    }
    public void setInfoToLine(String infoStr){
        this.infoStr = infoStr;
        canInvalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);


        linePath.reset();

        String numStr = "" + number;


        int colorRes = selecteMe.booleanValue() ? R.color.blue : R.color.white;
        paint.setColor(getResources().getColor(colorRes));
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke scales with height, e.g. height 120 gives a stroke of 3.
        int strokeSize = height / 40;
        paint.setStrokeWidth(strokeSize);

        // circle radius, shared by the number circle and the line below it
        int r;

        {
            // The circle's diameter is the middle third of the height. Example: height 120 gives
            // spaceY 40, r 20, centre y 60 and centre x width/20 + 20.
            spaceY = height * 1 / 3;
            r = (height - spaceY * 2)/2;


            spaceX = width / 20;
            org_x = spaceX + r;
            org_y = height / 2;
            canvas.drawCircle(org_x, org_y, r, paint);

            paint.setTextSize(20);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Moves the baseline so the text is vertically centred on height/2.
            float baseX = (Math.abs(fm.ascent) - fm.descent) / 2;;

            float numTestW = paint.measureText(numStr);
            float numX = (r * 2 - numTestW) / 2;
            canvas.drawText(numStr, spaceX + numX, (height / 2) + baseX, paint);

        }
        {
            spaceX = width / 20;
            spaceY = height / 15;

            // The line begins spaceX right of the circle's right edge and lies r + spaceY below
            // the centre, so the text drawn at mid-height sits above it.
            org_x = org_x + r + spaceX;
            org_y = (height / 2) + r + spaceY;

            linePath.moveTo(org_x, org_y);
            linePath.lineTo(width - spaceX, org_y);
            canvas.drawPath(linePath, paint);



            paint.setTextSize(20);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseX = (Math.abs(fm.ascent) - fm.descent) / 2;;

            float infoTestW = paint.measureText(infoStr);
            // Centres the info text between the line's start and the right margin.
            float infoX = ((width - org_x - spaceX) - infoTestW) / 2;
            canvas.drawText(infoStr, (org_x + infoX), (height / 2) + baseX, paint);
        }
    }
}
