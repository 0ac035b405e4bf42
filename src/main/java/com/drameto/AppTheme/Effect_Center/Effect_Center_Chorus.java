/*
 * Chorus editor with four seek bars in the first four slots: frequency 0.01–10 Hz, depth 0–1,
 * feedback −100 to 100, and phase −180 to 180. A drag reaches onProgressChanged. It refreshes that
 * bar's text and slider through the matching setter, then reports the value to the listener.
 * update_Effect_Slider drives the same setters from outside.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.tq_22_mid.R;

public class Effect_Center_Chorus extends Basic_Effect_Center implements Basic_SeekBar.SeekBar_Change_Listener {

    Basic_SeekBar freq_Bar;
    Basic_SeekBar depth_Bar;
    Basic_SeekBar feedback_Bar;
    Basic_SeekBar phase_Bar;

    private Effect_Center_Chorus_Listener chorus_Listener;

    public void setChorus_Listener(Effect_Center_Chorus_Listener chorus_Listener) {
        this.chorus_Listener = chorus_Listener;
    }

    public Effect_Center_Chorus(Context _context) {
        super(_context);

        // Each add method must run before its bar's setTitle call, because the add method is what
        // creates oneBar through fourBar. The setters below also rely on these bars being
        // non-null.
        freq_Bar = new Basic_SeekBar(_context);
        addOneSubView(freq_Bar);
        oneBar.setTitle(R.string.home_046);
        freq_Bar.setRange(0.01f, 10f);
        freq_Bar.setPrecision(0.01f);

        depth_Bar = new Basic_SeekBar(_context);
        addTwoSubView(depth_Bar);
        twoBar.setTitle(R.string.home_072);
        depth_Bar.setRange(0, 1f);
        depth_Bar.setPrecision(0.1f);

        feedback_Bar = new Basic_SeekBar(_context);
        addThreeSubView(feedback_Bar);
        threeBar.setTitle(R.string.home_037);
        feedback_Bar.setRange(-100f, 100f);
        feedback_Bar.setPrecision(1f);

        phase_Bar = new Basic_SeekBar(_context);
        addFourSubView(phase_Bar);
        fourBar.setTitle(R.string.home_330);
        phase_Bar.setRange(-180f, 180f);
        phase_Bar.setPrecision(1f);

        // Delegates are attached last, after all ranges and precisions are set.
        freq_Bar.setDelegate(this);
        depth_Bar.setDelegate(this);
        feedback_Bar.setDelegate(this);
        phase_Bar.setDelegate(this);
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {
        if(chorus_Listener != null){
            chorus_Listener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float currentValue) {
        // The four bars are told apart by reference. A bar not created here changes nothing.
        if(seekBar == freq_Bar){
            setFreq(currentValue);
            if(chorus_Listener != null){
                chorus_Listener.freqChanged(currentValue);
            }
        }else if(seekBar == depth_Bar){
            setDepth(currentValue);
            if(chorus_Listener != null){
                chorus_Listener.depthChanged(currentValue);
            }
        }else if(seekBar == feedback_Bar){
            setFeedback(currentValue);
            if(chorus_Listener != null){
                chorus_Listener.feedbackChanged(currentValue);
            }
        }else if(seekBar == phase_Bar){
            setPhase(currentValue);
            if(chorus_Listener != null){
                chorus_Listener.phaseChanged(currentValue);
            }
        }
    }

    public void setFreq(float _fVal){
        // The pattern must be reapplied each time because format is shared with the other setters.
        // For example, 0.5 shows as 0.50Hz.
        format.applyPattern("0.00");
        tempStr = format.format(_fVal)+"Hz";
        oneBar.setChangeInfo(tempStr);
        freq_Bar.setCurrentValue(_fVal);
    }

    public void setDepth(float _fVal){
        format.applyPattern("0.0");
        tempStr = format.format(_fVal);
        twoBar.setChangeInfo(tempStr);
        depth_Bar.setCurrentValue(_fVal);
    }

    public void setFeedback(float _fVal){
        // With the pattern #, fractions are rounded away: 42.0 shows as 42%.
        format.applyPattern("#");
        tempStr = format.format(_fVal)+"%";
        threeBar.setChangeInfo(tempStr);
        feedback_Bar.setCurrentValue(_fVal);
    }

    public void setPhase(float _fVal){
        format.applyPattern("#");
        tempStr = format.format(_fVal);
        fourBar.setChangeInfo(tempStr);
        phase_Bar.setCurrentValue(_fVal);
    }

    @Override
    public void update_Effect_Slider(int type, float value) {
        if(type == 0){
            setFreq(value);
        }else if(type == 1){
            setDepth(value);
        }else if(type == 2){
            setFeedback(value);
        }else if(type == 3){
            setPhase(value);
        }
    }

    public interface Effect_Center_Chorus_Listener{
        public void freqChanged(float value);
        public void depthChanged(float value);
        public void feedbackChanged(float value);
        public void phaseChanged(float value);
        public void onStartTrackingTouch(Basic_SeekBar _seekBar);
    }
}
