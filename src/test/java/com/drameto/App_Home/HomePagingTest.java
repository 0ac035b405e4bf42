package com.drameto.App_Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.drameto.AppPro.ChannelItem;
import com.drameto.AppPro.ProHandle;
import com.drameto.Home_Bottom_Content.HomeContent.Home_Center_Scrollview;
import com.drameto.Home_Top_Content.Home_Nav_Obscure;
import com.drameto.TestApp;
import com.drameto.tq_22_mid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paging the strips with the top nav box, or from the mixer; the Monitor strip's fader point (PST/PRE). */
@RunWith(RobolectricTestRunner.class)
public class HomePagingTest {
    @Test
    public void pagesAndMonitorFaderPoint() {
        HomeUi ui = new HomeUi();
        Home_Nav_Obscure nav = ui.find(Home_Nav_Obscure.class);
        Home_Center_Scrollview strips = ui.find(Home_Center_Scrollview.class);
        // The box's x is expected at page × fat_w within 2 px. For example, page 2 gives 2 ×
        // fat_w.
        int box = TestApp.field(nav, "fat_w");

        // the nav box on page 3 of 5: the strips from CH25 on show, the mixer is told page 2
        int mark = TestApp.mixerLog().size();
        ui.page(2);
        assertNotNull(TestApp.sent(mark, "219:153:0:0:2:"));
        assertEquals(2 * box, nav.start_X, 2);
        // There are 12 strips per page: page 1 starts at raw 12, page 2 at 24 and page 4 at 48.
        // Tolerance is 5 px.
        assertEquals(ui.bar(24).getLeft(), strips.getScrollX(), 5);
        // the last page is told as the last page
        mark = TestApp.mixerLog().size();
        ui.page(4);
        assertNotNull(TestApp.sent(mark, "219:153:0:0:4:"));
        assertEquals(ui.bar(48).getLeft(), strips.getScrollX(), 5);

        // the mixer turns to the second page (index 1): box and strips follow
        TestApp.receive("219:153:0:0:1:0:0:0:189");
        assertEquals(box, nav.start_X, 2);
        assertEquals(ui.bar(12).getLeft(), strips.getScrollX(), 5);

        // Monitor strip (last page): its top button switches the fader point PST <-> PRE
        ui.page(4);
        ChannelItem monitor = ProHandle.getChItemArray().get(50);
        // Sets Monitor's fader point to 0 first, so the toggles start from a known state. 0 shows
        // home_332 and 1 shows home_333.
        TestApp.receive("219:154:12:0:0:1:3:0:0:0:0:189");
        assertEquals(0, monitor.routType_Off_Fader_Array[0]);
        assertEquals(R.string.home_332, ui.bar(50).btn_solo.titleInt);
        mark = TestApp.mixerLog().size();
        TestApp.tap(ui.bar(50).btn_solo);
        // The fader point is the second-to-last value field: 1 after this tap, 0 after the next.
        assertNotNull(TestApp.sent(mark, "219:154:12:0:0:1:3:0:0:1:"));
        assertEquals(1, monitor.routType_Off_Fader_Array[0]);
        assertEquals(R.string.home_333, ui.bar(50).btn_solo.titleInt);
        mark = TestApp.mixerLog().size();
        TestApp.tap(ui.bar(50).btn_solo);
        assertNotNull(TestApp.sent(mark, "219:154:12:0:0:1:3:0:0:0:"));
        assertEquals(R.string.home_332, ui.bar(50).btn_solo.titleInt);
        // and from the mixer
        TestApp.receive("219:154:12:0:0:1:3:0:0:1:0:189");
        assertEquals(1, monitor.routType_Off_Fader_Array[0]);
        assertEquals(R.string.home_333, ui.bar(50).btn_solo.titleInt);
    }
}
