package com.drameto.MiniPart.ChangeHostAddrView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.Menu_Setup.KSMenuActivity;
import com.drameto.TestApp;
import com.drameto.tq_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Menu → host address: confirm and default change where the app sends, seen in whether heartbeats
 * reach the mixer.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeHostAddrTest {
    /** An address on the stand-in's own network where nothing answers. */
    static final String NOBODY = TestApp.MIXER_ADDR.replaceAll("\\d+$", "9");

    @Test
    public void confirmAndDefaultMoveTheHeartbeats() {
        // Sending starts at an address where nothing answers, so heartbeats only reach the mixer
        // after the confirm below.
        TestApp.setSendAddr(NOBODY);
        TestApp.forgetMixer();
        App_Home_Controller home = TestApp.launch();
        KSMenuActivity menu = TestApp.menu(home);

        // Confirm: the typed address is saved, the socket reopened, the heartbeats reach the mixer
        TestApp.tap(TestApp.button(menu.selfView, R.string.home_131));
        KSChangeHostAddrActivity ip = TestApp.opened(menu, KSChangeHostAddrActivity.class);
        assertEquals(NOBODY, ip.inputTF.getText().toString());
        int mark = TestApp.mixerLog().size();
        ip.inputTF.setText(TestApp.MIXER_ADDR);
        TestApp.tap(ip.confirm);
        assertEquals(TestApp.MIXER_ADDR, saved());
        assertNotNull(TestApp.sent(mark, "219:171:"));
        // Waits up to 10 s; if one reply is lost, the next heartbeat gets another.
        assertNotNull(TestApp.waitFor(() -> ProHandle.getSetupItem().netConnected ? true : null, 10000)); // a lost answer: the next 171
        assertTrue(TestApp.waitFor(() -> ip.isFinishing() ? true : null, 10000)); // connected: it closes itself

        // Default: the model's default address (never sent to here: a setting points it at this machine)
        assertEquals("192.168.8.1", SetupItem.SendAddr_reset);
        // The Default button reads this static, so it now points sending at the silent address.
        SetupItem.SendAddr_reset = NOBODY;
        TestApp.back(menu);
        TestApp.tap(TestApp.button(menu.selfView, R.string.home_131));
        KSChangeHostAddrActivity ip2 = TestApp.opened(menu, KSChangeHostAddrActivity.class);
        TestApp.tap(ip2.setDefault);
        assertEquals(NOBODY, saved());
        assertEquals(NOBODY, ip2.inputTF.getText().toString());
        // The pause lets frames already in flight be logged; after that, nothing more may arrive.
        TestApp.idle(500);
        int after = TestApp.mixerLog().size();
        TestApp.idle(4000); // more than a heartbeat period
        assertEquals(after, TestApp.mixerLog().size());

        // Default again, to the address it already has: the socket is reopened and the heartbeats go on
        SetupItem.SendAddr_reset = TestApp.MIXER_ADDR;
        TestApp.tap(ip2.setDefault);
        assertNotNull(TestApp.sent(after, "219:17"));
        // Defaulting to the same address again still reopens the socket and sends again.
        TestApp.tap(ip2.setDefault);
        int again = TestApp.mixerLog().size();
        assertNotNull(TestApp.sent(again, "219:17"));
    }

    static String saved() {
        // The address saved in the app's preferences; "" when nothing is saved.
        return ProHandle.cur_Activity.getSharedPreferences("AppSendAddrKey", Context.MODE_PRIVATE).getString("SendAddr", "");
    }
}
