package com.drameto.MiniPart.Noise_Generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum.NoiseType;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.MenuKit;
import com.drameto.Menu_Setup.KSMenuActivity;
import com.drameto.TestApp;
import com.drameto.tq_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Menu → noise generator: on/off, type, frequency, gain, buses; and the mixer's frames. */
@RunWith(RobolectricTestRunner.class)
public class NoiseGeneratorTest {
    @Test
    public void onTypeFrequencyGainAndBuses() {
        KSMenuActivity menu = MenuKit.menu(MenuKit.home());
        TestApp.tap(MenuKit.button(menu, R.string.home_128));
        KSNoise_GeneratorActivity page = TestApp.next(menu, KSNoise_GeneratorActivity.class);
        SetupItem setup = ProHandle.getSetupItem();

        boolean on = setup.noiseOn;
        int mark = TestApp.mixerLog().size();
        TestApp.tap(page.noise_State.noiseBtn);
        assertEquals(!on, setup.noiseOn);
        assertEquals(!on, page.noise_State.noiseBtn.selecteMe);
        assertNotNull(TestApp.sent(mark, "219:97:0:0:0:0:1:" + (on ? 0 : 1) + ":"));

        NoiseType_CheckBtn pink = (NoiseType_CheckBtn) page.noiseType_check.findViewById(2);
        mark = TestApp.mixerLog().size();
        TestApp.tap(pink.checkBtn);
        assertSame(NoiseType.NoiseType_Pink, setup.noiseType);
        assertEquals(true, pink.checkBtn.selecteMe);
        assertEquals(false, ((NoiseType_CheckBtn) page.noiseType_check.findViewById(0)).checkBtn.selecteMe);
        assertNotNull(TestApp.sent(mark, "219:97:0:0:1:0:1:2:"));

        Seek_Content seek = page.seek_content;
        double freq = setup.noise_freq;
        MenuKit.drawn(seek.freq_Bar);
        float start = MenuKit.field(seek.freq_Bar, "bitmap_startX"), h = seek.freq_Bar.getHeight();
        mark = TestApp.mixerLog().size();
        TestApp.drag(seek.freq_Bar, start + h / 2, h / 2, seek.freq_Bar.getWidth() * 0.6f, h / 2);
        assertNotEquals(freq, setup.noise_freq, 0.01);
        assertNotNull(TestApp.sent(mark, "219:97:0:0:2:0:1:" + setup.noise_freq + ":"));
        assertEquals(Math.round(setup.noise_freq) + "Hz", seek.freq_full_info_bar.changeInfo);

        mark = TestApp.mixerLog().size();
        MenuKit.slide(seek.gain_Bar, -20);
        assertEquals(-20.0, setup.noise_gain, 0.001);
        assertNotNull(TestApp.sent(mark, "219:97:0:1:2:0:1:-20.0:"));
        assertEquals("-20.0dB", seek.gain_full_info_bar.changeInfo);

        ChannelItem aux1 = ProHandle.getAssignChItemArray().get(0);
        boolean assigned = aux1.noiseAssign;
        Basic_Button bus = (Basic_Button) page.noise_Assign.findViewById(0);
        mark = TestApp.mixerLog().size();
        TestApp.tap(bus);
        assertEquals(!assigned, aux1.noiseAssign);
        assertNotNull(TestApp.sent(mark, "219:97:0:" + aux1.noiseAssignIndex + ":3:0:1:" + (assigned ? 0 : 1) + ":"));

        // the mixer's frames repaint the page
        MenuKit.receive("219:97:0:0:0:0:1:" + (on ? 1 : 0) + ":0:189", "219:97:0:0:1:0:1:1:0:189",
                "219:97:0:1:2:0:1:-6.5:0:189", "219:97:0:0:3:0:1:" + (assigned ? 1 : 0) + ":0:189");
        assertEquals(on, page.noise_State.noiseBtn.selecteMe);
        assertEquals(true, ((NoiseType_CheckBtn) page.noiseType_check.findViewById(1)).checkBtn.selecteMe);
        assertEquals(false, pink.checkBtn.selecteMe);
        assertEquals(-6.5f, seek.gain_Bar.currentValue, 0.001);
        assertEquals("-6.5dB", seek.gain_full_info_bar.changeInfo);
        assertEquals(assigned, bus.selecteMe);
    }
}
