/*
 * Opens the mute groups page first from the home's button and then from the menu. It checks group
 * selection, membership and group mute after taps, against the frames in the mixer log, and again
 * after mixer frames. Channels 0 and 1, and channels 2 and 3, are linked, and each membership
 * change is expected on both channels of a pair.
 */
package com.drameto.MiniPart.App_MuteGroups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSSendData;
import com.drameto.AppPro.MuteGroupItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.Home_Bottom_Content.Home_Left_TopBar.Home_Left_TopBar;
import com.drameto.Menu_Setup.KSMenuActivity;
import com.drameto.TestApp;
import com.drameto.tq_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Mute groups, from the home's button and from the menu: group, members, group mute; and the mixer's frames. */
@RunWith(RobolectricTestRunner.class)
public class MuteGroupsTest {
    @Test
    public void groupMembersAndGroupMute() {
        App_Home_Controller home = TestApp.startConnected();
        TestApp.tap(TestApp.field(TestApp.find(home.selfView, Home_Left_TopBar.class), "muteGroup_btn"));
        assertEquals(KSMuteGroupsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        TestApp.back(home);
        KSMenuActivity menu = TestApp.menu(home);
        TestApp.tap(TestApp.button(menu, R.string.home_126));
        KSMuteGroupsActivity page = TestApp.opened(menu, KSMuteGroupsActivity.class);
        ArrayList<MuteGroupItem> groups = ProHandle.getMuteGroupItemArray();
        ChannelItem ch = page.inputChItemArray.get(1), ch3 = page.inputChItemArray.get(3);
        ChannelItem ch0 = page.inputChItemArray.get(0), ch2 = page.inputChItemArray.get(2);
        ch0.config_link = ch.config_link = ch2.config_link = ch3.config_link = true;   // two stereo pairs

        // select a group (one not selected yet)
        int n = groups.get(2).checkOnMe ? 3 : 2, other = n + 2;
        int mark = TestApp.mixerLog().size();
        Group_Main_CheckBtn g = (Group_Main_CheckBtn) page.group_nav_checkBar.findViewById(n);
        TestApp.tap(g);
        assertNotNull(TestApp.sent(mark, "219:13:9:" + n + ":0:0:1:0:"));
        assertTrue(groups.get(n).checkOnMe && g.selecteMe);
        // Exactly one group is selected after the tap.
        for (MuteGroupItem o : groups) assertEquals(o.groupNum == n, o.checkOnMe);
        assertEquals(ch.muteGroup_Array[n], member(page, ch).selecteMe);

        // a member, then the group's mute
        boolean in = ch.muteGroup_Array[n];
        mark = TestApp.mixerLog().size();
        TestApp.tap(member(page, ch));
        assertEquals(!in, ch.muteGroup_Array[n]);
        assertEquals(!in, member(page, ch).selecteMe);
        // The key field is the channel's numForNorRouter, and the data is the membership before
        // the tap: 1 if the channel was already in the group.
        assertNotNull(TestApp.sent(mark, "219:12:9:" + n + ":" + ch.numForNorRouter + ":0:1:" + (in ? 1 : 0) + ":"));
        assertEquals(!in, ch0.muteGroup_Array[n]);
        assertEquals(!in, member(page, ch0).selecteMe);
        Basic_Button mute = TestApp.field(g, "groupMuteBtn");
        boolean muted = groups.get(n).groupMuteOn;
        mark = TestApp.mixerLog().size();
        TestApp.tap(mute);
        assertEquals(!muted, groups.get(n).groupMuteOn);
        assertEquals(!muted, mute.selecteMe);
        // The same rule holds for the group mute: the data is the state before the tap.
        assertNotNull(TestApp.sent(mark, "219:13:9:" + n + ":1:0:1:" + (muted ? 1 : 0) + ":"));

        // the mixer: group 6 muted, channel 4 in or out of the group, then another group selected
        TestApp.receive("219:13:9:5:1:0:1:0:0:189", "219:12:9:" + n + ":" + ch3.numForNorRouter + ":0:1:" + (ch3.muteGroup_Array[n] ? 1 : 0) + ":0:189");
        assertTrue(groups.get(5).groupMuteOn);
        assertTrue(((Basic_Button) TestApp.field(page.group_nav_checkBar.findViewById(5), "groupMuteBtn")).selecteMe);
        assertEquals(ch3.muteGroup_Array[n], member(page, ch3).selecteMe);
        assertEquals(ch3.muteGroup_Array[n], ch2.muteGroup_Array[n]);
        assertEquals(ch3.muteGroup_Array[n], member(page, ch2).selecteMe);
        // Makes ch's membership in other differ from its membership in n, so its member button
        // must change when the mixer selects other.
        ch.muteGroup_Array[other] = !ch.muteGroup_Array[n];
        receiveAlone("219:13:9:" + other + ":0:0:1:0:0:189");
        assertTrue(groups.get(other).checkOnMe && !groups.get(n).checkOnMe);
        assertTrue(((Basic_Button) page.group_nav_checkBar.findViewById(other)).selecteMe);
        assertFalse(g.selecteMe);
        assertEquals(ch.muteGroup_Array[other], member(page, ch).selecteMe);
    }

    /** A frame that comes alone (not in a sync burst: the app holds some of those until the sync ends). */
    static void receiveAlone(String frame) {
        // Waits up to 8000 ms until no sync is running and 850 ms have passed since
        // KSSendData.curTimeStamp; the lambda returns null while still waiting.
        TestApp.waitFor(() -> SetupItem.on_synchronize || System.currentTimeMillis() - KSSendData.curTimeStamp < 850 ? null : true, 8000);
        TestApp.receive(frame);
    }

    static Basic_Button member(KSMuteGroupsActivity page, ChannelItem ch) {
        // Member buttons carry the channel's rawIndex as their view id.
        return TestApp.find(page.inputCheck, Basic_Button.class, b -> b.getId() == ch.rawIndex);
    }
}
