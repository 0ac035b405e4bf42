/*
 * Draws and edits a pan value on a rounded horizontal track. The track fills from its centre
 * toward the right for positive values and toward the left for negative ones, and a marker sits
 * over the zero point. The constructor picks the range and step size by DeviceItem.deviceType;
 * otherwise the range is -1 to 1 with 0.01 steps. A drag moves the value relative to where the
 * finger went down, keeps it to whole steps, clamps it to the range and reports it to the
 * listener, while setPanValue changes it without notifying anyone.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSTool;
import com.drameto.tq_22_mid.R;

public class Basic_Pan_SeekBar extends Basic_View {

    /**
     * Size of one value step: a drag changes the value only by whole multiples of it, and drawing
     * divides the range by it.
     */
    public float precision = 0.01f;
    public float currentPan = 0;
    private float minValue = -1;
    private float maxValue = 1;
    private Boolean focusBorder = true;

    private int borderW;
    private int seekBarSpace;
    private int seekBarRadius;
    /**
     * Track length in pixels between the two seekBarSpace insets; it is recomputed on each draw
     * and reused by onTouchEvent to turn drag distance into steps.
     */
    public float totalValidSize;

    public interface OnPan_SeekBarChangeListener {
        void onProgressChanged(Basic_Pan_SeekBar seekBar, float pan);

        void onStartTrackingTouch(Basic_Pan_SeekBar seekBar);

        void onStopTrackingTouch(Basic_Pan_SeekBar seekBar);
    }

    /**
     * Optional listener; each callback is skipped while it is null.
     */
    private Basic_Pan_SeekBar.OnPan_SeekBarChangeListener mPan_SeekBarListener;

    public Basic_Pan_SeekBar(Context context) {
        super(context);
        switch (DeviceItem.deviceType) {
            // A range of -60 to 60 in steps of 1 gives 120 steps across the track.
            case DeviceType_RS6012:
            case DeviceType_RS6015:
                setRange(-60, 60);
                setPrecision(1f);
                break;

            case DeviceType_TQ18:
            case DeviceType_TQ22:
            case DeviceType_TF10:
            case DeviceType_TF12:
                setPrecision(0.1f);
                break;
        }
    }

    public void setPanValue(float pan) {
        currentPan = pan;
        canInvalidate();
    }

    public void setRange(float min, float max) {
        minValue = min;
        maxValue = max;
        canInvalidate();
    }

    public void setFocus(Boolean border) {
        focusBorder = border;
        canInvalidate();
    }

    public void setPrecision(float precis) {
        precision = precis;
        canInvalidate();
    }

    public void setOnPan_SeekBarChangeListener(Basic_Pan_SeekBar.OnPan_SeekBarChangeListener mPan_SeekBarListener) {
        this.mPan_SeekBarListener = mPan_SeekBarListener;
    }

    RectF rectF = new RectF(0, 0, 0, 0);

    /**
     * Half-width of the zero marker, one tenth of the view height.
     */
    int zeroScale;

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // width, height, space, clipPath and paint come from the base view; with borderW 2 the
        // track is inset 3 px on every side.
        borderW = 2;
        space = borderW / 2;
        seekBarSpace = 3 * (borderW/2);
        seekBarRadius = (height - 2 * borderW) / 2;
        totalValidSize = width - seekBarSpace * 2;
        zeroScale = height / 10;

        //圆角效果需要
        clipPath.reset();

        rectF.top = seekBarSpace;
        rectF.bottom = height - seekBarSpace;
        rectF.left = seekBarSpace;
        rectF.right = width - seekBarSpace;

        paint.setColor(getResources().getColor(R.color.seekBarBgColor));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rectF, seekBarRadius, seekBarRadius, paint);

        // Clipping to the rounded track makes the square-ended fill below follow the rounded ends.
        clipPath.addRoundRect(rectF, seekBarRadius, seekBarRadius, Path.Direction.CCW);
        canvas.clipPath(clipPath);

        // Pixels per step times the number of steps in currentPan. For example, width 200 gives
        // totalValidSize 194, and the range -1..1 at 0.01 gives 200 steps, so each step is 0.97
        // px. Pan 0.5 then fills 48.5 px right of centre, and pan 1 reaches x 197, the track's
        // right edge.
        float progressW = (totalValidSize / ((maxValue - minValue) / precision)) * ((currentPan) / precision);
        paint.setColor(getResources().getColor(R.color.green));
        if (currentPan >= 0) {
            rectF.left = width / 2;
            rectF.right = rectF.left + progressW;
            canvas.drawRect(rectF, paint);
        } else if (currentPan < 0) {
            rectF.right = width / 2;
            // progressW is negative here, so left lands to the left of the centre and the
            // rectangle keeps left below right.
            rectF.left= rectF.right + progressW;
            canvas.drawRect(rectF, paint);
        }

        // top and bottom still hold the track inset, so the marker spans the full track height.
        rectF.left = width / 2 - zeroScale;
        rectF.right = width / 2 + zeroScale;
        paint.setColor(getResources().getColor(R.color.whitesmoke));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectF, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float touchX = event.getX();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag until the finger lifts.
                getParent().requestDisallowInterceptTouchEvent(true);
                onStartTrackingTouch();
                downX = touchX;
                downPan = currentPan;
                // Returning true keeps the following MOVE and UP events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                onStopTrackingTouch();
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses the same pixels-per-step as the drawing, and the int cast truncates toward
                // zero. With 0.97 px per step, a 10 px drag moves 10 steps (+0.1) and a 0.5 px
                // drag moves nothing. Offsets are measured from downX and downPan, so repeated
                // MOVE events do not add up rounding drift.
                float per = totalValidSize / ((maxValue - minValue) / precision);
                currentPan = downPan + ((int) ((touchX - downX) / per)) * precision;
                if (currentPan < minValue) {
                    currentPan = minValue;
                } else if (currentPan > maxValue) {
                    currentPan = maxValue;
                }
                // This exact float comparison matches only when precision was set from the literal
                // 0.1f, as the constructor does for the TQ and TF devices.
                if (precision == 0.1f) {
                    currentPan = KSTool.scale_one(currentPan);
                }
                if (mPan_SeekBarListener != null) {
                    mPan_SeekBarListener.onProgressChanged(this, currentPan);
                }
                canInvalidate();
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Touch x and pan value captured on ACTION_DOWN; each MOVE measures from them.
     */
    float downX;
    float downPan;

    void onStartTrackingTouch() {
        if (mPan_SeekBarListener != null) {
            mPan_SeekBarListener.onStartTrackingTouch(this);
        }
    }

    void onStopTrackingTouch() {
        if (mPan_SeekBarListener != null) {
            mPan_SeekBarListener.onStopTrackingTouch(this);
        }
    }
}
