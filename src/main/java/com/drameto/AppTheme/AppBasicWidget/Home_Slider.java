/*
 * Puts the same piecewise dB scale as Home_SeekBar onto a Basic_SeekBar with normalized progress,
 * where 1 is the top (value 10) and 0 is the bottom (-200). Drag callbacks from the base convert
 * progress into routerValue and forward to sub_delegate. setRouterValue converts the other way and
 * sets the base position. Outside code listens through setSub_delegate, because the slider takes
 * the base delegate slot itself.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

import com.drameto.AppPro.RouterItem;

public class Home_Slider extends Basic_SeekBar implements Basic_SeekBar.SeekBar_Change_Listener {

    /**
     * Fractions of full travel measured from the top: four fifths for 10 to -30, and the last
     * fifth in three equal parts.
     */
    float oneLinearH =  0.2f;
    float linearH  = 0.2f * 4;
    float twoLinearH = 0.2f / 3;

    public Home_Slider(Context context) {
        super(context);

        this.setRange(0,1);
        this.setPrecision(0.01f);
        // Registering itself is what makes the dB conversion happen; replacing this delegate
        // elsewhere would bypass routerValue.
        this.setDelegate(this);
    }

    public RouterItem routerItem;

    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
        // Progress counts from the bottom while the scale counts from the top, hence the
        // inversion. Example: progress 0.9 gives value 0.1, so routerValue = 10 - 0.1/0.02 = 5.
        float value = 1 - progress;
        if (value < linearH){
            this.routerValue = 10 -  value / (oneLinearH / 10);
        }else if (value < linearH + 1 * twoLinearH){
            this.routerValue = -30 -  (value - linearH) / (twoLinearH / 10);
        }else if(value < linearH + 2 * twoLinearH){
            this.routerValue = -40 -  (value - linearH - twoLinearH) / (twoLinearH / 20);
        }else if(value < linearH + 3 * twoLinearH){
            this.routerValue = -60 -  (value - linearH - twoLinearH * 2) / (twoLinearH / 140);
        }else {
            this.routerValue = -200;
        }

        if (this.sub_delegate != null){
            sub_delegate.home_Seek_Change(this);
        }
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {
        if (this.sub_delegate != null){
            sub_delegate.home_Seek_TouchDown(this);
        }
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {
        if (this.sub_delegate != null){
            sub_delegate.home_Seek_TouchUp(this);
        }
    }

    /**
     * Home_Slider's value runs from 10 at the top down to -200 at the bottom.
     */
    public float routerValue; //自带范围{-200,10}

    public void setRouterValue(float routerValue) {

        // Values at or below -200 leave precent at 1, which gives progress 0, the bottom.
        float precent = 1;

        this.routerValue = routerValue;

        if (routerValue >= -30){
            if (routerValue >= 10){
                precent = 0;
            }else {
                precent = oneLinearH * (10 - routerValue) / 10;
            }
        }else if (routerValue >= -40){
            precent = linearH + twoLinearH * (-30 - routerValue) / 10;
        }else if (routerValue >= -60){
            precent = linearH + twoLinearH + twoLinearH * (-40 - routerValue) / 20;
        }else if (routerValue > -200){
            precent = linearH + twoLinearH *2 + twoLinearH *  (-60 - routerValue) / 140;
        }

        this.setCurrentValue(1 - precent);
    }

    //===============【delegate】===============
    public Home_Slider_Listener sub_delegate;

    public void setSub_delegate(Home_Slider_Listener sub_delegate) {
        this.sub_delegate = sub_delegate;
    }

    public interface Home_Slider_Listener{
        public void home_Seek_TouchDown(Home_Slider home_seek);
        public void home_Seek_Change(Home_Slider home_seek);
        public void home_Seek_TouchUp(Home_Slider home_seek);
    }
}
