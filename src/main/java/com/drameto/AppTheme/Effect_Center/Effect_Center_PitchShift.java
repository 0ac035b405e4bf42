/*
 * Builds a six-slider pitch-shift panel (wet/dry mix, shift, feedback, delay, random delay and
 * modulation frequency) on the base effect panel, and keeps each readout matched to its slider. A
 * drag arrives at onProgressChanged, which refreshes the slot's readout through its setter and
 * then calls the listener method for that bar. update_Effect_Slider applies values by slot index 0
 * to 5 through the same setters, with no listener call. All setters share the inherited format and
 * tempStr fields, so each sets its pattern before formatting.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.tq_22_mid.R;

public class Effect_Center_PitchShift extends Basic_Effect_Center implements Basic_SeekBar.SeekBar_Change_Listener {

	/**
	 * Host callbacks get the raw bar value after the readout has changed, and onStartTrackingTouch
	 * passes along the touched bar.
	 */
	public interface Effect_Center_PitchShift_Listener {
		void onStartTrackingTouch(Basic_SeekBar seekBar);

		void delayChanged(float value);

		void feedbackChanged(float value);

		void modFreqChanged(float value);

		void randDelayChanged(float value);

		void shiftChanged(float value);

		void wetDryMixChanged(float value);
	}

	public void setPitchShift_Listener(Effect_Center_PitchShift_Listener pitchShift_Listener) {
		this.pitchShift_Listener = pitchShift_Listener;
	}

	/**
	 * Null is allowed, because each forward checks it before calling.
	 */
	private Effect_Center_PitchShift_Listener pitchShift_Listener;

	Basic_SeekBar wetDryMix_Bar, shift_Bar, feedback_Bar, delay_Bar, randDelay_Bar, modFreq_Bar;

	public Effect_Center_PitchShift(Context context) {
		super(context);

		wetDryMix_Bar = new Basic_SeekBar(context);
		addOneSubView(wetDryMix_Bar);
		oneBar.setTitle(R.string.home_080);
		// Wet/dry mix runs from 0 to 1 in steps of 0.1, and setWetDryMix shows it with one
		// decimal.
		wetDryMix_Bar.setRange(0, 1);
		wetDryMix_Bar.setPrecision(0.1f);

		shift_Bar = new Basic_SeekBar(context);
		addTwoSubView(shift_Bar);
		twoBar.setTitle(R.string.home_030);
		// Shift runs from -12 to 12 in whole steps and is shown with no decimals.
		shift_Bar.setRange(-12, 12);
		shift_Bar.setPrecision(1);

		feedback_Bar = new Basic_SeekBar(context);
		addThreeSubView(feedback_Bar);
		threeBar.setTitle(R.string.home_037);
		feedback_Bar.setRange(-100, 100);
		feedback_Bar.setPrecision(1);

		delay_Bar = new Basic_SeekBar(context);
		addFourSubView(delay_Bar);
		fourBar.setTitle(R.string.home_032);
		delay_Bar.setRange(3, 25);
		delay_Bar.setPrecision(1);

		randDelay_Bar = new Basic_SeekBar(context);
		addFiveSubView(randDelay_Bar);
		// This title is a literal string, so it is not taken from the string resources as the
		// other five slot titles are.
		fiveBar.setTitle("RandDelay");
		randDelay_Bar.setRange(0, 20);
		randDelay_Bar.setPrecision(1);

		modFreq_Bar = new Basic_SeekBar(context);
		addSixSubView(modFreq_Bar);
		sixBar.setTitle(R.string.home_014);
		modFreq_Bar.setRange(2, 20);
		modFreq_Bar.setPrecision(1);

		wetDryMix_Bar.setDelegate(this);
		shift_Bar.setDelegate(this);
		feedback_Bar.setDelegate(this);
		delay_Bar.setDelegate(this);
		randDelay_Bar.setDelegate(this);
		modFreq_Bar.setDelegate(this);
	}

	@Override
	public void update_Effect_Slider(int bar_Num, float value) {
		if (bar_Num == 0) {
			setWetDryMix(value);
		} else if (bar_Num == 1) {
			setShift(value);
		} else if (bar_Num == 2) {
			setFeedback(value);
		} else if (bar_Num == 3) {
			setDelay(value);
		} else if (bar_Num == 4) {
			setRandDelay(value);
		} else if (bar_Num == 5) {
			setModFreq(value);
		}

	}

	@Override
	public void onStartTrackingTouch(Basic_SeekBar seekBar) {
		if (pitchShift_Listener != null) {
			pitchShift_Listener.onStartTrackingTouch(seekBar);
		}
	}

	@Override
	public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
		if (seekBar == wetDryMix_Bar) {
			setWetDryMix(progress);
			if (pitchShift_Listener != null) {
				pitchShift_Listener.wetDryMixChanged(progress);
			}

		} else if (seekBar == shift_Bar) {
			setShift(progress);
			if (pitchShift_Listener != null) {
				pitchShift_Listener.shiftChanged(progress);
			}

		} else if (seekBar == feedback_Bar) {
			setFeedback(progress);
			if (pitchShift_Listener != null) {
				pitchShift_Listener.feedbackChanged(progress);
			}

		} else if (seekBar == delay_Bar) {

			setDelay(progress);

			if (pitchShift_Listener != null) {
				pitchShift_Listener.delayChanged(progress);
			}
		} else if (seekBar == randDelay_Bar) {

			setRandDelay(progress);

			if (pitchShift_Listener != null) {
				pitchShift_Listener.randDelayChanged(progress);
			}
		} else if (seekBar == modFreq_Bar) {

			setModFreq(progress);

			if (pitchShift_Listener != null) {
				pitchShift_Listener.modFreqChanged(progress);
			}
		}
	}

	@Override
	public void onStopTrackingTouch(Basic_SeekBar seekBar) {
	}

	/**
	 * Keeps one decimal: 0.4f shows as 0.4, and 1f shows as 1.0.
	 */
	public void setWetDryMix(float value) {
		format.applyPattern("0.0");
		tempStr = format.format(value);
		oneBar.setChangeInfo(tempStr);
		wetDryMix_Bar.setCurrentValue(value);
	}

	/**
	 * Whole steps with no decimals, so -7f is shown as -7Hz.
	 */
	public void setShift(float value) {
		format.applyPattern("0");
		tempStr = format.format(value) + "Hz";
		twoBar.setChangeInfo(tempStr);
		shift_Bar.setCurrentValue(value);
	}

	/**
	 * Signed whole percent, so -40f gives -40%.
	 */
	public void setFeedback(float value) {
		format.applyPattern("0");
		tempStr = format.format(value) + "%";
		threeBar.setChangeInfo(tempStr);
		feedback_Bar.setCurrentValue(value);
	}

	public void setDelay(float value) {
		format.applyPattern("0");
		tempStr = format.format(value) + "ms";
		fourBar.setChangeInfo(tempStr);
		delay_Bar.setCurrentValue(value);
	}

	/**
	 * Uses the same format as setDelay, but writes to the fifth slot's readout.
	 */
	public void setRandDelay(float value) {
		format.applyPattern("0");
		tempStr = format.format(value) + "ms";
		fiveBar.setChangeInfo(tempStr);
		randDelay_Bar.setCurrentValue(value);
	}

	/**
	 * Whole hertz, so 5.4f is shown as 5Hz.
	 */
	public void setModFreq(float value) {
		format.applyPattern("0");
		tempStr = format.format(value) + "Hz";
		sixBar.setChangeInfo(tempStr);
		modFreq_Bar.setCurrentValue(value);
	}
}
