package com.drameto.App_Home;

import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.drameto.AppPro.KSReceiveData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppTheme.AppBasicWidget.Basic_View;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.Home_Bottom_Content.HomeContent.Home_Center_Scrollview;
import com.drameto.Home_Bottom_Content.HomeContent.Home_Left_BottomBar;
import com.drameto.Home_Top_Content.Home_Nav_Obscure;
import com.drameto.TestApp;

import org.robolectric.util.ReflectionHelpers;

/** The home screen's widgets, found in the window as a finger finds them. */
class HomeUi {
    final App_Home_Controller home;
    final View root;

    /** The home, connected to the mixer stand-in, with what it synced back applied, on the first page of strips. */
    HomeUi() {
        home = TestApp.startHome();
        root = home.getWindow().getDecorView();
        assertNotNull(TestApp.waitFor(() -> ProHandle.getSetupItem().netConnected ? true : null, 8000));
        TestApp.idle(1000);
        page(0);
    }

    static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    <T> T find(Class<T> type) {
        return find(root, type);
    }

    /** The channel strip of the channel at this raw index. */
    Home_Basic_Comm_Bar bar(int raw) {
        return (Home_Basic_Comm_Bar) find(Home_Center_Scrollview.class).findViewById(raw);
    }

    /** Paints the view once (the thumb and meters place themselves while drawing). */
    static void draw(View v) {
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** A finger takes the fader's thumb to this value (between -30 and 10 dB). */
    static void fader(Home_Basic_Comm_Bar bar, float db) {
        View sb = bar.home_SeekBar;
        draw(sb);
        float top = ReflectionHelpers.getField(sb, "bitmap_startY"), bottom = ReflectionHelpers.getField(sb, "bitmap_endY");
        float thumb = bottom - top, tenDb = (sb.getHeight() - thumb) / 5;
        TestApp.drag(sb, sb.getWidth() / 2f, (top + bottom) / 2, sb.getWidth() / 2f, thumb / 2 + tenDb * (10 - db) / 10);
    }

    /** A finger pushes the pan knob right by this much (of -1..1). */
    static void pan(Home_Basic_Comm_Bar bar, float by) {
        View pan = bar.pan_seekBar;
        float unit = pan.getWidth() / 200f;
        TestApp.drag(pan, pan.getWidth() / 4f, pan.getHeight() / 2f, pan.getWidth() / 4f + unit * (by * 100 + 0.5f), pan.getHeight() / 2f);
    }

    /** Taps the bus button (0 Main, 1-8 AUX, 9-12 FX, 13-16 MTRX), scrolling the bus list to it first. */
    void bus(int index) {
        Home_Left_BottomBar list = find(Home_Left_BottomBar.class);
        View btn = list.findViewById(index);
        list.scrollTo(0, Math.max(0, btn.getBottom() - list.getHeight()));
        TestApp.idle(50);
        TestApp.tap(btn);
    }

    /** Taps the top nav box on this page of strips. */
    void page(int page) {
        Home_Nav_Obscure nav = find(Home_Nav_Obscure.class);
        int slider = ReflectionHelpers.getField(nav, "fat_w");
        float x = slider * page + slider / 2f, y = nav.getHeight() / 2f;
        TestApp.drag(nav, x, y, x, y);
    }

    /** A frame from the mixer, as the network hands it on. */
    static void receive(String frame) {
        KSReceiveData.handleReceive(frame, false);
        TestApp.idle(100);
    }

    static String text(Basic_View label) {
        return ReflectionHelpers.getField(label, "textInfo");
    }
}
