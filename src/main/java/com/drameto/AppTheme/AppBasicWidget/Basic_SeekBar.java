/*
 * Draws a custom seek bar and turns touch drags into a value snapped to steps of precision between
 * minValue and maxValue. layoutSubviews picks the orientation from the view's shape and sizes the
 * track, border and square thumb. dispatchDraw turns currentValue into a thumb offset, then paints
 * the track, the filled part, an optional focus border and the thumb bitmap. onTouchEvent works
 * the other way, turning the touch coordinate into a step count, a thumb offset and a value, and
 * reports start, change and stop to the registered listener. layoutSubviews must run before any
 * draw, touch or downThumb call, because is_h_seekBar is a null Boolean until then and unboxing it
 * throws.
 */
package com.drameto.AppTheme.AppBasicWidget;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.drameto.tq_22_mid.R;

public class Basic_SeekBar extends Basic_View {
    public  float 	currentValue;
    /**
     * Step size of the value. In linear mode the thumb moves in whole steps of this size: up from
     * minValue when horizontal, down from maxValue when vertical.
     */
    public  float	precision = 1;
    public 	float 	minValue;
    public  float	maxValue = 100.0F;
    
    /**
     * Track insets in pixels. The inset along the long side is the short side times seekScale, and
     * the inset across it is half of that.
     */
    private int    		vseekBarSpace,hseekBarSpace;//滑动条的空間
    /**
     * Sizes derived in layoutSubviews: border stroke width, the border's insets (track insets
     * minus borderW), and the corner radii of the track and the border.
     */
    private int    		borderW,hspace,vspace,seekBarRadius,borderRadius;//外框與圓角的尺寸
    
    /**
     * Thumb extent along the long axis. Only setBitmap_startX and setBitmap_startY write these,
     * and they keep the end at start plus the short side, so the thumb is a square.
     */
    private float	   	bitmap_startX	 = 0;//圖片X開始
    private float      	bitmap_endX		 = 0;//圖片X結束
    protected float     bitmap_startY	 = 0;//圖片Y開始
    protected float     bitmap_endY 	 = 0;//圖片Y結束
    
    private Rect srcRect = new Rect(0,0,0,0); //繪製滑塊圖片用的來源Rect
    Rect bgSrcRect = new Rect(0,0,0,0); //背景圖片用的空Rect
    
    /**
     * True only while a drag that began on the thumb is in progress; only then do move and release
     * events change the value.
     */
    private  Boolean canMove = false; //是否在按住的期間
    private  Boolean is_h_seekBar; //是否是橫的ＳｅｅｋＢａｒ
    
    private  Boolean needBorder 	=TRUE;//是否需要繪製外框,使用者可自己選擇是否繪製外框
    private  Boolean needbgColor 	=TRUE;//是否需要繪製底色,使用者可自己選擇是否繪製底色
    
    
    
    /**
     * Current thumb images. downThumb swaps them between the pressed and released resources, and
     * dispatchDraw stretches them over the thumb square.
     */
    public Bitmap 	h_mBitmap; //滑桿的物件圖片
    public Bitmap	v_mBitmap; //滑桿的物件圖片

    /**
     * Resource IDs kept so that downThumb can decode the pressed or released image again on each
     * press and release.
     */
    int		h_thumb_on 	= R.mipmap.h_thumb_on;//用來放按下時候的Image ResourceId
    int		h_thumb_off = R.mipmap.h_thumb_off; //用來放沒有按下時候的Image ResourceId
    int		v_thumb_on 	= R.mipmap.v_thumb_on;//用來放按下時候的Image ResourceId
    int		v_thumb_off = R.mipmap.v_thumb_off; //用來放沒有按下時候的Image ResourceId
    /**
     * Both colors hold color resource IDs, not color values; dispatchDraw resolves them through
     * getResources on every draw.
     */
    int 	seek_bg_color;
    int 	seekColor;
    /**
     * Fraction of the short side used as the track inset; 0.5 on a 40-pixel-high horizontal bar
     * gives a 20-pixel end inset and a 10-pixel top and bottom inset.
     */
    float 	seekScale = 0.5F;

    /*internal*/ RectF rectF = new RectF(0,0,(float)0,(float)0); //繪製用的Rectf
    
    public interface SeekBar_Change_Listener {
        void onProgressChanged(Basic_SeekBar seekBar, float progress);
        void onStartTrackingTouch(Basic_SeekBar seekBar);
        void onStopTrackingTouch(Basic_SeekBar seekBar);
    };
    
    private SeekBar_Change_Listener delegate;//拖曳事件的處理
    
    /**
     * Step index of the last drag position handled in linear mode; a move or release landing in
     * the same step returns before updating. It starts at 0 and is shared by both orientations.
     */
    private int lastSectionCount = 0;//最後的區間
    private Boolean focusBorder = false;//是否有被選取
    Bitmap drawBitmap;
    
    /**
     * When true, values are clamped and snapped to steps. When false, currentValue is used as a
     * raw pixel offset for the thumb, and drags store the raw touch coordinate in it.
     */
    public  Boolean linerCal = TRUE;
    
    /**
     * The default thumbs are decoded here. setCurrentValue(100f) runs against the default 0..100
     * range, so the value starts at the maximum.
     */
    public Basic_SeekBar(Context context) {
		super(context);
        theme_h_thumb(h_thumb_on, h_thumb_off);
        theme_v_thumb(v_thumb_on, v_thumb_off);
    	theme_seekBarBgColor(R.color.seekBarBgColor);
    	theme_seekColor(R.color.white);
    	theme_seekScale(0.5F);
    	setCurrentValue(100f);
    	setFocus(FALSE);
    }
    
    public void setPrecision(float _precision) {
        precision = _precision;
        this.canInvalidate();
    }
    
    /**
     * No check is made here; the drawing and touch code divide by maxValue - minValue.
     */
    public void setRange(float _minValue, float _maxValue) {
        minValue = _minValue;
        maxValue = _maxValue;
        this.canInvalidate();
    }
    
    /**
     * Clamping applies only in linear mode; otherwise any value is stored as is, since it is then
     * a pixel offset.
     */
    public void setCurrentValue(float _value) {
    	if(linerCal) {
    		if(_value >maxValue)
    			_value=maxValue;
    		else if(_value<minValue)
    			_value=minValue;    			
    	}
    	
    	currentValue = _value;
        this.canInvalidate();
    }
    
    public void setFocus(Boolean _focus) {
        focusBorder = _focus;
        this.canInvalidate();
    }
		
	/**
	 * 可以控制在渲染的時候,要繪製或是不繪製,比較自由
	 * @param _needBorder
	 * @param _needbgColor
	 */
	public void theme(Boolean _needBorder,Boolean _needbgColor) {
		// These flags are read only in dispatchDraw, and no redraw is requested here, so the
		// change shows on the next draw.
		needBorder 	= _needBorder;
		needbgColor = _needbgColor;
	}
	

	/**
	 * Decodes a fresh bitmap from the stored resource ID on every call and replaces only the
	 * bitmap for the current orientation.
	 */
	public void downThumb(Boolean isDown) {
		if(is_h_seekBar) {
			if(isDown) {
				h_mBitmap = BitmapFactory.decodeResource(getResources(), h_thumb_on);
			} else {
				h_mBitmap = BitmapFactory.decodeResource(getResources(), h_thumb_off);
			}
		} else {
			if(isDown) {
				v_mBitmap = BitmapFactory.decodeResource(getResources(), v_thumb_on);
			} else {
				v_mBitmap = BitmapFactory.decodeResource(getResources(), v_thumb_off);
			}	
		}
	}
	

    /**
     * h_thumb ResourceId
     * @param _h_thumb_on
     * @param _h_thumb_off
     */
    public void theme_h_thumb(int _h_thumb_on,int _h_thumb_off) {
    	// The released image is decoded at once so that a thumb exists before the first draw.
    	h_thumb_on	= _h_thumb_on;
    	h_thumb_off = _h_thumb_off;
    	h_mBitmap 	= BitmapFactory.decodeResource(getResources(), h_thumb_off);
    	this.canInvalidate();
    }
    
    /**
     * v_thumb ResourceId
     * @param _v_thumb_on
     * @param _v_thumb_off
     */
    public void theme_v_thumb(int _v_thumb_on,int _v_thumb_off) {
    	v_thumb_on	= _v_thumb_on;
    	v_thumb_off = _v_thumb_off;
    	v_mBitmap 	= BitmapFactory.decodeResource(getResources(), v_thumb_off);
    	this.canInvalidate();
    }

    /**
     * Expects a color resource ID, which dispatchDraw passes to getResources().getColor.
     */
    public void theme_seekBarBgColor(int _seek_bg_color) {
    	seek_bg_color = _seek_bg_color;
    	this.canInvalidate();
    }

    public void theme_seekColor(int _seekColor) {
    	seekColor = _seekColor;
    	this.canInvalidate();
    }

    /**
     * Read only in layoutSubviews, so a new scale changes the track sizes only after the next
     * layout pass.
     */
    public void theme_seekScale(float _seekScale) {
    	seekScale = _seekScale;
    	this.canInvalidate();
    }
    /**
     * When set, the horizontal bar stretches this whole image over the track in place of the
     * background color fill; the vertical bar does not use it.
     */
    public void theme_seekBgImage(int _drawbg) {
    	drawBitmap = BitmapFactory.decodeResource(getResources(), _drawbg);
    	this.canInvalidate();
    }

    /**
     * Length in pixels the thumb can travel: the long side minus the short side, for example 300 -
     * 50 = 250.
     */
    public double totalValidSize;
    @Override
    public void layoutSubviews()
    {   
        super.layoutSubviews();
    	// A square view counts as vertical.
    	is_h_seekBar  =  (width>height)?TRUE:FALSE;
    	if(is_h_seekBar) {
    		// Example with height 40 and seekScale 0.5: hseekBarSpace 20, vseekBarSpace 10,
    		// seekBarRadius (40-20)/2 = 10 so the track ends are fully round, borderW 2, hspace
    		// 18, vspace 8, borderRadius (40-16)/2 = 12.
    		hseekBarSpace = 		(int) ((float)height * seekScale );
    		vseekBarSpace = 		(int) ((float)height * seekScale / 2.0f );
            seekBarRadius = (height - (vseekBarSpace*2))/2;
    		borderW 	  =			height/20; // 邊界畫筆的寬度
    		hspace 		  = 		hseekBarSpace - borderW; //內框的範圍
    		vspace 		  = 		vseekBarSpace - borderW; //內框的範圍
            borderRadius = (height - (vspace*2))/2;
        	setBitmap_startX( 0 );
        	totalValidSize	=	(double) (width-height);
    	} else {
    		vseekBarSpace = 		(int) ((float)width * seekScale );
    		hseekBarSpace = 		(int) ((float)width * seekScale / 2.0f );
            seekBarRadius = (width - (hseekBarSpace*2))/2;
    		borderW 	  =			width/20; // 邊界畫筆的寬度
    		hspace 		  = 		hseekBarSpace - borderW; //內框的範圍
    		vspace 		  = 		vseekBarSpace - borderW; //內框的範圍
            borderRadius = (width - (hspace*2))/2;
        	// setBitmap_startY clamps this starting offset to height - width, which puts the thumb
        	// at the bottom.
        	setBitmap_startY( height - vseekBarSpace );
        	totalValidSize	=	(double) (height-width);
    	}
    }

    @Override
	protected void dispatchDraw(Canvas canvas) {
        // hidden comes from the base view; when it is set, nothing is drawn, not even child views.
        if( !hidden ) {         
        	
        	if(is_h_seekBar)
        	{
        		// The offset is step length times whole steps. Example: width 300, height 50,
        		// range 0..100, precision 1, value 40 gives 250/100*1*40 = 100.
        		if(linerCal) {
        			setBitmap_startX(
        			(float)(width-height)/(maxValue-minValue)*precision	//	總可移動距離 / 指定間隔（精度）
        								*
	         				  (int)((currentValue-minValue)/precision)		// 真實的片段數
		         				);
        		} else {
        			// Free mode uses the value directly as the pixel offset, clamped by
        			// setBitmap_startX.
        			setBitmap_startX(currentValue);
        		}    
        		//進度條底色
        		if(needbgColor){
	        		rectF.left = hseekBarSpace; rectF.top = vseekBarSpace; rectF.right = width - hseekBarSpace; rectF.bottom = height - vseekBarSpace;
                    // The image is drawn whole, from its full source rect, into the track rect, so
                    // it stretches to fit.
                    if(drawBitmap!=null) {
                        bgSrcRect.left   =   0;
                        bgSrcRect.top    =   0;
                        bgSrcRect.right  =   drawBitmap.getWidth();
                        bgSrcRect.bottom =   drawBitmap.getHeight();
                        canvas.drawBitmap(drawBitmap, bgSrcRect, rectF, paint);
                    } else {
	            		paint.setColor(this.getResources().getColor(seek_bg_color));
	            		paint.setStyle(Paint.Style.FILL);
	            		canvas.drawRoundRect(rectF,seekBarRadius,seekBarRadius,paint);
                    }


	            		// The filled part runs from the track's left end to the thumb's left edge
	            		// plus the end inset, so it grows as the thumb moves right.
	            		rectF.left = hseekBarSpace; rectF.top = vseekBarSpace; rectF.right = bitmap_startX + hseekBarSpace; rectF.bottom = height-vseekBarSpace;
	            		paint.setColor(this.getResources().getColor(seekColor));
	            		paint.setStyle(Paint.Style.FILL);
	            		canvas.drawRoundRect(rectF,seekBarRadius,seekBarRadius,paint);
        		}
        		
        		// The border is drawn only when the view has focus and the border is enabled.
        		if(focusBorder) { //是否有被取來作用
        			if(needBorder) {//是否需要繪製外框
            			//底圖的外框
	                	rectF.left = hspace; rectF.top = vspace; rectF.right = width-hspace; rectF.bottom = height-vspace;
	            		paint.setColor(this.getResources().getColor(R.color.seekBarBorderColor));//邊界的顔色
	            		paint.setStyle(Paint.Style.STROKE);
	            		paint.setStrokeWidth(borderW);
	            		canvas.drawRoundRect(rectF,borderRadius,borderRadius,paint);
        			}
        		}
        	}
        	else
            {
            	
	        	// Steps are counted down from maxValue, so the maximum puts the thumb at the top.
	        	// Example: height 300, width 50, range 0..100, value 40 gives 250/100*60 = 150.
	        	if(linerCal) {	        		
	                setBitmap_startY(
	                (float)(height-width)/(maxValue-minValue)*precision	//	總可移動距離 / 指定間隔（精度）
	        								*	
           				  (int)((maxValue-currentValue)/precision)		// 真實的片段數
	         				);//示當前百分比的條的長度	        			        			
	        	}else {
	        		setBitmap_startY(currentValue);
	        	}  
        		//進度條底色
	        	if(needbgColor) {
                    rectF.left = hseekBarSpace; rectF.top = vseekBarSpace; rectF.right = width - hseekBarSpace; rectF.bottom = height - vseekBarSpace;
                    paint.setColor(this.getResources().getColor(seek_bg_color));
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRoundRect(rectF,seekBarRadius,seekBarRadius,paint);

                    // This fill runs from the track's top down to the thumb's top offset, so it
                    // grows as the value falls toward minValue.
                    rectF.left = hseekBarSpace; rectF.top = vseekBarSpace; rectF.right = width - hseekBarSpace; rectF.bottom = vseekBarSpace+ bitmap_startY;
                    paint.setColor(this.getResources().getColor(seekColor));
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRoundRect(rectF,seekBarRadius,seekBarRadius,paint);
	        	}
	        	
	        	if(focusBorder) { //是否有被取來作用
	
	        		if(needBorder) { //繪製外框
		        			rectF.left = hspace ; rectF.top = vspace ; rectF.right =  width - hspace; rectF.bottom = height-vspace;
		    	    		paint.setColor(this.getResources().getColor(R.color.seekBarBorderColor));//邊界的顔色
		    	    		paint.setStyle(Paint.Style.STROKE);
		    	    		paint.setStrokeWidth(borderW);
		    	    		canvas.drawRoundRect(rectF,borderRadius,borderRadius,paint);		
	        		}
	        	}
         	}
        	
        	
        	//draw Bitmap
        	if(is_h_seekBar) {
        		// The whole thumb bitmap is scaled into the square from bitmap_startX to
        		// bitmap_endX across the full view height.
        		srcRect.left  	= 0; srcRect.top    = 0; srcRect.right  = h_mBitmap.getWidth(); srcRect.bottom = h_mBitmap.getHeight();
        		rectF.left = bitmap_startX; rectF.top = 0; rectF.right = bitmap_endX; rectF.bottom =  height;
                canvas.drawBitmap(h_mBitmap, srcRect, rectF, paint);
        	} else {
        		srcRect.left  	= 0;
        		srcRect.top    	= 0;
        		srcRect.right  	= v_mBitmap.getWidth();
        		srcRect.bottom 	= v_mBitmap.getHeight();
        		rectF.left = 0; rectF.top = bitmap_startY; rectF.right =  width; rectF.bottom = bitmap_endY;
                canvas.drawBitmap(v_mBitmap, srcRect, rectF, paint);
        	}
        	
            // Child views are drawn last, on top of the bar.
            super.dispatchDraw(canvas);
        }
	}
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float x = event.getX();
        float y = event.getY();
        int action = event.getAction();
        
        
        if(this.is_h_seekBar)
        {
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // The press starts a drag only if it lands on the thumb's horizontal extent.
                    // Returning true either way keeps the gesture's later events coming to this
                    // view.
                    if (x >= bitmap_startX && x <= bitmap_endX) {
                        this.downThumb(TRUE);
                        canMove = TRUE;
                    }
                    onStartTrackingTouch();
                    canInvalidate();
                    return true;
                case MotionEvent.ACTION_MOVE:
                        if (canMove) {
		            		// Pixels per precision step: with width 300, height 50, range 0..100
		            		// and precision 1 it is 2.5.
		            		float section = (float)(width-height)/(maxValue-minValue)*precision;//每個區間的長度
		            		if(x<0) {//超出最小值
		            			x = 0;
		            		}else if(x > width) {//超出最大值
		            			x = width;
		            		}
		        			
	            			// With a 2.5-pixel step, x = 101 gives step 40, offset 100 and value
	            			// 40. x = 300 gives step 120; the value is clamped to 100 and the
	            			// offset to 250.
	            			int sectionCount = (int) (x/section);//現在移動到了那一個區間。
	
	            			if(linerCal) {
		            			// An unchanged step returns before the redraw and the listener
		            			// call.
		            			if(lastSectionCount==sectionCount) {return super.onTouchEvent(event);}	//區間都沒有換所以沒有必要重畫
		            				lastSectionCount = sectionCount; //記錄本次的區間作為是否有變動的基準點
		            			
		            			this.setBitmap_startX( section * sectionCount );
		
		            			this.setCurrentValue( minValue + (precision* sectionCount) );//用這個明確設定數值，才會走過邊界測試
	            			} else {//自由設定值
	            				this.setBitmap_startX( x );
	            				// Free mode stores the raw touch x as the value.
	            				currentValue = x;
	            			}
	            			if(delegate !=null) {
	            				delegate.onProgressChanged(this, currentValue);
	            			}            					
	            		}
                        canInvalidate();
                        break;
                // Any action other than down or move lands here. The stop callback fires even if
                // no drag started; a drag then ends with the thumb image reverted and the value
                // updated a last time from the release point.
                default:
	                    onStopTrackingTouch();
	                    if (canMove) {
		                    canMove = FALSE;
		                    canInvalidate();
		                    this.downThumb(FALSE);
		                    
		            		float section = (float)(width-height)/(maxValue-minValue)*precision;//每個區間的長度
		            		if(x<0) {//超出最小值
		            			x = 0;
		            		}else if(x > width) {//超出最大值
		            			x = width;
		            		}
		        			
							int sectionCount = (int) (x/section);//現在移動到了那一個區間。
							if(linerCal) {
			            			// An unchanged step returns at once, so no redraw follows the
			            			// swap back to the released thumb image.
			            			if(lastSectionCount==sectionCount) {return super.onTouchEvent(event);}	//區間都沒有換所以沒有必要重畫
			            				lastSectionCount = sectionCount; //記錄本次的區間作為是否有變動的基準點
			            			
			            			this.setBitmap_startX( section * sectionCount );
			
			            			this.setCurrentValue( minValue + (precision* sectionCount) );//用這個明確設定數值，才會走過邊界測試
							} else {
		            				this.setBitmap_startX( x );
		            				currentValue = x;
		            		}
			            		
			            	if(delegate !=null) {
			            		delegate.onProgressChanged(this, currentValue);
			            	}
                        }
                    break;
            }
        }else
        {
        	switch (action) {
                case MotionEvent.ACTION_DOWN:

                    if ( y >= bitmap_startY && y <= bitmap_endY) {
                        this.downThumb(TRUE);
                        canMove = true;
                        // While the thumb is held, the parent is asked not to intercept, so a
                        // scrolling container does not take over the vertical drag.
                        this.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    onStartTrackingTouch();
                    canInvalidate();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (canMove) {
                         float section = (float)(height-width)/(maxValue-minValue)*precision;//每個區間的長度
                        if(y<0) {
                             y = 0;
                         }else if(y > height) {
                             y = height;
                         }
        				 int sectionCount = ((int) (y/section));//現在移動到了那一個區間。
        				 if(linerCal) {
		                         // Same step check as in the horizontal case, but here the value
		                         // is counted down from maxValue.
		                         if(lastSectionCount==sectionCount) {return super.onTouchEvent(event);}	//區間都沒有換所以沒有必要重畫
		                         lastSectionCount = sectionCount;
		                         this.setBitmap_startY( section * sectionCount );
		                         
		                         this.setCurrentValue( maxValue- (precision* sectionCount) );//用這個明確設定數值，才會走過邊界測試
        				 } else {
	                         this.setBitmap_startY( y );
	                         currentValue = y;
        				 }
                         if(delegate !=null) {
                     		 delegate.onProgressChanged(this, currentValue);
                     	}
                    }
                    canInvalidate();
                    break;
                default:
	                     	 // The parent's intercept is released and the thumb image reverted on
	                     	 // every such event, even when no drag was running.
	                     	 getParent().requestDisallowInterceptTouchEvent(false);
	                         this.downThumb(FALSE);
	                         onStopTrackingTouch();
		                    if (canMove) {
		                    	canMove = FALSE;
			            		float section = (float)(height-width)/(maxValue-minValue)*precision;//每個區間的長度
			            		if(y<0) {
			            			y = 0;
			            		}else if(y > height) {
			            			y = height;
			            		}
			        			
			            		int sectionCount = (int) (y/section);//現在移動到了那一個區間。
			    				if(linerCal) {
				            			// An unchanged step still redraws before returning, so the
				            			// released thumb image shows.
				            			if(lastSectionCount==sectionCount) {canInvalidate(); return super.onTouchEvent(event);}	//區間都沒有換，只需重畫放開後的滑塊圖片
				            			lastSectionCount = sectionCount; //記錄本次的區間作為是否有變動的基準點
				            			
				            			this.setBitmap_startY( section * sectionCount );
				
				            			this.setCurrentValue( maxValue - (precision* sectionCount) );//用這個明確設定數值，才會走過邊界測試
				    				} else {
			            				this.setBitmap_startY( y );
			            				currentValue = y;
				    				}
			    					if(delegate !=null) {
			    						delegate.onProgressChanged(this, currentValue);
			    					}                                
		                    	}
		                    canInvalidate();
                    break;
            }
        
        }
        // Down events return true earlier. Move, release and other events end here, with the base
        // view's result.
        return super.onTouchEvent(event);
    }
    
    /**
     * Keeps the thumb inside the view: the offset stays between 0 and width - height, and the end
     * is set one height further.
     */
    private void setBitmap_startX(float x)
    {
        if ( x < 0 ) {
            x = 0;
        } else if ( x > (width-height) ) {
            x = (float)width-(float)height;
        }
        bitmap_startX = x;
        bitmap_endX = bitmap_startX+height;
    }
    
    /**
     * Keeps the thumb inside the view: the offset stays between 0 and height - width, and the end
     * is set one width further.
     */
    private void setBitmap_startY(float y)
    {
        if ( y < 0 ) {
            y = 0;
        } else if ( y > (height-width) ) {
            y = (float)height-width;
        }
        bitmap_startY = y;
        bitmap_endY = y+width;
    }
    
    public void setDelegate(SeekBar_Change_Listener delegate) {
    	this.delegate = delegate;
    }

    /**
     * Both tracking callbacks do nothing when no listener is set.
     */
    void onStartTrackingTouch() {
    	if(delegate!=null) {
    		delegate.onStartTrackingTouch(this);
    	}
    }
    
    void onStopTrackingTouch() {
    	if(delegate!=null) {
    		delegate.onStopTrackingTouch(this);
    	}
    }
}
