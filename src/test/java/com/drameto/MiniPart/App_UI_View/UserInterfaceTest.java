package com.drameto.MiniPart.App_UI_View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.MenuKit;
import com.drameto.Menu_Setup.KSMenuActivity;
import com.drameto.TestApp;
import com.drameto.tq_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Menu → user interface: the mini-key panel's brightness, colour and BUS side bar, both ways. */
@RunWith(RobolectricTestRunner.class)
public class UserInterfaceTest {
    @Test
    public void brightnessColourAndSideBar() {
        KSMenuActivity menu = MenuKit.menu(MenuKit.home());
        TestApp.tap(MenuKit.button(menu, R.string.home_130));
        KSUserInterfaceActivity ui = TestApp.next(menu, KSUserInterfaceActivity.class);
        SetupItem setup = ProHandle.getSetupItem();
        assertSame(ui, ProHandle.cur_Activity);
        assertEquals("Brightness", MenuKit.field(ui.brightness_info_bar, "title"));

        int mark = TestApp.mixerLog().size();
        int colour = setup.colorIndex;
        MenuKit.slide(ui.brightness_Bar, 7);
        assertEquals(7, setup.brightness);
        assertNotNull(TestApp.sent(mark, "219:145:0:0:0:0:2:" + colour + ":7:"));
        assertEquals("7", ui.brightness_info_bar.changeInfo);

        mark = TestApp.mixerLog().size();
        TestApp.tap(ui.colorBtns[0]);
        assertEquals(0, setup.colorIndex);
        assertNotNull(TestApp.sent(mark, "219:145:0:0:0:0:2:0:7:"));
        assertSelected(ui, 0);

        Basic_Button sw = MenuKit.field(ui.sideBar_switch, "sw_Btn");
        boolean on = setup.sideBarOn;
        mark = TestApp.mixerLog().size();
        TestApp.tap(sw);
        assertEquals(!on, setup.sideBarOn);
        assertNotNull(TestApp.sent(mark, "219:146:0:0:0:0:1:" + (on ? 0 : 1) + ":"));

        // the mixer's frames repaint the screen
        MenuKit.receive("219:145:0:0:0:0:2:2:4:0:189", "219:146:0:0:0:0:1:" + (on ? 1 : 0) + ":0:189");
        assertEquals(4, setup.brightness);
        assertEquals(4f, ui.brightness_Bar.currentValue, 0);
        assertEquals("4", ui.brightness_info_bar.changeInfo);
        assertSelected(ui, 2);
        assertEquals(on, sw.selecteMe);
    }

    static void assertSelected(KSUserInterfaceActivity ui, int colour) {
        for (int i = 0; i < ui.colorBtns.length; i++) assertEquals(i == colour, ui.colorBtns[i].selecteMe);
    }
}
