/*
 * Drives the channel detail's Copy and Preset pages through the Detail helpers. Taps and dialogs
 * act on the app side, TestApp.receive feeds mixer frames, and mark() followed by sent() checks
 * what the app wrote to the mixer since the mark. The copy part sets CH1's values directly, pastes
 * them to CH3 and CH5, and checks which values arrive under each setting of the two omit switches.
 * presets() takes the four frame prefixes as arguments, so CH1 and AUX1 run the same list, save,
 * recall and delete sequence with their own frame types.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface;

import static com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Copy;
import static com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Preset;
import static com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Detail.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.*;
import com.drameto.AppTheme.Preset.App_Comm_Preset;
import com.drameto.AppTheme.Preset.Save_One_Preset;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Copy;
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

    /** Sets an omit switch as a finger would (taps it when it differs). */
    static void omit(Info_switch_Btn sw, boolean on) {
        // Tapping only on a difference keeps a switch that is already in the wanted state from
        // being flipped; the assert then checks that one tap was enough.
        if (sw.btn_On != on) TestApp.tap(TestApp.field(sw, "switch_Btn"));
        assertEquals(on, sw.btn_On);
    }

    static ViewGroup cells(TitleListView list) {
        return ((Basic_Scrollview) TestApp.field(list, "listView")).blankView;
    }

    /** The names a preset list shows on screen. */
    static List<String> shown(TitleListView list) {
        List<String> names = new ArrayList<>();
        // Reads each row's title field in child order, so the list matches the order of the cells
        // on screen.
        for (int i = 0; i < cells(list).getChildCount(); i++) names.add(TestApp.field(cells(list).getChildAt(i), "title"));
        return names;
    }

    static KSListCell cell(TitleListView list, String name) {
        // A name not in the list gives index -1, for which getChildAt returns null.
        return (KSListCell) cells(list).getChildAt(shown(list).indexOf(name));
    }

    /** The internal list PA, PB comes from the mixer; save PC, recall PA, delete PB; each frame the app sends is answered. */
    static void presets(App_Comm_Preset preset, ChannelItem ch, String list, String save, String recall, String delete) {
        TitleListView ints = preset.list_group.int_listView;
        Basic_View bar = TestApp.field(preset.list_group, "control_bar");
        // Each mixer reply here is a frame prefix followed by 0:189; this one carries two data
        // fields, PA and PB, which fill the internal list.
        TestApp.receive(list + "0:189");
        assertEquals(List.of("PA", "PB"), shown(ints));
        // save: a name, to the mixer; its answer lists it
        mark();
        TestApp.tap(preset.save_Btn);
        Save_One_Preset dialog = TestApp.find(TestApp.dialog(), Save_One_Preset.class, View::isShown);
        TestApp.find(dialog, EditText.class, View::isShown).setText("PC");
        TestApp.tap(TestApp.field(dialog, "saveBtn"));
        assertFalse(TestApp.dialog().isShown());
        sent(save);
        TestApp.receive(save + "0:189");
        assertEquals(List.of("PA", "PB", "PC"), shown(ints));
        // recall: pick, recall, confirm; the mixer's answer names the current preset
        TestApp.tap(cell(ints, "PA"));
        TestApp.tap(TestApp.field(bar, "recall_btn"));
        TestApp.confirm();
        sent(recall);
        TestApp.receive(recall + "0:189");
        assertEquals("PA", ch.presetChildItem.name);
        assertEquals("PA", TestApp.text(preset.input_bar.info_TV));
        // delete: pick, delete, confirm; the mixer's answer removes it
        TestApp.tap(cell(ints, "PB"));
        TestApp.tap(TestApp.field(bar, "delete_btn"));
        TestApp.confirm();
        sent(delete);
        TestApp.receive(delete + "0:189");
        assertEquals(List.of("PA", "PC"), shown(ints));
    }

    @Test
    public void copyAndPresetJobs() {
        start();
        ChannelItem ch1 = ProHandle.getChannelItem(ChannelType.ChannelType_Mono, 0);
        ChannelItem ch3 = ProHandle.getChannelItem(ChannelType.ChannelType_Mono, 2);
        ChannelItem ch5 = ProHandle.getChannelItem(ChannelType.ChannelType_Mono, 4);
        Center_Basic_Contain detail = open(0);
        Center_Sub_Comm_Copy copy = page(detail, Sub_Nav_Type_Copy);
        // Cell ids follow channel indices (2 is CH3, 4 is CH5), so cell 0 is CH1's own cell and is
        // expected to be disabled as a paste target.
        assertTrue((Boolean) TestApp.field(copy.findViewById(0), "unEnabled"));

        // CH1's settings (as the mixer left them) to CH3 and CH5, levels omitted, name not
        ch1.config_gain = 25;
        ch1.gate_thresh = -33;
        ch1.cn_channelName = R.string.CH09;
        ch1.routType_Off_Seek_Array[0] = -5;
        // CH1's level differs from the targets' -20. The first paste therefore shows whether
        // levels were omitted (targets keep -20), and the second whether they were copied (CH3
        // gets -5).
        ch3.routType_Off_Seek_Array[0] = ch5.routType_Off_Seek_Array[0] = -20;
        mark();
        omit(copy.bottom_bar.omit_at_One_Btn, true);
        omit(copy.bottom_bar.omit_at_Two_Btn, false);
        assertTrue(ch1.copy_OmitLevels);
        assertFalse(ch1.copy_Omit_Name);
        TestApp.tap(copy.findViewById(2));
        TestApp.tap(copy.findViewById(4));
        assertTrue(((Basic_Button) copy.findViewById(2)).selecteMe);
        TestApp.tap(TestApp.field(copy.bottom_bar, "pasteBtn"));
        TestApp.confirm();
        for (ChannelItem to : new ChannelItem[]{ch3, ch5}) {
            assertEquals(25, to.config_gain, 0);
            assertEquals(-33, to.gate_thresh, 0);
            assertEquals(R.string.CH09, to.cn_channelName);
            assertEquals(-20, to.routType_Off_Seek_Array[0], 0);
        }
        // sent() only checks that some frame with this prefix came after mark(). These two lines
        // therefore cover the first omit switch's frame (key 1 in frame()'s layout, data 1) and
        // the key 0 frame, whichever tap produced them.
        sent("219:7:1:0:1:0:1:1:");
        sent("219:7:1:0:0:0:1:20:");

        // levels copied, name omitted (the TQ22's second switch)
        ch1.cn_channelName = R.string.CH10;
        mark();
        omit(copy.bottom_bar.omit_at_One_Btn, false);
        omit(copy.bottom_bar.omit_at_Two_Btn, true);
        assertTrue(ch1.copy_Omit_Name);
        // This second tap deselects CH5, so only CH3 receives this paste. CH3 gets CH1's level of
        // -5 but keeps the name CH09, although CH1 now has CH10. CH5 keeps -20.
        TestApp.tap(copy.findViewById(4));
        TestApp.tap(TestApp.field(copy.bottom_bar, "pasteBtn"));
        TestApp.confirm();
        assertEquals(-5, ch3.routType_Off_Seek_Array[0], 0);
        assertEquals(R.string.CH09, ch3.cn_channelName);
        assertEquals(-20, ch5.routType_Off_Seek_Array[0], 0);
        sent("219:7:1:0:1:0:1:0:");
        sent("219:7:1:0:2:0:1:1:");
        sent("219:7:1:0:0:0:1:4:");

        // the mixer's omit switches repaint the page
        TestApp.receive(frame(7, 1, 0, 1, 0, 1));
        assertTrue(copy.bottom_bar.omit_at_One_Btn.btn_On);
        // Key 1 repaints the first omit switch and key 2 the second; data 1 turns a switch on and
        // data 0 turns it off.
        TestApp.receive(frame(7, 1, 0, 2, 0, 0));
        assertFalse(copy.bottom_bar.omit_at_Two_Btn.btn_On);

        // presets of CH1 (Preset_*_Mono_St frames), then of AUX1 (Preset_*_Other frames)
        presets(TestApp.field(page(detail, Sub_Nav_Type_Preset), "app_comm_preset"), ch1,
                "219:80:1:0:0:2:2:PA:PB:", "219:82:1:0:3:2:2:0:PC:", "219:81:1:0:1:2:3:0:0:PA:", "219:82:1:0:2:2:3:0:0:PB:");
        // Key 1 in a preset list frame fills the USB list, where key 0 filled the internal one;
        // the preset page is still detail.currentView.
        TestApp.receive("219:80:1:0:1:2:1:OnUsb:0:189");
        assertEquals(List.of("OnUsb"), shown(((App_Comm_Preset) TestApp.field(detail.currentView, "app_comm_preset")).list_group.usb_listView));
        back();
        ChannelItem aux1 = ProHandle.getChannelItem(ChannelType.ChannelType_AUX, 0);
        // AUX1 is opened by its rawIndex after back() has returned to the home strip. Its preset
        // frames use types 84 to 86 with signal 2, in place of 80 to 82 with signal 1.
        presets(TestApp.field(page(open(aux1.rawIndex), Sub_Nav_Type_Preset), "app_comm_preset"), aux1,
                "219:84:2:0:0:2:2:PA:PB:", "219:86:2:0:3:2:2:1:PC:", "219:85:2:0:1:2:2:0:PA:", "219:86:2:0:0:2:3:1:0:PB:");
    }
}
