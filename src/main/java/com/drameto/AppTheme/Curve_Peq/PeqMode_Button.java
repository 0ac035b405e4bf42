/*
 * Button that draws an extra bitmap, picked by button state, in a square at its right edge on top
 * of the base button drawing. setRightImage stores one bitmap per state, and setButtonState
 * switches to the stored one.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.drameto.AppTheme.AppBasicWidget.Basic_Button;

public class PeqMode_Button extends Basic_Button {
	private Bitmap rightImage_Normal;
	private Bitmap rightImage_Selected;
	private Bitmap rightImage_Hilighted;
	private Bitmap rightImage;

	/**
	 * Decodes the resource on each call. Storing the Normal image also applies the Normal state,
	 * so it shows at once; Selected and Hilighted images appear only at the next matching state
	 * change.
	 */
	public void setRightImage(int source, Basic_Button.ButtonState _state) {
		Bitmap btnimage = BitmapFactory.decodeResource(getResources(), source);
		switch (_state) {
		case ButtonState_Normal:
			this.rightImage_Normal = btnimage;
			this.setButtonState(ButtonState.ButtonState_Normal);
			break;
		case ButtonState_Selected:
			this.rightImage_Selected = btnimage;
			break;
		case ButtonState_Hilighted:
			this.rightImage_Hilighted = btnimage;
			break;
		default:
			break;
		}
	}

	public PeqMode_Button(Context context) {
		super(context);
	}

	/**
	 * If the new state has no bitmap, the previous image stays in place.
	 */
	protected void setButtonState(Basic_Button.ButtonState _state) {
		super.setButtonState(_state);
		switch (_state) {
		case ButtonState_Normal:
			if (this.rightImage_Normal != null)
				this.rightImage = rightImage_Normal;
			break;
		case ButtonState_Selected:
			if (this.rightImage_Selected != null)
				this.rightImage = rightImage_Selected;
			break;
		case ButtonState_Hilighted:
			if (this.rightImage_Hilighted != null)
				this.rightImage = rightImage_Hilighted;
			break;
		default:
			break;
		}
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (this.rightImage != null) {
			this.srcRect.left = 0;
			this.srcRect.top = 0;
			this.srcRect.right = this.rightImage.getWidth();
			this.srcRect.bottom = this.rightImage.getHeight();

			// The square's side is the height minus both margins, anchored at the right. With
			// width 200, height 40 and noneSpace 8, the margin is 4 and the whole bitmap is scaled
			// into 164 to 196 across and 4 to 36 down.
			float marginSpace = this.noneSpace * 0.5f;
			this.rectF.left = this.width - marginSpace - (this.height - 2 * marginSpace);
			this.rectF.top = marginSpace;

			this.rectF.right = this.width - marginSpace;
			this.rectF.bottom = this.height - marginSpace;
			canvas.drawBitmap(this.rightImage, this.srcRect, this.rectF, this.paint);
		}
	}
}
