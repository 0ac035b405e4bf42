/*
 * A vertical fader that places a thumb bitmap by a value between 10 at the top and -200 at the
 * bottom, on a piecewise scale, and lets the user drag it. layoutSubviews derives the segment
 * heights from the view size. dispatchDraw turns currentValue into the thumb's top edge and stores
 * the thumb's vertical span. onTouchEvent uses that span to decide whether a press grabs the
 * thumb, then maps finger Y back to a value and reports it to the listener. Layout has to run
 * before drawing or touch handling, because until then the segment heights are zero.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.drameto.tq_22_mid.R;

public class Home_SeekBar extends Basic_View {

    public Home_SeekBar(Context context) {
        super(context);
    }

    public float currentValue;

    /**
     * Values are not clamped here; dispatchDraw pins anything at or above 10 to the top and
     * anything at or below -200 to the bottom. The listener is not notified, since only drags call
     * onProgressChanged.
     */
    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
        canInvalidate();
    }

    public void setThumb_Bitmap(int drawableId) {
        this.thumb_Bitmap = BitmapFactory.decodeResource(this.getResources(), drawableId);
        canInvalidate();
    }

    private RectF rectF = new RectF(0,0,0,0);
    private Rect srcRect = new Rect(0,0,0,0);
    public Bitmap thumb_Bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.h_home_thumb_blue);
    float obj_thumb_w;
    float obj_thumb_h;
    private float bitmap_startY = 0;
    private float bitmap_endY = 0;


    /**
     * Travel is height minus thumb height, split into five parts. The top four parts cover 10 to
     * -30, the last part is split in three for -30 to -40, -40 to -60 and -60 to -200, and v_space
     * is the offset from finger Y to the thumb's top.
     */
    float oneLinearH;   //10db per step
    float linearH;      //[10,-30] 40db
    float twoLinearH;   //[-30,-40] 10db
    float v_space;

    private Boolean canMove = false;

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Example: width 100 and height 440 give a thumb of 73 by 40.15, so oneLinearH is (440 -
        // 40.15) / 5, about 79.97, and twoLinearH is about 26.66.
        obj_thumb_w = this.width * 0.73f;
        obj_thumb_h = obj_thumb_w * 0.55f;

        v_space = obj_thumb_h / 2;

        oneLinearH = (this.height - obj_thumb_h) / 5;
        linearH = oneLinearH * 4;
        twoLinearH = oneLinearH / 3;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        //轨道
        float lub_w = obj_thumb_w / 6;
        // The track is one sixth of the thumb's width, centred under it, and inset by 40% of the
        // thumb height at each end.
        float lub_x = (obj_thumb_w - lub_w) / 2;
        float lub_y = obj_thumb_h * 0.8f / 2;
        float lub_h = this.height - obj_thumb_h * 0.8f;

        rectF.left = lub_x;
        rectF.top = lub_y;
        rectF.right = lub_x + lub_w;
        rectF.bottom = lub_y + lub_h;

        float r = lub_w / 2;
        paint.setColor(this.getResources().getColor(R.color.black));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, r, r, paint);

        // Marks and labels sit in the column to the right of the thumb, and each label is centred
        // in the space between the circle and the right edge.
        float txt_SpaceX = this.obj_thumb_w * 0.8361399f;
        float cirlR = obj_thumb_h/11;
        float txt_X = txt_SpaceX + cirlR;

        String[] txtArray = new String[]{"10", "⓪", "10", "20", "30", "Inf"};
        String[] txtTwo = new String[]{"40", "60"};

        paint.setTextSize(cirlR * 3.5f);
        paint.setColor(this.getResources().getColor(R.color.white));
        for (int i =0; i < txtArray.length; ++i){

            // Mark i lies at the thumb-centre height for value 10 - 10*i, so the ⓪ mark (i=1)
            // matches value 0 and i=4 matches -30.
            float cy = this.obj_thumb_h / 2 + oneLinearH * i;
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(txt_SpaceX, cy, cirlR, paint);

            String str = txtArray[i];
            float txtW = paint.measureText(str);
            float txtX = txt_X + (this.width - txt_X - txtW) / 2;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifting the baseline by half of (ascent - descent) centres the glyphs vertically on
            // the mark.
            float txtY = cy + (Math.abs(fm.ascent) - fm.descent) / 2;
            canvas.drawText(str, txtX, txtY, paint);

            // After the -30 mark, the 40 and 60 marks go at one and two thirds of the last
            // segment, which matches the -40 and -60 positions in the thumb mapping below.
            if (i ==4){
                for (int j =1; j < 3; j++){
                    float two_cy = cy + twoLinearH * j;
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(txt_SpaceX, two_cy, cirlR, paint);

                    String two_str = txtTwo[j-1];
                    float two_txtW = paint.measureText(two_str);
                    float two_txtX = txt_X + (this.width - txt_X - two_txtW) / 2;
                    Paint.FontMetrics two_fm = paint.getFontMetrics();
                    float two_txtY = two_cy + (Math.abs(two_fm.ascent) - two_fm.descent) / 2;
                    canvas.drawText(two_str, two_txtX, two_txtY, paint);
                }
            }
        }

        //bitmap
        float bitmap_y;

        // Piecewise mapping from value to thumb top. Example: -50 falls in the -40 to -60 band,
        // giving linearH + twoLinearH + twoLinearH*10/20 = linearH + 1.5*twoLinearH. At -200 or
        // below the result, height - obj_thumb_h, equals linearH + 3*twoLinearH, so the bands join
        // without a jump.
        if (currentValue >= -30){
            if (currentValue >= 10){
                bitmap_y = 0;
            }else {
                bitmap_y = oneLinearH * (10 - currentValue) / 10;
            }
        }else if (currentValue >= -40){
            bitmap_y = linearH + twoLinearH * (-30 - currentValue) / 10;
        }else if (currentValue >= -60){
            bitmap_y = linearH + twoLinearH + twoLinearH * (-40 - currentValue) / 20;
        }else if (currentValue > -200){
            bitmap_y = linearH + twoLinearH *2 + twoLinearH *  (-60 - currentValue) / 140;
        }else {
            bitmap_y = this.height - obj_thumb_h;
        }

        // The stored span is the thumb's last drawn position, and ACTION_DOWN tests presses
        // against it.
        bitmap_startY = bitmap_y;
        bitmap_endY = bitmap_startY + obj_thumb_h;

        //srcRect
        srcRect.left = 0;
        srcRect.top = 0;
        srcRect.right = this.thumb_Bitmap.getWidth();
        srcRect.bottom = this.thumb_Bitmap.getHeight();

        rectF.left = 0;
        rectF.top = bitmap_startY;
        rectF.right = obj_thumb_w;
        rectF.bottom = bitmap_endY;
        canvas.drawBitmap(this.thumb_Bitmap, srcRect,rectF,paint);
    }

    //===============【delegate】====================
    private OnSeekBarChangeListener mOnSeekBarChangeListener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press outside the thumb returns false, so this view gets no further events for
                // that gesture. A hit stops the parent from intercepting, so an enclosing scroll
                // container cannot take over the drag.
                if (y >= this.bitmap_startY && y <= this.bitmap_endY){
                    canMove = true;
                    this.getParent().requestDisallowInterceptTouchEvent(canMove);
                    onStartTrackingTouch();
                    this.canInvalidate();
                    return true;
                }else {
                    return false;
                }

            case MotionEvent.ACTION_MOVE:

                if (canMove){
                    // Clamping keeps the thumb centre on the track, so tempY, the thumb's top,
                    // stays in 0 to height - obj_thumb_h.
                    if (y < v_space){
                        y = v_space;
                    }else if (y > this.height - v_space){
                        y = this.height - v_space;
                    }

                    float tempY = y - v_space;

                    // Inverse of the drawing mapping. Example: tempY = linearH + 1.5*twoLinearH
                    // falls in the third band, giving -40 - 0.5*twoLinearH/(twoLinearH/20) = -50.
                    // The maximum tempY is not below linearH + 3*twoLinearH, so it yields exactly
                    // -200.
                    if (tempY < linearH){
                        this.currentValue = 10 -  tempY / (oneLinearH / 10);
                    }else if (tempY < linearH + 1 * twoLinearH){
                        this.currentValue = -30 -  (tempY - linearH) / (twoLinearH / 10);
                    }else if(tempY < linearH + 2 * twoLinearH){
                        this.currentValue = -40 -  (tempY - linearH - twoLinearH) / (twoLinearH / 20);
                    }else if(tempY < linearH + 3 * twoLinearH){
                        this.currentValue = -60 -  (tempY - linearH - twoLinearH * 2) / (twoLinearH / 140);
                    }else {
                        this.currentValue = -200;
                    }

                    canInvalidate();

                    if (this.mOnSeekBarChangeListener != null) {
                        this.mOnSeekBarChangeListener.onProgressChanged(this,this.currentValue);
                    }
                }
                return true;

            case MotionEvent.ACTION_UP:
                // Lifting the finger gives interception back to the parent, ends the drag and
                // reports the stop.
                this.getParent().requestDisallowInterceptTouchEvent(false);
                canMove = false;
                this.onStopTrackingTouch();
                this.canInvalidate();
                return false;
        }
        // Other actions, including cancel, go to the default handling.
        return super.onTouchEvent(event);
    }

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    public void setDelegate(OnSeekBarChangeListener delegate) {
        this.mOnSeekBarChangeListener = delegate;
    }

    void onStartTrackingTouch() {
        if (this.mOnSeekBarChangeListener != null) {
            this.mOnSeekBarChangeListener.onStartTrackingTouch(this);
        }
    }

    void onStopTrackingTouch() {
        if (this.mOnSeekBarChangeListener != null) {
            this.mOnSeekBarChangeListener.onStopTrackingTouch(this);
        }
    }



    public interface OnSeekBarChangeListener {

        public void onProgressChanged(Home_SeekBar seekBar, float currentValue);

        public void onStartTrackingTouch(Home_SeekBar seekBar);

        public void onStopTrackingTouch(Home_SeekBar seekBar);
    }
}
