/*
 * Wraps Basic_SeekBar so that listeners receive a ratio instead of a raw position. By default the
 * position is an index into ratioArray, and the ratio is the table entry at that index. After
 * setRatioRange the bar works linearly and the ratio is the negated position. The constructor
 * installs one inner listener on the base bar that converts each change and forwards it, together
 * with this bar, to the listener set through setRatioListener.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;

public class Ratio_SeekBar extends Basic_SeekBar {

    public interface OnSeekBarChangeListener {
        /**
         * Notification that the progress level has changed.
         */
        void onProgressChanged(Basic_SeekBar seekBar, float ratio);

        /**
         * Notification that the user has started a touch gesture.
         */
        void onStartTrackingTouch(Basic_SeekBar seekBar);

        /**
         * Notification that the user has finished a touch gesture.
         */
        void onStopTrackingTouch(Basic_SeekBar seekBar);
    }


    public Boolean linerRatio = false;
    /**
     * In table mode, position 0 gives 100 and position 15 gives 1, so the ratio falls as the
     * position rises.
     */
    private double[] ratioArray = {100, 20, 10, 8, 6, 5, 4, 3.5, 3, 2.5, 2, 1.7, 1.5, 1.3, 1.1, 1};

    public Ratio_SeekBar(Context context) {
        super(context);
        setupScaleArray(ratioArray);
        setDelegate(new SeekBar_Change_Listener() {
            @Override
            public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
                if (linerRatio) {
                    currentSeekBar.currentRatio = -progress;
                } else {
                    // The position is truncated to an index, so 3.7 gives index 3 and a ratio of
                    // 8.
                    currentSeekBar.currentRatio = (float) ratioArray[(int) progress];
                }

                if (ratioListener != null) {
                    ratioListener.onProgressChanged(currentSeekBar, currentSeekBar.currentRatio);
                }
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                if (ratioListener != null) {
                    ratioListener.onStartTrackingTouch(currentSeekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(Basic_SeekBar seekBar) {
                if (ratioListener != null) {
                    ratioListener.onStopTrackingTouch(currentSeekBar);
                }
            }
        });
    }

    private Ratio_SeekBar currentSeekBar = this;


    public float currentRatio;
    /**
     * Nothing in this class switches linear mode back off. min and max go to setRange unchanged,
     * while positions hold the negated ratio, so a ratio of 2 sits at -2.
     */
    public void setRatioRange(float min, float max) {
        linerRatio = true;
        setRange(min, max);
    }
    public void setCurrentRatio(float currentRatio) {
        this.currentRatio= currentRatio;
        if (linerRatio) {
            setCurrentValue(-currentRatio);
        } else {
            // getIndex returns -1 when no entry lies within 0.01 of the ratio, and that -1 is
            // passed on as the position.
            setCurrentValue(getIndex(ratioArray, currentRatio));
        }
    }
    /**
     * The range has one step per entry, running from 0 to length minus 1.
     */
    public void setupScaleArray(double[] ratioArray) {
        this.ratioArray = ratioArray;
        setRange(0, ratioArray.length -1);
        setCurrentValue((float) ratioArray[0]);
        precision = 1;
    }
    private OnSeekBarChangeListener ratioListener;
    public void setRatioListener(OnSeekBarChangeListener ratioListener) {
        this.ratioListener = ratioListener;
    }

    /**
     * Returns the first entry within 0.01, or -1 when none is close enough. The tolerance lets a
     * float such as 1.7f, which is not exactly the double 1.7, still match its entry.
     */
    public static int getIndex(double[] dataArray, float value) {
        for (int i = 0; i < dataArray.length; i++) {
            if (Math.abs(dataArray[i] - value) < 0.01) {
                return i;
            }
        }
        return -1;
    }
}
