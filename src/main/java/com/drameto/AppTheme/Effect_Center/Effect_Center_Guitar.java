/*
 * Builds a six-slider panel (frequency, Q, gain, upper, lower and wet) on the base effect panel,
 * and keeps each slider's readout text matched to its value. Dragging a bar goes to
 * onProgressChanged, which runs the matching setter to refresh the readout and then calls the
 * delegate's method for that bar. update_Effect_Slider reaches the same setters by slot index 0 to
 * 5 without calling the delegate. The setters share the inherited format and tempStr fields, so
 * each one applies its own pattern first.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.tq_22_mid.R;

public class Effect_Center_Guitar extends Basic_Effect_Center implements Basic_SeekBar.SeekBar_Change_Listener {


	/**
	 * Host callbacks: each receives the raw bar value, and onStartTrackingTouch hands over the bar
	 * being touched.
	 */
	public interface Effect_Center_Guitar_Listener {

		void onStartTrackingTouch(Basic_SeekBar seekBar);

		void wet_Changed(float value);

		void lower_Changed(float value);

		void upper_Changed(float value);

		void gain_Changed(float value);

		void qValue_Changed(float value);

		void freq_Changed(float value);
	}

	public void setDelegate(Effect_Center_Guitar_Listener delegate) {
		this.delegate = delegate;
	}

	/**
	 * Optional; when it is null, slider changes only update the panel.
	 */
	private Effect_Center_Guitar_Listener delegate;
	
	Basic_SeekBar frequency_Bar , qvalue_Bar , gain_Bar , upper_Bar , lower_Bar , wet_Bar ;

	public Effect_Center_Guitar(Context context) {
		super(context);
		
		frequency_Bar = new Basic_SeekBar(context);
		addOneSubView(frequency_Bar);
		oneBar.setTitle(R.string.home_153);
		// No setPrecision call follows, unlike the other five bars, so this bar keeps the step
		// Basic_SeekBar uses when none is set.
		frequency_Bar.setRange(20, 10000);
		
		qvalue_Bar = new Basic_SeekBar(context);
		addTwoSubView(qvalue_Bar);
		twoBar.setTitle(R.string.home_154);
		// Q runs from 0.1 to 10 in steps of 0.1, and setQValue shows it with one decimal.
		qvalue_Bar.setRange((float) 0.1, (float) 10.0);
		qvalue_Bar.setPrecision((float) 0.1);
		
		gain_Bar = new Basic_SeekBar(context);
		addThreeSubView(gain_Bar);
		threeBar.setTitle(R.string.home_155);
		gain_Bar.setRange(-12, 12);
		gain_Bar.setPrecision(1);
		
		upper_Bar = new Basic_SeekBar(context);
		addFourSubView(upper_Bar);
		fourBar.setTitle(R.string.home_156);
		upper_Bar.setRange(0, 10);
		upper_Bar.setPrecision(1);
		
		lower_Bar = new Basic_SeekBar(context);
		addFiveSubView(lower_Bar);
		fiveBar.setTitle(R.string.home_157);
		// Lower runs from -10 up to 0, the mirror of upper's 0 to 10.
		lower_Bar.setRange(-10, 0);
		lower_Bar.setPrecision(1);
		
		wet_Bar = new Basic_SeekBar(context);
		addSixSubView(wet_Bar);
		sixBar.setTitle(R.string.home_158);
		wet_Bar.setRange(0, 1);
		wet_Bar.setPrecision((float) 0.01);

		frequency_Bar.setDelegate(this);
		qvalue_Bar.setDelegate(this);
		gain_Bar.setDelegate(this);
		upper_Bar.setDelegate(this);
		lower_Bar.setDelegate(this);
		wet_Bar.setDelegate(this);
	}

	@Override
	public void update_Effect_Slider(int bar_Num, float value) {

		if (bar_Num == 0) {
			setFrequency(value);
		} else if (bar_Num == 1) {
			setQValue(value);
		} else if (bar_Num == 2) {
			setGain(value);
		} else if (bar_Num == 3) {
			setUpper(value);
		} else if (bar_Num == 4) {
			setLower(value);
		} else if (bar_Num == 5) {
			setWet(value);
		} 

	}

	@Override
	public void onStartTrackingTouch(Basic_SeekBar seekBar) {
		if(delegate != null){
			delegate.onStartTrackingTouch(seekBar);
		}
	}

	@Override
	public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
		if (seekBar == frequency_Bar) {
			setFrequency(progress);
			if(delegate != null){
			delegate.freq_Changed(progress);
			}

		} else if (seekBar == qvalue_Bar) {
			setQValue(progress);
			if(delegate != null){
				delegate.qValue_Changed(progress);
			}

		} else if (seekBar == gain_Bar) {
			setGain(progress);
			if(delegate != null){
				delegate.gain_Changed(progress);
			}

		} else if (seekBar == upper_Bar) {
			
			setUpper(progress);
			
			if(delegate != null){
				delegate.upper_Changed(progress);
			}
		} else if (seekBar == lower_Bar) {
			
			setLower(progress);
			
			if(delegate != null){
				delegate.lower_Changed(progress);
			}
		} else if (seekBar == wet_Bar) {

			setWet(progress);

			if (delegate != null) {
				delegate.wet_Changed(progress);
			}
		}
	}

	@Override
	public void onStopTrackingTouch(Basic_SeekBar seekBar) {
	}
	
	/**
	 * Below 1000 the value is shown in whole hertz, so 440f gives 440Hz. From 1000 up it is
	 * divided by 1000 and shown with two decimals, so 2500f gives 2.50kHz. A value such as 999.7
	 * takes the hertz branch and rounds to 1000Hz.
	 */
	public void setFrequency(float value){
		if(value < 1000){
			format.applyPattern("#");
			tempStr = format.format(value) + "Hz";
			oneBar.setChangeInfo(tempStr);
		}else{
			format.applyPattern("#.00");
			tempStr = format.format(value / 1000) + "kHz";
			oneBar.setChangeInfo(tempStr);
		}
		// The bar is set in both branches, after its readout has been written.
		frequency_Bar.setCurrentValue(value);
	}
	
	public void setQValue(float value){
		format.applyPattern("0.0");
		tempStr = format.format(value);
		twoBar.setChangeInfo(tempStr);
		qvalue_Bar.setCurrentValue(value);
	}
	
	public void setGain(float value){
		format.applyPattern("0");
		tempStr = format.format(value);
		threeBar.setChangeInfo(tempStr);
		gain_Bar.setCurrentValue(value);
	}
	
	public void setUpper(float value){
		format.applyPattern("0");
		tempStr = format.format(value);
		fourBar.setChangeInfo(tempStr);
		upper_Bar.setCurrentValue(value);
	}
	
	public void setLower(float value){
		format.applyPattern("0");
		tempStr = format.format(value);
		fiveBar.setChangeInfo(tempStr);
		lower_Bar.setCurrentValue(value);
	}
	
	/**
	 * Two decimals match the 0.01 step; for example, 0.35f shows as 0.35.
	 */
	public void setWet(float value){
		format.applyPattern("0.00");
		tempStr = format.format(value);
		sixBar.setChangeInfo(tempStr);
		wet_Bar.setCurrentValue(value);
	}
}
