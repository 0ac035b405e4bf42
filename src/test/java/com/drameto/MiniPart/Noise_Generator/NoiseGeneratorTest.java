/*
 * Opens the noise generator page from a connected menu and changes, in turn, its on/off button,
 * noise type, frequency, gain and one bus assignment. After each action it checks the setup or
 * channel model, the button or info bar, and the frame logged since a mark taken just before.
 * Incoming frames then set on/off, type, gain and the assignment back, and the page must repaint
 * to match.
 */
package com.drameto.MiniPart.Noise_Generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.Menu_Setup.KSMenuActivity;
import com.drameto.TestApp;
import com.drameto.tq_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DecimalFormat;

/** Menu → noise generator: on/off, type, frequency, gain, buses; and the mixer's frames. */
@RunWith(RobolectricTestRunner.class)
public class NoiseGeneratorTest {
    @Test
    public void onTypeFrequencyGainAndBuses() {
        KSMenuActivity menu = TestApp.menu(TestApp.startConnected());
        TestApp.tap(TestApp.button(menu, R.string.home_128));
        KSNoise_GeneratorActivity page = TestApp.opened(menu, KSNoise_GeneratorActivity.class);
        SetupItem setup = ProHandle.getSetupItem();

        boolean on = setup.noiseOn;
        int mark = TestApp.mixerLog().size();
        TestApp.tap(page.noise_State.noiseBtn);
        assertEquals(!on, setup.noiseOn);
        assertEquals(!on, page.noise_State.noiseBtn.selecteMe);
        assertNotNull(TestApp.sent(mark, "219:97:0:0:0:0:1:" + (on ? 0 : 1) + ":"));

        // The next type wraps over three buttons, so 2 goes to 0.
        int was = setup.noiseType.enumToInt(), type = (was + 1) % 3;    // buttons: sine, white, pink
        // Type buttons use the type's index as their view id.
        NoiseType_CheckBtn next = (NoiseType_CheckBtn) page.noiseType_check.findViewById(type);
        mark = TestApp.mixerLog().size();
        TestApp.tap(next.checkBtn);
        assertEquals(type, setup.noiseType.enumToInt());
        assertEquals(true, next.checkBtn.selecteMe);
        assertEquals(false, ((NoiseType_CheckBtn) page.noiseType_check.findViewById(was)).checkBtn.selecteMe);
        assertNotNull(TestApp.sent(mark, "219:97:0:0:1:0:1:" + type + ":"));

        Seek_Content seek = page.seek_content;
        double freq = setup.noise_freq;
        TestApp.paint(seek.freq_Bar);
        float start = TestApp.field(seek.freq_Bar, "bitmap_startX"), h = seek.freq_Bar.getHeight();
        mark = TestApp.mixerLog().size();
        // The drop point lies on the far side of the middle from the thumb, at 30% or 60% of the
        // width, so the frequency always changes.
        float to = seek.freq_Bar.getWidth() * (start > seek.freq_Bar.getWidth() / 2 ? 0.3f : 0.6f);   // under 1 kHz
        // The drag starts half a bar height to the right of the thumb's left edge.
        TestApp.drag(seek.freq_Bar, start + h / 2, h / 2, to, h / 2);
        assertNotEquals(freq, setup.noise_freq, 0.01);
        // The frame carries the model's double exactly as Java prints it, while the info bar
        // rounds to whole hertz.
        assertNotNull(TestApp.sent(mark, "219:97:0:0:2:0:1:" + setup.noise_freq + ":"));
        assertEquals(new DecimalFormat("#").format(setup.noise_freq) + "Hz", seek.freq_full_info_bar.changeInfo);

        mark = TestApp.mixerLog().size();
        TestApp.slideToValue(seek.gain_Bar, -20);
        assertEquals(-20.0, setup.noise_gain, 0.001);
        assertNotNull(TestApp.sent(mark, "219:97:0:1:2:0:1:-20.0:"));
        assertEquals("-20.0dB", seek.gain_full_info_bar.changeInfo);

        mark = TestApp.mixerLog().size();
        // Sliding below the range's floor sends -200.0 and shows -Inf rather than -61.
        TestApp.slideToValue(seek.gain_Bar, -61);    // the bottom of the range: off
        assertNotNull(TestApp.sent(mark, "219:97:0:1:2:0:1:-200.0:"));
        assertEquals("-Inf", seek.gain_full_info_bar.changeInfo);

        // The first assignable channel is the bus behind the button with view id 0.
        ChannelItem aux1 = ProHandle.getAssignChItemArray().get(0);
        boolean assigned = aux1.noiseAssign;
        Basic_Button bus = (Basic_Button) page.noise_Assign.findViewById(0);
        mark = TestApp.mixerLog().size();
        TestApp.tap(bus);
        assertEquals(!assigned, aux1.noiseAssign);
        // The frame uses the channel's noiseAssignIndex, not its place in the list.
        assertNotNull(TestApp.sent(mark, "219:97:0:" + aux1.noiseAssignIndex + ":3:0:1:" + (assigned ? 0 : 1) + ":"));

        // the mixer's frames repaint the page
        TestApp.receive("219:97:0:0:0:0:1:" + (on ? 1 : 0) + ":0:189", "219:97:0:0:1:0:1:" + was + ":0:189",
                "219:97:0:1:2:0:1:-6.5:0:189", "219:97:0:0:3:0:1:" + (assigned ? 1 : 0) + ":0:189");
        assertEquals(on, page.noise_State.noiseBtn.selecteMe);
        assertEquals(true, ((NoiseType_CheckBtn) page.noiseType_check.findViewById(was)).checkBtn.selecteMe);
        assertEquals(false, next.checkBtn.selecteMe);
        assertEquals(-6.5f, seek.gain_Bar.currentValue, 0.001);
        assertEquals("-6.5dB", seek.gain_full_info_bar.changeInfo);
        assertEquals(assigned, bus.selecteMe);
    }
}
