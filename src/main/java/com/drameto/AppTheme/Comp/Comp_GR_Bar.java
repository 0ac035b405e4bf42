/*
 * Draws a gain-reduction meter: a "GR" title, a numeric scale column on the left, and two rounded
 * bars for the left and right channels that fill downward from their top in proportion to the
 * stored values. layoutSubviews derives all geometry from width, height, portion and the min/max
 * range, and dispatchDraw only reads it, so setupRange and show_GR_Bar take effect after the next
 * layout and redraw. The value setters skip the redraw when the value is unchanged.
 */
package com.drameto.AppTheme.Comp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class Comp_GR_Bar extends Basic_View {

    // MARK:- var
    private Boolean show_GR_L;
    private Boolean show_GR_R;
    private double gr_L_Value;
    private double gr_R_Value;

    /**
     * Number of scale steps; 6 with the default 0–30 range puts a label every 5.
     */
    public int portion;
    private float minGR;
    private float maxGR;

    private float titleH;
    private float noneSpace;
    private float onePortionY;
    private double miniSpace;
    private double scaleW;
    private double electricW;
    private double electricWRadius;
    private float miniPortionY;
    private float onePortionNum;
    
    RectF rectF;

    // MARK:- Public
    public void show_GR_Bar(Boolean show_GR_L,Boolean show_GR_R){
        this.show_GR_L = show_GR_L;
        this.show_GR_R = show_GR_R;
    }
    public void setGR_L_Value(double gr_L_Value) {
        // Exact-equality check, so feeding the same reading repeatedly triggers no extra
        // invalidation.
        if (gr_L_Value == this.gr_L_Value) {
            return;
        }
        this.gr_L_Value = gr_L_Value;
        canInvalidate();
    }
    public void setGR_R_Value(double gr_R_Value) {
        if (gr_R_Value == this.gr_R_Value) {
            return;
        }
        this.gr_R_Value = gr_R_Value;
        canInvalidate();
    }
    public void setupRange(float minGR,float maxGR){
        this.minGR = minGR;
        this.maxGR = maxGR;
    }
    // MARK:- Override
    public Comp_GR_Bar(Context context) {
        super(context);
        
        show_GR_L   = true;
        show_GR_R   = true;
        gr_L_Value  = 0.0;
        gr_R_Value  = 0.0;
        
        portion = 6;
        
        minGR = 0.0f;
        maxGR = 30.0f;
        
        rectF   = new RectF(0,0,0,0);
        show_GR_Bar(true,true);
        setGR_L_Value(0);
        setGR_R_Value(0);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        noneSpace       = height*0.03f;
        titleH          = width /3;
        onePortionY     = (height-noneSpace*2-titleH)/portion;

        // Width split: 30% for the scale, and the other 70% holds two bars and three gaps, each
        // gap 15% of it. Width 100 gives scaleW 30, miniSpace 10.5, each bar (70-31.5)/2 = 19.25
        // wide with corner radius 9.625.
        scaleW          = width*0.3f;
        electricW       = (width-scaleW);
        miniSpace       = (electricW*0.15);
        electricW       = (electricW - (miniSpace*3))/2;
        electricWRadius = electricW*0.5;

        // Pixels per GR unit along a bar track that runs from titleH+miniSpace down to
        // height-miniSpace.
        miniPortionY    = (float) ((height-miniSpace*2-titleH)/(maxGR-minGR));
        onePortionNum   = (maxGR-minGR)/portion;
    }
    
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        paint.setTextSize((float) (width*0.4));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(getResources().getColor(R.color.AppThemeTextColor));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics top = paint.getFontMetrics();
        float baseline = (Math.abs(top.ascent) - top.descent) / 2;

        canvas.drawText("GR", (float) (width* 0.5), (float) (titleH*0.5+baseline), paint);
    
        paint.setTextSize((float) (width*0.25));
        for (int i=0; i<= portion; i++) {
            // Each label sits onePortionY below the previous one; its value is cast to int, so
            // fractional steps are truncated.
            double curtY    = noneSpace+titleH+onePortionY* i;
            canvas.drawText((int)((onePortionNum*i)+minGR)+"", (float) (scaleW*0.5), (float) (curtY+baseline), paint);
        }
        
        if (show_GR_L) {
            rectF.left      = (float) (scaleW+miniSpace);
            rectF.top       = (float) (miniSpace+titleH);
            rectF.right     = (float) (scaleW+miniSpace+electricW);
            rectF.bottom    = (float) (height-miniSpace);
            paint.setColor(getResources().getColor(R.color.seekBarBgColor));
            paint.setStyle(Paint.Style.FILL);   //实心矩形
            canvas.drawRoundRect(rectF, (float) electricWRadius, (float) electricWRadius, paint);

            // Negative readings are clamped to 0 and written back into the field.
            if (gr_L_Value < 0) {
                gr_L_Value = 0;
            }
        
            // The foreground reuses rectF with only its bottom moved, to top plus value times
            // miniPortionY.
            rectF.bottom    = (float) (rectF.top + (gr_L_Value*miniPortionY));
            paint.setColor(getResources().getColor(R.color.Comp_GR_Bar_Process));
            canvas.drawRoundRect(rectF, (float) electricWRadius, (float) electricWRadius, paint);
        }
        
        if (show_GR_R) {
            // The right bar starts after the left bar plus a second gap.
            rectF.left      = (float) (scaleW+miniSpace*2+electricW);
            rectF.top       = (float) (miniSpace+titleH);
            rectF.right     = (float) (width-miniSpace);
            rectF.bottom    = (float) (height-miniSpace);
            paint.setColor(getResources().getColor(R.color.seekBarBgColor));
            paint.setStyle(Paint.Style.FILL);   //实心矩形
            canvas.drawRoundRect(rectF, (float) electricWRadius, (float) electricWRadius, paint);

            if (gr_R_Value < 0) {
                gr_R_Value = 0;
            }
        
            rectF.bottom    = (float) (rectF.top + (gr_R_Value*miniPortionY));
            paint.setColor(getResources().getColor(R.color.Comp_GR_Bar_Process));
            canvas.drawRoundRect(rectF, (float) electricWRadius, (float) electricWRadius, paint);
        }
    }
}
