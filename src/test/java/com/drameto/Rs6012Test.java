/*
 * Starts a connected app under the RS6012 application id on the simple home and checks the order
 * of its dial boards. It turns CH01's dial and checks the frame sent, then the level shown after a
 * reply. Finally it feeds a meter frame and checks channel levels and the simple meter bars.
 */
package com.drameto;

import static org.junit.Assert.*;

import android.view.View;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Home_ElectricBar;
import com.drameto.AppTheme.Home_Dial_Board.Home_Basic_Dial;
import com.drameto.AppTheme.Home_Dial_Board.Home_Dial_Comm_Board;
import com.drameto.AppTheme.Home_Dial_Board.Simple_Electric_Bar;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.App_Home.App_Simple_Mode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** RS6012: the simple home with its placeholder places; CH01's dial and the meters from the mixer. */
@RunWith(RobolectricTestRunner.class)
public class Rs6012Test {
    @Test
    public void simpleHome() {
        App_Home_Controller home = TestApp.startConnected("com.drameto.rs_6012");
        View root = home.getWindow().getDecorView();
        assertTrue(ProHandle.update_main instanceof App_Simple_Mode);
        List<Home_Dial_Comm_Board> boards = TestApp.onScreen(root, Home_Dial_Comm_Board.class);
        List<String> names = new ArrayList<>();
        // On each board, text 1 is the name; text 0 is the level read further down.
        for (Home_Dial_Comm_Board b : boards) names.add(TestApp.texts(b).get(1));
        assertEquals(Arrays.asList("Monitor", "Out L", "Out R", "DCA", "FX01",
                "BT", "CH04", "CH03", "CH02", "CH01"), names);

        // CH01's dial (placeholders share its rawIndex 0): turn it, then the mixer's level shows on it
        Home_Dial_Comm_Board ch01 = boards.get(9);
        // CH01 is the last of the ten boards, at index 9.
        assertEquals(ProHandle.getChannelItem(ChannelType.ChannelType_Mono, 0), ch01.channelItem);
        Home_Basic_Dial dial = TestApp.onScreen(ch01, Home_Basic_Dial.class).get(0);
        int mark = TestApp.mixerLog().size();
        // Drags from near the dial's top to its left middle, which turns it.
        TestApp.drag(dial, dial.getWidth() / 2f, dial.getHeight() * 0.1f, dial.getWidth() * 0.1f, dial.getHeight() / 2f);
        assertNotNull(TestApp.sent(mark, "219:1:0:0:0:", TestApp.texts(ch01).get(0))); // Main, key 0: CH01
        TestApp.receive("219:1:0:0:0:1:1:-20.0:0:189");
        assertEquals("-20.0", TestApp.texts(ch01).get(0));

        // meters: CH01-04, BT L/R, FX01 L/R, Out L L/R, Out R L/R, Monitor
        TestApp.receive("219:16:0:0:0:1:13:-60:-60:-60:-60:-60:-60:-20:-60:-60:-60:-30:-60:-5:0:189");
        ChannelItem fx = ProHandle.getChannelItem(ChannelType.ChannelType_FX, 0);
        // Meters aren't set at once, so this polls for up to three seconds.
        TestApp.waitFor(() -> fx.electric_l == 40 ? true : null, 3000);
        assertEquals(40, fx.electric_l, 0);
        assertEquals(30, ProHandle.getChannelItem(ChannelType.ChannelType_AESOUT, 1).electric_l, 0);
        assertEquals(55, ProHandle.getChannelItem(ChannelType.ChannelType_Monitor, 0).electric_l, 0);
        List<Simple_Electric_Bar> bars = TestApp.onScreen(root, Simple_Electric_Bar.class); // Monitor, Out L, Out R
        // Bars come in the order Monitor, Out L, Out R; the drawn value is read from a private
        // field.
        assertEquals(55.0, (double) ReflectionHelpers.getField(bars.get(0).electricBar, "electric_L_Value"), 0);
        assertEquals(30.0, (double) ReflectionHelpers.getField(bars.get(2).electricBar, "electric_L_Value"), 0);
    }
}
