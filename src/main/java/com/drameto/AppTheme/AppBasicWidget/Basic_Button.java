/*
 * A custom Android button view that paints itself rather than using platform drawables. Setters
 * keep separate images, colors and titles for the normal, selected and highlighted states.
 * setButtonState copies one state's values into the current fields bgImage, bgColor, centerImage,
 * title and titleColor, and onDraw reads those fields. A press sets the highlighted state and
 * plays a sound. A release goes back to the selected or normal state and then notifies the
 * delegate. When no highlighted image is set, a darkened copy made by getGrayBitmap is used. A
 * center image and a title are never drawn together.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.drameto.AppPro.ProHandle;
import com.drameto.tq_22_mid.R;

public class Basic_Button extends Basic_View {
	
	/**
	 * ButtonState_UnEnabled is handled only by setBgImage; setButtonState leaves every current
	 * value unchanged for it.
	 */
	public enum ButtonState {
		ButtonState_Normal,
		ButtonState_Selected,
		ButtonState_Hilighted,
		ButtonState_UnEnabled
	}
	
	private Bitmap bgImage_Normal;
	private Bitmap bgImage_Selected;
	private Bitmap bgImage_Hilighted;
	private Bitmap bgImage_UnEnabled;

	private Bitmap centerImage_Normal;
	private Bitmap centerImage_Selected;
	private Bitmap centerImage_Hilighted;
	
	/**
	 * A color of 0 counts as unset throughout the class, so fallbacks and draws skip it.
	 */
	private int bgColor_Normal;
	private int bgColor_Selected;
	private int bgColor_Hilighted;
	
	private int bgColor;
	
	private String title_Normal;
	private String title_Selected;
	private String title_Hilighted;
	
	private int titleColor_Normal;
	private int titleColor_Selected;
	private int titleColor_Hilighted;
	
	/**
	 * These are the values onDraw actually paints; only setButtonState, setCenterImage, setTitle
	 * and onDraw change them.
	 */
	private Bitmap centerImage;
	private Bitmap bgImage;
	private int titleColor;
	
	private float fontSize;
	
	/**
	 * Darkened copies built when the matching normal or selected image is set; the highlighted
	 * state falls back to them.
	 */
	Bitmap hilighted_bg_grayBitmap;
	Bitmap hilighted_center_grayBitmap;
	
	Bitmap selected_bg_grayBitmap;
	
	/**
	 * The string resource id last passed to setTitle(int, ButtonState).
	 */
	public int titleInt;
	
	/**
	 * Margin around the center image, recomputed on each draw as 30% of the shorter side.
	 */
	protected float noneSpace;
    
    public String title;
    /**
     * Decides whether a release returns to the selected or normal state, and which gray background
     * the highlight uses.
     */
    public Boolean selecteMe = false;
    public KS_CustomType customType = KS_CustomType.KS_CustomType_Other;
    
	public Basic_Button(Context context) {
		super(context);
		
		cusFontSize = false;
		fontBold = false;
		
		initAll();
	}
    
    public enum KS_CustomType {
    	KS_CustomType_Red,
    	KS_CustomType_Green,
    	KS_CustomType_Blue,
    	KS_CustomType_Other,
    }

	@Override
	public void layoutSubviews() {
		super.layoutSubviews();
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		
		// draw subviews
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// draw myself

		if (hidden) {
			return;
		}
		
		// For example, a 200x80 button gets noneSpace 24; when no custom size is set, it also gets
		// fontSize 32 below.
		if (this.width > this.height) {
			noneSpace = this.height * 0.3f;
		} else {
			noneSpace = this.width * 0.3f;
		}
		
		if (cusFontSize == false) {
			if (this.width > this.height) {
				fontSize = this.height * 0.4f;
			} else {
				fontSize = this.width * 0.4f;
			}
		}
		 
		// When the button is disabled and has its own disabled image, that image replaces the
		// regular background; otherwise the regular background is drawn.
		Boolean gotBgImage = true;
		
		if (unEnabled) {
			if (bgImage_UnEnabled != null) {
				gotBgImage = false;
				
				srcRect.left = 0;
				srcRect.top = 0;
				srcRect.right = bgImage_UnEnabled.getWidth();
				srcRect.bottom = bgImage_UnEnabled.getHeight();
				rectF.left = 0;
				rectF.top = 0;
				rectF.right = width;
				rectF.bottom = height;
				canvas.drawBitmap(bgImage_UnEnabled, srcRect, rectF, paint);
			} else {
				gotBgImage = true;
			}
		}
		

		//draw background image
		if (gotBgImage) {
			if (bgImage != null) {
				srcRect.left = 0;
				srcRect.top = 0;
				srcRect.right = bgImage.getWidth();
				srcRect.bottom = bgImage.getHeight();
				rectF.left = 0;
				rectF.top = 0;
				rectF.right = width;
				rectF.bottom = height;
				canvas.drawBitmap(bgImage, srcRect, rectF, paint);
			}
		}
		
		
		// The color fill is painted after the background image, so an opaque color covers it.
		if (bgColor != 0) {
			paint.setStyle(Style.FILL);
			paint.setColor(bgColor);
			canvas.drawRect(0, 0, width, height, paint);
		}
		
		// draw center image
		if (centerImage != null) {
			// The image takes the place of the text, and the title stays cleared for later draws
			// until a state change restores it.
			title = null;
			
			srcRect.left = 0;
			srcRect.top = 0;
			Integer imgW = centerImage.getWidth();
			Integer imgH = centerImage.getHeight();
			srcRect.right = imgW;
			srcRect.bottom = imgH;
			float tW = 0; // theory Width
			float tH = 0; // theory Height
			// For a wide button, height minus both margins sets the image height and its aspect
			// gives the width. A 64x32 image in 200x80 gets tH 32 and tW 64, so spaceW is 68 and
			// it is drawn at 68..132 by 24..56. If tW is too wide, only the width is reduced.
			if (width > height) {
				tH = height - noneSpace * 2;
				tW = tH * imgW / imgH;

				if (tW > width) {
					tW = width - noneSpace * 2;
				}

				float spaceW = (width - tW) / 2;
				rectF.left = spaceW;
				rectF.top = noneSpace;
				rectF.right = width - spaceW;
				rectF.bottom = height - noneSpace;
			} else {
				tW = width - noneSpace * 2;
				tH = tW * imgH / imgW;

				if (tH > height) {
					tH = height - noneSpace * 2;
				}

				float spaceH = (height - tH) / 2;
				rectF.left = noneSpace;
				rectF.top = spaceH;
				rectF.right = width - noneSpace;
				rectF.bottom = height - spaceH;
			}
			
			canvas.drawBitmap(centerImage, srcRect, rectF, paint);
		}
		
	    // draw text
	    if (title != null) {
	    	paint.setTextSize(fontSize);
	    	paint.setTextAlign(Align.CENTER);

	    	//计算baseline偏移
	    	FontMetrics fontMetrics = paint.getFontMetrics();
	    	// Ascent is negative, so this moves the baseline down to center the glyphs. With
	    	// ascent -30 and descent 8 the offset is 11, and the baseline sits 11 pixels below the
	    	// middle.
	    	float baselineOffSet = (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;

			if (fontBold == true) {
				Typeface TF = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
				paint.setTypeface(TF);
			}
	    	
			paint.setStyle(Style.FILL_AND_STROKE);
			// With no title color, the shared paint keeps whatever color it last had.
			if (titleColor != 0) {
				paint.setColor(titleColor);
			}
			
			// A zero x means the horizontal center. The computed value is stored, so later draws
			// reuse it.
			if (title_x == 0) {
				title_x = width / 2;
			}
			
			// The vertical position is recomputed on every draw from the current height.
			title_y = height / 2 + baselineOffSet;

	    	canvas.drawText(title, title_x, title_y, paint);
	    }
	}
	
	/**
	 * Scratch rectangles shared by every drawBitmap call in onDraw.
	 */
	protected Rect srcRect = new Rect(0, 0, 0, 0);
	protected RectF rectF = new RectF(0, 0, 0, 0);
	
	float title_x = 0;
	float title_y = 0;
	/**
	 * x is left plus half of width in integer math, so left 10 and width 50 give 35. The parameter
	 * named right is used as the top.
	 */
	public void setTitleFrame(int left,int right, int width, int height){
		title_x = left + width/2;
		title_y = right + height/2;
		
		canInvalidate();
	}
	
	/**
	 * Set only by a down event in this view, so a release or cancel restores the state only after
	 * a press.
	 */
	Boolean touchDown = false;
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A disabled button returns false, so it takes no gesture and fires no callback.
		if (unEnabled) {
			return false;
		}
		
		switch (event.getAction()) {
		// Returning true on down is what makes the view receive the move and up events that
		// follow.
		case MotionEvent.ACTION_DOWN:{
			touchDown = true;
			setButtonState(ButtonState.ButtonState_Hilighted);
			ProHandle.soundPoolUtil.play(1);
			canInvalidate();
			
			return true;
		}
		case MotionEvent.ACTION_UP: {
			if (touchDown == true) {
				touchDown = false;
				
				if (selecteMe) {
					setButtonState(ButtonState.ButtonState_Selected);
				} else {
					setButtonState(ButtonState.ButtonState_Normal);
				}
				
				// The listener runs after the state is restored, so it sees the selected or normal
				// state.
				if (delegate != null) {
					delegate.btn_Touch(this);
				}
				
				canInvalidate();
			}

			canInvalidate();
				
			break;
		}
		case MotionEvent.ACTION_MOVE:{
			canInvalidate();
			break;
		}
		// Any other action, such as a cancel, undoes the highlight without notifying the delegate.
		default:{

			if (touchDown == true) {
				touchDown = false;
				
				if (selecteMe) {
					setButtonState(ButtonState.ButtonState_Selected);
				} else {
					setButtonState(ButtonState.ButtonState_Normal);
				}
				
				canInvalidate();
			}
			
			break;
		}
		}
		
		return false;
	}
	
	/**
	 * Normal overwrites a current value only when its normal value is set. Selected always
	 * overwrites and falls back to the normal values, even if they are null or 0. Highlighted
	 * falls back to gray copies for the images only.
	 */
	protected void setButtonState(ButtonState state) {
		switch (state) {
		case ButtonState_Normal: {
			if (bgImage_Normal != null){
				bgImage = bgImage_Normal;
			}
			
			if (bgColor_Normal != 0) {
				bgColor = bgColor_Normal;
			}
			
			if (centerImage_Normal != null){
				centerImage = centerImage_Normal;
			}
			
			if (title_Normal != null) {
				title = title_Normal;
			}
			
			if (titleColor_Normal != 0) {
				titleColor = titleColor_Normal;
			}
			break;
		}
		case ButtonState_Selected: {
			if (bgImage_Selected != null){
				bgImage = bgImage_Selected;
			} else { // use normal image
				bgImage = bgImage_Normal;
			}
			
			if (bgColor_Selected != 0) {
				bgColor = bgColor_Selected;
			} else { // use normal color
				bgColor = bgColor_Normal;
			}
			
			if (centerImage_Selected != null){
				centerImage = centerImage_Selected;
			} else { // use normal image
				centerImage = centerImage_Normal;
			}
			
			if (title_Selected != null) {
				title = title_Selected;
			} else { // use normal title
				title = title_Normal;
			}
			
			if (titleColor_Selected != 0) {
				titleColor = titleColor_Selected;
			} else { // use normal color
				titleColor = titleColor_Normal;
			}
			
			break;
		}
		case ButtonState_Hilighted: {
			if (bgImage_Hilighted != null){
				bgImage = bgImage_Hilighted;
			} else { // use gray image
				// The gray fallback needs a normal background image. When selected, it uses the
				// selected gray copy, which is null if no selected image was set, so no background
				// image is drawn.
				if (bgImage_Normal != null) {
					if (selecteMe) {
						bgImage = selected_bg_grayBitmap;
					} else {
						bgImage = hilighted_bg_grayBitmap;
					}
				}
			}
			
			if (bgColor_Hilighted != 0) {
				bgColor = bgColor_Hilighted;
			}
			
			if (centerImage_Hilighted != null){
				centerImage = centerImage_Hilighted;
			} else { // use gray image
				if (centerImage_Normal != null) {
					centerImage = hilighted_center_grayBitmap;
				}
			}
			
			if (title_Hilighted != null) {
				title = title_Hilighted;
			}
			
			if (titleColor_Hilighted != 0) {
				titleColor = titleColor_Hilighted;
			}
			
			break;
		}
		default: {
			break;
		}
		}
	}

	/**
	 * Only the normal image is applied at once. Normal and selected images also get a gray copy
	 * for highlighting. The others wait for a state change.
	 */
	public void setBgImage(int resource, ButtonState state) {
		Resources res = getResources(); 
		Bitmap bmp = BitmapFactory.decodeResource(res, resource);

		switch (state) {
		case ButtonState_Normal: {
			bgImage_Normal = bmp;
			
			hilighted_bg_grayBitmap = getGrayBitmap(bmp, 0.5f, 0.5f, 0.5f);
			
			setButtonState(ButtonState.ButtonState_Normal);
			break;
		}
		case ButtonState_Selected: {
			bgImage_Selected = bmp;
			
			selected_bg_grayBitmap = getGrayBitmap(bmp, 0.5f, 0.5f, 0.5f);
			
			break;
		}
		case ButtonState_Hilighted: {
			bgImage_Hilighted = bmp;
			break;
		}
		case ButtonState_UnEnabled: {
			bgImage_UnEnabled = bmp;
			break;
		}
		default: {
			break;
		}
		}
		
		canInvalidate();
	}
	
	/**
	 * The color is taken from a color resource id. The normal color is applied at once, but this
	 * method requests no redraw.
	 */
	public void setBgColor(int resource, ButtonState state) {
		int color = getResources().getColor(resource);
		
		switch (state) {
		case ButtonState_Normal: {
			bgColor_Normal = color;
			
			setButtonState(ButtonState.ButtonState_Normal);
			break;
		}
		case ButtonState_Selected: {
			bgColor_Selected = color;
			
			break;
		}
		case ButtonState_Hilighted: {
			bgColor_Hilighted = color;
			break;
		}
		default: {
			break;
		}
		}
	}
	
	/**
	 * Any current title is cleared. A resource of 0 clears that state's image, but clearing the
	 * normal image leaves the image currently shown.
	 */
	public void setCenterImage(int resource, ButtonState state) {
		title = null;
		
		Resources res = getResources(); 
		Bitmap bmp = BitmapFactory.decodeResource(res, resource);
		
		switch (state) {
		case ButtonState_Normal: {
			
			if (resource != 0) {
				centerImage_Normal = bmp;
				
				hilighted_center_grayBitmap = getGrayBitmap(bmp, 0.5f, 0.5f, 0.5f);
				
				setButtonState(ButtonState.ButtonState_Normal);
			} else {
				centerImage_Normal = null;
			}
			
			
			break;
		}
		case ButtonState_Selected: {
			if (resource != 0) {
				centerImage_Selected = bmp;
			} else {
				centerImage_Selected = null;
			}
			
			break;
		}
		case ButtonState_Hilighted: {
			if (resource != 0) {
				centerImage_Hilighted = bmp;
			} else {
				centerImage_Hilighted = null;
			}

			break;
		}
		default: {
			break;
		}
		}
		

		canInvalidate();
	}
	
	/**
	 * The current image is cleared. In the normal case, setButtonState restores centerImage_Normal
	 * if one is stored, and onDraw then drops the title again.
	 */
	public void setTitle(String titleText, ButtonState state) {
		centerImage = null;
		
		switch (state) {
		case ButtonState_Normal: {
			title_Normal = titleText;
			
			setButtonState(ButtonState.ButtonState_Normal);
			break;
		}
		case ButtonState_Selected: {
			title_Selected = titleText;
			
			break;
		}
		case ButtonState_Hilighted: {
			title_Hilighted = titleText;
			break;
		}
		default: {
			break;
		}
		}
		
		canInvalidate();
	}
	
	public void setTitle(int resource, ButtonState state) {
		titleInt = resource;
		setTitle(getResources().getString(resource), state);
	}
	
	/**
	 * Like setBgColor: the normal color is applied at once, and the other colors wait for a state
	 * change.
	 */
	public void setTitleColor(int resource, ButtonState state) {
		int color = getResources().getColor(resource);
		
		switch (state) {
		case ButtonState_Normal: {
			titleColor_Normal = color;
			
			setButtonState(ButtonState.ButtonState_Normal);
			break;
		}
		case ButtonState_Selected: {
			titleColor_Selected = color;
			
			break;
		}
		case ButtonState_Hilighted: {
			titleColor_Hilighted = color;
			break;
		}
		default: {
			break;
		}
		}
	}
	
	private Boolean cusFontSize = false;
	Boolean fontBold = false;
	
	/**
	 * After this, automatic sizing in onDraw stays off for this button.
	 */
	public void setFontSize(float value) {
		cusFontSize = true;
		fontSize = value;
		
		canInvalidate();
	}
	
	public void setFontBold(Boolean bold) {
		fontBold = bold;
		
		canInvalidate();
	}
	
	private Boolean unEnabled = false;
	/**
	 * True disables the button, despite the parameter name. onDraw and onTouchEvent both check it.
	 */
	public void setUnEnabled(Boolean enable) {
		unEnabled = enable;
		canInvalidate();
	}
	
	/**
	 * Switches the shown state at once and sets which state later releases return to.
	 */
	public void setSelecteMe(Boolean select) {
		selecteMe = select;
		if (select) {
			setButtonState(ButtonState.ButtonState_Selected);
		} else {
			setButtonState(ButtonState.ButtonState_Normal);
		}
		
		canInvalidate();
	}
	
	private void initAll() {
		setBackgroundColor(getResources().getColor(R.color.clear));
	}
	
	/**
	* 基于ColorMatrix处理图像颜色
	* 
	*/
	public static Bitmap getGrayBitmap(Bitmap sourceImg,float numContrast,float numSaturation,float numBrightness)
	{
	// Returns a new ARGB_8888 bitmap of the same size. The first matrix is a hue rotation of
	// numContrast degrees; saturation and an RGB scale by numBrightness are applied after it.
	// Alpha is scaled by 1, so transparency is kept. With 0.5 for each value, a mid-gray 120 comes
	// out near 60.
	if(sourceImg == null){
	return null;
	}
	Bitmap myBitmap = Bitmap.createBitmap(sourceImg.getWidth(), sourceImg.getHeight(), Config.ARGB_8888);
	Canvas canvas = new Canvas(myBitmap);
	Paint paint = new Paint();
	ColorMatrix cMatrix = new ColorMatrix(); 
	cMatrix.setRotate(0, numContrast); //R
	cMatrix.setRotate(1, numContrast); //G
	cMatrix.setRotate(2, numContrast); //B
	ColorMatrix tempMatrix = new ColorMatrix();
	tempMatrix.setSaturation(numSaturation);
	
	ColorMatrix tempMatrix2 = new ColorMatrix();
	tempMatrix2.setScale(numBrightness, numBrightness, numBrightness, 1);
	
	cMatrix.postConcat(tempMatrix);
	cMatrix.postConcat(tempMatrix2);
	paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
	canvas.drawBitmap(sourceImg, 0, 0, paint);
	return myBitmap;
	}
	
	/**
	 * btn_Touch is called on a release that follows a press in this button.
	 */
	public interface ButtonTap_Listener {
		void btn_Touch(Basic_Button btn);
	}
	
	/**
	 * May be null; the release handler then skips the callback.
	 */
	protected ButtonTap_Listener delegate;
	public void setDelegate(ButtonTap_Listener delegate) {
		this.delegate = delegate;
	}
}
