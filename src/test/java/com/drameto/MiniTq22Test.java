/*
 * Starts a connected app under the mini TQ22 application id and checks the left preset column: its
 * width, its labels, the scene cells built from a mixer frame, selecting one, and recalling it
 * after a confirm dialog.
 */
package com.drameto;

import static org.junit.Assert.*;

import android.view.View;

import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.PresetChildItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.MiniPart.Home_Left_Content.Home_Left_Content;
import com.drameto.MiniPart.Home_Left_Content.PresetChildCell;
import com.drameto.tq_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Mini TQ22: the left preset content lists the mixer's scenes and recalls the one chosen. */
@RunWith(RobolectricTestRunner.class)
public class MiniTq22Test {
    @Test
    public void leftPresetContent() {
        App_Home_Controller home = TestApp.startConnected("com.drameto.tq_22_mini");
        View root = home.getWindow().getDecorView();
        assertEquals(KSEnum.DeviceType.DeviceType_TQ22, DeviceItem.deviceType);
        assertTrue(DeviceItem.miniVersion);
        Home_Left_Content left = TestApp.onScreen(root, Home_Left_Content.class).get(0);
        // The column takes a sixth of the window width, in whole pixels.
        assertEquals(root.getWidth() / 6, left.getWidth());
        assertEquals(Arrays.asList("Wi-Fi", "Power", "Lock", "Scene", "Recall"), TestApp.texts(left));

        // Cell names drop the path and extension, so /usb/Live.pre shows as Live.
        TestApp.receive("219:84:8:0:0:3:2:/usb/Live.pre:Talk.pre:0:189"); // the mixer's scenes
        List<PresetChildCell> cells = TestApp.onScreen(left, PresetChildCell.class);
        assertEquals(2, cells.size());
        assertEquals(Arrays.asList("Live", "Talk"), Arrays.asList(TestApp.texts(cells.get(0)).get(0), TestApp.texts(cells.get(1)).get(0)));
        TestApp.tap(cells.get(1));
        // The second cell maps to index 1 of the global preset items, whose check flag the tap
        // sets.
        PresetChildItem talk = ProHandle.getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset).int_ItemArray.get(1);
        assertTrue(talk.check);
        assertEquals(R.mipmap.bg_cell_on, TestApp.onScreen(cells.get(1), Basic_ImageView.class).get(0).imageId);

        // The mark is taken before Recall, so only frames from the confirmed recall count.
        int mark = TestApp.mixerLog().size();
        TestApp.tap(TestApp.button(left, "Recall"));
        View confirm = TestApp.dialog();
        assertEquals("Recall the selected item?", TestApp.texts(confirm).get(0));
        TestApp.tap(TestApp.button(confirm, "Confirm"));
        String frame = TestApp.sent(mark, "219:85:8:0:1:"); // global preset, recall from the device
        // The frame must name the chosen scene, Talk, between colons.
        assertTrue(frame, frame.contains(":Talk:"));
    }
}
