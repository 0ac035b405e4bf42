/*
 * Works the config page for the first mono channel, then for the first AUX and USB channels. Each
 * user action is bracketed by mark() and checked in the ChannelItem model, the widgets and the
 * frame passed to sent. After the CH1 actions, frames built with frame(...) are received and the
 * same widgets are checked again. back() then returns home, where the first channel bar must show
 * the received name. Private widgets are reached by field name through TestApp.field, so renaming
 * such a field in the page breaks these lookups.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface;

import static com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Config;
import static com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Detail.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.*;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.AppTheme.Home_Basic_Bar.Sub_Single_Bar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Config;
import com.drameto.Home_Bottom_Content.HomeContent.Home_Center_Scrollview;
import com.drameto.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Config page: rename, link, phase, gain / trim / delay, 48V, pan; the mixer's Setup frames repaint it. */
@RunWith(RobolectricTestRunner.class)
public class ConfigPageTest {

    /** Rename_Channel_Pop: types the name, confirms. */
    static void rename(Basic_View page, String name) {
        // The rename button is a private field, and its tap shows the popup that is then looked up
        // in TestApp.dialog().
        TestApp.tap(TestApp.field(page, "rename_btn"));
        Rename_Channel_Pop pop = TestApp.find(TestApp.dialog(), Rename_Channel_Pop.class, View::isShown);
        TestApp.find(pop, EditText.class, View::isShown).setText(name);
        TestApp.tap(TestApp.field(pop, "confirm"));
        // Confirming must close the dialog, whether or not the name was accepted.
        assertFalse(TestApp.dialog().isShown());
    }

    static String name(ChannelItem ch) {
        // Reads cn_channelName_str when ProHandle.inChinese is set and en_channelName_str
        // otherwise.
        return ProHandle.inChinese ? ch.cn_channelName_str : ch.en_channelName_str;
    }

    @Test
    public void configJobs() {
        start();
        ChannelItem ch1 = ProHandle.getChannelItem(ChannelType.ChannelType_Mono, 0);
        ChannelItem ch2 = ProHandle.getChannelItem(ChannelType.ChannelType_Mono, 1);
        Center_Sub_Comm_Config cfg = page(open(0), Sub_Nav_Type_Config);
        assertSame(ch1, cfg.channelItem);
        View nameLabel = TestApp.field(TestApp.field(cfg, "name_bar"), "info_TV");
        View barName = TestApp.find(root(), Sub_Single_Bar.class, View::isShown).btn_Bottom.tv_change;
        // The language flag carried by the outgoing rename frame and passed to the incoming name
        // frame, so the checks hold in either language.
        int dt = ProHandle.inChinese ? 1 : 0;

        // rename: the page, the channel bar and the mixer get the name; an empty name changes nothing
        String name = "V" + System.currentTimeMillis() % 1000;
        mark();
        rename(cfg, name);
        sent("219:9:1:0:0:" + dt + ":1:" + name + ":");
        assertEquals(name, name(ch1));
        assertEquals(name, TestApp.text(nameLabel));
        assertEquals(name, TestApp.text(barName));
        mark();
        // An empty name leaves the model as it was, and after waiting 300 no rename frame is
        // counted since the mark.
        rename(cfg, "");
        assertEquals(name, name(ch1));
        TestApp.idle(300);
        assertEquals(0, count("219:9:1:0:0:"));

        // link: CH1 and CH2 together, both ways
        Basic_Button link = TestApp.field(cfg, "link_btn");
        // Two passes toggle link one way and back, whatever state it starts in. CH2 follows CH1,
        // and the frame carries 1 for on.
        for (int i = 0; i < 2; i++) {
            boolean on = !ch1.config_link;
            mark();
            TestApp.tap(link);
            assertEquals(on, ch1.config_link);
            assertEquals(on, ch2.config_link);
            assertEquals(on, link.selecteMe);
            sent("219:9:1:0:1:1:1:" + (on ? 1 : 0) + ":");
        }

        // phase: TQ22 sends -1 for inverted
        Basic_Button phase = TestApp.field(cfg, "phase_or_delay_Btn");
        boolean inverted = !ch1.config_phaseOn;
        mark();
        TestApp.tap(phase);
        assertEquals(inverted, ch1.config_phaseOn);
        assertEquals(inverted, phase.selecteMe);
        // The phase frame value is -1 when inverted and 1 otherwise.
        sent("219:9:1:0:2:1:1:" + (inverted ? -1 : 1) + ":");

        // gain
        Basic_SeekBar gainBar = TestApp.field(cfg, "center_Bar");
        Full_Info_Bar gainInfo = TestApp.field(cfg, "full_center_Bar");
        // Targets 20 dB unless the gain already is 20, in which case it targets 30.
        float gain = ch1.config_gain == 20 ? 30 : 20;
        mark();
        TestApp.slideToValue(gainBar, gain);
        assertEquals(gain, ch1.config_gain, 0);
        // The label drops decimals through the int cast ("20dB"), while the frame below carries
        // the float text "20.0".
        assertEquals((int) gain + "dB", gainInfo.changeInfo);
        sent("219:9:1:0:3:1:1:" + gain + ":");

        // 48V: asks first, then switches
        Basic_Button phantom = ((Setup_Center_Phantom) TestApp.field(cfg, "center_Phantom")).phantom_Btn;
        boolean on48 = !ch1.config_phantomOn;
        mark();
        TestApp.tap(phantom);
        // 48V switches only after the confirmation is accepted.
        TestApp.confirm();
        assertEquals(on48, ch1.config_phantomOn);
        assertEquals(on48, phantom.selecteMe);
        sent("219:9:1:0:4:1:1:" + (on48 ? 1 : 0) + ":");

        // pan: by 0.5 towards the other side
        Setup_Bottom_Pan_Content panContent = TestApp.field(cfg, "pan_Content");
        float pan0 = ch1.config_currentPan;
        // Moves half a unit toward the other side, rounded to one decimal. pan0 0.3 gives -0.2,
        // pan0 -1.0 gives -0.5, and pan0 0 gives 0.5.
        float pan = Math.round((pan0 > 0 ? pan0 - 0.5f : pan0 + 0.5f) * 10) / 10f;
        // Runs first so getWidth is nonzero before the widths are read.
        TestApp.paint(root());
        // step is one twentieth of the bar's totalValidSize, and the drag moves 5.5 steps from the
        // centre toward the target side.
        float x0 = panContent.getWidth() / 2f, step = panContent.pan_bar.totalValidSize / 20;
        mark();
        TestApp.drag(panContent.pan_bar, x0, 5, x0 + (pan > pan0 ? 5.5f : -5.5f) * step, 5);
        assertEquals(pan, ch1.config_currentPan, 0.001);
        assertEquals(pan, panContent.pan_bar.currentPan, 0.001);
        sent("219:9:1:0:5:1:1:" + pan + ":");

        // the mixer's Setup frames repaint the page on screen
        TestApp.receive(frame(9, 1, 0, 0, dt, "Mix1"));
        assertEquals("Mix1", TestApp.text(nameLabel));
        assertEquals("Mix1", TestApp.text(barName));
        for (int v = 1; v >= 0; v--) {
            // Receives link on, then off, checking the button and CH2's model each time.
            TestApp.receive(frame(9, 1, 0, 1, 1, v));
            assertEquals(v == 1, link.selecteMe);
            assertEquals(v == 1, ch2.config_link);
        }
        // Sends the opposite of the current phase state (-1 for inverted, 1 for not), so the
        // button must flip back.
        TestApp.receive(frame(9, 1, 0, 2, 1, inverted ? 1 : -1));
        assertEquals(!inverted, phase.selecteMe);
        TestApp.receive(frame(9, 1, 0, 3, 1, "12.0"));
        assertEquals(12, gainBar.currentValue, 0);
        assertEquals("12dB", gainInfo.changeInfo);
        // The 48V frame likewise carries the opposite of on48.
        TestApp.receive(frame(9, 1, 0, 4, 1, on48 ? 0 : 1));
        assertEquals(!on48, phantom.selecteMe);
        TestApp.receive(frame(9, 1, 0, 5, 1, "-0.3"));
        assertEquals(-0.3, panContent.pan_bar.currentPan, 0.001);
        // -0.3 is shown as L30, the left side scaled by 100.
        assertEquals("L30", TestApp.text(TestApp.field(panContent, "pan_Value_TV")));

        // home shows CH1's new name; AUX1: the button is delay on/off, the slider the delay, no 48V
        back();
        Home_Basic_Comm_Bar bar1 = TestApp.find(root(), Home_Center_Scrollview.class, View::isShown).findViewById(0);
        // The first bar on home keeps the name from the incoming frame.
        assertEquals("Mix1", TestApp.text(bar1.btn_Bottom.tv_change));
        ChannelItem aux1 = ProHandle.getChannelItem(ChannelType.ChannelType_AUX, 0);
        // AUX1 is opened by its rawIndex rather than by a fixed index.
        Center_Sub_Comm_Config auxCfg = page(open(aux1.rawIndex), Sub_Nav_Type_Config);
        assertSame(aux1, auxCfg.channelItem);
        // The 48V block is hidden for AUX.
        assertTrue(((Basic_View) TestApp.field(auxCfg, "center_Phantom")).hidden);
        boolean delayOn = !aux1.config_delayOn;
        mark();
        TestApp.tap(TestApp.field(auxCfg, "phase_or_delay_Btn"));
        assertEquals(delayOn, aux1.config_delayOn);
        // On AUX the phase button toggles delay, with the same -1/1 values under AUX's own frame
        // prefix.
        sent("219:9:2:0:2:1:1:" + (delayOn ? -1 : 1) + ":");
        // The delay target is 100 ms unless the delay already is 100, in which case it is 50.
        float delay = aux1.config_delay == 100 ? 50 : 100;
        TestApp.slideToValue(TestApp.field(auxCfg, "center_Bar"), delay);
        assertEquals(delay, aux1.config_delay, 0.01);
        // The delay label is the float followed by "ms", such as "100.0ms".
        assertEquals(delay + "ms", ((Setup_Center_Delay_MiniBar) TestApp.field(TestApp.field(auxCfg, "center_delay"), "time_bar")).changeInfo);
        sent("219:9:2:0:3:1:1:" + delay + ":");

        // USB: the slider is the trim
        back();
        ChannelItem usb = ProHandle.getChannelItem(ChannelType.ChannelType_USB, 0);
        Center_Sub_Comm_Config usbCfg = page(open(usb.rawIndex), Sub_Nav_Type_Config);
        // The trim target is -6 unless the trim already is -6, in which case it is -12; the label
        // then reads "-6.0dB" or "-12.0dB".
        float trim = usb.config_trim == -6 ? -12 : -6;
        mark();
        TestApp.slideToValue(TestApp.field(usbCfg, "center_Bar"), trim);
        assertEquals(trim, usb.config_trim, 0.01);
        assertEquals(trim + "dB", ((Full_Info_Bar) TestApp.field(usbCfg, "full_center_Bar")).changeInfo);
        sent("219:9:7:0:3:1:1:" + trim + ":");
    }
}
