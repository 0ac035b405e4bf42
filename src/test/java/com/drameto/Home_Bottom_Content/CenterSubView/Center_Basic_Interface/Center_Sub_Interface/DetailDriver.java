package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.drameto.TestApp;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.Home_Basic_Bar.Sub_Single_Bar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Basic_Contain;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Detail;
import com.drameto.Home_Bottom_Content.HomeContent.Home_Center_Scrollview;

/** Drives a channel's detail pages as a finger does: the home screen's name button, the page buttons, the page's views. */
final class DetailDriver {
    /**
     * Shared by all the helpers and set only by start(), so start() must run before any of them.
     */
    static View root;

    /** Home screen on the mixer stand-in, connected, its sync over. */
    static void start() {
        Detail.start();
        root = Detail.root();
    }

    /** Taps the channel's name button on the home screen (back home first), then the page button. */
    static <T extends View> T open(int rawIndex, Center_Sub_Nav_Bar.Sub_Nav_Type page, Class<T> type) {
        Home_Center_Scrollview scroll = TestApp.find(root, Home_Center_Scrollview.class);
        // Goes back home only when the strips are missing or hidden, so open works from a detail
        // page too.
        if (scroll == null || !scroll.isShown()) Detail.back();
        Center_Basic_Contain detail = Detail.open(rawIndex);
        // Taps the page button only if it is not already selected.
        if (!on(TestApp.find(root, Center_Sub_Nav_Bar.class).findViewWithTag(page))) Detail.page(detail, page);
        TestApp.idle(100);
        // Returns only a shown view, since other pages of the same type may stay in the tree
        // hidden.
        return TestApp.find(root, type, View::isShown);
    }

    static Sub_Single_Bar single() {
        return TestApp.find(root, Sub_Single_Bar.class);
    }

    /** Two fingers on the view, around (x, y), from `d0` apart to `d1` apart (in the view's own coordinates). */
    static void pinch(View v, float x, float y, float d0, float d1) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // Builds 13 events: i=0 is the first finger down, i=1 the second finger down, 2 to 10 are
        // moves, 11 lifts the second finger and 12 lifts the first.
        for (int i = 0; i <= 12; i++) {
            // The gap grows linearly and reaches d1 at i=10, then stays there. For example, d0 100
            // and d1 200 give 150 at i=5.
            float d = i == 0 ? d0 : i > 10 ? d1 : d0 + (d1 - d0) * i / 10;
            // One pointer on the first down and the last up, two otherwise. ACTION_POINTER_UP
            // still carries both pointers.
            int n = i == 0 || i == 12 ? 1 : 2;
            // Pointer index 1 goes in the index bits, so the second finger is the one that goes
            // down and up.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 1 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : i == 11 ? MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : i == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
            MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
            for (int k = 0; k < n; k++) {
                pp[k] = new MotionEvent.PointerProperties();
                pp[k].id = k;
                pc[k] = new MotionEvent.PointerCoords();
                // The fingers sit symmetric about x, in window coordinates, because the view's
                // position in the window is added.
                pc[k].x = at[0] + x + (k == 0 ? -d / 2 : d / 2);
                pc[k].y = at[1] + y;
            }
            // Every event shares down time and event time t.
            MotionEvent e = MotionEvent.obtain(t, t, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
            // Sent through the root view so the touch is routed as a real one would be.
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
            // Drains the main looper after each event so handlers run before the next one.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The child of `v` whose tag prints as `tag`. */
    static <T extends View> T tagged(View v, Class<T> type, String tag) {
        // String.valueOf makes a null tag compare as "null" instead of throwing.
        return TestApp.find(v, type, c -> tag.equals(String.valueOf(c.getTag())));
    }

    static boolean on(View b) {
        // Throws ClassCastException if the view is not a Basic_Button.
        return ((Basic_Button) b).selecteMe;
    }
}
