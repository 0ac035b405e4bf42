/*
 * Converts between a value on a piecewise scale and the Basic_Dial percentage. 10 and above fills
 * the dial and −200 and below empties it. From 10 down to −30 takes 80% of the travel, and each of
 * the ranges to −40, to −60 and to −200 takes one fifteenth. It wraps the base listener so its own
 * listener receives this dial and the decoded value instead of a raw percent.
 */
package com.drameto.AppTheme.Home_Dial_Board;

import android.content.Context;

public class Home_Basic_Dial extends Basic_Dial {

    public interface Home_Basic_Dial_Listener{
        void dial_Touch(Home_Basic_Dial this_Dial);
        void dial_Changed(Home_Basic_Dial this_Dial, float value);
        void dial_TouchUp(Home_Basic_Dial this_Dial);
    }

    /**
     * This is a separate field from Basic_Dial's private delegate. setDelegate is overloaded by
     * parameter type, so the constructor's call with a Basic_Dial_Listener reaches the base
     * version.
     */
    private Home_Basic_Dial_Listener delegate;

    public void setDelegate(Home_Basic_Dial_Listener delegate) {
        this.delegate = delegate;
    }

    /**
     * 0.2 of the travel per 10 units over the 40-unit span from 10 to −30 gives linearH 0.8.
     * twoLinearH ≈ 0.0667 is the share of each of the three later segments.
     */
    float oneLinearH = 0.2f;
    float linearH = 4 * oneLinearH;
    float twoLinearH = oneLinearH / 3;
    /**
     * A named reference to this object, so the anonymous listener below can pass the outer dial to
     * the delegate.
     */
    Home_Basic_Dial self = this;

    public float currentValue;
    /**
     * The percent is measured from the top and then inverted. For example, −35 gives 0.8 + 5 ×
     * 0.0667 / 10 ≈ 0.8333, so setPercent(0.1667).
     */
    public void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
        float percent;
        if (currentValue >= -30) {
            if (currentValue >= 10) {
                percent = 0;
            } else {
                percent = (10 - currentValue) * self.oneLinearH / 10;
            }
        } else if (currentValue >= -40) {
            percent = self.linearH + (-30 - currentValue) * self.twoLinearH / 10;
        } else if (currentValue >= -60) {
            percent = self.linearH + self.twoLinearH + (-40 - currentValue) * self.twoLinearH / 20;
        } else if (currentValue > -200) {
            percent = self.linearH + 2 * self.twoLinearH + (-60 - currentValue) * self.twoLinearH / 140;
        } else {
            percent = 1;
        }


        setPercent(1 - percent);
    }

    public  Home_Basic_Dial(Context context) {
        super(context);

        setDelegate(new Basic_Dial_Listener() {
            @Override
            public void dial_Touch(Basic_Dial this_Dial) {
                if (delegate != null) {
                    delegate.dial_Touch(self);
                }
            }

            @Override
            public void dial_Changed(Basic_Dial this_Dial, float percent) {

                // This is the inverse of setCurrentValue. For example, percent 0.5 gives t_Percent
                // 0.5, which is below 0.8, so the value is 10 − 0.5 / 0.02 = −15; feeding −15 back
                // gives 0.5 again.
                float t_Percent = 1.0f - percent;
                float t_Value;
                if (t_Percent < linearH) {
                    t_Value = 10.0f - t_Percent / (oneLinearH / 10);
                } else if (t_Percent < linearH + 1.0f * twoLinearH) {
                    t_Value = -30.0f - (t_Percent - linearH) / (twoLinearH / 10);
                } else if (t_Percent < linearH + 2.0f * twoLinearH) {
                    t_Value = -40.0f - (t_Percent - linearH - twoLinearH) / (twoLinearH / 20);
                } else if (t_Percent < linearH + 3.0f * twoLinearH) {
                    t_Value = -60.0f - (t_Percent - linearH - 2.0f * twoLinearH) / (twoLinearH / 140);
                } else {
                    t_Value = -200.0f;
                }

                // The value is written straight to the field rather than through setCurrentValue,
                // so the dial position set by the drag is not recomputed.
                self.currentValue = t_Value;

                if (delegate != null) {
                    delegate.dial_Changed(self, t_Value);
                }
            }

            @Override
            public void dial_TouchUp(Basic_Dial this_Dial) {
                if (delegate != null) {
                    delegate.dial_TouchUp(self);
                }
            }
        });


    }

}
