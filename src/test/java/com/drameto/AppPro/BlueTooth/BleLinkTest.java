package com.drameto.AppPro.BlueTooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.view.View;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.LJYZY_Connect;
import com.drameto.AppTheme.AppBasicWidget.Mini_Show_State;
import com.drameto.AppTheme.Home_Dial_Board.Home_Basic_Dial;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.TestApp;
import com.drameto.tq_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import mixer.BleMixer;

/** LJYZY_20 over BLE: find and connect, reconnect after a drop, framed writes and notifications. */
@RunWith(RobolectricTestRunner.class)
public class BleLinkTest {
    @Test
    public void findConnectReconnectSendAndReceive() {
        // on Android an exception in any thread ends the app
        List<Throwable> crashes = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        BleMixer ble = BleMixer.install();
        ActivityController<App_Home_Controller> homeC = TestApp.startLjyzy();
        App_Home_Controller home = homeC.get();
        Mini_Show_State state = TestApp.find(ProHandle.update_main, LJYZY_Connect.class).mini_ble;
        assertEquals(R.mipmap.signal_off, state.img_bottom.imageId);

        // find: the BLE state on the home opens the device list; the mixer shows up in it
        TestApp.tap(state);
        homeC.pause().stop();
        Find_Ble_Controller list = TestApp.opened(home, Find_Ble_Controller.class);
        Ble_Device_Cell cell = TestApp.waitFor(() -> TestApp.find(list.tableView, Ble_Device_Cell.class), 3000);
        assertNotNull(cell);
        assertEquals(BleMixer.NAME, TestApp.text(cell.name_tv));
        assertEquals(BleMixer.MAC, TestApp.text(cell.mac_tv));

        // connect: pick it; the device is saved, the list closes, the home shows the connection
        TestApp.tap(cell);
        assertNotNull(TestApp.waitFor(() -> list.isFinishing() ? list : null, 4000));
        assertEquals(BleMixer.MAC, home.getSharedPreferences(ProHandle.AppDefaultKey, Context.MODE_PRIVATE)
                .getString(ProHandle.BleAutoConnectMac, ""));
        TestApp.controller(list).pause().stop().destroy();
        homeC.restart().resume();
        TestApp.idle(20);
        assertEquals(R.mipmap.signal_green, state.img_bottom.imageId);

        // drop: the home shows it (no dialog of the closed list pops up), the saved device is reconnected
        // on a new connection, and the old one is closed
        BluetoothGatt dropped = TestApp.field(ble, "gatt");
        ble.drop();
        TestApp.idle(20);
        assertEquals(R.mipmap.signal_off, state.img_bottom.imageId);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TestApp.waitFor(() -> state.img_bottom.imageId == R.mipmap.signal_green ? true : null, 15000);
        assertEquals(R.mipmap.signal_green, state.img_bottom.imageId);
        assertTrue(shadowOf(dropped).isClosed());

        // send: a dial's frame goes out in writes of at most 20 bytes, the mixer reassembles it whole
        ChannelItem ch = ProHandle.getChannelItem(KSEnum.ChannelType.ChannelType_Mono, 0);
        View board = ProHandle.update_main.findViewById(ch.rawIndex);
        Home_Basic_Dial dial = TestApp.find(board, Home_Basic_Dial.class);
        int mark = ble.frames.size(), writes = ble.writes.size();
        TestApp.drag(dial, dial.getWidth() * 0.1f, dial.getHeight() * 0.5f, dial.getWidth() * 0.5f, dial.getHeight() * 0.1f);
        String value = String.valueOf(KSTool.scale_one(ProHandle.getFit_SeekValue(ch, ProHandle.getRouterItem(KSEnum.KSRoutType.RoutType_Off))));
        String sent = TestApp.sentIn(() -> ble.frames, mark, "219:1:", value);
        assertNotNull(value, sent);
        assertTrue(sent.endsWith(":189") && sent.length() > 20);
        assertEquals(value, TestApp.text(TestApp.field(board, "tv_value")));
        List<Integer> sizes = new ArrayList<>(ble.writes.subList(writes, ble.writes.size()));
        assertEquals(20, (int) sizes.get(0));
        assertTrue(sizes.toString(), sizes.stream().allMatch(n -> n <= 20));

        // receive: the mixer's frame (phantom power on for CH1) comes in 20-byte notifications,
        // the app reassembles it for KSReceiveData and lights the 48V button of the dial
        Basic_Button phantom = TestApp.field(board, "btn_48v");
        assertFalse(phantom.selecteMe);
        ble.send("219:9:1:0:4:0:1:1:0:189");
        TestApp.waitFor(() -> phantom.selecteMe ? true : null, 2000);
        assertTrue(phantom.selecteMe);
        assertTrue(ch.config_phantomOn);

        // the list again, while connected (the mixer doesn't advertise then): its search dialog is closed with back;
        // the mixer drops while the list is open: the dialog is shown again, from the main thread
        TestApp.tap(state);
        homeC.pause().stop();
        TestApp.opened(home, Find_Ble_Controller.class);
        ShadowDialog.getLatestDialog().cancel();
        ble.drop();
        assertNotNull(TestApp.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() ? true : null, 2000));
        assertEquals(new ArrayList<>(), crashes);
    }
}
