/*
 * Runs the TF12 build connected to the mixer and checks that its home lists eight channels plus ST
 * and USB. It also checks that the overview's first tab shows CH01 to CH05, read with
 * Tf10Test.overviewChannels. Finally, the menu's left column must hold only AutoMix, whose button
 * opens the AutoMix screen.
 */
package com.drameto;

import static org.junit.Assert.*;

import android.view.View;

import com.drameto.AppPro.ProHandle;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.App_Home.App_Pro_Main;
import com.drameto.Menu_Setup.KSMenuActivity;
import com.drameto.MiniPart.AutoMix.AutoMixActivity;
import com.drameto.MiniPart.Chan_Overview.Overview_Controller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** TF12: its pro home, the overview button, and the menu's left column (AutoMix only). */
@RunWith(RobolectricTestRunner.class)
public class Tf12Test {
    @Test
    public void homeOverviewMenu() {
        App_Home_Controller home = TestApp.startConnected("com.drameto.tf_12");
        View root = home.getWindow().getDecorView();
        assertTrue(ProHandle.update_main instanceof App_Pro_Main);
        assertEquals(Arrays.asList("Inputs", "Outputs"), ModelApp.groups(root));
        assertEquals(Arrays.asList("Main", "CH01", "CH02", "CH03", "CH04", "CH05", "CH06", "CH07", "CH08", "ST", "USB"),
                ModelApp.strips(root));

        TestApp.tap(TestApp.button(root, "通道\n总览"));
        Overview_Controller overview = TestApp.opened(home, Overview_Controller.class);
        assertEquals(Arrays.asList("CH01", "CH02", "CH03", "CH04", "CH05"), Tf10Test.overviewChannels(overview.getWindow().getDecorView()));
        // Returning to the home comes before the menu, because menu taps a button on the home's
        // screen and reads the next activity the home started.
        TestApp.back(home);

        KSMenuActivity menu = TestApp.menu(home);
        assertEquals(Arrays.asList("AutoMix"), ModelApp.menuLeft(menu));
        TestApp.tap(TestApp.button(menu.getWindow().getDecorView(), "AutoMix"));
        TestApp.opened(menu, AutoMixActivity.class);
    }
}
