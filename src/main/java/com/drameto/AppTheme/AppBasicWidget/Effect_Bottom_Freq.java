/*
 * Shows two frequency sliders side by side, each wrapped in a Full_Info_Bar that also shows its
 * value as text. When a slider reports a change, setHp_freq or setLp_freq updates the matching
 * label and slider. The new value is then passed on to Effect_Bottom_Freq_Listener. Outside code
 * calls the same setters to show a value.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.tq_22_mid.R;

import java.text.DecimalFormat;

public class Effect_Bottom_Freq extends Basic_View implements Effect_Freq_SeekBar.Effect_Freq_SeekBar_Listener{
    private Effect_Freq_SeekBar hp_freq_seekBar;
    private Effect_Freq_SeekBar lp_freq_seekBar;
    private Full_Info_Bar oneBar;
    private Full_Info_Bar twoBar;
    /**
     * One DecimalFormat and one result string are shared by both setters, so each call reapplies
     * its pattern first.
     */
    DecimalFormat format;
    String tempStr;
    public Boolean forPreview = false;
    private Effect_Bottom_Freq_Listener bottom_Listener;


    public void setBottom_Listener(Effect_Bottom_Freq_Listener bottom_Listener) {
        this.bottom_Listener = bottom_Listener;
    }

    public Effect_Bottom_Freq(Context context) {
        super(context);
        hp_freq_seekBar = new Effect_Freq_SeekBar(context);
        oneBar = new Full_Info_Bar(context, hp_freq_seekBar);
        addView(oneBar);
        oneBar.setTitle(R.string.home_049);

        lp_freq_seekBar = new Effect_Freq_SeekBar(context);
        twoBar = new Full_Info_Bar(context, lp_freq_seekBar);
        addView(twoBar);
        twoBar.setTitle(R.string.home_028);

        hp_freq_seekBar.setDelegate(this);
        lp_freq_seekBar.setDelegate(this);

        format = new DecimalFormat();
        format.applyPattern("00");
    }
    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Each bar takes 45% of the width, and the second is right-aligned. With a width of 400,
        // both are 180 wide and the second starts at 220.
        size_w = (int) (width / 2 * 0.9);
        org_x = 0;
        org_y = 0;
        size_h = height;
        oneBar.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = width - size_w;
        twoBar.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void freq_Changed(Effect_Freq_SeekBar seekBar, double freq) {
        if (seekBar == hp_freq_seekBar) {
            setHp_freq((float) freq);

            if (bottom_Listener != null) {
                bottom_Listener.hp_freqChanged((float) freq);
            }
        } else if (seekBar == lp_freq_seekBar) {
            setLp_freq((float) freq);

            if (bottom_Listener != null) {
                bottom_Listener.lp_freqChanged((float) freq);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {
        if (bottom_Listener != null) {
            bottom_Listener.onStartTrackingTouch(seekBar);
        }
    }

    /**
     * Below 1000 the value shows as whole hertz, otherwise as kilohertz with two decimals: 440.6
     * reads 441Hz and 2500 reads 2.50kHz. The slider is then moved to the same value.
     */
    public void setHp_freq(float value) {
        if (value < 1000.0f) {
            format.applyPattern("#");
            tempStr = format.format(value) + "Hz";
            oneBar.setChangeInfo(tempStr);
        } else {
            format.applyPattern("#.00");
            tempStr = (format.format(value / 1000.0f)) + "kHz";
            oneBar.setChangeInfo(tempStr);
        }

        hp_freq_seekBar.setFreqValue(value);
    }

    /**
     * Same formatting as setHp_freq, for the second bar.
     */
    public void setLp_freq(float value) {

        if (value < 1000.0f) {
            format.applyPattern("#");
            tempStr = format.format(value) + "Hz";
            twoBar.setChangeInfo(tempStr);
        } else {
            format.applyPattern("#.00");
            tempStr = (format.format(value / 1000.0f)) + "kHz";
            twoBar.setChangeInfo(tempStr);
        }

        lp_freq_seekBar.setFreqValue(value);
    }

    /**
     * Passes the flag to both bars, which use it for their fonts and their next layout.
     */
    public void setForPreview(Boolean previewShow) {
        this.forPreview = previewShow;

        if (oneBar != null) {
            oneBar.setForPreview(previewShow);
        }

        if (twoBar != null) {
            twoBar.setForPreview(previewShow);
        }
    }


    public interface Effect_Bottom_Freq_Listener {
        void onStartTrackingTouch(Basic_SeekBar seekBar);

        void hp_freqChanged(float value);

        void lp_freqChanged(float value);
    }
}
