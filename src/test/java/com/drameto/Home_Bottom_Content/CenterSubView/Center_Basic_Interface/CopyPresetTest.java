package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface;

import static com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Copy;
import static com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Preset;
import static com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Detail.get;
import static com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Detail.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_Scrollview;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.Info_switch_Btn;
import com.drameto.AppTheme.AppBasicWidget.KSListCell;
import com.drameto.AppTheme.AppBasicWidget.TitleListView;
import com.drameto.AppTheme.Preset.App_Comm_Preset;
import com.drameto.AppTheme.Preset.Save_One_Preset;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Copy;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Preset;
import com.drameto.TestApp;
import com.drameto.tq_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Copy page (with its omit options) and the channel preset page (save, recall, delete; lists from the mixer). */
@RunWith(RobolectricTestRunner.class)
public class CopyPresetTest {

    static void confirm() {
        TestApp.tap(get(Detail.find(Detail.dialog(), Confirm_Operation.class), "confirmBtn"));
    }

    /** Sets an omit switch as a finger would (taps it when it differs). */
    static void omit(Info_switch_Btn sw, boolean on) {
        if (sw.btn_On != on) TestApp.tap(get(sw, "switch_Btn"));
        assertEquals(on, sw.btn_On);
    }

    static ViewGroup cells(TitleListView list) {
        return ((Basic_Scrollview) get(list, "listView")).blankView;
    }

    /** The names a preset list shows on screen. */
    static List<String> shown(TitleListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cells(list).getChildCount(); i++) names.add(get(cells(list).getChildAt(i), "title"));
        return names;
    }

    static KSListCell cell(TitleListView list, String name) {
        return (KSListCell) cells(list).getChildAt(shown(list).indexOf(name));
    }

    @Test
    public void copyAndPresetJobs() {
        Detail.start();
        ChannelItem ch1 = ProHandle.getChannelItem(ChannelType.ChannelType_Mono, 0);
        ChannelItem ch3 = ProHandle.getChannelItem(ChannelType.ChannelType_Mono, 2);
        ChannelItem ch5 = ProHandle.getChannelItem(ChannelType.ChannelType_Mono, 4);
        Center_Basic_Contain detail = Detail.open(0);
        Center_Sub_Comm_Copy copy = Detail.page(detail, Sub_Nav_Type_Copy);
        assertTrue((Boolean) get(copy.findViewById(0), "unEnabled"));

        // CH1's settings (as the mixer left them) to CH3 and CH5, levels omitted, name not
        ch1.config_gain = 25;
        ch1.gate_thresh = -33;
        ch1.cn_channelName = R.string.CH09;
        ch1.routType_Off_Seek_Array[0] = -5;
        ch3.routType_Off_Seek_Array[0] = ch5.routType_Off_Seek_Array[0] = -20;
        int mark = TestApp.mixerLog().size();
        omit(copy.bottom_bar.omit_at_One_Btn, true);
        omit(copy.bottom_bar.omit_at_Two_Btn, false);
        assertTrue(ch1.copy_OmitLevels);
        assertFalse(ch1.copy_Omit_Name);
        TestApp.tap(copy.findViewById(2));
        TestApp.tap(copy.findViewById(4));
        assertTrue(((Basic_Button) copy.findViewById(2)).selecteMe);
        TestApp.tap(get(copy.bottom_bar, "pasteBtn"));
        confirm();
        for (ChannelItem to : new ChannelItem[]{ch3, ch5}) {
            assertEquals(25, to.config_gain, 0);
            assertEquals(-33, to.gate_thresh, 0);
            assertEquals(R.string.CH09, to.cn_channelName);
            assertEquals(-20, to.routType_Off_Seek_Array[0], 0);
        }
        assertNotNull(TestApp.sent(mark, "219:7:1:0:1:0:1:1:"));
        assertNotNull(TestApp.sent(mark, "219:7:1:0:0:0:1:20:"));

        // levels copied, name omitted (the TQ22's second switch)
        ch1.cn_channelName = R.string.CH10;
        mark = TestApp.mixerLog().size();
        omit(copy.bottom_bar.omit_at_One_Btn, false);
        omit(copy.bottom_bar.omit_at_Two_Btn, true);
        assertTrue(ch1.copy_Omit_Name);
        TestApp.tap(copy.findViewById(4));
        TestApp.tap(get(copy.bottom_bar, "pasteBtn"));
        confirm();
        assertEquals(-5, ch3.routType_Off_Seek_Array[0], 0);
        assertEquals(R.string.CH09, ch3.cn_channelName);
        assertEquals(-20, ch5.routType_Off_Seek_Array[0], 0);
        assertNotNull(TestApp.sent(mark, "219:7:1:0:1:0:1:0:"));
        assertNotNull(TestApp.sent(mark, "219:7:1:0:2:0:1:1:"));
        assertNotNull(TestApp.sent(mark, "219:7:1:0:0:0:1:4:"));

        // the mixer's omit switches repaint the page
        Detail.inject(Detail.frame(7, 1, 0, 1, 0, 1));
        assertTrue(copy.bottom_bar.omit_at_One_Btn.btn_On);
        Detail.inject(Detail.frame(7, 1, 0, 2, 0, 0));
        assertFalse(copy.bottom_bar.omit_at_Two_Btn.btn_On);

        // presets of CH1: the lists come from the mixer
        Center_Sub_Comm_Preset page = Detail.page(detail, Sub_Nav_Type_Preset);
        App_Comm_Preset preset = get(page, "app_comm_preset");
        Detail.inject("219:80:1:0:0:2:2:PresA:PresB:0:189");
        Detail.inject("219:80:1:0:1:2:1:OnUsb:0:189");
        assertEquals(List.of("PresA", "PresB"), shown(preset.list_group.int_listView));
        assertEquals(List.of("OnUsb"), shown(preset.list_group.usb_listView));

        // save: a name, to the mixer; the mixer's answer lists it
        mark = TestApp.mixerLog().size();
        TestApp.tap(preset.save_Btn);
        Save_One_Preset save = Detail.find(Detail.dialog(), Save_One_Preset.class);
        Detail.find(save, EditText.class).setText("Mine");
        TestApp.tap(get(save, "saveBtn"));
        assertFalse(Detail.dialog().isShown());
        assertNotNull(TestApp.sent(mark, "219:82:1:0:3:2:2:0:Mine:"));
        Detail.inject("219:82:1:0:3:2:2:0:Mine:0:189");
        assertEquals(List.of("PresA", "PresB", "Mine"), shown(preset.list_group.int_listView));

        // recall: pick, recall, confirm; the mixer's answer names the current preset
        mark = TestApp.mixerLog().size();
        TestApp.tap(cell(preset.list_group.int_listView, "PresA"));
        TestApp.tap(get(get(preset.list_group, "control_bar"), "recall_btn"));
        confirm();
        assertNotNull(TestApp.sent(mark, "219:81:1:0:1:2:3:0:0:PresA:"));
        Detail.inject("219:81:1:0:1:2:3:0:0:PresA:0:189");
        assertEquals("PresA", ch1.presetChildItem.name);
        assertEquals("PresA", text(preset.input_bar.info_TV));

        // delete: pick, delete, confirm; the mixer's answer removes it
        mark = TestApp.mixerLog().size();
        TestApp.tap(cell(preset.list_group.int_listView, "PresB"));
        TestApp.tap(get(get(preset.list_group, "control_bar"), "delete_btn"));
        confirm();
        assertNotNull(TestApp.sent(mark, "219:82:1:0:2:2:3:0:0:PresB:"));
        Detail.inject("219:82:1:0:2:2:3:0:0:PresB:0:189");
        assertEquals(List.of("PresA", "Mine"), shown(preset.list_group.int_listView));

        // AUX1: the other presets' frames (Preset_*_Other)
        Detail.back();
        ChannelItem aux1 = ProHandle.getChannelItem(ChannelType.ChannelType_AUX, 0);
        Center_Sub_Comm_Preset auxPage = Detail.page(Detail.open(aux1.rawIndex), Sub_Nav_Type_Preset);
        App_Comm_Preset auxPreset = get(auxPage, "app_comm_preset");
        Detail.inject("219:84:2:0:0:2:2:AuxA:AuxB:0:189");
        assertEquals(List.of("AuxA", "AuxB"), shown(auxPreset.list_group.int_listView));
        mark = TestApp.mixerLog().size();
        TestApp.tap(auxPreset.save_Btn);
        save = Detail.find(Detail.dialog(), Save_One_Preset.class);
        Detail.find(save, EditText.class).setText("AuxC");
        TestApp.tap(get(save, "saveBtn"));
        assertNotNull(TestApp.sent(mark, "219:86:2:0:3:2:2:1:AuxC:"));
        Detail.inject("219:86:2:0:3:2:2:1:AuxC:0:189");
        assertEquals(List.of("AuxA", "AuxB", "AuxC"), shown(auxPreset.list_group.int_listView));
        TestApp.tap(cell(auxPreset.list_group.int_listView, "AuxA"));
        TestApp.tap(get(get(auxPreset.list_group, "control_bar"), "recall_btn"));
        confirm();
        assertNotNull(TestApp.sent(mark, "219:85:2:0:1:2:2:0:AuxA:"));
        Detail.inject("219:85:2:0:1:2:2:0:AuxA:0:189");
        assertEquals("AuxA", aux1.presetChildItem.name);
        assertEquals("AuxA", text(auxPreset.input_bar.info_TV));
        TestApp.tap(cell(auxPreset.list_group.int_listView, "AuxB"));
        TestApp.tap(get(get(auxPreset.list_group, "control_bar"), "delete_btn"));
        confirm();
        assertNotNull(TestApp.sent(mark, "219:86:2:0:0:2:3:1:0:AuxB:"));
        Detail.inject("219:86:2:0:0:2:3:1:0:AuxB:0:189");
        assertEquals(List.of("AuxA", "AuxC"), shown(auxPreset.list_group.int_listView));
    }
}
