package com.drameto.App_Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.Home_Bottom_Content.HomeContent.Home_Single_Bar;
import com.drameto.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Frames from the mixer painted on the home (fader, mute, solo, meters); each bus shows its own levels. */
@RunWith(RobolectricTestRunner.class)
public class HomeBusTest {
    static double meter(Home_Basic_Comm_Bar bar, String side) {
        // Reads the private field electric_L_Value or electric_R_Value by name.
        return TestApp.field(bar.electricBar, "electric_" + side + "_Value");
    }

    @Test
    public void busesAndIncomingFrames() {
        HomeUi ui = new HomeUi();
        ArrayList<ChannelItem> ch = ProHandle.getChItemArray();
        ArrayList<RouterItem> buses = ProHandle.getRouterItemArray();
        // the mixer moves CH1's fader on Main (-1), AUX1-8 (-2..-9), FX1-4 (-10..-13), Main L's on MTRX1-4 (-14..-17)
        TestApp.receive("219:1:0:0:0:1:1:-1:0:189");
        for (int k = 0; k < 8; k++) TestApp.receive("219:1:2:" + k + ":0:1:1:" + (-2 - k) + ":0:189");
        for (int k = 0; k < 4; k++) TestApp.receive("219:1:3:" + k + ":0:1:1:" + (-10 - k) + ":0:189");
        for (int k = 0; k < 4; k++) TestApp.receive("219:1:4:" + k + ":35:1:1:" + (-14 - k) + ":0:189");
        assertEquals("-1.0", TestApp.text(ui.bar(0).tv_barValue));
        assertEquals(-1, ui.bar(0).home_SeekBar.currentValue, 0);

        // every bus shows CH1's own level on it (on a matrix, which CH1 does not feed, its Main level) and its master
        for (int i = 0; i < buses.size(); i++) {
            int mark = TestApp.mixerLog().size();
            ui.bus(i);
            assertSame(buses.get(i), ProHandle.curRouterItem);
            assertNotNull(TestApp.sent(mark, "219:153:0:0:0:"));
            assertSame(ch.get(buses.get(i).routerChOrderIndex), ui.find(Home_Single_Bar.class).channelItem);
            // Main (i 0) shows -1. AUX and FX (i 1 to 12) show -1-i, for example -2 at AUX1 and
            // -13 at FX4. Matrices (i 13 and up) show CH1's Main -1.
            float ch1 = i == 0 || i > 12 ? -1 : -1 - i;
            // A float plus "" gives one decimal, such as "-2.0", the same text the strip shows.
            assertEquals(ch1 + "", TestApp.text(ui.bar(0).tv_barValue));
            // On a matrix, bar 48 (Main L) carries that matrix's level, for example -14 at MTRX1.
            if (i > 12) assertEquals((float) (-1 - i) + "", TestApp.text(ui.bar(48).tv_barValue));
        }
        ui.bus(0);

        // mute and solo from the mixer light the buttons
        TestApp.receive("219:3:0:0:0:1:1:0:0:189");
        assertTrue(ch.get(0).routType_Off_mute_Array[0]);
        assertTrue(ui.bar(0).btn_Mute.selecteMe);
        TestApp.receive("219:2:0:0:0:1:1:1:0:189");
        assertTrue(ch.get(0).soloOn);
        assertTrue(ui.bar(0).btn_solo.selecteMe);
        // Both mute and solo are turned off again before the meter checks.
        TestApp.receive("219:3:0:0:0:1:1:1:0:189");
        TestApp.receive("219:2:0:0:0:1:1:0:0:189");
        assertFalse(ui.bar(0).btn_Mute.selecteMe || ui.bar(0).btn_solo.selecteMe);

        // meters: all channels' levels (0x10; dB, shown +60; Main L and R on their own strips), and one channel's (0x96)
        StringBuilder levels = new StringBuilder();
        // Thirty-six values: CH1 -20, index 34 -10, index 35 -5, the rest -60. Shown +60, these
        // become 40, 50 and 55.
        for (int i = 0; i < 36; i++) levels.append(i == 0 ? -20 : i == 34 ? -10 : i == 35 ? -5 : -60).append(':');
        TestApp.receive("219:16:0:0:0:1:36:" + levels + "0:189");
        // Meters repaint later, so this waits up to 3 s for the strip.
        assertNotNull(TestApp.waitFor(() -> meter(ui.bar(0), "L") == 40 ? true : null, 3000));
        assertEquals(40, ch.get(0).electric_l, 0);
        assertEquals(50, meter(ui.bar(48), "L"), 0);
        assertEquals(55, meter(ui.bar(49), "R"), 0);
        // One channel's level of -30 shows as 30 on CH2 only.
        TestApp.receive("219:150:1:1:0:1:1:-30:0:189");
        assertEquals(30, ch.get(1).electric_l, 0);
        assertEquals(30, meter(ui.bar(1), "L"), 0);
    }
}
