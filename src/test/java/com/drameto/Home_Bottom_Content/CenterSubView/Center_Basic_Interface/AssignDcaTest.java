/*
 * Drives Main's assign page, then DCA1's page, through the helpers imported from Detail. Each tap
 * is checked on the ChannelItem field, on the button's selected state and in the frame sent after
 * mark(). A mixer frame with the opposite value is then fed back, and the button must follow it.
 * Expected values are derived from the current state, so the test holds whatever state the mixer
 * starts in.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface;

import static com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Assign;
import static com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Detail.*;
import static org.junit.Assert.*;

import android.view.View;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.*;
import com.drameto.AppTheme.Home_Basic_Bar.Sub_Single_Bar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Assign;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Dca;
import com.drameto.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Main's assign page; a DCA's page: members, DCA mute, rename. */
@RunWith(RobolectricTestRunner.class)
public class AssignDcaTest {

    @Test
    public void assignAndDcaJobs() {
        start();
        ChannelItem ch3 = ProHandle.getChannelItem(ChannelType.ChannelType_Mono, 2);
        ChannelItem main = ProHandle.getChannelItem(ChannelType.ChannelType_Main, 0);

        // Main assign: a channel's button sends its assign
        Center_Sub_Comm_Assign assign = page(open(main.rawIndex), Sub_Nav_Type_Assign);
        Basic_Button ch3Btn = ((Basic_Scrollview) TestApp.field(assign, "tempScro")).findViewById(ch3.numForNorRouter);
        // on is the opposite of CH3's current assign, so the tap's effect is known either way; it
        // also gives the last field of the sent frame, 1 or 0.
        boolean on = !ch3.mainAssign;
        mark();
        TestApp.tap(ch3Btn);
        assertEquals(on, ch3.mainAssign);
        assertEquals(on, ch3Btn.selecteMe);
        sent("219:148:1:2:0:0:1:" + (on ? 1 : 0) + ":");
        // the mixer: one channel, then all of them from Main
        TestApp.receive(frame(148, 1, 2, 0, 0, on ? 0 : 1));
        assertEquals(!on, ch3Btn.selecteMe);
        // The Main-wide frame sets the assign for all channels, so CH3 and the first Mono channel
        // both read true whatever the step before left.
        TestApp.receive("219:148:0:0:0:0:3:1:1:1:0:189");
        assertEquals(true, ch3Btn.selecteMe);
        assertEquals(true, ProHandle.getChannelItem(ChannelType.ChannelType_Mono, 0).mainAssign);

        // DCA1: its page opens from its name button
        back();
        ChannelItem dca1 = ProHandle.getChannelItem(ChannelType.ChannelType_DCA, 0);
        ChannelItem aux1 = ProHandle.getChannelItem(ChannelType.ChannelType_AUX, 0);
        Center_Sub_Comm_Dca dca = (Center_Sub_Comm_Dca) open(dca1.rawIndex).currentView;
        assertSame(dca1, dca.channelItem);

        // members: an input and an output; 0 is "in the group"
        Basic_View inputs = TestApp.field(dca, "inputCheck"), outputs = TestApp.field(dca, "outputCheck");
        for (ChannelItem member : new ChannelItem[]{ch3, aux1}) {
            // Buttons are found by rawIndex, inputs in inputCheck and outputs in outputCheck,
            // while the frames name the member by numForNorRouter.
            Basic_Button btn = (member == ch3 ? inputs : outputs).findViewById(member.rawIndex);
            boolean in = !member.dca_checkAt_Array[0];
            mark();
            TestApp.tap(btn);
            assertEquals(in, member.dca_checkAt_Array[0]);
            assertEquals(in, btn.selecteMe);
            sent("219:14:5:0:" + member.numForNorRouter + ":0:1:" + (in ? 0 : 1) + ":");
            TestApp.receive(frame(14, 5, 0, member.numForNorRouter, 0, in ? 1 : 0));
            // The waitFor result is not asserted; the button check after it fails if the reply was
            // not applied in time.
            TestApp.waitFor(() -> member.dca_checkAt_Array[0] != in ? true : null, 3000);
            assertEquals(!in, btn.selecteMe);
        }

        // DCA mute: 0 is "muted"; the page and the channel bar's mute follow each other
        Basic_Button mute = TestApp.field(dca, "muteBtn");
        // The shown Sub_Single_Bar's mute and the page's mute button both track dca1.dca_muteOn.
        Basic_Button barMute = TestApp.field(TestApp.find(root(), Sub_Single_Bar.class, View::isShown), "btn_Mute");
        boolean muted = !dca1.dca_muteOn;
        mark();
        TestApp.tap(mute);
        assertEquals(muted, dca1.dca_muteOn);
        assertEquals(muted, mute.selecteMe);
        assertEquals(muted, barMute.selecteMe);
        sent("219:15:5:0:0:0:1:" + (muted ? 0 : 1) + ":");
        TestApp.receive(frame(15, 5, 0, 0, 0, muted ? 1 : 0));
        TestApp.waitFor(() -> dca1.dca_muteOn != muted ? true : null, 3000);
        assertEquals(!muted, mute.selecteMe);
        // After the mixer's reply has undone the mute, tapping the bar's mute sets it back to
        // muted, and the page's button follows.
        TestApp.tap(barMute);
        assertEquals(muted, dca1.dca_muteOn);
        assertEquals(muted, mute.selecteMe);

        // rename, and the mixer's name
        String name = "D" + System.currentTimeMillis() % 1000;
        // dt follows the app language and goes into the rename frame, and the mixer's reply
        // carries the same value.
        int dt = ProHandle.inChinese ? 1 : 0;
        mark();
        ConfigPageTest.rename(dca, name);
        assertEquals(name, ConfigPageTest.name(dca1));
        assertEquals(name, TestApp.text(TestApp.field(TestApp.field(dca, "rename_bar"), "info_TV")));
        assertEquals(name, TestApp.text(TestApp.find(root(), Sub_Single_Bar.class, View::isShown).btn_Bottom.tv_change));
        sent("219:9:5:0:0:" + dt + ":1:" + name + ":");
        // The mixer's reply with the name Drums then replaces the text in the rename bar.
        TestApp.receive(frame(9, 5, 0, 0, dt, "Drums"));
        assertEquals("Drums", TestApp.text(TestApp.field(TestApp.field(dca, "rename_bar"), "info_TV")));
    }
}
