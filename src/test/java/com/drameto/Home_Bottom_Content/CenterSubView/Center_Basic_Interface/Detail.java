package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface;

import android.app.Activity;
import android.view.View;

import com.drameto.AppPro.ProParm;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Sub_Main_Contain;
import com.drameto.Home_Bottom_Content.HomeContent.Home_Center_Scrollview;
import com.drameto.Home_Bottom_Content.Home_Left_TopBar.Home_Left_TopBar;
import com.drameto.TestApp;

/** The channel detail as a user reaches it: home page strip, the channel's name button, a page button. */
public class Detail {
    static Activity home;

    /** Starts the app and waits until it has connected and the mixer's sync is in. */
    public static void start() {
        // Kept static so root() and the other helpers can reach the activity later.
        home = TestApp.startConnected();
    }

    public static View root() {
        return home.getWindow().getDecorView();
    }

    /** Pages the home strip to the channel's page, taps its name button: the detail it opens. */
    public static Center_Basic_Contain open(int rawIndex) {
        // Integer division gives the home page that holds this strip.
        TestApp.homePage(root(), rawIndex / ProParm.onePageBarCount);
        // A strip's view id is its channel's rawIndex.
        Home_Basic_Comm_Bar bar = TestApp.find(root(), Home_Center_Scrollview.class, View::isShown).findViewById(rawIndex);
        TestApp.tap(bar.btn_Bottom);
        // Give the detail time to open before reading its container.
        TestApp.idle(100);
        return TestApp.field(TestApp.find(root(), Center_Sub_Main_Contain.class, View::isShown), "Center_Last_Contain");
    }

    /** The home button (top left): back to the home strip. */
    public static void back() {
        TestApp.tap(TestApp.field(TestApp.find(root(), Home_Left_TopBar.class, View::isShown), "home_btn"));
        TestApp.idle(100);
    }

    /** Taps the page button in the detail's Center_Sub_Nav_Bar: the page shown. */
    @SuppressWarnings("unchecked")
    public static <T> T page(Center_Basic_Contain detail, Center_Sub_Nav_Bar.Sub_Nav_Type type) {
        TestApp.tap(detail.nav_bar.findViewWithTag(type));
        TestApp.idle(50);
        // Unchecked cast: if the caller's type does not match the page shown, the assignment
        // throws ClassCastException.
        return (T) detail.currentView;
    }

    static int mark;

    /** From here on, what the mixer receives. */
    static void mark() {
        // Log size now, so sent() and count() skip everything before it.
        mark = TestApp.mixerLog().size();
    }

    /** The mixer has received, since mark(), a frame starting so. */
    static void sent(String prefix) {
        TestApp.sent(mark, prefix);
    }

    /** How many frames starting so the mixer has received since mark(). */
    static long count(String prefix) {
        return TestApp.mixerLog().stream().skip(mark).filter(l -> l.startsWith(prefix)).count();
    }

    /** A frame as the mixer writes it: one data field. */
    static String frame(int type, int signal, int channel, int key, int dataType, Object data) {
        // frame(7, 1, 0, 1, 0, 1) gives "219:7:1:0:1:0:1:1:0:189"; the fixed ":1:" before the data
        // counts one data field.
        return "219:" + type + ":" + signal + ":" + channel + ":" + key + ":" + dataType + ":1:" + data + ":0:189";
    }
}
