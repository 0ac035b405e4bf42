/*
 * Builds a floating overlay with a draggable handle button, a toggle button under it, and a log
 * panel to their right. The constructor stores the log panel in the static ProHandle.logInfo, so
 * other code can write log lines into it. A drag that starts on the handle moves all three views
 * up and down together, clamped so the log panel stays inside this view. Tapping the toggle flips
 * its selected state and passes that flag to the log panel's hidden(). layoutSubviews gives the
 * starting position, centred vertically at the left edge.
 */
package com.drameto.AppTheme.Float_Window;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.tq_22_mid.R;

public class Float_Window extends Basic_View implements Basic_Button.ButtonTap_Listener {

    Basic_Button suspension;
    Basic_Button hiddenWindow;

    Suspension_Log logInfo;
    /**
     * Set on each ACTION_DOWN and read on the following ACTION_MOVE events to decide whether the
     * drag moves the views.
     */
    Boolean canUpdate;

    public Float_Window(Context context) {
        super(context);

        this.suspension = new Basic_Button(context);
        this.addView(suspension);
        suspension.setUnEnabled(true);
        suspension.setBgImage(R.mipmap.suspension_off, Basic_Button.ButtonState.ButtonState_Normal);
        suspension.setTitle("\u65e5\u5fd7", Basic_Button.ButtonState.ButtonState_Normal);
        suspension.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        suspension.setFontSize(16);
        suspension.setFontBold(true);

        this.hiddenWindow = new Basic_Button(context);
        this.addView(hiddenWindow);
        hiddenWindow.setBgImage(R.mipmap.suspension_off, Basic_Button.ButtonState.ButtonState_Normal);
        hiddenWindow.setBgImage(R.mipmap.suspension_on, Basic_Button.ButtonState.ButtonState_Selected);
        hiddenWindow.setTitle("\u9690\u85cf", Basic_Button.ButtonState.ButtonState_Normal);
        hiddenWindow.setTitle("\u663e\u793a", Basic_Button.ButtonState.ButtonState_Selected);
        hiddenWindow.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        hiddenWindow.setFontSize(16);
        hiddenWindow.setFontBold(true);
        hiddenWindow.setDelegate(this);
        // Starts selected, and the same flag goes to logInfo.hidden() below, so the first tap
        // flips both.
        hiddenWindow.setSelecteMe(true);

        this.logInfo = new Suspension_Log(context);
        this.addView(logInfo);
        // Static assignment, so the most recently constructed window's panel is the one other code
        // writes to.
        ProHandle.logInfo = logInfo;
        logInfo.hidden(hiddenWindow.selecteMe);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // For example, with a 600-high view the handle is 80x80 at y 260 and the toggle is at y
        // 340. The log panel gets width minus 80 and height 320 at y 140.
        size_w = 80;
        size_h = size_w;
        org_x = 0;
        org_y = (height-size_h)/2;

        suspension.setFrame_2(org_x, org_y, size_w, size_h);
        hiddenWindow.setFrame_2(org_x, suspension.max_y, size_w, size_h);
        org_x = suspension.max_x;
        size_w = width - org_x;
        size_h = suspension.height * 4;
        org_y = (height-size_h)/2;
        logInfo.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float eventX = event.getX();
        float eventY = event.getY();
        switch (event.getAction()) {
            case  MotionEvent.ACTION_DOWN :
                // Only a press inside the handle claims the gesture. Returning false on
                // ACTION_DOWN means Android sends this view no further events for that gesture.
                if (isInControl(suspension, eventX, eventY)) {
                    canUpdate = true;
                    suspension.setBgImage(R.mipmap.suspension_on, Basic_Button.ButtonState.ButtonState_Normal);
                }
                else {
                    canUpdate = false;
                }
                return canUpdate;
            case  MotionEvent.ACTION_MOVE :
                if (canUpdate) {
                    size_w = suspension.width;
                    size_h = suspension.height;
                    org_x = suspension.org_x;
                    // Centres the handle on the finger's vertical position.
                    org_y = (int)(eventY - size_h/2);

                    // marY is half the extra height of the log panel over the handle. Clamping the
                    // handle to [marY, height - handle - marY] keeps the centred panel inside this
                    // view: with height 600, panel 320 and handle 80, marY is 120, so y is held
                    // within 120..400 and the panel top within 0..280.
                    int marY = (logInfo.height - size_h)/2;

                    if (org_y < marY) {
                        org_y = marY;
                    }
                    else if (org_y > (this.height - size_h - marY)) {
                        org_y = this.height - size_h - marY;
                    }
                    suspension.setFrame_2(org_x, org_y, size_w, size_h);
                    hiddenWindow.setFrame_2(org_x, suspension.max_y, size_w, size_h);

                    org_x = logInfo.min_x;
                    size_w = logInfo.width;
                    size_h = logInfo.height;
                    // Keeps the log panel vertically centred on the handle while its x and size
                    // stay the same.
                    org_y = org_y-(size_h-suspension.height)/2;
                    logInfo.setFrame_2(org_x, org_y, size_w, size_h);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Restores the handle's idle image at the end of any gesture that reaches this
                // view.
                suspension.setBgImage(R.mipmap.suspension_off, Basic_Button.ButtonState.ButtonState_Normal);
                break;
        }
        // For move and up events, the result comes from the base class.
        return super.onTouchEvent(event);
    }

    /**
     * A point counts as inside only if it is strictly within the view's bounds, so touches exactly
     * on an edge miss. The bounds come from getX/getY, so they include any translation and are
     * compared with event coordinates in this view's space.
     */
    private Boolean isInControl(View control, float eventX, float eventY) {
        float originX_s = control.getX();
        float originX_e = control.getX() + control.getWidth();
        float originY_s = control.getY();
        float originY_e = control.getY() + control.getHeight();
        if (originX_s < eventX && eventX < originX_e &&
                originY_s < eventY && eventY < originY_e) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public void btn_Touch(Basic_Button button) {
        // Only hiddenWindow registers this delegate, so this flips the toggle and passes its new
        // selected state to the log panel.
        button.setSelecteMe(!button.selecteMe);
        logInfo.hidden(button.selecteMe);
    }
}
