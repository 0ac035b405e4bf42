package com.drameto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drameto.AppPro.KSReceiveData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.LancherEntry.EntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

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
        Entry.appId = appId;
        Activity entry = Robolectric.buildActivity(Entry.class).setup().get();
        assertEquals(TestApp.MIXER_ADDR, SetupItem.SendAddr);
        Intent home = TestApp.waitFor(() -> shadowOf(entry).getNextStartedActivity(), 5000);
        App_Home_Controller controller = Robolectric.buildActivity(App_Home_Controller.class, home).setup().get();
        TestApp.waitFor(() -> ProHandle.getSetupItem().netConnected ? true : null, 8000);
        return controller;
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
