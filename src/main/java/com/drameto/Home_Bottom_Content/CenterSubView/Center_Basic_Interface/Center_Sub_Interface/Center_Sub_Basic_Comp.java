/*
 * Builds a compressor control panel with five controls: threshold, ratio, attack, output gain and
 * release sliders, each wrapped in a titled info bar. Alongside them sit a transfer-curve view, a
 * gain-reduction meter, a reset button, a bypass toggle and a soft/hard knee selector. showSubView
 * creates the widgets, makes this object their listener and seeds default values, and
 * layoutSubviews positions them from the inherited spacing fields. Widget callbacks route each
 * user change through the public setters, which keep readout text, curve and slider in step, and
 * then report it to the optional outer listener. The setters must not run before showSubView has
 * created the widgets.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.Ratio_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Release_SeekBar;
import com.drameto.AppTheme.Comp.Basic_Curve_Comp;
import com.drameto.AppTheme.Comp.Comp_GR_Bar;
import com.drameto.AppTheme.Comp.Soft_Hard_Bar;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

/**
 * Serves as the single callback target for every child widget, telling the sources apart by
 * reference comparison.
 */
public class Center_Sub_Basic_Comp extends Center_Sub_Basic_View implements Basic_Button.ButtonTap_Listener, Basic_SeekBar.SeekBar_Change_Listener, Ratio_SeekBar.OnSeekBarChangeListener, Release_SeekBar.ReleaseListener, Soft_Hard_Bar.Soft_Hard_BarListener {
    protected Full_Info_Bar full_threshold_bar;
    protected Full_Info_Bar full_Ratio_bar;
    protected Full_Info_Bar full_attack_bar;
    protected Full_Info_Bar full_outGain_bar;
    protected Full_Info_Bar full_release_bar;

    protected Basic_Button resetComp;
    protected Basic_Button CompByPass;

    protected Basic_Curve_Comp curve_Comp;

    protected Basic_SeekBar threshold_bar;
    protected Ratio_SeekBar ratio_bar;
    protected Basic_SeekBar attack_bar;
    protected Basic_SeekBar outGain_bar;
    protected Release_SeekBar release_bar;
    protected Comp_GR_Bar gr_bar;
    protected Soft_Hard_Bar soft_Hard_Bar;

    /**
     * Optional; every call site checks it for null, so the panel works without one.
     */
    private Center_Sub_Basic_Comp_Listener center_comp_Listener;
    public void setCenter_comp_Listener(Center_Sub_Basic_Comp_Listener center_comp_Listener) {
        this.center_comp_Listener = center_comp_Listener;
    }

    /**
     * Fired only from user actions, after the panel has already updated its own widgets; the
     * release slider reports through decayChange.
     */
    public interface Center_Sub_Basic_Comp_Listener {
        public void reset_Touch();
        public void compByPass_Touch(Boolean isSelected);
        public void threshChange(float value);
        public void attackChange(float value);
        public void outGainChange(float value);
        public void decayChange(float value);
        public void ratioChange(float value);
        public void soft_Hard_Bar_Touch(Basic_Curve_Comp.Curve_Comp_Mode curve_comp_mode);
    }

    public Center_Sub_Basic_Comp(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        super.showSubView();

        threshold_bar = new Basic_SeekBar(context);
        addView(full_threshold_bar = new Full_Info_Bar(context, threshold_bar));
        full_threshold_bar.setTitle(R.string.home_076);
        threshold_bar.setDelegate(this);
        // Threshold runs from -60 to 0 with 0.1 steps.
        threshold_bar.setRange(-60.0f, 0.0f);
        threshold_bar.precision = 0.1f;

        addView(curve_Comp = new Basic_Curve_Comp(context));

        ratio_bar = new Ratio_SeekBar(context);
        addView(full_Ratio_bar = new Full_Info_Bar(context, ratio_bar));
        full_Ratio_bar.setTitle(R.string.home_010);
        ratio_bar.setRatioListener(this);

        addView(gr_bar = new Comp_GR_Bar(context));

        addView(resetComp = new Basic_Button(context));
        resetComp.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        resetComp.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        resetComp.setTitle(R.string.home_078, Basic_Button.ButtonState.ButtonState_Normal);
        resetComp.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        resetComp.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);

        addView(CompByPass = new Basic_Button(context));
        CompByPass.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        CompByPass.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
        CompByPass.setTitle(R.string.home_013, Basic_Button.ButtonState.ButtonState_Normal);
        CompByPass.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        CompByPass.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Selected);
        CompByPass.setDelegate(this);

        addView(soft_Hard_Bar = new Soft_Hard_Bar(context));
        soft_Hard_Bar.setBarListener(this);
        // The knee selector's visibility comes from a ProParm flag.
        soft_Hard_Bar.hidden(ProParm.compMode_hidden);

        attack_bar = new Basic_SeekBar(context);
        addView(full_attack_bar = new Full_Info_Bar(context, attack_bar));
        full_attack_bar.setTitle(R.string.home_115);
        attack_bar.setDelegate(this);
        attack_bar.setRange(ProParm.comp_min_attack, ProParm.comp_max_attack);
        attack_bar.precision = 1.0f;

        outGain_bar = new Basic_SeekBar(context);
        addView(full_outGain_bar = new Full_Info_Bar(context, outGain_bar));
        full_outGain_bar.setTitle(R.string.home_005);
        outGain_bar.setDelegate(this);
        outGain_bar.setRange(0.0f, 18.0f);
        outGain_bar.precision = 0.1f;
        // The output gain bar's visibility is taken from ProParm.comp_hold_hidden.
        full_outGain_bar.hidden(ProParm.comp_hold_hidden);

        release_bar = new Release_SeekBar(context);
        release_bar.for_Comp = true;
        addView(full_release_bar = new Full_Info_Bar(context, release_bar));
        full_release_bar.setTitle(R.string.home_101);
        release_bar.setReleaseListener(this);
        release_bar.setupReleaseRange(ProParm.comp_min_release, ProParm.comp_max_release);

        resetComp.setDelegate(this);

        // Defaults go in only after every widget exists, because each setter writes to several of
        // them; the setters never call the outer listener, so these defaults are not reported out.
        this.setThresh(-30.0f);
        this.setRatio(3.0f);
        this.setAttack(60.0f);
        this.setOutGain(10.1f);
        this.setRelease(77.0f);
        this.setCompByPass(true);
        this.setCompMode(Basic_Curve_Comp.Curve_Comp_Mode.Curve_Comp_Med);
        this.setGR_L_Value(0.0d);
        this.setGR_R_Value(0.0d);

        this.sendDataManager();
        // The preview flag is passed only to the five info bars; the buttons instead pick up
        // preview height in layoutSubviews.
        if (forPreview) {
            full_threshold_bar.setForPreview(forPreview);
            full_Ratio_bar.setForPreview(forPreview);
            full_attack_bar.setForPreview(forPreview);
            full_outGain_bar.setForPreview(forPreview);
            full_release_bar.setForPreview(forPreview);
        }
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        org_x = spaceX;
        org_y = spaceY;
        size_w = v_full_Bar_W;
        size_h = v_full_Bar_H;
        full_threshold_bar.setFrame_2(org_x, org_y, size_w, size_h);

        size_h = UILogic.longBarH;
        if (forPreview) size_h = UILogic.previewH;
        // Buttons keep a 215:98 width-to-height ratio, so a height of 98 gives a width of 215.
        size_w = size_h * 215 / 98;
        org_x = width - spaceX - size_w;
        org_y = spaceY;
        resetComp.setFrame_2(org_x, org_y, size_w, size_h);

        // The top row is threshold bar, square curve, ratio bar, then the reset column, so the
        // leftover width is split into three gaps. For example, with width 1000, spaceX 20, button
        // width 215, bar width 100 and bar height 200: (1000-40-215-200-200)/3 = 115.
        hSpace = (width - spaceX * 2 - size_w - v_full_Bar_W * 2 - v_full_Bar_H) / 3;
        org_x = full_threshold_bar.max_x + hSpace;
        // The curve view is square, with its side equal to the vertical bar height.
        size_w = v_full_Bar_H;
        size_h = v_full_Bar_H;
        curve_Comp.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = curve_Comp.max_x + hSpace;
        size_w = v_full_Bar_W;
        size_h = v_full_Bar_H;
        full_Ratio_bar.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = full_Ratio_bar.max_x + hSpace;
        // The meter sits under the reset button at half a bar's width, and its height makes its
        // bottom land at spaceY + v_full_Bar_H, level with the bottom of the threshold bar.
        org_y = resetComp.max_y + spaceY / 2;
        size_w = v_full_Bar_W / 2;
        size_h = v_full_Bar_H - spaceY / 2 - resetComp.size_h;
        gr_bar.setFrame_2(org_x, org_y, size_w, size_h);

        // Whatever height remains below the meter, after the two stacked horizontal bars and the
        // bottom margin, becomes the gap above them, so the release bar ends exactly spaceY above
        // the bottom.
        vSpace = height - gr_bar.max_y - spaceY - h_full_Bar_H * 2;
        org_x = width - spaceX - h_full_Bar_W;
        org_y = gr_bar.max_y + vSpace;
        size_w = h_full_Bar_W;
        size_h = h_full_Bar_H;
        full_attack_bar.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = width - spaceX - h_full_Bar_W;
        org_y = full_attack_bar.max_y;
        full_release_bar.setFrame_2(org_x, org_y, size_w, size_h);

        // Output gain shares the release bar's row on the left side and still uses the horizontal
        // bar size set above.
        org_x = spaceX;
        org_y = full_attack_bar.max_y;
        full_outGain_bar.setFrame_2(org_x, org_y, size_w, size_h);

        // Bypass sits at the left of the attack row with the same aspect ratio as the reset
        // button.
        size_h = UILogic.longBarH;
        if (forPreview) size_h = UILogic.previewH;
        org_y = full_attack_bar.min_y;
        size_w = size_h * 215 / 98;
        CompByPass.setFrame_2(org_x, org_y, size_w, size_h);

        // The knee selector is five button-heights wide and is centred in the gap between the
        // bypass button and the attack bar.
        size_w = size_h * 5;
        hSpace = (full_attack_bar.min_x - CompByPass.max_x - size_w) / 2;
        org_x = CompByPass.max_x + hSpace;
        soft_Hard_Bar.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void btn_Touch(Basic_Button button) {
        // Bypass flips its own selection, then setCompByPass applies it to the curve, and the
        // listener receives the new state.
        if (button == CompByPass) {
            button.setSelecteMe(!button.selecteMe);
            setCompByPass(button.selecteMe);
            if (center_comp_Listener != null) {
                center_comp_Listener.compByPass_Touch(button.selecteMe);
            }
        } else if (button == resetComp) {
            // Reset only notifies the listener; no local value is restored here.
            if (center_comp_Listener != null) {
                center_comp_Listener.reset_Touch();
            }
        }
    }

    /**
     * Remembers the slider touched most recently so that only one slider shows focus at a time.
     */
    public Basic_SeekBar lastSeekBar;
    @Override
    public void onStartTrackingTouch(Basic_SeekBar seekBar) {
        if (lastSeekBar != null)
            lastSeekBar.setFocus(false);
        seekBar.setFocus(true);
        lastSeekBar = seekBar;
    }
    @Override
    public void onProgressChanged(Basic_SeekBar seekBar, float progress) {
        // Each branch first updates the panel through its setter and then forwards the raw value
        // to the listener.
        if (seekBar == threshold_bar) {
            this.setThresh(progress);
            if (center_comp_Listener != null) center_comp_Listener.threshChange(progress);
        } else if (seekBar == ratio_bar) {
            this.setRatio(progress);
            if (center_comp_Listener != null) center_comp_Listener.ratioChange(progress);
        } else if (seekBar == attack_bar) {
            this.setAttack(progress);
            if (center_comp_Listener != null) center_comp_Listener.attackChange(progress);
        } else if (seekBar == outGain_bar) {
            this.setOutGain(progress);
            if (center_comp_Listener != null) center_comp_Listener.outGainChange(progress);
        } else if (seekBar == release_bar) {
            this.setRelease(progress);
            if (center_comp_Listener != null) center_comp_Listener.decayChange(progress);
        }
    }
    /**
     * Nothing happens here, so focus stays on the last slider until another one is touched.
     */
    @Override
    public void onStopTrackingTouch(Basic_SeekBar seekBar) {

    }

    @Override
    public void onSoftHardState(Basic_Curve_Comp.Curve_Comp_Mode curve_comp_mode) {
        this.setCompMode(curve_comp_mode);
        if (center_comp_Listener != null) center_comp_Listener.soft_Hard_Bar_Touch(curve_comp_mode);
    }

    public void setThresh(float progress) {
        // For example, -30 is shown as "-30.0dB" using the default locale's formatting.
        String changeInfo = String.format("%.1fdB", progress);
        full_threshold_bar.setChangeInfo(changeInfo);
        // The curve receives the threshold truncated toward zero, so -30.7 becomes -30.
        curve_Comp.setThresh((int) progress);
        threshold_bar.setCurrentValue(progress);
    }
    public void setRatio(float progress) {
        // Values above 20 read "Inf"; otherwise the float is printed directly, so 3.0 shows as
        // "3.0:1".
        if (progress > 20) full_Ratio_bar.setChangeInfo("Inf");
        else full_Ratio_bar.setChangeInfo(progress + ":1");
        curve_Comp.setRatio(progress);
        ratio_bar.setCurrentRatio(progress);
    }
    public void setAttack(float progress) {
        String changeInfo = String.format("%.1fms", progress);
        full_attack_bar.setChangeInfo(changeInfo);
        attack_bar.setCurrentValue(progress);
    }
    public void setOutGain(float progress) {
        String changeInfo = String.format("%.1fdB", progress);
        full_outGain_bar.setChangeInfo(changeInfo);
        curve_Comp.setOutGain(progress);
        outGain_bar.setCurrentValue(progress);
    }
    public void setRelease(float progress) {
        String changeInfo = null;
        // The value is rounded to whole milliseconds, so 77.4 shows as "77ms".
        if (progress < 100) changeInfo = String.format("%.0fms", progress);
        else changeInfo = String.format("%.0fms", progress);
        full_release_bar.setChangeInfo(changeInfo);
        release_bar.setRelease(progress);
    }
    public void setCompByPass(Boolean isSelected) {
        CompByPass.setSelecteMe(isSelected);
        // The curve gets the same bypass state as the button, so it can reflect bypass alongside
        // the toggle.
        curve_Comp.setCompByPass(isSelected);
    }
    public void setCompMode(Basic_Curve_Comp.Curve_Comp_Mode compMode) {
        soft_Hard_Bar.setState(compMode);
        // The selector and the curve are set together so the knee mode shown matches the mode
        // drawn.
        curve_Comp.setCompMode(compMode);
    }
    public void setGR_L_Value(double value) {
        // Left and right gain-reduction readings are set separately; showSubView starts both at 0,
        // and each setter calls canInvalidate after updating the meter.
        gr_bar.setGR_L_Value(value);
        this.canInvalidate();
    }
    public void setGR_R_Value(double value) {
        gr_bar.setGR_R_Value(value);
        this.canInvalidate();
    }
}
