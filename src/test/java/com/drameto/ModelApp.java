package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.drameto.AppPro.KSReceiveData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Shown;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.Home_Top_Content.Home_Nav_Bar;
import com.drameto.Home_Top_Content.Top_Setup_Panel;
import com.drameto.Menu_Setup.KSMenuActivity;
import com.drameto.Menu_Setup.Menu_Left_Setup;
import com.drameto.LancherEntry.EntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Starts the app as one model's build does (its application id picks the model), and reads what it shows. */
public class ModelApp {
    /** The launcher of a build whose application id is appId. */
    public static class Entry extends EntryActivity {
        static String appId;

        @Override
        public String getPackageName() {
            return appId;
        }
    }

    public static App_Home_Controller start(String appId) {
        TestApp.setSendAddr(TestApp.MIXER_ADDR); // first: every model has its own default address
        TestApp.forgetMixer();
        Entry.appId = appId;
        Activity entry = Robolectric.buildActivity(Entry.class).setup().get();
        assertEquals(TestApp.MIXER_ADDR, SetupItem.SendAddr);
        Intent home = TestApp.waitFor(() -> shadowOf(entry).getNextStartedActivity(), 5000);
        ActivityController<App_Home_Controller> controller = Robolectric.buildActivity(App_Home_Controller.class, home).setup();
        controllers.put(controller.get(), controller);
        TestApp.waitFor(() -> ProHandle.getSetupItem().netConnected ? true : null, 8000);
        TestApp.idle(500); // the mixer's sync of what it keeps
        return controller.get();
    }

    static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** Back on a screen from the one it opened. */
    public static void back(Activity to) {
        controllers.get(to).pause().stop().restart().start().resume();
        TestApp.idle(50);
    }

    /** The screen that `from` has just opened, set up. */
    public static <A extends Activity> A opened(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** The names on the channel strips of the pro home's first page (Main first), and its channel groups. */
    public static List<String> strips(View root) {
        List<String> names = new ArrayList<>();
        for (Home_Basic_Comm_Bar bar : Shown.all(root, Home_Basic_Comm_Bar.class))
            if (Shown.texts(bar).size() > 3) names.add(Shown.texts(bar).get(3));
        return names;
    }

    public static List<String> groups(View root) {
        return Shown.texts(Shown.all(root, Home_Nav_Bar.class).get(0));
    }

    /** The menu, from its button on the pro home. */
    public static KSMenuActivity menu(App_Home_Controller home) {
        ViewGroup panel = Shown.all(home.getWindow().getDecorView(), Top_Setup_Panel.class).get(0);
        TestApp.tap(panel.getChildAt(1)); // menuBtn
        return opened(home, KSMenuActivity.class);
    }

    /** The items of the menu's left column. */
    public static List<String> menuLeft(KSMenuActivity menu) {
        return Shown.texts(Shown.all(menu.getWindow().getDecorView(), Menu_Left_Setup.class).get(0));
    }

    /** The views of the dialog shown last. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Waits until the mixer has received, after line `from` of its log, a frame starting with prefix whose data is value. */
    public static String sent(int from, String prefix, String value) {
        return TestApp.waitFor(() -> {
            List<String> log = TestApp.mixerLog();
            for (int i = from; i < log.size(); i++)
                if (log.get(i).startsWith(prefix) && log.get(i).split(":")[7].equals(value)) return log.get(i);
            return null;
        }, 5000);
    }

    /** A frame from the mixer, handed on as the network does. */
    public static void receive(String frame) {
        KSReceiveData.handleReceive(frame, false);
        TestApp.idle(100);
    }
}
