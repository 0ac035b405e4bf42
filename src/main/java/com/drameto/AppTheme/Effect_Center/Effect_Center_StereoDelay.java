/*
 * Shows a stereo delay panel with two sliders, one for delay time (1.34 to 1000) and one for
 * feedback (0 to 1). When the user drags a slider, its caption and value are updated and the new
 * value goes to the optional listener. update_Effect_Slider sets the same values from outside by
 * slider index and does not call the listener. setDelayTime and setFeedbackScaler share the base
 * class's format and tempStr, setting the pattern each time before formatting.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.tq_22_mid.R;

public class Effect_Center_StereoDelay extends Basic_Effect_Center
                        implements Basic_SeekBar.SeekBar_Change_Listener {

    // 委托
    public interface Effect_Center_StereoDelay_Listener {
        void delayTimeChanged(float mValue);
        void feedbackScalerChanged(float mValue);
        void onStartTrackingTouch(Basic_SeekBar seekBar);
    }
    /**
     * Optional: while null, slider changes only update this panel's own display.
     */
    private Effect_Center_StereoDelay_Listener stereoDelay_Listener;
    public void setStereoDelay_Listener(Effect_Center_StereoDelay_Listener stereoDelay_Listener) {
        this.stereoDelay_Listener = stereoDelay_Listener;
    }

    Basic_SeekBar delayTime_Bar;
    Basic_SeekBar feedbackScaler_Bar;

    public Effect_Center_StereoDelay(Context context) {
        super(context);

        // 初始化 控制条 --- 立体声延迟
        this.delayTime_Bar = new Basic_SeekBar(context);
        this.addOneSubView(delayTime_Bar);
        oneBar.setTitle(R.string.home_074);
        // Delay time runs from 1.34 to 1000 in steps of 0.01, which matches the two decimals shown
        // by setDelayTime.
        delayTime_Bar.setRange(1.34F, 1000.0F);
        delayTime_Bar.setPrecision(0.01F);

        this.feedbackScaler_Bar = new Basic_SeekBar(context);
        this.addTwoSubView(feedbackScaler_Bar);
        twoBar.setTitle(R.string.home_020);
        // Feedback runs from 0 to 1 in steps of 0.1, shown with one decimal.
        feedbackScaler_Bar.setRange(0.0F, 1.0F);
        feedbackScaler_Bar.setPrecision(0.1F);

        // Delegates are attached only after both ranges and precisions are set.
        delayTime_Bar.setDelegate(this);
        feedbackScaler_Bar.setDelegate(this);
    }

    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float mValue) {
        // Identity comparison picks the moved slider, so only these two bars are handled and any
        // other sender is ignored.
        if (seekBar == delayTime_Bar) {
            setDelayTime(mValue);
            if (stereoDelay_Listener != null) {
                stereoDelay_Listener.delayTimeChanged(mValue);
            }
        }
        else if (seekBar == feedbackScaler_Bar) {
            setFeedbackScaler(mValue);
            if (stereoDelay_Listener != null) {
                stereoDelay_Listener.feedbackScalerChanged(mValue);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {
        if (stereoDelay_Listener != null) {
            stereoDelay_Listener.onStartTrackingTouch(seekBar);
        }
    }

    /**
     * Releasing a slider needs no action here.
     */
    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {
    }

    public void setDelayTime(float mValue) {
        // The pattern is reapplied on every call because the format object is shared with
        // setFeedbackScaler; for example 250.5 becomes "250.50ms".
        format.applyPattern("0.00");
        tempStr = format.format(mValue);
        tempStr+="ms";
        oneBar.setChangeInfo(tempStr);
        delayTime_Bar.setCurrentValue(mValue);
    }

    public void setFeedbackScaler(float mValue) {
        // For example 0.7 is shown as "0.7" with no unit.
        format.applyPattern("0.0");
        tempStr = format.format(mValue);
        twoBar.setChangeInfo(tempStr);
        feedbackScaler_Bar.setCurrentValue(mValue);
    }

    /**
     * Index 0 is delay time, 1 is feedback, and any other index is ignored; the listener is not
     * notified, so an outside value is not echoed back.
     */
    @Override
    public void update_Effect_Slider(int sliderIndex, float mValue) {
        if (sliderIndex == 0) {
            setDelayTime(mValue);
        }
        else if (sliderIndex == 1) {
            setFeedbackScaler(mValue);
        }
    }
}
