/*
 * Draws a vertical slider made of a rounded track, eleven scale dots labelled 100 down to 1, and a
 * thumb bitmap whose top edge moves down as the value falls. The constructor fixes the range at 1
 * to 100 in steps of 0.1. layoutSubviews sizes the thumb, and dispatchDraw uses that size to place
 * the marks and the thumb. dispatchDraw also records the thumb's vertical span, and onTouchEvent
 * uses that span to decide whether a drag may start. A drag turns the touch y into a whole number
 * of precision steps down from maxValue and tells the delegate only when that step count changes.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class Automix_SeekBar extends Basic_View {

    private Automix_SeekBar_Listener delegate;
    public void setDelegate(Automix_SeekBar_Listener delegate) {
        this.delegate = delegate;
    }
    public interface Automix_SeekBar_Listener {
        public void automix_Change(float val);
    }

    float obj_thumb_w;
    float obj_thumb_h;
    /**
     * Current value, always clamped into minValue..maxValue by setAutomix.
     */
    public float automix    = 1;
    public float precision  = 1;
    public float minValue   = 0;
    public float maxValue   = 100;
    float portion_one;
    /**
     * Set only when ACTION_DOWN lands within the thumb's vertical span; moves are ignored until
     * then.
     */
    private Boolean canMove = false;
    /**
     * Step index from the last accepted move; a move that lands on the same step sends nothing,
     * and the value carries over from one gesture to the next.
     */
    private int lastSectionCount = 0;

    /**
     * Thumb span written by dispatchDraw, so hit testing uses the position from the last draw.
     */
    protected float bitmap_startY = 0;
    protected float bitmap_endY = 0;

    private RectF rectF = new RectF(0,0,0,0);
    float v_space;

    private Rect srcRect = new Rect(0, 0, 0, 0);

    public Bitmap thumb_Bitmap;

    public Automix_SeekBar(Context context) {
        super(context);
        setRange(1,100);
        setPrecision(0.1f);
        thumb_Bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.h_home_thumb_blue);
    }

    /**
     * Clamps to the range, e.g. with 1..100 a value of 150 becomes 100 and -5 becomes 1.
     */
    public void setAutomix(float automix){
        this.automix=automix;
        if(this.automix>maxValue)
            this.automix=maxValue;
        else if(this.automix<minValue)
            this.automix=minValue;

        canInvalidate();
    }

    public void setPrecision(float precision){
        this.precision = precision;
        canInvalidate();
    }

    public void setRange(float minValue,float maxValue){
        this.minValue =minValue;
        this.maxValue =maxValue;
        canInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float curTouch_Y = event.getY();
        int actionType = event.getAction();
        switch (actionType){
            case MotionEvent.ACTION_DOWN:{
                canMove = false;
                // Only y is tested, so a touch anywhere across the thumb's height starts a drag;
                // the parent is then asked not to intercept the rest of the gesture.
                if(curTouch_Y >= bitmap_startY && curTouch_Y <= bitmap_endY){
                    canMove = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                canInvalidate();
                return true;
            }

            case MotionEvent.ACTION_MOVE:{
                if(canMove){
                    // Pixels per step; e.g. height 500 and a 60 px thumb give (440/99)*0.1 ≈
                    // 0.444, so y 222 is step 499 and the value is 100 - 49.9 = 50.1, while steps
                    // past the range clamp to 1.
                    float sectionsize = ((height-obj_thumb_h)/(maxValue-minValue))*precision;
                    if (curTouch_Y < 0) {
                        curTouch_Y = 0;
                    }
                    else if (curTouch_Y > height) {
                        curTouch_Y = height;
                    }
                    int section = (int) (curTouch_Y / sectionsize);

                    // Skips the update and the delegate while the finger stays within the same
                    // step.
                    if (lastSectionCount == section) return super.onTouchEvent(event);
                    lastSectionCount = section;

                    float value = maxValue - (section * precision);
                    setAutomix(value);

                    if(delegate != null)
                        delegate.automix_Change(automix);
                }
                canInvalidate();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The thumb is 73% of the view's width and 55% of that as tall; portion_one is one
        // hundredth of the travel left after the thumb.
        obj_thumb_w = width * 0.73f;
        obj_thumb_h = obj_thumb_w * 0.55f;

        v_space = obj_thumb_h/2;
        portion_one = (height-obj_thumb_h)/100;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        // The track is one sixth of the thumb's width, centered under it and inset by 40% of the
        // thumb's height at each end.
        float rectInWH = obj_thumb_w / 6;
        float rectInTopSpace = (obj_thumb_w - rectInWH) / 2;
        float rectInSpace_H = obj_thumb_h * 0.8f / 2;
        float rectInHeight = height - (obj_thumb_h * 0.8f);

        rectF.left = rectInTopSpace;
        rectF.top = rectInSpace_H;
        rectF.right = rectInTopSpace + rectInWH;
        rectF.bottom = rectInSpace_H + rectInHeight;

        float rx = rectInWH / 2;
        float ry = rectInWH / 2;

        paint.setColor(getResources().getColor(R.color.near_black));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, rx, ry, paint);

        float textX = obj_thumb_w * 0.8361399f;//绘制刻度的X坐标
        float kedu_Y = obj_thumb_h / 11;//绘制刻度的大小

        float textStartX = textX + kedu_Y;//刻度结束，文字开始
        paint.setTextSize(kedu_Y*3.5f);

        paint.setColor(getResources().getColor(R.color.white));

        float kedu_H = portion_one*10;//刻度间隔

        // Marks 0 to 9 fall every 10 portions from the top and read 100 down to 10; the last mark
        // sits at 99 portions and reads 1, the minimum value.
        for (int i = 0; i <= 10; i++) {
            //绘制刻度
            float itemH = (i == 10) ? ((i - 1) * kedu_H) + obj_thumb_h/2 + (portion_one * 9) : i * kedu_H + obj_thumb_h/2;
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(textX, itemH, kedu_Y, paint);

            //绘制刻度数字
            String text;
            if(i == 10)
                text = 100-(i-1)*10-9+"";
            else
                text = 100-i*10+"";
            float len = paint.measureText(text);
            // Centers each label horizontally in the space right of its dot.
            float x = (width-textStartX-len)/2+textStartX;
            Paint.FontMetrics fm = paint.getFontMetrics();

            // Shifts the baseline so the text is centered vertically on the dot.
            float heightNow = itemH + (Math.abs(fm.ascent) - fm.descent)/2;
            canvas.drawText(text, x, heightNow, paint);

        }

        // Reduces to travel/100 * (maxValue - automix); e.g. a 440 px travel at value 50 puts the
        // thumb top at 220.
        bitmap_startY = ((height-obj_thumb_h)/100)*precision*((maxValue-automix)/precision);
        bitmap_endY = bitmap_startY + obj_thumb_h;

        srcRect.left = 0;
        srcRect.top = 0;
        // Uses the whole bitmap as the source, scaled into the thumb rectangle at the left edge.
        srcRect.right = thumb_Bitmap.getWidth();
        srcRect.bottom = thumb_Bitmap.getHeight();

        rectF.left = 0;
        rectF.top = bitmap_startY;
        rectF.right = obj_thumb_w;
        rectF.bottom = bitmap_endY;

        canvas.drawBitmap(thumb_Bitmap, srcRect, rectF, paint);

    }


}
