/*
 * Builds a flanger control panel of four sliders (freq, depth, feedback and delay) on the base
 * effect panel, and keeps each slider's readout text matched to its value. A user drag reaches
 * onProgressChanged, which formats the value into that slot's readout through the matching setter
 * and then forwards it to the registered listener. update_Effect_Slider reaches the same setters
 * by slot index but notifies no one. Every setter shares the inherited format and tempStr fields,
 * so each applies its own pattern before formatting.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.tq_22_mid.R;

public class Effect_Center_Flanger extends Basic_Effect_Center implements Basic_SeekBar.SeekBar_Change_Listener {

	/**
	 * Host callbacks: each *Changed method gets the raw slider value after the readout has been
	 * updated, and onStartTrackingTouch passes along the bar being touched.
	 */
	public interface Effect_Center_Flanger_Listener {

		void onStartTrackingTouch(Basic_SeekBar seekBar);

		void delayChanged(float value);

		void feedbackChanged(float value);

		void depthChanged(float value);

		void freqChanged(float value);
	}

	public void setFlanger_Listener(Effect_Center_Flanger_Listener flanger_Listener) {
		this.flanger_Listener = flanger_Listener;
	}

	/**
	 * May stay null; every forward checks it first, so the panel still works with no listener
	 * attached.
	 */
	private Effect_Center_Flanger_Listener flanger_Listener;
	
	Basic_SeekBar freq_Bar,depth_Bar ,feedback_Bar,delay_Bar;

	public Effect_Center_Flanger(Context context) {
		super(context);
		
		// Slot one runs from 0.01 to 10 in steps of 0.1. The title is set on oneBar, while the
		// range and step are set on the bar itself.
		freq_Bar = new Basic_SeekBar(context);
		addOneSubView(freq_Bar);
		oneBar.setTitle(R.string.home_046);
		freq_Bar.setRange(0.01f, 10.00f);
		freq_Bar.setPrecision(0.1f);
		
		depth_Bar = new Basic_SeekBar(context);
		addTwoSubView(depth_Bar);
		twoBar.setTitle(R.string.home_072);
		depth_Bar.setRange(0, 1);
		depth_Bar.setPrecision(0.1f);
		
		feedback_Bar = new Basic_SeekBar(context);
		addThreeSubView(feedback_Bar);
		threeBar.setTitle(R.string.home_037);
		feedback_Bar.setRange(-100, 100);
		feedback_Bar.setPrecision(1);
		
		delay_Bar = new Basic_SeekBar(context);
		addFourSubView(delay_Bar);
		fourBar.setTitle(R.string.home_032);
		delay_Bar.setRange(1, 15);
		delay_Bar.setPrecision(1);

		// Routes the events of all four bars to this panel, which tells them apart by reference in
		// onProgressChanged.
		freq_Bar.setDelegate(this);
		depth_Bar.setDelegate(this);
		feedback_Bar.setDelegate(this);
		delay_Bar.setDelegate(this);
	}

	@Override
	public void update_Effect_Slider(int bar_Num, float value) {

		if (bar_Num == 0) {
			setFreq(value);
		} else if (bar_Num == 1) {
			setDepth(value);
		} else if (bar_Num == 2) {
			setFeedback(value);
		} else if (bar_Num == 3) {
			setDelay(value);
		} 

	}

	@Override
	public void onStartTrackingTouch(Basic_SeekBar seekBar) {
		if(flanger_Listener != null){
			flanger_Listener.onStartTrackingTouch(seekBar);
		}
	}

	@Override
	public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
		if (seekBar == freq_Bar) {
			setFreq(progress);
			if(flanger_Listener != null){
				flanger_Listener.freqChanged(progress);
			}

		} else if (seekBar == depth_Bar) {
			setDepth(progress);
			if(flanger_Listener != null){
				flanger_Listener.depthChanged(progress);
			}

		} else if (seekBar == feedback_Bar) {
			setFeedback(progress);
			if(flanger_Listener != null){
				flanger_Listener.feedbackChanged(progress);
			}

		} else if (seekBar == delay_Bar) {
			
			setDelay(progress);
			
			if(flanger_Listener != null){
				flanger_Listener.delayChanged(progress);
			}
		} 
	}

	@Override
	public void onStopTrackingTouch(Basic_SeekBar seekBar) {
	}
	
	/**
	 * Example: 2.5f with pattern 0.00 gives 2.50Hz. The pattern is set on every call because the
	 * shared formatter may still hold another setter's pattern.
	 */
	public void setFreq(float value){
		format.applyPattern("0.00");
		tempStr = format.format(value) + "Hz";
		oneBar.setChangeInfo(tempStr);
		freq_Bar.setCurrentValue(value);
	}
	
	public void setDepth(float value){
		format.applyPattern("0.0");
		tempStr = format.format(value);
		twoBar.setChangeInfo(tempStr);
		depth_Bar.setCurrentValue(value);
	}
	
	public void setFeedback(float value){
		format.applyPattern("0");
		tempStr = format.format(value) + "%";
		threeBar.setChangeInfo(tempStr);
		feedback_Bar.setCurrentValue(value);
	}
	
	/**
	 * Shows whole milliseconds, so 7.6f is rounded by the pattern 0 and shown as 8ms.
	 */
	public void setDelay(float value){
		format.applyPattern("0");
		tempStr = format.format(value) + "ms";
		fourBar.setChangeInfo(tempStr);
		delay_Bar.setCurrentValue(value);
	}

}
