package com.drameto.App_Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.TestApp;
import com.drameto.tq_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Mute and solo on the home strips; a DCA or mute group that mutes a channel shows on its mute button. */
@RunWith(RobolectricTestRunner.class)
public class HomeMuteSoloTest {
    /**
     * Reads the normal-state background image id, so a check sees which picture the mute button
     * shows and not only its selected flag.
     */
    static int look(Basic_Button b) {
        return TestApp.imageResource(b, "bgImage_Normal");
    }

    @Test
    public void muteSoloAndGroups() {
        HomeUi ui = new HomeUi();
        ArrayList<ChannelItem> ch = ProHandle.getChItemArray();
        // These are raw indices into the channel list: 0, 1 and 4 are CH1, CH2 and CH5, 36 is
        // DCA1, and 48 and 49 are Main L and R. Index 50 is Monitor.
        ChannelItem ch1 = ch.get(0), ch2 = ch.get(1), ch5 = ch.get(4), dca1 = ch.get(36), mainL = ch.get(48), mainR = ch.get(49);
        // the mixer: nothing muted or soloed (Main key 35, Monitor 36), CH2 in DCA1, CH5 in mute group 1
        for (String f : new String[]{"3:0:0:0:1:1:1", "3:0:0:1:1:1:1", "2:0:0:0:1:1:0", "2:0:0:35:1:1:0", "2:0:0:36:1:1:0", "15:5:0:0:0:1:1",
                "14:5:0:1:1:1:0", "13:9:0:1:1:1:1", "12:9:0:4:1:1:0"})
            TestApp.receive("219:" + f + ":0:189");
        // Waits up to 10 s until the DCA frames have taken effect (CH2 is in DCA1 and DCA1 is
        // unmuted) before any tap.
        assertNotNull(TestApp.waitFor(() -> ch2.dca_checkAt_Array[0] && !dca1.dca_muteOn ? true : null, 10000));

        // CH1 mute, then unmute
        int mark = TestApp.mixerLog().size();
        // The log size is taken before each tap, so sent(mark, ...) only matches frames sent after
        // it and never an earlier one.
        TestApp.tap(ui.bar(0).btn_Mute);
        // Muting sends 0 in the last field and unmuting sends 1, as this tap and the next one
        // show.
        assertNotNull(TestApp.sent(mark, "219:3:0:0:0:1:1:0:"));
        assertTrue(ch1.routType_Off_mute_Array[0]);
        assertTrue(ui.bar(0).btn_Mute.selecteMe);
        mark = TestApp.mixerLog().size();
        TestApp.tap(ui.bar(0).btn_Mute);
        assertNotNull(TestApp.sent(mark, "219:3:0:0:0:1:1:1:"));
        assertFalse(ch1.routType_Off_mute_Array[0]);
        assertFalse(ui.bar(0).btn_Mute.selecteMe);
        // CH2 starts with the plain round image. This is compared below once DCA1 mutes it.
        assertEquals(R.mipmap.btn_all_round_off, look(ui.bar(1).btn_Mute));

        // CH1 solo
        mark = TestApp.mixerLog().size();
        TestApp.tap(ui.bar(0).btn_solo);
        // Solo on sends 1 in the same field where mute on sends 0.
        assertNotNull(TestApp.sent(mark, "219:2:0:0:0:1:1:1:"));
        assertTrue(ch1.soloOn);
        assertTrue(ui.bar(0).btn_solo.selecteMe);

        // DCA1 mute (page 4 of strips): its member CH2 shows "muted by group", CH1 does not
        ui.page(3);
        mark = TestApp.mixerLog().size();
        TestApp.tap(ui.bar(36).btn_Mute);
        assertNotNull(TestApp.sent(mark, "219:15:5:0:0:0:1:0:"));
        assertTrue(dca1.dca_muteOn);
        assertTrue(ProHandle.dca_affectToMe(ch2));
        // Only DCA1's member changes its picture: CH2 turns yellow while CH1 stays plain.
        assertEquals(R.mipmap.bar_ch_mute_off_yellow, look(ui.bar(1).btn_Mute));
        assertEquals(R.mipmap.btn_all_round_off, look(ui.bar(0).btn_Mute));
        // CH2's own mute still works; unmuted under a muting group it sends 2 (alert), not 1
        ui.page(0);
        mark = TestApp.mixerLog().size();
        TestApp.tap(ui.bar(1).btn_Mute);
        assertNotNull(TestApp.sent(mark, "219:3:0:0:1:1:1:0:"));
        mark = TestApp.mixerLog().size();
        TestApp.tap(ui.bar(1).btn_Mute);
        assertNotNull(TestApp.sent(mark, "219:3:0:0:1:1:1:2:"));
        // The 2 goes to the mixer only. Locally, CH2's own mute is still off.
        assertFalse(ch2.routType_Off_mute_Array[0]);

        // mute group 1 muted from the mixer: its member CH5 shows it
        assertEquals(R.mipmap.btn_all_round_off, look(ui.bar(4).btn_Mute));
        TestApp.receive("219:13:9:0:1:1:1:0:0:189");
        assertTrue(ProHandle.muteGroup_affectToMe(ch5));
        assertEquals(R.mipmap.bar_ch_mute_off_yellow, look(ui.bar(4).btn_Mute));

        // Main R solo (last page): sent with Main's key, so the mixer's answer solos Main, not Monitor
        ui.page(4);
        mark = TestApp.mixerLog().size();
        TestApp.tap(ui.bar(49).btn_solo);
        // This matches any Main solo frame. The next line pins the key to 35 (Main) even though
        // the tap was on Main R.
        String frame = TestApp.sent(mark, "219:2:0:1:");
        // "219:2:0:1:35:1:1:1:" is exactly 19 characters, so any fields after it are not compared.
        assertEquals("219:2:0:1:35:1:1:1:", frame.substring(0, 19));
        // Soloing one side of Main solos both L and R at once.
        assertTrue(mainL.soloOn && mainR.soloOn);
        assertTrue(ui.bar(48).btn_solo.selecteMe && ui.bar(49).btn_solo.selecteMe);
        // Echoing the frame back checks that the mixer's answer lands on Main and not on Monitor
        // (raw 50).
        TestApp.receive(frame);
        assertFalse(ch.get(50).soloOn);
        assertTrue(mainL.soloOn && mainR.soloOn);

        // leave the mixer as found: Main and CH1 not soloed, DCA1 not muted
        TestApp.tap(ui.bar(49).btn_solo);
        ui.page(3);
        TestApp.tap(ui.bar(36).btn_Mute);
        ui.page(0);
        TestApp.tap(ui.bar(0).btn_solo);
        assertFalse(mainR.soloOn || dca1.dca_muteOn || ch1.soloOn);
    }
}
