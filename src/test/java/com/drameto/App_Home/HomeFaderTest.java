package com.drameto.App_Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Faders and pan on the home strips; the paired Main R and a linked channel follow, an unlinked one does not. */
@RunWith(RobolectricTestRunner.class)
public class HomeFaderTest {
    @Test
    public void fadersPanAndLinks() {
        HomeUi ui = new HomeUi();
        ArrayList<ChannelItem> ch = ProHandle.getChItemArray();
        // the mixer: CH1/CH2 not linked, CH3/CH4 linked, pans centred
        TestApp.receive("219:9:1:0:1:1:1:0:0:189");
        TestApp.receive("219:9:1:2:1:1:1:1:0:189");
        TestApp.receive("219:9:1:0:5:1:1:0:0:189");
        TestApp.receive("219:9:1:2:5:1:1:0:0:189");
        assertTrue(ch.get(3).config_link);
        // The link icon shows on the pair's first strip only, and never on an unlinked one.
        assertFalse(ui.bar(2).img_link.hidden);
        assertTrue(ui.bar(0).img_link.hidden);

        // Main bus: CH1 to -10 dB, CH2 stays
        float ch2 = ch.get(1).routType_Off_Seek_Array[0];
        int mark = TestApp.mixerLog().size();
        HomeUi.fader(ui.bar(0), -10);
        // The level is sent with one decimal, "-10.0".
        assertNotNull(TestApp.sent(mark, "219:1:0:0:0:1:1:-10.0:"));
        // A drag lands only near -10, hence the 0.05 tolerance.
        assertEquals(-10, ch.get(0).routType_Off_Seek_Array[0], 0.05);
        assertEquals("-10.0", TestApp.text(ui.bar(0).tv_barValue));
        assertEquals(-10, ui.bar(0).home_SeekBar.currentValue, 0.05);
        assertEquals(ch2, ch.get(1).routType_Off_Seek_Array[0], 0);

        // pan of mono CH1
        mark = TestApp.mixerLog().size();
        HomeUi.pan(ui.bar(0), 0.5f);
        assertNotNull(TestApp.sent(mark, "219:9:1:0:5:1:1:0.5:"));
        assertEquals(0.5, ch.get(0).config_currentPan, 0.001);
        assertEquals(0.5, ui.bar(0).pan_seekBar.currentPan, 0.001);
        assertEquals(0, ch.get(1).config_currentPan, 0);

        // AUX1 bus: linked CH3 takes CH4 along, in level and (mirrored) pan
        ui.bus(1);
        assertEquals(KSEnum.KSRoutType.RoutType_AUX, ProHandle.curRouterItem.routerType);
        mark = TestApp.mixerLog().size();
        HomeUi.fader(ui.bar(2), -20);
        // The frame goes to CH3 alone. CH4 follows inside the app.
        assertNotNull(TestApp.sent(mark, "219:1:2:0:2:1:1:-20.0:"));
        assertEquals(-20, ch.get(3).routType_Aux_Seek_Array[0], 0.05);
        assertEquals("-20.0", TestApp.text(ui.bar(3).tv_barValue));
        mark = TestApp.mixerLog().size();
        HomeUi.pan(ui.bar(2), 0.5f);
        assertNotNull(TestApp.sent(mark, "219:9:1:2:5:1:1:0.5:"));
        // The linked CH4 takes the pan mirrored: 0.5 becomes -0.5.
        assertEquals(-0.5, ch.get(3).config_currentPan, 0.001);
        assertEquals(-0.5, ui.bar(3).pan_seekBar.currentPan, 0.001);

        // Main bus, last page: Main L takes the paired Main R along (one key for both)
        ui.bus(0);
        // Page 4 holds bars 48 and 49, Main L and Main R.
        ui.page(4);
        mark = TestApp.mixerLog().size();
        HomeUi.fader(ui.bar(48), -5);
        // One key, 35, is sent for the pair, and Main R (index 49) follows.
        assertNotNull(TestApp.sent(mark, "219:1:0:0:35:1:1:-5.0:"));
        assertEquals(-5, ch.get(49).routType_Off_Seek_Array[0], 0.05);
        assertEquals("-5.0", TestApp.text(ui.bar(49).tv_barValue));
    }
}
