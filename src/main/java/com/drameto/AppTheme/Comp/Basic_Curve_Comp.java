/*
 * Draws a compressor transfer curve over a labelled dB grid. Setters store threshold, ratio,
 * output gain, bypass flag and knee mode, then request a redraw. layoutSubviews turns the label
 * arrays and the view size into pixels-per-dB scales, and dispatchDraw uses those scales. Each
 * draw resets the four reusable paths, then paints background and grid, strokes the curve and
 * fills below it, in that order, because the fill reuses the curve path and relies on the clip set
 * at the end of the grid step. The first and last entries of each label array set the axis ranges,
 * so both arrays must hold integer strings.
 */
package com.drameto.AppTheme.Comp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;

import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

import java.util.Timer;
import java.util.TimerTask;

public class Basic_Curve_Comp extends Basic_View {
    
    // MARK:- Var
    public enum Curve_Comp_Mode {
        Curve_Comp_Soft(1),
        Curve_Comp_Med(2),
        Curve_Comp_Hard(3);
        private final int value;

        private Curve_Comp_Mode(int value) {
            this.value = value;
        }
        public int enumToInt() {
            return this.value;
        }
    };
    
    // MARK:- public
    public String[] text_X = {"-60","-50","-40","-30","-20","-10","0","+10","+20"};
    /**
     * Y labels run top to bottom, so the first entry is the axis maximum and the last its minimum;
     * X labels run left to right, minimum first.
     */
    public String[] text_Y = {"+20","+10","0","-10","-20","-30","-40","-50","-60"};
    
    // MARK:- private
    private Curve_Comp_Mode compMode;
    private int thresh;
    private float ratio;
    private float outGain;
    private Boolean compByPass;

    private int portionCount_x;
    private int min_textX;
    private int min_textY;
    private int max_textY;

    float scaleSpace=0.0f;
    float noneSpace=0.0f;
    private float onePortion_X;
    private float onePortion_Y;
    private float coordinateX[] ={0,0,0};
    private float coordinateY[] ={0,0,0};

    /**
     * Knee size, derived from pointPix by setCompMode and then added to dB values in drawLine;
     * width 600 gives pointPix 5, so Soft gets 15 and Med gets 5.
     */
    private float radius = 0;
    private int pointPix;

    /**
     * Dashed style for the minor grid lines; none_effects is switched in for the heavier 0 dB
     * lines.
     */
    private PathEffect effects = new DashPathEffect(new float[] {1, 1}, 0);
    private PathEffect none_effects = new DashPathEffect(new float[] {0, 0}, 0);

    private Path coordinatePath = new Path();
    private Path zeroPath = new Path();
    private Path curvePath = new Path();
    private Path cueveFillPath = new Path();
    
    // MARK:- init

    public Basic_Curve_Comp(Context context) {
        super(context);
        
        // Defaults: threshold -50 dB, ratio 50, +10 dB output gain, no bypass, Med knee.
        setThresh(-50);
        setRatio(50);
        setOutGain(10);
        setCompByPass(false);
        setCompMode(Curve_Comp_Mode.Curve_Comp_Med);
    }
    // MARK:- public

    public void setThresh(int thresh) {
        this.thresh = thresh;
        canInvalidate();
    }
    public void setRatio(float ratio) {
        this.ratio = ratio;
        canInvalidate();
    }
    public void setOutGain(float outGain) {
        this.outGain = outGain;
        canInvalidate();
    }
    public void setCompByPass(Boolean compByPass) {
        this.compByPass = compByPass;
        canInvalidate();
    }
    public void setCompMode(final Curve_Comp_Mode compMode) {
        this.compMode = compMode;
        // Hard keeps whatever radius was set before; only the Soft and Med branch of drawLine
        // reads it.
        if (compMode == Curve_Comp_Mode.Curve_Comp_Soft) {
            radius = pointPix *3;
        }else if (compMode == Curve_Comp_Mode.Curve_Comp_Med){
            radius = pointPix;
        }
        canInvalidate();
        
        // radius depends on pointPix, which layoutSubviews computes from width; until width is
        // positive the method re-runs itself 200 ms later on a new Timer thread, and each pass
        // schedules another.
        if (width>0) {
            return;
        }
        // Not laid out yet: retry once a size is known
        TimerTask r = new TimerTask() {
            @Override
            public void run() {
                setCompMode(compMode);
            }
        };
        new Timer().schedule(r, 200);
        
    }
    public void setText_X(String[] text_X) {
        this.text_X = text_X;
        canInvalidate();
    }
    public void setText_Y(String[] text_Y) {
        this.text_Y = text_Y;
        canInvalidate();
    }

    // MARK:- override
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // scaleSpace is the 8% label strip on the left and bottom; noneSpace is the 3% margin on
        // the top and right.
        scaleSpace = (float) (width*0.08);
        noneSpace = (float) (width*0.03);

        // With the default labels X spans -60 to +20, so portionCount_x is 80 and onePortion_X is
        // the grid width over 80, in pixels per dB; Y likewise spans 80 dB, from +20 down to -60.
        min_textX = Integer.parseInt(text_X[0]);
        portionCount_x = Integer.parseInt(text_X[text_X.length-1])-min_textX;
        onePortion_X = (width - scaleSpace - noneSpace) / portionCount_x;

        max_textY = Integer.parseInt(text_Y[0]);
        min_textY = Integer.parseInt(text_Y[text_Y.length-1]);
        onePortion_Y = (height - scaleSpace - noneSpace) / (max_textY - min_textY);

        // Integer division, e.g. width 600 gives 5.
        pointPix = width/120;
    }
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The paths are fields reused every frame; without these resets each redraw would append
        // to the previous frame's geometry.
        coordinatePath.reset();
        zeroPath.reset();
        curvePath.reset();
        cueveFillPath.reset();
    
        drawBgRelate(canvas);
        drawLine(canvas);
        drawFill(canvas);
    }

    // MARK:- private
    private void drawBgRelate(Canvas canvas) {
        float text_Font_Size = width/30;
        
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawRect(0,0,width,height, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.Comp_Grid_Bg));
        canvas.drawRect(scaleSpace,noneSpace,width-noneSpace,height-scaleSpace, paint);
        
        paint.setTextSize(text_Font_Size);
        paint.setPathEffect(effects);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics top = paint.getFontMetrics();
        // Offset that centres text vertically on the y passed to drawText.
        float baseline = (Math.abs(top.ascent) - top.descent) / 2;
        
        // 橫向 坐標 分隔線
        for (int i=0; i< text_X.length; i++) {
            String curText = text_X[i];
            int curValue = Integer.parseInt(curText);
            if (curValue==0) {
                curText = "0(dB)";
            }

            // str
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(R.color.AppThemeTextColor));
            // Placement comes from the label's value, not its index, so unevenly spaced label
            // lists still land at the right dB.
            canvas.drawText(curText, scaleSpace+onePortion_X*(curValue-min_textX), height-scaleSpace/2+baseline, paint);

            // line
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getResources().getColor(R.color.Comp_Grid_Line));
            paint.setPathEffect(effects);
            coordinatePath.moveTo(scaleSpace+onePortion_X*(curValue-min_textX), noneSpace);
            coordinatePath.lineTo(scaleSpace+onePortion_X*(curValue-min_textX), height-scaleSpace);
            
            // With nine default labels, index length-3 is 6, the "0" entry, which also gets a
            // solid heavier line drawn at once.
            if (i==text_X.length-3 && text_Y.length>=9) {
                paint.setColor(getResources().getColor(R.color.Comp_Grid_Line_Big));
                paint.setPathEffect(none_effects);
                zeroPath.moveTo(scaleSpace+onePortion_X*(curValue-min_textX), noneSpace);
                zeroPath.lineTo(scaleSpace+onePortion_X*(curValue-min_textX), height-scaleSpace);

                canvas.drawPath(zeroPath, paint);
            }
        }

        // 縱向 坐標 分隔線
        for (int i=0; i< text_Y.length; i++) {
            String curText = text_Y[i];
            int curValue = Integer.parseInt(curText);

            // str
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(R.color.AppThemeTextColor));
            // Pixel y grows as the value falls: +20 maps to noneSpace and -60 to noneSpace plus 80
            // times onePortion_Y.
            canvas.drawText(curText, (float) (scaleSpace*0.5), noneSpace+(max_textY-curValue)*onePortion_Y+baseline, paint);
        
            // line
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getResources().getColor(R.color.Comp_Grid_Line));
            paint.setPathEffect(effects);
            coordinatePath.moveTo(scaleSpace, noneSpace+(max_textY-curValue)*onePortion_Y);
            coordinatePath.lineTo(width-noneSpace, noneSpace+(max_textY-curValue)*onePortion_Y);
            
            // Index 2 is the "0" entry in the default Y list.
            if (i==2 && text_Y.length>=9) {
                paint.setPathEffect(none_effects);
                paint.setColor(getResources().getColor(R.color.Comp_Grid_Line_Big));
                zeroPath.moveTo(scaleSpace, noneSpace+(max_textY-curValue)*onePortion_Y);
                zeroPath.lineTo(width-noneSpace, noneSpace+(max_textY-curValue)*onePortion_Y);

                canvas.drawPath(zeroPath, paint);
            }
        }
        
        // All dashed grid lines are stroked in one call, using the paint state left by the loop's
        // last pass.
        canvas.drawPath(coordinatePath, paint);

        // clip
        canvas.clipRect(scaleSpace, noneSpace,width-noneSpace,height-scaleSpace);
    }
    private void drawLine(Canvas canvas) {
        // 设置 坐標
        coordinateY[0] = 0;
        // Curve points are in dB relative to the grid's top-left corner; point 0 sits at the left
        // edge, because coordinateX[0] stays 0, at output min_textY+outGain.
        coordinateY[0] = (max_textY-(min_textY + outGain))*onePortion_Y;
        
        // Point 1 is the threshold, where output equals input plus outGain.
        coordinateX[1] = (thresh-min_textX)*onePortion_X;
        coordinateY[1] = (max_textY-(thresh+outGain))*onePortion_Y;
        
        coordinateX[2] = portionCount_x * onePortion_X;
        // Above threshold the output rises 1/ratio dB per input dB, up to max_textY; the defaults
        // give (20+50)/50-50+10 = -38.6 dB at the right edge.
        coordinateY[2] = (max_textY-((max_textY-thresh)/ratio+thresh+outGain))*onePortion_Y;
        
        // 綁出 compCurve
        if (compMode == Curve_Comp_Mode.Curve_Comp_Hard) {
            // Hard mode joins the three points with straight segments, leaving a sharp corner at
            // the threshold.
            for (int i = 0; i < 3; i++) {
                if (i == 0){
                    curvePath.moveTo(coordinateX[0]+scaleSpace, coordinateY[0]+noneSpace);
                }else{
                    curvePath.lineTo(coordinateX[i]+scaleSpace, coordinateY[i]+noneSpace);
                }
            }
        }else if (compMode == Curve_Comp_Mode.Curve_Comp_Med || compMode == Curve_Comp_Mode.Curve_Comp_Soft){
            // Knee entry point: radius measured back along the unity-slope line from the
            // threshold, so the x step is radius/√2.
            float raius_x = thresh - radius/(float) Math.sqrt(2.0);
            float x1 = (raius_x-min_textX)*onePortion_X;
            float y1 = (max_textY-(raius_x + outGain))*onePortion_Y;
            // Angle of the compressed segment in degrees, turned back into radians below; ratio 50
            // gives about 1.15°.
            float tanAngle =(float)(Math.atan(1.0/ratio)*180.0/Math.PI);

            float cur_x = (float)(thresh+radius*Math.cos(tanAngle*Math.PI/180.0));
            float cur_y = (float)(thresh+radius*Math.sin(tanAngle*Math.PI/180.0));
            float x2 = (cur_x-min_textX)*onePortion_X;
            float y2 = (max_textY-(cur_y + outGain))*onePortion_Y;

            curvePath.moveTo(coordinateX[0]+scaleSpace, coordinateY[0]+noneSpace);
            curvePath.lineTo(x1+scaleSpace, y1+noneSpace);
            // Quadratic bend with the threshold corner as control point, from the entry point to
            // an exit point radius along the compressed line, then straight on to the right edge.
            curvePath.quadTo(coordinateX[1]+scaleSpace, coordinateY[1]+noneSpace,x2+scaleSpace, y2+noneSpace);
            curvePath.lineTo(coordinateX[2]+scaleSpace, coordinateY[2]+noneSpace);
        }
        // Clears the text size, style and path effect left over from drawing the grid.
        paint.reset();
        
        paint.setStrokeWidth(2);
        // Colour follows compByPass: Comp_Line_On when true, Comp_Line_Off otherwise.
        if (compByPass) {
            paint.setColor(getResources().getColor(R.color.Comp_Line_On));
        }else{
            paint.setColor(getResources().getColor(R.color.Comp_Line_Off));
        }
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(curvePath, paint);
    }
    private void drawFill(Canvas canvas) {
        // Closes the region under the curve via the grid's bottom-right and bottom-left corners;
        // curvePath must already have been built by drawLine in this frame.
        cueveFillPath.addPath(curvePath);
        cueveFillPath.lineTo(width-noneSpace,height-scaleSpace);
        cueveFillPath.lineTo(scaleSpace,height-scaleSpace);
        cueveFillPath.close();
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        if (compByPass) {
            paint.setColor(getResources().getColor(R.color.Comp_Fill_On));
        }else{
            paint.setColor(getResources().getColor(R.color.Comp_Fill_Off));
        }
        canvas.drawPath(cueveFillPath, paint);
    }
}
