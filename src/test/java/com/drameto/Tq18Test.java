/*
 * Checks that the TQ18 build selects the TQ18 device type and builds the pro home with six channel
 * groups and the strips Main and CH01 to CH08. It also checks that the menu's left column lists
 * AutoMix, Mute Groups and Generator.
 */
package com.drameto;

import static org.junit.Assert.*;

import android.view.View;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.App_Home.App_Pro_Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** TQ18: the pro home with its own channel groups and strips, and its menu's left column. */
@RunWith(RobolectricTestRunner.class)
public class Tq18Test {
    @Test
    public void homeAndMenu() {
        App_Home_Controller home = TestApp.startConnected("com.drameto.tq_18");
        View root = home.getWindow().getDecorView();
        // The device type follows the application id that startConnected hands to the launcher,
        // not the default of this build.
        assertEquals(KSEnum.DeviceType.DeviceType_TQ18, DeviceItem.deviceType);
        assertTrue(ProHandle.update_main instanceof App_Pro_Main);
        assertEquals(Arrays.asList("CH1-8", "CH9-12/ST/USB", "FX", "AUX", "DCA", "Main"), ModelApp.groups(root));
        assertEquals(Arrays.asList("Main", "CH01", "CH02", "CH03", "CH04", "CH05", "CH06", "CH07", "CH08"), ModelApp.strips(root));
        assertEquals(Arrays.asList("AutoMix", "Mute Groups", "Generator"), ModelApp.menuLeft(TestApp.menu(home)));
    }
}
