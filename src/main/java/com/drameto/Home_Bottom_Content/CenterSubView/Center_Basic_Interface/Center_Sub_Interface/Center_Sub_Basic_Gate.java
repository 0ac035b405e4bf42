/*
 * Builds the gate control panel: five sliders (threshold, range, attack, hold, release), each
 * wrapped in an info bar that shows a formatted value, plus a gate curve view and bypass/reset
 * buttons. Slider moves arrive in onProgressChanged, which calls the matching setter to refresh
 * the label, curve and slider, then forwards the value to the optional listener. Button taps
 * toggle bypass or ask the listener for a reset. The public setters also let outside code push
 * values in without notifying the listener. showSubView must run before layoutSubviews or any
 * setter, because it creates every child those methods use.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Curve_Gate;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.Hold_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Release_SeekBar;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public class Center_Sub_Basic_Gate extends Center_Sub_Basic_View implements Basic_SeekBar.SeekBar_Change_Listener, Basic_Button.ButtonTap_Listener, Hold_SeekBar.OnHoldChangeListener, Release_SeekBar.ReleaseListener{
    protected Basic_Curve_Gate curve_gate;
    protected Basic_SeekBar threshold_bar,range_bar,attack_bar,lastSeekBar;
    protected Hold_SeekBar hold_bar;
    protected Release_SeekBar release_bar;

    protected Full_Info_Bar full_threshold_bar,full_range_bar,full_attack_bar,full_hold_bar,full_release_bar;
    protected Basic_Button resetGate,gateByPass;

    /**
     * Optional receiver for user edits; every callback site checks it for null, so the panel works
     * without one.
     */
    private Center_Sub_Basic_Gate_Listener center_gate_Listener;
    public void setCenter_Gate_Listener(Center_Sub_Basic_Gate_Listener center_Gate_Listener) {
        this.center_gate_Listener = center_Gate_Listener;
    }


    public Center_Sub_Basic_Gate(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        threshold_bar = new Basic_SeekBar(context);
        full_threshold_bar = new Full_Info_Bar(context,threshold_bar);
        addView(full_threshold_bar);

        full_threshold_bar.setTitle(R.string.home_076);
        threshold_bar.setDelegate(this);
        // Threshold runs from -80 to 0 dB in 0.1 steps.
        threshold_bar.setRange(-80, 0);
        threshold_bar.precision = 0.1f;

        curve_gate = new Basic_Curve_Gate(context);
        addView(curve_gate);

        range_bar = new Basic_SeekBar(context);
        full_range_bar = new Full_Info_Bar(context,range_bar);
        addView(full_range_bar);

        full_range_bar.setTitle(R.string.home_025);
        range_bar.setDelegate(this);
        // Range is kept as a negative value from -100 to -1; ProParm.gate_range_hidden decides
        // whether its bar is shown.
        range_bar.setRange(-100, -1);
        full_range_bar.hidden(ProParm.gate_range_hidden);


        resetGate = new Basic_Button(context);
        addView(resetGate);
        resetGate.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        resetGate.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        resetGate.setTitle(R.string.home_078, Basic_Button.ButtonState.ButtonState_Normal);
        resetGate.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        resetGate.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);
        resetGate.setDelegate(this);

        gateByPass = new Basic_Button(context);
        addView(gateByPass);
        gateByPass.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        gateByPass.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
        gateByPass.setTitle(R.string.home_065, Basic_Button.ButtonState.ButtonState_Normal);
        gateByPass.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        gateByPass.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        gateByPass.setDelegate(this);

        attack_bar = new Basic_SeekBar(context);
        full_attack_bar = new Full_Info_Bar(context,attack_bar);
        addView(full_attack_bar);

        full_attack_bar.setTitle(R.string.home_115);
        attack_bar.setDelegate(this);
        attack_bar.setRange(0, 120);

        hold_bar = new Hold_SeekBar(context);
        full_hold_bar = new Full_Info_Bar(context,hold_bar);
        addView(full_hold_bar);

        full_hold_bar.setTitle(R.string.home_094);
        hold_bar.setSub_delegate(this);

        release_bar = new Release_SeekBar(context);
        release_bar.for_Comp = false;
        full_release_bar = new Full_Info_Bar(context,release_bar);
        addView(full_release_bar);

        full_release_bar.setTitle(R.string.home_033);
        release_bar.setReleaseListener(this);

        // Defaults go through the same setters as user edits, so the label, curve and slider agree
        // from the start; the listener is not told about them. Bypass starts selected.
        setThresh(-40);
        setRange(-50);
        setGateByPass(true);
        setAttack(60);
        setHoldValue(100);
        setRelease(6);

        // In preview mode the info bars get the preview flag and both buttons get the smaller
        // preview font.
        if (forPreview) {

            full_threshold_bar.setForPreview(forPreview);
            full_range_bar.setForPreview(forPreview);
            full_attack_bar.setForPreview(forPreview);
            full_hold_bar.setForPreview(forPreview);
            full_release_bar.setForPreview(forPreview);
            resetGate.setFontSize(UILogic.preFont);
            gateByPass.setFontSize(UILogic.preFont);
        }
    }


    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = spaceX;
        org_y = spaceY;
        size_w = v_full_Bar_W;
        size_h = v_full_Bar_H;
        full_threshold_bar.setFrame_2(org_x,org_y,size_w,size_h);

        size_h = UILogic.longBarH;
        if (forPreview)
            size_h = UILogic.previewH;
        // The button keeps a 215:98 width-to-height shape, so a height of 98 gives a width of 215.
        size_w = 215 * size_h / 98;

        org_x = width - spaceX - size_w;
        org_y = spaceY;
        resetGate.setFrame_2(org_x,org_y,size_w,size_h);

        // The width left after both margins, the reset button, two vertical bars and the square
        // curve is split into three equal gaps: threshold to curve, curve to range, and range to
        // reset. For example, width 1000, spaceX 10, button 215, bar width 100 and bar height 300
        // give (1000-20-215-200-300)/3, about 88.
        hSpace = (width - spaceX * 2 - size_w - v_full_Bar_W * 2 - v_full_Bar_H) / 3;

        org_x = full_threshold_bar.max_x + hSpace;
        // The curve is a square whose side equals the vertical bar height, and it shares the top
        // row's org_y.
        size_w = v_full_Bar_H;
        size_h = v_full_Bar_H;
        curve_gate.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = curve_gate.max_x + hSpace;
        size_w = v_full_Bar_W;
        size_h = v_full_Bar_H;
        full_range_bar.setFrame_2(org_x,org_y,size_w,size_h);

        // The height left below the top row, after the bottom margin and two stacked horizontal
        // bars, becomes the gap above those bars, so they sit against the bottom edge.
        vSpace = height - full_range_bar.max_y - spaceY - 2 * h_full_Bar_H;

        org_x = width - spaceX - h_full_Bar_W;
        org_y = full_range_bar.max_y + vSpace;
        size_w = h_full_Bar_W;
        size_h = h_full_Bar_H;
        full_attack_bar.setFrame_2(org_x,org_y,size_w,size_h);

        org_x = width - spaceX - h_full_Bar_W;
        // Release sits directly under attack, right-aligned with the same size.
        org_y = full_attack_bar.max_y;
        full_release_bar.setFrame_2(org_x,org_y,size_w,size_h);

        // Hold takes the left edge on release's row and reuses the horizontal bar size still held
        // in size_w/size_h.
        org_x = spaceX;
        org_y = full_attack_bar.max_y;
        full_hold_bar.setFrame_2(org_x,org_y,size_w,size_h);

        size_h = UILogic.longBarH;
        if (forPreview)
            size_h = UILogic.previewH;
        // Bypass sits on the attack row at the left edge, above hold, with the same 215:98 shape
        // as the reset button.
        org_y = full_attack_bar.min_y;
        size_w = 215 * size_h / 98;
        gateByPass.setFrame_2(org_x,org_y,size_w,size_h);
    }


    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float currentValue) {
        // The source slider is matched by identity, so each branch handles exactly one bar.
        if (seekBar == threshold_bar){
            setThresh(currentValue);

            if (center_gate_Listener != null) {
                center_gate_Listener.threshChange(currentValue);
            }

        }
        else if (seekBar == range_bar){
            setRange(currentValue);

            if (center_gate_Listener != null) {
                // The listener gets the range as a positive magnitude: a slider value of -50 shows
                // "-50.0dB" and reports 50.
                center_gate_Listener.rangeChange(-currentValue);
            }
        }

        else if (seekBar == attack_bar){
            setAttack(currentValue);

            if (center_gate_Listener != null)
                center_gate_Listener.attackChange(currentValue);

        }
        else if (seekBar == hold_bar){
            setHoldValue(currentValue);

            if (center_gate_Listener != null)
                center_gate_Listener.holdChange(currentValue);

        }

        else if (seekBar == release_bar){
            setRelease(currentValue);

            if (center_gate_Listener != null)
                center_gate_Listener.decayChange(currentValue);

        }
    }

    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {
        // Only the most recently touched slider keeps focus; lastSeekBar is null until the first
        // touch.
        if (lastSeekBar != null){
            lastSeekBar.setFocus(false);
        }
        seekBar.setFocus(true);
        lastSeekBar = seekBar;
    }

    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {

    }

    @Override
    public void btn_Touch(Basic_Button btn) {
        if (gateByPass == btn){
            // Flips the selected state, then mirrors it to the curve and reports the new state.
            btn.setSelecteMe(!btn.selecteMe);
            setGateByPass(btn.selecteMe);

            if (center_gate_Listener != null)
                center_gate_Listener.gateByPass_Touch(btn.selecteMe);
        }

        else if (resetGate == btn){
            // Reset only notifies the listener; this view changes no values itself.
            if (center_gate_Listener != null)
                center_gate_Listener.reset_Touch();
        }
    }

    public void setThresh(float threshPara) {
        // Shows one decimal, so -40 becomes "-40.0dB". The curve gets the value cast to int, which
        // truncates toward zero, so -40.7 becomes -40.
        String str = String.format("%.1fdB", threshPara);
        full_threshold_bar.setChangeInfo(str);
        curve_gate.setThresh((int) threshPara);
        threshold_bar.setCurrentValue(threshPara);
    }

    public void setRange(float rangePara) {
        // Positive input is flipped so the stored range stays negative: 50 becomes -50. The curve
        // then gets the magnitude, so -(int)(-50.6) gives 50.
        if (rangePara > 0)
            rangePara = -rangePara;

        String str = String.format("%.1fdB", rangePara);
        full_range_bar.setChangeInfo(str);
        curve_gate.setRange(-(int) rangePara);
        range_bar.setCurrentValue(rangePara);
    }

    public void setGateByPass(Boolean byPass){
        gateByPass.setSelecteMe(byPass);
        curve_gate.setGateByPass(byPass);
    }

    /**
     * Attack only updates its label and slider; the curve has no attack input here.
     */
    public void setAttack(float attackPara) {
        String str = String.format("%.1fms", attackPara);
        full_attack_bar.setChangeInfo(str);
        attack_bar.setCurrentValue(attackPara);

    }

    public void setHoldValue(float holdValuePara) {
        String str;
        // Values under 100 show one decimal and larger ones show none: 99.5 gives "99.5ms" and 100
        // gives "100ms".
        if (holdValuePara < 100) {
            str = String.format("%.1fms", holdValuePara);
        }else {
            str = String.format("%.0fms", holdValuePara);
        }
        full_hold_bar.setChangeInfo(str);
        hold_bar.setHoldValue(holdValuePara);
    }

    public void setRelease(float releasePara) {
        String str;

        // Uses the same display rule as hold: one decimal under 100 and a whole number from 100
        // up.
        if (releasePara < 100) {
            str = String.format("%.1fms", releasePara);
        }else {
            str = String.format("%.0fms", releasePara);
        }

        full_release_bar.setChangeInfo(str);
        release_bar.setRelease(releasePara);
    }


    /**
     * Callbacks for user edits. rangeChange receives a positive magnitude, and decayChange carries
     * the release slider value.
     */
    public interface Center_Sub_Basic_Gate_Listener{
        public void threshChange(float threshPara);
        public void rangeChange(float rangePara);
        public void attackChange(float attackPara);
        public void holdChange(float holdTimePara);
        public void decayChange(float decayTimePara);

        public void gateByPass_Touch(Boolean byPass);
        public void reset_Touch();
    }
}
