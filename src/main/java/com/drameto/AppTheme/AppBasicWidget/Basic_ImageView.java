/*
 * Shows a bitmap resource either stretched to the view or fitted with its aspect ratio kept, and
 * swaps to a dimmed copy while setTouchDown(true) is in effect. setImage decodes the resource and
 * prepares both bitmaps, and dispatchDraw maps the whole bitmap into a destination rectangle
 * chosen by imageMode.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class Basic_ImageView extends Basic_View {
   public enum KSImageMode {
      KSImageMode_Fill,
      KSImageMode_Scale
   }

   public int imageId = 0;
   Bitmap norBitmap;
   Bitmap downBitmap;
   Bitmap drawBitmap;
   Boolean touchDown = false;
   private KSImageMode imageMode = KSImageMode.KSImageMode_Scale;
   private RectF rectF = new RectF(0, 0, 0, 0);
   private Rect srcRect = new Rect(0, 0, 0, 0);

   public void setImage(int imageID) {
      imageId = imageID;
      norBitmap = BitmapFactory.decodeResource(getResources(), imageID);
      // The pressed look: a 0.3 degree hue rotation on each axis, half saturation and half RGB
      // brightness, with alpha kept.
      downBitmap = getGrayBitmap(norBitmap, 0.3F, 0.5F, 0.5F);
      drawBitmap = norBitmap;
      canInvalidate();
   }

   public void setTouchDown(Boolean down) {

      touchDown = down;
      if (touchDown)
         drawBitmap = downBitmap;
      else
         drawBitmap = norBitmap;
      canInvalidate();
   }

   public void setImageMode(KSImageMode imageMode) {
      this.imageMode = imageMode;
      this.canInvalidate();
   }

   public void setDrawBitmap(Bitmap bitmap) {
      drawBitmap = bitmap;
      this.canInvalidate();
   }

   public static Bitmap getGrayBitmap(Bitmap bit, float rotateV, float saturationV, float scaleV) {
      // Returns null for null input, so a failed decode leaves both bitmaps null and nothing is
      // drawn.
      if (bit == null)
         return null;
      int width = bit.getWidth();
      int height = bit.getHeight();
      Bitmap bmpGray = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas c = new Canvas(bmpGray);
      Paint paint = new Paint();
      ColorMatrix rmatrix = new ColorMatrix();
      // setRotate takes an axis index (0, 1, 2 for red, green, blue) and an angle in degrees.
      rmatrix.setRotate(0, rotateV);
      rmatrix.setRotate(1, rotateV);
      rmatrix.setRotate(2, rotateV);
      ColorMatrix matrix = new ColorMatrix();
      matrix.setSaturation(saturationV);
      ColorMatrix mat = new ColorMatrix();
      mat.setScale(scaleV, scaleV, scaleV, 1);
      ColorMatrix matrix2 = new ColorMatrix();
      // rotation first, then saturation, then scaling
      matrix2.postConcat(rmatrix);
      matrix2.postConcat(matrix);
      matrix2.postConcat(mat);
      paint.setColorFilter(new ColorMatrixColorFilter(matrix2));
      c.drawBitmap(bit, 0, 0, paint);
      return bmpGray;
   }

   public Basic_ImageView(Context context) {
      super(context);

   }

   @Override
   protected void dispatchDraw(Canvas canvas) {

      super.dispatchDraw(canvas);
      if (hidden)
         return;
      if (drawBitmap != null) {
         srcRect.left = 0;           //Src左坐标
         srcRect.top = 0;           //Src顶坐标
         srcRect.right = drawBitmap.getWidth();           //Src右坐标
         srcRect.bottom = drawBitmap.getHeight();           //Src底坐标
         // Bitmap width divided by height, e.g. 50x100 gives 0.5.
         float bitRatio = (float) (drawBitmap.getWidth() * 1.0 / drawBitmap.getHeight());
         switch (imageMode) {
            case KSImageMode_Fill:
               rectF = new RectF(0, 0, width, height);
               break;
            case KSImageMode_Scale:
               float showWidth;
               float showHeight;
               // The fit follows the view's shape, not the bitmap's: a 200x100 view with a 0.5
               // bitmap gets height 100, width 50 and rect (75, 0, 125, 100); a bitmap wider than
               // the view makes delWidth negative and the rect extends past both sides.
               if (width > height) {
                  showHeight = height;
                  showWidth = showHeight * bitRatio;
                  float delWidth = width - showWidth;
                  delWidth = delWidth / 2.0F;
                  rectF = new RectF(delWidth, 0, width - delWidth, height);
               } else {
                  if (height > width) {
                     showWidth = width;
                     showHeight = showWidth / bitRatio;
                     float delHeight = height - showHeight;
                     delHeight = delHeight / 2.0F;
                     rectF = new RectF(0, delHeight, width, height - delHeight);
                  } else {
                     // For a square view the bitmap's own ratio picks the full dimension.
                     if (bitRatio > 1.0F) {
                        showWidth = width;
                        showHeight = showWidth / bitRatio;
                        float delHeight = height - showHeight;
                        delHeight = delHeight / 2.0F;
                        rectF = new RectF(0, delHeight, width, height - delHeight);
                     } else {
                        showHeight = height;
                        showWidth = showHeight * bitRatio;
                        float delWidth = width - showWidth;
                        delWidth = delWidth / 2.0F;
                        rectF = new RectF(delWidth, 0, width - delWidth, height);
                     }
                  }
               }
               break;
            default:
               break;
         }
         // The source rect always covers the whole bitmap.
         canvas.drawBitmap(drawBitmap, srcRect, rectF, paint);

      }
   }
}
