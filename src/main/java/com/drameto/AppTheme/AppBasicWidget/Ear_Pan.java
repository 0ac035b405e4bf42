/*
 * Draws a horizontal pan control as a capsule-shaped track, and lets the user drag it to set a
 * value between minValue and maxValue in steps of precision. A value of zero shows as a green dot
 * at the centre. Any other value fills green from the centre towards its position. The constructor
 * picks the range and step from DeviceItem.deviceType. Drags update currentPan and report through
 * Ear_Pan_Listener, and setPanValue lets outside code push a value in.
 */
package com.drameto.AppTheme.AppBasicWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.drameto.AppPro.DeviceItem;
import com.drameto.tq_22_mid.R;

public class Ear_Pan extends Basic_View {
    /**
     * Step size for both drawing and dragging; values snap to whole steps.
     */
    public float precision = 0.01f;
    public float currentPan = 0;
    /**
     * The defaults of -1 to 1 stay for any device type that the constructor's switch does not
     * list.
     */
    private float minValue = -1;
    private float maxValue = 1;
    private Ear_Pan_Listener delegate;

    RectF rectF = new RectF(0, 0, 0, 0);

    /**
     * Stores the value as given, with no clamping to the range, unlike a drag.
     */
    public void setPanValue(float value)
    {
        this.currentPan = value;

        canInvalidate();
    }


    public void setRange(float min, float max)
    {
        this.minValue = min;
        this.maxValue = max;

        canInvalidate();
    }
    public void setPrecision(float precision)
    {
        this.precision = precision;

        canInvalidate();
    }

    public void setDelegate(Ear_Pan_Listener delegate) {
        this.delegate = delegate;
    }

    public  Ear_Pan(Context context)
    {
        super(context);

        // RS6015 and RS6012 use -60 to 60 in whole steps; the other listed types keep -1 to 1 with
        // steps of 0.1.
        switch (DeviceItem.deviceType)
        {
            case DeviceType_TF10:
                setPrecision(0.1f);
                break;
            case DeviceType_TQ22:
                setPrecision(0.1f);
                break;
            case DeviceType_TQ18:
                setPrecision(0.1f);
                break;
            case DeviceType_RS6015:
                setRange(-60, 60);
                setPrecision(1);
                break;
            case DeviceType_RS6012:
                setRange(-60, 60);
                setPrecision(1);
                break;
            case DeviceType_TF12:
                setPrecision(0.1f);
                break;
        }


    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // The clip is a capsule: a half circle as tall as the view at each end, joined by straight
        // edges.
        clipPath.reset();

        canvas.save();

        clipPath.moveTo(height / 2, 0);
        clipPath.addArc(0, 0, height, height, -90, -180);
        clipPath.lineTo(width - height / 2, 0);
        clipPath.addArc(width - height, 0, width, height, -90, 180);
        clipPath.lineTo(height / 2, 0);
        clipPath.close();

        canvas.clipPath(clipPath);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.Comp_Grid_Line));

        rectF.left = 0;
        rectF.top = 0;
        rectF.right = width;
        rectF.bottom = height;
        canvas.drawRect(rectF, paint);

        int centerRadius = height / 5;

        // At zero the clip is restored before the dot is drawn, so the capsule does not cut the
        // dot. Otherwise the restore waits until after the fill.
        if (currentPan == 0)
        {
            canvas.restore();

            paint.setColor(getResources().getColor(R.color.green));
            canvas.drawCircle(width / 2, height / 2, centerRadius, paint);
        }else {
            // Counts whole steps from minValue and multiplies by pixels per step. With range -60
            // to 60, step 1 and width 240, a pan of 30 gives 90 steps of 2 pixels, so x is 180 and
            // the fill runs from 120 to 180.
            float x = ((int) ((currentPan - minValue) / precision)) * (width / (maxValue - minValue) * precision);

            paint.setColor(getResources().getColor(R.color.green));

            if (currentPan > 0)
            {
                rectF.left = width / 2;
                rectF.top = 0;
                rectF.right = x;
                rectF.bottom = height;
            }else {
                rectF.left = x;
                rectF.top = 0;
                rectF.right = width / 2;
                rectF.bottom = height;
            }

            canvas.drawRect(rectF, paint);

            canvas.restore();
        }
    }
    /**
     * Touch position and pan at ACTION_DOWN; each move is measured from these, not from the
     * previous move.
     */
    float downX;
    float downPan;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();

        switch (event.getAction())
        {
            // Returning true brings later move and up events here, and the parent is kept from
            // taking over the drag until the finger lifts.
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                pan_Touch_Down();
                downX = x;
                downPan = currentPan;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The drag is cut to whole steps before it is added. At 2 pixels per step, a 15
                // pixel drag gives 7 steps, so the pan rises by 7.
                currentPan = ((int)((x - downX) / (width / (maxValue - minValue) * precision))) * precision + downPan;

                if (currentPan < minValue)
                    currentPan = minValue;
                else  if (currentPan > maxValue)
                    currentPan = maxValue;

                if (delegate != null) {
                    delegate.pan_Changed(this);
                }

                canInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                pan_Touch_Up();
                break;
        }

        return super.onTouchEvent(event);
    }

    void pan_Touch_Down(){
        if (delegate != null)
        {
            delegate.pan_Touch_Down(this);
        }

    }

    void pan_Touch_Up(){
        if (delegate != null)
        {
            delegate.pan_Touch_Up(this);
        }

    }

    public interface Ear_Pan_Listener {
        void pan_Changed(Ear_Pan pan);

        void pan_Touch_Up(Ear_Pan pan);

        void pan_Touch_Down(Ear_Pan pan);
    }
}
