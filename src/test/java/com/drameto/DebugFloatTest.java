/*
 * Marks the application debuggable, then starts a connected tq_22_mid home, so ProHandle.release
 * is false and the float window shows. The log view appears only after the 显示 button is tapped,
 * and it goes again after 隐藏. A mute tap logs the sent frame first and a decoded form of it
 * second. A frame fed in with TestApp.receive is logged third.
 */
package com.drameto;

import static org.junit.Assert.*;

import android.content.pm.ApplicationInfo;
import android.view.View;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.Float_Window.Float_Window;
import com.drameto.AppTheme.Float_Window.Suspension_Log;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.App_Home.App_Home_Controller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The debuggable build (aapt --debug-mode): the float window shows the frames sent and received. */
@RunWith(RobolectricTestRunner.class)
public class DebugFloatTest {
    @Test
    public void floatWindowShowsFrames() {
        // The flag is set before the home starts, so the start already sees a debuggable
        // application.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        App_Home_Controller home = TestApp.startConnected("com.drameto.tq_22_mid");
        View root = home.getWindow().getDecorView();
        assertFalse(ProHandle.release);
        assertEquals(1, TestApp.onScreen(root, Float_Window.class).size());
        assertTrue(TestApp.onScreen(root, Suspension_Log.class).isEmpty()); // hidden at first
        TestApp.tap(TestApp.button(root, "显示"));
        Suspension_Log log = TestApp.onScreen(root, Suspension_Log.class).get(0);

        Home_Basic_Comm_Bar ch01 = TestApp.onScreen(root, Home_Basic_Comm_Bar.class).get(1);
        int mark = TestApp.mixerLog().size();
        TestApp.tap(ch01.btn_Mute);
        // sent is the exact frame from the mixer log, so the first log line must match it
        // character for character after the prefix.
        String sent = TestApp.sent(mark, "219:3:0:0:0:");
        List<String> lines = TestApp.texts(log);
        assertEquals("  发送 -> " + sent, lines.get(0));
        assertTrue(lines.get(1), lines.get(1).startsWith("  发送 -> 👉[包包] 3 = Packet_Btn_Mute  👉[信号] 0 = Signal_Main  👉[通道] == 0"));
        String frame = "219:2:1:0:0:0:1:1:0:189";
        TestApp.receive(frame);
        // The received frame is logged with its own prefix and lands after the two lines for the
        // sent frame.
        assertEquals("  接收 -> " + frame, TestApp.texts(log).get(2));

        TestApp.tap(TestApp.button(root, "隐藏"));
        assertTrue(TestApp.onScreen(root, Suspension_Log.class).isEmpty());
    }
}
