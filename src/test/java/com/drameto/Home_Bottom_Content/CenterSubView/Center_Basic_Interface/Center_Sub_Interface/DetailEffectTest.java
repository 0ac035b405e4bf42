/*
 * Drives the effect page of channel index 20 through Robolectric. It picks Chorus and then Echo
 * from the top bar's popup menu, slides an Echo parameter and the page's HPF and LPF bars, and
 * then feeds mixer frames back in. Each step uses the shared fields fx and ch, which effectJobs
 * sets before choose is first called. Before each action the test takes the mixer log's size as a
 * mark. Afterwards it checks the model, the frame sent after that mark, and the label or view on
 * screen.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import static com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.DetailDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.drameto.TestApp;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum.Effect_Type;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Effect_Freq_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Effect_Top_Bar;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.MoreInfo_Arrow_Button;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Effect;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Effect page of FX1: effect type from its menu, the effect's parameters, its HPF/LPF, frames from the mixer. */
@RunWith(RobolectricTestRunner.class)
public class DetailEffectTest {
    /**
     * The page under test. effectJobs sets it and choose reads it, so choose must not run before
     * it is set.
     */
    Center_Sub_Comm_Effect fx;
    ChannelItem ch;

    /** Picks the effect in the top bar's menu: the model, the frame and the page's centre follow. */
    void choose(int index, Effect_Type type, View view) {
        // The log size before the menu is tapped; sent is given it as the point to check frames
        // from.
        int mark = TestApp.mixerLog().size();
        TestApp.tap(TestApp.find(TestApp.find(fx, Effect_Top_Bar.class), MoreInfo_Arrow_Button.class));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The menu item is looked up by the index passed in, used as its view id: effectJobs
        // passes 0 for Chorus and 3 for Echo.
        TestApp.tap(pop.getContentView().findViewById(index));
        TestApp.idle(100);
        assertEquals(type, ch.effectItem.effectType);
        TestApp.sent(mark, "219:49:10:0:" + type.enumToInt() + ":0:1:0:");
        // The chosen effect's own view must be attached directly to the page.
        assertSame(fx, view.getParent());
    }

    /**
     * Reads a bar's label text by casting its parent to Full_Info_Bar, so a bar held in any other
     * parent throws ClassCastException.
     */
    static String label(Basic_SeekBar bar) {
        return ((Full_Info_Bar) bar.getParent()).changeInfo;
    }

    @Test
    public void effectJobs() {
        start();
        ch = ProHandle.getChItemArray().get(20);
        fx = open(20, Sub_Nav_Type.Sub_Nav_Type_Effect, Center_Sub_Comm_Effect.class);

        choose(0, Effect_Type.Effect_Type_Chorus, fx.chorus);
        choose(3, Effect_Type.Effect_Type_Echo, fx.echo);
        // Switching to Echo detaches the Chorus view, so between these two only the chosen
        // effect's view stays on the page.
        assertNull(fx.chorus.getParent());

        // an Echo parameter: delay time (effect 3 on FX1 is 0x0300)
        Basic_SeekBar delay = TestApp.find(fx.echo, Basic_SeekBar.class);
        float before = ch.echo_delayTime;
        int mark = TestApp.mixerLog().size();
        // The target lies on the far side of the current value so the slide moves it. A delay of
        // 300 goes to 0.75 of the track, and one of 800 goes to 0.25.
        TestApp.slideToFraction(delay, before > 500 ? 0.25f : 0.75f);
        // The delta of 1 requires the value to change by more than one unit, not just by rounding.
        assertNotEquals(before, ch.echo_delayTime, 1);
        TestApp.sent(mark, "219:40:10:768:0:1:1:", KSTool.scale_one(ch.echo_delayTime));
        // The label shows the delay rounded to whole milliseconds, so 312.6 reads "313ms".
        assertEquals(Math.round(ch.echo_delayTime) + "ms", label(delay));

        // its HPF and LPF
        Effect_Freq_SeekBar hpf = TestApp.find(fx.bottom_freq, Effect_Freq_SeekBar.class);
        before = ch.effect_hpf;
        mark = TestApp.mixerLog().size();
        TestApp.slideToFraction(hpf, before > 600 ? 0.2f : 0.6f);
        assertNotEquals(before, ch.effect_hpf, 1);
        TestApp.sent(mark, "219:48:10:0:0:1:1:", ch.effect_hpf);
        // With zero tolerance, the model must equal the bar's freqValue after KSTool.scale_one.
        assertEquals(ch.effect_hpf, KSTool.scale_one(hpf.freqValue), 0);
        // The predicate skips the HPF bar already found, so this picks the other
        // Effect_Freq_SeekBar inside bottom_freq.
        Effect_Freq_SeekBar lpf = TestApp.find(fx.bottom_freq, Effect_Freq_SeekBar.class, v -> v != hpf);
        before = ch.effect_lpf;
        mark = TestApp.mixerLog().size();
        TestApp.slideToFraction(lpf, before > 5000 ? 0.5f : 0.9f);
        assertNotEquals(before, ch.effect_lpf, 1);
        TestApp.sent(mark, "219:48:10:0:1:1:1:", ch.effect_lpf);
        assertEquals(ch.effect_lpf, KSTool.scale_one(lpf.freqValue), 0);

        // frames from the mixer: effect type, a Reverb parameter, LPF
        TestApp.receive("219:49:10:0:5:0:1:0:0:189");
        // An incoming type frame carrying 5 selects Reverb and puts its view on the page without
        // any menu tap.
        assertEquals(Effect_Type.Effect_Type_Reverb, ch.effectItem.effectType);
        assertSame(fx, fx.reverb.getParent());
        // The parameter field 1280 is 0x0500, the Reverb counterpart of Echo's 0x0300 above. The
        // frame's 33.0 lands in reverb_predelay and in the Reverb bar's label.
        TestApp.receive("219:40:10:1280:0:1:1:33.0:0:189");
        assertEquals(33, ch.reverb_predelay, 0);
        assertEquals("33ms", label(TestApp.find(fx.reverb, Basic_SeekBar.class)));
        TestApp.receive("219:48:10:0:1:1:1:8000.0:0:189");
        assertEquals(8000, ch.effect_lpf, 0);
        assertEquals(8000, lpf.freqValue, 0);
        // 8000 Hz is shown in kHz with two decimals.
        assertEquals("8.00kHz", label(lpf));
    }
}
