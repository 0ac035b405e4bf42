package com.drameto.AppPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.Home_Top_Content.Comm_State_Button;
import com.drameto.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    /** The mixer holds a fader level that the app sent before it was restarted; after connecting, the app shows it. */
    @Test
    public void connectsHeartbeatsAndSyncs() {
        // Sends must go to the mixer before the app starts.
        TestApp.setSendAddr(TestApp.MIXER_ADDR);
        TestApp.forgetMixer();
        int mark = TestApp.mixerLog().size();
        // the Main fader (key 35) at -4.1 dB, as the app sends it (Packet_Slider_Home)
        TestApp.sendToMixer("219:1:0:0:35:1:1:-4.1:446:189", mixer.Mixer.PORT);
        App_Home_Controller home = TestApp.launch();

        Comm_State_Button wifi = TestApp.find(home.selfView, Comm_State_Button.class);
        // Waits up to 5 s for the Wi-Fi state button to light.
        assertNotNull(TestApp.waitFor(() -> wifi.selecteMe ? wifi : null, 5000));
        assertTrue(ProHandle.getSetupItem().netConnected);
        assertNotNull(TestApp.sent(mark, "219:173:"));
        List<String> log = TestApp.mixerLog().subList(mark, TestApp.mixerLog().size());
        int connect = log.indexOf("219:171:0:0:0:0:1:0:0:189"), all = log.indexOf("219:172:0:0:0:0:1:0:0:189");
        // 171 must come before 172 and 172 before 173. A missing frame gives indexOf -1 and breaks
        // the chain.
        assertTrue(0 <= connect && connect < all && all < log.indexOf("219:173:0:0:0:0:1:0:0:189"));

        // getRawIndex(0, 0, 35) maps key 35 to its place in the channel list.
        ChannelItem main = ProHandle.getChItemArray().get(ProHandle.getRawIndex(0, 0, 35));
        assertEquals(KSEnum.ChannelType.ChannelType_Main, main.channelType);
        assertEquals(-4.1f, ProHandle.getFit_SeekValue(main, ProHandle.curRouterItem), 0.001f);
        Home_Basic_Comm_Bar bar = TestApp.find(home.selfView, Home_Basic_Comm_Bar.class, b -> b.channelItem == main);
        // Both the model and the strip's fader hold the synced level.
        assertEquals(-4.1f, bar.home_SeekBar.currentValue, 0.001f);

        // an empty batch (no frame between its head and tail) is nothing to do
        TestApp.receive("219:149:0:189");
        assertTrue(ProHandle.getSetupItem().netConnected);
    }
}
