/*
 * Drives the home through HomeUi. It resets the selected fader behind a confirm dialog (cancel,
 * then confirm), opens a channel's detail view and returns, then checks that each jump button
 * starts the right screen. Buttons are reached by their child position in the left and top bars,
 * so reordering those children changes what each tap hits. jump() taps, takes the next intent
 * Robolectric recorded, checks the home's jumpType, then calls onRestart as the return before the
 * next jump.
 */
package com.drameto.App_Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.Home_Basic_Bar.Sub_Single_Bar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Sub_Main_Contain;
import com.drameto.Home_Bottom_Content.HomeContent.Home_Contain_Main;
import com.drameto.Home_Bottom_Content.Home_Left_TopBar.Home_Left_TopBar;
import com.drameto.Home_Top_Content.Top_Setup_Panel;
import com.drameto.Menu_Setup.KSMenuActivity;
import com.drameto.MiniPart.App_MuteGroups.KSMuteGroupsActivity;
import com.drameto.MiniPart.App_Scene.KSSceneActivity;
import com.drameto.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Reset of the selected fader, a channel's detail and back, and the jumps to other screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeJumpsTest {
    HomeUi ui;

    /** Taps the button; the home starts this screen (the user then comes back). */
    Intent jump(android.view.View button, KSEnum.JumpType type) {
        TestApp.tap(button);
        // Takes the next recorded start request from the shadow activity; the test only sees it
        // through this call.
        Intent started = shadowOf(ui.home).getNextStartedActivity();
        assertEquals(type, ui.home.jumpType);
        ui.home.onRestart();
        return started;
    }

    @Test
    public void resetDetailAndJumps() {
        ui = new HomeUi();
        ChannelItem ch1 = ProHandle.getChItemArray().get(0);
        ViewGroup left = ui.find(Home_Left_TopBar.class), top = ui.find(Top_Setup_Panel.class);

        // CH1 selected by moving its fader; reset asks first: cancel keeps it, confirm sets the default
        HomeUi.fader(ui.bar(0), -20);
        assertEquals("-20.0", TestApp.text(ui.bar(0).tv_barValue));
        TestApp.tap(left.getChildAt(1));
        Dialog ask = ShadowDialog.getLatestDialog();
        // Lets the dialog finish showing before its cancel button is looked up and tapped.
        TestApp.idle(100);
        TestApp.tap(TestApp.field(TestApp.find(ask.getWindow().getDecorView(), Confirm_Operation.class), "cancelBtn"));
        assertFalse(ask.isShowing());
        assertEquals(-20, ch1.routType_Off_Seek_Array[0], 0.05);
        int mark = TestApp.mixerLog().size();
        TestApp.tap(left.getChildAt(1));
        ask = ShadowDialog.getLatestDialog();
        TestApp.confirm();
        assertFalse(ask.isShowing());
        // Confirming sends -200.0 and stores -200, which the strip shows as "-∞".
        assertNotNull(TestApp.sent(mark, "219:1:0:0:0:1:1:-200.0:"));
        assertEquals(-200, ch1.routType_Off_Seek_Array[0], 0);
        assertEquals("-∞", TestApp.text(ui.bar(0).tv_barValue));

        // CH1's name button opens its detail; the home button goes back to the strips
        TestApp.tap(ui.bar(0).btn_Bottom);
        assertNotNull(ui.find(Center_Sub_Main_Contain.class));
        assertNull(ui.find(Home_Contain_Main.class));
        assertSame(ch1, ui.find(Sub_Single_Bar.class).channelItem);
        // atThin stays true while the detail view replaces the strips, and the home button clears
        // it.
        assertTrue(ProHandle.atThin);
        mark = TestApp.mixerLog().size();
        TestApp.tap(left.getChildAt(0));
        assertNotNull(ui.find(Home_Contain_Main.class));
        assertNull(ui.find(Center_Sub_Main_Contain.class));
        assertFalse(ProHandle.atThin);
        assertNotNull(TestApp.sent(mark, "219:153:0:0:0:"));

        // jumps: scene, menu, mute groups, and the system Wi-Fi settings (UDP build)
        assertEquals(KSSceneActivity.class.getName(), jump(top.getChildAt(2), KSEnum.JumpType.JumpType_Scene).getComponent().getClassName());
        assertEquals(KSMenuActivity.class.getName(), jump(top.getChildAt(1), KSEnum.JumpType.JumpType_Menu).getComponent().getClassName());
        assertEquals(KSMuteGroupsActivity.class.getName(), jump(left.getChildAt(2), KSEnum.JumpType.JumpType_MuteGroup).getComponent().getClassName());
        // The comm jump is matched by its intent action, because it has no component class to
        // compare.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, jump(top.getChildAt(0), KSEnum.JumpType.JumpType_Comm).getAction());
    }
}
