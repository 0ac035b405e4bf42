package com.drameto.App_Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.AppTheme.BLE_ST_Mode_Choose;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.AppTheme.Home_Dial_Board.Home_Basic_Dial;
import com.drameto.Drameto_Demo.BLE_Pop_Content;
import com.drameto.Drameto_Demo.USB_BLE_Paly_Pop;
import com.drameto.Drameto_Demo.USB_Music_List;
import com.drameto.MiniPart.App_Scene.KSSceneActivity;
import com.drameto.TestApp;
import com.drameto.tq_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import mixer.BleMixer;

/** The LJYZY_20 home (App_LJYZY_Mode), on the BLE mixer stand-in that the app reconnects to at start. */
@RunWith(RobolectricTestRunner.class)
public class LjyzyHomeTest {
    /**
     * Looks only at the latest dialog Robolectric saw. It gives null when there is none or it is
     * no longer showing, and otherwise searches its decor view for the first view of the given
     * type.
     */
    static <T extends View> T inDialog(Class<T> type) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? TestApp.find(d.getWindow().getDecorView(), type) : null;
    }

    @Test
    public void homeJobs() {
        List<Throwable> crashes = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        BleMixer ble = BleMixer.install();
        // Saving the MAC before the activity starts is what lets the app connect at start without
        // the device list.
        TestApp.setBleDevice(BleMixer.MAC);
        App_Home_Controller home = TestApp.startLjyzy().get();
        App_LJYZY_Mode ljyzy = (App_LJYZY_Mode) ProHandle.update_main;
        // the saved device is found and connected at start
        assertNotNull(TestApp.waitFor(() ->
                ljyzy.ljyzy_connect.mini_ble.img_bottom.imageId == R.mipmap.signal_green ? true : null, 5000));

        // levels from the mixer turn CH01's and CH02's dials and their values; CH02's mute is kept for the pro home
        ble.send("219:1:0:0:0:1:1:-3.0:0:189");
        // Like the frame above, a level frame; it differs in one field and in the value it
        // carries.
        ble.send("219:1:0:0:1:1:1:-12.0:0:189");
        ble.send("219:3:0:0:1:1:1:0:0:189");
        ChannelItem ch02 = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_Mono, 1);
        View board01 = ljyzy.findViewById(ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_Mono, 0).rawIndex);
        View board02 = ljyzy.findViewById(ch02.rawIndex);
        assertNotNull(TestApp.waitFor(() -> "-12.0".equals(TestApp.text(TestApp.field(board02, "tv_value"))) ? true : null, 2000));
        assertEquals("-3.0", TestApp.text(TestApp.field(board01, "tv_value")));
        // The dial's own value must follow the frame too, not only its label, within 0.01.
        assertEquals(-3.0f, TestApp.find(board01, Home_Basic_Dial.class).currentValue, 0.01f);

        // USB player: the pop-up shows the mixer's song list; a song picked is played on the mixer
        TestApp.tap(ljyzy.btn_usb);
        assertTrue(ljyzy.btn_usb.selecteMe);
        USB_Music_List list = inDialog(USB_Music_List.class);
        assertNotNull(list);
        // Frames the app wrote before this point are skipped by `sentIn`, so only the pick of a
        // song below can match.
        int mark = ble.frames.size();
        ble.send("219:22:7:0:0:2:1:Intro.mp3:Second.mp3:Third.mp3:0:189");
        ChannelItem usb = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_USB, 0);
        // The list is filled from the app's data, so the wait is on the three names reaching the
        // USB channel's `musicArray`.
        assertNotNull(TestApp.waitFor(() -> usb.musicArray.size() == 3 ? true : null, 2000));
        // Gives the list time to lay out its cells after the data changed.
        TestApp.idle(50);
        List<UI_Reuse_Cell> cells = TestApp.all(list, UI_Reuse_Cell.class);
        // Cells are reused and some may be hidden, so the song is picked by a visible cell whose
        // label holds its name; `get()` throws if there is none.
        UI_Reuse_Cell second = cells.stream().filter(c -> c.getVisibility() == View.VISIBLE
                && TestApp.text(c.label).contains("Second")).findFirst().get();
        TestApp.tap(second);
        // The 13 characters are exactly the expected prefix, so only the command, its leading
        // fields and the value 1 after them are compared; the song index checked next is also 1.
        assertEquals("219:19:7:0:1:", TestApp.sentIn(() -> ble.frames, mark, "219:19:").substring(0, 13));
        assertTrue(usb.musicArray.get(1).musicCheck);
        // the song's length and the position in it, as the mixer sends them
        ble.send("219:23:7:0:0:0:1:200:0:189");
        // Lengths come in seconds: 200 is shown as 03:20 and 65 as 01:05.
        ble.send("219:24:7:0:0:0:1:65:0:189");
        // The progress bar is read through its field while the pop-up is still open, since
        // `play_pop` becomes null once it closes.
        Object progress = TestApp.field(ljyzy.play_pop, "progress_bar");
        assertNotNull(TestApp.waitFor(() -> "01:05".equals(TestApp.text(TestApp.field(progress, "currentTime_TV"))) ? true : null, 2000));
        assertEquals("03:20", TestApp.text(TestApp.field(progress, "allTime_TV")));
        // Back on the dialog closes the pop-up; the button's selection and `play_pop` must both be
        // cleared by that alone.
        ShadowDialog.getLatestDialog().onBackPressed();
        TestApp.idle(20);
        assertFalse(ljyzy.btn_usb.selecteMe);
        assertNull(ljyzy.play_pop);

        // BLE player: its pop-up opens and closes
        TestApp.tap(ljyzy.btn_ble);
        assertTrue(ljyzy.btn_ble.selecteMe);
        assertNotNull(inDialog(BLE_Pop_Content.class));
        ShadowDialog.getLatestDialog().onBackPressed();
        TestApp.idle(20);
        assertFalse(ljyzy.btn_ble.selecteMe);

        // scene button: the scenes
        TestApp.tap(ljyzy.scene_Btn);
        // The scene screen is only asked for; the test checks the intent's class and does not run
        // that activity.
        assertEquals(KSSceneActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // pro-mode button: the pro home; the ST channel asks for its mode (BLE_ST_Mode_Choose) while none is chosen
        TestApp.tap(ljyzy.btn_professinal);
        // The pro home replaces `update_main` and must hang in the same root view as the LJYZY
        // home did.
        assertTrue(ProHandle.update_main instanceof App_Pro_Main);
        assertSame(home.selfView, ProHandle.update_main.getParent());
        TestApp.idle(50);
        // The ST channel is the bar whose channel type is AES; `get()` throws if the pro home has
        // none.
        Home_Basic_Comm_Bar st = TestApp.all(ProHandle.update_main, Home_Basic_Comm_Bar.class).stream()
                .filter(b -> b.channelItem.channelType == KSEnum.ChannelType.ChannelType_AES).findFirst().get();
        // CH02's mute comes from the mute frame sent near the start, so the pro home must reuse
        // the same `ChannelItem` state.
        assertTrue(TestApp.all(ProHandle.update_main, Home_Basic_Comm_Bar.class).stream().filter(b -> b.channelItem
                == ch02).findFirst().get().btn_Mute.selecteMe);
        TestApp.tap(st.btn_Bottom);
        BLE_ST_Mode_Choose choose = inDialog(BLE_ST_Mode_Choose.class);
        assertNotNull(choose);
        // Choosing the mode must both store Ble_ST_Aes in the setup item and close the dialog.
        TestApp.tap(TestApp.field(choose, "st_mode"));
        assertEquals(KSEnum.Ble_ST_Type.Ble_ST_Aes, ProHandle.getSetupItem().ble_st_type);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // back to the LJYZY home; its ST switch sets the mode too
        TestApp.tap(TestApp.field(TestApp.find(ProHandle.update_main,
                com.drameto.Home_Top_Content.Home_Top_Content.class), "btn_simple"));
        // The simple button must bring back the same LJYZY view instance, not build a new one.
        assertSame(ljyzy, ProHandle.update_main);
        Basic_Button stSwitch = TestApp.field(ljyzy.switch_mode, "sw_Btn");
        // Tapped twice, so the switch ends unselected, and the mode must end at Ble_ST_BlueTooth
        // after being Aes above.
        TestApp.tap(stSwitch);
        TestApp.tap(stSwitch);
        assertFalse(stSwitch.selecteMe);
        assertEquals(KSEnum.Ble_ST_Type.Ble_ST_BlueTooth, ProHandle.getSetupItem().ble_st_type);

        // language (last: the app restarts itself a second later): Chinese is saved for the next start
        Basic_Button language = TestApp.field(ljyzy.switch_language, "sw_Btn");
        // After this tap the flag must already be in the preferences, because the restart reads it
        // at the next start.
        TestApp.tap(language);
        assertTrue(language.selecteMe);
        assertTrue(home.getSharedPreferences(ProHandle.AppDefaultKey, Context.MODE_PRIVATE)
                .getBoolean(ProHandle.InChineseKey, false));
        // Any crash on any thread during the run fails here, with the list of exceptions shown.
        assertEquals(new ArrayList<>(), crashes);
    }
}
