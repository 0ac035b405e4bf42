/*
 * A two-channel level meter. The width is split into three equal columns: a text scale on the left
 * and two rounded bars. Each bar is filled with a fixed top-to-bottom colour gradient, then masked
 * from the top down to the current level. The level setters store a value and request a redraw.
 * layoutSubviews derives the column sizes, a pixels-per-unit factor and the label positions that
 * dispatchDraw uses, so layout must run before drawing gives meaningful output.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProParm;
import com.drameto.tq_22_mid.R;

public class Home_ElectricBar extends Basic_View
{

public String[] text_Y = new String[]{
        "0-",
        "12-",
        "U-",
        "40-",
        "60-",
};

public int[] scaleY = new int[]{
        6,
        67,
        118,
        222,
        334,
};

public double[] coordinateY = new double[]{
        4,
        67,
        118,
        222,
        334,
};

private double electric_L_Value;
private double electric_R_Value;
private Boolean showElectricL = true;
private Boolean showElectricR = true;
Boolean showScale = true;
private double miniSpace;
private double scaleW;
private double electricW;
private double electricWRadius;
private double oneScalePortion;
public Home_ElectricBar(Context context)
{
    super(context);
    // The scale labels come from ProParm.homeElectricScale. coordinateY is resized to match, so
    // both arrays share the same indexes in dispatchDraw.
    text_Y = ProParm.homeElectricScale;
    coordinateY = new double[text_Y.length];
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);

    clipPath = new Path();
    setElectric_L_Value(0);
    setElectric_R_Value(0);
    setShowScale(true);
}


public void showElectric(Boolean showL, Boolean showR)
{
    showElectricL = showL;
    showElectricR = showR;
    canInvalidate();
}

public void setElectric_L_Value(double value)
{
    // While the left bar is hidden, a new value is discarded rather than stored, so it is lost
    // once the bar is shown again.
    if (!showElectricL)
    {
        return;
    }
    else
    {
        electric_L_Value = value;
    }

    canInvalidate();
}

public void setElectric_R_Value(double value)
{
    if (!showElectricR)
    {
        return;
    }
    else
    {
        electric_R_Value = value;
    }
    canInvalidate();
}

public void setShowScale(Boolean showScale)
{
    this.showScale = showScale;
    canInvalidate();
}

private int[] colorArray = {
        Color.parseColor("#FFFF6B00"),
        Color.parseColor("#FFF6B40A"),
        Color.parseColor("#FF48Be04"),
        Color.parseColor("#FF349D00"),

};

private float gradientScale[] = {
        0.05f,
        0.15f,
        0.39f,
        0.8f,
};


RectF rectF = new RectF(0, 0, 0, 0);
private Paint paint;
protected Path clipPath;

@Override
public void layoutSubviews()
{
    super.layoutSubviews();

    // Each column is width/3, and a bar takes 70% of it with a 15% margin on each side. For
    // example, width 90 and height 300 give scaleW 30, miniSpace 4.5, electricW 21 and a corner
    // radius of 10.5.
    scaleW = width / 3.0;
    miniSpace = scaleW * 0.15;
    electricW = scaleW - miniSpace * 2;
    electricWRadius = electricW * 0.5;

    // Sets how many value units fill a bar: 50 for TF10/TF12, 60 otherwise. With the sizes above
    // on other devices, (300 - 9) / 60 gives 4.85 px per unit.
    switch (DeviceItem.deviceType)
    {
        case DeviceType_TF10:
        case DeviceType_TF12:
            oneScalePortion = (height - miniSpace * 2) / 50;
            break;
        default:
            oneScalePortion = (height - miniSpace * 2) / 60;
            break;
    }


    // The labels sit on equal slots of height/length, with index 0 at the top.
    double text_h = (height) / text_Y.length;
    for (int i = 0; i < text_Y.length; i++)
    {
        coordinateY[i] = i * text_h;
    }
}

@Override
protected void dispatchDraw(Canvas canvas)
{
    super.dispatchDraw(canvas);
    paint.setTextSize((float) (scaleW * 0.6));
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(getResources().getColor(R.color.AppThemeTextColor));
    paint.setTextAlign(Paint.Align.CENTER);
    Paint.FontMetrics fm = paint.getFontMetrics();
    float topY = Math.abs(fm.ascent);
    float bottomY = fm.descent;
    // Half the gap between ascent and descent, used below to push each label's baseline down
    // inside its slot.
    float textHalfH = (topY - bottomY) / 2;

    if (showScale)
    {
        for (int i = 0; i < coordinateY.length; i++)
        {
            double coordinateY = this.coordinateY[i];
            canvas.drawText(text_Y[i], (float) (scaleW * 0.5), (float) (coordinateY + 2 * textHalfH + miniSpace),
                            paint);
        }
    }


    if (showElectricL)
    {
        // save and restore keep each bar's rounded clip from affecting anything drawn after it.
        canvas.save();

        clipPath.reset();
        rectF.left = (float) (scaleW + miniSpace);
        rectF.top = (float) (miniSpace);
        rectF.right = (float) (scaleW + miniSpace + electricW);
        rectF.bottom = (float) (height - miniSpace);

        clipPath.addRoundRect(rectF, (float) electricWRadius, (float) electricWRadius, Path.Direction.CCW);
        canvas.clipPath(clipPath);
        LinearGradient mLinearGradient = new LinearGradient((float) (electricWRadius), rectF.top,
                                                            (float) (electricWRadius),
                                                            rectF.bottom, colorArray, gradientScale,
                                                            Shader.TileMode.CLAMP);
        paint.setShader(mLinearGradient);

        canvas.drawRect(rectF, paint);
        // reset clears the shader so the mask below is a solid colour. It also clears the text and
        // antialias settings, which is why the text settings are applied again at the start of
        // each draw.
        paint.reset();

        // The mask is wider than the bar, but the rounded clip keeps it inside. Its bottom rises
        // by value × oneScalePortion, so in the example a value of 30 leaves the lower 145.5 px of
        // gradient visible.
        rectF.left = (float) ((scaleW + miniSpace) * 0.9);
        rectF.right = (float) (scaleW + miniSpace + electricW * 1.1);
        rectF.top = (float) (miniSpace);
        rectF.bottom = (float) (height - miniSpace - electric_L_Value * oneScalePortion);

        paint.setColor(getResources().getColor(R.color.seekBarBgColor));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectF, paint);

        canvas.restore();
    }


    if (showElectricR)
    {
        canvas.save();
        clipPath.reset();
        // The right bar uses the same margin, measured from the right edge.
        rectF.left = (float) (width - miniSpace - electricW);
        rectF.top = (float) (miniSpace);
        rectF.right = (float) (width - miniSpace);
        rectF.bottom = (float) (height - miniSpace);

        clipPath.addRoundRect(rectF, (float) electricWRadius, (float) electricWRadius, Path.Direction.CCW);
        canvas.clipPath(clipPath);
        LinearGradient mLinearGradient = new LinearGradient((float) (electricWRadius), rectF.top,
                                                            (float) (electricWRadius),
                                                            rectF.bottom, colorArray, gradientScale,
                                                            Shader.TileMode.CLAMP);
        paint.setShader(mLinearGradient);

        canvas.drawRect(rectF, paint);
        paint.reset();

        rectF.left = (float) ((width - miniSpace - electricW) * 0.9);
        rectF.right = (float) (width - miniSpace * 0.9);
        rectF.top = (float) (miniSpace);
        rectF.bottom = (float) (height - miniSpace - electric_R_Value * oneScalePortion);
        paint.setColor(getResources().getColor(R.color.seekBarBgColor));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

}

}
