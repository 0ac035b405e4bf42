/*
 * Runs the menu's six reset and clear buttons, each with its confirm dialog, then one cancelled
 * dialog, then the same six jobs as type 65 frames from the mixer. dirty() moves a channel, an AUX
 * and the setup away from their reset values before each job. assertReset(key) then checks which
 * of them that key restores. The test ends by switching the language twice. language() follows the
 * saved preference, the caught process exit and the restart intent, then runs the launcher's
 * language step itself and returns the reopened menu.
 */
package com.drameto.Menu_Setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.LancherEntry.EntryActivity;
import com.drameto.TestApp;
import com.drameto.tq_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Method;
import java.security.Permission;

/** Menu: reset / clear (centre column, with their dialogs, and from the mixer), then the language switch. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    App_Home_Controller home;
    ChannelItem ch, aux;
    SetupItem setup = ProHandle.getSetupItem();

    @Test
    public void resetClearAndLanguage() throws Exception {
        // Written before startConnected so the app starts with English as the saved choice.
        prefs().edit().putBoolean(ProHandle.InChineseKey, false).commit();   // a user who chose English
        home = TestApp.startConnected();
        ch = ProHandle.getChannelItem(ChannelType.ChannelType_Mono, 0);
        aux = ProHandle.getChannelItem(ChannelType.ChannelType_AUX, 0);
        KSMenuActivity menu = TestApp.menu(home);

        // Each pair holds a centre-column button's string and the key its reset frame must carry;
        // the same key selects the rules in assertReset.
        int[][] jobs = {{R.string.home_044, 0}, {R.string.home_090, 1}, {R.string.home_095, 2},
                {R.string.home_123, 3}, {R.string.home_124, 4}, {R.string.home_096, 5}};
        for (int[] job : jobs) {
            dirty();
            int mark = TestApp.mixerLog().size();
            TestApp.tap(TestApp.button(menu.center_setup, job[0]));
            TestApp.confirm();
            assertNotNull(TestApp.sent(mark, "219:65:0:0:" + job[1] + ":0:1:0:"));
            assertReset(job[1]);
        }

        // a dialog cancelled: nothing sent, nothing reset
        dirty();
        int mark = TestApp.mixerLog().size();
        TestApp.tap(TestApp.button(menu.center_setup, R.string.home_095));
        TestApp.idle(50);
        TestApp.tap(TestApp.button(TestApp.dialog(), R.string.home_091));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With key -1 no condition in assertReset holds, so every dirtied value must still be
        // dirty.
        assertReset(-1);
        // The wait lets any delayed send reach the mixer log before the check that no type 65
        // frame came after the cancel.
        TestApp.idle(300);
        assertFalse(TestApp.mixerLog().subList(mark, TestApp.mixerLog().size()).stream().anyMatch(l -> l.startsWith("219:65:")));

        // the same frame from the mixer: model reset, home repainted
        Home_Basic_Comm_Bar bar = TestApp.find(home.selfView, Home_Basic_Comm_Bar.class, b -> b.channelItem == ch);
        for (int key = 0; key < 6; key++) {
            dirty();
            // reloadDisplay repaints the strip so its mute button shows the dirty mute before each
            // frame arrives.
            ProHandle.update_main.reloadDisplay();
            assertTrue(bar.btn_Mute.selecteMe);
            TestApp.receive("219:65:0:0:" + key + ":0:1:0:0:189");
            assertReset(key);
            // The strip's mute clears for keys 0, 2 and 3, the same keys for which assertReset
            // expects the channel mute cleared.
            assertEquals(key == 3 || key == 2 || key == 0, !bar.btn_Mute.selecteMe);
        }

        // language: saved, the app restarted, its strings in Chinese; and back to English
        assertEquals("User Interface", TestApp.button(menu, R.string.home_130).title);
        menu = language(menu, true, "用户界面");
        language(menu, false, "User Interface");
    }

    /**
     * Each value set here must differ from its reset value, since assertReset compares every one
     * of them for every key.
     */
    void dirty() {
        ch.routType_Off = 0;
        ch.routType_Off_mute_Array[0] = true;
        ch.soloOn = true;
        ch.dca_checkAt_Array[0] = true;
        aux.routType_Off = 0;
        setup.brightness = 9;
    }

    void assertReset(int key) {
        // Worked table: key 0 resets the channel's main level, mutes, solo and DCA; key 1 resets
        // only the AUX level; key 2 resets all of these and the brightness; key 3 resets mutes and
        // DCA; key 4 resets solo; key 5 resets DCA.
        assertEquals(key == 0 || key == 2, ch.routType_Off == ProParm.mono_main_seek);
        assertEquals(key == 1 || key == 2, aux.routType_Off == ProParm.aux_main_seek);
        assertEquals(key == 2, setup.brightness == setup.brightness_reset);
        assertEquals(key == 0 || key == 2 || key == 3, !ch.routType_Off_mute_Array[0]);
        assertEquals(key == 0 || key == 2 || key == 4, !ch.soloOn);
        assertEquals(key == 0 || key == 2 || key == 3 || key == 5, !ch.dca_checkAt_Array[0]);   // clearing mutes clears DCA membership too (mute_Init)
    }

    /** Taps the language switch; follows the saved setting and the restart (the process kill is caught). */
    KSMenuActivity language(KSMenuActivity menu, boolean chinese, String userInterface) throws Exception {
        TestApp.tap(TestApp.field(menu.languageBar, "sw_Btn"));
        // The default is the opposite of the expected value, so a missing key fails the assert.
        assertEquals(chinese, prefs().getBoolean(ProHandle.InChineseKey, !chinese));
        // checkPermission permits everything, while checkExit turns System.exit into a
        // SecurityException. An exit during the wait therefore ends the idle call instead of the
        // JVM.
        SecurityManager noExit = new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        };
        boolean exited = false;
        System.setSecurityManager(noExit);
        try {
            TestApp.idle(1100);
        } catch (SecurityException e) {
            exited = true;
        } finally {
            // Removed in finally, so the manager is gone even if the wait throws something else.
            System.setSecurityManager(null);
        }
        assertTrue(exited);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        Intent restart = shadowOf(menu).getNextStartedActivity();
        assertEquals(EntryActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        // the restarted launcher's language step, from the saved setting
        Method setLanguage = EntryActivity.class.getDeclaredMethod("setLanguage");
        setLanguage.setAccessible(true);
        setLanguage.invoke(TestApp.entry);
        assertEquals(chinese, ProHandle.inChinese);
        // After going back and reopening the menu, its labels appear in the new language and the
        // switch shows the saved state.
        TestApp.back(home);
        menu = TestApp.menu(home);
        assertEquals(userInterface, TestApp.button(menu, R.string.home_130).title);
        assertEquals(chinese, ((Basic_Button) TestApp.field(menu.languageBar, "sw_Btn")).selecteMe);
        return menu;
    }

    static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(ProHandle.AppDefaultKey, Context.MODE_PRIVATE);
    }
}
