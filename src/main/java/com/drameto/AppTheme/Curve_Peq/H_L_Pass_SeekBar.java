/*
 * A seek bar that maps its position to a frequency on a logarithmic 20 Hz to 20 kHz scale. It
 * reports the frequency, not the raw position, to an OnSeekBarChangeListener. setFreqValue moves
 * the thumb from a frequency, and dragging converts back through getEqValue.
 */
package com.drameto.AppTheme.Curve_Peq;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;

public class H_L_Pass_SeekBar extends Basic_SeekBar {

    public interface OnSeekBarChangeListener {

        void onProgressChanged(H_L_Pass_SeekBar seekBar, double progress);
    }

    private OnSeekBarChangeListener mOnSeekBarChangeListener;

    private H_L_Pass_SeekBar currentSeekBar;

    public void setDelegate(OnSeekBarChangeListener delegate) {

        this.mOnSeekBarChangeListener = delegate;
    }

    // exponent step per unit of the 0..120 logarithmic frequency scale starting at 20 Hz
    private double EQPARA = 0.058048381;
    public double currentFreq;

    public void setFreqValue(double freq) {
        currentFreq = freq;
        if (freq < 20 || freq > 20000) return;

        // Position = totalValidSize/120 * ln(f/20)/EQPARA, so 1000 Hz gives ln(50)/EQPARA ≈ 67.4
        // of 120 units. currentFreq is stored even outside 20..20000, but then the thumb stays
        // put.
        double v = Math.log(freq/20.0);
        v = v/EQPARA;
        setCurrentValue((float) (totalValidSize/120.0*v));
    }

    public H_L_Pass_SeekBar(Context context) {
        super(context);

        linerCal = false;

        currentSeekBar = this;

        setFreqValue(20);

        // This is the base bar's setDelegate overload, which leaves the one above for outside
        // listeners.
        setDelegate(new SeekBar_Change_Listener() {
            @Override
            public void onProgressChanged(Basic_SeekBar seekBar, float progress) {

                double freq = getEqValue(progress);
                currentSeekBar.currentFreq = freq;
                if (mOnSeekBarChangeListener != null)
                {
                    mOnSeekBarChangeListener.onProgressChanged(currentSeekBar, freq);
                }
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(Basic_SeekBar seekBar) {

            }
        });
    }

    private double getEqValue(double progress)
    {
        // Inverse of setFreqValue. The top of the scale works out to about 21.2 kHz, so the result
        // is clamped to 20000.
        double dV = progress/totalValidSize * 120;
        double dResult = 20*Math.pow(Math.E, EQPARA*dV);

        if (dResult > 20000) dResult = 20000;

        return dResult;
    }
}
