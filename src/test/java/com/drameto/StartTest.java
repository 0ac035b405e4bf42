/*
 * Launches the app through its launcher and splash with TestApp.MIXER_ADDR as the send address,
 * then checks that it lands on the TQ22 pro home, attached to and laid out in the home screen's
 * view.
 */
package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.App_Home.App_Pro_Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startReachesTheTq22Home() {
        // startHome writes the send address, clears the mixer's parameters and launches this
        // build's own launcher, which the next assertion expects to choose TQ22.
        App_Home_Controller home = TestApp.startHome();
        assertEquals(KSEnum.DeviceType.DeviceType_TQ22, DeviceItem.deviceType);
        assertTrue(ProHandle.update_main instanceof App_Pro_Main);
        assertEquals(TestApp.MIXER_ADDR, SetupItem.SendAddr);
        assertEquals(home.selfView, ProHandle.update_main.getParent());
        // A positive width shows that setup() has measured and laid out the view, not merely
        // created it.
        assertTrue(ProHandle.update_main.getWidth() > 0);
    }
}
