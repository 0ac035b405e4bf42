/*
 * Starts a connected app under the RS6015 application id and runs one sequence that shares state:
 * the dial boards and CH02's level both ways, the scene page, and switching to expert mode and
 * back. It then stays in expert mode to reset CH01's PEQ. From that pro home it opens the menu,
 * checks its left column, drives the sleep-timer pop-up and opens the firmware update note. Later
 * steps depend on earlier ones, such as expert mode being left on for the PEQ reset and the menu.
 */
package com.drameto;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Switch_Bar;
import com.drameto.AppTheme.Curve_Peq.Peq_Top_Bar;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.AppTheme.Home_Dial_Board.Home_Basic_Dial;
import com.drameto.AppTheme.Home_Dial_Board.Home_Dial_Comm_Board;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.App_Home.App_Pro_Main;
import com.drameto.App_Home.App_Simple_Mode;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.Home_Top_Content.Scene_Setup_Btn;
import com.drameto.Menu_Setup.KSMenuActivity;
import com.drameto.Menu_Setup.Menu_Center_Setup;
import com.drameto.Menu_Setup.Sleep_Setup_Pop;
import com.drameto.MiniPart.App_Scene.KSSceneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** RS6015: the simple home (dials, expert mode, scenes) and its menu (sleep timer, firmware update). */
@RunWith(RobolectricTestRunner.class)
public class Rs6015Test {
    @Test
    public void simpleHomeAndMenu() {
        App_Home_Controller home = TestApp.startConnected("com.drameto.rs_6015");
        View root = home.getWindow().getDecorView();
        assertTrue(ProHandle.update_main instanceof App_Simple_Mode);
        List<String> names = new ArrayList<>();
        for (Home_Dial_Comm_Board b : TestApp.onScreen(root, Home_Dial_Comm_Board.class)) names.add(TestApp.texts(b).get(1));
        // Thirteen boards, with the channels last in descending order.
        assertEquals(Arrays.asList("Monitor", "Out L", "Out R", "DCA", "CUE", "FX02", "FX01",
                "BT", "ST", "CH04", "CH03", "CH02", "CH01"), names);

        // CH02 at 0 dB from the mixer; turn its dial down: the mixer gets the level, the board shows it
        Home_Dial_Comm_Board ch02 = TestApp.onScreen(root, Home_Dial_Comm_Board.class).get(11);
        TestApp.receive("219:1:0:0:1:1:1:0.0:0:189"); // Main, key 1: CH02
        assertEquals("0.0", TestApp.texts(ch02).get(0));
        ChannelItem item = ch02.channelItem;
        Home_Basic_Dial dial = TestApp.onScreen(ch02, Home_Basic_Dial.class).get(0);
        int mark = TestApp.mixerLog().size();
        TestApp.drag(dial, dial.getWidth() / 2f, dial.getHeight() * 0.1f, dial.getWidth() * 0.1f, dial.getHeight() / 2f);
        // The level is read back from the model through the off router; a value between -5 and -30
        // shows the drag turned it down from 0.
        float level = ProHandle.getFit_SeekValue(item, ProHandle.getRouterItem(KSEnum.KSRoutType.RoutType_Off));
        assertTrue(level < -5 && level > -30);
        String shown = TestApp.texts(ch02).get(0);
        // The board shows the level with one decimal.
        assertEquals(String.format("%.1f", level), shown);
        String frame = TestApp.sent(mark, "219:1:0:0:1:", shown); // Main, key 1: CH02
        assertNotNull(frame);

        // the mixer's level for the same channel is shown on its dial
        String[] f = frame.split(":");
        // The sent frame is echoed with its eighth field, the level, set to -20.0, so the reply
        // targets exactly the channel just turned.
        f[7] = "-20.0";
        TestApp.receive(String.join(":", f));
        assertEquals("-20.0", TestApp.texts(ch02).get(0));
        assertEquals(-20f, dial.currentValue, 0.01);

        // scene button
        TestApp.tap(TestApp.onScreen(root, Scene_Setup_Btn.class).get(0));
        KSSceneActivity scene = TestApp.opened(home, KSSceneActivity.class);
        assertNotNull(scene.app_common_preset);
        // Back returns to the home, where the mode buttons are.
        TestApp.back(home);

        // expert mode and back
        TestApp.tap(TestApp.button(root, "专家\n模式"));
        assertTrue(ProHandle.update_main instanceof App_Pro_Main);
        assertTrue(ProHandle.update_main.isShown());
        TestApp.tap(TestApp.button(root, "简易\n模式"));
        assertTrue(ProHandle.update_main instanceof App_Simple_Mode);
        assertTrue(ProHandle.update_main.isShown());

        // Expert mode is left on, because the PEQ reset and the menu below both start from the pro
        // home.
        TestApp.tap(TestApp.button(root, "专家\n模式"));

        // on the pro home: CH01's PEQ reset, confirmed: the mixer gets this model's reset key (1), not its low shelf key (4)
        ChannelItem ch01 = ProHandle.getChItemArray().get(0);
        // Selects CH01 through the bottom button of its visible strip, skipping hidden strips on
        // other pages.
        TestApp.tap(TestApp.find(root, Home_Basic_Comm_Bar.class, b -> b.channelItem == ch01 && b.isShown()).btn_Bottom);
        // The PEQ tab and the reset button are found by their tags, among shown views only.
        TestApp.tap(TestApp.find(root, View.class, v -> v.getTag() == Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Peq && v.isShown()));
        mark = TestApp.mixerLog().size();
        TestApp.tap(TestApp.find(root, View.class, v -> v.getTag() == Peq_Top_Bar.Peq_Top_BarBtn_Tag.BarBtn_Tag_ResetPeq && v.isShown()));
        // The reset is confirmed in a dialog before the frame is looked for.
        TestApp.confirm();
        assertNotNull(TestApp.sent(mark, "219:180:" + ch01.signalType.enumToInt() + ":" + ch01.channelNum + ":1:1:1:0:"));

        // menu (from the pro home): its left column lists sleep and firmware items only
        KSMenuActivity menu = TestApp.menu(home);
        View menuRoot = menu.getWindow().getDecorView();
        assertEquals(Arrays.asList("Sleep", "Download Firmware", "Firmware Update"), ModelApp.menuLeft(menu));
        // This model's menu has no centre column.
        assertTrue(TestApp.onScreen(menuRoot, Menu_Center_Setup.class).isEmpty());

        // sleep timer
        TestApp.tap(TestApp.button(menuRoot, "Sleep"));
        // The dialog is kept so that its closing can be checked after Close.
        Dialog sleepDialog = ShadowDialog.getLatestDialog();
        View pop = TestApp.dialog();
        assertEquals(1, TestApp.onScreen(pop, Sleep_Setup_Pop.class).size());
        // One mark serves the three sleep frames; their prefixes keep them apart.
        mark = TestApp.mixerLog().size();
        Switch_Bar sw = TestApp.onScreen(pop, Switch_Bar.class).get(0);
        // The switch's first button turns sleep on.
        TestApp.tap(TestApp.onScreen(sw, Basic_Button.class).get(0));
        assertTrue(ProHandle.getSetupItem().sleep_On);
        assertNotNull(TestApp.sent(mark, "219:88:0:0:0:", "1"));
        Basic_SeekBar time = TestApp.onScreen(pop, Basic_SeekBar.class).get(0);
        // Dragging from the left edge to the middle sets a sleep time over one minute, which the
        // pop-up shows.
        TestApp.drag(time, 1, time.getHeight() / 2f, time.getWidth() / 2f, time.getHeight() / 2f);
        int minutes = ProHandle.getSetupItem().time_to_sleep;
        assertTrue(minutes > 1);
        assertTrue(TestApp.texts(pop).contains("" + minutes));
        assertNotNull(TestApp.sent(mark, "219:88:0:2:2:", "" + minutes));
        TestApp.tap(TestApp.button(pop, "Sleep Now"));
        View confirm = TestApp.dialog();
        assertTrue(TestApp.texts(confirm).contains("Put the device to sleep now?"));
        TestApp.tap(TestApp.button(confirm, "Confirm"));
        assertNotNull(TestApp.sent(mark, "219:88:0:1:1:", "1"));
        TestApp.tap(TestApp.button(pop, "Close"));
        assertFalse(sleepDialog.isShowing());

        // firmware update: a note to confirm
        TestApp.tap(TestApp.button(menuRoot, "Firmware Update"));
        // The note's dialog is kept to check that OK closes it.
        Dialog fw = ShadowDialog.getLatestDialog();
        View note = TestApp.dialog();
        assertEquals(Arrays.asList("Copy the firmware to a USB drive and update it on the device.", "OK"), TestApp.texts(note));
        TestApp.tap(TestApp.button(note, "OK"));
        assertFalse(fw.isShowing());
    }
}
