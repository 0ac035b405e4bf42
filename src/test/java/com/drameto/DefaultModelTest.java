/*
 * Starts the Default model as if connected and checks that it opens on the pro home with its three
 * pages and eleven strips. It then walks the menu's left column, where three items each open a
 * screen, the test returns each time, and two items start nothing. It opens version info from the
 * right column. Last, it checks that the mute-group button opens the demo grid, which creates
 * cells as it is scrolled.
 */
package com.drameto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.drameto.AppPro.ProHandle;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.App_Home.App_Pro_Main;
import com.drameto.AppTheme.AppBasicWidget.UITableView.UI_Reuse_Cell;
import com.drameto.Drameto_Demo.Demo.Demo_Home_Controller;
import com.drameto.Drameto_Demo.Demo.UICollectionView;
import com.drameto.Menu_Setup.KSMenuActivity;
import com.drameto.Menu_Setup.Menu_Right_Setup;
import com.drameto.MiniPart.App_MuteGroups.KSMuteGroupsActivity;
import com.drameto.MiniPart.App_Version_View.KSVersionInfoActivity;
import com.drameto.MiniPart.AutoMix.AutoMixActivity;
import com.drameto.MiniPart.Noise_Generator.KSNoise_GeneratorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The Default model (app_test): its pro home, its menu (left column, version info) and the demo screen. */
@RunWith(RobolectricTestRunner.class)
public class DefaultModelTest {
    @Test
    public void homeMenuDemo() {
        // The package name chooses the model; `startConnected` gives the home already linked.
        App_Home_Controller home = TestApp.startConnected("com.drameto.app_test");
        View root = home.getWindow().getDecorView();
        assertTrue(ProHandle.update_main instanceof App_Pro_Main);
        assertEquals(Arrays.asList("Page 1", "Page 2", "Page 3"), ModelApp.groups(root));
        assertEquals(Arrays.asList("Main", "CH01", "CH02", "CH03", "CH04", "CH05", "CH06", "CH07", "CH08", "CH09", "CH10"),
                ModelApp.strips(root));

        // menu: the left column's items open their screens (Permission and Update open nothing)
        KSMenuActivity menu = TestApp.menu(home);
        View m = menu.getWindow().getDecorView();
        assertEquals(Arrays.asList("AutoMix", "Permission", "Mute Groups", "Update", "Generator"), ModelApp.menuLeft(menu));
        // Each item opens its screen, and back returns to the same menu before the next item, so
        // the menu's view `m` stays valid.
        TestApp.tap(TestApp.button(m, "AutoMix"));
        TestApp.opened(menu, AutoMixActivity.class);
        TestApp.back(menu);
        TestApp.tap(TestApp.button(m, "Mute Groups"));
        TestApp.opened(menu, KSMuteGroupsActivity.class);
        TestApp.back(menu);
        TestApp.tap(TestApp.button(m, "Generator"));
        TestApp.opened(menu, KSNoise_GeneratorActivity.class);
        TestApp.back(menu);
        TestApp.tap(TestApp.button(m, "Permission"));
        TestApp.tap(TestApp.button(m, "Update"));
        // After Permission and Update nothing is queued to start, which is how "open nothing" is
        // checked.
        assertNull(shadowOf(menu).getNextStartedActivity());

        // version info, from the right column
        assertEquals(Arrays.asList("Version Info", "User Interface", "Connection"),
                TestApp.texts(TestApp.onScreen(m, Menu_Right_Setup.class).get(0)));
        TestApp.tap(TestApp.button(m, "Version Info"));
        KSVersionInfoActivity info = TestApp.opened(menu, KSVersionInfoActivity.class);
        // The screen's texts in order: the back label, the title and the site line.
        assertEquals(Arrays.asList("Back", "Version Info", "www.audio-desk.example"), TestApp.texts(info.getWindow().getDecorView()));
        TestApp.back(home);

        // the mute-group button opens the demo screen: a grid of cells that fills in as it scrolls
        TestApp.tap(TestApp.button(root, "Mute Groups"));
        Demo_Home_Controller demo = TestApp.opened(home, Demo_Home_Controller.class);
        View d = demo.getWindow().getDecorView();
        List<String> cells = TestApp.texts(d);
        // The first entry of the texts is skipped; the cell labels begin at index 1.
        assertEquals("自动连接测试", cells.get(1));
        assertEquals(" === 0", cells.get(2));
        // Before scrolling, cell 150 is not yet made.
        assertFalse(cells.contains(" === 150"));
        UICollectionView grid = TestApp.onScreen(d, UICollectionView.class).get(0);
        // a freshly made cell reports its touches to the grid too
        assertSame(grid, TestApp.find(grid, UI_Reuse_Cell.class).delegate);
        // A drag up of 500 px at the grid's horizontal middle scrolls the content down.
        TestApp.drag(grid, grid.getWidth() / 2f, 600, grid.getWidth() / 2f, 100);
        cells = TestApp.texts(d);
        assertTrue(cells.toString(), cells.contains(" === 150"));
        // After the scroll, cell 150 is on screen and cell 0 is gone, as cells are reused or
        // dropped.
        assertFalse(cells.contains(" === 0"));
    }
}
