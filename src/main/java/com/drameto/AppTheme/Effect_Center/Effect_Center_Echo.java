/*
 * Echo editor with three seek bars in the first three slots: delay 0–1000 ms, feedback scaler 0–1,
 * and volume scaler 0–1. A drag calls onProgressChanged. It refreshes that bar's text and slider
 * through its setter, then reports the value to the listener if one is set. update_Effect_Slider
 * calls the same setters by index.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.tq_22_mid.R;

public class Effect_Center_Echo extends Basic_Effect_Center implements Basic_SeekBar.SeekBar_Change_Listener {

    Basic_SeekBar delayTime_Bar;
    Basic_SeekBar feedbackScaler_Bar;
    Basic_SeekBar volumeScaler_Bar;

    private Effect_Center_Echo_Listener echo_Listener;

    public void setEcho_Listener(Effect_Center_Echo_Listener echo_Listener) {
        this.echo_Listener = echo_Listener;
    }

    public Effect_Center_Echo(Context _context) {
        super(_context);

        // The slot order fixes each bar's position: delay at top left, feedback scaler at top
        // right, and volume scaler at middle left.
        delayTime_Bar = new Basic_SeekBar(_context);
        addOneSubView(delayTime_Bar);
        oneBar.setTitle(R.string.home_074);
        delayTime_Bar.setRange(0f, 1000f);
        delayTime_Bar.setPrecision(1f);

        feedbackScaler_Bar = new Basic_SeekBar(_context);
        addTwoSubView(feedbackScaler_Bar);
        twoBar.setTitle(R.string.home_020);
        feedbackScaler_Bar.setRange(0, 1f);
        feedbackScaler_Bar.setPrecision(0.1f);

        volumeScaler_Bar = new Basic_SeekBar(_context);
        addThreeSubView(volumeScaler_Bar);
        threeBar.setTitle(R.string.home_068);
        volumeScaler_Bar.setRange(0, 1f);
        volumeScaler_Bar.setPrecision(0.1f);

        delayTime_Bar.setDelegate(this);
        feedbackScaler_Bar.setDelegate(this);
        volumeScaler_Bar.setDelegate(this);
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {
        if(echo_Listener != null){
            echo_Listener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float currentValue) {
        // Bars are matched by reference. The listener is called only after the display has been
        // updated.
        if(seekBar == delayTime_Bar){
            setDelayTime(currentValue);
            if(echo_Listener != null){
                echo_Listener.delayTimeChanged(currentValue);
            }
        }else if(seekBar == feedbackScaler_Bar){
            setFeedbackScaler(currentValue);
            if(echo_Listener != null){
                echo_Listener.feedbackScalerChanged(currentValue);
            }
        }else if(seekBar == volumeScaler_Bar){
            setVolumeScaler(currentValue);
            if(echo_Listener != null){
                echo_Listener.volumeScalerChanged(currentValue);
            }
        }
    }

    public void setDelayTime(float _fVal){
        // The pattern 0 rounds to whole milliseconds, so 250.0 shows as 250ms.
        format.applyPattern("0");
        tempStr = format.format(_fVal)+"ms";
        oneBar.setChangeInfo(tempStr);
        delayTime_Bar.setCurrentValue(_fVal);
    }

    public void setFeedbackScaler(float _fVal){
        // Both scalers show one decimal place, matching their 0.1 precision. For example, 0.7
        // shows as 0.7.
        format.applyPattern("0.0");
        tempStr = format.format(_fVal);
        twoBar.setChangeInfo(tempStr);
        feedbackScaler_Bar.setCurrentValue(_fVal);
    }

    public void setVolumeScaler(float _fVal){
        format.applyPattern("0.0");
        tempStr = format.format(_fVal);
        threeBar.setChangeInfo(tempStr);
        volumeScaler_Bar.setCurrentValue(_fVal);
    }

    @Override
    public void update_Effect_Slider(int type, float value) {
        if(type == 0){
            setDelayTime(value);
        }else if(type == 1){
            setFeedbackScaler(value);
        }else if(type == 2){
            setVolumeScaler(value);
        }
    }

    public interface Effect_Center_Echo_Listener{
        public void delayTimeChanged(float value);
        public void feedbackScalerChanged(float value);
        public void volumeScalerChanged(float value);
        public void onStartTrackingTouch(Basic_SeekBar _seekBar);
    }
}
