package com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Interface;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.drameto.TestApp;
import com.drameto.AppPro.KSReceiveData;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SetupItem;
import com.drameto.AppTheme.AppBasicWidget.Basic_Button;
import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.AppTheme.AppBasicWidget.Confirm_Operation;
import com.drameto.AppTheme.AppBasicWidget.Home_Left_Button;
import com.drameto.AppTheme.Home_Basic_Bar.Home_Basic_Comm_Bar;
import com.drameto.AppTheme.Home_Basic_Bar.Sub_Single_Bar;
import com.drameto.Home_Bottom_Content.CenterSubView.Center_Basic_Interface.Center_Sub_Nav_Bar;
import com.drameto.Home_Bottom_Content.HomeContent.Home_Center_Scrollview;
import com.drameto.tq_22_mid.R;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;

import java.util.function.Predicate;

/** Drives a channel's detail pages as a finger does: the home screen's name button, the page buttons, the page's views. */
final class DetailDriver {
    static View root;

    /** Home screen on the mixer stand-in, connected, its sync over. */
    static void start() {
        root = TestApp.startHome().getWindow().getDecorView();
        TestApp.waitFor(() -> ProHandle.getSetupItem().netConnected ? true : null, 10000);
        TestApp.idle(1000);
        TestApp.waitFor(() -> !SetupItem.on_synchronize && SetupItem.update_array.isEmpty() ? true : null, 8000);
    }

    /** Taps the channel's name button on the home screen (scrolled into view), then the page button. */
    static <T extends View> T open(int rawIndex, Center_Sub_Nav_Bar.Sub_Nav_Type page, Class<T> type) {
        Home_Center_Scrollview scroll = find(root, Home_Center_Scrollview.class);
        if (scroll == null || !scroll.isShown()) {   // back home first
            TestApp.tap(find(root, Home_Left_Button.class));
            TestApp.idle(100);
            scroll = find(root, Home_Center_Scrollview.class);
        }
        Home_Basic_Comm_Bar bar = (Home_Basic_Comm_Bar) scroll.findViewById(rawIndex);
        scroll.scrollTo(bar.getLeft(), 0);
        TestApp.idle(50);
        TestApp.tap(bar.btn_Bottom);
        TestApp.idle(100);
        View nav = find(root, Center_Sub_Nav_Bar.class).findViewWithTag(page);
        if (!((Basic_Button) nav).selecteMe) TestApp.tap(nav);
        TestApp.idle(100);
        return find(root, type, View::isShown);
    }

    static Sub_Single_Bar single() {
        return find(root, Sub_Single_Bar.class);
    }

    static <T> T find(View v, Class<T> type) {
        return find(v, type, t -> true);
    }

    /** First view of the type, depth first, that passes the test. */
    static <T> T find(View v, Class<T> type, Predicate<View> test) {
        if (type.isInstance(v) && test.test(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type, test);
                if (t != null) return t;
            }
        return null;
    }

    /** A frame of the screen: the widgets place their thumbs while drawing. */
    static void draw(View v) {
        v.getRootView().draw(new Canvas(Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888)));
    }

    /** A finger from a seekbar's thumb to the fraction `to` (0 = minimum end) of its track. */
    static void slide(Basic_SeekBar bar, float to) {
        draw(bar);
        int w = bar.getWidth(), h = bar.getHeight();
        float span = (bar.maxValue - bar.minValue);
        if (w > h) {
            float at = bar.linerCal ? (w - h) / span * bar.precision * (int) ((bar.currentValue - bar.minValue) / bar.precision) : bar.currentValue;
            at = Math.max(0, Math.min(at, w - h)) + h / 2f;
            TestApp.drag(bar, at, h / 2f, to * (w - h) + 1, h / 2f);
        } else {
            float at = bar.linerCal ? (h - w) / span * bar.precision * (int) ((bar.maxValue - bar.currentValue) / bar.precision) : bar.currentValue;
            at = Math.max(0, Math.min(at, h - w)) + w / 2f;
            TestApp.drag(bar, w / 2f, at, w / 2f, (1 - to) * (h - w) + 1);
        }
    }

    /** Two fingers on the view, around (x, y), from `d0` apart to `d1` apart (in the view's own coordinates). */
    static void pinch(View v, float x, float y, float d0, float d1) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 12; i++) {
            float d = i == 0 ? d0 : i > 10 ? d1 : d0 + (d1 - d0) * i / 10;
            int n = i == 0 || i == 12 ? 1 : 2;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 1 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT)
                    : i == 11 ? MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : i == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
            MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
            for (int k = 0; k < n; k++) {
                pp[k] = new MotionEvent.PointerProperties();
                pp[k].id = k;
                pc[k] = new MotionEvent.PointerCoords();
                pc[k].x = at[0] + x + (k == 0 ? -d / 2 : d / 2);
                pc[k].y = at[1] + y;
            }
            MotionEvent e = MotionEvent.obtain(t, t, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the frame that starts with the prefix and carries these values (sliders send their last value late). */
    static String sent(int from, String prefix, float... values) {
        StringBuilder b = new StringBuilder(prefix);
        for (float v : values) b.append(v).append(':');
        String f = TestApp.sent(from, b.toString());
        assertNotNull("no frame " + b, f);
        return f;
    }

    /** A frame from the mixer, as the network hands it on. */
    static void receive(String frame) {
        KSReceiveData.handleReceive(frame, false);
        TestApp.idle(100);
    }

    /** Confirms the dialog on screen. */
    static void confirm() {
        Confirm_Operation op = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Confirm_Operation.class);
        String ok = op.getResources().getString(R.string.home_053);
        TestApp.tap(find(op, Basic_Button.class, b -> ok.equals(((Basic_Button) b).title)));
        TestApp.idle(100);
    }

    /** The child of `v` whose tag prints as `tag`. */
    static <T extends View> T tagged(View v, Class<T> type, String tag) {
        return find(v, type, c -> tag.equals(String.valueOf(c.getTag())));
    }

    static boolean on(View b) {
        return ((Basic_Button) b).selecteMe;
    }

    /** The resource a widget's bitmap was decoded from. */
    static int resOf(Bitmap b) {
        return shadowOf(b).getCreatedFromResId();
    }
}
