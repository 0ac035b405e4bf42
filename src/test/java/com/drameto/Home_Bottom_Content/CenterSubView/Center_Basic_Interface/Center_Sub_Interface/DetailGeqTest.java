/*
 * Drags one band of the graphic EQ on channel index 24 by touch, toggles its bypass, resets it
 * with confirmation, and applies incoming band and bypass frames. It then repeats the band drag on
 * channel index 48, whose paired channel 49 must take the same value. band works out where the
 * thumb is drawn from the bar's height and current gain, so the drag starts on the thumb.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import static com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface.DetailDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.drameto.TestApp;
import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.Geq.Basic_Geq_SeekBar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Geq;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GEQ page of AUX1 and of Main: a band moved, on/off, reset, frames from the mixer. */
@RunWith(RobolectricTestRunner.class)
public class DetailGeqTest {
    /** A finger on the band's thumb (drawn where its gain is), moved to `gain` dB. */
    static void band(Center_Sub_Comm_Geq geq, int i, float gain) {
        Basic_Geq_SeekBar bar = geq.geq_scrollView.findViewById(i);
        // Runs first because getHeight and getWidth are zero until the bar has been measured and
        // laid out.
        TestApp.paint(bar.getRootView());
        // The track covers 0.682 of the bar's height, centred; for h=1000, top is 159 and len is
        // 682.
        float h = bar.getHeight(), top = (h - h * 0.682f) / 2, len = h - 2 * top;
        // The start point counts the current gain in whole 0.1 dB steps down from +15. For
        // currentGeq 0 that is 150 steps, so from = 159 + 341 = 500 when h=1000.
        float from = top + len / 30 * 0.1f * (int) ((15 - bar.currentGeq) / 0.1f);
        // For the end point, +15 dB is at top and -15 dB at the bottom, plus one pixel. With
        // h=1000, gain 6 gives 159 + 682*9/30 + 1 ≈ 364.6.
        TestApp.drag(bar, bar.getWidth() / 2f, from, bar.getWidth() / 2f, top + len * (15 - gain) / 30 + 1);
    }

    @Test
    public void geqJobs() {
        start();
        ChannelItem aux = ProHandle.getChItemArray().get(24);
        Center_Sub_Comm_Geq geq = open(24, Sub_Nav_Type.Sub_Nav_Type_Geq, Center_Sub_Comm_Geq.class);

        // Targets the opposite sign of the band's current gain, so the drag must move it.
        float gain = aux.geqBarValueArray[2] > 0 ? -6 : 6;
        int mark = TestApp.mixerLog().size();
        band(geq, 2, gain);
        // The 0.15 dB tolerance accepts a landing near the target rather than exactly on it.
        assertEquals(gain, aux.geqBarValueArray[2], 0.15);
        TestApp.sent(mark, "219:10:2:0:2:1:1:", aux.geqBarValueArray[2]);
        assertEquals(aux.geqBarValueArray[2], ((Basic_Geq_SeekBar) geq.geq_scrollView.findViewById(2)).currentGeq, 0.01);

        boolean was = aux.geqByPass;
        mark = TestApp.mixerLog().size();
        TestApp.tap(geq.bottom_Bar.btn_Geq);
        assertEquals(!was, aux.geqByPass);
        // The GEQ bypass frame carries the new state, so was=false sends 1.
        TestApp.sent(mark, "219:11:2:0:0:1:1:" + (was ? 0 : 1) + ":");
        assertEquals(!was, on(geq.bottom_Bar.btn_Geq));

        mark = TestApp.mixerLog().size();
        TestApp.tap(geq.bottom_Bar.btn_Reset);
        TestApp.confirm();
        // After the confirmed reset, every band must match its reset value exactly.
        for (int i = 0; i < aux.geqBarValueArray.length; i++) assertEquals(aux.geqBarValueArray_reset[i], aux.geqBarValueArray[i], 0);
        assertEquals(aux.geqByPass_reset, aux.geqByPass);
        TestApp.sent(mark, "219:11:2:0:1:1:1:0:");
        assertEquals(aux.geqBarValueArray_reset[2], ((Basic_Geq_SeekBar) geq.geq_scrollView.findViewById(2)).currentGeq, 0);
        assertEquals(aux.geqByPass_reset, on(geq.bottom_Bar.btn_Geq));

        TestApp.receive("219:10:2:0:3:1:1:4.5:0:189");
        assertEquals(4.5, aux.geqBarValueArray[3], 0);
        assertEquals(4.5, ((Basic_Geq_SeekBar) geq.geq_scrollView.findViewById(3)).currentGeq, 0);
        TestApp.receive("219:11:2:0:0:1:1:" + (aux.geqByPass ? 0 : 1) + ":0:189");
        assertEquals(aux.geqByPass, on(geq.bottom_Bar.btn_Geq));

        // Main: its two sides take the band together
        ChannelItem main = ProHandle.getChItemArray().get(48), side = ProHandle.getChItemArray().get(49);
        // Channel 48 is opened while 49 is only read, to check that it follows.
        geq = open(48, Sub_Nav_Type.Sub_Nav_Type_Geq, Center_Sub_Comm_Geq.class);
        gain = main.geqBarValueArray[5] > 0 ? -9 : 9;
        mark = TestApp.mixerLog().size();
        band(geq, 5, gain);
        assertEquals(gain, main.geqBarValueArray[5], 0.15);
        assertEquals(main.geqBarValueArray[5], side.geqBarValueArray[5], 0);
        // For Main the expected frame value goes through KSTool.scale_one, while the AUX frame
        // above takes the model value as it is.
        TestApp.sent(mark, "219:10:0:0:5:1:1:", KSTool.scale_one(main.geqBarValueArray[5]));
        assertNotEquals(0, ((Basic_Geq_SeekBar) geq.geq_scrollView.findViewById(5)).currentGeq, 0);
    }
}
