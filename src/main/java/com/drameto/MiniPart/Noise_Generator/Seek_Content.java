/*
 * Shows two labelled sliders, one for noise frequency and one for noise gain, stacked in one view.
 * Moving either one writes the value into the SetupItem, posts it as a Packet_Noise command (index
 * 0 for frequency, 1 for gain) and refreshes that slider's text label. Both listeners hand focus
 * over through lastFocusBar, so only the bar touched last stays highlighted. layoutSubviews and
 * update_noise_seek read the SetupItem back onto the bars and labels, so changes made elsewhere
 * appear only after one of them runs.
 */
package com.drameto.MiniPart.Noise_Generator;

import android.content.Context;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.Noise_Freq_SeekBar;
import com.drameto.tq_22_mid.R;

import java.text.DecimalFormat;

public class Seek_Content extends Basic_View {

    /**
     * Both listeners write these values, and layout and update_noise_seek read them back.
     */
    private SetupItem setupItem=ProHandle.getSetupItem();
    /**
     * A single formatter is shared by both format methods, so each one applies its own pattern
     * before formatting.
     */
    DecimalFormat format;
    Noise_Freq_SeekBar freq_Bar;
    Full_Info_Bar freq_full_info_bar;

    /**
     * Starts as freq_Bar; each touch unfocuses this bar before the touched bar takes its place.
     */
    Basic_SeekBar lastFocusBar;
    Basic_SeekBar gain_Bar;
    Full_Info_Bar gain_full_info_bar;
    String tempStr;

    public Seek_Content(Context context) {
        super(context);

        format = new DecimalFormat();
        format.applyPattern("00");

        freq_Bar = new Noise_Freq_SeekBar(context);
        freq_full_info_bar=new Full_Info_Bar(context,freq_Bar);
        addView(freq_full_info_bar);
        freq_full_info_bar.setTitle(R.string.home_058);

        freq_Bar.setFocus(true);
        lastFocusBar=freq_Bar;

        gain_Bar = new Basic_SeekBar(context);
        gain_full_info_bar=new Full_Info_Bar(context,gain_Bar);
        addView(gain_full_info_bar);
        gain_full_info_bar.setTitle(R.string.home_063);
        // The lowest step, -61, stands for off; see the gain listener.
        gain_Bar.setRange(-61, 10);
        gain_Bar.precision=0.1f;

        freq_Bar.setNoise_freq_listener(new Noise_Freq_SeekBar.Noise_Freq_SeekBar_Listener() {
            @Override
            public void noise_Freq_Changed(Noise_Freq_SeekBar seekBar, double freq) {
                freq = KSTool.scale_one(freq);
                setupItem.noise_freq = freq;
                KSSendData.postCom(KSEnum.PacketType.Packet_Noise, KSEnum.SignalType.Signal_Main, 0, 2, KSEnum.DataType.DataType_Int, freq);
                format_Freq(freq);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                lastFocusBar.setFocus(false);
                lastFocusBar=seekBar;
                seekBar.setFocus(true);
            }
        });
        gain_Bar.setDelegate(new Basic_SeekBar.SeekBar_Change_Listener() {
            @Override
            public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
                // the bottom of the range means "off" and is sent as -200
                progress = progress == -61 ? -200f : progress;
                progress = KSTool.scale_one(progress);
                // gain_temp holds the stored value, so a stored -200 prints as -Inf whenever it
                // lies below gain_Bar.minValue.
                double gain_temp = setupItem.noise_gain = progress;
                KSSendData.postCom(KSEnum.PacketType.Packet_Noise, KSEnum.SignalType.Signal_Main, 1, 2, KSEnum.DataType.DataType_Int, progress);
                format_Gain(gain_temp);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                lastFocusBar.setFocus(false);
                lastFocusBar=seekBar;
                seekBar.setFocus(true);
            }
            @Override
            public void onStopTrackingTouch(Basic_SeekBar seekBar) {
            }
        });
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // Leaves a left margin of a tenth of the width and gives each bar half the height. For
        // example, width 500 and height 200 give x=50, w=450 and h=100, and the gain bar starts at
        // the frequency bar's max_y.
        spaceX = width / 10;
        org_x = spaceX;
        org_y = 0;
        size_w = width - org_x;
        size_h = height / 2;

        freq_full_info_bar.setFrame_2( org_x, org_y, size_w,size_h);
        org_y=freq_full_info_bar.max_y;
        gain_full_info_bar.setFrame_2( org_x, org_y, size_w,size_h);

        // Runs after framing so the labels and bar positions match the stored settings on every
        // layout.
        format_Freq(setupItem.noise_freq);
        freq_Bar.setFreqValue(setupItem.noise_freq);

        format_Gain(setupItem.noise_gain);
        gain_Bar.setCurrentValue((float) setupItem.noise_gain);

    }

    /**
     * Below 1000 the value prints as whole hertz, e.g. 440 gives "440Hz". From 1000 up it prints
     * in kilohertz with two decimals, e.g. 1250 gives "1.25kHz".
     */
    private void format_Freq(double freq) {
        if (freq < 1000) {
            format.applyPattern("#");
            tempStr = format.format(freq) + "Hz";
        } else {
            format.applyPattern("#0.00");
            tempStr = format.format(freq / 1000) + "kHz";
        }
        freq_full_info_bar.setChangeInfo(tempStr);
    }

    private void format_Gain(double gain) {
        if (gain < gain_Bar.minValue) {
            tempStr = "-Inf";
        } else {
            // One decimal place, e.g. -3.5 gives "-3.5dB" and 0 gives "0.0dB".
            format.applyPattern("#0.0");
            tempStr = format.format(gain) + "dB";
        }
        gain_full_info_bar.setChangeInfo(tempStr);
    }

    /**
     * Type 0 refreshes frequency and type 1 refreshes gain; any other type does nothing. Only the
     * display changes here, and nothing is posted.
     */
    public void update_noise_seek(int type) {
        if (type == 0) {
            format_Freq(setupItem.noise_freq);
            freq_Bar.setFreqValue(setupItem.noise_freq);

        } else if (type == 1) {
            format_Gain(setupItem.noise_gain);
            gain_Bar.setCurrentValue((float) setupItem.noise_gain);
        }
    }
}
