/*
 * Starts the ljyzy_20 model and switches to its pro home. It then opens the menu, where AFC must
 * be the fifth left-column item, and tapping it shows a pop-up with one Afc_Setup_Pop and its seek
 * bar.
 */
package com.drameto.App_Home;

import static org.junit.Assert.*;

import android.view.View;

import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.Menu_Setup.Afc_Setup_Pop;
import com.drameto.Menu_Setup.KSMenuActivity;
import com.drameto.ModelApp;
import com.drameto.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** LJYZY_20's menu (from its pro home): the left column lists AFC, which opens the AFC setting. */
@RunWith(RobolectricTestRunner.class)
public class LjyzyMenuTest {
    @Test
    public void menuWithAfc() {
        App_Home_Controller home = TestApp.startHome("com.drameto.ljyzy_20");
        View root = home.getWindow().getDecorView();
        TestApp.tap(((App_LJYZY_Mode) ProHandle.update_main).btn_professinal);
        assertTrue(ProHandle.update_main instanceof App_Pro_Main);
        KSMenuActivity menu = TestApp.menu(home);
        // The list is compared in order, so AFC must come after Generator.
        assertEquals(Arrays.asList("Permission", "Mute Groups", "Update", "Generator", "AFC"), ModelApp.menuLeft(menu));
        TestApp.tap(TestApp.button(menu.getWindow().getDecorView(), "AFC"));
        View pop = TestApp.dialog();
        assertEquals(1, TestApp.onScreen(pop, Afc_Setup_Pop.class).size());
        assertEquals(Arrays.asList("AFC"), TestApp.texts(pop));
        Basic_SeekBar afc = TestApp.onScreen(pop, Basic_SeekBar.class).get(0); // -61 .. 10
        // Dragging the thumb 100 past the right edge clamps the value at the top of the range, 10;
        // the minimum, -61, is checked on its own.
        TestApp.dragThumb(afc, afc.getWidth() + 100, afc.getHeight() / 2f);
        assertEquals(10, afc.currentValue, 0.01);
        assertEquals(-61, afc.minValue, 0);
    }
}
