/*
 * A seek bar whose position maps to frequency on an exponential scale, so equal thumb moves
 * multiply the frequency by equal factors. The constructor passes a range of 1 to 20000 and turns
 * linear calculation off. calFreqValue turns a position into a frequency, and calEqValueToPath
 * does the reverse for setFreqValue. Each drag updates freqValue and tells the optional listener
 * the new frequency.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

public class Noise_Freq_SeekBar extends Basic_SeekBar {
    public double freqValue;

    private double Noise_EQPARA = 0.082529062937801 ;

    public interface Noise_Freq_SeekBar_Listener{
        void noise_Freq_Changed(Noise_Freq_SeekBar noise_freq_seekBar,double freq);
        void onStartTrackingTouch(Basic_SeekBar noise_freq_seekBar);
    }

    private Noise_Freq_SeekBar_Listener noise_freq_listener;
    public void setNoise_freq_listener(Noise_Freq_SeekBar_Listener _noise_freq_listener){
        noise_freq_listener=_noise_freq_listener;
    }

    public void setFreqValue(double _freqValue){
        // The value passes through a float cast, so it keeps only float precision.
        freqValue=(float)_freqValue;
         // A frequency outside minValue..maxValue puts the thumb at position 0.
         setCurrentValue((float)calEqValueToPath(_freqValue));
    }

    private Noise_Freq_SeekBar self=this;
    public Noise_Freq_SeekBar(Context context) {
        super(context);
        linerCal=false;
        setRange(1, 20000);

        setDelegate(new SeekBar_Change_Listener() {
            @Override
            public void onProgressChanged(Basic_SeekBar basic_seekBar, float v) {
                // The position is truncated to an int before conversion.
                double freqValue=self.calFreqValue((int)v);
                self.freqValue=freqValue;
                if(noise_freq_listener!=null){
                    noise_freq_listener.noise_Freq_Changed(self,freqValue);
                }
            }


            @Override
            public void onStartTrackingTouch(Basic_SeekBar basic_seekBar) {

                if(noise_freq_listener!=null){
                    noise_freq_listener.onStartTrackingTouch(self);
                }
            }

            @Override
            public void onStopTrackingTouch(Basic_SeekBar basic_seekBar) {

            }
        });
    }

    private double calFreqValue(double value) {
        //  * 计算滑块位置对应的频率 *
        double ratio = value / totalValidSize * 120;
        // The position is scaled to a ratio of 0 to 120. Half way (ratio 60) the result is
        // minValue times e^(60*Noise_EQPARA), about 141 times minValue, and results past maxValue
        // are clamped.
        double freq = minValue * Math.pow(Math.E, ratio * Noise_EQPARA);
        if (freq > maxValue) {
            freq = maxValue;
        }
        return freq;
    }
    private double calEqValueToPath(double eqValue){
        //  * 计算频率值对应的滑块位置 *
        if(eqValue<minValue||eqValue>maxValue){
            // Out-of-range input maps to position 0 rather than being clamped.
            return 0;
        }
        else{
            double temp = eqValue / minValue;
            // This inverts calFreqValue: the natural log of freq/minValue divided by the constant
            // gives the ratio, which is then scaled back by totalValidSize/120.
            temp = Math.log(temp)/Noise_EQPARA;
            temp = temp / 120 * totalValidSize;

            return temp;
        }

    }
}
