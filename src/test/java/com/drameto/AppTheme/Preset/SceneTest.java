/*
 * Opens the scene page from the home's scene button, feeds the scene lists in as received frames,
 * then runs recall, copy, delete, save and quick-scene actions. For most actions, tap() records
 * the mixer log size before a cell is selected. answer() then finds the frame sent since that mark
 * and plays it back as the mixer's reply, after which the lists or the current-scene label are
 * checked. The calls must therefore run in the order tap, action button, answer.
 */
package com.drameto.AppTheme.Preset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.PresetItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_EditText;
import com.drameto.AppTheme.AppBasicWidget.TitleListView;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.Home_Top_Content.Top_Setup_Panel;
import com.drameto.MiniPart.App_Scene.KSSceneActivity;
import com.drameto.TestApp;
import com.drameto.tq_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home → scenes: lists from the mixer; recall, copy, delete, save; the quick-scene slots; each confirmed by the mixer. */
@RunWith(RobolectricTestRunner.class)
public class SceneTest {
    KSSceneActivity page;
    Preset_List_Group lists;
    /**
     * Mixer log position from which answer() searches. It is set by tap() and reset by hand before
     * the save dialog.
     */
    int mark;

    @Test
    public void listsRecallCopyDeleteSaveAndQuickScenes() {
        App_Home_Controller home = TestApp.startConnected();
        TestApp.tap(TestApp.field(TestApp.find(home.selfView, Top_Setup_Panel.class), "sceneBtn"));
        page = TestApp.opened(home, KSSceneActivity.class);
        lists = page.app_common_preset.list_group;
        PresetItem scenes = ProHandle.getPresetItem(ChannelType.ChannelType_GlobalPreset);

        TestApp.receive("219:84:8:0:0:2:2:Live:Band:0:189", "219:84:8:0:1:2:1:usb/Gig.scn:0:189");
        // Two received frames yield exactly two internal scene items.
        assertEquals(2, scenes.int_ItemArray.size());
        assertNotNull(cell(lists.int_listView, "Live"));
        assertNotNull(cell(lists.usb_listView, "Gig"));

        // recall an internal, then a USB scene; the mixer names the current one
        tap(lists.int_listView, "Band");
        TestApp.tap(TestApp.button(page, R.string.home_041));
        TestApp.confirm();
        answer("219:85:8:0:1:2:2:0:Band:");
        assertEquals("Band", TestApp.text(page.app_common_preset.input_bar.info_TV));
        tap(lists.usb_listView, "Gig");
        TestApp.tap(TestApp.button(page, R.string.home_041));
        TestApp.confirm();
        answer("219:85:8:0:2:2:2:0:Gig:");
        assertEquals("Gig", TestApp.text(page.app_common_preset.input_bar.info_TV));

        // copy internal → USB and USB → internal, delete
        tap(lists.int_listView, "Band");
        TestApp.tap(TestApp.button(page, R.string.home_007));
        answer("219:86:8:0:1:2:2:0:Band:");
        assertNotNull(cell(lists.usb_listView, "Band"));
        tap(lists.usb_listView, "Gig");
        TestApp.tap(TestApp.button(page, R.string.home_002));
        answer("219:86:8:0:2:2:2:0:Gig:");
        assertNotNull(cell(lists.int_listView, "Gig"));
        tap(lists.int_listView, "Live");
        TestApp.tap(TestApp.button(page, R.string.home_012));
        TestApp.confirm();
        answer("219:86:8:0:0:2:3:1:0:Live:");
        assertNull(cell(lists.int_listView, "Live"));

        // save the current scene to USB
        mark = TestApp.mixerLog().size();
        TestApp.tap(page.app_common_preset.save_Btn);
        Save_One_Preset save = TestApp.find(TestApp.dialog(), Save_One_Preset.class);
        TestApp.idle(50);
        ((Basic_EditText) TestApp.field(save, "inputTF")).setText("Rehearsal");
        TestApp.tap(save.switchbtn);
        TestApp.tap(save.saveBtn);
        answer("219:86:8:0:3:2:2:2:Rehearsal:");
        assertNotNull(cell(lists.usb_listView, "Rehearsal"));

        // quick-scene slot 2: set to a scene, cleared; then the mixer's slots
        Scene_Setup_Bar quick = lists.scene_setup_bar;
        // Slot view ids match slot indexes, so id 1 is the second slot and pairs with
        // en_scene_Setup_DataArray.get(1).
        QuickSceneBtn slot = (QuickSceneBtn) quick.findViewById(1);
        tap(lists.int_listView, "Band");
        TestApp.tap(slot);
        // A local mark is used, so sent() below searches from after the slot tap; the field set by
        // tap() stays as it was.
        int mark = TestApp.mixerLog().size();
        TestApp.tap(quick.setup);
        assertEquals("Band", slot.infoStr);
        assertEquals("Band", scenes.en_scene_Setup_DataArray.get(1));
        // The expected frame joins every slot value with ':', so it checks the whole slot list,
        // not just the changed slot.
        assertNotNull(TestApp.sent(mark, "219:147:0:0:0:0:6:" + String.join(":", scenes.en_scene_Setup_DataArray) + ":"));
        mark = TestApp.mixerLog().size();
        TestApp.tap(quick.clear);
        assertEquals("", slot.infoStr);
        // After clear, the second slot is empty, hence the adjacent "::" after the first slot's
        // value.
        assertNotNull(TestApp.sent(mark, "219:147:0:0:0:0:6:" + scenes.en_scene_Setup_DataArray.get(0) + "::"));
        // The mixer's own slot list replaces the local one: id 1 shows its second entry and id 5
        // its sixth.
        TestApp.receive("219:147:0:0:0:0:6:A:B:C:D:E:F:0:189");
        assertEquals("B", slot.infoStr);
        assertEquals("F", ((QuickSceneBtn) quick.findViewById(5)).infoStr);
    }

    KSPresetCell cell(TitleListView list, String name) {
        // Matches on the item's name. It returns null when no cell has that name, which the delete
        // check relies on.
        return TestApp.find(list, KSPresetCell.class, c -> c.childItem.name.equals(name));
    }

    /** Selects a scene (the start of an action). */
    void tap(TitleListView list, String name) {
        mark = TestApp.mixerLog().size();
        TestApp.tap(cell(list, name));
    }

    /** The frame the action sent, and the mixer's answer (the same frame back). */
    void answer(String prefix) {
        // The frame sent by the action is echoed back unchanged as the mixer's answer.
        String sent = TestApp.sent(mark, prefix);
        assertNotNull(prefix, sent);
        TestApp.receive(sent);
    }
}
