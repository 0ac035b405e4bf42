/*
 * Draws a background fill and then a string wrapped to the view width, with left, centre or right
 * alignment. dispatchDraw estimates the number of rows to centre the block vertically, and
 * lineFeed draws one line per recursive call until no text is left.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.drameto.tq_22_mid.R;

public class Basic_Label extends Basic_View {

   public enum KSTextAlignment {
      KSTextAlignment_Left,
      KSTextAlignment_Center,
      KSTextAlignment_Right
   }

   KSTextAlignment textAlignment = KSTextAlignment.KSTextAlignment_Left;
   String textInfo = "";
   Boolean fontBold = false;
   float fontSize = 20;
   /**
    * Both colors hold resource IDs, resolved through getColor only at draw time.
    */
   int textColor = R.color.black;
   int bgColor = R.color.clear;


   public void setText(String textInfo) {
      this.textInfo = textInfo;
      canInvalidate();
   }

   public void setText(int id) {
      textInfo = getResources().getString(id);
      canInvalidate();
   }

   public void setTextAlignment(KSTextAlignment alignment) {
      textAlignment = alignment;
      canInvalidate();
   }

   public void setFontSize(float size) {
      fontSize = size;
      canInvalidate();
   }

   public void setFontBold(Boolean bold) {
      fontBold = bold;
      canInvalidate();
   }

   public void setTextColor(int color) {
      textColor = color;
      canInvalidate();
   }

   @Override
   public void setBgColor(int color) {
      bgColor = color;
      canInvalidate();
   }

   public Basic_Label(Context context) {
      super(context);
   }

   @Override
   protected void dispatchDraw(Canvas canvas) {
      super.dispatchDraw(canvas);
      if (hidden)
         return;
      if (width == 0 || height == 0)
         return;
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(this.getResources().getColor(bgColor));
      canvas.drawRect(0, 0, width, height, paint);
      if (textInfo == null)
         return;
      paint.setTextSize(fontSize);
      paint.setColor(this.getResources().getColor(textColor));
      if (fontBold) {
         Typeface font = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
         paint.setTypeface(font);
      }
      Paint.FontMetrics fontMetrics = paint.getFontMetrics();
      float fontTotalHeight = (Math.abs(fontMetrics.ascent) - fontMetrics.descent);
      float offY = fontTotalHeight / 2;
      float len = paint.measureText(textInfo);
      // Row count is estimated from the total text width, e.g. 450 px of text in a 200 px view
      // gives 3 rows.
      int rows = (int) Math.ceil(len / width);
      float
              vGap = paint.measureText("好");
      // Line height is the width of one wide glyph plus a third; a 24 px glyph gives 32.
      vGap = vGap + vGap / 6.0F * 2;
      float allHeight = rows * vGap;
      int start_y;
      // The block is centred when it fits; otherwise the first line starts half a line below the
      // top and the rest runs past the bottom.
      if (allHeight < height) {
         start_y = (int) ((height - allHeight) / 2.0F + vGap / 2 + offY);
      } else {
         start_y = (int) ((vGap / 2 + offY));
      }

      lineFeed(canvas, textInfo, start_y, (int) vGap);
   }

   private void lineFeed(Canvas canvas, String txt, int start_y, int vg) {
      int stringLength = txt.length();
      if (stringLength <= 0)
         return;
      // Passing null for the measured widths lets breakText return only the character count that
      // fits in width.
      int measuredNumOfChars = paint.breakText(txt, 0, stringLength, true, width, null); //得到能够容纳的字数
      String remainingLines = txt.substring(measuredNumOfChars, stringLength);      //得到剩余的字符串
      String currentLine = txt.substring(0, measuredNumOfChars);                  //得到本行的字符串
      float hGap = paint.measureText(currentLine);
      float offX = 0;
      switch (textAlignment) {
         case KSTextAlignment_Left:
            offX = 0;
            break;
         case KSTextAlignment_Center:
            offX = (width - hGap) / 2.0F;
            break;
         case KSTextAlignment_Right:
            // Uses getWidth() rather than the width field used by the centre case.
            offX = getWidth() - hGap;
            break;
      }

      canvas.drawText(currentLine, offX, start_y, paint);
      // Each recursive call draws the remainder one line height lower.
      if (remainingLines.length() > 0)
         lineFeed(canvas, remainingLines, start_y + vg, vg);
   }
}
