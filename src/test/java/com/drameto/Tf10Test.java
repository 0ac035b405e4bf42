/*
 * Drives the TF10 build, connected to the mixer at TestApp.MIXER_ADDR, through its pro home, the
 * channel overview and the concise scene screen. The single test checks the home's groups and
 * strips. It then pages the overview's channel tabs and switches between the main route and the
 * other buses. Back on the home, it opens the scenes, where it recalls and renames the third one.
 * Each sent-frame check searches the mixer's log from a mark taken before the action, so earlier
 * frames cannot match. overviewChannels turns the shown channel buttons into their fixed names and
 * is shared with Tf12Test.
 */
package com.drameto;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.RouterItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.App_Home.App_Pro_Main;
import com.drameto.Home_Top_Content.Scene_Setup_Btn;
import com.drameto.MiniPart.App_Scene.App_Concise_Scene;
import com.drameto.MiniPart.App_Scene.KSSceneActivity;
import com.drameto.MiniPart.Chan_Overview.Overview_Controller;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_MainRoute_UI;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_Nav_bar;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_OtherRoute_UI;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_Route_NavBar;
import com.drameto.MiniPart.Chan_Overview.SubView.Over_Sub_Nav_Btn;
import com.drameto.MiniPart.Chan_Overview.SubView.Route_Group_Content;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** TF10: its pro home, the channel overview (routing per bus) and the concise scenes. */
@RunWith(RobolectricTestRunner.class)
public class Tf10Test {
    @Test
    public void homeOverviewScenes() {
        // Passing the tf_10 application id makes the launcher report that package, which picks the
        // TF10 model. startConnected then waits for the link and the first sync to settle.
        App_Home_Controller home = TestApp.startConnected("com.drameto.tf_10");
        View root = home.getWindow().getDecorView();
        assertTrue(ProHandle.update_main instanceof App_Pro_Main);
        assertEquals(Arrays.asList("Inputs", "Outputs"), ModelApp.groups(root));
        assertEquals(Arrays.asList("Main", "CH01", "CH02", "CH03", "CH04", "CH05", "CH06", "ST", "USB", "FX"),
                ModelApp.strips(root));

        // channel overview, from its button on the home
        TestApp.tap(TestApp.button(root, "通道\n总览"));
        // opened takes the next intent the home started, so the tap must come first; it asserts
        // the class and sets the screen up.
        Overview_Controller overview = TestApp.opened(home, Overview_Controller.class);
        View over = overview.getWindow().getDecorView();
        // The three tabs hold 5, 3 and 1 of the nine channels, as this and the next two assertions
        // show.
        assertEquals(Arrays.asList("CH01", "CH02", "CH03", "CH04", "CH05"), overviewChannels(over));
        ViewGroup tabs = TestApp.onScreen(over, Over_Nav_bar.class).get(0);
        // Tabs are reached by child index; the trailing comment names the child that this index is
        // expected to be.
        TestApp.tap(tabs.getChildAt(1)); // nav_02
        assertEquals(Arrays.asList("CH06", "ST", "USB"), overviewChannels(over));
        TestApp.tap(tabs.getChildAt(2)); // nav_03
        assertEquals(Arrays.asList("FX"), overviewChannels(over));
        assertEquals(1, TestApp.onScreen(over, Over_MainRoute_UI.class).size());

        // routing per bus: the other buses, then back to the main route
        ViewGroup routes = TestApp.onScreen(over, Over_Route_NavBar.class).get(0);
        // Switching to the other routes replaces the main route view with the bus selector and the
        // per-bus view, as checked just below.
        TestApp.tap(routes.getChildAt(1)); // other_Route_btn
        Route_Group_Content buses = TestApp.onScreen(over, Route_Group_Content.class).get(0);
        assertEquals(1, TestApp.onScreen(over, Over_OtherRoute_UI.class).size());
        assertEquals(0, TestApp.onScreen(over, Over_MainRoute_UI.class).size());
        List<RouterItem> routers = ProHandle.getRouterItemArray();
        // Router 0 is not checked here. Entries 1 to 3 must be two AUX buses and the FX bus; the
        // buttons with ids 1 and 3 are then used as the first AUX and the FX.
        assertEquals(Arrays.asList(KSEnum.KSRoutType.RoutType_AUX, KSEnum.KSRoutType.RoutType_AUX, KSEnum.KSRoutType.RoutType_FX),
                Arrays.asList(routers.get(1).routerType, routers.get(2).routerType, routers.get(3).routerType));
        Basic_Button aux1 = buses.findViewById(1), fx = buses.findViewById(3);
        // The first AUX bus starts selected. Tapping FX must select it and clear aux1, while the
        // per-bus view stays on screen.
        assertTrue(aux1.selecteMe);
        TestApp.tap(fx);
        assertTrue(fx.selecteMe);
        assertFalse(aux1.selecteMe);
        assertEquals(1, TestApp.onScreen(over, Over_OtherRoute_UI.class).size());
        TestApp.tap(routes.getChildAt(0)); // main_Route_btn
        assertEquals(1, TestApp.onScreen(over, Over_MainRoute_UI.class).size());
        // Returning to the main route must leave no bus selector on screen.
        assertTrue(TestApp.onScreen(over, Route_Group_Content.class).isEmpty());
        // back runs the home from pause through resume, as when returning from the overview, so
        // later taps act on a resumed screen.
        TestApp.back(home);

        // concise scenes: recall one, rename it
        TestApp.tap(TestApp.onScreen(root, Scene_Setup_Btn.class).get(0));
        KSSceneActivity scenes = TestApp.opened(home, KSSceneActivity.class);
        App_Concise_Scene concise = scenes.concise_scene;
        assertNotNull(concise);
        // onScreen returns buttons in tree order, so indices 0 to 5 are the scene slots and 6 to
        // 10 the actions, as the sublist of texts asserts.
        List<Basic_Button> buttons = TestApp.onScreen(concise, Basic_Button.class); // six scenes, five actions
        assertEquals(11, buttons.size());
        assertEquals(Arrays.asList("Recall", "Save", "Rename", "Import", "Export"), TestApp.texts(concise).subList(6, 11));
        Basic_Button third = buttons.get(2);
        // The clock suffix, 0 to 999, makes the new name vary from run to run, so the equality
        // checks below reflect this run's rename.
        String name = third.title, newName = "Stage" + System.currentTimeMillis() % 1000;
        TestApp.tap(third);
        assertTrue(third.selecteMe);
        // mark is the log length before the recall. The rename check reuses it, and its different
        // prefix keeps the recall frame from matching.
        int mark = TestApp.mixerLog().size();
        TestApp.tap(TestApp.button(concise, "Recall"));
        // buttons.get(2) is the third slot, so the recall frame must carry 2 in its first data
        // field, the eighth colon-separated field.
        assertNotNull(TestApp.sent(mark, "219:85:8:0:0:", "2"));

        TestApp.tap(TestApp.button(concise, "Rename"));
        View pop = TestApp.dialog();
        assertTrue(TestApp.texts(pop).contains(name));
        TestApp.onScreen(pop, EditText.class).get(0).setText(newName);
        TestApp.tap(TestApp.button(pop, "Confirm"));
        // The rename frame carries the same index. Its text must then contain ":2:1:" followed by
        // the new name. The button title and the global preset's scene-name list at index 2 must
        // both show that name.
        String frame = TestApp.sent(mark, "219:86:8:0:5:", "2");
        assertTrue(frame, frame.contains(":2:1:" + newName + ":"));
        assertEquals(newName, third.title);
        assertEquals(newName, ProHandle.getPresetItem(KSEnum.ChannelType.ChannelType_GlobalPreset).cn_scene_Setup_DataArray.get(2));
    }

    static List<String> overviewChannels(View over) {
        List<String> names = new ArrayList<>();
        // Only buttons on screen are counted, so the result lists the channels of the tab now
        // shown. fixName is a string resource, resolved through the overview's resources.
        for (Over_Sub_Nav_Btn b : TestApp.onScreen(over, Over_Sub_Nav_Btn.class))
            names.add(over.getResources().getString(b.channelItem.fixName));
        return names;
    }
}
