/*
 * Hosts four automix sliders (gain, minimum gain, capture time and release time), each wrapped in
 * an info bar that shows its formatted value, plus a centered header label. Sliders start from the
 * shared SetupItem; when the user drags one, the displayed text, the SetupItem field and a
 * Packet_Slider_Automix_H packet are updated together. Each parameter has a fixed index in that
 * packet: 0 release, 1 capture, 2 gain, 3 minimum gain. update_automix_h uses the same indexes to
 * redisplay a value already stored in SetupItem, without sending anything.
 */
package com.drameto.MiniPart.AutoMix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.tq_22_mid.R;

import java.text.DecimalFormat;

public class AutoMix_Nav_SeekContent extends Basic_View implements Basic_SeekBar.SeekBar_Change_Listener {
    Basic_Label conditions;
    Basic_SeekBar last_Bar, gain_Bar,min_gain_Bar,cap_time_Bar,release_time_Bar;
    Full_Info_Bar gain_full_info_bar,min_gain_full_info_bar,cap_time_full_info_bar,release_time_full_info_bar;
    SetupItem setupItem = ProHandle.getSetupItem();
    /**
     * Shared by setGain and setMin_gain, which reapply their own pattern before each use.
     */
    DecimalFormat format;

    public AutoMix_Nav_SeekContent(Context context) {
        super(context);
        format = new DecimalFormat();
        format.applyPattern("00");
        this.addView(conditions = new Basic_Label(context));
        conditions.setText(R.string.home_016);
        conditions.setFontBold(true);
        conditions.setFontSize(30);
        conditions.setTextAlignment(Basic_Label.KSTextAlignment.KSTextAlignment_Center);
        conditions.setTextColor(R.color.white);
        conditions.setBgColor(R.color.black);

        gain_Bar = new Basic_SeekBar(context);
        this.addView(gain_full_info_bar = new Full_Info_Bar(context, gain_Bar));
        gain_full_info_bar.setTitle(R.string.home_063);
        // The gain slider covers -10 to 30 with precision 0.1; minimum gain below covers -40 to 0.
        gain_Bar.setRange(-10, 30);
        gain_Bar.precision = 0.1f;
        setGain(setupItem.autoMix_gain);

        min_gain_Bar = new Basic_SeekBar(context);
        this.addView(min_gain_full_info_bar = new Full_Info_Bar(context, min_gain_Bar));
        min_gain_full_info_bar.setTitle(R.string.home_119);
        min_gain_Bar.setRange(-40, 0);
        min_gain_Bar.precision = 0.1f;
        setMin_gain(setupItem.autoMix_minGain);

        cap_time_Bar = new Basic_SeekBar(context);
        this.addView(cap_time_full_info_bar = new Full_Info_Bar(context, cap_time_Bar));
        cap_time_full_info_bar.setTitle(R.string.home_085);
        cap_time_Bar.setRange(1, 7);
        cap_time_Bar.precision = 1;
        // TF10 and TF12 replace the 1 to 7 range with 1 to 20; the later setRange call is the one
        // that stays.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
                cap_time_Bar.setRange(1, 20);
                break;

            default:
                break;
        }
        setCap_time(setupItem.autoMix_capTime);

        release_time_Bar = new Basic_SeekBar(context);
        this.addView(release_time_full_info_bar = new Full_Info_Bar(context, release_time_Bar));
        release_time_full_info_bar.setTitle(R.string.home_056);
        release_time_Bar.setRange(7, 40);
        release_time_Bar.precision = 1;
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
                release_time_Bar.setRange(1, 20);
                break;

            default:
                break;
        }
        setRelease_time(setupItem.autoMix_releaseTime);

        // Listeners are attached only after the initial values are loaded, so loading them cannot
        // reach onProgressChanged and post values back.
        gain_Bar.setDelegate(this);
        min_gain_Bar.setDelegate(this);
        cap_time_Bar.setDelegate(this);
        release_time_Bar.setDelegate(this);

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        spaceX = width/20;
        // Two columns split the width around one gap; the header is two thirds of a column,
        // centered over the right column. With width 800: gap 40, column 380, header 253 wide at x
        // = 380 + 40 + 63 = 483.
        size_w = (width - spaceX)/2;
        int condition_W = size_w*2/3;
        size_h = height/3;

        org_x = size_w + spaceX + (size_w - condition_W)/2;
        org_y = 0;
        conditions.setFrame_2(org_x,org_y,condition_W,size_h);

        org_x = 0;
        org_y = conditions.max_y;
        // Row two holds gain and capture time, row three minimum gain and release time, each row a
        // third of the height.
        gain_full_info_bar.setFrame_2(org_x,org_y,size_w,size_h);
        org_x = gain_full_info_bar.max_x + spaceX;
        cap_time_full_info_bar.setFrame_2(org_x,org_y,size_w,size_h);
        org_x = 0;
        org_y = gain_full_info_bar.max_y;
        min_gain_full_info_bar.setFrame_2(org_x,org_y,size_w,size_h);
        org_x = min_gain_full_info_bar.max_x + spaceX;
        release_time_full_info_bar.setFrame_2(org_x,org_y,size_w,size_h);

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Outlines the right half from a sixth of the height, the middle of the header row, down
        // to the bottom; it is drawn before the children, so the header's black background covers
        // the line where they overlap.
        start_X = width/2;
        start_Y = height/6;
        end_X = width;
        end_Y = height - 1;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(getResources().getColor(R.color.sceneSetup));
        canvas.drawRoundRect(start_X,start_Y,end_X,end_Y,15,15,paint);
        super.dispatchDraw(canvas);
    }

    //SeekBar delegate
    @Override
    public void onProgressChanged(Basic_SeekBar aSeekBar, float value) {
        if (aSeekBar == gain_Bar) {
            setGain(value);
            // Gain values are stored and sent as KSTool.scale_one returns them; the time sliders
            // below send the raw slider value.
            float dbValue = KSTool.scale_one(value);
            setupItem.autoMix_gain = dbValue;
            KSSendData.postCom(KSEnum.PacketType.Packet_Slider_Automix_H, KSEnum.SignalType.Signal_Main, 0, 2, KSEnum.DataType.DataType_Float,dbValue);
        } else if (aSeekBar == min_gain_Bar) {
            setMin_gain(value);
            float dbValue = KSTool.scale_one(value);
            setupItem.autoMix_minGain = dbValue;
            KSSendData.postCom(KSEnum.PacketType.Packet_Slider_Automix_H, KSEnum.SignalType.Signal_Main, 0, 3, KSEnum.DataType.DataType_Float,dbValue);
        } else if (aSeekBar == cap_time_Bar) {
            setCap_time(value);
            setupItem.autoMix_capTime = value;
            KSSendData.postCom(KSEnum.PacketType.Packet_Slider_Automix_H, KSEnum.SignalType.Signal_Main, 0, 1, KSEnum.DataType.DataType_Float,value);
        } else if (aSeekBar == release_time_Bar) {
            setRelease_time(value);
            setupItem.autoMix_releaseTime = value;
            KSSendData.postCom(KSEnum.PacketType.Packet_Slider_Automix_H, KSEnum.SignalType.Signal_Main, 0, 0,KSEnum.DataType.DataType_Float,value);
        }

    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar aSeekBar) {
        // Keeps focus on one slider at a time by clearing the previous one.
        if (last_Bar != null) {
            last_Bar.setFocus(false);
        }
        aSeekBar.setFocus(true);
        last_Bar = aSeekBar;

    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar aSeekBar) {

    }
    //end SeekBar delegate

    public void setGain(float dbValue) {
        gain_Bar.setCurrentValue(dbValue);
        // For example, 3 shows as "3.0dB" and -0.5 as "-0.5dB".
        format.applyPattern("#0.0");
        gain_full_info_bar.setChangeInfo(format.format(dbValue) + "dB");
    }

    public void setMin_gain(float dbValue) {
        min_gain_Bar.setCurrentValue(dbValue);
        format.applyPattern("#0.0");
        min_gain_full_info_bar.setChangeInfo(format.format(dbValue) + "dB");
    }

    public void setCap_time(float msValue) {
        cap_time_Bar.setCurrentValue(msValue);
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
                // The cast truncates before multiplying: each slider step is 50 ms on TF10 and
                // TF12 and 150 ms otherwise, so a value of 4 reads 200ms or 600ms.
                cap_time_full_info_bar.setChangeInfo((int)msValue * 50 + "ms");
                break;

            default:
                cap_time_full_info_bar.setChangeInfo((int)msValue * 150 + "ms");
                break;
        }
    }

    public void setRelease_time(float msValue) {
        release_time_Bar.setCurrentValue(msValue);
        // With the default 7 to 40 range, release reads 1050ms to 6000ms; TF10 and TF12 read 50ms
        // to 1000ms.
        switch (DeviceItem.deviceType) {
            case DeviceType_TF10:
            case DeviceType_TF12:
                release_time_full_info_bar.setChangeInfo((int)msValue * 50 + "ms");
                break;

            default:
                release_time_full_info_bar.setChangeInfo((int)msValue * 150 + "ms");
                break;
        }
    }

    public void update_automix_h(int automixType) {
        // Any other automixType value does nothing.
        switch (automixType) {
            case 0:
                setRelease_time(setupItem.autoMix_releaseTime);
                break;
            case 1:
                setCap_time(setupItem.autoMix_capTime);
                break;
            case 2:
                setGain(setupItem.autoMix_gain);
                break;
            case 3:
                setMin_gain(setupItem.autoMix_minGain);
                break;
        }
    }
}
