/*
 * Opens the USB channel's detail and goes through its player page and then its Record page. Mixer
 * frames are fed through TestApp.receive, and the test checks both the ChannelItem fields and the
 * widgets they repaint. Before each user action mark() is taken, so sent() and count() look only
 * at frames written after it. A tap sets a state locally, and a later mixer frame can override it,
 * as the bus choice shows.
 */
package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface;

import static com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar.Sub_Nav_Type.Sub_Nav_Type_Record;
import static com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Detail.*;
import static org.junit.Assert.*;

import android.view.ViewGroup;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum.ChannelType;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.*;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Player;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Comm_Interface.Center_Sub_Comm_Record;
import com.drameto.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** USB player (music list, play, pause, a song, seek, times) and recorder (bus, start, stop, time). */
@RunWith(RobolectricTestRunner.class)
public class UsbTest {

    @Test
    public void playerAndRecorderJobs() {
        start();
        ChannelItem usb = ProHandle.getChannelItem(ChannelType.ChannelType_USB, 0);
        Center_Basic_Contain detail = open(usb.rawIndex);
        Basic_Player_Content player = ((Center_Sub_Comm_Player) detail.currentView).play_content;
        Basic_Button play = TestApp.field(TestApp.field(player, "control_bar"), "play_btn");

        // a list of folders only: play has no song to play
        TestApp.receive("219:22:7:0:0:2:1:Live:0:189");
        TestApp.tap(play);
        TestApp.tap(play);
        assertFalse(play.selecteMe);

        // the music list the mixer sends is shown
        TestApp.receive("219:22:7:0:0:2:3:/m/One.mp3:/m/Two.wav:Live:0:189");
        ViewGroup cells = ((Basic_Scrollview) TestApp.field(player, "listView")).blankView;
        assertEquals(3, cells.getChildCount());
        assertEquals("Two.wav", ((KSMusicCell) cells.getChildAt(1)).musicItem.musicName);
        assertTrue(((KSMusicCell) cells.getChildAt(2)).musicItem.is_Dir);
        assertFalse((Boolean) TestApp.field(play, "unEnabled"));

        // a song: tap it, it plays; the mixer's answer marks it
        mark();
        TestApp.tap(cells.getChildAt(1));
        sent("219:19:7:0:1:0:1:0:");
        // The reply names the path; it is found at index 1, and only that cell is marked as
        // checked.
        TestApp.receive("219:19:7:0:1:2:1:/m/Two.wav:0:189");
        assertEquals(1, usb.curMusicIndex);
        assertEquals("Two.wav", usb.play_curMusic);
        assertTrue(((KSMusicCell) cells.getChildAt(1)).musicItem.musicCheck);
        assertFalse(((KSMusicCell) cells.getChildAt(0)).musicItem.musicCheck);

        // pause, then play again
        mark();
        TestApp.tap(play);
        // A selected play button means paused here: the tap sends a type 20 frame, and the mixer's
        // answer sets usb_Pause.
        assertTrue(play.selecteMe);
        sent("219:20:7:0:0:0:1:0:");
        TestApp.receive("219:20:7:0:0:0:1:0:0:189");
        assertTrue(usb.usb_Pause);
        mark();
        TestApp.tap(play);
        assertFalse(play.selecteMe);
        sent("219:19:7:0:1:0:1:0:");

        // the times the mixer sends are shown; seek to 1:40
        TestApp.receive("219:23:7:0:0:0:1:200:0:189");
        TestApp.receive("219:24:7:0:0:0:1:65:0:189");
        Object progress = TestApp.field(player, "progress_bar");
        assertEquals(200, usb.play_allTime);
        assertEquals("03:20", TestApp.text(TestApp.field(progress, "allTime_TV")));
        assertEquals("01:05", TestApp.text(TestApp.field(progress, "currentTime_TV")));
        Basic_SeekBar seek = TestApp.field(progress, "music_Bar");
        assertEquals(65, seek.currentValue, 0);
        mark();
        // Sliding to 100 shows 01:40 at once and sends two frames, of types 33 and 34, both
        // carrying 100.
        TestApp.slideToValue(seek, 100);
        assertEquals("01:40", TestApp.text(TestApp.field(progress, "currentTime_TV")));
        sent("219:33:7:0:0:0:1:100:");
        sent("219:34:7:0:0:0:1:100:");

        // recorder: the bus
        Center_Sub_Comm_Record record = page(detail, Sub_Nav_Type_Record);
        Basic_Rec_ContentTap rec = TestApp.field(record, "play_content");
        Basic_Button aux34 = rec.findViewById(2), mainLR = rec.findViewById(0);
        mark();
        TestApp.tap(aux34);
        assertEquals(2, usb.usb_BusSelectIndex);
        assertTrue(aux34.selecteMe);
        assertFalse(mainLR.selecteMe);
        sent("219:39:7:0:0:0:1:2:");
        // The mixer answers with bus 0 and the selection moves back to Main LR, so the mixer's
        // value overrides the tap.
        TestApp.receive("219:39:7:0:0:0:1:0:0:189");
        assertEquals(0, usb.usb_BusSelectIndex);
        assertTrue(mainLR.selecteMe);
        assertFalse(aux34.selecteMe);

        // start waits for the mixer's "USB connected"
        Basic_Button recBtn = TestApp.field(rec, "rec_btn");
        // With data 0 in this type 50 frame USB is not connected, so the first tap on record
        // neither selects the button nor sends a start frame. count() later checks that exactly
        // one type 35 frame was sent.
        TestApp.receive("219:50:7:0:0:0:1:0:0:189");
        mark();
        TestApp.tap(recBtn);
        assertFalse(recBtn.selecteMe);
        TestApp.receive("219:50:7:0:0:0:1:1:0:189");
        assertTrue(SetupItem.usbConnected);
        TestApp.tap(recBtn);
        assertTrue(recBtn.selecteMe);
        sent("219:35:7:0:0:0:1:1:");
        assertEquals(1, count("219:35:"));
        TestApp.receive("219:35:7:0:0:0:1:1:0:189");
        assertTrue(usb.usb_recState);

        // the recording time is shown; stop
        TestApp.receive("219:37:7:0:0:0:1:75:0:189");
        // 75 seconds show as 01:15.
        assertEquals("01:15", ((Basic_Button) TestApp.field(rec, "rec_time")).title);
        mark();
        TestApp.tap(recBtn);
        assertFalse(recBtn.selecteMe);
        sent("219:36:7:0:0:0:1:0:");
        TestApp.receive("219:36:7:0:0:0:1:0:0:189");
        assertFalse(usb.usb_recState);
    }
}
