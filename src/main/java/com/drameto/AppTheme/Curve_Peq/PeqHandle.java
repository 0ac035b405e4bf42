/*
 * Draws one EQ curve point as a filled disc under two stroked rings, coloured by band type, device
 * model and pressed state. The public fields hold the band's frequency, gain, Q, bypass flag,
 * filter type and label for other code to read and write; of these, this class itself reads only
 * handleType. setHandleType picks the label, layoutSubviews derives the ring sizes from the width,
 * and dispatchDraw paints with both.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class PeqHandle extends Basic_View {
	private float miniRadius;
	private float bigRadius;
	private float fillRadius;
	private float radiusWidth;

	public KSEnum.PeqHandleType handleType;
	public float freq;
	public float gain;
	public float currentQ;
	public Boolean shelfByPass = false;
	public KSEnum.Peq_WaveFilterType waveFilterType = KSEnum.Peq_WaveFilterType.ButterWorth_12;
	public String handleName;

	public PeqHandle(Context context) {
		super(context);
	}

	/**
	 * Sets the type and clears the pressed flag; dispatchDraw unboxes downOn, so it must be
	 * non-null before the first draw.
	 */
	public PeqHandle(Context context, KSEnum.PeqHandleType _handleType) {
		super(context);
		this.setHandleType(_handleType);
		this.downOn = false;
	}

	/**
	 * On RS6015 and RS6012 the four middle bands are labelled Band1 to Band4, and other devices
	 * use LF, LMF, HMF and HF. A type that matches no branch leaves handleName unchanged.
	 */
	public void setHandleType(KSEnum.PeqHandleType _handleType) {
		handleType = _handleType;
		switch (DeviceItem.deviceType) {
		case DeviceType_RS6015:
		case DeviceType_RS6012:
			if (_handleType == KSEnum.PeqHandleType.PeqHandleType_HPF)
				handleName = "HPF";
			else if (_handleType == KSEnum.PeqHandleType.PeqHandleType_LF)
				handleName = "Band1";
			else if (_handleType == KSEnum.PeqHandleType.PeqHandleType_LMF)
				handleName = "Band2";
			else if (_handleType == KSEnum.PeqHandleType.PeqHandleType_HMF)
				handleName = "Band3";
			else if (_handleType == KSEnum.PeqHandleType.PeqHandleType_HF)
				handleName = "Band4";
			else if (_handleType == KSEnum.PeqHandleType.PeqHandleType_LPF)
				handleName = "LPF";
			break;
		default:
			if (_handleType == KSEnum.PeqHandleType.PeqHandleType_HPF)
				handleName = "HPF";
			else if (_handleType == KSEnum.PeqHandleType.PeqHandleType_LF)
				handleName = "LF";
			else if (_handleType == KSEnum.PeqHandleType.PeqHandleType_LMF)
				handleName = "LMF";
			else if (_handleType == KSEnum.PeqHandleType.PeqHandleType_HMF)
				handleName = "HMF";
			else if (_handleType == KSEnum.PeqHandleType.PeqHandleType_HF)
				handleName = "HF";
			else if (_handleType == KSEnum.PeqHandleType.PeqHandleType_LPF)
				handleName = "LPF";
			break;
		}
	}

	private Boolean downOn;
	/**
	 * Stores the pressed flag that dispatchDraw reads to choose On or Off colours, then calls
	 * canInvalidate.
	 */
	public void setDownOn(Boolean _downOn) {
		downOn = _downOn;
		canInvalidate();
	}

	@Override
	public void layoutSubviews() {
		super.layoutSubviews();
		// Everything is scaled from width. Width 40 gives fillRadius 14, stroke width 4, a big
		// ring of radius 12 and a small ring of radius 5; the big ring's stroke spans 10 to 14, so
		// its outer edge meets the edge of the fill.
		this.fillRadius = (float) (this.width * 0.7) / 2.0f;
		this.radiusWidth = this.fillRadius / 7.0f * 2.0f;
		this.bigRadius = this.fillRadius / 7.0f * 6.0f;
		this.miniRadius = (float) (this.fillRadius / 7.0f * 2.5);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// reset clears the stroke style and width left from the previous draw, so the disc below
		// is filled rather than outlined.
		this.paint.reset();
		// Red stays the colour only if no case below sets one.
		int innerColorId = R.color.red;
		int outterColorId = R.color.red;
		// TF10 and TF12 use the _TF colour set for every band. Other devices use the plain set,
		// except HMF on TQ18 and TQ22, which uses the _Blue set.
		switch (DeviceItem.deviceType) {
			case DeviceType_TF10:
			case DeviceType_TF12:
				switch (this.handleType) {
					case PeqHandleType_HPF:
						if (downOn) {
							outterColorId = R.color.HPF_On_TF;
							innerColorId = R.color.HPF_Fill_On_TF;
						} else {
							outterColorId = R.color.HPF_Off_TF;
							innerColorId = R.color.HPF_Fill_Off_TF;
						}
						break;
					case PeqHandleType_LF:
						if (downOn) {
							outterColorId = R.color.LF_On_TF;
							innerColorId = R.color.LF_Fill_On_TF;
						} else {
							outterColorId = R.color.LF_Off_TF;
							innerColorId = R.color.LF_Fill_Off_TF;
						}
						break;
					case PeqHandleType_LMF:
						if (downOn) {
							outterColorId = R.color.LMF_On_TF;
							innerColorId = R.color.LMF_Fill_On_TF;
						} else {
							outterColorId = R.color.LMF_Off_TF;
							innerColorId = R.color.LMF_Fill_Off_TF;
						}
						break;
					case PeqHandleType_HMF:
						if (downOn) {
							outterColorId = R.color.HMF_On_TF;
							innerColorId = R.color.HMF_Fill_On_TF;
						} else {
							outterColorId = R.color.HMF_Off_TF;
							innerColorId = R.color.HMF_Fill_Off_TF;
						}
						break;
					case PeqHandleType_HF:
						if (downOn) {
							outterColorId = R.color.HF_On_TF;
							innerColorId = R.color.HF_Fill_On_TF;
						} else {
							outterColorId = R.color.HF_Off_TF;
							innerColorId = R.color.HF_Fill_Off_TF;
						}
						break;
					case PeqHandleType_LPF:
						if (downOn) {
							outterColorId = R.color.LPF_On_TF;
							innerColorId = R.color.LPF_Fill_On_TF;
						} else {
							outterColorId = R.color.LPF_Off_TF;
							innerColorId = R.color.LPF_Fill_Off_TF;
						}
						break;
				}
				break;
			default:
				switch (this.handleType) {
					case PeqHandleType_HPF:
						if (downOn) {
							outterColorId = R.color.HPF_On;
							innerColorId = R.color.HPF_Fill_On;
						} else {
							outterColorId = R.color.HPF_Off;
							innerColorId = R.color.HPF_Fill_Off;
						}
						break;
					case PeqHandleType_LF:
						if (downOn) {
							outterColorId = R.color.LF_On;
							innerColorId = R.color.LF_Fill_On;
						} else {
							outterColorId = R.color.LF_Off;
							innerColorId = R.color.LF_Fill_Off;
						}
						break;
					case PeqHandleType_LMF:
						if (downOn) {
							outterColorId = R.color.LMF_On;
							innerColorId = R.color.LMF_Fill_On;
						} else {
							outterColorId = R.color.LMF_Off;
							innerColorId = R.color.LMF_Fill_Off;
						}
						break;
					case PeqHandleType_HMF:
						switch (DeviceItem.deviceType) {
							case DeviceType_TQ18:
							case DeviceType_TQ22:
								if (downOn) {
									outterColorId = R.color.HMF_On_Blue;
									innerColorId = R.color.HMF_Fill_On_Blue;
								} else {
									outterColorId = R.color.HMF_Off_Blue;
									innerColorId = R.color.HMF_Fill_Off_Blue;
								}
								break;
							default:
								if (downOn) {
									outterColorId = R.color.HMF_On;
									innerColorId = R.color.HMF_Fill_On;
								} else {
									outterColorId = R.color.HMF_Off;
									innerColorId = R.color.HMF_Fill_Off;
								}
								break;
						}
						break;
					case PeqHandleType_HF:
						if (downOn) {
							outterColorId = R.color.HF_On;
							innerColorId = R.color.HF_Fill_On;
						} else {
							outterColorId = R.color.HF_Off;
							innerColorId = R.color.HF_Fill_Off;
						}
						break;
					case PeqHandleType_LPF:
						if (downOn) {
							outterColorId = R.color.LPF_On;
							innerColorId = R.color.LPF_Fill_On;
						} else {
							outterColorId = R.color.LPF_Off;
							innerColorId = R.color.LPF_Fill_Off;
						}
						break;
				}
				break;
		}
		// The fill is drawn first, so both rings, which share its centre and both use the outer
		// colour, are stroked on top of it.
		this.paint.setColor(getResources().getColor(innerColorId));
		this.paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle(this.width / 2, this.height / 2, fillRadius, this.paint);

		this.paint.setColor(getResources().getColor(outterColorId));
		this.paint.setAntiAlias(true);
		this.paint.setStyle(Paint.Style.STROKE);
		this.paint.setStrokeWidth(radiusWidth);
		canvas.drawCircle(this.width / 2, this.height / 2, bigRadius, this.paint);
		canvas.drawCircle(this.width / 2, this.height / 2, miniRadius, this.paint);
	}
}
