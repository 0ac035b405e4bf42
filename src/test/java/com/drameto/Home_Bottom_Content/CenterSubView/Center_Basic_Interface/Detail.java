package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.drameto.AppPro.KSReceiveData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Sub_Main_Contain;
import com.drameto.Home_Bottom_Content.HomeContent.Home_Center_Scrollview;
import com.drameto.Home_Bottom_Content.Home_Left_TopBar.Home_Left_TopBar;
import com.drameto.Home_Top_Content.Home_Nav_Obscure;
import com.drameto.TestApp;

import java.lang.reflect.Field;

/** The channel detail as a user reaches it: home page strip, the channel's name button, a page button. */
class Detail {
    static Activity home;

    /** Starts the app and waits until it has connected and the mixer's sync is in. */
    static void start() {
        home = TestApp.startHome();
        TestApp.waitFor(() -> ProHandle.getSetupItem().netConnected ? true : null, 10000);
        TestApp.idle(1500);
    }

    static View root() {
        return home.getWindow().getDecorView();
    }

    /** Pages the home strip to the channel's page, taps its name button: the detail it opens. */
    static Center_Basic_Contain open(int rawIndex) {
        Home_Nav_Obscure strip = find(root(), Home_Nav_Obscure.class);
        int page = rawIndex / ProParm.onePageBarCount;
        float x = strip.getWidth() * (page + 0.5f) * ProParm.onePageBarCount / ProHandle.getChItemArray().size();
        TestApp.drag(strip, x, strip.getHeight() / 2f, x, strip.getHeight() / 2f);
        Home_Basic_Comm_Bar bar = find(root(), Home_Center_Scrollview.class).findViewById(rawIndex);
        TestApp.tap(bar.btn_Bottom);
        TestApp.idle(100);
        return get(find(root(), Center_Sub_Main_Contain.class), "Center_Last_Contain");
    }

    /** The home button (top left): back to the home strip. */
    static void back() {
        TestApp.tap(get(find(root(), Home_Left_TopBar.class), "home_btn"));
        TestApp.idle(100);
    }

    /** Taps the page button in the detail's Center_Sub_Nav_Bar: the page shown. */
    @SuppressWarnings("unchecked")
    static <T> T page(Center_Basic_Contain detail, Center_Sub_Nav_Bar.Sub_Nav_Type type) {
        TestApp.tap(detail.nav_bar.findViewWithTag(type));
        TestApp.idle(50);
        return (T) detail.currentView;
    }

    /** A frame from the mixer, as the network hands it on. */
    static void inject(String frame) {
        KSReceiveData.handleReceive(frame, false);
        TestApp.idle(50);
    }

    /** Paints the screen, as the display does before a finger goes on a slider. */
    static void paint() {
        root().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root().getWidth(), root().getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    static int mark;

    /** From here on, what the mixer receives. */
    static void mark() {
        mark = TestApp.mixerLog().size();
    }

    /** The mixer has received, since mark(), a frame starting so. */
    static void sent(String prefix) {
        org.junit.Assert.assertNotNull(prefix, TestApp.sent(mark, prefix));
    }

    /** How many frames starting so the mixer has received since mark(). */
    static long count(String prefix) {
        return TestApp.mixerLog().stream().skip(mark).filter(l -> l.startsWith(prefix)).count();
    }

    /** A frame as the mixer writes it: one data field. */
    static String frame(int type, int signal, int channel, int key, int dataType, Object data) {
        return "219:" + type + ":" + signal + ":" + channel + ":" + key + ":" + dataType + ":1:" + data + ":0:189";
    }

    /** The newest dialog window's content (its decor view). */
    static View dialog() {
        java.util.List<android.app.Dialog> all = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        return all.get(all.size() - 1).getWindow().getDecorView();
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new RuntimeException("no field " + name);
    }

    /** A label's text. */
    static String text(Object label) {
        return get(label, "textInfo");
    }
}
