/*
 * A seek bar whose integer positions 0 to 209 map to a hold value through three formulas: one
 * linear, then two exponential. This gives fine steps at the low end. Drag events from the base
 * bar are turned into hold values, clamped to 0–2000 and forwarded to sub_delegate. setHoldValue
 * runs the inverse mapping to place the thumb.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

public class Hold_SeekBar extends Basic_SeekBar
{
// index 0-29:   0.0084 + index * 0.0231
// index 30-142: 0.1909 * exp(0.044 * index)
// index >= 143: 101.44 * exp(0.0458 * (index - 143))

public float currentHold;
/**
 * The anonymous listener below uses this field to pass the bar itself, because `this` inside the
 * listener refers to the listener.
 */
private Hold_SeekBar currentSeekBar = this;
private OnHoldChangeListener sub_delegate;

public void setSub_delegate(OnHoldChangeListener sub_delegate)
{
    this.sub_delegate = sub_delegate;
}

public void setHoldValue(double holdValue)
{
    // In this class currentHold is written only here, so dragging does not update it.
    currentHold = (float) holdValue;
    double pathValue = calHoldValueToPath(holdValue);
    setCurrentValue((float) pathValue);
}


public Hold_SeekBar(Context context)
{
    super(context);
    setRange(0, 209);
    setCurrentValue(0);
    precision = 1;
    setDelegate(new SeekBar_Change_Listener()
    {
        @Override
        public void onProgressChanged(Basic_SeekBar seekBar, float progress)
        {
            // Progress is truncated to an index first. Index 0 gives 0.0084, and index 209 gives
            // about 2084, so the upper clamp takes effect there.
            float holdValue = (float) currentSeekBar.getHoldValue((int) progress);
            if (holdValue >= 2000)
            {
                holdValue = 2000;
            }
            else if (holdValue <= 0)
            {
                holdValue = 0;
            }

            if (sub_delegate != null)
            {
                sub_delegate.onProgressChanged(currentSeekBar, holdValue);
            }
        }

        @Override
        public void onStartTrackingTouch(Basic_SeekBar seekBar)
        {
            if (sub_delegate != null)
            {
                sub_delegate.onStartTrackingTouch(currentSeekBar);
            }
        }

        @Override
        public void onStopTrackingTouch(Basic_SeekBar seekBar)
        {
            if (sub_delegate != null)
            {
                sub_delegate.onStopTrackingTouch(currentSeekBar);
            }
        }
    });
}

private double getHoldValue(int index)
{
    double holdTime = 0;

    if (index < 30)
    {
        holdTime = 0.0084 + index * 0.0231;
    }
    else if (index >= 30 && index < 143)
    {
        holdTime = 0.1909 * Math.exp(0.044 * index);
    }
    else if (index >= 143)
    {
        holdTime = 101.44 * Math.exp(0.0458 * (index - 143));
    }

    return holdTime;
}

/**
 * Inverts getHoldValue one segment at a time and returns a fractional position. For example, 1.0
 * falls in the middle range, giving ln(1/0.1909)/0.044 ≈ 37.6.
 */
private double calHoldValueToPath(double hold_seconds)
{
    double value = 0;
    if (hold_seconds < 0.0084 + 0.0231 * 30)
    {
        value = (hold_seconds - 0.0084) / 0.0231;
    }
    else if (hold_seconds < (0.1909 * Math.exp(0.044 * 143)))
    {
        value = (Math.log(hold_seconds / 0.1909) / 0.044);
    }
    else
    {
        value = Math.log(hold_seconds / 101.44) / 0.0458 + 143;
    }
    return value;
}


public interface OnHoldChangeListener
{
    void onProgressChanged(Basic_SeekBar seekBar, float progress);

    void onStartTrackingTouch(Basic_SeekBar seekBar);

    void onStopTrackingTouch(Basic_SeekBar seekBar);
}

}
