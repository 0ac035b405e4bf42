/*
 * Starts a connected app under the MU22 application id and checks that it runs the pro home with
 * its own five channel-group tabs, the strips of the first page and the three items of the menu's
 * left column.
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

/** MU22: the pro home with its own channel groups and strips, and its menu's left column. */
@RunWith(RobolectricTestRunner.class)
public class Mu22Test {
    @Test
    public void homeAndMenu() {
        App_Home_Controller home = TestApp.startConnected("com.drameto.mu_22");
        View root = home.getWindow().getDecorView();
        assertEquals(KSEnum.DeviceType.DeviceType_MU22, DeviceItem.deviceType);
        assertTrue(ProHandle.update_main instanceof App_Pro_Main);
        assertEquals(Arrays.asList("CH1-10", "CH11-16/ST/USB", "FX/AUX", "AUX/MTRX/DCA", "DCA/Main"), ModelApp.groups(root));
        // Only the first page's strips are listed: Main, then CH01 to CH10.
        assertEquals(Arrays.asList("Main", "CH01", "CH02", "CH03", "CH04", "CH05", "CH06", "CH07", "CH08", "CH09", "CH10"), ModelApp.strips(root));
        assertEquals(Arrays.asList("AutoMix", "Mute Groups", "Generator"), ModelApp.menuLeft(TestApp.menu(home)));
    }
}
