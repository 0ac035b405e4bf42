/*
 * Draws a translucent rounded slider over the channel bar and lets the user drag or tap it to
 * choose a page or a single channel. layoutSubviews sets two widths: a fat width that spans
 * onePageBarCount channels and a thin width that spans one channel. topUpdateToThin and backHome
 * switch between them. In fat mode, moves report a 0..1 fraction through positionChanged. In thin
 * mode, taps report a channel index through changeToChannel. The static flags ProHandle.atThin and
 * ProHandle.greenDown mirror the mode and whether a finger is down, and all slider widths stay
 * zero until layoutSubviews has run.
 */
package com.drameto.Home_Top_Content;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;

public class Home_Nav_Obscure extends Basic_View
{
    /**
     * Callbacks to the owner: a fraction of the travel range for fat-mode moves, and a slot index
     * for thin-mode moves and releases.
     */
    public interface Nav_Obscure_Listener
    {
        void positionChanged(float position);
        void changeToChannel(int index);
    }
    private Nav_Obscure_Listener nav_Obscure_Listener;

    /**
     * True after topUpdateToThin and false after backHome; it picks the touch branch and blocks
     * update_HomePage.
     */
    private Boolean isThin = false;

    int fat_w , thin_w , slider_w;
    int radius;

    public Home_Nav_Obscure(Context context)
    {
        super(context);

    }

    /**
     * Maps a 0..1 fraction onto the travel range with no clamping: width 800, slider 200, percent
     * 0.5 gives start_X 300.
     */
    public void scroPercent(float percent)
    {
        start_X = (int) ((width - slider_w) * percent);
        canInvalidate();
    }
    /**
     * Only acts in fat mode. With paging on, it snaps to page index and clamps: index 2 with
     * slider 200 gives 400, reported as 400/600 ≈ 0.67, and index 4 would be clamped to 600,
     * reported as 1.0.
     */
    public void update_HomePage(int index)
    {
        if( !isThin )
        {
            if(DeviceItem.page_enable) setStart_X(slider_w * index);
            canInvalidate();
            float position = (float) (start_X / ((width - slider_w) * 1.0));
            if(nav_Obscure_Listener != null) nav_Obscure_Listener.positionChanged(position);
        }
    }
    /**
     * The thin position is set straight from the index without clamping, and no position is
     * reported.
     */
    public void topUpdateToThin(int index)
    {
        slider_w = thin_w;
        start_X = slider_w * index;
        isThin = true;
        ProHandle.atThin = true;

        canInvalidate();
    }
    public void backHome()
    {
        slider_w = fat_w;
        isThin = false;
        ProHandle.atThin = false;

        // Integer division rounds the old start down to a whole fat page, so a thin start of 450
        // with a fat width of 200 snaps to 400.
        if(DeviceItem.page_enable)
        {
            int index = (start_X / slider_w);
            setStart_X(slider_w * index);
        }

        canInvalidate();
        float position = (float) (start_X / ((width - slider_w) * 1.0));
        if(nav_Obscure_Listener != null) nav_Obscure_Listener.positionChanged(position);
    }

    public void setNav_Obscure_Listener(Nav_Obscure_Listener listener) {
        this.nav_Obscure_Listener = listener;
    }

    @Override
    public void layoutSubviews()
    {
        super.layoutSubviews();

        // The division happens before the multiply, so leftover pixels are dropped: width 810, 16
        // channels and 4 per page give 50 * 4 = 200 fat and 50 thin.
        fat_w = width / ProHandle.getChItemArray().size() * ProParm.onePageBarCount;
        thin_w = width / ProHandle.getChItemArray().size();
        slider_w = fat_w;
        // A corner radius of a tenth of the height keeps the slider's roundness in step with the
        // bar's size.
        radius = height/10;
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        // Returning early also skips super.dispatchDraw, so a hidden view draws no children
        // either.
        if( hidden ) return;

        // The one-pixel inset at the top and bottom keeps the 2-pixel stroke inside the view's
        // bounds.
        start_Y = 1;
        end_X = start_X + slider_w;
        end_Y = height - start_Y;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#3300ff00"));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, radius, radius, paint);

        // The outline is drawn over the same rectangle after the fill, so it sits on top of the
        // fill's edge.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#4400ff00"));
        paint.setStrokeWidth(2);
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, radius, radius, paint);

        super.dispatchDraw(canvas);
    }

    /**
     * Keeps the slider fully inside the view: results below 0 become 0, and results past width -
     * slider_w stick at the right end.
     */
    private void setStart_X(int start_x)
    {
        if(start_x < 0)  start_x = 0;
        else if(start_x > width - slider_w)  start_x = width - slider_w;

        start_X = start_x;
    }

    /**
     * The last touch x, used as the base for relative drags in fat mode when paging is off.
     */
    float currentX = 0;
    public boolean onTouchEvent(MotionEvent event)
    {
        float rawX = event.getX();
        int action = event.getAction();
        switch(action)
        {
            // Both modes snap to the slot under the finger and return true, which claims the
            // gesture so that MOVE and UP events keep arriving.
            case MotionEvent.ACTION_DOWN:
                if( isThin )
                {
                    currentX = rawX;
                    // rawX / slider_w picks the slot under the finger: with a thin width of 50, x
                    // = 130 gives slot 2 and start 100.
                    int tempIndex = (int)(rawX / slider_w);
                    setStart_X(slider_w * tempIndex);
                    canInvalidate();
                    ProHandle.greenDown = true;
                    return true;
                }
                else
                {
                    currentX = rawX;
                    int tempIndex = (int)(rawX / slider_w);
                    setStart_X(slider_w * tempIndex);
                    canInvalidate();
                    ProHandle.greenDown = true;
                    return true;
                }

            case MotionEvent.ACTION_MOVE:
                if( isThin )
                {
                    int tempIndex = (int)(rawX / slider_w);
                    setStart_X(slider_w * tempIndex);
                    currentX = rawX;
                    if(nav_Obscure_Listener != null) nav_Obscure_Listener.changeToChannel(tempIndex);
                    canInvalidate();
                }
                else
                {
                    if(DeviceItem.page_enable)
                    {
                        int tempIndex = (int)(rawX / slider_w);
                        Log.e("tempIndex", " ===== " + tempIndex);
                        setStart_X(slider_w * tempIndex);
                    }
                    else
                    {
                        // Without paging, the slider follows the finger by the change since the
                        // last event, and clamping stops it at either end.
                        setStart_X((int) (start_X + (rawX - currentX)));
                        currentX = rawX;
                    }
                    float position = (float) (start_X / ((width - slider_w) * 1.0));
                    if(nav_Obscure_Listener != null) nav_Obscure_Listener.positionChanged(position);
                    canInvalidate();
                }

                break;

            // Releasing clears greenDown. In thin mode it reports the slot under the finger one
            // last time.
            case MotionEvent.ACTION_UP:
                if( isThin )
                {
                    ProHandle.greenDown = false;
                    int tempIndex = (int)(rawX / slider_w);
                    setStart_X(slider_w * tempIndex);
                    currentX = rawX;
                    if(nav_Obscure_Listener != null) nav_Obscure_Listener.changeToChannel(tempIndex);
                }
                else
                {
                    ProHandle.greenDown = false;
                    if(DeviceItem.page_enable)
                    {
                        int tempIndex = (int)(rawX / slider_w);
                        setStart_X(slider_w * tempIndex);
                        Log.e("tempIndex", " ===== " + tempIndex);
                    }
                    else
                    {
                        setStart_X((int) (start_X + (rawX - currentX)));
                        currentX = rawX;
                    }
                    float position = (float) (start_X / ((width - slider_w) * 1.0));
                    if(nav_Obscure_Listener != null) nav_Obscure_Listener.positionChanged(position);
                    canInvalidate();
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
