/*
 * Opens the automix page from a connected menu and works through it in order: the four time and
 * gain sliders, the bus drop-down and that bus's enable, then one channel's switch and weight on
 * the chosen bus. Each action is checked in the setup or channel model, on screen, and as a frame
 * in the mixer log after a mark taken just before it. Incoming frames then set gain, enable,
 * switch and weight, and the page must follow them.
 */
package com.drameto.MiniPart.AutoMix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.Menu_Setup.KSMenuActivity;
import com.drameto.TestApp;
import com.drameto.tq_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Menu → automix: the four time/gain sliders, a bus and its enable, a channel's switch and weight; and the mixer's frames. */
@RunWith(RobolectricTestRunner.class)
public class AutoMixTest {
    @Test
    public void slidersBusEnableChannelSwitchAndWeight() {
        KSMenuActivity menu = TestApp.menu(TestApp.startConnected());
        TestApp.tap(TestApp.button(menu, R.string.home_081));
        AutoMixActivity page = TestApp.opened(menu, AutoMixActivity.class);
        SetupItem setup = ProHandle.getSetupItem();
        AutoMix_Nav_SeekContent seeks = page.autoMix_navBar.nav_seekContent;

        // One mark serves all four slides, so each search may also meet earlier frames; their
        // differing prefixes keep them apart.
        int mark = TestApp.mixerLog().size();
        TestApp.slideToValue(seeks.release_time_Bar, 20);     // one slider after the other: they share the throttled send
        assertNotNull(TestApp.sent(mark, "219:89:0:0:0:1:1:20.0:"));
        TestApp.slideToValue(seeks.cap_time_Bar, 3);
        assertNotNull(TestApp.sent(mark, "219:89:0:0:1:1:1:3.0:"));
        TestApp.slideToValue(seeks.gain_Bar, 12.5f);
        assertNotNull(TestApp.sent(mark, "219:89:0:0:2:1:1:12.5:"));
        TestApp.slideToValue(seeks.min_gain_Bar, -25);
        assertNotNull(TestApp.sent(mark, "219:89:0:0:3:1:1:-25.0:"));
        assertEquals(20f, setup.autoMix_releaseTime, 0);
        assertEquals(3f, setup.autoMix_capTime, 0);
        assertEquals(12.5f, setup.autoMix_gain, 0.001);
        assertEquals(-25f, setup.autoMix_minGain, 0.001);
        // The info bars show a converted time, not the slider value: 20 reads 3000ms and 3 reads
        // 450ms, while the model keeps 20 and 3.
        assertEquals("3000ms", seeks.release_time_full_info_bar.changeInfo);
        assertEquals("450ms", seeks.cap_time_full_info_bar.changeInfo);
        assertEquals("12.5dB", seeks.gain_full_info_bar.changeInfo);
        assertEquals("-25.0dB", seeks.min_gain_full_info_bar.changeInfo);

        // the bus list (a drop-down), the bus's enable
        AutoMix_Switch sw = page.autoMix_navBar.autoMix_switch;
        TestApp.tap(sw.arrow_Button);
        // The drop-down is checked only after a short idle.
        TestApp.idle(100);
        assertEquals(true, sw.popupWindow.isShowing());
        // The list entry with view id 2 picks the bus; the test expects AUX index 2, remembered as
        // automix_busesCheckAt, with the popup closed afterwards.
        TestApp.tap(sw.autoMix_List.findViewById(2));
        ChannelItem aux = ProHandle.getChannelItem(ChannelType.ChannelType_AUX, 2);
        assertEquals(2, setup.automix_busesCheckAt);
        assertSame(aux, sw.curChannelItem);
        assertEquals(false, sw.popupWindow.isShowing());
        boolean enable = aux.automix_enable;
        mark = TestApp.mixerLog().size();
        TestApp.tap(sw.enableBtn);
        assertEquals(!enable, aux.automix_enable);
        assertEquals(!enable, sw.enableBtn.selecteMe);
        assertNotNull(TestApp.sent(mark, "219:96:0:" + aux.channelNum + ":0:0:1:" + (enable ? 0 : 1) + ":"));

        // channel 2 on that bus: its switch, its weight
        ChannelItem ch = ProHandle.getChannelItem(ChannelType.ChannelType_Mono, 1);
        // Channel bars use the channel's rawIndex as their view id, and the bar follows the bus
        // chosen above.
        Automix_Bar bar = (Automix_Bar) page.hScrollview.findViewById(ch.rawIndex);
        assertSame(aux, bar.curAuxChItem);
        // Switches and weights are kept per bus, indexed by the bus's channelNum.
        boolean auto = ch.automix_switch_Array[aux.channelNum];
        mark = TestApp.mixerLog().size();
        TestApp.tap(bar.autoBtn);
        assertEquals(!auto, ch.automix_switch_Array[aux.channelNum]);
        assertNotNull(TestApp.sent(mark, "219:88:1:" + aux.channelNum + ":" + ch.channelNum + ":0:1:" + (auto ? 0 : 1) + ":"));
        Automix_SeekBar weight = bar.automix_seekBar;
        // Painting first gives the bar its size and thumb position, which the drag maths reads.
        TestApp.paint(weight);
        // Pixels per step of the weight's range: the travel left after the thumb, divided by the
        // range, times the precision.
        float section = (weight.getHeight() - weight.obj_thumb_h) / (weight.maxValue - weight.minValue) * weight.precision;
        float top = TestApp.field(weight, "bitmap_startY");
        mark = TestApp.mixerLog().size();
        // Drags from the thumb's centre to the middle of the 400th step from the top, which the
        // test expects to read as weight 60.
        TestApp.drag(weight, weight.getWidth() / 3f, top + weight.obj_thumb_h / 2, weight.getWidth() / 3f, section * 400 + section / 2);
        assertEquals(60f, ch.automix_weight_Seek_Array[aux.channelNum], 0.001);
        assertEquals("w60.0", TestApp.text(bar.curTV));
        assertNotNull(TestApp.sent(mark, "219:87:1:" + aux.channelNum + ":" + ch.channelNum + ":1:1:60.0:"));

        // the mixer's frames repaint the page
        TestApp.receive("219:89:0:0:2:1:1:-3.5:0:189", "219:96:0:" + aux.channelNum + ":0:0:1:" + (enable ? 1 : 0) + ":0:189",
                "219:88:1:" + aux.channelNum + ":" + ch.channelNum + ":0:1:" + (auto ? 1 : 0) + ":0:189",
                "219:87:1:" + aux.channelNum + ":" + ch.channelNum + ":1:1:35.5:0:189");
        // The enable and switch frames carry the states from before the taps, so both buttons
        // return to them.
        assertEquals("-3.5dB", seeks.gain_full_info_bar.changeInfo);
        assertEquals(-3.5f, seeks.gain_Bar.currentValue, 0.001);
        assertEquals(enable, sw.enableBtn.selecteMe);
        assertEquals(auto, bar.autoBtn.selecteMe);
        assertEquals("w35.5", TestApp.text(bar.curTV));
        assertEquals(35.5f, weight.automix, 0.001);
    }
}
