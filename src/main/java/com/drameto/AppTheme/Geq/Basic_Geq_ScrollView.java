/*
 * Lays out one Basic_Geq_SeekBar per frequency side by side in a horizontal scroll view. It relays
 * their gain changes, the scroll position and the visible fraction to a listener. Each bar's view
 * id is its band index, which is how the update methods and layoutSubviews find it and how
 * onProgressChanged names the band. The freqArray constructor is needed for these, since the
 * one-argument constructor leaves freqArray null. Only the bar touched last has its thumb
 * highlighted.
 */
package com.drameto.AppTheme.Geq;

import android.content.Context;

import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_H_Scrollview;

import java.text.DecimalFormat;

public class Basic_Geq_ScrollView extends Basic_H_Scrollview implements Basic_Geq_SeekBar.GeqSeekBarChangeListener {

    private Basic_Geq_ScrollView.Basic_Geq_ScrollViewListener geq_ScrollViewListener;
    private float[] freqArray;
    private int oneBar_W;
    public Basic_Geq_SeekBar lastSeekBar;
    public float thumbPercent;

    /**
     * The band index is the bar's view id, set in the constructor.
     */
    public void updateGeqValue(int geqIndex, float gainValue){
        Basic_Geq_SeekBar basic_geq_seekBar = findViewById(geqIndex);
        basic_geq_seekBar.setCurrentGeq(gainValue);
    }

    public void updateGeqByPass(Boolean geqByPass){
        for (int i=0;i < freqArray.length;i++){
            Basic_Geq_SeekBar basic_geq_seekBar = findViewById(i);
            basic_geq_seekBar.setGeqByPass(geqByPass);
        }
    }

    /**
     * Inverse of scroDidChange: 0 scrolls to the left end and 1 to size_w - width.
     */
    public void contentOffset(float percent){
        float scrollWidth = (float) (size_w - width) * percent;
        scrollTo((int) scrollWidth,0);
    }

    public void setGeq_ScrollViewListener(Basic_Geq_ScrollView.Basic_Geq_ScrollViewListener geq_ScrollViewListener) {
        this.geq_ScrollViewListener = geq_ScrollViewListener;
    }

    public Basic_Geq_ScrollView(Context context) {
        super(context);
    }

    public Basic_Geq_ScrollView(Context context, float[] freqArray) {
        super(context);
        this.freqArray = freqArray;

        // Titles follow the curve view's label rule; for example, 1600 gives "1.6K" and 500 gives
        // "500.0".
        String title = "";
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        for (int i = 0; i < freqArray.length; i++) {
            float currentFreq = freqArray[i];
            if (currentFreq >= 1000) {
                if ((currentFreq % 1000) == 0) {
                    title = currentFreq / 1000 + "K";
                } else {
                    title = decimalFormat.format(currentFreq / 1000.0) + "K";
                }
            } else {
                title = currentFreq + "";
            }
            Basic_Geq_SeekBar basic_geq_seekBar = new Basic_Geq_SeekBar(context);
            basic_geq_seekBar.setFreqTitle(title);
            addSubView(basic_geq_seekBar);
            // The id doubles as the band index for findViewById and the listener callbacks.
            basic_geq_seekBar.setId(i);
            basic_geq_seekBar.barIndex = i;
            basic_geq_seekBar.setGeqListener(this);
            // The first bar starts as lastSeekBar, so onStartTrackingTouch has a bar to switch off
            // on the first touch.
            if (i == 0) {
                this.lastSeekBar = basic_geq_seekBar;
            }
        }

    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // Each bar is a tenth of the view width; for example, 30 bands in a 1000 px view give 100
        // px bars and 3000 px of content.
        this.oneBar_W = width / 10;
        // Fraction of all bars that one page shows, for the listener to size a slider with.
        this.thumbPercent = ProParm.onePageBarCount / (this.freqArray.length * 1.f);
        if (this.geq_ScrollViewListener != null) {
            this.geq_ScrollViewListener.thumbPercent(this,thumbPercent);
        }

        for (int i = 0; i < freqArray.length; i++) {
            Basic_Geq_SeekBar basic_geq_seekBar = findViewById(i);
            basic_geq_seekBar.setFrame_2(i * this.oneBar_W, 0, this.oneBar_W, height);
        }
        setContentSize(freqArray.length * this.oneBar_W,height);
    }

    @Override
    protected void scroDidChange(Basic_H_Scrollview h_scrollview, int currentX, int currentY) {
        super.scroDidChange(h_scrollview, currentX, currentY);
        // Scroll offset as a fraction of the scrollable range, from 0 at the left end to 1 at the
        // right.
        float scroPercent = currentX / ((size_w - width) *1.f);
        if (this.geq_ScrollViewListener != null){
            this.geq_ScrollViewListener.scroPercent(this,scroPercent);
        }
    }

    @Override
    public void onProgressChanged(Basic_Geq_SeekBar geq_seekBar, float value) {
        if (this.geq_ScrollViewListener !=null){
            this.geq_ScrollViewListener.geq_SeekBarChange(this,geq_seekBar.getId(),value);
        }
    }

    @Override
    public void onStartTrackingTouch(Basic_Geq_SeekBar geq_seekBar) {
        // Turns the previous thumb off before turning the touched one on, so touching the same bar
        // again still leaves it on.
        this.lastSeekBar.thumbStateOn(false);
        geq_seekBar.thumbStateOn(true);
        this.lastSeekBar = geq_seekBar;
    }

    @Override
    public void onStopTrackingTouch(Basic_Geq_SeekBar geq_seekBar) {

    }

    public interface Basic_Geq_ScrollViewListener{
        void scroPercent(Basic_Geq_ScrollView scrollView, float percent);
        void geq_SeekBarChange(Basic_Geq_ScrollView scrollView, int geqIndex, float value);
        void thumbPercent(Basic_Geq_ScrollView scrollView,float percent);
    }
}
