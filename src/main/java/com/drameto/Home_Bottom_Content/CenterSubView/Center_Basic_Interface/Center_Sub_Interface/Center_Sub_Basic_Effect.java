/*
 * Builds an effect-editing panel with five parts: a top bar for picking an effect, reset and
 * bypass buttons, one parameter view per effect type, and a shared high/low-pass strip underneath.
 * showSubView creates every child once and then calls sub_Effect_Change, which routes each
 * parameter view's callbacks to a single Center_Sub_Basic_Effect_Listener. effect_Selecte swaps
 * which parameter view is attached, using last_Effect to find the one to remove, and puts
 * bottom_freq back after it. focusBar keeps at most one seek bar highlighted across all views.
 * layoutSubviews and effect_Selecte dereference the children made in showSubView, so that method
 * has to run first.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import android.content.Context;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.EffectItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.AppBasicWidget.Effect_Bottom_Freq;
import com.drameto.AppTheme.AppBasicWidget.Effect_Top_Bar;
import com.drameto.AppTheme.Effect_Center.Basic_Effect_Center;
import com.drameto.AppTheme.Effect_Center.Basic_Effect_None;
import com.drameto.AppTheme.Effect_Center.Effect_Center_Chorus;
import com.drameto.AppTheme.Effect_Center.Effect_Center_Echo;
import com.drameto.AppTheme.Effect_Center.Effect_Center_Flanger;
import com.drameto.AppTheme.Effect_Center.Effect_Center_Guitar;
import com.drameto.AppTheme.Effect_Center.Effect_Center_PitchShift;
import com.drameto.AppTheme.Effect_Center.Effect_Center_Reverb;
import com.drameto.AppTheme.Effect_Center.Effect_Center_StereoDelay;
import com.drameto.AppTheme.UILogic;
import com.drameto.tq_22_mid.R;

public abstract class Center_Sub_Basic_Effect extends Center_Sub_Basic_View {

    // MARK: -- subview
    private Effect_Top_Bar top_bar;
    /**
     * Hidden only when the selected effect is the blank type; a tap asks the listener to reset the
     * effect.
     */
    protected Basic_Button reset_btn;
    /**
     * Visible only when the guitar effect is selected; a tap toggles its own selected state and
     * reports it as the bypass flag.
     */
    protected Basic_Button bypass_btn;

    protected Effect_Center_Chorus chorus;
    protected Effect_Center_Flanger flanger;
    protected Effect_Center_PitchShift pitchShift;
    protected Effect_Center_StereoDelay stereoDelay;
    protected Effect_Center_Echo echo;
    protected Effect_Center_Reverb reverb;
    /**
     * Created only on the RS6015 and RS6012 device types and stays null on others, which is why
     * getCurView, layoutSubviews and sub_Effect_Change each check for it.
     */
    protected Effect_Center_Guitar guitar;
    /**
     * Placeholder returned by getCurView for any index without a parameter view; when it is shown
     * the bottom strip is left detached.
     */
    protected Basic_Effect_None none;

    protected Effect_Bottom_Freq bottom_freq;

    /**
     * Set to this in showSubView; every swap of effect views adds and removes children through it.
     */
    Center_Sub_Basic_Effect current;
    /**
     * The parameter view that is attached now, so the next effect_Selecte knows which one to
     * remove; it starts as pitchShift.
     */
    Basic_Effect_Center last_Effect;
    /**
     * Seek bar that was last touched in any effect view or the bottom strip, kept so its highlight
     * can be cleared when another bar is touched.
     */
    Basic_SeekBar last_Focus_Bar;

    /**
     * Must be set before any seek bar is moved, because the parameter callbacks in
     * sub_Effect_Change call the listener without a null check; only the top bar, reset and bypass
     * callbacks check it.
     */
    public void setSub_Effect_Listener(Center_Sub_Basic_Effect_Listener sub_Effect_Listener) {
        this.sub_Effect_Listener = sub_Effect_Listener;
    }

    private Center_Sub_Basic_Effect_Listener sub_Effect_Listener;

    // MARK: -- Effect_Type
    protected void effect_Selecte(EffectItem item) {
        // Button visibility is recomputed on each selection, so it never depends on the previous
        // effect.
        reset_btn.hidden(item.effectType == KSEnum.Effect_Type.Effect_Type_Blank);
        bypass_btn.hidden(item.effectType != KSEnum.Effect_Type.Effect_Type_Guitar);

        top_bar.effect_Selecte(item.effectName);

        // Both the old effect view and the bottom strip are removed first, so that re-adding them
        // leaves bottom_freq after the effect view in child order.
        current.removeView(last_Effect);
        current.removeView(bottom_freq);

        // The test compares references to none, so an index of 6 on a device without a guitar view
        // lands here as well.
        Basic_Effect_Center curView = getCurView(item.effectIndex);
        if (curView ==  none) {
            // The none branch adds only the placeholder, without bottom_freq, so the filter strip
            // disappears for effects with no parameter view.
            current.addView(none);
            last_Effect = this.none;
        }
        else {
            addSubView(curView);
        }
    }

    /**
     * Maps an effect index to its view: 0 chorus, 1 flanger, 2 pitchShift, 3 echo, 4 stereoDelay,
     * 5 reverb, 6 guitar. This order is not the field order, since echo comes before stereoDelay.
     * Negative values, values above 6, and 6 while guitar is null all return none.
     */
    protected Basic_Effect_Center getCurView(int index) {
        if (index == 0)
            return chorus;
        if (index == 1)
            return flanger;
        if (index == 2)
            return pitchShift;
        if (index == 3)
            return echo;
        if (index == 4)
            return  stereoDelay;
        if (index == 5)
            return reverb;
        if (index == 6 && guitar != null)
            return guitar;
        return none;
    }

    // MARK: -- init
    public Center_Sub_Basic_Effect(Context context) {
        super(context);
    }

    @Override
    protected void showSubView() {
        super.showSubView();
        // current has to be set before any child is added or swapped, because addSubView and
        // effect_Selecte go through it.
        current = this;

        this.setBackground(getResources().getDrawable(R.mipmap.center_sub_setup_bg));

        this.addView(top_bar = new Effect_Top_Bar(context));
        this.addView(reset_btn = new Basic_Button(context));
        reset_btn.setTitle(R.string.home_078, Basic_Button.ButtonState.ButtonState_Normal);
        reset_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        reset_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Hilighted);
        reset_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        reset_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);

        this.addView(bypass_btn = new Basic_Button(context));
        bypass_btn.setTitle(R.string.home_159, Basic_Button.ButtonState.ButtonState_Normal);
        bypass_btn.setBgImage(R.mipmap.btn_all_round_off, Basic_Button.ButtonState.ButtonState_Normal);
        bypass_btn.setBgImage(R.mipmap.btn_all_round_on, Basic_Button.ButtonState.ButtonState_Selected);
        bypass_btn.setTitleColor(R.color.white, Basic_Button.ButtonState.ButtonState_Normal);
        bypass_btn.setTitleColor(R.color.black, Basic_Button.ButtonState.ButtonState_Hilighted);

        this.chorus = new Effect_Center_Chorus(context);
        this.flanger = new Effect_Center_Flanger(context);
        this.pitchShift = new Effect_Center_PitchShift(context);
        this.echo = new Effect_Center_Echo(context);
        this.stereoDelay = new Effect_Center_StereoDelay(context);
        this.reverb = new Effect_Center_Reverb(context);
        this.none = new Basic_Effect_None(context);

        // This switch and the one in layoutSubviews must list the same device types; otherwise a
        // guitar view could be framed while null, or created and never sized.
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                this.guitar = new Effect_Center_Guitar(context);
                break;
        }

        // The bottom strip is added before pitchShift, and last_Effect is set to pitchShift, so
        // the first effect_Selecte removes the view that is shown at start.
        this.addView(bottom_freq = new Effect_Bottom_Freq(context));
        this.addView(pitchShift);
        last_Effect = pitchShift;

        // change listener..
        top_bar.setEffect_Top_Bar_Listener(new Effect_Top_Bar.Effect_Top_Bar_Listener() {
            @Override
            public void effect_Selecte(KSEnum.Effect_Type effect_type) {
                if (sub_Effect_Listener != null)
                    sub_Effect_Listener.effect_Selecte(effect_type);
            }
        });

        reset_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                if (sub_Effect_Listener != null)
                    sub_Effect_Listener.reset_Effect();
            }
        });

        bypass_btn.setDelegate(new Basic_Button.ButtonTap_Listener() {
            @Override
            public void btn_Touch(Basic_Button btn) {
                // The selected state is flipped before the listener is called, so bypass_Tap
                // receives the new value: an unselected button tapped once reports true.
                btn.setSelecteMe(!btn.selecteMe);
                if (sub_Effect_Listener != null)
                    sub_Effect_Listener.bypass_Tap(btn.selecteMe);
            }
        });

        // Called after the device switch above, so the guitar null check in sub_Effect_Change sees
        // the final state.
        this.sub_Effect_Change();

        // Preview mode sends the flag to the top bar, the six fixed parameter views and the bottom
        // strip, and also shrinks the reset title font.
        if (forPreview) {
            top_bar.setForPreview(forPreview);
            reset_btn.setFontSize(UILogic.preFont);

            chorus.setForPreview(forPreview);
            flanger.setForPreview(forPreview);
            pitchShift.setForPreview(forPreview);
            echo.setForPreview(forPreview);
            stereoDelay.setForPreview(forPreview);
            reverb.setForPreview(forPreview);

            bottom_freq.setForPreview(forPreview);
        }
    }

    /**
     采用阵加和阵减的方式处理UI的变化
     */
    private void addSubView(Basic_Effect_Center effect_center) {
        // Adds the effect view first and bottom_freq second. effect_Selecte removes both
        // beforehand, so neither is added twice.
        current.addView(effect_center);
        last_Effect = effect_center;
        current.addView(bottom_freq);
    }


    /**
     * Height shared by all parameter views; layoutSubviews computes it and also uses it to size
     * the bottom strip.
     */
    int centerH;
    private void setupCenterFrame(Basic_View view) {
        // Reads the org_x, org_y, size_w and size_h fields from the caller, so layoutSubviews must
        // set them before each call.
        view.setFrame_2(org_x, org_y, size_w, size_h);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();

        // The first row holds the top bar and the two buttons side by side at one height, with
        // spaceX gaps between them.
        org_x = spaceX;
        org_y = spaceY;

        size_h = UILogic.longBarH;

        if (forPreview) {
            // Preview mode lowers the row to 1.5 × spaceY and swaps in the preview height. The
            // widths below follow from that height.
            org_y = spaceY * 3 / 2;
            size_h = UILogic.previewH;
        }

        // The top bar keeps a 655:72 width-to-height ratio with integer division, e.g. a height of
        // 72 gives 655 and a height of 50 gives 454.
        size_w = size_h * 655 / 72;
        top_bar.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = top_bar.max_x + spaceX;
        // Reset and bypass share one width at a 215:98 ratio, e.g. a height of 98 gives 215 and a
        // height of 50 gives 109.
        size_w = size_h * 215 / 98;
        reset_btn.setFrame_2(org_x, org_y, size_w, size_h);

        org_x = reset_btn.max_x + spaceX;
        bypass_btn.setFrame_2(org_x, org_y, size_w, size_h);

        // centerH is 95% of 34% of the panel height, truncated at each step: a height of 1000
        // gives (int)340.0 = 340, then (int)323.0 = 323.
        centerH = (int) ((int) (height * 0.34) * 0.95);

        org_x = spaceX;
        // Centres the parameter views vertically after taking off one spaceY, e.g. height 1000,
        // centerH 323 and spaceY 20 give (1000 − 323 − 20) / 2 = 328.
        org_y = (height - centerH - spaceY) / 2;
        size_h = centerH;
        size_w = width - spaceX * 2;

        // Every parameter view gets the same frame, so swapping views in effect_Selecte needs no
        // new layout; none is never framed here.
        setupCenterFrame(chorus);
        setupCenterFrame(flanger);
        setupCenterFrame(pitchShift);
        setupCenterFrame(echo);
        setupCenterFrame(stereoDelay);
        setupCenterFrame(reverb);
        switch (DeviceItem.deviceType) {
            case DeviceType_RS6015:
            case DeviceType_RS6012:
                setupCenterFrame(guitar);
                break;
        }

        org_x = spaceX;
        // The bottom strip is one third of centerH and sits 2 × spaceY above the bottom edge, e.g.
        // centerH 323, height 1000 and spaceY 20 give size_h 107 and org_y 853.
        size_h = centerH / 3;
        size_w = width - spaceX * 2;
        org_y = height - spaceY * 2 - size_h;
        bottom_freq.setFrame_2(org_x, org_y, size_w, size_h);
    }

    // MARK: -- Change...
    private void sub_Effect_Change() {

        // Each parameter callback passes its value unchanged to the matching listener method, and
        // each onStartTrackingTouch goes to focusBar so the touched bar gets the highlight.
        chorus.setChorus_Listener(new Effect_Center_Chorus.Effect_Center_Chorus_Listener() {
            @Override
            public void freqChanged(float freq) {
                sub_Effect_Listener.chorus_FreqChanged(freq);
            }

            @Override
            public void depthChanged(float depth) {
                sub_Effect_Listener.chorus_DepthChanged(depth);
            }

            @Override
            public void feedbackChanged(float value) {
                sub_Effect_Listener.chorus_FeedbackChanged(value);
            }

            @Override
            public void phaseChanged(float value) {
                sub_Effect_Listener.chorus_PhaseChanged(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                focusBar(seekBar);
            }
        });

        flanger.setFlanger_Listener(new Effect_Center_Flanger.Effect_Center_Flanger_Listener() {
            @Override
            public void freqChanged(float value) {
                sub_Effect_Listener.flanger_freqChanged(value);
            }

            @Override
            public void depthChanged(float value) {
                sub_Effect_Listener.flanger_depthChanged(value);
            }

            @Override
            public void feedbackChanged(float value) {
                sub_Effect_Listener.flanger_feedbackChanged(value);
            }

            @Override
            public void delayChanged(float value) {
                sub_Effect_Listener.flanger_delayChanged(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                focusBar(seekBar);
            }
        });

        pitchShift.setPitchShift_Listener(new Effect_Center_PitchShift.Effect_Center_PitchShift_Listener() {
            @Override
            public void wetDryMixChanged(float value) {
                sub_Effect_Listener.pitchShift_wetDryMixChanged(value);
            }

            @Override
            public void shiftChanged(float value) {
                sub_Effect_Listener.pitchShift_shiftChanged(value);
            }

            @Override
            public void feedbackChanged(float value) {
                sub_Effect_Listener.pitchShift_feedbackChanged(value);
            }

            @Override
            public void delayChanged(float value) {
                sub_Effect_Listener.pitchShift_delayChanged(value);
            }

            @Override
            public void randDelayChanged(float value) {
                sub_Effect_Listener.pitchShift_randDelayChanged(value);
            }

            @Override
            public void modFreqChanged(float value) {
                sub_Effect_Listener.pitchShift_modFreqChanged(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                focusBar(seekBar);
            }
        });

        echo.setEcho_Listener(new Effect_Center_Echo.Effect_Center_Echo_Listener() {
            @Override
            public void delayTimeChanged(float value) {
                sub_Effect_Listener.echo_delayTimeChanged(value);
            }

            @Override
            public void feedbackScalerChanged(float value) {
                sub_Effect_Listener.echo_feedbackScalerChanged(value);
            }

            @Override
            public void volumeScalerChanged(float value) {
                sub_Effect_Listener.echo_volumeScalerChanged(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                focusBar(seekBar);
            }
        });

        stereoDelay.setStereoDelay_Listener(new Effect_Center_StereoDelay.Effect_Center_StereoDelay_Listener() {
            @Override
            public void delayTimeChanged(float value) {
                sub_Effect_Listener.stereoDelay_delayTimeChanged(value);
            }

            @Override
            public void feedbackScalerChanged(float value) {
                sub_Effect_Listener.stereoDelay_feedbackScalerChanged(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                focusBar(seekBar);
            }
        });

        reverb.setReverb_Listener(new Effect_Center_Reverb.Effect_Center_Reverb_Listener() {
            @Override
            public void preDelayChanged(float value) {
                sub_Effect_Listener.reverb_preDelayChanged(value);
            }

            @Override
            public void feedbackScalerChanged(float value) {
                sub_Effect_Listener.reverb_feedbackScalerChanged(value);
            }

            @Override
            public void frontbackmixerChanged(float value) {
                sub_Effect_Listener.reverb_frontbackmixerChanged(value);
            }

            @Override
            public void directSoundScalerChanged(float value) {
                sub_Effect_Listener.reverb_directSoundScalerChanged(value);
            }

            @Override
            public void reverbSoundScalerChanged(float value) {
                sub_Effect_Listener.reverb_reverbSoundScalerChanged(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                focusBar(seekBar);
            }
        });

        // Listeners are attached to the guitar view only where it exists, which matches the device
        // check in showSubView.
        if (guitar != null) {
            guitar.setDelegate(new Effect_Center_Guitar.Effect_Center_Guitar_Listener() {
                @Override
                public void freq_Changed(float value) {
                    sub_Effect_Listener.guitar_freq_Changed(value);
                }

                @Override
                public void qValue_Changed(float value) {
                    sub_Effect_Listener.guitar_qValue_Changed(value);
                }

                @Override
                public void gain_Changed(float value) {
                    sub_Effect_Listener.guitar_gain_Changed(value);
                }

                @Override
                public void upper_Changed(float value) {
                    sub_Effect_Listener.guitar_upper_Changed(value);
                }

                @Override
                public void lower_Changed(float value) {
                    sub_Effect_Listener.guitar_lower_Changed(value);
                }

                @Override
                public void wet_Changed(float value) {
                    sub_Effect_Listener.guitar_wet_Changed(value);
                }

                @Override
                public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                    focusBar(seekBar);
                }
            });
        }

        // Filter values from the shared bottom strip are reported the same way whichever effect
        // view is shown above it.
        bottom_freq.setBottom_Listener(new Effect_Bottom_Freq.Effect_Bottom_Freq_Listener() {
            @Override
            public void hp_freqChanged(float value) {
                sub_Effect_Listener.bottom_freq_hp_freqChanged(value);
            }

            @Override
            public void lp_freqChanged(float value) {
                sub_Effect_Listener.bottom_freq_lp_freqChanged(value);
            }

            @Override
            public void onStartTrackingTouch(Basic_SeekBar seekBar) {
                focusBar(seekBar);
            }
        });

    }

    /**
     记录之前focus的bar, 把最后一个focus的bar进行突出显示
     */
    private void focusBar(Basic_SeekBar bar) {
        // If the same bar is touched twice, it is unfocused and then focused again, so it stays
        // highlighted.
        if (last_Focus_Bar != null) {
            last_Focus_Bar.setFocus(false);
        }
        bar.setFocus(true);
        last_Focus_Bar = bar;
    }

    /**
     * Receives every user action from the panel. Parameter values come from the effect views'
     * callbacks and are not changed or clamped here.
     */
    public interface Center_Sub_Basic_Effect_Listener {
        void reset_Effect();
        void effect_Selecte(KSEnum.Effect_Type effect_type);
        void bypass_Tap(Boolean bypass);

        void chorus_FreqChanged(float freq);
        void chorus_DepthChanged(float depth);
        void chorus_FeedbackChanged(float value);
        void chorus_PhaseChanged(float value);

        void flanger_freqChanged(float value);
        void flanger_depthChanged(float value);
        void flanger_feedbackChanged(float value);
        void flanger_delayChanged(float value);

        void pitchShift_wetDryMixChanged(float value);
        void pitchShift_shiftChanged(float value);
        void pitchShift_feedbackChanged(float value);
        void pitchShift_delayChanged(float value);
        void pitchShift_randDelayChanged(float value);
        void pitchShift_modFreqChanged(float value);

        void echo_delayTimeChanged(float value);
        void echo_feedbackScalerChanged(float value);
        void echo_volumeScalerChanged(float value);

        void stereoDelay_delayTimeChanged(float value);
        void stereoDelay_feedbackScalerChanged(float value);

        void reverb_preDelayChanged(float value);
        void reverb_feedbackScalerChanged(float value);
        void reverb_frontbackmixerChanged(float value);
        void reverb_directSoundScalerChanged(float value);
        void reverb_reverbSoundScalerChanged(float value);

        void bottom_freq_hp_freqChanged(float value);
        void bottom_freq_lp_freqChanged(float value);

        void guitar_freq_Changed(float value);
        void guitar_qValue_Changed(float value);
        void guitar_gain_Changed(float value);
        void guitar_upper_Changed(float value);
        void guitar_lower_Changed(float value);
        void guitar_wet_Changed(float value);
    }
}
