package com.drameto.App_Home;

import android.view.View;

import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.Home_Bottom_Content.HomeContent.Home_Center_Scrollview;
import com.drameto.Home_Bottom_Content.HomeContent.Home_Left_BottomBar;
import com.drameto.TestApp;

/** The home screen's widgets, found in the window as a finger finds them. */
class HomeUi {
    final App_Home_Controller home;
    final View root;

    /** The home, connected to the mixer stand-in, with what it synced back applied, on the first page of strips. */
    HomeUi() {
        home = TestApp.startConnected();
        root = home.getWindow().getDecorView();
        // Starts every test with the first strips in view, whatever page the app opened on.
        page(0);
    }

    <T extends View> T find(Class<T> type) {
        return TestApp.find(root, type);
    }

    /** The channel strip of the channel at this raw index. */
    Home_Basic_Comm_Bar bar(int raw) {
        // Each strip's view id is its channel's raw index.
        return (Home_Basic_Comm_Bar) find(Home_Center_Scrollview.class).findViewById(raw);
    }

    /** A finger takes the fader's thumb to this value (between -30 and 10 dB). */
    static void fader(Home_Basic_Comm_Bar bar, float db) {
        View sb = bar.home_SeekBar;
        TestApp.paint(sb);
        float top = TestApp.field(sb, "bitmap_startY"), bottom = TestApp.field(sb, "bitmap_endY");
        // The travel left after the thumb is split into 5 steps of 10 dB, with +10 at the top. For
        // example, height 500 and thumb 50 give a step of 90, and -10 dB gives y = 25 + 2 × 90 =
        // 205.
        float thumb = bottom - top, tenDb = (sb.getHeight() - thumb) / 5;
        // The drag starts at the thumb's centre so that it grabs the thumb.
        TestApp.drag(sb, sb.getWidth() / 2f, (top + bottom) / 2, sb.getWidth() / 2f, thumb / 2 + tenDb * (10 - db) / 10);
    }

    /** A finger pushes the pan knob right by this much (of -1..1). */
    static void pan(Home_Basic_Comm_Bar bar, float by) {
        View pan = bar.pan_seekBar;
        // One unit is 0.01 of pan, and the added 0.5 unit rounds the move. For example, width 400
        // and by 0.5 give unit 2 and a move of 2 × 50.5 = 101 px.
        float unit = pan.getWidth() / 200f;
        TestApp.drag(pan, pan.getWidth() / 4f, pan.getHeight() / 2f, pan.getWidth() / 4f + unit * (by * 100 + 0.5f), pan.getHeight() / 2f);
    }

    /** Taps the bus button (0 Main, 1-8 AUX, 9-12 FX, 13-16 MTRX), scrolling the bus list to it first. */
    void bus(int index) {
        Home_Left_BottomBar list = find(Home_Left_BottomBar.class);
        View btn = list.findViewById(index);
        // Brings the button's bottom to the list's lower edge, never scrolling below 0. The idle
        // lets the scroll settle before the tap.
        list.scrollTo(0, Math.max(0, btn.getBottom() - list.getHeight()));
        TestApp.idle(50);
        TestApp.tap(btn);
    }

    /** Taps the top nav box on this page of strips. */
    void page(int page) {
        TestApp.homePage(root, page);
    }
}
