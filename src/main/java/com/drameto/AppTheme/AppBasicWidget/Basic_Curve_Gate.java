/*
 * Draws a gate transfer curve on a square decibel grid, with input level left to right and output
 * level bottom to top, both spanning minValue to maxValue. setRange and setThresh store the curve
 * parameters, setupScaleStrArray builds the axis labels, and layoutSubviews turns the view size
 * into margins and pixel-per-step scales. Each dispatchDraw draws grid, curve line and fill in
 * that order, all through the inherited paint, and drawFill reuses the path that drawLine built.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;

import com.drameto.tq_22_mid.R;

import java.util.ArrayList;
import java.util.List;

public class Basic_Curve_Gate extends Basic_View {
   /**
    * When true, the line and fill use the Gate_*_On colors, otherwise the Gate_*_Off colors.
    */
   private Boolean gateByPass = false;
   private int loPortion = 0;
   private float minValue = -80;
   private float maxValue = 0;
   private int portion = 8;
   private float onePortionX = 0;
   private float onePortionY = 0;
   private float miniPortionX = 0;
   private float miniPortionY = 0;
   private int thresh;
   /**
    * Held negated, so setRange(100) stores -100; drawLine measures it downward from the threshold.
    */
   private float range;

   private float[] coordinateX = new float[]{0, 0, 0};
   private float[] coordinateY = new float[]{0, 0, 0};

   /**
    * scaleSpace is the left and bottom margin holding the labels; noneSpace is the top and right
    * margin.
    */
   float scaleSpace = 0, noneSpace = 0;
   List<String> v_StrArray = new ArrayList<String>();
   List<String> h_StrArray = new ArrayList<String>();

   private Path coordinatePath = new Path();
   private Path cuevePath = new Path();
   private Path cueveFillPath = new Path();
   private  int pointPix;
   private PathEffect effects = new DashPathEffect(new float[]{1, 1}, 0);

   public void setThresh(int thresh)
   {
      this.thresh = thresh;
      canInvalidate();
   }

   public void setRange(float range)
   {
      this.range = -range;
      canInvalidate();
   }
   public void setGateByPass(Boolean gateByPass)
   {
      this.gateByPass = gateByPass;
      canInvalidate();
   }

   public Basic_Curve_Gate(Context context)
   {
      super(context);
      // Defaults give a -80 to 0 grid, a threshold of -40 and a stored range of -100; the
      // single-argument call resolves to the float overload.
      setRange(-80, 0);
      setThresh(-40);
      setRange(100);
      setupScaleStrArray();
   }

   public void setRange(int rangeMin, int rangeMax)
   {
      minValue = rangeMin;
      maxValue = rangeMax;
      setupScaleStrArray();
   }

   private void setupScaleStrArray()
   {
      // With -80..0 and portion 8: (0 - (-80 - 10)) / 9 = 10, so both axes get nine labels;
      // v_StrArray runs 0 down to -80 and h_StrArray runs -80 up to 0.
      float scaleGap = (maxValue - (minValue - (maxValue - minValue) / portion)) / (portion + 1);
      loPortion = portion + 1;
      String tpString;
      v_StrArray.clear();
      h_StrArray.clear();
      for (int i = 0; i < loPortion; i++)
      {
         tpString = String.format("%.0f", maxValue - scaleGap * i);
         v_StrArray.add(tpString);
         tpString = String.format("%.0f", maxValue - scaleGap * (loPortion - i - 1));
         h_StrArray.add(tpString);
      }
   }

   @Override
   public void layoutSubviews()
   {
      super.layoutSubviews();
      // Integer division happens before the float store: width 900 gives 900/9 = 100, then 33,
      // then a margin of 66.
      scaleSpace = width / loPortion / 3 * 2;
      noneSpace = height / loPortion / 5;
      onePortionX = (width - scaleSpace - noneSpace) / portion;
      onePortionY = (height - scaleSpace - noneSpace) / portion;
      // Pixels per decibel, e.g. (900 - 66 - 10) / 80 = 10.3; drawLine scales dB offsets by it.
      miniPortionX = (width - scaleSpace - noneSpace) / (maxValue - minValue);
      miniPortionY = (height - scaleSpace - noneSpace) / (maxValue - minValue);
      pointPix = width / 120;
   }

   @Override
   protected void dispatchDraw(Canvas canvas)
   {
      super.dispatchDraw(canvas);
      // Paths gather segments across frames unless they are reset before each draw.
      cuevePath.reset();
      coordinatePath.reset();
      cueveFillPath.reset();
      drawBgRelate(canvas);
      drawLine(canvas);
      drawFill(canvas);
   }

   private void drawBgRelate(Canvas canvas)
   {


      float fontSize = width / 30;
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(Color.parseColor("#000000"));
      canvas.drawRect(0, 0, width, height, paint);
      paint.setColor(this.getResources().getColor(R.color.Gate_Grid_Bg));//BackGround Color
      canvas.drawRect(scaleSpace, noneSpace, width - noneSpace, height - scaleSpace, paint);

      paint.setTextSize(fontSize);
      paint.setStrokeWidth(1);
      paint.setPathEffect(effects);
      Paint.FontMetrics fontMetrics = paint.getFontMetrics();
      float fontTotalHeight = (Math.abs(fontMetrics.ascent) - fontMetrics.descent);
      // Half the ascent-minus-descent height, added to each label's baseline so the text centres
      // on its grid position.
      float offY = fontTotalHeight / 2;
      paint.setTextAlign(Paint.Align.CENTER);
      for (int i = 0; i < loPortion; i++)
      {
         paint.setStyle(Paint.Style.FILL);
         paint.setColor(this.getResources().getColor(R.color.AppThemeTextColor));//刻度文字的颜色
         canvas.drawText(h_StrArray.get(i), scaleSpace + onePortionX * i, height - scaleSpace / 2 + offY, paint);
         canvas.drawText(v_StrArray.get(i), scaleSpace / 2, noneSpace + onePortionY * i + offY, paint);
         paint.setStyle(Paint.Style.STROKE);
         paint.setColor(this.getResources().getColor(R.color.Gate_Grid_Line));

         // Each pass adds one dashed horizontal and one dashed vertical grid line, both stopping
         // pointPix short of the far edge.
         coordinatePath.moveTo(scaleSpace, noneSpace + onePortionY * i);
         coordinatePath.lineTo(width - noneSpace-pointPix, noneSpace + onePortionY * i);
         coordinatePath.moveTo(scaleSpace + onePortionX * i, noneSpace);
         coordinatePath.lineTo(scaleSpace + onePortionX * i, height - scaleSpace-pointPix);
      }
      canvas.drawPath(coordinatePath, paint);
   }

   private void drawLine(Canvas canvas)
   {


      // Defaults: minValue - thresh = -40 and range -100 is not above it, so the curve starts at
      // the threshold; with range -20 it starts 20 dB from the left.
      if (range > minValue - thresh)
      {
         coordinateX[0] = -range * miniPortionX;
      }
      else if (range <= minValue - thresh)
      {
         coordinateX[0] = (thresh - minValue) * miniPortionX;
      }
      // This start point is an absolute y at the plot's bottom edge, while points 1 and 2 are
      // offsets from the top margin.
      coordinateY[0] = height - scaleSpace;


      coordinateX[1] = (thresh - minValue) * miniPortionX;
      // Output at thresh + range, measured down from 0: defaults give 140 dB, beyond the 80 dB
      // grid, so the loop clamps it to the bottom.
      coordinateY[1] = (0 - (thresh + range)) * miniPortionY;
      coordinateX[2] = (thresh - minValue) * miniPortionX;
      coordinateY[2] = (0 - thresh) * miniPortionY;


      for (int j = 0; j < 3; j++)
      {
         if (j == 0)
         {
           cuevePath.moveTo(scaleSpace + coordinateX[j], coordinateY[j]);
         }
         else
         {
            // Points falling below the plot are pinned to its bottom edge.
            if (coordinateY[j] + noneSpace > height - scaleSpace)
            {
               cuevePath.lineTo(scaleSpace + coordinateX[j], height - scaleSpace);
            }
            else
            {
               cuevePath.lineTo(scaleSpace + coordinateX[j], noneSpace + coordinateY[j]);
            }
         }
      }
      // Above the threshold the curve runs straight to the top-right corner, where input and
      // output both reach maxValue.
      cuevePath.lineTo(width - noneSpace, noneSpace);
      // Clears the dashed effect and text settings left by the grid step.
      paint.reset();
      if (gateByPass)
      {
         paint.setColor(this.getResources().getColor(R.color.Gate_Line_On));//Line Color
      }
      else
      {
         paint.setColor(this.getResources().getColor(R.color.Gate_Line_Off));//Line Color
      }
      paint.setStrokeWidth(2.0f);
      paint.setStyle(Paint.Style.STROKE);
      canvas.drawPath(cuevePath, paint);
   }

   private void drawFill(Canvas canvas)
   {
      cueveFillPath.addPath(cuevePath);
      // Drops from the top-right corner to the bottom-right and closes back to the start,
      // enclosing the region under the curve.
      cueveFillPath.lineTo(width - noneSpace, height - scaleSpace);
      cueveFillPath.close();
      paint.reset();
      paint.setStyle(Paint.Style.FILL);
      if (gateByPass)
      {
         paint.setColor(this.getResources().getColor(R.color.Gate_Fill_On));
      }
      else
      {
         paint.setColor(this.getResources().getColor(R.color.Gate_Fill_Off));
      }
      canvas.drawPath(cueveFillPath, paint);
   }
}
