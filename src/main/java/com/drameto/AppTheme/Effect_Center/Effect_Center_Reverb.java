/*
 * Builds a five-slider reverb panel (preDelay, feedbackScaler, frontbackmixer, directSoundScaler
 * and reverbSoundScaler) on the base effect panel, and keeps each readout matched to its slider.
 * Dragging a bar reaches onProgressChanged, which updates that slot's readout through its setter
 * and then calls the matching listener method. update_Effect_Slider sets slots 0 to 4 by index
 * through the same setters without notifying anyone. The setters share the inherited format and
 * tempStr fields, so each applies its own pattern before formatting.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.tq_22_mid.R;

public class Effect_Center_Reverb extends Basic_Effect_Center implements Basic_SeekBar.SeekBar_Change_Listener {

	/**
	 * Host callbacks receive the raw bar value once the readout is updated, and
	 * onStartTrackingTouch passes along the touched bar.
	 */
	public interface Effect_Center_Reverb_Listener {

		void onStartTrackingTouch(Basic_SeekBar seekBar);

		void reverbSoundScalerChanged(float value);

		void directSoundScalerChanged(float value);

		void frontbackmixerChanged(float value);

		void feedbackScalerChanged(float value);

		void preDelayChanged(float value);
	}

	public void setReverb_Listener(Effect_Center_Reverb_Listener reverb_Listener) {
		this.reverb_Listener = reverb_Listener;
	}

	/**
	 * May be null; every forward checks it before calling.
	 */
	private Effect_Center_Reverb_Listener reverb_Listener;

	Basic_SeekBar preDelay_Bar, feedbackScaler_Bar, frontbackmixer_Bar, directSoundScaler_Bar, reverbSoundScaler_Bar;

	public Effect_Center_Reverb(Context context) {
		super(context);

		preDelay_Bar = new Basic_SeekBar(context);
		addOneSubView(preDelay_Bar);
		oneBar.setTitle(R.string.home_029);
		// Pre-delay spans 0 to 200 in whole steps, the only bar in this panel not on a 0 to 1
		// scale.
		preDelay_Bar.setRange(0, 200);
		preDelay_Bar.setPrecision(1);

		feedbackScaler_Bar = new Basic_SeekBar(context);
		addTwoSubView(feedbackScaler_Bar);
		// Slots two to five use literal titles rather than string resources. These titles differ
		// from the field names, so match slots by bar, not by title text.
		twoBar.setTitle("DecayTime");
		feedbackScaler_Bar.setRange(0, 1);
		feedbackScaler_Bar.setPrecision(0.1f);

		frontbackmixer_Bar = new Basic_SeekBar(context);
		addThreeSubView(frontbackmixer_Bar);
		threeBar.setTitle("Depth");
		frontbackmixer_Bar.setRange(0, 1);
		frontbackmixer_Bar.setPrecision(0.1f);

		directSoundScaler_Bar = new Basic_SeekBar(context);
		addFourSubView(directSoundScaler_Bar);
		fourBar.setTitle("Direct");
		directSoundScaler_Bar.setRange(0, 1);
		directSoundScaler_Bar.setPrecision(0.1f);

		reverbSoundScaler_Bar = new Basic_SeekBar(context);
		addFiveSubView(reverbSoundScaler_Bar);
		fiveBar.setTitle("Reverb");
		reverbSoundScaler_Bar.setRange(0, 1);
		reverbSoundScaler_Bar.setPrecision(0.1f);

		preDelay_Bar.setDelegate(this);
		feedbackScaler_Bar.setDelegate(this);
		frontbackmixer_Bar.setDelegate(this);
		directSoundScaler_Bar.setDelegate(this);
		reverbSoundScaler_Bar.setDelegate(this);
	}

	@Override
	public void update_Effect_Slider(int bar_Num, float value) {

		if (bar_Num == 0) {
			setPreDelay(value);
		} else if (bar_Num == 1) {
			setFeedbackScaler(value);
		} else if (bar_Num == 2) {
			setFrontbackmixer(value);
		} else if (bar_Num == 3) {
			setDirectSoundScaler(value);
		} else if (bar_Num == 4) {
			setReverbSoundScaler(value);
		}

	}

	@Override
	public void onStartTrackingTouch(Basic_SeekBar seekBar) {
		if (reverb_Listener != null) {
			reverb_Listener.onStartTrackingTouch(seekBar);
		}
	}

	@Override
	public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
		if (seekBar == preDelay_Bar) {
			setPreDelay(progress);
			if (reverb_Listener != null) {
				reverb_Listener.preDelayChanged(progress);
			}

		} else if (seekBar == feedbackScaler_Bar) {
			setFeedbackScaler(progress);
			if (reverb_Listener != null) {
				reverb_Listener.feedbackScalerChanged(progress);
			}

		} else if (seekBar == frontbackmixer_Bar) {
			setFrontbackmixer(progress);
			if (reverb_Listener != null) {
				reverb_Listener.frontbackmixerChanged(progress);
			}

		} else if (seekBar == directSoundScaler_Bar) {

			setDirectSoundScaler(progress);

			if (reverb_Listener != null) {
				reverb_Listener.directSoundScalerChanged(progress);
			}
		} else if (seekBar == reverbSoundScaler_Bar) {

			setReverbSoundScaler(progress);

			if (reverb_Listener != null) {
				reverb_Listener.reverbSoundScalerChanged(progress);
			}
		}
	}

	@Override
	public void onStopTrackingTouch(Basic_SeekBar seekBar) {
	}

	/**
	 * Whole milliseconds, so 120f is shown as 120ms.
	 */
	public void setPreDelay(float value) {
		format.applyPattern("0");
		tempStr = format.format(value) + "ms";
		oneBar.setChangeInfo(tempStr);
		preDelay_Bar.setCurrentValue(value);
	}

	/**
	 * The four 0 to 1 setters share the pattern 0.0 and append no unit, so 0.4f shows as 0.4 and
	 * 1f as 1.0.
	 */
	public void setFeedbackScaler(float value) {
		format.applyPattern("0.0");
		tempStr = format.format(value);
		twoBar.setChangeInfo(tempStr);
		feedbackScaler_Bar.setCurrentValue(value);
	}

	public void setFrontbackmixer(float value) {
		format.applyPattern("0.0");
		tempStr = format.format(value);
		threeBar.setChangeInfo(tempStr);
		frontbackmixer_Bar.setCurrentValue(value);
	}

	public void setDirectSoundScaler(float value) {
		format.applyPattern("0.0");
		tempStr = format.format(value);
		fourBar.setChangeInfo(tempStr);
		directSoundScaler_Bar.setCurrentValue(value);
	}

	/**
	 * Writes to the fifth slot, the last one this panel fills, which is why no sixth bar appears
	 * in the constructor.
	 */
	public void setReverbSoundScaler(float value) {
		format.applyPattern("0.0");
		tempStr = format.format(value);
		fiveBar.setChangeInfo(tempStr);
		reverbSoundScaler_Bar.setCurrentValue(value);
	}
}
