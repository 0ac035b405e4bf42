package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface;

import static com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Config;
import static com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Detail.get;
import static com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Detail.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.EditText;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Pan_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.Full_Info_Bar;
import com.drameto.AppTheme.AppBasicWidget.Setup_Bottom_Pan_Content;
import com.drameto.AppTheme.AppBasicWidget.Setup_Center_Delay_MiniBar;
import com.drameto.AppTheme.AppBasicWidget.Setup_Center_Phantom;
import com.drameto.AppTheme.AppBasicWidget.Top_Input_Bar;
import com.drameto.AppTheme.AppBasicWidget.Rename_Channel_Pop;
import com.drameto.AppTheme.Home_Basic_Bar.Sub_Single_Bar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Config;
import com.drameto.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Config page: rename, link, phase, gain / trim / delay, 48V, pan; the mixer's Setup frames repaint it. */
@RunWith(RobolectricTestRunner.class)
public class ConfigPageTest {

    /** Drags the slider's thumb (where it is drawn) to the value. */
    static void slide(Basic_SeekBar bar, float value) {
        Detail.paint();
        float thumb = (float) get(bar, "bitmap_startX") + bar.getHeight() / 2f;
        float section = (bar.getWidth() - bar.getHeight()) / (bar.maxValue - bar.minValue) * bar.precision;
        float x = section * (Math.round((value - bar.minValue) / bar.precision) + 0.5f);
        TestApp.drag(bar, thumb, bar.getHeight() / 2f, x, bar.getHeight() / 2f);
    }

    static String rename(Center_Sub_Comm_Config cfg, String name) {
        int mark = TestApp.mixerLog().size();
        TestApp.tap(get(cfg, "rename_btn"));
        Rename_Channel_Pop pop = Detail.find(Detail.dialog(), Rename_Channel_Pop.class);
        Detail.find(pop, EditText.class).setText(name);
        TestApp.tap(get(pop, "confirm"));
        assertFalse(Detail.dialog().isShown());
        return name.isEmpty() ? null : TestApp.sent(mark, "219:9:1:0:0:" + (ProHandle.inChinese ? 1 : 0) + ":1:" + name + ":");
    }

    @Test
    public void configJobs() {
        Detail.start();
        ChannelItem ch1 = ProHandle.getChannelItem(ChannelType.ChannelType_Mono, 0);
        ChannelItem ch2 = ProHandle.getChannelItem(ChannelType.ChannelType_Mono, 1);
        Center_Sub_Comm_Config cfg = Detail.page(Detail.open(0), Sub_Nav_Type_Config);
        assertSame(ch1, cfg.channelItem);

        // rename: the page, the channel bar and the mixer get the name; an empty name changes nothing
        String name = "V" + System.currentTimeMillis() % 1000;
        assertNotNull(rename(cfg, name));
        assertEquals(name, ProHandle.inChinese ? ch1.cn_channelName_str : ch1.en_channelName_str);
        assertEquals(name, text(((Top_Input_Bar) get(cfg, "name_bar")).info_TV));
        assertEquals(name, text(Detail.find(Detail.root(), Sub_Single_Bar.class).btn_Bottom.tv_change));
        int mark = TestApp.mixerLog().size();
        assertNull(rename(cfg, ""));
        assertEquals(name, ProHandle.inChinese ? ch1.cn_channelName_str : ch1.en_channelName_str);
        TestApp.idle(300);
        assertEquals(0, TestApp.mixerLog().subList(mark, TestApp.mixerLog().size()).stream().filter(l -> l.startsWith("219:9:1:0:0:")).count());

        // link: CH1 and CH2 together, both ways
        Basic_Button link = get(cfg, "link_btn");
        for (int i = 0; i < 2; i++) {
            boolean on = !ch1.config_link;
            mark = TestApp.mixerLog().size();
            TestApp.tap(link);
            assertEquals(on, ch1.config_link);
            assertEquals(on, ch2.config_link);
            assertEquals(on, link.selecteMe);
            assertNotNull(TestApp.sent(mark, "219:9:1:0:1:1:1:" + (on ? 1 : 0) + ":"));
        }

        // phase: TQ22 sends -1 for inverted
        Basic_Button phase = get(cfg, "phase_or_delay_Btn");
        boolean inverted = !ch1.config_phaseOn;
        mark = TestApp.mixerLog().size();
        TestApp.tap(phase);
        assertEquals(inverted, ch1.config_phaseOn);
        assertEquals(inverted, phase.selecteMe);
        assertNotNull(TestApp.sent(mark, "219:9:1:0:2:1:1:" + (inverted ? -1 : 1) + ":"));

        // gain
        Basic_SeekBar gainBar = get(cfg, "center_Bar");
        float gain = ch1.config_gain == 20 ? 30 : 20;
        mark = TestApp.mixerLog().size();
        slide(gainBar, gain);
        assertEquals(gain, ch1.config_gain, 0);
        assertEquals(gain, gainBar.currentValue, 0);
        assertEquals((int) gain + "dB", ((Full_Info_Bar) get(cfg, "full_center_Bar")).changeInfo);
        assertNotNull(TestApp.sent(mark, "219:9:1:0:3:1:1:" + gain + ":"));

        // 48V: asks first, then switches
        Basic_Button phantom = ((Setup_Center_Phantom) get(cfg, "center_Phantom")).phantom_Btn;
        boolean on48 = !ch1.config_phantomOn;
        mark = TestApp.mixerLog().size();
        TestApp.tap(phantom);
        TestApp.tap(get(Detail.find(Detail.dialog(), Confirm_Operation.class), "confirmBtn"));
        assertEquals(on48, ch1.config_phantomOn);
        assertEquals(on48, phantom.selecteMe);
        assertNotNull(TestApp.sent(mark, "219:9:1:0:4:1:1:" + (on48 ? 1 : 0) + ":"));

        // pan: half a step range to the other side of centre
        Basic_Pan_SeekBar panBar = ((Setup_Bottom_Pan_Content) get(cfg, "pan_Content")).pan_bar;
        float pan0 = ch1.config_currentPan;
        float pan = Math.round((pan0 > 0 ? pan0 - 0.5f : pan0 + 0.5f) * 10) / 10f;
        Detail.paint();
        float per = panBar.totalValidSize / 20;
        float x0 = panBar.getWidth() / 2f;
        mark = TestApp.mixerLog().size();
        TestApp.drag(panBar, x0, 5, x0 + (pan > pan0 ? 5.5f : -5.5f) * per, 5);
        assertEquals(pan, ch1.config_currentPan, 0.001);
        assertEquals(pan, panBar.currentPan, 0.001);
        assertNotNull(TestApp.sent(mark, "219:9:1:0:5:1:1:" + pan + ":"));

        // the mixer's Setup frames repaint the page on screen
        int dt = ProHandle.inChinese ? 1 : 0;
        Detail.inject(Detail.frame(9, 1, 0, 0, dt, "Mix1"));
        assertEquals("Mix1", text(((Top_Input_Bar) get(cfg, "name_bar")).info_TV));
        assertEquals("Mix1", text(Detail.find(Detail.root(), Sub_Single_Bar.class).btn_Bottom.tv_change));
        for (int v = 1; v >= 0; v--) {
            Detail.inject(Detail.frame(9, 1, 0, 1, 1, v));
            assertEquals(v == 1, link.selecteMe);
            assertEquals(v == 1, ch2.config_link);
        }
        Detail.inject(Detail.frame(9, 1, 0, 2, 1, ch1.config_phaseOn ? 1 : -1));
        assertEquals(!inverted, phase.selecteMe);
        Detail.inject(Detail.frame(9, 1, 0, 3, 1, "12.0"));
        assertEquals(12, gainBar.currentValue, 0);
        assertEquals("12dB", ((Full_Info_Bar) get(cfg, "full_center_Bar")).changeInfo);
        Detail.inject(Detail.frame(9, 1, 0, 4, 1, on48 ? 0 : 1));
        assertEquals(!on48, phantom.selecteMe);
        Detail.inject(Detail.frame(9, 1, 0, 5, 1, "-0.3"));
        assertEquals(-0.3, panBar.currentPan, 0.001);
        assertEquals("L30", text(get(get(cfg, "pan_Content"), "pan_Value_TV")));

        // AUX1: the button is delay on/off, the slider the delay; no 48V
        Detail.back();
        ChannelItem aux1 = ProHandle.getChannelItem(ChannelType.ChannelType_AUX, 0);
        Center_Sub_Comm_Config auxCfg = Detail.page(Detail.open(aux1.rawIndex), Sub_Nav_Type_Config);
        assertSame(aux1, auxCfg.channelItem);
        assertEquals(true, ((Setup_Center_Phantom) get(auxCfg, "center_Phantom")).hidden);
        boolean delayOn = !aux1.config_delayOn;
        mark = TestApp.mixerLog().size();
        TestApp.tap(get(auxCfg, "phase_or_delay_Btn"));
        assertEquals(delayOn, aux1.config_delayOn);
        assertNotNull(TestApp.sent(mark, "219:9:2:0:2:1:1:" + (delayOn ? -1 : 1) + ":"));
        float delay = aux1.config_delay == 100 ? 50 : 100;
        slide(get(auxCfg, "center_Bar"), delay);
        assertEquals(delay, aux1.config_delay, 0.01);
        assertEquals(delay + "ms", ((Setup_Center_Delay_MiniBar) get(get(auxCfg, "center_delay"), "time_bar")).changeInfo);
        assertNotNull(TestApp.sent(mark, "219:9:2:0:3:1:1:" + delay + ":"));

        // USB: the slider is the trim
        Detail.back();
        ChannelItem usb = ProHandle.getChannelItem(ChannelType.ChannelType_USB, 0);
        Center_Sub_Comm_Config usbCfg = Detail.page(Detail.open(usb.rawIndex), Sub_Nav_Type_Config);
        float trim = usb.config_trim == -6 ? -12 : -6;
        mark = TestApp.mixerLog().size();
        slide(get(usbCfg, "center_Bar"), trim);
        assertEquals(trim, usb.config_trim, 0.01);
        assertEquals(trim + "dB", ((Full_Info_Bar) get(usbCfg, "full_center_Bar")).changeInfo);
        assertNotNull(TestApp.sent(mark, "219:9:7:0:3:1:1:" + trim + ":"));
    }
}
