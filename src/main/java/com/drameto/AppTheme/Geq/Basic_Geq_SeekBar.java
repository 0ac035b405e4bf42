/*
 * Draws one vertical graphic-EQ slider and turns vertical drags into a gain value. The background
 * and frequency label are drawn first, then the dB readout, then a gradient bar from mid-height to
 * the thumb centre, then the thumb bitmap. layoutSubviews sizes the track, thumb and gradients, so
 * it must run before drawing. dispatchDraw maps currentGeq to a thumb position and stores the
 * thumb's vertical span. onTouchEvent uses that span to decide whether a drag may start, then maps
 * finger height back to a value in precision-sized steps and reports it to the listener.
 */
package com.drameto.AppTheme.Geq;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;

import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

import java.text.DecimalFormat;

public class Basic_Geq_SeekBar extends Basic_View {

	private Bitmap thumb_mBitmap ;//滑块的图片
	private Bitmap bg_mBitmap ;//背景图片
	private Bitmap thumb_on_mBitmap ;//滑块的图片
	private Bitmap thumb_off_mBitmap ;//滑块的图片
	private float thumb_w,thumb_h;//滑块的大小
	private float totalSize;//滚动条的大小
	private float textSize;//Label 的字号大小
	public float precision = 0.1f; //精度设定
	protected float minValue = -15; //滚动条Min
	protected float maxValue = 15; //滚动条Max
    public float currentGeq ;//当前位子
    private String freqTitle;
	private Basic_Geq_SeekBar.GeqSeekBarChangeListener geqListener;
	private float topSpace,hSpace;//滑块顶部距离和左右边距
	public int barIndex;//index
    private Boolean geqByPass;//旁通状态
	private float bitmap_startY = 0;
	private float bitmap_endY = 0;
    private Path geqPath;
	LinearGradient linearGradient_on;
	LinearGradient linearGradient_off;
	LinearGradient linearGradient;
	float center_X;
	private Rect srcRect = new Rect(0, 0, 0, 0);
	private RectF rectF = new RectF(0, 0, 0, 0);
	private Boolean canMove = false;
	private int lastSectionCount = 0;
	private DecimalFormat df ;


    public Basic_Geq_SeekBar(Context context) {
		super(context);
		bg_mBitmap =  BitmapFactory.decodeResource(getResources(), R.mipmap.bg_geq_bar);
		thumb_on_mBitmap =  BitmapFactory.decodeResource(getResources(), R.mipmap.geq_slider_thumb_on);
		thumb_off_mBitmap =BitmapFactory.decodeResource(getResources(), R.mipmap.geq_slider_thumb_off);
        setFreqTitle("25");
        // setCurrentGeq clamps both of these calls to maxValue, 15 in the default range.
        setCurrentGeq(23.4545444f);
        df = new DecimalFormat("0.0");
        geqPath = new Path();
        setCurrentGeq(18f);
        thumbStateOn(false);

    }

    /**
     * Clamps into [minValue, maxValue]. For example, 18 becomes 15 and -20 becomes -15 in the
     * default range.
     */
    public void setCurrentGeq(float levelGeq) {
		if (levelGeq > maxValue) {
            levelGeq = maxValue;
        }else if(levelGeq < minValue){
            levelGeq = minValue;
        }
        currentGeq = levelGeq;
        canInvalidate();
    }

    /**
     * Picks between the two gradients. Both are null until layoutSubviews has built them.
     */
    public void setGeqByPass(Boolean geqByPass) {
        this.geqByPass = geqByPass;
        if(geqByPass){
            linearGradient = linearGradient_on;
        }else{
            linearGradient  = linearGradient_off;
        }
        canInvalidate();
    }
    public void thumbStateOn(Boolean state) {
		if(state){
			thumb_mBitmap = thumb_on_mBitmap;
		}else{
			thumb_mBitmap = thumb_off_mBitmap;
		}
        canInvalidate();
    }
    public void setFreqTitle(String freqTitle) {
        this.freqTitle = freqTitle;
        canInvalidate();
    }

	public void setGeqListener(Basic_Geq_SeekBar.GeqSeekBarChangeListener geqListener) {
		this.geqListener = geqListener;
	}

    public interface GeqSeekBarChangeListener {

         void onProgressChanged(Basic_Geq_SeekBar seekBar, float progress);

         void onStartTrackingTouch(Basic_Geq_SeekBar seekBar);

         void onStopTrackingTouch(Basic_Geq_SeekBar seekBar);
    }

	/**
	 * Leaves currentGeq as it is and does not redraw. Only the next setCurrentGeq or drag applies
	 * the new bounds.
	 */
	public void setRange(float min, float max){
		minValue = min;
		maxValue = max;
	}

	@Override
	public void layoutSubviews() {
		super.layoutSubviews();

		textSize = width/5;
		center_X = width/2;

		// The track covers 68.2% of the height and is centred. With a height of 500, totalSize is
		// 341 and topSpace is 79.5.
		totalSize = height *0.682f;
		topSpace = (height -totalSize)/2;
		thumb_w = width *0.681f;
		// Keeps the thumb at a 98:46 width-to-height ratio.
		thumb_h = thumb_w * 46/98;
		hSpace = width *0.16f;

		// Both gradients run from mid-height to the bottom, and MIRROR repeats them in reverse
		// above the middle.
		linearGradient_off  = new LinearGradient(width/2,height/2,width/2,height,
				Color.parseColor("#a5bebebe"),Color.parseColor("#a5525252"),Shader.TileMode.MIRROR);
		linearGradient_on  = new LinearGradient(width/2,height/2,width/2,height,
				Color.parseColor("#a500ccff"),Color.parseColor("#a5062c5a"),Shader.TileMode.MIRROR);
		// Every layout switches the bar back to the "on" gradient.
		setGeqByPass(true);
	}

	/**
	 * Keeps the thumb's top within limits around the track. bitmap_endY is set here because
	 * onTouchEvent hit-tests against this span.
	 */
	private void setBitmap_startY(float y) {
		if(y < topSpace - thumb_h / 2){
			y = topSpace - thumb_h / 2;
		}else if(y > height - topSpace + thumb_h / 2){
			y = height - topSpace + thumb_h / 2;
		}
		bitmap_startY = y;
		bitmap_endY = bitmap_startY +thumb_h;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		if (hidden) {
			return;
		}
		geqPath.reset();
		drawBgRelate(canvas);
		float text_y = height * 0.052f;
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(Color.parseColor("#000000"));
		canvas.drawText(df.format(currentGeq) + "dB",center_X,text_y,paint );
        // Clears the text settings so the stroke drawn next starts from a clean paint.
        paint.reset();
        float length = height - topSpace * 2;
		float geqDb = maxValue - minValue;
		float y;
		// Converts the distance below maxValue into whole steps, truncated, then into pixels. With
		// length 341, range 30, precision 0.1 and currentGeq 0, there are 150 steps, so pixel =
		// 341/30*0.1*150 = 170.5. The thumb centre then lands at 79.5+170.5 = 250, mid-height.
		float pixel = length /geqDb *precision *(int)((maxValue - currentGeq)/precision);
		y = pixel + topSpace -thumb_h/2;
          setBitmap_startY(y);

		// The stroke is as wide as the thumb, so the path draws a bar that grows up or down from
		// the centre line to the thumb.
		paint.setStrokeWidth(width - hSpace*2);
		geqPath.moveTo(width/2,height/2);
		geqPath.lineTo(width/2,bitmap_startY + thumb_h/2);
		paint.setStyle(Paint.Style.STROKE);
		paint.setShader(linearGradient);
		canvas.drawPath(geqPath,paint);
		paint.reset();

		srcRect.left = 0;
		srcRect.top = 0;
		srcRect.right =  thumb_mBitmap.getWidth();
		srcRect.bottom =  thumb_mBitmap.getHeight();

		rectF.left =  hSpace;
		rectF.top =  bitmap_startY;
		rectF.right =  width -hSpace;
		rectF.bottom =  bitmap_endY;
		canvas.drawBitmap(thumb_mBitmap, srcRect, rectF, paint);
		super.dispatchDraw(canvas);
	}

	private void drawBgRelate(Canvas canvas){

		srcRect.left = 0;
		srcRect.top = 0;
		srcRect.right =  bg_mBitmap.getWidth();
		srcRect.bottom =  bg_mBitmap.getHeight();
		rectF.left =  0;
		rectF.top =  0;
		rectF.right =  width;
		rectF.bottom =  height;
		canvas.drawBitmap(bg_mBitmap, srcRect, rectF, paint);

		//底部的频率标题
		float text_y = height * 0.985f;
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(Color.parseColor("#000000"));
		canvas.drawText(freqTitle,center_X,text_y,paint );
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		float y = event.getY();

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Only a press inside the thumb's current vertical span allows dragging. The start
				// callback fires for any press.
				if (y >= bitmap_startY && y <= bitmap_endY) {
					canMove = true;
					getParent().requestDisallowInterceptTouchEvent(true);//告诉父view不要处理
				}

				onStartTrackingTouch();
				canInvalidate();

				// Returning true keeps the following MOVE and UP events coming to this view.
				return true;
			case MotionEvent.ACTION_MOVE:

				if(canMove) {
					// Positions below the track are not clamped here. setCurrentGeq caps the value
					// at minValue instead.
					if (y < topSpace) {
						y = topSpace;
					}
					float length = height - topSpace * 2;
					int sectionCount;
					float sectionSize = length /(maxValue - minValue) * precision;
					float deltY = y - topSpace;
					// This is the inverse of the drawing formula. With y = 250, deltY 170.5
					// divided by 1.1367 gives 150 steps, and 15 - 15 = 0 dB.
					sectionCount = (int) ((deltY) / sectionSize);
					// Skips repeat callbacks while the finger stays in the same step.
					// lastSectionCount is kept from earlier drags.
					if (lastSectionCount == sectionCount) {
						break;
					}
					lastSectionCount = sectionCount;
					setCurrentGeq(maxValue - sectionCount * precision);
					if (geqListener != null) {
						geqListener.onProgressChanged( this,currentGeq);
					}
				}
				break;
			case MotionEvent.ACTION_UP:

				// Releases the drag and lets the parent intercept touches again.
				canMove = false;
				getParent().requestDisallowInterceptTouchEvent(false);
				onStopTrackingTouch();
				break;
		}
		return super.onTouchEvent(event);
	}
	void onStartTrackingTouch() {
		if (geqListener != null) {
			geqListener.onStartTrackingTouch(this);
		}
	}

	void onStopTrackingTouch() {
		if (geqListener != null) {
			geqListener.onStopTrackingTouch(this);
		}
	}

}
