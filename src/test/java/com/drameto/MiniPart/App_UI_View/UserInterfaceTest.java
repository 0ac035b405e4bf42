/*
 * Opens the user-interface page from a connected menu and checks that it is painted from the setup
 * model. It then drives the brightness slider, a colour button and the side-bar switch, checking
 * the model and the frame logged since a mark taken just before each action. The mixer's own
 * frames are then fed back, and the page must repaint from them.
 */
package com.drameto.MiniPart.App_UI_View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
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
        KSMenuActivity menu = TestApp.menu(TestApp.startConnected());
        TestApp.tap(TestApp.button(menu, R.string.home_130));
        KSUserInterfaceActivity ui = TestApp.opened(menu, KSUserInterfaceActivity.class);
        SetupItem setup = ProHandle.getSetupItem();
        assertSame(ui, ProHandle.cur_Activity);
        assertEquals("Brightness", TestApp.field(ui.brightness_info_bar, "title"));
        Basic_Button sw = TestApp.field(ui.sideBar_switch, "sw_Btn");
        assertEquals(setup.brightness, ui.brightness_Bar.currentValue, 0);     // painted from the model
        assertSelected(ui, setup.colorIndex);
        assertEquals(setup.sideBarOn, sw.selecteMe);

        int mark = TestApp.mixerLog().size();
        // The target level always differs from the current one: at 7 it slides to 3, at any other
        // value to 7, so the slider can't pass by staying put.
        int colour = setup.colorIndex, level = setup.brightness == 7 ? 3 : 7;
        TestApp.slideToValue(ui.brightness_Bar, level);
        assertEquals(level, setup.brightness);
        assertNotNull(TestApp.sent(mark, "219:145:0:0:0:0:2:" + colour + ":" + level + ":"));
        assertEquals("" + level, ui.brightness_info_bar.changeInfo);

        // Steps to the next of the four colour buttons, wrapping 3 back to 0.
        colour = (colour + 1) % 4;
        mark = TestApp.mixerLog().size();
        TestApp.tap(ui.colorBtns[colour]);
        assertEquals(colour, setup.colorIndex);
        assertNotNull(TestApp.sent(mark, "219:145:0:0:0:0:2:" + colour + ":" + level + ":"));
        assertSelected(ui, colour);

        boolean on = setup.sideBarOn;
        mark = TestApp.mixerLog().size();
        TestApp.tap(sw);
        assertEquals(!on, setup.sideBarOn);
        // The frame carries the new state, so a switch that was on sends 0.
        assertNotNull(TestApp.sent(mark, "219:146:0:0:0:0:1:" + (on ? 0 : 1) + ":"));

        // the mixer's frames repaint the screen
        colour = (colour + 1) % 4;
        // These frames bring level 4, the next colour again and the side bar's original state, so
        // each field visibly changes.
        TestApp.receive("219:145:0:0:0:0:2:" + colour + ":4:0:189", "219:146:0:0:0:0:1:" + (on ? 1 : 0) + ":0:189");
        assertEquals(4, setup.brightness);
        assertEquals(4f, ui.brightness_Bar.currentValue, 0);
        assertEquals("4", ui.brightness_info_bar.changeInfo);
        assertSelected(ui, colour);
        assertEquals(on, sw.selecteMe);
    }

    /**
     * Every colour button except the one at index colour must be unselected; an index outside the
     * array leaves all of them unselected.
     */
    static void assertSelected(KSUserInterfaceActivity ui, int colour) {
        for (int i = 0; i < ui.colorBtns.length; i++) assertEquals(i == colour, ui.colorBtns[i].selecteMe);
    }
}
