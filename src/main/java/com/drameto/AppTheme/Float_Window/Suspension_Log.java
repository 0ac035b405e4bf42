/*
 * Shows four log lines stacked in equal rows on a black rounded background. The panel fades or
 * brightens as the user drags vertically on it. The setLogInfo methods store each string and
 * display it in the matching row. Float_Window moves and hides the panel, and ProHandle.logInfo
 * points to it so other code can set the lines.
 */
package com.drameto.AppTheme.Float_Window;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.drameto.AppTheme.AppBasicWidget.Basic_Label;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class Suspension_Log extends Basic_View {

    String logInfo_a;
    String logInfo_b;
    String logInfo_c;
    String logInfo_d;

    Basic_Label tv_log_a;
    Basic_Label tv_log_b;
    Basic_Label tv_log_c;
    Basic_Label tv_log_d;

    float panDownY;
    /**
     * Starts fully opaque and is kept within 0..1 by onTouchEvent.
     */
    float bgAlpha = 1;

    public Suspension_Log(Context context) {
        super(context);

        tv_log_a = new Basic_Label(context);
        this.addView(tv_log_a);
        tv_log_b = new Basic_Label(context);
        this.addView(tv_log_b);
        tv_log_c = new Basic_Label(context);
        this.addView(tv_log_c);
        tv_log_d = new Basic_Label(context);
        this.addView(tv_log_d);

        tv_log_a.setTextColor(R.color.white);
        tv_log_b.setTextColor(R.color.white);
        tv_log_c.setTextColor(R.color.white);
        tv_log_d.setTextColor(R.color.white);

        float flo = 25;
        tv_log_a.setFontSize(flo);
        tv_log_b.setFontSize(flo);
        tv_log_c.setFontSize(flo);
        tv_log_d.setFontSize(flo);

        tv_log_a.setFontBold(true);
        tv_log_b.setFontBold(true);
        tv_log_c.setFontBold(true);
        tv_log_d.setFontBold(true);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = 0;
        org_y = 0;
        // Rows use integer division: a height of 322 gives four rows of 80 at y 0, 80, 160 and
        // 240, and the remaining 2 pixels stay empty.
        size_h = height/4;
        size_w = width;
        tv_log_a.setFrame_2(org_x, org_y, size_w, size_h);
        org_y += size_h;
        tv_log_b.setFrame_2(org_x, org_y, size_w, size_h);
        org_y += size_h;
        tv_log_c.setFrame_2(org_x, org_y, size_w, size_h);
        org_y += size_h;
        tv_log_d.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The background is drawn before super.dispatchDraw, so the labels draw on top of it; it
        // covers the whole view with corner radius 15.
        start_X = 0;
        start_Y = 0;
        end_X = width;
        end_Y = height;

        //设置填充
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.black));
        canvas.drawRoundRect(start_X, start_Y, end_X, end_Y, 15.0f,15.0f, paint);
        super.dispatchDraw(canvas);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float eventX = event.getX();
        float eventY = event.getY();


        switch (event.getAction()) {
            case  MotionEvent.ACTION_DOWN :
                // Returning true on ACTION_DOWN claims the gesture so MOVE events arrive, and the
                // press position is kept as the reference.
                panDownY = eventY;
                return true;
            case  MotionEvent.ACTION_MOVE :
                // Each MOVE is compared with the press position, not the previous event: while the
                // finger is above the start, every event adds 0.02, and below or level subtracts
                // 0.02. From 1, about 50 events make the panel fully transparent.
                if (eventY-panDownY < 0) {
                    bgAlpha += 0.02;
                }
                else {
                    bgAlpha -= 0.02;
                }
                if (bgAlpha>1) {
                    bgAlpha = 1;
                }
                else if (bgAlpha<0) {
                    bgAlpha = 0;
                }
                // Alpha applies to the whole view, labels included.
                setAlpha(bgAlpha);
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Stores the text and shows it in the top row; the other three setters do the same for rows b,
     * c and d.
     */
    public void setLogInfo_a(String info) {
        this.logInfo_a = info;
        tv_log_a.setText(info);
    }

    public void setLogInfo_b(String info) {
        this.logInfo_b = info;
        tv_log_b.setText(info);
    }


    public void setLogInfo_c(String info) {
        this.logInfo_c = info;
        tv_log_c.setText(info);
    }

    public void setLogInfo_d(String info) {
        this.logInfo_d = info;
        tv_log_d.setText(info);
    }
}
