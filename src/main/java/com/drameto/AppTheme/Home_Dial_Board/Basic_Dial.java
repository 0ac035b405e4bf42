/*
 * Draws a rotary knob and turns drag gestures into a percentage from 0 to 1. setPercent clamps the
 * value, stores it, converts it to an arc sweep pro_angle over range degrees, and asks for a
 * redraw. dispatchDraw paints the cap bitmap, a black ring, a background arc, the progress arc
 * from start_angle, a white tip mark, and the pointer rotated by pro_angle. onTouchEvent records
 * the finger angle and current sweep on down, adds the finger's angle change on move, and reports
 * touch, change and release to a Basic_Dial_Listener. The end flags set by clamping freeze
 * dragging at an end until the finger comes back near it.
 */
package com.drameto.AppTheme.Home_Dial_Board;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class Basic_Dial extends Basic_View {

    public interface Basic_Dial_Listener {
        void dial_Touch(Basic_Dial this_Dial);
        void dial_Changed(Basic_Dial this_Dial, float percent);
        void dial_TouchUp(Basic_Dial this_Dial);
    }

    private Basic_Dial_Listener delegate;

    public void setDelegate(Basic_Dial_Listener delegate) {
        this.delegate = delegate;
    }

    //空隙
    int padding = 0;

    //源图形框
    Rect srcRect = new Rect(0,0, 0, 0);

    //目标图形框
    RectF des_RectF = new RectF(0,0,0,0);

    //点击的起始位置
    double down_angle = 0;

    //点击时的角度
    double pre_angle = 0;

    //到底否
    Boolean isGreaterMax = false;

    //到最小否
    Boolean isLessMin = false;

    //能否搬动
    Boolean canUpdate = false;

    //点击范围
    int down_hit_range = 15;

    //点击范围内，忽略修正
    int buffer_range = 10;

    //起始位置
    int start_angle = 115;
    /**
     * With start_angle 115, temp is 25, which makes range 310 degrees of travel and toCal 65.
     * These are computed once when the object is built, so changing start_angle later does not
     * update them.
     */
    float temp = start_angle - 90;

    //slider 可运动范围
    float range = 360 - 2 * temp;

    //角度校正值
    float toCal = 90 - temp;

    //当前进度角度
    float pro_angle = 0;

    //当前的百分比
    public float percent = 0;

    //旋钮中心
    Bitmap center_Bitmap_on, center_Bitmap_off, center_Bitmap;

    //主要是颜色变化
    private int bg_color, pro_color;

    //旋钮
    private Bitmap pointer_Bitmap;

    //是否获得焦点
    public Boolean focus = false;

    public Basic_Dial(Context context) {
        super(context);
        pointer_Bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.dial_pointer);

        center_Bitmap_on = BitmapFactory.decodeResource(getResources(), R.mipmap.turncap_orange_on);
        center_Bitmap_off = BitmapFactory.decodeResource(getResources(), R.mipmap.turncap_off);
        center_Bitmap = center_Bitmap_off;

        bg_color = R.color.navMiniBarColor;
        pro_color = R.color.yellow;

        paint.setStrokeCap(Paint.Cap.BUTT);

        setFocus(false);
        // This starts the knob at 0.8 × 310 = 248 degrees of sweep.
        setPercent(0.8f);

        // Placed after the defaults, so for this device type it replaces the pointer, both caps
        // and the background color. The cap stays off.
        switch (DeviceItem.deviceType){
            case DeviceType_LJYZY_20:{
                pointer_Bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ljyzy_big_turncap);
                center_Bitmap_on = BitmapFactory.decodeResource(getResources(), R.mipmap.ljyzy_big_turncap);
                center_Bitmap_off = BitmapFactory.decodeResource(getResources(), R.mipmap.ljyzy_big_turncap);
                center_Bitmap = center_Bitmap_off;

                bg_color = R.color.ljyzyProBgColor;
                pro_color = R.color.yellow;
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
    }

    public void setPadding(int padding) {
        this.padding = padding;
        canInvalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        //线宽
        space = height/8;
        // The stroke width is two thirds of space. For example, height 240 gives space 30 and
        // p_width 20. The arc rectangle is inset by half the stroke so the line stays inside the
        // view, while the cap bitmap is inset by the full space. Both also add padding.
        int p_width = 2 * space / 3;

        srcRect.left = 0;
        srcRect.top = 0;
        srcRect.right = center_Bitmap.getWidth();
        srcRect.bottom = center_Bitmap.getHeight();
        des_RectF.left = space + padding;
        des_RectF.top = space + padding;
        des_RectF.right = width - space - padding;
        des_RectF.bottom = height - space - padding;
        canvas.drawBitmap(center_Bitmap, srcRect, des_RectF, paint);

        des_RectF.left = p_width/2 + padding;
        des_RectF.top = p_width/2 + padding;
        des_RectF.right = width - p_width/2 - padding;
        des_RectF.bottom = height - p_width/2 - padding;

        paint.setColor(getResources().getColor(R.color.black));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(p_width);
        // Android measures arc angles clockwise from three o'clock. The order matters: the full
        // black ring is drawn first, then the background arc over it, then the progress arc from
        // start_angle over both.
        canvas.drawArc(des_RectF, 0, 360, false, paint);


        paint.setColor(getResources().getColor(bg_color));
        canvas.drawArc(des_RectF, 120, 300, false, paint);

        paint.setColor(getResources().getColor(pro_color));
        canvas.drawArc(des_RectF, start_angle, pro_angle, false, paint);


        paint.setColor(getResources().getColor(R.color.white));
        // A 5-degree white mark at the end of the progress arc shows the current position.
        canvas.drawArc(des_RectF, start_angle + pro_angle, 5, false, paint);
        // The canvas is rotated about the view's center and restored afterwards, so only the
        // pointer bitmap is turned. Rotation is pro_angle − 155: −155 at 0%, 0 at 50% and +155 at
        // 100%. This device type adds 33 degrees.
        canvas.save();
        canvas.translate(width/2, height/2);
        switch (DeviceItem.deviceType) {
            case DeviceType_LJYZY_20:{
                canvas.rotate(pro_angle - range/2 + 33);
            }
            break;
            default: {
                canvas.rotate(pro_angle - range/2);
            }break;
        }
        canvas.translate(-width/2, -height/2);

        srcRect.left = 0;
        srcRect.top = 0;
        srcRect.right = pointer_Bitmap.getWidth();
        srcRect.bottom = pointer_Bitmap.getHeight();
        des_RectF.left = space + padding;
        des_RectF.top = space + padding;
        des_RectF.right = width - space - padding;
        des_RectF.bottom = height - space - padding;
        canvas.drawBitmap(pointer_Bitmap, srcRect, des_RectF, paint);

        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // atan2 gives the direction from the touch point to the center. Values below −90° are
        // moved up by 360, so the result spans [−90, 270) degrees before adding toCal 65. For
        // example, a touch straight left of the center gives 0 + 65 = 65.
        double angle = Math.atan2(height/2 - y, width/2 - x);
        if (angle < -(Math.PI/2)) {
            angle = 2 * Math.PI + angle;
        }
        angle = angle * 180 / Math.PI;
        angle = angle + toCal;

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:{
                if (delegate != null) {
                    delegate.dial_Touch(Basic_Dial.this);
                }

                // The down angle and the current sweep are saved so that moves apply only the
                // relative change. For example, pre_angle 155 (50%) plus a 31-degree drag gives
                // 186 / 310 = 0.6. Returning true is what lets the view receive the move and up
                // events.
                canUpdate = true;
                down_angle = angle;
                pre_angle = pro_angle;
                return true;

            }

            case MotionEvent.ACTION_MOVE:{
                if (!canUpdate) {
                    return false;
                }

                //下面做渐变处理，处理到达临界值时，不能滑动过快
                if (isGreaterMax) {
                    if (angle > range - buffer_range && angle < range) {
                        isGreaterMax = false;
                    }
                    return false;
                }

                if (isLessMin) {
                    if (angle > 0 && angle < buffer_range) {
                        isLessMin = false;
                    }
                    return false;
                }

                // The delegate gets the percent after clamping, so it only ever sees values from 0
                // to 1.
                setPercent((float) ((angle - down_angle + pre_angle) / range));
                if (delegate != null) {
                    delegate.dial_Changed(Basic_Dial.this, percent);
                }
                canInvalidate();
            }
            break;

            case MotionEvent.ACTION_UP:{
                if (delegate != null) {
                    delegate.dial_TouchUp(Basic_Dial.this);
                }
                // On release, both end flags and canUpdate are cleared, so moves are rejected
                // until the next down.
                isGreaterMax = false;
                isLessMin = false;
                canUpdate = false;
            }
            break;

            default:
                break;

        }

        return false;
    }


    /**
     * Values below 0 become 0 and set isLessMin; values above 1 become 1 and set isGreaterMax.
     * Values in range leave both flags as they were. External calls set the flags too, not only
     * drags.
     */
    public void setPercent(float percent) {


        if (percent < 0) {
            percent = 0;
            isGreaterMax = false;
            isLessMin = true;
        } else if (percent > 1) {
            percent = 1;
            isGreaterMax = true;
            isLessMin = false;
        }

        this.percent = percent;
        pro_angle = percent * range;
        canInvalidate();
    }

    public void setFocus(Boolean focus) {
        this.focus = focus;
        if (focus) {
            center_Bitmap = center_Bitmap_on;
        } else {
            center_Bitmap = center_Bitmap_off;
        }
        canInvalidate();
    }

    /**
     * This replaces only the stored on/off bitmaps, not center_Bitmap, so the new cap appears
     * after the next setFocus call.
     */
    public void theme_center(int on, int off) {
        center_Bitmap_on = BitmapFactory.decodeResource(getResources(), on);
        center_Bitmap_off = BitmapFactory.decodeResource(getResources(), off);
        canInvalidate();
    }

    /**
     * These are color resource ids; they are resolved with getColor at each draw.
     */
    public void theme_bar(int bg, int pro) {
        bg_color = bg;
        pro_color = pro;
        canInvalidate();
    }
}
