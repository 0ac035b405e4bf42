/*
 * Turns the slider's pixel progress into a frequency between 20 and 20000 on an exponential curve,
 * so equal drags change the frequency by equal ratios. calEqValue converts the progress from
 * Basic_SeekBar and Effect_Freq_SeekBar_Listener reports the result. setFreqValue runs the inverse
 * to place the thumb.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

public class Effect_Freq_SeekBar extends Basic_SeekBar{
    private Effect_Freq_SeekBar_Listener delegate;

    public void setDelegate(Effect_Freq_SeekBar_Listener delegate) {
        this.delegate = delegate;
    }

    public float freqValue; //对外
    private double EQPARA = 0.058048381;  //对数公式计算需要

    /**
     * Lets the anonymous listener in the constructor pass this slider out.
     */
    private Effect_Freq_SeekBar currentSeekBar = this;

    public void setFreqValue(double value) {
        this.freqValue = (float) value;
        float path = (float) calEqValueToPath(value);
        setCurrentValue(path);
    }

    public Effect_Freq_SeekBar(Context context) {
        super(context);
        linerCal = false;

        // Here minValue and maxValue bound the frequency, not the pixel progress.
        setRange(20, 20000);

        setDelegate(new SeekBar_Change_Listener() {
            @Override
            public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
                //seekBar的当前progress 按照对数公式转换为期望的值
                double currentValue = currentSeekBar.calEqValue((int) progress);

                if (delegate != null) {
                    delegate.freq_Changed(currentSeekBar, currentValue);
                }
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                if (delegate != null) {
                    delegate.onStartTrackingTouch(currentSeekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(Basic_SeekBar seekBar) {

            }
        });
    }

    /**
     * 传入 当前SeekBar 的progress(连续的值: 像素距离)
     * 返回 计算出来的对数 值
     */
    private double calEqValue(double currentProgress) {
        double currentValue = 0;
        // Progress is first scaled to 0 to 120. Halfway, 60 times EQPARA is about 3.48, giving
        // about 20 times 32.6, roughly 651. Near the far end the result passes 20000 and is
        // clamped.
        double pathRate = currentProgress / totalValidSize * 120.0;
        double calPar = EQPARA * pathRate;

        currentValue = minValue * Math.pow(Math.E, calPar);

        if (currentValue > maxValue) {
            currentValue = maxValue;
        }

        return currentValue;
    }

    private double calEqValueToPath(double currentValue) {
        double currentPro = 0;

        // A value outside the range maps to progress 0, the left end.
        if (currentValue >= minValue && currentValue <= maxValue) {
            currentPro = Math.log(currentValue / minValue) / EQPARA * (totalValidSize / 120.0);
        }

        return currentPro;
    }


    public interface Effect_Freq_SeekBar_Listener {
        void onStartTrackingTouch(Basic_SeekBar seekBar);

        void freq_Changed(Effect_Freq_SeekBar seekBar, double value);
    }

}
