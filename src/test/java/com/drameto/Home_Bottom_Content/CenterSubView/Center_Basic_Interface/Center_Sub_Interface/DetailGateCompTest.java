/*
 * Runs the gate and compressor pages of channel index 1 through slider moves, bypass toggles, a
 * knee choice and confirmed resets, then applies mixer frames and checks that the pages follow.
 * The helpers slider and toggle each take a mark on the mixer log, act, and then check the model,
 * the frame sent after the mark and the displayed state. They read the model through a Supplier,
 * so one helper serves every field. The label functions built by f and MS give the text expected
 * for a value.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import static com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.DetailDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.drameto.TestApp;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.Comp.Basic_Curve_Comp.Curve_Comp_Mode;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Comp;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Gate;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;
import java.util.function.Supplier;

/** Gate and Comp pages of CH2: sliders, knee, bypass, reset, gain-reduction meter, frames from the mixer. */
@RunWith(RobolectricTestRunner.class)
public class DetailGateCompTest {
    /** Slides the bar to `to` of its track: the model value changes, the frame carries it, the label shows it. */
    static void slider(Basic_SeekBar bar, float to, String prefix, Supplier<Float> model, Function<Float, String> label) {
        float before = model.get();
        int mark = TestApp.mixerLog().size();
        TestApp.slideToFraction(bar, to);
        float v = model.get();
        // The 0.001 delta only requires that the slide changed the model at all.
        assertNotEquals(before, v, 0.001);
        // The frame must carry the new value passed through KSTool.scale_one.
        TestApp.sent(mark, prefix, KSTool.scale_one(v));
        assertEquals(label.apply(v), ((Full_Info_Bar) bar.getParent()).changeInfo);
    }

    /** Taps a toggle: the model flips, the frame carries the mixer's value (0 = on), the button and the channel strip show it. */
    static void toggle(Basic_Button b, Supplier<Boolean> model, String prefix, Basic_Button strip) {
        boolean was = model.get();
        int mark = TestApp.mixerLog().size();
        TestApp.tap(b);
        assertEquals(!was, model.get());
        // The value sent is computed from the old state. With was=false, the model turns true and
        // the frame ends in ":0:".
        TestApp.sent(mark, prefix + (was ? 1 : 0) + ":");
        assertEquals(!was, on(b));
        // The channel strip's button must track the page's button.
        assertEquals(!was, on(strip));
    }

    /**
     * Builds a label function from a format string; f("%.1fdB") turns -20.0 into "-20.0dB".
     */
    static Function<Float, String> f(String format) {
        return v -> String.format(format, v);
    }

    /** Hold and release times: one decimal under 100 ms. */
    static final Function<Float, String> MS = v -> String.format(v < 100 ? "%.1fms" : "%.0fms", v);

    @Test
    public void gateAndCompJobs() {
        start();
        ChannelItem ch = ProHandle.getChItemArray().get(1);

        // Gate
        Center_Sub_Comm_Gate gate = open(1, Sub_Nav_Type.Sub_Nav_Type_Gate, Center_Sub_Comm_Gate.class);
        // Each target fraction lies on the far side of the current value so the slide moves it. A
        // threshold of -50 goes to 0.8 of the track.
        float to = ch.gate_thresh > -40 ? 0.2f : 0.8f;
        slider(gate.threshold_bar, to, "219:5:1:1:0:1:1:", () -> ch.gate_thresh, f("%.1fdB"));
        // The range label shows the value negated, so a range of 30 reads "-30.0dB".
        slider(gate.range_bar, ch.gate_range > 50 ? 0.8f : 0.2f, "219:5:1:1:1:1:1:", () -> ch.gate_range, v -> String.format("%.1fdB", -v));
        slider(gate.attack_bar, ch.gate_attack > 60 ? 0.2f : 0.8f, "219:5:1:1:2:1:1:", () -> ch.gate_attack, f("%.1fms"));
        // Hold and release use MS, so 45.0 reads "45.0ms" and 250.0 reads "250ms".
        slider(gate.hold_bar, ch.gate_hold > 100 ? 0.3f : 0.9f, "219:5:1:1:3:1:1:", () -> ch.gate_hold, MS);
        slider(gate.release_bar, ch.gate_decay > 100 ? 0.3f : 0.9f, "219:5:1:1:4:1:1:", () -> ch.gate_decay, MS);
        toggle(gate.gateByPass, () -> ch.gateByPass, "219:181:1:1:0:1:1:", single().btn_Gate);

        int mark = TestApp.mixerLog().size();
        // Reset waits for confirmation, so confirm is tapped before the reset values are checked
        // in the model, the frame and the widgets.
        TestApp.tap(gate.resetGate);
        TestApp.confirm();
        assertEquals(ProParm.gate_thresh_reset, ch.gate_thresh, 0);
        assertEquals(ProParm.gate_hold_reset, ch.gate_hold, 0);
        assertEquals(ProParm.gateByPass_reset, ch.gateByPass);
        TestApp.sent(mark, "219:181:1:1:1:0:1:0:");
        assertEquals(ProParm.gate_thresh_reset, gate.threshold_bar.currentValue, 0);
        assertEquals(ProParm.gateByPass_reset, on(gate.gateByPass));

        // An incoming threshold frame updates the model, the bar's currentValue and the label
        // together.
        TestApp.receive("219:5:1:1:0:1:1:-33.0:0:189");
        assertEquals(-33, ch.gate_thresh, 0);
        assertEquals(-33, gate.threshold_bar.currentValue, 0);
        assertEquals("-33.0dB", gate.full_threshold_bar.changeInfo);
        // The bypass frame is built from the current model value. Afterwards the button must agree
        // with the model, whatever the frame did to it.
        TestApp.receive("219:181:1:1:0:1:1:" + (ch.gateByPass ? 1 : 0) + ":0:189");
        assertEquals(ch.gateByPass, on(gate.gateByPass));

        // Comp
        Center_Sub_Comm_Comp comp = open(1, Sub_Nav_Type.Sub_Nav_Type_Comp, Center_Sub_Comm_Comp.class);
        slider(comp.threshold_bar, ch.comp_thresh > -30 ? 0.2f : 0.8f, "219:6:1:1:0:1:1:", () -> ch.comp_thresh, f("%.1fdB"));
        // Ratio is checked inline because its label is not a plain format. Above 20 it reads
        // "Inf"; otherwise it is the float plus ":1", so 4.0 gives "4.0:1".
        float ratio = ch.comp_ratio;
        mark = TestApp.mixerLog().size();
        TestApp.slideToFraction(comp.ratio_bar, ratio > 3 ? 0.8f : 0.2f);
        assertNotEquals(ratio, ch.comp_ratio, 0.001);
        TestApp.sent(mark, "219:6:1:1:1:1:1:", KSTool.scale_one(ch.comp_ratio));
        assertEquals(ch.comp_ratio > 20 ? "Inf" : ch.comp_ratio + ":1", comp.full_Ratio_bar.changeInfo);
        slider(comp.attack_bar, ch.comp_attack > 60 ? 0.2f : 0.8f, "219:6:1:1:2:1:1:", () -> ch.comp_attack, f("%.1fms"));
        // The output-gain bar is checked against ch.comp_hold and sends parameter 4, while release
        // below sends 3.
        slider(comp.outGain_bar, ch.comp_hold > 9 ? 0.2f : 0.8f, "219:6:1:1:4:1:1:", () -> ch.comp_hold, f("%.1fdB"));
        slider(comp.release_bar, ch.comp_decay > 100 ? 0.2f : 0.9f, "219:6:1:1:3:1:1:", () -> ch.comp_decay, f("%.0fms"));

        // Picks the knee other than the current one: Hard becomes Soft, and any other mode becomes
        // Hard.
        Curve_Comp_Mode knee = ch.compMode == Curve_Comp_Mode.Curve_Comp_Hard ? Curve_Comp_Mode.Curve_Comp_Soft : Curve_Comp_Mode.Curve_Comp_Hard;
        mark = TestApp.mixerLog().size();
        // The knee button is found by its tag, compared by identity with the enum constant.
        TestApp.tap(TestApp.find(comp.soft_Hard_Bar, Basic_Button.class, b -> b.getTag() == knee));
        assertEquals(knee, ch.compMode);
        // Unlike the sliders, this frame carries the enum's int value directly.
        TestApp.sent(mark, "219:182:1:1:2:0:1:" + knee.enumToInt() + ":");
        assertEquals(knee, comp.soft_Hard_Bar.compMode);
        toggle(comp.CompByPass, () -> ch.compByPass, "219:182:1:1:0:1:1:", single().btn_Comp);

        mark = TestApp.mixerLog().size();
        // As with the gate, confirm follows the tap. The compressor's reset also restores the knee
        // mode.
        TestApp.tap(comp.resetComp);
        TestApp.confirm();
        assertEquals(ProParm.comp_thresh_reset, ch.comp_thresh, 0);
        assertEquals(ProParm.compMode_reset, ch.compMode);
        assertEquals(ProParm.compByPass_reset, ch.compByPass);
        TestApp.sent(mark, "219:182:1:1:1:0:1:0:");
        assertEquals(ProParm.comp_thresh_reset, comp.threshold_bar.currentValue, 0);
        assertEquals(ProParm.compMode_reset, comp.soft_Hard_Bar.compMode);

        // the gain-reduction meter follows the mixer's levels (CH2 is the second value)
        TestApp.receive("219:17:0:0:0:1:3:1.5:6.5:2.0:0:189");
        assertEquals(6.5, (double) TestApp.field(comp.gr_bar, "gr_L_Value"), 0.001);
        TestApp.receive("219:6:1:1:0:1:1:-12.5:0:189");
        assertEquals(-12.5, comp.threshold_bar.currentValue, 0.001);
        assertEquals("-12.5dB", comp.full_threshold_bar.changeInfo);
        // Med can only come from the mixer here, since the knee tap above chooses only between
        // Hard and Soft.
        TestApp.receive("219:182:1:1:2:0:1:" + Curve_Comp_Mode.Curve_Comp_Med.enumToInt() + ":0:189");
        assertEquals(Curve_Comp_Mode.Curve_Comp_Med, comp.soft_Hard_Bar.compMode);
    }
}
